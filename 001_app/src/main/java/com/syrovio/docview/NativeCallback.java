/*
 * Exposes native services to page script through @JavascriptInterface methods. It forwards binary
 * bridge messages to JsNativeBridge, returns clipboard contents as JSON and reports composition
 * state from ICProxy. It also closes a blocking-execution handshake: addLatch registers a
 * CountDownLatch under a new id, and executeJsBlockingComplete removes and counts it down when
 * page script reports that id.
 */
package com.syrovio.docview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.common.collect.Maps;
import com.syrovio.boot.Logging;
import com.syrovio.docs.App;

import java.util.Collections;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class NativeCallback {

    private static final String TAG = Logging.tag(NativeCallback.class);

    private final JsNativeBridge _jsBridge;
    private final ClipboardManager _clipboardManager;

    /**
     * Starts at 999 and is pre-incremented, so the first id issued is 1000; it also records the
     * most recent id, which executeJsBlockingComplete expects to receive back.
     */
    private int _blockingJsId = 999;
    private final Map<Integer, CountDownLatch> _blockingJsLatches = Collections.synchronizedMap(Maps.<Integer, CountDownLatch> newHashMap());

    private ICProxy _icProxy;

    public NativeCallback(JsNativeBridge jsBridge) {
        _jsBridge = jsBridge;
        _clipboardManager = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @JavascriptInterface
    public void bridgeCallbackBinary(String binary) throws Exception {
        _jsBridge.handleMessageBinary(binary);
    }

    @JavascriptInterface
    public String getClipboardDataAsJSON() throws Exception {
        JSONObject jsonObject = new JSONObject();
        ClipData clip = _clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            Logging.d(TAG, "Clipboard item count: " + clip.getItemCount());
            CharSequence seq = clip.getItemAt(0).coerceToText(App.get());
            if (seq != null) {
                jsonObject.put("text/plain", seq.toString());
            }
            seq = clip.getItemAt(0).getHtmlText();
            if (seq != null) {
                jsonObject.put("text/html", seq.toString());
            }
        }

        return jsonObject.toString();
    }

    @JavascriptInterface
    public boolean hasComposingSpan() {
        Logging.i(TAG, "androidWebView.hasComposingSpan");
        // Reports false while no ICProxy is set.
        boolean containsComposition = false;
        if (_icProxy != null) {
            containsComposition = _icProxy.hasComposingSpan();
        }
        return containsComposition;
    }

    // Called by JS to let Java know that JS has run an executeJsBlocking operation.
    // The id parameter is a defense against bugs that could let us proceed prematurely.
    @JavascriptInterface
    public void executeJsBlockingComplete(int id) {
        // A mismatch is only logged; the latch registered under the received id is still removed
        // and counted down.
        if (id != _blockingJsId) {
            Logging.logException(TAG, new IllegalStateException("Expected the next execution to be " + _blockingJsId
                + ", not " + id));
        }
        CountDownLatch latch = _blockingJsLatches.remove(id);
        latch.countDown();

        Logging.i(TAG, "Finished executeJsBlocking(#" + id + ")");
    }

    public int addLatch(CountDownLatch latch) {
        // The id is stored before it is returned, so the page can finish with it at any later
        // time.
        int id = ++_blockingJsId;
        _blockingJsLatches.put(id, latch);
        return _blockingJsId;
    }
}
