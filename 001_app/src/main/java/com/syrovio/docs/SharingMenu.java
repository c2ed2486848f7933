/*
 * Builds the sharing popover for the document thread supplied by a delegate, which is either the
 * hosting document activity or the activity-log fragment. onCreatePopoverView inflates the layout,
 * wires clicks, and subscribes to the user and two folder indexes. updateViews runs on resume and
 * on every change callback. Each time, it re-reads the thread, its folders, members, invites and
 * workgroups, subscribes to them, and shows or hides each section. onDestroyView removes those
 * subscriptions and drops the view references, while onClick routes button taps to member
 * popovers, link sharing or the delegate.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Ids;
import com.syrovio.docs.activity.ActivityLogFragment;
import com.syrovio.docs.activity.SharingPopoverFragmentDelegate;
import com.syrovio.docs.login.LoginManager;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbInvitedThreadMember;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbThreadMember;
import com.syrovio.model.DbUser;
import com.syrovio.model.DbWorkgroup;
import com.syrovio.model.Index;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.access;
import com.syrovio.proto.folders;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.ui.PopoverFragment;
import com.syrovio.view.Views;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Registered as both an index listener and an object listener, so a relevant change in the syncer
 * reruns updateViews. As the click listener it serves the layout's buttons and the generated
 * workgroup buttons.
 */
