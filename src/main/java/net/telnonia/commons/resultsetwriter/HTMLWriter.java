/*
 * Renders SQL statements and their results as an HTML 4.01 page. writePageHeader writes the
 * doctype, the head with a style sheet built from the color fields, and an h1 title. For each
 * statement, writeResultHeader shows the SQL, writeResult renders either an update count or a
 * result set table, and writeWarnings can list the statement's warnings. writePageFooter closes
 * the body and html elements that the header opened, so the header must come first and the footer
 * last. Title, SQL, column names, cell values and warnings pass through filterContent before
 * output.
 */
package net.telnonia.commons.resultsetwriter;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;

import net.telnonia.commons.CommonsProperties;
import net.telnonia.commons.color.CSSColor;

public class HTMLWriter extends CommonWriter implements Writer {

    /**
     * Fixed attributes spliced into the results table tags; BORDER is added only when the grid is
     * shown.
     */
    private static final String CELLSPACING = "cellspacing=\"0\"";
    private static final String BORDER = "border=\"1\"";
    /**
     * Supplies the generator name in the page header and the name and version in the footer
     * comment.
     */
    private CommonsProperties properties;
    /* Properties */
    private String title = "Query Results";
    /**
     * Percentage written into the width attribute of results tables; with the default of 0 the tag
     * reads width="0%".
     */
    private int width = 0;
    /**
     * When false, writePageHeader leaves every color and background-color declaration out of the
     * style sheet, whatever the color fields hold.
     */
    private boolean colorShown = true;
    /**
     * The default scheme is a white page and white tables, white-on-black column headers,
     * black-on-white data cells, and a pale yellow background for highlighted rows. Setting any of
     * these to null drops only the declaration that uses it.
     */
    private CSSColor bodyColor = new CSSColor("FFFFFF");
    private CSSColor tableHeaderColor = new CSSColor("FFFFFF");
    private CSSColor tableHeaderBackgroundColor = new CSSColor("000000");
    private CSSColor tableBackgroundColor = new CSSColor("FFFFFF");
    private CSSColor tableDataColor = new CSSColor("000000");
    private CSSColor tableDataBackgroundColor = new CSSColor("FFFFFF");
    private CSSColor tableDataHighlightColor = new CSSColor("000000");
    private CSSColor tableDataHighlightBackgroundColor = new CSSColor("FFFFCC");

    public HTMLWriter() {
        super();
        properties = new CommonsProperties();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String aTitle) {
        title = aTitle;
    }

    public int getWidthPercent() {
        return width;
    }

    /**
     * No range check is made; the value is written as given, followed by a percent sign.
     */
    public void setWidthPercent(int aVal) {
        width = aVal;
    }

    public boolean isColorShown() {
        return colorShown;
    }

    public void setColorShown(boolean aShow) {
        colorShown = aShow;
    }

    public CSSColor getBodyColor() {
        return bodyColor;
    }

    public void setBodyColor(CSSColor aColor) {
        bodyColor = aColor;
    }

    public CSSColor getTableHeaderColor() {
        return tableHeaderColor;
    }

    public void setTableHeaderColor(CSSColor aColor) {
        tableHeaderColor = aColor;
    }

    public CSSColor getTableHeaderBackgroundColor() {
        return tableHeaderBackgroundColor;
    }

    public void setTableHeaderBackgroundColor(CSSColor aColor) {
        tableHeaderBackgroundColor = aColor;
    }

    public CSSColor getTableBackgroundColor() {
        return tableBackgroundColor;
    }

    public void setTableBackgroundColor(CSSColor aColor) {
        tableBackgroundColor = aColor;
    }

    public CSSColor getTableDataHighlightColor() {
        return tableDataHighlightColor;
    }

    public void setTableDataHighlightColor(CSSColor aColor) {
        tableDataHighlightColor = aColor;
    }

    public CSSColor getTableDataColor() {
        return tableDataColor;
    }

    public void setTableDataColor(CSSColor aColor) {
        tableDataColor = aColor;
    }

    public CSSColor getTableDataBackgroundColor() {
        return tableDataBackgroundColor;
    }

    public void setTableDataBackgroundColor(CSSColor aColor) {
        tableDataBackgroundColor = aColor;
    }

    public CSSColor getTableDataHighlightBackgroundColor() {
        return tableDataHighlightBackgroundColor;
    }

    public void setTableDataHighlightBackgroundColor(CSSColor aColor) {
        tableDataHighlightBackgroundColor = aColor;
    }

    /*
     * Output methods
     */

