/*
 * Collects closeables and closes them together, keeping the first failure and attaching or logging
 * later ones. Callers register each resource, route any exception through rethrow inside a catch,
 * and call close in finally. rethrow records the primary exception, so close suppresses its own
 * failures onto it instead of throwing.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;

import com.google.common.base.Throwables;
import com.google.common.base.Preconditions;

public final class Closer implements Closeable
{
   private final Deque stack = new ArrayDeque(4);
   final Suppressor suppressor;
   /**
    * Uses Throwable.addSuppressed when the runtime has it; otherwise suppressed exceptions are
    * only logged.
    */
   private static final Suppressor defaultSuppressor = ReflectiveSuppressor.isAddSuppressedAvailable() ? ReflectiveSuppressor.instance : LoggingSuppressor.instance;
   private Throwable thrown;

   Closer(Suppressor suppressor)
   {
      this.suppressor = Preconditions.checkNotNull(suppressor);
   }

   public static Closer create()
   {
      return new Closer(defaultSuppressor);
   }

   public Closeable register(Closeable closeable)
   {
      if (closeable != null)
      {
         // Adding at the front makes close release resources in reverse order of registration.
         stack.addFirst(closeable);
      }
      return closeable;
   }

   /**
    * With no earlier rethrow, the first close failure is thrown after every resource has been
    * tried. An Error or RuntimeException is thrown as is; anything else, including an IOException,
    * is wrapped in AssertionError.
    */
   public void close()
   {
      // the first failure is kept, later ones are attached to it
      Throwable throwable = thrown;
      while (!stack.isEmpty())
      {
         Closeable closeable = (Closeable) stack.removeFirst();
         try
         {
            closeable.close();
         }
         catch (Throwable e)
         {
            if (throwable == null)
            {
               throwable = e;
            }
            else
            {
               suppressor.suppress(closeable, throwable, e);
            }
         }
      }
      if (thrown == null && throwable != null)
      {
         Throwables.propagateIfPossible(throwable);
         throw new AssertionError(throwable);
      }
   }

   /**
    * Records the exception as primary and never returns normally. Errors and runtime exceptions
    * are rethrown as is, and others are wrapped in RuntimeException; the return type only lets
    * callers write throw closer.rethrow(t).
    */
   public RuntimeException rethrow(Throwable throwable)
   {
      Preconditions.checkNotNull(throwable);
      thrown = throwable;
      Throwables.propagateIfPossible(throwable);
      throw new RuntimeException(throwable);
   }

   static interface Suppressor
   {
      void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
   }

   static final class ReflectiveSuppressor
       implements Suppressor
   {
      static final ReflectiveSuppressor instance = new ReflectiveSuppressor();
      static final Method addSuppressedMethod = findAddSuppressed();

      private static Method findAddSuppressed()
      {
         try
         {
            return Throwable.class.getMethod("addSuppressed", new Class[]
                {java.lang.Throwable.class});
         }
         catch (Throwable e)
         {
            return null;
         }
      }

      static boolean isAddSuppressedAvailable()
      {
         return addSuppressedMethod != null;
      }

      public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed)
      {
         // Throwable.addSuppressed rejects an exception that suppresses itself, so the same object
         // is skipped.
         if (thrown == suppressed)
         {
            return;
         }
         try
         {
            addSuppressedMethod.invoke(thrown, new Object [] {suppressed});
         }
         catch (Throwable e)
         {
            // Any failure of the reflective call falls back to logging.
            LoggingSuppressor.instance.suppress(closeable, thrown, suppressed);
         }
      }
   }

   static final class LoggingSuppressor
       implements Suppressor
   {
      static final LoggingSuppressor instance = new LoggingSuppressor();

      public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed)
      {
         Closeables.logger.log(Level.WARNING, (new StringBuilder()).append("Suppressing exception thrown when closing ").append(closeable).toString(), suppressed);
      }
   }
}
