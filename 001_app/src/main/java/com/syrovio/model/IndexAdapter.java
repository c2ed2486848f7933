package com.syrovio.model;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.proto.syncer;

import java.util.HashMap;
import java.util.Map;

/**
 * Common code for adapters based on indexes.
 */
public abstract class IndexAdapter<T extends DbObject<?>> extends BaseAdapter
    implements Index.Listener {

  private static final String TAG = Logging.tag(IndexAdapter.class);

  public IndexAdapter(Index<T> index) {
    _index = index;
    index.addIndexListener(this);
  }

  /**
   * Remembers the view so that single rows can be updated in place. If the view's current adapter
   * is another IndexAdapter bound to this view, that adapter loses the view and falls back to full
   * reloads. A header wrapper is kept so that header rows can be counted.
   */
  public void setAdapterView(AdapterView<ListAdapter> adapterView) {
    _adapterView = adapterView;

    ListAdapter wrappedAdapter = adapterView.getAdapter();

    // If a listview is reused across adapters, bump any other IndexAdapter by
    // clearing its _adapterView.
    if (wrappedAdapter != null) {
      if (wrappedAdapter instanceof IndexAdapter) {
        IndexAdapter<?> previousIndexAdapter = (IndexAdapter<?>) wrappedAdapter;
        if (previousIndexAdapter != this && previousIndexAdapter._adapterView == adapterView) {
          previousIndexAdapter._adapterView = null;
        }
      } else if (wrappedAdapter instanceof HeaderViewListAdapter) {
        // Set non-null wrapped adapter, unless it's this one.
        _wrapperAdapter = (HeaderViewListAdapter) wrappedAdapter;
      }
    }
  }

  protected Index<T> index() {
    return _index;
  }

  @Override
  public int getCount() {
    // While paused the list reports no rows at all.
    return _paused ? 0 : _index.count();
  }

  @Override
  public Object getItem(int position) {
    return _index.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Out-of-range positions are logged and return -1 instead of throwing.
    int count = getCount();
    if ((position < 0) || (position >= count)) {
      Logging.logException(TAG, new RuntimeException("Attempting to get item " + position
          + " from an index with " + count + " items."));
      return -1;
    }
    // The row id is the item's hashCode, which hasStableIds below relies on.
    return _index.get(position).hashCode();
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public void indexChanged(syncer.ChangesData.Index index) {
    // Changes while paused are dropped. Resuming through setPaused does a full reload instead.
    if (_paused) {
      return;
    }

    // Falls back to a full reload when there is no view, no change data, a change that is not in
    // place, or an empty id list.
    if ((null == _adapterView) || (null == index) || !index.getInPlace()
        || (index.getIdsCount() <= 0)) {
      Logging.d(TAG, "Performing full reload");
      notifyDataSetChanged();
      return;
    }

    if (!updateAllInPlace(index)) {
      Logging.d(TAG, "In-place update failed, performing full reload.");
      notifyDataSetChanged();
    }
  }

  /**
   * Maps each changed id to its current position, then refreshes each visible row. It stops and
   * returns false at the first row that cannot be updated.
   */
  private boolean updateAllInPlace(syncer.ChangesData.Index index) {
    Map<ByteString, Integer> idsToPosition = new HashMap<ByteString, Integer>();
    // Every changed id starts at -1 until its position in the index is found.
    for (int i = 0; i < index.getIdsCount(); ++i) {
      // An id missing from the index keeps -1, and the list is then reloaded in full.
      idsToPosition.put(index.getIdsBytes(i), -1);
    }

    for (int i = 0; i < _index.count(); ++i) {
      ByteString id = _index.item(i);
      if (idsToPosition.containsKey(id)) {
        // If an id appears more than once, its last position wins.
        idsToPosition.put(id, i);
      }
    }

    for (int i = 0; i < index.getIdsCount(); ++i) {
      ByteString id = index.getIdsBytes(i);
      if (idsToPosition.get(id) < 0 || !updateOneInPlace(id, idsToPosition.get(id))) {
        return false;
      }
    }

    return true;
  }

  /**
   * Try to get the relevant view and cast it to an AdapterItemView. If we can, use it to update the
   * view with a newly-fetched item. An off-screen view needs no update; a visible view that is not
   * an AdapterItemView makes this return false.
   */
  private boolean updateOneInPlace(ByteString id, int position) {
    // Header rows shift list positions. With 2 headers, index position 5 is list position 7.
    int adjustedPosition = position + (_wrapperAdapter == null ? 0 : _wrapperAdapter
        .getHeadersCount());
    if ((adjustedPosition < _adapterView.getFirstVisiblePosition())
        || (adjustedPosition > _adapterView.getLastVisiblePosition())) {
      debug("View is off-screen! Win/win! ", adjustedPosition);
      return true;
    }

    View potentialItemView =
        _adapterView.getChildAt(adjustedPosition - _adapterView.getFirstVisiblePosition());
    if (!(potentialItemView instanceof AdapterItemView<?>)) {
      return false;
    }

    @SuppressWarnings("unchecked")
    AdapterItemView<T> itemView = (AdapterItemView<T>) potentialItemView;
    itemView.setObject(_index.get(position));
    debug("Updated a single item: ", adjustedPosition);
    return true;
  }

  private void debug(String message, int position) {
    if (Logging.isLoggable(TAG, Log.DEBUG)) {
      Logging.d(TAG, message + position);
    }
  }

  public void setPaused(boolean paused) {
    if (_paused == paused) {
      return;
    }
    _paused = paused;
    // Both pausing and resuming reload the list, since getCount switches between 0 and the index
    // count.
    notifyDataSetChanged();
  }

  private final Index<T> _index;
  private boolean _paused = false;
  private HeaderViewListAdapter _wrapperAdapter;
  private AdapterView<ListAdapter> _adapterView;
}
