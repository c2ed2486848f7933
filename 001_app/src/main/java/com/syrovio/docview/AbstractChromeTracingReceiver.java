/*
 * Starts or stops Chromium tracing when a broadcast arrives whose action ends in
 * CHROME_TRACE_START or CHROME_TRACE_STOP. Starting needs a non-empty "file" extra for the trace
 * location; without it, only an error is logged. Any other action is ignored.
 */
package com.syrovio.docview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrovio.boot.Logging;

import org.chromium.content.browser.TracingIntentHandler;

public abstract class AbstractChromeTracingReceiver extends BroadcastReceiver {
  private static final String TAG = "ChomeTracingReceiver";

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    String file = intent.getStringExtra("file");
    if (action.endsWith("CHROME_TRACE_START")) {
      if (file == null || file.isEmpty()) {
        Logging.e(TAG, "Cannot start Chrome tracing without specifing trace file location.");
      } else {
        TracingIntentHandler.beginTracing(file);
        Logging.i(TAG, "Start Chrome trace.");
      }
    } else if (action.endsWith("CHROME_TRACE_STOP")) {
      Logging.i(TAG, "Stopping Chrome trace.");
      TracingIntentHandler.endTracing();
    }
  }
}
