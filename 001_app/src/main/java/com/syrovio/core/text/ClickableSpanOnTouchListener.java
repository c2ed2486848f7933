/*
 * Lets a TextView react to taps on its ClickableSpans. The touch point is converted to layout
 * coordinates and then probed, first exactly and then at four points FUDGE_PX away, so a near miss
 * still hits. A hit on ACTION_DOWN claims the gesture, and a hit on ACTION_UP fires the span's
 * onClick.
 */
package com.syrovio.core.text;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syrovio.core.android.DisplayMetrics;

public class ClickableSpanOnTouchListener implements View.OnTouchListener {

    /**
     * Ten dp converted to pixels once, at class initialization.
     */
    public static final int FUDGE_PX = DisplayMetrics.dp2px(10);

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        CharSequence text = widget.getText();
        // Spans are queried on this Spannable built from the current text.
        Spannable buffer = Spannable.Factory.getInstance().newSpannable(text);

        int action = event.getAction();

        // Move, cancel and other actions return false, so the view handles them itself.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // This converts view coordinates to layout coordinates. For example, a touch at x=50 with
        // 16 px of left padding and a scroll of 0 gives x=34.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();

        // try to find a clickable area by searching in the area of the touch
        if (probe(widget, action, buffer, layout, x, y, 0, 0)) {
            return true;
        }

        // The probe order is right, left, below, above; the first hit wins.
        if (probe(widget, action, buffer, layout, x, y, FUDGE_PX, 0)) {
            return true;
        }

        if (probe(widget, action, buffer, layout, x, y, -FUDGE_PX, 0)) {
            return true;
        }

        if (probe(widget, action, buffer, layout, x, y, 0, FUDGE_PX)) {
            return true;
        }

        if (probe(widget, action, buffer, layout, x, y, 0, -FUDGE_PX)) {
            return true;
        }

        return false;
    }

    private boolean probe(
            TextView widget,
            int action,
            Spannable buffer,
            Layout layout,
            int x,
            int y,
            int deltaX,
            int deltaY
    ) {
        // The point is mapped to a line and then to a character offset in that line, and the spans
        // covering that offset are looked up.
        int line = layout.getLineForVertical(y + deltaY);
        int offset = layout.getOffsetForHorizontal(line, x + deltaX);

        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);

        if (spans.length != 0) {
            // On ACTION_DOWN a hit returns true without clicking, which keeps the rest of the
            // gesture, including ACTION_UP, coming to this listener. Only the first matching span
            // is clicked.
            if (action == MotionEvent.ACTION_UP) {
                spans[0].onClick(widget);
            }

            return true;
        }

        return false;
    }
}
