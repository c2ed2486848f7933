/*
 * Main sharing screen for one thread. It shows who the thread is shared with, a facepile, the
 * link-sharing rows and, for eligible users, Salesforce org records. It also opens the
 * add-members, manage-members and records fragments inside SharingMenuActivity. The thread comes
 * from the activity-scoped SharingViewModel. The fragment listens to that thread and to each of
 * its membership indexes, and every change runs updateViews to rebuild the texts and row
 * visibility. onCreateView must run first because it sets up the view models and the adapter that
 * the later callbacks use. Listeners are added there and removed in onDestroyView.
 */
package com.syrovio.docs.sharing;

import static com.syrovio.core.text.Localization.__;
import static com.syrovio.core.text.Localization.format;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Index;
import com.syrovio.model.Metrics;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;
import com.syrovio.ui.FacepileDrawable;
import com.syrovio.ui.ProfilePictureDrawable;
import com.syrovio.view.Views;

import java.util.List;

public class SharingMenuFragment extends Fragment implements DbObject.Listener, Index.Listener {
  private SalesforceRecordsSectionAdapter _salesforceRecordsSectionAdapter;
  private SharingViewModel _sharingViewModel;
  private SharingSearchBarViewModel _sharingSearchBarViewModel;

  private ListView _salesforceOrgsSummaryListView;
  private TextView _sharingDescription;
  private TextView _sharingDescriptionBreakdown;
  private View _addMembersWrapper;
  private ImageView _sharingFacepile;
  private View _currentMembersRow;

