/*
 * Tracks the pid of the Chromium process and records health and recovery metrics. init registers a
 * PidChangeListener, so each pid change is logged and stored in sLatestPid. isHealthy later probes
 * that stored pid to decide whether the process still exists. trackDocumentForegrounded combines
 * that health result with whether a document is open into one of four metric names, and the
 * recordMetric methods count recovery outcomes.
 */
package com.syrovio.docview;

import android.app.ActivityManager;
import android.content.Context;

import com.syrovio.docs.App;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.Metrics;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.content.browser.PidChangeListener;

/**
 * Tracker used to monitor Chromium initialization.
 */
public class ChromeInitTracker {

  //////////////////////////////////////////////////////////////////////////////////////////
  // Constants

  private static final String TAG = ChromeInitTracker.class.getSimpleName();

  //////////////////////////////////////////////////////////////////////////////////////////
  // Members

  private static final AtomicInteger sLatestPid = new AtomicInteger();

  //////////////////////////////////////////////////////////////////////////////////////////
  // API


  // Registers a listener that is told about Chromium process pid changes.
  public static void init() {
    PidChangeListener.set(new PidChangeListener() {
      @Override
      public void trackPidChanged(String trace, int oldPid, int newPid) {
        ChromeInitTracker.trackPidChanged(trace, oldPid, newPid);
      }
    });
  }

  public static void trackPidChanged(String trace, int oldPid, int newPid) {
    // For example, trace "start" with pids 0 and 1234 gives "start(0, 1234) (aka 'name')". The
    // name shows as 'null' when no running process has that pid.
    String message = String.format(trace + "(%s, %s) (aka '%s')", oldPid, newPid, getPidName(newPid));
    Logging.logState(TAG, message);
    Logging.d(TAG, message);

    // Only the newest pid is kept, and isHealthy reads it without locking.
    sLatestPid.set(newPid);
  }

  public static void trackDocumentForegrounded(boolean hasDocument) {
    final String NODOC_SUFFIX = "_nodoc";
    // For example, hasDocument false with a live process records
    // "chrome_foregrounded_alive_nodoc".
    String metricSuffix = hasDocument ? "" : NODOC_SUFFIX;
    if (isHealthy()) {
      Metrics.get().recordMetric("chrome_foregrounded_alive" + metricSuffix);
    } else {
      Metrics.get().recordMetric("chrome_foregrounded_dead" + metricSuffix);
    }
  }

  public static void recordMetricRecoveryUnnecessary() {
    Metrics.get().recordMetric("chrome_recovery_unnecessary");
  }

  public static void recordMetricRecoveryAborted() {
    Metrics.get().recordMetric("chrome_recovery_aborted");
  }

  public static void recordMetricRecoveryStarted() {
    Metrics.get().recordMetric("chrome_recovery_started");
  }

  public static void recordMetricRecoveryFinished(boolean longDelay) {
    Metrics.get().recordMetric("chrome_recovery_finished");
    // Records both a total and a split count; longDelay true also adds
    // "chrome_recovery_finished_long".
    Metrics.get().recordMetric("chrome_recovery_finished_" + (longDelay ? "long" : "short"));
  }

  public static void recordMetricRecoveryFailed(boolean longDelay) {
    Metrics.get().recordMetric("chrome_recovery_failed");
    Metrics.get().recordMetric("chrome_recovery_failed_" + (longDelay ? "long" : "short"));
  }

  public static boolean isHealthy() {
    int latestPid = sLatestPid.get();
    // Until the first pid change is reported the stored value is 0, which counts as dead.
    return isPidAlive(latestPid);
  }

  //////////////////////////////////////////////////////////////////////////////////////////
  // Helpers

  private static boolean isPidAlive(int pid) {
    // pid of 0 is the default pid.
    boolean isAlive = pid != 0;

    // A debug setting can make the sandboxed process look dead.
    if (isAlive && shouldPretendPidIsDead(pid)) {
      isAlive = false;
    }

    if (isAlive) {
      try {
        // getThreadPriority throws for a pid that does not exist, so it serves as the liveness
        // probe; the returned priority is discarded.
        android.os.Process.getThreadPriority(pid);
      } catch (RuntimeException e) {
        isAlive = false;
      }
    }

    return isAlive;
  }

  private static boolean shouldPretendPidIsDead(int pid) {
    boolean pretendDead = false;

    // Only takes effect when the debug config flag is on and the pid belongs to that named
    // sandboxed process.
    if (Config.forceChromeServiceStartupHang()
        && "com.syrovio.quip_dev:sandboxed_process0".equals(getPidName(pid))) {
      pretendDead = true;
    }

    return pretendDead;
  }

  private static String getPidName(int pid) {
    String pidName = null;
    // Linear scan of the running app processes, stopping at the first pid match; returns null when
    // none matches.
    ActivityManager am = (ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
      if (appProcess.pid == pid) {
        pidName = appProcess.processName;
        break;
      }
    }
    return pidName;
  }
}
