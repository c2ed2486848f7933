package com.syrovio.core;

import com.syrovio.boot.Logging;

/**
 * Checks that log an exception instead of throwing, and report whether the check failed.
 */
public final class SoftChecks
{
  private static final String TAG = SoftChecks.class.getSimpleName();

  private SoftChecks() {}

  /**
   * Returns true when the check fails, that is, when the expression is false. Callers can then
   * write if (isFalse(x)) return.
   */
  public static boolean isFalse( boolean expression )
  {
    if ( ! expression )
    {
      Logging.logException( TAG, new RuntimeException() );
    }
    return !expression;
  }

  /**
   * Returns true when the reference is null, after logging it.
   */
  public static boolean isNull( Object reference )
  {
    if ( reference == null )
    {
      Logging.logException( TAG, new RuntimeException() );
    }
    return reference == null;
  }
}
