/**
 * Merges separate numeric and string column arrays into one row-major Object grid; the row count
 * comes from columnData and the column order follows dataType.
 */
public class RaveTableModelDataPreparator {

    public Object[][] getDataObject(double[][] columnData, String[][] columnDataString, char[] dataType) {
        Object[][] data = new Object[columnData.length][dataType.length];
		int counterD = 0;
		int counterS = 0;
		
        for (int j = 0; j < dataType.length; j++) {
			if (dataType[j] == 'n') {
				for (int k = 0; k < data.length; k++) {
                    // 'n' takes the next numeric column, boxed as Double, and any other code takes
                    // the next string column; e.g. {'n','s','n'} fills grid columns 0 and 2 from
                    // numeric columns 0 and 1.
                    data[k][j] = columnData[k][counterD];
                }
				counterD++;
			} else {
				for (int k = 0; k < data.length; k++) {
                    data[k][j] = columnDataString[k][counterS];
                }
				counterS++;
			}
		}
		
		return data;
	}
}
