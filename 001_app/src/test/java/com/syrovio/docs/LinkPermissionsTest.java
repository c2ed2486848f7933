/*
 * Signs Ada in with one thread she holds, opens LinkPermissionsActivity for it, and checks the
 * starting state: None is selected and the view options are hidden. Tapping View must send an
 * UPDATE_THREAD request, which the test reads back from ShadowApplicationJni and parses as a
 * SettingsProfile to check the thread id, VIEW access and default link type. After that, the
 * screen must come to select View and show its options.
 */
package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import com.google.protobuf.ByteString;
import app.proto.SettingsProfile;
import app.proto.SharingProto;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Changes a document's link permissions from the screen that the document's share link opens. */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class LinkPermissionsTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  /**
   * The operation's proto number is the key under which ShadowApplicationJni keeps captured
   * requests.
   */
  private static final int UPDATE_THREAD = RpcOperations.Operation.UPDATE_THREAD.getNumber();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    // Ada's user record as the server keeps it: she belongs to a group (her primary group).
    String group = ApiServer.id('C');
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName("Ada")
        .setEmail(ada.email).setPrimaryGroupId(ByteString.copyFromUtf8(group)).build());
    server.hold(ada, ChangeLog.ChatData.newBuilder().setId(group).setTitle("Ada's group").build());
    // The thread is held without link settings, and the test expects the screen to open with None
    // selected.
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId)
        .setDocumentId(ApiServer.id('B'))
        .setTitle("Plans")
        .build());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void viewOnlyLink() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    main.startActivity(IntentFactory.linkPermissionsIntent(threadId, main));
    Activity screen = host.settle();
    assertEquals(LinkPermissionsActivity.class, screen.getClass());
    assertTrue(screen.findViewById(R.id.none_button).isSelected());
    assertEquals(android.view.View.GONE,
        screen.findViewById(R.id.view_options_layout).getVisibility());

    screen.findViewById(R.id.view_button).performClick();
    // The request is sent asynchronously, so the test waits until at least one is captured and
    // then parses the first.
    host.waitFor(server, () -> !ShadowApplicationJni.handlerRequests(UPDATE_THREAD).isEmpty());
    SettingsProfile update = (SettingsProfile) SettingsProfile.PARSER
        .parseFrom(ShadowApplicationJni.handlerRequests(UPDATE_THREAD).get(0));
    // The test expects the profile's name to carry the thread id, its visibility the access level
    // and its mode the link type.
    assertEquals(threadId, update.getName());
    assertEquals(SharingProto.AccessLevel.VIEW, update.getVisibility());
    assertEquals(SharingProto.ShareSettings.LinkType.DEFAULT, update.getMode());
    // The thread's link settings changed in the store: View is chosen, with its options shown.
    host.waitFor(server, () -> screen.findViewById(R.id.view_button).isSelected());
    assertEquals(android.view.View.VISIBLE,
        screen.findViewById(R.id.view_options_layout).getVisibility());
    assertEquals("Allow comments", ((android.widget.TextView) screen
        .findViewById(R.id.comment_allow_switch)).getText().toString());
  }
}
