package net.telnonia.commons.dataaccess;

public class ODBCAccess extends GenericAccess implements DataAccess {
	
	public ODBCAccess() {
		super();
		myType = DataAccessFactory.ODBC;
		driver = "sun.jdbc.odbc.JdbcOdbcDriver";
		hasAlternate = true;
		
		urlHint = "jdbc:odbc:dsn[;<option-list>]";
	}
	
	/**
	 * newPort is ignored. Attributes follow the DSN after ';', so "mydsn", null, "UID=x" gives
	 * "jdbc:odbc:mydsn;UID=x".
	 */
	public void setJdbcUrl(String newDSN, String newPort, String newAttributes) {
		if (newDSN== null) {
			newDSN = "";
		}
		if (newAttributes == null) {
			newAttributes = "";
		}
		
		url = "jdbc:odbc:" + newDSN;
		// TODO Update with support for garded '{}' chars.
		// WARNING: use of unguarded '}' or ';' inside string with bracketing '{}'
		// will cause problems or prohibit functioning of the driver...
		// Does a dataaccess object need to take care of these things, or the classes that
		// use it?
		if (!newAttributes.equals("")) {
			url += ";" + newAttributes;
		}
	}
	
	public String[] getAlternateUrlMapping() {
		// The null at the PORT index marks that there is no port part. Callers must handle null
		// entries.
		String[] values = {"DSN", null, "Attribute(s)"};
		return(values);
	}

	/**
	 * Sets the fetchSize.
	 * The given size is ignored; the fetch size is always left unset.
	 * @param size ignored
	 */
	public void setFetchSize(int size) {
		// This always resets to the sentinel, so execute never calls setFetchSize for ODBC.
		super.setFetchSize(NO_SET_FETCH_SIZE); // Because the ODBC bridge driver cannot handle this.
	}

}
