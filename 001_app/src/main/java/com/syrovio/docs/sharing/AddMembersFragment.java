/*
 * Screen for adding members to the current thread. It keeps the search query, chosen access level
 * and selected contacts in an activity-scoped SharingSelectionViewModel, writes them to the
 * instance-state bundle and restores them from it. Tapping a row adds that contact and starts an
 * asynchronous share check, whose result can take the contact back out. Submitting sorts the
 * selection by kind into one request, records a metrics event, sends UPDATE_THREAD_MEMBERS, then
 * clears the selection and closes the activity.
 */
package com.syrovio.docs.sharing;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;
import app.config.ColorResources;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.fetch.PathUtils;
import app.fetch.ThreadUtils;
import app.input.BackPressHandler;
import app.proto.Archive;
import app.proto.ChangeLog;
import app.proto.EmptyMessage13;
import app.proto.MessageTypes;
import app.proto.Role;
import app.proto.RpcOperations;
import app.proto.SharingProto;
import app.proto.SyncModel;
import app.sharing.AccessSheetFragment;
import app.sharing.CombinedSharingAdapter;
import app.sharing.OrgSelectionViewModel;
import app.sharing.SharingSelectionViewModel;
import app.text3.StringUtils;
import app.ui.util.KeyboardUtils;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.syrovio.docs.DocumentListAdapter2;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.InviteContact;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the list's click listener and as a back-press handler that can intercept leaving
 * while a selection is pending.
 */
public class AddMembersFragment extends Fragment implements BackPressHandler, AdapterView.OnItemClickListener {
    /**
     * Activity-scoped, so the thread it holds is the one the hosting activity selected; getThread
     * reads it each time instead of caching it.
     */
    private OrgSelectionViewModel threadViewModel;
    private SharingSelectionViewModel sharingViewModel;
    private MenuItem doneItem;
    /**
     * Starts true so that only the first onResume of this instance focuses the search field and
     * opens the keyboard.
     */
    private boolean needsFocus = true;
    private CombinedSharingAdapter adapter;
    /**
     * Holds the access sheet opened from the outcome listener; this fragment is set as that
     * sheet's target.
     */
    private AccessSheetFragment dialog;

    /**
     * Casts the view model's current org value to ThreadItem, so the screen expects a thread to be
     * selected before it is shown.
     */
    private ThreadItem getThread() {
        return (ThreadItem) threadViewModel.getOrg().getValue();
    }

    /**
     * Looks the list up on each call, so it only works once onCreateView has returned a view.
     */
    private ListView getListView() {
        return (ListView)getView().findViewById(ResourceIds.members_list);
    }

    private SharingSelectionViewModel getSharingViewModel() {
        return sharingViewModel;
    }


    public static AddMembersFragment newInstance() {
        AddMembersFragment fragment = new AddMembersFragment();
        return fragment;
    }

    /**
     * Metrics are grouped under the syncer's root object id. The three counts come from the
     * builder's repeated fields as submitMembers filled them. The access level is the enum name
     * lower-cased, so a constant FOO_BAR is sent as foo_bar.
     */
    private void logShareEvent(Archive.ArchiveBuilder newMembers) {
        final MetricsHub.AccountMetrics metrics = MetricsHub.forAccount(ModelStore.getSyncerForContext(getContext()).getRootObjectIdValue());
        final Map<String, String> values = new HashMap<>();

        values.put("thread_id", getThread().getItemId().toStringUtf8());
        values.put("thread_class", ((ChangeLog.RenderRequest) getThread().getProto2()).getThreadClass().name());
        // Only threads that have a parent document report a miniapp_mode attribute.
        if (getThread().getParentDocument() != null) {
            values.put("miniapp_mode", getThread().getParentDocument().getShareLevel().name());
        }

        values.put("num_contacts_added", String.valueOf(newMembers.getEntriesCount()));
        values.put("num_folders_added", String.valueOf(newMembers.getLabelsCount()));
        values.put("num_users_directly_added", String.valueOf(newMembers.getExtrasCount()));
        values.put("access_level", newMembers.getMode().name().toLowerCase());

        metrics.recordEventWithAttributes("share_thread", values);
    }

