/*
 * Lets the user stage membership changes for one folder or thread and then apply them in a single
 * commit. onCreate resolves the target from the intent and restores staged adds and removals from
 * saved state. It then builds one merged list of header rows and adapters, and registers the
 * activity as a listener on the lists it shows, so that onUpdate can recompute which sections are
 * visible. Row clicks and search results move items between pendingAdds and pendingRemovals;
 * queueMember checks the target's external-sharing policy first, sometimes with an asynchronous
 * server request. The commit menu item or the back dialog runs confirmAndCommit, then
 * commitChanges, then applyChanges, which writes to the target and finishes the activity.
 */
package com.syrovio.docs;

import com.google.protobuf.ByteString;
import com.syrovio.core.util.Predicate;
import app.fetch.PathUtils;
import app.proto.ChangeLog;
import app.proto.FolderType;
import app.proto.MessageTypes;
import app.proto.ProtectionProto;
import app.proto.ResetMode;
import app.proto.SyncModel;
import app.proto.Visibility;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.SearchView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;
import com.syrovio.ui.BoundedFrameLayout;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ItemList;
import com.syrovio.model.DeviceContacts;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.AutocompleteSearch;
import com.syrovio.model.InviteContact;
import com.syrovio.model.RoomModel;
import com.syrovio.model.UserModel;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.ChildRecord;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.FolderMember;
import com.syrovio.model.ContactItem;
import com.syrovio.model.ContactEntry;
import app.fetch.Logger2;
import com.syrovio.docs.login.LoginManager;
import com.google.common.collect.Lists;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableList;
import app.config.ColorResources;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringIds;
import app.config.StringResources;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;
import app.ui.util.DialogUtils;
import app.ui.util.KeyboardUtils;
import app.ui.util.ThemeUtils;
import app.ui.util.ViewUtils;
import app.ui3.ScreenDensity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds staged changes in two raw lists and shows them through a MergeAdapter of section adapters,
 * or through a search adapter while a query is typed. Every list it registers on calls back into
 * onUpdate, and onDestroy unregisters the same lists.
 */
