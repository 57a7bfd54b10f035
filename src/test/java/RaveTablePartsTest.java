/*
 * Checks the data preparator, the type-aware model with its row statuses, the row-status, button
 * and header renderers, and the font metrics, each used without the sorter. Every test builds its
 * parts from small literal data. Results are read through JTable.prepareRenderer or plain getters.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

// The parts that don't go through the sorter, as a caller joins them
public class RaveTablePartsTest {

    @Test
    public void preparatorLaysColumnsOutInDataTypeOrder() {
        // Type chars take the next numeric or string source column in turn: 'n', 's', 'n' gives
        // 1.0, "a", 2.0 for the first row, with numbers boxed as Double.
        Object[][] data = new RaveTableModelDataPreparator().getDataObject(
            new double[][] { { 1, 2 }, { 3, 4 } },
            new String[][] { { "a" }, { "b" } },
            new char[] { 'n', 's', 'n' });
        assertArrayEquals(new Object[] { 1.0, "a", 2.0 }, data[0]);
        assertArrayEquals(new Object[] { 3.0, "b", 4.0 }, data[1]);
    }

    @Test
    public void dataTypeModelTakesClassesFromTheFirstRowAndHoldsRowStatus() {
        // Column classes come from the first row's values; column 1, whose first value is null,
        // still reports String, as does a column of an empty model.
        RaveDataTypeTableModel model = new RaveDataTypeTableModel(
            new Object[][] { { 1.0, null, 7 }, { 2.0, "x", 8 } }, new Object[] { "a", "b", "c" });
        assertEquals(Double.class, model.getColumnClass(0));
        assertEquals(String.class, model.getColumnClass(1));
        assertEquals(Integer.class, model.getColumnClass(2));
        assertEquals(String.class, new RaveDataTypeTableModel(new Object[0][], new Object[] { "a" }).getColumnClass(0));
        // Statuses go in as Integer[] and come back as int[].
        model.setRowStatus(new Integer[] { 0, 3 });
        assertArrayEquals(new int[] { 0, 3 }, model.getRowStatus());
    }

    @Test
    public void rowStatusRendererColoursRowsByStatus() {
        Object[][] data = new Object[6][1];
        RaveDataTypeTableModel model = new RaveDataTypeTableModel(data, new Object[] { "a" });
        // One row for each status from 0 to 5, each of which maps to its own background below.
        model.setRowStatus(new Integer[] { 0, 1, 2, 3, 4, 5 });
        JTable table = new JTable(model);
        RaveRowStatusRenderer r = new RaveRowStatusRenderer();
        table.getColumnModel().getColumn(0).setCellRenderer(r);
        Color[] expected = { Color.white, new Color(255, 195, 195), new Color(255, 250, 195),
            new Color(195, 255, 195), new Color(173, 217, 255), new Color(210, 210, 210) };
        for (int row = 0; row < expected.length; row++) {
            assertEquals(expected[row], table.prepareRenderer(r, row, 0).getBackground());
        }
        // Selection replaces the status colour with navy.
        table.setRowSelectionInterval(2, 2);
        assertEquals(new Color(0, 0, 128), table.prepareRenderer(r, 2, 0).getBackground());

        // Statuses follow removed and added rows
        table.clearSelection();
        // An added row shows white, and after row 0 is removed the old status 1 moves up to row 0
        // with its colour.
        model.addRow(new Object[1]);
        assertEquals(Color.white, table.prepareRenderer(r, 6, 0).getBackground());
        model.removeRow(0);
        assertEquals(expected[1], table.prepareRenderer(r, 0, 0).getBackground());
    }

    @Test
    public void buttonRendererShowsTheValue() {
        JTable table = new JTable(new Object[][] { { 3.14159265 } }, new Object[] { "a" });
        RaveButtonTableCellRenderer r = new RaveButtonTableCellRenderer();
        // The value shows with four decimals, so 3.14159265 becomes 3.1416.
        assertEquals("3.1416", ((JButton)table.prepareRenderer(r, 0, 0)).getText());
    }

    @Test
    public void headerRendererShowsNameAndIcon() {
        JTable table = new JTable(new Object[][] { { 1 } }, new Object[] { "Name" });
        RaveHeaderRenderer r = new RaveHeaderRenderer();
        ImageIcon icon = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB));
        r.setIcon(icon);
        table.getTableHeader().setDefaultRenderer(r);
        // Row -1 stands for the header; the renderer shows the value as text beside the icon it
        // was given, left aligned, and shows a null value as empty text.
        JLabel c = (JLabel)r.getTableCellRendererComponent(table, "Name", false, false, -1, 0);
        assertEquals("Name", c.getText());
        assertSame(icon, c.getIcon());
        assertEquals(JLabel.LEFT, c.getHorizontalAlignment());
        assertEquals("", ((JLabel)r.getTableCellRendererComponent(table, null, false, false, -1, 0)).getText());
    }

    @Test
    public void fontMetricsMeasureWithTheCallersGraphics() {
        // An image's graphics gives real font metrics without a screen.
        Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
        RaveFontMetrics plain = new RaveFontMetrics(g, "Dialog", 12);
        RaveFontMetrics bold = new RaveFontMetrics(g, "Dialog", 12, Font.BOLD);
        assertTrue(plain.getWidth("Hello world") > plain.getWidth("Hello"));
        assertArrayEquals(new double[] { plain.getWidth("ab"), plain.getWidth("abc") },
            plain.getWidth(new String[] { "ab", "abc" }), 0);
        assertEquals(plain.getHeight("a"), plain.getHeight(new String[] { "a" }), 0);
        // A null string or null array measures as zero.
        assertEquals(0.0, plain.getWidth((String)null), 0);
        assertEquals(0.0, plain.getHeight((String[])null), 0);

        // The hint changes g after both metrics objects already exist, yet each width must still
        // equal the bounds g itself reports for that font, plain and bold.
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        for (RaveFontMetrics m : new RaveFontMetrics[] { plain, bold }) {
            String s = "The quick brown fox";
            assertEquals(g.getFontMetrics(m.getFont()).getStringBounds(s, g).getWidth(), m.getWidth(s), 0);
        }
    }
}
