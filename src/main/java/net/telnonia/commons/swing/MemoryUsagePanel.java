/*
 * Shows how much of the JVM's maximum heap has been allocated so far. The bar fills to total over
 * max and reads "total of max MB", refreshed by each update() call.
 */
package net.telnonia.commons.swing;

import java.awt.FlowLayout;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class MemoryUsagePanel extends JPanel
{
   private JProgressBar     memoryUsageBar;

   private NumberFormat     formatter;

   public MemoryUsagePanel()
   {
      super(new FlowLayout(FlowLayout.TRAILING));

      JLabel label = new JLabel("Memory: ", JLabel.TRAILING);
      memoryUsageBar = new JProgressBar();
      memoryUsageBar.setStringPainted(true);

      add(label);
      add(memoryUsageBar);

      formatter = NumberFormat.getInstance();
      formatter.setMaximumFractionDigits(1);
   }

   public void update()
   {
      long max = Runtime.getRuntime().maxMemory();
      long total = Runtime.getRuntime().totalMemory();

      // Allocated share of the limit as a truncated percent: 64 MB of 256 MB gives 25.
      memoryUsageBar.setValue((int) ((total / (float) max) * 100));

      StringBuffer memoryUsageText = new StringBuffer();
      memoryUsageText.append(formatter.format(total / (float) (0x100000)));
      memoryUsageText.append(" of ");
      // Integer division cuts max to whole MB, unlike total above, which keeps one decimal.
      memoryUsageText.append(formatter.format(max / 0x100000));
      memoryUsageText.append(" MB");

      memoryUsageBar.setString(memoryUsageText.toString());
   }
}
