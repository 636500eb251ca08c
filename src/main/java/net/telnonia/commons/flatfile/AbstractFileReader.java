/*
 * Turns a delimited flat file into a table of record start offsets, so records can be read later
 * by position. The constructor opens the file read-only. It decides from the file length whether
 * offsets go into the int array or the long array. index() must run before subclasses can read
 * records, and it scans the file in chunks for the record delimiter. Each match adds the offset
 * just past the delimiter as the start of the next record. The offset arrays, record count,
 * indexed flag, reader position and record cache are all shared with the subclasses that read
 * records.
 */
package net.telnonia.commons.flatfile;

import gnu.trove.TIntArrayList;
import gnu.trove.TLongArrayList;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class AbstractFileReader implements FlatFileReader {

	protected static final int BUFFER_SIZE = 4096;
	
	protected FileProperties properties;
	protected File file;
	protected RandomAccessFile reader;
	/**
	 * Only one of offsets and longOffsets is filled, chosen by bigFile; each entry is the byte
	 * position where a record starts.
	 */
	protected int[] offsets;
	protected long[] longOffsets;
	protected int recordCount;
	protected boolean indexed;
	protected boolean bigFile;
	/**
	 * Caches recently parsed records by index, up to 1000 of them as set in the constructor.
	 */
	protected Cache cache;

	public AbstractFileReader(File file, FileProperties properties) throws IOException {
		this.file = file;
		this.properties = properties;
		// Files longer than Integer.MAX_VALUE bytes would overflow int offsets, so they are
		// indexed into longOffsets instead.
		if (file.length() > Integer.MAX_VALUE) {
			bigFile = true;
		} else {
			bigFile = false;
		}
		reader = new RandomAccessFile(file, "r");
		indexed = false;
		cache = new Cache(1000);
	}
	
	/**
	 * Reads from the shared reader's current position, so it expects the pointer at the start of
	 * the file, as it is after construction.
	 */
	public void index() throws IOException {
		if (bigFile) {
			indexBigFile();
			return;
		}
		byte[] recordEnd = properties.getRecordDelimiter().getBytes();
		if (recordEnd.length == 0) {
			throw new IOException("Attempt to index with null record delimiter.");
		}
		TIntArrayList array = new TIntArrayList();
		byte[] buffer;
		// The buffer is never shorter than the delimiter, so after a rewind the whole delimiter
		// always fits in the next read.
		if (recordEnd.length < BUFFER_SIZE) {
			buffer = new byte[BUFFER_SIZE];
		} else {
			buffer = new byte[recordEnd.length];
		}
		// The first record always starts at byte 0.
		array.add(0);
		int bytesRead;
		do {
			bytesRead = reader.read(buffer);
			if (bytesRead != -1) {
				for (int i=0; i<bytesRead; i++) {
					if (buffer[i] == recordEnd[0]) {
						// This room check uses the buffer's full length, so on a short final read
						// the inner loop rejects bytes past bytesRead instead.
						if (buffer.length-(i+1) >= recordEnd.length-1) {
							boolean match = true;
							for (int k=1; k!=recordEnd.length; k++) {
								if (i+k >= bytesRead || buffer[i+k] != recordEnd[k]) {
									match = false;
									break;
								}
							}
							if (match) {
								// Converts the buffer index to a file position: with 4096 bytes
								// read, the pointer at 4096, i = 10 and a two-byte delimiter, the
								// next record starts at 4096 - 4096 + 10 + 2 = 12.
								array.add((int) (reader.getFilePointer() - bytesRead + i + recordEnd.length));
								// Skips the rest of the delimiter so its bytes are not matched
								// again.
								i += recordEnd.length - 1;
							}
						} else {
							// the delimiter may cross the buffer end, so rewind and read it again with the next chunk
							long oldFilePointer = reader.getFilePointer() - bytesRead + i;
							reader.seek(oldFilePointer);
							break;
						}
					}
				}
			}
		} while (bytesRead != -1);
		// the last offset starts no record when the file ends with a delimiter
		offsets = array.toNativeArray(0, array.get(array.size()-1) == file.length() ? array.size()-1 : array.size());
		recordCount = offsets.length;
		indexed = true;
	}

	/**
	 * Uses the same scan as index, but keeps offsets as longs so positions past Integer.MAX_VALUE
	 * are kept whole.
	 */
	private void indexBigFile() throws IOException {
		byte[] recordEnd = properties.getRecordDelimiter().getBytes();
		if (recordEnd.length == 0) {
			throw new IOException("Attempt to index with null record delimiter.");
		}
		TLongArrayList array = new TLongArrayList();
		byte[] buffer;
		if (recordEnd.length < BUFFER_SIZE) {
			buffer = new byte[BUFFER_SIZE];
		} else {
			buffer = new byte[recordEnd.length];
		}
		array.add(0);
		int bytesRead;
		do {
			bytesRead = reader.read(buffer);
			if (bytesRead != -1) {
				for (int i=0; i<bytesRead; i++) {
					if (buffer[i] == recordEnd[0]) {
						if (buffer.length-(i+1) >= recordEnd.length-1) {
							boolean match = true;
							for (int k=1; k!=recordEnd.length; k++) {
								if (i+k >= bytesRead || buffer[i+k] != recordEnd[k]) {
									match = false;
									break;
								}
							}
							if (match) {
								array.add(reader.getFilePointer() - bytesRead + i + recordEnd.length);
								i += recordEnd.length - 1;
							}
						} else {
							// the delimiter may cross the buffer end, so rewind and read it again with the next chunk
							long oldFilePointer = reader.getFilePointer() - bytesRead + i;
							reader.seek(oldFilePointer);
							break;
						}
					}
				}
			}
		} while (bytesRead != -1);
		// the last offset starts no record when the file ends with a delimiter
		longOffsets = array.toNativeArray(0, array.get(array.size()-1) == file.length() ? array.size()-1 : array.size());
		recordCount = longOffsets.length;
		indexed = true;
	}
	
	/**
	 * Reports the reader's position as a fraction of the file length, so it also moves when
	 * records are read after indexing; an I/O error gives 0.
	 */
	public synchronized float getIndexProgress() {
		float progress;
		try {
			progress = reader.getFilePointer()/(float) file.length();
		} catch (IOException ioe) {
			progress = 0.0f;
		}
		return progress;
	}
	
	public boolean isIndexed() {
		return indexed;
	}
	
	public int getRecordCount() {
		return recordCount;
	}
	
	public abstract String[] getRecordAt(int index) throws IOException;

	public String getDescription() {
		return properties.getDescription();
	}
	
	public int getFieldCount() {
		return properties.getFieldCount();
	}
	
	public String[] getFieldNames() {
		return properties.getFieldNames();
	}
	
	/**
	 * Errors on close are printed, not thrown.
	 */
	public void close() {
		try {
			reader.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

}
