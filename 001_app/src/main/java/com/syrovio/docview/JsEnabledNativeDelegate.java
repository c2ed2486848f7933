/*
 * A JavaScript-enabled WebView that sends page console output to the app log and delivers script
 * through a PendingJs queue exposed to the page as AndroidPendingJs, instead of evaluating it
 * directly. Queued script runs only when page script fetches it with get(). executeJsBlocking
 * additionally holds the calling thread until such a fetch has emptied the queue.
 */
package com.syrovio.docview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.SafeWebView;

public class JsEnabledNativeDelegate extends SafeWebView implements JsEnabledDelegate {

  private static final String TAG = Logging.tag(JsEnabledNativeDelegate.class);

  private PendingJs _pendingJs;

  @SuppressLint("SetJavaScriptEnabled")
  public JsEnabledNativeDelegate(Context context) {
    super(context);
    setOverScrollMode(OVER_SCROLL_NEVER);
    setHorizontalScrollBarEnabled(false);
    final WebSettings webSettings = getSettings();
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    webSettings.setJavaScriptEnabled(true);

    setWebChromeClient(
      new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
          logConsoleMessage(consoleMessage);
          // Returning true marks the message as handled by this client.
          return true;
        }
      });

    // JS polls this queue for pending work
    _pendingJs = new PendingJs();
    addJavascriptInterface(_pendingJs, "AndroidPendingJs");
  }

  private void logConsoleMessage(ConsoleMessage message) {
    String sourceId = message.sourceId();
    int start = sourceId == null ? -1 : sourceId.lastIndexOf('/');
    if (start > 0 && start != sourceId.length() - 1) {
      sourceId = sourceId.substring(start + 1);
    }
    String s = sourceId + ":" + message.lineNumber() + ": " + message.message();
    switch (message.messageLevel()) {
      case ERROR:
        Logging.e(TAG, s);
        break;
      case WARNING:
        Logging.w(TAG, s);
        break;
      case DEBUG:
        Logging.d(TAG, s);
        break;
      default:
        Logging.i(TAG, s);
        break;
    }
  }

  @Override
  public void executeJs(ByteString js) {
    // Only the first 30 bytes are logged, so long scripts do not flood the log.
    Logging.d(TAG, "executeJs=" + js.substring(0, Math.min(30, js.size())).toStringUtf8());
    _pendingJs.add(js.toStringUtf8());
  }

  @Override
  public void executeJsBlocking(ByteString js) {
    Logging.d(TAG, "executeJsBlocking=" + js.substring(0, Math.min(30, js.size())).toStringUtf8());
    _pendingJs.add(js.toStringUtf8());
    // The wait ends whenever the queue is empty, which also requires any script queued by other
    // callers to have been fetched.
    _pendingJs.block(); // Wait until the JS side has fetched the queued work
  }
}