    public void writePageHeader(OutputStream out) throws ResultSetWriterException {
        // Builds the whole head section and the page heading in a buffer and writes them with a
        // single call, so a failure before the write leaves nothing on the stream.
        StringBuffer buf = new StringBuffer();
        println(buf, "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\"");
        println(buf, "\"http://www.w3.org/TR/html4/strict.dtd\">");
        println(buf, "<html>");
        println(buf, " <head>");
        println(buf, "  <meta name=\"generator\" content=");
        println(buf, "  \"" + properties.getName() + "\">");
        println(buf, "  <meta http-equiv=\"Content-Type\" content=");
        // Declares the JVM's default charset, which is also the one getBytes uses when the buffer
        // is written below, so the declared and actual encodings agree.
        println(buf, "  \"text/html; charset=" + Charset.defaultCharset().name() + "\">");
        println(buf, "   <title>");
        print(buf, "    ");
        // The title is trimmed and escaped by filterContent before it goes into the page.
        println(buf, title == null ? null : filterContent(title));
        println(buf, "   </title>");
        println(buf, "   <style type=\"text/css\">");
        println(buf, "    #footer {");
        println(buf, "        text-align: center;");
        println(buf, "    }");
        println(buf, "    h1 {");
        println(buf, "        text-align: center;");
        println(buf, "    }");
        println(buf, "    table.code {");
        println(buf, "        border-top-width: thin;");
        println(buf, "        border-top-style: solid;");
        println(buf, "        border-bottom-width: thin;");
        println(buf, "        border-bottom-style: solid;");
        println(buf, "        margin-left: auto;");
        println(buf, "        margin-right: auto;");
        println(buf, "    }");
        println(buf, "    code.sql {");
        println(buf, "        font-size: small;");
        println(buf, "        font-family: monospace;");
        println(buf, "    }");
        println(buf, "    th.results {");
        println(buf, "        padding-left: 1ex;");
        println(buf, "        padding-right: 1ex;");
        // Each color line is emitted only when colors are on and that color is non-null. The
        // padding lines are written either way, so the rule is never left empty.
        if (colorShown) {
            if (tableHeaderColor != null) {
                print(buf, "        color: ");
                print(buf, tableHeaderColor);
                println(buf, ";");
            }
            if (tableHeaderBackgroundColor != null) {
                print(buf, "        background-color: ");
                print(buf, tableHeaderBackgroundColor);
                println(buf, ";");
            }
        }
        println(buf, "    }");
        println(buf, "    td.results {");
        println(buf, "        padding-left: 1ex;");
        println(buf, "        padding-right: 1ex;");
        if (colorShown) {
            if (tableDataColor != null) {
                print(buf, "        color: ");
                print(buf, tableDataColor);
                println(buf, ";");
            }
            if (tableDataBackgroundColor != null) {
                print(buf, "        background-color: ");
                print(buf, tableDataBackgroundColor);
                println(buf, ";");
            }
        }
        println(buf, "    }");
        println(buf, "    td.highlight {");
        println(buf, "        padding-left: 1ex;");
        println(buf, "        padding-right: 1ex;");
        if (colorShown) {
            if (tableDataHighlightColor != null) {
                print(buf, "        color: ");
                print(buf, tableDataHighlightColor);
                println(buf, ";");
            }
            if (tableDataHighlightBackgroundColor != null) {
                print(buf, "        background-color: ");
                print(buf, tableDataHighlightBackgroundColor);
                println(buf, ";");
            }
        }
        println(buf, "    }");
        // Unlike the table rules, the whole body rule is skipped when there is no color to put in
        // it.
        if (colorShown && bodyColor != null) {
            println(buf, "    body {");
            print(buf, "        background-color: ");
            print(buf, bodyColor);
            println(buf, ";");
            println(buf, "    }");
        }
        println(buf, "    table.results {");
        println(buf, "        text-align: center;");
        println(buf, "        white-space: nowrap;");
        println(buf, "        margin-left: auto;");
        println(buf, "        margin-right: auto;");
        if (colorShown && tableBackgroundColor != null) {
            print(buf, "        background-color: ");
            print(buf, tableBackgroundColor);
            println(buf, ";");
        }
        println(buf, "    }");
        println(buf, "   </style>");
        println(buf, " </head>");
        println(buf, " <body>");
        print(buf, " <h1>");
        print(buf, title == null ? null : filterContent(title));
        println(buf, "</h1>");
        try {
            // An IOException is wrapped so that callers only have to handle
            // ResultSetWriterException.
            out.write(buf.toString().getBytes());
        } catch (IOException ex) {
            throw new ResultSetWriterException(ex);
        }
    }

