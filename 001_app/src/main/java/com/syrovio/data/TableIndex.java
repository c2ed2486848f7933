package com.syrovio.data;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;

/**
 * TableIndex is a Database Index whose items are looked up in a Database Table.
 */
public abstract class TableIndex<T extends DbObject<?>> extends Index<T> {

    static final private String TAG = "TableIndex";

    protected final Table<T> _table;

    /**
     * table must be non-null. forId scopes the index, and kNoId means it is unscoped.
     */
    public TableIndex(Table<T> table, byte[] forId) {
        super(forId);
        Preconditions.checkNotNull(table);
        _table = table;
    }

    @Override
    protected T doGet(ByteString id) {
        // Goes through Table.get, so the result is never null but may still be loading.
        return _table.get(id);
    }

    public Table<T> getTable() {
        return _table;
    }

}
