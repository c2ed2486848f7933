package com.syrovio.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AppState;
import com.syrovio.docs.Quip;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.TimeUnit;

/**
 * Posts one Probe at a time to the main looper and measures how long it waits before running. A
 * probe still outstanding past the cutoff is reported as a hang.
 */
public class Watchdog extends Thread implements AppState.Listener {
  private static final String TAG = "Watchdog";

  private static Watchdog sInstance;

  /** How long the probe should be outstanding (in millis) before triggering a failure */
  private final long _hangCutoffMillis = Prefs.isEmployee() ? 1000 : 4000;

  /** Frequency (in millis) for sending probes */
  private static final long kProbeIntervalMillis = 100;

  /**
   * How long (in millis) a probe may take before we consider it unacceptably
   * slow for purposes of metrics (not for purposes of triggering a failure)
   */
  private static final long kMetricsCutoffMillis = 1000 / 60;

  private static final Handler kMainHandler = new Handler(Looper.getMainLooper());

  private Probe _probe;

  /** Whether we're currently paused (i.e. the application is in the background) */
  private boolean _paused;

  private final Object _lock = new Object();

  /**
   * Only one instance runs: an existing one is interrupted and replaced.
   */
  public static void begin() {
    if (sInstance != null) {
      Logging.i(TAG, "Watchdog instance already running, stopping.");
      end();
    }
    sInstance = new Watchdog();
    sInstance.start();
  }

  public static void end() {
    if (sInstance != null) {
      sInstance.interrupt();
      sInstance = null;
    }
  }

  private Watchdog() {
    super("watchdog");
    AppState.addImmediateListener(this);
  }

  @Override
  public void run() {
    try {
      for (;;) {
        synchronized (_lock) {
          // Wait while the outstanding probe is still within the cutoff.
          long millis = 0;
          // Sleeps only until the probe could cross the cutoff. With a 4000 ms cutoff and 3200 ms
          // elapsed, it waits 801 ms. The +1 makes the recheck see millis strictly greater than
          // the cutoff.
          while (_probe != null) {
            millis = _probe.elapsedMillis();
            if (millis > _hangCutoffMillis) {
              break;
            }
            long sleepTime = _hangCutoffMillis - millis + 1;
            Logging.d(TAG, "Probe still outstanding, sleeping: " + sleepTime);
            _lock.wait(sleepTime);
          }

          // If the probe did exceed the cutoff, report it.
          if (_probe != null && millis > _hangCutoffMillis) {
            // Reported once per probe. The wait below blocks until the main thread finally runs
            // the probe, so one long hang is not reported repeatedly.
            reportMainThreadBlocked(millis);
          }

          // Loop until we are active and _probe is reset, then
          // submit a new probe to the handler for running in the main thread.
          while (_probe != null || _paused) {
            // Woken by Probe.run clearing the probe or by a foreground or background transition.
            _lock.wait();
          }
          // _probe is set before posting and under the lock, so the clearing in Probe.run always
          // applies to this probe.
          _probe = new Probe();
          kMainHandler.post(_probe);
        }
        // Sleeping outside the lock lets the main thread clear the probe. This spaces probes at
        // least 100 ms apart.
        sleep(kProbeIntervalMillis);
      }
    } catch (InterruptedException e) {
      // Shut down cleanly.
      currentThread().interrupt();
      // The interrupt flag is restored above so the thread still reads as interrupted.
      Logging.i(TAG, "Shutting down Watchdog due to interruption.");
    } catch (Throwable t) {
      Logging.logException(TAG, t);
    }
  }

  private void reportMainThreadBlocked(long millis) {
    Metrics.get().recordMetric("android_main_loop_blocked");
    // The exception's cause captures the main thread's stack now, while it is still blocked.
    Logging.w(TAG, "Exception:", new WatchdogException(millis));
  }

  class Probe implements Runnable {
    /**
     * Timed from construction just before posting, so queue wait counts.
     */
    private long _startNanos = System.nanoTime();

    long elapsedMillis() {
      return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - _startNanos);
    }

    @Override
    public void run() {
      long millis = elapsedMillis();

      // Clear the _probe field so a new probe can be posted.
      synchronized (_lock) {
        _probe = null;
        _lock.notifyAll();
      }

      // Record an event if the loop response time is unacceptably slow.
      if (millis > kMetricsCutoffMillis) {
        ImmutableMap<String, String> logging = ImmutableMap.of("millis", Long.toString(millis));
        Metrics.get().recordMetric("android_main_loop_slow", logging);
      }

      // Runs on the main thread after the hang has ended, so the toast reports the total.
      if (millis > _hangCutoffMillis && !Config.isEndUser()) {
        Logging.w(TAG, finalMessage(millis));
        Toast.makeText(Quip.getAppContext(), "Watchdog: " + finalMessage(millis), Toast.LENGTH_LONG).show();
      }
    }
  }

  private static String finalMessage(long millis) {
    return "Hang in main thread totaled " + millis + " ms.";
  }

  /** Class whose sole purpose is to capture a stacktrace of the main thread for WatchdogException */
  private static class MainThreadSlowException extends RuntimeException {
    MainThreadSlowException() {
      StackTraceElement[] trace = Looper.getMainLooper().getThread().getStackTrace();
      setStackTrace(trace);
    }
  }

  public class WatchdogException extends RuntimeException {
    WatchdogException(long millis) {
      super(
          "Hang in main thread, " + millis + " ms > " + _hangCutoffMillis + " ms.",
          new MainThreadSlowException());
    }
  }

  @Override // AppStateTransitionListener
  public void appBackgrounded() {
    synchronized (_lock) {
      _paused = true;
      _probe = null;
      _lock.notifyAll();
    }
  }

  @Override // AppStateTransitionListener
  public void appForegrounded() {
    synchronized (_lock) {
      _paused = false;
      _lock.notifyAll();
    }
  }
}
