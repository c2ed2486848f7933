/*
 * Wraps an Android ListPopupWindow with a fixed 280dp width, content-wrapping height, white
 * background and offsets that place it over the lower part of its anchor. The constructor sets all
 * of this up, and callers then set an adapter and call show(). createSubmenu builds a second
 * wrapper on the same context, anchor and item listener, using this window's current offsets, so a
 * submenu opens in the same spot. The static getWidth measures adapter rows to find how wide a
 * list needs to be, up to a cap.
 */
package com.syrovio.docs.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.model.Colors;
import com.syrovio.quip.R;
import com.syrovio.view.popup.QuipListPopupAdapter;

/**
 * This is a wrapper around Android's ListPopupWindow, handling the offsets, width, and other
 * common manipulations we do around ListPopupWindow.
 *
 */
public class QuipListPopupWindow {

    private ListPopupWindow _window;

    private Context _context;
    private View _anchor;
    private AdapterView.OnItemClickListener _clickListener;

    static {
        Logging.tag(QuipListPopupWindow.class);
    }

    public QuipListPopupWindow(final Context context, final View anchor,
                               AdapterView.OnItemClickListener listener,
                               final PopupWindow.OnDismissListener dismissListener) {
        _window = new ListPopupWindow(context);
        _window.setOnDismissListener(dismissListener);
        _window.setOnItemClickListener(listener);

        _context = context;
        _window.setWidth(DisplayMetrics.dp2px(280));
        _window.setHeight(ListPopupWindow.WRAP_CONTENT);

        _anchor = anchor;
        _window.setAnchorView(_anchor);
        // Shifts the popup left by its full width, then right by three quarters of the anchor
        // width, so its right edge lands at 75% of the anchor. For example, at density 2 with a
        // 100px anchor this gives -560 + 75 = -485. An anchor that is not laid out yet has width
        // 0, which leaves only the -280dp shift.
        int horizontalOffset = -DisplayMetrics.dp2px(280) + (int)(_anchor.getWidth() * 0.75);
        // Pulls the popup up by three quarters of the anchor height, so it overlaps the anchor
        // instead of sitting entirely below it.
        int verticalOffset = -(int)(_anchor.getHeight() * 0.75);
        _window.setBackgroundDrawable(new ColorDrawable(Colors.res(R.color.quip_white)));
        setOffsets(horizontalOffset, verticalOffset);

        // Save off these for the submenu call below.
        _clickListener = listener;
    }

    public void show() {
        _window.show();
    }

    /**
     * Returns a submenu linked to this menu with the given adapter. Contains the same screen
     * offsets, width, etc. as the top-level menu, and listens to the same click events.
     */
    public QuipListPopupWindow createSubmenu(final QuipListPopupAdapter adapter) {
        // The submenu gets no dismiss listener, so dismissing it does not run this menu's dismiss
        // callback.
        QuipListPopupWindow submenu = new QuipListPopupWindow(_context, _anchor, _clickListener, null);
        // Copies the offsets already set on this window instead of recomputing them from the
        // anchor's current size.
        submenu.setOffsets(_window.getHorizontalOffset(), _window.getVerticalOffset());
        submenu.setAdapter(adapter);
        return submenu;
    }

    /**
     * Returns this so that construction and adapter setup can be chained.
     */
    public QuipListPopupWindow setAdapter(final ListAdapter adapter) {
        _window.setAdapter(adapter);
        return this;
    }

    protected void setOffsets(int horizontalOffset, int verticalOffset) {
        _window.setHorizontalOffset(horizontalOffset);
        _window.setVerticalOffset(verticalOffset);
    }

    public boolean isShowing() {
        return _window.isShowing();
    }

    public void dismiss() {
        _window.dismiss();
    }

    /**
     * Measures each row with no size limit and returns the widest one. It returns maxWidth as soon
     * as any row exceeds it, and 0 for an empty adapter.
     */
    public static int getWidth(final Context context, final ListAdapter adapter, final int maxWidth) {
        FrameLayout parent = new FrameLayout(context);
        int maxWid = 0;
        int mLastItemViewType = 0;
        int mWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int mHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        View view = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view can only be reused for rows of the same view type, so the previous view is
            // dropped whenever the type changes.
            if (positionType != mLastItemViewType) {
                view = null;
                mLastItemViewType = positionType;
            }
            view = adapter.getView(i, view, parent);
            view.measure(mWidthMeasureSpec, mHeightMeasureSpec);
            final int measuredWidth = view.getMeasuredWidth();
            if (measuredWidth > maxWidth) {
                return maxWidth;
            } else if (measuredWidth > maxWid) {
                maxWid = measuredWidth;
            }
        }
        return maxWid;
    }
}
