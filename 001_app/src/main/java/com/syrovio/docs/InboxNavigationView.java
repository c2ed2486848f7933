package com.syrovio.docs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.syrovio.push.AbstractPushNotificationService;

/**
 * A NavigationView that the user can drag down and off the screen to reveal a view behind it. A
 * drag starts when the vertical motion is more pronounced than the horizontal motion; while
 * dragging, touch events are no longer passed to the children.
 *
 * See NavigationView for more details.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class InboxNavigationView extends NavigationView {
  private final static String TAG = "InboxNavigationView";

  /** Velocity that should cause the view to animate if the drag is released. */
  private static final float kFlingVelocityThreshold = 1000;

  /** Maximum amount of time a fling should take before we just finish it. */
  private static final float kMaxAnimationDurationS = 0.4f;

  /** State of the view based on user input. */
  public enum State {
    /** At the top of the screen. */
    kMaximized,

    /** Being dragged by the user. */
    kDragging,

    /** Animating in or out. */
    kAnimating,

    /** At the bottom of the screen. */
    kMinimized,
  }

  /** Hit rectangle for the nav bar, used to determine scroll start. */
  private final Rect _navBarHitRectTemp;

  /** Content that will appear behind the view, and be obscured as the view slides down. */
  private View _obscuredView;

  /**
   * An overlay put over the _obscuredView whose alpha follows the position of the view as it is
   * slid up and down.
   */
  private View _shaderView;

  /** Detector that provides helpful gesture events. */
  private final GestureDetector _gestureDetector;

  /** State of the view, changes as user interacts. */
  private State _state;

  /**
   * Y value of the upper-left corner during the start of a drag gesture. Used to orient the view
   * relative to the touch movement.
   */
  private float _draggingStartY;

  /**
   * setViewState runs before _navBarHitRectTemp is assigned, which is fine because setViewState
   * never reads it. With no obscured view yet, the only effect is clearing push notifications.
   */
  public InboxNavigationView(Activity context) {
    super(context);
    _gestureDetector = new GestureDetector(context, new GestureListener());
    setViewState(State.kMaximized);
    _navBarHitRectTemp = new Rect();
  }

  public State getViewState() {
    return _state;
  }

  /** Updates the view state to match the provided state. Good place to effect transitions. */
  private void setViewState(State state) {
    // The state is stored before any visibility change, so getViewState already reports the new
    // state while the visibility changes below run.
    _state = state;
    switch (state) {
      case kMaximized: {
        if (_obscuredView != null) {
          // Hide the obscured view when the we are maximized (fully visible).
          _obscuredView.setVisibility(GONE);
          // _shaderView is non-null whenever _obscuredView is, because setObscuredView assigns
          // both together.
          _shaderView.setVisibility(GONE);
        }

        // Clear all push notifications when we hit a maximized state.
        AbstractPushNotificationService.clearAll();
      } break;
      case kDragging:
      case kAnimating: {
        // Ensure that all views are potentially visible.
        setVisibility(VISIBLE);
        if (_obscuredView != null) {
          _obscuredView.setVisibility(VISIBLE);
          _shaderView.setVisibility(VISIBLE);
        }
      } break;
      case kMinimized: {
        // Ensure that all views are hidden.
        setVisibility(GONE);
      } break;
    }
  }

  /**
   * Sets the view that should be displayed behind the navigation view. Call this before drags can
   * be processed to reveal another view behind.
   *
   * @param obscuredView View to reveal when the navigation view is dragged.
   * @returns View that overlays the content as is is dragged.
   */
  public View setObscuredView(View obscuredView) {
    _obscuredView = obscuredView;

    _shaderView = new View(getContext());
    // Black, with about 50% transparency.
    _shaderView.setBackgroundColor(0x7f000000);
    return _shaderView;
  }

  /**
   * Returns true if event is within the 'hit box' of the navigation bar, ie over the navigation
   * bar.
   */
  private boolean isEventInNavBar(MotionEvent event) {
    getNavigationBar().getHitRect(_navBarHitRectTemp);
    return (event.getX() > _navBarHitRectTemp.left && event.getX() < _navBarHitRectTemp.right &&
            event.getY() > _navBarHitRectTemp.top && event.getY() < _navBarHitRectTemp.bottom);
  }

  @Override public boolean dispatchTouchEvent(MotionEvent event) {
    boolean result;
    if (_obscuredView != null && !isShowingSearchResults()) {
      // Offset event to local coordinates.
      MotionEvent myEvent = MotionEvent.obtain(event);
      // Adding getY() gives positions that do not move as this view is translated. The detector's
      // scroll distances then reflect finger motion alone and not the view following the finger.
      myEvent.offsetLocation(0, getY());
      _gestureDetector.onTouchEvent(myEvent);

      // The copy from obtain() must be recycled here. The original event still goes to the
      // children below.
      myEvent.recycle();

      // The detector has already run, so a fling on ACTION_UP may have moved the state to
      // kAnimating. In that case this release branch is skipped.
      if (_state == State.kDragging &&
          (event.getActionMasked() == MotionEvent.ACTION_UP ||
           event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            // Currently dragging and got a finish event, release the drag.
            if (getY() < getMinimizedY() / 2) {
              animateToTop(kMaxAnimationDurationS);
            } else {
              animateToBottom(kMaxAnimationDurationS);
            }
          }

      // Dispatch the event to children as if we didn't detect any scrolling. This ensures that
      // taps still work and that the tap's duration is also preserved. But don't do that if
      // we are currently dragging.
      if (_state == State.kDragging || super.dispatchTouchEvent(event)) {
        result = true;

      } else {
        result = false;
      }
    } else {
      result = super.dispatchTouchEvent(event);
    }
    return result;
  }

  private class GestureListener extends GestureDetector.SimpleOnGestureListener {
    /** Says if the inbox list was scrolled to the top when this gesture started. */
    private boolean _startedWithInboxAtTop;

    @Override public boolean onDown(MotionEvent event) {
      // We are "interested in this type of event", so we need to return true for future calls.
      _startedWithInboxAtTop = isScrollViewAtZero((ListView) ((TabbedInbox)getContentView()).getCurrentTabView());
      return true;
    }

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      boolean handled = false;
      // A fling counts only during a drag and only when it is not mostly horizontal.
      if (_state == State.kDragging && !(Math.abs(velocityX) > Math.abs(velocityY))) {
        float deltaY = e2.getY() - e1.getY();

        // Only animate when the movement and the reported velocity agree in direction.
        if (deltaY < 0 && velocityY < -kFlingVelocityThreshold) {
          // Time is remaining distance divided by speed. For example, y=600 at -3000 px/s gives
          // 0.2 s; sToMs caps long times at 0.4 s.
          float velocityTimeToTopS = getY() / -velocityY;
          animateToTop(velocityTimeToTopS);
        } else if (deltaY > 0 && velocityY > kFlingVelocityThreshold) {
          float velocityTimeToBottomS = (getMinimizedY() - getY()) / velocityY;
          animateToBottom(velocityTimeToBottomS);
        }
        // This is reported as handled even when the velocity is too low to animate. The UP
        // handling in dispatchTouchEvent then settles the view.
        handled = true;
      }
      return handled;
    }

    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      MotionEvent eLocal = MotionEvent.obtain(e1);
      // e1 was shifted by +getY() at dispatch time. Subtracting the current translation brings it
      // back into this view's frame, where the nav bar hit rect lives.
      eLocal.offsetLocation(0, -getY());
      boolean startedOnNavigationBar = isEventInNavBar(eLocal);
      if (_state != State.kDragging) {
        // If vertical motion is more pronounced than horizontal motion, consider this a drag event.
        // Motion is downwards if dy is negative.
        if (Math.abs(distanceY) > Math.abs(distanceX) && distanceY < 0.0f) {
          if ((_startedWithInboxAtTop || startedOnNavigationBar)) {
            // Starting a new drag.
            _draggingStartY = getY();
            setViewState(State.kDragging);
            // Children get a cancel so they drop pressed or scrolling state. Calling super
            // bypasses this class's dispatch, so the cancel is not fed to the detector again.
            MotionEvent eCancel = MotionEvent.obtain(e2);
            eCancel.setAction(MotionEvent.ACTION_CANCEL);
            InboxNavigationView.super.dispatchTouchEvent(eCancel);
            eCancel.recycle();
          }
        }
      }
      eLocal.recycle();

      if (_state == State.kDragging) {
        // Amount the finger has moved from it's initial contact point.
        float dragY = e2.getRawY() - e1.getRawY();
        float newY = _draggingStartY + dragY;
        // Restrict the new value to be within the allowed bounds.
        newY = Math.max(newY, 0);
        newY = Math.min(newY, getMinimizedY());
        setTranslationY(newY);
      }
      return true;
    }
  }

  /**
   * The height can change on layout, so a minimized view is moved down again by its new height to
   * stay fully off-screen.
   */
  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (_state == State.kMinimized) {
      setTranslationY(getMinimizedY());
    }
  }

  @Override public void setTranslationY(float translationY) {
    super.setTranslationY(translationY);
    if (_shaderView != null) {
      // Alpha falls linearly with the offset. With height 800, y=200 gives 0.75, and y=800 gives
      // 0.
      _shaderView.setAlpha(1.0f - translationY / getMinimizedY());
    }
  }

  /** Returns true if the provided ListView is scrolled all the way to the top. */
  private boolean isScrollViewAtZero(ListView lv) {
    // An empty list counts as being at the top. Otherwise the first item must be visible and its
    // top exactly at 0.
    int firstChild = lv.getFirstVisiblePosition();
    return (lv.getChildCount() == 0 ||
            (firstChild == 0 && lv.getChildAt(0).getTop() == 0));
  }

  /**
   * Returning true keeps later events of the gesture coming to this view even when no child takes
   * the down event.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    boolean handled;
    if (_obscuredView != null && !isShowingSearchResults()) {
      // All events should immediately be put into the GestureDetector.
      handled = true;
    } else {
      handled = super.onTouchEvent(event);
    }
    return handled;
  }

  /**
   * If the inbox is not at the top of the screen, moves the inbox to the top of the screen.
   *
   * Returns true if the inbox moved, false if the inbox was already at 0.
   */
  public boolean maximize() {
    boolean didMove;
    // This is an exact comparison, so any nonzero offset triggers the animation.
    if (getY() != 0) {
      animateToTop(kMaxAnimationDurationS);
      didMove = true;
    } else {
      didMove = false;
    }
    return didMove;
  }

  /** Smoothly shift the view to the top of the screen, fully visible. */
  private void animateToTop(float timeS) {
    setViewState(State.kAnimating);
    // The end listener sets kMaximized, which hides the views behind and clears push
    // notifications.
    animate().translationY(0).setDuration(sToMs(timeS)).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        setViewState(State.kMaximized);
      }
    }).start();

    if (_shaderView != null) {
      _shaderView.animate().alpha(1.0f).setDuration(sToMs(timeS)).start();
    }
  }

  /** Smoothly shift the view to the bottom of the screen, as far off the screen as it will go. */
  private void animateToBottom(float timeS) {
    setViewState(State.kAnimating);
    // The end listener sets kMinimized, which makes this whole view GONE.
    animate().translationY(getMinimizedY()).setDuration(sToMs(timeS)).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        setViewState(State.kMinimized);
      }
    }).start();

    if (_shaderView != null) {
      _shaderView.animate().alpha(0.0f).setDuration(sToMs(timeS)).start();
    }
  }

  /**
   * Restricts and converts the provided time in seconds to a long in milliseconds, clamped to
   * the range [0, kMaxAnimationDurationS].
   */
  private long sToMs(float timeS) {
    // A negative time comes from the fling formulas when y lies outside [0, height].
    if (timeS < 0) {
      Log.w(TAG, "Negative time delay, view is probably incorrectly off-screen.");
      timeS = 0;
    }

    // Reduce times over the max time.
    timeS = Math.min(timeS, kMaxAnimationDurationS);
    // For example, 0.25 s becomes 250 ms, and 1.2 s is capped to 400 ms.
    return (long)(timeS * 1000);
  }

  /** Returns the Y value component of a completely "off-screen" inbox. */
  private float getMinimizedY() {
    // Moving down by exactly its own height puts the view entirely off the bottom.
    return getHeight();
  }

}
