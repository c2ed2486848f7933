/*
 * Keeps a stack of Folder entries for browsing nested folders: the top entry is the current folder
 * and the bottom entry is the main folder. openFolder pushes a FolderWrapper for a loaded
 * DbFolder, saves the outgoing folder's grid scroll position, and registers the shared object
 * listener on the new folder. closeCurrentFolder and goToMainFolder pop wrappers and remove that
 * listener again. getFolderIds writes the stack out as UTF-8 id strings from bottom to top, and
 * maybeOpenIntentFolder opens the folder named by the activity intent's "folder_id" extra.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.FastLog;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.Index;
import com.syrovio.model.SyncerManager;

import java.util.List;
import java.util.Stack;

/**
 * Manages the state of navigation within a single folder.
 *
 * <p>This class manages the stack of folders used to allow a user to navigate through folders
 * within a single folder.
 */
public class SingleFolderNavigator {
    private static final String TAG = Logging.tag(SingleFolderNavigator.class);
    /**
     * The top entry is the current folder; a size of exactly 1 means the main folder is showing.
     */
    private Stack<Folder> _stack = new Stack<Folder>();
    private final Index.Listener _indexListener;
    private final DbObject.Listener _objectListener;
    private final Activity _activity;
    /**
     * While this is null, openFolder skips saving the scroll position.
     */
    private GridView _gridView;

    public SingleFolderNavigator(
            Activity activity, Index.Listener indexListener, DbObject.Listener objectListener) {
        _activity = activity;
        _indexListener = indexListener;
        _objectListener = objectListener;
    }

    public boolean isEmpty() {
        return _stack.isEmpty();
    }

    /**
     * A null folder is reported through logException but is still pushed. Because push returns its
     * argument, the result is false only when folder is null.
     */
    public boolean addFolder(Folder folder) {
        if (folder == null) {
            Logging.logException(TAG, new NullPointerException());
        }
        return _stack.push(folder) != null;
    }

    /**
     * Folders are pushed in list order, so the last element becomes the current folder.
     */
    public void addFolders(List<Folder> folders) {
        for (Folder folder : folders) {
            if (folder == null) {
                Logging.logException(TAG, new NullPointerException());
            }
            _stack.push(folder);
        }
    }

    public Folder getCurrentFolder() {
        // Returns null for an empty stack instead of letting peek throw EmptyStackException.
        return !_stack.isEmpty() ? _stack.peek() : null;
    }

    /** Removes the current folder and removes the listeners for it. */
    public void closeCurrentFolder() {
        Folder currentFolder = getCurrentFolder();
        if (currentFolder != null) {
            Folder poppedFolder = _stack.pop();
            // Only FolderWrapper entries have the object listener registered by openFolder, so
            // only they need it removed.
            if (poppedFolder instanceof Folder.FolderWrapper) {
                DbFolder folder = poppedFolder.getFolder();
                folder.removeObjectListener(_objectListener);
            }
        }
    }

    public boolean isMainFolder() {
        // True only with exactly one entry, so an empty stack is not the main folder.
        return _stack.size() == 1;
    }

    public void goToMainFolder() {
        // Pops everything except the bottom entry; with zero or one entries nothing happens.
        while (_stack.size() > 1) {
            Folder poppedFolder = _stack.pop();
            if (poppedFolder instanceof Folder.FolderWrapper) {
                poppedFolder.getFolder().removeObjectListener(_objectListener);
            }
        }
    }

    /**
     * The array has one slot per entry, but null entries are skipped and leave trailing nulls. A
     * stack of [A, null, B] gives ["A", "B", null].
     */
    public String[] getFolderIds() {
        Logging.d(TAG, "Saving folder stack: " + this);
        String[] folderIds = new String[_stack.size()];
        int index = 0;
        for (Folder f : _stack) {
            if (f == null) {
                Logging.logException(TAG, new NullPointerException());
                continue;
            }
            // Ids are decoded as UTF-8 to match the copyFromUtf8 encoding used when ids are read
            // back from the intent.
            folderIds[index] = f.getId().toStringUtf8();
            FastLog.d.log(TAG, "%s (%s)", f.getTitle(), f.getId());
            index++;
        }
        return folderIds;
    }

