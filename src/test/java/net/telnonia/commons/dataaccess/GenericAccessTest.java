/*
 * Runs SQL through the DataAccess that DataAccessFactory makes for HSQL, on an in-memory database
 * named for each test so that tables don't carry between tests. The tests follow the order
 * connect, execute, read results, close. They also check the failures when the driver can't load
 * or when execute comes before connect.
 */
package net.telnonia.commons.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * Runs SQL through GenericAccess, as HSQLAccess, on an in-memory database.
 */
public class GenericAccessTest {

	/**
	 * An empty host and port with a "mem:" catalog give an in-memory URL, and SA is the default
	 * HSQLDB user.
	 */
	private static DataAccess hsql(String database) throws DataAccessException {
		DataAccess access = DataAccessFactory.createDataAccess(DataAccessFactory.HSQL);
		access.setJdbcUrl("", "", "mem:" + database);
		access.setUsername("SA");
		return access;
	}

	@Test
	public void runsStatementsAndQueries() throws Exception {
		DataAccess access = hsql("generic");
		access.connect();
		access.execute("CREATE TABLE item (id INT)");
		// A statement that returns no rows leaves isResultSet false; the INSERT below then reports
		// its three rows through getUpdateCount.
		assertFalse(access.isResultSet());
		access.execute("INSERT INTO item VALUES (1), (2), (3)");
		assertFalse(access.isResultSet());
		assertEquals(3, access.getUpdateCount());

		// setMaxRows limits the next query, so only two of the three ordered rows come back, and
		// nextResult then reports no further result.
		access.setMaxRows(2);
		access.execute("SELECT id FROM item ORDER BY id");
		assertTrue(access.isResultSet());
		ResultSet result = access.getResultSet();
		assertTrue(result.next());
		assertEquals(1, result.getInt(1));
		assertTrue(result.next());
		assertFalse(result.next());
		assertFalse(access.nextResult());

		// The Connection is fetched before close so that its state can still be checked after
		// close has run.
		Connection connection = access.getConnection();
		access.close();
		assertTrue(connection.isClosed());
	}

	@Test
	public void closesAConnectionThatRanNoStatement() throws Exception {
		DataAccess access = hsql("idle");
		access.connect();
		Connection connection = access.getConnection();
		// close must close the connection even though execute never ran.
		access.close();
		assertTrue(connection.isClosed());
	}

	@Test
	public void reportsAMissingDriverWithItsCause() throws Exception {
		DataAccess access = hsql("nodriver");
		// A driver class that can't be loaded makes connect throw DataAccessException, with the
		// ClassNotFoundException as its cause.
		access.setDriver("org.example.NoSuchDriver");
		try {
			access.connect();
			fail("connected without a driver");
		} catch (DataAccessException expected) {
			assertTrue(expected.getCause() instanceof ClassNotFoundException);
		}
	}

	@Test
	public void refusesToExecuteBeforeConnecting() throws Exception {
		try {
			// Calling execute before connect must throw DataAccessException.
			hsql("unconnected").execute("VALUES (1)");
			fail("executed without a connection");
		} catch (DataAccessException expected) {
		}
	}

}
