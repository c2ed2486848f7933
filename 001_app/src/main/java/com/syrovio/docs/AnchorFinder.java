package com.syrovio.docs;

import app.proto.ChangeLog;

import com.google.protobuf.ByteString;
import com.syrovio.model.FolderItem;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

/**
 * Whether a document or folder is starred: held by the user's starred folder or by a collection,
 * as StarredUtil tells for the syncer's objects.
 */
final class AnchorFinder {
  private AnchorFinder() {}

  static boolean hasMatch(ModelItem item) {
    return findMatch(item) != null;
  }

  /**
   * The id of the first folder holding the item that is the starred folder or a collection, or
   * null, also while the user is still loading.
   */
  static ByteString findMatch(ModelItem item) {
    UserModel user = ModelStore.getSyncer(item.getParentKey()).getRootObject();
    if (user.isLoading() || !((ChangeLog.User) user.getProto2()).hasStarredFolderId()) {
      return null;
    }
    ByteString starredFolderId = ((ChangeLog.User) user.getProto2()).getStarredFolderIdBytes();
    for (Object entry : ((ModelItem.ItemContext) item).getChildren()) {
      FolderModel2 folder = ((FolderItem) entry).getParent();
      if (folder.getItemId().equals(starredFolderId)
          || (!folder.isLoading() && folder.isCollection())) {
        return folder.getItemId();
      }
    }
    return null;
  }

  /** Runs onLoaded once the folders holding the item have loaded. */
  static void runAfterLoad(ModelItem item, Runnable onLoaded) {
    ((ModelItem.ItemContext) item).getChildren().whenLoaded(onLoaded);
  }
}
