package net.telnonia.commons.dataaccess;

/**
 * An implementation of the generic access for Oracle database systems, using
 * the thin driver.
 * It is a very simple implementation capturing only the most used bits
 * of Oracle instances.
 */
public class OracleAccess extends GenericAccess {
	
	/**
	 * Constructor for OracleAccess.
	 * It is up to the user to put the appropriate classes and libraries in its path.
	 */
	public OracleAccess() {
		super();
		myType = DataAccessFactory.ORACLE;
		driver = "oracle.jdbc.OracleDriver";
		hasAlternate = true;
		
		urlHint = "jdbc:oracle:thin:@host:<port>:<sid>";
	}

	public void setJdbcUrl(String host, String port, String sid) {
		if (host == null) {
			host = "";
		}
		if (port == null) {
			port = "";
		}
		if (sid == null) {
			sid = "";
		}
		
		url = "jdbc:oracle:thin:@" + host;
		if (!port.equals("")) {
			url += ":" + port;
		}
		if (!sid.equals("")) {
			url += ":" + sid;
		}
	}

	/**
	 * Returns the alternate mapping for the createion of a jdbc url.
	 * The index of the elements in the String[] are:
	 * HOST = 0, PORT = 1, CATALOG = 2.
	 */
	public String[] getAlternateUrlMapping() {
		// Order follows HOST, PORT, CATALOG, with the SID in the catalog position.
		String[] values = {"Host", "Port", "SID"};
		return(values);
	}
	
}
