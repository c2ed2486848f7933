/*
 * Signs Ada in against a local ApiServer that holds one thread with one message from Bob, then
 * opens that thread and taps the first clickable span of the message's action text. It waits for
 * the text to read "Unlike". It then reads the raw requests that ShadowApplicationJni recorded for
 * TOGGLE_MESSAGE_LIKE and parses the single one as a LikeToggle. The server and its accounts are
 * static and set up once in startServer before the test; the Host is per instance.
 */
package com.syrovio.docs.reactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import com.google.protobuf.ByteString;
import com.syrovio.docs.IntentFactory;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.quip.R;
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
import proto.LikeToggle;

/**
 * Adds a reaction to a chat message: a tap on the message's "Like" action sends a thumbs-up
 * TOGGLE_MESSAGE_LIKE for the message to the syncer bridge, and the message then offers "Unlike".
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class AddReactionTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  /**
   * One id serves three roles: the message's id, its message key bytes, and the name the like
   * request must carry.
   */
  private static final String messageId = ApiServer.id('Q');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    // Set before any test signs in, so the app started under HostApp is given this server's
    // metadata.
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    // Bob only authors the message; his user id becomes its author bytes.
    ApiServer.Account bob = server.signUp("bob@example.com", "Bob", "secret");
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setTypeRaw(2).setTitle("Team")
        .addPermittedActionsRaw(app.proto.SharingProto.DocumentAction.ALL.getNumber()).build());
    server.hold(ada, ChangeLog.DocumentView.newBuilder()
        .setId(messageId).setMessageKey(ByteString.copyFromUtf8(messageId)).setThreadId(threadId)
        .setAuthorId(ByteString.copyFromUtf8(bob.userId)).setText("Lunch at noon?")
        .setEventTypeRaw(app.proto.ActivityEventType.MESSAGE.getNumber())
        .setSendConfirmed(true).setVisibleToUser(true)
        .build());
    // Lists the message under a key built from the thread id, so the thread holds this one
    // message.
    server.index(ada, "Message/" + threadId, List.of(messageId));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void likeReachesTheSyncerAndShows() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    // Waits until the syncer has the thread loaded, so the thread screen opens on the loaded
    // thread.
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    main.startActivity(IntentFactory.threadIntent(threadId, main));
    Activity chat = host.settle();
    // The message row is drawn after the screen settles, so the view is polled for until it
    // exists.
    host.waitFor(server, () -> chat.findViewById(R.id.actionText) != null);
    TextView action = chat.findViewById(R.id.actionText);
    assertTrue(action.getText().toString(), action.getText().toString().contains("Like"));

    // The user taps the action's "Like" link.
    Spanned text = (Spanned) action.getText();
    // Takes the first ClickableSpan as the "Like" link and calls onClick with the TextView itself,
    // as a tap would.
    text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(action);
    // The view is looked up again on each poll rather than reusing action.
    host.waitFor(server, () -> ((TextView) chat.findViewById(R.id.actionText)).getText()
        .toString().contains("Unlike"));

    List<byte[]> requests = ShadowApplicationJni.handlerRequests(
        RpcOperations.Operation.TOGGLE_MESSAGE_LIKE.getNumber());
    // One tap must send exactly one toggle; a second request would make this size 2.
    assertEquals(1, requests.size());
    LikeToggle request = LikeToggle.parseFrom(requests.get(0));
    assertEquals(messageId, request.getName().toStringUtf8());
    assertEquals("thumbsup", request.getIcon());
    // The flag is set for this first tap, which adds the like.
    assertTrue(request.getFlag());
  }
}
