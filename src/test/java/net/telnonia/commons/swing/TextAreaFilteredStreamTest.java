/*
 * Checks that text printed through a TextAreaFilteredStream lands in the wrapped JTextArea.
 */
package net.telnonia.commons.swing;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JTextArea;

import org.junit.Test;

public class TextAreaFilteredStreamTest {

	@Test
	public void printsIntoTheTextArea() {
		JTextArea area = new JTextArea();
		// The true argument turns on auto-flush, so println pushes its output on at once.
		PrintStream out = new PrintStream(new TextAreaFilteredStream(area, new ByteArrayOutputStream()), true);
		out.print("progress: ");
		out.println(42);
		out.print("done");
		// The area holds the platform line separator that println writes, and also the final
		// "done".
		assertEquals("progress: 42" + System.getProperty("line.separator") + "done", area.getText());
	}

}
