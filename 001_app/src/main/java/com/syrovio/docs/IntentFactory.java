/*
 * Builds the Intents that move between the app's screens from object ids, plus helpers for app
 * choosers and embedded intents. Most builders either look the object up in the activity's
 * DocumentSyncer to pick a target screen, or go through buildActivityIntent, which pins the
 * package and adds the id and tab extras. Most builders finish with attachSessionIntent, which
 * copies the user-session extra from the calling activity's own intent so the next screen runs
 * under the same session. createIntentForThreadId dispatches on an id's ObjectType to the per-type
 * builders and falls back to homeIntent when none yields an intent. The static extraKeysByType map
 * fixes one extra key per synced type, and class loading fails if its types differ from
 * SyncDispatcher.syncTypes.
 */
package com.syrovio.docs;

import com.google.common.base.Preconditions;
import app.config.FeatureFlags;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import app.fetch.PathUtils;
import app.fetch.SyncDispatcher;
import com.google.protobuf.ByteString;
import app.proto.ContactSource;
import app.proto.SettingsProto;
import app.proto.SyncModel.ObjectType;
import app.proto.ChangeLog;
import app.text3.LocalizedStrings;
import app.ui.util.DialogUtils;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Lists;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.syrovio.docs.sharing.SharingMenuActivity;
import com.syrovio.model.ChildRecord;
import com.syrovio.model.ContactEntry;
import com.syrovio.model.DocumentEntry;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.InviteContact;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelItem;
import com.syrovio.model.RoomModel;
import com.syrovio.model.SectionModel;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class IntentFactory {
  private static final String LOG_TAG = Logger2.tag(IntentFactory.class);
  /**
   * Gives each synced object type the extra key that carries its id. findEmbeddedId and
   * loadingIntentForIds read it, so a type missing here cannot be passed through the loading
   * screen.
   */
  private static final Map<ObjectType, String> extraKeysByType;
  /**
   * Search order for sanitizeEmbeddedIntent, taken from the immutable map's key iteration order.
   */
  private static final List<ObjectType> extraKeyList;

  static {
    // The intent extra that carries the id of each object type.
    Map<ObjectType, String> keys = Maps.newHashMap();
    keys.put(ObjectType.THREAD, "ThreadTestingActivity.EXTRA_THREAD_ID");
    keys.put(ObjectType.DOCUMENT, "ThreadTestingActivity.EXTRA_DOCUMENT_ID");
    keys.put(ObjectType.MESSAGE, "ThreadTestingActivity.EXTRA_MESSSAGE_ID");
    keys.put(ObjectType.SECTION, "ThreadTestingActivity.EXTRA_SECTION_ID");
    keys.put(ObjectType.USER, "ThreadTestingActivity.EXTRA_USER_ID");
    keys.put(ObjectType.CONTACT, "contact_id");
    keys.put(ObjectType.COMPANY_MEMBER, "company_member_id");
    keys.put(ObjectType.FOLDER, "folder_id");
    keys.put(ObjectType.FOLDER_MEMBER, "folder_member");
    keys.put(ObjectType.THREAD_MEMBER, "Intents.THREAD_MEMBER_ID_EXTRA");
    keys.put(ObjectType.USER_REQUEST, "user_request_id");
    keys.put(ObjectType.WORKGROUP, "workgroup_id");

    extraKeysByType = ImmutableMap.copyOf(keys);
    extraKeyList = new ArrayList<>(extraKeysByType.keySet());

    // Class initialization fails with IllegalStateException when the synced types and the mapped
    // types differ, so a new synced type also needs a key above.
    Preconditions.checkState(SyncDispatcher.syncTypes.equals(extraKeysByType.keySet()));
  }

  /**
   * Built from the application context, so it carries no session extra.
   */
  public static Intent loginIntent(String email, boolean signUp, boolean googleSignIn) {
    return new Intent(App.getInstance(), LoginActivity.class)
        .putExtra("LoginActivity.EXTRA_EMAIL", email)
        .putExtra("LoginActivity.EXTRA_GOOGLE_SIGN_IN", googleSignIn)
        .putExtra("LoginActivity.EXTRA_SIGN_UP", signUp);
  }

  public static Intent messageIntent(String messageId, Activity activity) {
    MessageItem message = (MessageItem) ModelStore.getSyncerForContext(activity).getObjectWrapper(ByteString.copyFromUtf8(messageId));

    // The message must already be loaded; otherwise the failure is logged and the error screen is
    // returned.
    if (message.isLoading()) {
      return errorIntent(activity, new RuntimeException("LoadingActivity should have been called before getting this far."));
    } else if (((ChangeLog.DocumentView) message.getProto2()).getAnnotation().getId().isEmpty()) {
      return threadIntent(((ChangeLog.DocumentView) message.getProto2()).getThreadId(), activity)
          .putExtra("ThreadTestingActivity.EXTRA_MESSSAGE_ID", messageId);
    } else {
      // annotationIntent already attaches the session through threadIntent, so attaching it again
      // writes the same value.
      return attachSessionIntent(
          annotationIntent(((ChangeLog.DocumentView) message.getProto2()).getThreadId(),
              ((ChangeLog.DocumentView) message.getProto2()).getAnnotation().getId(), activity), activity);
    }
  }

  public static Intent createDocumentIntent(int tabId, String folderId, boolean isStarred, Activity activity) {
    // Opens CreateDocumentActivity with an empty document id extra, and passes along the tab id,
    // target folder and starred flag.
    return activityIntent("ThreadTestingActivity.EXTRA_DOCUMENT_ID", "", activity, CreateDocumentActivity.class)
        .putExtra("tab_id", tabId)
        .putExtra("folder_id", folderId)
        .putExtra("is_starred", isStarred);
  }

  public static Intent createDocumentInSessionIntent(
      Context context,
      String sessionId
  ) {
    // Carries the same extras as createDocumentIntent with tab -1, but takes the session string
    // directly instead of copying it from an activity, so a plain Context is enough. A null
    // session adds no session extra.
    return withUserSession(
        new Intent(context, CreateDocumentActivity.class)
            .setPackage(Config.getPackageName())
            .putExtra("ThreadTestingActivity.EXTRA_DOCUMENT_ID", "")
            .putExtra("tab_id", -1),
        sessionId)
        .putExtra("folder_id", (String) null)
        .putExtra("is_starred", false);
  }

  public static Intent createUntitledDocumentIntent(String folderId, Activity activity) {
    return createDocumentIntent(-1, folderId, false, activity);
  }

  public static Intent createSpreadsheetIntent(int tabId, String folderId, boolean isStarred, Activity activity) {
    // createDocumentIntent is called with false, and the later is_starred put overwrites that with
    // the caller's value.
    return createDocumentIntent(tabId, folderId, false, activity)
        .putExtra("is_spreadsheet", true)
        .putExtra("is_starred", isStarred);
  }

  public static Intent entityIntent(Activity activity) {
    Intent intent = new Intent(activity, EntityActivity.class);
    return attachSessionIntent(intent, activity);
  }

  public static Intent errorIntent(Activity activity, Throwable t) {
    // Shows a generic localized message.
    return errorIntentWithMessage(activity, t, LocalizedStrings.localize("Something went wrong."));
  }

  public static Intent errorIntentWithMessage(Activity activity, Throwable t, String userErrorMessage) {
    // Has side effects: it logs and shows the toast at once, then returns an EntityActivity intent
    // carrying the caller's session, which the caller must still start.
    Logger2.logException(LOG_TAG, t);
    Toast.makeText(activity, userErrorMessage, Toast.LENGTH_SHORT).show();
    return attachSessionIntent(new Intent(activity, EntityActivity.class), activity);
  }

  private static Intent activityIntent(String extra, String idValue, Activity fromActivity, Class activityClass) {
    // Uses tab -1 and no secret path.
    return buildActivityIntent(extra, idValue, fromActivity, activityClass, -1, null);
  }

  /**
   * Every id-based screen goes through here. The intent is pinned to Config.getPackageName()
   * and gets the session copied from fromActivity.
   */
  private static Intent buildActivityIntent(
      String extra,
      String idValue,
      Activity fromActivity,
      Class toActivity,
      int tabId,
      @Nullable String secretPath
  ) {
    // A null extra key, id or target class throws NullPointerException before any intent is built.
    // An empty id, such as createDocumentIntent's, is accepted.
    Preconditions.checkNotNull(extra);
    Preconditions.checkNotNull(idValue);
    Preconditions.checkNotNull(toActivity);

    Intent intent = new Intent(fromActivity, toActivity)
        .setPackage(Config.getPackageName())
        .putExtra(extra, idValue)
        .putExtra("tab_id", tabId);

    // secret_path is added only when present, unlike threadActivityIntent, which puts it even when
    // null.
    if (secretPath != null) {
      intent.putExtra("secret_path", secretPath);
    }
    return attachSessionIntent(intent, fromActivity);
  }

  public static Intent copyToIntent(String docId, String idToCopy, Activity activity) {
    return activityIntent("ThreadTestingActivity.EXTRA_DOCUMENT_ID", docId, activity,
        DocumentActivity.activityClass()).putExtra("to_copy_id", idToCopy);
  }

  public static Intent resolveIntentForSecretPath(
      String secretPath, @Nullable Bundle extras, Activity activity) {
    // An invalid path throws IllegalArgumentException before the syncer is asked to resolve it.
    Preconditions.checkArgument(PathUtils.isValidPath(secretPath));

    final String threadId = ModelStore.getSyncerForContext(activity)
        .resolveSecretPath(secretPath);

    return createIntentForThreadId(secretPath, extras, threadId, activity);
  }

  private static Intent createIntentForThreadId(
      String secretPath, @Nullable Bundle extras,
      String threadId, Activity activity
  ) {
    Intent result = null;
    String fetchedSecretPath = null;
    // A 12-character value is still a secret path, not a resolved id.
    if (secretPath.length() == 12) {
      // Only a 12-character input is forwarded to thread screens as the secret path; longer inputs
      // go on with none.
      fetchedSecretPath = secretPath;
    }
    // The same length on the resolved value means resolution did not happen, so this is logged and
    // the home screen is returned.
    if (threadId.length() == 12) {
      Logger2.logException(
          LOG_TAG,
          new IllegalArgumentException("Secret path should have been fetched already: " + threadId));
      return homeIntent();
    }

    final ObjectType type = PathUtils.typeOf(threadId);
    // Each case delegates to that type's builder. contactIntent and companyMemberIntent can return
    // null, and FOLDER_MEMBER has no builder, so all three can reach the null check below.
    switch (type) {
      case THREAD:
        result = threadIntentWithSecret(threadId, activity, fetchedSecretPath);
        break;
      case DOCUMENT:
        result = documentIntent(threadId, activity);
        break;
      case MESSAGE:
        result = messageIntent(threadId, activity);
        break;
      case SECTION:
        result = sectionIntent(threadId, activity);
        break;
      case FOLDER:
        result = folderIntent(threadId, activity);
        break;
      case USER:
        result = userIntent(threadId, activity);
        break;
      case CONTACT:
        result = contactIntent(threadId, activity);
        break;
      case COMPANY_MEMBER:
        result = companyMemberIntent(threadId, activity);
        break;
      case USER_REQUEST:
        result = userRequestIntent(threadId, activity);
        break;
      case THREAD_MEMBER:
        result = threadMemberIntent(threadId, activity);
        break;
      case WORKGROUP:
        result = workgroupIntent(threadId, activity);
        break;
      case FOLDER_MEMBER:
        break;
      default:
        // A type with no case throws, so a new ObjectType needs a branch here.
        throw new IllegalStateException("" + type);
    }

    if (result == null) {
      Logger2.logException(LOG_TAG, new IllegalArgumentException("Could not create a valid intent, id: "
          + threadId + " type: " + type));
      return homeIntent();
    }

    // Caller extras go in first, then the built intent's own extras are put back over them, so on
    // a clash the built value wins. For example, a caller tab_id of 3 becomes -1 again.
    if (extras != null) {
      Bundle existingIntentExtras = result.getExtras();
      result.putExtras(extras);
      if (existingIntentExtras != null) {
        result.putExtras(existingIntentExtras);
      }
    }

    return result;
  }

  public static Intent sectionIntent(String sectionId, Activity activity) {
    SectionModel section = (SectionModel) ModelStore.getSyncerForContext(activity).getObjectWrapper(ByteString.copyFromUtf8(sectionId));
    // Like messageIntent, this needs the section loaded. It opens the section's thread with the
    // section id added.
    if (section.isLoading()) {
      return errorIntent(activity, new RuntimeException("LoadingActivity should have been called before getting this far."));
    } else {
      return threadIntent(((ChangeLog.Section) section.getProto2()).getThreadId(), activity).putExtra("ThreadTestingActivity.EXTRA_SECTION_ID", sectionId);
    }
  }

  public static Intent signalsIntent(Activity activity) {
    Intent intent = new Intent(activity, NavV2Activity.class).putExtra("signals", true);
    return attachSessionIntent(intent, activity);
  }

  public static Intent threadIntent(String threadId, Activity activity) {
    return threadIntentWithSecret(threadId, activity, null);
  }

  public static Intent threadIntentForClass(
      String threadId,
      Activity activity,
      Class activityClass,
      @Nullable String secretPath
  ) {
    return buildActivityIntent(
        "ThreadTestingActivity.EXTRA_THREAD_ID",
        threadId,
        activity,
        activityClass,
        -1,
        secretPath);
  }

  public static Intent threadIntentWithSecret(
      String threadId, Activity activity, @Nullable String secretPath
  ) {
    DocumentSyncer syncer = ModelStore.getSyncerForContext(activity);
    UserModel chatsIndex = syncer.getRootObject();
    final ModelItem openedThread = syncer.getObjectWrapper(ByteString.copyFromUtf8(threadId));

    // DocumentActivity is used when flag 645 is off and either flag 615 is off, the thread is
    // still loading, or it is a document thread; otherwise ThreadTestingActivity is used. Each
    // ThreadItem cast here runs only once the short-circuited loading test has passed.
    if (!UserModel.isFlag645Enabled()
        && (!UserModel.isFlag615Enabled() || openedThread.isLoading() || ((ThreadItem) openedThread).isDocumentThread())) {
      // On that path, a loaded non-document thread for a user whose loaded company restricts
      // external sharing is refused with a localized error that leads to EntityActivity.
      if (!chatsIndex.isLoading() && ((ChangeLog.User) chatsIndex.getProto2()).hasCompanyId() &&
          !openedThread.isLoading() && !((ThreadItem) openedThread).isDocumentThread()) {
        RoomModel companyChatRoom = (RoomModel) syncer.getObjectWrapper(((ChangeLog.User) chatsIndex.getProto2()).getCompanyIdBytes());
        if (!companyChatRoom.isLoading() && ((ChangeLog.Company) companyChatRoom.getProto2()).getExternalSharingRestricted()) {
          final String errorDescription = LocalizedStrings.localize("Your company has restricted external sharing, "
              + "so you can’t start new chat with external users.");
          return errorIntentWithMessage(activity, new RuntimeException("chat disabled"), errorDescription);
        }
      }
      return threadIntentForClass(threadId, activity, DocumentActivity.activityClass(), secretPath);
    }
    return threadActivityIntent(threadId, activity, secretPath);
  }

  private static Intent threadActivityIntent(
      String threadId, Activity activity, @Nullable String secretPath
  ) {
    // Puts secret_path even when it is null, and does not pin the package, unlike
    // buildActivityIntent.
    Intent intent = new Intent(activity, ThreadTestingActivity.class)
        .putExtra("ThreadTestingActivity.EXTRA_THREAD_ID", threadId)
        .putExtra("secret_path", secretPath);
    return attachSessionIntent(intent, activity);
  }

  public static Intent threadMemberIntent(String threadMemberId, Activity activity) {
    ChildRecord member = (ChildRecord) ModelStore.getSyncerForContext(activity).getObjectWrapper(ByteString.copyFromUtf8(threadMemberId));

    // A thread member resolves to its owner's user screen, and an unloaded member yields the error
    // screen.
    if (member.isLoading()) {
      return errorIntent(activity, new RuntimeException("LoadingActivity should have been called before getting this far."));
    } else {
      return userIntent(((ChangeLog.ThreadMember) member.getProto2()).getOwnerId(), activity);
    }
  }

  public static Intent shareIntent(String threadId, Activity activity) {
    return threadIntentForClass(threadId, activity, SharingMenuActivity.class, null);
  }

  public static Intent homeIntent() {
    Intent intent = new Intent(App.getInstance(), DocsActivity.class);
    // Clears the current task, and the application context means it needs no activity and carries
    // no session.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.setPackage(Config.getPackageName());
    return intent;
  }

  public static Intent userIntent(String threadId, Activity activity) {
    DocumentSyncer syncer = ModelStore.getSyncerForContext(activity);
    ByteString userId = syncer.getRootObjectIdValue();
    // Opening one's own root user id goes to EntityActivity instead of a chat.
    if (threadId.equals(userId.toStringUtf8())) {
      return entityIntent(activity);
    }

    final UserModel chatsIndex = syncer.getRootObject();

    // Stays null for users without a company, which makes isPrivateRoom false.
    final RoomModel companyChatRoom;
    if (((ChangeLog.User) chatsIndex.getProto2()).hasCompanyId()) {
      companyChatRoom = (RoomModel) syncer.getObjectWrapper(((ChangeLog.User) chatsIndex.getProto2()).getCompanyIdBytes());
    } else {
      companyChatRoom = null;
    }

    ContactEntry contactEntry = ContactEntry.lookupContact(ByteString.copyFromUtf8(threadId), syncer);
    boolean isKoala = contactEntry != null && ((ChangeLog.Contact) contactEntry.getProto2()).hasUserId();
    boolean isPrivateRoom = companyChatRoom != null && ((ChangeLog.Company) companyChatRoom.getProto2()).getPrivate();
    // Only when no contact with a user id is found and the company room is private does this go
    // through LoadingAsyncActivity; every other case goes to userChatIntent.
    if (!isKoala && isPrivateRoom) {
      return loadingUserIntent(threadId, activity);
    }
    return userChatIntent(threadId, activity);
  }

  public static Intent userChatIntent(String threadId, Activity activity) {
    DocumentSyncer syncer = ModelStore.getSyncerForContext(activity);
    ContactEntry contactEntry = ContactEntry.lookupContact(ByteString.copyFromUtf8(threadId), syncer);
    // A known contact opens through contactIntent. Otherwise either flag sends the user id to
    // ThreadTestingActivity, and with both flags off CreateChatActivity receives the user id.
    if (contactEntry != null) {
      return contactIntent(contactEntry.getItemId().toStringUtf8(), activity);
    }

    boolean create = UserModel.isFlag645Enabled() || UserModel.isFlag615Enabled();
    if (create) {
      return userThreadIntent(threadId, activity);
    }

    return activityIntent("ThreadTestingActivity.EXTRA_USER_ID", threadId, activity, CreateChatActivity.class);
  }

  public static Intent userThreadIntent(String threadId, Activity activity) {
    return attachSessionIntent(
        new Intent(activity, ThreadTestingActivity.class)
            .putExtra("ThreadTestingActivity.EXTRA_USER_ID", threadId),
        activity);
  }

  public static Intent loadingUserIntent(String threadId, Activity activity) {
    return attachSessionIntent(
            new Intent(activity, LoadingAsyncActivity.class)
                    .putExtra("LoadingAsyncActivity.EXTRA_USER_ID", threadId),
            activity);
  }

  /**
   * The array has one slot per contact, in iteration order. Each slot holds the contact's
   * picked address when present, otherwise its object id.
   */
  public static Intent addContactIdsExtra(Intent intent, Collection<InviteContact> contacts) {
    int i = 0;
    String[] addressBookContactIds = new String[contacts.size()];
    for (InviteContact contact : contacts) {
      // For example, two contacts where only the first has an email give that email, then the
      // second's item id.
      addressBookContactIds[i++] = contact.email != null ? contact.email : contact.getItemId().toStringUtf8();
    }
    return intent.putExtra("address_book_contact_ids", addressBookContactIds);
  }

  public static Intent userRequestIntent(String userRequestId, Activity activity) {
    return activityIntent("user_request_id", userRequestId, activity,
        UserRequestActivity.class);
  }

  public static Intent attachSessionIntent(Intent intent, Activity activity) {
    // Mutates and returns the same intent. If the calling activity's intent has no session extra,
    // nothing is added.
    Intent activityIntent = activity.getIntent();

    if (activityIntent.hasExtra("QuipActivity.EXTRA_USER_SESSION")) {
      withUserSession(
          intent,
          activityIntent.getStringExtra("QuipActivity.EXTRA_USER_SESSION"));
    }

    return intent;
  }

  public static Intent workgroupIntent(String workgroupId, Activity activity) {
    DocumentSyncer syncer = ModelStore.getSyncerForContext(activity);

    // Takes two lookups: the workgroup object yields a folder id string, and the object for that
    // id supplies the id passed to folderIntent.
    FolderModel workgroupFolder = (FolderModel) syncer.getObjectWrapper(ByteString.copyFromUtf8(workgroupId));
    ByteString folderId = ByteString.copyFromUtf8(((ChangeLog.Folder) workgroupFolder.getProto2()).getFolderId());
    FolderModel2 folder = (FolderModel2) syncer.getObjectWrapper(folderId);
    return folderIntent(folder
        .getItemId().toStringUtf8(), activity);
  }

  public static Intent withUserSession(Intent intent, @Nullable String userSession) {
    if (userSession != null) {
      intent.putExtra("QuipActivity.EXTRA_USER_SESSION", userSession);
    }
    return intent;
  }

  public static Pair<List<Intent>, List<ResolveInfo>> queryExternalActivities(Context context,
      Intent intent) {
    // Returns parallel lists: explicit copies of the intent aimed at each external handler, and
    // that handler's ResolveInfo at the same index. With no handler, both lists are empty.
    List<Intent> intents = Lists.newArrayList();
    List<ResolveInfo> resInfos = Lists.newArrayList();
    PackageManager packageManager = context.getPackageManager();
    List<ResolveInfo> availables = packageManager.queryIntentActivities(intent,
        PackageManager.MATCH_DEFAULT_ONLY);
    if (availables != null && !availables.isEmpty()) {
      // Handlers are sorted by display name and this app's own package is dropped, so the lists
      // stay in display-name order.
      Collections.sort(availables, new ResolveInfo.DisplayNameComparator(packageManager));
      String contextPackage = context.getPackageName();
      for (ResolveInfo available : availables) {
        String packageName = available.activityInfo.packageName;
        if (!packageName.equals(contextPackage)) {
          intents.add(
              new Intent(intent).setPackage(packageName)
                  .setComponent(new ComponentName(packageName, available.activityInfo.name)));
          resInfos.add(available);
        }
      }
    }

    return Pair.create(intents, resInfos);
  }

  public static Intent accountSwitcherIntent(Activity activity,
      Intent intentToContinueWith) {
    return attachSessionIntent(
        new Intent(activity, AccountSwitcherActivity.class)
            .setPackage(Config.getPackageName())
            .putExtra("original_intent", intentToContinueWith),
        activity);
  }

  /**
   * Preconditions the keys in keyList order and returns the first non-empty id. Null and empty extras are
   * skipped, and null comes back when none match.
   */
  public static ByteString findEmbeddedId(Intent embeddedIntent, List<ObjectType> keyList) {
    for (ObjectType objectType : keyList) {
      // Order settles ties: an intent holding both a thread and a document id returns whichever
      // type comes first in keyList.
      String key = extraKeysByType.get(objectType);
      String ret = embeddedIntent.getStringExtra(key);
      if (ret != null && !ret.isEmpty()) {
        return ByteString.copyFromUtf8(ret);
      }
    }

    return null;
  }

  public static Intent addContactsIntent(Activity activity, boolean enableSkipButton) {
    Intent intent = new Intent(activity, AddContactsActivity.class);
    intent.setPackage(Config.getPackageName());
    intent.putExtra("add_contacts_skip_button", enableSkipButton);
    return attachSessionIntent(intent, activity);
  }

  public static Intent getEmbeddedIntent(Intent intent) {
    // Throws IllegalStateException when the extra is absent, so callers test hasEmbeddedIntent
    // first, as sanitizeEmbeddedIntent does.
    Preconditions.checkState(intent.hasExtra("Intents.EMBEDDED_IMPLICIT_INTENT_EXTRA"));
    return intent.getParcelableExtra("Intents.EMBEDDED_IMPLICIT_INTENT_EXTRA");
  }

  public static Intent annotationIntent(String threadId, String annotationId, Activity activity) {
    return threadIntent(threadId, activity)
        .putExtra("ThreadTestingActivity.EXTRA_ANNOTATION_ID", annotationId);
  }

  public static boolean hasEmbeddedIntent(Intent result) {
    return result.hasExtra("Intents.EMBEDDED_IMPLICIT_INTENT_EXTRA");
  }

  public static Intent chatsIntent(Context activity, String userSession) {
    // Takes the session directly, and a null session leaves the intent without one.
    Intent intent = new Intent(activity, NavV2Activity.class)
        .putExtra("chats", true);
    return withUserSession(intent, userSession);
  }

  /* If the embedded intent we were passed has no id we remove the embedded intent. */
  public static Intent sanitizeEmbeddedIntent(Intent intent) {
    if (hasEmbeddedIntent(intent)) {
      Intent embeddedIntent = IntentFactory.getEmbeddedIntent(intent);
      // An embedded intent with any non-empty id under a mapped key is kept. One with none is
      // removed from the outer intent, which is changed in place, and the removal is logged.
      ByteString id = findEmbeddedId(embeddedIntent, extraKeyList);
      if (id == null) {
        intent.removeExtra("Intents.EMBEDDED_IMPLICIT_INTENT_EXTRA");

        Logger2.logException(LOG_TAG,
            new RuntimeException("Sanitized Embedded Intent: " + embeddedIntent));
      }
    }

    return intent;
  }

  public static Intent companyMemberIntent(String companyMemberId, Activity activity) {
    DocumentEntry companyMember = (DocumentEntry) ModelStore.getSyncerForContext(activity).getObjectWrapper(ByteString.copyFromUtf8(companyMemberId));
    // Returns null for an absent or still-loading member, which createIntentForThreadId turns into
    // the home screen.
    if(companyMember == null || companyMember.isLoading()) {
      return null;
    }
    return userIntent(((ChangeLog.DocumentData) companyMember.getProto2()).getUserId(), activity);
  }

  public static void shareLink(Activity activity, String link) {
    Intent sendToIntent = new Intent();
    sendToIntent.setAction(Intent.ACTION_SEND);
    sendToIntent.putExtra(Intent.EXTRA_TEXT, link);
    sendToIntent.setType("text/plain");
    // startChooser throws ActivityNotFoundException when no other app accepts the plain-text send,
    // and that becomes an error dialog here.
    try {
      startChooser(activity, sendToIntent, LocalizedStrings.localize("Send link via..."));
    } catch (ActivityNotFoundException e) {
      DialogUtils.showSimpleDialog(
          activity,
          LocalizedStrings.localize("Error Sending Document"),
          LocalizedStrings.localize("We could not find a suitable application to send your document"));
    }
  }

  public static Intent contactIntent(String contactId, Activity activity) {
    DocumentSyncer syncer = ModelStore.getSyncerForContext(activity);
    final ContactEntry theContact = (ContactEntry) syncer.getObjectWrapper(ByteString.copyFromUtf8(contactId));
    if (theContact == null) {
      return null;
    }
    // A contact with a user id goes to the loading screen for that id under the caller's session.
    // Otherwise the linked user's id picks ThreadTestingActivity or CreateChatActivity by the same
    // flags as userChatIntent.
    if (((ChangeLog.Contact) theContact.getProto2()).hasUserId()) {
      return loadingIntentFromSession(activity, ((ChangeLog.Contact) theContact.getProto2()).getUserId());
    }
    String userId = theContact.getUser().getItemId().toStringUtf8();
    boolean create = UserModel.isFlag645Enabled() || UserModel.isFlag615Enabled();
    if (create) {
      return userThreadIntent(userId, activity);
    }
    return activityIntent("ThreadTestingActivity.EXTRA_USER_ID", userId, activity, CreateChatActivity.class);
  }

  public static void startChooser(Context context,
      Intent intent,
      String description) {
    Pair<List<Intent>, List<ResolveInfo>> pair = queryExternalActivities(context, intent);
    List<Intent> extraIntents = pair.first;
    // With no external handler, this throws instead of showing an empty chooser.
    if (extraIntents.isEmpty()) {
      throw new ActivityNotFoundException();
    }
    // The last sorted target becomes the chooser's main intent and the rest become initial
    // intents. For example, targets A, B, C show C as the target and A and B as extras.
    Intent targetIntent = extraIntents.remove(extraIntents.size() - 1);

    context.startActivity(
        Intent.createChooser(targetIntent, description)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS,
                extraIntents.toArray(new Parcelable[extraIntents.size()])));
  }

  public static Intent contactSuggestionsIntent(
      SettingsProto.Bundle2 bundle, ContactSource contactSource, Activity activity) {
    return importAddressBookIntent(bundle, contactSource,
        ContactSuggestionsActivity.class, activity);
  }

  public static Intent copyDocumentIntent(String documentId, String title, String folderId,
      Activity activity) {
    return activityIntent("ThreadTestingActivity.EXTRA_DOCUMENT_ID", documentId, activity,
        CopyDocumentActivity.class)
        .putExtra("copy_doc_title", title)
        .putExtra("folder_id", folderId);
  }

  public static Intent documentIntent(String threadId, Activity activity) {
    return documentThreadIntent(threadId, null, activity);
  }

  public static Intent documentThreadIntent(String documentId, String threadId,
      Activity activity) {
    // threadId may be null, as documentIntent passes it, in which case the thread extra is put as
    // null.
    return activityIntent("ThreadTestingActivity.EXTRA_DOCUMENT_ID", documentId, activity,
        DocumentActivity.activityClass())
        .putExtra("ThreadTestingActivity.EXTRA_THREAD_ID", threadId);
  }

  public static Intent folderIntentWithTab(String folderId, int tabId, Activity activity) {
    // Feature flag 1068 chooses NavV3Activity over NavV2Activity. CLEAR_TOP then closes activities
    // above an existing instance of that screen in the task.
    Class cls =
        FeatureFlags.isFlag1068Enabled() ? NavV3Activity.class :
            NavV2Activity.class;
    Intent intent = folderActivityIntent(folderId, activity, cls, tabId);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  public static Intent folderIntent(String folderId, Activity activity) {
    return folderIntentWithTab(folderId, -1, activity);
  }

  private static Intent folderActivityIntent(String folderId, Activity activity, Class cls,
      int tabId) {
    return buildActivityIntent(
        "folder_id", folderId, activity,
        cls, tabId, null
    );
  }

  public static Intent sharingIntent(String folderId, Activity activity) {
    return folderActivityIntent(folderId, activity, SharingActivity.class, -1);
  }

  public static Intent loadingEmbeddedIntent(Context context, Intent implicitIntent) {
    // The implicit intent is stored whole as a parcelable extra. getEmbeddedIntent reads it back,
    // and sanitizeEmbeddedIntent drops it if it holds no mapped id.
    return new Intent(context, LoadingActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .setPackage(Config.getPackageName())
        .putExtra("Intents.EMBEDDED_IMPLICIT_INTENT_EXTRA", implicitIntent);
  }

  private static Intent importAddressBookIntent(
      SettingsProto.Bundle2 bundle, ContactSource contactSource, Class cls, Activity activity) {
    Intent intent = new Intent(activity, cls);
    intent.setPackage(Config.getPackageName());

    // The bundle travels as serialized protobuf bytes and the contact source as its enum number,
    // so the receiver must parse both back.
    intent.putExtra("import_address_book_response", bundle.toByteArray());
    intent.putExtra("import_address_book_service", contactSource.getNumber());

    return attachSessionIntent(intent, activity);
  }

  public static Intent importDocumentsIntent(Activity activity) {
    return attachSessionIntent(new Intent(activity, ImportDocumentsActivity.class), activity);
  }

  public static Intent inviteSuggestionsIntent(
      SettingsProto.Bundle2 bundle, ContactSource source, Activity activity
  ) {
    return importAddressBookIntent(bundle, source, InviteSuggestionsActivity.class, activity);
  }

  public static Intent linkPermissionsIntent(String threadId, Activity activity) {
    return threadIntentForClass(threadId, activity, LinkPermissionsActivity.class, null);
  }

  public static Intent loadingIntentFromSession(Activity activity, String... ids) {
    // Reads the session extra directly, and a missing one is null, so it is omitted downstream.
    String userSession = activity.getIntent()
        .getStringExtra("QuipActivity.EXTRA_USER_SESSION");
    return loadingIntentForIds(activity, userSession, ids);
  }

  public static Intent loadingIntentForIds(
      Context context,
      @Nullable String userSession,
      String... threadIds
  ) {
    // A null or empty id array gives a loading intent with no id extras.
    if (threadIds == null || threadIds.length == 0) {
      return loadingIntent(null, context, userSession);
    }

    Bundle bundle = new Bundle();
    for (String threadId : threadIds) {
      if (threadId != null) {

        // Each id's type picks its extra key, so two ids of the same type share a key and the
        // later one overwrites the earlier. An id whose type has no key fails the null checks with
        // NullPointerException.
        final ObjectType objectType = PathUtils.typeOf(threadId);
        final String extraKey = extraKeysByType.get(objectType);
        Preconditions.checkNotNull(objectType, threadId);
        Preconditions.checkNotNull(extraKey, objectType);
        bundle.putString(extraKey, threadId);
      }
    }

    return loadingIntent(bundle, context, userSession);
  }

  public static Intent loadingIntent(Bundle bundle, Context context,
      @Nullable String userSession) {
    Intent intent = new Intent(context, LoadingActivity.class);
    // NEW_TASK allows starting it from a non-activity Context, as loadingIntentForIds permits.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setPackage(Config.getPackageName());

    if (bundle != null) {
      intent.putExtras(bundle);
    }

    return withUserSession(intent, userSession);
  }

  public static Intent onboardingIntent() {
    // Built from the application context, with no session extra and no package pinning.
    return new Intent(App.getInstance(), OnboardingActivity.class);
  }
}
