package net.telnonia.commons.dataaccess;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A very basic implementation of the DataAccess interface.
 * <br />
 * Most of the non-generic access implementation will be just more than
 * minor changes in this class. Certain methods will be completely
 * re-implemented:
 * <br />Methods:
 * <ul>
 * <li>public void setJdbcUrl(String host, String port, String catalog)</li>
 * <li>String[] getAlternateUrlMapping()</li>
 * </ul>
 * <br />Class Properties:
 * <ul>
 * <li>none</li>
 * </ul>
 */
public class GenericAccess implements DataAccess {
	
	/**
	 * -1 means "leave the driver default". Setting -1 explicitly cannot be told apart from never
	 * setting it.
	 */
	protected final int NO_SET_FETCH_SIZE = -1;
	protected final int NO_SET_MAX_ROWS = -1;
	
	// Properties
	protected int myType = DataAccessFactory.GENERIC;
	/**
	 * These stay null until set. Subclass constructors fill in driver and urlHint.
	 */
	protected String driver = null;
	protected String url = null;
	protected String username = null;
	protected String password = null;
	protected int fetchSize = NO_SET_FETCH_SIZE;
	protected int maxRows = NO_SET_MAX_ROWS;
	protected boolean readOnly = false;
	
	
	// Extras (read-only)
	protected boolean hasAlternate = false;
	
	// Connection objects
	protected Connection connection = null;
	/**
	 * Replaced by each execute. nextResult and close work on the latest one.
	 */
	protected Statement statement = null;
	// Hints for the url (#hints: 1)
	protected String urlHint = "jdbc:";
	
	// Execution objects
	protected ResultSet currentResultSet;
	/**
	 * Meaningful only while isResultSet is false. -1 means there are no more results.
	 */
	protected int currentUpdateCount;
	protected boolean isResultSet; // Value of last execute (ResultSet / UpdateCount)
	

	/**
	 * @see net.telnonia.commons.dataaccess.DataAccess#getAccessType()
	 */
	public int getAccessType() {
		return myType;
	}

	/**
	 * Returns the driver.
	 * @return String
	 */
	public String getDriver() {
		return driver;
	}

	/**
	 * Sets the driver.
	 * @param newDriver The driver to set
	 */
	public void setDriver(String newDriver) {
		this.driver = newDriver;
	}

	/**
	 * Returns the url.
	 * @return String
	 */
	public String getJdbcUrl() {
		return url;
	}

	/**
	 * Sets the url.
	 * @param newUrl The url to set
	 */
	public void setJdbcUrl(String newUrl) {
		this.url = newUrl;
	}
	
	public void setJdbcUrl(String newHost, String newPort, String newCatalog) throws DataAccessException {
		// Subclasses that can assemble a URL override this. Here only setJdbcUrl(String) works.
		throw new DataAccessException("GenericDataAccess cannot build its own url.");
	}
	
	/**
	 * Returns boolean indicating of the jdbc url has alternate mappings.
	 * @return boolean
	 */
	public boolean hasAlternateUrl() {
		return hasAlternate;
	}
	
	/**
	 * Returns a String[] containing mapping for the alternate url. The generic
	 * implementation has no alternate url and returns null.
	 * @return String[]
	 */
	public String[] getAlternateUrlMapping() {
		// This is null, not an empty array, so callers should check hasAlternateUrl first.
		return(null);
	}

	/**
	 * Returns a String with description and hint on how to write the url for
	 * the current datAccess implementation.
	 * @return String
	 */
	public String getJdbcUrlHint() {
		return urlHint;
	}
	
	/**
	 * Returns the username.
	 * @return String
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Sets the username.
	 * @param newUsername The username to set
	 */
	public void setUsername(String newUsername) {
		this.username = newUsername;
	}

	/**
	 * Returns the password.
	 * @return String
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the password.
	 * @param newPassword The password to set
	 */
	public void setPassword(String newPassword) {
		this.password = newPassword;
	}
	
	/**
	 * Returns the fetchSize.
	 * @return int
	 */
	public int getFetchSize() {
		return fetchSize;
	}

	/**
	 * Sets the fetchSize.
	 * @param newFetchSize The fetchSize to set
	 */
	public void setFetchSize(int newFetchSize) {
		this.fetchSize = newFetchSize;
	}
	
	/**
	 * Returns the maxRows.
	 * @return int
	 */
	public int getMaxRows() {
		return maxRows;
	}

	/**
	 * Sets the maxRows.
	 * @param newMaxRows The maxRows to set
	 */
	public void setMaxRows(int newMaxRows) {
		this.maxRows = newMaxRows;
	}
	
	
	/**
	 * Returns the readOnly.
	 * @return boolean
	 */
	public boolean isReadOnly() {
		return readOnly;
	}
	
