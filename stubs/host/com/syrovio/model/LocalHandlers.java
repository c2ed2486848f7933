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
    // TextPayload's builder has no setter: its payload (field 2) is written as its writeTo does.
    ByteString.Output payload = ByteString.newOutput();
    try {
      com.google.protobuf.CodedOutputStream out =
          com.google.protobuf.CodedOutputStream.newInstance(payload);
      out.writeString(2, messageId);
      out.flush();
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    return new byte[][] {payload.toByteString().toByteArray(), changes};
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
    // Label3's builder has no setter: its text (field 2) is written as its writeTo does.
    ByteString.Output answer = ByteString.newOutput();
    try {
      com.google.protobuf.CodedOutputStream out =
          com.google.protobuf.CodedOutputStream.newInstance(answer);
      out.writeString(2, threadId);
      out.flush();
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    return new byte[][] {answer.toByteString().toByteArray(), changes};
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
    return apply(store, payload, null, ids);
  }

  /** Stores the objects (and the index contents, if given) and returns their change set. */
  private static byte[] apply(ShadowDatabaseJni.Store store, ChangeLog.Changes payload,
      ChangeLog.ChangeSet.FolderListener index, String... ids) {
    ChangeLog.ChangeSet.Builder changes = ChangeLog.ChangeSet.newBuilder().setObjectIds(payload);
    if (index != null) {
      changes.addFolders(index);
    }
    store.apply(changes.build());
    List<ByteString> keys = new ArrayList<>();
    for (String id : ids) {
      keys.add(ByteString.copyFromUtf8(id));
    }
    ChangeLog.ChangeSet.Builder reported = store.changeSet(keys, false).toBuilder();
    if (index != null) {
      reported.addFolders(index).setIndexCount(1);
    }
    return reported.build().toByteArray();
  }
}
