/*
 * A per-user ordered list of object ids held by the syncer database, with typed access to the
 * object at each position. Instances come from the database through getIndex. updateIndex, run on
 * the main thread, swaps in a new id array, marks the index loaded, runs pending load listeners
 * once and then notifies the syncer's index listeners. get resolves ids through the database on
 * demand, and iteration walks positions in order.
 */
package com.syrovio.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Loopers;
import com.syrovio.proto.syncer;

import java.util.NoSuchElementException;
import java.util.Set;

public class Index<T> implements Iterable<T> {
  static Index getIndex(ByteString userId, ByteString indexId) {
    // Uses a default page size of 20.
    return getIndex(userId, indexId, 20);
  }

  /**
   * Returns the index with the given id and page size from the database.
   */
  static Index getIndex(ByteString userId, ByteString id, int pageSize) {
    // Indexes passes -20 for thread messages and 0 for address book contacts; what those values
    // mean is decided by the database.
    return SyncerManager.get(userId).getDatabase().getIndex(id, pageSize);
  }

  public static interface Listener {
    void indexChanged(syncer.ChangesData.Index index);
  }

  Index(ByteString userId, ByteString id) {
    _userId = userId;
    _indexId = id;
    // Starts as an empty array, not null, so size, indexOf and iteration work before the first
    // update.
    _ids = new ByteString[0];
    _loaded = false;
  }

  Index(ByteString userId) {
    _userId = userId;
    _indexId = null;
    // Left null, so a subclass built this way must override size, item and load;
    // DereferencingIndex overrides these along with get and indexOf.
    _ids = null;
    _loaded = false;
  }

  public ByteString getUserId() {
    return _userId;
  }

  public T doGet(ByteString id, int position) {
    // Hands this index and the position to the database lookup along with the id.
    return (T) SyncerManager.get(_userId).getDatabase().get(id, this, position);
  }

  public T get(int position) {
    return doGet(_ids[position], position);
  }

  public ByteString getId(int position) {
    return item(position);
  }

  public int count() {
    return size();
  }

  public ByteString id() {
    return _indexId;
  }

  ByteString item(int index) {
    return _ids[index];
  }

  /**
   * The base version fetches nothing and only returns the id; DereferencingIndex overrides it to
   * load the target.
   */
  ByteString load(int index) {
    return _ids[index];
  }

  public void loadAll() {
    SyncerManager.get(_userId).getWorker().post(new Runnable() {
      @Override
      public void run() {
        // _ids is read when the task runs on the worker, so it primes whatever array is current
        // then, not the array present at the call.
        SyncerManager.get(_userId).getDatabase().primeObjectIds(_ids);
      }
    });
  }

  /**
   * Replaces this index's id with the real id when it matches the temp or real id of the change.
   */
  public void updateTempIdToRealId(syncer.ChangesData.TempId id) {
    // Fails unless the change names this index by its temp or real id; repeating the same change
    // passes, because the real id now matches.
    Preconditions.checkState(id.getTempIdBytes().equals(_indexId)
        || id.getRealIdBytes().equals(_indexId));
    _indexId = id.getRealIdBytes();
  }

  void updateIndex(Syncer syncer, syncer.ChangesData.Index index, ByteString[] newIds) {
    Loopers.checkOnMainThread();
    // A null array keeps the old ids and loaded flag but still notifies index listeners.
    if (newIds != null) {
      _ids = newIds;
      _loaded = true;
      // _loaded is already true here, so a listener added during this call runs at once instead of
      // being queued.
      notifyLoadListeners();
      Logging.d(TAG, "Index " + _indexId.toStringUtf8() + " updated with " + newIds.length
          + " ids");
    }
    syncer.notifyIndexListeners(index);
  }

  int size() {
    return _ids.length;
  }

  public boolean loaded() {
    return _loaded;
  }

  public int indexOf(ByteString id) {
    int index = 0;
    for (ByteString idInIndex : _ids) {
      if (idInIndex.equals(id)) return index;
      index++;
    }

    return -1;
  }

  /**
   * Runs the runnable now if the index is loaded, otherwise once it has loaded.
   */
  public void addLoadListener(Runnable runnable) {
    if (_loaded) {
      runnable.run();
    } else {
      if (_loadListeners == null) {
        _loadListeners = Sets.newHashSet();
      }
      _loadListeners.add(runnable);
    }
  }

  private void notifyLoadListeners() {
    if (_loadListeners == null) return;
    // The set is detached before running, so each queued runnable runs only once.
    Set<Runnable> oldListeners = _loadListeners;
    _loadListeners = null;
    for (Runnable runnable : oldListeners) {
      runnable.run();
    }
  }

  public final void addIndexListener(Listener listener) {
    SyncerManager.get(_userId).addIndexListener(listener, id());
  }

  public final void removeIndexListener(Listener listener) {
    SyncerManager.get(_userId).removeIndexListener(listener, id());
  }

  @Override
  public String toString() {
    return TAG + String.format("(count=%d)", count());
  }

  @Override
  public Iterator iterator() {
    return new Iterator();
  }

  private class Iterator implements java.util.Iterator<T> {
    private int _i = -1;

    @Override
    public boolean hasNext() {
      // _i starts at -1, so an index of size 3 returns positions 0, 1 and 2 and then stops.
      return _i < size() - 1;
    }

    @Override
    public T next() {
      if (!this.hasNext()) {
        throw new NoSuchElementException();
      }
      return get(++_i);
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  private ByteString _indexId;
  private boolean _loaded;
  private final ByteString _userId;
  /**
   * Package-visible, so other classes in the package can read the raw ids directly.
   */
  ByteString[] _ids;
  private Set<Runnable> _loadListeners;

  private static final String TAG = Logging.tag(Index.class);
}
