package app.input;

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
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import proto.MessageProtos.Envelope3;

/** A chat's poll vote row: a vote Bob cast (an active vote entry) reads as a vote for the option. */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class PollVoteRowTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    ApiServer.Account bob = server.signUp("bob@example.com", "Bob", "secret");
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setTypeRaw(2).setTitle("Team").build());
    String id = ApiServer.id('Q');
    server.hold(ada, ChangeLog.DocumentView.newBuilder()
        .setId(id).setMessageKey(ByteString.copyFromUtf8(id)).setThreadId(threadId)
        .setAuthorId(ByteString.copyFromUtf8(bob.userId))
        .setEventTypeRaw(ActivityEventType.FEEDBACK_POLL_VOTE.getNumber())
        .setFeedbackEnvelope(Envelope3.newBuilder().setPollVote(
            Envelope3.Entry.newBuilder().setLabel("Pizza").setActive(true)))
        .setSendConfirmed(true).setVisibleToUser(true)
        .build());
    server.index(ada, "Message/" + threadId, List.of(id));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void castVoteReadsAsVoted() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    main.startActivity(IntentFactory.threadIntent(threadId, main));
    Activity chat = host.settle();
    RecyclerView list = chat.findViewById(R.id.message_list);
    host.waitFor(server, () -> list.getChildCount() == 2);

    // The row reads "<author> voted “Pizza” on a poll", not that the vote was removed.
    String text =
        ((TextView) list.getChildAt(0).findViewById(R.id.messageText)).getText().toString();
    assertTrue(text, text.endsWith(" voted \u201CPizza\u201D on a poll"));
  }
}
