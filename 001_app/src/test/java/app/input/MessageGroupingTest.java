package app.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.proto.ActivityEventType;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.docs.IntentFactory;
import com.syrovio.model.ModelStore;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import proto.MessageProtos.Envelope3;

/**
 * How CommentListAdapter sorts a chat's messages into rows: by each message's event type, then the
 * trailing slot after the last message (typing users over footer text over a label), and a cast
 * poll vote's row reading as a vote for the option.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class MessageGroupingTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final ActivityEventType[] events = {ActivityEventType.MESSAGE,
      ActivityEventType.EDIT_DOCUMENT, ActivityEventType.ADD_PEOPLE,
      ActivityEventType.REMOVE_PEOPLE, ActivityEventType.RENAME_THREAD,
      ActivityEventType.CREATE_DOCUMENT,
      ActivityEventType.FEEDBACK_POLL_VOTE, ActivityEventType.FEEDBACK_STICKER_RESPONSE};
  private static ApiServer.Account bob;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    bob = server.signUp("bob@example.com", "Bob", "secret");
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setTypeRaw(2).setTitle("Team").build());
    List<String> ids = new ArrayList<>();
    for (ActivityEventType event : events) {
      String id = ApiServer.id('Q');
      ids.add(id);
      ChangeLog.DocumentView.Builder message = ChangeLog.DocumentView.newBuilder()
          .setId(id).setMessageKey(ByteString.copyFromUtf8(id)).setThreadId(threadId)
          .setAuthorId(ByteString.copyFromUtf8(bob.userId)).setText("Hi")
          .setEventTypeRaw(event.getNumber()).setSendConfirmed(true).setVisibleToUser(true);
      if (event == ActivityEventType.FEEDBACK_POLL_VOTE) {
        // A vote Bob cast: an active vote entry.
        message.setFeedbackEnvelope(Envelope3.newBuilder().setPollVote(
            Envelope3.Entry.newBuilder().setLabel("Pizza").setActive(true)));
      }
      server.hold(ada, message.build());
    }
    server.index(ada, "Message/" + threadId, ids);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void rowsFollowEventTypeThenTrailingSlot() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    main.startActivity(IntentFactory.threadIntent(threadId, main));
    Activity chat = host.settle();
    RecyclerView list = chat.findViewById(R.id.message_list);
    host.waitFor(server, () -> list.getAdapter().getItemCount() == events.length + 1);
    CommentListAdapter adapter = (CommentListAdapter) list.getAdapter();

    int[] rows = new int[events.length + 1];
    for (int i = 0; i < rows.length; i++) {
      rows[i] = adapter.getItemViewType(i);
    }
    // Plain message: default row 0; edits 1; added people 8; removed 7; renamed 9;
    // created 6; poll vote 4; sticker 5; then a label (10) after the last message.
    assertArrayEquals(new int[] {0, 1, 8, 7, 9, 6, 4, 5, 10}, rows);
    // The poll vote's row reads "<author> voted “Pizza” on a poll", not that the vote was removed.
    list.scrollToPosition(6);
    host.settle();
    String text = ((TextView) list.findViewHolderForAdapterPosition(6).itemView
        .findViewById(R.id.messageText)).getText().toString();
    assertTrue(text, text.endsWith(" voted \u201CPizza\u201D on a poll"));

    // Footer text (2) takes the trailing slot from the label, typing users (3) from the footer.
    adapter.setFooterText("Read by Bob");
    assertEquals(2, adapter.getItemViewType(events.length));
    adapter.setPendingUsers(Set.of(bob.userId));
    assertEquals(3, adapter.getItemViewType(events.length));
  }
}
