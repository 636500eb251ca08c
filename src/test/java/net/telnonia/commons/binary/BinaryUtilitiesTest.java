/*
 * Runs the same inputs through BinaryUtilities and misc.Binary and expects equal results from
 * both. It checks a long turned into big-endian bytes and then into lowercase hex, hex parsed back
 * into bytes, four bytes read as an unsigned int in either byte order, and an odd-length hex
 * string being refused.
 */
package net.telnonia.commons.binary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import net.telnonia.commons.misc.Binary;

import org.junit.Test;

/**
 * Checks BinaryUtilities and its twin misc.Binary.
 */
public class BinaryUtilitiesTest {

	/**
	 * HEX and BYTES hold the same eight bytes, HEX as two digits per byte; bytes above 0x7f need
	 * the (byte) cast in Java because byte is signed.
	 */
	private static final String HEX = "8001fe7f00ff10ef";
	private static final byte[] BYTES = {(byte) 0x80, 0x01, (byte) 0xfe, 0x7f, 0x00, (byte) 0xff, 0x10, (byte) 0xef};

	@Test
	public void convertsLongsBytesAndHex() {
		// The long's most significant byte must come out first and the digits in lowercase,
		// because the result is compared with HEX as written.
		assertEquals(HEX, BinaryUtilities.byteArrayToHexString(BinaryUtilities.longToBigEndianByteArray(0x8001fe7f00ff10efL)));
		assertEquals(HEX, Binary.byteArrayToHexString(Binary.longToBigEndianByteArray(0x8001fe7f00ff10efL)));
		assertArrayEquals(BYTES, BinaryUtilities.hexStringToByteArray(HEX));
		// Binary must also parse uppercase digits into the same bytes.
		assertArrayEquals(BYTES, Binary.hexStringToByteArray(HEX.toUpperCase()));
	}

	@Test
	public void readsFourBytesAsAnUnsignedInt() {
		byte[] bytes = {(byte) 0x80, 0x01, (byte) 0xfe, 0x7f};
		// Big-endian takes 0x80 as the top byte. The result is a long, so a value with bit 31 set,
		// such as 0x8001fe7f, stays positive.
		assertEquals(0x8001fe7fL, BinaryUtilities.bigEndianByteArrayToUnsignedIntAsLong(bytes));
		assertEquals(0x8001fe7fL, Binary.bigEndianByteArrayToUnsignedIntAsLong(bytes));
		// Little-endian reverses the same four bytes: 7f fe 01 80 gives 0x7ffe0180.
		assertEquals(0x7ffe0180L, BinaryUtilities.littleEndianByteArrayToUnsignedIntAsLong(bytes));
		assertEquals(0x7ffe0180L, Binary.littleEndianByteArrayToUnsignedIntAsLong(bytes));

		// Fewer than four bytes give -1 rather than an exception, in all four methods.
		byte[] tooShort = {1, 2, 3};
		assertEquals(-1L, BinaryUtilities.bigEndianByteArrayToUnsignedIntAsLong(tooShort));
		assertEquals(-1L, Binary.bigEndianByteArrayToUnsignedIntAsLong(tooShort));
		assertEquals(-1L, BinaryUtilities.littleEndianByteArrayToUnsignedIntAsLong(tooShort));
		assertEquals(-1L, Binary.littleEndianByteArrayToUnsignedIntAsLong(tooShort));
	}

	@Test
	public void refusesAnOddLengthHexString() {
		// An odd count of hex digits can't form whole bytes, so both classes must throw
		// NumberFormatException.
		try {
			BinaryUtilities.hexStringToByteArray("abc");
			fail("BinaryUtilities took an odd length");
		} catch (NumberFormatException expected) {
		}
		try {
			Binary.hexStringToByteArray("abc");
			fail("Binary took an odd length");
		} catch (NumberFormatException expected) {
		}
	}

}
