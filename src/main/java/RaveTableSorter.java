/*
 * Presents a wrapped table model's rows sorted by one column, which a click on a table header
 * chooses. It also keeps the per-row shading, filtering and colour arrays and the per-cell
 * validity flags that renderers read. All of these are indexed by model row, so the state stays
 * with its data whatever the order; modelIndex maps a view row back to that index. A listener on
 * the wrapped model resizes the arrays, re-sorts and re-fires each change, so the row count the
 * view sees comes from the latest sort.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

// Shows the rows of a wrapped table model sorted by a clicked column, and holds
// the per-row state (shading, filtering, validity, colour) the renderers read.
public class RaveTableSorter extends AbstractTableModel {
    protected TableModel tableModel;
    /**
     * View row to model row; its length is the row count the table sees.
     */
    protected Integer[] viewToModel = new Integer[0];
    /**
     * -1 means unsorted, so rows keep model order.
     */
    protected int sortColumn = -1;
    protected boolean ascending = true;
    protected boolean[] isRowShaded = new boolean[0];
    protected boolean[] isRowFiltered = new boolean[0];
    protected boolean[][] isDataValid = new boolean[0][];
    /**
     * An index into rowColorSpecs for each model row; the default 0 picks the first spec.
     */
    protected int[] rowColor = new int[0];
    protected Color[] rowColorSpecs = { new Color(240, 240, 0) };

    public RaveTableSorter(TableModel tableModel) {
        this.tableModel = tableModel;
        // Sizing the state and building the first order before any event arrives makes getRowCount
        // valid at once.
        resizeRowState();
        sort();
        tableModel.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                // Resizing and re-sorting come before firing, since a listening table asks for
                // getRowCount as soon as it hears the event.
                resizeRowState();
                sort();
                // A header-row event means the columns themselves changed, so listeners must
                // rebuild them.
                if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
                    fireTableStructureChanged();
                } else {
                    fireTableDataChanged();
                }
            }
        });
    }

    public int getRowCount() { return viewToModel.length; }
    public int getColumnCount() { return tableModel.getColumnCount(); }
    public String getColumnName(int column) { return tableModel.getColumnName(column); }
    public Class getColumnClass(int column) { return tableModel.getColumnClass(column); }

    public Object getValueAt(int row, int column) {
        return tableModel.getValueAt(modelIndex(row), column);
    }

    public boolean isCellEditable(int row, int column) {
        return tableModel.isCellEditable(modelIndex(row), column);
    }

    public void setValueAt(Object value, int row, int column) {
        tableModel.setValueAt(value, modelIndex(row), column);
    }

    // The wrapped model's row shown at a view row
    public int modelIndex(int viewIndex) { return viewToModel[viewIndex]; }

    // A click on a column header sorts by that column, a second click reverses the order
    public void setTableHeader(JTableHeader tableHeader) {
        tableHeader.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                JTableHeader header = (JTableHeader)e.getSource();
                int viewColumn = header.getColumnModel().getColumnIndexAtX(e.getX());
                if (viewColumn < 0)
                    return;
                // Maps the clicked view column to its model column, so a dragged column still
                // sorts by its own data.
                int column = header.getColumnModel().getColumn(viewColumn).getModelIndex();
                // A new column starts ascending; the same column again flips the direction.
                ascending = (column != sortColumn) || !ascending;
                sortColumn = column;
                sort();
                fireTableDataChanged();
            }
        });
    }

    // Stable sort of the model rows by the sort column's values, null first
    @SuppressWarnings("unchecked")
    private void sort() {
        Integer[] rows = new Integer[tableModel.getRowCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = i;
        }
        if (sortColumn >= 0) {
            // Values in the sort column must be mutually Comparable; Double's natural order puts
            // NaN after every number, so 2.0, 1.0, NaN sort as 1.0, 2.0, NaN.
            Comparator<Integer> order = Comparator.comparing(
                row -> (Comparable<Object>)tableModel.getValueAt(row, sortColumn),
                Comparator.nullsFirst(Comparator.naturalOrder()));
            // Reversing the whole comparator also puts nulls last and NaN first when descending;
            // ties keep model order both ways, as Arrays.sort on objects is stable.
            Arrays.sort(rows, ascending ? order : order.reversed());
        }
        viewToModel = rows;
    }

    // Per-row state follows the wrapped model's row count; new rows get the defaults
    private void resizeRowState() {
        int rows = tableModel.getRowCount();
        isRowShaded = Arrays.copyOf(isRowShaded, rows);
        isRowFiltered = Arrays.copyOf(isRowFiltered, rows);
        rowColor = Arrays.copyOf(rowColor, rows);
        // Arrays.copyOf truncates or pads with false, 0 or null, so only the null rows of
        // isDataValid need filling.
        isDataValid = Arrays.copyOf(isDataValid, rows);
        for (int i = 0; i < rows; i++) {
            if (isDataValid[i] == null) {
                // New rows get one true flag per current column; existing rows keep their arrays
                // even if the column count changes.
                isDataValid[i] = new boolean[getColumnCount()];
                Arrays.fill(isDataValid[i], true);
            }
        }
    }

    /**
     * Each setter replaces the held array without checking its length and announces every row as
     * updated; each getter returns the live array, so writes through it fire no event.
     */
    public void setIsRowShaded(boolean[] b) { isRowShaded = b; fireTableRowsUpdated(0, getRowCount() - 1); }
    public boolean[] getIsRowShaded() { return isRowShaded; }
    public void setIsRowFiltered(boolean[] b) { isRowFiltered = b; fireTableRowsUpdated(0, getRowCount() - 1); }
    public boolean[] getIsRowFiltered() { return isRowFiltered; }
    public void setIsDataValid(boolean[][] b) { isDataValid = b; fireTableRowsUpdated(0, getRowCount() - 1); }
    public boolean[][] getIsDataValid() { return isDataValid; }
    public void setRowColor(int row, int color) { rowColor[row] = color; fireTableRowsUpdated(0, getRowCount() - 1); }
    public int getRowColor(int row) { return rowColor[row]; }
    public void setRowColorSpecs(Color[] c) { rowColorSpecs = c; fireTableRowsUpdated(0, getRowCount() - 1); }
    public Color[] getRowColorSpecs() { return rowColorSpecs; }
}
