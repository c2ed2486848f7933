/*
 * Makes clickable spans in a TextView respond to touches, with a margin so that a tap landing
 * slightly off a link still hits it. onTouch turns the touch point into layout coordinates, and
 * handleSpanTouch maps each probe point to a character offset and looks for a ClickableSpan there.
 */
package app.text3;

import app.ui3.ScreenDensity;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkTouchListener implements View.OnTouchListener {
    /**
     * Computed once when the class loads. For example, if this comes to 20, a touch at layout x
     * 100 also tests x 120 and x 80.
     */
    public static final int LINK_SLOP_PX = ScreenDensity.dpToPx(10.0f);

    /**
     * Tries one point. Only the first span found counts when several overlap. The down action is
     * consumed too so that the up event follows; the click fires only on up.
     */
    private boolean handleSpanTouch(TextView widget, int action, Spannable spannable, Layout layout, int x, int y, int xOffset, int yOffset) {
        int line = layout.getLineForVertical(y + yOffset);
        int off = layout.getOffsetForHorizontal(line, x + xOffset);
        ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
        if (link.length != 0) {
            if (action == MotionEvent.ACTION_UP) {
                link[0].onClick(widget);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        CharSequence buffer = widget.getText();
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(buffer);
        int action = event.getAction();
        // Any other action, such as a move, returns false and is left to the view.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Subtracting the total padding and adding the scroll offset turns view coordinates
            // into coordinates within the text layout, which is what the Layout lookups expect.
            int contentX = x - widget.getTotalPaddingLeft();
            int contentY = y - widget.getTotalPaddingTop();
            int layoutX = contentX + widget.getScrollX();
            int layoutY = contentY + widget.getScrollY();
            // The order of the short-circuit tests settles ties: the exact point first, then
            // right, left, below and above. When links lie on both sides of a tap, the one on the
            // right wins.
            Layout layout = widget.getLayout();
            // Try the touch point first, then points shifted by the slop in each direction.
            if (handleSpanTouch(widget, action, spannable, layout, layoutX, layoutY, 0, 0) || handleSpanTouch(widget, action, spannable, layout, layoutX, layoutY, LINK_SLOP_PX, 0) || handleSpanTouch(widget, action, spannable, layout, layoutX, layoutY, -LINK_SLOP_PX, 0) || handleSpanTouch(widget, action, spannable, layout, layoutX, layoutY, 0, LINK_SLOP_PX) || handleSpanTouch(widget, action, spannable, layout, layoutX, layoutY, 0, -LINK_SLOP_PX)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
