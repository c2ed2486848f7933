/*
 * Null-tolerant close helpers that can log an IOException instead of throwing it.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Closeables
{
   static final Logger logger = Logger.getLogger(Closeables.class.getName());

   /**
    * A null closeable is a no-op. An IOException is logged as a warning when swallowIOException is
    * true and rethrown otherwise; runtime exceptions are not caught.
    */
   public static void closeSafely(Closeable c, boolean swallowIOException)
       throws IOException
   {
      if (c == null)
      {
         return;
      }
      try
      {
         c.close();
      }
      catch (IOException e)
      {
         if (swallowIOException)
         {
            logger.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
         }
         else
         {
            throw e;
         }
      }
   }

   /**
    * This passes true, so closeSafely cannot throw IOException here; the catch only satisfies the
    * checked signature and marks a broken invariant.
    */
   public static void closeStreamQuietly(InputStream inputStream)
   {
      try
      {
         closeSafely(inputStream, true);
      }
      catch (IOException impossible)
      {
         throw new AssertionError(impossible);
      }
   }
   
   public static void closeReaderQuietly(Reader reader)
   {
      try
      {
         closeSafely(reader, true);
      }
      catch (IOException impossible)
      {
         throw new AssertionError(impossible);
      }
   }
}
