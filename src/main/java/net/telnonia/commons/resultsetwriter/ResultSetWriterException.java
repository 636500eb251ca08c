package net.telnonia.commons.resultsetwriter;

/**
 * The writers wrap every SQLException and IOException in this type, keeping the original as its
 * cause.
 */
public class ResultSetWriterException extends Exception {

    /**
     * Creates a new instance of <code>ResultSetWriterException</code> without
     * detail message.
     */
    public ResultSetWriterException() {
    }

    /**
     * Constructs an instance of <code>ResultSetWriterException</code> with the
     * specified detail message.
     *
     * @param msg the detail message.
     */
    public ResultSetWriterException(String msg) {
        super(msg);
    }

    public ResultSetWriterException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

    public ResultSetWriterException(Throwable throwable) {
        super(throwable);
    }
}
