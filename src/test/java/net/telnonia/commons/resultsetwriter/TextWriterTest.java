/*
 * Tests TextWriter's text for query results, update counts, statements and warnings, written to an
 * in-memory stream. Each write takes a new result from SampleTable, so every write starts at the
 * first row. Line separators are normalised to "\n", so the expected strings hold on any platform.
 */
package net.telnonia.commons.resultsetwriter;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.sql.ResultSet;
import java.sql.SQLWarning;

import org.junit.Test;

public class TextWriterTest {

    private TextWriter writer = new TextWriter();
    private ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Replaces the platform line separator with "\n", so the expected strings can be written once.
     */
    private String written() {
        return out.toString().replace(System.getProperty("line.separator"), "\n");
    }

    @Test
    public void writesPlainRows() throws Exception {
        // Plain rows join fields with ';' and no padding. NULL prints as null and the one-space
        // name comes out empty. The settings changed after the first write add a "Row" number
        // column and the column names to the second.
        writer.setFieldSeparator(';');
        writer.writeResult(out, SampleTable.select());
        writer.setShowColumnNames(true);
        writer.setRowNumberShown(true);
        writer.writeResult(out, SampleTable.select());
        assertEquals("1;ab\n2;null\n3;\n"
            + "Row;ID;NAME\n1;1;ab\n2;2;null\n3;3;\n", written());
    }

    @Test
    public void writesAGrid() throws Exception {
        writer.setGridShown(true);
        writer.setShowColumnNames(true);
        writer.writeResult(out, SampleTable.select());
        writer.setRowNumberShown(true);
        writer.setShowColumnNames(false);
        writer.writeResult(out, SampleTable.select());
        // In the grid, ID is 11 wide, NAME 5 and the row number column 10. A border line follows
        // every row, and the names appear only in the first write.
        String line = "+-----------+-----+\n";
        String numberedLine = "+----------+-----------+-----+\n";
        assertEquals(line + "|ID         |NAME |\n" + line
            + "|1          |ab   |\n" + line
            + "|2          |null |\n" + line
            + "|3          |     |\n" + line
            + numberedLine
            + "|1         |1          |ab   |\n" + numberedLine
            + "|2         |2          |null |\n" + numberedLine
            + "|3         |3          |     |\n" + numberedLine, written());
    }

    @Test
    public void writesTheHeaderOfAResultWithoutRows() throws Exception {
        ResultSet result = SampleTable.select();
        // Moves the cursor past the last row first; the grid must then still show the header and
        // its border lines, with no rows.
        while (result.next()) {
        }
        writer.setGridShown(true);
        writer.setShowColumnNames(true);
        writer.writeResult(out, result);
        String line = "+-----------+-----+\n";
        assertEquals(line + "|ID         |NAME |\n" + line, written());
    }

    @Test
    public void writesAnUpdateCountBothWays() throws Exception {
        writer.setShowColumnNames(true);
        // An update count is written as "n record(s) affected" under a Results heading, first as
        // plain lines and then boxed once grid mode is on.
        writer.writeResult(out, 4);
        writer.setGridShown(true);
        writer.writeResult(out, 5);
        String line = "+-----------------------------+\n";
        assertEquals("Results\n4 record(s) affected\n"
            + line + "|Results                      |\n"
            + line + "|5 record(s) affected         |\n" + line, written());
    }

    @Test
    public void writesTheStatementAndWarnings() throws Exception {
        SQLWarning warning = new SQLWarning("first");
        warning.setNextWarning(new SQLWarning("second"));
        // The expected text is the statement, a blank line, then the message of each warning in
        // the getNextWarning chain, one per line.
        writer.writeResultHeader(out, "SELECT 1");
        writer.writeWarnings(out, warning);
        assertEquals("SELECT 1\n\nfirst\nsecond\n", written());
    }

}
