package com.syrovio.core.util;

import com.syrovio.boot.Logging;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts background work to thread pools and waits for outstanding work on close.
 */
public class Worker implements Closeable {

    /**
     * Per-thread flags, true only while a wrapped task runs on a pool thread; false on every other
     * thread.
     */
    private static final ThreadLocal<Boolean> IS_WORKER_THREAD = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };

    private static final ThreadLocal<Boolean> IS_FOREMOST_SYNCER_WORKER_THREAD = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };

    /** True iff we are running on a worker thread AND are the foremost syncer. */
    public static boolean onForemostSyncerWorkerThread() {
        // Reads the value captured when the current task started, not the current
        // _forForemostSyncer.
        return IS_FOREMOST_SYNCER_WORKER_THREAD.get();
    }

    /**
     * Must be built on the main thread. Both fixed pools are created here: 32 syncer threads and 2
     * thumbnail threads.
     */
    public Worker(boolean foremostSyncer) {
        Loopers.checkOnMainThread();

        _ldbExecutor = Executors.newFixedThreadPool(LDB_PARALLELISM, Exec.factory("SyncerPool"));
        _thumbnailExecutor = Executors.newFixedThreadPool(THUMBNAIL_PARALLELISM, Exec.factory("ThumbnailPool"));
        _forForemostSyncer = foremostSyncer;
    }

    public void setForeground(boolean forForemostSyncer) {
        // Volatile so tasks starting later on pool threads see the new value; tasks already
        // running keep the value they read.
        _forForemostSyncer = forForemostSyncer;
    }

    /**
     * Posts a Runnable to the background. Must be called on the main thread.
     */
    public void post(Runnable r) {
        Loopers.checkOnMainThread();
        // A null executor selects the syncer pool.
        postUnsafe(r, null);
    }

    /**
     * Used for posting tasks that only generate thumbnails.
     */
    public void postToThumbnailQueue(Runnable r) {
        Loopers.checkOnMainThread();
        postUnsafe(r, _thumbnailExecutor);
    }

    /**
     * Internal method that posts the specified Runnable.
     */
    public synchronized void postUnsafe(final Runnable r, final Executor executor) {
        // Checked under the lock, so no task is counted once close has set _closed.
        if (_closed) {
            Logging.i(TAG, "Refusing task enqueued after close.");
            return;
        }
        Worker lock = this;
        Runnable wrapper = new Runnable() {

            @Override
            public void run() {
                try {
                    IS_WORKER_THREAD.set(true);
                    // The flag is taken when the task starts running, not when it was posted.
                    IS_FOREMOST_SYNCER_WORKER_THREAD.set(_forForemostSyncer);

                    synchronized (lock) {
                        // A task queued before close but started after it is dropped without
                        // running.
                        if (_closed) {
                            // Skip the task; the finally block still
                            // decrements outstanding and notifies.
                            Logging.i(TAG, "Dropping task enqueued after close.");
                            return;
                        }
                    }

                    r.run();
                } finally {
                    // Cleared so a pooled thread does not carry the flags into later, unrelated
                    // work.
                    IS_WORKER_THREAD.set(false);
                    IS_FOREMOST_SYNCER_WORKER_THREAD.set(false);

                    synchronized (lock) {
                        --_outstanding;
                        Logging.d(TAG, "Finishing, " + _outstanding + " outstanding.");
                        // Wakes close, which waits on this same monitor.
                        lock.notifyAll();
                    }
                }
            }

        };
        // Counted before handing off to the executor, so close cannot see zero while this task is
        // still queued.
        ++_outstanding;
        Logging.d(TAG, "Posting, " + _outstanding + " outstanding.");
        doPost(wrapper, executor);
    }

    /**
     * Runs the Runnable on the given executor, or the syncer pool if none is given.
     */
    private void doPost(final Runnable r, Executor executor) {
        (executor == null ? _ldbExecutor : executor).execute(r);
    }

    @Override
    public synchronized void close() {
        Loopers.checkOnMainThread();

        // From here on new posts are refused and queued tasks are dropped.
        _closed = true;
        ((ExecutorService) _ldbExecutor).shutdown();
        ((ExecutorService) _thumbnailExecutor).shutdown();

        // Wait for outstanding tasks, reporting once if they take longer than
        // ten seconds.
        long timeOfHangWarning = System.currentTimeMillis();
        while (_outstanding > 0) {
            // A value of 0 in timeOfHangWarning means the ten-second report was already made, so
            // it fires at most once.
            if (timeOfHangWarning != 0 &&
                    System.currentTimeMillis() - timeOfHangWarning > 10 * 1000) {
                Logging.logException(TAG, new RuntimeException("" +
                        _outstanding));
                timeOfHangWarning = 0;
            }

            // wait releases the monitor so finishing tasks can decrement _outstanding; waiting
            // while still holding it would deadlock.
            try {
                Logging.d(TAG, "Waiting, still " + _outstanding +
                        " oustanding.");
                // Poll every second. This is better than infinitely waiting,
                // because it allows us to detect hanging tasks even if they
                // don't behave well with our worker.
                this.wait(1000);
            } catch (InterruptedException ex) {
                // The interrupt status is restored before rethrowing, and _closed stays true.
                Thread.currentThread().interrupt();
                throw new RuntimeException(ex);
            }
        }
        Logging.d(TAG, "Closed.");
    }

    private final Executor _ldbExecutor;
    private final Executor _thumbnailExecutor;

    private boolean _closed;
    private int _outstanding;
    private volatile boolean _forForemostSyncer;

    /** Number of threads in the syncer pool. */
    private static final int LDB_PARALLELISM = 32;

    /** Number of threads in the pool that generates image thumbnails. */
    private static final int THUMBNAIL_PARALLELISM = 2;

    private static final String TAG = Logging.tag(Worker.class);
}
