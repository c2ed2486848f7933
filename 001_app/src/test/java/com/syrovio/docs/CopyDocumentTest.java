/*
 * Seeds a document titled "Plans" for Ada on one shared server. The test signs in and waits until
 * the store has loaded that document, then starts the copy intent with a new title and Ada's
 * desktop folder id. It waits for the editor screen and decodes the single CREATE_DOCUMENT request
 * captured by ShadowApplicationJni. It then reads the copy's id from the editor's intent and
 * checks that the store holds the copy under the new title.
 */
package com.syrovio.docs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import app.proto.AtlasOptions;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ShadowApplicationJni;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Copies a document that the user holds (the app's copy intent, CopyDocumentActivity): the
 * CREATE_DOCUMENT request names the source, the copy's title and the folder, and the copy opens
 * in the editor with its source.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class CopyDocumentTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
  private static ApiServer.Account ada;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ada = server.signUp("ada@example.com", "Ada", "secret");
    server.holdDocument(ada, threadId, documentId,
        ChangeLog.RenderOptions.newBuilder().setTitle("Plans"));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void copyOpens() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    // The copy is started only once the source document is no longer loading in the store.
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(documentId)).isLoading());

    main.startActivity(IntentFactory.copyDocumentIntent(documentId, "Plans (copy)",
        ada.desktopFolderId, main));
    // settle runs on every poll, so the condition sees the top activity as pending work completes.
    host.waitFor(server, () -> host.settle() instanceof ThreadTestingActivity);

    List<byte[]> requests =
        ShadowApplicationJni.handlerRequests(RpcOperations.Operation.CREATE_DOCUMENT.getNumber());
    assertEquals(1, requests.size());
    AtlasOptions request = (AtlasOptions) AtlasOptions.getDefaultInstance().getParserForType()
        .parseFrom(requests.get(0));
    assertEquals("Plans (copy)", request.getName());
    // The source document's id travels in the request's url field.
    assertEquals(documentId, request.getUrl());
    // The folder goes in the request's title field, as DocumentModel.createDocument sends it.
    assertEquals(ada.desktopFolderId, request.getTitle());

    Activity screen = host.settle();
    // The new document's id comes only from the editor's intent extra; the to_copy_id extra
    // carries the source id.
    String copyId = screen.getIntent().getStringExtra("ThreadTestingActivity.EXTRA_DOCUMENT_ID");
    assertEquals(documentId, screen.getIntent().getStringExtra("to_copy_id"));
    assertEquals("Plans (copy)", ((com.syrovio.model.DocumentModel) ModelStore.getSyncerForContext(screen)
        .getObjectWrapper(ByteString.copyFromUtf8(copyId))).getTitle());
  }
}
