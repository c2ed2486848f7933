/*
 * Keeps one pool per app key, each a FIFO queue of editor WebViews that are created hidden and
 * already loading the editor page. createView wires a view to a no-op JsExecutor, waits for asset
 * unpacking and loads the editor URL. dequeue2 takes the oldest view, building one on the spot if
 * the queue is empty, then loads the key's document, shows the view and detaches it from any
 * parent. scheduleFill tops the queue back up to one view after a delay, and enqueue2 takes
 * returned views. dequeue2 and the delayed fill assert the main thread.
 */
package app.editor3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.editor.EditorWebView;
import app.fetch.ThreadUtils;
import com.google.common.collect.Maps;
import com.syrovio.docs.App;
import com.syrovio.model.ModelStore;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;
import com.google.common.base.Preconditions;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

/**
 * Per-app-key pool of pre-warmed editor WebView instances.
 */
public class WebViewPool {
    private static final String logTag = Logger2.tag(WebViewPool.class);
    /**
     * Keyed by ByteString, which compares by content, so equal keys share one pool.
     */
    private static final Map instances = Maps.newHashMap();
    private final Queue pool;
    private final ByteString appKey;

    private WebViewPool(ByteString appKey) {
        this.pool = new LinkedList();
        this.appKey = appKey;
    }

    private EditorWebView createView(Activity targetActivity) {
        logActivity(targetActivity, "Instantiating new view.");
        EditorWebView webView = newWebView();
        // Any script this executor is asked to run is dropped with an error log.
        JsExecutor jsExecutor = createNoopDelegate();
        EditorCallbackDispatcher callbackDispatcher = new EditorCallbackDispatcher(webView, targetActivity);
        EditorEventHandler eventHandler = new EditorEventHandler(appKey, jsExecutor, null, callbackDispatcher);
        webView.initialize(App.getInstance(), ModelStore.getSyncer(appKey), eventHandler);
        webView.hide();

        AssetUnpacker assets;
        try {
            assets = AssetUnpacker.INSTANCE;
            // Blocks the calling thread until the unpack latch is released; when reached from
            // dequeue2 or doFill2, that is the main thread.
            assets.awaitUnpack(); // wait for assets to be unpacked
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }

        logActivity(targetActivity, "Loading JS into a view");
        // Throws IllegalStateException if unpacking failed, since the HTML list was never set.
        webView.loadUrl(assets.getEditorUrl());

        return webView;
    }

    private EditorWebView newWebView() {
        return new EditorWebView(App.getInstance());
    }

    private JsExecutor createNoopDelegate() {
        return new JsExecutor() {
            @Override
            public void executeJs2(ByteString jsBinary) {
                Logger2.e(logTag, new RuntimeException("Not expected to need to execute JS for pre-warmed views"));
            }

            @Override
            public void executeJsBlocking2(ByteString jsBinary) {
                Logger2.e(logTag, new RuntimeException("Not expected to need to execute JS for pre-warmed views"));
            }
        };
    }

    private static void logActivity(Activity activity, String m) {
        if (activity == null) {
            Logger2.i(logTag, m);
        } else {
            // The hash code is printed as zero-padded hex, e.g. 255 prints as 000000ff.
            Logger2.i(logTag, String.format("%s@%08x: %s", activity.getClass().getSimpleName(), activity.hashCode(), m));
        }
    }

    private void logQueueSize(Activity activity) {
        String m = String.format(Locale.getDefault(), "Queue contains %d views.", pool.size());
        logActivity(activity, m);
    }

    private void detachFromParent(View webView) {
        ViewParent possibleParent = webView.getParent();
        if(possibleParent != null) {
            ((ViewGroup)possibleParent).removeView(webView);
        }
    }

    /**
     * Takes an EditorWebView from the queue, creating one first if the queue is empty.
     */
    public EditorWebView dequeue2(Activity activity) {
        logActivity(activity, "dequeue()");
        logQueueSize(activity);

        ThreadUtils.assertMainThread();
        // An empty queue is logged as an error and filled synchronously, including the wait for
        // unpacking.
        if(pool.isEmpty()) {
            Logger2.e(logTag, new RuntimeException("No prewarmed views ready"));
            pool.add(createView(activity));
            logQueueSize(activity);
        }

        EditorWebView webView = (EditorWebView)pool.remove();
        Preconditions.checkNotNull(webView);
        webView.loadDocument(ModelStore.getSyncer(appKey));
        webView.show();
        detachFromParent(webView);

        logActivity(activity, "Dequeued: " + webView);
        return webView;
    }

    /**
     * After a delay, creates and enqueues a new EditorWebView if the queue is empty.
     */
    public void scheduleFill(final Activity targetActivity) {
        logActivity(targetActivity, "fill()");
        // Runs doFill2 500 ms later; doFill2 asserts the main thread, so the post must land there.
        ThreadUtils.postDelayed(new Runnable() {
            public void run() {
                WebViewPool.this.doFill2(targetActivity);
            }
        }, 500L);
    }

    private void doFill2(Activity targetActivity) {
        logActivity(targetActivity, "doFill()");
        ThreadUtils.assertMainThread();
        // Checked when the delayed task runs. With two fills pending, the first adds a view and
        // the second sees size 1 and skips.
        if (pool.size() < 1) {
            EditorWebView view = createView(targetActivity);
            Logger2.v(logTag, "Enqueue");
            pool.add(view);
            logQueueSize(targetActivity);
        } else {
            logActivity(targetActivity, "Queue size already 1; not filling.");
        }
    }

    public static final WebViewPool getInstance(ByteString appKey) {
        WebViewPool instance = (WebViewPool) instances.get(appKey);
        if (instance == null) {
            instance = new WebViewPool(appKey);
            instances.put(appKey, instance);
        }

        return instance;
    }

    public void enqueue2(Activity targetActivity, EditorWebView webView) {
        logActivity(targetActivity, "enqueue()");
        // Added with no size check and without hiding, so returned views can push the queue past
        // one.
        pool.add(webView);
        logQueueSize(targetActivity);
    }
}
