/*
 * Renders JDBC results as text on an OutputStream, either as a padded grid drawn with '+', '-' and
 * '|' or as rows joined by a configurable separator character. Each public write method builds its
 * text in a StringBuffer through the inherited print and println helpers, then writes it as bytes
 * in the platform default charset. Any IOException or SQLException is wrapped in
 * ResultSetWriterException. For grids, getColumnDisplayLength sets the column widths,
 * calculateLineLength turns them into a line length, and generateGridLine and padString use both
 * so borders and cells line up.
 */
package net.telnonia.commons.resultsetwriter;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;

public class TextWriter
    extends CommonWriter
    implements Writer {

    /**
     * Used only in gridless output, between the fields of the header line and of each row.
     */
    private char fieldSeparator = ',';

    public char getFieldSeparator() { return fieldSeparator; }
    public void setFieldSeparator(char c) { fieldSeparator = c;}

    /**
     * Both page hooks write nothing, so text output has no page framing.
     */
    public void writePageHeader(OutputStream out) throws ResultSetWriterException {}
    public void writePageFooter(OutputStream out) throws ResultSetWriterException {}
    /**
     * Writes the statement followed by an empty line, without flushing.
     */
    public void writeResultHeader(OutputStream out, String statement) throws ResultSetWriterException {
        StringBuffer strBuf = new StringBuffer();
        println(strBuf, statement);
        println(strBuf, "");
        try {
            out.write(strBuf.toString().getBytes());
        } catch (IOException e) {
            throw new ResultSetWriterException(e);
        }
    }

    /**
     * Reports an update count as a one-column table. The width is the digit length of
     * Integer.MAX_VALUE (10) plus the 19-character suffix, which is 29 and beats the 7 characters
     * of the heading. The grid line is then 29 + 1 + 1 = 31 characters long, with '+' at positions
     * 0 and 30.
     */
    public void writeResult(OutputStream out, int affected) throws ResultSetWriterException {
        StringBuffer strBuf = new StringBuffer();
        String resultStr = "Results";
        String affectedStr = " record(s) affected";
        int[] size = new int[1];
        int resultStrLen = resultStr.length();
        int affectedStrLen = Integer.toString(Integer.MAX_VALUE).length() +
            affectedStr.length();
        if( resultStrLen > affectedStrLen )
            size[0] = resultStrLen;
        else
            size[0] = affectedStrLen;
        int lineLength = calculateLineLength(size);
        if( gridShown ) {
            if( this.colunmNameShown ) {
                println(strBuf, generateGridLine(lineLength, size));
                print(strBuf, "|");
                print(strBuf, padString(resultStr, size[0]));
                println(strBuf, "|");
            }
            println(strBuf, generateGridLine(lineLength, size));
            print(strBuf, "|");
            print(strBuf, padString(affected+affectedStr, size[0]));
            println(strBuf, "|");
            println(strBuf, generateGridLine(lineLength, size));
        } else {
            // Without a grid the count is printed unpadded, for example 3 record(s) affected,
            // optionally under the heading.
            if( this.colunmNameShown ) {
                println(strBuf, resultStr);
            }
            print(strBuf, Integer.toString(affected));
            println(strBuf, affectedStr);
        }
        try {
            out.write(strBuf.toString().getBytes());
        } catch (IOException e) {
            throw new ResultSetWriterException(e);
        }
    }

    /**
     * Streams a query result. The header, if shown, and the first grid line wait in the buffer and
     * go out with the first row. After that, each row is written as soon as it is built and the
     * buffer is replaced, so the full result is never held in memory. If there are no rows, the
     * final write emits the pending header.
     */
    public void writeResult(OutputStream out, ResultSet rs) throws ResultSetWriterException {
        StringBuffer strBuf = new StringBuffer();
        ResultSetMetaData rsmd;
        try {
            rsmd = rs.getMetaData();
        } catch (SQLException e) {
            throw new ResultSetWriterException( e);
        }
        // With row numbers on, size and columnName both start with an extra entry for the row
        // column, so their indexes run one ahead of JDBC column positions.
        int[] size = getColumnDisplayLength(rsmd);
        int lineLength = calculateLineLength(size);
        String[] columnName = getColumnNames(rsmd);
        int columnNum = columnName.length;
        int rowNum = 0;

        if( this.colunmNameShown ) {
            if( gridShown ) {
                println(strBuf, generateGridLine(lineLength, size));
                int i;
                for ( i = 0; i != columnNum; i++ ) {
                    print(strBuf, "|");
                    print(strBuf, padString(columnName[i], size[i]));
                }
                println(strBuf, "|");
            } else {
                int i;
                for ( i = 0; i != columnNum; i++ ) {
                    if(i != 0)
                        print(strBuf, new Character(fieldSeparator));
                    print(strBuf, columnName[i]);
                }
                println(strBuf, "");
            }
        }

        try {
            if( gridShown ) {
                println(strBuf, generateGridLine(lineLength, size));
                while ( rs.next() ) {
                    rowNum++;
                    // Here size[0] belongs to the row-number column, so data column i (JDBC index
                    // i+1) uses size[i+1]; without row numbers it uses size[i].
                    if(this.rowNumberShown) {
                        print(strBuf, "|");
                        print(strBuf, padString(Integer.toString(rowNum), size[0]));
                        int i;
                        for(i = 0; i != rsmd.getColumnCount(); i++) {
                            print(strBuf, "|");
                            print(strBuf, padString(rs.getString(i+1), size[i+1]));
                        }
                    } else {
                        int i;
                        for(i = 0; i != rsmd.getColumnCount(); i++) {
                            print(strBuf, "|");
                            print(strBuf, padString(rs.getString(i+1), size[i]));
                        }
                    }
                    println(strBuf, "|");
                    println(strBuf, generateGridLine(lineLength, size));
                    out.write(strBuf.toString().getBytes());
                    strBuf = new StringBuffer();
                }
            } else {
                // Gridless rows are not padded: values are trimmed, SQL NULL becomes null, and
                // fields are joined by fieldSeparator, for example 1,abc,null with the row number
                // first.
                while ( rs.next() ) {
                    rowNum++;
                    int i;
                    for(i = 0; i != rsmd.getColumnCount(); i++) {
                        if(this.rowNumberShown && i == 0) {
                            print(strBuf, new Integer(rowNum));
                            print(strBuf, new Character(fieldSeparator));
                        }
                        if(i != 0)
                            print(strBuf, new Character(fieldSeparator));
                        String s = rs.getString(i+1);
                        if( s != null ) {
                            print(strBuf, s.trim());
                        } else {
                            print(strBuf, "null");
                        }
                    }
                    println(strBuf, "");
                    out.write(strBuf.toString().getBytes());
                    strBuf = new StringBuffer();
                }
            }
        } catch (SQLException e) {
            throw new ResultSetWriterException(e);
        } catch (IOException e) {
            throw new ResultSetWriterException(e);
        }
        // The buffer now holds only what has not been written yet, which is the header when there
        // were no rows; the flush pushes everything out.
        try {
            out.write(strBuf.toString().getBytes());
            out.flush();
        } catch (IOException e) {
            throw new ResultSetWriterException(e);
        }
    }

    /**
     * Follows the chain through getNextWarning and prints one message per line; a null chain
     * writes nothing but still flushes.
     */
    public void writeWarnings(OutputStream out, SQLWarning warning) throws ResultSetWriterException {
        StringBuffer strBuf = new StringBuffer();
        while( warning != null ) {
            println(strBuf, warning.getMessage());
            warning = warning.getNextWarning();
        }
        try {
            out.write(strBuf.toString().getBytes());
            out.flush();
        } catch (IOException e) {
            throw new ResultSetWriterException(e);
        }
    }

    /**
     * The row column, if shown, gets width 10, the digit length of Integer.MAX_VALUE. Each data
     * column gets the larger of its name length and its display size, raised to at least 4 if it
     * may be NULL. For example, a nullable column X with display size 1 gets 4.
     */
    private int[] getColumnDisplayLength(ResultSetMetaData rsmd) throws
        ResultSetWriterException {
        int columnNum;
        try {
            columnNum = rsmd.getColumnCount();
        } catch (SQLException e1) {
            throw new ResultSetWriterException(e1);
        }
        ArrayList columnNameLen = new ArrayList(columnNum);
        if(this.rowNumberShown)
            columnNameLen.add(new Integer(Integer.toString(Integer.MAX_VALUE).length()));
        int i;
        for (i = 0; i != columnNum; i++)
            try {
                int len = rsmd.getColumnName(i+1).length();
                int displayLength = rsmd.getColumnDisplaySize(i+1);
                int realLength;
                if( len > displayLength)
                    realLength = len;
                else
                  realLength = displayLength;

                // nullable columns need room for the text "null"
                switch(rsmd.isNullable(i+1)) {
                case ResultSetMetaData.columnNullable:
                case ResultSetMetaData.columnNullableUnknown:
                    realLength = realLength < 4 ? 4 : realLength;
                    break;
                }

                columnNameLen.add(new Integer(realLength));
            } catch (SQLException e) {
                throw new ResultSetWriterException(e);
            }
        int[] size = new int[columnNameLen.size()];
        for(i = 0; i != columnNameLen.size(); i++) {
            size[i] = ((Integer)columnNameLen.get(i)).intValue();
        }
        return size;
    }

    /**
     * Returns labels in the same order and count as getColumnDisplayLength's widths, with Row
     * first when row numbers are shown, so the indexes match.
     */
    private String[] getColumnNames(ResultSetMetaData rsmd) throws
        ResultSetWriterException {
        int columnNum;
        try {
            columnNum = rsmd.getColumnCount();
        } catch (SQLException e1) {
            throw new ResultSetWriterException(e1);
        }
        ArrayList columnName = new ArrayList(columnNum);
        if(this.rowNumberShown)
            columnName.add("Row");
        int i;
        for (i = 0; i != columnNum; i++)
            try {
                columnName.add(rsmd.getColumnName(i+1));
            } catch (SQLException e) {
                throw new ResultSetWriterException(e);
            }
        String[] record = new String[columnName.size()];
        for(i = 0; i != columnName.size(); i++) {
            record[i] = (String)(columnName.get(i));
        }

        return record;
    }

    /**
     * Each column adds its width plus one for its leading '|', and one more is added for the
     * closing '|': widths {10, 4} give 10+1+4+1+1 = 17.
     */
    private int calculateLineLength(int[] size) {
        int length = 0;
        int i;
        for(i = 0; i != size.length; i++) {
            length += size[i];
            length++;
        }
        length++;
        return length;
    }

    // builds a line of '-' with '+' at every column boundary
    private String generateGridLine(int lineLength, int[] size) {
        StringBuffer strBuf = new StringBuffer();
        int i;
        for(i = 0; i != lineLength; i++)
            strBuf.append('-');
        // The '+' positions follow calculateLineLength: for widths {10, 4} they land at 0, 11 and
        // 16, above each '|' of the rows.
        i = 0;
        strBuf.replace(i, i+1, "+");
        int j;
        for(j = 0; j != size.length; j++) {
            i = i+size[j]+1;
            strBuf.replace(i, i+1, "+");
        }
        return strBuf.toString();
    }

    /**
     * Right-pads with spaces and maps null to null; a string at or beyond size is returned
     * unchanged, so long values extend past the grid.
     */
    private String padString(String str, int size) {
        if (str == null)
            str = "null";
        int i = size-str.length();
        if (i <= 0)
            return str;
        StringBuffer strBuf = new StringBuffer(str);
        int j;
        for (j = 0; j != i; j++)
            strBuf.append(' ');

        return strBuf.toString();
    }


}
