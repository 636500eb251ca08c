package net.telnonia.commons.dataaccess;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * One configured database connection, with the statement and result of the last execute.
 */
public interface DataAccess {
	
	/**
	 * These are the indexes into getAlternateUrlMapping arrays. They match the argument order of
	 * setJdbcUrl(host, port, catalog).
	 */
	public static final int HOST = 0;
	public static final int PORT = 1;
	public static final int CATALOG = 2;
	
	
	/**
	 * Returns the type of the Access object.
	 * @return int
	 */
	public int getAccessType();

	/**
	 * getDriver.
	 * @return String
	 */
	public String getDriver();

	/**
	 * setDriver.
	 * @param newDriver The driver to set
	 */
	public void setDriver(String newDriver);

	/**
	 * getUrl.
	 * @return String
	 */
	public String getJdbcUrl();

	/**
	 * setUrl.
	 * @param url The url to set
	 */
	public void setJdbcUrl(String url);
	
	/**
	 * The jdbc url is made up for a number of parts, depending on the type
	 * of access. Each implementation of this class should document its specific
	 * implementations, and provide a way to make its own url avialable without
	 * having to use getJdbcUrl(). This method does just that. Examples could be:
	 * 
	 * GenericAccess - cannot build its own url
	 * AS400Access - Host and Catalog
	 * MySQLAccess - Host, Port and Catalog (database?)
	 * ODBCAccess - Host (DSN) and Catalog (attributes)
	 * 
	 * @param host the first "url part"
	 * @param port the second "url part"
	 * @param catalog the third "url part"
	 */
	public void setJdbcUrl(String host, String port, String catalog) throws DataAccessException;

	/**
	 * Some database drivers are built up of multiple parts, of which there are
	 * alternates. Think of ODBC driver with DSN and Attributes;
	 * Hypersonic with local file or Server; ShareNet with library
	 * name. These part(s) are not found in the standard jdbc url format
	 * jdbc:&lt;drivername&gt;[:&lt;host&gt;][/][:&lt;port&gt;][/][&lt;catalog&gt;]. If any of these driver(s) have alternates
	 * available, this method will return true and getAlternateUrlMapping
	 * will return an array containing an entry for each "alternate part" in the
	 * url.
	 * 
	 * @return boolean
	 */
	public boolean hasAlternateUrl();
	
	/**
	 * Returns an array of Strings, containing descriptions of the alternate
	 * mapping for parts of the jdbc url. See hasAlternateUrl() for more
	 * information. When you have a an alternate url and a subclass is made
	 * for this type, it should update its setJdbcUrl and set any variables
	 * related to the alternate url. If hasAlternateUrl() return false, this
	 * method should not return a String[] of any size.
	 * 
	 * @return String[]
	 */
	public String[] getAlternateUrlMapping();
	
	/**
	 * Returns a String with description and hint on how to write the url for
	 * the current datAccess implementation.
	 * @return String
	 */
	public String getJdbcUrlHint();

	/**
	 * getUsername.
	 * @return String
	 */
	public String getUsername();

	/**
	 * setUsername.
	 * @param newUsername The username to set
	 */
	public void setUsername(String newUsername);

	/**
	 * getPassword.
	 * @return String
	 */
	public String getPassword();

	/**
	 * setPassword.
	 * @param newPassword The password to set
	 */
	public void setPassword(String newPassword);

	/**
	 * Returns the fetchSize.
	 * @return int
	 */
	public int getFetchSize();

	/**
	 * Sets the fetchSize.
	 * @param newFetchSize The fetchSize to set
	 */
	public void setFetchSize(int newFetchSize);
	
	/**
	 * Returns the maxRows.
	 * @return int
	 */
	public int getMaxRows();

	/**
	 * Sets the maxRows.
	 * @param newMaxRows The maxRows to set
	 */
	public void setMaxRows(int newMaxRows);
	
	/**
	 * Returns the readOnly.
	 * @return boolean
	 */
	public boolean isReadOnly();
	
	/**
	 * Sets the readOnly.
	 * @param newReadOnly The readOnly to set
	 */
	public void setReadOnly(boolean newReadOnly);

	
	/**
	 * Must succeed before execute. It uses the driver, url, credentials and read-only flag set
	 * beforehand.
	 */
	public void connect() throws DataAccessException;
	
	public Connection getConnection() throws DataAccessException;
	
	public Statement getStatement() throws DataAccessException;
	
	/**
	 * The outcome is read through isResultSet, then getResultSet or getUpdateCount.
	 */
	public void execute(String sql) throws DataAccessException;
	
	public boolean isResultSet();
	
	public ResultSet getResultSet() throws DataAccessException;
	
	public int getUpdateCount() throws DataAccessException;
	
	/**
	 * Moves to the next result of the last execute, updating what isResultSet, getResultSet and
	 * getUpdateCount report.
	 */
	public boolean nextResult() throws DataAccessException;
	
	public void close() throws DataAccessException;
	
}
