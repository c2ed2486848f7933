/*
 * Shows the members of the selected document in a list and collects per-member access changes,
 * then sends them all in one request. The document comes from an activity-scoped
 * OrgSelectionViewModel. Pending changes live in the activity-scoped AccessViewModel, whose access
 * map is keyed by object id and holds the chosen Role. Tapping a row puts the item into the
 * pending value, and an observer answers by opening the access sheet; a folder id arriving in the
 * status value opens the folder sheet instead. Saving, from the menu or from the unsaved-changes
 * dialog on back, turns the map into an archive update, records a metrics event and finishes the
 * activity on success.
 */
package com.syrovio.docs.sharing;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import app.config.IdResources;
import app.config.ColorResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.fetch.PathUtils;
import app.input.BackPressHandler;
import app.fetch.Logger2;
import app.proto.Archive;
import app.proto.ChangeLog;
import app.proto.EmptyMessage13;
import app.proto.ProtoDescriptors;
import app.proto.Role;
import app.proto.RpcOperations;
import app.proto.SharingProto;
import app.proto.SyncModel;
import app.sharing.AccessSheetFragment;
import app.sharing.AccessViewModel;
import app.sharing.FolderSharingSheet;
import app.sharing.MembersAdapter;
import app.sharing.OrgSelectionViewModel;
import app.sharing.SharingSelectionViewModel;

