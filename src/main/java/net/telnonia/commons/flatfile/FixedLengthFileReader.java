/*
 * Reads records of a fixed-width file by index. index() can work the offsets out by arithmetic,
 * either when asked to or when there is no record delimiter. Otherwise it uses the inherited
 * delimiter scan. getRecordAt always reads exactly one raw record length from the start offset,
 * checks the terminator, and slices fields by their start positions. Parsed records are cached
 * like the delimited reader's.
 */
package net.telnonia.commons.flatfile;

import java.io.File;
import java.io.IOException;

public class FixedLengthFileReader extends AbstractFileReader implements FlatFileReader {

	private FixedLengthFileProperties fixedLengthProperties;
	private int garbageCount;
	/**
	 * When true, offsets are computed from the record length instead of scanned for delimiters.
	 */
	private boolean computeIndex;
	
	public FixedLengthFileReader(FixedLengthFileProperties properties, File file, boolean computeIndex) throws IOException {
		super(file, properties);
		this.properties = properties;
		fixedLengthProperties = properties;
		this.computeIndex = computeIndex;
	}
	
	public FixedLengthFileReader(FixedLengthFileProperties properties, File file) throws IOException {
		this(properties, file, false);
	}
	
	public void index() throws IOException {
		// An empty record delimiter cannot be scanned for, so arithmetic is used then as well.
		if (computeIndex || properties.getRecordDelimiter().length() == 0) {
			computeIndex();
		} else {
			super.index();
		}
	}
	
	private void computeIndex() {
		double size = file.length();
		double recordSize = fixedLengthProperties.getRawRecordLength();
		// A 100-byte file with 22-byte records gives 4 records, with 100 - 88 = 12 trailing bytes
		// counted as garbage.
		recordCount = (int) (size/recordSize);
		garbageCount = (int) (size - (recordCount*recordSize));
		if (!bigFile) {
			offsets = new int[recordCount];
			if (recordCount > 0) {
				offsets[0] = 0;
			}
			for (int i=1; i<recordCount; i++) {
				// Each offset is the previous one plus the raw length, so record i starts at i
				// times the raw length.
				offsets[i] = offsets[i-1] + fixedLengthProperties.getRawRecordLength();
			}
		} else {
			longOffsets = new long[recordCount];
			if (recordCount > 0) {
				longOffsets[0] = 0;
			}
			for (int i=1; i<recordCount; i++) {
				longOffsets[i] = longOffsets[i-1] + fixedLengthProperties.getRawRecordLength();
			}
		}
		indexed = true;
	}
	
	/**
	 * Set only by computeIndex; stays 0 when the delimiter scan built the index.
	 */
	public long getGarbageCount() {
		return garbageCount;
	}
	
	public String[] getRecordAt(int index) throws IOException {
		if (!indexed) {
			throw new IOException("The index has not been built.");
		}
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
		reader.seek(offset);
		// Reads the full raw length whichever way the index was built, so records found by the
		// delimiter scan must also be this exact length.
		byte[] bytes = new byte[fixedLengthProperties.getRawRecordLength()];
		reader.readFully(bytes);
		String rawData = new String(bytes);
		if (!rawData.endsWith(properties.getRecordDelimiter())) {
			throw new IOException("Record " + index + " is not properly terminated.");
		}
		String[] data = split(bytes);
		if (data.length != properties.getFieldCount()) {
			throw new IOException("The field count does not match the definition.  (record: " + index + ", found: " + data.length + ", expected: " + properties.getFieldCount() + ")");
		}
		CachedRecord newCachedRecord = new CachedRecord(index, data);
		cache.addCachedRecord(newCachedRecord);
		return data;
	}

	/**
	 * Fields are cut from the raw bytes: positions {0, 5, 12} with a data length of 20 give fields
	 * of 5, 7 and 8 bytes, the last ending before the delimiter.
	 */
	private String[] split(byte[] rawData) {
		String[] data = new String[properties.getFieldCount()];
		int i;
		for (i=0; i!=fixedLengthProperties.getFieldPositions().length-1; i++) {
			data[i] = new String(rawData, fixedLengthProperties.getFieldPositions()[i], fixedLengthProperties.getFieldPositions()[i+1] - fixedLengthProperties.getFieldPositions()[i]);
		}
		data[i] = new String(rawData, fixedLengthProperties.getFieldPositions()[i], fixedLengthProperties.getDataRecordLength() - fixedLengthProperties.getFieldPositions()[i]);
		return data;
	}
	
}
