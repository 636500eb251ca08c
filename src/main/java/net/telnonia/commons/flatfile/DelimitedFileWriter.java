/*
 * Writes records to a delimited file, which is emptied when the writer opens it. Each record's
 * field count is checked against the properties. The fields are joined with the delimiter and
 * ended with the record delimiter, then written as bytes. When quoting is on, every field is
 * wrapped in quotes with its inner quotes doubled.
 */
package net.telnonia.commons.flatfile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DelimitedFileWriter implements FlatFileWriter {
	
	private DelimitedFileProperties properties;
	private RandomAccessFile writer;
	private int recordCount;

	public DelimitedFileWriter(DelimitedFileProperties properties, File file) throws IOException {
		this.properties = properties;
		writer = new RandomAccessFile(file, "rw");
		// Truncates any existing content, so writing always starts a new file.
		writer.setLength(0);
		recordCount = 0;
	}

	public void writeRecord(String[] data) throws IOException {
		if (data.length != properties.getFieldCount()) {
			throw new IOException("The field count does not match the definition.  (record: " + data + ", found: " + data.length + ", expected: " + properties.getFieldCount() + ")");
		}
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i!=data.length; i++) {
			// With quoting, the fields a and b"c joined by a comma give "a","b""c".
			buffer.append(properties.isQuoted() ? "\"" + data[i].replace("\"", "\"\"") + "\"" : data[i]);
			// The delimiter goes between fields only, not after the last one.
			if (i != data.length-1) {
				buffer.append(properties.getDelimiter());
			}
		}
		buffer.append(properties.getRecordDelimiter());
		// Encodes with the platform default charset.
		writer.write(buffer.toString().getBytes());
		recordCount++;
	}
	
	public int getRecordCount() {
		return recordCount;
	}

	public String getDescription() {
		return properties.getDescription();
	}
	
	public int getFieldCount() {
		return properties.getFieldCount();
	}
	
	public String[] getFieldNames() {
		return properties.getFieldNames();
	}
	
	public void close() {
		try {
			writer.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

}
