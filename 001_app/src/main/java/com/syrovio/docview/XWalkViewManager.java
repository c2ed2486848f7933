/*
 * Gives one activity a single view taken from XWalkViewPool for its whole lifetime. Loads, script
 * runs, reloads, pause/resume and touch handling are forwarded to that view. On destroy, the view
 * goes back to the pool when view reuse is enabled and is destroyed otherwise.
 */
package com.syrovio.docview;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.docview.ui.QuipXWalkView;

public class XWalkViewManager {
    private static final String TAG = Logging.tag(XWalkViewManager.class);

    private final QuipXWalkView _xWalkView;

    public XWalkViewManager(Activity activity) {
        // The pool creates a view on the spot if none is waiting, so this always yields a view; it
        // must be called on the main thread.
        _xWalkView = XWalkViewPool.INSTANCE.dequeue(activity);
    }

    public void load(final String url) {
        _xWalkView.load(url, null);
    }

    public void evaluateJS(final String js) {
        _xWalkView.evaluateJavascript(js, null);
    }

    public QuipXWalkView getWebView() {
        return _xWalkView;
    }

    public void reload() {
        _xWalkView.reload(0);
    }

    /**
     * onResume undoes these two steps in reverse order: show first, then resume timers.
     */
    public void onPause() {
        _xWalkView.pauseTimers();
        _xWalkView.onHide();
    }

    public void onResume() {
        _xWalkView.onShow();
        _xWalkView.resumeTimers();
    }

    /**
     * Enqueuing requires Prefs.reuseWebView() to be true, so the same preference check guards both
     * branches.
     */
    public void onDestroy(final Activity activity) {
        if (Prefs.reuseWebView()) {
            XWalkViewPool.INSTANCE.enqueue(activity, _xWalkView);
        } else {
            _xWalkView.onDestroy();
        }
    }

    public void setGestureDetector(final GestureDetector.SimpleOnGestureListener listener) {
        // A new detector is built on each call, and the listener below replaces any touch listener
        // set earlier.
        final GestureDetector gd = new GestureDetector(listener);
        View.OnTouchListener gl = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning the detector's result consumes any touch it handles, so that touch is
                // not passed on to the view's own handling.
                return gd.onTouchEvent(event);
            }
        };
        _xWalkView.setOnTouchListener(gl);
    }

    public void removeGestureDetector() {
        _xWalkView.setOnTouchListener(null);
    }

    public void hide(final Activity activity) {
      _xWalkView.translateOffscreen(activity);
    }
}
