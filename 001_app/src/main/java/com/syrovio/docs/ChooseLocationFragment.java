/*
 * Shows a folder picker popover whose chosen destination is used either to move selected
 * documents, or one folder object, out of their current folder, or to copy one document into it.
 * newInstance packs the caller's Params into string arguments, and onCreate turns them back into
 * model objects. AllDocumentsController supplies the folder rows, ExpandingFolderNavigator keeps
 * the stack of expanded levels, and updateList renders that stack through the adapter. A row click
 * sets the selection and the Done button's visibility. Done runs a company sharing check, then an
 * asynchronous hard-limit check, then an optional confirmation before moveTo is called. Any open
 * dialog is held in _alertDialog so onPause can dismiss it.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

import static com.syrovio.core.text.Localization.__;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Finish;
import com.syrovio.core.util.Ids;
import com.syrovio.model.Database;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbThreadMember;
import com.syrovio.model.DbWorkgroup;
import app.ui.FolderItem;
import com.syrovio.model.Index;
import com.syrovio.model.Metrics;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.folders;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.proto.teams;
import com.syrovio.quip.R;
import com.syrovio.ui.FolderUtil;
import com.syrovio.ui.PopoverFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself as the index, object and row-click listener, so model changes and row taps all
 * end in updateList.
 */
