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

  /** Stores the objects and returns their change set, as the library reports it. */
  private static byte[] apply(ShadowDatabaseJni.Store store, ChangeLog.Changes payload,
      String... ids) {
    store.apply(ChangeLog.ChangeSet.newBuilder().setObjectIds(payload).build());
    List<ByteString> keys = new ArrayList<>();
    for (String id : ids) {
      keys.add(ByteString.copyFromUtf8(id));
    }
    return store.changeSet(keys, false).toByteArray();
  }
}
