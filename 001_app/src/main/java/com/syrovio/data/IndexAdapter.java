package com.syrovio.data;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.syrovio.boot.Logging;
import com.syrovio.docs.AdapterItemView;
import com.syrovio.proto.syncer;

/**
 * An adapter for backing a ListView from an Index.
 *
 * The T object must be a DbObject that represents an item from the Index.
 */
public abstract class IndexAdapter<T extends DbObject<?>> extends BaseAdapter implements Index.Listener {

    private static final String TAG = "IndexAdapter";

    private boolean _paused = false;
    private boolean _dirty = false;
    private final Index<T> _index;
    private AdapterView<ListAdapter> _adapterView;
    private HeaderViewListAdapter _wrapperAdapter;   // May be null

    private void debug(String message, int position) {
        if (Log.isLoggable(TAG, Log.DEBUG)) Logging.d(TAG, message + position);
    }

    /**
     * The adapter listens to its index from construction on.
     */
    public IndexAdapter(Index<T> index) {
        _index = index;
        _index.addIndexListener(this);
    }

    // This can be null if this index adapter has been detached from a different list view.
    // We try to null it out when attaching a new list view if there is an existing IndexAdapter
    // and the list views match.
    public void setAdapterView(AdapterView<ListAdapter> adapterView) {
        _adapterView = adapterView;
        // If another IndexAdapter is bound to this view, it is detached so its in-place updates
        // stop writing into this view's rows. Any other adapter that is not this one must be a
        // HeaderViewListAdapter, or the cast throws.
        ListAdapter cur = adapterView.getAdapter();
        if (cur != null) {
            if (cur instanceof IndexAdapter<?>) {
                IndexAdapter curIA = (IndexAdapter) cur;
                if (curIA != this && curIA._adapterView == adapterView) curIA._adapterView = null;
            } else if (cur != this) {
                _wrapperAdapter = (HeaderViewListAdapter) cur;
            }
        }
    }

    protected Index<T> index() { return _index; }

    /**
     * Ids come from the item objects' hashCode(), so stability depends on that hashCode.
     */
    @Override public boolean hasStableIds() { return true; }

    @Override public int getCount() { return _index.count(); }

    public Object getItem(int i) { return _index.get(i); }
    /**
     * An out-of-range position is logged, not thrown, and the method returns -1.
     */
    @Override public long getItemId(int i) {
        int count = getCount();
        if (i >= 0 && i < count) {
            T object = _index.get(i);
            return object.hashCode();
        }

        Logging.logException(TAG, new RuntimeException(
                "Attempting to get item " + i + " from an index with " + count + " items."));
        return -1;
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index changes) {
        // While paused, changes are only noted. unpause() then does one full reload.
        if (_paused) {
            _dirty = true;
            return;
        }
        // In-place updates need an attached view and an in-place change with updated items.
        // Everything else, or any item that fails, gets a full reload.
        if (_adapterView != null &&
                changes.getInPlace() &&
                changes.getUpdatedCount() > 0) {
            if (!updateAllInPlace(changes)) {
                Logging.d(TAG, "In-place update failed, performing full reload.");
                notifyDataSetChanged();
            }
        } else {
            Logging.d(TAG, "Performing full reload");
            notifyDataSetChanged();
        }
    }

    private boolean updateAllInPlace(syncer.ChangesData.Index changes) {
        for (syncer.ChangesData.Index.Item item : changes.getUpdatedList()) {
            if (!updateOneInPlace(item)) {
                return false;
            }
        }
        return true;
    }

    private boolean updateOneInPlace(syncer.ChangesData.Index.Item item) {
        // The position from the change counts data rows only. Example: data position 3 with 2
        // headers is list position 5.
        int position = item.getPosition();
        // The position in the item change does not know that the ListView
        // has headers.  The following code enables updating when there are
        // headers in the list view.
        position += _wrapperAdapter == null ? 0 : _wrapperAdapter.getHeadersCount();

        // Rows off screen need no work now, because they are bound again when they scroll into
        // view.
        if (position < _adapterView.getFirstVisiblePosition() ||
            position > _adapterView.getLastVisiblePosition()) {
            debug("View is off-screen! Win/win! ", position);
            return true;
        }

        // Example: list position 5 with first visible position 4 is child 1.
        int childIndex = position - _adapterView.getFirstVisiblePosition();
        View child = _adapterView.getChildAt(childIndex);

        // Only AdapterItemView rows can be rebound. Returning false forces a full reload.
        if (!(child instanceof AdapterItemView)) {
            return false;
        }
        AdapterItemView adapterItem = (AdapterItemView) child;
        //noinspection unchecked
        adapterItem.setObject(_index.get(item.getPosition()));
        debug("Updated a single item: ", position);
        return true;
    }

    public void pause() {
        _paused = true;
    }

    public void unpause() {
        _paused = false;
        if (_dirty) {
            Logging.d(TAG, "Unpausing but dirty, notifying");
            notifyDataSetChanged();
        }
        // Cleared in both cases, so a reload is never queued twice.
        _dirty = false;
    }
}
