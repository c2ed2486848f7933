/*
 * Seeds two accounts on the fake server and makes the second one a user and a contact of the
 * first. It lists that contact in the affinity index and holds a thread. Signed in as the first
 * account, the test opens the thread's chat and drives the input through a mention, then sends the
 * message. It checks the SEND_MESSAGE request recorded by ShadowApplicationJni and the row that
 * the message list finally shows.
 */
package app.input;

import static com.syrovio.docs.chat.SendMessageTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import app.proto.TextRun;
import app.text3.Spans;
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

/**
 * Mentions a person in a chat: the chat input's people button starts a mention, the typed name
 * lists the matching contact, picking him puts his mention in the input, and the message that is
 * sent carries his link and shows his name in the chat.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class MentionPersonInChatTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String bobContactId = ApiServer.id('F');
  private static ApiServer.Account bob;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    bob = server.signUp("bob@example.com", "Bob Stone", "secret");
    server.hold(ada, ChangeLog.User.newBuilder().setId(bob.userId).setName(bob.name)
        .setEmail(bob.email).build());
    server.hold(ada, ChangeLog.Contact.newBuilder().setId(bobContactId).setUserId(bob.userId)
        .build());
    // The affinity index holds only this contact, which is why the suggestion list below must
    // offer exactly one row.
    server.index(ada, "Contact/affinity", List.of(bobContactId));
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setTypeRaw(2).setTitle("Team").build());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void mentionBobInTheChat() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    main.startActivity(IntentFactory.threadIntent(threadId, main));
    Activity chat = host.settle();

    EditText input = chat.findViewById(R.id.message_input_field);
    input.setText("Hi ");
    // The caret is put at the end before the people button is clicked and again afterwards, so the
    // typed "st" is appended right after the point where the mention starts.
    input.setSelection(input.length());
    chat.findViewById(R.id.message_input_users).performClick();
    input.setSelection(input.length());
    // The letters "st" appear in the contact's name only at the start of its second word, so the
    // match must not be limited to the name's first characters.
    input.getText().append("st");
    host.settle();
    // The suggestion popup is reached through the chat fragment, looked up by its tag, and then
    // that fragment's presenter.
    ListPopupWindow people = ((ChatActivityFragment) ((androidx.fragment.app.FragmentActivity) chat)
        .getSupportFragmentManager().findFragmentByTag(ChatActivityFragment.TAG))
        .getPresenter().getSuggestionPanel();
    assertTrue("the people matching the typed name are offered", people.isShowing());
    assertEquals(1, people.getListView().getAdapter().getCount());
    people.performItemClick(0);
    host.settle();

    // Picking the suggestion must leave exactly one NotifierSpan in the input, labelled with the
    // contact's full name.
    Spans.NotifierSpan[] mentions =
        input.getText().getSpans(0, input.length(), Spans.NotifierSpan.class);
    assertEquals(1, mentions.length);
    assertEquals("Bob Stone", mentions[0].getLabel());

    chat.findViewById(R.id.message_input_send).performClick();
    // Requests are looked up by the operation's proto number. waitFor polls until the first one
    // arrives, and get(0) then parses that request's bytes as a TextRun.
    int sendMessage = RpcOperations.Operation.SEND_MESSAGE.getNumber();
    host.waitFor(server, () -> !ShadowApplicationJni.handlerRequests(sendMessage).isEmpty());
    TextRun sent = (TextRun) TextRun.getDefaultInstance().getParserForType()
        .parseFrom(ShadowApplicationJni.handlerRequests(sendMessage).get(0));
    // In the sent text the mention is the user's link after the typed text, not his display name.
    // The thread id in the props ties the message to this chat.
    assertEquals("Hi https://docs.example/" + bob.userId, sent.getText());
    assertEquals(threadId, sent.getProps().getThreadId());
    // The message's row shows the link as his mention, under his name.
    RecyclerView list = chat.findViewById(R.id.message_list);
    // The wait ends once some row shows the link rendered back as "@" followed by the name.
    host.waitFor(server, () -> rowText(list, "Hi @Bob Stone") != null);
  }
}
