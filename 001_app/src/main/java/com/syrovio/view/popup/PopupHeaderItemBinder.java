/*
 * Inflates and fills non-clickable section header rows in a popup list. They share the text item
 * layout, but the label is drawn in capitals and disabled; bindView relies on the ViewHolder that
 * createView put in the tag.
 */
package com.syrovio.view.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.quip.R;

public class PopupHeaderItemBinder {
  private static class ViewHolder {
    protected TextView label;

    public ViewHolder(View view) {
      label = (TextView)view.findViewById(R.id.label);
      // Set once per inflated view, so every later bind shows capitals without redoing it.
      label.setAllCaps(true);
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
    // Disabling the label gives headers a look apart from selectable text rows.
    holder.label.setEnabled(false);
    holder.label.setText(item.getText());
    holder.label.setTextColor(item.getTextColor());
  }
}
