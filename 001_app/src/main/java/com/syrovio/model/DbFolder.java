/*
 * Wraps a synced folder record for one account and turns user actions on it into asynchronous
 * handler calls, such as updating settings, changing or inviting members, starring, deleting,
 * creating child folders and checking content limits. Reads go through the account's SyncerManager
 * instance: objects by id, and indexes of members, invited members and folder objects. Several
 * queries walk the parent chain to combine members, shared ancestors or workgroups. The id of the
 * folder object holding this folder is resolved in the background and cached in _folderObjectId,
 * so getFolderObjectId only returns a value once a resolve call has finished.
 */
package com.syrovio.model;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.Finish;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Loopers;
import com.syrovio.proto.access;
import com.syrovio.proto.folders;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations.Operation;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.proto.users;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class DbFolder extends DbObject<syncer.Folder> implements
    DbObject.Entity, DbObject.HasMembers<DbFolderMember, DbInvitedFolderMember>,
    DbObject.FolderChild {

  /**
   * Result of folderEntirelyBelongsToCompany; OFFLINE means a folder on the path had not loaded,
   * so ownership could not be decided.
   */
  public enum FolderEntirelyBelongsToCompanyResult {
    YES,
    NO,
    OFFLINE
  }
  private static final String TAG = Logging.tag(DbFolder.class);
  /**
   * Id of the folder object that places this folder inside its container. It stays null until one
   * of the resolve methods fills it from a callback.
   */
  private ByteString _folderObjectId;

  DbFolder(ByteString id, ByteString authorId) {
    super(id, authorId);
  }

  @Override
  public Parser<syncer.Folder> getProtoParser() {
    return syncer.Folder.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.Folder proto) {
    return proto.getIdBytes();
  }

  public Index<DbFolderObject> getObjects() {
    return SyncerManager.get(getUserId()).getIndexes().getFolderObjectsForFolder(getId());
  }

  public String getTitle() {
    // Returns an empty string while the proto is loading, so callers never see null.
    return isLoading() ? "" : getProto().getTitle();
  }

  @Override
  public String getName() {
    return getTitle();
  }


  /**
   *
   * @return The set of all user ids that belong to this folder or any of its ancestors.
   */
  public Set<ByteString> getExtendedMemberIds() {
    Set<ByteString> ret = new HashSet<ByteString>();

    // Climbs from this folder up through getParent until it returns null, at the root or at a
    // parent still loading. Ids are collected in a set, so a user who belongs to several folders
    // on the chain appears once.
    for (DbFolder folder = this; folder != null; folder = folder.getParent()) {
      for (DbFolderMember member : folder.getMembers()) {
        // Members whose proto is loading, or that have no user id, are skipped rather than waited
        // for.
        if (!member.isLoading() && member.getProto().hasUserId()) {
          ret.add(member.getProto().getUserIdBytes());
        }
      }
    }

    return ret;
  }

  /**
   *
   * @return A union of member indexes for this folder and all of its ancestor folders.
   */
  public Set<Index> getExtendedMemberIndexes() {
    Set<Index> ret = new HashSet<Index>();

    for (DbFolder folder = this; folder != null; folder = folder.getParent()) {
      // Adds the index objects themselves, not their members, so callers can watch or read each
      // level's membership.
      ret.add(folder.getMembers());
    }

    return ret;
  }

  public String getGeneralSummary() {
    return isLoading() ? "" : getProto().getGeneralSummary();
  }

  public DbFolder getParent() {
    // Null when this folder is still loading or has no parent id, which ends the upward walks
    // above.
    return isLoading() || !getProto().hasParentId()
        ? null
        : (DbFolder) SyncerManager.get(getUserId()).getObject(getProto().getParentIdBytes());
  }

  @Override
  public DbUser getUser() {
    // A folder is not a user, so the Entity user is always null.
    return null;
  }

  @Override
  public Index<DbFolderMember> getMembers() {
    return SyncerManager.get(getUserId()).getIndexes().getFolderMembers(getId());
  }

  public users.NotificationSettings getNotificationSettings() {
    return getProto().getNotificationSettings();
  }

  public void setNotificationSettings(users.NotificationSettings notificationSettings) {
    handlers.UpdateFolder.Request.Builder builder = handlers.UpdateFolder.Request.newBuilder();
    builder.setFolderIdBytes(getId());
    builder.setNotificationSettings(notificationSettings);

    // No callback is passed, so the update is fire-and-forget and its outcome is not reported
    // here.
    Database.HandlerCallback<handlers.UpdateFolder.Response> cb = null;
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        Operation.UPDATE_FOLDER, builder.build(),
        handlers.UpdateFolder.Response.getDefaultInstance().getParserForType(),
        cb);
  }

  @Override
  public boolean canEditMembers() {
    // Default site folders keep a fixed member list; every other folder allows edits.
    return !getProto().getDefaultSiteFolder();
  }

  @Override
  public Index<DbInvitedFolderMember> getInvitedMembers() {
    return SyncerManager.get(getUserId()).getIndexes().getInvitedFolderMembers(getId());
  }

  @Override
  public boolean isMember(DbUser user) {
    return user != null && DbFolderMember.containsUser(getMembers(), user.getId());
  }

  @Override
  public void saveMembers(List<String> userIdsToAdd, List<Entity> membersToRemove,
      List<String> folderIdsToAdd, List<String> folderIdsToRemove) {
    handlers.UpdateFolderMembers.Request.Builder builder =
        handlers.UpdateFolderMembers.Request.newBuilder();
    builder.setFolderIdBytes(getId());

    // Null and empty lists are both treated as "nothing to add".
    if (userIdsToAdd != null && !userIdsToAdd.isEmpty()) {
      builder.addAllUserIdsToAdd(userIdsToAdd);
    }

    if (membersToRemove != null && !membersToRemove.isEmpty()) {
      for (Entity member : membersToRemove) {
        // Current members are removed by user id and pending invites by invite id; any other
        // Entity type is logged and left out of the request.
        if (member instanceof DbFolderMember) {
          builder.addUserIdsToRemoveBytes(((DbFolderMember) member).getProto().getUserIdBytes());
        } else if (member instanceof DbInvitedFolderMember) {
          builder.addInvitedIdsToRemoveBytes(member.getId());
        } else {
          Logging.logException(TAG,
              new RuntimeException("Can't delete member with unknown type: " + member));
        }
      }
    }

    // Folder ids are never sent in this request; a non-empty add or remove list is only logged.
    if (folderIdsToAdd != null && !folderIdsToAdd.isEmpty()) {
      Logging.logException(TAG, new RuntimeException("Can't move folders through folder sharing"));
    }

    if (folderIdsToRemove != null && !folderIdsToRemove.isEmpty()) {
      Logging.logException(TAG, new RuntimeException("Can't move folders through folder sharing"));
    }

    Database.HandlerCallback<handlers.UpdateFolderMembers.Response> cb = null;
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        Operation.UPDATE_FOLDER_MEMBERS, builder.build(),
        handlers.UpdateFolderMembers.Response.getDefaultInstance().getParserForType(),
        cb);
  }

  @Override
  public boolean isInvitedMember(String contactInfo) {
    return DbInvitedFolderMember.containsContactInfo(getInvitedMembers(), contactInfo);
  }

  @Override
  public void inviteMembers(List<Pair<String, String>> namesAndContactInfos) {
    handlers.UpdateFolderMembers.Request.Builder builder =
        handlers.UpdateFolderMembers.Request.newBuilder();
    builder.setFolderIdBytes(getId());

    for (Pair<String, String> nameAndContactInfo : namesAndContactInfos) {
      String name = nameAndContactInfo.first;
      String contactInfo = nameAndContactInfo.second;
      // Contacts already in the invited index are skipped, so re-inviting an address adds no
      // contact to the request.
      if (isInvitedMember(contactInfo)) {
        continue;
      }
      users.AddressBookContact.Builder contactBuilder = users.AddressBookContact.newBuilder();
      contactBuilder.setName(name);
      // Contact info recognised as a phone number is sent as a phone number; anything else is sent
      // as an email.
      if (Strs.isPhoneNumber(contactInfo)) {
        contactBuilder.addPhoneNumbers(contactInfo);
      } else {
        contactBuilder.addEmails(contactInfo);
      }
      builder.addContactsToAdd(contactBuilder);
    }

    Database.HandlerCallback<handlers.UpdateFolderMembers.Response> cb = null;
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        Operation.UPDATE_FOLDER_MEMBERS, builder.build(),
        handlers.UpdateFolderMembers.Response.getDefaultInstance().getParserForType(),
        cb);
  }

  public void recordAddToFolderBlocked() {
    syncer.Folder proto = getProto();
    Metrics.Recorder recorder = Metrics.get(getUserId());
    Map<String, String> metricsArgs = new HashMap<String, String>();
    metricsArgs.put("target_folder_id", proto.getId());
    recorder.recordMetric("extshare_add_to_folder_blocked", metricsArgs);
  }

  public FolderEntirelyBelongsToCompanyResult folderEntirelyBelongsToCompany(String companyId) {
    syncer.Folder proto = getProto();
    List<DbFolder> fullPath = new ArrayList<DbFolder>();
    String idsString = proto.getFullPath();
    // The full path is a comma-separated id string, and each part is looked up as an object; for
    // example "A,B" checks folder A, then folder B.
    String[] pathIds = idsString.split(",");
    Syncer syncer = SyncerManager.get(getUserId());
    for (String pathId : pathIds) {
      ByteString id = ByteString.copyFromUtf8(pathId);
      DbFolder pathItem = (DbFolder)syncer.getObject(id);
      fullPath.add(pathItem);
    }
    // Folders are checked in path order and the first decisive one wins: if A is loaded but owned
    // by another company the result is NO even when B is still loading, while a loading A gives
    // OFFLINE before B is examined.
    for (DbFolder folder : fullPath) {
      if (folder.isLoading()) {
        return FolderEntirelyBelongsToCompanyResult.OFFLINE;
      }
      if (!folder.getProto().getAuthoringCompanyStub().getCompanyId().equals(companyId)) {
        return FolderEntirelyBelongsToCompanyResult.NO;
      }
    }
    return FolderEntirelyBelongsToCompanyResult.YES;
  }

  /**
   * Looks for the folder object, among those that contain fc, whose containing folder is this
   * folder, and reports it to done, or null when none match.
   */
  private void find(final DbObject.FolderChild fc, final Finish<DbFolderObject> done) {
    final Index<DbFolderObject> folderObjects = fc.getContainingFolderObjects();
    folderObjects.loadAll();
    // The runnable is held in an AtomicReference so it can re-post itself to the main looper from
    // inside its own body.
    final AtomicReference<Runnable> find = new AtomicReference<Runnable>();

    find.set(new Runnable() {
      @Override
      public void run() {
        ByteString folderId = getId();
        for (DbFolderObject folderObject : folderObjects) {
          // One folder object that is still loading stops the scan, and the whole search is
          // retried on a later main-loop pass.
          if (folderObject.isLoading()) {
            Loopers.postMain(find.get());
            return;
          }

          if (folderObject.getContainingFolder().getId().equals(folderId)) {
            done.finished(folderObject);
            return;
          }
        }
        done.finished(null);
      }
    });

    // The search only starts once the index reports it has loaded; loadAll above requests that
    // load.
    folderObjects.addLoadListener(new Runnable() {
      @Override
      public void run() {
        Loopers.postMain(find.get());
      }
    });
  }

  public ByteString getFolderObjectId() {
    return _folderObjectId;
  }

  public ByteString resolveFolderObjectByParent(DbFolder validationParent) {
    // Uses this folder's own parent when no validation parent is given; if both are null, the
    // guess method below is used instead.
    DbFolder parent = validationParent == null && getParent() != null
        ? getParent() : validationParent;
    if (parent == null) {
      return resolveFolderObjectByGuess();
    }
    parent.find(this, new Finish<DbFolderObject>() {
      @Override
      public void finished(DbFolderObject value) {
        // A failed parent lookup falls back to guessing from the containing folder objects.
        _folderObjectId = value == null ? null : value.getId();
        if (_folderObjectId == null) {
          resolveFolderObjectByGuess();
        }
      }
    });
    // The lookup finishes in a callback, so this returns whatever id was cached when the call was
    // made.
    return _folderObjectId;
  }

  public ByteString resolveFolderObjectByGuess() {
    getContainingFolderObjects().addLoadListener(new Runnable() {
      @Override
      public void run() {
        // The id is only taken when exactly one folder object contains this folder; zero or
        // several leaves the cached value unchanged.
        if (getContainingFolderObjects().count() == 1) {
          _folderObjectId = getContainingFolderObjects().get(0).getId();
        }
      }
    });
    return _folderObjectId;
  }

  @Override
  public Index<DbFolderObject> getContainingFolderObjects() {
    return DbFolderObject.getIndex(this);
  }

  @Override
  public void star() {
    star(true, null);
  }

  @Override
  public void unstar() {
    star(false, null);
  }

  @Override
  public void delete() {
    // Folders that fail canDelete are ignored without a request or an error.
    if (canDelete()) {
      handlers.DeleteFolder.Request.Builder builder = handlers.DeleteFolder.Request.newBuilder();
      builder.setFolderIdBytes(getId());
      SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
          Operation.DELETE_FOLDER,
          builder.build(),
          handlers.DeleteFolder.Response.getDefaultInstance().getParserForType(),
          null);
    }
  }

  /**
   * A null collectionId leaves the collection field unset, which is how star and unstar call it.
   */
  private void star(boolean value, ByteString collectionId) {
    handlers.Star.Request.Builder builder =  handlers.Star.Request.newBuilder();
    builder.setObjectIdBytes(getId());
    builder.setStar(value);
    if (collectionId != null) {
      builder.setCollectionIdBytes(collectionId);
    }
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        Operation.STAR,
        builder.build(),
        handlers.Star.Response.getDefaultInstance().getParserForType(),
        null);
  }

  public boolean isCollection() {
    return getProto().getFolderClass() == folders.FolderEnum.Class.COLLECTION;
  }

  public void deleteAndArchive() {
    handlers.FolderDeleteAndArchive.Request.Builder builder =
        handlers.FolderDeleteAndArchive.Request.newBuilder();
    builder.setFolderIdBytes(getId());
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        Operation.FOLDER_DELETE_AND_ARCHIVE,
        builder.build(),
        handlers.FolderDeleteAndArchive.Response.getDefaultInstance().getParserForType(),
        null);
  }

  public void removeSelf() {
    List<Entity> toDelete = Lists.newArrayList();

    // Looks for this account's own membership, skipping members still loading, and stops at the
    // first match.
    for (DbFolderMember member : getMembers()) {
      if (!member.isLoading()
          && member.getProto().getUserIdBytes().equals(getUserId())) {
        toDelete.add(member);
        break;
      }
    }

    // If the account is not a loaded member, nothing is sent.
    if (!toDelete.isEmpty()) {
      saveMembers(null, toDelete, null, null);
    }
  }

  public void hide() {
    handlers.UpdateFolder.Request.Builder builder = handlers.UpdateFolder.Request.newBuilder();
    builder.setFolderIdBytes(getId());
    // Hiding is done through notification settings: the folder's notification level is set to
    // HIDDEN.
    builder.setNotificationLevel(users.NotificationLevel.Level.HIDDEN);

    Database.HandlerCallback<handlers.UpdateFolder.Response> cb = null;
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        Operation.UPDATE_FOLDER, builder.build(),
        handlers.UpdateFolder.Response.getDefaultInstance().getParserForType(),
        cb);
  }

  public boolean canDelete() {
    syncer.Folder proto = getProto();
    // Collections can always be deleted, before any access check.
    if (isCollection()) {
      return true;
    }

    if (!canAccess()) {
      return false;
    }

    // Other folders must be accessible, of the STANDARD class, and have no workgroup id and no
    // direct workgroup ids.
    return proto.getFolderClass() == folders.FolderEnum.Class.STANDARD
        && !proto.hasWorkgroupId()
        && proto.getDirectWorkgroupIdsCount() == 0;
  }

  public List<DbFolder> getSharedAncestors() {
    syncer.Folder proto = getProto();
    Syncer syncer = SyncerManager.get(getUserId());

    List<DbFolder> results = new ArrayList<DbFolder>();
    while (proto != null) {
      // The inherit mode checked is the current folder's: a RESET folder stops the walk before its
      // parent is looked at.
      if (!proto.hasParentId() || proto.getInheritMode() == folders.FolderEnum.InheritMode.RESET) {
        break;
      }

      DbFolder parent = (DbFolder) syncer.getObject(proto.getParentIdBytes());
      // A parent still loading is logged and ends the walk, returning the ancestors found so far.
      if (parent.isLoading()) {
        Logging.logException(TAG, new RuntimeException("Found loading parent"));
        break;
      }

      if (parent.getProto().getFolderClass() != folders.FolderEnum.Class.STANDARD) {
        break;
      }

      // Only ancestors that have members are kept; memberless STANDARD parents are stepped over
      // but the walk goes on above them.
      if (parent.getMembers().count() > 0) {
        results.add(parent);
      }

      proto = parent.getProto();
    }

    // The walk collects nearest-first, so reversing gives the outermost ancestor first.
    Collections.reverse(results);
    return results;
  }

  public boolean canAccess() {
    // Private folders are always accessible. Otherwise a READ or ALL permit grants access, and
    // without one the inaccessible flag decides.
    if (getProto().getFolderType() == folders.FolderEnum.Type.PRIVATE) {
      return true;
    }

    if (getProto().getPermitsPopulated()) {
      for (access.FolderPermits.PermitType permitType : getProto().getPermits().getPermitsList()) {
        if (permitType == access.FolderPermits.PermitType.READ
            || permitType == access.FolderPermits.PermitType.ALL) {
          return true;
        }
      }
    }

    return !getProto().getInaccessible();
  }

  /** The few folders that a move of the object out of this folder most likely goes to. */
  public void getBestMoveTargets(ByteString objectId, com.syrovio.core.util.Callback<List<DbFolder>> callback) {
    getMoveTargets(objectId, true, callback);
  }

  /** Every folder that the object may be moved to from this folder. */
  public void getAllMoveTargets(ByteString objectId, com.syrovio.core.util.Callback<List<DbFolder>> callback) {
    getMoveTargets(objectId, false, callback);
  }

  private void getMoveTargets(ByteString objectId, boolean bestOnly,
      final com.syrovio.core.util.Callback<List<DbFolder>> callback) {
    handlers.GetMoveTargetFolders.Request request = handlers.GetMoveTargetFolders.Request.newBuilder()
        .setFolderIdBytes(getId()).setObjectIdBytes(objectId).setBestOnly(bestOnly).build();
    final Syncer syncer = SyncerManager.get(getUserId());
    syncer.getDatabase().callHandlerAsync(Operation.GET_MOVE_TARGET_FOLDERS, request,
        handlers.GetMoveTargetFolders.Response.getDefaultInstance().getParserForType(),
        new Database.HandlerCallback<handlers.GetMoveTargetFolders.Response>() {
      @Override
      public void onComplete(boolean success, handlers.GetMoveTargetFolders.Response response) {
        if (!success || response == null) {
          // A failed call and a null response are both reported as an exception through the
          // callback.
          callback.onException(new RuntimeException("No move targets for " + getId().toStringUtf8()));
          return;
        }
        List<DbFolder> targets = new ArrayList<DbFolder>();
        // Returned ids are mapped to folder objects from the account's syncer, in response order.
        for (ByteString folderId : response.getFolderIdsList().asByteStringList()) {
          targets.add((DbFolder) syncer.getObject(folderId));
        }
        callback.onResult(targets);
      }
    });
  }

  public void createChildFolder(String title, folders.FolderEnum.Color color,
      final Finish<ByteString> onCreate) {
    handlers.CreateChildFolder.Request.Builder builder =
        handlers.CreateChildFolder.Request.newBuilder();
    builder.setParentIdBytes(getId());
    builder.setTitle(title);
    builder.setColor(color);
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        Operation.CREATE_CHILD_FOLDER, builder.build(),
        handlers.CreateChildFolder.Response.getDefaultInstance().getParserForType(),
        new Database.HandlerCallback<handlers.CreateChildFolder.Response>() {
      @Override
      public void onComplete(boolean cancelled, handlers.CreateChildFolder.Response response) {
        // Passes the new folder's id from the response to onCreate.
        onCreate.finished(response.getFolderIdBytes());
      }
    });
  }

  public void checkFolderContentOverHardLimit(final FragmentActivity activity,
      final Finish<Boolean> cb) {
    // Private folders are never checked against the limit and report false right away without a
    // server call.
    if (getProto().getFolderType() == folders.FolderEnum.Type.PRIVATE) {
      cb.finished(false);
      return;
    }

    handlers.CheckFolderContentLimit.Request.Builder builder =
        handlers.CheckFolderContentLimit.Request.newBuilder();
    builder.setFolderIdBytes(getId());
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        Operation.CHECK_FOLDER_CONTENT_LIMIT, builder.build(),
        handlers.CheckFolderContentLimit.Response.getDefaultInstance().getParserForType(),
        new Database.HandlerCallback<handlers.CheckFolderContentLimit.Response>() {
      @Override
      public void onComplete(boolean cancelled, handlers.CheckFolderContentLimit.Response response) {
        // Only OVER_HARD_LIMIT leads to the dialog and a true result; every other status reports
        // false.
        if (response.getFolderContentLimitStatus()
            == folders.FolderContentLimitEnum.Level.OVER_HARD_LIMIT) {
          Metrics.Recorder recorder = Metrics.get(getUserId());
          final Map<String, String> metricsArgs = new HashMap<String, String>();
          metricsArgs.put("source", "android");
          metricsArgs.put("over_hard_limit", "true");
          metricsArgs.put("folder_id", getStringId());
          recorder.recordMetric("prompt_over_folder_content_limit", metricsArgs);

          final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
          alertBuilder.setPositiveButton(Localization.__("OK"), null);
          alertBuilder.setTitle(Localization.__("Folder exceeds item limit"));
          alertBuilder.setMessage(Localization.__("You reached the item limit for the folder you selected. " +
              "Save this item to a different folder, or remove unused documents, spreadsheets, " +
              "and subfolders from the folder and try again."));
          final Metrics.Recorder finalRecorder = recorder;
          alertBuilder.setNegativeButton(Localization.__("Learn More"),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // The same argument map is reused, so the learn-more metric carries the same
                  // source, flag and folder id as the prompt metric.
                  finalRecorder.recordMetric("folder_content_limit_learn_more", metricsArgs);
                  Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                      Uri.parse("https://help.salesforce.com/s/articleView?id=sf.quip_folder_limits.htm&type=5"));
                  activity.startActivity(browserIntent);
                }});
          alertBuilder.show();
          // cb receives true right after the dialog is shown, without waiting for the user to
          // close it.
          cb.finished(true);
        } else {
          cb.finished(false);
        }
      }
    });
  }

  /**
   * Returns the workgroup of the first folder with one among the shared
   * ancestors (outermost first) and this folder, if available.
   */
  public DbWorkgroup getWorkgroupIfAvailable() {
    List<DbFolder> folderAndParents = getSharedAncestors();
    // getSharedAncestors returns a new list, so this folder can be appended as the last, innermost
    // entry.
    folderAndParents.add(this);

    for (DbFolder folder : folderAndParents) {
      if (folder.getProto().hasWorkgroupId()) {
        ByteString workgroupId = folder.getProto().getWorkgroupIdBytes();
        // Only an id whose type is WORKGROUP is looked up; other kinds of id are passed over and
        // the search goes on.
        if (workgroupId != null && Ids.getType(workgroupId) == id.Type.WORKGROUP) {
          return (DbWorkgroup) SyncerManager.get(getUserId()).getObject(workgroupId);
        }
      }
    }
    return null;
  }


  /**
   * Makes an api call to the joinFolder handler to join the folder
   * corresponding to the secretFolderId
   *
   * @param secretFolderId the secret path of the folder to join
   */
  public static void joinFolder(String secretFolderId, Syncer syncer,
      Database.HandlerCallback callback) {
    // The folder is named only by its secret path, so this works without a DbFolder instance.
    handlers.JoinFolder.Request.Builder builder =
          handlers.JoinFolder.Request.newBuilder();
      builder.setSecretPath(secretFolderId);
      handlers.JoinFolder.Request request = builder.build();
      syncer.getDatabase().callHandlerAsync(Operation.JOIN_FOLDER, request,
          handlers.JoinFolder.Response.getDefaultInstance().getParserForType(),
          callback);
  }
}
