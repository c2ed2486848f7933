package com.syrovio.core.util;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.boot.Logging;

/**
 * Logging framework for logging with {@link String#format}-like syntax. This is faster than
 * using {@link String#format} explicitly because if the log level is not loggable, no string is
 * actually formatted. This is also faster than using log + concatenation for the same reason --
 * the string is only concatenated if it is to be logged.
 */
class EnabledFastLog implements FastLog {

    private int _level; // Log level to log at.

    /**
     * Returns a DisabledFastLog whenever logging is disabled, whatever the level.
     */
    public static FastLog newInstance(int level) {
        if (Logging.isLoggingEnabled()) {
            return new EnabledFastLog(level);
        } else {
            return new DisabledFastLog();
        }
    }

    EnabledFastLog(int level) {
        _level = level;
    }

    /**
     * ByteString arguments become UTF-8 text and protos become debug strings, so %s prints
     * readable content. The caller's args array is modified in place.
     */
    public void logVar(String tag, String message, Object... args) {
        if (Logging.isLoggable(tag, _level)) {
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg instanceof ByteString) {
                    args[i] = ((ByteString) arg).toStringUtf8();
                } else if (arg instanceof MessageLite) {
                    args[i] = Protos.toDebugString((MessageLite) arg);
                }
            }
            message = String.format(message, args);
            Log.println(_level, tag, message);
        }
    }

    /**
     * The level is checked before the call so no varargs array is built when nothing will be
     * logged.
     */
    public void log(String tag, String message, Object arg0) {
        if (Logging.isLoggable(tag, _level)) {
            logVar(tag, message, arg0);
        }
    }

    public void log(String tag, String message, Object arg0, Object arg1) {
        if (Logging.isLoggable(tag, _level)) {
            logVar(tag, message, arg0, arg1);
        }
    }

    public void log(String tag, String message, Object arg0, Object arg1, Object arg2) {
        if (Logging.isLoggable(tag, _level)) {
            logVar(tag, message, arg0, arg1, arg2);
        }
    }
}
