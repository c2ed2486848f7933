/*
 * Preloads Ada's account before launch. Her user record names a favorites folder and a private
 * folder, and a folder-object entry inside favorites points at the private one, so Home can list
 * it. The test opens Private, picks "Folder" from the create button's menu, names the folder
 * "Ideas" and taps create twice. It checks the single CREATE_CHILD_FOLDER request, waits for
 * "Ideas" to be listed, and expects a new main activity whose current folder is "Ideas".
 */
package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import app.proto.TargetType;
import com.google.protobuf.ByteString;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.model.ShadowDatabaseJni;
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
 * The main screen's create button, "Folder" (FabMenu -> NewDocumentCreator -> FolderEditFragment):
 * the new folder, named in the dialog, is created in the personal folder (CREATE_CHILD_FOLDER)
 * and the main screen lists it there.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class CreateFolderTest {
  private static final ApiServer server = new ApiServer();
  private static final String FAVORITES = ApiServer.id('C');
  private static final String PRIVATE = ApiServer.id('C');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    // Ada's personal folder, Private, is in her favorites, which Home lists.
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setFavoritesFolderId(ByteString.copyFromUtf8(FAVORITES))
        .setRootId(ByteString.copyFromUtf8(PRIVATE)).setPrivateFolderId(PRIVATE).build());
    server.hold(ada, DocumentSectionsTest.folder(FAVORITES, "Favorites"));
    server.hold(ada, DocumentSectionsTest.folder(PRIVATE, "Private"));
    String entry = ApiServer.id('I');
    // An entry in the favorites folder that targets the private folder; indexing it under the
    // favorites folder's key is what lists Private in Home.
    server.hold(ada, DocumentSectionsTest.folderObject(entry, FAVORITES, TargetType.FOLDER, PRIVATE));
    server.index(ada, "FolderObject/folder/" + FAVORITES, List.of(entry));
    // As in AcknowledgementsTest, the session and change set are handed over before launch, so the
    // app starts signed in.
    HostApp.account = server.signedIn(ada);
    ShadowDatabaseJni.keep(ada.userId, server.changeSet(ada));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void newFolderIsListed() throws Exception {
    Activity main = host.launch(Host.launcherIntent());
    View root = main.getWindow().getDecorView();
    // Home lists Private; opened, it lists nothing yet.
    host.waitFor(server, () -> MoveDocumentTest.row(root, "Private") != null);
    MoveDocumentTest.row(root, "Private").performClick();
    host.settle();
    main.findViewById(R.id.fab_button).performClick();
    host.settle();
    ((ViewGroup) main.findViewById(R.id.new_folder_group)).getChildAt(0).performClick();
    host.settle();

    FolderEditFragment dialog = (FolderEditFragment) ((FragmentActivity) main)
        .getSupportFragmentManager().findFragmentByTag(FolderEditFragment.FRAGMENT_TAG);
    ((EditText) dialog.getView().findViewById(R.id.titleEditText)).setText("Ideas");
    // A second tap while the request is out sends no second one.
    android.view.Menu menu =
        ((androidx.appcompat.widget.Toolbar) dialog.getView().findViewById(R.id.toolbar)).getMenu();
    // Two taps in a row; only one request may go out, which is checked after the folder is listed.
    menu.performIdentifierAction(R.id.createFolder, 0);
    menu.performIdentifierAction(R.id.createFolder, 0);
    host.waitFor(server, () -> !ShadowApplicationJni.handlerRequests(
        RpcOperations.Operation.CREATE_CHILD_FOLDER.getNumber()).isEmpty());
    // The request is raw bytes, parsed here as a ChildFolderRequest; its parent id must be the
    // private folder's id.
    proto.ChildFolderRequest request = proto.ChildFolderRequest.parseFrom(ShadowApplicationJni
        .handlerRequests(RpcOperations.Operation.CREATE_CHILD_FOLDER.getNumber()).get(0));
    assertEquals(PRIVATE, request.getParentId().toStringUtf8());
    assertEquals("Ideas", request.getName());

    // Private lists the new folder, and the app opens the main screen again on it.
    host.waitFor(server, () -> MoveDocumentTest.row(root, "Ideas") != null);
    // Counted only after "Ideas" is listed, so a second request from the double tap would have had
    // time to arrive.
    assertEquals(1, ShadowApplicationJni.handlerRequests(
        RpcOperations.Operation.CREATE_CHILD_FOLDER.getNumber()).size());
    Activity screen = host.settle();
    // The main screen is opened again, so the top activity must be a new instance.
    assertNotSame(main, screen);
    DocumentsFragment home = (DocumentsFragment) ((FragmentActivity) screen)
        .getSupportFragmentManager().findFragmentById(R.id.documents);
    // The current folder loads asynchronously, so the test waits until it is no longer loading
    // before reading its title.
    host.waitFor(server, () -> !home.getCurrentFolder().getFolder().isLoading());
    assertEquals("Ideas", home.getCurrentFolder().getFolder().getTitle());
  }
}
