package com.syrovio.core.util;

import com.syrovio.boot.Logging;

import java.util.Arrays;
import java.util.List;

/**
 * Helpers for handling uncaught exceptions.
 */
public final class Exceptions {
    public static final String TAG = Logging.tag(Exceptions.class);

    /**
     * Captured when this class is initialized. die() always goes to this handler, even if the
     * default is replaced later.
     */
    private static final Thread.UncaughtExceptionHandler DEFAULT_EXCEPTION_HANDLER
        = Thread.getDefaultUncaughtExceptionHandler();

    private Exceptions() {
    }

    /**
     * This only logs an unrecognized handler; nothing is installed or replaced here.
     */
    public static void initUncaughtExceptionHandler() {
        // Default exception handlers that Android is expected to have installed.
        List<String> expectedExceptionHandlers = Arrays.asList(
            "com.android.internal.os.RuntimeInit$UncaughtHandler",
            "com.android.internal.os.RuntimeInit$KillApplicationHandler"
        );

        String defaultExceptionHandlerName = DEFAULT_EXCEPTION_HANDLER.getClass().getName();
        if (!expectedExceptionHandlers.contains(defaultExceptionHandlerName)) {
            Logging.i(TAG, "Unexpected default exception handler: " + defaultExceptionHandlerName);
        }
    }

    public static Thread.UncaughtExceptionHandler newUncaughtExceptionHandler(String tag) {
        return new BackgroundUncaughtExceptionHandler(tag);
    }

    /**
     * Only Errors are passed on. Exceptions are left to the caller.
     */
    public static void dieIfError(Thread thread, Throwable tr) {
        if (tr instanceof Error) {
            die(thread, tr);
        }
    }

    /**
     * Passes tr to the default uncaught exception handler.
     */
    public static void die(Thread thread, Throwable tr) {
        DEFAULT_EXCEPTION_HANDLER.uncaughtException(thread, tr);
    }

    /**
     * Logs uncaught exceptions and passes Errors, and anything thrown on the main thread, to the
     * default handler.
     */
    private static class BackgroundUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        private final String _tag;

        public BackgroundUncaughtExceptionHandler(String tag) {
            _tag = tag;
        }

        /**
         * Off the main thread, an Exception is logged and the thread's failure goes no further. An
         * Error still goes to the default handler.
         */
        @Override
        public void uncaughtException(Thread thread, Throwable tr) {
            Logging.logException(_tag, tr);
            // Anything uncaught on the main thread goes to the default handler, after it is logged.
            if (Loopers.onMainThread()) {
                die(thread, tr);
                return;
            }
            dieIfError(thread, tr);
        }
    }
}
