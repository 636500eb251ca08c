package net.telnonia.commons.resultsetwriter;

import java.sql.ResultSet;

import net.telnonia.commons.dataaccess.DataAccess;
import net.telnonia.commons.dataaccess.DataAccessFactory;

/**
 * A query result for the writer tests, from a new in-memory database:
 * columns ID and NAME, rows (1, 'ab'), (2, NULL) and (3, ' ').
 */
public class SampleTable {

    /**
     * Each call opens a new numbered in-memory database, so repeated CREATE TABLE statements do
     * not clash.
     */
    private static int databases = 0;

    public static ResultSet select() throws Exception {
        DataAccess access = DataAccessFactory.createDataAccess(DataAccessFactory.HSQL);
        access.setJdbcUrl("", "", "mem:sample" + databases++);
        access.setUsername("SA");
        access.connect();
        access.execute("CREATE TABLE sample (id INT, name VARCHAR(5))");
        access.execute("INSERT INTO sample VALUES (1, 'ab'), (2, NULL), (3, ' ')");
        access.execute("SELECT id, name FROM sample ORDER BY id");
        // The connection stays open so the caller can read the rows.
        return access.getResultSet();
    }

}
