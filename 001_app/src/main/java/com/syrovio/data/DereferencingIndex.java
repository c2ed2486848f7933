/*
 * Presents an index over one table as an index over another. Each position yields the row id that
 * getIdForItem takes from the wrapped index's item, and loading goes through the target table.
 * Size, id and loadAll delegate to the wrapped index, and no native index is used.
 * containingFolders maps an object's folder-membership rows to their folders.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;

/**
 * Dereferences an Index in a table to get an Index in another table.
 */
public abstract class DereferencingIndex<I extends DbObject<?>, R extends DbObject<?>> extends TableIndex<R> {
    public static DereferencingIndex<DbFolderObject, DbFolder> containingFolders(DbObject.FolderChild object) {
        return new DereferencingIndex<DbFolderObject, DbFolder>(
                new FoldersByObject(object),
                Syncer.get().getDatabase().getFolders()) {
            // Each membership row yields the id of the folder it points into.
            @Override ByteString getIdForItem(DbFolderObject item) {
                return item.getProto().getFolderIdBytes();
            }
        };
    }

    private Index<I> _index;

    private DereferencingIndex(Index<I> index,
                               Table<R> table) {
        super(table, Index.kNoId);
        _index = index;
    }

    abstract ByteString getIdForItem(I item);

    /**
     * There is no native index behind this class; every lookup the base class would send native is
     * overridden here.
     */
    @Override long getIndexPtr(IndexesJni indexes, byte[] id) {
        return 0L;
    }

    @Override public byte[] id() { return _index.id(); }

    /**
     * A position whose source row is still loading yields null rather than being skipped, so
     * positions stay aligned with the wrapped index.
     */
    @Override byte[] item(int index) {
        _index.load(index);
        I item = _index.get(index);
        return item.isLoading() ? null : getIdForItem(item).toByteArray();
    }

    @Override byte[] load(int index) {
        byte[] ref = item(index);
        if (ref != null) _table.load(ByteString.copyFrom(ref));
        return ref;
    }

    /**
     * A linear scan that loads each source item in turn. It returns -1 when the id is absent or
     * when every matching source row is still loading.
     */
    @Override public int indexOf(ByteString idBytes) {
        for (int i = 0; i < size(); i++) {
            byte[] ref = item(i);
            if (ref != null && idBytes.equals(ByteString.copyFrom(ref))) {
                return i;
            }
        }
        return -1;
    }

    @Override public void loadAll() {
        _index.loadAll();
    }

    @Override int size() {
        return _index.size();
    }
}
