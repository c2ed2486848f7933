/*
 * Checks the environment the editor page receives once a document is open. A local ApiServer,
 * started once for the class, holds one titled document for one account. The test signs in and
 * opens that document, then calls setEnvironment on the editor web view's bridge. It scans the
 * messages recorded by ShadowEditorJni for SET_ENVIRONMENT and checks its screen-size override and
 * bundle id.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.docs.ThreadTestingActivity;
import com.syrovio.model.ShadowEditorJni;
import com.syrovio.proto.bridge;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The environment that an opened document's editor page is sent (SET_ENVIRONMENT, as the editor
 * sends it once the page has started; the page runs no script here).
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class EditorEnvironmentTest {
  /**
   * Static and shared: it is started once in startServer and closed once in stopServer.
   */
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
  /**
   * JUnit makes a new instance for each test method, so each test gets its own Host.
   */
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    // Runs before any test method, so HostApp is given this server's metadata before the app signs
    // in.
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.holdDocument(ada, threadId, documentId,
        ChangeLog.RenderOptions.newBuilder().setTitle("Plans"));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void editorIsSentTheScreenSizeAndBundleId() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    ThreadTestingActivity screen = host.openDocument(server, main, documentId);
    ((EditorWebView) Host.findWebView(Host.editor(screen))).getJsNativeBridge()
        .setEnvironment(screen, ByteString.copyFromUtf8(documentId));

    // Stays null if no SET_ENVIRONMENT was recorded; the later getScreenSizeOverride call then
    // throws and fails the test.
    bridge.ToJs.SetEnvironment environment = null;
    // Walks every recorded message, so if several SET_ENVIRONMENT messages were sent, the last one
    // wins.
    for (byte[] bytes : ShadowEditorJni.messages()) {
      // A malformed message throws InvalidProtocolBufferException, which the test method passes on
      // as a failure.
      bridge.ToJs message = bridge.ToJs.parseFrom(bytes);
      if (message.getOp() == bridge.ToJs.Op.SET_ENVIRONMENT) {
        environment = message.getSetEnvironment();
      }
    }
    // A phone-sized (normal) screen is the editor's small size.
    assertEquals("small", environment.getScreenSizeOverride());
    assertEquals(screen.getPackageName(), environment.getBundleId());
  }
}
