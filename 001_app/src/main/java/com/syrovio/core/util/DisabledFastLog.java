package com.syrovio.core.util;

/**
 * An implementation of the FastLog class that is disabled (i.e, it does nothing)
 */
class DisabledFastLog implements FastLog {

  /**
   * Every overload ignores its arguments and returns at once, so logging through this class has no
   * effect.
   */
  @Override public void log(String tag, String message, Object obj1, Object obj2, Object obj3) { }

  @Override public void log(String tag, String message, Object obj1, Object obj2) { }

  @Override public void log(String tag, String message, Object obj1) { }

}