    /**
     * The generator name and version go inside HTML comments, so they are in the source but do not
     * appear on the rendered page.
     */
    public void writePageFooter(OutputStream out) throws ResultSetWriterException {
        StringBuffer buf = new StringBuffer();
        println(buf, "  <!-- <div><small id=\"footer\"> -->");
        print(buf, "   <!-- Generated by " + properties.getName() + " (");
        print(buf, properties.getVersion());
        println(buf, ") -->");
        println(buf, "  <!-- </small></div> -->");
        println(buf, " </body>");
        println(buf, "</html>");
        try {
            out.write(buf.toString().getBytes());
        } catch (IOException ex) {
            throw new ResultSetWriterException(ex);
        }
    }

    /**
     * Shows the statement text in a preformatted block above its result. Because filterContent
     * trims the SQL, leading and trailing blank lines are not shown.
     */
    public void writeResultHeader(OutputStream out, String sql) throws ResultSetWriterException {
        StringBuffer buf = new StringBuffer();
        println(buf, " <table class=\"code\">");
        println(buf, "  <tr>");
        println(buf, "   <td>");
        print(buf, "    <pre><code class=\"sql\">");
        print(buf, sql == null ? null : filterContent(sql));
        println(buf, "</code></pre>");
        println(buf, "   </td>");
        println(buf, "  </tr>");
        println(buf, " </table>");
        println(buf, " <div><br /></div>");
        try {
            out.write(buf.toString().getBytes());
        } catch (IOException ex) {
            throw new ResultSetWriterException(ex);
        }
    }

    /**
     * Renders the outcome of a statement that returned no rows as a one-cell table. For example,
     * an update count of 3 gives the text "3 record(s) affected", under a "Results" header cell
     * when column names are shown.
     */
    public void writeResult(OutputStream out, int updateCount) throws ResultSetWriterException {
        StringBuffer buf = new StringBuffer();
        // The opening tag is spread over several lines so that the optional border attribute can
        // sit between width and summary.
        print(buf, " <table class=\"results\" " + CELLSPACING + " width=\"");
        print(buf, Integer.toString(width));
        println(buf, "%\"");
        if (gridShown) {
            println(buf, " " + BORDER);
        }
        print(buf, " summary=\"");
        // Escaping the title turns any double quote into &quot;, so it cannot end the summary
        // attribute early.
        print(buf, title == null ? null : filterContent(title));
        println(buf, "\">");
        if (colunmNameShown) {
            println(buf, "  <tr>");
            println(buf, "   <th class=\"results\">Results</th>");
            println(buf, "  </tr>");
        }
        println(buf, "  <tr>");
        print(buf, "   <td class=\"results\">");
        print(buf, Integer.toString(updateCount) + " record(s) affected");

        println(buf, "</td>");
        println(buf, "  </tr>");

        println(buf, " </table>");
        println(buf, " <div><br /></div>");
        try {
            out.write(buf.toString().getBytes());
        } catch (IOException ex) {
            throw new ResultSetWriterException(ex);
        }
    }

