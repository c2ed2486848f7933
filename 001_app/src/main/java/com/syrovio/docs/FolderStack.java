/*
 * Keeps the folder navigation history for one activity as a stack of list sources, whose top is
 * the current folder. openFolder records the current top's grid scroll position, pushes a new
 * model source built with the old top and calls refresh on its folder with the shared callback.
 * popFolder removes the top and calls fetch on model-backed folders. saveStack turns the stack
 * into key strings, and pushAll rebuilds it from a list. Other methods act on the top: opening the
 * folder named in the launch intent, checking access and reloading guest folders.
 */
package com.syrovio.docs;
import com.syrovio.core.util.Ids;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import app.proto.ChangeLog;
import app.text3.LocalizedStrings;
import app.fetch.Logger2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.syrovio.model.ModelStore;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class FolderStack {

    private static final String TAG = Logging.tag(FolderStack.class);

    /**
     * The bottom element is the root; popToRoot and isRootOnly both rely on it staying at index 0.
     */
    private Stack<ListDataSource> stack = new Stack<>();

    /**
     * Passed to each new source and used for the refresh and fetch calls on its folder.
     */
    private final com.syrovio.model.ModelItem.ItemCallback listener;

    private final com.syrovio.model.ItemList.Listener store;

    /**
     * While this is null, openFolder skips saving the scroll position.
     */
    private GridView gridView;

    private final Activity activity;

    public FolderStack(Activity activity, com.syrovio.model.ItemList.Listener store, com.syrovio.model.ModelItem.ItemCallback listener) {
        this.activity = activity;
        this.store = store;
        this.listener = listener;
    }

    private boolean matchesFolder(ByteString id, com.syrovio.model.FolderModel2 model) {
        // Also matches a loaded folder whose linked folder id equals id. isLoading is checked
        // first, so getProto2 is read only for loaded folders.
        return model.getItemId().equals(id) || (!model.isLoading() && ((ChangeLog.ChatData) model.getProto2()).getLinkedFolderId().equals(id));
    }

    public boolean pushFolder(ListDataSource folder) {
        if (folder == null) {
            Logging.logException(TAG, new NullPointerException());
        }
        // Stack.push returns its argument, so the result is true exactly when folder is non-null.
        return stack.push(folder) != null;
    }

    /**
     * Pushes in list order, so the list's last element ends up on top.
     */
    public void pushAll(List folders) {
        Iterator folder = folders.iterator();
        while (true) {
            if (!folder.hasNext()) {
                return;
            }
            ListDataSource listDataSource = (ListDataSource) folder.next();
            if (listDataSource == null) {
                Logging.logException(TAG, new NullPointerException());
            }
            stack.push(listDataSource);
        }
    }

    public boolean checkAccess(android.content.Context context) {
        // Returns false, after a short toast, only when the top folder has loaded and
        // isRestricted() returns false. An empty stack, a top without a folder or a folder still
        // loading all return true.
        if (getTop() != null && getTop().getFolder() != null) {
            com.syrovio.model.FolderModel2 model = getTop().getFolder();
            if (!model.isLoading() && !model.isRestricted()) {
                Toast.makeText(context, LocalizedStrings.localize("You don't have access to this folder."), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public void popFolder() {
        if (getTop() != null) {
            // getTop was non-null, so the stack is non-empty and pop cannot throw
            // EmptyStackException.
            ListDataSource item = stack.pop();
            // Only model-backed sources get fetch with the shared listener; other source types are
            // simply dropped.
            if (item instanceof ListDataSource.ModelListDataSource) {
                item.getFolder().fetch(listener);
            }
        }
    }

    public ListDataSource getTop() {
        // Returns null on an empty stack instead of letting peek throw EmptyStackException.
        return !stack.isEmpty() ? stack.peek() : null;
    }

    public String[] saveStack() {
        Logging.d(TAG, "Saving folder stack: " + this);
        // Stack iterates from bottom to top, so index 0 holds the root. A null entry is skipped
        // without advancing i_thies, which leaves the spare slots at the end null: keys A, a null
        // entry and key B give [A, B, null].
        String[] linksArray = new String[stack.size()];
        Iterator folderContext = stack.iterator();
        int i_thies = 0;
        while (folderContext.hasNext()) {
            ListDataSource item = (ListDataSource) folderContext.next();
            if (item == null) {
                Logging.logException(TAG, new NullPointerException());
            } else {
                linksArray[i_thies] = item.getKey().toStringUtf8();
                Logger2.debug.log(TAG, "%s (%s)", item.getTitle(), item.getKey());
                i_thies++;
            }
        }
        return linksArray;
    }

    public void popToRoot() {
        // Keeps only the bottom element; on an empty stack nothing happens.
        while (stack.size() > 1) {
            stack.pop();
        }
    }

    public boolean isStackEmpty() {
        return stack.isEmpty();
    }

    public boolean isRootOnly() {
        return stack.size() == 1;
    }

    public boolean openFolderFromIntent() {
        if (this.activity == null || this.activity.isFinishing()) {
            return false;
        }
        // The extra is read as a string and turned into id bytes as UTF-8, the same form saveStack
        // writes out.
        String folderId = this.activity.getIntent().getStringExtra("folder_id");
        if (folderId == null || ModelStore.getSyncerForContext(this.activity) == null || getTop() == null) {
            return false;
        }
        // Returns false when the top already shows this folder, directly or through its linked
        // folder id, so the same folder is not pushed twice.
        if (getTop().getFolder() != null && !isStackEmpty() && matchesFolder(ByteString.copyFromUtf8(folderId), getTop().getFolder())) {
            return false;
        }
        com.syrovio.model.FolderModel2 newFolder = (com.syrovio.model.FolderModel2) ModelStore.getSyncerForContext(this.activity).getObjectWrapper(ByteString.copyFromUtf8(folderId));
        Logging.d(TAG, "Opening folder from intent: " + newFolder.getDescription() + " (" + folderId + ")");
        return openFolder(newFolder);
    }

    public void refreshGuestFolder() {
        if (getTop() == null) {
            return;
        }
        com.syrovio.model.ModelItem item = getTop().getFolder();
        // Only loaded folders are checked, because the guest flag is read from the proto. The
        // reload is requested with no callback.
        if (item != null && !item.isLoading() && ((ChangeLog.ChatData) item.getProto2()).isGuest()) {
            Logging.i(TAG, "Updating guest folder " + ((ChangeLog.ChatData) item.getProto2()).getName());
            ModelStore.getSyncerForContext(this.activity).loadObject(item.getItemId(), null);
        }
    }

    public boolean openFolder(com.syrovio.model.FolderModel2 folder) {
        // A folder that is still loading is not pushed: a long toast is shown, a load is requested
        // and false is returned.
        if (folder.isLoading()) {
            Toast.makeText(this.activity, LocalizedStrings.localize("We could not open your folder at this time. It may not have been downloaded to your device yet, or there might be a temporary error with the Quip service."), Toast.LENGTH_LONG).show();
            ModelStore.getSyncerForContext(this.activity).loadObject(folder.getItemId(), null);
            return false;
        }
        ListDataSource topContext = getTop();
        int offset = 0;
        if (!(topContext == null || topContext.getFolder() == null)) {
            if (!isStackEmpty() && this.gridView != null) {
                // The cast assumes that a top with a folder is a ModelListDataSource. The offset
                // is the first visible child's top in pixels and is negative when that child is
                // partly scrolled off, for example index 12 with offset -30.
                ListDataSource.ModelListDataSource modelTopContext = (ListDataSource.ModelListDataSource) topContext;
                modelTopContext.scrollIndex = this.gridView.getFirstVisiblePosition();
                View top = this.gridView.getChildAt(0);
                if (top != null) {
                    offset = top.getTop();
                }
                modelTopContext.scrollOffset = offset;
                Logging.d(TAG, "Saved scroll index " + modelTopContext.scrollIndex + ", offset " + modelTopContext.scrollOffset + " for folder " + modelTopContext.getFolder().getDescription());
                modelTopContext.getFolder();
            }
        }
        // The previous top is passed to the new source along with the shared listener and store.
        ListDataSource newContext = new ListDataSource.ModelListDataSource(folder, topContext, this.listener, this.store);
        pushFolder(newContext);
        // This refresh with the shared listener is matched by the fetch in popFolder.
        newContext.getFolder().refresh(this.listener);
        return true;
    }
}
