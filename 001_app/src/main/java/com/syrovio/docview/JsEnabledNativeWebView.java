/*
 * A platform WebView with JavaScript enabled, no overscroll and no horizontal scroll bar, and with
 * console messages routed to the app log. A PendingJs object is exposed to pages as
 * "AndroidPendingJs". Script execution goes through that object instead of calling into the
 * WebView: executeJs queues the UTF-8 text on PendingJs, and executeJsBlocking also waits on it.
 */
package com.syrovio.docview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.Compatibility;

public class JsEnabledNativeWebView extends WebView implements JsEnabledWebView {
  private static final String TAG = "JsEnabledNativeWebView";

  @SuppressLint("SetJavaScriptEnabled")
  public JsEnabledNativeWebView(Context context) {
    super(context);
    setOverScrollMode(View.OVER_SCROLL_NEVER);
    setHorizontalScrollBarEnabled(false);
    Compatibility.webViewSetAllowUniversalAccessFromFileURLs(this);

    WebSettings webSettings = getSettings();
    webSettings.setJavaScriptEnabled(true);

    setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Log all console messages.
        logConsoleMessage(consoleMessage);
        return true;
      }
    });

    // The queue object is created before it is registered, so addJavascriptInterface receives a
    // live instance.
    _pendingJs = new PendingJs();
    addJavascriptInterface(_pendingJs, "AndroidPendingJs");
  }

  private void logConsoleMessage(ConsoleMessage consoleMessage) {
    String sourceId = consoleMessage.sourceId();
    int slash = sourceId == null ? -1 : sourceId.lastIndexOf('/');
    if (slash > 0 && slash != sourceId.length() - 1) {
      sourceId = sourceId.substring(slash + 1);
    }
    String message =
        sourceId + ":" + consoleMessage.lineNumber() + ": " + consoleMessage.message();
    switch (consoleMessage.messageLevel()) {
      case ERROR:
        Logging.e(TAG, message);
        break;
      case WARNING:
        Logging.w(TAG, message);
        break;
      case DEBUG:
        Logging.d(TAG, message);
        break;
      case LOG:
      case TIP:
      default:
        Logging.i(TAG, message);
        break;
    }
  }

  //////////////////////////////////////////////////////////////////////////////////////////
  // JsEnabledWebView interface

  @Override
  public void executeJs(ByteString js) {
    // Only the first 30 bytes are logged, so a cut inside a multibyte character affects the log
    // text only.
    Logging.d(TAG, "executeJs=" + js.substring(0, Math.min(30, js.size())).toStringUtf8());
    _pendingJs.add(js.toStringUtf8());
  }

  @Override
  public void executeJsBlocking(ByteString js) {
    Logging.d(TAG, "executeJsBlocking=" + js.substring(0, Math.min(30, js.size())).toStringUtf8());
    _pendingJs.add(js.toStringUtf8());
    // The script is queued before block is called, so the script being waited on is already in the
    // queue.
    _pendingJs.block();
  }

  //////////////////////////////////////////////////////////////////////////////////////////
  // Members

  private PendingJs _pendingJs;
}
