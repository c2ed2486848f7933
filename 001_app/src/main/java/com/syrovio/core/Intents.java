/*
 * Builds the Intents the app uses to move between its own screens and to hand work to other apps,
 * and defines the extra keys under which those screens read ids and flags. createQuipIntent is the
 * main router: it normalizes an id, hands it to a per-type builder, and falls back to the
 * trampoline screen when no intent can be made. Most per-type builders end in createObjectIntent,
 * which fixes the target class and package and stores one id under one extra key. A static map
 * from id type to extra key, checked at class load against the openable types, is shared by
 * routing, loading intents and getIdAndType. The message, user and contact builders read the local
 * database, so those records must already be present; the remaining methods cover attachments,
 * login, sharing through a chooser that leaves out this app's package, and mail composition.
 */
package com.syrovio.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.MailTo;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.data.AddressBookContactEntity;
import com.syrovio.data.Contacts;
import com.syrovio.data.DbContact;
import com.syrovio.data.DbObject;
import com.syrovio.data.DbUser;
import com.syrovio.data.LocalContacts;
import com.syrovio.data.Messages;
import com.syrovio.docs.AbstractAttachmentProvider;
import com.syrovio.docs.DocumentActivity;
import com.syrovio.docs.AddContactsActivity;
import com.syrovio.docs.ComposerActivity;
import com.syrovio.docs.ContactSuggestionsActivity;
import com.syrovio.docs.DesktopActivity;
import com.syrovio.docs.DocsActivity;
import com.syrovio.docs.EntityActivity;
import com.syrovio.docs.FolderSettingsActivity;
import com.syrovio.core.util.Ids;
import com.syrovio.docs.InviteSuggestionsActivity;
import com.syrovio.docs.LinkPermissionsActivity;
import com.syrovio.docs.LoadingActivity;
import com.syrovio.docs.Localization;
import com.syrovio.docs.LoginActivity;
import com.syrovio.docs.NewChatActivity;
import com.syrovio.docs.Quip;
import com.syrovio.docs.SharingActivity;
import com.syrovio.docs.UserRequestActivity;
import com.syrovio.model.SyncerManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrovio.proto.api;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.proto.users;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class Intents {
    /**
     * Extra keys for entity ids: builders here write them and the target activities read them, so
     * a renamed value breaks the receiving screen even though this file still compiles.
     */
    public static final String kUserIdExtra = "user_id";
    public static final String kContactIdExtra = "contact_id";
    public static final String kDocumentIdExtra = "document_id";
    public static final String kThreadIdExtra = "thread_id";
    public static final String kMessageIdExtra = "message_id";
    public static final String kAnnotationIdExtra = "annotation_id";
    public static final String kFolderIdExtra = "folder_id";
    public static final String kLoadingIdExtra = "loading_id";
    public static final String kShareUrlExtra = "share_url";
    public static final String kLocalContactLookupKeysExtra = "local_contact_lookup_keys";
    public static final String kAddressBookContactIdsExtra = "address_book_contact_ids";
    public static final String kAddContactsSkipButtonExtra = "add_contacts_skip_button";
    public static final String kUserIdsExtra = "user_ids";
    public static final String kUserRequestIdExtra = "user_request_id";

    /**
     * Keys for names, new-document content and creation or copy flags that ride along with an
     * entity id.
     */
    public static final String kNameExtra = "name";
    public static final String kNewDocContentExtra = "new_doc_content";
    public static final String kSharedTextExtra = "shared_text";
    public static final String kNewDocExtra = "new_doc";
    public static final String kNewFolderExtra = "new_folder";
    public static final String kCopyDocWithTitleExtra = "copy_doc_title";
    public static final String kIsReply = "is_reply";

    /**
     * Boolean or payload keys the desktop, login and address-book import screens read to decide
     * what to show.
     */
    public static final String kChatsExtra = "chats";
    public static final String kDesktopFolderExtra = "desktop_folder";
    public static final String kMoreExtra = "more";
    public static final String kLoginScreenExtra = "login_screen";
    public static final String kImportAddressBookResponseExtra = "import_address_book_response";
    public static final String kImportAddressBookServiceExtra = "import_address_book_service";

    public static final String kClearCollapsedNotifications = "clear_collapsed";

    private static final String TAG = Intents.class.getSimpleName();
    /**
     * Lookup from id type to the extra key its id travels under; createLoadingIntent and
     * getIdAndType both depend on it.
     */
    private static final Map<id.Type,String> kTypeToExtra;
    /**
     * Types that createQuipIntent accepts; each has a case in its switch.
     */
    private static final Set<id.Type> kOpenableTypes;

    static {
        final Map<id.Type, String> typeToExtra = Maps.newHashMap();
        typeToExtra.put(id.Type.THREAD, kThreadIdExtra);
        typeToExtra.put(id.Type.DOCUMENT, kDocumentIdExtra);
        typeToExtra.put(id.Type.MESSAGE, kMessageIdExtra);
        typeToExtra.put(id.Type.USER, kUserIdExtra);
        typeToExtra.put(id.Type.CONTACT, kContactIdExtra);
        typeToExtra.put(id.Type.FOLDER, kFolderIdExtra);
        typeToExtra.put(id.Type.USER_REQUEST, kUserRequestIdExtra);
        kTypeToExtra = ImmutableMap.copyOf(typeToExtra);
        kOpenableTypes = ImmutableSet.of(
                id.Type.THREAD,
                id.Type.DOCUMENT,
                id.Type.MESSAGE,
                id.Type.USER,
                id.Type.CONTACT,
                id.Type.FOLDER,
                id.Type.USER_REQUEST);
        // Fails class initialization if a type is added to one collection but not the other, which
        // keeps every openable type routable to an extra key.
        Preconditions.checkState(kOpenableTypes.equals(kTypeToExtra.keySet()));
    }

    /**
     * Classifies the id with Ids.getType and then checks that type against the openable set.
     */
    public static boolean isOpenable(String id) {
        return isOpenable(Ids.getType(id));
    }

    /**
     * A null type is simply not contained, so this returns false for it rather than throwing.
     */
    public static boolean isOpenable(id.Type type) {
        return kOpenableTypes.contains(type);
    }

    /**
     * Returns a non-null intent for any id that passes the openable check; when routing fails it
     * returns the trampoline intent instead of throwing.
     */
    public static Intent createQuipIntent(String id, @Nullable id.Type type, Bundle optionalExtras) {
        // Either the raw id's own type or the explicit type must be openable; the check runs
        // before normalization, so it judges the id as the caller passed it.
        Preconditions.checkArgument(isOpenable(id) || isOpenable(type));
        id = SyncerManager.getUnsafe().normalizeId(id);
        Intent intent;
        // A normalized id of exactly 12 characters is never routed by type; it is logged as an
        // error and sent to the trampoline screen.
        if (id.length() == 12) {
            Logging.logException(TAG, new IllegalArgumentException("Secret path should have been fetched already: " + id));
            intent = createTrampolineIntent();
        } else {
            // The explicit type, when given, wins over the type derived from the id.
            if (type == null) {
                type = Ids.getType(id);
            }
            switch (type) {
                case THREAD:
                    intent = createThreadIntent(id);
                    break;
                case DOCUMENT:
                    intent = createDocumentIntent(id);
                    break;
                case MESSAGE:
                    intent = createMessageIntent(id);
                    break;
                case FOLDER:
                    intent = createFolderIntent(id);
                    break;
                case USER:
                    intent = createUserIntent(id);
                    break;
                case CONTACT:
                    intent = createContactIntent(id);
                    break;
                case USER_REQUEST:
                    intent = createUserRequestIntent(id);
                    break;
                default:
                    throw new IllegalStateException(type + "");
            }
            // The user and contact builders return null when the contact record is missing, which
            // lands here and becomes the trampoline intent.
            if (intent == null) {
                Logging.logException(TAG, new IllegalArgumentException("Could not create a valid intent, id: " + id + " type: " + type));
                intent = createTrampolineIntent();
            } else if (optionalExtras != null) {
                // Caller extras go in first and the builder's own extras are re-applied over them,
                // so on a shared key the builder wins: a caller thread_id of X on a thread intent
                // built for Y ends as Y.
                Bundle existingExtras = intent.getExtras();
                intent.putExtras(optionalExtras);
                if (existingExtras != null) {
                    intent.putExtras(existingExtras);
                }
            }
        }
        return intent;
    }

    /**
     * Starts from the application context, so the trampoline's NEW_TASK flag is what allows the
     * launch; the calling activity, if any, is finished afterwards.
     */
    public static void startTrampoline(@Nullable Activity from) {
        Quip.getAppContext().startActivity(Intents.createTrampolineIntent());
        if (from != null) {
            from.finish();
        }
    }

    public static Intent createTrampolineIntent() {
        Intent intent = new Intent(Quip.getAppContext(), DocsActivity.class);
        // CLEAR_TOP removes activities above an existing docs screen in the task, and NEW_TASK
        // permits starting it from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(Config.getPackageName());
        return intent;
    }

    /**
     * Single-entity form; both values must be non-null, which ImmutableMap.of also requires.
     */
    public static Intent createLoadingIntent(id.Type type, String entityId) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(entityId);
        return createLoadingIntent(ImmutableMap.of(type, entityId));
    }

    /**
     * A null or empty map yields a loading intent with no extras at all.
     */
    public static Intent createLoadingIntent(@Nullable Map<id.Type, String> entities) {
        final Intent intent;
        if (entities == null || entities.isEmpty()) {
            intent = createLoadingIntent((Bundle) null);
        } else {
            Bundle extras = new Bundle();
            for (Map.Entry<id.Type,String> entry : entities.entrySet()) {
                String entityId = entry.getValue();
                id.Type type = entry.getKey();
                // Each entity's id is stored under its type's key, so a map of THREAD to T1 and
                // FOLDER to F1 produces extras thread_id T1 and folder_id F1.
                String extra = kTypeToExtra.get(type);

                Preconditions.checkNotNull(entityId);
                Preconditions.checkNotNull(type);
                // A type missing from the key map fails here with NullPointerException instead of
                // writing an unreadable extra.
                Preconditions.checkNotNull(extra);
                extras.putString(extra, entityId);
            }
            intent = createLoadingIntent(extras);
        }
        return intent;
    }

    public static Intent createLoadingIntent(@Nullable Bundle extras) {
        Intent intent = new Intent(Quip.getAppContext(), LoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(Config.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static Intent createNoopIntent() {
        return new Intent(Quip.getAppContext(), EntityActivity.class);
    }

    /**
     * Logs the throwable, shows a short toast, and returns the same no-op intent so the caller can
     * still start something.
     */
    public static Intent createNoopIntentAndBummerToast(@Nullable Throwable tr) {
        Logging.logException(TAG, tr);
        Toast.makeText(
                Quip.getAppContext(),
                Localization.__("Something went wrong."),
                Toast.LENGTH_SHORT).show();
        return new Intent(Quip.getAppContext(), EntityActivity.class);
    }

    /**
     * Checks the types in list order and returns the first one whose extra is a non-empty string,
     * as UTF-8 bytes with its type; null if none match.
     */
    @Nullable
    public static Pair<ByteString, id.Type> getIdAndType(Intent intent, List<id.Type> types) {
        for(id.Type type : types) {
            String id = intent.getStringExtra(kTypeToExtra.get(type));
            if (id != null && !id.isEmpty()) {
                return Pair.create(ByteString.copyFromUtf8(id), type);
            }
        }
        return null;
    }

    // Thread Intents

    public static Intent createThreadIntent(String id) {
        return createThreadIntent(id, DocumentActivity.activityClass());
    }

    public static Intent createThreadSharingIntent(String id) {
        return createThreadIntent(id, SharingActivity.class);
    }

    public static Intent createLinkPermissionsIntent(String id) {
        return createThreadIntent(id, LinkPermissionsActivity.class);
    }

    private static Intent createThreadIntent(String id, Class<? extends Activity> activity) {
        return createObjectIntent(kThreadIdExtra, id, activity);
    }

    // Document Intents

    public static Intent createDocumentIntent(String id) {
        return createDocumentIntent(id, null);
    }

    public static Intent createDocumentIntent(String id, @Nullable String threadId) {
        // The thread id extra is always written, and a null thread id is stored as a null extra.
        return createObjectIntent(kDocumentIdExtra, id, DocumentActivity.activityClass()).putExtra(kThreadIdExtra, threadId);
    }

    public static Intent createNewDocumentIntent(@Nullable String folderId) {
        // The document id extra holds the literal key string rather than a real id; the new_doc
        // flag is what tells the document screen to create one, optionally inside the given
        // folder.
        return createDocumentIntent(kNewDocExtra).putExtra(kNewDocExtra, true).putExtra(kFolderIdExtra, folderId);
    }

    /** A new document that is a spreadsheet (the extra CreateDocumentActivity reads). */
    public static Intent createNewSpreadsheetIntent(@Nullable String folderId) {
        return createNewDocumentIntent(folderId).putExtra("is_spreadsheet", true);
    }

    public static Intent createNewDocWithContentIntent(String content) {
        // Same creation pattern as a new document, with the initial content passed under its own
        // key.
        return createDocumentIntent(kNewDocContentExtra).putExtra(kNewDocExtra, true).putExtra(kNewDocContentExtra, content);
    }

    /**
     * Opens the source document with a copy-title extra and a parent folder id, so the document
     * screen copies it rather than only showing it.
     */
    public static Intent createCopyDocIntent(String documentId, String docTitle, String parentFolderId) {
        return createObjectIntent(kDocumentIdExtra, documentId, DocumentActivity.activityClass())
                .putExtra(kCopyDocWithTitleExtra, docTitle).putExtra(kFolderIdExtra, parentFolderId);
    }

    // Message Intents

    public static Intent createMessageIntent(String id) {
        // Reads the stored message; if it has not been loaded yet there is no thread to route to.
        Messages messages = Syncer.get().getDatabase().getMessages();
        syncer.Message message = (syncer.Message) messages.getRawProto(ByteString.copyFromUtf8(id));
        if (message == null) {
            return createNoopIntentAndBummerToast(new RuntimeException("LoadingActivity should have been called before getting this far."));
        } else if(!DbUser.rolloutSignals()) {
            return createThreadIntent(message.getThreadId());
        } else if(message.getAnnotation().getId().isEmpty()) {
            return createThreadIntent(message.getThreadId()).putExtra(kMessageIdExtra, id);
        } else {
            return createAnnotationIntent(message.getThreadId(), message.getAnnotation().getId());
        }
    }

    // Annotation Intents

    public static Intent createAnnotationIntent(String threadId, String annotationId) {
        return createThreadIntent(threadId).putExtra(kAnnotationIdExtra, annotationId);
    }

    // Folder Intents

    /** Carries the activity's session user over to the intent it starts (nothing when it has none). */
    public static Intent addUserSession(Intent intent, Activity activity) {
        return com.syrovio.docs.IntentFactory.withUserSession(
                intent, activity.getIntent().getStringExtra("QuipActivity.EXTRA_USER_SESSION"));
    }

    public static Intent createFolderIntent(String id) {
        // DesktopActivity.classToShow() decides which activity class shows folders.
        return createFolderIntent(id, DesktopActivity.classToShow());
    }

    public static Intent createNewFolderIntent(String id) {
        // The new-folder flag makes the settings screen treat the id as a folder being created.
        return createFolderIntent(id, FolderSettingsActivity.class).putExtra(Intents.kNewFolderExtra, true);
    }

    public static Intent createFolderSharingIntent(String id) {
        return createFolderIntent(id, SharingActivity.class);
    }

    public static Intent createFolderSettingsIntent(String id) {
        return createFolderIntent(id, FolderSettingsActivity.class);
    }

    private static Intent createFolderIntent(String id, Class<? extends Activity> activity) {
        return createObjectIntent(kFolderIdExtra, id, activity);
    }

    /**
     * All three arguments must be non-null; the intent is explicit and restricted to this app's
     * package, carrying only the one id extra.
     */
    private static Intent createObjectIntent(String idExtra, String id, Class<? extends Activity> activity) {
        Preconditions.checkNotNull(idExtra);
        Preconditions.checkNotNull(id);
        Preconditions.checkNotNull(activity);
        return new Intent(Quip.getAppContext(), activity).setPackage(Config.getPackageName()).putExtra(idExtra, id);
    }

    // User/Contact Intents

    @Nullable
    public static Intent createUserIntent(String id) {
        Intent intent;
        // Opening one's own user id returns the no-op intent instead of a contact screen.
        if (id.equals(Syncer.get().getUserId())) {
            intent = createNoopIntent();
        } else {
            DbContact contact = Contacts.getForUser(ByteString.copyFromUtf8(id));
            // Users are reached through their contact record, so a user with no contact yields
            // null and the router falls back.
            intent = contact == null ? null : createContactIntent(contact.getId().toStringUtf8());
        }
        return intent;
    }

    @Nullable
    public static Intent createContactIntent(String id) {
        DbContact contact = Syncer.get().getDatabase().getContacts().get(ByteString.copyFromUtf8(id));
        // A contact that already has a thread opens that thread; otherwise the new-chat screen
        // opens with the contact's user id.
        return contact == null ? null : 
            contact.getProto().hasThreadId() ?
                createThreadIntent(contact.getProto().getThreadId()) :
                createObjectIntent(kUserIdExtra, contact.getUser().getId().toStringUtf8(), NewChatActivity.class);
    }

    /**
     * Passes the local contacts' ids, in collection order, as a string array under the lookup-keys
     * extra.
     */
    public static Intent createLocalContactsIntent(Collection<LocalContacts.LocalContact> contacts) {
        return new Intent(Quip.getAppContext(), NewChatActivity.class)
                .setPackage(Config.getPackageName())
                .putExtra(kLocalContactLookupKeysExtra, getStringIds(contacts));
    }

    /**
     * Adds both local contact ids and address-book invite targets to an existing intent and
     * returns that same intent for chaining.
     */
    public static Intent addContacts(Intent intent, Collection<LocalContacts.LocalContact> localContacts, Collection<AddressBookContactEntity> selectedAddressBookContacts) {
        return intent.putExtra(kLocalContactLookupKeysExtra, getStringIds(localContacts)).putExtra(kAddressBookContactIdsExtra, getInviteWiths(selectedAddressBookContacts));
    }

    public static Intent createComposerIntent(String userId) {
        return createObjectIntent(kUserIdExtra, userId, ComposerActivity.class);
    }

    /**
     * Users and address-book contacts go as parallel-free string arrays; the name extra is written
     * even when null.
     */
    public static Intent createGroupChatIntent(Collection<DbUser> users, Collection<AddressBookContactEntity> addressBookContacts, @Nullable String name) {
        return new Intent(Quip.getAppContext(), NewChatActivity.class)
                .setPackage(Config.getPackageName())
                .putExtra(kUserIdsExtra, getStringIds(users))
                .putExtra(kAddressBookContactIdsExtra, getInviteWiths(addressBookContacts))
                .putExtra(kNameExtra, name);
    }

    /** createGroupChatIntent for the users and address book contacts of com.syrovio.model. */
    public static Intent createNewChatIntent(Collection<com.syrovio.model.DbUser> users,
            Collection<com.syrovio.model.AddressBookContactEntity> addressBookContacts, @Nullable String name) {
        // Same array building as getStringIds and getInviteWiths, repeated here because these
        // model types are separate classes from those helpers' parameter types.
        String[] userIds = new String[users.size()];
        int i = 0;
        for (com.syrovio.model.DbUser user : users) {
            userIds[i++] = user.getId().toStringUtf8();
        }
        String[] inviteWiths = new String[addressBookContacts.size()];
        i = 0;
        for (com.syrovio.model.AddressBookContactEntity entity : addressBookContacts) {
            inviteWiths[i++] = entity.inviteWith != null ? entity.inviteWith : entity.getId().toStringUtf8();
        }
        return new Intent(Quip.getAppContext(), NewChatActivity.class)
                .setPackage(Config.getPackageName())
                .putExtra(kUserIdsExtra, userIds)
                .putExtra(kAddressBookContactIdsExtra, inviteWiths)
                .putExtra(kNameExtra, name);
    }

    /**
     * Array positions follow the collection's iteration order; an empty collection gives an empty
     * array.
     */
    private static <T extends DbObject.Entity> String[] getStringIds(Collection<T> entities) {
        String[] userIds = new String[entities.size()];
        int i = 0;
        for(T entity : entities) {
            userIds[i++] = entity.getId().toStringUtf8();
        }
        return userIds;
    }

    // Prefers the contact's invite address and falls back to its id.
    private static String[] getInviteWiths(Collection<AddressBookContactEntity> addressBookContacts) {
        // Example: one contact with an invite address and one without yields that address, then
        // the second contact's id as UTF-8 text.
        String[] inviteWiths = new String[addressBookContacts.size()];
        int i = 0;
        for(AddressBookContactEntity entity : addressBookContacts) {
            inviteWiths[i++] = entity.inviteWith != null ? entity.inviteWith : entity.getId().toStringUtf8();
        }
        return inviteWiths;
    }

    public static Intent createAddContactsIntent(boolean showSkipButton) {
        Intent intent = new Intent(Quip.getAppContext(), AddContactsActivity.class);
        intent.setPackage(Config.getPackageName());
        intent.putExtra(kAddContactsSkipButtonExtra, showSkipButton);
        return intent;
    }

    public static Intent createContactSuggestionsIntent(api.ImportAddressBookResponse response, users.ServiceImport.Service service) {
        return createImportAddressBookIntent(response, service, ContactSuggestionsActivity.class);
    }

    // User Request Intents

    /**
     * Creates an intent that opens the given user request.
     *
     * @param urId of the user request
     */
    public static Intent createUserRequestIntent(String urId) {
        return createObjectIntent(kUserRequestIdExtra, urId, UserRequestActivity.class);
    }

    // Android Intents

    public static Intent createChatsIntent() {
        // Opens the desktop class with a boolean flag that the receiving screen reads; no package
        // or task flags are set here.
        return new Intent(Quip.getAppContext(), DesktopActivity.classToShow()).putExtra(kChatsExtra, true);
    }

    public static Intent createMoreIntent() {
        return new Intent(Quip.getAppContext(), DesktopActivity.classToShow()).putExtra(kMoreExtra, true);
    }

    public static Intent createDesktopFolderIntent() {
        Intent intent = new Intent(Quip.getAppContext(), DesktopActivity.classToShow());
        intent.putExtra(kDesktopFolderExtra, true);
        return intent;
    }

    public static Intent createInviteSuggestionsIntent(api.ImportAddressBookResponse response, users.ServiceImport.Service service) {
        return createImportAddressBookIntent(response, service, InviteSuggestionsActivity.class);
    }

    /**
     * The response is serialized to protobuf bytes and the service stored as its enum number, so
     * the receiving screen must parse both back.
     */
    private static Intent createImportAddressBookIntent(api.ImportAddressBookResponse response, users.ServiceImport.Service service, Class<? extends Activity> activity) {
        Intent intent = new Intent(Quip.getAppContext(), activity);
        intent.setPackage(Config.getPackageName());
        intent.putExtra(kImportAddressBookResponseExtra, response.toByteArray());
        intent.putExtra(kImportAddressBookServiceExtra, service.getNumber());
        return intent;
    }

    public static Intent createAttachmentIntent(String threadId, syncer.Message.File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets another app's viewer start from this intent, and the read grant lets it
        // open the content URI the attachment provider builds from mime type, thread and file
        // hash.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The type may be null when neither the file nor its extension gives one; it is passed to
        // setDataAndType as it is.
        String mimeType = mimeType(file);
        intent.putExtra(Intents.kNameExtra, file.getName());
        intent.setDataAndType(AbstractAttachmentProvider.getUri(mimeType, threadId, file.getHash()), mimeType);
        return intent;
    }

    public static Intent createLoginIntent() {
        // Defaults to the start-or-accounts screen.
        return createLoginIntent(LoginActivity.Screen.kStartOrAccounts);
    }

    public static Intent createLoginIntent(LoginActivity.Screen screen) {
        return new Intent(Quip.getAppContext(), LoginActivity.class)
                .putExtra(kLoginScreenExtra, screen);
    }

    // Helper

    public static String toStringWithExtras(@Nullable Intent intent) {
        final String text;
        // Prints "null" both for a null intent and for an intent that has no extras.
        if(intent == null || intent.getExtras() == null) {
            text = "null";
        } else {
            StringBuilder sb = new StringBuilder(intent.toString());
            for(String key : intent.getExtras().keySet()) {
                sb.append(", ").append(key).append(": ").append(intent.getExtras().get(key));
            }
            text = sb.toString();
        }
        return text;
    }

    /**
     * Returns two lists with matching indices: each kept match as an explicit intent targeting its
     * package and activity, and its ResolveInfo.
     */
    public static Pair<List<Intent>, List<ResolveInfo>> getActivitiesExcludeQuip(Context context, Intent intent) {
        List<Intent> activities = Lists.newArrayList();
        List<ResolveInfo> resolveInfo = Lists.newArrayList();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolves = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolves != null && !resolves.isEmpty()) {
            // Sorting by display name fixes the order the chooser later receives; matches from
            // this app's own package are then dropped.
            Collections.sort(resolves, new ResolveInfo.DisplayNameComparator(pm));
            String quipPackageName = context.getPackageName();
            for (ResolveInfo resolve : resolves) {
                String packageName = resolve.activityInfo.packageName;
                if (!packageName.equals(quipPackageName))
                {
                    // Each copy keeps the original action, data and extras but now names one exact
                    // component.
                    activities.add(new Intent(intent).setPackage(packageName).setComponent(new ComponentName(packageName, resolve.activityInfo.name)));
                    resolveInfo.add(resolve);
                }
            }
        }
        return Pair.create(activities, resolveInfo);
    }

    public static void startActivityExcludeQuip(Context context, Intent intent, String chooserLabel) {
        Pair<List<Intent>, List<ResolveInfo>> activities = Intents.getActivitiesExcludeQuip(context, intent);
        List<Intent> activityIntents = activities.first;
        // No other app can handle the intent; shareUrl catches this and shows a dialog.
        if (activityIntents.isEmpty()) {
            throw new ActivityNotFoundException();
        }
        // The last sorted match becomes the chooser's main target and is removed from the list,
        // and the rest are offered as initial intents; with sorted apps A, B and C the chooser
        // targets C and lists A and B first.
        Intent chooser = Intent.createChooser(activityIntents.remove(activityIntents.size() - 1), chooserLabel);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, activityIntents.toArray(new Parcelable[activityIntents.size()]));
        context.startActivity(chooser);
    }

    public static void shareUrl(Activity activity, String shareUrl) {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        // Sent as plain text so any text-sharing app matches; only apps outside this package are
        // offered.
        sendIntent.setType("text/plain");

        try {
            Intents.startActivityExcludeQuip(activity, sendIntent, Localization.__("Send link via..."));
        } catch (ActivityNotFoundException e) {
            Dialogs.showGenericDialog(
                    activity,
                    Localization.__("Error Sending Document"),
                    Localization.__("We could not find a suitable application to send your document"));
        }
    }

    // Uses the file's own type if set, otherwise guesses from the file name extension.
    private static String mimeType(syncer.Message.File file) {
        String mimeType;
        if (file.getType().length() > 0) {
            mimeType = file.getType();
        } else {
            String extension = "";
            // Takes text after the last dot, so archive.tar.gz gives gz; a name with no dot gives
            // an empty extension.
            int dot = file.getName().lastIndexOf('.');
            if (dot >= 0) {
                extension = file.getName().substring(dot + 1);
            }
            MimeTypeMap typeMap = MimeTypeMap.getSingleton();
            // The extension is lowercased with the root locale before lookup, so REPORT.PDF is
            // looked up as pdf; the map may return null for an unknown extension.
            mimeType = typeMap.getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        }
        return mimeType;
    }

    public static Intent createMailToIntent(MailTo mailTo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that accept email.
        intent.setType("message/rfc822");
        if (mailTo.getTo() != null) {
            // The To field is split on commas with no trimming, so two comma-separated recipients
            // become a two-element array and a space after a comma stays on the second entry.
            intent.putExtra(Intent.EXTRA_EMAIL, mailTo.getTo().split(","));
        }
        if (mailTo.getSubject() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
        }
        if (mailTo.getBody() != null) {
            intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
        }
        // Each header is added only when present, and the send intent is wrapped in a chooser with
        // a localized title.
        return Intent.createChooser(intent, Localization.__("Email..."));
    }
}
