/*
 * Renders numeric cells of a RaveTableSorter-backed table as labels formatted to five significant
 * digits. Each call maps the view row to a model row and reads the sorter's shaded, filtered and
 * validity flags. From these it chooses a text color (for NaN, for invalid or for normal values)
 * and a background color, reusing one label instance for every cell. Most colors can be replaced
 * through the setters, but warnColor and invalidColor have no setter.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class RaveDefaultTableCellRenderer extends JLabel implements TableCellRenderer {
   protected Color defaultColor = new Color(255, 255, 255);
   protected Color shadedColor = new Color(179, 179, 179);
   protected Color filteredColor = new Color(204, 204, 204);
   protected Color selectedColor = new Color(154, 202, 250);
   protected Color selectedShadedColor = new Color(112, 165, 228);
   protected Color textColor = new Color(0, 0, 0);
   protected Color warnColor = new Color(200, 200, 200);
   protected Color invalidColor = new Color(200, 40, 00);
   private RaveTableSorter rtm;
   private Color backgroundColor;
   
   public Component getTableCellRendererComponent(
                     JTable table, Object value, boolean isSelected,
                     boolean hasFocus, int row, int column) {
      // %g throws IllegalFormatConversionException for a non-floating value such as an Integer;
      // small values switch to exponent form, e.g. 0.000012345 becomes "1.2345e-05".
      this.setText( String.format("%.5g", value) );
	  this.setOpaque(true);
	  this.setBackground(defaultColor);

      rtm = (RaveTableSorter)table.getModel();
      // The flag arrays below are indexed with this model row, not the view row.
      int modelRow = rtm.modelIndex(row);
      boolean[] isShaded = rtm.getIsRowShaded();
	  boolean[] isFiltered = rtm.getIsRowFiltered();
	  boolean[][] isValid = rtm.getIsDataValid();

	  // Only Double values get the NaN and validity checks; any other value type uses textColor.
	  if (value instanceof Double) {
		 if (((Double) value).isNaN()) {
	         this.setForeground(warnColor);
		 } else if ( ! isValid[modelRow][table.convertColumnIndexToModel(column)] ) {
	         this.setForeground(invalidColor);
		 } else {
            this.setForeground(textColor);
		 }
	  } else {
         this.setForeground(textColor);
	  }
 
	  // The first match wins. A selected row that is also shaded or filtered gets
	  // selectedShadedColor, shaded beats filtered, and plain selection comes next; e.g. a
	  // selected, filtered row shows selectedShadedColor, not selectedColor.
	  if ( isSelected && isShaded[modelRow] == true ) {
         backgroundColor = selectedShadedColor;
	  } else if ( isSelected && isFiltered[modelRow] == true ) {
         backgroundColor = selectedShadedColor;
	  } else if ( isShaded[modelRow] == true) {
		 backgroundColor = shadedColor;
	  } else if ( isFiltered[modelRow] == true ) {
		 backgroundColor = filteredColor;
	  } else if (isSelected) {
		 backgroundColor = selectedColor;
	  } else {
		 backgroundColor = defaultColor;
	  }
	  
	  // Finally set the cell's background color
	  this.setBackground(backgroundColor);
	  
      // Set border and shade color appropriately
      this.setBorder(BorderFactory.createMatteBorder(0, 4, 0, 0, backgroundColor));
	     
      return this;
   }

    public boolean isOpaque() {
		return true;
	}
	
	/**
	 * New colors take effect on the next render call, because nothing here triggers a repaint.
	 */
	public void setBackgroundColor(Color c) { defaultColor = c; }
	public void setShadedColor(Color c) { shadedColor = c; }
	public void setSelectedColor(Color c) { selectedColor = c; }
	public void setFilteredColor(Color c) { filteredColor = c; }
	public void setSelectedShadedColor(Color c) { selectedShadedColor = c; }
	public void setTextColor(Color c) { textColor = c; }
	public Color getBackgroundColor() { return defaultColor; }
	public Color getShadedColor() { return shadedColor; }
	public Color getSelectedColor() { return selectedColor; }
	public Color getFilteredColor() { return filteredColor; }
	public Color getSelectedShadedColor() { return selectedShadedColor; }
	public Color getTextColor() { return textColor; }

    // The following methods override the defaults with no-ops
    public void validate() {}
    /**
     * The renderer is only stamped onto the table while it paints, so skipping layout, repaint and
     * property-change work spares that cost for every cell.
     */
    public void revalidate() {}
    public void repaint(long tm, int x, int y, int width, int height) {}
    public void repaint(Rectangle r) {}
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {}
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}
   
}
