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
      if (handler == RpcOperations.Operation.SEND_MESSAGE.getNumber()) {
        return sendMessage(store,
            (TextRun) TextRun.getDefaultInstance().getParserForType().parseFrom(request));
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
