/*
 * Checks that both centring helpers place a given size in the middle of the default screen.
 */
package net.telnonia.commons.swing;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import org.junit.Test;

/**
 * Checks SwingUtilities.getCenterBounds and its twin Screen.getCenterScreenBounds.
 */
public class SwingUtilitiesTest {

	@Test
	public void centresASizeOnTheScreen() {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Odd sizes show that halving rounds down: 301 gives an offset of 150 and 101 gives 50.
		Rectangle expected = new Rectangle(screen.width / 2 - 150, screen.height / 2 - 50, 301, 101);
		assertEquals(expected, SwingUtilities.getCenterBounds(new Dimension(301, 101)));
		assertEquals(expected, Screen.getCenterScreenBounds(new Dimension(301, 101)));
	}

}
