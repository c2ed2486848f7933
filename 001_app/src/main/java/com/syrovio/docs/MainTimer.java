package com.syrovio.docs;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Encapsulates an event that must occur at or after a particular time. 
 *
 * The invoked handler may be scheduled sooner by calling maybeScheduleSooner().
 * 
 * A MainTimer starts immediately and is not meant to be reused, but may be cancelled.
 */
public class MainTimer {
    /**
     * Every timer posts to the main looper, so handlers always run on the main thread.
     */
    private static final Handler kMainHandler = new Handler(Looper.getMainLooper());

    private final TimerRunnable _runnable;
    /**
     * Scheduled run time on the SystemClock.uptimeMillis clock, compared in maybeScheduleSooner.
     */
    private long _uptimeMillis;

    public static MainTimer schedule(Runnable handler, long delayMillis) {
        return new MainTimer(handler, delayMillis);
    }

    private MainTimer(Runnable handler, long delayMillis) {
        _runnable = new TimerRunnable(handler);
        _uptimeMillis = uptimeForDelay(delayMillis);
        // The post happens inside the constructor, so the timer is live as soon as schedule
        // returns.
        kMainHandler.postAtTime(_runnable, _uptimeMillis);
    }

    /**
     * If the new delay would cause it to be invoked sooner than it was previously, reschedule it
     * with the new delay. 
     */
    public void maybeScheduleSooner(long delayMillis) {
        long proposedUptimeMillis = uptimeForDelay(delayMillis);
        // A later or equal time, or a handler that is already running, leaves the schedule
        // unchanged.
        if (proposedUptimeMillis < _uptimeMillis && !_runnable.isRunning()) {
            // The pending post is removed before reposting, so the handler stays queued only once.
            cancel();
            _uptimeMillis = proposedUptimeMillis;
            kMainHandler.postAtTime(_runnable, _uptimeMillis);
        }
    }

    private long uptimeForDelay(long delayMillis) {
        // Negative delays are clamped to zero, meaning run as soon as possible.
        long checkedDelayMillis = (delayMillis < 0) ? 0 : delayMillis;
        return SystemClock.uptimeMillis() + checkedDelayMillis;
    }

    public boolean isRunning() {
        return _runnable.isRunning();
    }

    public void cancel() {
        kMainHandler.removeCallbacks(_runnable);
    }
}
