/*
 * Adds to the shared file settings the field delimiter, whether fields may be quoted, and a flag
 * for ignoring the first record, which is stored here but not read by the readers.
 */
package net.telnonia.commons.flatfile;

public class DelimitedFileProperties extends FileProperties {

	private String delimiter;
	private boolean ignoreFirst;
	private boolean quoted;

	public DelimitedFileProperties(String description, String[] fieldNames, String delimiter, String recordDelimiter, boolean quoted, boolean ignoreFirst) {
		super(description, fieldNames, recordDelimiter);
		this.delimiter = delimiter;
		this.ignoreFirst = ignoreFirst;
		this.quoted = quoted;
	}

	public String getDelimiter() {
		return delimiter;
	}
	
	public boolean isIgnoreFirst() {
		return ignoreFirst;
	}
	
	public boolean isQuoted() {
		return quoted;
	}
	
}
