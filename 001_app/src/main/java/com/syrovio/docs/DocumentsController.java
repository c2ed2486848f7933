/*
 * Builds the list data sources and the flattened rows for a document browser. The constructor
 * prepares the group and shared item lists with their headers, wrappers and filtered sources, and
 * starts a refresh of the current user. Later, collectItems resolves the user's personal folder
 * once that user has loaded and assembles the top-level rows, while load and update turn section
 * or folder keys into data sources. The ItemList counts decide whether a group or shared section
 * exists at all, so both load and collectItems hide sections whose lists are empty.
 * flattenSections merges back stack entries into one level-tagged list.
 */
package com.syrovio.docs;

import android.content.Context;

import app.config.DrawableIds;
import app.config.FeatureFlags;
import com.google.protobuf.ByteString;
import app.fetch.PathUtils;
import app.proto.ChangeLog;
import app.proto.SyncModel;
import app.text3.LocalizedStrings;
import app.ui.MenuEntry;
import com.syrovio.model.DocumentsHeader;
import com.syrovio.model.DbObjectWrapper;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * Provides the sections of the document list: the personal folder, group folders and shared folders.
 */
public class DocumentsController implements DocumentProvider
{
    /**
     * Section keys are fixed UTF-8 strings; their toStringUtf8 forms are what allowedSections must
     * contain to enable a section.
     */
    public static final ByteString groupsId = ByteString.copyFromUtf8("DocumentsController.GROUPS_ID");
    public static final ByteString allDocumentsId = ByteString.copyFromUtf8("DocumentsController.ALL_DOCUMENTS_ID");
    public static final ByteString sharedId = ByteString.copyFromUtf8("DocumentsController.SHARED_ID");

    /**
     * Key for the personal folder section, matched by load and by the allowedSections filter.
     */
    private static final ByteString privateId = ByteString.copyFromUtf8("DocumentsController.PRIVATE_ID");

    private static final String documentsTitle = LocalizedStrings.localize("Documents");

    private static final String foldersTitle = LocalizedStrings.localize("Folders");

    private static final String groupFoldersTitle = LocalizedStrings.localize("Group Folders");
    private static final String sharedFoldersTitle = LocalizedStrings.localize("Shared Folders");
    private static final String myDocumentsTitle = LocalizedStrings.localize("My Documents");
    private static final String privateTitle = LocalizedStrings.localize("Private");

    private final UserModel currentUser;
    private final DocumentsHeader groupsHeader;
    private final DbObjectWrapper groupsItem;
    private final ListDataSource groupsSection;
    private final DocumentsHeader sharedHeader;
    private final DbObjectWrapper sharedItem;
    private final ListDataSource sharedSection;
    private final DocumentsHeader privateHeader;
    private final DocumentSyncer dataStore;
    /**
     * Live lists of workgroups and shared folders; their counts decide whether the group and
     * shared sections are shown or loadable.
     */
    private final ItemList groupsCount;
    private final ItemList sharedCount;
    private final ModelItem.ItemCallback selectionListener;
    private final ItemList.Listener callbacks;
    /**
     * Resolved lazily in collectItems; stays null until the user has loaded and has a private
     * folder id.
     */
    private FolderModel2 personalFolder;
    /**
     * Section key strings to show; an empty list, which also replaces null, enables every section.
     */
    private final List allowedSections;
    private final List extraSections;