public class SharingMenu extends PopoverFragment implements View.OnClickListener, Index.Listener,
        DbObject.Listener {
    public static final String TAG = Logging.tag(SharingMenu.class);
    /**
     * Package-visible so the injector in this package can assign it; onAttach also assigns it from
     * the application component.
     */
    LoginManager _loginManager;
    private ViewGroup _workgroupsContainer;
    private View _additionalPeopleContainer;
    private Button _addPeople;
    private Button _removePeople;
    private TextView _shareLinkTitle;
    private Button _changePermissions;
    private ViewGroup _sharePathsContainer;
    private View _sharePathsSuperContainer;
    private Button _otherWorkgroup;
    private View _additionalPeopleShareWith;
    private Button _shareLink;
    private Button _moveToFolder;
    private Button _shareWithGroup;
    private Button _shareWithIndividualPeople;
    private Button _getShareableLink;
    private View _shareLinkContainer;
    private View _moreOptionsContainer;
    private View _workgroupsSuperContainer;
    private Button _moveToDifferentFolder;
    /**
     * Reassigned from the delegate at the start of each refresh, before the loading checks run.
     */
    private DbThread _thread;
    private Index<DbFolder> _sharedFolderIndex;
    private Index<DbWorkgroup> _groupsFolderIndex;
    /**
     * Fetched from getAllWorkgroups again on each refresh. Its first two entries feed the
     * workgroup buttons, and onDestroyView unsubscribes from it and from each of its workgroups.
     */
    private Index<DbWorkgroup> _workgroupsIndex;
    /**
     * First entry of the breadcrumb path, taken as the top ancestor; it decides onWorkgroup. It
     * keeps its previous value when a refresh finds an empty path.
     */
    private DbFolder _highestParentFolder;
    private DbUser _user;
    /**
     * Ids of containing-folder objects met during refreshes, which objectChanged uses to recognise
     * them. Entries accumulate across refreshes because nothing here clears the set.
     */
    private Set<ByteString> _containingFolderObjectIds = new HashSet<ByteString>();

    /**
     * Popover and drawer presentations both size themselves to wrap their content.
     */
    @Override
    public HeightParams popoverParams() {
        return HeightParams.newWrapInstance(getActivity());
    }

    @Override
    public HeightParams drawerParams() {
        return HeightParams.newWrapInstance(getActivity());
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The Context argument is not used; the manager comes from the activity's application,
        // which must be an App for the cast to succeed.
        _loginManager = ((App) getActivity().getApplication()).getAppComponent().loginManager();
    }

    @Override
    public View onCreatePopoverView(LayoutInflater inflater, ViewGroup container, Bundle argument) {
        // Throws IllegalStateException unless the host is DocumentActivity or holds an
        // ActivityLogFragment that implements SharingPopoverFragmentDelegate.
        Preconditions.checkState(hasValidDelegate());
        // Only the user and the two folder indexes are subscribed here, once per view; the
        // thread-related subscriptions happen in updateViews.
        _user = SyncerManager.get(getActivity()).getUser();
        _user.addObjectListener(this);
        _groupsFolderIndex = SyncerManager.get(getActivity()).getIndexes().getAllWorkgroups();
        _sharedFolderIndex = SyncerManager.get(getActivity()).getIndexes().getFolderForShared();
        _groupsFolderIndex.addIndexListener(this);
        _sharedFolderIndex.addIndexListener(this);
        // Inflates through the activity's inflater instead of the one passed in, and does not
        // attach the result to the container.
        View root = getActivity().getLayoutInflater().inflate(R.layout.sharing_menu, container,
                false);

        // Each static button gets this fragment as its click listener, and onClick tells them
        // apart by view id.
        _sharePathsSuperContainer = root.findViewById(R.id.share_path_super_container);
        _sharePathsContainer = (ViewGroup) root.findViewById(R.id.share_paths_container);
        _moveToDifferentFolder = (Button) root.findViewById(R.id.move_to_a_different_folder);
        _moveToDifferentFolder.setOnClickListener(this);
        _additionalPeopleContainer = root.findViewById(R.id.additional_people_container);
        _additionalPeopleShareWith = root.findViewById(R.id.additional_people_shared_with);
        _additionalPeopleShareWith.setOnClickListener(this);
        _addPeople = (Button) root.findViewById(R.id.add_people);
        _addPeople.setOnClickListener(this);
        _removePeople = (Button) root.findViewById(R.id.remove_people);
        _removePeople.setOnClickListener(this);
        _shareLinkContainer = root.findViewById(R.id.share_link_container);
        _shareLink = (Button) root.findViewById(R.id.share_link);
        _shareLink.setOnClickListener(this);
        _shareLinkTitle = (TextView) root.findViewById(R.id.share_link_container_title);
        _changePermissions = (Button) root.findViewById(R.id.change_permissions);
        _changePermissions.setOnClickListener(this);
        _workgroupsSuperContainer = root.findViewById(R.id.workgroups_super_container);
        _workgroupsContainer = (ViewGroup) root.findViewById(R.id.workgroups_container);
        _otherWorkgroup = (Button) root.findViewById(R.id.other_workgroup);
        _otherWorkgroup.setOnClickListener(this);
        _moreOptionsContainer = root.findViewById(R.id.more_options_container);
        _moveToFolder = (Button) root.findViewById(R.id.move_to_folder);
        _moveToFolder.setOnClickListener(this);
        _shareWithGroup = (Button) root.findViewById(R.id.share_with_group);
        _shareWithGroup.setOnClickListener(this);
        _shareWithIndividualPeople = (Button) root.findViewById(R.id.share_with_individual_people);
        _shareWithIndividualPeople.setOnClickListener(this);
        _getShareableLink = (Button) root.findViewById(R.id.get_shareable_link);
        _getShareableLink.setOnClickListener(this);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume shows state that changed while the fragment was paused,
        // including data that finished loading meanwhile.
        updateViews();
    }

    /**
     * Returns false when the fragment is detached, because instanceof on a null activity is false
     * and the second branch checks for null.
     */
    private boolean hasValidDelegate() {
        return getActivity() instanceof DocumentActivity ||
                (getActivity() != null && getActivity().getSupportFragmentManager().findFragmentByTag(ActivityLogFragment.TAG) instanceof SharingPopoverFragmentDelegate);
    }

    /**
     * The activity takes priority as the delegate; the tagged fragment is used only when the
     * activity is not a DocumentActivity.
     */
    private SharingPopoverFragmentDelegate getDelegate() {
        if (!hasValidDelegate()) {
            return null;
        }
        return getActivity() instanceof DocumentActivity ? (SharingPopoverFragmentDelegate) getActivity() : (SharingPopoverFragmentDelegate) getActivity().getSupportFragmentManager().findFragmentByTag(
                ActivityLogFragment.TAG);
    }

    /**
     * Derives four flags from the thread, its folders and the user: fileIsPrivate, onGroupFolder,
     * onWorkgroup and whether the user has a company. Each section's visibility comes from these
     * flags, and the dynamic rows are rebuilt.
     */
    private void updateViews() {
        SharingPopoverFragmentDelegate delegate = getDelegate();
        // With no delegate, for example after detaching, the views are left untouched.
        if (delegate == null) {
            return;
        }
        _thread = delegate.getThread();
        // Nothing is drawn until both the thread and the user have loaded. A later object or index
        // callback, or onResume, runs this method again.
        if (_thread == null || _thread.isLoading() || _user.isLoading()) {
            return;
        }
        // Subscriptions are added on each refresh and removed in onDestroyView. The loadAll calls
        // request every member and invite so that counts and names can be computed.
        _thread.addObjectListener(this);
        _thread.getMembers().loadAll();
        _thread.getMembers().addIndexListener(this);
        _thread.getInvitedMembers().loadAll();
        _thread.getInvitedMembers().addIndexListener(this);

        DbFolder exactContainingFolder = _thread.getPreferredContainingFolder();
        // Having more than one member makes the document count as a group document, even when its
        // folder is not a shared one.
        boolean docHasMultipleMembers = _thread.getMembers().count() > 1;

        // Index 0 of the path is treated as the top folder, and the last entry's title heads the
        // members popover. The path is empty when the thread has no preferred containing folder.
        List<DbFolder> parentFolders = exactContainingFolder != null
                ? BreadcrumbPath.getPath(getActivity(), exactContainingFolder)
                : Lists.newArrayList();
        if (!parentFolders.isEmpty()) {
            _highestParentFolder = parentFolders.get(0);
            _highestParentFolder.addObjectListener(this);
        }
        // A folder that is still loading counts as not private, so the private-only options stay
        // hidden until the folder loads.
        boolean fileIsPrivate = exactContainingFolder != null
                && !exactContainingFolder.isLoading() && exactContainingFolder.getProto().getFolderType() == folders.FolderEnum.Type.PRIVATE;
        boolean onGroupFolder = docHasMultipleMembers
                || (exactContainingFolder != null && !exactContainingFolder.isLoading() && exactContainingFolder.getProto().getFolderType() == folders.FolderEnum.Type.SHARED);
        // Note that the default workgroup check uses the highest containing folder.
        boolean onWorkgroup = _highestParentFolder != null && !_highestParentFolder.isLoading() && _highestParentFolder.getProto().hasWorkgroupId();

        // True when the user's proto carries a non-empty company id; this flag only gates the
        // group-sharing button.
        boolean user_has_company = !TextUtils.isEmpty(_user.getProto().getCompanyId());
        // This handles if only the private folder is a containing folder for breadcrumb path.
        // Thus, we hide the breadcrumb paths if the only containing folder is their private folder.
        boolean isShared = parentFolders.size() >= 1 && !fileIsPrivate;
        _sharePathsSuperContainer.setVisibility(Views.visible(isShared));

        if (isShared) {
            // Cleared first so that repeated refreshes do not stack duplicate path rows.
            _sharePathsContainer.removeAllViews();
            int containingFolderCount = _thread.getContainingFolderObjects().count();
            for (DbFolderObject containingFolderObject : _thread.getContainingFolderObjects()) {
                containingFolderObject.addObjectListener(this);
                _containingFolderObjectIds.add(containingFolderObject.getId());
                DbFolder containingFolder = containingFolderObject.getContainingFolder();

                // With more than one containing folder, loading and private folders are hidden.
                boolean isRelevantContainingFolder = !(containingFolderCount > 1 && (containingFolderCount <= 1 || containingFolder.isLoading() || containingFolder.getProto().getFolderType() == folders.FolderEnum.Type.PRIVATE));
                // The expression reduces to this: with one containing folder, that folder is
                // always kept; with several, loading or private folders are skipped. For example,
                // two folders where one is private produce a single path row.
                if (isRelevantContainingFolder) {
                    List<DbFolder> folderPath = BreadcrumbPath.getPath(getActivity(),
                            containingFolder);
                    createSharePathButton(_sharePathsContainer, folderPath,
                            _thread.getMembers());
                }
            }
        }

        // The set may hold both thread members and invited members; getMembersText handles either
        // kind.
        Set<DbObject.Entity> invites = _thread.getExplicitlyInvitedMembers();

        int numAdditionalUsersSharedWith = invites.size();

        // Example: a private file with one member and two invites gives fileIsPrivate true and
        // onGroupFolder false, so the invite section stays hidden.
        boolean additional_people = (!fileIsPrivate || onGroupFolder) && numAdditionalUsersSharedWith > 0;

        _additionalPeopleContainer.setVisibility(Views.visible(additional_people));

        // Plural wording is used above one invite and singular wording for exactly one.
        if (additional_people) {

            ((TextView) _additionalPeopleShareWith.findViewById(R.id.additional_people_title)).setText(numAdditionalUsersSharedWith > 1 ? Localization.format(
                    Localization.__("Shared with %(external_count)s more people"),
                    ImmutableMap.of("external_count",
                            String.valueOf(numAdditionalUsersSharedWith))) : Localization.format(
                    Localization.__("Shared with %(external_count)s more person"),
                    ImmutableMap.of("external_count",
                            String.valueOf(numAdditionalUsersSharedWith))));

            TextView additionalPeopleMembers = (TextView) _additionalPeopleShareWith.findViewById(R.id.additional_people_members);
            // Invites get no "and you" suffix, unlike the path rows.
            String share_with_text = getMembersText(new ArrayList<DbObject.Entity>(invites), false);
            additionalPeopleMembers.setText(share_with_text);
            // The names line hides when no invite has loaded a name yet.
            additionalPeopleMembers.setVisibility(Views.visible(!TextUtils.isEmpty(share_with_text)));
        }
        // The link section shows for any mode other than NONE, and _getShareableLink uses the
        // negation, so exactly one of the two is visible.
        boolean isLinkSharingEnabled_and_onPremise = _thread.getSharingMode() != access.Mode.NONE;
        _shareLinkContainer.setVisibility(Views.visible(isLinkSharingEnabled_and_onPremise));
        _shareLink.setText(delegate.getLink());
        // Presentations label the link as a reader link; other documents use the plain share-link
        // title.
        if (_thread.isPresentation()) {
            _shareLinkTitle.setText(R.string.reader_link);
        } else {
            _shareLinkTitle.setText(R.string.share_link);
        }
        // loadAll starts the load, and because this fragment is now an index listener, the load's
        // completion reruns this method and can reveal the suggestions.
        _workgroupsIndex = SyncerManager.get(getActivity()).getIndexes().getAllWorkgroups();
        _workgroupsIndex.addIndexListener(this);
        _workgroupsIndex.loadAll();
        // Workgroup suggestions need a private file with at most one member outside any shared
        // folder, and at least one loaded workgroup.
        boolean moveToDefaultWorkgroup = fileIsPrivate && !onGroupFolder && _workgroupsIndex.loaded() && _workgroupsIndex.count() > 0;
        _workgroupsSuperContainer.setVisibility(Views.visible(moveToDefaultWorkgroup));
        if (moveToDefaultWorkgroup && _workgroupsIndex.loaded() && _workgroupsIndex.count() > 0) {
            _workgroupsContainer.removeAllViews();
            // At most two suggestion buttons are shown; for example, five workgroups give two
            // buttons.
            for (int i = 0; i < Math.min(_workgroupsIndex.count(), 2); i++) {
                createWorkgroupButton(_workgroupsContainer, i);
            }
        }
        // Since && binds tighter than ||, the label switches when either folder index has loaded
        // with entries. Otherwise the button keeps the text from the layout.
        _moveToFolder.setVisibility(Views.visible(fileIsPrivate));
        if (_groupsFolderIndex.loaded() && _groupsFolderIndex.count() > 0 || _sharedFolderIndex.loaded() && _sharedFolderIndex.count() > 0) {
            _moveToFolder.setText(R.string.move_to_shared_folder);
        }

        _shareWithGroup.setVisibility(Views.visible(onGroupFolder && user_has_company && !onWorkgroup));

        _shareWithIndividualPeople.setVisibility(Views.visible((onGroupFolder || onWorkgroup || fileIsPrivate) && !additional_people));

        // Offer a shareable link only while link sharing is off.
        _getShareableLink.setVisibility(Views.visible(!isLinkSharingEnabled_and_onPremise));

        // Reads the visibility set just above on the four option buttons, so it must stay after
        // those calls or the header would use stale state.
        boolean more_options_container = _moveToFolder.getVisibility() != View.GONE || _shareWithGroup.getVisibility() != View.GONE || _shareWithIndividualPeople.getVisibility() != View.GONE || _getShareableLink.getVisibility() != View.GONE;
        _moreOptionsContainer.setVisibility(Views.visible(more_options_container));

        String owningCompanyId = _thread.getProto().getAuthoringCompanyStub().getCompanyId();
        // An empty owning company id lets any user see the permissions button; otherwise only
        // users from that company see it.
        boolean isCurrentUserFromOwningCompany = owningCompanyId.isEmpty() || _user.getCompanyId().equals(owningCompanyId);
        _changePermissions.setVisibility(Views.visible(isCurrentUserFromOwningCompany));
    }

    /**
     * A workgroup that is still loading gets a listener but no button. The WORKGROUP id check in
     * objectChanged then refreshes the menu once it changes.
     */
    private void createWorkgroupButton(ViewGroup container, int index) {
        DbWorkgroup workgroup = _workgroupsIndex.get(index);
        workgroup.addObjectListener(this);
        if (workgroup.isLoading()) {
            return;
        }
        Button button = (Button) LayoutInflater.from(container.getContext()).inflate(
                R.layout.workgroup_button, null, false);
        // The click handler is stored in the tag, and onClick runs it under the
        // share_with_workgroup case, which relies on the inflated button carrying that id.
        button.setTag(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DocumentActivity) getActivity()).openChooseLocationMenu(workgroup.getProto().getFolderId(), false, ImmutableList.of(AllDocumentsController.GROUPS_ID.toStringUtf8()), ImmutableList.of(workgroup.getProto().getFolderId()), false);
            }
        });
        // Clicks go through this fragment's onClick, which dispatches on the button's id to the
        // handler held in its tag.
        button.setOnClickListener(this);
        button.setText(Localization.format(Localization.__("Share with %(workgroup_name)s"), ImmutableMap.of("workgroup_name", workgroup.getProto().getName())));
        container.addView(button);
    }

    /**
     * Adds one row per containing folder: the joined folder titles, a summary of the thread's
     * members, and a tap that opens the read-only members list.
     */
    private void createSharePathButton(ViewGroup container, final List<DbFolder> pathFolders, Index<DbThreadMember> threadMembers) {

        View sharePathView = LayoutInflater.from(container.getContext()).inflate(
                R.layout.share_path_button, null, false);

        // The members are copied into an Entity list to match getMembersText's parameter.
        List<DbObject.Entity> members = new ArrayList<DbObject.Entity>();
        for (DbThreadMember threadMember : threadMembers) {
            members.add(threadMember);
        }

        // Titles are joined with the black_right_triangle string padded by spaces, so a path of
        // folders A and B reads "A <separator> B".
        StringBuilder title = new StringBuilder();
        for (DbFolder f : pathFolders) {
            if (title.length() > 0) {
                title.append(" " + getString(R.string.black_right_triangle) + " ");
            }
            title.append(f.getTitle());
        }

        TextView titleView = (TextView) sharePathView.findViewById(R.id.title);
        titleView.setText(title.toString());
        // The popover title is the title of the path's last folder, and the members list opens
        // non-editable.
        sharePathView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMembersPopoverFragment(_thread.getStringId(), pathFolders.get(
                        pathFolders.size() - 1).getTitle(), false, MembersFragment.ButtonState.NONE);
            }
        });

        TextView membersView = (TextView) sharePathView.findViewById(R.id.members);
        String members_text = getMembersText(members, true);

        membersView.setText(members_text);
        membersView.setVisibility(Views.visible(!TextUtils.isEmpty(members_text)));
        container.addView(sharePathView);
    }

    /**
     * Takes the name of the first loaded entity, skipping the current user among thread members.
     * If the list holds more than one entity, it appends "and N others", where N is the list size
     * minus one, and that count includes the current user. For example, members [you, <name>,
     * <name2>] give "<name> and 2 others", and a single other member with youSuffix gives "<name>
     * and you". Any entity that is not a thread member is cast to DbInvitedThreadMember.
     */
    private String getMembersText(List<DbObject.Entity> members, boolean youSuffix) {
        StringBuilder buf = new StringBuilder();
        for (DbObject.Entity e : members) {
            if (e instanceof DbThreadMember) {
                DbThreadMember m = (DbThreadMember) e;
                if (!m.isLoading() && !m.getUserId().equals(_user.getId())) {
                    buf.append(m.getName());
                    break;
                }
            } else {
                DbInvitedThreadMember m = (DbInvitedThreadMember) e;
                if (!m.isLoading()) {
                    buf.append(m.getName());
                    break;
                }
            }
        }
        String result = buf.toString();
        // An empty result is returned unchanged, which callers use to hide the text view.
        if (!TextUtils.isEmpty(result)) {
            if (members.size() > 1) {
                result = Localization.format(
                        Localization.__("%(member_names)s and %(member_count)s others"),
                        ImmutableMap.of("member_names", buf.toString(), "member_count",
                                String.valueOf(members.size() - 1)));
            } else if (youSuffix) {
                result = Localization.format(Localization.__("%(member_names)s and you"),
                        ImmutableMap.of("member_names", buf.toString()));
            }
        }
        return result;
    }

    /**
     * Shows a new MembersFragment as a popover under MembersFragment.TAG, also passing this
     * fragment's TAG.
     */
    private void showMembersPopoverFragment(String threadId, String defaultTitle, boolean editable,
            MembersFragment.ButtonState state) {
        PopoverFragment.showPopover(getActivity().getSupportFragmentManager(),
                MembersFragment.newInstance(threadId, defaultTitle, editable, state),
                MembersFragment.TAG, TAG);
    }

    /**
     * Clicks on the static buttons are routed by view id. An unknown id is logged as an exception
     * rather than thrown.
     */
    @Override
    public void onClick(final View v) {
        final SharingPopoverFragmentDelegate delegate = getDelegate();
        switch (v.getId()) {
            case R.id.remove_people:
                showMembersPopoverFragment(_thread.getStringId(),
                        Localization.__("Remove People"), true, MembersFragment.ButtonState.REMOVE);
                break;
            case R.id.share_with_workgroup:
                ((View.OnClickListener) v.getTag()).onClick(v);
                break;
            case R.id.share_link:
            case R.id.get_shareable_link:
                // A true return from maybePromptToLogin ends the click there. Otherwise, if link
                // sharing is off it is switched on, view-only for presentations and editable
                // otherwise, before the link is shared.
                if (_loginManager.maybePromptToLogin(getActivity(),
                        Localization.__("You must register your email address with Quip to share your document."))) {
                    break;
                }
                if (!_thread.isLinkSharingEnabled()) {
                    if (_thread.isPresentation()) {
                        _thread.setLinkSharingMode(access.Mode.VIEW, false);
                    } else {
                        _thread.setLinkSharingMode(access.Mode.EDIT, false);
                    }
                }
                dismiss();
                Intents.shareUrl(getActivity(), delegate.getLink());
                break;
            case R.id.change_permissions:
                delegate.startLinkPermissionsActivity();
                break;
            case R.id.additional_people_shared_with:
                showMembersPopoverFragment(_thread.getStringId(), Localization.__("People"), true,
                        MembersFragment.ButtonState.NONE);
                break;
            case R.id.share_with_group:
            case R.id.move_to_folder:
            case R.id.move_to_a_different_folder:
            case R.id.share_with_individual_people:
            case R.id.add_people:
            case R.id.other_workgroup:
                // These actions are handed to the delegate with the clicked view, so the delegate
                // can tell which one was pressed.
                delegate.handleSharingPopoverClick(v);
                break;
            default:
                Logging.logException(TAG, new IllegalStateException());
        }
    }

    @Override
    public void objectChanged(ByteString objectId) {
        // A refresh is triggered by changes to the thread, the top folder, the user, or any object
        // whose id type is WORKGROUP.
        if (_thread != null && _thread.getId().equals(objectId) || _highestParentFolder != null &&
                _highestParentFolder.getId().equals(objectId) || _user.getId().equals(objectId)
                || Ids.getType(objectId) == id.Type.WORKGROUP) {
            updateViews();
        } else {
            // A tracked containing-folder object first passes its folder to BreadcrumbPath.setPath
            // and then refreshes. The activity check skips this when the fragment is detached.
            if (getActivity() != null && _containingFolderObjectIds.contains(objectId)) {
                DbFolderObject containingFolderObject = (DbFolderObject) SyncerManager.get(
                        getActivity()).getObject(objectId);
                BreadcrumbPath.setPath(getActivity(),
                        containingFolderObject.getContainingFolder());
                updateViews();
            }
        }

    }

    @Override
    public void indexChanged(syncer.ChangesData.Index changes) {
        // Any index change, whether members, invites, folder indexes or workgroups, rebuilds the
        // whole menu.
        updateViews();
    }

    @Override
    public void onDestroyView() {
        // Removes the subscriptions made in onCreatePopoverView and updateViews, then drops the
        // view references held by this fragment.
        super.onDestroyView();
        if (_user != null) {
            _user.removeObjectListener(this);
        }
        if (_thread != null) {
            _thread.removeObjectListener(this);
            _thread.getMembers().removeIndexListener(this);
            _thread.getInvitedMembers().removeIndexListener(this);
            for (DbFolderObject containingFolderObject : _thread.getContainingFolderObjects()) {
                containingFolderObject.removeObjectListener(this);
            }
        }
        if (_highestParentFolder != null) {
            _highestParentFolder.removeObjectListener(this);
        }
        if (_groupsFolderIndex != null) {
            _groupsFolderIndex.removeIndexListener(this);
        }
        if (_sharedFolderIndex != null) {
            _sharedFolderIndex.removeIndexListener(this);
        }
        if (_workgroupsIndex != null) {
            _workgroupsIndex.removeIndexListener(this);
            for (DbWorkgroup workgroup : _workgroupsIndex) {
                workgroup.removeObjectListener(this);
            }
        }
        _sharePathsSuperContainer = null;
        _sharePathsContainer = null;
        _additionalPeopleContainer = null;
        _additionalPeopleShareWith = null;
        _addPeople = null;
        _removePeople = null;
        _shareLinkContainer = null;
        _moreOptionsContainer = null;
        _shareLink = null;
        _moveToDifferentFolder = null;
        _changePermissions = null;
        _workgroupsSuperContainer = null;
        _workgroupsContainer = null;
        _otherWorkgroup = null;
        _moveToFolder = null;
        _shareWithGroup = null;
        _shareWithIndividualPeople = null;
        _getShareableLink = null;
    }

    @Override
    public boolean showNavBar() {
        return false;
    }
}
