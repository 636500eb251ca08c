/*
 * Reads records of a delimited file by index once the offsets are built. The field delimiter is
 * turned into a regular expression once, in the constructor. When quoting is on, a lookahead is
 * added so that a delimiter inside quotes does not split the record. getRecordAt reads a record's
 * bytes, checks the terminator, splits the fields, removes the quotes and caches the result.
 */
package net.telnonia.commons.flatfile;

import java.io.File;
import java.io.IOException;

public class DelimitedFileReader extends AbstractFileReader implements FlatFileReader {
	
	private String escapedDelimiter;
	private boolean quoted;

	public DelimitedFileReader(DelimitedFileProperties properties, File file) throws IOException {
		super(file, properties);
		this.properties = properties;
		char[] dls = properties.getDelimiter().toCharArray();
		// Each delimiter character gets a backslash in front, so a delimiter such as | is matched
		// literally rather than as regex syntax.
		StringBuffer buffer = new StringBuffer(dls.length*2);
		for (int i=0; i!=dls.length; i++) {
			buffer.append("\\");
			buffer.append(dls[i]);
		}
		quoted = properties.isQuoted();
		if (quoted) {
			// a delimiter inside quotes is followed by an odd number of quotes
			buffer.append("(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
		}
		escapedDelimiter = buffer.toString();
	}

	public String[] getRecordAt(int index) throws IOException {
		if (!indexed) {
			throw new IOException("The index has not been built.");
		}
		// A cache hit returns the same array that was stored, without reading the file.
		CachedRecord cached = cache.getCachedRecord(index);
		if (cached != null) {
			return cached.getRecord();
		}
		long offset;
		if (!bigFile) {
			offset = offsets[index];
		} else {
			offset = longOffsets[index];
		}
		int recordLength;
		if (!bigFile) {
			// A record runs up to the next record's start, or up to the end of the file for the
			// last record.
			if (index+1 < offsets.length) {
				recordLength = (int) (offsets[index+1]-offset);
			} else {
				recordLength = (int) (file.length() - offset);
			}
		} else {
			if (index+1 < longOffsets.length) {
				recordLength = (int) (longOffsets[index+1]-offset);
			} else {
				recordLength = (int) (file.length() - offset);
			}
		}
		reader.seek(offset);
		byte[] bytes = new byte[recordLength];
		reader.readFully(bytes);
		// Decodes with the platform default charset.
		String rawData = new String(bytes);
		int contentLength = rawData.length() - properties.getRecordDelimiter().length();
		if (!rawData.endsWith(properties.getRecordDelimiter())) {
			throw new IOException("Record " + index + " is not properly terminated.");
		}
		// The limit -1 keeps trailing empty fields: "a,b," splits into three fields, not two.
		String[] data = rawData.substring(0, contentLength).split(escapedDelimiter, -1);
		for (int i=0; quoted && i!=data.length; i++) {
			// Unquotes a field like "a""b" (with its outer quotes) to a"b; a field that is a
			// single quote character is left as it is.
			if (data[i].length() > 1 && data[i].startsWith("\"") && data[i].endsWith("\"")) {
				data[i] = data[i].substring(1, data[i].length()-1).replace("\"\"", "\"");
			}
		}
		if (data.length != properties.getFieldCount()) {
			throw new IOException("The field count does not match the definition.  (record: " + index + ", found: " + data.length + ", expected: " + properties.getFieldCount() + ")");
		}
		CachedRecord newCachedRecord = new CachedRecord(index, data);
		cache.addCachedRecord(newCachedRecord);
		return data;
	}

}
