package com.syrovio.docs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import app.proto.TextRun;
import com.google.protobuf.ByteString;
import com.syrovio.docs.IntentFactory;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.model.ShadowDatabaseJni;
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

/**
 * Sends a chat message: typed into the chat's message input and sent with its send button, the
 * SEND_MESSAGE request reaches the syncer bridge with the text and the chat's thread, the input is
 * cleared and the sent message shows as a row of the chat, with its text.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class SendMessageTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    // Messages may be edited (rollout 556).
    ShadowDatabaseJni.rollouts.add(556);
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setTypeRaw(2).setTitle("Team").build());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void messageReachesTheSyncerAndShows() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    main.startActivity(IntentFactory.threadIntent(threadId, main));
    Activity chat = host.settle();

    RecyclerView list = chat.findViewById(R.id.message_list);
    // The list holds the chat's prompt row before any message.
    int rows = list.getAdapter().getItemCount();

    ((EditText) chat.findViewById(R.id.message_input_field)).setText("Lunch at noon?");
    chat.findViewById(R.id.message_input_send).performClick();
    // The sent message comes back from the syncer and shows as a new row, with its text.
    host.waitFor(server, () -> list.getAdapter().getItemCount() == rows + 1
        && list.getChildCount() == rows + 1);
    TextView text = rowText(list, "Lunch at noon?");
    assertTrue("the row shows the message's text", text != null && text.isShown());

    List<byte[]> requests =
        ShadowApplicationJni.handlerRequests(RpcOperations.Operation.SEND_MESSAGE.getNumber());
    assertEquals(1, requests.size());
    TextRun request = (TextRun) TextRun.getDefaultInstance().getParserForType()
        .parseFrom(requests.get(0));
    assertEquals("Lunch at noon?", request.getText());
    assertEquals(threadId, request.getProps().getThreadId());
    assertEquals("", ((EditText) chat.findViewById(R.id.message_input_field)).getText().toString());

    // Edited (the row's long-press menu, Edit Message, new text, save): the UPDATE_MESSAGE request
    // carries the new text and the chat's thread.
    View row = text;
    while (!row.isLongClickable()) {
      row = (View) row.getParent();
    }
    row.performLongClick();
    ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
        .getListView().performItemClick(null, 0, 0);
    ((EditText) chat.findViewById(R.id.message_input_field)).setText("Lunch at one?");
    chat.findViewById(R.id.message_input_edit_save).performClick();
    int update = RpcOperations.Operation.UPDATE_MESSAGE.getNumber();
    host.waitFor(server, () -> !ShadowApplicationJni.handlerRequests(update).isEmpty());
    proto.MessageUpdate edit =
        proto.MessageUpdate.parseFrom(ShadowApplicationJni.handlerRequests(update).get(0));
    assertEquals("Lunch at one?", edit.getDocument().getText());
    assertEquals(threadId, edit.getDocument().getThreadId());
  }

  /** The text view of a row of the list (a message's text, MessageRowBinder's) that shows text. */
  public static TextView rowText(RecyclerView list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i).findViewById(R.id.titleText);
      if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) {
        return (TextView) row;
      }
    }
    return null;
  }
}
