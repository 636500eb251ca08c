/*
 * Writes a flat file one record at a time; each writeRecord call appends one record and counts it.
 */
package net.telnonia.commons.flatfile;

import java.io.IOException;

public interface FlatFileWriter {

	public int getRecordCount();
	
	public int getFieldCount();
	
	public void writeRecord(String[] data) throws IOException;

	public String getDescription();
	
	public String[] getFieldNames();
	
	public void close();
	
}
