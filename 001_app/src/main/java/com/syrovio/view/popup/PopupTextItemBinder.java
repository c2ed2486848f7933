/*
 * Inflates and fills plain text rows in a popup list. createView caches the label in a ViewHolder
 * on the view's tag, and bindView copies the item's id, text and color onto the row, so it needs a
 * view from createView.
 */
package com.syrovio.view.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.quip.R;

public class PopupTextItemBinder {
  private static class ViewHolder {
    protected TextView label;

    public ViewHolder(View view) {
      label = (TextView)view.findViewById(R.id.label);
    }
  }

  public static View createView(ViewGroup parent) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View itemContent = inflater.inflate(R.layout.list_popup_text_item, parent, false);
    itemContent.setTag(new ViewHolder(itemContent));

    return itemContent;
  }

  public static void bindView(View v, QuipListPopupItem item) {
    ViewHolder holder = (ViewHolder)v.getTag();
    // The row's view id is reset on every bind, so a reused row takes the new item's id.
    v.setId(item.getId());
    holder.label.setText(item.getText());
    holder.label.setTextColor(item.getTextColor());
  }
}
