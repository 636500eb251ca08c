/*
 * Shows how much of the JVM's currently allocated heap is in use, as a progress bar filled to the
 * used share and labelled "used of total MB". The constructor builds the label and bar, and each
 * update() call reads Runtime and refreshes both.
 */
package net.telnonia.commons.swing;

import java.awt.FlowLayout;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class HeapUsagePanel extends JPanel
{
   private JProgressBar     heapUsageBar;

   private NumberFormat     formatter;

   public HeapUsagePanel()
   {
      super(new FlowLayout(FlowLayout.TRAILING));

      JLabel label = new JLabel("Heap: ", JLabel.TRAILING);
      heapUsageBar = new JProgressBar();
      heapUsageBar.setStringPainted(true);

      add(label);
      add(heapUsageBar);

      formatter = NumberFormat.getInstance();
      formatter.setMaximumFractionDigits(1);
   }

   public void update()
   {
      long freeMemory = Runtime.getRuntime().freeMemory();
      long totalMemory = Runtime.getRuntime().totalMemory();
      long usedMemory = totalMemory - freeMemory;

      // Used share as a whole percent, truncated by the cast: 4 MB used of 16 MB gives 0.25 * 100
      // = 25, within the bar's default 0 to 100 range.
      heapUsageBar.setValue((int) ((usedMemory / (float) totalMemory) * 100));

      StringBuffer heapUsageText = new StringBuffer();
      heapUsageText.append(formatter.format(usedMemory / (float) (0x100000)));
      heapUsageText.append(" of ");
      // Integer division cuts total to whole MB before formatting, so about 16.9 MB shows as 16,
      // while used above keeps one decimal.
      heapUsageText.append(formatter.format(totalMemory / 0x100000));
      heapUsageText.append(" MB");

      heapUsageBar.setString(heapUsageText.toString());
   }
}
