package app.fetch;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Schedule code to run at a later time. The task can either be canceled or
 * rescheduled to run even earlier.
 *
 * Note that this class is not thread-safe.
 */
public class DelayedTask {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    // Wrapped instance of the task so that we can keep track of whether it has
    // been run yet. This allows us to reschedule the task to run early.
    private final TrackingRunnable task;
    private long time;

    private DelayedTask(Runnable task, long delayMs) {
        this.task = new TrackingRunnable(task);
        // uptimeMillis matches the clock that postAtTime uses; it does not advance during deep
        // sleep.
        this.time = computeTime(delayMs);
        MAIN_HANDLER.postAtTime(this.task, time);
    }

    /**
     * Schedule a new delayed task. It can be canceled using {@link #cancel}.
     * It can be rescheduled to run earlier using {@link #reschedule}.
     */
    public static DelayedTask schedule(Runnable task, long delayMs) {
        return new DelayedTask(task, delayMs);
    }

    private long computeTime(long delayMs) {
        // Negative delays are clamped to 0, so the task runs as soon as possible.
        if (delayMs < 0) {
            delayMs = 0;
        }
        return SystemClock.uptimeMillis() + delayMs;
    }

    /**
     * A canceled task is not marked as run, so isDone stays false.
     */
    public void cancel() {
        MAIN_HANDLER.removeCallbacks(task);
    }

    public boolean isDone() {
        return task.hasRun();
    }

    /**
     * Move time up to an earlier point in time. If it has already run or if it
     * was scheduled to run at an earlier time this does nothing.
     */
    public void reschedule(long newDelayMs) {
        long newTime = computeTime(newDelayMs);
        // An equal time is also ignored.
        if (newTime >= time) {
            // Ignore attempts to move the runnable further in time.
            return;
        }

        // Too late, already started to run.
        if (task.hasRun()) {
            return;
        }

        // Remove first so the task is posted only once and runs only once.
        cancel();
        time = newTime;
        MAIN_HANDLER.postAtTime(task, time);
    }
}
