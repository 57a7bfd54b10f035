/*
 * Colors table cells by a per-row integer status read from a RaveDataTypeTableModel, after the
 * superclass sets text, font and defaults. Selection overrides the status, codes 1 to 5 each map
 * to a fixed color, and 0 or any other code gives white.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RaveRowStatusRenderer extends DefaultTableCellRenderer {
   private RaveDataTypeTableModel rtm;
   private Color backgroundColor;
   
   public Component getTableCellRendererComponent(
                     JTable table, Object value, boolean isSelected,
                     boolean hasFocus, int row, int column) {
      // The superclass call sets the text from value along with its own colors; the background set
      // below replaces its background.
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	  this.setOpaque(true);

      rtm = (RaveDataTypeTableModel)table.getModel();
      int[] rowSt = rtm.getRowStatus();
 
	  // rowSt is indexed directly with the row argument; e.g. an unselected row with status 3 gets
	  // (195, 255, 195).
	  if ( isSelected ) {
		 backgroundColor = new Color(0, 0, 128);
	  } else if ( rowSt[row] == 0 ) {
		 backgroundColor = new Color(255, 255, 255);
	  } else if ( rowSt[row] == 1 ) {
		 backgroundColor = new Color(255, 195, 195); 
	  } else if ( rowSt[row] == 2 ) {
		 backgroundColor = new Color(255, 250, 195); 
	  } else if ( rowSt[row] == 3 ) {
		 backgroundColor = new Color(195, 255, 195); 
	  } else if ( rowSt[row] == 4 ) {
		 backgroundColor = new Color(173, 217, 255); 
	  } else if ( rowSt[row] == 5 ) {
		 backgroundColor = new Color(210, 210, 210);
	  } else {
		 backgroundColor = new Color(255, 255, 255);
	  }
	  
	  // Finally set the cell's background color
	  this.setBackground(backgroundColor);
	     
      return this;
   }
   
    public boolean isOpaque() {
		return true;
	}
	
    // The following methods override the defaults with no-ops
    public void validate() {}
    public void revalidate() {}
    public void repaint(long tm, int x, int y, int width, int height) {}
    public void repaint(Rectangle r) {}
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {}
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {}
   
}
