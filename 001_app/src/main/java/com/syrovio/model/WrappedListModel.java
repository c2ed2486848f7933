/*
 * Presents a folder's child list as a list of the models those children point to. Count, index id
 * and index pushes are passed on to the source list. Each position is resolved by loading the
 * source item, reading the object id it carries and looking that id up on the owner's connection.
 * A source item that is still loading appears in place of its target, and its id reads as null.
 */
package com.syrovio.model;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelStore;

import app.proto.ChangeLog;
import app.proto.SyncModel;

abstract public class WrappedListModel extends ItemList {

    /** Create a generic model item list from a more specific one */
    public static WrappedListModel wrap(final ModelItem.ItemContext context) {
        ItemList all = FolderItem.childrenOf(context);
        return new WrappedListModel(all) {
            @Override
            public Object get(int idx) { return super.getModelAt(idx); }

            @Override
            ByteString idOf(ModelItem item) {
                return idOfFolder((FolderItem) item);
            }

            ByteString idOfFolder(FolderItem folder) {
                return ((ChangeLog.FolderEntry) folder.getProto2()).getObjectId();
            }

            @Override
            public Object getItem(ByteString syncId, int idx) {
                // Lookup by id is not supported and throws with the id's text.
                return super.getUnsupported(syncId, idx);
            }
        };
    }

    /** The underlying source list */
    private ItemList source;

    private WrappedListModel(ItemList source) {
        // Uses the constructor without ids, since ids come from the source.
        super(source.getOwnerId());

        this.source = source;
    }

    abstract ByteString idOf(ModelItem item);

    @Override
    ByteString getIdAt(int idx) {
        ByteString syncId = peekIdAt(idx);
        // Before a non-null id is returned, the connection is asked to cache it.
        if (syncId!=null) ModelStore.getSyncer(getOwnerId()).getConnection().ensureCached(syncId);
        return syncId;
    }

    @Override
    public void pushIndex() {
        source.pushIndex();
    }

    @Override
    ByteString peekIdAt(int idx) {
        // The source's getIdAt is called and its result dropped; when the source is itself
        // wrapped, that call asks its connection to cache the id.
        source.getIdAt(idx);
        ModelItem item = (ModelItem) source.get(idx);
        return item.isLoading() ? null : idOf(item);
    }

    public ModelItem getUnsupported(ByteString syncId, int idx) {
        throw new UnsupportedOperationException(""+syncId.toStringUtf8());
    }

    public ModelItem getModelAt(int idx) {
        ModelItem item = (ModelItem) source.get(idx);
        // A loading source item is returned itself, since its target id is not known yet.
        if (item.isLoading()) return item;
        ByteString id = idOf(item);
        return ModelStore.getSyncer(getOwnerId()).getConnection().lookupObject(id);
    }

    @Override
    public ByteString getIndexId() {
        return source.getIndexId();
    }

    @Override
    int size() {
        return source.size();
    }

    @Override
    public int indexOfId(ByteString syncId) {
        // Compares the argument with each position's resolved id, so the search loads each source
        // item in turn; a null argument throws NullPointerException.
        for (int i=0; i<size(); i++) {
            if (syncId.equals(peekIdAt(i))) return i;
        }
        return -1;
    }

}