	/**
	 * Sets the readOnly.
	 * @param readOnly The readOnly to set
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	
	/**
	 * In most cases, this method needs no reimplementation
	 * @see net.telnonia.commons.dataaccess.DataAccess#connect()
	 */
	public void connect() throws DataAccessException {
		try {
			// Laad de driver en verkrijg een verbinding met de database.
			Class.forName(driver);
			// Class.forName loads the driver class, which lets drivers that register in a static
			// initializer be found by DriverManager.
			connection = DriverManager.getConnection(url, username, password);
			// Read-only is applied only at connect time. Calling setReadOnly afterwards does not
			// change an open connection.
			connection.setReadOnly(this.readOnly);
		} catch (ClassNotFoundException cnfe) {
			throw new DataAccessException(cnfe);
		} catch (SQLException e) {
			throw new DataAccessException(e);
		}
	}

	/**
	 * Returns the connection.
	 * @return Connection
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * Returns the statement.
	 * @return Statement
	 */
	public Statement getStatement() {
		return statement;
	}
	
	/**
	 * Executes the given sql on a new statement of the current connection.
	 * Fetch size and max rows are only passed on when they have been set.
	 * @see net.telnonia.commons.dataaccess.DataAccess#execute(java.lang.String)
	 */
	public void execute(String sql) throws DataAccessException {
		// connect must have succeeded first.
		if (connection == null) {
			throw new DataAccessException("connection is null");
		}
		try {
			// Execute the given statement.
			statement = connection.createStatement();
			// Only explicitly set values are passed on, so driver defaults otherwise stay.
			// MySQLAccess's Integer.MIN_VALUE is not the sentinel and is passed on.
			if (fetchSize != NO_SET_FETCH_SIZE) {
				statement.setFetchSize(fetchSize);
			}
			if (maxRows != NO_SET_MAX_ROWS) {
				statement.setMaxRows(maxRows);
			}
			
			// execute returns true when the first result is a ResultSet, otherwise an update count
			// is available.
			if (statement.execute(sql)) {
				isResultSet = true;
				currentResultSet = statement.getResultSet();
			} else {
				isResultSet = false;
				currentUpdateCount = statement.getUpdateCount();
			}
		} catch (SQLException e) {
			throw new DataAccessException(e);
		}
	}
	
	/**
	 * Indicates if the last executed statement generated a ResultSet (returns true) or
	 * that the last executed statement is an update action (returns false).
	 * @return boolean
	 */
	public boolean isResultSet() {
		return( isResultSet );
	}
	
	/**
	 * Returns the last java.sql.ResultSet obtained from an executed action.
	 * If no action was executed yet, null is returned.
	 * @return ResultSet
	 */
	public ResultSet getResultSet() throws DataAccessException {
		return( currentResultSet );
	}
	
	/**
	 * Returns the last updateCount obtained from an executed action.
	 * @return int
	 */
	public int getUpdateCount() throws DataAccessException {
		return( currentUpdateCount );
	}
	
	/**
	 * By calling this method, the object switches to the next ResultSet or UpdateCount in the
	 * object. A result is checked by isResultSet(). If that method returns true, then the following
	 * ResultSet object can be obtained by getResultSet(). If isResultSet() returns false, then 
	 * getUpdateCount() will return the appropriate count.
	 * This method will return true when either a ResultSet or an UpdateCount is returned.
	 * This method will return false when the current result is an UpdateCount and there are
	 * no more results to for the current action.
	 * @return boolean true if either a ResultSet or an
	 * UpdateCount is returned; false in all other cases.
	 */
	public boolean nextResult() throws DataAccessException {
		try {
			// Before any execute there is nothing to step through.
			if( statement == null ) return( false );
			// By JDBC default, getMoreResults closes the current ResultSet, so one fetched earlier
			// can no longer be read.
			isResultSet = statement.getMoreResults();
			if( isResultSet ) {
				currentResultSet = statement.getResultSet();
			} else {
				currentUpdateCount = statement.getUpdateCount();
			}
			// JDBC signals the end of results as no ResultSet together with an update count of -1.
			return( isResultSet || currentUpdateCount!=-1 );
		} catch( SQLException sqle ) {
			throw new DataAccessException(sqle.getMessage());
		}
	}

	/**
	 * In most cases, this method needs no reimplementation.
	 * @see net.telnonia.commons.dataaccess.DataAccess#close()
	 */
	public void close() throws DataAccessException {
		// Close the resultset and close the database connection.
		ResultSet rs = null;
		try {
			// without an executed statement there is only the connection to close
			rs = statement == null ? null : statement.getResultSet();
		} catch (SQLException e) {
			throw new DataAccessException(e);
		}
		// The open result set is closed before its connection.
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
		}
		// Closing without a prior connect throws, after any result set was handled.
		if (connection == null) {
			throw new DataAccessException("connection is null");
		}
		try {
			connection.close();
		} catch (SQLException e) {
			throw new DataAccessException(e);
		}
	}
}
