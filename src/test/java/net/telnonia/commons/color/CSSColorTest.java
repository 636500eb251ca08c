/*
 * Checks that CSSColor and misc.HTMLColor read six hex digits, given whole or as three pairs and
 * in either case, and print them as '#' followed by lowercase digits.
 */
package net.telnonia.commons.color;

import static org.junit.Assert.assertEquals;

import net.telnonia.commons.misc.HTMLColor;

import org.junit.Test;

/**
 * Checks CSSColor and its twin misc.HTMLColor.
 */
public class CSSColorTest {

	@Test
	public void parsesAndPrintsHexColours() {
		assertEquals("#ff8a0c", new CSSColor("FF8a0C").toString());
		assertEquals("#ff8a0c", new CSSColor("FF", "8a", "0C").toString());
		assertEquals("#ff8a0c", new HTMLColor("FF8a0C").toString());
		assertEquals("#ff8a0c", new HTMLColor("FF", "8a", "0C").toString());
	}

}
