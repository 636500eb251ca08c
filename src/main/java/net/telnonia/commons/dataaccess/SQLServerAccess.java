package net.telnonia.commons.dataaccess;

/**
 * Access model for the SQL Server database systems. (driver: jTDS) This is a very simple
 * implementation of the DataAccess Interface supporting most of the used parts.
 */
public class SQLServerAccess extends GenericAccess implements DataAccess {
	
	public SQLServerAccess() {
		super();
		myType = DataAccessFactory.SQLSERVER;
		driver = "net.sourceforge.jtds.jdbc.Driver";
		
		urlHint = "jdbc:jtds:sqlserver://<server>[:<port>][/<database>][;<property>=<value>[;...]]";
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
		
		url = "jdbc:jtds:sqlserver://" + server;
		if (!port.equals("")) {
			url += ":" + port;
		}
		if (!database.equals("")) {
			url += "/" + database;
		}
	}
	
}
