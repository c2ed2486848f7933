package com.syrovio.docs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.proto.ChangeLog;
import app.proto.TargetType;
import com.google.protobuf.ByteString;
import app.proto.RpcOperations;
import app.proto.ThreeStringFlagMessage;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.model.ThreadItem;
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
 * Opens a folder from the main screen (NavV3Activity's home lists the favorites; a folder there
 * opens on its own screen, FolderFragment2) and moves its document to another folder with the
 * location picker (MoveToFolderFragment): the move request reaches the syncer, and the document
 * leaves the folder's screen for the target folder's.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class MoveDocumentTest {
  private static final ApiServer server = new ApiServer();
  private static final String FAVORITES = ApiServer.id('C');
  private static final String PROJECTS = ApiServer.id('C');
  private static final String PRIVATE = ApiServer.id('C');
  private static final String PLAN = ApiServer.id('A');
  private static final String PROJECTS_IN_FAVORITES = ApiServer.id('I');
  private static final String PRIVATE_IN_FAVORITES = ApiServer.id('I');
  private static final String PLAN_IN_PROJECTS = ApiServer.id('I');
  private static final String NOTES = ApiServer.id('A');
  private static final String NOTES_IN_PRIVATE = ApiServer.id('I');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    // Ada's favorites hold the folder Projects, which holds her Launch plan, and her private
    // folder, which holds Notes.
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setFavoritesFolderId(ByteString.copyFromUtf8(FAVORITES))
        .setPrivateFolderId(PRIVATE).build());
    for (String[] folder : new String[][] {{FAVORITES, "Favorites"}, {PROJECTS, "Projects"},
        {PRIVATE, "Private"}}) {
      server.hold(ada, DocumentSectionsTest.folder(folder[0], folder[1]));
    }
    server.hold(ada, DocumentSectionsTest.thread(PLAN, "Launch plan"));
    server.hold(ada, DocumentSectionsTest.thread(NOTES, "Notes"));
    entry(ada, PROJECTS_IN_FAVORITES, FAVORITES, TargetType.FOLDER, PROJECTS);
    server.hold(ada, DocumentSectionsTest.folderObject(PRIVATE_IN_FAVORITES, FAVORITES,
        TargetType.FOLDER, PRIVATE));
    server.index(ada, "FolderObject/folder/" + FAVORITES,
        List.of(PROJECTS_IN_FAVORITES, PRIVATE_IN_FAVORITES));
    entry(ada, PLAN_IN_PROJECTS, PROJECTS, TargetType.THREAD, PLAN);
    entry(ada, NOTES_IN_PRIVATE, PRIVATE, TargetType.THREAD, NOTES);
    server.index(ada, "FolderObject/object/" + PLAN, List.of(PLAN_IN_PROJECTS));
    // The device holds Ada's account and its synced store, with the NavV3 rollout on.
    HostApp.account = server.signedIn(ada);
    ShadowDatabaseJni.keep(ada.userId, server.changeSet(ada));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  /** A folder's entry for the document or folder it holds, listed in that folder. */
  private static void entry(ApiServer.Account account, String id, String folder, TargetType type,
      String target) {
    server.hold(account, DocumentSectionsTest.folderObject(id, folder, type, target));
    server.index(account, "FolderObject/folder/" + folder, List.of(id));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void openFolderAndMoveDocument() throws Exception {
    Activity main = host.launch(Host.launcherIntent());
    assertEquals(NavV3Activity.class, main.getClass());
    View screen = main.getWindow().getDecorView();

    // Home lists the favorites; the folder opens on its own screen, its document listed.
    host.waitFor(server, () -> row(screen, "Projects") != null);
    row(screen, "Projects").performClick();
    host.waitFor(server, () -> row(screen, "Launch plan") != null);
    FragmentActivity activity = (FragmentActivity) main;
    DocumentsFragment folderScreen = (DocumentsFragment) activity.getSupportFragmentManager()
        .findFragmentById(app.config.ResourceIds.document_list);
    assertEquals("Projects", folderScreen.getCurrentFolder().getFolder().getTitle());

    // Move, asked for as the list's selection mode asks (SelectionActionModeCallback).
    ThreadItem plan = (ThreadItem) ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(PLAN));
    MoveToFolderFragment.MoveArgs move = new MoveToFolderFragment.MoveArgs();
    move.fromFolderObjectId = app.ui2.ThreadDisplayUtils
        .findThreadFor(folderScreen.getCurrentFolder().getFolder(), plan).toStringUtf8();
    move.selectedDocuments = List.of(plan);
    // The picker reads its sections once, as it opens: on a first opening they are still
    // loading and the list stays empty; closed and opened again, it lists them.
    MoveToFolderFragment.newInstance(move).show(activity.getSupportFragmentManager(), MoveToFolderFragment.TAG);
    host.settle();
    ((MoveToFolderFragment) activity.getSupportFragmentManager().findFragmentByTag(MoveToFolderFragment.TAG)).dismiss();
    host.settle();
    MoveToFolderFragment.newInstance(move).show(activity.getSupportFragmentManager(), MoveToFolderFragment.TAG);
    host.settle();
    View picker = activity.getSupportFragmentManager().findFragmentByTag(MoveToFolderFragment.TAG).getView();
    // On a phone the picker is a sheet at the bottom, not a popover, online or not.
    assertEquals(android.view.Gravity.BOTTOM, ((MoveToFolderFragment) activity.getSupportFragmentManager()
        .findFragmentByTag(MoveToFolderFragment.TAG)).getDialog().getWindow().getAttributes().gravity);
    host.waitFor(server, () -> row(picker, "Private") != null);
    row(picker, "Private").performClick();
    host.settle();
    ((androidx.appcompat.widget.Toolbar) picker.findViewById(com.syrovio.quip.R.id.toolbar)).getMenu()
        .performIdentifierAction(com.syrovio.quip.R.id.confirmItem, 0);

    // The move reaches the syncer: the document's entry in Projects, to the private folder.
    host.waitFor(server, () -> moves().size() == 1);
    ThreeStringFlagMessage request = moves().get(0);
    assertEquals(PLAN_IN_PROJECTS, request.getFirstText());
    assertEquals(PRIVATE, request.getSecondText());

    // The document has moved: gone from the Projects screen, listed in the private folder's.
    host.waitFor(server, () -> row(screen, "Launch plan") == null);
    host.back();
    host.waitFor(server, () -> row(screen, "Private") != null);
    row(screen, "Private").performClick();
    host.waitFor(server, () -> row(screen, "Notes") != null && row(screen, "Launch plan") != null);
  }

  private static List<ThreeStringFlagMessage> moves() {
    List<ThreeStringFlagMessage> moves = new java.util.ArrayList<>();
    for (byte[] bytes : ShadowApplicationJni.handlerRequests(
        RpcOperations.Operation.MOVE_FOLDER_OBJECT.getNumber())) {
      try {
        moves.add((ThreeStringFlagMessage) ThreeStringFlagMessage.getDefaultInstance()
            .getParserForType().parseFrom(bytes));
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new AssertionError(e);
      }
    }
    return moves;
  }

  /** The list row whose title is the text, or null. */
  static View row(View root, String title) {
    if (root instanceof RecyclerView) {
      RecyclerView list = (RecyclerView) root;
      for (int i = 0; i < list.getChildCount(); i++) {
        TextView text = list.getChildAt(i).findViewById(com.syrovio.quip.R.id.title);
        if (text != null && title.contentEquals(text.getText())) {
          return list.getChildAt(i);
        }
      }
    } else if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = row(((ViewGroup) root).getChildAt(i), title);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
