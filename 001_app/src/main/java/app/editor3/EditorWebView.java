/*
 * Sets up a JavaScript-enabled web view for the editor and routes its console output into the app
 * log. It runs scripts by queuing them in a JsMessageBuffer that page scripts reach under the name
 * AndroidPendingJs. executeJs2 only appends to the queue. executeJsBlocking2 appends and then
 * waits in awaitDrained.
 */
package app.editor3;

import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import app.fetch.Logger2;
import com.syrovio.core.android.SafeWebView;

public class EditorWebView extends SafeWebView implements JsExecutor {
    private JsMessageBuffer jsBridge;
    private static final String TAG = Logger2.tag(EditorWebView.class);

    public EditorWebView(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        // JavaScript is enabled, but pages loaded from file URLs are not allowed cross-origin
        // access.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override // android.webkit.WebChromeClient
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                EditorWebView.this.logConsoleMessage(consoleMessage);
                // Returning true marks the message as handled, so the default console output does
                // not print it a second time.
                return true;
            }
        });
        this.jsBridge = new JsMessageBuffer();
        addJavascriptInterface(this.jsBridge, "AndroidPendingJs");
    }

    private void logConsoleMessage(ConsoleMessage consoleMessage) {
        String sourceId = consoleMessage.sourceId();
        // 47 is the code of '/'. The source id is cut to its last path segment, so
        // ".../js/editor.js" becomes "editor.js". A slash at index 0 or at the very end leaves the
        // id whole.
        int lastIndexOf = sourceId == null ? -1 : sourceId.lastIndexOf(47);
        if (lastIndexOf > 0 && lastIndexOf != sourceId.length() - 1) {
            sourceId = sourceId.substring(lastIndexOf + 1);
        }
        String logLine = sourceId + ":" + consoleMessage.lineNumber() + ": " + consoleMessage.message();
        // ERROR, WARNING and DEBUG map to the matching log levels. Every other level, TIP and LOG
        // included, is logged as info.
        switch (consoleMessage.messageLevel()) {
            case ERROR:
                Logger2.e(TAG, logLine);
                return;
            case WARNING:
                Logger2.w(TAG, logLine);
                return;
            case DEBUG:
                Logger2.d(TAG, logLine);
                return;
            default:
                Logger2.i(TAG, logLine);
                return;
        }
    }

    @Override // app.editor3.JsExecutor
    public void executeJsBlocking2(com.google.protobuf.ByteString byteString) {
        // Only the first 30 bytes, or the whole script if it is shorter, appear in the log.
        Logger2.d(TAG, "executeJsBlocking=" + byteString.substring(0, Math.min(30, byteString.size())).toStringUtf8());
        this.jsBridge.append2(byteString.toStringUtf8());
        this.jsBridge.awaitDrained();
    }

    @Override // app.editor3.JsExecutor
    public void executeJs2(com.google.protobuf.ByteString byteString) {
        Logger2.d(TAG, "executeJs=" + byteString.substring(0, Math.min(30, byteString.size())).toStringUtf8());
        this.jsBridge.append2(byteString.toStringUtf8());
    }
}
