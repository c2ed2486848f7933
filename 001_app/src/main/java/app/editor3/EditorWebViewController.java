/*
 * Wraps one editor WebView taken from the pool for the activity's root object and keeps a stack of
 * touch listeners, of which only the top one is installed on the view. attachActivity hands the
 * view back to that pool. pauseWebView and resumeWebView stop and restart the WebView timers
 * around the view's own state calls.
 */
package app.editor3;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.fetch.Logger2;
import app.editor.EditorWebView;
import com.syrovio.model.ModelStore;

import java.util.Stack;

/**
 * Holds an editor WebView taken from the WebViewPool and manages a stack of
 * touch listeners on it.
 */
public class EditorWebViewController {
    private final EditorWebView webView;
    private final WebViewPool controller;

    private final Stack touchListenerStack;
    private static final String logTag = Logger2.tag(EditorWebViewController.class);

    public EditorWebViewController(Activity activity) {
        // The pool is keyed by the root object id of the activity's syncer, so activities with the
        // same id share one pool.
        this.controller = WebViewPool.getInstance(ModelStore.getSyncerForContext(activity).getRootObjectIdValue());
        // dequeue2 asserts the main thread, so this constructor must run there.
        this.webView = controller.dequeue2(activity);
        touchListenerStack = new Stack();
    }

    public void pushTouchListener(View.OnTouchListener listener) {
        touchListenerStack.push(listener);
        webView.setOnTouchListener(listener);
    }

    public void executeJs(final String jsCode) {
        webView.runScript(jsCode);
    }

    public EditorWebView getWebView() {
        return this.webView;
    }

    public void destroy() {
        // Only hides the view; unlike attachActivity, it does not return the view to the pool.
        this.webView.hide();
    }

    /**
     * Returns the view to the pool, then replaces the bridge's editor with one from
     * NativeBridgeProxyFactory.
     */
    public void attachActivity(Activity targetActivity) {
      controller.enqueue2(targetActivity, this.webView);
      this.webView.getJsNativeBridge().attachEditor(
          NativeBridgeProxyFactory.createDelegate());
    }

    public void pauseWebView() {
        webView.pauseTimers();
        webView.reset();
    }

    public void resumeWebView() {
        webView.release();
        webView.resumeTimers();
    }

    public void reloadPage() {
        webView.reload();
    }

    public void popTouchListener() {
        if (!touchListenerStack.empty()) {
            touchListenerStack.pop();
        }

        // Restores the listener below the popped one, or clears it when the stack is empty;
        // popping an empty stack just applies null again.
        webView.setOnTouchListener((View.OnTouchListener)(touchListenerStack.empty() ? null : touchListenerStack.peek()));
    }

    public void goBack() {
        popTouchListener();
    }

    public void addGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        final GestureDetector gestureDetector = new GestureDetector((Context)null, listener);
        pushTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The click fires on release, and the event still goes to the gesture detector.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }

                return gestureDetector.onTouchEvent(event);
            }
        });
    }
}
