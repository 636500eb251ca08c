/*
 * Adds fixed-width layout to the shared settings. The positions are the byte offsets where each
 * field starts. The data length covers the fields only, and the raw length adds the record
 * delimiter.
 */
package net.telnonia.commons.flatfile;

public class FixedLengthFileProperties extends FileProperties {

	private int[] fieldPositions;
	private int dataRecordLength;
	private int rawRecordLength;

	public FixedLengthFileProperties(String description, String[] fieldNames, int[] fieldPositions, int dataRecordLength, String recordDelimiter) {
		super(description, fieldNames, recordDelimiter);
		this.dataRecordLength = dataRecordLength;
		// With 20 data bytes and the delimiter "\r\n", each raw record is 22 bytes long.
		this.rawRecordLength = dataRecordLength + recordDelimiter.length();
		this.fieldPositions = fieldPositions;
	}
	
	public int[] getFieldPositions() {
		return fieldPositions;
	}
	
	public int getDataRecordLength() {
		return dataRecordLength;
	}
	
	public int getRawRecordLength() {
		return rawRecordLength;
	}
	
}
