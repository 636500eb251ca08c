package net.telnonia.commons.swing;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JTextArea;

/**
 * Utility class to use a JTextArea for displaying an output. Could be used for error or progress messages 
 */
public class TextAreaFilteredStream extends FilterOutputStream
{
   private JTextArea textArea = null;
   
   public TextAreaFilteredStream(JTextArea ta, OutputStream os)
   {
      // Every write goes only to the text area; the wrapped stream gets only flush and close.
      super(os);
      textArea = ta;
   }

   public void write(int b) throws IOException
   {
      write(new byte[] {(byte) b});
   }

   public void write(byte[] bytes) throws IOException
   {
      // Bytes are decoded with the platform default charset.
      textArea.append(new String(bytes));
   }
   
   public void write(byte[] bytes, int start, int count) throws IOException
   {
      textArea.append(new String(bytes,start,count));
   }
}
