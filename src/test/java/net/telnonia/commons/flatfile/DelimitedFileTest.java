/*
 * Writes and reads delimited files in a temporary folder with DelimitedFileWriter and
 * DelimitedFileReader. The reader must be indexed with index() before getRecordAt, which then
 * reads any record by position. Some tests run once with the reader's bigFile flag off and once
 * with it on, and expect the same records both times. Fields are split on ';', and the properties
 * fix the number of fields per record.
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

public class DelimitedFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the content, in the default charset, to a new temporary file, for tests that need
	 * exact bytes on disk.
	 */
	private File file(String content) throws IOException {
		File file = folder.newFile();
		FileOutputStream out = new FileOutputStream(file);
		out.write(content.getBytes());
		out.close();
		return file;
	}

	/**
	 * Builds properties with `fields` unnamed columns, ';' between fields and the given record
	 * delimiter. The fifth argument, false, leaves quoting off.
	 */
	private static DelimitedFileProperties properties(int fields, String recordDelimiter) {
		return new DelimitedFileProperties("test", new String[fields], ";", recordDelimiter, false, false);
	}

	@Test
	public void writesAndReadsRecords() throws IOException {
		File file = folder.newFile();
		DelimitedFileWriter writer = new DelimitedFileWriter(properties(3, "\n"), file);
		// Empty fields at the middle and the end of a record must survive the round trip.
		writer.writeRecord(new String[] {"1", "", "one"});
		writer.writeRecord(new String[] {"2", "two", ""});
		writer.close();

		DelimitedFileReader reader = new DelimitedFileReader(properties(3, "\n"), file);
		reader.index();
		assertEquals(2, reader.getRecordCount());
		// Records are read out of order, second one first, so getRecordAt must find each by its
		// index rather than read on from the last.
		assertArrayEquals(new String[] {"2", "two", ""}, reader.getRecordAt(1));
		assertArrayEquals(new String[] {"1", "", "one"}, reader.getRecordAt(0));
		reader.close();
	}

	@Test
	public void keepsABlankRecordInBothIndexes() throws IOException {
		File file = file("a\n\nb\n");
		for (boolean bigFile : new boolean[] {false, true}) {
			DelimitedFileReader reader = new DelimitedFileReader(properties(1, "\n"), file);
			// bigFile is set directly before index() so that both ways of indexing are exercised
			// on the same file.
			reader.bigFile = bigFile;
			reader.index();
			assertEquals(3, reader.getRecordCount());
			assertArrayEquals(new String[] {"a"}, reader.getRecordAt(0));
			// An empty line between two delimiters counts as a record with one empty field.
			assertArrayEquals(new String[] {""}, reader.getRecordAt(1));
			assertArrayEquals(new String[] {"b"}, reader.getRecordAt(2));
			reader.close();
		}
	}

	@Test
	public void findsADelimiterAcrossTheReadBuffer() throws IOException {
		StringBuffer first = new StringBuffer();
		// The first record is filled to BUFFER_SIZE - 1 characters, so its '\r' is the last byte
		// of the first read and '\n' arrives in the next. The reader must still treat "\r\n" as
		// one delimiter.
		while (first.length() != AbstractFileReader.BUFFER_SIZE - 1) {
			first.append('x');
		}
		File file = file(first + "\r\nlast\r\n");
		DelimitedFileReader reader = new DelimitedFileReader(properties(1, "\r\n"), file);
		reader.index();
		assertEquals(2, reader.getRecordCount());
		assertArrayEquals(new String[] {first.toString()}, reader.getRecordAt(0));
		assertArrayEquals(new String[] {"last"}, reader.getRecordAt(1));
		reader.close();
	}

	@Test
	public void refusesAWrongFieldCount() throws IOException {
		DelimitedFileWriter writer = new DelimitedFileWriter(properties(2, "\n"), folder.newFile());
		try {
			// The writer refuses a record with fewer fields than the properties define, and the
			// reader refuses one with more; both throw IOException.
			writer.writeRecord(new String[] {"1"});
			fail("wrote a record with too few fields");
		} catch (IOException expected) {
		}
		writer.close();

		DelimitedFileReader reader = new DelimitedFileReader(properties(2, "\n"), file("1;2;3\n"));
		reader.index();
		try {
			reader.getRecordAt(0);
			fail("read a record with too many fields");
		} catch (IOException expected) {
		}
		reader.close();
	}

	@Test
	public void refusesToReadBeforeIndexingOrAnUnterminatedRecord() throws IOException {
		// Calling getRecordAt before index() throws. The file ends without a delimiter after "b",
		// so index() counts "b" as a second record, but reading that record throws.
		File file = file("a\nb");
		for (boolean bigFile : new boolean[] {false, true}) {
			DelimitedFileReader reader = new DelimitedFileReader(properties(1, "\n"), file);
			reader.bigFile = bigFile;
			try {
				reader.getRecordAt(0);
				fail("read before index()");
			} catch (IOException expected) {
			}
			reader.index();
			assertEquals(2, reader.getRecordCount());
			assertArrayEquals(new String[] {"a"}, reader.getRecordAt(0));
			try {
				reader.getRecordAt(1);
				fail("read an unterminated record");
			} catch (IOException expected) {
			}
			reader.close();
		}
	}

	@Test
	public void replacesALongerFileWithMultibyteText() throws IOException {
		// The new content is shorter than the old, so the writer must truncate the file. The
		// non-ASCII character checks that text reads back as it was written.
		File file = file("old;old\nold;old\nold;old\n");
		DelimitedFileWriter writer = new DelimitedFileWriter(properties(2, "\n"), file);
		writer.writeRecord(new String[] {"1", "caf\u00e9"});
		writer.close();

		DelimitedFileReader reader = new DelimitedFileReader(properties(2, "\n"), file);
		reader.index();
		assertEquals(1, reader.getRecordCount());
		assertArrayEquals(new String[] {"1", "caf\u00e9"}, reader.getRecordAt(0));
		reader.close();
	}

	@Test
	public void keepsTheDelimiterInAQuotedField() throws IOException {
		// With quoting on, a quoted field may hold ';', and a doubled quote inside it stands for
		// one quote, so "say ""hi""" reads as say "hi".
		DelimitedFileProperties quoted = new DelimitedFileProperties("test", new String[3], ";", "\n", true, false);
		DelimitedFileReader reader = new DelimitedFileReader(quoted, file("\"a;b\";\"say \"\"hi\"\"\";c\n"));
		reader.index();
		assertArrayEquals(new String[] {"a;b", "say \"hi\"", "c"}, reader.getRecordAt(0));
		reader.close();
	}

}
