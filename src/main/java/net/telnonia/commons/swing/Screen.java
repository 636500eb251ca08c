package net.telnonia.commons.swing;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * This class offers several GUI related helper
 * methods revolving around the physical screen.
 */

public class Screen{

	/**
	 * Takes the <code>size</code> of any GUI element and calculates its
	 * <code>Rectangle</code> bounds if it was centered on the screen.
	 */

	public static Rectangle getCenterScreenBounds(Dimension size){
		// Determine the size of the screen.
		Dimension screenSize =  Toolkit.getDefaultToolkit().getScreenSize();

		// The size is kept and the rectangle is centred; an 800x600 element on a 1920x1080 screen
		// gets x 560, y 240. If the element is larger than the screen, x and y are negative.
		Rectangle bounds = new Rectangle();
		bounds.height = size.height;
		bounds.width = size.width;
		bounds.y = (screenSize.height/2) - (bounds.height/2);
		bounds.x = (screenSize.width/2) - (bounds.width/2);
		return bounds;
	}

}
