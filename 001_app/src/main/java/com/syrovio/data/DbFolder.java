/*
 * Wraps a synced folder row: it builds display text, walks the parent chain for shared access, and
 * changes members, invitations and contents. Plain edits go through mergeAndWrite on this row or
 * writes to the member, invitation and link tables of the shared database. Adding objects,
 * delete-and-archive and archive-and-hide instead call handlers through the database and record
 * the returned metrics. Containment is stored as link rows, so find, removeObject, delete and
 * isOnDesktop all scan a child's containing links. canAccess and canDelete rest on
 * getSharedAncestors, which stops climbing above a folder whose inherit mode is RESET.
 */
package com.syrovio.data;

import android.view.View;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.Prefs;
import com.syrovio.core.Metrics;
import com.syrovio.core.text.Strs;
import com.syrovio.core.Syncer;
import com.syrovio.docs.Localization;
import com.syrovio.docs.ProfilePictures;
import com.google.common.collect.ImmutableMap;
import com.syrovio.proto.folders;
import com.syrovio.proto.handlers;
import com.syrovio.proto.syncer;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DbFolder extends DbObject<syncer.Folder> implements DbObject.Entity, DbObject.HasMembers<DbFolderMember, DbInvitedFolderMember>, DbObject.FolderChild {
  DbFolder(ByteString id) {
    super(Syncer.get().getDatabase().getFolders(), id);
  }
  private static final int kMaxDepth = 5;
  
  /**
   * Returns a new collection view on each call; getMembers, getInvitedMembers and
   * getContainedFolderObjects do the same.
   */
  public ObjectsByFolder getObjects() {
    return new ObjectsByFolder(this);
  }
  
  /**
   * Desktop and archive folders get localized fixed titles instead of their stored title; a
   * loading folder yields an empty string.
   */
  public String getTitle() {
    String result;
    if (isLoading()) {
      result = "";
    } else {
      switch (getProto().getFolderClass()) {
        case DESKTOP:
          result = Localization.__("Desktop");
          break;
        case ARCHIVE:
          result = Localization.__("Archive");
          break;
        default:
          result = getProto().getTitle();
          break;
      }
    }
    return result;
  }
  
  @Override public String getName() {
    return getTitle();
  }
  
  /**
   * Picks a localized summary from class, then type, then inherit mode, using the extended user
   * count. Example: a standard shared folder with RESET mode and three extended users gives
   * "Restricted to 3 people"; with one user equal to the signed-in user it gives "Restricted to
   * just you". A count of zero falls through to the generic shared or restricted text, and
   * unmatched enum values return null.
   */
  public String getSnippet() {
    syncer.Folder folder = getProto();
    int extendedUserCount = folder.getExtendedUserIdsCount();
    Map<String, String> args = ImmutableMap.of("count", String.valueOf(extendedUserCount));
    switch (folder.getFolderClass()) {
      case DESKTOP:
      case ARCHIVE:
        return Localization.__("Private folder");
      case STANDARD:
        switch (folder.getFolderType()) {
          case PRIVATE:
            return Localization.__("Private folder");
          case SHARED:
            switch (folder.getInheritMode()) {
              case INHERIT:
                if (extendedUserCount == 1) {
                  return Localization.__("Shared with 1 person");
                } else if (extendedUserCount > 1) {
                  return Localization.format(Localization.__("Shared with %(count)s people"), args);
                }
                return Localization.__("Shared folder");
              case RESET:
                if (extendedUserCount == 1) {
                  if (folder.getExtendedUserIdsBytes(0).equals(Syncer.get().getUserIdBytes())) {
                    return Localization.__("Restricted to just you");
                  } else {
                    return Localization.__("Restricted to 1 person");
                  }
                } else if (extendedUserCount > 1) {
                  return Localization.format(Localization.__("Restricted to %(count)s people"), args);
                }
                return Localization.__("Restricted folder");
              default:
                return null;
            }
          default:
            return null;
        }
      default:
        break;
    }
    return null;
  }
  
  @Override
  public void display(View view) {
    ((TextView)view.findViewById(R.id.title)).setText(getName());
    ((TextView)view.findViewById(R.id.snippet)).setText(getSnippet());
    // The profile picture view is optional in the layout; only when it exists is the icon set and
    // the presence indicator hidden.
    ProfilePictures profilePicturesView = (ProfilePictures)view.findViewById(R.id.profile_pictures);
    if (profilePicturesView != null) {
      profilePicturesView.setImageResource(
          getProto().getFolderClass() == folders.FolderEnum.Class.DESKTOP ?
              R.drawable.icon_desktop : R.drawable.icon_folder_temp);
      view.findViewById(R.id.presence_online).setVisibility(View.GONE);
    }
  }

  @Override
  public void undisplay(View view) {}

  public DbFolder getParent() {
    // Null both while loading and for a folder without a parent id.
    return isLoading() || !getProto().hasParentId() ? null
        : Syncer.get().getDatabase().getFolders().get(getProto().getParentIdBytes());
  }

  @Override public MembersByFolder getMembers() {
    return new MembersByFolder(this);
  }

  @Override public InvitedMembersByFolder getInvitedMembers() {
    return new InvitedMembersByFolder(this);
  }

  @Override public boolean isMember(DbUser user) {
    return user != null && getMembers().containsUser(user.getId());
  }

  /**
   * Does nothing if the user is already a member. A folder that is not yet shared is first turned
   * shared and detached from its parent, and the signed-in user is written as a member so they
   * keep access. Each call that adds a new user also writes a link placing this folder in the
   * desktop folder whose id is stored in prefs.
   */
  @Override public void addMember(ByteString userId) {
    if (!getMembers().containsUser(userId)) {
      if (getProto().getFolderType() != folders.FolderEnum.Type.SHARED) {
        mergeAndWrite(syncer.Folder.newBuilder()
            .setFolderType(folders.FolderEnum.Type.SHARED)
            .clearParentId()
            .build());
        Syncer.get().getDatabase().getFolderMembers().write(syncer.FolderMember.newBuilder()
            .setFolderIdBytes(getId())
            .setUserId(Syncer.get().getUserId())
            .build());
      }
      Syncer.get().getDatabase().getFolderMembers().write(syncer.FolderMember.newBuilder()
          .setFolderIdBytes(getId())
          .setUserIdBytes(userId)
          .build());
      Syncer.get().getDatabase().getFolderObjects().write(syncer.FolderObject.newBuilder()
          .setObjectType(folders.FolderObjectEnum.Type.FOLDER)
          .setObjectIdBytes(getId())
          .setFolderId(Prefs.getDesktopFolderId())
          .build());
    }
  }

  @Override public boolean isInvitedMember(String contactInfo) {
    return getInvitedMembers().containsContactInfo(contactInfo);
  }
  
  /**
   * Already-invited contact info is ignored. The name is optional, and the contact info is stored
   * as email when it looks like an email address, otherwise as a phone number.
   */
  @Override public void inviteMember(String name, String contactInfo, boolean suppressNotification) {
    if (!isInvitedMember(contactInfo)) {
      syncer.InvitedFolderMember.Builder builder = syncer.InvitedFolderMember.newBuilder()
          .setFolderIdBytes(getId())
          .setContactInfo(contactInfo)
          .setSuppressNotification(suppressNotification);
      if (name != null) {
        builder.setName(name);
      }
      if (Strs.isEmail(contactInfo)) {
        builder.setEmail(contactInfo);
      } else {
        builder.setPhone(contactInfo);
      }
      Syncer.get().getDatabase().getInvitedFolderMembers().write(builder.build());
    }
  }
  
  @Override public void removeMember(DbFolderMember member) {
    // When the signed-in user leaves, links from this folder into private folders they created are
    // flagged deleted, so the folder drops out of their own private folders.
    if (member.getProto().getUserIdBytes().equals(Syncer.get().getUserIdBytes())) {
      FoldersByObject folderObjects = getContainingFolderObjects();
      for (DbFolderObject folderObject : folderObjects) {
        DbFolder folder = folderObject.getContainingFolder();
        if (folder.getProto().getFolderType() == folders.FolderEnum.Type.PRIVATE
            && folder.getProto().getCreatorIdBytes().equals(Syncer.get().getUserIdBytes())) {
          folderObject.mergeAndWrite(syncer.FolderObject.newBuilder().setDeleted(true).build());
        }
      }
    }
    // Members are never deleted; their level is set to REMOVED, and invited members are handled
    // the same way below.
    member.mergeAndWrite(syncer.FolderMember.newBuilder().setLevel(folders.FolderMemberEnum.Level.REMOVED).build());
  }

  @Override
  public void removeInvitedMember(DbInvitedFolderMember member) {
    member.mergeAndWrite(syncer.InvitedFolderMember.newBuilder().setLevel(folders.InvitedFolderMemberEnum.Level.REMOVED).build());
  }

  /**
   * Goes through a handler rather than writing a link row directly; the response's metrics are
   * recorded and its ok flag is not checked here.
   */
  public void addObject(FolderChild objectChild) {
    handlers.FolderAddObject.Request request = handlers.FolderAddObject.Request.newBuilder()
        .setFolderIdBytes(getId())
        .setObjectIdBytes(objectChild.getId())
        .setObjectType(objectChild.getType())
        .build();
    handlers.FolderAddObject.Response response = Syncer.get().getDatabase().callHandler(handlers.Handler.FOLDER_ADD_OBJECT, request, handlers.FolderAddObject.Response.PARSER);
    Metrics.get().recordMetrics(response.getResponse().getMetricsList());
  }
  
  public void removeObject(FolderChild objectChild) {
    // A child that is not in this folder has no link, and then nothing happens.
    DbFolderObject folderObject = find(objectChild);
    if (folderObject != null) {
      folderObject.delete();
    }
  }

  public boolean isOnDesktop() {
    DbFolder desktopFolder = Syncer.get().getDesktopFolder();
    return desktopFolder.find(this) != null;
  }

  /**
   * Scans the child's containing links and returns the first whose containing folder id equals
   * this folder's id, or null.
   */
  public DbFolderObject find(FolderChild objectChild) {
    ByteString folderId = getId();
    for (DbFolderObject folder : objectChild.getContainingFolderObjects()) {
      if (folder.getContainingFolder().getId().equals(folderId)) {
        return folder;
      }
    }
    return null;    
  }
  

  @Override public folders.FolderObjectEnum.Type getType() {
    return folders.FolderObjectEnum.Type.FOLDER;
  }

  @Override public FoldersByObject getContainingFolderObjects() {
    return new FoldersByObject(this);
  }

  public int getContainedThreadCount() {
    return Syncer.get().getDatabase().getFolders().getContainedThreadCount(this);
  }

  @Override public void addToDesktop() {
    DbFolder desktopFolder = Syncer.get().getUser().getDesktopFolder();
    desktopFolder.addObject(this);
  }

  @Override public void archive() {
    DbFolder archiveFolder = Syncer.get().getUser().getArchiveFolder();
    archiveFolder.addObject(this);
  }
  
  @Override public void delete() {
    // Only folders that canDelete allows are touched. Links are gathered before the folder is
    // flagged deleted, then each link is flagged deleted too.
    if (canDelete()) {
      FoldersByObject folderObjects = getContainingFolderObjects();
      mergeAndWrite(syncer.Folder.newBuilder().setDeleted(true).build());
      for (DbFolderObject folder : folderObjects) {
        folder.mergeAndWrite(syncer.FolderObject.newBuilder().setDeleted(true).build());
      }
    }
  }
  
  private static final String TAG = DbFolder.class.getSimpleName();

  public void deleteAndArchive() {
    handlers.FolderDeleteAndArchive.Request request = handlers.FolderDeleteAndArchive.Request.newBuilder()
        .setFolderIdBytes(getId())
        .build();
    handlers.FolderDeleteAndArchive.Response response = Syncer.get().getDatabase().callHandler(handlers.Handler.FOLDER_DELETE_AND_ARCHIVE, request, handlers.FolderDeleteAndArchive.Response.PARSER);
    Metrics.get().recordMetrics(response.getResponse().getMetricsList());
    // A failed handler call is only logged with the returned message; no exception reaches the
    // caller. archiveAndHide follows the same pattern.
    if (!response.getResponse().getOk()) {
      Logging.logException(TAG, new RuntimeException(response.getResponse().getMessage()));
    }
  }
  public void archiveAndHide() {
    handlers.FolderArchiveAndHide.Request request = handlers.FolderArchiveAndHide.Request.newBuilder()
        .setFolderIdBytes(getId())
        .build();
    handlers.FolderArchiveAndHide.Response response = Syncer.get().getDatabase().callHandler(handlers.Handler.FOLDER_ARCHIVE_AND_HIDE, request, handlers.FolderArchiveAndHide.Response.PARSER);
    Metrics.get().recordMetrics(response.getResponse().getMetricsList());
    if (!response.getResponse().getOk()) {
      Logging.logException(TAG, new RuntimeException(response.getResponse().getMessage()));
    }
  } 
  
  public void removeSelf() {
    // Loading members are skipped, and the loop stops after removing the first member matching the
    // signed-in user.
    for (DbFolderMember member : getMembers()) {
      if (!member.isLoading() && member.getProto().getUserIdBytes().equals(Syncer.get().getUserIdBytes())) {
        removeMember(member);
        break;
      }
    }
  }
  
  public void hide() {
    // Both the chosen and the effective notification levels are set, so the two stay in agreement.
    mergeAndWrite(syncer.Folder.newBuilder()
        .setNotificationLevel(users.NotificationLevel.Level.HIDDEN)
        .setEffectiveNotificationLevel(users.NotificationLevel.Level.HIDDEN)
        .build());
  }

  public boolean canDelete() {
    syncer.Folder folder = getProto();
    // Desktop, archive and workgroup folders can never be deleted, nor can a folder the signed-in
    // user cannot access.
    return canAccess() && folder.getFolderClass() == folders.FolderEnum.Class.STANDARD && !folder.hasWorkgroupId();
  }

  /**
   * Climbs parent links while the current folder has a parent and is not RESET, collecting
   * standard parents that have members, then reverses so the topmost comes first. It stops at a
   * loading parent (logged) or a non-standard one. Example: C inherits from B (two members), B
   * inherits from A (RESET, one member): B then A are collected, the climb stops at A, and the
   * result is [A, B]. The RESET folder itself is included, but nothing above it is.
   */
  public List<DbFolder> getSharedAncestors() {
    List<DbFolder> parents = new ArrayList<DbFolder>();
    syncer.Folder folder = getProto();
    while (folder != null && folder.hasParentId() && folder.getInheritMode() != folders.FolderEnum.InheritMode.RESET) {
      DbFolder parent = Syncer.get().getDatabase().getFolders().get(folder.getParentIdBytes());
      if (parent.isLoading()) {
        Logging.logException(TAG, new RuntimeException("Found loading parent"));
        break;
      } else if (parent.getProto().getFolderClass() != folders.FolderEnum.Class.STANDARD) {
        break;
      } else {
        folder = parent.getProto();
        if (parent.getMembers().count() > 0) {
          parents.add(parent);
        }
      }
    }
    Collections.reverse(parents);
    return parents;
  }
  
  public boolean canAccess() {
    syncer.Folder folder = getProto();
    if (folder.getFolderType() == folders.FolderEnum.Type.PRIVATE) {
      return true;
    } else {
      // The ancestor list is built fresh per call, so appending this folder to it does not affect
      // other callers.
      List<DbFolder> folders = getSharedAncestors();
      folders.add(this);
      for (DbFolder sharedFolder : folders) {
        for (DbFolderMember member : sharedFolder.getMembers()) {
          if (Syncer.get().getUserIdBytes().equals(member.getUser().getId())) {
            return true;
          }
        }
      }
      return false;
    }
  }

  public boolean canCreateChildFolder() {
    // Allowed only while the full path is under 59 characters: a path of length 58 passes, while
    // 59 does not.
    return !isLoading() && getProto().getFullPath().length() < 59;
  }

  public ByteString createChildFolder() {
    // The child is shared only when this folder is a standard shared folder; children of the
    // desktop, the archive or private folders start private. After writing, the child is linked in
    // through addObject, and its new id is returned.
    ByteString id = _table.write(syncer.Folder.newBuilder()
        .setParentIdBytes(getId())
        .setFolderClass(folders.FolderEnum.Class.STANDARD)
        .setFolderType((getProto().getFolderClass() == folders.FolderEnum.Class.STANDARD && getProto().getFolderType() == folders.FolderEnum.Type.SHARED) ? folders.FolderEnum.Type.SHARED : folders.FolderEnum.Type.PRIVATE)
        .build());
    DbFolder child = Syncer.get().getDatabase().getFolders().get(id);
    this.addObject(child);
    return id;
  }

  /**
   * A folder has no single owning user here, so callers get null.
   */
  @Override public DbUser getUser() {
    return null;
  }
}
