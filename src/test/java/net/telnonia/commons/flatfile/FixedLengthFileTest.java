/*
 * Tests FixedLengthFileWriter and FixedLengthFileReader on ten-character records whose fields
 * start at offsets 0, 3 and 8, each record followed by "\n". By default the reader finds records
 * by their delimiter. With the third constructor argument true, it computes records from the file
 * length and counts trailing bytes that don't fill a whole record as garbage.
 */
package net.telnonia.commons.flatfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FixedLengthFileTest {

	/**
	 * Widths follow from the offsets and the record length of 10: id 3, name 5 and code 2. With
	 * the delimiter, each record takes 11 bytes.
	 */
	private static final FixedLengthFileProperties PROPERTIES =
		new FixedLengthFileProperties("test", new String[] {"id", "name", "code"}, new int[] {0, 3, 8}, 10, "\n");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesAndReadsRecordsByEitherIndex() throws IOException {
		File file = folder.newFile();
		FixedLengthFileWriter writer = new FixedLengthFileWriter(PROPERTIES, file);
		writer.writeRecord(new String[] {"001", "alice", "NL"});
		writer.writeRecord(new String[] {"002", "bob  ", "BE"});
		try {
			// "DE " has three characters for a two-character field, so the record is refused and
			// none of it is written. The file length of 22 below, two records of 11 bytes,
			// confirms this.
			writer.writeRecord(new String[] {"003", "carol", "DE "});
			fail("wrote a record of the wrong length");
		} catch (IOException expected) {
		}
		writer.close();
		assertEquals(22, file.length());

		// Appends two bytes with no delimiter, a partial third record.
		FileOutputStream out = new FileOutputStream(file, true);
		out.write("00".getBytes());
		out.close();

		FixedLengthFileReader delimited = new FixedLengthFileReader(PROPERTIES, file);
		delimited.index();
		// Counting by delimiter, the tail is a third record that can't be read. Computing by
		// length gives 24 / 11 = 2 whole records and 24 - 22 = 2 bytes of garbage.
		assertEquals(3, delimited.getRecordCount());
		assertArrayEquals(new String[] {"002", "bob  ", "BE"}, delimited.getRecordAt(1));
		try {
			delimited.getRecordAt(2);
			fail("read the unterminated tail as a record");
		} catch (IOException expected) {
		}
		delimited.close();

		FixedLengthFileReader computed = new FixedLengthFileReader(PROPERTIES, file, true);
		computed.index();
		assertEquals(2, computed.getRecordCount());
		assertEquals(2, computed.getGarbageCount());
		assertArrayEquals(new String[] {"001", "alice", "NL"}, computed.getRecordAt(0));
		assertArrayEquals(new String[] {"002", "bob  ", "BE"}, computed.getRecordAt(1));
		computed.close();
	}

	@Test
	public void replacesALongerFileWithMultibyteText() throws IOException {
		File file = folder.newFile();
		FileOutputStream out = new FileOutputStream(file);
		// The 22 bytes of old content must shrink to a single 11-byte record, and the name with a
		// non-ASCII character must read back as written.
		out.write("000old  XX\n000old  XX\n".getBytes());
		out.close();
		FixedLengthFileWriter writer = new FixedLengthFileWriter(PROPERTIES, file);
		writer.writeRecord(new String[] {"001", "jos\u00e9", "NL"});
		writer.close();
		assertEquals(11, file.length());

		FixedLengthFileReader reader = new FixedLengthFileReader(PROPERTIES, file);
		reader.index();
		assertEquals(1, reader.getRecordCount());
		assertArrayEquals(new String[] {"001", "jos\u00e9", "NL"}, reader.getRecordAt(0));
		reader.close();
	}

}
