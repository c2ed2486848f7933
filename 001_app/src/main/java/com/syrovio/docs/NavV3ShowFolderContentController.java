/*
 * Shows the contents of one folder, looked up by id through the syncer obtained for the context.
 * getMainFolder wraps the constructor's folder with no parent. getFolder wraps any folder-typed id
 * under the given parent and also registers the object listener on that folder. Both listeners go
 * to every wrapper, and getFolderItems just asks the folder for its items.
 */
package com.syrovio.docs;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.syrovio.core.util.Ids;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.FolderItem;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.id;

import java.util.List;

/** The controller to load all of objects inside a specific folder*/
public class NavV3ShowFolderContentController implements DocumentsController {

  private final DbObject.Listener _listener;
  private final Index.Listener _indexListener;
  private final Syncer _syncer;
  private final ByteString _folderId;

  public NavV3ShowFolderContentController(
      Context context, ByteString folderId, DbObject.Listener listener, Index.Listener indexListener) {
    _folderId = folderId;
    _syncer = SyncerManager.get(context);
    _listener = listener;
    _indexListener = indexListener;
  }

  @Override
  public Folder getMainFolder() {
    // The stored object is cast to DbFolder without a type check, and no object listener is added
    // here, unlike in getFolder.
    return new Folder.FolderWrapper(
        (DbFolder) _syncer.getObject(_folderId), null, _listener, _indexListener);
  }

  @Override
  public List<FolderItem> getFolderItems(
      Folder folder, boolean useThreadPreferences, boolean isListActiveForTest) {
    // The flags are not used here.
    return folder.getFolderItems();
  }

  @Override
  public Folder getCustomFolderById(ByteString id) {
    // Custom folders are not resolved by this controller, so every id gives null.
    return null;
  }

  @Override
  public Folder getFolder(ByteString folderId, Folder parent) {
    // Ids of any other type get null, so the DbFolder cast below only runs for folder ids.
    if (id.Type.FOLDER.equals(Ids.getType(folderId))) {
      final DbFolder folder = (DbFolder) _syncer.getObject(folderId);
      Folder.FolderWrapper folderWrapper =
          new Folder.FolderWrapper(folder, parent, _listener, _indexListener);
      // Registers the listener so that changes to this folder reach _listener.
      folder.addObjectListener(_listener);
      return folderWrapper;
    }
    return null;
  }
}
