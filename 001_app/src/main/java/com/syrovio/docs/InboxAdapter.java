/*
 * Adapts a synced list of threads for an AbsListView, with one extra case. When the source list is
 * empty, it reports a single disabled row of a second view type that shows the label text. Each
 * count, item, id, type and enabled query checks that empty state first, so the two kinds of row
 * never mix.
 */
package com.syrovio.docs;

import com.syrovio.model.ItemList;
import com.syrovio.model.SyncedListAdapter;
import com.syrovio.model.ThreadItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import app.config.IdResources;

public class InboxAdapter extends SyncedListAdapter {
    private final String label;

    public InboxAdapter(ItemList itemList, String label) {
        super(itemList);
        this.label = label;
    }

    private void bindView(ViewGroup viewGroup, View view, int i, int viewType) {
        switch (viewType) {
            case 0:
                // Thread rows read their checked state from the parent, so the adapter must sit in
                // an AbsListView or this cast fails.
                ThreadItem threadItem = (ThreadItem) getDataSource().get(i);
                InboxItemView inboxItemView = (InboxItemView) view;
                inboxItemView.setThread(threadItem);
                inboxItemView.setChecked(((AbsListView) viewGroup).isItemChecked(i));
                return;
            case 1:
                ((TextView) view).setText(this.label);
                return;
            default:
                throw new IllegalStateException();
        }
    }

    private View createView(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0:
                return LayoutInflater.from(viewGroup.getContext()).inflate(IdResources.threadItemLayout, viewGroup, false);
            case 1:
                return LayoutInflater.from(viewGroup.getContext()).inflate(IdResources.placeholderLayout, viewGroup, false);
            default:
                throw new IllegalStateException();
        }
    }

    private boolean isEmptyPlaceholder() {
        return super.getCount() == 0;
    }

    // An empty list shows a single placeholder row with the label
    @Override
    public int getCount() {
        if (isEmptyPlaceholder()) {
            return 1;
        }
        return super.getCount();
    }

    @Override
    public Object getItem(int i) {
        if (isEmptyPlaceholder()) {
            return null;
        }
        return super.getItem(i);
    }

    @Override
    public long getItemId(int i) {
        // The placeholder row has no backing item, hence a null item and id -1.
        if (isEmptyPlaceholder()) {
            return -1;
        }
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        if (isEmptyPlaceholder()) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled view is reused as is. Declaring two view types keeps the list from
            // handing a thread row to the placeholder or the reverse.
            view = createView(viewGroup, getItemViewType(i));
        }
        bindView(viewGroup, view, i, getItemViewType(i));
        return view;
    }

    @Override
    public boolean isEnabled(int i) {
        if (isEmptyPlaceholder()) {
            // Disabling the placeholder keeps it from being clicked or checked.
            return false;
        }
        return super.isEnabled(i);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
