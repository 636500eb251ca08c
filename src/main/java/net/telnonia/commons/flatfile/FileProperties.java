/*
 * Holds the settings that readers and writers share: a description, the field names, and the
 * string that ends each record. The field count is taken from the length of the names array when
 * the object is built. The array is kept as given, not copied.
 */
package net.telnonia.commons.flatfile;

public class FileProperties {
	
	private String description;
	private int fieldCount;
	private String[] fieldNames;
	private String recordDelimiter;

	public FileProperties(String description, String[] fieldNames, String recordDelimiter) {
		this.description = description;
		this.fieldCount = fieldNames.length;
		this.fieldNames = fieldNames;
		this.recordDelimiter = recordDelimiter;
	}

	public String getDescription() {
		return description;
	}
	
	public int getFieldCount() {
		return fieldCount;
	}
	
	public String[] getFieldNames() {
		return fieldNames;
	}
	
	public String getRecordDelimiter() {
		return recordDelimiter;
	}

}
