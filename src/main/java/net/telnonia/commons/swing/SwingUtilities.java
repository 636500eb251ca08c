package net.telnonia.commons.swing;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * This class holds some methods to help placing swing object on the screen. It should only be used via its static methods
 */
public class SwingUtilities
{
   /**
    * Calculates the Rectangle for the window such that it will be displayed in the center of the screen.
    * 
    * @param dimension the size of the window
    * @return the bounds that center the window on the screen
    */
   public static Rectangle getCenterBounds(Dimension dimension)
   {
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Rectangle r = new Rectangle();

      r.height = dimension.height;
      r.width = dimension.width;
      // Integer halves; a 1920x1080 screen and a 400x300 window give x 760, y 390. A window larger
      // than the screen gets negative coordinates.
      r.y = screenSize.height/2 - r.height/2;
      r.x = screenSize.width/2 - r.width/2;

      return r;
   }
}
