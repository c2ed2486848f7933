/*
 * Sharing summary screen for the thread held in the activity's OrgSelectionViewModel. It shows how
 * many people and folders the thread is shared with, an avatar built from its members, and which
 * actions or restricted notice apply. The fragment listens to the thread and to each of its
 * ItemLists, and it redraws everything through refreshUi on any change, on resume and after view
 * restore. Taps open other screens through SharingMenuActivity.showFragment: add-members from the
 * selection model's completed action, members from the link-settings row, and Salesforce records
 * from the associated-records list, which appears only for Salesforce-enabled users who are not
 * locked.
 */
package com.syrovio.docs.sharing;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog;
import app.proto.RegistryInitializer;
import androidx.core.content.res.ResourcesCompat;
import app.sharing.AssociatedRecordsAdapter;
import app.sharing.OrgSelectionViewModel;
import app.sharing.SalesforceRecordsFragment;
import app.sharing.SharingSelectionViewModel;
import app.text3.LocalizedStrings;
import app.ui.util.ViewUtils;
import app.ui2.AvatarDrawable2;
import app.ui2.AvatarGridDrawable;
import com.google.common.collect.ImmutableMap;
import com.syrovio.model.ChildRecord;
import com.syrovio.model.ItemList;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.List;
import java.util.Set;

public class SharingFragment extends Fragment implements ModelItem.ItemCallback, ItemList.Listener  {

    private TextView sharedWithText;
    private TextView individualsText;
    private ImageView avatarImage;
    /**
     * Both models are activity-scoped, so any fragment of the same activity that asks for them
     * gets these instances.
     */
    private OrgSelectionViewModel sharingViewModel;
    private SharingSelectionViewModel inviteViewModel;

    private View headerView;

    private View emptyStateView;

    private View restrictedNoticeView;
    private View primaryActionView;
    private View secondaryActionView;

    private View linkSettingsView;

    // Salesforce records section
    private View recipientsContainer;
    private ListView recipientsList;
    private AssociatedRecordsAdapter recipientsAdapter;

    /**
     * Valid only after onCreateView has set sharingViewModel; the cast assumes the selection is a
     * ThreadItem.
     */
    private ThreadItem currentThread() {
        return (ThreadItem) sharingViewModel.getOrg().getValue();
    }

    /**
     * Starts from the thread's member list and appends each member id the syncer resolves that is
     * not already in it. Zero members gives the default avatar, one gives an AvatarDrawable2 sized
     * to the image view's current width, and two or more give a grid.
     */
    private Drawable buildAvatarDrawable() {
        // Without an attached context no users can be resolved, and the null return clears the
        // image.
        if (getContext() == null) return null;
        List members = currentThread().getMemberList();
        for (ByteString userId: (Set<ByteString>) currentThread().getAllMemberIds()) {
            UserModel member = (UserModel) ModelStore.getSyncerForContext(getContext()).getObjectWrapper(userId);
            if (member != null && !members.contains(member)) {
                members.add(member);
            }
        }
        if (members.size() == 0) {
            return ResourcesCompat.getDrawable(getContext().getResources(), DrawableIds.defaultAvatar, null);
        } else if (members.size() == 1) {
            return new AvatarDrawable2(members, avatarImage.getWidth(), false, true);
        }
        return new AvatarGridDrawable(members, true);
    }

    public static SharingFragment newInstance() {
        SharingFragment f = new SharingFragment();

        return f;
    }

    /**
     * Records which Salesforce org's record associations were opened from this thread.
     */
    private void logSalesforceAssociations(String salesforceOrgId) {
        MetricsHub.forAccount(ModelStore.getSyncerForContext(getContext()).getRootObjectIdValue())
                .recordEventWithAttributes("view_salesforce_record_associations", ImmutableMap.of(
                        "thread_id", currentThread().getItemId().toStringUtf8(),
                        "org_id", salesforceOrgId
        ));
    }

    /**
     * Returns true when UserModel.isFlag1364Enabled() is false or the user has a non-empty profile
     * id; otherwise it returns true only when lastUpdated / 1000, using integer division, is below
     * the feature cutoff. Example: lastUpdated 1999 gives 1, so the notice shows if the cutoff is
     * 2 or more.
     */
    private boolean shouldShowRestrictedNotice() {
        if (!UserModel.isFlag1364Enabled()) {
            return true;
        }

        UserModel rootObject = ModelStore.getSyncerForContext(getContext()).getRootObject();
        String profileId = rootObject.getProfileId();
        if (profileId != null && profileId.length() > 0) {
            return true;
        }
        long profileLastUpdated = rootObject.getLastUpdated();
        return profileLastUpdated / 1000 < UserModel.getFeatureCutoff();
    }

