package net.telnonia.commons.misc;

/**
 * This class contains static methods for creating/working with
 * binary data. All conversion methods here create big endian data.
 * If you need little endian, just reverse the array after using
 * any of these conversion methods.
 */

public class Binary{

	/**
	 * Returns an 8 byte long array containing a binary, big endian
	 * representation of the <code>value</code> passed to this method.
	 */

	public static byte[] longToBigEndianByteArray(long value){
		// TODO: This is code is ugly as hell...
		byte[] data = new byte[8];
		long bitmask = 255;
		// Byte 0 holds the highest 8 bits, so 0x0102030405060708L becomes 01 02 03 04 05 06 07 08;
		// the cast keeps only the low 8 bits of each shifted value.
		data[0] = (byte)((value & (bitmask << 56)) >>> 56);
		data[1] = (byte)((value & (bitmask << 48)) >>> 48);
		data[2] = (byte)((value & (bitmask << 40)) >>> 40);
		data[3] = (byte)((value & (bitmask << 32)) >>> 32);
		data[4] = (byte)((value & (bitmask << 24)) >>> 24);
		data[5] = (byte)((value & (bitmask << 16)) >>> 16);
		data[6] = (byte)((value & (bitmask << 8)) >>> 8);
		data[7] = (byte)(value & bitmask);
		return data;
	}

	/**
	 * Returns a <code>String</code> containing a hexadecimal
	 * representation of the <code>byte[]</code> passed to this method.
	 */

	public static String byteArrayToHexString(byte[] byteArray){
		char[] symbolTable = {'0', '1' ,'2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		StringBuffer buffer = new StringBuffer();
		// A null array throws NullPointerException, and an empty array gives an empty string.
		for (int position=0; position!=byteArray.length; position++)
		{
			// The right shift copies the sign bit into a negative byte, so the 0x0F mask is needed
			// to keep the index in 0 to 15; (byte)0xAB gives "ab", always two lowercase digits per
			// byte.
			buffer.append(symbolTable[(byteArray[position] >> 4) & 0x0F]);
			buffer.append(symbolTable[byteArray[position] & 0x0F]);
		}
		return buffer.toString();
	}

	/**
	 * Returns a <code>byte[]</code> containing a binary
	 * representation of a hexadecimal string.
	 */

	public static byte[] hexStringToByteArray(String hexString) throws NumberFormatException{
		// An odd length is rejected before any byte is parsed.
		if (hexString.length()%2 != 0){
			throw new NumberFormatException("Length of hexString must be even.");
		}
		byte[] returnArray = new byte[hexString.length()/2];
		int hexPosition=0;
		int arrayPosition=0;
		String data;
		while(hexPosition!=hexString.length()){
			data = hexString.substring(hexPosition, hexPosition+2);
			// Each pair is parsed in base 16 with either letter case, so "ff" gives 255 and is
			// stored as -1; characters that are not hex digits throw NumberFormatException.
			returnArray[arrayPosition] = (byte)(Integer.parseInt(data,16) & 255);
			hexPosition +=  2;
			arrayPosition++;
		}
		return returnArray;
	}

	/**
	 * Take the first <strong>four</strong> bytes that are contained in <code>theArray</code>
	 * and merge them to form one unsigned 32 bit integer, returned as a long value.<br><br>
	 * This method assumes that the bytes in the array are in <strong>big endian</strong>
	 * format, with the highes byte at array position 0.</br><br>
	 * If the array contains less than four bytes, -1 will be returned.
	 */

	public static long bigEndianByteArrayToUnsignedIntAsLong(byte[] theArray){
		if (theArray.length < 4){
			return -1;
		}
		// Only byte 0 is widened to long, because 255 << 24 would turn negative as an int; bytes
		// FF 00 00 01 give 4278190081.
		return ( (((long)theArray[0] & 255) << 24) | 
				 ((theArray[1] & 255) << 16) | 
				 ((theArray[2] & 255) << 8) | 
				  (theArray[3] & 255) );
	}

	/**
	 * Take the first <strong>four</strong> bytes that are contained in <code>theArray</code>
	 * and merge them to form one unsigned 32 bit integer, returned as a long value.<br><br>
	 * This method assumes that the bytes in the array are in <strong>little endian</strong>
	 * format, with the highes byte at array position 3.</br><br>
	 * If the array contains less than four bytes, -1 will be returned.
	 */

	public static long littleEndianByteArrayToUnsignedIntAsLong(byte[] theArray){
		if (theArray.length < 4){
			return -1;
		}
		// Bytes 01 02 03 04 give 67305985 (0x04030201).
		return ( (((long)theArray[3] & 255) << 24) | 
				 ((theArray[2] & 255) << 16) | 
				 ((theArray[1] & 255) << 8) | 
				  (theArray[0] & 255) );
	}

	/**
	 * This method converts the <code>theByte</code> value to an integer and return it.
	 * This is used to convert the <i>signed</i> java byte datatype to a unsigned 8 bit integer
	 * value.
	 */

	public static int byteToUnsignedByteAsInt(byte theByte){
		// (byte)-1 gives 255.
		return (theByte & 255);
	}

}
