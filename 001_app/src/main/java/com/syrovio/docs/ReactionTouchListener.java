/*
 * Sends every touch on the watched view to a GestureDetector, which sorts taps from long presses.
 * A single tap reports a like with no emoji. A long press attaches a reaction palette to the
 * window's decor view just above the finger. While the palette is attached, moves update which
 * emoji lies under the finger. ACTION_UP then detaches the palette and reports that emoji, while
 * ACTION_CANCEL detaches it silently. _emoji and _rect are shared between onTouch, onLongPress and
 * updateEmoji.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.common.base.Preconditions;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.quip_dev.R;

/** Helper allows a. watching tap vs. long press, b. displaying a popup of reactions. */
public class ReactionTouchListener implements View.OnTouchListener, GestureDetector.OnGestureListener {
    private final ViewGroup _decorView;
    private final ViewGroup _reactionPalette;
    private final ViewGroup _reactionPaletteContainer;
    /**
     * A scratch rectangle reused by each hit test in updateEmoji instead of being allocated per
     * event.
     */
    private final Rect _rect = new Rect();
    private final GestureDetector _detector;
    /**
     * Holds the emoji under the finger, or null. Only updateEmoji writes it, and onLongPress calls
     * updateEmoji, so a choice from an earlier palette is cleared before a new one opens.
     */
    private String _emoji;
    private final Delegate _delegate;

    public interface Delegate {
        /**
         * Called on a single tap with a null emoji, or with the chosen emoji when one is picked from
         * the palette.
         */
        void onLike(String emoji);
        /** Called on a long press after the palette pops up. */
        void onLongPress();
    }

    ReactionTouchListener(Context context, Delegate delegate) {
        _delegate = delegate;
        _detector = new GestureDetector(context, this);
        // Throws IllegalArgumentException unless the context is an Activity, because the palette
        // is hosted in that Activity window's decor view.
        Preconditions.checkArgument(context instanceof Activity);
        _decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        // Inflated with the decor view as parent so that margin layout params are created, but it
        // is not attached here; onLongPress adds it.
        _reactionPaletteContainer = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.layout_reaction_palette, _decorView, false);
        _reactionPalette = _reactionPaletteContainer.findViewById(R.id.reaction_palette);
        // Clip the palette's content to its outline.
        _reactionPalette.setClipToOutline(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Whether the container is attached serves as the flag that the palette is showing.
        if (ViewCompat.isAttachedToWindow(_reactionPaletteContainer)) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                _decorView.removeView(_reactionPaletteContainer);
                // Only a release reports the selection. A cancel, or a release over no emoji, just
                // closes the palette.
                if (_emoji != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    _delegate.onLike(_emoji);
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                updateEmoji(event);
            }
        }
        // The detector also sees the events that close the palette, and its answer is what onTouch
        // returns.
        return _detector.onTouchEvent(event);
    }

    private void updateEmoji(MotionEvent event) {
        // Reset before the scan, so a finger outside every child leaves no selection. Every
        // palette child must be a TextView or the cast below throws.
        _emoji = null;
        for (int i = 0; i < _reactionPalette.getChildCount(); i++) {
            TextView childView = (TextView) _reactionPalette.getChildAt(i);
            childView.getGlobalVisibleRect(_rect);
            // The event's raw coordinates are compared with each child's global visible rect.
            if (_rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                _emoji = childView.getText().toString();
                // Haptic feedback fires only when the finger enters a child that was not already
                // selected, not on every move inside it.
                if (!childView.isSelected()) {
                    _reactionPalette.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                childView.setSelected(true);
            } else {
                childView.setSelected(false);
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true makes the detector's result true for ACTION_DOWN, so onTouch claims the
        // gesture and keeps receiving the events that follow.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // No emoji here, since one is picked on the quick palette.
        _delegate.onLike(null);
        // A tap calls onLike(null), which tells it apart from a palette choice that passes the
        // emoji.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scrolls are not consumed here; during a palette drag the moves are handled by
        // updateEmoji in onTouch instead.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        _decorView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // The palette is attached before its margin is set; requestLayout below then applies the
        // new margin.
        _decorView.addView(_reactionPaletteContainer);
        ((ViewGroup.MarginLayoutParams) _reactionPalette.getLayoutParams()).bottomMargin =
                (int) (_decorView.getBottom() - e.getRawY() + DisplayMetrics.dp2px(36f));
        // Example: with the decor bottom at 2000 px, a touch at raw y 1500 and 36dp = 108 px, the
        // margin is 608 px. That puts the palette's bottom 108 px above the finger when the
        // container spans the decor view.
        _reactionPalette.requestLayout();
        // Selects any emoji that already lies under the press point and clears a stale one.
        updateEmoji(e);
        _delegate.onLongPress();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings are not consumed.
        return false;
    }
}
