/*
 * Keeps a main-thread queue of views that were created ahead of use. Each view is inflated
 * offscreen, has its JavaScript bridge wired and has the editor URL loaded before anyone asks for
 * it. fill tops the queue up to MIN_NUM_VIEWS, after a 500 ms delay when reuse is on. dequeue
 * hands a view out, building one on demand if the queue is empty, and enqueue takes used views
 * back when reuse is enabled. A view created by doFill removes itself from the queue when
 * destroyed.
 */
package com.syrovio.docview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.util.Loopers;
import com.syrovio.docview.ui.QuipXWalkView;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip_dev.R;

import java.util.LinkedList;
import java.util.Queue;

import org.xwalk.core.XWalkPreferences;

public final class XWalkViewPool {
    private static final String TAG = Logging.tag(XWalkViewPool.class);

    private static final int MIN_NUM_VIEWS = 1;
    /**
     * Not synchronized; doFill and dequeue assert the main thread before touching it.
     */
    private final Queue<QuipXWalkView> _views = new LinkedList<>();

    public static final XWalkViewPool INSTANCE;
    static {
        // Below API 23, make xwalk views animatable if not already enabled.
        if (!XWalkPreferences.getValue(XWalkPreferences.ANIMATABLE_XWALK_VIEW)
                && Build.VERSION.SDK_INT < 23) {
            // Runs during class initialization, so when this branch is taken the class must first
            // be loaded on the main thread.
            Loopers.checkOnMainThread();
            XWalkPreferences.setValue(XWalkPreferences.ANIMATABLE_XWALK_VIEW, true);
        }
        INSTANCE = new XWalkViewPool();
    }

    private XWalkViewPool() {
    }

    /**
     * remove matches by equality and does nothing if the view is absent, for example after it has
     * already been dequeued.
     */
    private Runnable getOnDestroyCallback(final QuipXWalkView view) {
        return new Runnable() {
            @Override
            public void run() {
                _views.remove(view);
            }
        };
    }

    /**
     * With reuse on, the view is created after 500 ms on the main looper; with reuse off, it is
     * created synchronously, so the caller must already be on the main thread.
     */
    public void fill(final Activity activity) {
        log(activity, "fill()");
        if (Prefs.reuseWebView()) {
            // Create the new view after a 500ms delay.
            Loopers.postDelayedMain(new Runnable() {
                @Override
                public void run() {
                    doFill(activity);
                }
            }, 500L);
        } else {
            doFill(activity);
        }
    }

    private void doFill(final Activity activity) {
        log(activity, "doFill()");
        Loopers.checkOnMainThread();
        // With MIN_NUM_VIEWS of 1, a non-empty queue skips filling, so each fill adds at most one
        // view. enqueue can still push the queue above this size.
        if (_views.size() >= MIN_NUM_VIEWS) {
            log(activity, "Queue size already " + MIN_NUM_VIEWS + "; not filling.");
            return;
        }
        QuipXWalkView view = newView(activity);
        // Only views made here get the prewarm init and the self-removal callback; views created
        // inside dequeue get neither.
        view.initAsPrewarmedView(activity, getOnDestroyCallback(view));
        Logging.i(TAG, "Enqueue");
        _views.add(view);
        logQueueSize();
    }

    private void logQueueSize() {
        log(null, String.format("Queue contains %d views.", _views.size()));
    }

    /**
     * Views in the pool have no document yet, so any request to run JavaScript is logged as an
     * exception instead of being executed or thrown.
     */
    private JsEnabledDelegate getPrewarmJsEnabledDelegate() {
        return new JsEnabledDelegate() {
            private static final String EXECUTION_ERROR_MESSAGE =
                "Not expected to need to execute JS for pre-warmed views";

            @Override
            public void executeJs(ByteString message) {
                Logging.logException(TAG,
                    new RuntimeException(EXECUTION_ERROR_MESSAGE));
            }

            @Override
            public void executeJsBlocking(ByteString message) {
                Logging.logException(TAG,
                    new RuntimeException(EXECUTION_ERROR_MESSAGE));
            }
        };
    }

    private void loadJs(final QuipXWalkView view, final Activity activity) {
        final JsEnabledDelegate delegate = getPrewarmJsEnabledDelegate();

        final DocumentInitJsNativeBridgeDelegate initBridgeDelegate =
            new DocumentInitJsNativeBridgeDelegate(view, activity);

        final DocumentJsNativeBridgeDelegate bridgeDelegate = null;
        final DocumentJsNativeBridge jsBridge = new DocumentJsNativeBridge(
            SyncerManager.get(activity).getUserId(),
            delegate,
            bridgeDelegate,
            initBridgeDelegate);
        final NativeCallback nativeCallback = new NativeCallback(
            activity, jsBridge, (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE));
        // Registered before the load below, so the page can reach the object under the name
        // "androidWebView".
        view.addJavascriptInterface(nativeCallback, "androidWebView");
        view.setJsNativeBridge(jsBridge);
        view.setNativeCallback(nativeCallback);

        // Drawn on top only on API 23 (M) and above.
        view.setZOrderOnTop(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);

        try {
            // Blocks until web assets are ready; any failure is rethrown as an unchecked
            // RuntimeException that carries only the message.
            WebAssets.INSTANCE.awaitInit();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
        log(activity, "Loading JS into a view");
        view.load(WebAssets.INSTANCE.constructEditorUrl(), null);
    }

    private QuipXWalkView newView(final Activity activity) {
        log(activity, "Instantiating new view.");

        final LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflated with no parent and moved offscreen straight away, so the view can load while
        // hidden.
        final QuipXWalkView view = (QuipXWalkView) inflater.inflate(R.layout.xwalk_view, null);
        view.translateOffscreen(activity);

        loadJs(view, activity);

        return view;
    }

    private void removeFromParent(final View view) {
        final ViewParent parent = view.getParent();
        // View has no parent, do nothing.
        if (parent == null) {
            return;
        }
        ((ViewGroup) parent).removeView(view);
    }

    /**
     * An empty queue is logged as an exception and then filled synchronously, which includes
     * waiting on WebAssets, so remove below never sees an empty queue. The view is moved back on
     * screen and detached from any earlier parent so that the caller can attach it.
     */
    public QuipXWalkView dequeue(final Activity activity) {
        log(activity, "dequeue()");
        logQueueSize();
        Loopers.checkOnMainThread();
        if (_views.isEmpty()) {
            Logging.logException(TAG,
                new RuntimeException("No prewarmed views ready"));
            _views.add(newView(activity));
            logQueueSize();
        }
        QuipXWalkView view = _views.remove();
        Preconditions.checkNotNull(view);
        view.onDequeue();
        view.translateOnscreen();
        removeFromParent(view);
        log(null, "Dequeued: " + view);
        return view;
    }

    public void enqueue(final Activity activity, final QuipXWalkView view) {
        // Callers must only enqueue when reuse is enabled, otherwise this throws
        // IllegalStateException. Destroyed views are dropped, and there is no cap or duplicate
        // check.
        Preconditions.checkState(Prefs.reuseWebView());

        log(activity, "enqueue()");
        if (view.isDestroyed()) {
            log(activity, "View is destroyed, not enqueuing.");
            return;
        }
        _views.add(view);
        logQueueSize();
    }

    private static void log(final Activity activity, final String payload) {
        if (activity == null) {
            Logging.d(TAG, payload);
        } else {
            // Example: "DocActivity@0000abcd: fill()". The hash is zero-padded to 8 hex digits.
            Logging.d(TAG, String.format("%s@%08x: %s",
                activity.getClass().getSimpleName(), activity.hashCode(), payload));
        }
    }
}
