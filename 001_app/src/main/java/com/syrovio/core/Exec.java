/*
 * Holds two shared thread pools and runs a Callable on one of them, delivering the outcome through
 * a Callback on the main thread by way of Handlers.postMain. Each task leads to exactly one
 * callback call, onResult or onError. Threads are named after their pool and log uncaught
 * exceptions through Logging.
 */
package com.syrovio.core;

import com.syrovio.boot.Logging;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class Exec {

    private static final String TAG = "Exec";

    /**
     * Two fixed pools of four threads each, one for HTTP work and one for disk IO. Tasks beyond
     * four per pool wait in that pool's queue.
     */
    public static final Executor kHttpExecutor = Executors.newFixedThreadPool(4, factory("http-pool"));
    public static final Executor kIoExecutor = Executors.newFixedThreadPool(4, factory("io-pool"));

    /**
     * Each pool gets its own counter, so threads are named http-pool-0, http-pool-1 and so on,
     * separately from io-pool-0, io-pool-1.
     */
    private static ThreadFactory factory(final String name) {
        final AtomicInteger count = new AtomicInteger(0);
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread result = Executors.defaultThreadFactory().newThread(runnable);
                result.setName(String.format(name + "-%d", count.getAndIncrement()));
                result.setUncaughtExceptionHandler(new QuipHandler(name));
                return result;
            }
        };
    }

    /**
     * Any Throwable from the task, including an Error, is routed to onError. A null result still
     * goes to onResult. An exception thrown by the callback is logged on the main thread instead
     * of being rethrown.
     */
    public static <T> void invokeAsync(Executor executor, final Callable<T> task, final Callback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                Throwable error = null;
                try {
                    result = task.call();
                } catch (Throwable t) {
                    error = t;
                }

                // The outcome is copied into final locals so that the Runnable posted to the main
                // thread can capture it.
                final Throwable finalError = error;
                final T finalResult = result;
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (finalError != null) {
                                callback.onError(finalError);
                            } else {
                                callback.onResult(finalResult);
                            }
                        } catch (Throwable t) {
                            Logging.logException(TAG, t);
                        }
                    }
                });
            }
        });
    }

    /**
     * Logs an uncaught exception under the tag Exec-<pool name>, for example Exec-io-pool.
     */
    private static class QuipHandler implements Thread.UncaughtExceptionHandler {
        private final String _name;
        public QuipHandler(String name) {
            _name = name;
        }
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Logging.logException(TAG + "-" + _name, ex);
        }
    }
}
