/*
 * Two shared fixed-size thread pools, plus a helper that runs a Callable on one of them and hands
 * the outcome to a Callback on the main thread. Pool threads are named after their pool with a
 * running number and get a handler from ExceptionHandlers, so a throwable escaping a task is
 * logged under the pool name.
 */
package app.fetch;

import app.fetch.Logger2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Tasks {
    /**
     * 128 threads for HTTP and 4 for file I/O. A fixed pool starts threads up to its count as
     * tasks arrive and queues the remaining tasks without limit.
     */
    public static final Executor httpExecutor = Executors.newFixedThreadPool(128, createThreadFactory("HttpPool"));
    public static final Executor ioExecutor = Executors.newFixedThreadPool(4, createThreadFactory("IoPool"));
    private static final String tag = Logger2.tag(Tasks.class);

    static ThreadFactory createThreadFactory(final String poolName) {
        // One counter per factory, so each pool numbers its own threads from zero: HttpPool-0,
        // HttpPool-1 and so on.
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        return new ThreadFactory() {

            public Thread newThread(Runnable runnable) {
                Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
                newThread.setName(String.format(poolName + "-%d", Integer.valueOf(atomicInteger.getAndIncrement())));
                newThread.setUncaughtExceptionHandler(ExceptionHandlers.createHandler(poolName));
                return newThread;
            }
        };
    }

    // Runs the callable on the executor and reports its outcome on the main thread
    public static void executeWithCallback(Executor executor, final Callable callable, final Callback callback) {
        executor.execute(new Runnable() {

            public void run() {
                Object result = null;
                Exception exc;
                try {
                    result = callable.call();
                    exc = null;
                } catch (Exception e) {
                    exc = e;
                }
                final Exception finalError = exc;
                final Object finalResult = result;
                // Exactly one of onFailure or onSuccess runs. A null result with no exception
                // still goes to onSuccess, which DownloadCache reads as a cache miss.
                ThreadUtils.postToMain(new Runnable() {

                    public void run() {
                        Exception exc = finalError;
                        if (exc != null) {
                            callback.onFailure(exc);
                        } else {
                            callback.onSuccess(finalResult);
                        }
                    }
                });
            }
        });
    }
}
