/*
 * Builds the lists of folder items for the top-level documents view and for nested folders. The
 * root list, identified by ALL_DOCUMENTS_ID, is made of up to three sections: the user's personal
 * folder, group folders from the workgroups index, and shared folders from the shared index. A
 * section is included only if the roots allowlist permits it and the section has content.
 * getFolder and getCustomFolderById map ids to Folder objects, either the fixed wrappers built in
 * the constructor or a wrapper around a synced folder. getFolderItemsFromDeque flattens a
 * navigator's stack of expanded nodes into one indented list.
 */
package com.syrovio.docs;

import static com.syrovio.core.text.Localization.__;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.syrovio.core.util.Ids;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.DbWorkgroup;
import com.syrovio.model.DocumentsHeader;
import app.ui.FolderItem;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.id;
import com.syrovio.quip.R;
import com.syrovio.quip.RolloutStateManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * Controls all documents.
 */
public class AllDocumentsController {
    // header position ids
    public static final ByteString GROUPS_ID = ByteString.copyFromUtf8("DocumentsController.GROUPS_ID");
    /**
     * These ids are fixed markers, not synced ids, and the roots allowlist is matched against
     * their UTF-8 string form.
     */
    public static final ByteString ALL_DOCUMENTS_ID = ByteString.copyFromUtf8("DocumentsController.ALL_DOCUMENTS_ID");
    public static final ByteString SHARED_ID = ByteString.copyFromUtf8("DocumentsController.SHARED_ID");
    private static final ByteString PRIVATE_ID = ByteString.copyFromUtf8("DocumentsController.PRIVATE_ID");

    private static final String ALL_DOCUMENTS_TITLE = __("Documents");
    private static final String NAV_V3_ALL_DOCUMENTS_TITLE = __("Folders");
    private static final String GROUP_FOLDERS_TITLE = __("Group Folders");
    private static final String SHARED_TITLE = __("Shared Folders");
    private static final String MY_DOCUMENTS_TITLE = __("My Documents");

    private final Syncer _syncer;
    private final Index.Listener _indexListener;
    private final DbObject.Listener _objectListener;
    /**
     * An empty list means no restriction, so every root section is allowed.
     */
    private final List<String> _allDocumentsRootsAllowlist;
    /**
     * Handed only to the group folder wrapper; the shared wrapper is built without an allowlist.
     */
    private final List<String> _groupsAllowlist;
    private final Index<DbWorkgroup> _groupsFolderIndex;
    private final Index<DbFolder> _sharedFolderIndex;
    private final DocumentsHeader _groupHeader;
    private final DbObjectWrapper _groupObject;
    private final Folder _groupFolder;
    private final DocumentsHeader _sharedHeader;
    private final DbObjectWrapper _sharedObject;
    private final Folder _sharedFolder;
    private final DocumentsHeader _myDocumentsHeader;
    private final DbUser _user;
    /**
     * Filled by getFolderItems once the user has loaded and has a personal folder id; null until
     * then.
     */
    private DbFolder _privateFolder;

    static {
        __("Private");
    }

