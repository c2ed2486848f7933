/*
 * Provides shared Handlers for the main thread and for a background-priority and a lowest-priority
 * HandlerThread, plus main-thread checks and posting helpers. runBlocking submits a task and waits
 * on a latch that the task releases in finally.
 */
package app.fetch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.fetch.Logger2;
import java.util.concurrent.CountDownLatch;

/**
 * Various threading utilities.
 */
public abstract class ThreadUtils {
    private static final String TAG = Logger2.tag(ThreadUtils.class);
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Each holder class starts its thread in its static initializer, so getLooper is called on a
     * started thread.
     */
    public static final Handler BACKGROUND_HANDLER = new Handler(BackgroundThread.getThread().getLooper());
    public static final Handler LOWEST_PRIORITY_HANDLER = new Handler(LowestPriorityThread.getThread().getLooper());

    private static abstract class BackgroundThread {
        private static final HandlerThread thread = new HandlerThread("background-pri", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        static {
            thread.start();
        }

        static HandlerThread getThread() {
            return thread;
        }
    }

    private static abstract class LowestPriorityThread {
        private static final HandlerThread thread = new HandlerThread("lowest-pri", android.os.Process.THREAD_PRIORITY_LOWEST);
        static {
            thread.start();
        }

        static HandlerThread getThread() {
            return thread;
        }
    }

    public static void assertNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Throws without logging, unlike assertMainThread.
            throw new RuntimeException("Hey! Get back on my lawn!");
        }
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            RuntimeException te = new RuntimeException("Hey! Get off my lawn!");
            Logger2.logException(TAG, te);
            throw te;
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        MAIN_HANDLER.postDelayed(runnable, delayMs);
    }

    public static void postToMain(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public interface RunnableExecutor {
        void execute(Runnable runnable);
    }

    /**
     * Must not run on the main thread, since waiting there for a task posted to the main thread
     * would never finish.
     */
    public static void runOnMainThreadBlocking(Runnable runnable) {
        assertNotMainThread();
        runBlocking(runnable, new RunnableExecutor() {
            public void execute(Runnable task) {
                postToMain(task);
            }
        });
    }

    /**
     * The latch is released in finally, so the caller stops waiting even if the runnable throws;
     * the exception stays on the executor's thread.
     */
    public static void runBlocking(Runnable runnable, RunnableExecutor executor) {
        final CountDownLatch latch = new CountDownLatch(1);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    latch.countDown();
                }
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns at once; the task may still run later.
            Thread.currentThread().interrupt();
            Logger2.logException(TAG, e);
        }
    }

    /**
     * Runs a runnable on the main thread. When already on the main thread
     * it runs directly, otherwise it is posted to the main handler.
     */
    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns; otherwise it runs later, in
        // post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
