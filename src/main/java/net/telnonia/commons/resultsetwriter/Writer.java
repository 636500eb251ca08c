/*
 * Defines the contract for result writers: four display toggles, plus output methods that take the
 * destination OutputStream. These cover page framing, a statement header, an update count or query
 * result, and the SQLWarning chain, and they report failure as ResultSetWriterException.
 */
package net.telnonia.commons.resultsetwriter;

import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.SQLWarning;

public interface Writer {
    public boolean isColumnNameShown();
    public void setShowColumnNames(boolean b);
    public boolean isGridShown();
    public void setGridShown(boolean b);
    public boolean isRowNumberShown();
    public void setRowNumberShown(boolean b);
    public boolean isWarningShown();
    public void setWarningShown(boolean b);

    public void writePageHeader(OutputStream out) throws ResultSetWriterException;
    public void writePageFooter(OutputStream out) throws ResultSetWriterException;
    public void writeResultHeader(OutputStream out, String statement) throws ResultSetWriterException;
    /**
     * Takes an update count rather than rows; the ResultSet overload handles query output.
     */
    public void writeResult(OutputStream out, int affectedRecord) throws
        ResultSetWriterException;
    public void writeResult(OutputStream out, ResultSet rs) throws
        ResultSetWriterException;
    public void writeWarnings(OutputStream out, SQLWarning warnings) throws
        ResultSetWriterException;
}
