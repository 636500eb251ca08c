package net.telnonia.commons.dataaccess;

/**
 * Checked exception for data access failures, made from either a message or an underlying cause
 * such as a missing driver class.
 */
public class DataAccessException extends Exception {

	/**
	 * Constructs an instance of <code>DataAccessException</code> with the
	 * specified detail message.
	 *
	 * @param msg the detail message.
	 */
	public DataAccessException(String msg) {
		super(msg);
	}

	/**
	 * Constructs an instance of <code>DataAccessException</code> with the
	 * specified cause.
	 *
	 * @param throwable the cause.
	 */
	public DataAccessException(Throwable throwable) {
		super(throwable);
	}
}
