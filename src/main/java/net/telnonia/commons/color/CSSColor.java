package net.telnonia.commons.color;

import java.awt.Color;

import net.telnonia.commons.binary.BinaryUtilities;

/**
 * Wraps a java.awt.Color as a CSS colour string. Only red, green and blue are used.
 */
public class CSSColor {
	private Color color;
	
	public CSSColor(Color color) {
		this.color = color;
	}
	
	/**
	* Constructor.
	* Parse a hexcolor string with format: rrggbb. For example 00ff00 is green.
	* @param hex rrggbb
	*/
	public CSSColor(String hex) {
		// CSS en kleur.Color hebben geen alpha-value.
		String redHex = hex.substring(0, 2);
		String greenHex = hex.substring(2, 4);
		String blueHex = hex.substring(4, 6);
			
		// Exactly the first six characters are read as three base-16 pairs, each 0..255. A leading
		// "#" throws NumberFormatException, and fewer than six characters throw
		// StringIndexOutOfBoundsException.
		Integer red = Integer.valueOf(redHex, 16);
		Integer green = Integer.valueOf(greenHex, 16);
		Integer blue = Integer.valueOf(blueHex, 16);
		
		color = new Color(red.intValue(), green.intValue(), blue.intValue());
	}
	
	/**
	 * Constructor.
	 * @param red
	 * @param green
	 * @param blue
	 */
	public CSSColor(String red, String green, String blue) {
		// Each part must be exactly two hex digits, or the pairs shift: "f","00","00" gives five
		// characters.
		this(red + green + blue);
	}
	
	public String getColorAsHex() {
		byte[] data = new byte[3];
		// Values above 127 wrap negative in the cast. byteArrayToHexString masks them back, so 200
		// prints as "c8".
		data[0] = (byte)color.getRed();
		data[1] = (byte)color.getGreen();
		data[2] = (byte)color.getBlue();
		return(BinaryUtilities.byteArrayToHexString(data));
	}
	
	public String toString() {
		return("#" + getColorAsHex());
	}

}
