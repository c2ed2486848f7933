/*
 * Forwards touches that land in an enlarged hit rectangle to a smaller delegate view, so the
 * delegate responds as if touched directly. A gesture is forwarded only when its down event falls
 * inside hitRect. Later moves and ups are checked against a rectangle grown by the system touch
 * slop. Coordinates are shifted by the delegate's offset from the host view and clamped to the
 * delegate's bounds.
 */
package app.input;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public class ExpandedTouchDelegate extends TouchDelegate {
    private View delegateView;
    private Rect hitRect;
    private Point offset;
    private Rect slopRect;
    private int touchSlop;
    private boolean touchStarted;

    public ExpandedTouchDelegate(Rect hitRect, View view, View delegateView) {
        super(hitRect, delegateView);
        this.hitRect = hitRect;
        this.offset = computeOffset(delegateView, view); // Calculate the offset for the given delegate view.
        this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        // slopRect extends hitRect by touchSlop on every side; for example, a 100x40 rect with a
        // slop of 8 becomes 116x56, so a finger can drift slightly without leaving.
        this.slopRect = new Rect(hitRect);
        this.slopRect.inset(-this.touchSlop, -this.touchSlop);
        this.delegateView = delegateView;
    }

    /**
     * Sums the left and top of each view from child up to, but not including, ancestor. ancestor
     * must be on child's parent chain, or the walk runs past the root of the hierarchy.
     */
    public static Point computeOffset(View child, View ancestor) {
        int x = 0;
        int y = 0;
        while (child != ancestor) {
            x += child.getLeft();
            y += child.getTop();
            child = (View) child.getParent();
        }
        return new Point(x, y);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean touchingRect;
        boolean sendTouch = true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            // Only a down inside hitRect starts a forwarded gesture.
            case MotionEvent.ACTION_DOWN:
                touchingRect = this.hitRect.contains(x, y);
                this.touchStarted = touchingRect;
                if (touchingRect) {
                    this.touchStarted = true;
                    break;
                }
                sendTouch = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                sendTouch = this.touchStarted;
                if (!sendTouch) {
                    // Moves and ups of a gesture that did not start in hitRect are dropped;
                    // touchingRect is set here only so the variable is assigned.
                    touchingRect = true;
                    break;
                }
                // Once a gesture has started, a move or up counts as inside if it lies within
                // slopRect, not just hitRect.
                touchingRect = this.slopRect.contains(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                sendTouch = this.touchStarted;
                // Cancel ends the gesture but is still forwarded, so a delegate that received the
                // down can reset.
                this.touchStarted = false;
                touchingRect = true;
                break;
            default:
                sendTouch = false;
                touchingRect = true;
                break;
        }
        if (!sendTouch) {
            return false;
        }
        View delegateView = this.delegateView;
        if (touchingRect) {
            // Example: with offset (20,30) and a delegate 50 px wide, a touch at x 10 gives -10,
            // clamped to 0; a touch at x 90 gives 70, clamped to 50.
            event.setLocation((float) Math.min(Math.max(x - this.offset.x, 0), delegateView.getWidth()), (float) Math.min(Math.max(y - this.offset.y, 0), delegateView.getHeight()));
        } else {
            // Out-of-range touches are moved beyond the delegate's top-left corner by twice the
            // slop, far enough that the delegate treats the finger as having left it.
            float outside = (float) (-(this.touchSlop * 2));
            event.setLocation(outside, outside);
        }
        return delegateView.dispatchTouchEvent(event);
    }
}
