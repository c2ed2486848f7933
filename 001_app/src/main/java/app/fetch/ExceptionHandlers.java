/*
 * Builds uncaught exception handlers for named threads that log every throwable and then decide
 * whether the process default handler also receives it. That default is captured once, when the
 * class loads. On the main thread every throwable is forwarded; on other threads only Errors are,
 * so an ordinary exception on a worker thread is logged and the thread ends without reaching the
 * default handler.
 */
package app.fetch;

import app.fetch.Logger2;

import java.util.Arrays;
import java.util.List;

public abstract class ExceptionHandlers {
    public static final String tag = Logger2.tag(ExceptionHandlers.class);
    /**
     * Read during class initialisation, so a default handler installed later is never used here.
     */
    private static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static void forwardToDefault(Thread thread, Throwable throwable) {
        defaultHandler.uncaughtException(thread, throwable);
    }

    private static class ReportingHandler implements Thread.UncaughtExceptionHandler {
        private final String tag;

        public ReportingHandler(String tag) {
            this.tag = tag;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Logger2.logException(this.tag, throwable);
            // On the main thread the default handler gets the throwable after it is logged.
            if (ThreadUtils.isMainThread()) {
                ExceptionHandlers.forwardToDefault(thread, throwable);
                return;
            }
            // Off the main thread only an Error is passed on, and an Exception stops at the log
            // call above.
            ExceptionHandlers.forwardIfError(thread, throwable);
        }
    }

    public static void forwardIfError(Thread thread, Throwable throwable) {
        if (throwable instanceof Error) {
            forwardToDefault(thread, throwable);
        }
    }

    public static void checkDefaultHandler() {
        // Only the class name is compared; an unexpected default handler is logged at debug level
        // and left in place.
        List asList = Arrays.asList("com.android.internal.os.RuntimeInit$UncaughtHandler", "com.android.internal.os.RuntimeInit$KillApplicationHandler");
        String name = defaultHandler.getClass().getName();
        if (!asList.contains(name)) {
            Logger2.d(tag, "Unexpected default exception handler: " + name);
        }
    }

    public static Thread.UncaughtExceptionHandler createHandler(String tag) {
        return new ReportingHandler(tag);
    }
}
