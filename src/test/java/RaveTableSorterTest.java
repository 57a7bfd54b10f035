/*
 * Drives the sorter through a JTable with header clicks and checks the resulting order. It also
 * checks that each renderer reads per-row state by model row, not by view row. setUp builds three
 * rows holding a NaN, a null and a tie so the sort's edge cases show, and click sends a synthetic
 * MOUSE_CLICKED to the header at a computed x. Renderer checks install the renderer on the column
 * and then call prepareRenderer, so the colours are those the table would paint.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.junit.Before;
import org.junit.Test;

// The sorter and the renderers that read it, through a JTable as a caller joins them
public class RaveTableSorterTest {
    private RaveDataTypeTableModel model;
    private RaveTableSorter sorter;
    private JTable table;

    @Before
    public void setUp() {
        // Column x holds a NaN, column n a tie of two 1s, and column s a null.
        model = new RaveDataTypeTableModel(new Object[][] {
            { 2.0, 1, "b" },
            { 1.0, 2, null },
            { Double.NaN, 1, "a" } }, new Object[] { "x", "n", "s" });
        sorter = new RaveTableSorter(model);
        table = new JTable(sorter);
        sorter.setTableHeader(table.getTableHeader());
    }

    // Clicks the header of a column; each column is 75 pixels wide
    private void click(int column) {
        // Column 2 is hit at x = 160, inside its span from 150 to 225.
        table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(),
            MouseEvent.MOUSE_CLICKED, 0, 0, column * 75 + 10, 5, 1, false));
    }

    private void assertOrder(int... modelRows) {
        for (int v = 0; v < modelRows.length; v++) {
            // Checks both the mapping and that the table reads its values through it.
            assertEquals(modelRows[v], sorter.modelIndex(v));
            assertEquals(model.getValueAt(modelRows[v], 1), table.getValueAt(v, 1));
        }
    }

    private JLabel render(TableCellRenderer r, int row, int column) {
        table.getColumnModel().getColumn(column).setCellRenderer(r);
        return (JLabel)table.prepareRenderer(r, row, column);
    }

    @Test
    public void headerClicksSortAndRowStateFollowsTheModel() {
        // No click yet, so rows keep model order.
        assertOrder(0, 1, 2);
        click(0);
        // x ascending: the values 1.0, 2.0, NaN give model rows 1, 0, 2.
        assertOrder(1, 0, 2);
        // The same column again sorts descending, which puts NaN first.
        click(0);
        assertOrder(2, 0, 1);
        // A new column restarts ascending: the n values 1, 2, 1 put rows 0 and 2 before row 1.
        click(1);
        assertOrder(0, 2, 1);   // ties keep model order
        click(2);
        assertOrder(1, 2, 0);   // null first

        // Row state is set by model row, through the live array.
        sorter.getIsRowShaded()[1] = true;
        sorter.setRowColor(2, 1);
        // Back on x and ascending; the added row's 0.5 sorts first, giving 3, 1, 0, 2.
        click(0);
        model.addRow(new Object[] { 0.5, 3, "c" });
        assertEquals(4, table.getRowCount());
        assertOrder(3, 1, 0, 2);
        // Existing entries survive the resize; the new row gets false, colour 0 and all three
        // cells valid.
        assertArrayEquals(new boolean[] { false, true, false, false }, sorter.getIsRowShaded());
        assertEquals(1, sorter.getRowColor(2));
        assertEquals(0, sorter.getRowColor(3));
        assertArrayEquals(new boolean[] { true, true, true }, sorter.getIsDataValid()[3]);
    }

    @Test
    public void defaultRendererReadsTheModelRow() {
        RaveDefaultTableCellRenderer r = new RaveDefaultTableCellRenderer();
        click(0);   // view rows show model rows 1, 0, 2
        // By model row: shaded row 0 shows at view 1, filtered row 2 at view 2, and the invalid
        // cell of row 1 at view 0.
        sorter.getIsRowShaded()[0] = true;
        sorter.getIsRowFiltered()[2] = true;
        sorter.getIsDataValid()[1][0] = false;

        JLabel c = render(r, 0, 0);
        assertEquals("1.0000", c.getText());
        assertEquals(r.invalidColor, c.getForeground());
        assertEquals(r.getBackgroundColor(), c.getBackground());
        c = render(r, 1, 0);
        assertEquals("2.0000", c.getText());
        assertEquals(r.getTextColor(), c.getForeground());
        assertEquals(r.getShadedColor(), c.getBackground());
        // The NaN row draws in the warning colour over the filtered background.
        c = render(r, 2, 0);
        assertEquals(r.warnColor, c.getForeground());
        assertEquals(r.getFilteredColor(), c.getBackground());

        // Selection overrides the plain background, and shaded and filtered rows alike turn to the
        // selected shaded colour.
        table.setRowSelectionInterval(0, 2);
        assertEquals(r.getSelectedColor(), render(r, 0, 0).getBackground());
        assertEquals(r.getSelectedShadedColor(), render(r, 1, 0).getBackground());
        assertEquals(r.getSelectedShadedColor(), render(r, 2, 0).getBackground());

        table.moveColumn(0, 2);   // a dragged column keeps its validity
        // Validity is looked up by model column, so after the move view column 2 still reads model
        // column 0.
        assertEquals(r.invalidColor, render(r, 0, 2).getForeground());
    }

    @Test
    public void integerRendererShowsTextOnTheModelRowsBackground() {
        RaveIntegerTableCellRenderer r = new RaveIntegerTableCellRenderer();
        click(0);
        sorter.getIsRowShaded()[0] = true;
        // View 0 is model row 1, whose n value is 2.
        assertEquals("2", render(r, 0, 1).getText());
        assertEquals(r.getBackgroundColor(), render(r, 0, 1).getBackground());
        assertEquals(r.getShadedColor(), render(r, 1, 1).getBackground());
    }

    @Test
    public void stringRendererShowsNullAsEmptyAndInvalidInRed() {
        RaveStringTableCellRenderer r = new RaveStringTableCellRenderer();
        click(0);
        sorter.getIsRowFiltered()[0] = true;
        sorter.getIsDataValid()[1][2] = false;
        // View 0 is model row 1, whose null string shows empty and in red; filtered model row 0
        // sits at view 1.
        JLabel c = render(r, 0, 2);
        assertEquals("", c.getText());
        assertEquals(Color.red, c.getForeground());
        assertEquals(r.getBackgroundColor(), c.getBackground());
        c = render(r, 1, 2);
        assertEquals("b", c.getText());
        assertEquals(r.getTextColor(), c.getForeground());
        assertEquals(r.getFilteredColor(), c.getBackground());

        table.moveColumn(2, 0);   // a dragged column keeps its validity
        assertEquals(Color.red, render(r, 0, 0).getForeground());
    }

    @Test
    public void noiseRendererShowsRandom() {
        RaveNoiseTableCellRenderer r = new RaveNoiseTableCellRenderer();
        click(0);
        sorter.getIsRowShaded()[0] = true;
        // View 1 is shaded model row 0; the text is the fixed word Random in the warning colour.
        JLabel c = render(r, 1, 0);
        assertEquals("Random", c.getText());
        assertEquals(r.warnColor, c.getForeground());
        assertEquals(r.getShadedColor(), c.getBackground());
    }

    @Test
    public void rowHeaderShowsTheRowColourOfTheSortedTable() {
        JScrollPane pane = new JScrollPane(table);
        // The row header shares the sorter, so header clicks reorder it together with the main
        // table.
        JTable rowHeader = new JTable(sorter);
        pane.setRowHeaderView(rowHeader);
        RaveDefaultRowHeaderRenderer r = new RaveDefaultRowHeaderRenderer();
        rowHeader.getColumnModel().getColumn(1).setCellRenderer(r);
        Color dark = new Color(20, 20, 120);
        Color light = new Color(250, 250, 200);
        sorter.setRowColorSpecs(new Color[] { light, dark });
        // Model row 1 takes the second spec, dark; the other rows keep spec 0, light.
        sorter.setRowColor(1, 1);
        click(0);   // view rows show model rows 1, 0, 2

        // After sorting, view 0 is model row 1 with n = 2, drawn centred in white on dark; view 1
        // is model row 0, black on light.
        Component c = rowHeader.prepareRenderer(r, 0, 1);
        assertEquals("2", ((JLabel)c).getText());
        assertEquals(JLabel.CENTER, ((JLabel)c).getHorizontalAlignment());
        assertEquals(dark, c.getBackground());
        assertEquals(Color.white, c.getForeground());
        c = rowHeader.prepareRenderer(r, 1, 1);
        assertEquals(light, c.getBackground());
        assertEquals(Color.black, c.getForeground());
    }
}
