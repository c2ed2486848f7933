/*
 * Inflates and fills popup list rows that show a label with a tinted check mark at the end when
 * the item is checked. createView builds the row and stores a ViewHolder in its tag, and bindView
 * reads that tag back, so bindView must only be given views made by createView.
 */
package com.syrovio.view.popup;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.syrovio.quip.R;

public class PopupCheckedItemBinder {
  /**
   * Caches the row's TextView so binding skips a lookup; the inflated root itself is the label.
   */
  private static class ViewHolder {
    private TextView _label;

    public ViewHolder(View view) {
      _label = (TextView)view;
    }
  }

  public static View createView(ViewGroup parent) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    TextView itemContent = (TextView)inflater.inflate(R.layout.list_popup_checked_item,
                                                      parent, false);
    itemContent.setTag(new ViewHolder(itemContent));

    return itemContent;
  }

  public static void bindView(View v, QuipListPopupItem item) {
    ViewHolder holder = (ViewHolder)v.getTag();
    holder._label.setText(item.getText());
    holder._label.setTextColor(item.getTextColor());

    // Both branches set the end drawable, so a reused row never keeps a check from an earlier
    // item.
    if (item.isChecked()) {
      Drawable check = ResourcesCompat.getDrawable(v.getResources(),
                                                   R.drawable.ic_check_black_24dp, null);
      // SRC_ATOP paints the quip_black color over the icon's opaque pixels only, keeping its
      // shape.
      check.setColorFilter(new PorterDuffColorFilter(v.getResources().getColor(R.color.quip_black),
                                                     PorterDuff.Mode.SRC_ATOP));

      holder._label.setCompoundDrawablesWithIntrinsicBounds(null, null, check, null);
    } else {
      holder._label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
  }
}