    public DocumentsController(Context context, ItemList.Listener callbacks,
        ModelItem.ItemCallback selectionListener, List allowedSections, List extraSections)
    {
        dataStore = ModelStore.getSyncerForContext(context);
        this.callbacks = callbacks;
        this.selectionListener = selectionListener;
        // Null lists become empty ones so later isEmpty and contains checks need no null test.
        this.allowedSections = allowedSections != null ? allowedSections : Collections.<String>emptyList();
        this.extraSections = extraSections != null ? extraSections : Collections.emptyList();
        groupsCount = dataStore.createObjectBuilder().getWorkgroups();
        sharedCount = dataStore.createObjectBuilder().getSharedStandardFolder();

        groupsHeader = new DocumentsHeader(groupFoldersTitle, groupsId);
        groupsItem = new DbObjectWrapper(DrawableIds.folderIcon, groupFoldersTitle, groupsId, DbObjectWrapper.WrapperClass.GROUP, false);
        // Only the group section receives the extra sections; the shared section below is built
        // without them.
        groupsSection = new ListDataSource.FilteredListDataSource(groupsCount, groupsId, groupFoldersTitle,
            callbacks, this.extraSections);

        sharedHeader = new DocumentsHeader(sharedFoldersTitle, sharedId);
        sharedItem = new DbObjectWrapper(DrawableIds.folderIcon, sharedFoldersTitle, sharedId, DbObjectWrapper.WrapperClass.SHARED, false);
        sharedSection = new ListDataSource.FilteredListDataSource(sharedCount, sharedId, sharedFoldersTitle, callbacks);

        privateHeader = new DocumentsHeader(myDocumentsTitle, null);

        // The root user is refreshed here; collectItems reads its private folder id only once it
        // is no longer loading.
        currentUser = dataStore.getRootObject();
        currentUser.refresh(selectionListener);
    }

    @Override
    public ListDataSource current()
    {
        // The top level is the all-documents source, which load builds anew on each call.
        return load(allDocumentsId);
    }

    @Override
    public ListDataSource update(ByteString key, ListDataSource source)
    {
        // Section keys resolve first; any other key that PathUtils types as a folder is wrapped in
        // a ModelListDataSource chained to the given source, and anything else yields null.
        ListDataSource result = load(key);
        if (result == null && key != null && SyncModel.ObjectType.FOLDER.equals(PathUtils.typeOf(key))) {
            FolderModel2 folder = (FolderModel2)dataStore.getObjectWrapper(key);
            result = new ListDataSource.ModelListDataSource(folder, source, selectionListener, callbacks);
        }
        return result;
    }

    /**
     * Gets the items shown for a section. For the all-documents section the personal folder, group folders
     * and shared folders are returned, each only if it is allowed and not empty; other sections return
     * their own items.
     *
     * @param section the section to list
     * @param collapseGroups if true group and shared folders are each represented by a single item and
     *                       thread items are left out
     * @param showHeaders if true a header row precedes each top level section
     */
    @Override
    public List collectItems(ListDataSource section, boolean collapseGroups, boolean showHeaders)
    {
        List toplevel = new ArrayList();
        if (section.getKey().equals(allDocumentsId)) {
            // Once the user is loaded, the personal folder is looked up again on every call, and
            // its children get the callbacks listener and a pushIndex each time.
            if (!currentUser.isLoading() && ((ChangeLog.User)currentUser.getProto2()).hasPrivateFolderId()) {
                personalFolder = (FolderModel2)dataStore.getObjectWrapper(
                    ((ChangeLog.User)currentUser.getProto2()).getPrivateFolderIdBytes());
                personalFolder.getChildren2().registerListener(callbacks);
                personalFolder.getChildren2().pushIndex();
            }

            boolean enableGroups = true;
            boolean enableShared = true;
            boolean enablePersonal = true;
            // Worked case: allowedSections holding only the shared key's string turns off groups
            // and personal, so just the shared header and items can appear.
            if (!allowedSections.isEmpty()) {
                enableGroups = allowedSections.contains(groupsId.toStringUtf8());
                enableShared = allowedSections.contains(sharedId.toStringUtf8());
                enablePersonal = allowedSections.contains(privateId.toStringUtf8());
            }

            // A section with no items is skipped even when allowed, so no empty header is shown.
            boolean hasGroups = groupsCount.getCount() > 0;
            boolean hasShared = sharedCount.getCount() > 0;
            boolean hasPersonal = personalFolder != null && personalFolder.getChildren2().getCount() > 0;

            // Rows are added in a fixed order: personal, then groups, then shared.
            if (enablePersonal && hasPersonal) {
                if (showHeaders) {
                    toplevel.add(privateHeader);
                }
                if (hasPersonal) {
                    toplevel.add(personalFolder);
                }
            }
            if (enableGroups && hasGroups) {
                if (showHeaders) {
                    // The count is set just before the header is added, so it matches the list's
                    // current size; for example, 3 workgroups give a header count of 3.
                    groupsHeader.setCount(groupsCount.getCount());
                    toplevel.add(groupsHeader);
                }
                // In collapsed mode each section is shown as one DbObjectWrapper instead of its
                // folders.
                if (collapseGroups) {
                    toplevel.add(groupsItem);
                } else {
                    toplevel.addAll(groupsSection.getItems());
                }
            }
            if (enableShared && hasShared) {
                if (showHeaders) {
                    sharedHeader.setCount(sharedCount.getCount());
                    toplevel.add(sharedHeader);
                }
                if (collapseGroups) {
                    toplevel.add(sharedItem);
                } else {
                    toplevel.addAll(sharedSection.getItems());
                }
            }

        } else {
            // Any other section contributes its own items unchanged, apart from the thread filter
            // below.
            toplevel.addAll(section.getItems());
        }

        // Thread items are removed after assembly, so this filter also applies to sections other
        // than all-documents; removal goes through the iterator to avoid concurrent modification.
        if (collapseGroups) {
            Iterator iter = toplevel.iterator();
            while (iter.hasNext()) {
                if (iter.next() instanceof ThreadItem) {
                    iter.remove();
                }
            }
        }

        return toplevel;
    }

