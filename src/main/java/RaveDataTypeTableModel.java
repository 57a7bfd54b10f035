/*
 * Extends DefaultTableModel with an int array holding one status code per row. The constructor
 * zero-fills the array and setRowStatus copies codes in by position. insertRow and removeRow
 * resize the array before delegating, so each status stays aligned with its row.
 */
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class RaveDataTypeTableModel extends DefaultTableModel {
	protected DefaultTableModel tableModel;
	/**
	 * Field initializers run after the superclass constructor, so getRowCount() here already
	 * counts the rows passed in.
	 */
	public int[] rowStatus = new int[getRowCount()];
	
	public RaveDataTypeTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
        for (int i = 0; i < getRowCount(); i++) {
			rowStatus[i] = 0;
		}
	}  
	
	public Class getColumnClass(int columnIndex) {
		// Column class is taken from the value in the first row, falling back to String
        try {
		    if (getRowCount() > 0)
				return getValueAt(0, columnIndex).getClass();
            else
				return "".getClass();
	    } catch (Exception e) {
			return "".getClass();
		}
	}
	
	public void setRowStatus (Integer[] rSt) {
        for (int i = 0; i < rSt.length; i++) {
			rowStatus[i] = rSt[i];
		}
	}
	
	public int[] getRowStatus() { return rowStatus; }
	
	// Statuses follow added and removed rows; an added row starts at 0
	public void insertRow(int row, Vector rowData) {
		int[] st = new int[rowStatus.length + 1];
		System.arraycopy(rowStatus, 0, st, 0, row);
		// Entries from row onward move up one slot and the new slot stays 0; e.g. length 3 and row
		// 1 turn [a,b,c] into [a,0,b,c].
		System.arraycopy(rowStatus, row, st, row + 1, rowStatus.length - row);
		rowStatus = st;
		super.insertRow(row, rowData);
	}
	
	public void removeRow(int row) {
		int[] st = new int[rowStatus.length - 1];
		System.arraycopy(rowStatus, 0, st, 0, row);
		// The entries after row move down one slot, closing the gap; e.g. [a,b,c] with row 1
		// becomes [a,c].
		System.arraycopy(rowStatus, row + 1, st, row, st.length - row);
		rowStatus = st;
		super.removeRow(row);
	}
   
}
