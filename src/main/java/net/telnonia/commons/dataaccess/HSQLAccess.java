package net.telnonia.commons.dataaccess;

/**
 * An hypersonic sql access implementation supporting the alternates available for
 * this driver.
 */
public class HSQLAccess extends GenericAccess implements DataAccess {
	
	public HSQLAccess() {
		super();
		myType = DataAccessFactory.HSQL;
		driver = "org.hsqldb.jdbcDriver";
		hasAlternate = true;
		urlHint = "jdbc:hsqldb:(<localfile>|hsql://<host>[:<port>])";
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
		
		url = "jdbc:hsqldb:";
		if (newHost.equals("")) {
			// Assume we are working with a local file (filename = newCatalog)
			url += newCatalog;
		} else {
			// Assume we are working with an external server
			url += "hsql://" + newHost;
			if (!newPort.equals("")) {
				url += ":" + newPort;
			}
		}
	}
	
	public String[] getAlternateUrlMapping() {
		// Order follows HOST, PORT, CATALOG, with the catalog used as the file name.
		String[] values = {"Host", "Port", "File"};
		return(values);
	}
	
}
