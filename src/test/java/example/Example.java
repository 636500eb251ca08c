package example;

import java.util.HashMap;

import net.telnonia.commons.dataaccess.DataAccess;
import net.telnonia.commons.dataaccess.DataAccessFactory;
import net.telnonia.commons.resultsetwriter.TextWriter;

/**
 * Uses the library as a caller would: an in-memory HSQLDB database through
 * a DataAccess, and the rows of a query printed as a grid by a TextWriter.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		HashMap types = DataAccessFactory.indexOnName();
		// indexOnName maps a type name to its Integer type code, which createDataAccess takes as
		// an int.
		DataAccess access = DataAccessFactory.createDataAccess(((Integer) types.get("hsql")).intValue());
		// For HSQL an empty host and port leave the catalog as the whole tail, giving
		// jdbc:hsqldb:mem:example.
		access.setJdbcUrl("", "", "mem:example");
		access.setUsername("SA");
		access.connect();

		access.execute("CREATE TABLE colour (name VARCHAR(10), hex CHAR(7))");
		access.execute("INSERT INTO colour VALUES ('red', '#ff0000'), ('green', '#00ff00'), ('blue', '#0000ff')");
		access.execute("SELECT name, hex FROM colour ORDER BY name");

		TextWriter writer = new TextWriter();
		writer.setShowColumnNames(true);
		writer.setGridShown(true);
		// Written before close(), since close() also closes the connection.
		writer.writeResult(System.out, access.getResultSet());
		access.close();
	}

}
