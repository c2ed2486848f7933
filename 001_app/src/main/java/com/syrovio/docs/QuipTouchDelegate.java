package com.syrovio.docs;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 *  A TouchDelegate that allows touches to escape the bounds of the parent view. If a touch occurs
 *  between the bounds of a child view and the view, this delegate will direct that event to the
 *  child view, even if it is out of the bounds of the parent.
 */
public class QuipTouchDelegate extends TouchDelegate {
  private int _slop;
  private Rect _bounds;
  private Rect _slopBounds;
  private View _delegateView;
  private boolean _delegateTargeted;
  private Point _positionInParent;

  /**
   * Calculates the position of a child view in the parent relative to the x- and y-offsets
   * accumulated over each parent view between that view and toParent.
   */
  public static Point positionInParent(View fromView, View toParent) {
    View v = fromView;
    int x = 0;
    int y = 0;
    while (v != toParent) {
      x += v.getLeft();
      y += v.getTop();

      v = (View) v.getParent();
    }
    return new Point(x, y);
  }

  /**
   * Creates a new delegate. Will delegate events in the bounds rect that occurred on the
   * rootView coordinate system to the delegateView event queue, mapping the event's x and y
   * to the delegateView's local coordinate system.
   */
  public QuipTouchDelegate(Rect bounds, View rootView, View delegateView) {
    super(bounds, delegateView);
    _bounds = bounds;
    _positionInParent = positionInParent(delegateView, rootView);

    // The slop bounds are the bounds grown by touch slop on each side, so small drift after a
    // press still counts as a hit.
    _slop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
    _slopBounds = new Rect(bounds);
    _slopBounds.inset(-_slop, -_slop);
    _delegateView = delegateView;
  }

  /** Returns true if the event was handled by the delegate view */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int x = (int)event.getX();
    int y = (int)event.getY();
    boolean sendToDelegate = false;
    boolean hit = true;
    // Only a DOWN inside the bounds targets the delegate. MOVE and UP follow it while it is
    // targeted. CANCEL is forwarded and clears the target.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        _delegateTargeted = false;
        if (_bounds.contains(x, y)) {
          _delegateTargeted = true;
          sendToDelegate = true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_MOVE:
        sendToDelegate = _delegateTargeted;
        if (sendToDelegate) {
          hit = _slopBounds.contains(x, y);
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        sendToDelegate = _delegateTargeted;
        _delegateTargeted = false;
        break;
    }

    boolean handled = false;
    if (sendToDelegate) {
      View delegateView = _delegateView;
      if (hit) {
        // Offset event coordinates based on the touch receiver.
        x -= _positionInParent.x;
        // Clamped to the delegate's size so it gets coordinates inside itself. Example: position
        // (50,20) and touch (45,30) give (0,10).
        x = Math.max(x, 0);
        x = Math.min(x, delegateView.getWidth());
        y -= _positionInParent.y;
        y = Math.max(y, 0);
        y = Math.min(y, delegateView.getHeight());
        event.setLocation(x, y);
      } else {
        // Outside the slop bounds: move the event well outside the delegate view.
        event.setLocation(-(_slop * 2), -(_slop * 2));
      }
      handled = delegateView.dispatchTouchEvent(event);
    }
    return handled;
  }
}
