/*
 * Abstract byte supplier; subclasses implement read() to return a byte array.
 */
package app.io;

public abstract class ByteSource
{
   protected ByteSource()
   {
   }

   public abstract byte[] read();
}
