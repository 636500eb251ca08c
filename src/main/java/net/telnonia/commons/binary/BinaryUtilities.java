package net.telnonia.commons.binary;

/**
 * Static helpers for moving between numbers, byte arrays and hex strings. Multi-byte forms are
 * big-endian unless the method name says otherwise.
 */
public class BinaryUtilities {
	
	/**
	 * Converts a long into a 8 byte array, stored in big-endian format.
	 * (&lt;high-byte&gt;...&lt;low-byte&gt;)
	 * @param value
	 * @return
	 */
	public static byte[] longToBigEndianByteArray(long value) {
		byte[] tempBA = new byte[8];

		// Each byte is masked and then shifted with the unsigned >>>, so the sign of value never
		// leaks in. For example, 0x0102030405060708L becomes {01,02,03,04,05,06,07,08}.
		tempBA[0] = (byte)((value & 0xff00000000000000L) >>> 56);
		tempBA[1] = (byte)((value & 0x00ff000000000000L) >>> 48);
		tempBA[2] = (byte)((value & 0x0000ff0000000000L) >>> 40);
		tempBA[3] = (byte)((value & 0x000000ff00000000L) >>> 32);
		tempBA[4] = (byte)((value & 0x00000000ff000000L) >>> 24);
		tempBA[5] = (byte)((value & 0x0000000000ff0000L) >>> 16);
		tempBA[6] = (byte)((value & 0x000000000000ff00L) >>> 8);
		tempBA[7] = (byte)((value & 0x00000000000000ffL));
		
		return(tempBA);
	}
	
	/**
	 * Converts a byte-array to a human readable string. Output will be in hex,
	 * with leading 0's where applicable.
	 * @param inArray
	 * @return
	 */
	public static String byteArrayToHexString(byte[] inArray) {
		char[] chars = new char[]{'0','1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

		StringBuffer strBuf = new StringBuffer();
		
		for (int i = 0; i != inArray.length; i++) {
			// The arithmetic >> copies the sign bit, so the & 0x0F is needed. (byte)0xff >> 4 is
			// -1, and masked it gives 15, which is "f". For example, {(byte)0xff, 0x0a} becomes
			// "ff0a", and an empty array gives "".
			strBuf.append(chars[ (inArray[i] >> 4) & 0x0F ]);
			strBuf.append(chars[inArray[i] & 0x0F]);
		}

		return(strBuf.toString());
	}
	
	/**
	* Converts a string containing a hex representation of a series of bytes
	* back into a binary format.
	* @param in
	* @return
	* @throws NumberFormatException
	*/
	public static byte[] hexStringToByteArray(String in) throws NumberFormatException {
		// an odd number of hex digits cannot be converted
		if( (in.length() % 2) != 0)
			throw new NumberFormatException("Length of hexString must be even.");
		
		// Each two-character pair becomes one byte. Values 128..255 wrap negative in the cast, so
		// "0aff" gives {0x0a, (byte)0xff}. A non-hex pair makes parseInt throw
		// NumberFormatException.
		byte[] out = new byte[in.length()/2];
				
		int index = 0;
		for (int i = 0; i != in.length(); i += 2) {
			out[index] = (byte)(Integer.parseInt(in.substring(i, i+2), 16) & 0x0FF);
			index++;
		}
		
		return(out);
	}
	
	/**
	 * Converts a 4 byte big-endian byte-array to a (unsigned) int.
	 * (&lt;high-byte&gt;&lt;byte0&gt;&lt;byte1&gt;&lt;low-byte&gt;)
	 * The lowest four places of the long are filled; the highest four are
	 * 0-filled. If the array length is less then four, then all bits will
	 * be 1's.
	 * @param byteArray
	 * @return
	 */
	public static long bigEndianByteArrayToUnsignedIntAsLong(byte[] byteArray) {
		long value = -1L;
		// -1 (all bits set) is left for arrays shorter than four, and no four-byte input can
		// produce it. Bytes past index 3 are ignored. Each byte is widened to long before the
		// shift, so {0x80,0,0,1} gives 2147483649 instead of a negative int.
		if (byteArray.length >= 4)
			value = ( (long) byteToUnsignedByteAsInt(byteArray[0]) << 24) | 
					( (long) byteToUnsignedByteAsInt(byteArray[1]) << 16) | 
					( (long) byteToUnsignedByteAsInt(byteArray[2]) << 8) | 
					( (long) byteToUnsignedByteAsInt(byteArray[3]));

		return(value);
	}
	
	/**
	 * Converts a 4 byte little-endian byte-array to a (unsigned) int.
	 * (&lt;low-byte&gt;&lt;byte0&gt;&lt;byte1&gt;&lt;high-byte&gt;) 
	 * The lowest four places of the long are filled; the highest four are
	 * 0-filled. If the array length is less then four, then all bits will
	 * be 1's.
	 * @param byteArray
	 * @return
	 */
	public static long littleEndianByteArrayToUnsignedIntAsLong(byte[] byteArray) {
		long value = -1L;
		// This mirrors the big-endian version with index 3 as the high byte, so {1,0,0,(byte)0x80}
		// gives 0x80000001.
		if (byteArray.length >= 4)
			value =  ( (long) byteToUnsignedByteAsInt(byteArray[3]) << 24) |
					 ( (long) byteToUnsignedByteAsInt(byteArray[2]) << 16) | 
					 ( (long) byteToUnsignedByteAsInt(byteArray[1]) << 8) | 
					 ( (long) byteToUnsignedByteAsInt(byteArray[0]));

		return(value);
	}
	
	/**
	 * Interprets a (signed) byte as an unsigned byte.
	 * @param source
	 * @return
	 */
	public static int byteToUnsignedByteAsInt(byte source) {
		// The mask drops sign extension, so (byte)0xf0, which is -16, becomes 240. The result is
		// always in 0..255.
		return(0x000000FF & source);
	}

}
