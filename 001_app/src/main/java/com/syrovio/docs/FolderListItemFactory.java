/*
 * Supplies the list data for one folder's contents, resolving folders through the syncer of the
 * given context. current builds a source for the folder given at construction. update builds a
 * source only when the changed id is a folder, passing the current source along, and then asks
 * that folder to refresh through the item callback. collectItems returns the source's items as
 * they are, ignoring both flags, and load returns null.
 */
package com.syrovio.docs;

import android.content.Context;

import com.google.protobuf.ByteString;
import app.fetch.PathUtils;
import app.proto.SyncModel;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;

import java.util.List;

public class FolderListItemFactory implements DocumentProvider {

    private final ModelItem.ItemCallback listener;
    private final ItemList.Listener selectionHandler;
    private final ByteString itemId;
    private final DocumentSyncer dataStore;

    public FolderListItemFactory(
            Context context,
            ByteString itemId,
            ModelItem.ItemCallback listener,
            ItemList.Listener selectionHandler) {
        this.itemId = itemId;
        // The syncer is captured once, so a later change to the context's syncer is not seen.
        this.dataStore = ModelStore.getSyncerForContext(context);
        this.listener = listener;
        this.selectionHandler = selectionHandler;
    }

    @Override
    public ListDataSource current() {
        // The cast is unchecked, so itemId must name a folder that this syncer knows.
        return new ListDataSource.ModelListDataSource(
                (FolderModel2) this.dataStore.getObjectWrapper(this.itemId),
                null,
                this.listener,
                this.selectionHandler);
    }

    @Override
    public ListDataSource update(ByteString changedItemId, ListDataSource currentItemSource) {
        ListDataSource newItemList;
        // Ids of any other type return null rather than a new source.
        if (SyncModel.ObjectType.FOLDER.equals(PathUtils.typeOf(changedItemId))) {
            FolderModel2 folder =
                    (FolderModel2) this.dataStore.getObjectWrapper(changedItemId);
            newItemList =
                    new ListDataSource.ModelListDataSource(
                            folder, currentItemSource, this.listener, this.selectionHandler);
            // The refresh is requested only after the new source has been built, so the listener's
            // callbacks follow its creation.
            folder.refresh(this.listener);
        } else {
            newItemList = null;
        }

        return newItemList;
    }

    @Override
    public List collectItems(
            final ListDataSource itemList, final boolean mayModifyList, final boolean groupItems) {
        return itemList.getItems();
    }

    @Override
    public ListDataSource load(final ByteString threadId) {
        return null;
    }
}
