package com.syrovio.docs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import app.proto.ChangeLog;
import app.proto.ItemProto.Item;
import app.proto.ItemProto.Item.ItemAction;
import app.proto.RpcOperations;
import app.proto.ViewVisibility;
import com.google.protobuf.ByteString;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.quip.R;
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
 * Signed in with an access request waiting, the inbox on the main screen shows the requests header
 * (TabbedInbox's user-request header, counting them); a tap on it opens UserRequestActivity, whose
 * requests dialog shows the request's message as its group's title and the request under its
 * requester's name (a user the store holds); accepting
 * it sends the syncer RESPOND_TO_ACCESS_REQUESTS with the request's id and ACCEPT, and the request
 * leaves the account's list: back on the inbox, the requests header is gone.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class AccessRequestTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String requestId = ApiServer.id('R');
  private static final String bobId = ApiServer.id('E');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setInboxEnabled(true).build());
    server.hold(ada, ChangeLog.RenderRequest.newBuilder().setId(threadId).setTitle("Plans").build());
    server.hold(ada, ChangeLog.User.newBuilder().setId(bobId).setName("Bob Stone")
        .setDisplayName(ChangeLog.User.Name.newBuilder().setText("Bob Stone")).build());
    server.hold(ada, ChangeLog.UserRequest.newBuilder()
        .setId(requestId).setObjectId(ByteString.copyFromUtf8(requestId))
        .setThreadId(ByteString.copyFromUtf8(threadId))
        .setRequesterId(ByteString.copyFromUtf8(bobId))
        .setCountPattern("%(count)s request")
        .setMessage(ByteString.copyFromUtf8(
            "Bob asks to edit <a href=\"https://docs.example/" + threadId + "\">Plans</a>"))
        .setTitleText("Bob")
        .setSubtitleText("asks to edit Plans")
        .addActionsRaw(Item.newBuilder().setType(ItemAction.ACCEPT).build().toByteString())
        .addActionsRaw(Item.newBuilder().setType(ItemAction.HIDE).build().toByteString())
        .build());
    server.index(ada, "UserRequest/all", List.of(requestId));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void acceptARequest() {
    Activity main = host.signIn(server, "ada@example.com", "secret");

    // The inbox shows the requests header; a tap on it opens the requests screen.
    View inbox = main.getWindow().getDecorView();
    host.waitFor(server, () -> find(inbox, InboxHeaderView.class) != null);
    InboxHeaderView header = find(inbox, InboxHeaderView.class);
    assertEquals("1 Request", ((TextView) header.findViewById(R.id.snippet)).getText().toString());
    View frame = (View) header.getParent();
    ListView list = (ListView) frame.getParent();
    list.performItemClick(frame, list.getPositionForView(frame), 0);
    host.waitFor(server, () -> host.top() instanceof UserRequestActivity);
    UserRequestActivity screen = (UserRequestActivity) host.top();
    RequestsDialogFragment dialog = (RequestsDialogFragment) screen.getSupportFragmentManager()
        .findFragmentByTag(RequestsDialogFragment.TAG16);
    View requests = dialog.getDialog().getWindow().getDecorView();
    TextView title = requests.findViewById(R.id.title);
    host.waitFor(server, () -> "Bob Stone".contentEquals(title.getText()));
    assertEquals("asks to edit Plans",
        ((TextView) requests.findViewById(R.id.subtitle)).getText().toString());
    // The group's title is the request's message, drawn from its RTML.
    assertEquals("Bob asks to edit Plans",
        ((TextView) requests.findViewById(R.id.title_view)).getText().toString());

    requests.findViewById(R.id.accept_button).performClick();
    host.waitFor(server, () -> answers().size() == 1);
    ViewVisibility answer = answers().get(0);
    assertEquals(ItemAction.ACCEPT, answer.getVisibility());
    assertEquals(List.of(requestId), new ArrayList<>(answer.getEntriesList()));

    // The request has left the list: closed, the requests screen leaves the inbox without the
    // header.
    dialog.dismiss();
    host.settle();
    assertEquals(main, host.top());
    host.waitFor(server, () -> find(inbox, InboxHeaderView.class) == null);
  }

  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static List<ViewVisibility> answers() {
    List<ViewVisibility> parsed = new ArrayList<>();
    for (byte[] bytes : ShadowApplicationJni.handlerRequests(
        RpcOperations.Operation.RESPOND_TO_ACCESS_REQUESTS.getNumber())) {
      try {
        parsed.add((ViewVisibility) ViewVisibility.PARSER.parseFrom(bytes));
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new AssertionError(e);
      }
    }
    return parsed;
  }
}
