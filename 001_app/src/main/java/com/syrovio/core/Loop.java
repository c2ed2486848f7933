/*
 * Drives a repeated asynchronous task on the main thread, running one step at a time.
 * startUpdating moves the loop from kPaused to kUpdating and schedules an immediate step, and each
 * step runs through a MainTimer and reports back through a Callback. On success the error count is
 * cleared, and the loop waits the returned minimum time, or reruns at once if schedule was called
 * during the step. On failure it backs off exponentially. stopUpdating and close cancel the timer,
 * and results from a cancelled step are ignored by comparing timers.
 */
package com.syrovio.core;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.docs.AbstractConnectivityReceiver;
import com.syrovio.docs.MainTimer;
import com.syrovio.core.android.AppState;

/**
 * A simple class to help with keeping some resource up-to-date. Updates happen one at at time.
 */
public abstract class Loop {

  public enum State {
    kUpdating,
    kPaused,
    kClosed,
  }

  private final String _tag;
  protected final Syncer _syncer;
  private final long _baseErrorMillis;
  private final long _maxErrorMillis;

  protected State _state;
  private boolean _reschedule;
  private MainTimer _timer;
  /**
   * Counts consecutive failed steps and sets the backoff exponent; any success resets it to zero.
   */
  private int _numErrors;

  /**
   * Make a new updater.
   * @param baseErrorMillis base delay of the exponential backoff after errors
   * @param maxErrorMillis upper bound of the delay after errors
   */
  Loop(String tag, Syncer syncer, long baseErrorMillis, long maxErrorMillis) {
    _tag = tag;
    _syncer = syncer;
    _baseErrorMillis = baseErrorMillis;
    _maxErrorMillis = maxErrorMillis;
    _state = State.kPaused;
    Logging.d(_tag, tag + "(" + _state + ")");
  }

  /**
   * Subclasses return true here to let startUpdating proceed while the app is not in the
   * foreground.
   */
  public boolean runInBackground() {
    return false;
  }

  public void startUpdating() {
    Logging.d(_tag, "startUpdating");
    // Starting does nothing unless the loop is paused and the device is online; a closed loop
    // never restarts because close has no way back to kPaused.
    if (_state != State.kPaused) return;
    if (!AbstractConnectivityReceiver.isOnline()) return;
    if (!AppState.isForeground() && !runInBackground()) return;

    // A paused loop has no timer, because stopUpdating cancels and clears it.
    Preconditions.checkState(_timer == null);
    _state = State.kUpdating;
    schedule(0);
  }

  public void stopUpdating() {
    Handlers.checkOnMainThread();
    Logging.d(_tag, "stopUpdating");
    if (_state != State.kUpdating) return;

    cancelTimer();
    _state = State.kPaused;
  }

  public final void close() {
    if (_state == State.kClosed) return;

    _state = State.kClosed;
    cancelTimer();
  }

  private void cancelTimer() {
    if (_timer != null) {
      _timer.cancel();
      _timer = null;
    }
  }

  public boolean isClosed() {
    return _state == State.kClosed;
  }

  public abstract void step(final Callback<Long> onComplete);

  public void schedule(long ms) {
    Handlers.checkOnMainThread();
    Logging.d(_tag, "schedule(" + ms + ")");
    // Calls made while paused or closed are dropped, not queued.
    if (_state != State.kUpdating) return;

    if (_timer != null) {
      if (_timer.isRunning()) {
        // We're currently in the middle of a step; reschedule the next step to execute immediately
        // after this step completes.
        _reschedule = true;
      } else {
        // A timer that is pending but not yet running is adjusted in place rather than replaced,
        // so at most one timer exists at a time.
        _timer.maybeScheduleSooner(ms);
      }
    } else {
      _reschedule = false;
      _timer = MainTimer.schedule(runnableStep(), ms);
    }
  }

  private void scheduleAfterSuccess(Long minTime) {
    Handlers.checkOnMainThread();
    Logging.d(_tag, "scheduleAfterSuccess(" + minTime + ")");
    _numErrors = 0;
    // Clearing the timer first lets schedule create a fresh one. A null minTime with no pending
    // reschedule leaves the loop in kUpdating but idle until the next schedule call.
    _timer = null;
    if (minTime != null) {
      schedule(minTime);
    } else if (_reschedule) {
      Logging.d(_tag, "_rescheduling");
      schedule(0);
    }
  }

  private void scheduleAfterError(Throwable t) {
    Handlers.checkOnMainThread();
    Logging.d(_tag, "scheduleAfterError(" + t + ")");
    _numErrors++;
    _timer = null;
    // With base 1000 and max 60000, errors one to five wait 2000, 4000, 8000, 16000 and 32000 ms;
    // the sixth and every later error is capped at 60000.
    long cooldown = (long) Math.min(Math.pow(2, _numErrors) * _baseErrorMillis, _maxErrorMillis);
    schedule((int) cooldown);
  }

  private Runnable runnableStep() {
    return new Runnable() {
      @Override
      public void run() {
        Logging.d(_tag, "step");
        // The timer is captured so the callback can tell whether this step is still the current
        // one.
        final MainTimer timer = _timer;
        step(new Callback<Long>() {
          @Override
          public void onResult(Long minWaitTime) {
            // After stopUpdating or close, _timer no longer matches the captured timer, so a late
            // result or error is discarded.
            if (_timer == timer) scheduleAfterSuccess(minWaitTime);
          }
          @Override
          public void onError(Throwable t) {
            if (_timer == timer) scheduleAfterError(t);
          }
        });
      }
    };
  }
}
