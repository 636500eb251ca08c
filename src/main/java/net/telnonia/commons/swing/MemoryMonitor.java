/*
 * Window stacking the heap and memory panels, refreshed by a polling loop. run() is meant for its
 * own thread, since it blocks its caller. While doUpdate stays true, it queues update() on the
 * event dispatch thread every six seconds. stop() clears the flag under the same lock, so the loop
 * ends at its next check.
 */
package net.telnonia.commons.swing;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class MemoryMonitor extends JFrame implements Runnable
{
   private HeapUsagePanel    heapUsagePanel    = new HeapUsagePanel();
   private MemoryUsagePanel  memoryUsagePanel  = new MemoryUsagePanel();

   public boolean    doUpdate;

   public MemoryMonitor()
   {
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
      panel.add(heapUsagePanel);
      panel.add(memoryUsagePanel);

      getContentPane().setLayout(new BorderLayout());
      getContentPane().add(panel, BorderLayout.PAGE_START);

      setResizable(false);
      pack();

      doUpdate = true;
   }

   public void update()
   {
      heapUsagePanel.update();
      memoryUsagePanel.update();
   }

   public void run()
   {
      do
      {
         synchronized (this)
         {
            // The flag is checked only at the top of each pass, so after stop() up to one more
            // 6000 ms sleep may pass before run() returns.
            if (!doUpdate)
               break;
         }

         // the bars are Swing components, so they change on the event dispatch thread
         javax.swing.SwingUtilities.invokeLater(new Runnable()
         {
            public void run()
            {
               update();
            }
         });
         try
         {
            Thread.sleep(6000);
         }
         catch (InterruptedException exception)
         {
            // An interrupt does not end the loop; only doUpdate does.
            exception.printStackTrace();
         }
      }
      while (true);
   }

   public synchronized void stop()
   {
      doUpdate = false;
   }
}
