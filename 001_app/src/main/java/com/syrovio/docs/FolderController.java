/*
 * Tracks the stack of folders open in a documents browser and builds the header and footer rows
 * around the list for the folder on top. Four synced indexes are fetched once, at construction:
 * sidebar folder objects, all workgroups, shared folders and private folders. Each index can be
 * pushed as a pseudo-folder only after it has loaded and holds at least one entry, and the same
 * check decides which footer rows appear. The stack can be saved as an array of ids and rebuilt
 * through addFolderWithId. The caller attaches and detaches the index listeners through the paired
 * add and remove methods.
 */
package com.syrovio.docs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbWorkgroup;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.quip_dev.R;

import java.util.Stack;

/**
 * FolderController manages the folders being viewed.
 *
 * It keeps a reference to the stack of folders being viewed and helps to create the default
 * header and footer views.
 */
public class FolderController {

    private static final String TAG = FolderController.class.getSimpleName();

    /**
     * The top of the stack is the folder currently shown and the bottom entry is the root, so
     * isMainFolder is true when the stack holds exactly one entry.
     */
    private Stack<Folder> _stack = new Stack<Folder>();

    private Index<DbFolderObject> _sidebarIndex;
    private Index<DbWorkgroup> _allDocumentsIndex;
    private Index<DbFolder> _sharedFolderIndex;
    private Index<DbFolder> _privateFolderIndex;
    /**
     * All four indexes share this one listener, so a change in any of them reaches the same
     * callback.
     */
    private final Index.Listener _indexListener;
    private final DbObject.Listener _objectListener;
    private final Folder.DocumentsWrapper.Listener _documentsListener;
    private final DocumentsListRowBinder.Delegate _delegate;

    /**
     * Each row view is created lazily the first time it is needed, then reused whenever the header
     * and footer are rebuilt.
     */
    private View _documentsHeader;
    private View _allDocumentsFooter;
    private View _sharedFooter;
    private View _privateFooter;

    /**
     * These resource ids, turned into strings, serve as ids for the pseudo-folders, so they can
     * appear in the array from getFolderIds and be matched again in addFolderWithId.
     */
    private static final String SIDEBAR_DOCUMENTS_ID = Integer.toString(R.id.sidebar_documents);
    private static final String ALL_DOCUMENTS_ID = Integer.toString(R.id.all_documents_footer);
    private static final String SHARED_ID = Integer.toString(R.id.all_documents_shared_footer);
    private static final String PRIVATE_ID = Integer.toString(R.id.all_documents_private_footer);

    /**
     * Titles are localized once, when the class is loaded.
     */
    private static final String SIDEBAR_TITLE = Localization.__("Documents");
    private static final String ALL_DOCUMENTS_TITLE = Localization.__("All Documents");
    private static final String SHARED_TITLE = Localization.__("Shared Folders");
    private static final String PRIVATE_TITLE = Localization.__("Private Folders");

    public FolderController(Context context, Index.Listener indexListener, DbObject.Listener objectListener,
                         Folder.DocumentsWrapper.Listener documentsListener,
                         DocumentsListRowBinder.Delegate delegate) {

        _indexListener = indexListener;
        _objectListener = objectListener;
        _documentsListener = documentsListener;
        _delegate = delegate;

        // The indexes must be set before any add, readiness or listener method runs, because those
        // methods use them without null checks.
        primeIndexes(context);
    }

    /**
     * All four indexes come from the same Syncer for this context.
     */
    private void primeIndexes(Context context) {
        Syncer syncer = Syncer.get(context);
        _sidebarIndex = syncer.getIndexes().getFolderObjectsForSidebar();
        _allDocumentsIndex = syncer.getIndexes().getAllWorkgroups();
        _sharedFolderIndex = syncer.getIndexes().getFolderForShared();
        _privateFolderIndex = syncer.getIndexes().getFolderForPrivate();
    }

