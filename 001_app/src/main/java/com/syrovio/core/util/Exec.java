/*
 * Holds the app's shared thread pools and a helper that runs a task on a pool and hands its
 * outcome to a callback posted through Loopers.postMain. Pool threads are named from a per-factory
 * counter and each gets an uncaught-exception handler from Exceptions.
 */
package com.syrovio.core.util;

import com.syrovio.boot.Logging;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class Exec {
    private static final String TAG = Logging.tag(Exec.class);

    /**
     * Up to 128 threads for network calls and 4 for disk work; both pools are created when the
     * class is first loaded.
     */
    public static final Executor HTTP_EXECUTOR = Executors.newFixedThreadPool( 128, factory("HttpPool"));
    public static final Executor IO_EXECUTOR = Executors.newFixedThreadPool(4, factory("IoPool"));

    static ThreadFactory factory(final String tag) {
        // Each factory keeps its own counter, so threads are numbered separately per pool, as
        // HttpPool-0, HttpPool-1 and so on.
        final AtomicInteger count = new AtomicInteger(0);
        return new ThreadFactory() {
            public Thread newThread(Runnable runnable) {
                Thread thread = Executors.defaultThreadFactory().newThread(runnable);
                thread.setName(String.format(tag + "-%d", count.getAndIncrement()));
                thread.setUncaughtExceptionHandler(Exceptions.newUncaughtExceptionHandler(tag));
                return thread;
            }
        };
    }

    /**
     * Runs task asynchronously in executor (e.g., IO or HTTP), then invokes callback on the main thread.
     */
    public static <T> void invokeAsync(Executor executor, final Callable<T> task,
            final Callback<T> callback) {
        executor.execute(new Runnable() {
            public void run() {
                // Only Exception is caught; an Error thrown by the task reaches the thread's
                // uncaught handler, and the callback is never called.
                Exception exception = null;
                T result = null;
                try {
                    result = task.call();
                } catch (Exception e) {
                    exception = e;
                }
                final Exception finalException = exception;
                final T finalResult = result;
                Loopers.postMain(new Runnable() {
                    public void run() {
                        // A task that returns null without throwing still goes to onResult, with
                        // null.
                        if (finalException != null) {
                            callback.onException(finalException);
                        } else {
                            callback.onResult(finalResult);
                        }
                    }
                });
            }
        });
    }

}
