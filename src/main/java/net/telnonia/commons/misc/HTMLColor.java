/*
 * Wraps a java.awt.Color built from components, a packed RGB int or a six-digit hex string. It
 * renders the colour back as a lowercase "#rrggbb" string through Binary.byteArrayToHexString.
 */
package net.telnonia.commons.misc;

import java.awt.Color;

/**
 * This class allows the representation of a html
 * color using three hexadecimal two digit numbers.
 */

public class HTMLColor{
	private Color color;

	public HTMLColor(int red, int green, int blue){
		color = new Color(red, green, blue);
	}

	public HTMLColor(int rgb) {
		color = new Color(rgb);
	}

	public HTMLColor(String hexRed, String hexGreen, String hexBlue) {
		this(hexRed+hexGreen+hexBlue);
	}

	/**
	 * Expects six hex digits with no leading "#": pairs 0-1, 2-3 and 4-5 become red, green and
	 * blue, so "ff8000" gives 255, 128, 0.
	 */
	public HTMLColor(String hex) {
		String hexRed = hex.substring(0, 2);
		String hexGreen = hex.substring(2, 4);
		String hexBlue = hex.substring(4, 6);
		Integer red = Integer.valueOf(hexRed,16);
		Integer green = Integer.valueOf(hexGreen,16);
		Integer blue = Integer.valueOf(hexBlue,16);
		color = new Color(red.intValue(), green.intValue(), blue.intValue());
	}

	public String getColorAsHex(){
		byte[] bytes = new byte[3];
		// The hex conversion masks nibbles, so 200 still prints "c8" after the cast makes it
		// negative.
		bytes[0] = (byte)color.getRed();
		bytes[1] = (byte)color.getGreen();
		bytes[2] = (byte)color.getBlue();
		return "#" + Binary.byteArrayToHexString(bytes);
	}

	public String toString(){
		return getColorAsHex();
	}

}