public class ChooseLocationFragment extends PopoverFragment implements Index.Listener, DbObject.Listener,
    DocumentsListRowBinder.Delegate {

    public static final String TAG = Logging.tag(ChooseLocationFragment.class);

    /**
     * Filled in by the caller and read only by newInstance; null lists are stored as empty lists,
     * and threads are reduced to their string ids.
     */
    public static class Params {
        String fromFolderObjectId;
        List<DbThread> threadsSelected;
        String folderSelected;
        String toFolderId;
        String documentId;
        List<String> allDocumentsRootsAllowlist;
        List<String> groupsAllowlist;
        boolean expandGroups;
    }

    /**
     * Holds the stack of expanded levels; updateList reads its deque to build the visible rows.
     */
    private ExpandingFolderNavigator _folderNavigator;
    private DocumentsAdapter _documentsAdapter;
    private RecyclerView _recyclerView;
    private AlertDialog _alertDialog;
    /**
     * Id of the checked destination row, or null when nothing is checked; Done is visible only
     * while it is non-null.
     */
    private ByteString _selectedItemId;
    /**
     * Row matching _selectedItemId, needed when that row is a workgroup so Done can use the
     * group's own folder.
     */
    private FolderItem _selectedItem;
    private MenuItem _doneButton;
    /**
     * Non-null only when a folder, rather than documents, is being moved; attemptToMove uses it to
     * choose the folder path.
     */
    private DbFolder _folderSelected;
    private List<DbThread> _threadsSelected;
    private DbFolder _fromFolder;
    private DbFolderObject _fromFolderObject;
    private String _documentId;
    private DbFolder _toFolder;
    private AllDocumentsController _allDocumentsController;
    /**
     * Set once the Groups level has been pushed onto the navigator, so updateList adds it at most
     * once.
     */
    private boolean _setGroupsFolder;

    /**
     * Thread objects cannot go into a Bundle, so only their string ids are stored, and onCreate
     * resolves them again through SyncerManager.
     */
    public static ChooseLocationFragment newInstance(Params p) {
        final ArrayList<String> threadIds = new ArrayList<>();
        if (p.threadsSelected != null) {
            for (DbThread t : p.threadsSelected) {
                threadIds.add(t.getStringId());
            }
        }
        Bundle args = new Bundle();
        args.putString("args_from_folder_object_id", p.fromFolderObjectId);
        args.putString("args_to_folder_id", p.toFolderId);
        args.putString("args_selected_folder_id", p.folderSelected);
        args.putStringArrayList("args_selected_thread_ids", threadIds);
        args.putString("args_document_id", p.documentId);
        List<String> allDocumentsRootsAllowlist = p.allDocumentsRootsAllowlist != null ? p.allDocumentsRootsAllowlist : Collections.emptyList();
        args.putStringArrayList("args_all_documents", Lists.newArrayList(allDocumentsRootsAllowlist));
        List<String> groupsAllowlist = p.groupsAllowlist != null ? p.groupsAllowlist : Collections.emptyList();
        args.putStringArrayList("args_groups", Lists.newArrayList(groupsAllowlist));
        args.putBoolean("args_expand_groups", p.expandGroups);
        final ChooseLocationFragment fragment = new ChooseLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Tint getTint() {
        return Tint.PRIMARY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or missing id leaves _folderSelected null, which later selects the
        // document-move path.
        final String selectedFolderId = getArguments().getString("args_selected_folder_id");
        if (!TextUtils.isEmpty(selectedFolderId)) {
            _folderSelected = (DbFolder) SyncerManager.get(getActivity())
                .getObject(ByteString.copyFromUtf8(selectedFolderId));
        }
        final List<String> threadIds = getArguments().getStringArrayList("args_selected_thread_ids");
        _threadsSelected = new ArrayList<>();
        // An empty id list leaves _threadsSelected empty, which turns off the company check in the
        // Done handler.
        for (String threadId : threadIds) {
            _threadsSelected.add((DbThread) SyncerManager.get(getActivity())
                .getObject(ByteString.copyFromUtf8(threadId)));
        }
        _documentId = getArguments().getString("args_document_id");
        // In copy mode the source folder object and target are not resolved, so _fromFolder stays
        // null; the Done handler checks isCopyDocument before it reads _fromFolder.
        if (!isCopyDocument()) {
            final String folderObjectId = getArguments().getString("args_from_folder_object_id");
            _fromFolderObject = (DbFolderObject) SyncerManager.get(getActivity())
                .getObject(ByteString.copyFromUtf8(folderObjectId));
            _fromFolder = _fromFolderObject.getContainingFolder();
            final String toFolderId = getArguments().getString("args_to_folder_id");
            if (!TextUtils.isEmpty(toFolderId)) {
                _toFolder = (DbFolder) SyncerManager.get(getActivity()).getObject(ByteString.copyFromUtf8(toFolderId));
            }
        }
        _documentsAdapter = new DocumentsAdapter(DocumentsViewType.LIST, true, false);
        _documentsAdapter.setDocumentsListDelegate(this);
        _allDocumentsController = new AllDocumentsController(getActivity(), this, this,
            getArguments().getStringArrayList("args_all_documents"), getArguments().getStringArrayList("args_groups"));
        // The navigator starts with the main folder's rows as its root level.
        Folder mainFolder = _allDocumentsController.getMainFolder();
        List<FolderItem> folderItems = _allDocumentsController.getFolderItems(mainFolder, true, false);
        _folderNavigator = new ExpandingFolderNavigator(folderItems, mainFolder.getId());
        // A supplied target folder starts out checked, so Done is visible as soon as the view is
        // built.
        if (_toFolder != null) {
            _selectedItemId = _toFolder.getId();
        }
        updateList();
    }

    @Override
    public View onCreatePopoverView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-empty document id means copy mode, which matches the test in isCopyDocument.
        final String documentId = getArguments().getString("args_document_id");
        if (!TextUtils.isEmpty(documentId)) {
            setTitle(__("Copy to Location"));
        } else {
            setTitle(__("Choose Location"));
        }
        inflateMenu(R.menu.done_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A workgroup row is not itself a folder, so its id is replaced by the group's
                // folder id before the target DbFolder is taken.
                Folder folder = _allDocumentsController.getFolder(_selectedItemId, null);
                if (Ids.getType(_selectedItemId).equals(id.Type.WORKGROUP)) {
                    folder = _allDocumentsController.getFolder(((DbWorkgroup)_selectedItem).getFolderId(), null);
                }
                final DbFolder toFolder = folder.getFolder();
                // Only the first selected thread's authoring company is checked. If that company
                // prohibits outside access and the target is not wholly owned by it (any result
                // other than YES), the blocked dialog is shown and the move stops.
                if (_threadsSelected.size() > 0) {
                    final syncer.Thread threadProto = _threadsSelected.get(0).getProto();
                    final teams.CompanyStub authoringCompanyStub = threadProto.getAuthoringCompanyStub();
                    if (threadProto.hasAuthoringCompanyStub() && authoringCompanyStub.getProhibitsAccessOutsideCompany()) {
                        final DbFolder.FolderEntirelyBelongsToCompanyResult result = toFolder.folderEntirelyBelongsToCompany(authoringCompanyStub.getCompanyId());
                        if (result != DbFolder.FolderEntirelyBelongsToCompanyResult.YES) {
                            showSharingBlockedDialog(toFolder, authoringCompanyStub);
                            return true;
                        }
                    }
                }
                // The limit check reports asynchronously; a true result ends the flow here with
                // nothing moved or copied.
                toFolder.checkFolderContentOverHardLimit(getActivity(), new Finish<Boolean>() {
                    @Override
                    public void finished(Boolean overLimit) {
                        if (overLimit) {
                            return;
                        }
                        if (isCopyDocument()) {
                            // The copy is titled from the first thread, so a thread titled "Plan"
                            // yields "Plan copy". The host activity is then finished.
                            startActivity(Intents.createCopyDocIntent(_documentId, Localization.format(__("%(title)s copy"), ImmutableMap.of("title", _threadsSelected.get(0).getEffectiveTitle())), toFolder.getStringId()));
                            getActivity().finish();
                        } else {
                            // Moving out of a shared, non-private folder with more than one member
                            // into a private folder needs confirmation. The count shown is members
                            // minus one, so a folder with 4 members reports 3 people.
                            if (_fromFolder.getProto().getFolderType() != folders.FolderEnum.Type.PRIVATE
                                    && toFolder.getProto().getFolderType() == folders.FolderEnum.Type.PRIVATE
                                    && _fromFolder.getMembers().count() > 1) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(__("Remove Access"));
                                builder.setMessage(Localization.format(__("Removing this document from the shared folder %(title)s will remove access for %(count)s people."),
                                    ImmutableMap.of("title", _fromFolder.getTitle(), "count", String.valueOf(_fromFolder.getMembers().count() - 1))));
                                builder.setPositiveButton(__("Remove"), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        attemptToMove(toFolder);
                                    }
                                });
                                builder.setNegativeButton(__("Cancel"), null);
                                _alertDialog = builder.show();
                            } else {
                                attemptToMove(toFolder);
                            }
                        }
                    }
                });
                return true;
            }
        });
        // Looked up after inflateMenu so the toolbar menu already holds the item.
        _doneButton = _toolbar.getMenu().findItem(R.id.done_button);
        _doneButton.setVisible(_selectedItemId != null);
        _recyclerView = (RecyclerView) inflater.inflate(R.layout.quip_recycler_view, container, false);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(_documentsAdapter);
        return _recyclerView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause stops a confirmation from staying on screen, and clearing the field
        // leaves no stale dialog for the next show to replace.
        if (_alertDialog != null && _alertDialog.isShowing()) {
            _alertDialog.dismiss();
        }
        _alertDialog = null;
    }

    private boolean isCopyDocument() {
        return !TextUtils.isEmpty(_documentId);
    }


    /**
     * A null target does nothing; a non-null _folderSelected chooses the folder move over the
     * document move.
     */
    private void attemptToMove(DbFolder toFolder) {
        if (_folderSelected != null && toFolder != null) {
            maybeMoveFolderToFolder(_fromFolder, toFolder);
        } else if (toFolder != null) {
            maybeMoveThreadsToFolder(_fromFolder, toFolder);
        }
    }

    /**
     * The blocked attempt is recorded before the dialog appears. A non-empty info link adds Learn
     * More beside OK.
     */
    private void showSharingBlockedDialog(final DbFolder folder, final teams.CompanyStub companyStub) {
        folder.recordAddToFolderBlocked();
        final String learnMoreLink = companyStub.getExternalSharingAllowlist().getInfoLink();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(__("Move disallowed"));
        builder.setMessage(__("This folder is owned by a different company, so you can’t move documents into it."));
        builder.setNegativeButton(__("OK"), null);
        if (learnMoreLink.length() > 0) {
            // The recorder is fetched for the current user when the dialog is built, and the click
            // records the target folder id before opening the link.
            Metrics.Recorder metrics = Metrics.get(SyncerManager.get(getActivity()).getUser().getId());
            builder.setPositiveButton(__("Learn More"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Map<String, String> tags = new HashMap<>();
                    tags.put("target_folder_id", folder.getId().toStringUtf8());
                    metrics.recordMetric("extshare_learn_more_clicked", tags);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(learnMoreLink)));
                }
            });
        }
        _alertDialog = builder.show();
    }

    /**
     * Unlike the document path, the company rule comes from the source folder's own authoring
     * company, and a result other than YES blocks the move.
     */
    private void maybeMoveFolderToFolder(final DbFolder fromFolder, final DbFolder toFolder) {
        final teams.CompanyStub companyStub = fromFolder.getProto().getAuthoringCompanyStub();
        if (companyStub.getProhibitsAccessOutsideCompany()) {
            DbFolder.FolderEntirelyBelongsToCompanyResult result = toFolder.folderEntirelyBelongsToCompany(companyStub.getCompanyId());
            if (result != DbFolder.FolderEntirelyBelongsToCompanyResult.YES) {
                showSharingBlockedDialog(toFolder, companyStub);
                return;
            }
        }
        // Users who lose access are the source folder's extended members minus the target's. For
        // example, source {A, B, C} and target {A} leave {B, C}, so 2 people. The set is reduced
        // in place.
        final Set<ByteString> removedUsers = fromFolder.getExtendedMemberIds();
        removedUsers.removeAll(toFolder.getExtendedMemberIds());
        // With nobody losing access, the move runs at once and no server request is made.
        if (removedUsers.isEmpty()) {
            moveFolderToFolder(fromFolder, toFolder);
            return;
        }

        final String message = __("This will remove access to this folder and %(num_threads)s documents inside of it for %(num_users)s people. Are you sure you want to move the folder?");

        handlers.FolderContainedThreadCount.Request.Builder requestBuilder = handlers.FolderContainedThreadCount.Request.newBuilder();
        // The thread count is asked for _folderSelected, the folder being moved, and not for the
        // source folder.
        requestBuilder.setFolderIdBytes(_folderSelected.getId());
        final handlers.FolderContainedThreadCount.Request request = requestBuilder.build();
        final Database db = SyncerManager.get(getActivity()).getDatabase();
        db.callHandlerAsync(RpcOperations.Operation.FOLDER_CONTAINED_THREAD_COUNT, request, handlers.FolderContainedThreadCount.Response.getDefaultInstance().getParserForType(), new Database.HandlerCallback<handlers.FolderContainedThreadCount.Response>() {
            @Override
            public void onComplete(boolean success, handlers.FolderContainedThreadCount.Response response) {
                // A failed or empty response ends the flow silently, with nothing moved and no
                // dialog shown.
                if (!success || response == null) {
                    return;
                }
                // An empty folder loses nobody any documents, so it moves without confirmation.
                if (response.getThreadCount() == 0) {
                    moveFolderToFolder(fromFolder, toFolder);
                    return;
                }
                ImmutableMap<String, String> params = ImmutableMap.of(
                    "num_users", removedUsers.size() + "",
                    "num_threads", response.getThreadCount() + ""
                );
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(Localization.format(message, params));
                builder.setPositiveButton(__("Move Folder"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        moveFolderToFolder(fromFolder, toFolder);
                    }
                });
                builder.setNegativeButton(__("Cancel"), null);
                _alertDialog = builder.show();
            }
        });
    }

    private void moveFolderToFolder(DbFolder from, DbFolder to) {
        // The folder object is fetched again by id from SyncerManager, and that copy is the one
        // moved; the toast then names the moved folder and the target.
        DbFolderObject folderObject = (DbFolderObject) SyncerManager.get(getActivity()).getObject(_fromFolderObject.getId());
        folderObject.moveTo(to);
        Toast.makeText(getActivity(), Localization.format(__("Moved \"%(name)s\" to %(folder)s."),
                ImmutableMap.of("name", _folderSelected.getTitle(), "folder", to.getTitle())), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Works out, for each thread, who would lose it. That starts from the source members missing
     * from the target, drops anyone who still reaches the thread through another containing
     * folder, and drops thread members whose entry is flagged private_folder. The union of these
     * sets gives the count. For example, source {A, B, C} and target {A} give {B, C}; if B also
     * sees the thread through another folder and C has the private flag, the result is empty and
     * no dialog is shown.
     */
    private void maybeMoveThreadsToFolder(final DbFolder fromFolder, final DbFolder toFolder) {
        final Set<ByteString> fromIds = fromFolder.getExtendedMemberIds();
        fromIds.removeAll(toFolder.getExtendedMemberIds());
        List<Set<ByteString>> allMemberIds = new ArrayList<>();
        for (DbThread thread : _threadsSelected) {
            // Each thread starts from its own copy, so removals for one thread do not change the
            // others.
            Set<ByteString> memberIds = new HashSet<>(fromIds);
            for (DbFolderObject item : thread.getContainingFolderObjects()) {
                DbFolder folder = item.getContainingFolder();
                // The source folder is skipped here because its members are exactly the ones under
                // test.
                if (folder.getId().equals(fromFolder.getId())) {
                    continue;
                }
                for (ByteString userId : folder.getExtendedMemberIds()) {
                    memberIds.remove(userId);
                }
            }
            for (DbThreadMember member : thread.getMembers()) {
                // Members still loading have no reliable proto and are skipped, so they stay
                // counted as losing access.
                if (member.isLoading()) {
                    continue;
                }
                if (member.getProto().getPrivateFolder()) {
                    memberIds.remove(member.getProto().getUserIdBytes());
                }
            }
            allMemberIds.add(memberIds);
        }
        // fromIds is reused as the union of all per-thread sets, so a user losing several
        // documents counts once.
        fromIds.clear();
        for (Set<ByteString> memberIds : allMemberIds) {
            fromIds.addAll(memberIds);
        }
        if (fromIds.isEmpty()) {
            moveThreadsToFolder(fromFolder, toFolder);
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Title and message switch between singular and plural on the number of selected threads.
        builder.setTitle(_threadsSelected.size() == 1 ? R.string.move_doc : R.string.move_docs);
        final String message = _threadsSelected.size() == 1 ? __("This will permanently delete this document for %(count)s people. Are you sure you want to move the document?")
                : __("This will permanently delete these documents for %(count)s people. Are you sure you want to move these documents?");
        builder.setMessage(Localization.format(message, ImmutableMap.of("count", Integer.toString(fromIds.size()))));
        builder.setPositiveButton(__("Move"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        moveThreadsToFolder(fromFolder, toFolder);
                    }
                });
        builder.setNegativeButton(__("Cancel"), null);
        _alertDialog = builder.show();
    }

    /**
     * A thread with no folder object in the source folder is skipped without notice. The toast
     * still counts every selected thread.
     */
    private void moveThreadsToFolder(DbFolder fromFolder, DbFolder toFolder) {
        for (DbThread thread : _threadsSelected) {
            ByteString folderObjectId = FolderUtil.attemptFolderObjectId(fromFolder, thread);
            if (folderObjectId == null) {
                continue;
            }
            DbFolderObject dfo = (DbFolderObject) thread.getObject(folderObjectId);
            dfo.moveTo(toFolder);
        }
        // The map carries name, number and folder together, and only the keys that the chosen
        // template uses appear in the text.
        Toast.makeText(getActivity(), Localization.format(_threadsSelected.size() == 1 ? __("Moved \"%(name)s\" to %(folder)s.") : __("Moved %(number)s documents to %(folder)s."),
                ImmutableMap.of("name", _threadsSelected.get(0).getEffectiveTitle(), "number", Integer.toString(_threadsSelected.size()), "folder", toFolder.getTitle())), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * The Groups level is pushed at position 0 once, when a target folder was given or
     * expand_groups is set. If the controller has no Groups folder yet, each later update tries
     * again.
     */
    private void updateList() {
        if (!_setGroupsFolder) {
            boolean expandGroups = getArguments().getBoolean("args_expand_groups", false);
            final Folder groupsFolder = _allDocumentsController.getFolder(AllDocumentsController.GROUPS_ID, null);
            if ((_toFolder != null || expandGroups) && groupsFolder != null) {
                _folderNavigator.addNode(_allDocumentsController.getFolderItems(groupsFolder, true, false), groupsFolder.getId(), 0);
                _setGroupsFolder = true;
            }
        }
        // An empty row list leaves the adapter showing its previous rows rather than clearing
        // them.
        final List<FolderItem> items = _allDocumentsController.getFolderItemsFromDeque(_folderNavigator.getDeque());
        if (!items.isEmpty()) {
            _documentsAdapter.setItemsAndSelectOne(items, _selectedItemId);
        }
    }

    /**
     * Expands the tapped row and updates the selection. Workgroup rows resolve to their group's
     * folder, and the folder being moved can neither be expanded nor chosen, so a folder cannot be
     * moved into itself.
     */
    @Override
    public void onListItemClick(ByteString folderId, int position) {
        FolderItem folderItem = _documentsAdapter.getItem(position);
        Folder folder = _allDocumentsController.getFolder(folderId, null);
        final id.Type folderType = Ids.getType(folderItem.getId());
        boolean isGroup = folderType != null && folderType.equals(id.Type.WORKGROUP);
        if (isGroup) {
            folder = _allDocumentsController.getFolder(((DbWorkgroup)folderItem).getFolderId(), null);
        }
        if (folder == null) {
            // Unknown to the controller: wrap the item itself.
            folder = new Folder.FolderWrapper((DbFolder) folderItem, null, this, this);
        }
        boolean isSelected = _folderSelected != null && folderId.equals(_folderSelected.getId());
        // Workgroup rows are never expanded, and no other row is expanded when it is the folder
        // being moved.
        if (!isGroup && (_folderSelected == null || !isSelected)) {
            _folderNavigator.addNode(_allDocumentsController.getFolderItems(folder, true, false), folderId, position);
        }
        // A tap either checks the row or clears the selection; a non-checkable row or the moving
        // folder hides Done.
        if (folderItem.isCheckable() && !isSelected) {
            _selectedItemId = folderId;
            _selectedItem = folderItem;
            _doneButton.setVisible(true);
        } else {
            _selectedItemId = null;
            _selectedItem = null;
            _doneButton.setVisible(false);
        }
        updateList();
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index change) {
        updateList();
    }

    @Override
    public void objectChanged(ByteString objectId) {
        updateList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The recycler view belongs to the destroyed view, while the adapter and navigator survive
        // for the next onCreatePopoverView.
        _recyclerView = null;
    }

    @Override
    public boolean showNavBar() {
        return true;
    }
}
