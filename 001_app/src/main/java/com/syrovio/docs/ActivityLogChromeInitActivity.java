/*
 * Shows a loading screen, which is red with a debug message outside end-user builds, then polls
 * ChromeInitTracker on the main looper every 200 ms. Polling stops when the tracker reports
 * healthy or a randomly chosen wait of 2 or 5 seconds runs out. The activity records whether
 * recovery started, finished or failed, together with which wait was used. In both outcomes it
 * launches the intent stored in its extras and finishes without a transition.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Loopers;
import com.syrovio.docview.ChromeInitTracker;
import com.syrovio.quip_dev.R;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Waits until Chrome reports healthy (or a timeout passes), records recovery metrics, and then
 * starts the original intent passed in the extras.
 */
public class ActivityLogChromeInitActivity extends QuipActivity {

  public static final long kMinInitRetryMillis = 5 * 1000L;
  private static final long kMaxInitWaitMillis = 2 * 1000L;

  // The maximum wait must not exceed the minimum retry interval.
  static {
    // Checked when the class initialises; raising kMaxInitWaitMillis above kMinInitRetryMillis
    // makes class loading fail with an IllegalStateException.
    Preconditions.checkState(kMaxInitWaitMillis <= kMinInitRetryMillis);
  }

  private static final String TAG = Logging.tag(ActivityLogChromeInitActivity.class, "ALCIA");

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the superclass finished the activity during creation, no screen or polling is set up.
    if (isFinishing()) {
      return;
    }

    setContentView(R.layout.loading_activity);

    if (!Config.isEndUser()) {
      ((View) findViewById(R.id.loading_text).getParent()).setBackgroundColor(Color.RED);
      ((TextView) findViewById(R.id.loading_text)).setText("Attempting WSoD fix...");
      ((TextView) findViewById(R.id.loading_text)).setTextColor(Color.WHITE);
    }

    // Randomly pick the short or the long wait to compare recovery rates.
    final boolean waitLonger = Math.random() < 0.5;
    // A longer wait reuses the retry interval: waitLonger true gives 5000 ms, false gives 2000 ms.
    final long maxInitWaitMillis = waitLonger ? kMinInitRetryMillis : kMaxInitWaitMillis;

    ChromeInitTracker.recordMetricRecoveryStarted();
    final long startTimeMillis = System.currentTimeMillis();
    // Holds the runnable so that its own body can post the same instance again.
    final AtomicReference<Runnable> runnable = new AtomicReference<Runnable>();
    Runnable r = new Runnable() {
        @Override
        public void run() {
          // Polling stops, and no next activity is started, once the activity is finishing or
          // destroyed.
          if (isFinishing() || isDestroyed()) {
            return;
          }
          if (ChromeInitTracker.isHealthy()) {
            ChromeInitTracker.recordMetricRecoveryFinished(waitLonger);
            startNextActivity();
          } else if (System.currentTimeMillis() - startTimeMillis <= maxInitWaitMillis) {
            Loopers.postDelayedMain(runnable.get(), 200);
          } else {
            ChromeInitTracker.recordMetricRecoveryFailed(waitLonger);
            Logging.logException(TAG, new RuntimeException("Chrome recovery failed."));
            startNextActivity();
          }
        }
      };
    runnable.set(r);

    // Run the first check immediately.
    runnable.get().run();
  }

  private void startNextActivity() {
    // The launching intent must carry an Intent parcelable under "original_intent".
    Intent intent = (Intent) getIntent().getExtras().getParcelable("original_intent");
    startActivity(intent);
    // Passing 0 for both animations suppresses the transition, so this screen hands off without a
    // visible animation.
    overridePendingTransition(0, 0);
    finish();
  }
}
