/*
 * Renders table header cells through a separate left-aligned JLabel that carries the look-and-feel
 * header border, and not through the renderer itself; getTableCellRendererComponent, setValue and
 * setIcon all write to that label.
 */
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class RaveHeaderRenderer extends DefaultTableCellRenderer {
    JLabel label = null;
    public RaveHeaderRenderer() {
        setOpaque(true);
        label = new JLabel();
        label.setHorizontalAlignment(LEFT);
        label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                    boolean isSelected, boolean hasFocus,
                    int row, int column) {
        if (value != null) {
            // Null becomes empty text, and any other value shows its toString() through string
            // concatenation.
            label.setText(""+value);
        } else {
            label.setText("");
        }
        return label;
    }


    protected void setValue(Object value) {
        if (value != null) {
            label.setText(""+value);
        } else {
            label.setText("");
        }
    }

    public void setIcon(Icon icon) {
        // JLabel's constructor calls setIcon before this subclass assigns label, so label can
        // still be null here.
        if (label != null) {
            label.setIcon(icon);
        }
    }
}
