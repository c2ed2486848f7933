/*
 * Supplies a documents browser with one synthetic "Starred" folder built from the signed-in user's
 * starred folder, plus real folders opened from it. getFolderById recognises the synthetic id and
 * wraps the starred folder's index, which is looked up once and cached; other folder ids are
 * loaded from the syncer and wrapped with the caller's listeners. The user object carries the
 * caller's object listener, so the caller hears when the user changes and can ask for the main
 * folder again.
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
import com.syrovio.model.FolderItem;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.proto.id;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class StarredDocumentsController implements DocumentsController {
  /**
   * Synthetic id made from the bytes of a fixed string; it is handled by getFolderById rather than
   * looked up in the syncer.
   */
  public static final ByteString STARRED_ID =
      ByteString.copyFrom("StarredDocumentsController.STARRED_ID".getBytes(Charset.forName("UTF-8")));
  private static final String STARRED_TITLE = Localization.__("Starred");
  private final Syncer _syncer;
  private final DbUser _user;
  private final Index.Listener _indexListener;
  private final DbObject.Listener _objectListener;
  private Index<DbFolderObject> _starredIndex;

  public StarredDocumentsController(Context context, Index.Listener indexListener,
      DbObject.Listener objectListener) {
    _syncer = Syncer.get(context);
    _indexListener = indexListener;
    _objectListener = objectListener;
    _user = _syncer.getUser();
    // Lets the caller hear user changes, such as loading finishing, after which getMainFolder
    // stops returning null.
    _user.addObjectListener(objectListener);
  }

  @Override
  public Folder getMainFolder() {
    return getFolderById(STARRED_ID);
  }

  @Override
  public List<FolderItem> getFolderItems(Folder folder, boolean includeEmptyPlaceholder,
      boolean isRecentFirst) {
    // The paging and placeholder flags are ignored; the result is a copy of the folder's objects.
    return new ArrayList<>(folder.getObjects());
  }

  @Override
  public Folder getFolder(ByteString folderId, Folder parent) {
    Folder folder = getFolderById(folderId);
    // Ids that are neither starred nor of FOLDER type give null.
    if (folder == null && id.Type.FOLDER.equals(Ids.getType(folderId))) {
      DbFolder dbFolder = (DbFolder) _syncer.getObject(folderId);
      folder = new Folder.FolderWrapper(dbFolder, parent, _objectListener, _indexListener);
      dbFolder.addObjectListener(_objectListener);
    }
    return folder;
  }

  @Override
  public List<Folder> getFoldersFromSavedInstanceState(String[] folderIds) {
    List<Folder> folders = new ArrayList<Folder>();
    int count = folderIds.length;
    // Null entries are skipped, and ids that are neither starred nor folders are dropped, so the
    // result can be shorter than the input.
    for (int i = 0; i < count; i++) {
      String folderId = folderIds[i];
      if (folderId == null) {
        continue;
      }
      Folder folder = getFolderById(ByteString.copyFromUtf8(folderId));
      if (folder != null) {
        folders.add(folder);
      } else if (id.Type.FOLDER.equals(Ids.getType(folderId))) {
        DbFolder dbFolder = (DbFolder) _syncer.getObject(ByteString.copyFromUtf8(folderId));
        // Each restored folder is nested in the one restored before it.
        Folder parentFolder = folders.isEmpty() ? null : folders.get(folders.size() - 1);
        folders.add(new Folder.FolderWrapper(dbFolder, parentFolder, _objectListener, _indexListener));
        dbFolder.addObjectListener(_objectListener);
      }
    }
    return folders;
  }

  private Folder getFolderById(ByteString folderId) {
    Folder folder = null;
    // Gives null while the user is loading or has no starred folder id.
    if (folderId.equals(STARRED_ID) && !_user.isLoading() && _user.getProto().hasStarredFolderId()) {
      // The index is fetched once and reused, though a new wrapper is built on every call.
      if (_starredIndex == null) {
        DbFolder userFolder = DbFolder.get(_user.getProto().getStarredFolderIdBytes());
        _starredIndex = userFolder.getObjects();
      }
      folder = new Folder.DocumentsWrapper(_starredIndex, STARRED_ID, STARRED_TITLE, _indexListener);
    }
    return folder;
  }

  @Override public void setMaxPerRow(int maxCellsPerRow) {}
}
