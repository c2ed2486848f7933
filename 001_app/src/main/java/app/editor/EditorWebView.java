/*
 * Hosts the document editor in a WebView. initialize wires a resource interceptor bound to a
 * DocumentSyncer and a blob request interceptor built from a token looked up for the syncer's root
 * object. It also exposes a JavaScript interface to pages as androidWebView and sets a download
 * listener that only logs. Later, onCreateInputConnection, onScrollChanged and startActionMode
 * hand their events to the bridge, scroll listener and delegate the caller supplied. loadDocument
 * relies on initialize having run first, since the interceptor field is null until then.
 */
package app.editor;

import app.editor3.BlobRequestInterceptor;
import app.editor3.DocInputConnection;
import app.editor3.EditorEventHandler;
import app.editor3.EditorResourceInterceptor;
import app.editor3.InterceptingWebViewClient;
import app.editor3.WebViewJsInterface;
import com.syrovio.model.MultiAccount;
import com.syrovio.boot.Config;
import app.fetch.Logger2;

import android.content.Context;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syrovio.core.android.SafeWebView;
import com.syrovio.model.DocumentSyncer;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class EditorWebView extends SafeWebView {
    private static final String logTag = Logger2.tag(EditorWebView.class);
    private static final String bridgeLogTag = Logger2.tag(EditorWebView.DownloadLogger.class);
    /**
     * Shared by all instances; each initialize call takes the next value, so ids count
     * initializations from zero, not constructions.
     */
    private static AtomicInteger instanceCounter = new AtomicInteger();
    private WebViewJsInterface nativeCallback;
    private EditorEventHandler jsNativeBridge;
    private app.editor3.EditorResourceInterceptor documentState;
    private BlobRequestInterceptor urlHandler;
    private EditorToolbar.ScrollListener scrollListener;
    private int instanceId;
    private ActionModeDelegate delegate = null;
    private boolean editorInitialized;

    static {
        // Runs once when the class loads; outside end-user builds it turns on remote content
        // debugging for every WebView in the process.
        if (!Config.isEndUser()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public EditorWebView(Context context) {
        super(context);
    }

    static String getBridgeLogTag() {
        return bridgeLogTag;
    }

    public void runScript(String script) {
        this.evaluateJavascript(script, null);
    }

    public void initialize(Context context, final DocumentSyncer syncer, EditorEventHandler jsNativeBridge) {
        this.instanceId = instanceCounter.getAndIncrement();
        this.documentState = new EditorResourceInterceptor(syncer);
        this.nativeCallback = new WebViewJsInterface(jsNativeBridge);
        this.jsNativeBridge = jsNativeBridge;
        // The value returned for the syncer's root object id is what the blob request interceptor
        // is built with.
        String accountName = MultiAccount.instance().getAccessTokenForUserId(syncer.getRootObjectIdValue());
        this.setDownloadListener(new DownloadLogger());
        this.documentState = new app.editor3.EditorResourceInterceptor(syncer);
        this.urlHandler = new BlobRequestInterceptor(accountName);
        // Page resource requests go through a client holding both interceptors.
        this.setWebViewClient(new InterceptingWebViewClient(this.urlHandler, this.documentState));

        WebSettings webSettings = getSettings();
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webSettings.setAllowFileAccess(true);
        // Pages may read file URLs, but pages loaded from file URLs get no cross-origin access.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages reach nativeCallback as window.androidWebView; the interface becomes visible to
        // scripts from the next page load onward.
        this.addJavascriptInterface(this.nativeCallback, "androidWebView");
    }

    public boolean isEditorInitialized() {
        return this.editorInitialized;
    }

    public void reset() {
    }

    public void release() {
    }

    public void hide() {
        // Pushes the view far off its laid-out position instead of changing visibility; show
        // undoes this by restoring a zero offset.
        this.setTranslationY(1.979999E6F);
    }

    public EditorEventHandler getJsNativeBridge() {
        return this.jsNativeBridge;
    }

    public WebViewJsInterface getNativeCallback() {
        return this.nativeCallback;
    }

    public void show() {
        this.setTranslationY(0.0F);
    }

    public void loadDocument(DocumentSyncer syncer) {
        // Swaps the syncer inside the existing interceptor without reloading the page.
        this.documentState.setSyncer(syncer);
    }

    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // A null base connection means the view takes no text input, so nothing is wrapped.
        if (ic == null) {
            return null;
        } else {
            return new DocInputConnection(ic, true, this, this.jsNativeBridge);
        }
    }

    protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        super.onScrollChanged(newX, newY, oldX, oldY);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(newX, newY, oldX, oldY);
        }

    }

    public boolean performClick() {
        return super.performClick();
    }

    public void setDelegate(ActionModeDelegate delegate) {
        this.delegate = delegate;
    }

    public void setIsEditorInitialized(boolean isEditorInitialized) {
        this.editorInitialized = isEditorInitialized;
    }

    public void setOnScrollChangedListener(EditorToolbar.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // The delegate is told after the base call and receives whatever it returned, null
        // included.
        ActionMode mode = super.startActionMode(callback, type);
        if (this.delegate != null) {
            this.delegate.onActionModeStarted(mode);
        }

        return mode;
    }

    public String toString() {
        // Builds a label from the log tag, the instance id (zero until initialize runs), the
        // context's class name and its hash code as eight hex digits.
        return String.format(Locale.getDefault(), "%s constructed at t=%d from a %s@%08x", logTag, instanceId, getContext().getClass().getSimpleName(), getContext().hashCode());
    }

    public interface ActionModeDelegate{
        void onActionModeStarted(ActionMode mode);
    }

    /**
     * Set as the download listener; it starts no download, only logs the request fields at debug
     * level.
     */
    static class DownloadLogger implements DownloadListener{
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Logger2.d(EditorWebView.getBridgeLogTag(), String.format(Locale.getDefault(), "onDownloadStart(%s, %s, %s, %s, %d", url, userAgent, contentDisposition, mimetype, contentLength));
        }
    }
}
