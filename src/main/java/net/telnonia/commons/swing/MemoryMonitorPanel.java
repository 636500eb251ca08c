/*
 * Shows a labelled progress bar that compares the heap the JVM has reserved so far with the most
 * it may grow to. It is refreshed only when update is called.
 */
package net.telnonia.commons.swing;

import java.awt.FlowLayout;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class MemoryMonitorPanel extends JPanel{
	private JProgressBar memoryUsageBar;
	private NumberFormat formatter;

	public MemoryMonitorPanel(){
		super(new FlowLayout(FlowLayout.TRAILING));
		JLabel labelWidget = new JLabel("Memory: ", JLabel.TRAILING);
		memoryUsageBar = new JProgressBar();
		memoryUsageBar.setStringPainted(true);
		add(labelWidget);
		add(memoryUsageBar);

		formatter = NumberFormat.getInstance();
		formatter.setMaximumFractionDigits(1);
	}

	public void update(){
		long max = Runtime.getRuntime().maxMemory();
		// This counts reserved heap, not live objects, so 64 MB reserved out of a 256 MB limit
		// shows 25 and "64 of 256 MB".
		long used = Runtime.getRuntime().totalMemory();
		memoryUsageBar.setValue((int)(used/(float)max*100f));
		StringBuffer buffer = new StringBuffer();
		buffer.append(formatter.format(used/(1024f*1024f)));
		buffer.append(" of ");
		buffer.append(formatter.format(max/(1024*1024)));
		buffer.append(" MB");
		memoryUsageBar.setString(buffer.toString());
	}
}
