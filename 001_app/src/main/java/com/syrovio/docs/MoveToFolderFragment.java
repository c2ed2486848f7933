/*
 * Lets the user pick a destination folder and then moves the selected documents, moves a folder,
 * or starts a copy of one document into it. newInstance flattens MoveArgs into the argument
 * Bundle. onCreate resolves those ids through the context's syncer into model objects, builds the
 * DocumentsController tree and a BackStack of opened levels, and refreshList flattens that stack
 * into the adapter. onItemClick opens levels and tracks the checked row, which controls whether
 * the toolbar confirm item is visible. The confirm handler runs a policy check and a content-limit
 * check. moveToTarget then picks the folder path (moveFolderWithCheck, performMove) or the
 * document path (confirmDeleteAndMove, moveDocuments), and each path asks for confirmation only
 * when some members would lose access.
 */
package com.syrovio.docs;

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

import app.config.ColorResources;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.fetch.Logger2;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import app.fetch.PathUtils;
import app.fetch.ValueRunnable;
import app.ui2.AnchoredDialogFragment;
import app.ui2.ThreadDisplayUtils;
import app.proto.ChangeLog;
import app.proto.Int32Setting;
import app.proto.ProtectionProto;
import app.proto.RpcOperations;
import app.proto.SyncModel;
import app.proto.TextMessage;
import app.proto.Visibility;
import app.text3.LocalizedStrings;
import app.ui.MenuEntry;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.model.ChildRecord;
import com.syrovio.model.FolderItem;
import com.syrovio.model.FolderModel;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The location picker fragment.
 */
public class MoveToFolderFragment extends AnchoredDialogFragment implements ItemList.Listener, ModelItem.ItemCallback, RowBinder.OnItemClickListener {

  /**
   * Plain holder read only by newInstance. fromFolderObjectId and toFolderId are used only when
   * documentId is empty; a non-empty documentId switches the fragment into copy mode.
   */
  static public class MoveArgs {
    String fromFolderObjectId;
    String toFolderId;
    String selectedFolderId;
    List<ThreadItem> selectedDocuments;
    String documentId;
    List<String> allDocuments;
    List<String> groups;
    boolean expandGroups;
  }

  public static final String TAG = Logger2.tag(MoveToFolderFragment.class);

