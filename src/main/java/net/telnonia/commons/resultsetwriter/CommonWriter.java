/*
 * Base class for result set writers. It keeps four display flags, all false by default, which
 * subclasses read while rendering, and declares the page, result-header and result output methods
 * that subclasses must implement. It also provides print and println helpers that append to a
 * StringBuffer, which the subclass then writes out in one go.
 */
package net.telnonia.commons.resultsetwriter;

import java.io.OutputStream;
import java.sql.ResultSet;

public abstract class CommonWriter implements Writer {

    /**
     * Read by subclasses to decide whether a header row of column names is written; it is set
     * through setShowColumnNames.
     */
    protected boolean colunmNameShown = false;
    protected boolean gridShown = false;
    protected boolean rowNumberShown = false;
    protected boolean warningShown = false;

    public boolean isColumnNameShown() {
        return colunmNameShown;
    }

    public void setShowColumnNames(boolean aShow) {
        colunmNameShown = aShow;
    }

    public boolean isGridShown() {
        return gridShown;
    }

    public void setGridShown(boolean aShow) {
        gridShown = aShow;
    }

    public boolean isWarningShown() {
        return this.warningShown;
    }

    public void setWarningShown(boolean aVal) {
        this.warningShown = aVal;
    }

    public boolean isRowNumberShown() {
        return rowNumberShown;
    }

    public void setRowNumberShown(boolean aVal) {
        this.rowNumberShown = aVal;
    }

    /*
     * Output methods
     */
    public abstract void writePageHeader(OutputStream out) throws ResultSetWriterException;
    public abstract void writePageFooter(OutputStream out) throws ResultSetWriterException;

    public abstract void writeResultHeader(OutputStream out, String sql) throws ResultSetWriterException;
    public abstract void writeResult(OutputStream out, int updateCount) throws ResultSetWriterException;
    public abstract void writeResult(OutputStream out, ResultSet result) throws ResultSetWriterException;

    /**
     * No line ending.
     */
    protected void print(StringBuffer buffer, Object obj) {
        buffer.append(obj);
    }


    /**
     * System specific line ending.
     */
    protected void println(StringBuffer buffer, Object obj) {
        print(buffer, obj);
        // The separator comes from the line.separator system property, so buffered lines end with
        // the platform's own line ending.
        buffer.append(System.getProperty("line.separator"));
    }
}
