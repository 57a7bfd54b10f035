/*
 * Renders a table cell as a button labelled with the cell value formatted to five significant
 * digits; one button instance is reconfigured and returned for every cell, and the no-op overrides
 * keep that repeated stamping cheap.
 */
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class RaveButtonTableCellRenderer extends JButton implements TableCellRenderer {
   public Component getTableCellRendererComponent(
                     JTable table, Object value, boolean isSelected,
                     boolean hasFocus, int row, int column) {
      // %g needs a Float, Double or BigDecimal and throws IllegalFormatConversionException for an
      // Integer; e.g. 3.14159265 becomes "3.1416" and 123456.0 becomes "1.2346e+05".
      this.setText( String.format("%.5g", value) );
	  setOpaque(true);	  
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
