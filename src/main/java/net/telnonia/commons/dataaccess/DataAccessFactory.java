package net.telnonia.commons.dataaccess;

import java.util.HashMap;

public class DataAccessFactory {
	/**
	 * These values double as array indexes in indexOnType and as values in indexOnName. They must
	 * stay contiguous from 0, and a new type needs the array, the map and the switch extended.
	 */
	public static final int GENERIC = 0;
	public static final int AS400 = 1;
	public static final int HSQL = 2;
	public static final int MYSQL = 3;
	public static final int ODBC = 4;
	public static final int SAS = 5;
	public static final int SYBASE = 6;
	public static final int SQLSERVER = 7;
	public static final int ORACLE = 8;
	
	/**
	 * Returns an array with all possible DataAccess values based on types. This
	 * method is ideal for populating a combo-box with the possible values for the
	 * DataAccess, the index of each entry being its type.
	 * @return String[]
	 */
	public static String[] indexOnType() {
		// The size is ORACLE + 1, one slot per type constant.
		String[] temparray = new String[9];
		temparray[GENERIC] = "Generic";
		temparray[AS400] = "AS/400";
		temparray[HSQL] = "HSQL";
		temparray[MYSQL] = "MySQL";
		temparray[ODBC] = "ODBC";
		temparray[SAS] = "SAS";
		temparray[SYBASE] = "Sybase";
		temparray[SQLSERVER] = "SQL Server";
		temparray[ORACLE] = "Oracle";
		return(temparray);
	}
	
	/**
	 * Returns a HashMap with all possible DataAccess values based on name. This
	 * can be used to translate a name into a value to use in
	 * the createDataAccess(int) method. The String key's will be the names, for example
	 * "as400".
	 * @return HashMap
	 */
	public static HashMap indexOnName() {
		// Keys are lowercase, and HashMap lookup is case-sensitive, so "AS400" finds nothing. A
		// new map is built on each call.
		HashMap map = new HashMap();
		map.put("generic",new Integer(GENERIC));
		map.put("as400", new Integer(AS400));
		map.put("hsql", new Integer(HSQL));
		map.put("mysql", new Integer(MYSQL));
		map.put("odbc", new Integer(ODBC));
		map.put("sas", new Integer(SAS));
		map.put("sybase", new Integer(SYBASE));
		map.put("sqlserver", new Integer(SQLSERVER));
		map.put("oracle", new Integer(ORACLE));
		return(map);
	}
	
	/**
	 * Create an instance of DataAccess for the specified type.
	 * The parameter type is one of the following: 
	 * 
	 * GenericAccess
	 * AS400Access
	 * HSQLAccess
	 * MySQLAccess
	 * ODBCAccess
	 * SASAccess
	 * SybaseAccess
	 * SQLServerAccess
	 * OracleAccess
	 * 
	 * @param type the value of one of the public static constants of this class.
	 * @return DataAccess the instance of DataAccess corresponding with the value of type.
	 * If no correct value was given type will be GENERIC.
	 */
	public static DataAccess createDataAccess(int type) {
		DataAccess da;
		
		// Each call returns a new, unconnected instance. Any unknown value, negative ones
		// included, gives GenericAccess.
		switch (type) {
			case GENERIC : 	da=new GenericAccess();
							break;
			case AS400 : 	da=new AS400Access();
							break;
			case HSQL : 	da=new HSQLAccess();
							break;
			case MYSQL : 	da=new MySQLAccess();
							break;
			case ODBC : 	da=new ODBCAccess();
							break;
			case SAS : 		da=new SASAccess();
							break;
			case SYBASE : 	da=new SybaseAccess();
							break;
			case SQLSERVER	: da=new SQLServerAccess();
							break;
			case ORACLE	: da=new OracleAccess();
							break;
			default : 		da=new GenericAccess();
		}
		
		return(da);
	}

}
