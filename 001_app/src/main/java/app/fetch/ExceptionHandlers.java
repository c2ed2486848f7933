package app.fetch;

import app.fetch.Logger2;

import java.util.Arrays;
import java.util.List;

public abstract class ExceptionHandlers {
    public static final String tag = Logger2.tag(ExceptionHandlers.class);
    /**
     * The handler is captured once at class load, so a handler installed later is not seen.
     */
    private static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static void forwardToDefault(Thread thread, Throwable th) {
        defaultHandler.uncaughtException(thread, th);
    }

    private static class ReportingHandler implements Thread.UncaughtExceptionHandler {
        private final String tag;

        public ReportingHandler(String str) {
            this.tag = str;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable th) {
            Logger2.logException(this.tag, th);
            // On the main thread the default handler gets the throwable after it is logged.
            if (ThreadUtils.isMainThread()) {
                ExceptionHandlers.forwardToDefault(thread, th);
                return;
            }
            // Off the main thread only Errors reach the default handler; other exceptions are just
            // logged.
            ExceptionHandlers.forwardIfError(thread, th);
        }
    }

    public static void forwardIfError(Thread thread, Throwable th) {
        if (th instanceof Error) {
            forwardToDefault(thread, th);
        }
    }

    public static void checkDefaultHandler() {
        // These are the platform's own default handler classes; any other is logged by name.
        List asList = Arrays.asList("com.android.internal.os.RuntimeInit$UncaughtHandler", "com.android.internal.os.RuntimeInit$KillApplicationHandler");
        String name = defaultHandler.getClass().getName();
        if (!asList.contains(name)) {
            Logger2.d(tag, "Unexpected default exception handler: " + name);
        }
    }

    public static Thread.UncaughtExceptionHandler createHandler(String str) {
        return new ReportingHandler(str);
    }
}
