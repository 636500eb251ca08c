/*
 * Shows a labelled progress bar of how much of the currently allocated heap is in use. The figures
 * change only when a caller invokes update.
 */
package net.telnonia.commons.swing;

import java.awt.FlowLayout;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class HeapMonitorPanel extends JPanel{
	private JProgressBar heapUsageBar;
	private NumberFormat formatter;

	public HeapMonitorPanel(){
		super(new FlowLayout(FlowLayout.TRAILING));
		JLabel labelWidget = new JLabel("Heap: ", JLabel.TRAILING);
		heapUsageBar = new JProgressBar();
		heapUsageBar.setStringPainted(true);
		add(labelWidget);
		add(heapUsageBar);

		formatter = NumberFormat.getInstance();
		formatter.setMaximumFractionDigits(1);
	}

	public void update(){
		long free = Runtime.getRuntime().freeMemory();
		long total = Runtime.getRuntime().totalMemory();
		// Used bytes are allocated minus free, so 64 MB total with 16 MB free shows 75 and "48 of
		// 64 MB".
		float used = (float)(total-free);
		heapUsageBar.setValue((int)(used/(float)total*100f));
		StringBuffer buffer = new StringBuffer();
		buffer.append(formatter.format(used/(1024f*1024f)));
		buffer.append(" of ");
		// Integer division shows the total in whole megabytes.
		buffer.append(formatter.format(total/(1024*1024)));
		buffer.append(" MB");
		heapUsageBar.setString(buffer.toString());
	}
}
