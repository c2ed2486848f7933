/*
 * Wraps a ListPopupWindow that has a fixed 280dp width, wraps its content's height and is offset
 * so it overlaps its anchor. A submenu is a new wrapper on the same anchor and click listener that
 * copies this window's current offsets, so it appears in the same place; it is returned unshown.
 * getWidth measures adapter rows to size a popup up to a limit.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.model.Colors;
import com.syrovio.quip_dev.R;
import com.syrovio.view.popup.QuipListPopupAdapter;

import java.util.List;

/**
 * A class that handles all Quip-specific list popup window configurations, and stacking
 * submenus.
 */
public class QuipListPopupWindow {
  private static final int POPUP_WIDTH_DP = 280;
  private static final String TAG = "QuipListPopupWindow";

  private ListPopupWindow _window;
  private Context _context;
  private View _anchor;
  /**
   * Kept so submenu item clicks go to the same listener as the top-level menu.
   */
  private AdapterView.OnItemClickListener _clickListener;

  public QuipListPopupWindow(Context context,
                             List<String> items,
                             View anchor,
                             AdapterView.OnItemClickListener clickListener) {
    // No dismiss listener; each string becomes a text row.
    this(context, anchor, clickListener, null);
    setAdapter(new ArrayAdapter<String>(context, R.layout.list_popup_text_item, items));
  }

  public QuipListPopupWindow(Context context,
                             View anchor,
                             AdapterView.OnItemClickListener clickListener,
                             PopupWindow.OnDismissListener dismissListener) {
    _window = new ListPopupWindow(context);
    _window.setOnDismissListener(dismissListener);
    _window.setOnItemClickListener(clickListener);
    _context = context;
    _window.setWidth(DisplayMetrics.dp2px(POPUP_WIDTH_DP));
    _window.setHeight(ListPopupWindow.WRAP_CONTENT);
    _anchor = anchor;
    _window.setAnchorView(_anchor);

    // Offset the popup so that it overlaps the anchor view, with the popup's right edge
    // three quarters of the way across the anchor.
    int horizontalOffsetPx = -DisplayMetrics.dp2px(POPUP_WIDTH_DP) + (int) (0.75*_anchor.getWidth());
    // Example: at density 2 the width is 560px, so a 200x100px anchor gives offsets -560+150 =
    // -410 and -75. An anchor not yet laid out reports 0 and yields -560 and 0.
    int verticalOffsetPx = -(int)(0.75*_anchor.getHeight());

    // Before Lollipop the default background's padding shifts the popup right and up so its
    // visible edges land where computed; from Lollipop on, a plain white background replaces it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      // Account for the padding of the default background.
      Rect padding = new Rect();
      _window.getBackground().getPadding(padding);
      horizontalOffsetPx += padding.right;
      verticalOffsetPx -= padding.top;
    } else {
      _window.setBackgroundDrawable(new ColorDrawable(Colors.res(R.color.quip_white)));
    }

    setOffsets(horizontalOffsetPx, verticalOffsetPx);

    // Stored for use in creating submenus.
    _clickListener = clickListener;
  }

  public void show() {
    _window.show();
  }

  public QuipListPopupWindow createSubmenu(QuipListPopupAdapter newAdapter) {
    // The constructor recomputes offsets from the anchor's current size; copying this window's
    // offsets afterwards keeps the submenu in the same spot, even after a later setOffsets call.
    QuipListPopupWindow submenu = new QuipListPopupWindow(_context,
        _anchor,
        _clickListener,
        null);

    // Ensure it is at the right place.
    submenu.setOffsets(_window.getHorizontalOffset(), _window.getVerticalOffset());
    submenu.setAdapter(newAdapter);

    return submenu;
  }

  public QuipListPopupWindow setAdapter(ListAdapter adapter) {
    _window.setAdapter(adapter);
    return this;
  }

  /**
   * Pixel offsets relative to the anchor view.
   */
  protected void setOffsets(int horizontalOffsetPx, int verticalOffsetPx) {
    _window.setHorizontalOffset(horizontalOffsetPx);
    _window.setVerticalOffset(verticalOffsetPx);
  }

  public boolean isShowing() {
    return _window.isShowing();
  }

  public void dismiss() {
    _window.dismiss();
  }

  /**
   * Measures the adapter's items to calculate the width of the popup, capped at maxWidth.
   */
  public static int getWidth(Context context, ListAdapter adapter, int maxWidth) {
    // Widest row measured so far; stays 0 for an empty adapter.
    int widthSpec = 0;
    // Throwaway parent, so getView can build layout params without attaching rows anywhere.
    ViewGroup dummyParent = new FrameLayout(context);
    View itemView = null;
    int itemType = 0;
    // UNSPECIFIED lets each row report its natural size.
    final int widthMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    final int heightMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    final int count = adapter.getCount();
    for (int i = 0; i < count; i++) {
      final int positionType = adapter.getItemViewType(i);
      // Views are reused only between rows of the same type; a change of type drops the old view
      // so getView builds a fresh one.
      if (positionType != itemType) {
        itemType = positionType;
        itemView = null;
      }

      itemView = adapter.getView(i, itemView, dummyParent);
      itemView.measure(widthMeasureSpec, heightMeasureSpec);

      final int itemWidth = itemView.getMeasuredWidth();

      // Once any row is wider than maxWidth the result is maxWidth and later rows are skipped:
      // widths 120, 300 with a max of 250 give 250, while 120 and 180 give 180.
      if (itemWidth > maxWidth) {
        widthSpec = maxWidth;
        break;
      } else if (itemWidth > widthSpec) {
        widthSpec = itemWidth;
      }
    }
    return widthSpec;
  }
}
