package net.telnonia.commons.dataaccess;

/**
 * A MySQL implementation of the DataAccess interface. The functionality provided is 
 * simular to the GenericAccess, except for the fact that setFetchSize always sets
 * the FetchSize to Integer.MIN_VALUE, which will stream ResultSet results from the server.
 */
public class MySQLAccess extends GenericAccess implements DataAccess {
	
	public MySQLAccess() {
		super();
		myType = DataAccessFactory.MYSQL;
		driver = "com.mysql.jdbc.Driver";
		
		urlHint = "jdbc:mysql://<host>[:<port>][/<catalog>]";
	}
	
	public void setJdbcUrl(String newHost, String newPort, String newCatalog) {
		if (newHost == null) {
			newHost = "";
		}
		if (newPort == null) {
			newPort = "";
		}
		if (newCatalog == null) {
			newCatalog = "";
		}
		
		url = "jdbc:mysql://" + newHost;
		if (!newPort.equals("")) {
			url += ":" + newPort;
		}
		url += "/" + newCatalog;
	}

	/**
	 * Sets the fetchSize.
	 * The given size is ignored; the fetch size is always set to Integer.MIN_VALUE.
	 * @param size ignored
	 */
	public void setFetchSize(int size) {
		// The argument is ignored. MySQL's driver treats Integer.MIN_VALUE as "stream rows". Until
		// this is called, fetchSize stays at the -1 default and is not passed on.
		super.setFetchSize(Integer.MIN_VALUE); // Because MySQL cannot handle any other value
	}
	
}
