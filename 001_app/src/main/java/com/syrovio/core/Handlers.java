package com.syrovio.core;

import android.os.Handler;
import android.os.Looper;

import com.syrovio.boot.Logging;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class Handlers {
  private static final String TAG = Handlers.class.getSimpleName();

  private static final Handler kMainHandler = new Handler(Looper.getMainLooper());

  /**
   * Logs and then throws when called from any thread other than the main looper's.
   */
  public static void checkOnMainThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      RuntimeException e = new RuntimeException("Hey! Get off my lawn!");
      Logging.logException(TAG, e);
      throw e;
    }
  }

  public static void checkOffMainThread() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new RuntimeException("Hey! Get back on my lawn!");
    }
  }

  public static void postMain(Runnable run) { kMainHandler.post(run); }

  public static void postDelayedMain(Runnable run, long when) {
    kMainHandler.postDelayed(run, when);
  }

  /** Posts the runnable to the main thread and blocks until it's finished. If silent is true,
   * exceptions in runnable will be caught and logged. If not silent, exceptions will be thrown.
   *
   * @param runnable The runnable to execute.
   * @param silent Whether to suppress the exception instead of throwing it.
   */
  public static void runMainBlocking(final Runnable runnable, boolean silent) {
    // Blocking the main thread on work posted to itself would never finish, so callers must be off
    // it.
    checkOffMainThread();
    final CountDownLatch latch = new CountDownLatch(1);
    final AtomicReference<Throwable> throwable = new AtomicReference<Throwable>();
    postMain(new Runnable() {
      @Override
      public void run() {
        // Catching Throwable guarantees the latch is released even when the runnable fails.
        try {
          runnable.run();
        } catch (Throwable t) {
          throwable.set(t);
          Logging.logException(TAG, t);
        } finally {
          latch.countDown();
        }
      }
    });
    try {
      latch.await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      Logging.logException(TAG, e);
    }
    // Failures are logged in both modes; only non-silent calls rethrow them.
    if (!silent && throwable.get() != null) {
      throw new HandlerException(throwable.get());
    }
  }

  /** Wraps exceptions thrown from code executed by runMainBlocking(). */
  public static class HandlerException extends RuntimeException {
    HandlerException(Throwable cause) { super(cause); }
  }
}
