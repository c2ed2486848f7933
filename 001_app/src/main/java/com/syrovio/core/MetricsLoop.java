package com.syrovio.core;

/** Sends metrics objects to the backend.
 *
 * These are sent asychronously, and will be retried if errors are encountered.
 */
class MetricsLoop extends Loop {
  private static final String TAG = "MetricsLoop";

  MetricsLoop(Syncer syncer) {
    // The backoff waits 2 s after the first error and doubles up to a 60 s cap.
    super("MetricsLoop", syncer, 1000 /* millis */, 1000 * 60 /* millis */);
  }

  @Override
  public void step(Callback<Long> onComplete) {
    if (isClosed()) {
      onComplete.onResult(null);
    } else {
      Metrics.get().send(onComplete);
    }
  }
}
