/*
 * Lists the people, invited users and folders that share a thread and lets the user change their
 * access levels, sending the pending changes to the server in one update request. Pending levels,
 * the entity whose access menu is open and the folder whose details are shown all live in
 * ManageMembersViewModel, which is scoped to the activity so other sharing screens and the list
 * adapter can use the same state. The thread comes from the activity's SharingViewModel and must
 * be set before this fragment builds its view. Saving reads the pending map, builds the request,
 * records a metric, and finishes the activity once the server reports success.
 */
package com.syrovio.docs.sharing;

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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Ids;
import com.syrovio.docs.EntityAdapter;
import com.syrovio.docs.activity.BackHandler;
import com.syrovio.model.Database;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbThreadMember;
import com.syrovio.model.Metrics;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.access;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.id;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageMembersFragment extends Fragment implements BackHandler, AdapterView.OnItemClickListener {
  private static final String TAG = Logging.tag(ManageMembersFragment.class);
  /**
   * Obtained from the activity in onCreateView, which clears its thread access level each time
   * this screen's view is built.
   */
  private SharingSearchBarViewModel _sharingSearchBarViewModel = null;
  private ManageMembersViewModel _manageMembersBarViewModel;
  private SharingViewModel _sharingViewModel;
  private SharingAccessLevelMenuFragment _sharingAccessLevelMenuFragment;
  private ThreadMembersAdapter _threadMembersAdapter;
  private MenuItem _saveButton;

  public static ManageMembersFragment newInstance() {
    return new ManageMembersFragment();
  }

  /**
   * Returns false when nothing is pending, so back proceeds normally; otherwise it consumes the
   * press and asks the user whether to save, discard or stay.
   */
  @Override
  public boolean handleBack() {
    if (!hasChanges()) {
      return false;
    }
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.save_changes);

    builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        saveUpdates();
      }
    });

    builder.setNegativeButton(R.string.discard, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Clearing the pending map first means hasChanges is false when back is replayed, so
        // handleBack then returns false instead of showing this dialog again.
        getManageMembersViewModel().reset();
        getActivity().onBackPressed();
      }
    });

    builder.setNeutralButton(R.string.cancel, null);
    builder.show();
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    setHasOptionsMenu(true);

    Syncer syncer = SyncerManager.get(getContext());
    _sharingViewModel = new ViewModelProvider(getActivity()).get(SharingViewModel.class);
    _sharingSearchBarViewModel = new ViewModelProvider(getActivity()).get(SharingSearchBarViewModel.class);
    _sharingSearchBarViewModel.getThreadAccessLevel().setValue(null);

    _manageMembersBarViewModel = new ViewModelProvider(getActivity()).get(ManageMembersViewModel.class);
    // Pending edits are cleared only on a fresh start; after recreation the activity-scoped model
    // still holds what the user changed.
    if (savedInstanceState == null) {
      _manageMembersBarViewModel.reset();
    } else {
      // A details sheet that was open is restored by the fragment manager; do not show it again.
      _manageMembersBarViewModel.getShowDetailsEntity().setValue(null);
    }

    // Opens the access level menu whenever a non-null entity becomes active, unless a fragment
    // with the menu's tag is already in the fragment manager, so only one menu sheet is shown at a
    // time.
    _manageMembersBarViewModel.getActiveEntity().observe(getViewLifecycleOwner(), new Observer<DbObject.Entity>(){
      @Override
      public void onChanged(final DbObject.Entity entity) {
        if (entity != null) {
          FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
          String tag = SharingAccessLevelMenuFragment.FRAGMENT_TAG;
          if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
          }
          _sharingAccessLevelMenuFragment = SharingAccessLevelMenuFragment.newInstance();
          _sharingAccessLevelMenuFragment.show(getActivity().getSupportFragmentManager(), tag);
        }
      }
    });


    // Only folders have a member listing sheet; a details request for any other entity type is
    // ignored here.
    _manageMembersBarViewModel.getShowDetailsEntity().observe(getViewLifecycleOwner(), new Observer<DbObject.Entity>(){
      @Override
      public void onChanged(final DbObject.Entity entity) {
        if (entity != null) {
          if (Ids.getType(entity.getId()) == id.Type.FOLDER) {
            EntityMemberListingFragment.newInstance(entity.getId().toStringUtf8())
              .show(getActivity().getSupportFragmentManager(), EntityMemberListingFragment.FRAGMENT_TAG);
          }
        }
      }
    });

    // The adapter receives the shared view model, so changes made through it land in the same
    // pending map that saveUpdates reads.
    _threadMembersAdapter = new ThreadMembersAdapter(getThread(), syncer, _manageMembersBarViewModel);

    return inflater.inflate(R.layout.sharing_manage_members_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getListView().setAdapter(_threadMembersAdapter);
    getListView().setClickable(false);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.granular_sharing_manage_action_bar, menu);
    _saveButton = menu.findItem(R.id.save);
    // The save item is shown only when the thread's allowAll() returns true; otherwise the menu
    // still inflates but the item stays hidden.
    _saveButton.setVisible(getThread().allowAll());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.save) {
      saveUpdates();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  private DbThread getThread() {
    return _sharingViewModel.getThread().getValue();
  }

  /**
   * Translates each pending entry by id type: thread member ids are looked up through the syncer
   * and sent under that member's user id, while folder and invited member ids are sent as they
   * are. Entries of any other type are left out of the request. For example, {member M→EDIT,
   * folder F→VIEW} yields one user update at EDIT for M's user and one folder update at VIEW.
   */
  public void saveUpdates() {
    ((SharingMenuActivity) this.getActivity()).checkLoggedIn();
    Syncer syncer = SyncerManager.get(this.getContext());
    final handlers.UpdateThreadMembers.Request.Builder request = handlers.UpdateThreadMembers.Request.newBuilder();
    request.setThreadIdBytes(getThread().getId());
    for (Map.Entry<ByteString,access.ThreadAccess.Level> entry : getManageMembersViewModel().getUpdatedEntityAccessLevels().getValue().entrySet()) {
      if (Ids.getType(entry.getKey()) == id.Type.THREAD_MEMBER) {
        DbThreadMember threadMember = (DbThreadMember) syncer.getObject(entry.getKey());
        access.AccessUpdate.Builder userUpdate = access.AccessUpdate.newBuilder();
        userUpdate.setIdBytes(threadMember.getProto().getUserIdBytes());
        userUpdate.setThreadAccessLevel(entry.getValue());
        request.addUsersToUpdate(userUpdate.build());
      } else if (Ids.getType(entry.getKey()) == id.Type.FOLDER) {
        access.AccessUpdate.Builder userUpdate = access.AccessUpdate.newBuilder();
        userUpdate.setIdBytes(entry.getKey());
        userUpdate.setThreadAccessLevel(entry.getValue());
        request.addFoldersToUpdate(userUpdate.build());
      } else if (Ids.getType(entry.getKey()) == id.Type.INVITED_THREAD_MEMBER) {
        access.AccessUpdate.Builder userUpdate = access.AccessUpdate.newBuilder();
        userUpdate.setIdBytes(entry.getKey());
        userUpdate.setThreadAccessLevel(entry.getValue());
        request.addInvitedToUpdate(userUpdate.build());
      }
    }
    recordSharingMetrics(request);
    // On success the pending map is replaced with an empty one before the activity closes; on
    // failure the response is only logged, so the screen stays open with the edits still pending.
    final Database.HandlerCallback<handlers.UpdateThreadMembers.Response> callback = new Database.HandlerCallback<handlers.UpdateThreadMembers.Response>() {
      @Override
      public void onComplete(boolean success, handlers.UpdateThreadMembers.Response response) {
        if (success) {
          getManageMembersViewModel().getUpdatedEntityAccessLevels().setValue(new HashMap<>());
          getActivity().finish();
        } else {
          Logging.d(TAG, response.toString());
        }
      }
    };
    syncer.getDatabase().callHandlerAsync(RpcOperations.Operation.UPDATE_THREAD_MEMBERS, request.build(), handlers.UpdateThreadMembers.Response.getDefaultInstance().getParserForType(), callback);
  }

  /**
   * Counts the user and folder updates in the request by access level and records them as one
   * metric; invited member updates are not counted.
   */
  private void recordSharingMetrics(final handlers.UpdateThreadMembers.Request.Builder request) {
    Syncer syncer = SyncerManager.get(this.getContext());
    Metrics.Recorder rec = Metrics.get(syncer.getUser().getId());
    // Every level starts at zero so the increment below never unboxes a missing value; with two
    // EDIT updates and one NONE, num_edit is 2, num_removed is 1 and the rest are 0.
    Map<access.ThreadAccess.Level, Integer> levelToTotal = new EnumMap<access.ThreadAccess.Level, Integer>(access.ThreadAccess.Level.class);
    for (access.ThreadAccess.Level level : access.ThreadAccess.Level.values())
      levelToTotal.put(level, 0);
    List<access.AccessUpdate> accessUpdates = new ArrayList<access.AccessUpdate>();
    accessUpdates.addAll(request.getUsersToUpdateList());
    accessUpdates.addAll(request.getFoldersToUpdateList());
    for (access.AccessUpdate accessUpdate : accessUpdates) {
      access.ThreadAccess.Level level = accessUpdate.getThreadAccessLevel();
      levelToTotal.put(level, levelToTotal.get(level) + 1);
    }
    Map<String, String> params = new HashMap<String, String>();
    params.put("thread_id", getThread().getStringId());
    params.put("thread_class", getThread().getProto().getThreadClass().name());
    // The mini-app mode is reported only when the thread has a document whose mode is something
    // other than NONE.
    if (getThread().getDocument() != null && getThread().getDocument().getMiniAppModeType() != threads.MiniAppMode.Type.NONE) {
      params.put("miniapp_mode", getThread().getDocument().getMiniAppModeType().name());
    }
    params.put("num_own", String.valueOf(levelToTotal.get(access.ThreadAccess.Level.OWN)));
    params.put("num_edit", String.valueOf(levelToTotal.get(access.ThreadAccess.Level.EDIT)));
    params.put("num_comment", String.valueOf(levelToTotal.get(access.ThreadAccess.Level.COMMENT)));
    params.put("num_view", String.valueOf(levelToTotal.get(access.ThreadAccess.Level.VIEW)));
    params.put("num_removed", String.valueOf(levelToTotal.get(access.ThreadAccess.Level.NONE)));
    rec.recordMetric("change_access_level", params);
  }

  /**
   * True once at least one entity has a pending level, even when that level equals the one the
   * entity already had.
   */
  public boolean hasChanges() {
    return !(getManageMembersViewModel().getUpdatedEntityAccessLevels().getValue().isEmpty());
  }

  private ManageMembersViewModel getManageMembersViewModel() {
    return _manageMembersBarViewModel;
  }

  /**
   * Rows carry an EntityAdapter.Holder as their view tag, and its model is the entity whose access
   * level is edited.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    EntityAdapter.Holder viewHolder = (EntityAdapter.Holder) v.getTag();
    DbObject.Entity entity = viewHolder.model;
    getManageMembersViewModel().getActiveEntity().setValue(entity);
    _sharingAccessLevelMenuFragment = SharingAccessLevelMenuFragment.newInstance();
    _sharingAccessLevelMenuFragment.show(getActivity().getSupportFragmentManager(), SharingAccessLevelMenuFragment.FRAGMENT_TAG);
  }

  /**
   * Looks the list up on each call, so it only works after the view exists.
   */
  private ListView getListView() {
    return (ListView) getView().findViewById(R.id.sharing_manage_members_list);
  }
}
