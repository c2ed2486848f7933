package com.syrovio.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs a runnable on the main thread after a delay; the schedule can be
 * pulled in to an earlier time.
 */
public class MainTimer {
	private final static Handler MAIN_HANDLER = new Handler(
			Looper.getMainLooper());

	private final TimerRunnable _runnable;
	/**
	 * Absolute uptime of the current schedule; compared against new requests.
	 */
	private long _uptimeMillis;

	public static MainTimer schedule(Runnable runnable, long delayMillis) {
		return new MainTimer(runnable, delayMillis);
	}

	private MainTimer(Runnable runnable, long delayMillis) {
		_runnable = new TimerRunnable(runnable);
		_uptimeMillis = uptimeForDelay(delayMillis);
		MAIN_HANDLER.postAtTime(_runnable, _uptimeMillis);
	}

	/**
	 * Only moves the run earlier; a later delay is ignored. The old post is removed first so the
	 * runnable is queued once.
	 */
	public void maybeScheduleSooner(long newDelayMillis) {
		final long newUptimeMillis = uptimeForDelay(newDelayMillis);

		// Only update if newUptimeMillis is sooner and we haven't already
		// started running
		if (newUptimeMillis < _uptimeMillis && !_runnable.isRunning()) {
			cancel();
			_uptimeMillis = newUptimeMillis;
			MAIN_HANDLER.postAtTime(_runnable, _uptimeMillis);
		}
	}

	private long uptimeForDelay(long delayMillis) {
		// Negative delays clamp to now, e.g. -50 gives the current uptime.
		if (delayMillis < 0)
			delayMillis = 0;
		return SystemClock.uptimeMillis() + delayMillis;
	}

	public boolean isRunning() {
		return _runnable.isRunning();
	}

	public void cancel() {
		MAIN_HANDLER.removeCallbacks(_runnable);
	}
}
