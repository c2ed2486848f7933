package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;
import app.proto.ChangeLog;
import com.syrovio.model.ModelItem;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Another app shares text into this one (ACTION_SEND); the user picks a chat to post it in. */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class ShareTextInTest {
  private static final ApiServer server = new ApiServer();
  private static final String chatId = ApiServer.id('A');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, ChangeLog.RenderRequest.newBuilder().setId(chatId).setTitle("Team chat")
        .setThreadState(ChangeLog.RenderRequest.ThreadState.newBuilder().setTitle("Team chat")).build());
    server.index(ada, "Thread/all", java.util.List.of(chatId));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void sharedTextGoesToThePickedChat() {
    host.signIn(server, "ada@example.com", "secret");
    // The system share sheet resolves the other app's ACTION_SEND to this app's share screen.
    Activity picker = host.launch(new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "See you at noon"));
    assertEquals(ShareIntentActivity.class, picker.getClass());

    ListView list = picker.findViewById(android.R.id.list);
    int row = -1;
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      Object item = list.getAdapter().getItem(i);
      if (item instanceof ModelItem
          && ((ModelItem) item).getItemId().toStringUtf8().equals(chatId)) {
        row = i;
      }
    }
    assertTrue("the chat is listed", row >= 0);
    View chatRow = list.getAdapter().getView(row, null, list);
    assertEquals("Team chat", ((TextView) chatRow.findViewById(R.id.TIME)).getText().toString());
    list.performItemClick(chatRow, row, row);

    // The picked chat opens with the text to post (the chat screen itself is the chat part's
    // job): the intent the picker starts names the chat and carries the text.
    shadowOf(Looper.getMainLooper()).idle();
    Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ThreadTestingActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals(chatId, chat.getStringExtra("ThreadTestingActivity.EXTRA_THREAD_ID"));
    assertEquals("See you at noon", chat.getStringExtra("shared_text"));
    assertTrue(picker.isFinishing());

    // A file shared by path needs the storage permission, so the picker asks for it first.
    picker = host.launch(new Intent(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/photo.png")));
    assertEquals(ShareIntentActivity.class, picker.getClass());

    // The request is interrupted: the system answers with empty arrays. The picker keeps waiting
    // for the answer of the request still open.
    picker.onRequestPermissionsResult(0, new String[0], new int[0]);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(picker.isFinishing());
  }
}
