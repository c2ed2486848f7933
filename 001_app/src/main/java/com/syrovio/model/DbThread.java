/*
 * Wraps one user's synced thread proto and derives read state, permissions, snippets, membership
 * sets and link-sharing details from it. Reads come from getProto() and from member,
 * invited-member and folder indexes that are fetched lazily through SyncerManager for the owning
 * user id. Each write method builds a handler request and passes it to the database's
 * callHandlerAsync rather than editing the proto itself. Permission checks all end in the proto's
 * reachable permits list, most of them behind a guest-and-anonymous gate. The snippet methods turn
 * the inbox record into colored spans, sharing one RTML cache and a soft-referenced picture-user
 * list that onProtoChanged clears.
 */
package com.syrovio.model;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Pair;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.core.ServerConfig;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.core.text.Strs;
import com.syrovio.core.text.Theme;
import com.syrovio.core.util.Dates;
import com.syrovio.core.util.Finish;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Loopers;
import com.syrovio.docs.App;
import com.syrovio.proto.access;
import com.syrovio.proto.folders;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.section;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the entity, member-holder and folder-child interfaces by forwarding to this thread's
 * indexes and to handler requests built from its id.
 */
public class DbThread extends DbObject<syncer.Thread> implements DbObject.Entity,
    DbObject.HasMembers<DbThreadMember, DbInvitedThreadMember>,
    DbObject.FolderChild {
  private static final String TAG = Logging.tag(DbThread.class);
  /**
   * Shared cache from RtmlCache.getCache(), used by both snippet paths so that RTML parsed for a
   * given raw text key is reused rather than parsed again.
   */
  private final RtmlCache _rtmlCache = RtmlCache.getCache();
  /**
   * The three index fields stay null until their getter first runs, and are then kept for the life
   * of this object; onProtoChanged does not reset them.
   */
  private Index<DbMessage> _activityLog;
  private Index<DbThreadMember> _members;
  private Index<DbInvitedThreadMember> _invitedMembers;
  /**
   * Non-null from the moment a mark-as-read task is posted until its handler callback runs, which
   * keeps postMarkAsRead from posting a second task while one is still pending.
   */
  private Runnable _markAsRead;
  /**
   * Memo for snippetPictureUsers; the garbage collector may clear it under memory pressure, and
   * onProtoChanged sets it to null.
   */
  private SoftReference<List<DbUser>> _snippetPictureUsers;

  /**
   * Package-private; the DbObject base keeps both the thread id and the id of the user whose
   * syncer owns it.
   */
  DbThread(ByteString id, ByteString userId) {
    super(id, userId);
  }

  /**
   * Parser used by the base class to decode stored bytes into a syncer.Thread.
   */
  @Override public Parser<syncer.Thread> getProtoParser() {
    return syncer.Thread.getDefaultInstance().getParserForType();
  }

  /**
   * The object id is read from the proto's own id field.
   */
  @Override ByteString getId(syncer.Thread proto) {
    return proto.getIdBytes();
  }

  /**
   * Returns whether the data in this thread has all been synced.
   */
  public boolean isSynchronized() {
    // A missing syncer for this user, or a proto that has not loaded yet, counts as not
    // synchronized.
    if (SyncerManager.get(getUserId()) == null || isLoading()) {
      return false;
    }
    // A temporary id returns true without consulting the database checksum.
    if (isTempId()) {
      return true;
    }
    // Otherwise the answer is whether the database reports a matched checksum for this thread id
    // taken as a root id.
    return SyncerManager.get(getUserId()).getDatabase().rootIdHasMatchedChecksum(
        getId().toStringUtf8());
  }

  @Override public void onProtoChanged() {
    // Drop the memoized snippet users when the proto changes
    _snippetPictureUsers = null;
  }

  /**
   * Sends DELETE_THREAD with a null callback, so the caller gets no result and this object is not
   * changed here.
   */
  @Override public void delete() {
    handlers.DeleteThread.Request.Builder b = handlers.DeleteThread.Request.newBuilder();
    b.setThreadIdBytes(getId());
    handlers.DeleteThread.Request proto = b.build();
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.DELETE_THREAD,
        proto,
        handlers.DeleteThread.Response.getDefaultInstance().getParserForType(),
        null);
  }

  /**
   * Shared by star(), star(collectionId) and unstar(); the collection id is set on the request
   * only when non-null, so star() and unstar() send no collection.
   */
  private void star(boolean enable, ByteString collectionId) {
    handlers.Star.Request.Builder b = handlers.Star.Request.newBuilder();
    b.setObjectIdBytes(getId());
    b.setStar(enable);
    if (collectionId != null) {
      b.setCollectionIdBytes(collectionId);
    }
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.STAR,
        b.build(),
        handlers.Star.Response.getDefaultInstance().getParserForType(),
        null);
  }

  /**
   * Fetched from the user's indexes on first call and cached in the field; later calls return the
   * same Index.
   */
  public Index<DbMessage> getActivityLog() {
    if (_activityLog == null) {
      _activityLog = SyncerManager.get(getUserId()).getIndexes().getThreadMessages(getId());
    }
    return _activityLog;
  }

  public Index<DbThreadMember> getMembers() {
    if (_members == null) {
      _members = SyncerManager.get(getUserId()).getIndexes().getThreadMembers(getId());
    }
    return _members;
  }

  public Index<DbInvitedThreadMember> getInvitedMembers() {
    if (_invitedMembers == null) {
      _invitedMembers = SyncerManager.get(getUserId()).getIndexes().getInvitedThreadMembers(getId());
    }
    return _invitedMembers;
  }

  /**
   * Post a task to mark this thread as read some time from now.
   *
   * @return true if a new task was posted
   */
  public boolean postMarkAsRead() {
    // Only one task at a time: while the field is set, the method returns false and posts nothing.
    if (_markAsRead != null) return false;
    // The token is captured at post time so the task can tell whether the active syncer has
    // changed before it runs.
    final SyncerManager.Token token = SyncerManager.getToken();
    // The field is assigned inside the call expression, so the guard is already set by the time
    // the Runnable is queued on the main looper.
    Loopers.postMain(_markAsRead = new Runnable() {
      @Override public void run() {
        // When the syncer has changed since posting, the task returns before sending any request.
        if (!SyncerManager.isSameSyncer(token)) return;
        SyncerManager.get(getUserId()).getDatabase()
            .callHandlerAsync(
                RpcOperations.Operation.THREAD_MARK_AS_READ,
                handlers.ThreadMarkAsRead.Request.newBuilder().setThreadIdBytes(getId()).build(),
                handlers.ThreadMarkAsRead.Response.getDefaultInstance().getParserForType(),
                new Database.HandlerCallback<handlers.ThreadMarkAsRead.Response>() {
            @Override public void onComplete(
                boolean success,
                handlers.ThreadMarkAsRead.Response data) {
              // Cleared whatever the success flag is, so the next postMarkAsRead can post again
              // only after this request has completed.
              _markAsRead = null;
            }
          });
      }
    });
    return true;
  }

  /**
   * A null user is reported as not a member without touching the index.
   */
  @Override public boolean isMember(DbUser user) {
    return user != null && DbThreadMember.containsUser(getMembers(), user.getId());
  }

  @Override public boolean isInvitedMember(String contact) {
    return DbInvitedThreadMember.containsContactInfo(getInvitedMembers(), contact);
  }

  /**
   * Builds one UPDATE_THREAD_MEMBERS request for the pairs (name, contact info), skipping any
   * contact already in the invited index; the request is sent even when every pair was skipped.
   */
  @Override public void inviteMembers(List<Pair<String, String>> nameContactInfoPairs) {
    handlers.UpdateThreadMembers.Request.Builder requestBuilder =
        handlers.UpdateThreadMembers.Request.newBuilder();
    requestBuilder.setThreadIdBytes(getId());
    for (Pair<String, String> nameContactInfoPair : nameContactInfoPairs) {
      String name = nameContactInfoPair.first;
      String contactInfo = nameContactInfoPair.second;
      if (isInvitedMember(contactInfo)) continue;
      users.AddressBookContact.Builder to = users.AddressBookContact.newBuilder();
      to.setName(name);
      // A contact that Strs.isPhoneNumber accepts is added as a phone number; every other contact
      // is added as an email.
      if (Strs.isPhoneNumber(contactInfo)) {
        to.addPhoneNumbers(contactInfo);
      } else {
        to.addEmails(contactInfo);
      }
      requestBuilder.addContactsToAdd(to);
    }
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_THREAD_MEMBERS,
        requestBuilder.build(),
        handlers.UpdateThreadMembers.Response.getDefaultInstance().getParserForType(),
        null);
  }

  /**
   * Each of the four lists may be null or empty and is then skipped; additions are sent at OWN
   * level and removals at NONE, all in one UPDATE_THREAD_MEMBERS request.
   */
  @Override public void saveMembers(
      List<String> memberIdsToAdd,
      List<DbObject.Entity> membersToRemove,
      List<String> foldersToAdd,
      List<String> foldersToRemove) {
    handlers.UpdateThreadMembers.Request.Builder request =
        handlers.UpdateThreadMembers.Request.newBuilder();
    request.setThreadIdBytes(getId());

    if (memberIdsToAdd != null && !memberIdsToAdd.isEmpty()) {
      for (String newMemberId : memberIdsToAdd) {
        access.AccessUpdate.Builder update = access.AccessUpdate.newBuilder();
        update.setId(newMemberId);
        update.setThreadAccessLevel(access.ThreadAccess.Level.OWN);
        request.addUsersToUpdate(update);
      }
    }

    if (membersToRemove != null && !membersToRemove.isEmpty()) {
      for (DbObject.Entity memberToRemove : membersToRemove) {
        // Thread members are identified by the user id from their proto, while invited members are
        // identified by their own object id and go into the invited list.
        if (memberToRemove instanceof DbThreadMember) {
          access.AccessUpdate.Builder update = access.AccessUpdate.newBuilder();
          update.setIdBytes(((DbThreadMember) memberToRemove).getProto().getUserIdBytes());
          update.setThreadAccessLevel(access.ThreadAccess.Level.NONE);
          request.addUsersToUpdate(update);
        } else if (memberToRemove instanceof DbInvitedThreadMember) {
          access.AccessUpdate.Builder update = access.AccessUpdate.newBuilder();
          update.setIdBytes(memberToRemove.getId());
          update.setThreadAccessLevel(access.ThreadAccess.Level.NONE);
          request.addInvitedToUpdate(update);
        } else {
          // An entity of any other type is logged instead of thrown, so the rest of the request is
          // still built and sent.
          Logging.logException(
              TAG,
              new RuntimeException("Can't delete member with unknown type: " + memberToRemove));
        }
      }
    }

    if (foldersToAdd != null && !foldersToAdd.isEmpty()) {
      for (String folderId : foldersToAdd) {
        access.AccessUpdate.Builder update = access.AccessUpdate.newBuilder();
        update.setId(folderId);
        update.setThreadAccessLevel(access.ThreadAccess.Level.OWN);
        request.addFoldersToUpdate(update);
      }
    }

    // Removed folders go into the same folders list as added ones; only the NONE level tells the
    // two apart.
    if (foldersToRemove != null && !foldersToRemove.isEmpty()) {
      for (String folderId : foldersToRemove) {
        access.AccessUpdate.Builder update = access.AccessUpdate.newBuilder();
        update.setId(folderId);
        update.setThreadAccessLevel(access.ThreadAccess.Level.NONE);
        request.addFoldersToUpdate(update);
      }
    }

    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_THREAD_MEMBERS,
        request.build(),
        handlers.UpdateThreadMembers.Response.getDefaultInstance().getParserForType(),
        null);
  }

  @Override
  public Index<DbFolderObject> getContainingFolderObjects() {
    return DbFolderObject.getIndex(this);
  }

  /**
   * Joins the full paths of the containing folders with commas. Loading folders, DESKTOP-class
   * folders and folders with an empty path are skipped; for paths "A/B" and "C" the result is
   * "A/B,C".
   */
  public String getFolderUnion() {
    StringBuilder folderNames = new StringBuilder();
    Index<DbFolderObject> fols = getContainingFolderObjects();
    for (DbFolderObject obj : fols) {
      DbFolder fol = obj.getContainingFolder();
      if (fol.isLoading()) {
        continue;
      }
      if (fol.getProto().getFolderClass() == com.syrovio.proto.folders.FolderEnum.Class.DESKTOP) {
        continue;
      }
      if (fol.getProto().getFullPath().length() == 0) {
        continue;
      }
      // The separator is written only after something has been appended, so skipped folders leave
      // no leading or doubled commas.
      if (folderNames.length() > 0) {
        folderNames.append(",");
      }
      folderNames.append(fol.getProto().getFullPath());
    }
    return folderNames.toString();
  }

  @Override public void star() {
    star(true, null);
  }

  public void star(ByteString collectionId) {
    star(true, collectionId);
  }

  @Override public void unstar() {
    star(false, null);
  }

  /**
   * Sends one separate unstar request per thread.
   */
  public static void unstar(List<DbThread> threads) {
    for (DbThread thread : threads) {
      thread.unstar();
    }
  }

  /**
   * Sends only the new title in an UPDATE_THREAD request; the local proto keeps the old title
   * until the sync brings back the change.
   */
  public void setTitle(String title) {
    handlers.UpdateThread.Request.Builder b = handlers.UpdateThread.Request.newBuilder();
    b.setThreadIdBytes(getId());
    b.setTitle(title);
    handlers.UpdateThread.Request proto = b.build();
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
      RpcOperations.Operation.UPDATE_THREAD, proto,
      handlers.UpdateThread.Response.getDefaultInstance().getParserForType(),
      null);
  }

  public boolean hasDocument() {
    return getProto().getThreadClass() == com.syrovio.proto.threads.ThreadEnum.Class.DOCUMENT;
  }

  /**
   * Returns null while loading or when the proto has no document id; otherwise the cast assumes
   * the looked-up object is a DbDocument.
   */
  public DbDocument getDocument() {
    if (isLoading() || !getProto().hasDocumentId()) {
      return null;
    }
    return (DbDocument) getObject(getProto().getDocumentIdBytes());
  }

  /**
   * Returns the member id of this thread.
   */
  public String getMemberId() {
    return getProto().getMemberId();
  }

  /**
   * Returns the member (self) of this thread.
   */
  public DbThreadMember getSelfMember() {
    // Returns null while the thread is loading or has no member id; otherwise the member object is
    // looked up by that id.
    if (isLoading() || !getProto().hasMemberId()) {
      return null;
    }
    return (DbThreadMember) getObject(getProto().getMemberIdBytes());
  }

  /**
   * Returns the highest seen message sequence number for this thread.
   */
  public long getSeenMessageSequence() {
    // Takes the larger of the thread's and the self member's values: thread 5 and member 8 give 8.
    // With no self member, or one still loading, only the thread value is used.
    DbThreadMember self = getSelfMember();
    long sequence = getProto().getSeenMessageSequence();
    if (self == null || self.isLoading()) return sequence;
    return Math.max(self.getProto().getSeenMessageSequence(), sequence);
  }

  public int getUnreadCount() {
    if (!isUnread()) {
      // Don't return a positive or stale value if a message's
      // been marked as read.
      return 0;
    }
    // Once isUnread holds, the proto's unread count is returned as it stands.
    syncer.Thread t = getProto();
    return t.getUnreadCount();
  }

  public boolean isUnread() {
    // A thread is unread if unread state is allowed and the latest visible inbox
    // message sequence hasn't been seen yet.
    syncer.Thread t = getProto();

    // Checks run in a fixed order: the legacy read state is used only when there is no max visible
    // sequence, and unread-not-allowed wins over any sequence comparison.
    if (!t.getInboxRecord().hasMaxInboxVisibleMessageSequence()) {
      // Without a max visible sequence, fall back to the deprecated read state.
      return t.getInboxRecord().getDeprecatedReadState()
          == syncer.Thread.ReadState.UNREAD;
    }
    if (!t.getInboxRecord().getUnreadAllowed()) {
      return false;
    }
    // A seen sequence of 0 counts as nothing seen yet. For example, with a max visible of 12, a
    // seen value of 10 is unread and a seen value of 12 is read.
    if (getSeenMessageSequence() == 0) {
      return true;
    }
    return getSeenMessageSequence()
        < t.getInboxRecord().getMaxInboxVisibleMessageSequence();
  }

  /**
   * Read, unread, or unread but already seen in the list: an observation (the message sequence
   * seen, keyed by thread id) at or past the latest visible message makes it OBSERVED_UNREAD.
   */
  public syncer.User.ObservedState getObservedState(Map<ByteString, Long> observations) {
    if (!isUnread()) {
      return syncer.User.ObservedState.READ;
    }
    // With a max visible sequence of 12, an observation of 12 or more gives OBSERVED_UNREAD, while
    // 11 or no entry for this id gives UNREAD.
    Long observed = observations.get(getId());
    return observed != null
        && observed >= getProto().getInboxRecord().getMaxInboxVisibleMessageSequence()
        ? syncer.User.ObservedState.OBSERVED_UNREAD : syncer.User.ObservedState.UNREAD;
  }

  public boolean isTemplate() {
    DbDocument doc = getDocument();
    // Only a non-null document is required; the template mode itself is read from the thread
    // proto.
    return doc != null && getProto().getTemplateMode() != threads.TemplateMode.NONE;
  }

  public boolean isSpreadsheet() {
    DbDocument doc = getDocument();
    return doc != null && doc.getMiniAppModeType() == threads.MiniAppMode.Type.SPREADSHEET;
  }

  public boolean isPresentation() {
    DbDocument doc = getDocument();
    return doc != null && doc.getMiniAppModeType() == threads.MiniAppMode.Type.PRESENTATION;
  }

  /**
   * Combines the presentation check with the current user's flag; allowMessages, allowComments and
   * allowReaderComments all refuse when it is true.
   */
  public boolean slidesDeprecated() {
    DbUser self = SyncerManager.get(getUserId()).getUser();
    return isPresentation() && self.slidesDeprecated();
  }

  /**
   * Channels count as chat along with group and two-person chats.
   */
  public boolean isChat() {
    return isChatChannel() || isChatThread();
  }

  public boolean isChatChannel() {
    return getProto().getThreadClass() == com.syrovio.proto.threads.ThreadEnum.Class.CHANNEL;
  }

  public boolean isChatThread() {
    return getProto().getThreadClass() == com.syrovio.proto.threads.ThreadEnum.Class.GROUP_CHAT
        || getProto().getThreadClass() == com.syrovio.proto.threads.ThreadEnum.Class.TWO_PERSON_CHAT;
  }

  public boolean isTwoPersonChatThread() {
    return getProto().getThreadClass() == com.syrovio.proto.threads.ThreadEnum.Class.TWO_PERSON_CHAT;
  }

  /**
   * A STANDARD folder returns at once, even when a desktop or archive folder was already seen.
   * Among PERSONAL, DESKTOP and ARCHIVE folders, the last one iterated wins within its group.
   */
  public DbFolder getPreferredContainingFolder() {
    // Prefer a standard folder, then a desktop or personal folder, then an archive folder,
    // and finally the user's desktop folder.
    DbFolder fromDesktop = null;
    DbFolder fromArchive = null;
    for (DbFolderObject f : getContainingFolderObjects()) {
      // A folder object still loading is skipped, but a loaded object whose folder is still
      // loading makes the whole method return null.
      if (f.isLoading()) {
        continue;
      }
      DbFolder folder = f.getContainingFolder();
      if (folder.isLoading()) {
        return null;
      }
      switch (folder.getProto().getFolderClass()) {
        case PERSONAL:
        case DESKTOP:
          fromDesktop = folder;
          break;
        case ARCHIVE:
          fromArchive = folder;
          break;
        case STANDARD:
          return folder;
        default:
          break;
      }
    }
    // The archive folder is used only when no personal or desktop folder was found, and the
    // syncer's desktop folder only when neither was found.
    if (fromDesktop == null) fromDesktop = fromArchive;
    if (fromDesktop == null) {
      fromDesktop = SyncerManager.get(getUserId()).getDesktopFolder();
    }
    return fromDesktop;
  }

  public Date getInboxDate() {
    // The inbox position is passed to Dates.dateWithUsec, which reads it as a time in
    // microseconds.
    return Dates.dateWithUsec(getProto().getInboxPosition());
  }

  public Theme getTheme() {
    DbDocument doc = getDocument();
    // Without a document object the ATLAS theme is used.
    if (doc == null) return Theme.ATLAS;
    return doc.getTheme();
  }

  public users.NotificationSettings getNotificationSettings() {
    // Null while loading, so callers can tell "not known yet" apart from default settings.
    return isLoading() ? null : getProto().getNotificationSettings();
  }

  public Spanned getSnippet() {
    // Non-personal threads without a snippet section use the message snippet; personal threads,
    // and any thread whose inbox record has a snippet section, use the section snippet.
    if (!getProto().getPersonal()
        && getProto().getInboxRecord().hasSnippetSection() == false) {
      return getMessageSnippet();
    } else {
      return getSectionSnippet();
    }
  }

  /**
   * DbMessage.getSummary fills nameRange with the length of the leading name; the whole text gets
   * the summary color and its first nameRange.length characters the name color.
   */
  private Spanned getMessageSnippet() {
    syncer.Message msg = getProto().getInboxRecord().getSnippetMessage();
    SpannableString rtml = new SpannableString("");
    if (msg != null) {
      DbMessage.Range nameRange = new DbMessage.Range();
      String snippet = DbMessage.getSummary(
          SyncerManager.get(getUserId()), msg, nameRange, true, _rtmlCache, this, false);
      rtml = new SpannableString(snippet);
      rtml.setSpan(Spans.foregroundColor(Colors.INBOX_ITEM_SUMMARY), 0, rtml.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      // setSpan throws when nameRange.length is longer than the snippet; the text is then returned
      // with only the summary color, after state is logged.
      try {
        rtml.setSpan(Spans.foregroundColor(Colors.INBOX_ITEM_NAME), 0, nameRange.length,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      } catch (IndexOutOfBoundsException ex) {
        // Logging the snippet, range and language is itself guarded, and the finally block logs
        // the original exception whether or not that logging succeeded.
        try {
          Logging.logState(TAG, "snippet: " + snippet);
          Logging.logState(TAG, "range: " + nameRange);
          Logging.logState(TAG, "locale: " + Localization.getLanguage());
        } catch (Exception logFailure) {
          Logging.logException(TAG, logFailure);
        } finally {
          Logging.logException(TAG, ex);
        }
      }
    } else {
      // Without a snippet message, show a "created the thread" snippet when the current user
      // created this thread locally.
      syncer.Thread t = getProto();
      DbUser self = SyncerManager.get(getUserId()).getUser();

      // The "created the thread" text needs all four: the current user is the author, the source
      // is LOCAL, the user proto has loaded, and the name is non-empty; otherwise the empty string
      // is returned.
      if (t.getAuthorIdBytes().equals(self.getId())
          && t.getSource() == com.syrovio.proto.syncer.Source.Type.LOCAL
          && !self.isLoading()
          && self.getProto().getName().length() > 0) {
        String userName = self.getProto().getName();
        String formatForSnippet = Localization.__("%(name)s created the thread");
        String snippet = Localization.format(formatForSnippet, ImmutableMap.of("name", userName));
        rtml = new SpannableString(snippet);
        rtml.setSpan(Spans.foregroundColor(Colors.INBOX_ITEM_SUMMARY), 0, rtml.length(),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Colors the first userName.length() characters as the name.
        rtml.setSpan(Spans.foregroundColor(Colors.INBOX_ITEM_NAME), 0, userName.length(),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      }
    }
    return rtml;
  }

  private Spanned getSectionSnippet() {
    syncer.Section sectionSnippet = getProto().getInboxRecord().getSnippetSection();
    // A section that uses any default content other than NONE gives Spans.EMPTY rather than text.
    if (sectionSnippet.getAttributes().getDefaultContent() != section.Section.DefaultContent.NONE) {
      return Spans.EMPTY;
    }
    ByteString rawRtmlKey = sectionSnippet.getContent().getText().getTextBytes();
    // The cache key is the raw RTML text bytes; on a miss the text is parsed under the
    // THREAD_SECTION_SNIPPET limit and stored.
    Spanned processedRtml = _rtmlCache.get(rawRtmlKey);
    if (processedRtml == null) {
      processedRtml = _rtmlCache.put(rawRtmlKey,
          com.syrovio.proto.threads.RTMLLimits.Limit.THREAD_SECTION_SNIPPET,
          RtmlParser.DEFAULT_CLASS,
          null,
          null,
          EnumSet.noneOf(Spans.RtmlOption.class),
          getUserId());
    }
    // Copying through toString drops every span from the parsed RTML, so the result carries only
    // the summary color set below.
    SpannableString rtml = new SpannableString(processedRtml.toString());
    rtml.setSpan(Spans.foregroundColor(Colors.INBOX_ITEM_SUMMARY), 0, rtml.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    return rtml;
  }

  /**
   * Returns up to three snippet picture users from the inbox record, memoized in a soft
   * reference.
   */
  public List<DbUser> snippetPictureUsers() {
    // A hit needs both a live reference and an uncollected list.
    List<DbUser> users = _snippetPictureUsers != null ? _snippetPictureUsers.get() : null;
    if (users != null) {
      return users;
    }
    if (isLoading()) {
      // While loading, a new empty list is returned and nothing is memoized, so the next call
      // after load builds the real list.
      return Lists.newArrayListWithCapacity(0);
    }
    syncer.Thread.InboxRecord inboxRecord = getProto().getInboxRecord();
    int size = inboxRecord.getSnippetPictureUserIdsCount();
    // At most three users are returned; more ids are logged as an exception, so five ids log "5"
    // and only the first three are used.
    if (size > 3) {
      Logging.logException(TAG, new IndexOutOfBoundsException("" + size));
      size = 3;
    }
    users = Lists.newArrayListWithCapacity(size);
    for (int i = 0; i < size; i++) {
      users.add((DbUser) getObject(inboxRecord.getSnippetPictureUserIdsBytes(i)));
    }
    // Memoized until the collector clears the reference or onProtoChanged drops it.
    _snippetPictureUsers = new SoftReference<List<DbUser>>(users);
    return users;
  }

  /**
   * Personal threads show the current user. Otherwise two-person chats use the first snippet
   * picture id and other threads use the message's apparent user when its id is non-empty, else
   * the message author.
   */
  public DbUser snippetPictureUser() {
    if (isLoading()) {
      return null;
    }
    syncer.Thread thread = getProto();
    if (thread.getPersonal()) {
      return (DbUser) getObject(getUserId());
    }
    DbUser result = null;
    syncer.Thread.InboxRecord inboxRecord = thread.getInboxRecord();
    syncer.Message msg = inboxRecord.getSnippetMessage();
    if (msg != null) {
      ByteString userId = ByteString.EMPTY;
      if (isTwoPersonChat()) {
        if (inboxRecord.getSnippetPictureUserIdsCount() > 0) {
          userId = inboxRecord.getSnippetPictureUserIdsBytes(0);
        }
      } else {
        userId =
            (msg.hasApparentUser() && !msg.getApparentUser().getUserIdBytes().isEmpty())
            ? msg.getApparentUser().getUserIdBytes()
            : msg.getAuthorIdBytes();
      }
      if (!userId.isEmpty()) {
        result = (DbUser) getObject(userId);
      }
    }
    // When the message gives no user, falls back to the thread author, and when that id is empty,
    // to the first snippet picture id.
    if (result == null) {
      ByteString authorId = thread.getAuthorIdBytes();
      if (authorId.isEmpty() && inboxRecord.getSnippetPictureUserIdsCount() > 0) {
        authorId = inboxRecord.getSnippetPictureUserIdsBytes(0);
      }
      if (!authorId.isEmpty()) {
        result = (DbUser) getObject(authorId);
      }
    }
    return result;
  }

  /**
   * Unread and starred gives the blue star, unread only the filled dot, read and starred the
   * yellow star, and 0 means no drawable.
   */
  public int getStarredReadStateDrawableResId() {
    final boolean starred = getProto().getStarred();
    if (this.isUnread()) {
      return starred ? R.drawable.favorite_star_blue_14 : R.drawable.unread_dot_filled_14;
    }
    return starred ? R.drawable.favorite_star_yellow_14 : 0;
  }

  /**
   * Mirrors the drawable choice: starred and unread joins both strings with a space, and neither
   * gives an empty string.
   */
  public String getStarredReadStateContentDescription() {
    final boolean starred = getProto().getStarred();
    final Resources r = App.get().getResources();
    String starredText = r.getString(R.string.nav_v3_list_item_favorited);
    String unreadText = r.getString(R.string.inbox_unread);
    if (this.isUnread()) {
      return starred ? starredText + " " + unreadText : unreadText;
    }
    return starred ? starredText : "";
  }

  /**
   * Members still loading, or holding access through a shared folder, are left out; every invited
   * member is added without a loading check.
   */
  public Set<DbObject.Entity> getExplicitlyInvitedMembers() {
    Set<DbObject.Entity> entities = new HashSet<DbObject.Entity>();
    if (isLoading()) {
      return entities;
    }

    Index<DbThreadMember> memberIndex = getMembers();
    for (DbThreadMember entity : memberIndex) {
      if (!entity.isLoading() && !entity.getProto().hasSharedFolder()) {
        entities.add(entity);
      }
    }
    Index<DbInvitedThreadMember> invitedMemberIndex = getInvitedMembers();
    for (DbInvitedThreadMember entity : invitedMemberIndex) {
      entities.add(entity);
    }

    return entities;
  }

  /**
   * Collects the user ids of members whose first name is marked ambiguous, so display code can
   * switch to full names for them.
   */
  public Set<ByteString> getAmbiguousThreadMembers() {
    if (isLoading()) {
      return new HashSet<ByteString>();
    }

    Index<DbThreadMember> memberIndex = getMembers();
    Set<ByteString> ambiguousNames = new HashSet<ByteString>();
    for (DbThreadMember entity : memberIndex) {
      if (entity.isAmbiguousFirstName()) {
        ambiguousNames.add(entity.getUser().getId());
      }
    }
    return ambiguousNames;
  }

  /**
   * Read users still loading are skipped; ambiguous users are listed by full name and others by
   * first name, and the list is localized together with the read-by-all flag.
   */
  public String readStateDescription() {
    syncer.Thread t = getProto();
    Set<ByteString> ambiguousNames = getAmbiguousThreadMembers();

    List<String> users = Lists.newArrayList();
    for (int i = 0; i < t.getInboxRecord().getReadUserIdsCount(); ++i) {
        ByteString userId = t.getInboxRecord().getReadUserIdsBytes(i);
        DbUser readUser = (DbUser) getObject(userId);
        if (readUser.isLoading()) {
          continue;
        }
        if (ambiguousNames.contains(readUser.getId())) {
          users.add(readUser.getProto().getName());
        } else {
          users.add(readUser.getProto().getFirstName());
        }
    }
    return Localization.localizedActionList(
        Localization.Action.READ, t.getInboxRecord().getReadByAll(), users);
  }

  /** Read-only for the current user. */
  public boolean isReadOnly() {
    // True whenever allowEditDocument is false, so guests, disabled edits and a missing permit all
    // make the thread read-only.
    return !allowEditDocument();
  }

  /** Does this document has editing disabled? */
  public boolean editsDisabled() {
    // getDocument is called twice; a null document means edits are not disabled.
    if (getDocument() == null) return false;
    return getDocument().editsDisabled();
  }

  /** Whether the current user has guest access to this thread. */
  public boolean isGuest() {
    return getProto().getIsGuest();
  }

  public boolean isTwoPersonChat() {
    return getProto().getThreadClass() == com.syrovio.proto.threads.ThreadEnum.Class.TWO_PERSON_CHAT;
  }

  /**
   * The only allow check here with no guest-and-anonymous gate.
   */
  public boolean allowConversation() {
    return hasReachablePermit(access.PermitType.READ_ACTIVITY_LOG);
  }

  /**
   * Order matters only for cost: the guest-and-anonymous gate, then the document's edit flag, then
   * the permit list.
   */
  public boolean allowEditDocument() {
    if (isGuest() && SyncerManager.get(getUserId()).isAnonymous()) {
      return false;
    }
    if (editsDisabled()) return false;
    return hasReachablePermit(access.PermitType.EDIT_DOCUMENT);
  }

  public boolean allowViewCollaborators() {
    if (isGuest() && SyncerManager.get(getUserId()).isAnonymous()) {
      return false;
    }
    return hasReachablePermit(access.PermitType.VIEW_COLLABORATORS);
  }

  public boolean allowAll() {
    if (isGuest() && SyncerManager.get(getUserId()).isAnonymous()) {
      return false;
    }
    return hasReachablePermit(access.PermitType.ALL);
  }

  public boolean allowRequestAccess() {
    if (isGuest() && SyncerManager.get(getUserId()).isAnonymous()) {
      return false;
    }
    return hasReachablePermit(access.PermitType.REQUEST_ACCESS);
  }

  /**
   * Besides the permit, deprecated slides turn off messages for presentations.
   */
  public boolean allowMessages() {
    if (isGuest() && SyncerManager.get(getUserId()).isAnonymous()) {
      return false;
    }
    if (slidesDeprecated()) {
      return false;
    }
    return hasReachablePermit(access.PermitType.ADD_MESSAGE);
  }

  public boolean allowComments() {
    if (isGuest() && SyncerManager.get(getUserId()).isAnonymous()) {
      return false;
    }
    if (slidesDeprecated()) {
      return false;
    }
    return hasReachablePermit(access.PermitType.ADD_SECTION_COMMENT);
  }

  public boolean allowReadingReaderActivity() {
    if (isGuest() && SyncerManager.get(getUserId()).isAnonymous()) {
      return false;
    }
    return hasReachablePermit(access.PermitType.READ_READER_ACTIVITY);
  }

  public boolean allowReaderComments() {
    if (isGuest() && SyncerManager.get(getUserId()).isAnonymous()) {
      return false;
    }
    if (slidesDeprecated()) {
      return false;
    }
    return hasReachablePermit(access.PermitType.ADD_READER_COMMENT);
  }

  /**
   * Each company that is present can veto: a stub that disallows export makes the result false
   * even when the user's company allows it, and the reverse holds too.
   */
  public boolean allowExport() {
    // Export needs both the authoring company (if any) and the user's company (if any)
    // to allow mobile export.
    syncer.Thread thread = getProto();
    if (isLoading()) {
      return false;
    }
    boolean isExportAllowed = true;
    if (thread.hasAuthoringCompanyStub()) {
      isExportAllowed = thread.getAuthoringCompanyStub().getAllowMobileExport();
    }
    // The user's company object is looked up by id only when the user proto names one.
    Syncer syncer = SyncerManager.get(getUserId());
    if (syncer.getUser().getProto().hasCompanyId()) {
      DbCompany company = (DbCompany) syncer.getObject(
          syncer.getUser().getProto().getCompanyIdBytes());
      isExportAllowed = isExportAllowed && company.getProto().getAllowMobileExport();
    }
    return isExportAllowed;
  }

  public boolean isCommentOnly() {
    // Comment-only means editing is refused while adding section comments is still allowed.
    return isReadOnly() && allowComments();
  }

  /**
   * ALL in the reachable list grants every permit type; otherwise the exact type must appear.
   */
  private boolean hasReachablePermit(access.PermitType permitType) {
    List<access.PermitType> permits = getProto().getReachablePermitsList();
    return permits.contains(access.PermitType.ALL) || permits.contains(permitType);
  }

  public String getAuthSecretPath() {
    return getProto().getSecretPath();
  }

  public String getSharingSecretPath() {
    return getProto().getLinkSettings().getSecretPath();
  }

  public String getEditorSharingSecretPath() {
    return getProto().getEditLinkSettings().getSecretPath();
  }

  /**
   * Uses the link settings path when one is set; otherwise falls back to the plain thread id.
   */
  public String getMentionPath() {
    if (getProto().getLinkSettings().hasSecretPath()) {
      return getProto().getLinkSettings().getSecretPath();
    }
    return getProto().getId();
  }

  public access.Mode getWorkgroupMode() {
    return getProto().getLinkSettings().getWorkgroupMode();
  }

  /**
   * EDITOR_LINK reads the edit link settings, while DEFAULT, READER_LINK and any other type read
   * the default link settings.
   */
  public access.Mode getWorkgroupMode(access.LinkSettings.LinkType linkType) {
    switch (linkType) {
      case EDITOR_LINK:
        return getProto().getEditLinkSettings().getWorkgroupMode();
      case DEFAULT:
      case READER_LINK:
      default:
        return getProto().getLinkSettings().getWorkgroupMode();
    }
  }

  /**
   * Returns null when the settings for that link type carry no workgroup id, or when the type is
   * neither editor, default nor reader.
   */
  public String getLinkWorkgroupId(access.LinkSettings.LinkType linkType) {
    if (linkType == access.LinkSettings.LinkType.EDITOR_LINK
        && getProto().getEditLinkSettings().hasWorkgroupId()) {
      return getProto().getEditLinkSettings().getWorkgroupId();
    }
    if ((linkType == access.LinkSettings.LinkType.DEFAULT
        || linkType == access.LinkSettings.LinkType.READER_LINK)
        && getProto().getLinkSettings().hasWorkgroupId()) {
      return getProto().getLinkSettings().getWorkgroupId();
    }
    return null;
  }

  /**
   * Null when the link settings carry no company id.
   */
  public DbCompany getLinkCompany() {
    if (getProto().getLinkSettings().hasCompanyId()) {
      return (DbCompany) SyncerManager.get(getUserId()).getObject(
          getProto().getLinkSettings().getCompanyIdBytes());
    }
    return null;
  }

  /**
   * Without a security-enabled workgroup the flag is forced to true, which is why workgroup is
   * never null where its id is read.
   */
  public void setLinkSharingMode(
      access.LinkSettings.LinkType linkType, access.Mode mode, boolean allowAccessOutsideDomain) {
    syncer.WorkgroupCompanyHybrid workgroup = SyncerManager.get(getUserId()).getUser()
        .getSecurityEnabledWorkgroupCompanyHybrid();
    // If there is no workgroup to restrict the link to, allow links outside the domain.
    if (workgroup == null) {
      allowAccessOutsideDomain = true;
    }
    handlers.UpdateThread.Request.Builder b = handlers.UpdateThread.Request.newBuilder();
    b.setThreadIdBytes(getId());
    b.setLinkSharingMode(mode);
    b.setAllowAccessOutsideDomain(allowAccessOutsideDomain);
    b.setLinkType(linkType);
    // The workgroup id is sent only for links limited to the domain.
    if (!allowAccessOutsideDomain) {
      b.setLinkWorkgroupId(workgroup.getId());
    }
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_THREAD,
        b.build(),
        handlers.UpdateThread.Response.getDefaultInstance().getParserForType(),
        null);
  }

  public void setLinkSharingMode(access.Mode mode, boolean allowAccessOutsideDomain) {
    setLinkSharingMode(access.LinkSettings.LinkType.DEFAULT, mode, allowAccessOutsideDomain);
  }

  /**
   * A guest mode other than NONE takes precedence: guest VIEW with workgroup EDIT gives VIEW, and
   * guest NONE falls back to the workgroup mode.
   */
  public access.Mode getSharingMode() {
    access.Mode guestMode = getProto().getLinkSettings().getGuestMode();
    if (guestMode != access.Mode.NONE) {
      return guestMode;
    }
    return getWorkgroupMode();
  }

  /**
   * Same precedence as above, but guest mode comes from the edit link settings for EDITOR_LINK and
   * from the default link settings for every other type.
   */
  public access.Mode getSharingMode(access.LinkSettings.LinkType linkType) {
    access.Mode guestMode;
    switch (linkType) {
      case EDITOR_LINK:
        guestMode = getProto().getEditLinkSettings().getGuestMode();
        break;
      default:
        guestMode = getProto().getLinkSettings().getGuestMode();
        break;
    }
    if (guestMode != access.Mode.NONE) {
      return guestMode;
    }
    return getWorkgroupMode(linkType);
  }

  /**
   * All four view flags are sent together in one ViewSettings inside an UPDATE_THREAD request.
   */
  public void setLinkViewSettings(
      boolean showConversation,
      boolean showDiffs,
      boolean allowMessages,
      boolean allowComments) {
    access.LinkSettings.ViewSettings.Builder viewSettings =
        access.LinkSettings.ViewSettings.newBuilder();
    viewSettings.setShowConversation(showConversation);
    viewSettings.setShowDiffs(showDiffs);
    viewSettings.setAllowMessages(allowMessages);
    viewSettings.setAllowComments(allowComments);

    handlers.UpdateThread.Request.Builder b = handlers.UpdateThread.Request.newBuilder();
    b.setThreadIdBytes(getId());
    b.setViewSettings(viewSettings);
    handlers.UpdateThread.Request proto = b.build();
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_THREAD,
        proto,
        handlers.UpdateThread.Response.getDefaultInstance().getParserForType(),
        null);
  }

  /**
   * Sends the whole settings message in an UPDATE_THREAD request; the local proto is not changed
   * here.
   */
  public void setNotificationSettings(users.NotificationSettings settings) {
    handlers.UpdateThread.Request.Builder b = handlers.UpdateThread.Request.newBuilder();
    b.setThreadIdBytes(getId());
    b.setNotificationSettings(settings);
    handlers.UpdateThread.Request proto = b.build();

    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_THREAD,
        proto,
        handlers.UpdateThread.Response.getDefaultInstance().getParserForType(),
        null);
  }

  public boolean isLinkSharingEnabled() {
    // Link sharing counts as on when either the guest mode or the workgroup mode is not NONE.
    return getSharingMode() != access.Mode.NONE;
  }

  public boolean isLinkSharingEnabled(access.LinkSettings.LinkType linkType) {
    return getSharingMode(linkType) != access.Mode.NONE;
  }

  public String getLinkSecurityDescription(access.LinkSettings.LinkType linkType) {
    // Derives the flag from the workgroup mode of the given link type and passes it on.
    Boolean workgroupEnabled = (getWorkgroupMode(linkType) != access.Mode.NONE);
    return getLinkSecurityDescription(linkType, workgroupEnabled);
  }

  public String getLinkSecurityDescription(
      access.LinkSettings.LinkType linkType, Boolean workgroupEnabled) {
    // This branch gives company-scoped messages; the name comes from a workgroup or company object
    // chosen by the type of the link workgroup id.
    if (getWorkgroupMode(linkType) != access.Mode.NONE) {
      String workgroupName = null;
      String linkWorkgroupId = getLinkWorkgroupId(linkType);
      // Ids.getType is called on the link workgroup id only when the link settings carry one for
      // this link type.
      if (linkWorkgroupId != null) switch (Ids.getType(ByteString.copyFromUtf8(linkWorkgroupId))) {
        case WORKGROUP:
          DbWorkgroup workgroup =
              (DbWorkgroup) SyncerManager.get(getUserId()).getObject(
                  ByteString.copyFromUtf8(linkWorkgroupId));
          workgroupName = workgroup.getProto().getName();
          break;
        case COMPANY:
          // Prefer the authoring company stub's name when it is the linked company.
          if (getProto().hasAuthoringCompanyStub() &&
              getProto().getAuthoringCompanyStub().getCompanyId().equals(linkWorkgroupId)) {
            workgroupName = getProto().getAuthoringCompanyStub().getName();
          } else {
            DbCompany company = (DbCompany) SyncerManager.get(getUserId()).getObject(
                ByteString.copyFromUtf8(linkWorkgroupId));
            workgroupName = company.getProto().getName();
          }
          break;
        default:
          break;
      }
      // Any missing or empty name becomes the localized "your company".
      if (workgroupName == null || workgroupName.isEmpty()) {
        workgroupName = Localization.__("your company");
      }
      switch (getSharingMode(linkType)) {
        case VIEW:
          if (!isPresentation()) {
            return Localization.format(Localization.__("Anyone at %(company)s with the link can view"),
                                       ImmutableMap.of("company", workgroupName));
          }
          // The comment variant reads view settings from the default link settings, whatever link
          // type was passed.
          if (getProto().getLinkSettings().getViewSettings().getAllowComments()) {
            return Localization.format(
                Localization.__(
                    "Anyone at %(company)s with the link can view and comment on these slides"),
                ImmutableMap.of("company", workgroupName));
          }
          return Localization.format(
              Localization.__("Anyone at %(company)s with the link can view these slides"),
              ImmutableMap.of("company", workgroupName));
        case EDIT:
          return Localization.format(
              Localization.__("Anyone at %(company)s with the link can view & edit"),
              ImmutableMap.of("company", workgroupName));
        case NONE:
        default:
          if (!isPresentation()) {
            return Localization.__("Only current members can access this document through its URL");
          } else {
            return Localization.__("Only current members can access these slides through its URL");
          }
      }
    } else {
      // No workgroup restriction, so these messages speak of anyone with the link; the
      // presentation variants follow the same rules as above.
      switch (getSharingMode(linkType)) {
        case VIEW:
          if (!isPresentation()) {
            return Localization.__("Anyone with the link can view");
          }
          if (getProto().getLinkSettings().getViewSettings().getAllowComments()) {
            return Localization.__("Anyone with the link can view and comment on these slides");
          }
          return Localization.__("Anyone with the link can view these slides");
        case EDIT:
          return Localization.__("Anyone with the link can view & edit");
        case NONE:
        default:
          if (!isPresentation()) {
            return Localization.__("Only current members can access this document through its URL");
          } else {
            return Localization.__("Only current members can access these slides through its URL");
          }
      }
    }
  }

  /**
   * A loading thread, or one with an empty effective title, falls back to the link-shared name,
   * which may itself be empty.
   */
  public String getEffectiveTitle() {
    if (isLoading()) {
      return getLinkSharedName();
    }
    String title = getProto().getInboxRecord().getEffectiveTitle();
    return title.isEmpty() ? getLinkSharedName() : title;
  }

  /**
   * Returns the name from the first link-shared containing folder object in index order, or an
   * empty string when none is link shared.
   */
  String getLinkSharedName() {
    for (DbFolderObject obj : getContainingFolderObjects()) {
      if (obj.isLinkShared()) {
        return obj.getLinkSharedName();
      }
    }
    return "";
  }

  /**
   * Empty while loading; otherwise the inbox record's subtitle as it stands.
   */
  public String getEffectiveSubtitle() {
    if (isLoading()) {
      return "";
    }
    return getProto().getInboxRecord().getEffectiveSubtitle();
  }

  @Override public String getName() {
    // The entity name is the effective title, so it gets the same link-shared fallback.
    return getEffectiveTitle();
  }

  public boolean showInReaderMode(String secretPathForWorkgroup) {
    // Only threads whose default link is a reader link can show in reader mode.
    if (getProto().getLinkSettings().getLinkType() != access.LinkSettings.LinkType.READER_LINK) {
      return false;
    }
    // For threads that have both a reader and editor link, only show the reader link in reader mode
    // if the user came from a reader link.
    return !getProto().hasEditLinkSettings()
        || (secretPathForWorkgroup != null &&
            secretPathForWorkgroup.equals(getProto().getLinkSettings().getSecretPath()));
  }

  /**
   * Title and CHANNEL class are set together, so a non-null title always starts a channel; without
   * a title the thread class is left unset. Contacts are optional.
   */
  public static void start(
      List<ByteString> userIds,
      final List<users.AddressBookContact> addressBookContacts,
      final String title,
      final Finish<DbThread> onStart,
      final Syncer syncer) {
    final handlers.StartThread.Request.Builder request = handlers.StartThread.Request.newBuilder();
    for (ByteString userId : userIds) {
        request.addUserIdsBytes(userId);
    }
    if (addressBookContacts != null) {
      request.addAllContacts(addressBookContacts);
    }
    if (title != null) {
      request.setTitle(title);
      request.setThreadClass(com.syrovio.proto.threads.ThreadEnum.Class.CHANNEL);
    }

    syncer.getDatabase().callHandlerAsync(
        RpcOperations.Operation.START_THREAD,
        request.build(),
        handlers.StartThread.Response.getDefaultInstance().getParserForType(),
        new Database.HandlerCallback<handlers.StartThread.Response>() {
          // Looks up the object for the returned thread id through the given syncer and passes it
          // to onStart.
          @Override public void onComplete(boolean success, handlers.StartThread.Response response) {
            DbThread thread = (DbThread) syncer.getObject(response.getThreadIdBytes());
            onStart.finished(thread);
          }
        });
  }

  /** Returns users with explicit membership in this thread (and not shared membership). */
  public List<DbUser> getExplicitlySharedMembers() {
    List<DbUser> users = new ArrayList<DbUser>();
    Index<DbThreadMember> memberIndex = getMembers();
    for (DbThreadMember entity : memberIndex) {
      if (entity.isLoading()) continue;
      // Explicit here means the private-folder flag is set and the shared-folder flag is not;
      // members still loading or with no user are skipped.
      if (entity.getProto().getPrivateFolder() && !entity.getProto().getSharedFolder()) {
        if (entity.getUser() != null) {
          users.add(entity.getUser());
        }
      }
    }
    return users;
  }

  /** Returns users with explicit membership levels in this thread. */
  public Map<DbUser, access.ThreadAccess.Level> getMembersAccessLevels() {
    Map<DbUser, access.ThreadAccess.Level> users =
        new HashMap<DbUser, access.ThreadAccess.Level>();
    Index<DbThreadMember> memberIndex = getMembers();
    for (DbThreadMember entity : memberIndex) {
      // Keyed by DbUser, so two members that map to the same user leave only the last level seen.
      users.put(entity.getUser(), entity.getProto().getThreadAccessLevel());
    }
    return users;
  }

  /** Returns users with explicit membership levels in this thread (invited members). */
  public Map<DbInvitedThreadMember, access.ThreadAccess.Level>
      getInvitedMembersAccessLevels() {
    Map<DbInvitedThreadMember, access.ThreadAccess.Level> users =
      new HashMap<DbInvitedThreadMember, access.ThreadAccess.Level>();
    Index<DbInvitedThreadMember> memberIndex = getInvitedMembers();
    for (DbInvitedThreadMember entity : memberIndex) {
      // Invited members still loading are skipped, so they are missing from the map.
      if (entity.isLoading()) { continue; }
      users.put(entity, entity.getProto().getThreadAccessLevel());
    }
    return users;
  }

  /**
   * Returns the ids of the explicit, shared folder and restricted folder members of this thread.
   */
  public Set<ByteString> getExpandedMemberIds() {
    // Union of three id sets; since it is a Set, a user reached in more than one way appears once.
    Set<ByteString> userIds = new HashSet<ByteString>();
    for (DbUser user : getExplicitlySharedMembers()) {
      userIds.add(user.getId());
    }

     //Add workgroup/company members.
    userIds.addAll(getSharedFolderMemberIds());

    // Add individual members of restricted/shared folders.
    userIds.addAll(getUsersInRestrictedFolders());

    return userIds;
  }

  /**
   * Returns the ids of members with shared folder membership in this thread that are not
   * members of the shared folders themselves.
   */
  public Set<ByteString> getUsersInRestrictedFolders() {
    // Finds members who reach the thread through a shared folder but are not in the shared
    // folders' own member sets.
    Set<ByteString> userIds = new HashSet<ByteString>();
    Set<ByteString> sharedFolderMembers = getSharedFolderMemberIds();
    Iterable<DbThreadMember> docMembers = getMembers();
    for (DbThreadMember member : docMembers) {
      if (member.isLoading()) {
        continue;
      }
      syncer.ThreadMember accessRecord = member.getProto();
      // Shared but not private, and absent from the folder member set: a member with both flags
      // set is left out.
      if (accessRecord.getSharedFolder() && !accessRecord.getPrivateFolder()
          && !sharedFolderMembers.contains(member.getUser().getId())) {
        userIds.add(member.getUser().getId());
      }
    }
    return userIds;
  }

  /**
   * For each shared folder, adds the folder's extended member ids and, when a workgroup is
   * available, the workgroup's extended member ids as well.
   */
  public Set<ByteString> getSharedFolderMemberIds() {
    Set<ByteString> sharedFolderUsers = new HashSet<ByteString>();

    Map<DbFolder, access.ThreadAccess.Level> sharedFolders = getSharedFoldersAccessLevels();
    for (DbFolder folder : sharedFolders.keySet()) {
      DbWorkgroup workgroup = folder.getWorkgroupIfAvailable();
      sharedFolderUsers.addAll(folder.getExtendedMemberIds());
      if (workgroup != null) {
        sharedFolderUsers.addAll(workgroup.getExtendedMemberIds());
      }
    }

    return sharedFolderUsers;
  }

  /**
   * Lists the indexes that membership is computed from, in order: members, invited members, folder
   * objects, then for each shared folder either its workgroup's indexes or the folder's own
   * extended member indexes.
   */
  public List<Index> getMembershipIndexes() {
    ArrayList<Index> membershipIndexes = new ArrayList<Index>();
    membershipIndexes.add(getMembers());
    membershipIndexes.add(getInvitedMembers());
    membershipIndexes.add(getContainingFolderObjects());

    Map<DbFolder, access.ThreadAccess.Level> sharedFolders = getSharedFoldersAccessLevels();
    for (DbFolder folder : sharedFolders.keySet()) {
      DbWorkgroup workgroup = folder.getWorkgroupIfAvailable();
      if (workgroup != null) {
        membershipIndexes.addAll(workgroup.getMembershipIndexes());
      } else {
        membershipIndexes.addAll(folder.getExtendedMemberIndexes());
      }
    }

    return membershipIndexes;
  }

  /**
   * Only folders of type SHARED that are not deleted are kept; each maps to the access level
   * stored on the folder object, not on the folder.
   */
  public Map<DbFolder, access.ThreadAccess.Level>
      getSharedFoldersAccessLevels() {

    Map<DbFolder, access.ThreadAccess.Level> sharedFolders =
        new HashMap<DbFolder, access.ThreadAccess.Level>();
    Index<DbFolderObject> fols = getContainingFolderObjects();
    for (DbFolderObject folderObject : fols) {
      DbFolder fol = folderObject.getContainingFolder();
      com.syrovio.proto.folders.FolderEnum.Type foltype = fol.getProto().getFolderType();
      com.syrovio.proto.folders.FolderEnum.Class folderClass = fol.getProto().getFolderClass();
      if (foltype == com.syrovio.proto.folders.FolderEnum.Type.SHARED
          && !fol.getProto().getDeleted()) {
        sharedFolders.put(fol, folderObject.getProto().getThreadAccessLevel());
      }
    }

    return sharedFolders;
  }

  /**
   * Joins the web base URL and the link path with one slash; EDITOR_LINK uses the editor path and
   * every other type the default sharing path.
   */
  public String getSharingUrl(ServerConfig config, access.LinkSettings.LinkType linkType) {
    switch (linkType) {
      case EDITOR_LINK:
        return String.format("%s/%s",  config.getWebBaseUrl(), getEditorSharingSecretPath());
      case DEFAULT:
      case READER_LINK:
      default:
        return String.format("%s/%s",  config.getWebBaseUrl(), getSharingSecretPath());
    }
  }

  /**
   * Maps the record links list by organization id; a later entry with the same id replaces an
   * earlier one.
   */
  public Map<String, threads.RecordLinks> recordLinksByOrgIdMap() {
    Map<String, threads.RecordLinks> recordLinksByOrgId = new HashMap<>();
    syncer.Thread t = getProto();
    for (threads.RecordLinks recordLinks : t.getSalesforceRecordLinksList()) {
      recordLinksByOrgId.put(recordLinks.getOrganizationId(), recordLinks);
    }
    return recordLinksByOrgId;
  }

  /**
   * A thread has no user of its own, so the entity user is null.
   */
  @Override public DbUser getUser() {
    return null;
  }

  /**
   * Returns true unconditionally; permission checks for member changes are not made here.
   */
  @Override public boolean canEditMembers() {
    return true;
  }
}
