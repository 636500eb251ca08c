/*
 * Tests DataAccessFactory and the DataAccess objects it creates: the two type tables, each type's
 * default driver class, and the JDBC URL each type builds from host, port and catalog. It also
 * checks that GENERIC refuses to build a URL and that two types keep a fixed fetch size. No test
 * opens a connection.
 */
package net.telnonia.commons.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class DataAccessFactoryTest {

	@Test
	public void createsEachTypeByIndexAndByName() {
		// indexOnType maps a type constant to its display name. indexOnName maps a key such as
		// "odbc" to the constant as an Integer. Nine entries are expected in each.
		String[] names = DataAccessFactory.indexOnType();
		Map types = DataAccessFactory.indexOnName();
		assertEquals(9, names.length);
		assertEquals(9, types.size());
		assertEquals("SQL Server", names[DataAccessFactory.SQLSERVER]);
		// Each object created from a listed constant must report that same type back.
		for (Iterator i = types.values().iterator(); i.hasNext();) {
			int type = ((Integer) i.next()).intValue();
			assertEquals(type, DataAccessFactory.createDataAccess(type).getAccessType());
		}
		assertEquals(DataAccessFactory.ODBC, ((Integer) types.get("odbc")).intValue());
		// A number that is no type, here 42, falls back to GENERIC instead of failing.
		assertEquals(DataAccessFactory.GENERIC, DataAccessFactory.createDataAccess(42).getAccessType());
	}

	/**
	 * Creates an access of the given type, checks its default driver class and then sets the URL
	 * parts, any of which may be null or empty.
	 */
	private static DataAccess access(int type, String driver, String host, String port, String catalog) throws DataAccessException {
		DataAccess access = DataAccessFactory.createDataAccess(type);
		assertEquals(driver, access.getDriver());
		access.setJdbcUrl(host, port, catalog);
		return access;
	}

	@Test
	public void buildsEachTypesUrl() throws DataAccessException {
		// Each type treats missing parts in its own way. AS400 drops the port. HSQL ignores the
		// catalog when a host is given and uses a "mem:" catalog alone when host is empty. MYSQL
		// keeps the trailing slash without a catalog. ODBC uses host as the DSN, drops the port
		// and appends the catalog after ';'. SAS puts the catalog in a librefs query. ORACLE joins
		// its parts with ':' after '@'.
		assertEquals("jdbc:as400://sys/lib", access(DataAccessFactory.AS400, "com.ibm.as400.access.AS400JDBCDriver", "sys", "99", "lib").getJdbcUrl());
		assertEquals("jdbc:hsqldb:hsql://db:9001", access(DataAccessFactory.HSQL, "org.hsqldb.jdbcDriver", "db", "9001", "ignored").getJdbcUrl());
		assertEquals("jdbc:hsqldb:hsql://db", access(DataAccessFactory.HSQL, "org.hsqldb.jdbcDriver", "db", null, null).getJdbcUrl());
		assertEquals("jdbc:hsqldb:mem:test", access(DataAccessFactory.HSQL, "org.hsqldb.jdbcDriver", "", "", "mem:test").getJdbcUrl());
		assertEquals("jdbc:mysql://db:3306/shop", access(DataAccessFactory.MYSQL, "com.mysql.jdbc.Driver", "db", "3306", "shop").getJdbcUrl());
		assertEquals("jdbc:mysql://db/", access(DataAccessFactory.MYSQL, "com.mysql.jdbc.Driver", "db", "", null).getJdbcUrl());
		assertEquals("jdbc:odbc:Sales;UID=me", access(DataAccessFactory.ODBC, "sun.jdbc.odbc.JdbcOdbcDriver", "Sales", "99", "UID=me").getJdbcUrl());
		assertEquals("jdbc:odbc:Sales", access(DataAccessFactory.ODBC, "sun.jdbc.odbc.JdbcOdbcDriver", "Sales", null, "").getJdbcUrl());
		assertEquals("jdbc:sharenet://sas:8551?librefs=work", access(DataAccessFactory.SAS, "com.sas.net.sharenet.ShareNetDriver", "sas", "8551", "work").getJdbcUrl());
		assertEquals("jdbc:sharenet://sas", access(DataAccessFactory.SAS, "com.sas.net.sharenet.ShareNetDriver", "sas", "", "").getJdbcUrl());
		assertEquals("jdbc:jtds:sybase://db:5000/shop", access(DataAccessFactory.SYBASE, "net.sourceforge.jtds.jdbc.Driver", "db", "5000", "shop").getJdbcUrl());
		assertEquals("jdbc:jtds:sqlserver://db", access(DataAccessFactory.SQLSERVER, "net.sourceforge.jtds.jdbc.Driver", "db", "", "").getJdbcUrl());
		assertEquals("jdbc:jtds:sqlserver://db:1433/shop", access(DataAccessFactory.SQLSERVER, "net.sourceforge.jtds.jdbc.Driver", "db", "1433", "shop").getJdbcUrl());
		assertEquals("jdbc:oracle:thin:@db:1521:ORCL", access(DataAccessFactory.ORACLE, "oracle.jdbc.OracleDriver", "db", "1521", "ORCL").getJdbcUrl());
		assertEquals("jdbc:oracle:thin:@db", access(DataAccessFactory.ORACLE, "oracle.jdbc.OracleDriver", "db", null, null).getJdbcUrl());
	}

	/**
	 * GENERIC has no URL pattern, so setJdbcUrl must throw DataAccessException.
	 */
	@Test
	public void genericCannotBuildAUrl() {
		try {
			DataAccessFactory.createDataAccess(DataAccessFactory.GENERIC).setJdbcUrl("db", "1", "shop");
			fail("Generic built a url");
		} catch (DataAccessException expected) {
		}
	}

	/**
	 * MYSQL and ODBC ignore setFetchSize: even after 100 is set, MYSQL keeps Integer.MIN_VALUE and
	 * ODBC keeps -1.
	 */
	@Test
	public void mySqlAndOdbcFixTheFetchSize() {
		DataAccess mysql = DataAccessFactory.createDataAccess(DataAccessFactory.MYSQL);
		mysql.setFetchSize(100);
		assertEquals(Integer.MIN_VALUE, mysql.getFetchSize());
		DataAccess odbc = DataAccessFactory.createDataAccess(DataAccessFactory.ODBC);
		odbc.setFetchSize(100);
		assertEquals(-1, odbc.getFetchSize());
	}

}