public class SharingActivity<
                M extends ModelItem & ModelItem.Titled,
                IM extends ModelItem & ModelItem.Titled>
        extends SearchableListBase
        implements SearchView.OnQueryTextListener, ItemList.Listener {
    private static final String logTag = Logger2.tag(SharingActivity.class);
    /**
     * Shown only while a requestShare call is pending; dismissProgress dismisses it and sets the
     * field back to null.
     */
    private ProgressDialog progressDialog;
    /**
     * Set in onCreate from the intent key; from then on it is always a FolderModel2 or a
     * ThreadItem, because any other type throws.
     */
    private ModelItem.ItemCollection target;
    private SyncModel.ObjectType targetType;
    /**
     * Created only for FOLDER targets and only added to the merged list for them, so it stays null
     * for threads.
     */
    private DocumentListAdapter2 folderMembersAdapter;
    private DocumentListAdapter2 membersAdapter;
    private DocumentListAdapter2 suggestionsAdapter;
    private DocumentListAdapter2 contactsAdapter;
    private DocumentListAdapter2 externalAdapter;
    /**
     * Section order on screen follows the order of the addAdapter calls in onCreate; onUpdate
     * switches sections on and off with setActive rather than removing them.
     */
    private MergeAdapter sectionAdapter;
    /**
     * Replaces sectionAdapter as the list adapter while the trimmed query is non-empty; see
     * onQueryTextChange.
     */
    private ContactSearchAdapter searchAdapter;
    /**
     * Header rows toggled by onUpdate together with the sections beneath them.
     */
    private View addHeader;
    private View membersHeader;
    private View invitedHeader;
    private MenuItem removeMenuItem;

    LoginManager registrationPrompt;
    /**
     * Holds ModelItem.Titled items of mixed kinds: FolderModel2, UserModel, ContactEntry and
     * InviteContact. The same list object backs the pending-adds adapter, so items must be changed
     * in place and followed by resetAdapters; replacing the list after onCreate binds it would
     * leave that adapter showing the old list.
     */
    private List pendingAdds = Lists.newArrayList();

    /**
     * Set once any share needed a server check; it is reported only as the "1"/"0" metric
     * attribute in commitChanges.
     */
    private boolean serverRequestNeeded = false;
    private List pendingRemovals = Lists.newArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate may already have finished the activity, so the isFinishing check must
        // come after it. In that case target stays null, which onDestroy checks.
        super.onCreate(savedInstanceState);
        registrationPrompt = ((App) getApplication()).getAppComponent().loginManager();
        if (isFinishing()) return;

        final DocumentSyncer docSyncer = ModelStore.getSyncerForContext(this);
        // Only THREAD or FOLDER ids are accepted; a missing or other id yields null, which is
        // logged with the whole intent before the activity finishes.
        ByteString targetKey =
                IntentFactory.findEmbeddedId(
                        getIntent(),
                        ImmutableList.of(SyncModel.ObjectType.THREAD, SyncModel.ObjectType.FOLDER));
        if (targetKey == null) {
            Logger2.e(logTag, new RuntimeException("Bad intent: " + getIntent()));
            finish();
            return;
        }
        // The type comes from the key itself, and the wrapper is cast to ItemCollection because
        // both accepted types are used through that interface.
        targetType = PathUtils.typeOf(targetKey);
        target = (ModelItem.ItemCollection) docSyncer.getObjectWrapper(targetKey);

        String title;
        switch (targetType) {
            case FOLDER:
                FolderModel2 folder = (FolderModel2) target;
                // The folder's selected list backs this adapter directly, and its row actions are
                // hidden.
                folderMembersAdapter = new DocumentListAdapter2(folder.getSelected()).setActionsVisible(false);
                title = LocalizedStrings.localize("Folder Members");
                break;
            case THREAD:
                ThreadItem thread = (ThreadItem) target;
                title = LocalizedStrings.localize("Add People");
                break;
            default:
                throw new IllegalStateException();
        }

        // Restoring must happen before pendingAdds and pendingRemovals are handed to their
        // adapters further down. Each list is replaced by a new one unless it is already empty, so
        // restored ids are never appended to earlier entries.
        if (savedInstanceState != null) {
            if (pendingAdds == null || !pendingAdds.isEmpty()) {
                pendingAdds = Lists.newArrayList();
            }
            // The keys and id encoding mirror onSaveInstanceState: ids were saved with
            // toStringUtf8 and are rebuilt here with copyFromUtf8 before being looked up with
            // getObjectWrapper.
            List<String> newFolders = savedInstanceState.getStringArrayList("pending_new_members_folders");
            if (newFolders != null && !newFolders.isEmpty()) {
                for (String newFolder : newFolders) pendingAdds.add(docSyncer.getObjectWrapper(ByteString.copyFromUtf8(newFolder)));
            }

            List<String> newUsers = savedInstanceState.getStringArrayList("pending_new_members_users");
            if (newUsers != null && !newUsers.isEmpty()) {
                for (String newUser : newUsers) {
                    pendingAdds.add(docSyncer.getObjectWrapper(ByteString.copyFromUtf8(newUser)));
                }
            }

            List<String> invitees = savedInstanceState.getStringArrayList("pending_new_members_invitees");
            if (invitees != null && !invitees.isEmpty()) {
                // Invitee ids are resolved in one batch through DeviceContacts with
                // GENERATE_MISSING, and each result is appended as an InviteContact.
                for (InviteContact invite : (List<InviteContact>) DeviceContacts.getContactsFor(
                        docSyncer,
                        invitees.toArray(new String[invitees.size()]),
                        DeviceContacts.MissingContactPolicy.GENERATE_MISSING)) {
                    pendingAdds.add(invite);
                }
            }

            if (pendingRemovals == null || !pendingRemovals.isEmpty()) {
                pendingRemovals = Lists.newArrayList();
            }
            // Removed folders and users are looked up by id the same way as adds; ChildRecord
            // removals were saved under the users key.
            List<String> removedFolders = savedInstanceState.getStringArrayList("pending_removed_members_folders");
            if (removedFolders != null && !removedFolders.isEmpty()) {
                for (String removedFolder : removedFolders) {
                    pendingRemovals.add(docSyncer.getObjectWrapper(ByteString.copyFromUtf8(removedFolder)));
                }
            }

            List<String> removedUsers = savedInstanceState.getStringArrayList("pending_removed_members_users");
            if (removedUsers != null && !removedUsers.isEmpty()) {
                for (String removedUser : removedUsers) {
                    pendingRemovals.add(docSyncer.getObjectWrapper(ByteString.copyFromUtf8(removedUser)));
                }
            }

            List<String> removedInvitees = savedInstanceState.getStringArrayList("pending_removed_members_invitees");
            if (removedInvitees != null && !removedInvitees.isEmpty()) {
                for (InviteContact invite : (List<InviteContact>) DeviceContacts.getContactsFor(
                        docSyncer,
                        removedInvitees.toArray(new String[removedInvitees.size()]),
                        DeviceContacts.MissingContactPolicy.GENERATE_MISSING)) {
                    pendingRemovals.add(invite);
                }
            }
        }

        // The same target.isEmpty2() call also decides whether contact sections show, whether row
        // clicks do anything and whether the options menu appears.
        boolean isEditable = target.isEmpty2();

        // Sections in order: add header, folder members (folders only), members, suggestions,
        // pending adds, members header, pending removals, contacts, invited header, external
        // contacts.
        sectionAdapter = new MergeAdapter();
        addHeader =
                ViewUtils.inflateRowRes(
                        sectionAdapter,
                        targetType == SyncModel.ObjectType.THREAD
                                ? StringResources.addPeopleLabel
                                : StringResources.folderMembersLabel);

        // The activity becomes a listener here and on three more lists below, and onDestroy
        // unregisters all four. Each update reaches onUpdate.
        target.getSelected().registerListener(this);
        membersAdapter = new DocumentListAdapter2(new ArrayList()).hideDetails();
        if (targetType == SyncModel.ObjectType.FOLDER) {
            // folderMemberFilter adds "not loading" and "STANDARD folder type" to the rules of
            // addableFilter.
            folderMembersAdapter.setFilter(folderMemberFilter);
            sectionAdapter.addAdapter(folderMembersAdapter);
        }
        if (isEditable) membersAdapter.withActionsShown();
        else membersAdapter.setActionsVisible(false);
        // addableFilter hides anything staged for removal; for threads it also hides the current
        // user's own entry and inactive child records.
        membersAdapter.setFilter(addableFilter);
        sectionAdapter.addAdapter(membersAdapter);
        target.getItems().registerListener(this);
        suggestionsAdapter = new DocumentListAdapter2(new ArrayList()).hideDetails();
        if (isEditable) suggestionsAdapter.withActionsShown();
        else suggestionsAdapter.setActionsVisible(false);
        suggestionsAdapter.setFilter(addableFilter);
        sectionAdapter.addAdapter(suggestionsAdapter);

        // Bound to pendingAdds itself, so queueMember's additions appear after resetAdapters
        // without building a new adapter.
        DocumentListAdapter2 newAdapter = new DocumentListAdapter2(pendingAdds);
        sectionAdapter.addAdapter(newAdapter.withActionsShown().hideDetails().setHeaderRes(StringIds.sectionHeader));

        membersHeader =
                ViewUtils.inflateRowRes(
                        sectionAdapter,
                        targetType == SyncModel.ObjectType.THREAD
                                ? StringResources.membersLabelThread
                                : StringResources.membersLabelFolder);
        // The contact-affinity list is both watched and shown, so contact updates rerun onUpdate
        // and its section visibility.
        docSyncer.createObjectBuilder().getContactAffinity().registerListener(this);
        contactsAdapter = new DocumentListAdapter2(docSyncer.createObjectBuilder().getContactAffinity()).withSelection().hideDetails();

        // alreadyMemberFilter leaves out existing members and anything already staged to add, so
        // the contacts section offers only new people.
        contactsAdapter.setFilter(alreadyMemberFilter);
        // Pending removals get their own selectable section above the contacts.
        sectionAdapter.addAdapter(
                new DocumentListAdapter2(pendingRemovals).withSelection().hideDetails().setHeaderRes(StringIds.sectionHeader));
        sectionAdapter.addAdapter(contactsAdapter);

        invitedHeader = ViewUtils.inflateRowRes(sectionAdapter, StringResources.invitedLabel);
        ItemList itemsHolder = docSyncer.createObjectBuilder().getAddressBookContact();
        itemsHolder.registerListener(this);
        externalAdapter = new DocumentListAdapter2(itemsHolder).withSelection();
        externalAdapter.setFilter(alreadyMemberFilter);
        sectionAdapter.addAdapter(externalAdapter);

        // The contact types list passed to the search depends on whether the target is a folder,
        // and invites are enabled.
        searchAdapter =
                new ContactSearchAdapter(
                        docSyncer.getRootObjectIdValue(),
                        targetType == SyncModel.ObjectType.FOLDER
                                ? AutocompleteSearch.contactTypes
                                : AutocompleteSearch.folderTypes,
                        ContactSearchAdapter.InviteMode.Enabled,
                        true);

        setContentView(IdResources.sharingLayout);
        // The merged section list is the default adapter; onQueryTextChange swaps in the search
        // adapter and back.
        setItemAdapter(sectionAdapter, null);

        BoundedFrameLayout bounded = (BoundedFrameLayout) findViewById(ResourceIds.boundedContainer);
        // Caps the content width at 600 dp, converted to pixels for the current screen density.
        bounded.setMaxWidth(ScreenDensity.dpToPx(600.0F));

        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs the visibility rules once before any list has reported a change.
        onUpdate(null);
    }

    /**
     * Stages c, or blocks it with a dialog, based on the target's sharing policy. Invites and
     * users needing a server check are added later from callbacks that call resetAdapters
     * themselves. Folders and users passing the local check are added at once, and the caller's
     * resetAdapters shows them.
     */
    private void queueMember(final ModelItem.Titled c) {
        final DocumentSyncer docSyncer = ModelStore.getSyncerForContext(this);
        docSyncer.getCurrentUser();
        ProtectionProto.Policy policy = null;
        String itemName = "";
        // Policy and name come from the target's proto: ChatData for folders, RenderRequest for
        // threads.
        if (targetType == SyncModel.ObjectType.FOLDER) {
            FolderModel2 targetFolder = (FolderModel2) target;
            ChangeLog.ChatData data = (ChangeLog.ChatData) targetFolder.getProto2();
            policy = data.getPolicy();
            itemName = data.getFolderName();
        } else if (targetType == SyncModel.ObjectType.THREAD) {
            ThreadItem targetThread = (ThreadItem) target;
            ChangeLog.RenderRequest renderRequest = (ChangeLog.RenderRequest) targetThread.getProto2();
            policy = renderRequest.getPolicy();
            itemName = renderRequest.getThreadName();
        }
        RoomModel roomModel = null;
        boolean hasExternalSharing = false;
        // The company room is loaded only when sharing is restricted and the policy has a
        // non-empty domain. Otherwise roomModel stays null and hasExternalSharing stays false, so
        // every later check that needs the room is skipped.
        if (policy.isSharingRestricted() && !policy.getDomain().isEmpty()) {
            roomModel = (RoomModel) docSyncer.getObjectWrapper(policy.getRoomId());
            ChangeLog.Company roomData = (ChangeLog.Company) roomModel.getProto2();
            hasExternalSharing = roomData.getExternalSharingRestricted();
        }
        if (c instanceof InviteContact) {
            final InviteContact invite = (InviteContact) c;
            // Computed before the invite flow runs, so the Runnable uses the policy result
            // captured now. hasExternalSharing being true guarantees roomModel was loaded.
            final boolean needsCheck = hasExternalSharing
                    && !roomModel.allowsEmailsFrom(invite.getContactProto().getEmailAddressesList(), itemName);
            // The invite flow runs first; when it calls back, the invite is either staged and the
            // adapters reset, or the block dialog is shown with the invite's title.
            invite.invite(
                    this,
                    new Runnable() {
                        @Override
                        public void run() {
                            if (needsCheck) {
                                showSharingBlocked(invite.getTitle());
                            } else {
                                pendingAdds.add(invite);
                                resetAdapters();
                            }
                        }
                    });
        } else {
            List emails = Lists.newArrayList();
            UserModel user = null;
            // A ContactEntry is checked as its owner user and a UserModel as itself. A folder is
            // staged with no policy check and the method returns.
            if (c instanceof ContactEntry) {
                user = c.getOwner();
            } else if (c instanceof UserModel) {
                user = (UserModel) c;
            } else if (c instanceof FolderModel2) {
                pendingAdds.add(c);
                return;
            }
            List<MessageTypes.Account2> emailAccounts = ((ChangeLog.DocumentData) user.getProto2()).getEmailsList();
            for (MessageTypes.Account2 address : emailAccounts) {
                emails.add(address.getAddress());
            }

            // Users private to the room need a server decision. The progress dialog is made
            // non-cancelable so nothing else can be staged until the callback dismisses it.
            if (hasExternalSharing && roomModel != null && roomModel.isPrivateTo(user)) {
                serverRequestNeeded = true;
                progressDialog = DialogUtils.showProgressDialog(this, LocalizedStrings.localize("Validating External Sharing…"));

            progressDialog.setCancelable(false);
                String localCompanyName = ((ChangeLog.Company) roomModel.getProto2()).getCompanyName();
                    // Sends this single user's id. On failure an offline denial naming the company
                    // is shown; on success any bad items block the share, and otherwise c is
                    // staged.
                    roomModel.requestShare(
                            itemName,
                            Lists.newArrayList(user.getItemId().toStringUtf8()),
                            docSyncer,
                            new RoomModel.ShareCallback() {
                                @Override
                                public void onShareResult(boolean isSuccess, List badItems) {
                                    dismissProgress();
                                    if (!isSuccess) {
                                        DialogUtils.showSimpleDialog(
                                                SharingActivity.this,
                                                LocalizedStrings.localize("Sharing Denied"),
                                                LocalizedStrings.format(
                                                        LocalizedStrings.localize(
                                                                "Sharing outside %(company_name)s is unavailable offline. Try again later."),
                                                        ImmutableMap.of("company_name", localCompanyName)));
                                    } else {
                                        if (badItems != null && !badItems.isEmpty()) {
                                            // Only the first bad item id is reported to the user.
                                            ByteString badItemId = ByteString.copyFromUtf8((String) badItems.get(0));
                                            ModelItem badItem = docSyncer.getObjectWrapper(badItemId);
                                            String address = ((UserModel) badItem).getItemId().toStringUtf8();
                                            showSharingBlocked(address);
                                        } else {
                                            pendingAdds.add(c);
                                            resetAdapters();
                                        }
                                    }
                                }
                            });
            } else {
                // Users not needing the server are checked locally with canAccess; a denied user
                // is reported by item id.
                boolean isProhibited = hasExternalSharing
                        && !roomModel.canAccess(user, itemName);
                if (isProhibited) {
                    showSharingBlocked(user.getItemId().toStringUtf8());
                } else {
                    pendingAdds.add(c);
                }
            }
        }
    }

    /**
     * True when some candidate equals item, or when a candidate's non-null owner equals item's
     * owner. For example, two different entries owned by the same user count as equivalent, so a
     * person cannot be staged twice through two different rows.
     */
    private boolean containsEquivalent(
            Collection collection, ModelItem.Titled item) {
        for (ModelItem.Titled candidate : (Collection<ModelItem.Titled>) collection) {
            if (!candidate.equals(item)
                    && (candidate.getOwner() == null || !candidate.getOwner().equals(item.getOwner()))) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the member is the current user, whose email matches
     * getRootObjectIdValue. It returns false for a managed folder whose reset mode is not RESET
     * and whose referenced folder still lists the current user; confirmAndCommit shows its dialog
     * only when this returns true.
     */
    private boolean isRemovable(FolderMember member) {
        DocumentSyncer docSyncer = ModelStore.getSyncerForContext(this);
        boolean isSelf = docSyncer.getRootObjectIdValue()
                .equals(((ChangeLog.MemberData) member.getProto2()).getEmailAddress());
        if (!isSelf) return false;
        ChangeLog.ChatData chatData = (ChangeLog.ChatData) ((FolderModel2) target).getProto2();
        if (chatData.getManaged()
                && chatData.getResetMode() != ResetMode.RESET
                && ((FolderModel2) docSyncer.getObjectWrapper(chatData.getFolderRefBytes())).getMemberEmails().contains(docSyncer.getRootObjectIdValue())) {
            return false;
        }

        return true;
    }

    private void dismissProgress() {
        // Sets the field to null after dismissing, so a second call, for example from onDestroy
        // after the share callback, does nothing.
        if (progressDialog != null) {
            DialogUtils.dismissSafely(progressDialog);
            progressDialog = null;
        }
    }

    private boolean hasPendingChanges() {
        return !pendingAdds.isEmpty() || !pendingRemovals.isEmpty();
    }

    /**
     * Decides whether the members block and add header are hidden. While searching it is always
     * false. For a folder it is true only when the folder is loaded, not SHARED, of STANDARD type,
     * has no items and nothing is staged. For a thread it is true when members, suggestions and
     * pending adds sum to zero; one pending add gives 0 + 0 + 1 = 1, so it is false.
     */
    private boolean isEmptyList() {
        if (getItemAdapter() == this.searchAdapter) {
            return false;
        } else if (targetType == SyncModel.ObjectType.FOLDER) {
            FolderModel2 targetFolder = (FolderModel2) target;
            ChangeLog.ChatData folderData = (ChangeLog.ChatData) targetFolder.getProto2();
            return !targetFolder.isLoading()
                    && folderData.getVisibility() != Visibility.SHARED
                    && folderData.getFolderType() == FolderType.STANDARD
                    && targetFolder.getItems().getCount() == 0
                    && pendingAdds.isEmpty();
        } else if (targetType == SyncModel.ObjectType.THREAD) {
            return membersAdapter.getCount() + suggestionsAdapter.getCount() + pendingAdds.size() == 0;
        }
        return false;
    }

    /**
     * Fills %(person)s with the given name in a message chosen by target type. A true result means
     * a login prompt took over, and commitChanges stops without applying anything.
     */
    private boolean showRegistrationPrompt(String name) {
        String msg =
                targetType == SyncModel.ObjectType.THREAD
                        ? LocalizedStrings.localize(
                        "You must register your email address with Notewell to share your document with %(person)s.")
                        : LocalizedStrings.localize(
                        "You must register your email address with Notewell to share your folder with %(person)s.");
        return registrationPrompt.maybePromptToLogin(this, LocalizedStrings.format(msg, ImmutableMap.of("person", name)));
    }

    private void resetAdapters() {
        // Clears any selection in the four selectable sections, recomputes section visibility,
        // then invalidates the list so rows redraw with the current staged lists and filters.
        membersAdapter.setSelection(null);
        suggestionsAdapter.setSelection(null);
        contactsAdapter.setSelection(null);
        externalAdapter.setSelection(null);
        onUpdate(null);
        getItemList().invalidate();
    }

    /**
     * Sorts staged adds by kind into id lists and invites, splits removals into folder ids and
     * items, checks registration, applies the changes and may record an external-share metric.
     * Folder entries are removed from pendingAdds during the walk while other kinds stay, so the
     * prompt count below covers only non-folder adds.
     */
    private void commitChanges() {
        List<String> addedPeople = Lists.newArrayList();
        List<ModelItem.Titled> removedPeople = Lists.newArrayList();
        List<String> addedFolders = Lists.newArrayList();
        List<String> removedFolders = Lists.newArrayList();
        List<InviteContact> addedInvites = Lists.newArrayList();

        DocumentSyncer docSyncer = ModelStore.getSyncerForContext(this);
        ModelItem selfItem = docSyncer.getCurrentUser();
        boolean hasExternalSharing = false;
        RoomModel roomModel = null;
        String localCompanyName = "";
        // The company used for the metric is the current user's own company, not the room from the
        // target policy that queueMember uses. localCompanyName here holds the company id, which
        // is compared with folder policy domains and user company ids.
        if (((ChangeLog.DocumentData) selfItem.getProto2()).hasCompany()) {
            roomModel = (RoomModel) docSyncer.getObjectWrapper(((ChangeLog.DocumentData) selfItem.getProto2()).getCompanyRefBytes());
            hasExternalSharing = ((ChangeLog.Company) roomModel.getProto2()).getExternalSharingRestricted();
            localCompanyName = ((ChangeLog.Company) roomModel.getProto2()).getCompanyId();
        }

        boolean hasExternalParticipant = false;

        Iterator iterator = pendingAdds.iterator();

        while (iterator.hasNext()) {
            ModelItem.Titled profiledItem = (ModelItem.Titled) iterator.next();

            // Folders
            if (profiledItem instanceof FolderModel2) {
                addedFolders.add(profiledItem.getItemId().toStringUtf8());

                FolderModel2 folder = (FolderModel2) profiledItem;
                if (roomModel != null
                        && !((ChangeLog.ChatData) folder.getProto2()).getPolicy().getDomain().equals(localCompanyName)) {
                    hasExternalParticipant = true;
                }

                // Dropping folders here means pendingAdds [folder, A, B] becomes [A, B], so the
                // prompt says "2 people"; with only a folder staged, the list ends up empty and no
                // prompt appears.
                iterator.remove();

                // Invites
            } else if (profiledItem instanceof InviteContact) {
                InviteContact invite = (InviteContact) profiledItem;
                addedInvites.add(invite);

                if (roomModel != null && roomModel.hasExternalEmail(invite.getContactProto().getEmailAddressesList())) {
                    hasExternalParticipant = true;
                }

                // Contacts & Users
            } else if (profiledItem instanceof ContactEntry) {
                addedPeople.add(profiledItem.getOwner().getItemId().toStringUtf8());

                if (roomModel != null
                        && !((ContactEntry) profiledItem).getOwner().getCompanyId().equals(localCompanyName)) {
                    hasExternalParticipant = true;
                }
            } else if (profiledItem instanceof UserModel) {
                addedPeople.add(profiledItem.getItemId().toStringUtf8());

                if (roomModel != null
                        && !((UserModel) profiledItem).getCompanyId().equals(localCompanyName)) {
                    hasExternalParticipant = true;
                }
            } else {
                // Items of an unrecognized kind are logged and left in pendingAdds; they are not
                // passed to applyChanges.
                Logger2.e(
                        logTag, new RuntimeException("Don't know how to add as member! " + profiledItem.getItemId().toStringUtf8()));
            }
        }

        // Removed folders go by id and every other removed item is passed as an object.
        for (ModelItem.Titled item : (List<ModelItem.Titled>) pendingRemovals) {
            if (item instanceof FolderModel2) removedFolders.add(item.getItemId().toStringUtf8());
            else removedPeople.add(item);
        }

        if (!pendingAdds.isEmpty()) {
            // One staged person is named by title; more use the "%(count)s people" text, e.g. 3
            // becomes "3 people".
            String toPersonName =
                    (pendingAdds.size() == 1)
                            ? ((ModelItem.Titled) pendingAdds.get(0)).getTitle()
                            : LocalizedStrings.format(
                            LocalizedStrings.localize("%(count)s people"),
                            ImmutableMap.of("count", String.valueOf(pendingAdds.size())));
            if (showRegistrationPrompt(toPersonName)) return;
        }

        applyChanges(addedPeople, removedPeople, addedFolders, removedFolders, addedInvites);

        // Recorded only when the company restricts external sharing and at least one added party
        // falls outside it, with whether a server check happened as "1" or "0".
        if (hasExternalSharing && hasExternalParticipant) {
            MetricsHub.AccountMetrics metrics = MetricsHub.forAccount(selfItem.getItemId());
            Map<String, String> metricsExtras = new HashMap<>();
            String serverRequestNeededExt = (serverRequestNeeded) ? "1" : "0";
            metricsExtras.put("server_request_needed", serverRequestNeededExt);
            metrics.recordEventWithAttributes("extshare_restricted_external_share", metricsExtras);
        }
    }

    private void applyChanges(
            List<String> addedPeople,
            List<ModelItem.Titled> removedPeople,
            List<String> addedFolders,
            List<String> removedFolders,
            List<InviteContact> addedInvites) {
        // Members are updated first, then invites are added as (title, email) pairs. The staged
        // lists are cleared and the adapters reset before finish, so no staged entries remain when
        // the activity closes.
        target.update(addedPeople, removedPeople, addedFolders, removedFolders);

        List<Pair<String, String>> newInvites = Lists.newArrayList();
        for (InviteContact invite : addedInvites) {
            newInvites.add(Pair.create(invite.getTitle(), invite.email));
        }
        target.addItems(newInvites);

        pendingAdds.clear();
        pendingRemovals.clear();
        resetAdapters();
        finish();
    }

    private void confirmAndCommit() {
        // The first staged removal of the current user's own removable membership shows a
        // confirmation and returns; only its Remove button goes on to commit. With no such entry,
        // the commit runs at once.
        for (ModelItem.Titled item : (List<ModelItem.Titled>) pendingRemovals) {
            if (item instanceof FolderMember && isRemovable((FolderMember) item)) {
            // Only asks users if they are removing themselves
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(LocalizedStrings.localize("Remove Access"))
                            .setMessage(
                                    StringResources.removeIcon)
                            .setPositiveButton(
                                    LocalizedStrings.localize("Remove"),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            commitChanges();
                                        }
                                    })
                            .setNegativeButton(LocalizedStrings.localize("Cancel"), null)
                            .show();
            return;
        }
        }
        commitChanges();
    }

    /**
     * username is either an item id or an email address. An id is looked up as a UserModel and its
     * display name is shown; an email is shown as typed. A user without a company gets a plain
     * denial and no metric is recorded.
     */
    private void showSharingBlocked(String username) {
        DocumentSyncer docSyncer = ModelStore.getSyncerForContext(this);
        ModelItem selfItem = docSyncer.getCurrentUser();
        UserModel prohibitedUser;
        String prohibitedName;
        if (!StringUtils.isEmail(username)) {
            ByteString id = ByteString.copyFromUtf8(username);
            prohibitedUser = (UserModel) docSyncer.getObjectWrapper(id);
            prohibitedName = ((ChangeLog.DocumentData) prohibitedUser.getProto2()).getDisplayName();
        } else {
            prohibitedUser = null;
            prohibitedName = null;
        }

        if (!((ChangeLog.DocumentData) selfItem.getProto2()).hasCompany()) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(LocalizedStrings.localize("Sharing Denied"))
                    .setMessage( LocalizedStrings.format(
                                    LocalizedStrings.localize("Can’t share with %(prohibited_member)s."),
                                    ImmutableMap.of(
                                            "prohibited_member", prohibitedName != null ? prohibitedName : username)))
                    .setPositiveButton(
                            StringResources.okButton,
                            null)
                    .show();
            return;
        }

        RoomModel roomModel =
                (RoomModel) docSyncer.getObjectWrapper(((ChangeLog.DocumentData) selfItem.getProto2()).getCompanyRefBytes());
        ChangeLog.Company roomData = ((ChangeLog.Company) roomModel.getProto2());
        String localCompanyName = roomData.getCompanyName();
        // An empty learn-more URL means the dialog gets no Learn More button.
        String learnMoreUrl = roomData.getLearnMore().getUrl();

        final MetricsHub.AccountMetrics metrics = MetricsHub.forAccount(selfItem.getItemId());

        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle(LocalizedStrings.localize("Sharing Denied"))
                        .setMessage(LocalizedStrings.format(
                                        LocalizedStrings.localize(
                                                "Your company has disabled sharing outside %(company_name)s, and %(prohibited_member)s is not on the list of permitted users."),
                                        ImmutableMap.of(
                                                "company_name",
                                                localCompanyName,
                                                "prohibited_member",
                                                (prohibitedName != null) ? prohibitedName : username)))
                        .setPositiveButton(
                                StringResources.okButton,
                                null);
        if (learnMoreUrl.length() > 0) {
            DialogInterface.OnClickListener clickListener =
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            metrics.recordEvent("extshare_learn_more_clicked");
                            // Records the click before opening the URL with ACTION_VIEW.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(learnMoreUrl)));
                        }
                    };
            builder.setNegativeButton(LocalizedStrings.localize("Learn More"), clickListener);
        }
        Map<String, String> metricsExtras = new HashMap<>();
        // Email-only targets record just their domain; known users record their id and company id,
        // plus the folder id when the target is a folder.
        if (prohibitedUser == null) {
            metricsExtras.put("target_user_domain", StringUtils.getEmailDomain(username));
        } else {
            metricsExtras.put("target_user_id", prohibitedUser.getItemId().toStringUtf8());
            metricsExtras.put("target_company_id", prohibitedUser.getCompanyId());

            if (targetType.equals(SyncModel.ObjectType.FOLDER)) {
                metricsExtras.put("folder_id", target.getItemId().toStringUtf8());
            }
        }
        metrics.recordEventWithAttributes("extshare_share_blocked", metricsExtras);
        builder.show();
    }

    @Override
    public void onUpdate(ChangeLog.ChangeSet.FolderListener folderListener) {
        // For example, a thread with two suggestions is not empty and 0 + 0 + 2 > 0, so both the
        // members section and the add header show. The contact and invited sections need
        // target.isEmpty2(); the members header also needs contacts or staged removals.
        boolean isEmpty = isEmptyList();
        sectionAdapter.setActive(membersAdapter, !isEmpty);
        sectionAdapter.setActive(
                addHeader,
                !isEmpty && membersAdapter.getCount() + pendingAdds.size() + suggestionsAdapter.getCount() > 0);
        sectionAdapter.setActive(contactsAdapter, target.isEmpty2());
        sectionAdapter.setActive(externalAdapter, target.isEmpty2());
        sectionAdapter.setActive(
                membersHeader,
                (contactsAdapter.getCount() != 0 || !pendingRemovals.isEmpty()) && target.isEmpty2());
        sectionAdapter.setActive(invitedHeader, externalAdapter.getCount() != 0 && target.isEmpty2());
        // When every section is hidden, the search view is expanded and focused so the user can
        // begin by searching; before the menu creates searchView nothing happens.
        if (sectionAdapter.isEmpty() && this.searchView != null) {
            this.searchView.setIconified(false);
            this.searchView.requestFocus();
        }
        // removeMenuItem is null until onCreateOptionsMenu has run.
        if (this.removeMenuItem != null) {
            this.removeMenuItem.setVisible(hasPendingChanges());
        }
    }

    @Override
    protected void onRowClicked(ListView list, View view, int position, long id) {
        // Rows do nothing unless target.isEmpty2() is true, the same gate that shows the contact
        // sections and the menu.
        if (!target.isEmpty2()) return;
        // Read before the query is cleared, so it reflects the adapter the tapped row came from.
        boolean isSearch = getItemAdapter() == searchAdapter;

        searchView.setQuery("", false);
        searchView.setIconified(true);
        ModelItem.Titled item = ((DocumentListAdapter2.ItemViewHolder) view.getTag()).item;
        if (item == null) {
            Logger2.w(logTag, "No tag object for list item " + position + "!");
            return;
        }
        // Folder targets ignore taps on folder rows.
        if (targetType == SyncModel.ObjectType.FOLDER && item instanceof FolderModel2) {
            return;
        }
        // isMember is true when alreadyMemberFilter rejects the item: its owner is in the target,
        // its contact id is, or an equivalent add is staged.
        boolean isMember = !alreadyMemberFilter.apply(item);
        boolean isAdded = containsEquivalent(pendingAdds, item);
        // In the section list a tap toggles: it first undoes any staged change for this exact
        // item, otherwise it stages a removal for members and equivalent adds, and otherwise it
        // queues an add. Search results can only be queued, and only when no member, staged add or
        // staged removal matches them.
        if (!isSearch) {
            if (pendingAdds.remove(item) || pendingRemovals.remove(item)) {
                // A pending change was undone.
            } else if (isMember || isAdded) {
                pendingRemovals.add(item);
            } else {
                queueMember(item);
            }
        } else {
            if (!isMember && !isAdded && !containsEquivalent(pendingRemovals, item)) {
                queueMember(item);
            }
        }

        resetAdapters();
    }

    /**
     * Used by the members, suggestions and folder-member sections. An item is hidden if an
     * equivalent is staged for removal; for threads the current user's own entry is hidden, and a
     * ChildRecord shows only while loading or while its data is marked active.
     */
    private final Predicate addableFilter =
            new Predicate() {
                public boolean matches(ModelItem.Titled item) {
                    if (SharingActivity.this.containsEquivalent(SharingActivity.this.pendingRemovals, item)) {
                        return false;
                    }
                    if (targetType == SyncModel.ObjectType.THREAD) {
                        ModelItem contact = item.getOwner();
                        if (contact != null
                                && contact.equals(ModelStore.getSyncerForContext(SharingActivity.this).getCurrentUser())) {
                            return false;
                        }
                        if (item instanceof ChildRecord) {
                            ChildRecord record = (ChildRecord) item;
                            return record.isLoading() || ((ChangeLog.ChildData) record.getProto2()).getActive();
                        }
                    }
                    return true;
                }

                @Override
                public boolean apply(Object object) {
                    return this.matches((ModelItem.Titled) object);
                }
            };

    /**
     * A folder shows only if addableFilter passes, it has finished loading, and its type is
     * STANDARD.
     */
    private final Predicate folderMemberFilter =
            new Predicate() {
                public boolean matches(FolderModel2 folder) {
                    return SharingActivity.this.addableFilter.apply(folder)
                            && !folder.isLoading()
                            && ((ChangeLog.ChatData) folder.getProto2()).getFolderType() == FolderType.STANDARD;
                }

                @Override
                public boolean apply(Object object) {
                    return this.matches((FolderModel2) object);
                }
            };

    private final Predicate alreadyMemberFilter =
            new Predicate() {
                // Returns true for people who can still be added. An owner that is null or still
                // loading skips the membership check, so such an entry stays visible until it
                // loads.
                public boolean matches(ModelItem.Titled item) {
                    if ((item.getOwner() == null || item.getOwner().isLoading()) ? false : (target.contains(item.getOwner()))) {
                        return false;
                    }
                    if (item instanceof ContactItem
                            && (target.containsName(((ChangeLog.UserData) ((ContactItem) item).getProto2()).getContactId()))) {
                        return false;
                    }
                    return !SharingActivity.this.containsEquivalent(SharingActivity.this.pendingAdds, item);
                }

                @Override
                public boolean apply(Object object) {
                    return this.matches((ModelItem.Titled) object);
                }
            };

    @Override
    public void onBackPressed() {
        // With nothing staged this is a normal back. Otherwise a three-button dialog appears: the
        // positive button runs confirmAndCommit, the negative one leaves through the base back
        // handling and drops the staged lists, and the neutral one only closes the dialog.
        if (!hasPendingChanges()) {
            super.onBackPressed();
        } else {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(StringResources.discardMessage)
                    .setPositiveButton(
                            StringResources.discardButton,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    confirmAndCommit();
                                }
                            })
                    .setNegativeButton(
                            StringResources.cancelButton,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SharingActivity.super.onBackPressed();
                                }
                            })
                    .setNeutralButton(StringResources.keepEditingButton, null)
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(ColorResources.menuSharing, menu);
        // Tints the icon of this one menu item to match the theme.
        ThemeUtils.tintMenuIcon(this, menu.findItem(ResourceIds.tintedMenuItem));
        // Kept so onUpdate can show the commit item only while edits are staged.
        this.removeMenuItem = menu.findItem(ResourceIds.commitItem);
        this.removeMenuItem.setVisible(!pendingAdds.isEmpty() || !pendingRemovals.isEmpty());
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open progress dialog so it does not outlive the activity's window.
        dismissProgress();
        // Releases the lists that onCreate listens to; after a sign-out the account's syncer, and
        // its listeners with it, are gone.
        DocumentSyncer docSyncer = target == null ? null
                : ModelStore.getSyncerForAccount(((ModelItem) target).getParentKey());
        if (docSyncer != null) {
            target.getSelected().unregisterListener(this);
            target.getItems().unregisterListener(this);
            docSyncer.createObjectBuilder().getContactAffinity().unregisterListener(this);
            docSyncer.createObjectBuilder().getAddressBookContact().unregisterListener(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The commit item goes through confirmAndCommit so that removing oneself can still ask for
        // confirmation.
        if (item.getItemId() == ResourceIds.commitItem) {
            confirmAndCommit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard when the activity leaves the foreground while searching.
        if (searchView != null) KeyboardUtils.hideKeyboard(searchView);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the menu, including search and commit, from showing when
        // target.isEmpty2() is false.
        if (!target.isEmpty2()) return false;
        super.onPrepareOptionsMenu(menu);
        if (this.searchView != null) {
            this.searchView.setIconifiedByDefault(true);
            this.searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            // Folder targets get the folder hint; threads get the sub-folder hint when they have a
            // primary parent folder, and otherwise the thread hint.
            this.searchView.setQueryHint(
                    getResources()
                            .getString(
                                    targetType == SyncModel.ObjectType.FOLDER
                                            ? StringResources.searchHintFolder
                                            : ((ThreadItem) target).getPrimaryParentFolder() != null
                                            ? StringResources.searchHintSubFolder
                                            : StringResources.searchHintThread));
            this.searchView.clearFocus();
            // Runs again now that searchView exists, so an empty section list can expand and focus
            // search.
            onUpdate(null);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Whitespace is trimmed first, so "  ann " filters on "ann" and an all-space query shows
        // the sections again.
        query = query.trim();
        if (query.isEmpty()) {
            setItemAdapter(sectionAdapter, null);
        } else {
            searchAdapter.getFilter().filter(query);
            setItemAdapter(searchAdapter, null);
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves staged ids as UTF-8 strings under the keys onCreate reads. An empty list writes no
        // keys, which onCreate treats as nothing to restore.
        super.onSaveInstanceState(outState);
        ArrayList<String> usersToAdd;

        if ((pendingAdds != null) && !pendingAdds.isEmpty()) {
            usersToAdd = new ArrayList<>();
            ArrayList<String> foldersToAdd = new ArrayList<>();
            ArrayList<String> inviteesToAdd = new ArrayList<>();
            Iterator iterator = pendingAdds.iterator();
            while (iterator.hasNext()) {
                ModelItem.Titled titled = (ModelItem.Titled) iterator.next();
                // UserModel and ContactEntry items share the users key because onCreate restores
                // both with getObjectWrapper by id.
                if (titled instanceof UserModel) {
                    usersToAdd.add(titled.getItemId().toStringUtf8());
                } else if (titled instanceof ContactEntry) {
                    usersToAdd.add(titled.getItemId().toStringUtf8());
                } else if (titled instanceof FolderModel2) {
                    foldersToAdd.add(titled.getItemId().toStringUtf8());
                } else if (titled instanceof InviteContact) {
                    inviteesToAdd.add(titled.getItemId().toStringUtf8());
                } else Logger2.e(logTag, new IllegalStateException());
            }

            outState.putStringArrayList("pending_new_members_users", usersToAdd);
            outState.putStringArrayList("pending_new_members_folders", foldersToAdd);
            outState.putStringArrayList("pending_new_members_invitees", inviteesToAdd);
        }
        // Removals are saved only when some exist; usersToAdd and the other lists are reused here
        // for the removal keys.
        if (pendingRemovals == null || pendingRemovals.isEmpty()) return;
        usersToAdd = new ArrayList();
        ArrayList<String> foldersToAdd = new ArrayList();
        ArrayList<String> inviteesToAdd = new ArrayList();
        Iterator iterator = pendingRemovals.iterator();
        while (iterator.hasNext()) {
            ModelItem.Titled pendingRemoval = (ModelItem.Titled) iterator.next();
            // ChildRecord removals go under the users key; removals of any other unlisted kind are
            // logged and not saved.
            if (pendingRemoval instanceof ChildRecord) {
                usersToAdd.add(pendingRemoval.getItemId().toStringUtf8());
            } else if (pendingRemoval instanceof FolderModel2) {
                foldersToAdd.add(pendingRemoval.getItemId().toStringUtf8());
            } else if (pendingRemoval instanceof InviteContact) {
                inviteesToAdd.add(pendingRemoval.getItemId().toStringUtf8());
            } else Logger2.e(logTag, new IllegalStateException());
        }
        outState.putStringArrayList("pending_removed_members_users", usersToAdd);
        outState.putStringArrayList("pending_removed_members_folders", foldersToAdd);
        outState.putStringArrayList("pending_removed_members_invitees", inviteesToAdd);
    }
}
