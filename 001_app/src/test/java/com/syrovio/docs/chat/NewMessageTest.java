package com.syrovio.docs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.proto.ChangeLog;
import app.proto.Record2;
import app.proto.RpcOperations;
import app.proto.TextRun;
import com.google.protobuf.ByteString;
import com.syrovio.docs.ContactsCompletionView;
import com.syrovio.docs.NavV3Activity;
import com.syrovio.docs.NewMessageFragment2;
import com.syrovio.docs.ThreadTestingActivity;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import host.ShadowWorkerFilter;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

/**
 * A new chat from the main screen's create button (the logged-in start with rollout 1068 on,
 * NavV3Activity): "Message" opens the new-message screen, NewMessageFragment2; a contact picked
 * as the recipient and a first message sent start the chat, which opens with the message.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class, shadows = ShadowWorkerFilter.class)
public class NewMessageTest {
  private static final ApiServer server = new ApiServer();
  private static ApiServer.Account bob;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    bob = server.signUp("bob@example.com", "Bob Stone", "secret");
    // Ada's personal folder, where the create button's new items go from Home.
    String personal = ApiServer.id('C');
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setRootId(ByteString.copyFromUtf8(personal)).build());
    server.hold(ada, ChangeLog.ChatData.newBuilder().setId(personal).setTitle("Private").build());
    server.hold(ada, ChangeLog.User.newBuilder().setId(bob.userId).setName(bob.name)
        .setEmail(bob.email).build());
    String contact = ApiServer.id('F');
    server.hold(ada, ChangeLog.Contact.newBuilder().setId(contact).setUserId(bob.userId).build());
    server.index(ada, "Contact/affinity", List.of(contact));
    HostApp.account = server.signedIn(ada);
    ShadowDatabaseJni.keep(ada.userId, server.changeSet(ada));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void messageToAContactStartsTheChat() throws Exception {
    Activity main = host.launch(Host.launcherIntent());
    assertEquals(NavV3Activity.class, main.getClass());
    main.findViewById(R.id.fab_button).performClick();
    host.settle();
    ((ViewGroup) main.findViewById(R.id.new_message_group)).getChildAt(0).performClick();
    host.settle();
    NewMessageFragment2 screen = (NewMessageFragment2) ((FragmentActivity) main)
        .getSupportFragmentManager().findFragmentByTag(NewMessageFragment2.LOG_TAG);
    assertTrue(screen.isVisible());
    View content = screen.getView();

    // The screen's window shows and takes the input focus, as the device's window manager has it.
    android.view.ViewRootImpl window = content.getRootView().getViewRootImpl();
    window.dispatchAppVisibility(true);
    ((ShadowViewRootImpl) Shadow.extract(window)).callWindowFocusChanged(true);
    // Enter in the message sends as the send button does: with no recipient yet, it asks for one.
    EditText input = content.findViewById(R.id.input_message);
    input.setText("Lunch at noon?");
    input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    host.settle();
    assertEquals("Please choose a recipient.", ShadowToast.getTextOfLatestToast());

    ContactsCompletionView recipients = content.findViewById(R.id.recipients);
    recipients.getText().append("Bo");
    host.waitFor(server, recipients::isPopupShowing);
    recipients.setListSelection(0);
    recipients.performCompletion();
    host.settle();
    assertEquals(bob.userId,
        recipients.getRecipients().get(0).getItemId().toStringUtf8());

    input.setText("Lunch at noon?");
    content.findViewById(R.id.input_send).performClick();
    // The chat opens under Bob's name, with the message's row over the trailing label. (The row's
    // text is drawn from RTML by the library's RtmlJni.Tags.)
    host.waitFor(server, () -> host.top() instanceof ThreadTestingActivity);
    Activity chat = host.top();
    RecyclerView list = chat.findViewById(R.id.message_list);
    host.waitFor(server, () -> list.getChildCount() == 2);
    assertEquals("Bob Stone", chat.getTitle().toString());
    assertEquals(0, list.getAdapter().getItemViewType(0));

    // The thread was started with Bob as its member, and the message sent into it.
    Record2 started = (Record2) Record2.getDefaultInstance().getParserForType().parseFrom(request(
        RpcOperations.Operation.START_THREAD));
    assertEquals(List.of(bob.userId), started.getIdsList());
    TextRun sent = (TextRun) TextRun.getDefaultInstance().getParserForType().parseFrom(request(
        RpcOperations.Operation.SEND_MESSAGE));
    assertEquals("Lunch at noon?", sent.getText());
    assertEquals(chat.getIntent().getStringExtra(ThreadTestingActivity.EXTRA_THREAD_ID),
        sent.getProps().getThreadId());
  }

  private static byte[] request(RpcOperations.Operation handler) {
    return ShadowApplicationJni.handlerRequests(handler.getNumber()).get(0);
  }
}