import com.syrovio.docs.DocumentListAdapter2;
import com.syrovio.model.ChildRecord;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharingMembersFragment extends Fragment
    implements BackPressHandler, AdapterView.OnItemClickListener {
  private static final String TAG = Logger2.tag(SharingMembersFragment.class);

  private OrgSelectionViewModel documentViewModel;

  private MembersAdapter membersAdapter;
  private AccessSheetFragment addPeopleDialog;
  private AccessViewModel memberSelectionViewModel;
  private SharingSelectionViewModel inviteViewModel;

  private MenuItem saveMenuItem;

  /**
   * Reads the document from the shared view model on every call, so it gives the current selection
   * rather than one captured at creation.
   */
  private ThreadItem getDocument() {
    return (ThreadItem) documentViewModel.getOrg().getValue();
  }

  private ListView getListView() {
    return (ListView) getView().findViewById(ResourceIds.membersList);
  }

  private AccessViewModel getMemberSelectionViewModel() {
    return memberSelectionViewModel;
  }

  public static SharingMembersFragment newInstance() {
    SharingMembersFragment fragment = new SharingMembersFragment();

    return fragment;
  }

  /**
   * Counts how many entries in the archive's extras and labels lists carry each role, and reports
   * the counts with the thread id, the thread class and, when present, the parent document's share
   * level. For example, two extras set to EDIT and one label set to NONE give num_edit 2,
   * num_removed 1 and 0 for the rest. Entries in the children list are not counted.
   */
  private void logAccessLevelChange(Archive.ArchiveBuilder operation) {
    MetricsHub.AccountMetrics metrics = MetricsHub.forAccount(
        ModelStore.getSyncerForContext(this.getContext()).getRootObjectIdValue());
    // Every role starts at 0, so the increment below never unboxes a null and each num_ attribute
    // is written as a number.
    EnumMap<Role, Integer> roleCounts = new EnumMap<>(Role.class);
    Role[] roleValues = Role.values();
    for (Role role : roleValues) {
      roleCounts.put(role, 0);
    }

    // Both lists hold ObjectAccess messages, so they are merged into one raw list and cast back
    // for the loop.
    List members = new ArrayList<>();
    members.addAll(operation.getExtrasList());
    members.addAll(operation.getLabelsList());

    for (SharingProto.ObjectAccess workgroupOp : (List<SharingProto.ObjectAccess>) members) {
      Role role = workgroupOp.getAccessLevel();
      roleCounts.put(role, roleCounts.get(role) + 1);
    }

    Map<String, String> attributes = new HashMap<>();
    attributes.put("thread_id", getDocument().getLabel());
    attributes.put("thread_class", ((ChangeLog.RenderRequest) this.getDocument().getProto2()).getThreadClass().name());

    // miniapp_mode is added only when there is a parent document whose share level is not NONE.
    if (getDocument().getParentDocument() != null &&
        getDocument().getParentDocument().getShareLevel() != ProtoDescriptors.Document.DocumentType.NONE) {
      attributes.put("miniapp_mode", getDocument().getParentDocument().getShareLevel().name());
    }

    attributes.put("num_own", String.valueOf(roleCounts.get(Role.OWN)));
    attributes.put("num_edit", String.valueOf(roleCounts.get(Role.EDIT)));
    attributes.put("num_comment", String.valueOf(roleCounts.get(Role.COMMENT)));
    attributes.put("num_view", String.valueOf(roleCounts.get(Role.VIEW)));
    attributes.put("num_removed", String.valueOf(roleCounts.get(Role.NONE)));
    metrics.recordEventWithAttributes("change_access_level", attributes);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(ColorResources.sharingMembersMenu, menu);
    saveMenuItem = menu.findItem(ResourceIds.saveAction);
    // The save action is shown only when the document allows sharing.
    saveMenuItem.setVisible(getDocument().canShare());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    setHasOptionsMenu(true);
    DocumentSyncer syncer = ModelStore.getSyncerForContext(this.getContext());

    // All three view models come from the activity, so their state is shared with the sheets
    // opened from here and outlives this fragment's view.
    documentViewModel = new ViewModelProvider(this.getActivity())
        .get(OrgSelectionViewModel.class);

    inviteViewModel = new ViewModelProvider(this.getActivity())
        .get(SharingSelectionViewModel.class);
    // The invite level and the member selection are reset before the observers are attached, so
    // the observers start from that reset state rather than from values left by an earlier screen.
    inviteViewModel.getAccessLevel().setValue(null);

    memberSelectionViewModel = new ViewModelProvider(this.getActivity())
        .get(AccessViewModel.class);
    memberSelectionViewModel.clearAll();
    memberSelectionViewModel.getPending().observe(this.getViewLifecycleOwner(),
        new Observer() {
          public void update(ModelItem.Titled item) {
            // A null pending item is ignored, and the tag lookup keeps a second access sheet from
            // being stacked on one that is already showing.
            if (item != null) {
              androidx.fragment.app.FragmentManager manager = getActivity().getSupportFragmentManager();
              if (manager.findFragmentByTag(AccessSheetFragment.TAG) != null) {
                return;
              }
              addPeopleDialog = AccessSheetFragment.newInstance();
              addPeopleDialog.show(getActivity().getSupportFragmentManager(), AccessSheetFragment.TAG);
            }
          }

          @Override
          public void onChanged(Object o) {
            update((ModelItem.Titled) o);
          }
        });
    memberSelectionViewModel.getStatus().observe(this.getViewLifecycleOwner(),
        new Observer() {
          public void update(ModelItem.Titled item) {
            // Only ids of type FOLDER open the folder sheet; other status items are ignored. The
            // id bytes are passed to the sheet as a UTF-8 string.
            if (item != null && PathUtils.typeOf(item.getItemId())
                == SyncModel.ObjectType.FOLDER) {
              FolderSharingSheet.newInstance(item.getItemId().toStringUtf8())
                  .show(getActivity().getSupportFragmentManager(), FolderSharingSheet.TAG);
            }
          }

          @Override
          public void onChanged(Object o) {
            update((ModelItem.Titled) o);
          }
        });

    // The adapter is built before the layout exists and is attached to the list in onViewCreated.
    membersAdapter = new MembersAdapter(getDocument(), syncer, memberSelectionViewModel);
    return inflater.inflate(IdResources.sharingMembersLayout, container, false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == ResourceIds.saveAction) {
      saveAccessChanges();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getListView().setAdapter(membersAdapter);
    getListView().setClickable(false);
    getListView().setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(AdapterView view, View child, int index, long id) {
    // Each row view carries its holder as its tag, and the tapped holder's item becomes the
    // pending selection.
    DocumentListAdapter2.ItemViewHolder holder =
        (DocumentListAdapter2.ItemViewHolder) child.getTag();
    ModelItem.Titled item = holder.item;
    AccessSheetFragment previousDialog = addPeopleDialog;
    // LiveData.setValue notifies active observers synchronously on the main thread, so if the
    // pending observer is active it has already replaced addPeopleDialog by the next line.
    getMemberSelectionViewModel().getPending().setValue(item);

    // The pending observer normally opens the sheet; open it here only if it did not.
    if (addPeopleDialog == previousDialog) {
      addPeopleDialog = AccessSheetFragment.newInstance();
      addPeopleDialog.show(getActivity().getSupportFragmentManager(), AccessSheetFragment.TAG);
    }
  }

  @Override
  public boolean handlesBackPress() {
    // Returns false to let the back press go ahead when nothing is selected; otherwise it shows
    // the dialog and returns true to consume the press.
    if (!hasMembersSelected()) {
      return false;
    }
    new androidx.appcompat.app.AlertDialog.Builder(this.getActivity())
        .setTitle(StringResources.unsavedChangesTitle)
        .setPositiveButton(StringResources.saveChanges,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                saveAccessChanges();
              }
            })
        .setNegativeButton(StringResources.discardChanges,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // clearAll runs before onBackPressed so that, if it empties the access map,
                // hasMembersSelected no longer holds back the repeated back press.
                memberSelectionViewModel.clearAll();
                getActivity().onBackPressed();
              }
            })
        .setNeutralButton(StringResources.cancel, null)
        .show();
    return true;
  }

  public boolean hasMembersSelected() {
    // True when the access map holds at least one pending change.
    return !((Map) getMemberSelectionViewModel().getAccessByUser().getValue()).isEmpty();
  }

  /**
   * Sends every entry of the access map in one UPDATE_THREAD_MEMBERS request. THREAD_MEMBER keys
   * are resolved through the syncer and sent in extras under the member's owner id. FOLDER keys go
   * to labels and INVITED_THREAD_MEMBER keys go to children, both under the key itself. Keys of
   * any other type are left out.
   */
  public void saveAccessChanges() {
    ((SharingMenuActivity) this.getActivity()).checkLoggedIn();

    DocumentSyncer syncer = ModelStore.getSyncerForContext(this.getContext());

    Archive.ArchiveBuilder changeList = Archive.newBuilder()
        .setName(e2.g_2.wrap(getDocument().getItemId()));

    // Each changed entry is sent in the list matching the kind of object it refers to.
    for (Map.Entry entry
        : (Set<Map.Entry>) ((Map) memberSelectionViewModel.getAccessByUser().getValue())
        .entrySet()) {
      if (PathUtils.typeOf((ByteString) entry.getKey())
          == SyncModel.ObjectType.THREAD_MEMBER) {
        ModelItem member = (ChildRecord) syncer.getObjectWrapper((ByteString) entry.getKey());
        changeList.addExtras(SharingProto.ObjectAccess.newBuilder()
            .setText(((ChangeLog.ThreadMember) member.getProto2()).getOwnerId())
            .setAccessLevel((Role) entry.getValue())
            .a());
      } else if (PathUtils.typeOf((ByteString) entry.getKey())
          == SyncModel.ObjectType.FOLDER) {
        changeList.addLabels(SharingProto.ObjectAccess.newBuilder()
            .setText(e2.g_2.wrap((ByteString) entry.getKey()))
            .setAccessLevel((Role) entry.getValue())
            .a());
      } else if (PathUtils.typeOf((ByteString) entry.getKey())
          == SyncModel.ObjectType.INVITED_THREAD_MEMBER) {
        changeList.addChildren(SharingProto.ObjectAccess.newBuilder()
            .setText(e2.g_2.wrap((ByteString) entry.getKey()))
            .setAccessLevel((Role) entry.getValue())
            .a());
      }
    }

    // The builder is logged before build, so the counts match what is sent; the event is recorded
    // whether or not the request later succeeds.
    logAccessLevelChange(changeList);

    syncer.getConnection().sendRequest(
        RpcOperations.Operation.UPDATE_THREAD_MEMBERS,
        changeList.build(),
        EmptyMessage13.getDefaultInstance().getParserForType(),
        new LocalDataStore.ResultCallback() {
      @Override
      public void onResult(boolean success, MessageLite response) {
        handleResult(success, (EmptyMessage13) response);
      }

      public void handleResult(boolean success, EmptyMessage13 response) {
        if (success) {
          // On success the map is replaced with an empty one, so hasMembersSelected turns false,
          // and the activity closes. On failure the map is kept and only the response is logged.
          memberSelectionViewModel.getAccessByUser()
              .setValue(new HashMap<>());
          getActivity().finish();
        } else {
          Logger2.d(TAG, response.toString());
        }
      }
    });
  }
}