    /**
     * Registers the shared index listener on every index; removeIndexListeners detaches it from
     * the same four.
     */
    public void addIndexListeners() {
        _sidebarIndex.addIndexListener(_indexListener);
        _allDocumentsIndex.addIndexListener(_indexListener);
        _sharedFolderIndex.addIndexListener(_indexListener);
        _privateFolderIndex.addIndexListener(_indexListener);
    }

    public void removeIndexListeners() {
        _sidebarIndex.removeIndexListener(_indexListener);
        _allDocumentsIndex.removeIndexListener(_indexListener);
        _sharedFolderIndex.removeIndexListener(_indexListener);
        _privateFolderIndex.removeIndexListener(_indexListener);
    }

    public boolean isEmpty() {
        return _stack.isEmpty();
    }

    public void addFolder(Folder folder) {
        _stack.push(folder);
    }

    public Folder getCurrentFolder() {
        // Returns null instead of throwing when nothing is open, and the callers below rely on
        // that.
        return !_stack.isEmpty() ? _stack.peek() : null;
    }

    /**
     * Pops the top folder if there is one; on an empty stack nothing happens.
     */
    public void closeCurrentFolder() {
        if (getCurrentFolder() != null) {
            Folder closed = _stack.pop();
            // Only FolderWrapper entries carry an object listener to detach; DocumentsWrapper
            // entries built from indexes are popped with nothing else to undo.
            if (closed instanceof Folder.FolderWrapper) {
                closed.getFolder().removeObjectListener(_objectListener);
            }
        }
    }

    public boolean isMainFolder() {
        return _stack.size() == 1;
    }

    /**
     * Ids are listed bottom first, because iterating a Stack walks its Vector order from index 0
     * to the top; passing them back to addFolderWithId in that order pushes them in the same
     * sequence.
     */
    public String[] getFolderIds() {
        // The selection is returned as a list of IDs with which the folder stack can be
        // reconstructed on a clean start.
        Logging.d(TAG, "Saving folder stack: " + this);
        String[] ids = new String[_stack.size()];
        int i = 0;
        for (Folder folder : _stack) {
            String id = folder.getId();
            ids[i++] = id;
            Logging.d(TAG, "  " + folder.getTitle() + " (" + id + ")");
        }
        return ids;
    }

    /**
     * Only the four pseudo-folder ids are recognized; any other id returns false and leaves the
     * stack unchanged.
     */
    public boolean addFolderWithId(String id) {
        if (id.equals(SIDEBAR_DOCUMENTS_ID)) {
            return addSidebarFolder();
        } else if (id.equals(ALL_DOCUMENTS_ID)) {
            return addAllDocumentsFolder();
        } else if (id.equals(SHARED_ID)) {
            return addSharedFolder();
        } else if (id.equals(PRIVATE_ID)) {
            return addPrivateFolder();
        }

        return false;
    }

    /**
     * Pushes the sidebar entry only when the stack is empty and the sidebar index has loaded with
     * at least one entry; otherwise returns false.
     */
    public boolean addSidebarFolder() {
        // Document index is not really represented by a particular folder object. For back-stack
        // purposes, we consider it the root.
        if (_stack.isEmpty()) {
            if (_sidebarIndex.loaded() && _sidebarIndex.count() > 0) {
                // Stack.push returns the pushed item, which is never null here, so this returns
                // true whenever the push happens.
                return _stack.push(new Folder.DocumentsWrapper(_sidebarIndex, SIDEBAR_DOCUMENTS_ID, SIDEBAR_TITLE, _documentsListener)) != null;
            }
        }
        return false;
    }

    /**
     * Unlike the sidebar entry, these three can be pushed on top of any stack, as long as their
     * index has loaded and is not empty.
     */
    private boolean addAllDocumentsFolder() {
        if (_allDocumentsIndex.loaded() && _allDocumentsIndex.count() > 0) {
            return _stack.push(new Folder.DocumentsWrapper(_allDocumentsIndex, ALL_DOCUMENTS_ID, ALL_DOCUMENTS_TITLE, _documentsListener)) != null;
        }
        return false;
    }

