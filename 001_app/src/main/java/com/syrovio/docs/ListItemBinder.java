/*
 * Creates and binds DocListItemView rows for a RecyclerView. Each bind method sets the row's
 * content, marks it checked when its id is in checkedItems, and attaches a click listener that
 * reports the id and the position captured at bind time.
 */
package com.syrovio.docs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.ModelItem;

import java.util.Collection;

public abstract class ListItemBinder {

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Always a DocListItemView when built by createViewHolder; both bind methods cast it
         * without a check.
         */
        private View rowView;

        public ItemViewHolder(ViewGroup parent, View rowView) {
            super(rowView);
            this.rowView = rowView;
        }
    }

    public static void bindWrapperItem(ItemViewHolder viewHolder, final DbObjectWrapper item, Collection<ByteString> checkedItems, final int position, final RowBinder.OnItemClickListener listener) {
        ((DocListItemView) viewHolder.rowView).setDbObjectWrapper(item);
        ((DocListItemView) viewHolder.rowView).setChecked(checkedItems.contains(item.getId()));
        // A null listener leaves any click listener from an earlier binding on the recycled row.
        if (listener != null) {
            viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, not read again when the row
                    // is clicked.
                    listener.onItemClick(item.getId(), position);
                }
            });
        }
    }

    public static void bindDbObjectItem(ItemViewHolder viewHolder, final ModelItem item, Collection<ByteString> checkedItems, final int position, final RowBinder.OnItemClickListener listener) {
        ((DocListItemView) viewHolder.rowView).setDbObject(item);
        ((DocListItemView) viewHolder.rowView).setChecked(checkedItems.contains(item.getItemId()));
        if (listener != null) {
            viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item.getItemId(), position);
                }
            });
        }
    }

    public static ItemViewHolder createViewHolder(ViewGroup parent) {
        return new ItemViewHolder(parent, new DocListItemView(parent.getContext()));
    }
}
