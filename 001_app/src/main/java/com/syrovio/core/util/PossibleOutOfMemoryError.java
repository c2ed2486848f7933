package com.syrovio.core.util;

import com.syrovio.boot.Logging;

/**
 * Error that may indicate running out of memory. logInstance logs the error's message before and
 * after logging the error itself.
 */
public class PossibleOutOfMemoryError extends Error {
  private static final String TAG = Logging.tag(
      PossibleOutOfMemoryError.class, "PossibleOutOfMemError");

  /**
   * context is passed to logException, while the two message lines use this class's TAG.
   */
  public static void logInstance(String context, PossibleOutOfMemoryError e) {
    Logging.logState(TAG, e.getMessage());
    Logging.logException(context, e);
    Logging.logState(TAG, e.getMessage());
  }

  public PossibleOutOfMemoryError(String message) {
    super(message);
  }
}
