/*
 * Holds the editable list of starred items for the favorites editor. The list stays empty until
 * setSyncer loads it from the syncer's starred folder, and removeAt both unstars an item and drops
 * it from the list.
 */
package com.syrovio.docs.favorites

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import com.syrovio.docs.FavoritesDocumentsController
import com.syrovio.docs.Folder
import com.syrovio.model.DbFolder
import com.syrovio.model.DbThread
import app.ui.FolderItem
import com.syrovio.model.Syncer

class FavoritesEditViewModel : ViewModel() {
  private var syncer: Syncer? = null
  private var _fieldData: MutableList<FolderItem> = ObservableArrayList()

  fun setSyncer(syncer: Syncer?) {
    this.syncer = syncer
    // Keeps a separate mutable copy of the folder's items. A null syncer or no starred folder
    // gives an empty list.
    _fieldData = getFavoritesFolder()?.folderItems?.toMutableList() ?: emptyList<FolderItem>().toMutableList()
  }

  val fieldData: List<FolderItem>
    get() = _fieldData

  fun removeAt(index: Int) {
    val item = fieldData[index]
    when (item) {
      is DbThread -> item.unstar()
      is DbFolder -> item.unstar()
    }
    _fieldData.removeAt(index)
  }

  private fun getFavoritesFolder(): Folder? {
    val currentSyncer = syncer ?: return null
    val user = currentSyncer.user
    // No folder is available while the user is still loading or has no starred folder id.
    if (!user.isLoading && user.proto.hasStarredFolderId()) {
      val folderObject = currentSyncer.getObject(user.proto.starredFolderIdBytes) as DbFolder
      val folderIndex = folderObject.objects
      return Folder.DocumentsWrapper(folderIndex, FavoritesDocumentsController.FAVORITES_ID)
    }
    return null
  }
}