    /**
     * Shows a message to the user if they do not have access to the current folder. Returns false if
     * they do not have access, or true otherwise.
     */
    public boolean checkFolderAccess(Context context) {
        // With no current folder or no DbFolder behind it, access is allowed; a folder that is
        // still loading is also treated as accessible.
        if (getCurrentFolder() != null && getCurrentFolder().getFolder() != null) {
            DbFolder folder = getCurrentFolder().getFolder();
            if (!folder.isLoading() && !folder.canAccess()) {
                Toast.makeText(
                                context,
                                Localization.__("You don't have access to this folder."),
                                Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        }

        return true;
    }

    /**
     * Opens a folder specified by the 'folder_id' extra in the intent used to start this activity.
     * If that extra doesn't exist, or the requested folder is already open, we return false without
     * doing anything.
     */
    public boolean maybeOpenIntentFolder() {
        if (_activity == null || _activity.isFinishing()) {
            return false;
        }
        Intent intent = _activity.getIntent();

        String folderId = intent.getStringExtra("folder_id");
        // The folder is opened only when the extra is present, a syncer exists, a current folder
        // exists, and that folder either has no DbFolder or does not match the id. For example, if
        // the current folder is already "X" and the extra is "X", nothing opens and false is
        // returned.
        if (folderId != null
                && SyncerManager.get(_activity) != null
                && getCurrentFolder() != null
                && (getCurrentFolder().getFolder() == null
                        || isEmpty()
                        || !idsMatch(
                                ByteString.copyFromUtf8(folderId),
                                getCurrentFolder().getFolder()))) {
            DbFolder folder =
                    (DbFolder)
                            SyncerManager.get(_activity)
                                    .getObject(ByteString.copyFromUtf8(folderId));
            Logging.d(
                    TAG,
                    "Opening folder from intent: " + folder.getTitle() + " (" + folderId + ")");
            return openFolder(folder);
        }

        return false;
    }

    /**
     * Opens the given folder by updating the current folders. Returns false if the given folder is
     * loading and does not have any fields set, or true otherwise.
     */
    public boolean openFolder(DbFolder folder) {
        // A folder that is still loading is not pushed: the user sees a message, an update of the
        // folder is requested, and false is returned.
        if (folder.isLoading()) {
            Toast.makeText(
                            _activity,
                            Localization.__(
                                    "We could not open your folder at this time. It may not have"
                                        + " been downloaded to your device yet, or there might be a"
                                        + " temporary error with the Quip service."),
                            Toast.LENGTH_LONG)
                    .show();
            SyncerManager.get(_activity).updateObject(folder.getId(), null);
            return false;
        }

        Folder oldFolder = getCurrentFolder();
        // Save old folder scroll position.
        if (oldFolder != null && oldFolder.getFolder() != null && !isEmpty() && _gridView != null) {
            Folder.FolderWrapper oldWrapper = (Folder.FolderWrapper) oldFolder;
            oldWrapper._scrollIndex = _gridView.getFirstVisiblePosition();
            View topChild = _gridView.getChildAt(0);
            oldWrapper._scrollOffsetPx = (topChild != null) ? topChild.getTop() : 0;
            Logging.d(
                    TAG,
                    "Saved scroll index "
                            + oldWrapper._scrollIndex
                            + ", offset "
                            + oldWrapper._scrollOffsetPx
                            + " for folder "
                            + oldWrapper.getFolder().getTitle());
            oldWrapper.getFolder();
        }

        // The new wrapper keeps the previous current folder along with both shared listeners.
        Folder.FolderWrapper wrapper =
                new Folder.FolderWrapper(folder, oldFolder, _objectListener, _indexListener);
        addFolder(wrapper);

        // Registered after the push, and removed again when the wrapper is popped by
        // closeCurrentFolder or goToMainFolder.
        wrapper.getFolder().addObjectListener(_objectListener);

        return true;
    }

    /** If the current folder is a loaded guest folder, requests an update of it. */
    public void maybeUpdateCurrentFolder() {
        if (getCurrentFolder() == null) return;

        DbFolder currentFolder = getCurrentFolder().getFolder();
        if (currentFolder == null || currentFolder.isLoading()) {
            return;
        }

        // Only guest folders are refreshed; any other loaded folder is left alone.
        if (currentFolder.getProto().getIsGuest()) {
            Logging.i(
                    TAG,
                    "Updating guest folder " + currentFolder.getProto().getId());
            SyncerManager.get(_activity).updateObject(currentFolder.getId(), null);
        }
    }

    /**
     * Matches by permanent id, or by temp id once the folder has loaded and its proto can be read.
     */
    private boolean idsMatch(ByteString idToCheck, DbFolder folder) {
        return folder.getId().equals(idToCheck)
                || (!folder.isLoading() && folder.getProto().getTempIdBytes().equals(idToCheck));
    }
}
