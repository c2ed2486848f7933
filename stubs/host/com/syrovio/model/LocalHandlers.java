// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the local
// handlers of the sync engine that ApplicationJni.CallHandler reaches (RpcOperations numbers), for
// the ones the jobs need. Each computes its answer from the request, writes the new or changed
// objects to the stand-in store and reports them as the change set the library hands back.
// Handlers not listed here have no answer (the caller takes its failure path).
package com.syrovio.model;

import app.proto.AtlasOptions;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import app.proto.Tag;
import app.proto.TextRun;
import com.google.protobuf.ByteString;
import java.util.ArrayList;
import java.util.List;

final class LocalHandlers {
  private LocalHandlers() {}

  /** The answer {response, change set} of the handler, or null when it is not stood in. */
  static byte[][] answer(ShadowDatabaseJni.Store store, int handler, byte[] request) {
    try {
      if (handler == RpcOperations.Operation.CREATE_DOCUMENT.getNumber()) {
        return createDocument(store,
            (AtlasOptions) AtlasOptions.getDefaultInstance().getParserForType().parseFrom(request));
      }
      if (handler == RpcOperations.Operation.TOGGLE_MESSAGE_LIKE.getNumber()) {
        return toggleLike(store, proto.LikeToggle.parseFrom(request));
      }
      if (handler == RpcOperations.Operation.SEND_MESSAGE.getNumber()) {
        return sendMessage(store,
            (TextRun) TextRun.getDefaultInstance().getParserForType().parseFrom(request));
      }
      if (handler == RpcOperations.Operation.CREATE_CHILD_FOLDER.getNumber()) {
        return createChildFolder(store, proto.ChildFolderRequest.parseFrom(request));
      }
      if (handler == RpcOperations.Operation.UPDATE_THREAD_MEMBERS.getNumber()) {
        return updateThreadMembers(store,
            (app.proto.Archive) app.proto.Archive.PARSER.parseFrom(request));
      }
      if (handler == RpcOperations.Operation.UPDATE_THREAD.getNumber()) {
        return updateThread(store,
            (app.proto.SettingsProfile) app.proto.SettingsProfile.PARSER.parseFrom(request));
      }
      if (handler == RpcOperations.Operation.MOVE_FOLDER_OBJECT.getNumber()) {
        return moveFolderObject(store,
            com.syrovio.proto.handlers.MoveFolderObject.Request.parseFrom(request));
      }
      if (handler == RpcOperations.Operation.RESPOND_TO_ACCESS_REQUESTS.getNumber()) {
        return respondToAccessRequests(store,
            com.syrovio.proto.handlers.RespondToAccessRequests.Request.parseFrom(request));
      }
      if (handler == RpcOperations.Operation.EDIT_SALESFORCE_RECORD_VIEW.getNumber()) {
        return editSalesforceRecordView(store,
            com.syrovio.proto.handlers.EditSalesforceRecordView.Request.parseFrom(request));
      }
      if (handler == RpcOperations.Operation.START_THREAD.getNumber()) {
        return startThread(store,
            (app.proto.Record2) app.proto.Record2.getDefaultInstance().getParserForType()
                .parseFrom(request));
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw new IllegalArgumentException("Unreadable request for handler " + handler, e);
    }
    return null;
  }

  /**
   * CREATE_DOCUMENT (AtlasOptions: name = the title, density = the document type, theme): a new
   * thread and its document under new ids; the answer names the thread.
   */
  private static byte[][] createDocument(ShadowDatabaseJni.Store store, AtlasOptions request) {
    String threadId = host.ApiServer.id('A');
    String documentId = host.ApiServer.id('B');
    ChangeLog.RenderOptions.Builder document = ChangeLog.RenderOptions.newBuilder()
        .setId(documentId).setThreadId(threadId).setParentId(threadId)
        .setTitle(request.getName());
    if (request.hasDensity()) {
      document.setDocumentType(ChangeLog.RenderOptions.DocumentType.newBuilder().setValue(
          app.proto.ProtoDescriptors.Document.DocumentType.forNumber(request.getDensity().getNumber())));
    }
    if (request.hasTheme()) {
      document.setTheme(ChangeLog.RenderOptions.Theme.newBuilder().setValue(
          app.proto.ProtoDescriptors.Theme.ThemeName.forNumber(request.getTheme().getNumber())));
    }
    ChangeLog.Changes payload = ChangeLog.Changes.newBuilder()
        .addThreads(ChangeLog.RenderRequest.newBuilder()
            .setId(threadId).setDocumentId(documentId).setTitle(request.getName())
            .setThreadState(ChangeLog.RenderRequest.ThreadState.newBuilder()
                .setTitle(request.getName())))
        .addDocuments(document)
        .build();
    byte[] changes = apply(store, payload, threadId, documentId);
    return new byte[][] {Tag.newBuilder().setValue(threadId).build().toByteArray(), changes};
  }

  /**
   * SEND_MESSAGE (TextRun: the message's fields in props, its text): a new message of the thread
   * that props names, last in the thread's message index (a comment, rooted at a section: last in
   * the section's annotation index); the answer names the message.
   */
  private static byte[][] sendMessage(ShadowDatabaseJni.Store store, TextRun request) {
    String messageId = host.ApiServer.id('Q');
    ChangeLog.DocumentView.Builder built = request.getProps().toBuilder()
        .setId(messageId).setMessageKey(ByteString.copyFromUtf8(messageId))
        .setText(request.getText()).setSendConfirmed(true).setVisibleToUser(true);
    // A message rooted at a section is a comment on it: the section's annotation, in its index.
    ByteString index = ByteString.copyFromUtf8("Message/" + built.getThreadId());
    if (!built.getRootId().isEmpty()) {
      built.setAnnotation(ChangeLog.DocumentView.Annotation.newBuilder()
          .setId(built.getRootId().toStringUtf8()));
      index = ByteString.copyFromUtf8("Message/annotation/").concat(built.getRootId());
    }
    ChangeLog.DocumentView message = built.build();
    List<ByteString> messages = store.index(index);
    messages.add(ByteString.copyFromUtf8(messageId));
    byte[] changes = apply(store, ChangeLog.Changes.newBuilder().addMessages(message).build(),
        ChangeLog.ChangeSet.FolderListener.newBuilder().setObjectId(index).addAllIds(messages)
            .build(), messageId);
    // TextPayload's builder has no setter: its payload is field 2.
    return new byte[][] {field2(messageId), changes};
  }

  /**
   * START_THREAD (Record2: the members' user ids; a title makes it a channel): a new chat thread
   * whose members (in its member index) are the user and the people named; its title is the
   * request's, else the other members' names; the answer (Label3, text = field 2) names it.
   */
  private static byte[][] startThread(ShadowDatabaseJni.Store store, app.proto.Record2 request)
      throws com.google.protobuf.InvalidProtocolBufferException {
    String threadId = host.ApiServer.id('A');
    List<String> userIds = new ArrayList<>(request.getIdsList());
    userIds.add(0, userOf(store));
    ChangeLog.Changes.Builder payload = ChangeLog.Changes.newBuilder();
    List<String> ids = new ArrayList<>(List.of(threadId));
    List<ByteString> members = new ArrayList<>();
    List<String> names = new ArrayList<>();
    for (String userId : userIds) {
      String memberId = host.ApiServer.id('G');
      payload.addThreadMembers(ChangeLog.ThreadMember.newBuilder().setId(memberId)
          .setOwnerId(userId).setParentId(ByteString.copyFromUtf8(threadId)).setJoined(true));
      ids.add(memberId);
      members.add(ByteString.copyFromUtf8(memberId));
      byte[] user = store.object(ByteString.copyFromUtf8(userId));
      if (user != null && !userId.equals(userIds.get(0))) {
        names.add(ChangeLog.User.parseFrom(user).getName());
      }
    }
    app.proto.ConversationType type = request.hasKind() ? request.getKind()
        : userIds.size() == 2 ? app.proto.ConversationType.TWO_PERSON_CHAT
        : app.proto.ConversationType.GROUP_CHAT;
    String title = request.hasTitle() ? request.getTitle() : String.join(", ", names);
    payload.addThreads(ChangeLog.RenderRequest.newBuilder().setId(threadId).setTypeRaw(type.a())
        .setTitle(title).setThreadState(ChangeLog.RenderRequest.ThreadState.newBuilder()
            .setTitle(title)));
    byte[] changes = apply(store, payload.build(), ChangeLog.ChangeSet.FolderListener.newBuilder()
        .setObjectId(ByteString.copyFromUtf8("ThreadMember/" + threadId)).addAllIds(members)
        .build(), ids.toArray(new String[0]));
    // Label3's builder has no setter: its text is field 2.
    return new byte[][] {field2(threadId), changes};
  }

  /**
   * TOGGLE_MESSAGE_LIKE (LikeToggle: the message id, the emoji, on or off; no flag toggles): the
   * user's reaction with that emoji on the message is set or cleared; the message goes out
   * changed. No answer for a message the store does not hold.
   */
  private static byte[][] toggleLike(ShadowDatabaseJni.Store store, proto.LikeToggle request)
      throws com.google.protobuf.InvalidProtocolBufferException {
    byte[] stored = store.object(request.getName());
    if (stored == null) {
      return null;
    }
    ChangeLog.DocumentView message = ChangeLog.DocumentView.parseFrom(stored);
    String userId = userOf(store);
    // Likes (e2 LikeProtos.Likes): repeated Reaction like = 1; Reaction: liked = 1,
    // user_id = 2, updated_usec = 3, emoji = 4.
    app.proto.LikeProtos.Likes likes = (app.proto.LikeProtos.Likes) app.proto.LikeProtos.Likes
        .getDefaultInstance().getParserForType().parseFrom(message.getReactionsRaw());
    boolean had = false;
    ByteString.Output out = ByteString.newOutput();
    try {
      com.google.protobuf.CodedOutputStream likesOut =
          com.google.protobuf.CodedOutputStream.newInstance(out);
      for (app.proto.LikeProtos.Reaction reaction : likes.getLikeListValue()) {
        if (reaction.getUserId().equals(userId) && reaction.getEmoji().equals(request.getIcon())) {
          had = reaction.getLiked();
          continue;
        }
        likesOut.writeByteArray(1, reaction.toByteArray());
      }
      boolean liked = request.hasFlag() ? request.getFlag() : !had;
      ByteString.Output reaction = ByteString.newOutput();
      com.google.protobuf.CodedOutputStream reactionOut =
          com.google.protobuf.CodedOutputStream.newInstance(reaction);
      reactionOut.writeBool(1, liked);
      reactionOut.writeString(2, userId);
      reactionOut.writeInt64(3, System.currentTimeMillis() * 1000);
      reactionOut.writeString(4, request.getIcon());
      reactionOut.flush();
      likesOut.writeBytes(1, reaction.toByteString());
      likesOut.flush();
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    // The thread's message index is reported with it, as holding a changed message.
    ByteString index = ByteString.copyFromUtf8("Message/" + message.getThreadId());
    byte[] changes = apply(store, ChangeLog.Changes.newBuilder()
        .addMessages(message.toBuilder().setReactionsRaw(out.toByteString())).build(),
        ChangeLog.ChangeSet.FolderListener.newBuilder().setObjectId(index)
            .addAllIds(store.index(index)).build(),
        message.getId());
    return new byte[][] {new byte[0], changes};
  }

  /**
   * CREATE_CHILD_FOLDER (ChildFolderRequest: the parent folder, the name, the colour): a new
   * folder under a new id and its entry in the parent, last in the parent's folder list; the
   * answer (StringSetting) names the folder.
   */
  private static byte[][] createChildFolder(ShadowDatabaseJni.Store store,
      proto.ChildFolderRequest request) {
    String folderId = host.ApiServer.id('C');
    String entryId = host.ApiServer.id('I');
    String parentId = request.getParentId().toStringUtf8();
    ChangeLog.FolderProto entry = ChangeLog.FolderProto.newBuilder().setFolderId(entryId)
        .setParentId(parentId).setTargetTypeRaw(app.proto.TargetType.FOLDER.getNumber())
        .setTargetId(folderId).setKey(ByteString.copyFromUtf8(entryId)).build();
    ChangeLog.Changes payload = ChangeLog.Changes.newBuilder()
        .addFolders(ChangeLog.ChatData.newBuilder().setId(folderId).setTitle(request.getName())
            .setName(request.getName()).setDescriptionText(request.getName())
            .setColorRaw(request.getColorRaw()).setParentId(request.getParentId())
            .setParent(parentId).setReady(true))
        .addFolderObjects(entry).build();
    ByteString index = ByteString.copyFromUtf8("FolderObject/folder/" + parentId);
    List<ByteString> entries = store.index(index);
    entries.add(ByteString.copyFromUtf8(entryId));
    byte[] changes = apply(store, payload,
        ChangeLog.ChangeSet.FolderListener.newBuilder().setObjectId(index).addAllIds(entries)
            .build(), folderId, entryId);
    // StringSetting's builder has no setter: its value is field 2.
    return new byte[][] {field2(folderId), changes};
  }

  /**
   * UPDATE_THREAD_MEMBERS (Archive: name = the thread id, extras = people by user id, each with
   * its access): a member gets the new access (the role, by the access's name), a person who is
   * not yet one becomes a joined member (a new ThreadMember, last in the thread's member index),
   * NONE takes the member out of the index. Folders and invitations (labels, children, entries)
   * are not stood in.
   */
  private static byte[][] updateThreadMembers(ShadowDatabaseJni.Store store,
      app.proto.Archive request) throws com.google.protobuf.InvalidProtocolBufferException {
    if (request.getLabelsCount() + request.getChildrenCount() + request.getEntriesCount() > 0) {
      return null;
    }
    ByteString index = ByteString.copyFromUtf8("ThreadMember/" + request.getName());
    List<ByteString> members = store.index(index);
    ChangeLog.Changes.Builder changed = ChangeLog.Changes.newBuilder();
    List<String> ids = new ArrayList<>();
    for (Object entry : request.getExtrasList()) {
      app.proto.SharingProto.ObjectAccess access = (app.proto.SharingProto.ObjectAccess) entry;
      ChangeLog.ThreadMember member = null;
      for (ByteString id : members) {
        byte[] held = store.object(id);
        ChangeLog.ThreadMember known = held == null ? null : ChangeLog.ThreadMember.parseFrom(held);
        if (known != null && known.getOwnerId().equals(access.getText())) {
          member = known;
        }
      }
      if (access.getAccessLevel() == app.proto.Role.NONE) {
        if (member != null) {
          members.remove(member.getIdBytes());
        }
        continue;
      }
      if (member == null) {
        member = ChangeLog.ThreadMember.newBuilder().setId(host.ApiServer.id('G'))
            .setOwnerId(access.getText()).setParentId(ByteString.copyFromUtf8(request.getName()))
            .setJoined(true).build();
        members.add(member.getIdBytes());
      }
      changed.addThreadMembers(member.toBuilder().setRole(access.getAccessLevel().name()));
      ids.add(member.getId());
    }
    byte[] changes = apply(store, changed.build(), ChangeLog.ChangeSet.FolderListener.newBuilder()
        .setObjectId(index).addAllIds(members).build(), ids.toArray(new String[0]));
    return new byte[][] {new byte[0], changes};
  }

  /**
   * MOVE_FOLDER_OBJECT (the folder entry's id, the destination folder's id; the app's
   * ThreeStringFlagMessage has the same fields): the entry names the destination as its parent and
   * leaves its folder's list for the end of the destination's. No answer for an entry the store
   * does not hold.
   */
  private static byte[][] moveFolderObject(ShadowDatabaseJni.Store store,
      com.syrovio.proto.handlers.MoveFolderObject.Request request)
      throws com.google.protobuf.InvalidProtocolBufferException {
    byte[] stored = store.object(request.getFolderObjectIdBytes());
    if (stored == null) {
      return null;
    }
    ChangeLog.FolderProto entry = ChangeLog.FolderProto.parseFrom(stored);
    ByteString from = ByteString.copyFromUtf8("FolderObject/folder/" + entry.getParentId());
    ByteString to = ByteString.copyFromUtf8("FolderObject/folder/" + request.getToFolderId());
    List<ByteString> fromIds = store.index(from);
    fromIds.remove(request.getFolderObjectIdBytes());
    List<ByteString> toIds = to.equals(from) ? fromIds : store.index(to);
    toIds.add(request.getFolderObjectIdBytes());
    byte[] changes = apply(store, ChangeLog.Changes.newBuilder()
        .addFolderObjects(entry.toBuilder().setParentId(request.getToFolderId())).build(),
        List.of(ChangeLog.ChangeSet.FolderListener.newBuilder().setObjectId(from)
            .addAllIds(fromIds).build(),
            ChangeLog.ChangeSet.FolderListener.newBuilder().setObjectId(to).addAllIds(toIds)
                .build()),
        request.getFolderObjectId());
    return new byte[][] {new byte[0], changes};
  }

  /**
   * UPDATE_THREAD (SettingsProfile: name = the thread id), the thread's link settings as the link
   * permission screens send them: visibility = the link's access, active = open to anyone with
   * the link, else only to the group that description names (ThreadItem reads that as the default
   * level and its company id); limits = the link's view options (the share settings' company
   * mode). The thread goes out changed. Editor links and other thread fields are not stood in.
   */
  private static byte[][] updateThread(ShadowDatabaseJni.Store store,
      app.proto.SettingsProfile request) throws com.google.protobuf.InvalidProtocolBufferException {
    byte[] stored = store.object(ByteString.copyFromUtf8(request.getName()));
    if (stored == null || (!request.hasVisibility() && !request.hasLimits())
        || request.getMode() == app.proto.SharingProto.ShareSettings.LinkType.EDITOR_LINK) {
      return null;
    }
    ChangeLog.RenderRequest.Builder thread = ChangeLog.RenderRequest.parseFrom(stored).toBuilder();
    if (request.hasVisibility()) {
      app.proto.SharingProto.AccessLevel none = app.proto.SharingProto.AccessLevel.NONE;
      ChangeLog.RenderRequest.LinkSettings.Builder link = thread.getLinkSettings().toBuilder()
          .setAccessLevel(request.isActive() ? request.getVisibility() : none)
          .setDefaultAccessLevel(request.isActive() ? none : request.getVisibility())
          .clearCompanyId();
      if (!request.isActive()) {
        link.setCompanyId(request.getDescription());
      }
      thread.setLinkSettings(link);
    }
    if (request.hasLimits()) {
      thread.setShareSettings(app.proto.SharingProto.ShareSettings
          .newBuilder(thread.getShareSettings()).mergeViewSettings(request.getLimits()).a());
    }
    byte[] changes = apply(store, ChangeLog.Changes.newBuilder().addThreads(thread).build(),
        request.getName());
    return new byte[][] {new byte[0], changes};
  }

  /**
   * RESPOND_TO_ACCESS_REQUESTS (the requests' ids, the answer; the app's ViewVisibility has the
   * same fields): the requests leave the account's list of them, whatever the answer.
   */
  private static byte[][] respondToAccessRequests(ShadowDatabaseJni.Store store,
      com.syrovio.proto.handlers.RespondToAccessRequests.Request request) {
    ByteString index = ByteString.copyFromUtf8("UserRequest/all");
    List<ByteString> requests = store.index(index);
    requests.removeAll(request.getRequestIdsBytesList());
    byte[] changes = apply(store, ChangeLog.Changes.getDefaultInstance(),
        ChangeLog.ChangeSet.FolderListener.newBuilder().setObjectId(index).addAllIds(requests)
            .build());
    return new byte[][] {new byte[0], changes};
  }

  /**
   * EDIT_SALESFORCE_RECORD_VIEW (the record view's id, the edited fields by name): each field of
   * the view's record that an edit names takes the edit's values, keeping its label and types; the
   * answer has no error. No answer for a record view the store does not hold.
   */
  private static byte[][] editSalesforceRecordView(ShadowDatabaseJni.Store store,
      com.syrovio.proto.handlers.EditSalesforceRecordView.Request request)
      throws com.google.protobuf.InvalidProtocolBufferException {
    byte[] stored = store.object(request.getRecordViewIdBytes());
    if (stored == null) {
      return null;
    }
    ChangeLog.SalesforceRecordView.Builder view = ChangeLog.SalesforceRecordView.parseFrom(stored)
        .toBuilder();
    for (com.syrovio.proto.salesforce.Record.Field edit : request.getEdits().getFieldsList()) {
      for (com.syrovio.proto.salesforce.Record.Field.Builder field
          : view.getRecordBuilder().getFieldsBuilderList()) {
        if (field.getName().equals(edit.getName())) {
          com.syrovio.proto.salesforce.Record.Field kept = field.build();
          field.clear().mergeFrom(edit).setLabel(kept.getLabel()).setType(kept.getType());
          if (kept.hasExtraType()) {
            field.setExtraType(kept.getExtraType());
          }
        }
      }
    }
    byte[] changes = apply(store, ChangeLog.Changes.newBuilder().addSalesforceRecordViews(view)
        .build(), request.getRecordViewId());
    return new byte[][] {new byte[0], changes};
  }

  /** An answer message whose one field, 2, is the string (as the message's writeTo writes it). */
  private static byte[] field2(String value) {
    ByteString.Output answer = ByteString.newOutput();
    try {
      com.google.protobuf.CodedOutputStream out =
          com.google.protobuf.CodedOutputStream.newInstance(answer);
      out.writeString(2, value);
      out.flush();
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    return answer.toByteString().toByteArray();
  }

  /** The user whose store this is (the stand-in store is kept per user). */
  private static String userOf(ShadowDatabaseJni.Store store) {
    java.util.Map<String, ShadowDatabaseJni.Store> stores =
        org.robolectric.util.ReflectionHelpers.getStaticField(ShadowDatabaseJni.class, "stores");
    synchronized (ShadowDatabaseJni.class) {
      for (java.util.Map.Entry<String, ShadowDatabaseJni.Store> entry : stores.entrySet()) {
        if (entry.getValue() == store) {
          return entry.getKey().substring(0, entry.getKey().indexOf('\n'));
        }
      }
    }
    throw new IllegalStateException("A store that no user opened");
  }

  /** Stores the objects and returns their change set, as the library reports it. */
  private static byte[] apply(ShadowDatabaseJni.Store store, ChangeLog.Changes payload,
      String... ids) {
    return apply(store, payload, List.of(), ids);
  }

  /** Stores the objects and the index contents and returns their change set. */
  private static byte[] apply(ShadowDatabaseJni.Store store, ChangeLog.Changes payload,
      ChangeLog.ChangeSet.FolderListener index, String... ids) {
    return apply(store, payload, List.of(index), ids);
  }

  /** Stores the objects and the contents of the indexes and returns their change set. */
  private static byte[] apply(ShadowDatabaseJni.Store store, ChangeLog.Changes payload,
      List<ChangeLog.ChangeSet.FolderListener> indexes, String... ids) {
    ChangeLog.ChangeSet.Builder changes = ChangeLog.ChangeSet.newBuilder().setObjectIds(payload)
        .addAllFolders(indexes);
    store.apply(changes.build());
    List<ByteString> keys = new ArrayList<>();
    for (String id : ids) {
      keys.add(ByteString.copyFromUtf8(id));
    }
    ChangeLog.ChangeSet.Builder reported = store.changeSet(keys, false).toBuilder();
    if (!indexes.isEmpty()) {
      reported.addAllFolders(indexes).setIndexCount(indexes.size());
    }
    return reported.build().toByteArray();
  }
}
