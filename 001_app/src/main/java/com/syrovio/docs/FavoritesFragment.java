package com.syrovio.docs;

import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.view.popup.QuipListPopupItem;

import java.util.List;

/**
 * Documents list for Favorites. In the Favorites folder and in collections it narrows the allowed
 * actions.
 */
public class FavoritesFragment extends DocumentsFragment {
  private DocumentsController _favoritesController;

  /**
   * The Favorites folder is recognised by its synthetic id. Any other folder counts only if its
   * DbFolder is present and is a collection.
   */
  private boolean insideCollectionOrFavorites() {
    if (this.getCurrentFolder().getId().equals(
        FavoritesDocumentsController.FAVORITES_ID)) {
      return true;
    } else {
      DbFolder obj = this.getCurrentFolder().getFolder();
      return (obj != null && obj.isCollection());
    }
  }

  @Override
  public boolean actionCanSelectObject(DbObject object) {
    // In Favorites or a collection, threads can always be selected, folders only once loaded, and
    // nothing else.
    if (!insideCollectionOrFavorites()) return super.actionCanSelectObject(object);
    if (object instanceof DbThread) return true;
    if (object instanceof DbFolder) return !((DbFolder) object).isLoading();
    return false;
  }

  @Override
  public boolean actionShowsMoveObject(DbObject object) {
    if (!insideCollectionOrFavorites()) return super.actionCanSelectObject(object);
    return false;
  }

  @Override
  public boolean actionShowsDeleteObject(DbObject object) {
    if (!insideCollectionOrFavorites()) return super.actionCanSelectObject(object);
    return false;
  }

  @Override
  public DocumentsController getDocumentController() {
    // Created on first request and then reused. This fragment serves as both the index listener
    // and the object listener.
    if (_favoritesController == null) {
      _favoritesController = new FavoritesDocumentsController(getActivity(), this, this);
    }
    return _favoritesController;
  }

  @Override
  protected boolean hasOpenToDocumentIntent() {
    return false;
  }

  @Override
  public void populateOverflowMenu(List<QuipListPopupItem> list) {
    // Do not have any overflow menu items for Favorites
  }

  @Override
  public boolean isGrid() {
    return false;
  }

  @Override
  protected void folderChanged() {
    if (getActivity() == null || getCurrentFolder() == null) {
      // Return early if Activity or Current Folder doesn't exist
      return;
    }
    // Only show unread count in favorites home and in loaded collections
    setShowUnreadCount(getCurrentFolder().getId().equals(FavoritesDocumentsController.FAVORITES_ID) ||
      (!getCurrentFolder().getFolder().isLoading() && getCurrentFolder().getFolder().isCollection()));
    // The unread count must be set before the superclass reacts to the folder change.
    super.folderChanged();
  }
}
