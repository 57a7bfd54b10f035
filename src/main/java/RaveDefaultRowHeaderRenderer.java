/*
 * Renders row-header cells as centered labels whose background comes from a per-row color index
 * held by the RaveTableSorter of a neighbouring table. It reaches that table through the scroll
 * pane around the header table, maps the view row to a model row, looks up the color in the
 * sorter's color specs, and picks black or white text from the background's brightness.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class RaveDefaultRowHeaderRenderer extends JLabel implements TableCellRenderer {
    public Color defaultColor = new Color(240, 240, 0);
	private RaveTableSorter rtm;
	private Color backgroundColor;
   
   public Component getTableCellRendererComponent(
                     JTable table, Object value, boolean isSelected,
                     boolean hasFocus, int row, int column) {
       this.setText(value.toString());
	   this.setOpaque(true);
	   this.setBackground(defaultColor);
       this.setHorizontalAlignment(SwingConstants.CENTER);
	   
	   // Use the table held in the first viewport of the enclosing scroll pane
       JViewport jvFixed = (JViewport)table.getParent().getParent().getComponent(0);
	   // The header table's parent is its viewport and that viewport's parent is the scroll pane;
	   // child 0 of the pane must be a viewport whose view is a JTable with a RaveTableSorter
	   // model, or these casts fail.
	   JTable tmFixed = (JTable)jvFixed.getComponent(0);

	   // Map the view row to the model row
	   int modelRow = row;
	   rtm = (RaveTableSorter)tmFixed.getModel();
	   // If the mapping throws, modelRow keeps the view row index.
	   try {
           modelRow = rtm.modelIndex(row);
	   } catch (Exception e) {}
	   
	   int color = rtm.getRowColor(modelRow);
	   	   
	   // Finally set the cell's background color
	   backgroundColor = rtm.getRowColorSpecs()[color];
	   setBackground(backgroundColor);
	   
	   // Set border and shade color appropriately
	   setBorder(BorderFactory.createMatteBorder(0, 5, 0, 5, backgroundColor));
	   
	   // Standard luma weights: pure blue (0,0,255) gives 0.114, below 0.5, so the text is white,
	   // while (240,240,0) gives about 0.83, so the text is black.
	   double intensity = (0.299 * backgroundColor.getRed() + 0.587 * backgroundColor.getGreen()  + 0.114 * backgroundColor.getBlue()) / 255;
       if (intensity < 0.5) {
           this.setForeground(Color.white);
		} else {
           this.setForeground(Color.black); 			
		}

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
