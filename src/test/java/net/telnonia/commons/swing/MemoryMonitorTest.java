/*
 * Builds a MemoryMonitor frame and both standalone panels and calls update on each, then checks
 * that every progress bar holds a percentage from 1 to 100 and a "x of y MB" label. A second test
 * checks that run returns when stop was called first.
 */
package net.telnonia.commons.swing;

import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.junit.Test;

/**
 * Checks MemoryMonitor with its panels, and the twins HeapMonitorPanel and
 * MemoryMonitorPanel.
 */
public class MemoryMonitorTest {

	@Test
	public void updateFillsEachBar() {
		MemoryMonitor monitor = new MemoryMonitor();
		monitor.update();
		HeapMonitorPanel heap = new HeapMonitorPanel();
		heap.update();
		MemoryMonitorPanel memory = new MemoryMonitorPanel();
		memory.update();

		// The monitor's first content-pane child holds two sub-panels, each keeping its progress
		// bar at child index 1, like the standalone panels.
		JPanel panels = (JPanel) monitor.getContentPane().getComponent(0);
		for (Component panel : new Component[] {panels.getComponent(0), panels.getComponent(1), heap, memory}) {
			JProgressBar bar = (JProgressBar) ((JPanel) panel).getComponent(1);
			assertTrue(bar.getValue() + "%", bar.getValue() > 0 && bar.getValue() <= 100);
			assertTrue(bar.getString(), bar.getString().matches("[0-9.,]+ of [0-9.,]+ MB"));
		}
		monitor.dispose();
	}

	@Test(timeout = 5000)
	public void runReturnsAfterStop() {
		MemoryMonitor monitor = new MemoryMonitor();
		// stop comes before run, so run has to return on its own; the 5 second timeout fails the
		// test if it keeps looping.
		monitor.stop();
		monitor.run();
		monitor.dispose();
	}

}
