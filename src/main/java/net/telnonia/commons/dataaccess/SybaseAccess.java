package net.telnonia.commons.dataaccess;

/**
 * Access model for the Sybase database systems. (driver: jTDS) This is a very simple
 * implementation of the DataAccess Interface supporting most of the used parts.
 */
public class SybaseAccess extends GenericAccess implements DataAccess {
	
	public SybaseAccess() {
		super();
		myType = DataAccessFactory.SYBASE;
		driver = "net.sourceforge.jtds.jdbc.Driver";
		
		urlHint = "jdbc:jtds:sybase://<server>[:<port>][/<database>][;<property>=<value>[;...]]";
	}
	
	public void setJdbcUrl(String server, String port, String database) {
		if (server == null) {
			server = "";
		}
		if (port == null) {
			port = "";
		}
		if (database == null) {
			database = "";
		}
		
		url = "jdbc:jtds:sybase://" + server;
		if (!port.equals("")) {
			url += ":" + port;
		}
		if (!database.equals("")) {
			url += "/" + database;
		}
	}

}
