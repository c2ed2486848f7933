package com.syrovio.docs.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.docs.NewMessageFragment2;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import host.ShadowWorkerFilter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Enter in the new-message screen's input (NewMessageFragment2, as in NewMessageTest) sends, as
 * the send button does. (Its own class: the app starts once per test JVM.)
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class, shadows = ShadowWorkerFilter.class)
public class NewMessageEnterTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    String personal = ApiServer.id('C');
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setRootId(ByteString.copyFromUtf8(personal)).build());
    server.hold(ada, ChangeLog.ChatData.newBuilder().setId(personal).setTitle("Private").build());
    HostApp.account = server.signedIn(ada);
    ShadowDatabaseJni.keep(ada.userId, server.changeSet(ada));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void enterInTheMessageSends() {
    Activity main = host.launch(Host.launcherIntent());
    main.findViewById(R.id.fab_button).performClick();
    host.settle();
    ((ViewGroup) main.findViewById(R.id.new_message_group)).getChildAt(0).performClick();
    host.settle();
    View content = ((FragmentActivity) main).getSupportFragmentManager()
        .findFragmentByTag(NewMessageFragment2.LOG_TAG).getView();
    EditText input = content.findViewById(R.id.input_message);
    input.setText("Lunch at noon?");
    input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    host.settle();
    // With no recipient picked yet, the send asks for one.
    assertEquals("Please choose a recipient.", ShadowToast.getTextOfLatestToast());
  }
}