    @Override
    public void onCreateOptionsMenu(Menu m, MenuInflater inflater) {
        super.onCreateOptionsMenu(m, inflater);
        inflater.inflate(ColorResources.add_members_menu, m);
        // Keeps the done item found in the menu just inflated.
        doneItem = m.findItem(ResourceIds.action_done);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        super.onCreateView(inflater, group, savedInstanceState);

        final AddMembersFragment fragment = this;

        // Both view models come from the activity's provider, so this fragment shares them with
        // the activity and with the access sheet.
        threadViewModel = new ViewModelProvider(getActivity()).get(OrgSelectionViewModel.class);
        setHasOptionsMenu(true);

        DocumentSyncer syncer = ModelStore.getSyncerForContext(getContext());
        sharingViewModel = new ViewModelProvider(getActivity()).get(SharingSelectionViewModel.class);
        // The reset runs before the bundle is read. Restored values are written after it and are
        // not wiped by it.
        sharingViewModel.reset();
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_SELECTED_ENTITY_IDS)) {
                List<ModelItem.Titled> selectedContacts = new ArrayList<>();
                List<String> selectedIds = savedInstanceState.getStringArrayList(EXTRA_SELECTED_ENTITY_IDS);
                // Ids were saved as UTF-8 strings. Each one is turned back into a ByteString and
                // resolved through the syncer into a Titled item.
                for (String id : selectedIds) {
                    ModelItem.Titled contact = (ModelItem.Titled) syncer.getObjectWrapper(
                            ByteString.copyFromUtf8(id));
                    selectedContacts.add(contact);
                }
                getSharingViewModel().getSelectedUsers().setValue(selectedContacts);
            }
            if (savedInstanceState.containsKey(EXTRA_THREAD_ACCESS_LEVEL)) {
                // The role was saved by its protobuf number and is turned back into an enum here.
                Role access = Role.forNumber(savedInstanceState.getInt(EXTRA_THREAD_ACCESS_LEVEL));
                getSharingViewModel().getAccessLevel().setValue(access);
            }
            if (savedInstanceState.containsKey(EXTRA_QUERY)) {
                getSharingViewModel().getQuery().setValue(savedInstanceState.getString(EXTRA_QUERY));
            }
        }

        // Built here but attached to the list in onViewCreated, because the list view exists only
        // after the layout below is inflated.
        adapter = new CombinedSharingAdapter(getThread(), syncer, getSharingViewModel());

        // Bound to the view lifecycle, so filtering stops when this view is destroyed.
        getSharingViewModel().getQuery().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String query) {
                adapter.setFilter(query);
            }
        });

        // The outcome value is a click listener that opens the access sheet. The captured fragment
        // variable is used because this inside the listener refers to the listener.
        getSharingViewModel().getOutcome().setValue(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = AccessSheetFragment.newInstance();
                dialog.setTargetFragment(fragment, 0);
                dialog.show(getActivity().getSupportFragmentManager(), AccessSheetFragment.TAG);
            }
        });
        return inflater.inflate(IdResources.fragment_add_people, group, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.action_done) {
            submitMembers();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!needsFocus) return;

        needsFocus = false;

        // The focus request and keyboard are posted through ThreadUtils.postToMain rather than run
        // inline in onResume.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                TextInputEditText editText = (TextInputEditText) getView().findViewById(ResourceIds.search_field);
                editText.requestFocus();
                KeyboardUtils.showKeyboard(editText);
            }
        });
    }

    /**
     * The keys carry the class name as a prefix so they do not clash with other entries in the
     * same bundle.
     */
    private final static String EXTRA_SELECTED_ENTITY_IDS = "AddMembersFragment.ExtraSelectedEntityIds";
    private final static String EXTRA_THREAD_ACCESS_LEVEL = "AddMembersFragment.ExtraThreadAccessLevel";
    private final static String EXTRA_QUERY = "AddMembersFragment.ExtraQuery";

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        ArrayList<String> selectedIds = new ArrayList<>();
        List<ModelItem.Titled> selectedContacts = getSharingViewModel().getSelectedUsers().getValue();
        if (selectedContacts != null) {
            for (ModelItem.Titled contact : selectedContacts) {
                selectedIds.add(contact.getItemId().toStringUtf8());
            }
        }
        // The id list is always written, even when empty. Access level and query are written only
        // when set, which is why the restore code checks containsKey for each one.
        savedState.putStringArrayList(EXTRA_SELECTED_ENTITY_IDS, selectedIds);
        if (getSharingViewModel().getAccessLevel().getValue() != null) {
            savedState.putInt(EXTRA_THREAD_ACCESS_LEVEL, getSharingViewModel().getAccessLevel().getValue().getNumber());
        }
        if (getSharingViewModel().getQuery().getValue() != null) {
            savedState.putString(EXTRA_QUERY, getSharingViewModel().getQuery().getValue());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getListView().setAdapter(adapter);
        getListView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row's view holder is read from the view tag to get the item behind the tapped row.
        final DocumentListAdapter2.ItemViewHolder holder = (DocumentListAdapter2.ItemViewHolder)view.getTag();
        final ModelItem.Titled member = holder.item;

        // Members already on the thread are ignored, so tapping them does nothing.
        if (CombinedSharingAdapter.isAdded(getThread(), member)) return;

        if (member instanceof InviteContact) {
            String addressesText = ((InviteContact)member).getAddressesText();
            // An invite contact needs address text that is either a phone number or an email
            // address. Otherwise a dialog is shown and nothing is added.
            if (!StringUtils.isPhone(addressesText) && !StringUtils.isEmail(addressesText)) {
                InviteContact.showInvalidEmailDialog(getContext());
                return;
            }
        }

        // The member is added at once, before the asynchronous share check below has returned.
        sharingViewModel.addUser(member);
        ShareDialogs.resolveShareAsync(getThread(), member, ModelStore.getSyncerForContext(getContext()),
                getActivity(), new ShareDialogs.ShareCheckCallback() {
                    @Override
                    public void onResult(boolean allowOfflineSharing, boolean sharingAllowed, String blockSharingMessage) {
                        // If offline sharing is denied, removeAdded gets false. Otherwise it gets
                        // sharingAllowed, and a blocked share also shows the server-supplied
                        // message. removeAdded is called in every outcome.
                        if (!allowOfflineSharing) {
                            ShareDialogs.showOfflineSharingDenied(getContext());
                            getSharingState(AddMembersFragment.this).removeAdded(member, false);
                        } else {
                            if (!sharingAllowed) {
                                ShareDialogs.showShareBlockedDialog(getContext(), blockSharingMessage);
                            }
                            getSharingState(AddMembersFragment.this).removeAdded(member, sharingAllowed);
                        }
                    }
                });
    }

    @Override
    public boolean handlesBackPress() {
        // With nothing selected, returning false lets the normal back navigation go ahead.
        if (!hasSelectedMembers()) return false;

        // Selected members are still pending: offer to submit or discard them.
        new AlertDialog.Builder(getActivity())
                .setTitle(StringResources.pending_members_title)
                .setPositiveButton(StringResources.add_members_action,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                submitMembers();
                            }
                        })
                .setNegativeButton(StringResources.discard, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Discard resets the shared state and then sends the back press to the
                        // activity again.
                        getSharingState(AddMembersFragment.this).reset();
                        getActivity().onBackPressed();
                    }
                })
                .setNeutralButton(StringResources.cancel, null).show();
        // Returning true consumes this back press while the dialog is open. Cancel has no listener
        // and only closes the dialog.
        return true;
    }

    public boolean hasSelectedMembers() {
        return !getSharingViewModel().getSelectedUsers().getValue().isEmpty();
    }

    public void submitMembers() {
        ((SharingMenuActivity)getActivity()).checkLoggedIn();
        final DocumentSyncer syncer = ModelStore.getSyncerForContext(getContext());
        final List<ModelItem.Titled> selectedContacts = getSharingViewModel().getSelectedUsers().getValue();
        List<String> selectedIds = new ArrayList<>();
        for (ModelItem.Titled contact : selectedContacts) {
            selectedIds.add(contact.getItemId().toStringUtf8());
        }
        // Every member gets the same access level, read once from the view model.
        final Archive.ArchiveBuilder newMembers = Archive.newBuilder().setName(e2.g_2.wrap(getThread().getItemId()));
        final Role access = getSharingViewModel().getAccessLevel().getValue();
        newMembers.setMode(access);
        for (final ModelItem.Titled member : selectedContacts) {
            // The item's id type decides where it goes. Users and contacts go to extras, keyed by
            // the owner's id. Folders go to labels. Invite contacts go to entries. Items of any
            // other type are left out. For example, two users, one folder and one invite give
            // extras 2, labels 1 and entries 1.
            if (PathUtils.typeOf(member.getItemId()) == SyncModel.ObjectType.USER ||
                    PathUtils.typeOf(member.getItemId()) == SyncModel.ObjectType.CONTACT) {
                newMembers.addExtras(SharingProto.ObjectAccess.newBuilder().setAccessLevel(access).setText(member.getOwner().getItemId().toStringUtf8()).a());
            } else if (PathUtils.typeOf(member.getItemId()) == SyncModel.ObjectType.FOLDER) {
                newMembers.addLabels(SharingProto.ObjectAccess.newBuilder().setAccessLevel(access).setText(e2.g_2.wrap(member.getItemId())).a());
            } else if (member instanceof InviteContact) {
                InviteContact contact = (InviteContact)member;
                MessageTypes.Contact.Builder cb = MessageTypes.Contact.newBuilder().setContactId(contact.getItemId().toStringUtf8());
                String addressesText = contact.getAddressesText();
                // Phone is checked before email. Address text that is neither leaves the contact
                // with only its id.
                if (StringUtils.isPhone(addressesText)) {
                    cb.setPhone(addressesText);
                } else if (StringUtils.isEmail(addressesText)) {
                    cb.setEmail(addressesText);
                }
                newMembers.addEntries(cb);
            }
        }
        // Logged from the builder before build, so the metrics counts match exactly what is sent.
        logShareEvent(newMembers);
        syncer.getConnection().sendRequest(RpcOperations.Operation.UPDATE_THREAD_MEMBERS,
                newMembers.build(),
                EmptyMessage13.getDefaultInstance().getParserForType(),
                new LocalDataStore.ResultCallback() {
                    @Override
                    public void onResult(boolean success, MessageLite response) {
                        List<ModelItem.Titled> empty = new ArrayList<>();
                        getSharingState(AddMembersFragment.this).getSelectedUsers().setValue(empty);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Static accessor through which the anonymous callbacks above reach the fragment's sharing
     * view model.
     */
    static SharingSelectionViewModel getSharingState(AddMembersFragment fragment) {
        return fragment.getSharingViewModel();
    }
}
