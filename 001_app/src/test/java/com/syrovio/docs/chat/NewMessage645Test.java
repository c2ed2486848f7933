/*
 * Runs the new-chat flow against a local ApiServer. The class setup signs up three accounts and
 * holds Ada's own user record and personal folder, then Bob and Cy as her contacts, indexed by
 * affinity. It also seeds the shadow database and the rollouts before any activity starts. The
 * test clicks from the main screen to the compose screen, picks both recipients from the
 * completion popup, sends, and waits for the chat. It then checks the chat's title and its row,
 * and the members in the START_THREAD request that ShadowApplicationJni captured. The static
 * server, bob and cy are written once in startServer and read by the test.
 */
package com.syrovio.docs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.proto.ChangeLog;
import app.proto.Record2;
import app.proto.RpcOperations;
import com.google.protobuf.ByteString;
import com.syrovio.docs.ContactsCompletionView;
import com.syrovio.docs.NewMessageFragment;
import com.syrovio.docs.ThreadTestingActivity;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import host.ShadowWorkerFilter;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A new chat from the main screen's create button with rollouts 1068 and 645 on: "Message" opens
 * ThreadTestingActivity with NewMessageFragment; two people picked as recipients and a message
 * sent start the chat, which opens under their names with the message. The window is shown, so
 * it draws: natively (the legacy canvas's drawing record grows with each frame).
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class, shadows = ShadowWorkerFilter.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewMessage645Test {
  /**
   * Static, so startServer, stopServer and the test share one server; it is started before any
   * signUp or hold call.
   */
  private static final ApiServer server = new ApiServer();
  /**
   * Kept so the test can compare bob's and cy's user ids with the members of the started thread.
   */
  private static ApiServer.Account bob;
  private static ApiServer.Account cy;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    bob = server.signUp("bob@example.com", "Bob Stone", "secret");
    cy = server.signUp("cy@example.com", "Cy Moss", "secret");
    // One id serves both as the root of Ada's user record and as the id of the folder's ChatData
    // record.
    String personal = ApiServer.id('C');
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setRootId(ByteString.copyFromUtf8(personal)).build());
    server.hold(ada, ChangeLog.ChatData.newBuilder().setId(personal).setTitle("Private").build());
    List<String> contacts = new ArrayList<>();
    // Bob is handled before Cy, so his contact id comes first in the affinity index; the last
    // element of contacts is always the id just added.
    for (ApiServer.Account person : List.of(bob, cy)) {
      server.hold(ada, ChangeLog.User.newBuilder().setId(person.userId).setName(person.name)
          .setEmail(person.email).build());
      contacts.add(ApiServer.id('F'));
      server.hold(ada, ChangeLog.Contact.newBuilder().setId(contacts.get(contacts.size() - 1))
          .setUserId(person.userId).build());
    }
    // The index lists the contacts in insertion order, here Bob then Cy.
    server.index(ada, "Contact/affinity", contacts);
    HostApp.account = server.signedIn(ada);
    // This runs after every hold above, so the change set it passes is taken once all of Ada's
    // records are held.
    ShadowDatabaseJni.keep(ada.userId, server.changeSet(ada));
    // Both rollouts are set in class setup, before the test launches any activity.
    ShadowDatabaseJni.rollouts.addAll(List.of(1068, 645));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void messageToTwoPeopleStartsTheChat() throws Exception {
    Activity main = host.launch(Host.launcherIntent());
    main.findViewById(R.id.fab_button).performClick();
    host.settle();
    ((ViewGroup) main.findViewById(R.id.new_message_group)).getChildAt(0).performClick();
    // settle returns the activity now on top, which must be the compose screen.
    Activity compose = host.settle();
    assertEquals(ThreadTestingActivity.class, compose.getClass());
    NewMessageFragment screen = (NewMessageFragment) ((FragmentActivity) compose)
        .getSupportFragmentManager().findFragmentByTag(NewMessageFragment.FRAGMENT_TAG);
    assertTrue(screen.isVisible());
    View content = screen.getView();

    // The window shows, as the device's window manager has it; the recipients field takes focus.
    content.getRootView().getViewRootImpl().dispatchAppVisibility(true);
    ContactsCompletionView recipients = content.findViewById(R.id.recipients);
    recipients.requestFocus();
    // For each prefix it waits for the popup, takes suggestion 0 and completes, then settles so
    // that recipient is in place before the next prefix is typed. "Bo" picks Bob, then "Cy" picks
    // Cy.
    for (String typed : List.of("Bo", "Cy")) {
      recipients.getText().append(typed);
      host.waitFor(server, recipients::isPopupShowing);
      recipients.setListSelection(0);
      recipients.performCompletion();
      host.settle();
    }

    ((EditText) content.findViewById(R.id.message_input_field)).setText("Lunch at noon?");
    content.findViewById(R.id.message_input_send).performClick();
    // The chat opens under both names, with the message's row showing its text.
    host.waitFor(server, () -> host.top() instanceof ThreadTestingActivity && host.top() != compose);
    Activity chat = host.top();
    RecyclerView list = chat.findViewById(R.id.message_list);
    // rowText returns null until a visible row shows that text, so this waits for the sent message
    // to render.
    host.waitFor(server, () -> SendMessageTest.rowText(list, "Lunch at noon?") != null);
    assertTrue(SendMessageTest.rowText(list, "Lunch at noon?").isShown());
    // The names are joined with ", " in the order they were picked.
    assertEquals("Bob Stone, Cy Moss", chat.getTitle().toString());

    // The thread was started with both people as its members.
    Record2 started = (Record2) Record2.getDefaultInstance().getParserForType().parseFrom(
        ShadowApplicationJni.handlerRequests(RpcOperations.Operation.START_THREAD.getNumber()).get(0));
    // The first captured START_THREAD request lists Bob then Cy, the same order they were typed
    // in.
    assertEquals(List.of(bob.userId, cy.userId), started.getIdsList());
  }
}
