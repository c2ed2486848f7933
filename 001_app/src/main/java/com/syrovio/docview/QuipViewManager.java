package com.syrovio.docview;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.syrovio.boot.Logging;
import com.syrovio.docview.ui.QuipWebView;
import com.syrovio.model.SyncerManager;

import java.util.Stack;

/**
 * Things that should be done for managing a QuipWebView that are related to other classes but
 * managed here instead of other classes directly for convenience.
 */
public class QuipViewManager {
  private static final String TAG = Logging.tag(QuipViewManager.class);

  /**
   * The QuipWebView that this class is managing.
   */
  private final QuipWebView _quipView;

  /**
   * Stack of OnTouchListeners to ensure that the previous OnTouchListener is reattached when
   * removeAndUpdateOnTouchListener is called.
   */
  private final Stack<View.OnTouchListener> _quipViewOnTouchListeners;

  /**
   * The pool of WebViews the managed view is taken from and returned to.
   */
  private final QuipViewPool _pool;

  /**
   * Must run on the main thread, because dequeue checks it. If no prewarmed view is queued, this
   * blocks until the web assets are unpacked.
   */
  public QuipViewManager(Activity activity) {
    _pool = QuipViewPool.getInstance(SyncerManager.get(activity).getUserId());
    _quipView = _pool.dequeue(activity);
    _quipViewOnTouchListeners = new Stack<View.OnTouchListener>();
  }

  public void evaluateJS(String builder) {
    _quipView.evaluateJavascript(builder);
  }

  public QuipWebView getWebView() {
    return _quipView;
  }

  public void reload() {
    _quipView.reload();
  }

  public void onPause() {
    _quipView.pauseTimers();
    _quipView.onHide();
  }

  public void onResume() {
    _quipView.onShow();
    _quipView.resumeTimers();
  }

  /**
   * Hands the view back to the pool for reuse. It then swaps the bridge delegate for the stub
   * proxy, so the pooled view no longer points at this screen's delegate.
   */
  public void onDestroy(Activity activity) {
    _pool.enqueue(activity, _quipView);
    _quipView.getJsNativeBridge().setBridgeDelegate(DocumentJsNativeBridgeDelegateProxyStub.proxy());
  }

  public void setGestureDetector(GestureDetector.SimpleOnGestureListener viewerGestureListener) {
    final GestureDetector quipViewGestureDetector = new GestureDetector(null, viewerGestureListener);
    addAndUpdateOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent e) {
        // Calls performClick on ACTION_UP so click handling still runs, while the gesture detector
        // decides whether the event is consumed.
        if (e.getAction() == MotionEvent.ACTION_UP) {
          v.performClick();
        }
        return quipViewGestureDetector.onTouchEvent(e);
      }
    });
  }

  public void removeGestureDetector() {
    removeAndUpdateOnTouchListener();
  }

  /**
   * Adds the provided OnTouchListener, puts it on the stack of onTouchListeners and updates the
   * WebView's OnTouchListener.
   */
  public void addAndUpdateOnTouchListener(View.OnTouchListener onTouchListener) {
    _quipViewOnTouchListeners.push(onTouchListener);
    _quipView.setOnTouchListener(onTouchListener);
  }

  /**
   * Removes the previous OnTouchListener and updates the web view.
   */
  public void removeAndUpdateOnTouchListener() {
    // The pop is guarded so an unbalanced remove does not throw EmptyStackException. The view gets
    // the listener below the popped one, or none once the stack is empty.
    if (!_quipViewOnTouchListeners.empty()) {
      _quipViewOnTouchListeners.pop();
    }
    _quipView.setOnTouchListener(
        _quipViewOnTouchListeners.empty() ? null : _quipViewOnTouchListeners.peek());
  }

  public void hide() {
    _quipView.translateOffscreen();
  }
}
