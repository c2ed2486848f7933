/*
 * Model item for a folder record, keyed by the folder id in its ChatData proto, that also acts as
 * a titled item, an item collection and an item context. Reads come from the loaded proto and from
 * lists the syncer builds for this item's id, such as members, invited members and child folders.
 * Every change is sent as a request through the syncer registered for the parent key, without
 * editing local state. Member sets and emails are collected by walking up parent folders. The
 * separate folderId field is filled in later, by joinAs or resolveFolderId, from a child item once
 * its list finishes loading.
 */
package com.syrovio.model;
import com.syrovio.model.ModelStore;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import androidx.appcompat.app.AlertDialog;
import app.fetch.PathUtils;
import app.fetch.ThreadUtils;
import app.fetch.ValueRunnable;
import app.fetch.Logger2;
import app.proto.ActivityKind;
import app.proto.ChangeLog;
import proto.ChildFolderRequest;
import app.proto.Config;
import proto.DeleteResponse;
import app.proto.EmptyMessage9;
import app.proto.EmptySetting;
import app.proto.Empty2;
import app.proto.Empty;
import app.proto.FolderType;
import proto.FolderUpdateRequest;
import app.proto.HighlightColor;
import app.proto.NameMessage;
import app.proto.NestedValueMessage;
import app.proto.NotificationLevel;
import app.proto.ResetMode;
import app.proto.ResourceRecord2;
import app.proto.RpcOperations;
import app.proto.Settings5;
import app.proto.SharingProto;
import app.proto.StringSetting;
import app.proto.SyncModel;
import app.proto.TextMessage2;
import app.proto.TextMessage5;
import app.proto.SharingProto;
import app.proto.UsageLevel;
import app.proto.Visibility;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class FolderModel2 extends ModelItem implements
    ModelItem.Titled, ModelItem.ItemCollection, ModelItem.ItemContext {
  private static final String logTag = Logger2.tag(FolderModel2.class);
  /**
   * Result of checkMembership: OFFLINE when any listed folder is still loading, NO when one is
   * owned by another email, and YES otherwise.
   */
  public enum MembershipStatus {
    YES,
    NO,
    OFFLINE
  }

  FolderModel2(ByteString key, ByteString parentKey) { super(key, parentKey); }
  /**
   * Not taken from the proto; it is set asynchronously by resolveFolderId or joinAs, so it may be
   * null until the child list has loaded.
   */
  private ByteString folderId;

  /**
   * Static accessors used from the anonymous callbacks below to read and write folderId on a given
   * instance.
   */
  static ByteString getFolderIdOf(FolderModel2 f) { return f.folderId; }
  static void setFolderId(FolderModel2 f, ByteString id) { f.folderId = id; }

  /** Finds the child of 'selection' whose parent is this folder, retrying while children load. */
  private void findFirstMatch(final ItemContext selection, final ValueRunnable<FolderItem> cb) {
    final ItemList top = selection.getChildren();
    top.pushIndex();
    // The runnable is held in an AtomicReference so it can repost itself to the main thread from
    // inside run.
    final AtomicReference<Runnable> retry = new AtomicReference<>();
    retry.set(new Runnable() {
      @Override
      public void run() {
        ByteString parentId = getItemId();
        for (Object entry: top) {
          FolderItem item = (FolderItem) entry;
          // One loading child restarts the whole scan later on the main thread, so the callback
          // fires only after every child up to the match has loaded.
          if (item.isLoading()) {
            ThreadUtils.postToMain(retry.get());
            return;
          }
          if (item.getParent().getItemId().equals(parentId)) {
            cb.onValue(item);
            return;
          }
        }
        // No child had this folder as parent, or the list was empty.
        cb.onValue(null);
      }
    });

    // The first scan waits for the list to load and is then posted to the main thread.
    top.whenLoaded(new Runnable() {
      @Override public void run() { ThreadUtils.postToMain(retry.get()); }});
  }

  /**
   * Sends JOIN_FOLDER with the access string as the request's first field; the reply is parsed as
   * NestedValueMessage and handed to the caller's callback.
   */
  public static void joinFolder(
      String access,
      DocumentSyncer syncer,
      LocalDataStore.ResultCallback callback) {
    NameMessage data = NameMessage.newBuilder().setFirst(access).build();
    syncer.getConnection().sendRequest(
        RpcOperations.Operation.JOIN_FOLDER,
        data,
        NestedValueMessage.getDefaultInstance().getParserForType(),
        callback);
  }

  /**
   * Shared by the favorites methods and by begin and finish. The value is sent as the enabled flag
   * of a STAR request, and the path is added only when parentKey is non-null, which no caller in
   * this class passes.
   */
  private void setStarred(boolean value, ByteString parentKey) {
    Settings5.Builder settings = Settings5.newBuilder()
        .setName(e2.g_2.wrap(this.getItemId()))
        .setEnabled(value);
    if (parentKey != null) { settings.setPath(e2.g_2.wrap(parentKey)); }
    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.STAR, settings.build(), Empty2.getDefaultInstance().getParserForType(), null);
  }

  /**
   * A folder counts as restricted when it is private, when its permissions permit READ or ALL, or
   * otherwise when it is not external. Only a non-private external folder with neither action
   * permitted is unrestricted.
   */
  public boolean isRestricted() {
    if (((ChangeLog.ChatData) getProto2()).getVisibility() == Visibility.PRIVATE) {
      return true;
    }
    if (((ChangeLog.ChatData) getProto2()).hasPermissions()) {
      for (SharingProto.ThreadPermission.ThreadAction action:
          ((ChangeLog.ChatData) getProto2()).getPermissions().getPermitList()) {
        if (action == SharingProto.ThreadPermission.ThreadAction.READ
            || action == SharingProto.ThreadPermission.ThreadAction.ALL) {
          return true;
        }
      }
    }
    return !((ChangeLog.ChatData) getProto2()).isExternal();
  }

  /**
   * A non-collection is editable only if it is unrestricted, a standard folder, has no workgroup
   * and reports zero children; for example, a standard external folder with one child is not
   * editable.
   */
  public boolean isEditable() {
    ChangeLog.ChatData chatData = (ChangeLog.ChatData) getProto2();
    return
        // Collections are always editable.
        this.isCollection() ||
            (!this.isRestricted() &&
                chatData.getFolderType() == FolderType.STANDARD &&
                !chatData.hasWorkgroup() &&
                chatData.getChildCount() == 0);
  }

  /** Reports true when the folder is over its hard content limit and a dialog was shown. */
  public void checkContentLimit(
      final androidx.fragment.app.FragmentActivity parent,
      final ValueRunnable<Boolean> result) {
    ChangeLog.ChatData folder = (ChangeLog.ChatData) getProto2();
    // Private folders skip the server check and report false at once.
    if (folder.getVisibility() == Visibility.PRIVATE) {
      result.onValue(false);
      return;
    }

    TextMessage5 request = TextMessage5.newBuilder()
        .setNameBytes(e2.g_2.wrap(getItemId()))
        .build();
    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.CHECK_FOLDER_CONTENT_LIMIT,
        request,
        ActivityKind.getDefaultInstance().getParserForType(),
        new LocalDataStore.ResultCallback<ActivityKind>() { @Override public void onResult(boolean success, ActivityKind response) {
          // Check for hard limit
          if (response.getKind() != UsageLevel.OVER_HARD_LIMIT) {
            result.onValue(false);
            return;
          }

          // Only OVER_HARD_LIMIT gets this far. The same params map is recorded for the prompt and
          // reused for the learn-more tap.
          final MetricsHub.AccountMetrics metrics =
              MetricsHub.forAccount(FolderModel2.this.getParentKey());
          final Map<String, String> params = new HashMap<>();
          params.put("source", "android");
          params.put("over_hard_limit", "true");
          params.put("folder_id", FolderModel2.this.getLabel());
          metrics.recordEventWithAttributes("prompt_over_folder_content_limit", params);

          AlertDialog.Builder dialog = new AlertDialog.Builder(parent);
          dialog.setPositiveButton(LocalizedStrings.localize("OK"), null);
          dialog.setTitle(LocalizedStrings.localize("Folder exceeds item limit")).setMessage(
              LocalizedStrings.localize(
                  "You reached the item limit for the folder you selected." +
                      " Save this item to a different folder," +
                      " or remove unused documents, spreadsheets," +
                      " and subfolders from the folder and try again."));
          dialog.setNegativeButton(
              LocalizedStrings.localize("Learn More"),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // The learn-more choice is the negative button; it records a second event and
                  // opens the help page in a viewer.
                  metrics.recordEventWithAttributes("folder_content_limit_learn_more", params);
                  parent.startActivity(new Intent(
                      Intent.ACTION_VIEW,
                      Uri.parse("https://help.salesforce.com/s/articleView?id=sf.quip_folder_limits.htm&type=5")));
                }
              });
          dialog.show();
          // True is reported as soon as the dialog is shown, without waiting for the user to
          // dismiss it.
          result.onValue(true);
        }});
  }

  /**
   * Sends CREATE_CHILD_FOLDER with this folder as parent and passes the reply's unwrapped value
   * bytes to the callback.
   */
  public void createChildFolder(String name, HighlightColor color, final ValueRunnable<ByteString> callback) {
    ChildFolderRequest data = ChildFolderRequest.newBuilder()
        .setParentId(getItemId())
        .setName(name)
        .setColor(color)
        .build();
    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.CREATE_CHILD_FOLDER,
        data,
        StringSetting.getDefaultInstance().getParserForType(),
        new LocalDataStore.ResultCallback<StringSetting>() { @Override public void onResult(boolean success, StringSetting resp) {
          callback.onValue(resp.getValueBytes().unwrap());
        }});
  }

  /**
   * Sends a FOLDER_DELETE_AND_ARCHIVE request carrying this folder's id; no reply handler is
   * registered.
   */
  public void deleteAndArchive() {
    TextMessage2 data = TextMessage2.newBuilder()
        .setValueBytes(e2.g_2.wrap(this.getItemId()))
        .build();
    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.FOLDER_DELETE_AND_ARCHIVE,
        data,
        DeleteResponse.getDefaultInstance().getParserForType(),
        null /*callback*/);
  }

  /**
   * Splits the comma-separated folder id string from the proto and resolves each id through the
   * syncer. The first loading folder gives OFFLINE, and the first folder whose owner email differs
   * from userEmail gives NO. For ids "a,b", both loaded and owned by userEmail, the result is YES.
   */
  public MembershipStatus checkMembership(String userEmail) {
    ChangeLog.ChatData data = (ChangeLog.ChatData) getProto2();
    List<FolderModel2> folders = new ArrayList<>();
    DocumentSyncer syncer = ModelStore.getSyncer(getParentKey());
    for (String folderIdStr: data.getFolderIds().split(",")) {
      folders.add((FolderModel2) syncer.getObjectWrapper(
          (ByteString.copyFromUtf8(folderIdStr))));
    }
    for (FolderModel2 folder: folders) {
      if (folder.isLoading()) {
        return MembershipStatus.OFFLINE;
      }
      ChangeLog.ChatData folderData = (ChangeLog.ChatData) folder.getProto2();
      if (!folderData.getOwnerInfo().getEmail().equals(userEmail)) {
        return MembershipStatus.NO;
      }
    }
    return MembershipStatus.YES;
  }

  /** Collects member emails from this folder and its ancestors. */
  public Set<ByteString> getMemberEmails() {
    Set<ByteString> retVal = new HashSet<>();

    FolderModel2 current = this;
    // Walks up through getParentFolder until it returns null, which happens at the root or at a
    // loading folder. The set removes duplicate emails, and members without an email are skipped.
    while (current != null) {
      for (Object item : current.getSelected()) {
        FolderMember member = (FolderMember) item;
        if (((ChangeLog.MemberData) member.getProto2()).hasEmail()) {
          retVal.add(((ChangeLog.MemberData) member.getProto2()).getEmailBytes());
        }
      }
      current = current.getParentFolder();
    }
    return retVal;
  }

  /**
   * Gathers the member list of this folder and of each ancestor reached through getParentFolder,
   * stopping at the first null.
   */
  public Set<ItemList> getAllMemberSets() {
    Set<ItemList> retVal = new HashSet<>();

    FolderModel2 current = this;
    while (current != null) {
      retVal.add(current.getSelected());
      current = current.getParentFolder();
    }
    return retVal;
  }

  public ByteString getFolderId() { return folderId; }
  /**
   * Empty string, not null, while loading, like getDescription.
   */
  public String getName() { return isLoading() ? "" : ((ChangeLog.ChatData) getProto2()).getName(); }
  ByteString extractFolderId(ChangeLog.ChatData proto) { return proto.getFolderIdBytes(); }
  public app.proto.MessageTypes.Settings3 getShareSettings() { return ((ChangeLog.ChatData) getProto2()).getSettings(); }
  public ItemList getChildren2() {
    return ModelStore.getSyncer(getParentKey()).createObjectBuilder().getFolderFolders(
        getItemId());
  }

  /**
   * Null when loading or without a parent; otherwise the parent id from the proto is resolved
   * through the syncer.
   */
  public FolderModel2 getParentFolder() {
    return (isLoading() || !((ChangeLog.ChatData) getProto2()).hasParent())
        ? null
        : (FolderModel2) ModelStore.getSyncer(getParentKey()).getObjectWrapper(
            ((ChangeLog.ChatData) getProto2()).getParentId());
  }

  /**
   * Climbs the parent chain from the proto until there is no parent, a RESET reset mode, a loading
   * parent (which is logged) or a non-standard parent. Only parents with at least one member are
   * kept. The list is then reversed so the topmost ancestor comes first; for example, climbing B
   * then A yields [A, B].
   */
  public List<FolderModel2> getAncestorChain() {
    DocumentSyncer syncer = ModelStore.getSyncer(getParentKey());
    List<FolderModel2> retVal = new ArrayList<>();
    // The loop has no update clause; data advances to the parent's proto inside the body.
    for (ChangeLog.ChatData data = (ChangeLog.ChatData) getProto2();
        data != null && data.hasParent() && data.getResetMode() != ResetMode.RESET; ) {
      FolderModel2 parent = (FolderModel2) syncer.getObjectWrapper(data.getParentId());
      if (parent.isLoading()) {
        Logger2.logException(logTag, new RuntimeException("Found loading parent"));
        break;
      }
      data = (ChangeLog.ChatData) parent.getProto2();
      if (data.getFolderType() != FolderType.STANDARD) {
        break;
      }
      if (parent.getSelected().getCount() > 0) {
        retVal.add(parent);
      }
    }

    Collections.reverse(retVal);
    return retVal;
  }

  public String getDescription() {
    return isLoading() ? "" : ((ChangeLog.ChatData) getProto2()).getDescriptionText();
  }

  /** Searches from the root ancestor down to this folder for a workgroup. */
  public FolderModel getRootFolder() {
    // The ancestor list is a new list, so this folder can be appended as the last entry to search.
    List<FolderModel2> ancestors = getAncestorChain();
    ancestors.add(this);
    for (FolderModel2 ancestor : ancestors) {
      if (!((ChangeLog.ChatData) ancestor.getProto2()).hasWorkgroup()) {
        continue;
      }
      ByteString workgroupId = ((ChangeLog.ChatData) ancestor.getProto2()).getWorkgroupIdBytes();
      // Only a workgroup id whose path type is WORKGROUP is accepted; other ids are skipped and
      // the search continues downward.
      if (workgroupId == null || PathUtils.typeOf(workgroupId) != SyncModel.ObjectType.WORKGROUP) {
        continue;
      }
      return (FolderModel) ModelStore.getSyncer(getParentKey()).getObjectWrapper(workgroupId);
    }
    return null;
  }

  /**
   * Hides the folder by sending UPDATE_FOLDER with the HIDDEN notification level.
   */
  public void hide() {
    FolderUpdateRequest request = FolderUpdateRequest.newBuilder()
        .setFolderId(getItemId())
        .setLevel(NotificationLevel.HIDDEN)
        .build();
    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.UPDATE_FOLDER,
        request,
        Empty.getDefaultInstance().getParserForType(),
        null /*callback*/);
  }

  /**
   * The title is the folder's description text, which is empty while loading.
   */
  @Override public String getTitle() { return getDescription(); }
  public boolean isCollection() { return ((ChangeLog.ChatData) getProto2()).getFolderType() == FolderType.COLLECTION; }

  @Override public ItemList getChildren() { return FolderItem.childrenOf(this); }

  /**
   * Records an event carrying the proto's target folder id under this account's metrics.
   */
  public void reportBlockedTarget() {
    ChangeLog.ChatData proto = (ChangeLog.ChatData) this.getProto2();
    MetricsHub.AccountMetrics metrics = MetricsHub.forAccount(this.getParentKey());
    Map<String, String> params = new HashMap<>();
    params.put("target_folder_id", proto.getTargetFolderId());
    metrics.recordEventWithAttributes("extshare_add_to_folder_blocked", params);
  }

  /**
   * Finds the first loaded member whose email bytes equal this item's parent key and removes it
   * through update; nothing is sent when none matches.
   */
  public void removeSelf() {
    List<ModelItem> rest = Lists.newArrayList();
    for (Object item: getSelected()) {
      FolderMember selected = (FolderMember) item;
      if (selected.isLoading()) {
        continue;
      }
      if (((ChangeLog.MemberData) selected.getProto2()).getEmailBytes().equals(this.getParentKey())) {
        rest.add(selected);
        break;
      }
    }
    if (!rest.isEmpty()) {
      this.update(null, rest, null, null);
    }
  }

  @Override
  public boolean contains(UserModel user) {
    return (user != null) && FolderMember.containsMember(getSelected(), user.getItemId());
  }

  /**
   * Returns the current folderId at once. The listener set here updates the field only after the
   * children load, and only when there is exactly one child, so only later calls see the result.
   */
  public ByteString resolveFolderId() {
    getChildren().whenLoaded(new Runnable() { @Override public void run() {
      if (getChildren().getCount() == 1) {
        setFolderId(FolderModel2.this, ((FolderItem) getChildren().get(0)).getItemId());
      }
    }});
    return folderId;
  }

  /** Sends member additions and removals; moving folders is not supported here. */
  @Override
  public void update(List added, List removed, List movedIn, List movedOut) {
    ResourceRecord2.ResourceRecordBuilder data = ResourceRecord2.newBuilder()
        .setTitleBytes(this.getItemId());
    if (added != null && !added.isEmpty()) {
      // Added entries are passed unchanged into the aliases field.
      data.addAllAliases(added);
    }
    if (removed != null && !removed.isEmpty()) {
      // Members are removed by email and child rows by item id. Any other type is logged and
      // skipped, and the request is still sent.
      for (ModelItem.Titled member: (List<ModelItem.Titled>) removed) {
        if (member instanceof FolderMember) {
          data.addLabelsBytes(ByteString.copyFromUtf8(((ChangeLog.MemberData) ((FolderMember) member).getProto2()).getEmail()));
          continue;
        }
        if (member instanceof ChildRowItem) {
          data.addNotesBytes(member.getItemId());
          continue;
        }
        Logger2.logException(logTag, new RuntimeException("Can't delete member with unknown type: " + member));
      }
    }
    if (movedIn != null && !movedIn.isEmpty()) {
      Logger2.logException(logTag, new RuntimeException("Can't move folders through folder sharing"));
    }
    if (movedOut != null && !movedOut.isEmpty()) {
      Logger2.logException(logTag, new RuntimeException("Can't move folders through folder sharing"));
    }
    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.UPDATE_FOLDER_MEMBERS,
        data.build(),
        EmptySetting.getDefaultInstance().getParserForType(),
        null);
  }

  /**
   * Without an explicit ancestor, the parent folder is used; with neither, the id comes from
   * resolveFolderId. Otherwise the ancestor's matching child supplies the id asynchronously, with
   * resolveFolderId as the fallback when none matches. The value returned is whatever folderId
   * held before that search finished.
   */
  public ByteString joinAs(FolderModel2 ancestorModel) {
    if (ancestorModel == null
        && this.getParentFolder() != null) {
      ancestorModel = this.getParentFolder();
    }
    if (ancestorModel == null) {
      return resolveFolderId();
    }

    ancestorModel.findFirstMatch(this, new ValueRunnable<FolderItem>() {
      @Override
      public void onValue(FolderItem item) {
        setFolderId(FolderModel2.this, (item == null) ? null : item.getItemId());
        if (getFolderIdOf(FolderModel2.this) == null) {
          resolveFolderId();
        }
      }});

    return folderId;
  }

  /**
   * Checks the invited members' titles, so addItems skips an email that is already invited.
   */
  @Override
  public boolean containsName(String target) { return ChildRowItem.containsTitle(getItems(), target); }

  public void setSettings(app.proto.MessageTypes.Settings3 settings) {
    final FolderUpdateRequest request = FolderUpdateRequest.newBuilder()
        .setFolderId(this.getItemId())
        .setSettings(settings)
        .build();
    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.UPDATE_FOLDER,
        request,
        Empty.getDefaultInstance().getParserForType(),
        null /*callback*/);
  }

  /**
   * Counts as empty when the proto has no items field set.
   */
  @Override public boolean isEmpty2() { return !((ChangeLog.ChatData) getProto2()).hasItems(); }
  @Override
  public ItemList getItems() {
    return ModelStore.getSyncer(getParentKey()).createObjectBuilder().getInvitedFolderMembers(
        getItemId());
  }

  public void addToFavorites() { setStarred(true, null); }
  public void removeFromFavorites() { setStarred(false, null); }
  /** False while loading, as the delete menu reads it before the proto. */
  public boolean isDeleted() { return !isLoading() && ((ChangeLog.ChatData) getProto2()).getDeleted(); }
  /**
   * begin and finish reuse the star request, setting the flag to false and true respectively.
   */
  @Override public void begin() { setStarred(false, null); }
  @Override public void finish() { setStarred(true, null); }
  /**
   * Each pair is (name, contact). Contacts already present among invited members are skipped,
   * phone numbers go into the page field and other values into the tag field. All new entries are
   * sent in one UPDATE_FOLDER_MEMBERS request, even when none remain.
   */
  @Override
  public void addItems(List display) {
    ResourceRecord2.ResourceRecordBuilder data = ResourceRecord2.newBuilder()
        .setTitleBytes(this.getItemId());
    for (Pair<String, String> finish: (List<Pair<String, String>>) display) {
      final String name = finish.first;
      final String email = finish.second;
      if (this.containsName(email)) {
        continue;
      }
      app.proto.MessageTypes.CacheState.Builder entry = app.proto.MessageTypes.CacheState.newBuilder().setName(name);
      if (StringUtils.isPhone(email)) {
        entry.addPage(email);
      } else {
        entry.addTag(email);
      }
      data.addEntries(entry);
    }
    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.UPDATE_FOLDER_MEMBERS,
        data.build(),
        EmptySetting.getDefaultInstance().getParserForType(),
        null);
  }

  @Override public UserModel getOwner() { return null; }
  @Override
  public ItemList getSelected() {
    return ModelStore.getSyncer(getParentKey()).createObjectBuilder().getFolderMembers(
        getItemId());
  }

  /**
   * Does nothing for folders that are not editable; otherwise sends a DELETE_FOLDER request with
   * this folder's id and no reply handler.
   */
  @Override
  public void throwUnsupported() {
    if (!this.isEditable()) { return; }
    Config request = Config.newBuilder()
        .setValueBytes(e2.g_2.wrap(this.getItemId()))
        .build();
    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.DELETE_FOLDER,
        request,
        EmptyMessage9.getDefaultInstance().getParserForType(),
        null /*callback*/);
  }

  @Override public Parser getDescriptor() { return ChangeLog.ChatData.getDefaultInstance().getParserForType(); }
  /**
   * The folder id bytes in the proto serve as this item's key.
   */
  @Override ByteString protoToKey(MessageLite proto) {
    return extractFolderId((ChangeLog.ChatData) proto);
  }
}
