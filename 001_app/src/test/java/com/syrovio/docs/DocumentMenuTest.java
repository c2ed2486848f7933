package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import app.fetch.ServerConfig;
import app.input.ChatActivityFragment;
import app.listing.ListItem;
import app.proto.ChangeLog;
import app.proto.SharingProto;
import app.proto.TargetType;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The document screen's menu (its toolbar's settings item, ChatActivityFragment's
 * ContextMenuPopup): each pick reaches the handler for its item. Copy Link hands the document's
 * link to the share sheet, Browse Folder opens the folder picker on the document, Delete Document
 * asks for confirmation.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class DocumentMenuTest {
  private static final ApiServer server = new ApiServer();
  private static final String THREAD = ApiServer.id('A');
  private static final String DOCUMENT = ApiServer.id('B');
  private static final String PROJECTS = ApiServer.id('C');
  private static final String LINK_KEY = "plans-link";
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.holdDocument(ada, THREAD, DOCUMENT, ChangeLog.RenderOptions.newBuilder().setTitle("Plans"));
    // Ada may edit Plans, its link is on for viewers, and it is in her folder Projects.
    server.hold(ada, ChangeLog.RenderRequest.newBuilder().setId(THREAD).setDocumentId(DOCUMENT)
        .setTitle("Plans").setEditable(true)
        .setLinkSettings(ChangeLog.RenderRequest.LinkSettings.newBuilder().setKey(LINK_KEY)
            .setAccessLevelRaw(SharingProto.AccessLevel.VIEW.getNumber())).build());
    server.hold(ada, DocumentSectionsTest.folder(PROJECTS, "Projects"));
    String entry = ApiServer.id('I');
    server.hold(ada, DocumentSectionsTest.folderObject(entry, PROJECTS, TargetType.THREAD, THREAD));
    server.index(ada, "FolderObject/folder/" + PROJECTS, List.of(entry));
    server.index(ada, "FolderObject/object/" + THREAD, List.of(entry));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void menuPicksReachTheirHandlers() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    ThreadTestingActivity screen = host.openDocument(server, main, DOCUMENT);
    // An app on the device takes shared text (the share sheet lists it).
    ResolveInfo mail = new ResolveInfo();
    mail.activityInfo = new ActivityInfo();
    mail.activityInfo.packageName = "com.example.mail";
    mail.activityInfo.name = "com.example.mail.Compose";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);

    // Copy Link: the share sheet gets the document's link.
    pick(screen, "Copy Link");
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals(ServerConfig.getCurrent().webUrl + "/" + LINK_KEY,
        ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    host.settle();

    // Browse Folder: the folder picker opens on the document.
    pick(screen, "Browse Folder");
    host.settle();
    Fragment picker = screen.getSupportFragmentManager().findFragmentByTag(MoveToFolderFragment.TAG);
    assertTrue(picker.isVisible());
    ((MoveToFolderFragment) picker).dismiss();
    host.settle();

    // Delete Document: the confirmation shows.
    pick(screen, "Delete Document");
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertTrue(confirm.isShowing());
    assertEquals(screen.getString(R.string.delete),
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).getText());
  }

  /** Opens the menu from the toolbar's settings item and picks the item with the label. */
  private void pick(ThreadTestingActivity screen, String label) {
    screen.findViewById(R.id.settingsMenuItem).performClick();
    host.settle();
    ChatActivityFragment menuHost = (ChatActivityFragment) screen.getSupportFragmentManager()
        .findFragmentByTag(ChatActivityFragment.TAG);
    ListPopupWindow menu = ReflectionHelpers.getField(
        ReflectionHelpers.getField(menuHost, "popup"), "popupWindow");
    ListAdapter items = menu.getListView().getAdapter();
    for (int i = 0; i < items.getCount(); i++) {
      if (label.equals(((ListItem) items.getItem(i)).getText())) {
        menu.performItemClick(i);
        return;
      }
    }
    throw new AssertionError(label + " is not on the menu");
  }
}
