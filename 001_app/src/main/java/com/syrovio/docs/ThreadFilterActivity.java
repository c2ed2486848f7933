/*
 * Shows a document list backed by a FavoritesController that is created once and then reused. The
 * view is read-only when the current folder is favorites or a collection. In that mode threads and
 * loaded folders can be selected, and no item is actionable or mutable. Otherwise every check
 * defers to the base selectability rule. setItems ignores the items it receives.
 */
package com.syrovio.docs;

import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ThreadItem;

import java.util.List;

public class ThreadFilterActivity extends DocumentsFragment {
    private DocumentProvider presenter;

    /**
     * The loading state is not checked here, so a collection folder that is still loading already
     * counts as read-only.
     */
    private boolean isReadOnly() {
        return getCurrentFolder().getKey().equals(FavoritesController.favoritesId) ||
                (getCurrentFolder().getFolder() != null &&
                        getCurrentFolder().getFolder().isCollection());
    }

    @Override
    public DocumentProvider createFolderLoader() {
        // Created on the first call and returned on every later call, so all loads share one
        // controller.
        if(presenter == null) {
            presenter = new FavoritesController(getActivity(), this, this);
        }
        return presenter;
    }

    @Override
    protected boolean shouldOpenToDocument() {
        return false;
    }

    @Override
    public boolean isGridView() {
        return false;
    }

    @Override
    protected void refreshFolderView() {
        if (getActivity() == null || getCurrentFolder() == null) return;
        // Selection mode turns on for favorites, or for a collection folder only once it has
        // finished loading.
        setSelectionMode(getCurrentFolder().getKey().equals(FavoritesController.favoritesId) ||
                (getCurrentFolder().getFolder() != null && !getCurrentFolder().getFolder().isLoading() && getCurrentFolder().getFolder().isCollection()));
        super.refreshFolderView();
    }

    @Override
    public boolean isSelectable(ModelItem item) {
        if (!isReadOnly()) {
            return super.isSelectable(item);
        } else {
            if (item instanceof ThreadItem) {
                return true;
            }
            // Folders are selectable only after they finish loading; items of any other type are
            // not selectable in read-only mode.
            if (item instanceof FolderModel2) {
                if (((FolderModel2) item).isLoading()) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean isActionable(ModelItem item) {
        if (!isReadOnly()) {
            return super.isSelectable(item);
        } else {
            return false;
        }
    }

    @Override
    public boolean isMutable(ModelItem item) {
        if (!isReadOnly()) {
            return super.isSelectable(item);
        } else {
            return false;
        }
    }

    @Override
    public void setItems(List items) {
    }
}
