package com.syrovio.docs.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;
import app.input.ChatActivityFragment;
import app.listing.ListItem;
import app.proto.ChangeLog;
import app.proto.SharingProto;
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
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The chat screen's menu (its toolbar's settings item, ChatActivityFragment's ContextMenuPopup,
 * the chat branch): a group chat that Ada may edit offers Name Chat.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class ChatMenuTest {
  private static final ApiServer server = new ApiServer();
  private static final String TEAM = ApiServer.id('A');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    // Team: a group chat that Ada may edit.
    server.hold(ada, ChangeLog.RenderRequest.newBuilder().setId(TEAM).setTypeRaw(2)
        .setTitle("Team").setEditable(true)
        .addPermittedActionsRaw(SharingProto.DocumentAction.ALL.getNumber()).build());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void menuOffersWhatTheChatAllows() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    Activity team = openChat(main, TEAM);

    // The group chat's menu opens and offers to name it.
    assertTrue(labels(team).contains("Name Chat"));
  }

  /** Opens the chat's screen once the store holds it. */
  private Activity openChat(Activity main, String threadId) {
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    main.startActivity(IntentFactory.threadIntent(threadId, main));
    return host.settle();
  }

  /** Opens the menu from the toolbar's settings item; returns it. */
  private ListPopupWindow menu(Activity screen) {
    screen.findViewById(R.id.settingsMenuItem).performClick();
    host.settle();
    ChatActivityFragment menuHost = (ChatActivityFragment) ((FragmentActivity) screen)
        .getSupportFragmentManager().findFragmentByTag(ChatActivityFragment.TAG);
    return ReflectionHelpers.getField(
        ReflectionHelpers.getField(menuHost, "popup"), "popupWindow");
  }

  /** The labels of the menu's items, the menu then closed. */
  private List<String> labels(Activity screen) {
    ListPopupWindow menu = menu(screen);
    ListAdapter items = menu.getListView().getAdapter();
    List<String> labels = new ArrayList<>();
    for (int i = 0; i < items.getCount(); i++) {
      labels.add(((ListItem) items.getItem(i)).getText());
    }
    menu.dismiss();
    host.settle();
    return labels;
  }
}
