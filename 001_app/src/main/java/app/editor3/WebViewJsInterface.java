/*
 * Exposes @JavascriptInterface methods to the editor's JavaScript. It forwards binary bridge
 * messages to JsNativeBridge, releases latches that native code registered while waiting for
 * blocking scripts, and reads the clipboard as JSON. Native code takes an id from registerLatch,
 * and the script reports that id back through executeJsBlockingComplete.
 */
package app.editor3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.common.collect.Maps;
import com.syrovio.docs.App;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.fetch.Logger2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java methods exposed to the editor's JavaScript through the WebView.
 */

public class WebViewJsInterface {

  private static final String logTag = Logger2.tag(WebViewJsInterface.class);
  private final JsNativeBridge bridge;
  private final ClipboardManager clipboard;
  /**
   * Pre-incremented, so the first registered latch gets id 1000.
   */
  private int executionCounter = 999;
  /**
   * Synchronized because JavaScript interface calls arrive on a WebView background thread, not the
   * thread that registers latches.
   */
  private final Map pendingLatches = Collections.synchronizedMap(
      Maps.newHashMap());

  public WebViewJsInterface(JsNativeBridge bridge) {
    this.bridge = bridge;
    this.clipboard = (ClipboardManager) App.getInstance().getSystemService(
        Context.CLIPBOARD_SERVICE);
  }

  public int registerLatch(CountDownLatch latch) {
    pendingLatches.put(++executionCounter, latch);
    return executionCounter;
  }

  /** Drops a latch whose script timed out, so a late completion finds nothing to release. */
  public void unregisterLatch(int id) {
    pendingLatches.remove(id);
  }

  @JavascriptInterface
  public void bridgeCallbackBinary(final String message) {
    bridge.handleMessage(message);
  }

  @JavascriptInterface
  public void executeJsBlockingComplete(int id) {
    // Only the latest id is expected. An older one, e.g. 1000 after 1001 was registered, is logged
    // as an error, but its latch is still released.
    if (id != executionCounter) {
      Logger2.e(logTag, new IllegalStateException("Expected the next execution to "
          + "be " + executionCounter + ", not " + id));
    }
    CountDownLatch latch = (CountDownLatch) pendingLatches.remove(id);
    // Null for ids that were never registered or were already removed by unregisterLatch.
    if (latch != null) {
      latch.countDown();
    }
    Logger2.v(logTag, "Finished executeJsBlocking(#" + id + ")");
  }

  @JavascriptInterface
  public String getClipboardDataAsJSON() throws JSONException {
    JSONObject clipboardData = new JSONObject();
    ClipData data = clipboard.getPrimaryClip();
    // Only the first clip item is read; an empty clipboard yields "{}".
    if (data != null && data.getItemCount() > 0) {
      Logger2.i(logTag, "Clipboard item count: " + data.getItemCount());
      CharSequence plainText = data.getItemAt(0).coerceToText(App.getInstance());
      if (plainText != null) {
        clipboardData.put("text/plain", plainText.toString());
      }

      CharSequence htmlText = data.getItemAt(0).getHtmlText();
      if (htmlText != null) {
        clipboardData.put("text/html", htmlText.toString());
      }
    }
    return clipboardData.toString();
  }

  @JavascriptInterface
  public boolean hasComposingSpan() {
    Logger2.v(logTag, "androidWebView.hasComposingSpan");
    return false;
  }
}
