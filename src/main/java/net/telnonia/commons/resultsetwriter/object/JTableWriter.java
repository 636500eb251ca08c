/*
 * Turns a JDBC query result or an update count into a Swing JTable. Display choices are plain
 * boolean fields set before a createTable call. Each createTable call builds a fresh model, stores
 * the new table in the table field, applies gridShown to it and returns it. The model class
 * depends on cellEditingAllowed: NonEditableTableModel when it is false, DefaultTableModel
 * otherwise.
 */
package net.telnonia.commons.resultsetwriter.object;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import net.telnonia.commons.resultsetwriter.ResultSetWriterException;
import net.telnonia.commons.swing.NonEditableTableModel;

public class JTableWriter {
    private JTable table;
    private boolean columnNameShown = true;
    private boolean gridShown = true;
    private boolean rowNumberShown = false;
    private boolean cellEditingAllowed = false;

    public boolean isColumnNameShown() { return columnNameShown; }
    public void setColumnNameShown(boolean b) { columnNameShown = b; }

    public boolean isGridShown() { return gridShown; }
    public void setGridShown(boolean b) { gridShown = b; }

    public boolean isRowNumberShown() { return rowNumberShown; }
    public void setRowNumberShown(boolean b) { rowNumberShown = b; }

    public void setCellEditingAllowed(boolean b) { cellEditingAllowed = b; }
    public boolean isCellEditingAllowed() { return cellEditingAllowed; }

    /**
     * Reads every row into Vectors before building the model, so the whole result is held in
     * memory. Cells are trimmed strings and SQL NULL becomes the text null. The row number, when
     * shown, is a string counting from 1.
     */
    public JTable createTable(ResultSet rs) throws ResultSetWriterException {
        Vector columnNames = new Vector();
        Vector rows = new Vector();
        ResultSetMetaData rsmd;
        try {
            rsmd = rs.getMetaData();
            int columnNum = rsmd.getColumnCount();

            if(columnNameShown) {
                if( rowNumberShown )
                    columnNames.addElement("Row");
                for(int i = 0; i != columnNum; i++) {
                    String str = rsmd.getColumnName(i+1);
                    // A null or empty column name is replaced by a 1-based label, for example
                    // column 3.
                    if(str == null || str.equals(""))
                        columnNames.addElement("column "+(i+1));
                    else
                        columnNames.addElement(str);
                }
            } else {
                // Hidden names are still added as empty strings, so the model has one header entry
                // for each cell of a row.
                if( rowNumberShown )
                    columnNames.addElement("");
                for(int i = 0; i != columnNum; i++) {
                    columnNames.addElement("");
                }
            }

            Integer currentRow = new Integer(1);
            while (rs.next() ) {
                Vector row = new Vector();
                if( rowNumberShown ) {
                    row.addElement(currentRow.toString());
                    currentRow = new Integer(currentRow.intValue()+1);
                }
                for(int j = 0; j != columnNum; j++) {
                    String s = rs.getString(j + 1);
                    if( s != null ) {
                        row.addElement(s.trim());
                    } else {
                        row.addElement("null");
                    }
                }
                rows.addElement(row);
            }
        } catch (SQLException e) {
            throw new ResultSetWriterException(e);
        }

        if(!cellEditingAllowed) {
            table = new JTable(new NonEditableTableModel(rows, columnNames));
        } else {
            table = new JTable(new DefaultTableModel(rows, columnNames));
        }
        table.setShowGrid(gridShown);

        return table;
    }

    /**
     * Builds a one-cell table headed Row(s) Affected that holds the count as an Integer, using the
     * same model choice and grid setting as the ResultSet version.
     */
    public JTable createTable( int affected ) throws ResultSetWriterException {
        String[] columnNames = new String[1];
        Integer[][] rows = new Integer[1][1];
        columnNames[0] = "Row(s) Affected";
        rows[0][0] = new Integer(affected);

        if(!cellEditingAllowed) {
            table = new JTable(new NonEditableTableModel(rows, columnNames));
        } else {
            table = new JTable(new DefaultTableModel(rows, columnNames));
        }
        table.setShowGrid(gridShown);

        return table;
    }

}