    @Override
    public ListDataSource load(ByteString folderId)
    {
        ListDataSource result = null;
        // A new all-documents source is created per call, and its title follows the feature flag.
        if (folderId.equals(allDocumentsId)) {
            result = new ListDataSource.FilteredListDataSource(allDocumentsId,
                    FeatureFlags.isFlag1068Enabled() ? foldersTitle : documentsTitle);
        } else if (folderId.equals(groupsId)) {
            // The groups and shared keys return their prebuilt sources only while the lists are
            // non-empty; otherwise the result is null, as it is for unknown keys.
            if (groupsCount.getCount() > 0) {
                result = groupsSection;
            }
        } else if (folderId.equals(sharedId)) {
            if (sharedCount.getCount() > 0) {
                result = sharedSection;
            }
        } else if (folderId.equals(privateId)) {
            // The private key wraps whatever personalFolder collectItems last resolved, with no
            // parent source.
            result = new ListDataSource.ModelListDataSource(personalFolder, null, selectionListener, callbacks);
        }
        return result;
    }

    /**
     * Flattens a {@link Deque} of back stack entries into one list. Each entry's items are tagged with the
     * entry's depth and inserted after the entry's index, or appended when there is no such index.
     */
    public List flattenSections(Deque ids)
    {
        List items = new ArrayList();

        // level counts entries in Deque iteration order, starting at 0, and is written into every
        // item of that entry through setState.
        int level = 0;
        for (Iterator it = ids.iterator(); it.hasNext(); level++) {

            BackStack.Entry section = (BackStack.Entry)it.next();
            int position = section.getIndex();

            List sectionItems = section.getItems();

            for (Iterator sectionIt = sectionItems.iterator(); sectionIt.hasNext();) {
                Object object = sectionIt.next();
                ((MenuEntry)object).setState(level);
            }

            // Example: a first entry with index -1 and items a,b,c gives [a,b,c]; a second entry
            // with index 1 and items x,y is inserted after b, giving [a,b,x,y,c] with x and y at
            // level 1. An index equal to the current size appends instead.
            if (position < 0 || position == items.size()) {
                items.addAll(sectionItems);
            } else {
                items.addAll(position + 1, section.getItems());
            }
        }
        return items;
    }
}
