/*
 * Signs up Ada on one shared server, signs her in, and starts the create intent from the main
 * activity. The test waits until the editor screen is on top. It then decodes the single
 * CREATE_DOCUMENT request captured by ShadowApplicationJni. Finally it looks up the new document,
 * by the id in the editor's intent, in the store's syncer.
 */
package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import app.proto.AtlasOptions;
import app.proto.RpcOperations;
import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentModel;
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
 * Creates a document from the main screen (the app's create intent, CreateDocumentActivity): the
 * CREATE_DOCUMENT request reaches the syncer bridge, and the new document opens in the editor.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class CreateDocumentTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    server.signUp("ada@example.com", "Ada", "secret");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void newDocumentOpens() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");

    main.startActivity(IntentFactory.createDocumentIntent(-1, null, false, main));
    // settle runs on each poll, so the condition sees the top activity after pending work has run.
    host.waitFor(server, () -> host.settle() instanceof ThreadTestingActivity);

    List<byte[]> requests =
        ShadowApplicationJni.handlerRequests(RpcOperations.Operation.CREATE_DOCUMENT.getNumber());
    assertEquals(1, requests.size());
    AtlasOptions request = (AtlasOptions) AtlasOptions.getDefaultInstance().getParserForType()
        .parseFrom(requests.get(0));
    // With no name supplied, the request carries "Untitled".
    assertEquals("Untitled", request.getName());
    // No folder is given here, so the title field, which carries the folder in a copy request,
    // stays unset.
    assertFalse(request.hasTitle());

    Activity screen = host.settle();
    // The new document's id is read only from the editor's intent extra.
    String documentId = screen.getIntent().getStringExtra("ThreadTestingActivity.EXTRA_DOCUMENT_ID");
    // The screen shows the new document that the store holds.
    DocumentModel document = (DocumentModel) ModelStore.getSyncerForContext(screen)
        .getObjectWrapper(ByteString.copyFromUtf8(documentId));
    assertEquals("Untitled", document.getTitle());
  }
}
