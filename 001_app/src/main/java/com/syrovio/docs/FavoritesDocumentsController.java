/*
 * Provides a synthetic favorites folder: FAVORITES_ID resolves to a Folder over the objects index
 * of the user's starred folder. Other folder-typed ids resolve to wrappers around real synced
 * folders. The object listener is added to the user at construction and to each folder that
 * getFolder wraps, and the index listener is passed to every wrapper. The starred index is fetched
 * on first use and kept.
 */
package com.syrovio.docs;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Ids;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbUser;
import app.ui.FolderItem;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.id;
import com.syrovio.quip.RolloutStateManager;

import java.nio.charset.Charset;
import java.util.List;

/** Special DocumentsController for the favorites folder. */
public class FavoritesDocumentsController {
  /** The synthetic ID of the favorites folder. */
  public static final ByteString FAVORITES_ID = ByteString.copyFrom(
    "FavoritesDocumentsController.FAVORITES_ID".getBytes(Charset.forName("UTF-8")));

  /**
   * Localized once, when the class is initialized.
   */
  private static final String FAVORITES_TITLE = Localization.__("Favorites");

  private final Syncer _syncer;
  private final DbObject.Listener _objectListener;
  private final Index.Listener _indexListener;
  private final DbUser _user;

  private Index<DbFolderObject> _starredIndex;

  public FavoritesDocumentsController(Context context, Index.Listener indexListener, final DbObject.Listener objectListener) {
    _syncer = SyncerManager.get(context);
    _indexListener = indexListener;
    _objectListener = objectListener;
    _user = _syncer.getUser();
    _user.addObjectListener(_objectListener);
  }

  /**
   * Null until the user has loaded and has a starred folder id.
   */
  public Folder getMainFolder() {
    return getCustomFolderById(FAVORITES_ID);
  }

  public List<FolderItem> getFolderItems(Folder folder, boolean hasPermission, boolean isCachedView) {
    List<FolderItem> folderItems = folder.getFolderItems();
    // Inserts at positions 0 and 1 of the list from getFolderItems, which shifts the folder's own
    // items down by two.
    if (RolloutStateManager.rolloutNavV3()) {
      // Add the nav v3 home and favorites headers to the top of the list
      folderItems.add(0, new NavV3HomeHeader());
      folderItems.add(1, new NavV3FavoritesHeader());
    }
    return folderItems;
  }

  public Folder getFolder(ByteString folderId, Folder parent) {
    Folder folder = getCustomFolderById(folderId);
    // Ids that are neither favorites nor folder-typed return null; a folder-typed id is cast to
    // DbFolder without a further check.
    if (folder == null && id.Type.FOLDER.equals(Ids.getType(folderId))) {
      DbFolder actualFolder = (DbFolder) _syncer.getObject(folderId);
      folder = new Folder.FolderWrapper(actualFolder, parent, _objectListener, _indexListener);
      // Each call builds a new wrapper and adds the listener to the folder again.
      actualFolder.addObjectListener(_objectListener);
    }
    return folder;
  }

  public Folder getCustomFolderById(ByteString folderId) {
    // All three conditions must hold; otherwise, and for any other id, this returns null.
    if (folderId.equals(FAVORITES_ID) && !_user.isLoading() && _user.getProto().hasStarredFolderId()) {
      if (_starredIndex == null) {
        // Fetched on the first successful call and reused afterwards, while each call still
        // returns a new DocumentsWrapper around it.
        _starredIndex = ((DbFolder) _syncer.getObject(_user.getProto().getStarredFolderIdBytes())).getObjects();
      }
      return new Folder.DocumentsWrapper(_starredIndex, FAVORITES_ID, FAVORITES_TITLE, _indexListener);
    }
    return null;
  }
}
