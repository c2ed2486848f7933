/*
 * Logger2 implementation that prints to Logcat at one fixed priority. The create factory returns a
 * NoOpLogger instead when logging is disabled. Each log overload checks isLoggable for the tag
 * before doing any work, then logArray converts some arguments and formats the message with
 * String.format.
 */
package app.fetch;
import com.syrovio.core.util.Protos;

import android.util.Log;

import app.fetch.Logger2;

class LogcatLogger implements Logger2 {
    private int priority;

    /**
     * Logging is checked once, when the logger is created; an instance created while logging is
     * disabled stays a no-op.
     */
    public static Logger2 create(int priority) {
        if (Logger2.isLoggingEnabled()) {
            return new LogcatLogger(priority);
        }
        return new NoOpLogger();
    }

    @Override
    public void log(String tag, String format, Object first) {
        if (Logger2.isLoggable(tag, this.priority)) {
            logArray(tag, format, first);
        }
    }

    @Override
    public void log(String tag, String format, Object first, Object second, Object third) {
        if (Logger2.isLoggable(tag, this.priority)) {
            logArray(tag, format, first, second, third);
        }
    }

    @Override
    public void log(String tag, String format, Object first, Object second) {
        if (Logger2.isLoggable(tag, this.priority)) {
            logArray(tag, format, first, second);
        }
    }

    LogcatLogger(int priority) {
        this.priority = priority;
    }

    /**
     * Checks isLoggable again because it is public and can be called directly. Arguments are
     * replaced in the caller's array: an e2.g_2 becomes the result of its U(), and an e2.I_2
     * becomes the text of Protos.toDebugString. An argument of both types takes the first branch.
     */
    public void logArray(String tag, String format, Object... args) {
        if (Logger2.isLoggable(tag, this.priority)) {
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg instanceof e2.g_2) {
                    args[i] = ((e2.g_2) arg).U();
                } else if (arg instanceof e2.I_2) {
                    args[i] = Protos.toDebugString((e2.I_2) arg);
                }
            }
            Log.println(this.priority, tag, String.format(format, args));
        }
    }
}
