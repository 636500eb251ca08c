package net.telnonia.commons.dataaccess;

/**
 * An implementation of the SAS JDBC Driver for access to a SAS host. This can be either
 * local host (if SAS is installed locally) or a remote host.
 * It is a very simple implementation capturing only the most used bits
 * of SAS.
 */
public class SASAccess extends GenericAccess implements DataAccess {
	
	public SASAccess() {
		super();
		myType = DataAccessFactory.SAS;
		driver = "com.sas.net.sharenet.ShareNetDriver";
		hasAlternate = true;
		
		urlHint = "jdbc:sharenet://<host>[:<port>][?librefs=<libname> '<location>']";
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
		
		url = "jdbc:sharenet://" + newHost;
		if (!newPort.equals("")) {
			url += ":" + newPort;
		}
		if (!newCatalog.equals("")) {
			// The catalog goes unchanged after "?librefs=". The caller supplies the whole
			// "<libname> '<location>'" text the hint shows.
			url += "?librefs=" + newCatalog;
		}
	}
	
	public String[] getAlternateUrlMapping() {
		// Order follows HOST, PORT, CATALOG, with the libname in the catalog position.
		String[] values = {"Host", "Port", "Libname"};
		return(values);
	}

}
