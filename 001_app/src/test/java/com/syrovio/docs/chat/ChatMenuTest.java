package com.syrovio.docs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The chat screen's menu (its toolbar's settings item, ChatActivityFragment's ContextMenuPopup,
 * the chat branch): a group chat that Ada may edit offers Name Chat, whose pick shows its title to
 * edit, and its delete item, whose pick asks for confirmation; a chat that she may not edit offers no delete item.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class ChatMenuTest {
  private static final ApiServer server = new ApiServer();
  private static final String TEAM = ApiServer.id('A');
  private static final String NEWS = ApiServer.id('A');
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
    // News: a group chat where Ada may only add messages.
    server.hold(ada, ChangeLog.RenderRequest.newBuilder().setId(NEWS).setTypeRaw(2)
        .setTitle("News")
        .addPermittedActionsRaw(SharingProto.DocumentAction.ADD_MESSAGE.getNumber()).build());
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
    assertTrue("Team's menu offers Name Chat", labels(team).contains("Name Chat"));
    // Picking it shows the name dialog with the chat's title in its field.
    pick(team, "Name Chat");
    Dialog name = ShadowDialog.getLatestDialog();
    assertEquals("Team", ((TextView) name.findViewById(R.id.chat_name_input)).getText().toString());
    name.dismiss();

    // Ada may edit Team: its menu offers the delete item, and picking it asks for confirmation.
    String delete = team.getString(R.string.deleteDocumentChatLabel);
    assertTrue("Team's menu offers " + delete, labels(team).contains(delete));
    pick(team, delete);
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertTrue(confirm.isShowing());
    assertEquals(team.getString(R.string.delete_room_title),
        ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    confirm.dismiss();
    host.back();

    // Ada may not edit News: its menu offers no delete item.
    Activity news = openChat(main, NEWS);
    assertFalse("News's menu offers " + delete, labels(news).contains(delete));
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

  /** Opens the menu and picks the item with the label. */
  private void pick(Activity screen, String label) {
    ListPopupWindow menu = menu(screen);
    ListAdapter items = menu.getListView().getAdapter();
    for (int i = 0; i < items.getCount(); i++) {
      if (label.equals(((ListItem) items.getItem(i)).getText())) {
        menu.performItemClick(i);
        host.settle();
        return;
      }
    }
    throw new AssertionError(label + " is not on the menu");
  }
}
