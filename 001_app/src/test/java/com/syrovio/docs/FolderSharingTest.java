/*
 * Sets up a fake server where Ada's favorites folder holds the folder Plans and Bob is one of her
 * contacts, presets her as the signed-in account with her change set kept in the shadow database,
 * and launches the app. The test opens Plans' edit dialog directly, follows its share button into
 * SharingActivity, and waits for Bob to appear in the people list. It then reads the syncer's
 * private listener map by reflection to check which lists the screen is registered on, once while
 * it is open and again after it has been finished and destroyed.
 */
package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.proto.ChangeLog;
import app.proto.TargetType;
import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A folder's members screen (SharingActivity), opened from the folder's edit dialog by its share
 * button: it lists the people who can be added, and once closed it no longer listens to the
 * syncer's lists.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class FolderSharingTest {
  /**
   * The server is static and serves the single test; it is started before the class runs and
   * closed after it.
   */
  private static final ApiServer server = new ApiServer();
  private static final String FAVORITES = ApiServer.id('C');
  private static final String PRIVATE = ApiServer.id('C');
  private static final String PLANS = ApiServer.id('C');
  private static final String PLANS_ENTRY = ApiServer.id('I');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    ApiServer.Account bob = server.signUp("bob@example.com", "Bob", "secret");
    // Ada's favorites, which Home lists, hold her folder Plans; Bob is one of her contacts.
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setFavoritesFolderId(ByteString.copyFromUtf8(FAVORITES))
        .setRootId(ByteString.copyFromUtf8(PRIVATE)).setPrivateFolderId(PRIVATE).build());
    // Bob's user record is held in Ada's store so that her contact entry for him has a user to
    // resolve to.
    server.hold(ada, ChangeLog.User.newBuilder().setId(bob.userId).setName(bob.name)
        .setEmail(bob.email).build());
    server.hold(ada, DocumentSectionsTest.folder(FAVORITES, "Favorites"));
    server.hold(ada, DocumentSectionsTest.folder(PRIVATE, "Private"));
    server.hold(ada, DocumentSectionsTest.folder(PLANS, "Plans"));
    server.hold(ada, DocumentSectionsTest.folderObject(PLANS_ENTRY, FAVORITES, TargetType.FOLDER, PLANS));
    server.index(ada, "FolderObject/folder/" + FAVORITES, List.of(PLANS_ENTRY));
    // The contact is held and indexed under "Contact/affinity" so that the members screen has a
    // person to offer.
    String bobContact = ApiServer.id('F');
    server.hold(ada, ChangeLog.Contact.newBuilder().setId(bobContact).setUserId(bob.userId).build());
    server.index(ada, "Contact/affinity", List.of(bobContact));
    // Unlike tests that call host.signIn, this one presets the account and the stored change set,
    // and both must be in place before the activity is launched in the test.
    HostApp.account = server.signedIn(ada);
    ShadowDatabaseJni.keep(ada.userId, server.changeSet(ada));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void membersScreenListsContactsAndLetsGoOfTheListsWhenClosed() throws Exception {
    Activity main = host.launch(Host.launcherIntent());
    View root = main.getWindow().getDecorView();
    // Waiting for the Plans row means the favorites list is synced and drawn before the dialog is
    // built from the folder's ids.
    host.waitFor(server, () -> MoveDocumentTest.row(root, "Plans") != null);

    // The folder's edit dialog, as the folder list's long press opens it (DocumentsFragment, with
    // rollout 1068 off), and its share button.
    FolderEditFragment.newInstanceForFolder(PLANS_ENTRY, PLANS)
        .show(((FragmentActivity) main).getSupportFragmentManager(), FolderEditFragment.FRAGMENT_TAG);
    // Settling runs the pending fragment transaction, so the dialog can be found by its tag.
    host.settle();
    FolderEditFragment dialog = (FolderEditFragment) ((FragmentActivity) main)
        .getSupportFragmentManager().findFragmentByTag(FolderEditFragment.FRAGMENT_TAG);
    // isShown is true only if the button and all of its ancestors are visible.
    View share = dialog.getView().findViewById(R.id.shareButton);
    assertTrue(share.isShown());
    share.performClick();
    Activity sharing = host.settle();
    assertEquals(SharingActivity.class, sharing.getClass());
    assertEquals("Folder Members", sharing.getTitle().toString());
    ListView people = sharing.findViewById(android.R.id.list);
    // The people list fills asynchronously, so the test polls until a row shows Bob's name.
    host.waitFor(server, () -> shows(people, "Bob"));

    // Open, it listens to the folder's member and invited lists, the contacts and the address
    // book; closed, to none of them.
    DocumentSyncer syncer = ModelStore.getSyncerForContext(main);
    FolderModel2 plans = (FolderModel2) syncer.getObjectWrapper(ByteString.copyFromUtf8(PLANS));
    List<ItemList> lists = List.of(plans.getSelected(), plans.getItems(),
        syncer.createObjectBuilder().getContactAffinity(),
        syncer.createObjectBuilder().getAddressBookContact());
    // Each of the four lists must have the sharing activity itself among its listeners for all
    // four index ids to come back.
    assertEquals(4, listening(syncer, lists, sharing).size());
    sharing.finish();
    host.settle();
    // isDestroyed confirms that finishing ran through to destruction, so the empty result that
    // follows reflects the screen's teardown.
    assertTrue(sharing.isDestroyed());
    assertEquals(List.of(), listening(syncer, lists, sharing));
  }

  /** The index ids of those lists whose syncer listeners include the listener. */
  private static List<ByteString> listening(DocumentSyncer syncer, List<ItemList> lists,
      Object listener) throws ReflectiveOperationException {
    // chatListeners is private and is read as a map from index id to a set of listeners, so
    // renaming or retyping that field breaks this helper.
    java.lang.reflect.Field field = DocumentSyncer.class.getDeclaredField("chatListeners");
    field.setAccessible(true);
    Map<?, ?> listeners = (Map<?, ?>) field.get(syncer);
    List<ByteString> found = new ArrayList<>();
    for (ItemList list : lists) {
      // A list with no listeners has no entry and yields null, which counts as not listening.
      Set<?> held = (Set<?>) listeners.get(list.getIndexId());
      if (held != null && held.contains(listener)) {
        found.add(list.getIndexId());
      }
    }
    return found;
  }

  /** Whether a row of the list shows the text. */
  private static boolean shows(ListView list, String text) {
    // getView with a null convert view builds a fresh row for each position, so rows need not be
    // scrolled on screen to be checked.
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (showsText(list.getAdapter().getView(i, null, list), text)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Depth-first search: a TextView matches only on its exact text, a ViewGroup's children are
   * searched in order until one matches, and any other view gives false.
   */
  private static boolean showsText(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return true;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (showsText(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }
}