    /**
     * Renders a result set as a table with an optional header row of column names, then one row
     * per record, with even rows highlighted. Rows are written to the stream one at a time, so the
     * buffer never holds more than one row's markup. The result set is read to its end and closed
     * here, so the caller cannot read it again.
     */
    public void writeResult(OutputStream out, ResultSet result) throws ResultSetWriterException {
        StringBuffer buf = new StringBuffer();
        int row = 0;
        ResultSetMetaData meta = null;
        try {
            // The metadata is fetched before anything is written, so a failure here leaves no
            // half-open table on the stream.
            meta = result.getMetaData();
        } catch (SQLException ex) {
            throw new ResultSetWriterException(ex);
        }
        print(buf, " <table class=\"results\" " + CELLSPACING + " width=\"");
        print(buf, Integer.toString(width));
        println(buf, "%\"");
        if (gridShown) {
            println(buf, " " + BORDER);
        }
        print(buf, " summary=\"");
        print(buf, title == null ? null : filterContent(title));
        println(buf, "\">");
        try {
            if (colunmNameShown) {
                println(buf, "  <tr>");
                // The "Row" header cell appears only together with the column-name row; row
                // numbers shown without column names get no header cell.
                if (rowNumberShown) {
                    print(buf, "   <th class=\"results\">");
                    print(buf, "Row");
                    println(buf, "</th>");
                }
                // JDBC numbers columns from 1, hence i + 1 for the zero-based loop index.
                for (int i = 0; i != meta.getColumnCount(); i++) {
                    print(buf, "   <th class=\"results\">");
                    // Names that are null or contain only whitespace get a non-breaking space, so
                    // the header cell still renders.
                    if (haveContent(meta.getColumnName(i + 1))) {
                        print(buf, filterContent(meta.getColumnName(i + 1)));
                    } else {
                        print(buf, "&nbsp;");
                    }
                    println(buf, "</th>");
                }
                println(buf, "  </tr>");
            }
            while (result.next()) {
                row++;
                boolean highlight = false;
                // Rows are counted from 1, so rows 2, 4 and 6 use the highlight class while rows
                // 1, 3 and 5 use the plain results class.
                if ((row % 2) == 0) {
                    highlight = true;
                }
                println(buf, "  <tr>");
                if (rowNumberShown) {
                    print(buf, "   <td");
                    if (highlight) {
                        print(buf, " class=\"highlight\">");
                    } else {
                        print(buf, " class=\"results\">");
                    }
                    print(buf, Integer.toString(row));
                    println(buf, "</td>");
                }
                for (int i = 0; i != meta.getColumnCount(); i++) {
                    print(buf, "   <td");
                    if (highlight) {
                        print(buf, " class=\"highlight\">");
                    } else {
                        print(buf, " class=\"results\">");
                    }
                    // A value with visible text is escaped and printed. A SQL NULL prints the
                    // literal word null, and an empty or all-blank string gets &nbsp;, so NULL and
                    // empty values look different in the table.
                    if (haveContent(result.getString(i + 1))) {
                        print(buf, filterContent(result.getString(i + 1)));
                    } else if (result.getString(i + 1) == null) {
                        print(buf, "null");
                    } else {
                        print(buf, "&nbsp;");
                    }
                    println(buf, "</td>");
                }
                println(buf, "  </tr>");
                // Each finished row is written at once and the buffer is replaced, so the closing
                // tags below start in an empty buffer.
                out.write(buf.toString().getBytes());
                buf = new StringBuffer();
            }
            result.close();
        } catch (SQLException ex) {
            throw new ResultSetWriterException(ex);
        } catch (IOException ioe) {
            throw new ResultSetWriterException(ioe);
        }
        println(buf, " </table>");
        println(buf, " <div><br /></div>");
        try {
            out.write(buf.toString().getBytes());
            // Flushing after the closing tags pushes the complete table to the underlying stream.
            out.flush();
        } catch (IOException ex) {
            throw new ResultSetWriterException(ex);
        }
    }

    /**
     * Lists the message of each warning in the chain, one per line, inside a preformatted block. A
     * null chain returns before anything is built or written.
     */
    public void writeWarnings(OutputStream out, SQLWarning warnings) throws ResultSetWriterException {
        StringBuffer buf = new StringBuffer();
        if (warnings == null) {
            return;
        }
        println(buf, " <table class=\"code\">");
        println(buf, "  <tr>");
        println(buf, "   <td>");
        print(buf, "    <pre><code class=\"sql\">");
        SQLWarning nextWarning = warnings;
        while (nextWarning != null) {
            String warn = nextWarning.getMessage();
            println(buf, warn == null ? null : filterContent(warn));
            nextWarning = nextWarning.getNextWarning();
        }
        println(buf, "</code></pre>");
        println(buf, "   </td>");
        println(buf, "  </tr>");
        println(buf, " </table>");
        println(buf, " <div><br /></div>");
        try {
            out.write(buf.toString().getBytes());
            out.flush();
        } catch (IOException ex) {
            throw new ResultSetWriterException(ex);
        }
    }

    
    /**
     * Returns true only when the string is non-null and holds at least one non-whitespace
     * character. For example, "" and "  " give false, while " a " gives true.
     */
    private boolean haveContent(String entry) {
        if (entry == null) {
            return false;
        }
        char[] chars = entry.toCharArray();
        for (int i = 0; i != chars.length; i++) {
            if (!Character.isWhitespace(chars[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Trims the string, then replaces <, >, & and " with their HTML entities, so that data cannot
     * open a tag or end an attribute value. For example, " a<b " becomes a&lt;b. The argument must
     * be non-null, which is why every caller tests for null first.
     */
    private String filterContent(String entry) {
        StringBuffer buf = new StringBuffer();
        char[] chars = entry.trim().toCharArray();
        for (int i = 0; i != chars.length; i++) {
            switch (chars[i]) {
                case '<':
                    buf.append("&lt;");
                    break;
                case '>':
                    buf.append("&gt;");
                    break;
                case '&':
                    buf.append("&amp;");
                    break;
                case '"':
                    buf.append("&quot;");
                    break;
                default:
                    buf.append(chars[i]);
                    break;
            }
        }
        return buf.toString();
    }
}
