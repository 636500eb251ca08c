/*
 * Checks that JTableWriter turns the rows of SampleTable.select(), or a bare affected-row count,
 * into a JTable, and that its setters for row numbers, column names, cell editing and grid lines
 * change the model and view it builds.
 */
package net.telnonia.commons.resultsetwriter.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import net.telnonia.commons.resultsetwriter.SampleTable;
import net.telnonia.commons.swing.NonEditableTableModel;

import org.junit.Test;

public class JTableWriterTest {

    /**
     * JUnit makes a new test-class instance for each test method, so setter calls in one test
     * never carry into another.
     */
    private JTableWriter writer = new JTableWriter();

    @Test
    public void makesAReadOnlyTableOfTheRows() throws Exception {
        writer.setRowNumberShown(true);
        TableModel model = writer.createTable(SampleTable.select()).getModel();
        assertTrue(model instanceof NonEditableTableModel);
        assertFalse(model.isCellEditable(0, 1));
        // With the row-number column on, the sample's two columns become three; the second test,
        // without it, sees two.
        assertEquals(3, model.getColumnCount());
        assertEquals("Row", model.getColumnName(0));
        assertEquals("NAME", model.getColumnName(2));
        assertEquals(3, model.getRowCount());
        // Row numbers are 1-based strings, so row index 1 reads "2".
        assertEquals("2", model.getValueAt(1, 0));
        assertEquals("ab", model.getValueAt(0, 2));
        assertEquals("null", model.getValueAt(1, 2));
        assertEquals("", model.getValueAt(2, 2));
    }

    @Test
    public void blanksColumnNamesAndAllowsEditingWhenAsked() throws Exception {
        writer.setColumnNameShown(false);
        writer.setCellEditingAllowed(true);
        writer.setGridShown(false);
        JTable table = writer.createTable(SampleTable.select());
        assertFalse(table.getModel() instanceof NonEditableTableModel);
        assertTrue(table.getModel().isCellEditable(0, 0));
        assertEquals(2, table.getColumnCount());
        assertEquals("", table.getColumnName(1));
        // setGridShown(false) shows up as hidden horizontal lines on the JTable.
        assertFalse(table.getShowHorizontalLines());
    }

    @Test
    public void makesATableOfTheAffectedCount() throws Exception {
        // An int count instead of a result set gives a one-cell table whose value stays an
        // Integer, not a string.
        TableModel model = writer.createTable(6).getModel();
        assertTrue(model instanceof NonEditableTableModel);
        assertFalse(model.isCellEditable(0, 0));
        assertEquals("Row(s) Affected", model.getColumnName(0));
        assertEquals(Integer.valueOf(6), model.getValueAt(0, 0));
    }

}