    /**
     * Both listener callbacks ignore what changed and redraw the whole screen.
     */
    @Override
    public void accept(ByteString key) {
        refreshUi();
    }

    @Override
    public void onUpdate(ChangeLog.ChangeSet.FolderListener changes) {
        refreshUi();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Fails at once under any other activity, since every navigation here casts getActivity()
        // to SharingMenuActivity.
        Preconditions.checkState(getActivity() instanceof SharingMenuActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        sharingViewModel = new ViewModelProvider(getActivity())
                .get(OrgSelectionViewModel.class);
        inviteViewModel = new ViewModelProvider(getActivity())
                .get(SharingSelectionViewModel.class);
        // The shared selection model is reset each time the view is created, then its completed
        // action is set to open AddMembersFragment.
        inviteViewModel.reset();
        inviteViewModel.getCompleted().setValue(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SharingMenuActivity)getActivity()).showFragment(AddMembersFragment.newInstance(), true);
            }
        });
        // Runs before inflation and reads currentThread, so the thread must already be selected in
        // sharingViewModel.
        subscribeToMembers();
        recipientsAdapter = new AssociatedRecordsAdapter(currentThread());

        return inflater.inflate(IdResources.sharingMenu, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only from here on does refreshUi's isResumed test pass, so link-settings visibility is
        // first updated now.
        refreshUi();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstance) {
        // All views refreshUi touches are found here; the refreshUi at the end draws before
        // resume, so link settings wait for onResume.
        super.onViewCreated(v, savedInstance);
        headerView = v.findViewById(ResourceIds.header);
        emptyStateView = v.findViewById(ResourceIds.emptyState);
        sharedWithText = (TextView) v.findViewById(ResourceIds.sharedWithText);
        individualsText = (TextView) v.findViewById(ResourceIds.individualsText);
        avatarImage = (ImageView) v.findViewById(ResourceIds.avatarImage);

        linkSettingsView =  v.findViewById(ResourceIds.linkSettings);
        restrictedNoticeView = v.findViewById(ResourceIds.restrictedNotice);
        primaryActionView = v.findViewById(ResourceIds.primaryAction);
        secondaryActionView = v.findViewById(ResourceIds.secondaryAction);

        recipientsContainer = v.findViewById(ResourceIds.recipientsContainer);
        UserModel owner = ModelStore.getSyncerForContext(getContext()).getRootObject();

        // When this is false recipientsList stays null and the whole section is hidden.
        if (((ChangeLog.User)owner.getProto2()).getSalesforceEnabled() && !owner.isLocked()) {
            recipientsContainer.setVisibility(View.VISIBLE);
            recipientsList = (ListView)getView().findViewById(ResourceIds.recipientsList);
            recipientsList.setAdapter(recipientsAdapter);
            recipientsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int pos, long id) {
                    // Each adapter item is a BuiltProduct whose name is used as the Salesforce org
                    // id.
                    String orgId = ((RegistryInitializer.BuiltProduct)recipientsAdapter.getItem(pos)).getName();
                    ((SharingMenuActivity)getActivity()).showFragment(SalesforceRecordsFragment.newInstance(orgId), true);
                    logSalesforceAssociations(orgId);
                }
            });
            // android.R.id.empty is shown in place of the list while the adapter has no rows.
            recipientsList.setEmptyView(v.findViewById(android.R.id.empty));
        } else {
            recipientsContainer.setVisibility(View.GONE);
        }

        v.findViewById(ResourceIds.linkSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SharingMenuActivity)getActivity()).showFragment(SharingMembersFragment.newInstance(), true);

            }
        });
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations made by subscribeToMembers for the lists the thread reports
        // now.
        for (ItemList list : (List<ItemList>) currentThread().getAllLists()) {
            list.unregisterListener(this);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstance) {
        super.onViewStateRestored(savedInstance);
        refreshUi();
    }

    public void subscribeToMembers() {
        // Asks the thread to refresh with this fragment as its callback, then registers on each
        // list and calls pushIndex on it.
        currentThread().refresh(this);
        List<ItemList> itemLists = currentThread().getAllLists();
        for (ItemList list: itemLists) {
            list.registerListener(this);
            list.pushIndex();
        }
    }

    public String buildSharedWithText() {
        // A total of exactly 1 uses the singular string; any other total, 0 included, uses the
        // plural. Example: 2 member ids and 1 item give "Shared with 3 people".
        int userSum = currentThread().getAllMemberIds().size();
        int itemsSum = currentThread().getItems().getCount();
        int n = userSum + itemsSum;

        if (n == 1) {
            return LocalizedStrings.localize("Shared with 1 person");
        } else {
            return LocalizedStrings.format(LocalizedStrings.localize("Shared with %(member_count)s people"), ImmutableMap.of(
                    "member_count",
                    String.valueOf(n)
            ));
        }
    }

    public String buildIndividualsSummary() {
        // Individuals add the member list, items and unread member ids. Example: 2 individuals and
        // 1 folder give "1 folder + 2 individuals", and with both at zero it returns null, which
        // leaves the TextView empty.
        int userCount = currentThread().getMemberList().size() + currentThread().getItems().getCount() + currentThread().getUnreadMemberIds().size();
        int folderCount = currentThread().getSharedFolders().size();
        String usersText = null;
        if (userCount > 0 ) {
            usersText = userCount == 1 ? LocalizedStrings.localize("1 individual") : LocalizedStrings.format(LocalizedStrings.localize("%(member_count)s individuals"), ImmutableMap.of("member_count", String.valueOf(userCount)));
        }
        String foldersText = null;
        if (folderCount > 0) {
            foldersText = folderCount == 1 ? LocalizedStrings.localize("1 folder"): LocalizedStrings.format(LocalizedStrings.localize("%(folder_count)s folders"), ImmutableMap.of("folder_count", String.valueOf(folderCount)));
        }
        if (usersText != null && foldersText == null) {
            return usersText;
        } else if (usersText == null && foldersText != null) {
            return foldersText;
        } else if (usersText != null & foldersText != null) {
            return LocalizedStrings.format(LocalizedStrings.localize("%(folder_count_text)s + %(individuals_count_text)s"), ImmutableMap.of(
                    "folder_count_text", foldersText,
                    "individuals_count_text", usersText
                ));
        }
        return null;
    }


    public void refreshUi() {
        // Calls made while the thread loads or the fragment is detached or being removed draw
        // nothing.
        if (currentThread().isLoading() || isDetached() || this.isRemoving()) return;

        sharedWithText.setText(buildSharedWithText());
        individualsText.setText(buildIndividualsSummary());
        avatarImage.setBackgroundColor(Color.WHITE);
        avatarImage.setImageDrawable(buildAvatarDrawable());

        if (getContext() != null && this.isResumed()) {
            UserModel user = ModelStore.getSyncerForContext(getContext()).getRootObject();
            // owned means one selected record, no items, and a record owner that is the current
            // user object by identity; link settings are hidden in that case.
            boolean owned = currentThread().getSelected().getCount() == 1 && currentThread().getItems().getCount() == 0 && ((ChildRecord) currentThread().getSelected().get(0)).getOwner() == user;
            linkSettingsView.setVisibility(ViewUtils.toVisibility(!owned));
        }
        boolean canShare = currentThread().canShare();
        emptyStateView.setVisibility(ViewUtils.toVisibility(canShare));
        // Document-thread presentations show both actions; otherwise the actions are hidden and
        // shouldShowRestrictedNotice decides the notice.
        if (currentThread().isDocumentThread() && currentThread().isPresentation()) {
            primaryActionView.setVisibility(View.VISIBLE);
            secondaryActionView.setVisibility(View.VISIBLE);
            restrictedNoticeView.setVisibility(View.GONE);
        } else if (!shouldShowRestrictedNotice()){
            primaryActionView.setVisibility(View.GONE);
            secondaryActionView.setVisibility(View.GONE);
            restrictedNoticeView.setVisibility(View.GONE);
        } else {
            primaryActionView.setVisibility(View.GONE);
            secondaryActionView.setVisibility(View.GONE);
            restrictedNoticeView.setVisibility(View.VISIBLE);
        }
        // Each full refresh ends by subscribing again, which also asks the thread to refresh.
        subscribeToMembers();
    }

}
