/*
 * Shows a list of items in a popup window tied to an anchor view, with click and dismiss callbacks
 * passed straight to the window. The constructor sets the size, background and offsets. The list
 * content comes from setAdapter, called directly or through copyFor, before show. copyFor builds a
 * second menu on the same anchor and click listener with the current offsets. measureMaxItemWidth
 * is a standalone helper that measures adapter rows.
 */
package app.input;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import app.config.StringIds;
import app.listing.ItemAdapter;
import app.fetch.Logger2;
import com.syrovio.model.Colors;
import app.ui3.ScreenDensity;

/**
 * A list popup menu anchored to a view.
 */
public class PopupMenu {
    private static final String TAG = Logger2.tag(PopupMenu.class);
    private View anchorView;
    private Context context;
    private AdapterView.OnItemClickListener itemClickListener;
    private ListPopupWindow popupWindow;

    /**
     * The width is fixed at 280dp, and the height wraps the content.
     */
    public PopupMenu(Context context, View anchorView, AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener dismissListener) {
        this.popupWindow = new ListPopupWindow(context);
        this.popupWindow.setOnDismissListener(dismissListener);
        this.popupWindow.setOnItemClickListener(itemClickListener);

        this.context = context;
        this.popupWindow.setWidth(ScreenDensity.dpToPx(280.0f));
        this.popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        this.anchorView = anchorView;
        this.popupWindow.setAnchorView(this.anchorView);
        // The anchor's width and height are read here, so both are zero if the anchor has not been
        // laid out yet. Example: if dpToPx gives 560 and the anchor is 200x100 px, xOffset is
        // -560+150=-410 and yOffset is -75. Before any adjustment the window makes, this puts the
        // popup's right edge 150 px in from the anchor's left and its top 25 px below the anchor's
        // top.
        int xOffset = -ScreenDensity.dpToPx(280.0f) + ((int) (this.anchorView.getWidth() * 0.75));
        int yOffset = -((int) (this.anchorView.getHeight() * 0.75));
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Colors.res(StringIds.popupBackground)));
        setOffset(xOffset, yOffset);
        this.itemClickListener = itemClickListener;
    }

    /**
     * Measures each adapter row without constraints and returns the widest, returning maxWidth
     * early once any row exceeds it; an empty adapter gives 0. One row view is reused while
     * consecutive rows share a view type and is dropped when the type changes, since adapters
     * expect a convertView of matching type.
     */
    public static int measureMaxItemWidth(Context context, ListAdapter adapter, int maxWidth) {
        int maxWidthFound = 0;
        FrameLayout mMeasureParent = new FrameLayout(context);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        View itemView = null;
        int itemType = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            int positionType = adapter.getItemViewType(i);
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth > maxWidth) {
                return maxWidth;
            }
            if (itemWidth > maxWidthFound) {
                maxWidthFound = itemWidth;
            }
        }
        return maxWidthFound;
    }

    public PopupMenu copyFor(ItemAdapter adapter) {
        // The copy gets no dismiss listener. The offsets are copied from the window because
        // setOffset may have changed them after construction.
        PopupMenu copy = new PopupMenu(this.context, this.anchorView, this.itemClickListener, null);
        copy.setOffset(this.popupWindow.getHorizontalOffset(), this.popupWindow.getVerticalOffset());
        copy.setAdapter(adapter);
        return copy;
    }

    public void dismiss() {
        this.popupWindow.dismiss();
    }

    public boolean isShowing() {
        return this.popupWindow.isShowing();
    }

    public PopupMenu setAdapter(ListAdapter adapter) {
        this.popupWindow.setAdapter(adapter);
        return this;
    }

    protected void setOffset(int xOffset, int yOffset) {
        this.popupWindow.setHorizontalOffset(xOffset);
        this.popupWindow.setVerticalOffset(yOffset);
    }

    public void show() {
        this.popupWindow.show();
    }
}
