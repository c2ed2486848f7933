/*
 * Shows a document's activity log in a sliding panel that the user can drag, fling or tap between
 * maximized and minimized positions. onCreate wraps the root layout and the panel container in a
 * FrameLayout. That frame sends touches through a GestureDetector and steals the stream only after
 * the gesture listener has claimed it. GestureListener tracks a small scroll state so a horizontal
 * drag moves the panel only from its third horizontal scroll callback onward. isMinimizable
 * decides whether dragging and minimizing are allowed. Touches that the detector leaves unhandled
 * snap the panel to whichever end it is closer to.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.config.DrawableIds;
import app.ui3.ScreenDensity;

/**
 * Displays an activity log for a document in a sliding panel.
 */
public class PhoneActivityLogActivity extends DocumentActivity {
    private static final String LOG_TAG2 = Logger2.tag(PhoneActivityLogActivity.class);
    private GestureDetector gestureDetector;

    @Override
    protected void updateDocumentView() {
        super.updateDocumentView();
        // The 32 dp right padding is applied only while a document is present, and removed
        // otherwise.
        contentFrame.setPadding(
                contentFrame.getPaddingLeft(),
                contentFrame.getPaddingTop(),
                hasDocument() ? ScreenDensity.dpToPx(32) : 0,
                contentFrame.getPaddingBottom());
        toolbar.setPadding(
                toolbar.getPaddingLeft(),
                toolbar.getPaddingTop(),
                hasDocument() ? ScreenDensity.dpToPx(32) : 0,
                toolbar.getPaddingBottom());
    }

    @Override
    public boolean isMinimizable() {
        // Minimizing needs a loaded, unlocked thread, a ready connection, secretPath to be false
        // and the panel to be at rest. It is checked again on every scroll and fling.
        return hasDocument()
            && thread != null
            && !thread.isLoading()
            && !((ChangeLog.RenderRequest) thread.getProto2()).getLocked()
            && com.syrovio.model.ModelStore.getSyncerForContext(this).getConnection().isReady()
            && !secretPath
            && !slidingPanel.isAnimating();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops setup if the base class is already finishing the activity.
        if (isFinishing()) {
            return;
        }
        gestureDetector = new GestureDetector(this, new GestureListener());
        slidingPanel.setBackgroundResource(DrawableIds.panel_background);
        ViewGroup.MarginLayoutParams slidingPanelLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Negative margins equal to the panel's padding push its bounds outward by that padding on
        // each side.
        slidingPanelLayoutParams.setMargins(
                -slidingPanel.getPaddingLeft(),
                -slidingPanel.getPaddingTop(),
                -slidingPanel.getPaddingRight(),
                -slidingPanel.getPaddingBottom());
        slidingPanel.setLayoutParams(slidingPanelLayoutParams);
        ViewGroup frame = new FrameLayout(this) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                // When input is locked the frame never steals the stream, so child views get every
                // event.
                if (docController.isInputLocked()) {
                    return false;
                } else {
                    // ACTION_DOWN is never intercepted, so children still see the start of each
                    // gesture. The frame takes over only on a later event the detector handles.
                    return gestureDetector.onTouchEvent(event) && event.getActionMasked() != MotionEvent.ACTION_DOWN;
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Relies on the intercept above: events reach this point only if the frame
                // intercepted them, which never happens while input is locked.
                Preconditions.checkState(!docController.isInputLocked());
                if (!gestureDetector.onTouchEvent(event)) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            performClick();
                            break;
                    }
                }
                // Returning true keeps the frame receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean performClick() {
                // Snaps to the nearer end: with minimizedX 600, a panel at x 250 is under 300 and
                // maximizes, while one at 350 minimizes.
                if (slidingPanel.getX() < slidingPanel.getMinimizedX() / 2) {
                    animateMaximize(0.4f);
                } else {
                    animateMinimize(0.4f);
                }
                return super.performClick();
            }
        };
        // rootLayout is added first so panelContainer draws on top of it.
        frame.addView(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frame.addView(panelContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(frame);
        // Remove the window's default background.
        getWindow().setBackgroundDrawable(null);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * 0 means no horizontal scroll seen yet, 1 means one seen, 2 means the panel follows the
         * finger.
         */
        private int scrollState;

        @Override
        public boolean onDown(MotionEvent e) {
            // Each new gesture resets the content view and the scroll state.
            contentView.reset();
            scrollState = 0;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!isMinimizable()) {
                return false;
            }
            // A drag can begin only if the panel isn't maximized and the finger is at or to the
            // right of the panel's left edge.
            boolean isStartingDrag = getPanelState() != PanelState.MAXIMIZED && e2.getX() >= slidingPanel.getX();
            // A mostly vertical first move returns true if it starts on the panel, and leaves
            // scrollState at 0.
            if (scrollState == 0 && Math.abs(distanceY) > Math.abs(distanceX)) {
                // Scroll vertically.
                if (isStartingDrag) {
                    // A vertical gesture claims the entire stream if it starts on top of the panel.
                    return true;
                }
            } else if (scrollState == 0 && Math.abs(distanceX) > Math.abs(distanceY)) {
                // Scroll horizontally.
                scrollState = 1;
                if (isStartingDrag) {
                    return true;
                }
            } else if (scrollState == 1) {
                scrollState = 2;
                if (isStartingDrag) {
                    return true;
                }
            } else {
                // distanceX is the previous position minus the current one, so moving right raises
                // newX. The result is clamped between maximizedX and minimizedX.
                float newX = slidingPanel.getTranslationX() - distanceX;
                newX = Math.max(slidingPanel.getMaximizedX(), newX);
                newX = Math.min(slidingPanel.getMinimizedX(), newX);
                slidingPanel.setTranslationX(newX);
                return true;
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float offsetX = event2.getX() - event1.getX();
            // Flings that travel or move more vertically than horizontally are ignored.
            if (Math.abs(event2.getY() - event1.getY()) > Math.abs(offsetX)) {
                return false;
            }
            if (Math.abs(velocityY) > Math.abs(velocityX)) {
                return false;
            }
            if (offsetX < 0 && velocityX < -1000) {
                // The duration is the remaining distance over the speed: x 500 px at -2000 px/s
                // gives 0.25.
                float time = slidingPanel.getX() / -velocityX;
                animateMaximize(time);
                return true;
            }
            if (offsetX > 0 && velocityX > 1000) {
                if (isMinimizable()) {
                    float time = (slidingPanel.getMinimizedX() - slidingPanel.getX()) / velocityX;
                    animateMinimize(time);
                } else {
                    // A rightward fling when minimizing isn't allowed goes back instead.
                    handleBack();
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap maximizes only a visible, minimized panel.
            if (getPanelState() != PanelState.MINIMIZED || slidingPanel.getVisibility() != View.VISIBLE) {
                return false;
            }
            // A tap left of the minimized position misses the panel and is left to other views.
            if (e.getX() < slidingPanel.getMinimizedX()) {
                return false;
            }
            animateMaximize(0.4f);
            return true;
        }
    }

    @Override
    protected String getLogName() {
        // Supplies this activity's own log tag to the base class.
        return LOG_TAG2;
    }
}
