/*
 * Supplies list data for a favorites pseudo-folder and for the ordinary folders opened from it.
 * The constructor starts a refresh of the root user object, and load depends on it: load maps the
 * fixed favoritesId to the children of the user's favorites folder once that object has loaded. It
 * wraps those children in a FilteredListDataSource. update tries load first and otherwise falls
 * back to a ModelListDataSource for any folder id. collectItems can put two header rows ahead of
 * the items. The children list is looked up once and cached in favoritesFolder.
 */
package com.syrovio.docs;

import app.config.FeatureFlags;
import app.fetch.PathUtils;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog;
import app.proto.SyncModel;
import app.text3.LocalizedStrings;

import android.content.Context;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import java.nio.charset.Charset;
import java.util.List;

/** Controller For the Favorites Folder */
public class FavoritesController implements DocumentProvider {

    /**
     * Syncer for the context, used to resolve folder ids into model wrappers.
     */
    private final DocumentSyncer model;
    /**
     * A fixed marker id rather than a model object id, so load matches it only by equality.
     */
    public static final ByteString favoritesId = ByteString.copyFrom("FavoritesDocumentsController.FAVORITES_ID".getBytes(Charset.forName("UTF-8")));
    private static final String favoritesTitle = LocalizedStrings.localize("Favorites");
    /**
     * Looked up on the first successful load of favoritesId and reused for every later load.
     */
    private ItemList favoritesFolder;
    private final ItemList.Listener folderCallbacks;
    private final ModelItem.ItemCallback sessionListener;
    private final UserModel sessionState;

    public FavoritesController(Context context,
                               ItemList.Listener listener,
                               ModelItem.ItemCallback cb) {
        this.model = ModelStore.getSyncerForContext(context);
        this.folderCallbacks = listener;
        this.sessionListener = cb;
        sessionState = model.getRootObject();
        // Starts loading the user object, since load returns null until it has finished loading
        // and has a favorites folder id.
        sessionState.refresh(sessionListener);
    }

    @Override
    public ListDataSource current() {
        return load(favoritesId);
    }

    @Override
    public ListDataSource update(ByteString folderId, ListDataSource currentDatasource) {
        ListDataSource dataSource = load(folderId);
        // Any id that is neither favoritesId nor of type FOLDER yields null.
        if (dataSource == null && SyncModel.ObjectType.FOLDER.equals(PathUtils.typeOf(folderId))) {
            FolderModel2 folder = (FolderModel2) model.getObjectWrapper(folderId);
            dataSource = new ListDataSource.ModelListDataSource(folder, currentDatasource, sessionListener, folderCallbacks);
            // Refresh follows creation, so updates reach a data source that is already wired to
            // the listeners.
            folder.refresh(sessionListener);
        }
        return dataSource;
    }

    @Override
    public List collectItems(ListDataSource dataSource, boolean sorted, boolean reverse) {
        List itemList = dataSource.getItems();
        // Inserts at index 0 and then 1, so the empty item sits above the header and both come
        // before the items, modifying the list that getItems returned.
        if(FeatureFlags.isFavoritesHeaderEnabled()){
            itemList.add(0, new EmptyNavItem());
            itemList.add(1, new NavV3FavoritesHeader());
        }
        return itemList;
    }

    @Override
    public ListDataSource load(ByteString folderId) {
        // Returns null while the root object is still loading or the user has no favorites folder,
        // so callers must handle null.
        if (folderId.equals(favoritesId) && !sessionState.isLoading() && ((ChangeLog.User) sessionState.getProto2()).hasFavoritesFolderId()) {
            if (favoritesFolder == null) {
                favoritesFolder = ((FolderModel2)model.getObjectWrapper(((ChangeLog.User) sessionState.getProto2()).getFavoritesFolderId())).getChildren2();
            }
            return new ListDataSource.FilteredListDataSource(favoritesFolder, favoritesId, favoritesTitle, folderCallbacks);
        }
        return null;
    }
}
