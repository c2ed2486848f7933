/*
 * Builds fixed-size thread pools for the ExecutorFactory contract. Core and maximum size both
 * equal threadCount, and queued tasks wait in an unbounded LinkedBlockingQueue, so the pool never
 * grows past threadCount. Idle threads end after 60 seconds.
 */
package app.ipc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Default executor factory using ThreadPoolExecutor.
 *
 * Creates an unconfigurable executor with automatic core thread timeout.
 */
final class DefaultExecutorFactory implements ExecutorFactory {

    @Override
    public final ExecutorService newExecutor(int threadCount, ThreadFactory factory, int policy) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                threadCount, threadCount, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), factory);
        // Without this, core threads, which are all of the pool's threads here, would never time
        // out, and an idle pool would keep threadCount threads alive.
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides ThreadPoolExecutor's setters, so callers cannot change the pool sizes
        // or timeout after creation.
        return Executors.unconfigurableExecutorService(executor);
    }
}