    private boolean addSharedFolder() {
        if (_sharedFolderIndex.loaded() && _sharedFolderIndex.count() > 0) {
            return _stack.push(new Folder.DocumentsWrapper(_sharedFolderIndex, SHARED_ID, SHARED_TITLE, _documentsListener)) != null;
        }
        return false;
    }

    private boolean addPrivateFolder() {
        if (_privateFolderIndex.loaded() && _privateFolderIndex.count() > 0) {
            return _stack.push(new Folder.DocumentsWrapper(_privateFolderIndex, PRIVATE_ID, PRIVATE_TITLE, _documentsListener)) != null;
        }
        return false;

    }

    /**
     * Does nothing when no folder is open. The main folder gets the documents header and the All
     * Documents footer, the All Documents folder gets the shared and private footers, and any
     * other folder leaves both containers empty.
     */
    public void maybeAddHeaderAndFooterViews(ViewGroup header, ViewGroup footer) {
        if (getCurrentFolder() != null) {
            // Clearing first keeps rows from piling up across calls, and it detaches the cached
            // row views so adding them again to the same containers does not give a view a second
            // parent.
            header.removeAllViews();
            footer.removeAllViews();

            if (isMainFolder()) {
                addMainFolderViews(header, footer);
            } else if (getCurrentFolder().getId().equals(ALL_DOCUMENTS_ID)) {
                addAllDocumentsViews(footer);
            }
        }
    }

    /**
     * Each row is added only if its index has loaded and is not empty; for example, a loaded
     * sidebar index with zero entries leaves the header empty.
     */
    private void addMainFolderViews(ViewGroup header, ViewGroup footer) {
        boolean isSidebarDocumentsReady = _sidebarIndex.loaded() && _sidebarIndex.count() > 0;
        boolean isAllDocumentsReady = _allDocumentsIndex.loaded() && _allDocumentsIndex.count() > 0;

        if (isSidebarDocumentsReady) {
            if (_documentsHeader == null) {
                _documentsHeader = new DocumentsHeaderRowBinder().createView(header, Localization.__("DOCUMENTS"));
            }
            header.addView(_documentsHeader);
        }

        if (isAllDocumentsReady) {
            if (_allDocumentsFooter == null) {
                _allDocumentsFooter = DocumentsListRowBinder.createFolderView(footer, R.drawable.icon_file_generic_stack_three_48,
                        ALL_DOCUMENTS_TITLE, -1, R.id.all_documents_footer, _delegate);
            }
            footer.addView(_allDocumentsFooter);
        }
    }

    /**
     * The shared and private rows are checked separately, so either, both or neither can appear.
     */
    private void addAllDocumentsViews(ViewGroup footer) {
        boolean isSharedFoldersReady = _sharedFolderIndex.loaded() && _sharedFolderIndex.count() > 0;
        boolean isPrivateFoldersReady = _privateFolderIndex.loaded() && _privateFolderIndex.count() > 0;

        if (isSharedFoldersReady) {
            if (_sharedFooter == null) {
                _sharedFooter = DocumentsListRowBinder.createView(footer, R.drawable.icon_tablerow_action_folder,
                        SHARED_TITLE, -1, R.id.all_documents_shared_footer, _delegate);
            }
            footer.addView(_sharedFooter);
        }

        if (isPrivateFoldersReady) {
            if (_privateFooter == null) {
                _privateFooter = DocumentsListRowBinder.createView(footer, R.drawable.icon_tablerow_action_private,
                        PRIVATE_TITLE, -1, R.id.all_documents_private_footer, _delegate);
            }
            footer.addView(_privateFooter);
        }
    }

    /**
     * Returns false, after showing a toast, only when the current folder wraps a DbFolder that has
     * finished loading and cannot be accessed. A folder still loading, a pseudo-folder without a
     * DbFolder, or an empty stack all return true.
     */
    public boolean checkFolderAccess(Context context) {
        if (getCurrentFolder() != null && getCurrentFolder().getFolder() != null) {
            DbFolder folder = getCurrentFolder().getFolder();
            if (!folder.isLoading() && !folder.canAccess()) {
                Toast.makeText(context, Localization.__("You don't have access to this folder."), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
