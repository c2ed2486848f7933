/*
 * Wraps another index and serves its items in comparator order from a Java list instead of a
 * native index. The list is rebuilt and re-sorted each time the wrapped index reports a change.
 * Positions, size and item ids come from that list, while id and doGet defer to the wrapped index.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.google.common.collect.Lists;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SortedIndex<T extends DbObject<?>> extends Index<T> implements Index.Listener {

    private final Index<T> _index;
    private final Comparator<T> _cmp;
    private final id.Type _type;

    private ArrayList<T> _sorted;

    public SortedIndex(id.Type type, Index<T> index, Comparator<T> cmp) {
        super(kNoId);
        _type = type;
        _index = index;
        _index.addIndexListener(this);
        _cmp = cmp;
        update();
    }

    @Override
    long getIndexPtr(IndexesJni ptr, byte[] forId) {
        // No native index backs this class, so the pointer is zero.
        return 0L;
    }

    @Override
    public byte[] id() {
        return _index.id();
    }

    @Override
    byte[] item(int position) {
        return _sorted.get(position).getId().toByteArray();
    }

    @Override
    byte[] load(int position) {
        T item = _sorted.get(position);
        return item.getId().toByteArray();
    }

    @Override
    int size() {
        return _sorted.size();
    }

    @Override
    public T doGet(ByteString id) {
        return _index.doGet(id);
    }

    void update() {
        _sorted = Lists.newArrayList(_index);
        sort();
    }

    /**
     * Re-sorts the current list without reading the wrapped index again.
     */
    public void sort() {
        Collections.sort(_sorted, _cmp);
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index indexChanged) {
        update();
    }
}
