/*
 * Draws a divider drawable between RecyclerView items laid out by a LinearLayoutManager, vertical
 * or horizontal. getItemOffsets reserves the divider's intrinsic height or width before each item,
 * and onDraw paints the divider into that gap just before each child. Optional flags add a divider
 * before the first item and after the last. Orientation is read from the layout manager on first
 * use and cached, and a null divider turns off both the offsets and the drawing.
 */
package com.syrovio.docs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Resolved by the Context constructor; index 0 of the styled array is the theme's listDivider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;
    private boolean showFirstDivider = false;
    private boolean showLastDivider = false;
    /**
     * -1 means not resolved yet; getOrientation fills it on first call and keeps that value for
     * the life of this decoration.
     */
    int cachedOrientation = -1;

    public DividerItemDecoration(Context context) {
        // The theme may supply no listDivider, leaving divider null, which disables the
        // decoration; recycle must come after the drawable is read.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        // Delegating first sets the divider before the two flags are stored.
        this(divider);
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    private int getOrientation(RecyclerView parent) {
        if (cachedOrientation == -1) {
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                cachedOrientation = layoutManager.getOrientation();
            } else {
                // Only a LinearLayoutManager exposes an orientation here, so any other layout
                // manager is rejected on first layout or draw.
                throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
            }
        }
        return cachedOrientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider == null) {
            return;
        }
        final int childPosition = parent.getChildAdapterPosition(view);
        // Views with no adapter position get no offset, and item 0 gets none unless
        // showFirstDivider is set, so by default dividers sit only between items.
        if (childPosition == RecyclerView.NO_POSITION ||
                (childPosition == 0 && !showFirstDivider)) {
            return;
        }

        if (getOrientation(parent) == RecyclerView.VERTICAL) {
            // Space is reserved above each item; for example, a 2px-high divider gives each
            // non-first item top=2.
            outRect.top = divider.getIntrinsicHeight();
            // Compared against state.getItemCount(), the full adapter count, so only the true last
            // item gets matching space below for the trailing divider.
            if (showLastDivider && childPosition == state.getItemCount() - 1) {
                outRect.bottom = outRect.top;
            }
        } else {
            // Horizontal case: space goes to the left of each item, plus matching space to the
            // right of the last item when showLastDivider is set.
            outRect.left = divider.getIntrinsicWidth();
            if (showLastDivider && childPosition == state.getItemCount() -1) {
                outRect.right = outRect.left;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        final int orientation = getOrientation(parent);
        final int childCount = parent.getChildCount();
        // The cross-axis pair is set once from the parent's padding, and the main-axis pair is
        // recomputed for each child.
        int left = 0;
        int top = 0;
        int bottom = 0;
        int right = 0;
        if (orientation == RecyclerView.VERTICAL) {
            final int dividerHeight = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                // Skips item 0 unless showFirstDivider is set, matching getItemOffsets so nothing
                // is drawn where no gap was reserved.
                if (!showFirstDivider && parent.getChildAdapterPosition(child) == 0) {
                    continue;
                }
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider fills the dividerHeight pixels that end at the child's top margin
                // edge; for example, top 100, margin 4 and height 2 give bounds 94 to 96.
                top = child.getTop() - layoutParams.topMargin;
                divider.setBounds(left, top - dividerHeight, right, top);
                divider.draw(c);

            }
            // The trailing divider is drawn only when the last child view is the adapter's last
            // item, not merely the last view on screen.
            if (showLastDivider && childCount > 0) {
                final View child = parent.getChildAt(childCount - 1);
                if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                    final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Placed directly below the last child's bottom margin, inside the extra space
                    // getItemOffsets added there.
                    top = child.getBottom() + layoutParams.bottomMargin;
                    bottom = top + dividerHeight;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        } else {
            final int dividerWidth = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (!showFirstDivider && parent.getChildAdapterPosition(child) == 0) {
                    continue;
                }
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider ends at the child's left margin edge and extends dividerWidth pixels
                // to the left.
                right = child.getLeft() - layoutParams.leftMargin;
                left = right - dividerWidth;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (showLastDivider && childCount > 0) {
                final View child = parent.getChildAt(childCount - 1);
                if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                    final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Placed directly right of the last child's right margin.
                    left = child.getRight() + layoutParams.rightMargin;
                    right = left + dividerWidth;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
