import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

// Joins the table parts as a program would: a sorted table with a coloured row header.
// Start from the root after the build: java -cp target/classes example/RaveTableExample.java
public class RaveTableExample {
    public static void main(String[] args) {
        SwingUtilities.invokeLater(RaveTableExample::show);
    }

    static void show() {
        double[][] numbers = { { 3.2, 140.5 }, { 1.7, Double.NaN }, { 2.9, 98.25 }, { 0.4, 120.0 }, { 5.1, 77.75 } };
        String[][] labels = { { "alpha" }, { "beta" }, { "gamma" }, { "delta" }, { "epsilon" } };
        Object[][] data = new RaveTableModelDataPreparator().getDataObject(numbers, labels, new char[] { 'n', 'n', 's' });

        RaveTableSorter sorter = new RaveTableSorter(new RaveDataTypeTableModel(data, new Object[] { "x", "y", "label" }));
        JTable table = new JTable(sorter);
        table.setDefaultRenderer(Double.class, new RaveDefaultTableCellRenderer());
        table.setDefaultRenderer(String.class, new RaveStringTableCellRenderer());
        table.getTableHeader().setDefaultRenderer(new RaveHeaderRenderer());
        sorter.setTableHeader(table.getTableHeader());

        // The string column, last in the model, moves to the row header
        TableColumn labelColumn = table.getColumnModel().getColumn(2);
        table.removeColumn(labelColumn);
        labelColumn.setCellRenderer(new RaveDefaultRowHeaderRenderer());
        DefaultTableColumnModel rowHeaderColumns = new DefaultTableColumnModel();
        rowHeaderColumns.addColumn(labelColumn);
        JTable rowHeader = new JTable(sorter, rowHeaderColumns);
        rowHeader.setPreferredScrollableViewportSize(rowHeader.getPreferredSize());

        // One shaded row, one filtered row, one invalid cell, two row colours
        boolean[] shaded = new boolean[data.length];
        shaded[0] = true;
        sorter.setIsRowShaded(shaded);
        boolean[] filtered = new boolean[data.length];
        filtered[2] = true;
        sorter.setIsRowFiltered(filtered);
        sorter.getIsDataValid()[3][1] = false;
        sorter.setRowColorSpecs(new Color[] { new Color(240, 240, 0), new Color(40, 60, 140) });
        sorter.setRowColor(1, 1);
        sorter.setRowColor(4, 1);

        JScrollPane pane = new JScrollPane(table);
        pane.setRowHeaderView(rowHeader);
        JFrame frame = new JFrame("Rave table parts");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(pane);
        frame.setSize(420, 200);
        frame.setVisible(true);
    }
}
