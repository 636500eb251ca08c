/*
 * Reads a flat file by record index. The implementations require index() to be called first, or
 * getRecordAt throws.
 */
package net.telnonia.commons.flatfile;

import java.io.IOException;

public interface FlatFileReader {

	public void index() throws IOException;
	
	public float getIndexProgress();
	
	public boolean isIndexed();
	
	public int getRecordCount();
	
	public int getFieldCount();

	public String[] getRecordAt(int index) throws IOException;

	public String getDescription();
	
	public String[] getFieldNames();
	
	public void close();
	
}
