package com.syrovio.docs;

import app.proto.RpcOperations;
import com.google.protobuf.UnknownFieldSet;
import com.syrovio.model.ShadowApplicationJni;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A change set delivered to the syncer reaches the app's listeners: signed in, the server's change
 * message carries a document's section index ("Section/<document>"); the listener that App
 * registers (ListenerRegistry -> ThumbnailCache.prefetchThumbnails) asks the store for the
 * document's thread (GET_THREAD_ID_FOR_DOC_ID) to refresh its thumbnail.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class ThumbnailPrefetchTest {
  private static final ApiServer server = new ApiServer();
  private static final String DOC = ApiServer.id('D');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account account = server.signUp("ada@example.com", "Ada", "secret");
    server.index(account, "Section/" + DOC, Arrays.asList(ApiServer.id('F')));
    // A sub-list's key ("Section/child/...") is not a document's: no thumbnail for it.
    server.index(account, "Section/child/" + DOC, Arrays.asList(ApiServer.id('F')));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void sectionChangeAsksForTheDocumentsThread() {
    host.signIn(server, "ada@example.com", "secret");
    host.waitFor(server, () -> !documentsAsked().isEmpty());
    org.junit.Assert.assertEquals(Arrays.asList(DOC), documentsAsked());
  }

  /** The document ids of the GET_THREAD_ID_FOR_DOC_ID requests that reached the store. */
  private static List<String> documentsAsked() {
    List<String> ids = new ArrayList<>();
    for (byte[] request : ShadowApplicationJni.handlerRequests(
        RpcOperations.Operation.GET_THREAD_ID_FOR_DOC_ID.getNumber())) {
      try {
        ids.add(UnknownFieldSet.parseFrom(request).getField(1).getLengthDelimitedList().get(0)
            .toStringUtf8());
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new AssertionError(e);
      }
    }
    return ids;
  }
}
