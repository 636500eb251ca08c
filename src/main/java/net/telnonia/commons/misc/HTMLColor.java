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

	public HTMLColor(String red) {
		String hexRed = red.substring(0, 2);
		String hexGreen = red.substring(2, 4);
		String hexBlue = red.substring(4, 6);
		Integer red2 = new Integer(Integer.valueOf(hexRed,16));
		Integer green2 = new Integer(Integer.valueOf(hexGreen,16));
		Integer blue2 = new Integer(Integer.valueOf(hexBlue,16));
		color = new Color(red2.intValue(), green2.intValue(), blue2.intValue());
	}

	public String getColorAsHex(){
		byte[] bytes = new byte[3];
		bytes[0] = (byte)color.getRed();
		bytes[1] = (byte)color.getGreen();
		bytes[2] = (byte)color.getBlue();
		return "#" + Binary.byteArrayToHexString(bytes);
	}

	public String toString(){
		return getColorAsHex();
	}

}
