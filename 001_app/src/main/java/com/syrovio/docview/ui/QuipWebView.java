/*
 * A WebView subclass that hosts a document editor page. init gives each view a sequence number and
 * installs three things: a WebViewClient that serves resources through a Syncer-backed element
 * client and a blob client carrying the user's access token, a download listener that only logs,
 * and a NativeCallback exposed to page scripts. Action-mode starts and scroll changes are passed
 * on to optional listeners. Keyboard input is routed through a wrapper that shares the same JS
 * bridge. init must run before updateSyncer, which uses the element client that init creates.
 */
package com.syrovio.docview.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebSettings;

import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.SafeWebView;
import com.syrovio.docview.BlobResourceClient;
import com.syrovio.docview.DocumentInputConnectionWrapper;
import com.syrovio.docview.DocumentJsNativeBridge;
import com.syrovio.docview.ElementResourceClient;
import com.syrovio.docview.NativeCallback;
import com.syrovio.docview.QuipWebViewClient;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.Syncer;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class QuipWebView extends SafeWebView {
    private static final String TAG = Logging.tag(QuipWebView.class);
    private static final String DOWNLOAD_LISTENER_TAG = Logging.tag(DownloadListener.class);

    /**
     * Shared across all instances, so each init call takes a distinct number; getAndIncrement
     * returns the value before incrementing, so the first initialized view gets 0, the next 1, and
     * so on.
     */
    private static AtomicInteger sSequences = new AtomicInteger();

    static {
        // Runs once when the class loads and turns on remote debugging of web contents for every
        // WebView in the process, but only in builds that are not for end users.
        if (!Config.isEndUser()) {
            setWebContentsDebuggingEnabled(true);
        }
    }

    public interface Delegate {
        public void onStartWebViewActionMode(ActionMode actionMode);
    }

    private Delegate _delegate = null;

    private ElementResourceClient _elementResourceClient;

    private BlobResourceClient _blobResourceClient;
    private DocumentJsNativeBridge _jsNativeBridge;
    private NativeCallback _nativeCallback;
    private int _sequence;
    private EditorView.OnScrollChangedListener _onScrollChangedListener;


    public QuipWebView(Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(Context context, Syncer syncer, DocumentJsNativeBridge jsNativeBridge) {
        _sequence = sSequences.getAndIncrement();

        ElementResourceClient elementResourceClient = new ElementResourceClient(syncer);
        NativeCallback nativeCallback = new NativeCallback(jsNativeBridge);
        _elementResourceClient = elementResourceClient;
        _nativeCallback = nativeCallback;
        _jsNativeBridge = jsNativeBridge;

        // The token is looked up for the Syncer's user, so the blob client fetches resources as
        // that account.
        String accessToken = MultiAccount.instance().getAccessTokenForUserId(syncer.getUserId());
        setDownloadListener(new DownloadListener());
        // The field set earlier is replaced by this second instance, and only this one reaches
        // QuipWebViewClient and is later updated by updateSyncer.
        _elementResourceClient = new ElementResourceClient(syncer);
        _blobResourceClient = new BlobResourceClient(accessToken);
        setWebViewClient(new QuipWebViewClient(_blobResourceClient, _elementResourceClient));

        WebSettings settings = getSettings();
        setLayerType(LAYER_TYPE_HARDWARE, null);
        settings.setAllowFileAccess(true);

        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach the NativeCallback through the global name "androidWebView".
        addJavascriptInterface(_nativeCallback, "androidWebView");
    }

    public void setDelegate(Delegate delegate) {
        _delegate = delegate;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int mode) {
        // The delegate is told after super has created the mode and receives the same object the
        // caller gets, which may be null.
        ActionMode act = super.startActionMode(callback, mode);
        if (_delegate != null) {
            _delegate.onStartWebViewActionMode(act);
        }
        return act;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (_onScrollChangedListener != null) {
            _onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A null connection means the view accepts no text input, so nothing is wrapped; otherwise
        // input is wrapped so editing goes through the document's JS bridge.
        InputConnection superConnection = super.onCreateInputConnection(outAttrs);
        if (superConnection == null) {
            return null;
        } else {
            return new DocumentInputConnectionWrapper(superConnection, true, this,
                    _jsNativeBridge);
        }
    }

    public void setOnScrollChangedListener(final EditorView.OnScrollChangedListener listener) {
        _onScrollChangedListener = listener;
    }

    public void onShow() {
    }

    public void onHide() {

    }

    public void translateOffscreen() {
        // The view moves far below the screen while its layout and visibility stay unchanged;
        // translateOnscreen undoes this by resetting the offset to 0.
        setTranslationY(1979999f);
    }

    public void translateOnscreen() {
        setTranslationY(0f);
    }

    public void updateSyncer(Syncer syncer) {
        // Throws if init has not run, because the element client is only created there.
        _elementResourceClient.updateSyncer(syncer);
    }

    public void setIsEditorInitialized(boolean isEditorInitialized_) {
        _isEditorInitialized = isEditorInitialized_;
    }

    public boolean isEditorInitialized() {
        return _isEditorInitialized;
    }

    public boolean performClick() {
        return super.performClick();
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    public DocumentJsNativeBridge getJsNativeBridge() {
        return _jsNativeBridge;
    }

    public NativeCallback getNativeCallback() {
        return _nativeCallback;
    }

    /**
     * Stays false until the owner reports that the editor page is ready through
     * setIsEditorInitialized.
     */
    private boolean _isEditorInitialized = false;

    static class DownloadListener implements android.webkit.DownloadListener {
        @Override
        public void onDownloadStart(String url, String ua, String cd, String mime, long length) {
            // Only logs the request; no download is started here.
            Logging.d(DOWNLOAD_LISTENER_TAG, String.format(Locale.getDefault(), "onDownloadStart(%s, %s, %s, %s, %d", url, ua, cd, mime, length));
        }
    }


    @Override
    public String toString() {
        // The "t=" value is the init sequence number, not a time; the context's class name and
        // hash (eight hex digits) tell apart views built from different screens.
        return String.format(Locale.getDefault(), "%s constructed at t=%d from a %s@%08x", TAG,
                _sequence, getContext().getClass().getSimpleName(), getContext().hashCode());
    }
}
