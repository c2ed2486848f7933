/*
 * Seeds the shared fake server with one document thread and one section under it, then signs in.
 * The test then drives an AnnotationLoader by hand through start, stop and start again. After that
 * it sends a change notice for the section and counts what reaches the listener registered on the
 * loader.
 */
package app.input;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A comment panel's loader (AnnotationLoader) stopped and started again, as when the screen goes
 * to the background and comes back, delivers the section again when it changes.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class AnnotationLoaderTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String sectionId = ApiServer.id('P');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    String documentId = ApiServer.id('B');
    server.holdDocument(ada, threadId, documentId,
        ChangeLog.RenderOptions.newBuilder().setTitle("Plans"));
    server.hold(ada, ChangeLog.Section.newBuilder()
        .setId(sectionId).setParentId(documentId).setThreadId(threadId).build());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void restartedLoaderDeliversChanges() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    DocumentSyncer syncer = ModelStore.getSyncerForContext(main);
    // The loader is built only once the thread's wrapper has stopped loading, so the section it
    // watches is already known to the syncer.
    host.waitFor(server, () ->
        !syncer.getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    AnnotationLoader loader =
        new AnnotationLoader(main, ByteString.copyFromUtf8(sectionId), syncer);
    List<Object> results = new ArrayList<>();
    loader.registerListener(0, (ignored, result) -> results.add(result));

    // The screen goes to the background and comes back; then the section changes.
    loader.startLoading();
    loader.stopLoading();
    loader.startLoading();
    // Whatever the restarts delivered on their own is counted here, so the assertion below
    // isolates the single delivery that the change notice must cause.
    int delivered = results.size();
    syncer.notifyObjectChanged(ByteString.copyFromUtf8(sectionId));
    // The count is taken only after settling, so it also includes a delivery that is posted rather
    // than made inside notifyObjectChanged.
    host.settle();
    assertEquals(delivered + 1, results.size());
  }
}