    public AllDocumentsController(Context context,
                                  Index.Listener indexListener,
                                  DbObject.Listener objectListener,
                                  List<String> allowListAllDocuments,
                                  List<String> allowListGroups) {
        _syncer = SyncerManager.get(context);
        _indexListener = indexListener;
        _objectListener = objectListener;
        // A null list becomes an empty one, so later isEmpty and contains checks need no null
        // tests and the null case behaves as allow all.
        _allDocumentsRootsAllowlist = allowListAllDocuments != null ? allowListAllDocuments : Collections.emptyList();
        _groupsAllowlist = allowListGroups != null ? allowListGroups : Collections.emptyList();
        _groupsFolderIndex = _syncer.getIndexes().getAllWorkgroups();
        _sharedFolderIndex = _syncer.getIndexes().getFolderForShared();

        _groupHeader = new DocumentsHeader(GROUP_FOLDERS_TITLE, GROUPS_ID);
        _groupObject = new DbObjectWrapper(R.drawable.icon_tablerow_action_folder, GROUP_FOLDERS_TITLE, GROUPS_ID,
                DbObjectWrapper.WrapperClass.GROUP, false);
        _groupFolder = new Folder.DocumentsWrapper(_groupsFolderIndex, GROUPS_ID,
                GROUP_FOLDERS_TITLE, indexListener, _groupsAllowlist);

        _sharedHeader = new DocumentsHeader(SHARED_TITLE, SHARED_ID);
        _sharedObject = new DbObjectWrapper(R.drawable.icon_tablerow_action_folder, SHARED_TITLE, SHARED_ID,
                DbObjectWrapper.WrapperClass.SHARED, false);
        _sharedFolder = new Folder.DocumentsWrapper(_sharedFolderIndex, SHARED_ID, SHARED_TITLE, indexListener);

        _myDocumentsHeader = new DocumentsHeader(MY_DOCUMENTS_TITLE, null);

        _user = _syncer.getUser();
        // Registered so the object listener hears changes to the user, such as a personal folder
        // id becoming available.
        _user.addObjectListener(_objectListener);
    }

    /**
     * Builds a new root wrapper on every call.
     */
    public Folder getMainFolder() {
        return getCustomFolderById(ALL_DOCUMENTS_ID);
    }

