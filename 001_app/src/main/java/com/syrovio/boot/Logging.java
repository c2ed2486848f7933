/*
 * Builds log tags from class names and forwards messages to Timber, which attaches a tag to the
 * next log call. A class name longer than 23 characters needs an alternate with matching capital
 * letters. Otherwise the tag falls back to the class's initials, and the mismatch is reported as
 * an exception. logException and logWarningStack log at error level with a throwable so the stack
 * is kept. logState also copies its line into Crashlytics when crash reporting is on.
 */
package com.syrovio.boot;

import timber.log.Timber;

public final class Logging {
  /**
   * "Logging" has 7 characters, so this returns directly without reaching the fallback path.
   */
  private static final String TAG = tag(Logging.class);

  // Hide constructor.
  private Logging() {}
  
  public static String tag(Class<?> clazz) {
    return tag(clazz, null);
  }
  
  public static String tag(Class<?> clazz, String alternate) {
    String message;
    String className = clazz.getSimpleName();
    if (alternate == null || alternate.isEmpty()) {
      // 23 characters is the longest tag android.util.Log accepts on older Android releases.
      if (className.length() <= 23) {
        return className;
      }
      message = "Class name too long to be used as logging tag, specify" +
          " an alternate (with matching initials). className=" + className;
    } else if (initials(alternate).equals(initials(className))) {
      return alternate;
    } else {
      message = "Logging Tag Alternate should have the same initials" +
          " as the class name. " + String.format(
          "className=%s alternate=%s", className, alternate);
    }
    // With alternate CMHelper the initials CMH differ from CMRH, so the tag becomes CMRH and the
    // mismatch is logged.
    alternate = initials(className);
    logException(TAG, new RuntimeException(message +
        "; falling back to " + alternate));
    return alternate;
  }
  
  private static String initials(String className) {
    String initials = "";
    // Only uppercase letters are kept; lowercase letters and digits add nothing.
    for (int i = 0; i < className.length(); i += 1) {
      if (Character.isUpperCase(className.charAt(i))) {
        initials += className.charAt(i);
      }
    }
    return initials;
  }

  public static void logException(String logTag, Throwable e) {
    Logging.e(logTag, "Exception:", e);
  }

  private static final class WarningStackException extends RuntimeException {
    public WarningStackException(String message) {
      super(message);
    }
  }

  public static void logWarningStack(String logTag, String message) {
    Logging.e(logTag, "Warning with stack: ", new WarningStackException(message));
  }

  public static void logState(String logTag, String message) {
    String stateMessage = String.format("%s: %s", logTag, message);
    Logging.d(Logging.TAG, stateMessage);
    if (Crashes.IS_CRASH_REPORTING_ENABLED) {
      Crashes.logState(stateMessage);
    }
  }

  public static boolean isLoggingEnabled() {
    // Logging is on for dev packages, debuggable manifests and employees as flagged in Prefs.
    return !Config.isEndUser();
  }

  public static synchronized boolean isLoggable(String tag, int priority) {
      return TimberLogging.isLoggable(tag, priority);
  }

  public static void v(String tag, String message) {
    // Timber.tag applies to the next log call on the current thread only, so each wrapper sets it
    // right before logging.
    Timber.tag(tag);
    Timber.v(message);
  }

  public static void d(String tag, String message) {
    Timber.tag(tag);
    Timber.d(message);
  }

  public static void d(String tag, String message, Object... args) {
    Timber.tag(tag);
    Timber.d(message, args);
  }

  public static void i(String tag, String message) {
    Timber.tag(tag);
    Timber.i(message);
  }

  public static void w(String tag, String message) {
    Timber.tag(tag);
    Timber.w(message);
  }

  public static void w(String tag, String message, Throwable t) {
    Timber.tag(tag);
    Timber.w(t, message);
  }

  public static void e(String tag, String message) {
    Timber.tag(tag);
    Timber.e(message);
  }

  public static void e(String tag, String message, Throwable t) {
    Timber.tag(tag);
    Timber.e(t, message);
  }

}
