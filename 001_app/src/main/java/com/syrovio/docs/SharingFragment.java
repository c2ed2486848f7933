/*
 * Dialog that summarises how the host's current document is shared and offers the matching
 * actions. The host is either a DocumentActivity or a fragment tagged ChatActivityFragment.TAG
 * that implements SharingActions; createContentView requires one and binds every view. refreshUi
 * then recomputes every section and button visibility from the document, its primary folder, the
 * current user and the workgroup list. It runs on resume, on ItemList updates and from accept when
 * a watched model reports back. Models given this fragment through refresh are kept in fields and
 * memberIds and get fetch(this) in onDestroyView. Clicks all pass through onClick, which
 * dispatches on view id and forwards most actions to the host.
 */
package com.syrovio.docs;
import com.google.protobuf.ByteString;
import com.syrovio.core.util.Ids;

import com.syrovio.docs.login.LoginManager;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.fetch.PathUtils;
import app.input.ChatActivityFragment;
import app.input.SharingActions;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.proto.SharingProto;
import app.proto.SyncModel;
import app.proto.Visibility;
import app.text3.LocalizedStrings;
import app.ui.util.ViewUtils;
import app.ui2.AnchoredDialogFragment;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.syrovio.model.ChildRecord;
import com.syrovio.model.ContactItem;
import com.syrovio.model.FolderItem;
import com.syrovio.model.FolderModel;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SharingFragment extends AnchoredDialogFragment implements View.OnClickListener, ItemList.Listener, ModelItem.ItemCallback {
    /**
     * Injected in onAttach; consulted only by the share and restrict clicks to prompt for login.
     */
    LoginManager accountManager;
    private View actionsContainer;
    private TextView accessLabel;
    private View accessRow;
    private Button addPeopleButton;
    private Button addWorkgroupButton;
    private UserModel currentUser;
    private ThreadItem document;
    private View externalSection;
    private View externalSharesRow;
    private Button inviteButton;
    private ViewGroup memberListContainer;
    private View membersSection;
    private Button manageButton;
    private Button makePrivateButton;
    private Button makePublicButton;
    private Button removePeopleButton;
    private Button restrictButton;
    private Button shareButton;
    private Button copyLinkButton;
    /**
     * teamMembers and guestMembers only decide the make-public button's label; workgroupMembers
     * drives the workgroup rows.
     */
    private ItemList teamMembers;
    private ItemList guestMembers;
    private ItemList workgroupMembers;
    private ViewGroup workgroupContainer;
    private View workgroupRow;
    /**
     * Ids of the document's children seen in refreshUi; accept reloads their parent on callbacks
     * for them, and onDestroyView fetches each once and clears the set.
     */
    private Set memberIds = new HashSet();
    /**
     * First child of the primary parent folder from ChildListCache; its ready flag gates the
     * make-private and add-people buttons.
     */
    private FolderModel2 primaryFolder;
    public static final String LOG_TAG = Logger2.tag(SharingFragment.class);

    /**
     * Appends one member row whose folders line joins each folder's description with the localized
     * separator, so descriptions A and B give "A <separator> B". Its names line comes from
     * buildMemberNames over itemList in the "and you" form. Tapping the row opens the members
     * dialog titled with the last folder's description, so list must not be empty.
     */
    private void addMemberRow(ViewGroup viewGroup, final List list, ItemList itemList) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(IdResources.memberRowLayout, null, false);
        ArrayList members = new ArrayList();
        Iterator iterator = itemList.iterator();
        while (iterator.hasNext()) {
            members.add((ChildRecord) iterator.next());
        }
        StringBuilder sb = new StringBuilder();
        Iterator folderIterator = list.iterator();
        while (folderIterator.hasNext()) {
            FolderModel2 folder = (FolderModel2) folderIterator.next();
            if (sb.length() > 0) {
                sb.append(" " + getString(StringResources.separator) + " ");
            }
            sb.append(folder.getDescription());
        }
        ((TextView) rowView.findViewById(ResourceIds.memberRowFolders)).setText(sb.toString());
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharingFragment sharingFragment = SharingFragment.this;
                sharingFragment.startSharingFlow(sharingFragment.document.getLabel(), ((FolderModel2) list.get(list.size() - 1)).getDescription(), false, ThreadMembersFragment.MemberAction.NONE);
            }
        });
        TextView textView = (TextView) rowView.findViewById(ResourceIds.memberRowNames);
        String memberNames = buildMemberNames(members, true);
        textView.setText(memberNames);
        // The names line is hidden when no entry qualifies, since buildMemberNames then returns an
        // empty string.
        textView.setVisibility(ViewUtils.toVisibility(!TextUtils.isEmpty(memberNames)));
        viewGroup.addView(rowView);
    }

    /**
     * Hands this fragment to workgroup i before anything else, so a still-loading workgroup adds
     * no button now but can still trigger refreshUi through accept, which refreshes on any
     * WORKGROUP id.
     */
    private void addWorkgroupRow(ViewGroup viewGroup, int i) {
        final FolderModel folderModel = (FolderModel) this.workgroupMembers.get(i);
        folderModel.refresh(this);
        if (folderModel.isLoading()) {
            return;
        }
        Button button = (Button) LayoutInflater.from(viewGroup.getContext()).inflate(IdResources.workgroupButtonLayout, null, false);
        // The click is dispatched through onClick(), which runs the listener stored in the tag
        button.setTag(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DocumentActivity) SharingFragment.this.getActivity()).showMoveDialog(((ChangeLog.FolderProto) folderModel.getProto2()).getFolderId(), false, ImmutableList.of(DocumentsController.groupsId.toStringUtf8()), ImmutableList.of(((ChangeLog.FolderProto) folderModel.getProto2()).getFolderId()), false);
            }
        });
        // onClick runs the tagged listener only for views whose id is
        // ResourceIds.workgroupShareButton, so the inflated layout has to carry that id.
        button.setOnClickListener(this);
        // The workgroup name is substituted into the localized template by key.
        button.setText(LocalizedStrings.format(LocalizedStrings.localize("Share with %(workgroup_name)s"), ImmutableMap.of("workgroup_name", ((ChangeLog.FolderProto) folderModel.getProto2()).getName())));
        viewGroup.addView(button);
    }

    /**
     * Returns null when canShowSharing fails; otherwise the activity itself or the tagged
     * fragment, matching the two cases canShowSharing accepts.
     */
    private SharingActions getSharingHost() {
        if (!canShowSharing()) {
            return null;
        }
        return getActivity() instanceof DocumentActivity ? (SharingActions) getActivity() : (SharingActions) getActivity().getSupportFragmentManager().findFragmentByTag(ChatActivityFragment.TAG);
    }

    /**
     * Takes the title of the first entry that has finished loading, skipping ChildRecords whose
     * parent key is the current user, and treats every entry that is not a ChildRecord as a
     * ContactItem. The count in the result covers all other entries, loaded or skipped: three
     * entries yield "T and 2 others", and one yields "T and you" when includeSelf is set, else
     * just T. If no entry qualifies, the empty string is returned with no suffix.
     */
    private String buildMemberNames(List list, boolean includeSelf) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ModelItem.Titled titled = (ModelItem.Titled) iterator.next();
            if (titled instanceof ChildRecord) {
                ChildRecord childRecord = (ChildRecord) titled;
                if (!childRecord.isLoading() && !childRecord.getParentKey().equals(this.currentUser.getItemId())) {
                    sb.append(childRecord.getTitle());
                    break;
                }
            } else {
                ContactItem contactItem = (ContactItem) titled;
                if (!contactItem.isLoading()) {
                    sb.append(contactItem.getTitle());
                    break;
                }
            }
        }
        String names = sb.toString();
        if (TextUtils.isEmpty(names)) {
            return names;
        }
        if (list.size() > 1) {
            return LocalizedStrings.format(LocalizedStrings.localize("%(member_names)s and %(member_count)s others"), ImmutableMap.of("member_names", sb.toString(), "member_count", String.valueOf(list.size() - 1)));
        }
        return includeSelf ? LocalizedStrings.format(LocalizedStrings.localize("%(member_names)s and you"), ImmutableMap.of("member_names", sb.toString())) : names;
    }

    /**
     * Accepts a DocumentActivity, or an attached activity whose fragment tagged
     * ChatActivityFragment.TAG implements SharingActions; a detached fragment gets false.
     */
    private boolean canShowSharing() {
        if (getActivity() instanceof DocumentActivity) {
            return true;
        }
        return getActivity() != null && (getActivity().getSupportFragmentManager().findFragmentByTag(ChatActivityFragment.TAG) instanceof SharingActions);
    }

    /**
     * Opens ThreadMembersFragment as an anchored dialog; allMembers and memberAction are passed
     * straight through to it.
     */
    private void startSharingFlow(String label, String title, boolean allMembers, ThreadMembersFragment.MemberAction memberAction) {
        AnchoredDialogFragment.showAnchoredDialog(getActivity().getSupportFragmentManager(), ThreadMembersFragment.newInstance(label, title, allMembers, memberAction), ThreadMembersFragment.LOG_TAG, LOG_TAG);
    }

    /**
     * Rebuilds every section from current model state each time it runs. It returns early without
     * a host, or while the document or current user is missing or loading; otherwise it recomputes
     * the members, external shares, access, workgroup and action sections in that order. It relies
     * on createContentView having set currentUser, the item lists and all views.
     */
    private void refreshUi() {
        SharingActions sharingHost = getSharingHost();
        if (sharingHost == null) {
            return;
        }
        // The document is re-read from the host on every pass, so the dialog follows whatever
        // message the host currently shares.
        this.document = sharingHost.getSharingMessage();
        ThreadItem threadItem = this.document;
        if (threadItem == null || threadItem.isLoading() || this.currentUser.isLoading()) {
            return;
        }
        // The document gets this fragment as callback, and accept refreshes on its id;
        // onDestroyView pairs this with fetch(this).
        this.document.refresh(this);
        this.document.getSelected().pushIndex();
        this.document.getSelected().unregisterListener(this);
        this.document.getItems().pushIndex();
        this.document.getItems().unregisterListener(this);
        FolderModel2 primaryThread = this.document.getPrimaryParentFolder();
        int count = this.document.getSelected().getCount();
        boolean multipleSelected = count > 1;
        // Without a primary parent folder the child list is empty, so members stay hidden and
        // primaryFolder keeps any value from an earlier pass.
        List children = primaryThread != null ? ChildListCache.getChildren(getActivity(), primaryThread) : Lists.newArrayList();
        if (!children.isEmpty()) {
            this.primaryFolder = (FolderModel2) children.get(0);
            this.primaryFolder.refresh(this);
        }
        // Visibility is read only from a loaded primary folder; while it loads, isPrivate is false
        // and isShared is true only when several entries are selected.
        boolean isPrivate = primaryThread != null && !primaryThread.isLoading() && ((ChangeLog.ChatData) primaryThread.getProto2()).getVisibility() == Visibility.PRIVATE;
        // More than one selected entry counts as shared regardless of the primary folder's
        // visibility.
        boolean isShared = multipleSelected || (primaryThread != null && !primaryThread.isLoading() && ((ChangeLog.ChatData) primaryThread.getProto2()).getVisibility() == Visibility.SHARED);
        FolderModel2 primaryFolder = this.primaryFolder;
        // folderReady needs the first child folder to be loaded and its chat data to be ready.
        boolean folderReady = primaryFolder != null && !primaryFolder.isLoading() && ((ChangeLog.ChatData) this.primaryFolder.getProto2()).getReady();
        boolean hasStatusMessage = !TextUtils.isEmpty(((ChangeLog.UserProto) this.currentUser.getProto2()).getStatusMessage());
        // Example: one child folder under a SHARED primary folder shows the members section; a
        // PRIVATE one hides it whatever the child count.
        boolean showMembers = children.size() >= 1 && !isPrivate;
        this.membersSection.setVisibility(ViewUtils.toVisibility(showMembers));
        if (showMembers) {
            this.memberListContainer.removeAllViews();
            int childCount = this.document.getChildren().getCount();
            Iterator iterator = this.document.getChildren().iterator();
            while (iterator.hasNext()) {
                FolderItem folderItem = (FolderItem) iterator.next();
                folderItem.refresh(this);
                this.memberIds.add(folderItem.getItemId());
                FolderModel2 parent = folderItem.getParent();
                // With a single child its row is always added; with several, a child whose parent
                // is loading or PRIVATE is left out. Each row lists the parent's cached children
                // and the document's selected entries.
                if (childCount <= 1 || (childCount > 1 && !parent.isLoading() && ((ChangeLog.ChatData) parent.getProto2()).getVisibility() != Visibility.PRIVATE)) {
                    addMemberRow(this.memberListContainer, ChildListCache.getChildren(getActivity(), parent), this.document.getSelected());
                }
            }
        }
        Set otherMembers = this.document.getOtherMembers();
        int size = otherMembers.size();
        // External shares need at least one other member and either a non-private folder or
        // several selected entries; the count in the title is the full set size, with singular
        // wording only for exactly one.
        boolean showExternal = (!isPrivate || isShared) && size > 0;
        this.externalSection.setVisibility(ViewUtils.toVisibility(showExternal));
        if (showExternal) {
            ((TextView) this.externalSharesRow.findViewById(ResourceIds.externalSharesTitle)).setText(size > 1 ? LocalizedStrings.format(LocalizedStrings.localize("Shared with %(external_count)s more people"), ImmutableMap.of("external_count", String.valueOf(size))) : LocalizedStrings.format(LocalizedStrings.localize("Shared with %(external_count)s more person"), ImmutableMap.of("external_count", String.valueOf(size))));
            TextView textView = (TextView) this.externalSharesRow.findViewById(ResourceIds.externalSharesNames);
            // includeSelf is false here, so a single other member is shown by name alone.
            String memberNames = buildMemberNames(new ArrayList(otherMembers), false);
            textView.setText(memberNames);
            textView.setVisibility(ViewUtils.toVisibility(!TextUtils.isEmpty(memberNames)));
        }
        // accessRow and restrictButton use opposite conditions, so exactly one of them is visible.
        boolean hasAccess = this.document.getAccessLevel() != SharingProto.AccessLevel.NONE;
        this.accessRow.setVisibility(ViewUtils.toVisibility(hasAccess));
        this.shareButton.setText(sharingHost.getSharingText());
        // Presentations are labelled view-only and everything else editable; the same split picks
        // the default access level in onClick.
        if (this.document.isPresentation()) {
            this.accessLabel.setText(StringResources.viewOnlyLabel);
        } else {
            this.accessLabel.setText(StringResources.editLabel);
        }
        // The workgroup list is fetched again on each pass and replaces the previous one, and it
        // is this list that onDestroyView later walks.
        this.workgroupMembers = ModelStore.getSyncerForContext(getActivity()).createObjectBuilder().getWorkgroups();
        this.workgroupMembers.unregisterListener(this);
        this.workgroupMembers.pushIndex();
        // Workgroup suggestions appear only for a private, unshared document once the list has
        // loaded with entries. At most two rows are built: with five workgroups, min(5, 2) gives
        // rows 0 and 1.
        boolean showWorkgroups = isPrivate && !isShared && this.workgroupMembers.isLoaded() && this.workgroupMembers.getCount() > 0;
        this.workgroupRow.setVisibility(ViewUtils.toVisibility(showWorkgroups));
        if (showWorkgroups && this.workgroupMembers.isLoaded() && this.workgroupMembers.getCount() > 0) {
            this.workgroupContainer.removeAllViews();
            int rowCount = Math.min(this.workgroupMembers.getCount(), 2);
            for (int i = 0; i < rowCount; i++) {
                addWorkgroupRow(this.workgroupContainer, i);
            }
        }
        this.makePublicButton.setVisibility(ViewUtils.toVisibility(isPrivate));
        // The make-public button keeps its layout text unless the team or guest list has loaded
        // with entries, in which case it shows the manage label.
        if ((this.teamMembers.isLoaded() && this.teamMembers.getCount() > 0) || (this.guestMembers.isLoaded() && this.guestMembers.getCount() > 0)) {
            this.makePublicButton.setText(StringResources.manageLabel);
        }
        // Make-private needs a shared document, a non-empty status message on the current user and
        // a primary folder that is not ready.
        this.makePrivateButton.setVisibility(ViewUtils.toVisibility(isShared && hasStatusMessage && !folderReady));
        // Add-people hides when the document is neither shared, ready nor private, or when the
        // external section is showing; for example, isShared, folderReady and isPrivate all false
        // hides it.
        this.addPeopleButton.setVisibility(ViewUtils.toVisibility(((!isShared && !folderReady && !isPrivate) || showExternal) ? false : true));
        this.restrictButton.setVisibility(ViewUtils.toVisibility(!hasAccess));
        // The container hides only when all four action buttons are gone, so it must be set after
        // them.
        this.actionsContainer.setVisibility(ViewUtils.toVisibility((this.makePublicButton.getVisibility() == View.GONE && this.makePrivateButton.getVisibility() == View.GONE && this.addPeopleButton.getVisibility() == View.GONE && this.restrictButton.getVisibility() == View.GONE) ? false : true));
        // Only shown when the document has no owner or the current user owns it
        String ownerId = ((ChangeLog.RenderRequest) this.document.getProto2()).getMetadata().getOwnerId();
        boolean isOwner = ownerId.isEmpty() || this.currentUser.getProfileId().equals(ownerId);
        this.copyLinkButton.setVisibility(ViewUtils.toVisibility(isOwner));
    }

    @Override
    public void accept(ByteString id) {
        ThreadItem threadItem = this.document;
        if (threadItem == null || !threadItem.getItemId().equals(id)) {
            FolderModel2 primaryFolder = this.primaryFolder;
            if ((primaryFolder == null || !primaryFolder.getItemId().equals(id)) && !this.currentUser.getItemId().equals(id) && PathUtils.typeOf(id) != SyncModel.ObjectType.WORKGROUP) {
                if (getActivity() != null && this.memberIds.contains(id)) {
                    FolderItem folderItem = (FolderItem) ModelStore.getSyncerForContext(getActivity()).getObjectWrapper(id);
                    ChildListCache.loadChildren(getActivity(), folderItem.getParent());
                    refreshUi();
                    return;
                }
                return;
            }
        }
        refreshUi();
    }

    @Override
    public void onUpdate(ChangeLog.ChangeSet.FolderListener folderListener) {
        refreshUi();
    }

    @Override
    public AnchoredDialogFragment.SizeSpec getPortraitSize() {
        return AnchoredDialogFragment.SizeSpec.wrapContentCapped(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((App) getActivity().getApplication()).getAppComponent().injectSharing(this);
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        com.google.common.base.Preconditions.checkState(canShowSharing());
        this.currentUser = ModelStore.getSyncerForContext(getActivity()).getCurrentUser();
        this.currentUser.refresh(this);
        this.teamMembers = ModelStore.getSyncerForContext(getActivity()).createObjectBuilder().getWorkgroups();
        this.guestMembers = ModelStore.getSyncerForContext(getActivity()).createObjectBuilder().getSharedStandardFolder();
        this.teamMembers.unregisterListener(this);
        this.guestMembers.unregisterListener(this);
        View view = getActivity().getLayoutInflater().inflate(IdResources.sharingLayout, viewGroup, false);
        this.membersSection = view.findViewById(ResourceIds.membersSection);
        this.memberListContainer = (ViewGroup) view.findViewById(ResourceIds.memberListContainer);
        this.inviteButton = (Button) view.findViewById(ResourceIds.inviteButton);
        this.inviteButton.setOnClickListener(this);
        this.externalSection = view.findViewById(ResourceIds.externalSection);
        this.externalSharesRow = view.findViewById(ResourceIds.externalSharesRow);
        this.externalSharesRow.setOnClickListener(this);
        this.manageButton = (Button) view.findViewById(ResourceIds.manageButton);
        this.manageButton.setOnClickListener(this);
        this.removePeopleButton = (Button) view.findViewById(ResourceIds.removePeopleButton);
        this.removePeopleButton.setOnClickListener(this);
        this.accessRow = view.findViewById(ResourceIds.accessRow);
        this.shareButton = (Button) view.findViewById(ResourceIds.shareButton);
        this.shareButton.setOnClickListener(this);
        this.accessLabel = (TextView) view.findViewById(ResourceIds.accessLabel);
        this.copyLinkButton = (Button) view.findViewById(ResourceIds.copyLinkButton);
        this.copyLinkButton.setOnClickListener(this);
        this.workgroupRow = view.findViewById(ResourceIds.workgroupRow);
        this.workgroupContainer = (ViewGroup) view.findViewById(ResourceIds.workgroupContainer);
        this.addWorkgroupButton = (Button) view.findViewById(ResourceIds.addWorkgroupButton);
        this.addWorkgroupButton.setOnClickListener(this);
        this.actionsContainer = view.findViewById(ResourceIds.actionsContainer);
        this.makePublicButton = (Button) view.findViewById(ResourceIds.makePublicButton);
        this.makePublicButton.setOnClickListener(this);
        this.makePrivateButton = (Button) view.findViewById(ResourceIds.makePrivateButton);
        this.makePrivateButton.setOnClickListener(this);
        this.addPeopleButton = (Button) view.findViewById(ResourceIds.addPeopleButton);
        this.addPeopleButton.setOnClickListener(this);
        this.restrictButton = (Button) view.findViewById(ResourceIds.restrictButton);
        this.restrictButton.setOnClickListener(this);
        return view;
    }

    @Override
    public AnchoredDialogFragment.SizeSpec getLandscapeSize() {
        return AnchoredDialogFragment.SizeSpec.wrapContentCapped(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UserModel userModel = this.currentUser;
        if (userModel != null) {
            userModel.fetch(this);
        }
        ThreadItem threadItem = this.document;
        if (threadItem != null) {
            threadItem.fetch(this);
        }
        FolderModel2 primaryFolder = this.primaryFolder;
        if (primaryFolder != null) {
            primaryFolder.fetch(this);
        }
        if (getActivity() != null) {
            Iterator iterator = this.memberIds.iterator();
            while (iterator.hasNext()) {
                FolderItem folderItem = (FolderItem) ModelStore.getSyncerForContext(getActivity()).getObjectWrapper((ByteString) iterator.next());
                if (folderItem != null) {
                    folderItem.fetch(this);
                }
            }
        }
        this.memberIds.clear();
        ItemList workgroups = this.workgroupMembers;
        if (workgroups != null) {
            int rowCount = Math.min(workgroups.getCount(), 2);
            for (int i = 0; i < rowCount; i++) {
                ((FolderModel) workgroups.get(i)).fetch(this);
            }
        }
        this.membersSection = null;
        this.memberListContainer = null;
        this.externalSection = null;
        this.externalSharesRow = null;
        this.manageButton = null;
        this.removePeopleButton = null;
        this.accessRow = null;
        this.actionsContainer = null;
        this.shareButton = null;
        this.inviteButton = null;
        this.copyLinkButton = null;
        this.workgroupRow = null;
        this.workgroupContainer = null;
        this.addWorkgroupButton = null;
        this.makePublicButton = null;
        this.makePrivateButton = null;
        this.addPeopleButton = null;
        this.restrictButton = null;
    }

    @Override
    public boolean isDarkTheme() {
        return false;
    }

    @Override
    public void onResume() {
        // refreshUi runs again here, so a resumed dialog shows current state.
        super.onResume();
        refreshUi();
    }

    @Override
    public void onClick(View view) {
        SharingActions sharingHost = getSharingHost();
        int id = view.getId();
        if (id == ResourceIds.removePeopleButton) {
            startSharingFlow(this.document.getLabel(), LocalizedStrings.localize("Remove People"), true, ThreadMembersFragment.MemberAction.REMOVE);
            return;
        }
        // Share and restrict take the same path. A login prompt can end the click, and a document
        // without an access link first gets a default level: VIEW for presentations, EDIT
        // otherwise. The dialog then closes and the host's sharing text goes to
        // IntentFactory.shareLink.
        if (id == ResourceIds.shareButton || id == ResourceIds.restrictButton) {
            if (this.accountManager.maybePromptToLogin(getActivity(), LocalizedStrings.localize("You must register your email address with Quip to share your document."))) {
                return;
            }
            if (!this.document.hasAccessLink()) {
                if (this.document.isPresentation()) {
                    this.document.updateAccessDefault(SharingProto.AccessLevel.VIEW, false);
                } else {
                    this.document.updateAccessDefault(SharingProto.AccessLevel.EDIT, false);
                }
            }
            dismiss();
            IntentFactory.shareLink(getActivity(), sharingHost.getSharingText());
            return;
        }
        if (id == ResourceIds.copyLinkButton) {
            // The link is the host's sharing text, stored as an unlabelled plain-text clip; the
            // host is then told via onSharingDismissed rather than this dialog calling dismiss.
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, sharingHost.getSharingText()));
            sharingHost.onSharingDismissed();
            return;
        }
        if (id == ResourceIds.externalSharesRow) {
            startSharingFlow(this.document.getLabel(), LocalizedStrings.localize("People"), true, ThreadMembersFragment.MemberAction.NONE);
            return;
        }
        // Workgroup buttons keep their action in the view tag, set by addWorkgroupRow.
        if (id == ResourceIds.workgroupShareButton) {
            ((View.OnClickListener) view.getTag()).onClick(view);
            return;
        }
        // These actions are left to the host; an id that matches none of the branches is logged
        // with an IllegalStateException and otherwise ignored.
        if (id == ResourceIds.makePrivateButton || id == ResourceIds.makePublicButton || id == ResourceIds.inviteButton || id == ResourceIds.addPeopleButton || id == ResourceIds.manageButton || id == ResourceIds.addWorkgroupButton) {
            sharingHost.handleSharingPopoverClick(view);
        } else {
            Logger2.e(LOG_TAG, new IllegalStateException());
        }
    }
}
