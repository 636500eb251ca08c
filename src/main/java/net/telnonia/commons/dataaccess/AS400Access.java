/*
 * Sets up GenericAccess for the AS/400 JDBC driver and builds its URL from host and catalog.
 */
package net.telnonia.commons.dataaccess;

public class AS400Access extends GenericAccess implements DataAccess {
	
	public AS400Access() {
		super();
		myType = DataAccessFactory.AS400;
		driver = "com.ibm.as400.access.AS400JDBCDriver";
		urlHint = "jdbc:as400://<host>/<catalog>";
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
		url = "jdbc:as400://" + newHost + "/" + newCatalog;
	}
	
}
