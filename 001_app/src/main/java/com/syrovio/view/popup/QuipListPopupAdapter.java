/*
 * Each position-based method reads _items. getView picks one of three binders from the item's type
 * and creates a view only when there is none to reuse. isEnabled, together with
 * areAllItemsEnabled, keeps header rows from being tapped.
 */
package com.syrovio.view.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Rows of a list popup menu: headers, plain text items and checked items, each drawn by its
 * binder. Headers cannot be tapped.
 */
public class QuipListPopupAdapter extends BaseAdapter {
  private List<QuipListPopupItem> _items;

  public QuipListPopupAdapter(List<QuipListPopupItem> items) {
    _items = items;
  }

  /** Replaces the rows; call notifyDataSetChanged to show them. */
  public void setItems(List<QuipListPopupItem> items) {
    _items = items;
  }

  @Override
  public int getCount() {
    return _items.size();
  }

  @Override
  public QuipListPopupItem getItem(int position) {
    return _items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return getItem(position).getId();
  }

  @Override
  public int getViewTypeCount() {
    // getItemViewType returns the item's type as it is, so every type value must lie between 0 and
    // 2.
    return 3;
  }

  @Override
  public int getItemViewType(int position) {
    return getItem(position).getType();
  }

  @Override
  public boolean isEnabled(int position) {
    return getItem(position).getType() != QuipListPopupItem.Type.HEADER;
  }

  @Override
  public boolean areAllItemsEnabled() {
    // False makes the list view ask isEnabled for each row.
    return false;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    QuipListPopupItem item = getItem(position);
    // Any type other than header or checked is drawn as a plain text row.
    switch (item.getType()) {
      case QuipListPopupItem.Type.HEADER:
        if (convertView == null) {
          // A reused convertView always has this type's layout, because the list view recycles
          // views by getItemViewType.
          convertView = PopupHeaderItemBinder.createView(parent);
        }
        PopupHeaderItemBinder.bindView(convertView, item);
        break;
      case QuipListPopupItem.Type.CHECKED:
        if (convertView == null) {
          convertView = PopupCheckedItemBinder.createView(parent);
        }
        PopupCheckedItemBinder.bindView(convertView, item);
        break;
      default:
        if (convertView == null) {
          convertView = PopupTextItemBinder.createView(parent);
        }
        PopupTextItemBinder.bindView(convertView, item);
        break;
    }
    return convertView;
  }
}
