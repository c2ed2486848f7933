package com.syrovio.core.util;

import android.util.Log;

/**
 * Logging framework for logging with {@link String#format}-like syntax. This is faster than
 * using {@link String#format} explicitly because if the log level is not loggable, no string is
 * actually formatted. This is also faster than using log + concatenation for the same reason --
 * the string is only concatenated if it is to be logged.
 */
public interface FastLog {
    /**
     * Interface fields are static final, created once when FastLog is initialized.
     */
    public static FastLog d = EnabledFastLog.newInstance(Log.DEBUG);
    public static FastLog i = EnabledFastLog.newInstance(Log.INFO);
    public static FastLog w = EnabledFastLog.newInstance(Log.WARN);
    public static FastLog e = EnabledFastLog.newInstance(Log.ERROR);

    /**
     * Fixed-arity overloads let callers skip the varargs array when the level is not loggable.
     */
    void log(String tag, String message, Object arg0);
    void log(String tag, String message, Object arg0, Object arg1);
    void log(String tag, String message, Object arg0, Object arg1, Object arg2);
}
