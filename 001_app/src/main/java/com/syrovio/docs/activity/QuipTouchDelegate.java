/*
 * Forwards touches that start inside a fixed rectangle of a parent view to a smaller delegate
 * view, translating their coordinates into the delegate's own space. An ACTION_DOWN inside the
 * bounds marks the gesture as targeted. Later moves and ups of that gesture keep going to the
 * delegate. Once they leave the bounds grown by the touch slop, they are moved off the delegate so
 * it stops treating them as a press.
 */
package com.syrovio.docs.activity;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A touch delegate that honors the touch slop.
 */
public class QuipTouchDelegate extends TouchDelegate {

    private View _delegateView;
    private boolean _delegateTargeted;
    private int _slop;
    private Rect _slopBounds;
    private Rect _bounds;
    private Point _positionInParent;

    /**
     * Computes the position of {@code child} relative to {@code ancestor} by summing up widget
     * offsets.
     */
    public static Point positionInParent(View child, View ancestor) {
        // Walks up the parent chain, adding each view's left and top. The ancestor must be the
        // child itself or somewhere above it, because the loop only ends when it reaches that
        // view.
        int dx = 0;
        int dy = 0;
        while (true) {
            if (child == ancestor) {
                return new Point(dx, dy);
            }
            dx += child.getLeft();
            dy += child.getTop();
            child = (View) child.getParent();
        }
    }

    public QuipTouchDelegate(Rect bounds, View parent, View delegateView) {
        super(bounds, delegateView);

        _bounds = bounds;
        // Computed once here, so it reflects the layout at the time of construction.
        _positionInParent = positionInParent(delegateView, parent);
        _slop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        _slopBounds = new Rect(bounds);
        // A negative inset grows the rectangle by the slop on every side.
        _slopBounds.inset(-_slop, -_slop);
        _delegateView = delegateView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int tx = (int)event.getX();
        int ty = (int)event.getY();

        boolean sendToDelegate = false;
        boolean hit = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                _delegateTargeted = false;
                if (_bounds.contains(tx, ty)) {
                    _delegateTargeted = true;
                    sendToDelegate = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel goes to the delegate only if the delegate received that gesture's down
                // event.
                sendToDelegate = _delegateTargeted;
                _delegateTargeted = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                if (_delegateTargeted) {
                    sendToDelegate = true;

                    if (!_slopBounds.contains(tx, ty)) {
                        hit = false;
                    }
                }
        }

        if (sendToDelegate) {
            View delegateView = _delegateView;
            if (hit) {
                // Translate the event into the delegate's coordinate as if the user touched the
                // delegate's _bounds.
                int localX = Math.min(Math.max(tx - _positionInParent.x, 0), delegateView.getWidth());
                int localY = Math.min(Math.max(ty - _positionInParent.y, 0), delegateView.getHeight());
                event.setLocation(localX, localY);
            } else {
                // Move the event outside the delegate so it is not treated as a hit.
                event.setLocation(-(_slop * 2), -(_slop * 2));
            }
            return delegateView.dispatchTouchEvent(event);
        }
        return false;
    }
}
