/*
 * Decides whether a thread or folder counts as starred by scanning the folders that contain it,
 * and lets callers wait for that containment index to load. Both lookups go through
 * starredContainingFolderId, which needs the owning user to be loaded with a starred folder id
 * set. Objects of any other type are never starred.
 */
package com.syrovio.docs;

import com.google.protobuf.ByteString;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Index;

public class StarredUtil {

  /** Is this DbObject in the User's starred folder or a collection? */
  public static boolean isStarred(DbObject object) {
    return starredFolderId(object) != null;
  }

  /**
   * If the Object is starred (in the user's starred folder or a collection), then return the
   * folder id, else null.
   */
  public static ByteString starredFolderId(DbObject object) {
    // Dispatches on the runtime type to the private overloads; any other DbObject gets null.
    if (object instanceof DbThread) {
      return starredFolderId((DbThread) object);
    }
    if (object instanceof DbFolder) {
      return starredFolderId((DbFolder) object);
    }
    return null;
  }

  /** Registers onLoaded as a load listener on the folders containing the object. */
  public static void loadStarred(DbObject object, Runnable onLoaded) {
    // For types other than thread and folder, no listener is registered and onLoaded never runs.
    Index<DbFolderObject> folderIndex = null;
    if (object instanceof DbThread) {
      folderIndex = ((DbThread) object).getContainingFolderObjects();
    } else if (object instanceof DbFolder) {
      folderIndex = ((DbFolder) object).getContainingFolderObjects();
    }

    if (folderIndex != null) {
      folderIndex.addLoadListener(onLoaded);
    }
  }

  private static ByteString starredContainingFolderId(
      DbObject object, Index<DbFolderObject> folderIndex) {
    // The owner is fetched through the object's user id. While that user is loading, or has no
    // starred folder id, the result is null even if a containing folder is a collection.
    DbUser user = (DbUser) object.getObject(object.getUserId());
    if (user.isLoading()) {
      return null;
    }
    if (!user.getProto().hasStarredFolderId()) {
      return null;
    }

    ByteString starredFolderId = user.getProto().getStarredFolderIdBytes();
    // Returns the first containing folder, in index order, that is either the starred folder or a
    // collection. If the folders are [a collection, the starred folder], the collection's id is
    // returned.
    for (DbFolderObject folderObject : folderIndex) {
      DbFolder folder = folderObject.getContainingFolder();
      if (folder.getId().equals(starredFolderId)) {
        return folder.getId();
      }
      if (folder.isCollection()) {
        return folder.getId();
      }
    }
    return null;
  }

  private static ByteString starredFolderId(DbThread dbThread) {
    return starredContainingFolderId(dbThread, dbThread.getContainingFolderObjects());
  }

  private static ByteString starredFolderId(DbFolder dbFolder) {
    return starredContainingFolderId(dbFolder, dbFolder.getContainingFolderObjects());
  }
}