  /**
   * A null selectedDocuments becomes an empty id list, and null allDocuments or groups become
   * empty lists, so onCreate always reads non-null lists. Thread ids are stored as UTF-8 strings
   * and turned back into ByteStrings in onCreate.
   */
  public static MoveToFolderFragment newInstance(MoveArgs args) {
    ArrayList<String> threadIds = new ArrayList<String>();
    if (args.selectedDocuments != null) {
      for (ThreadItem thread : args.selectedDocuments) {
        threadIds.add(thread.getItemId().toStringUtf8());
      }
    }
    Bundle bundle = new Bundle();
    bundle.putString("args_from_folder_object_id", args.fromFolderObjectId);
    bundle.putString("args_to_folder_id", args.toFolderId);
    bundle.putString("args_selected_folder_id", args.selectedFolderId);
    bundle.putStringArrayList("args_selected_thread_ids", threadIds);
    bundle.putString("args_document_id", args.documentId);
    bundle.putStringArrayList("args_all_documents", Lists.newArrayList(args.allDocuments != null ? args.allDocuments : Collections.<String>emptyList()));
    bundle.putStringArrayList("args_groups", Lists.newArrayList(args.groups != null ? args.groups : Collections.<String>emptyList()));
    bundle.putBoolean("args_expand_groups", args.expandGroups);
    MoveToFolderFragment fragment = new MoveToFolderFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private RecyclerView recyclerView;
  /**
   * Set once the groups level has been pushed, so later refreshes do not push it again.
   */
  private boolean groupsExpanded;
  private DocumentsController folderTree;

  /**
   * Row last checked in onItemClick, or null. The confirm handler casts it to FolderModel when the
   * selected id is a workgroup.
   */
  private MenuEntry selectedItem;
  private List<ThreadItem> selectedDocuments;
  private String documentId;
  private FolderItem fromFolderObject;
  private FolderModel2 fromFolder;
  private FolderModel2 toFolder;
  private FolderModel2 selectedFolder; // Non-null only if the selected objects are Folders themselves
  /**
   * Stack of opened levels; refreshList flattens its history into visible rows, and onItemClick
   * pushes onto it.
   */
  private BackStack expander;
  /**
   * Id of the checked row. It drives the adapter's selection highlight, the confirm item's
   * visibility and the target lookup on confirm.
   */
  private ByteString selectedFolderId;

  /**
   * Most recent alert shown by this fragment; onDestroy dismisses it if it is still showing.
   */
  private AlertDialog dialog;
  private MenuItem confirmMenuItem;

  private ItemListAdapter listAdapter;

  /**
   * For each selected document, findThreadFor looks up its entry under the source folder, and that
   * entry is moved. Documents with no entry there are skipped but still counted in the toast. The
   * toast arguments read get(0) even in the plural case, so selectedDocuments must not be empty.
   */
  private void moveDocuments(final FolderModel2 sourceFolder, final FolderModel2 destinationFolder) {
    for (ThreadItem moveDocument : this.selectedDocuments) {
      ByteString moveDocumentSharingId = ThreadDisplayUtils.findThreadFor(sourceFolder, moveDocument);
      if (moveDocumentSharingId != null) {
        FolderItem oldSharingInfo = (FolderItem) moveDocument.findModel(moveDocumentSharingId);
        oldSharingInfo.moveTo(destinationFolder);
      }
    }
    Toast.makeText(
        getActivity(),
        LocalizedStrings.format(
            this.selectedDocuments.size() == 1 ? LocalizedStrings.localize("Moved \"%(name)s\" to %(folder)s.") : LocalizedStrings.localize("Moved %(number)s documents to %(folder)s."),
            ImmutableMap.of("name", this.selectedDocuments.get(0).getDisplayName(), "number", Integer.toString(this.selectedDocuments.size()), "folder", destinationFolder.getDescription())
        ),
        Toast.LENGTH_SHORT
    ).show();
    this.dismiss();
  }

  /**
   * Reports the blocked target, then explains the refusal. A Learn More button is added only when
   * the policy carries a non-empty URL. The metrics account is resolved when the dialog is built,
   * and the click records the target folder id before opening the URL with ACTION_VIEW.
   */
  private void showMoveDisallowed(final FolderModel2 targetFolder, ProtectionProto.Policy factoryDefaultInstance) {
    targetFolder.reportBlockedTarget();
    final String learnMore = factoryDefaultInstance.getExtraSettings().getUrl();
    final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity())
        .setTitle(LocalizedStrings.localize("Move disallowed"))
        .setMessage(LocalizedStrings.localize("This folder is owned by a different company, so you can\u2019t move documents into it."))
        .setNegativeButton(LocalizedStrings.localize("OK"), null);
    if (learnMore.length() > 0) {
      final MetricsHub.AccountMetrics metrics = MetricsHub.forAccount(ModelStore.getSyncerForContext(getActivity()).getRootObjectIdValue());
      builder.setPositiveButton(LocalizedStrings.localize("Learn More"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Map<String, String> attributes = new HashMap<String, String>();
          attributes.put("target_folder_id", targetFolder.getItemId().toStringUtf8());

          metrics.recordEventWithAttributes("extshare_learn_more_clicked", attributes);
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(learnMore)));
        }
      });
    }
    this.dialog = builder.show();
  }

  /**
   * On first use, the groups level is pushed at position 0 when a preset target exists or the
   * expand-groups argument is set. If the groups source is still null, groupsExpanded stays false,
   * so a later accept or onUpdate retries. An empty flattened list leaves the adapter unchanged.
   */
  private void refreshList() {
    if (!this.groupsExpanded) {
      boolean expandOnLeftNav = getArguments()
          .getBoolean("args_expand_groups", false);
      ListDataSource source = this.folderTree.update(DocumentsController.groupsId, null);
      if ((toFolder != null || expandOnLeftNav) && source != null) {
        this.expander.findAndPush(this.folderTree.collectItems(source, true, false), source.getKey(), 0);
        this.groupsExpanded = true;
      }
    }
    List<MenuEntry> entries = this.folderTree.flattenSections(this.expander.getHistory());
    if (!entries.isEmpty()) {
      this.listAdapter.setItemsWithSelection(entries, this.selectedFolderId);
    }
  }

  /**
   * A non-null selectedFolder means a folder is being moved; otherwise documents are. Both paths
   * use fromFolder as the source, and a null target does nothing.
   */
  private void moveToTarget(FolderModel2 targetFolder) {
    if (selectedFolder != null && targetFolder != null) {
      this.moveFolderWithCheck(fromFolder, targetFolder);
    } else if (targetFolder != null) {
      this.confirmDeleteAndMove(fromFolder, targetFolder);
    }
  }

  private boolean hasDocumentId() {
    return !TextUtils.isEmpty(this.documentId);
  }

  /**
   * @param sourceFolder the folder we're moving from
   * @param targetFolder the folder we're moving to
   */
  private void moveFolderWithCheck(final FolderModel2 sourceFolder, final FolderModel2 targetFolder) {
    // The policy is read from the source folder's data. A move is blocked when that policy is
    // enabled and the target's membership for the policy name is anything but YES.
    final ChangeLog.ChatData targetFolderData = (ChangeLog.ChatData) sourceFolder.getProto2();
    ProtectionProto.Policy factoryDefaultInstance = targetFolderData.getFolderPolicy();
    if (factoryDefaultInstance.getEnabled() && targetFolder.checkMembership(factoryDefaultInstance.getName()) != FolderModel2.MembershipStatus.YES) {
      this.showMoveDisallowed(targetFolder, factoryDefaultInstance);
      return;
    }

    // delta holds the source members missing from the target. For example, source {a,b,c} and
    // target {b} give {a,c}, that is 2 people who would lose access.
    final Set<ByteString> delta = sourceFolder.getMemberEmails();
    delta.removeAll(targetFolder.getMemberEmails());

    if (delta.isEmpty()) {
      this.performMove(sourceFolder, targetFolder);
      return;
    }

    final String message = LocalizedStrings.localize("This will remove access to this folder and %(num_threads)s documents inside of it for %(num_users)s people. Are you sure you want to move the folder?");

    // The request carries the selected folder's id and asks the server how many documents the
    // folder contains.
    TextMessage request = (TextMessage) TextMessage.newBuilder()
        .setTextBytes(e2.g_2.wrap(this.selectedFolder.getItemId()))
        .build();

    ModelStore.getSyncerForContext(getActivity()).getConnection().sendRequest(
        RpcOperations.Operation.FOLDER_CONTAINED_THREAD_COUNT,
        request,
        Int32Setting.getDefaultInstance().getParserForType(),
        new LocalDataStore.ResultCallback() {
          @Override
          public void onResult(boolean online, MessageLite result) {
            this.onThreadCountLoaded(online, (Int32Setting) result);
          }

          public void onThreadCountLoaded(boolean online, final Int32Setting result) {
            final int numThreads = result.getValue();
            // An empty folder is moved without asking, even when delta is non-empty, because no
            // document access would be lost.
            if (numThreads == 0) {
              MoveToFolderFragment.this.performMove(sourceFolder, targetFolder);
            } else {
              // For example, delta {a,c} and 5 documents give num_users "2" and num_threads "5" in
              // the prompt.
              ImmutableMap args = ImmutableMap.of("num_users", delta.size() + "", "num_threads", numThreads + "");
              MoveToFolderFragment.this.dialog = new AlertDialog.Builder(MoveToFolderFragment.this.getActivity())
                  .setMessage(LocalizedStrings.format(message, args))
                  .setPositiveButton(LocalizedStrings.localize("Move Folder"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      MoveToFolderFragment.this.performMove(sourceFolder, targetFolder);
                    }
                  })
                  .setNegativeButton(LocalizedStrings.localize("Cancel"), null)
                  .show();
            }
          }
        });
  }

  /**
   * Works out who would lose access to at least one selected document. Each document starts from
   * delta, drops members of every other folder holding it and drops the sharing keys of its loaded
   * records that have sharing info. The per-document sets are then unioned.
   */
  private void confirmDeleteAndMove(final FolderModel2 sourceFolder, final FolderModel2 targetFolder) {
    final Set<ByteString> delta = sourceFolder.getMemberEmails();
    delta.removeAll(targetFolder.getMemberEmails());

    // Get a list where each doc is associated with the set of members who don't appear in its other folders
    // or among its shared members.

    List<Set<ByteString>> perDocumentIds = new ArrayList<Set<ByteString>>();
    for (ThreadItem node : selectedDocuments) {
      // Each document gets its own copy of delta, so removals for one document do not affect
      // another.
      Set<ByteString> emails = new HashSet<ByteString>(delta);
      for (Object child : node.getChildren()) {
        FolderModel2 folder = ((FolderItem) child).getParent();
        // The source folder is skipped because the document is leaving it.
        if (folder.getItemId().equals(sourceFolder.getItemId())) {
          continue;
        }
        Set<ByteString> members = folder.getMemberEmails();
        for (ByteString memberId : members) {
          emails.remove(memberId);
        }
      }

      for (Object member : node.getSelected()) {
        ChildRecord selection = (ChildRecord) member;
        if (selection.isLoading()) {
          continue;
        }
        ChangeLog.ChildPayload metadata = (ChangeLog.ChildPayload) selection.getProto2();
        boolean isGroup = metadata.hasSharingInfo();
        if (isGroup) {
          emails.remove(metadata.getSharingKey());
        }
      }

      perDocumentIds.add(emails);
    }

    // Make the union of the sets of email addresses that will lose access.

    delta.clear();
    for (Set<ByteString> lostEmails : perDocumentIds) {
      delta.addAll(lostEmails);
    }

    // If the delta is empty, then after moving the selected documents, everyone who previously had access to the
    // affected folders will continue to do so.

    if (delta.isEmpty()) {
      this.moveDocuments(sourceFolder, targetFolder);
      return;
    }

    // The title and message switch between singular and plural on the number of selected
    // documents, and the count is the size of the union.
    this.dialog = new AlertDialog.Builder(MoveToFolderFragment.this.getActivity())
        .setTitle(this.selectedDocuments.size() == 1 ? StringResources.moveDocumentTitle : StringResources.moveDocumentsTitle)
        .setMessage(LocalizedStrings.format(
            this.selectedDocuments.size() == 1 ? LocalizedStrings.localize("This will permanently delete this document for %(count)s people. Are you sure you want to move the document?") : LocalizedStrings.localize("This will permanently delete these documents for %(count)s people. Are you sure you want to move these documents?"),
            ImmutableMap.of("count", Integer.toString(delta.size()))
        ))
        .setPositiveButton(LocalizedStrings.localize("Move"), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            MoveToFolderFragment.this.moveDocuments(sourceFolder, targetFolder);
          }
        })
        .setNegativeButton(LocalizedStrings.localize("Cancel"), null)
        .show();
  }

  /**
   * Moves fromFolderObject, looked up again by id through the syncer, into the target. The toast
   * names selectedFolder, so this path assumes a folder is being moved. The fragment is dismissed
   * afterwards.
   */
  private void performMove(FolderModel2 sourceFolder, FolderModel2 targetFolder) {
    ((FolderItem) ModelStore.getSyncerForContext(MoveToFolderFragment.this.getActivity())
        .getObjectWrapper(MoveToFolderFragment.this.fromFolderObject.getItemId()))
        .moveTo(targetFolder);
    Toast.makeText(
        getActivity(),
        LocalizedStrings.format(
            LocalizedStrings.localize("Moved \"%(name)s\" to %(folder)s."),
            ImmutableMap.of("name", MoveToFolderFragment.this.selectedFolder.getDescription(), "folder", targetFolder.getDescription())
        ),
        Toast.LENGTH_SHORT
    ).show();
    MoveToFolderFragment.this.dismiss();
  }

  /**
   * Any model callback re-runs refreshList, which can also complete the deferred groups expansion.
   */
  @Override
  public void accept(final ByteString itemId) {
    this.refreshList();
  }

  @Override
  public void onUpdate(ChangeLog.ChangeSet.FolderListener changeSet) {
    this.refreshList();
  }

  @Override
  public Style getStyle() {
    return Style.PRIMARY;
  }

  /**
   * Copy mode (a document id is present) leaves fromFolderObject, fromFolder and toFolder null.
   * They are resolved only for a move, and fromFolderObject's parent becomes the source folder.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String selectedFolderIdArg = this.getArguments().getString("args_selected_folder_id");
    if (!TextUtils.isEmpty(selectedFolderIdArg)) {
      this.selectedFolder = (FolderModel2) ModelStore.getSyncerForContext(this.getActivity())
          .getObjectWrapper(ByteString.copyFromUtf8(selectedFolderIdArg));
    }

    List<String> selectedIds = this.getArguments().getStringArrayList("args_selected_thread_ids");
    this.selectedDocuments = new ArrayList<ThreadItem>();
    for (String selectedId : selectedIds) {
      this.selectedDocuments.add((ThreadItem) ModelStore.getSyncerForContext(this.getActivity()).getObjectWrapper(ByteString.copyFromUtf8(selectedId)));
    }

    this.documentId = this.getArguments().getString("args_document_id");

    if (!this.hasDocumentId()) {
      String fromFolderObjectId = this.getArguments().getString("args_from_folder_object_id");
      this.fromFolderObject = (FolderItem) ModelStore.getSyncerForContext(this.getActivity())
          .getObjectWrapper(ByteString.copyFromUtf8(fromFolderObjectId));
      this.fromFolder = this.fromFolderObject.getParent();
      String toFolderIdArg = this.getArguments().getString("args_to_folder_id");
      if (!TextUtils.isEmpty(toFolderIdArg)) {
        this.toFolder = (FolderModel2) ModelStore.getSyncerForContext(this.getActivity())
            .getObjectWrapper(ByteString.copyFromUtf8(toFolderIdArg));
      }
    }

    this.listAdapter = new ItemListAdapter(DocumentsViewType.LIST, true, false);
    this.listAdapter.setListener(this);

    this.folderTree = new DocumentsController(
        this.getActivity(),
        this,
        this,
        this.getArguments().getStringArrayList("args_all_documents"),
        this.getArguments().getStringArrayList("args_groups")
    );
    // The tree's current root seeds the stack as its first level.
    ListDataSource root = this.folderTree.current();
    this.expander = new BackStack(this.folderTree.collectItems(root, true, false), root.getKey());
    // A preset target starts out selected, which also makes the confirm item visible in
    // createContentView.
    if (this.toFolder != null) {
      this.selectedFolderId = this.toFolder.getItemId();
    }

    this.refreshList();
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (!TextUtils.isEmpty(getArguments().getString("args_document_id"))) {
      this.setToolbarTitle(LocalizedStrings.localize("Copy to Location"));
    } else {
      this.setToolbarTitle(LocalizedStrings.localize("Choose Location"));
    }

    this.inflateToolbarMenu(
        ColorResources.toolbarMenu,
        new Toolbar.OnMenuItemClickListener() {
          // Workgroup ids do not map to a folder directly, so the owner id of the checked entry is
          // used to find the target folder.
          public boolean onMenuItemClick(MenuItem item) {
            ListDataSource source = folderTree.update(MoveToFolderFragment.this.selectedFolderId, null);
            FolderModel2 folder = PathUtils.typeOf(MoveToFolderFragment.this.selectedFolderId).equals(SyncModel.ObjectType.WORKGROUP) ? folderTree.update(((FolderModel) MoveToFolderFragment.this.selectedItem).getOwnerId(), null).getFolder() : source.getFolder();

            List<ThreadItem> selectedDocuments = MoveToFolderFragment.this.selectedDocuments;
            // Only the first selected document's policy is checked, and only when it is enforced
            // and enabled.
            if (selectedDocuments.size() > 0) {
              // Check that the first selected document's policy allows moving it into the target folder.

              ChangeLog.RenderRequest selectedDocument = (ChangeLog.RenderRequest) selectedDocuments.get(0).getProto2();
              ProtectionProto.Policy factoryDefaultInstance = selectedDocument.getPolicy();
              if (selectedDocument.getPolicyEnforced() && factoryDefaultInstance.getEnabled() && folder.checkMembership(factoryDefaultInstance.getName()) != FolderModel2.MembershipStatus.YES) {
                MoveToFolderFragment.this.showMoveDisallowed(folder, factoryDefaultInstance);
                return true;
              }
            }

            // The callback is asynchronous, and the move or copy goes ahead only when the reported
            // value is false.
            folder.checkContentLimit(MoveToFolderFragment.this.getActivity(), new ValueRunnable<Boolean>() {
              @Override
              public void onValue(Boolean hideUniversityOptions) {
                onConfirmed(hideUniversityOptions);
              }

              public void onConfirmed(Boolean issuccess) {
                if (!issuccess) {
                  if (MoveToFolderFragment.this.hasDocumentId()) {
                    // Copy mode starts a copy titled after the first selected document ("Budget"
                    // becomes "Budget copy") in the chosen folder, then finishes the activity.
                    Intent operation = IntentFactory.copyDocumentIntent(
                        MoveToFolderFragment.this.documentId,
                        LocalizedStrings.format(LocalizedStrings.localize("%(title)s copy"), ImmutableMap.of("title", MoveToFolderFragment.this.selectedDocuments.get(0).getDisplayName())),
                        folder.getFolderId().toStringUtf8(),
                        getActivity()
                    );
                    MoveToFolderFragment.this.startActivity(operation);
                    MoveToFolderFragment.this.getActivity().finish();
                  } else {
                    Visibility source = ((ChangeLog.ChatData) MoveToFolderFragment.this.fromFolder.getProto2()).getVisibility();
                    // Warns when a document leaves a non-private folder for a private one while
                    // the source holds more than one item. The count excludes one item, so 4 items
                    // read as 3 people.
                    if (source != Visibility.PRIVATE && ((ChangeLog.ChatData) folder.getProto2()).getVisibility() == Visibility.PRIVATE && MoveToFolderFragment.this.fromFolder.getItems().getCount() > 1) {
                      MoveToFolderFragment.this.dialog = new AlertDialog.Builder(MoveToFolderFragment.this.getActivity())
                          .setTitle(LocalizedStrings.localize("Remove Access"))
                          .setMessage(
                              LocalizedStrings.format(
                                  LocalizedStrings.localize("Removing this document from the shared folder %(title)s will remove access for %(count)s people."),
                                  ImmutableMap.of("title", MoveToFolderFragment.this.fromFolder.getDescription(), "count", MoveToFolderFragment.this.fromFolder.getItems().getCount() - 1 + "")
                              )
                          )
                          .setPositiveButton(LocalizedStrings.localize("Remove"), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                              MoveToFolderFragment.this.moveToTarget(folder);
                            }
                          })
                          .setNegativeButton(LocalizedStrings.localize("Cancel"), null)
                          .show();
                    } else {
                      MoveToFolderFragment.this.moveToTarget(folder);
                    }
                  }
                }
              }
            });
            // The click is always consumed, even while the content-limit check is still pending.
            return true;
          }
        }
    );

    this.confirmMenuItem = this.toolbar.getMenu().findItem(ResourceIds.confirmItem);
    // Visible only when a preset target was selected in onCreate; onItemClick toggles it
    // afterwards.
    this.confirmMenuItem.setVisible(selectedFolderId != null);

    this.recyclerView = (RecyclerView) inflater.inflate(IdResources.moveFolderLayout, container, false);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    this.recyclerView.setAdapter(this.listAdapter);

    return this.recyclerView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The view is released on view destruction, while the adapter and tree live until the fragment
    // is destroyed.
    this.recyclerView = null;
  }

  @Override
  public boolean isDarkTheme() {
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Dismissing here stops a dialog from outliving the fragment's activity.
    if (this.dialog != null && this.dialog.isShowing()) {
      this.dialog.dismiss();
    }

    this.dialog = null;
  }

  @Override
  public void onItemClick(ByteString itemId, int position) {
    MenuEntry entry = this.listAdapter.getItem(position);
    // The source is resolved by the clicked id, by the owner id for workgroups, or built from the
    // entry as a folder when the tree has none.
    ListDataSource source = this.folderTree.update(itemId, null);
    SyncModel.ObjectType type = PathUtils.typeOf(entry.getItemId());
    boolean isWorkspace = type != null && type.equals(SyncModel.ObjectType.WORKGROUP);
    if (isWorkspace) {
      source = this.folderTree.update(((FolderModel) entry).getOwnerId(), null);
    }
    if (source == null) {
      source = new ListDataSource.ModelListDataSource((FolderModel2) entry, null, this, this);
    }

    ModelItem currentFolder = this.selectedFolder;
    // Clicking the folder that is itself being moved neither opens it nor selects it, so it can
    // never become its own target.
    boolean isExpanded = currentFolder != null && itemId.equals(currentFolder.getItemId());
    if (!isWorkspace && (this.selectedFolder == null || !isExpanded)) {
      this.expander.findAndPush(this.folderTree.collectItems(source, true, false), itemId, position);
    }

    // Rows that are not checkable clear the selection and hide confirm; any other row becomes the
    // selected target and shows confirm.
    if (!entry.isCheckable() || isExpanded) {
      this.selectedFolderId = null;
      this.selectedItem = null;
      this.confirmMenuItem.setVisible(false);
    } else {
      this.selectedFolderId = itemId;
      this.selectedItem = entry;
      this.confirmMenuItem.setVisible(true);
    }

    this.refreshList();
  }
}
