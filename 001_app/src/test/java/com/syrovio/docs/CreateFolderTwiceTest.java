package com.syrovio.docs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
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
 * The create-folder dialog (as CreateFolderTest opens it) tapped twice before the folder is made:
 * one CREATE_CHILD_FOLDER is sent and the folder is listed once.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class CreateFolderTwiceTest {
  private static final ApiServer server = new ApiServer();
  private static final String FAVORITES = ApiServer.id('C');
  private static final String PRIVATE = ApiServer.id('C');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setFavoritesFolderId(ByteString.copyFromUtf8(FAVORITES))
        .setRootId(ByteString.copyFromUtf8(PRIVATE)).setPrivateFolderId(PRIVATE).build());
    server.hold(ada, DocumentSectionsTest.folder(FAVORITES, "Favorites"));
    server.hold(ada, DocumentSectionsTest.folder(PRIVATE, "Private"));
    String entry = ApiServer.id('I');
    server.hold(ada, DocumentSectionsTest.folderObject(entry, FAVORITES, TargetType.FOLDER, PRIVATE));
    server.index(ada, "FolderObject/folder/" + FAVORITES, List.of(entry));
    HostApp.account = server.signedIn(ada);
    ShadowDatabaseJni.keep(ada.userId, server.changeSet(ada));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void secondTapMakesNoSecondFolder() throws Exception {
    Activity main = host.launch(Host.launcherIntent());
    View root = main.getWindow().getDecorView();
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
    Toolbar toolbar = dialog.getView().findViewById(R.id.toolbar);
    toolbar.getMenu().performIdentifierAction(R.id.createFolder, 0);
    toolbar.getMenu().performIdentifierAction(R.id.createFolder, 0);

    host.waitFor(server, () -> MoveDocumentTest.row(root, "Ideas") != null);
    host.settle();
    assertEquals(1, ShadowApplicationJni.handlerRequests(
        RpcOperations.Operation.CREATE_CHILD_FOLDER.getNumber()).size());
  }
}
