/*
 * Adapts a raw List of ListItem objects to an AdapterView and picks a row builder from each item's
 * view type: 0 uses PlainItemView, 1 uses IdItemView and 2 uses CheckableItemView. getView creates
 * a row only when no convertView is offered, and then binds it in every case. Rows of type 0 are
 * disabled. setItems replaces the list, and callers must notify observers themselves for the view
 * to refresh.
 */
package app.listing;

import app.config.ResourceIds;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ItemAdapter extends BaseAdapter {

    private List items;

    public ItemAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        // Every value getItemViewType returns must be below this count, because the framework
        // keeps recycled views in one pool per type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public ListItem getItem(int position) {
        // The list is raw, so each element is cast here, and any element that is not a ListItem
        // throws ClassCastException.
        return (ListItem) items.get(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public long getItemId(int position) {
        // The int id widens to long, so items built without an id report -1.
        return getItem(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The framework offers a convertView only from the same view type, so a reused row already
        // holds the holder class that bind expects.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case 0:
                    convertView = PlainItemView.create(parent);
                    break;
                case 1:
                    convertView = IdItemView.create(parent);
                    break;
                case 2:
                    convertView = CheckableItemView.create(parent);
                    break;
            }
        }

        // The item goes under the itemTag key, which keeps it apart from the plain tag that holds
        // the view holder, so the row's item can be read back from the view.
        convertView.setTag(ResourceIds.itemTag, getItem(position));

        switch (getItemViewType(position)) {
            case 0:
                PlainItemView.bind(convertView, getItem(position));
                break;
            case 1:
                IdItemView.bind(convertView, getItem(position));
                break;
            case 2:
                CheckableItemView.bind(convertView, getItem(position));
                break;
        }

        return convertView;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        super.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        super.unregisterDataSetObserver(dataSetObserver);
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows of type 0 are not clickable, which is why areAllItemsEnabled must return
        // false.
        return getItem(position).getViewType() != 0;
    }

    public ItemAdapter setItems(List items) {
        this.items = items;
        // Returning this lets a call chain straight into notifyDataSetChanged.
        return this;
    }
}
