/*
 * Logging contract plus static pass-throughs to the Logging class. Each of the four constants
 * holds an instance built by LogcatLogger.create at a fixed Android priority when the interface is
 * first initialised, so isLoggingEnabled at that moment decides whether each one logs or does
 * nothing.
 */
package app.fetch;

import android.util.Log;
import com.syrovio.boot.Logging;

public interface Logger2 {
    public static final Logger2 debug = LogcatLogger.create(Log.DEBUG);
    public static final Logger2 info = LogcatLogger.create(Log.INFO);
    public static final Logger2 warn = LogcatLogger.create(Log.WARN);
    public static final Logger2 error = LogcatLogger.create(Log.ERROR);

    /**
     * LogcatLogger routes each fixed-arity overload to its varargs logArray, after a loggable
     * check.
     */
    void log(String tag, String format, Object first);

    void log(String tag, String format, Object first, Object second, Object third);

    void log(String tag, String format, Object first, Object second);

    /*
     * The static calls: the tag and log facade under this name, with com.syrovio.boot.Logging as
     * the body.
     */
    static String tag(Class<?> clazz) {
        return Logging.tag(clazz);
    }

    static String tag(Class<?> clazz, String alternate) {
        return Logging.tag(clazz, alternate);
    }

    static boolean isLoggingEnabled() {
        return Logging.isLoggingEnabled();
    }

    static boolean isLoggable(String tag, int priority) {
        return Logging.isLoggable(tag, priority);
    }

    static void logException(String tag, Throwable t) {
        Logging.logException(tag, t);
    }

    static void v(String tag, String message) {
        Logging.v(tag, message);
    }

    static void d(String tag, String message) {
        Logging.d(tag, message);
    }

    static void d(String tag, String message, Object... args) {
        Logging.d(tag, message, args);
    }

    static void i(String tag, String message) {
        Logging.i(tag, message);
    }

    static void i(String tag, String message, Object... args) {
        // Unlike the varargs d, this formats with String.format here and passes only the finished
        // text, so the arguments never reach Logging.
        Logging.i(tag, String.format(message, args));
    }

    static void w(String tag, String message) {
        Logging.w(tag, message);
    }

    static void w(String tag, String message, Throwable t) {
        Logging.w(tag, message, t);
    }

    static void w(String tag, Throwable t) {
        // The three-argument Logging.w call is given the fixed message "Warning:".
        Logging.w(tag, "Warning:", t);
    }

    static void e(String tag, String message) {
        Logging.e(tag, message);
    }

    static void e(String tag, String message, Throwable t) {
        Logging.e(tag, message, t);
    }

    static void e(String tag, Throwable t) {
        // Same path as logException(tag, t); no message is added.
        Logging.logException(tag, t);
    }
}