    /**
     * For the root id, builds the sections in order: private, then groups, then shared. For any
     * other folder, returns that folder's own items. When showChats is set, the group and shared
     * sections collapse to one wrapper row each, and DbThread items are removed from the whole
     * result. When isClickableHeaders is set, a header row is placed ahead of each section.
     */
    public List<FolderItem> getFolderItems(Folder folder, boolean showChats, boolean isClickableHeaders) {
        List<FolderItem> list = new ArrayList<>();

        if (folder.getId().equals(ALL_DOCUMENTS_ID)) {
            // Each call fetches the personal folder again, adds the index listener to it again,
            // and asks it to load all of its objects.
            if (!_user.isLoading() && _user.getProto().hasPersonalFolderId()) {
                _privateFolder = (DbFolder) _syncer.getObject(_user.getProto().getPersonalFolderIdBytes());
                _privateFolder.getObjects().addIndexListener(_indexListener);
                _privateFolder.getObjects().loadAll();
            }

            // For example, an allowlist holding only the string form of SHARED_ID yields the
            // shared section alone, while an empty allowlist yields all three.
            boolean shouldAddGroups = _allDocumentsRootsAllowlist.isEmpty() || _allDocumentsRootsAllowlist.contains(GROUPS_ID.toStringUtf8());
            boolean shouldAddShared = _allDocumentsRootsAllowlist.isEmpty() || _allDocumentsRootsAllowlist.contains(SHARED_ID.toStringUtf8());
            boolean shouldAddPrivate = _allDocumentsRootsAllowlist.isEmpty() || _allDocumentsRootsAllowlist.contains(PRIVATE_ID.toStringUtf8());
            // An allowed section is still hidden while its index or folder holds no objects.
            boolean shouldGroupObjectsBeVisible = _groupsFolderIndex.count() > 0;
            boolean shouldSharedObjectsBeVisible = _sharedFolderIndex.count() > 0;
            boolean shouldPrivateObjectsBeVisible = _privateFolder != null && _privateFolder.getObjects().count() > 0;

            if (shouldAddPrivate && shouldPrivateObjectsBeVisible) {
                if (isClickableHeaders) list.add(_myDocumentsHeader);
                if (shouldPrivateObjectsBeVisible) list.add(_privateFolder);
            }
            if (shouldAddGroups && shouldGroupObjectsBeVisible) {
                if (isClickableHeaders) {
                    // The header count mirrors the index size, e.g. 3 workgroups show a count of
                    // 3.
                    _groupHeader.setCount(_groupsFolderIndex.count());
                    list.add(_groupHeader);
                }
                if (showChats) list.add(_groupObject);
                else list.addAll(_groupFolder.getFolderItems());
            }
            if (shouldAddShared && shouldSharedObjectsBeVisible) {
                if (isClickableHeaders) {
                    _sharedHeader.setCount(_sharedFolderIndex.count());
                    list.add(_sharedHeader);
                }
                if (showChats) list.add(_sharedObject);
                else list.addAll(_sharedFolder.getFolderItems());
            }
        } else {
            list.addAll(folder.getFolderItems());
        }

        if (showChats) {
            Iterator<FolderItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                FolderItem item = iterator.next();
                if (item instanceof DbThread) iterator.remove();
            }
        }
        return list;
    }

    /**
     * Helper method for obtaining the currently viewed items based on the state
     * of the navigator. The level of each item is automatically updated to determine
     * the proper indentation needed while displaying.
     *
     * @param deque Deque containing the nodes in the navigator. The first item
     *              is the top-most parent and the items get more nested as they get
     *              deeper into the stack.
     */
    public List<FolderItem> getFolderItemsFromDeque(Deque<ExpandingFolderNavigator.Node> deque) {
        // Walks from the top-most node down, giving each node's items an indentation level one
        // deeper than the previous node's, starting at 0.
        final Iterator<ExpandingFolderNavigator.Node> iterator = deque.iterator();
        final List<FolderItem> list = new ArrayList<>();

        int level = 0;
        while (iterator.hasNext()) {
            final ExpandingFolderNavigator.Node node = iterator.next();
            final int clickIndex = node.getClickPosition();

            for (FolderItem item : node.getFolderItems()) {
                // Levels are set on the node's own item objects, so they change in place on each
                // call.
                item.setLevel(level);
            }

            // A node's items go right after the row that was clicked in the list built so far. A
            // negative index, or one equal to the list size, appends them instead. For example,
            // with 5 rows and a click at 2, the items are inserted from position 3.
            if (clickIndex >= 0 && clickIndex != list.size()) {
                list.addAll(clickIndex + 1, node.getFolderItems());
            } else {
                list.addAll(node.getFolderItems());
            }

            level += 1;
        }

        return list;
    }

    /**
     * Given an id, resolve its type and return the appropriate Folder for it.
     */
    public Folder getFolder(ByteString folderId, Folder parentFolder) {
        // Fixed section ids are resolved first.
        Folder folder = getCustomFolderById(folderId);

        // Otherwise only an id whose type is FOLDER is wrapped as a synced folder; any other id
        // yields null.
        if (folder == null && folderId != null && id.Type.FOLDER.equals(Ids.getType(folderId))) {
            DbFolder dbFolder = (DbFolder) _syncer.getObject(folderId);
            folder = new Folder.FolderWrapper(dbFolder, parentFolder, _objectListener, _indexListener);
        }

        return folder;
    }

    public Folder getCustomFolderById(ByteString folderId) {
        if (folderId.equals(ALL_DOCUMENTS_ID)) {
            // The root title depends on whether the nav v3 rollout is active.
            return new Folder.DocumentsWrapper(ALL_DOCUMENTS_ID,
                    RolloutStateManager.rolloutNavV3()
                            ? NAV_V3_ALL_DOCUMENTS_TITLE
                            : ALL_DOCUMENTS_TITLE);
        } else if (folderId.equals(GROUPS_ID) && _groupsFolderIndex.count() > 0) {
            return _groupFolder;
        } else if (folderId.equals(SHARED_ID) && _sharedFolderIndex.count() > 0) {
            return _sharedFolder;
        } else if (folderId.equals(PRIVATE_ID)) {
            // Wraps whichever personal folder getFolderItems last fetched.
            return new Folder.FolderWrapper(_privateFolder, null, _objectListener, _indexListener);
        }
        return null;
    }
}
