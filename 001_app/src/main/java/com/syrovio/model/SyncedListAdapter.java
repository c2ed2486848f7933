package com.syrovio.model;

import app.fetch.Logger2;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * A generic BaseAdapter that is auto-synced with updates to an ItemList.
 */
public abstract class SyncedListAdapter extends BaseAdapter implements ItemList.Listener {

    /** Log tag for SyncedListAdapter */
    private static final String logTag = Logger2.tag(SyncedListAdapter.class);

    private final ItemList dataSource;

    private AdapterView listView; // not final; cleared when another adapter takes over the view.

    private HeaderViewListAdapter headerAdapter;

    private boolean suppressed = false;

    public SyncedListAdapter(ItemList target) {
        dataSource = target;
        dataSource.registerListener(this);
    }

    private void logWithIndex(String message, int index) {
        if (Logger2.isLoggable(logTag, Log.DEBUG)) {
            Logger2.d(logTag, message + index);
        }
    }

    /**
     * Pushes each changed item straight into its on-screen row. Returns false as soon as one
     * visible row can't take the new object, and the caller then reloads the whole list.
     */
    private boolean canUpdateInPlace(ChangeLog.ChangeSet.FolderListener update) {
        Map<ByteString, Integer> sparsePositionMap = new HashMap<>();

        // Walk the list of objects that were marked dirty.
        // For each of them, locate the item in the itemlist.
        // For any items that we are in the map for, save the position.
        for (int i = 0; i < update.getIdCount(); i++) {
            ByteString id = update.getIdAt(i);
            // Every dirty id gets an entry, -1 by default, so ids that are not in the data source
            // still have a position. Duplicate ids collapse to one entry.
            sparsePositionMap.put(id, -1);
        }

        // One pass over the data source fills in the positions. If an id appears more than once,
        // the last position wins.
        for (int pos = 0; pos < dataSource.getCount(); pos++) {
            ByteString id = dataSource.peekIdAt(pos);

            if (sparsePositionMap.containsKey(id)) {
                sparsePositionMap.put(id, pos);
            }
        }

        for (int i = 0; i < update.getIdCount(); i++) {
            ByteString id = update.getIdAt(i);
            // Never null here, because the first loop put every id in the map.
            int position = sparsePositionMap.get(id);

            if (position < 0 || !updateVisibleItem(id, position)) {
                return false;
            }
        }

        return true;
    }

    private boolean updateVisibleItem(ByteString id, int position) {
        // Headers shift data positions, so with 2 headers data position 5 is adapter position 7.
        int headerCount = headerAdapter == null ? 0 : headerAdapter.getHeadersCount();
        int relative = position + headerCount;
        View child;
        int index;

        if (relative >= listView.getFirstVisiblePosition()
                && relative <= listView.getLastVisiblePosition()) {

            // Children are indexed from the first visible row. Adapter position 7 with first
            // visible 4 gives child 3.
            index = relative - listView.getFirstVisiblePosition();
            child = listView.getChildAt(index);
            if (!(child instanceof AdapterItemView)) {
                return false;
            }

            ((AdapterItemView) child).setObject((ModelItem) this.dataSource.get(position));
            logWithIndex("Updated a single item: ", relative);
        } else {
            // An off-screen row needs no work here.
            logWithIndex("View is off-screen! Win/win! ", relative);
        }

        return true;
    }

    @Override
    public void onUpdate(ChangeLog.ChangeSet.FolderListener update) {
        // Suppressed adapters report no items, so skip updates.
        if (suppressed) {
            return;
        }

        // With no list view, no update, a non-incremental update or no ids, the whole list is
        // refreshed.
        if (listView == null || update == null || !update.getIncremental()
                || update.getIdCount() <= 0) {
            Logger2.d(logTag, "Performing full reload");
            this.notifyDataSetChanged();
            return;
        }

        if (!canUpdateInPlace(update)) {
            Logger2.d(logTag, "In-place update failed, performing full reload.");
            this.notifyDataSetChanged();
        }
    }

    /**
     * Getter so that subclasses can get to the attached datasource, but nobody else.
     */
    protected ItemList getDataSource() {
        return dataSource;
    }

    /**
     * If the view already holds another SyncedListAdapter bound to it, that adapter is detached
     * from the view. Any other adapter that is not this one is cast to HeaderViewListAdapter to
     * supply header offsets, so a different adapter type throws ClassCastException.
     */
    public void setListView(AdapterView listView) {
        this.listView = listView;
        ListAdapter adapter = (ListAdapter) listView.getAdapter();

        if (adapter == null) {
            return;
        }

        if (adapter instanceof SyncedListAdapter && adapter != this) {
            SyncedListAdapter syncedAdapter = (SyncedListAdapter) adapter;

            // Remove the ListView-based circular references.
            if (syncedAdapter.listView == listView) {
                syncedAdapter.listView = null;
            }
        } else if (adapter != this) {
            headerAdapter = (HeaderViewListAdapter) adapter;
        }
    }

    /**
     * Sets whether the view is suppressed, meaning that it will render to have zero items.
     */
    public void setSuppressed(boolean suppressed) {
        // An unchanged state returns early to avoid a redundant dataset notification.
        if (this.suppressed == suppressed) {
            return;
        }

        this.suppressed = suppressed;
        this.notifyDataSetChanged();
    }

    @Override // BaseAdapter
    public int getCount() {
        return suppressed ? 0 : dataSource.getCount();
    }

    @Override // BaseAdapter
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override // BaseAdapter
    public long getItemId(int position) {
        // While suppressed, getCount is 0, so every position is out of range. Bad positions are
        // logged and return -1 rather than throwing.
        int count = getCount();
        if (position < 0 || position >= count) {
            Logger2.logException(logTag, new RuntimeException("Attempting to get item "
                    + position + " from an index with " + count + " items."));
            return -1;
        }

        return ((ModelItem) dataSource.get(position)).hashCode();
    }

    /**
     * Returns whether the adapter supports stable IDs.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }
}