  private View _defaultLinkSummaryRow;
  private View _editorLinkSummaryRow;
  private View _readerLinkSummaryRow;
  private View _salesforceOrgsRow;
  /**
   * Keeps addListeners from registering twice during one view lifetime; onDestroyView resets it so
   * the next view can register again.
   */
  private boolean _listenersAdded;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The later casts of getActivity() to SharingMenuActivity rely on this check.
    Preconditions.checkState(getActivity() instanceof SharingMenuActivity);
  }

  private DbThread getThread() {
    // Callers dereference the result without a null check, so the view model must already hold a
    // thread when onCreateView runs.
    return _sharingViewModel.getThread().getValue();
  }

  public static SharingMenuFragment newInstance() {
    return new SharingMenuFragment();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    _sharingViewModel = new ViewModelProvider(getActivity()).get(SharingViewModel.class);
    _sharingSearchBarViewModel =
        new ViewModelProvider(getActivity()).get(SharingSearchBarViewModel.class);

    // Clears the shared search bar state left by another screen before this screen installs its
    // own search bar click handler.
    _sharingSearchBarViewModel.reset();

    _sharingSearchBarViewModel
        .getSearchBarOnClickListener()
        .setValue(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                ((SharingMenuActivity) getActivity())
                    .showFragment(AddMembersFragment.newInstance(), true);
              }
            });

    addListeners();
    // The adapter is built here, before the view exists, because onViewCreated hands it to the
    // Salesforce org list.
    _salesforceRecordsSectionAdapter = new SalesforceRecordsSectionAdapter(getThread());

    View result = inflater.inflate(R.layout.sharing_menu_fragment, container, false);
    return result;
  }

  public void addListeners() {
    if (_listenersAdded) {
      return;
    }
    _listenersAdded = true;
    getThread().addObjectListener(this);

    // Each index gets its listener before loadAll, so index changes reported during the load can
    // reach indexChanged.
    for (Index index : getThread().getMembershipIndexes()) {
      index.addIndexListener(this);
      index.loadAll();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    View copyLinkButton = view.findViewById(R.id.shareable_link_container);
    _addMembersWrapper = view.findViewById(R.id.add_members_wrapper);
    _sharingDescription = view.findViewById(R.id.sharing_description);
    _sharingDescriptionBreakdown = view.findViewById(R.id.sharing_description_breakdown);
    _sharingFacepile = view.findViewById(R.id.sharing_facepile);
    _currentMembersRow = view.findViewById(R.id.current_members_row);

    _defaultLinkSummaryRow = view.findViewById(R.id.default_link_section);
    _readerLinkSummaryRow = view.findViewById(R.id.reader_link_section);
    _editorLinkSummaryRow = view.findViewById(R.id.editor_link_section);
    _salesforceOrgsRow = view.findViewById(R.id.salesforce_orgs_section);

    DbUser user = SyncerManager.get(getContext()).getUser();
    boolean hasCompanyId = user.getProto().hasCompanyId();
    // The Salesforce row appears only for users whose proto has a company id and whose Salesforce
    // integrations are not disabled.
    if (hasCompanyId && !user.salesforceIntegrationsDisabled()) {
      _salesforceOrgsRow.setVisibility(View.VISIBLE);

      _salesforceOrgsSummaryListView = getView().findViewById(R.id.salesforce_orgs_list);
      _salesforceOrgsSummaryListView.setAdapter(_salesforceRecordsSectionAdapter);
      _salesforceOrgsSummaryListView.setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // Each adapter item is a RecordLinks; its organization id is used both to open
              // RecordsFragment and to tag the metric.
              String orgId =
                  ((threads.RecordLinks) _salesforceRecordsSectionAdapter.getItem(position)).getOrganizationId();
              ((SharingMenuActivity) getActivity()).showFragment(RecordsFragment.newInstance(orgId), true);
              recordMetricForViewingSalesforceRecords(orgId);
            }
          });

      // The ListView shows this empty view whenever the adapter has no items.
      _salesforceOrgsSummaryListView.setEmptyView(view.findViewById(android.R.id.empty));
    } else {
      _salesforceOrgsRow.setVisibility(View.GONE);
    }

    view.findViewById(R.id.current_members_row).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ((SharingMenuActivity) getActivity())
                .showFragment(ManageMembersFragment.newInstance(), true);
          }
        });

    updateViews();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Ends what addListeners started from onCreateView; the next view adds them again.
    getThread().removeObjectListener(this);
    // The indexes are read from the thread again here, so listeners come off whatever membership
    // indexes the thread returns at this point.
    for (Index index : getThread().getMembershipIndexes()) {
      index.removeIndexListener(this);
    }
    _listenersAdded = false;
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    updateViews();
  }

  @Override
  public void onResume() {
    super.onResume();
    updateViews();
  }

  @Override
  public void objectChanged(ByteString id) {
    updateViews();
  }

  @Override
  public void indexChanged(syncer.ChangesData.Index index) {
    updateViews();
  }

  /**
   * Merges explicit members with folder members and then picks a drawable by count. Example: 2
   * explicit members plus 1 folder member who is already among them gives 2 users, so a
   * FacepileDrawable is used. With 0 users a placeholder is shown, and with 1 user a single
   * profile picture sized to the image view's width.
   */
  private Drawable getFacepileDrawable() {
    if (getContext() == null) {
      return null;
    }

    List<DbUser> userList = getThread().getExplicitlySharedMembers();

    for (ByteString folderMember : getThread().getSharedFolderMemberIds()) {
      DbUser folderUser = (DbUser) SyncerManager.get(getContext()).getObject(folderMember);
      // Skips folder member ids that do not resolve to a user, and users already in the list by
      // equals.
      if (folderUser != null && !userList.contains(folderUser)) {
        userList.add(folderUser);
      }
    }

    if (userList.size() == 0) {
      return ResourcesCompat.getDrawable(
          getContext().getResources(), R.drawable.profile_picture_placeholder_64, null);
    } else if (userList.size() == 1) {
      return new ProfilePictureDrawable( userList, _sharingFacepile.getWidth(),
          false, true);
    } else {
      return new FacepileDrawable( userList, true);
    }
  }

  public void updateViews() {
    // Skips the refresh while the thread loads or the fragment is leaving; later object or index
    // changes call this method again.
    if (getThread().isLoading() || isDetached() || isRemoving()) {
      return;
    }

    _sharingDescription.setText(generateSharingDescription());
    _sharingDescriptionBreakdown.setText(generateSharingDescriptionBreakdown());
    _sharingFacepile.setBackgroundColor(Color.WHITE);
    _sharingFacepile.setImageDrawable(getFacepileDrawable());

    DbUser user;
    boolean currentUserIsOnlyMember;
    // The members row only updates when the fragment is resumed and has a context; otherwise it
    // keeps its last visibility.
    if (getContext() != null && isResumed()) {
      user = SyncerManager.get(getContext()).getUser();
      // Example: with one member who is the current user (the same object, compared by reference)
      // and no invitations, the members row is hidden.
      currentUserIsOnlyMember =
          getThread().getMembers().count() == 1
              && getThread().getInvitedMembers().count() == 0
              && getThread().getMembers().get(0).getUser() == user;
      _currentMembersRow.setVisibility(Views.visible(!currentUserIsOnlyMember));
    }

    boolean isAllowed = getThread().allowAll();
    _addMembersWrapper.setVisibility(Views.visible(isAllowed));

    // A presentation with a document shows separate reader and editor link rows in place of the
    // default row.
    if (getThread().hasDocument() && getThread().isPresentation()) {
      _readerLinkSummaryRow.setVisibility(View.VISIBLE);
      _editorLinkSummaryRow.setVisibility(View.VISIBLE);
      _defaultLinkSummaryRow.setVisibility(View.GONE);
    } else if (!shouldShowLinkSummary()) {
      _readerLinkSummaryRow.setVisibility(View.GONE);
      _editorLinkSummaryRow.setVisibility(View.GONE);
      _defaultLinkSummaryRow.setVisibility(View.GONE);
    } else {
      _readerLinkSummaryRow.setVisibility(View.GONE);
      _editorLinkSummaryRow.setVisibility(View.GONE);
      _defaultLinkSummaryRow.setVisibility(View.VISIBLE);
    }

    // Adds the listeners again if onDestroyView removed them; otherwise this does nothing because
    // of the _listenersAdded guard.
    addListeners();
  }

  private boolean shouldShowLinkSummary() {
    // Under this rollout, users with a non-empty company id always see the link summary. Other
    // users do not see it if their account was created at or after the cutoff; the creation time
    // is in microseconds and is divided by 1000 before the comparison.
    if (DbUser.rolloutReduceLinkSharingAbuse()) {
      DbUser currentUser = SyncerManager.get(getContext()).getUser();
      String companyId = currentUser.getCompanyId();
      if (companyId != null && companyId.length() > 0) {
        return true;
      }
      if (currentUser.getCreatedUsec() / 1000
          >= DbUser.linkSettingCutoffTimeForFreeAccount()) {
        return false;
      }
    }
    return true;
  }

  public String generateSharingDescription() {
    // Example: 3 expanded member ids plus 1 invitation gives "Shared with 4 people". Only a count
    // of exactly 1 uses the singular, so 0 gives "Shared with 0 people".
    int count = getThread().getExpandedMemberIds().size() + getThread().getInvitedMembers().count();

    if (count == 1) {
      return __("Shared with 1 person");
    }
    return format(
        __("Shared with %(member_count)s people"), ImmutableMap.of("member_count", String.valueOf(count)));
  }

  public String generateSharingDescriptionBreakdown() {
    // Individuals are explicit members plus invitations plus users in restricted folders. Example:
    // 2 individuals and 1 shared folder gives "1 folder + 2 individuals".
    int memberCount =
        getThread().getExplicitlySharedMembers().size()
            + getThread().getInvitedMembers().count()
            + getThread().getUsersInRestrictedFolders().size();
    int folderAccessCount = getThread().getSharedFoldersAccessLevels().size();

    String memberText = null;
    String folderText = null;

    if (memberCount > 0) {
      if (memberCount == 1) {
        memberText = __("1 individual");
      } else {
        memberText =
            format(
                __("%(member_count)s individuals"),
                ImmutableMap.of("member_count", String.valueOf(memberCount)));
      }
    }

    if (folderAccessCount > 0) {
      if (folderAccessCount == 1) {
        folderText = __("1 folder");
      } else {
        folderText =
            format(
                __("%(folder_count)s folders"),
                ImmutableMap.of("folder_count", String.valueOf(folderAccessCount)));
      }
    }

    if (memberText != null && folderText == null) {
      return memberText;
    } else if (memberText == null && folderText != null) {
      return folderText;
    } else if (memberText != null && folderText != null) {
      return format(
          __("%(folder_count_text)s + %(individuals_count_text)s"),
          ImmutableMap.of(
              "folder_count_text", folderText, "individuals_count_text", memberText));
    }

    // When both counts are zero, the method returns null, and setText(null) leaves the breakdown
    // text empty.
    return null;
  }

  private void recordMetricForViewingSalesforceRecords(String organizationId) {
    ByteString userId = SyncerManager.get(getContext()).getUser().getUserId();
    // The metric is recorded under the current user's id and carries the thread id and org id.
    Metrics.get(userId).recordMetric(
        "view_salesforce_record_associations", ImmutableMap.of("thread_id", getThread().getStringId(),
            "org_id", organizationId));
  }
}
