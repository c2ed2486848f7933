/*
 * Tracks whether one object is in the current user's desktop folder or archive folder, looking up
 * its entry in each once at construction. addToDesktop and archive delete the cached entry in the
 * other folder, if there is one, then add an entry of the given type to the target folder and
 * cache it. Only the cached entries are consulted, so changes made elsewhere after construction
 * are not seen.
 */
package com.syrovio.docs;

import com.syrovio.core.Syncer;
import com.syrovio.data.DbFolder;
import com.syrovio.data.DbFolderObject;
import com.syrovio.data.DbObject;
import com.syrovio.data.FolderObjects;
import com.syrovio.data.Folders;
import com.syrovio.proto.folders;
import com.syrovio.proto.syncer;

/** Utility to move DbObject's between archive and desktop. */
public class Mover {
  private final DbObject<?> _object;
  private final folders.FolderObjectEnum.Type _type;
  private final FolderObjects _folderObjs;
  private final DbFolder _desktop;
  private final DbFolder _archive;
  private DbFolderObject _archiveObj;
  private DbFolderObject _desktopObj;

  public Mover(DbObject<?> object, folders.FolderObjectEnum.Type type) {
    _object = object;
    _type = type;
    Folders folders = Syncer.get().getDatabase().getFolders();
    _folderObjs = Syncer.get().getDatabase().getFolderObjects();
    syncer.User userPb = Syncer.get().getUser().getProto();
    _desktop = folders.get(userPb.getDesktopFolderIdBytes());
    _archive = folders.get(userPb.getArchiveFolderIdBytes());
    _archiveObj = _folderObjs.find(folders.get(userPb.getArchiveFolderIdBytes()), _object);
    _desktopObj = _folderObjs.find(folders.get(userPb.getDesktopFolderIdBytes()), _object);
  }

  public boolean isOnDesktop() {
    return _desktopObj != null;
  }

  public void addToDesktop() {
    if (_archiveObj != null) {
      _archiveObj.delete();
      _archiveObj = null;
    }
    // The new cached entry is fetched by passing the value returned from add to get.
    _desktopObj = _folderObjs.get(_folderObjs.add(_desktop, _object, _type));
  }

  public void archive() {
    if (_desktopObj != null) {
      _desktopObj.delete();
      _desktopObj = null;
    }
    _archiveObj = _folderObjs.get(_folderObjs.add(_archive, _object, _type));
  }
}
