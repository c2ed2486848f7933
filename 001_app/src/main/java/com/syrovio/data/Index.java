/*
 * Base for a list of object ids held by a native index. The constructor asks the subclass for a
 * native index pointer through getIndexPtr, and from then on every size, item and load call goes
 * through IndexesJni with that pointer. get turns the id at a position into an object through the
 * subclass's doGet, optionally caching it by position. The cache is cleared whenever the Syncer
 * reports a change for this index. Listeners are registered with the Syncer, keyed by a copy of
 * the index's own id.
 */
package com.syrovio.data;

import android.util.SparseArray;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;
import com.syrovio.proto.syncer;

import java.util.NoSuchElementException;

public abstract class Index<T> implements Iterable<T> {
    private static final String TAG = "Index";
    final IndexesJni _indexes;
    final long _indexPtr;

    public interface Listener {
        void indexChanged(syncer.ChangesData.Index changes);
    }

    /**
     * Walks positions from 0 to size() - 1. Size is re-read on each hasNext, so it follows the
     * live native size; with size 3, next returns get(0), get(1), get(2) and then throws.
     */
    public class Iterator implements java.util.Iterator<T> {
        private int _i = -1;

        public boolean hasNext() { return _i < size() - 1; }

        public T next() {
            if (!hasNext()) throw new NoSuchElementException();
            return get(++_i);
        }

        public void remove() { throw new UnsupportedOperationException(); }
    }

    protected abstract T doGet(ByteString id);
    abstract long getIndexPtr(IndexesJni indexes, byte[] baseId);

    /**
     * getIndexPtr runs inside this constructor, before any subclass field is set, so overrides
     * must use only the indexes and baseId arguments.
     */
    public Index(byte[] baseId) {
        _indexes = new IndexesJni(Syncer.get().getDatabase());
        _indexPtr = getIndexPtr(_indexes, baseId);
    }

    private SparseArray<T> _cache;
    private Listener _cacheListener;

    /**
     * Safe to call more than once; only the first call creates the cache and registers its
     * listener. The cache is keyed by position, so any index change clears it all, since positions
     * may shift.
     */
    void enableItemCache() {
        if (_cache == null) {
            _cache = new SparseArray<T>();
            _cacheListener = new Listener() {
                @Override
                public void indexChanged(syncer.ChangesData.Index changes) {
                    _cache.clear();
                }
            };
            addIndexListener(_cacheListener);
        }
    }

    public T get(int i) {
        ByteString id = ByteString.copyFrom(load(i));
        T result;
        // With no cache, every get calls doGet and builds a new object.
        if (_cache == null)  return doGet(id);
        else {
            result = _cache.get(i);
            if (result == null) {
                result = doGet(id);
                _cache.put(i, result);
            }
        }
        return result;
    }

    public ByteString getId(int i) {
        return ByteString.copyFrom(item(i));
    }

    public int count() {
        return size();
    }

    public byte[] id() { return _indexes.Id(_indexPtr); }
    byte[] item(int i) { return _indexes.Item(_indexPtr, i); }
    byte[] load(int i) { return _indexes.Load(_indexPtr, i); }
    public void loadAll() { _indexes.LoadAll(_indexPtr); }
    int size() { return _indexes.Size(_indexPtr); }
    public boolean loaded() { return _indexes.Loaded(_indexPtr); }
    public int indexOf(ByteString id) {
        return _indexes.IndexOf(_indexPtr, id.toByteArray());
    }

    public final void addIndexListener(Listener listener) {
        Syncer.get().addIndexListener(listener, ByteString.copyFrom(this.id()));
    }

    public final void removeIndexListener(Listener listener) {
        Syncer.get().removeIndexListener(listener, ByteString.copyFrom(this.id()));
    }

    @Override public String toString() {
        return "Index" +
                String.format("(count=%d)", count());
    }

    public Iterator iterator() { return new Iterator(); }
    /**
     * Base id passed by indexes that are not scoped to a parent object, such as the inboxes.
     */
    static final byte[] kNoId = new byte[0];
}
