package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import app.proto.ChangeLog;
import app.proto.TargetType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.protobuf.ByteString;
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
 * The bottom navigation of the main screen, NavV3Activity (the logged-in start with rollout 1068
 * on): which tab a start selects, what a tap, a tap on the current tab and back do.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class NavV3TabsTest {
  private static final ApiServer server = new ApiServer();
  private static final String FAVORITES = ApiServer.id('C');
  private static final String PROJECTS = ApiServer.id('C');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    // Ada's favorites hold the folder Projects, which Home lists and opens on a pushed screen.
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setFavoritesFolderId(ByteString.copyFromUtf8(FAVORITES)).build());
    server.hold(ada, DocumentSectionsTest.folder(FAVORITES, "Favorites"));
    server.hold(ada, DocumentSectionsTest.folder(PROJECTS, "Projects"));
    String entry = ApiServer.id('I');
    server.hold(ada, DocumentSectionsTest.folderObject(entry, FAVORITES, TargetType.FOLDER, PROJECTS));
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
  public void startTapReselectAndBack() {
    Activity main = host.launch(Host.launcherIntent());
    assertEquals(NavV3Activity.class, main.getClass());
    BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
    FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
    // A start selects Home; each tab shows its own fragment, under the one tag.
    assertEquals(R.id.navHome, nav.getSelectedItemId());
    assertTrue(tab(fm) instanceof ToolbarHostFragment);
    Object[][] tabs = {{R.id.navTab, TabbedInboxFragment.class}, {R.id.navSearch, SearchFragment.class},
        {R.id.navMenu, MenuFragment.class}, {R.id.navHome, ToolbarHostFragment.class}};
    for (Object[] t : tabs) {
      main.findViewById((Integer) t[0]).performClick();
      host.settle();
      assertEquals(t[0], nav.getSelectedItemId());
      assertEquals(t[1], tab(fm).getClass());
    }

    // A folder opened from Home is pushed; back returns to Home's own screen.
    Fragment home = tab(fm);
    openProjects(main);
    assertEquals(1, fm.getBackStackEntryCount());
    host.back();
    assertEquals(0, fm.getBackStackEntryCount());
    assertTrue(home.isVisible());

    // A tap on the current tab drops the pushed screen and starts the tab afresh.
    openProjects(main);
    main.findViewById(R.id.navHome).performClick();
    host.settle();
    assertEquals(0, fm.getBackStackEntryCount());
    assertNotSame(home, tab(fm));
    assertTrue(tab(fm).isVisible());

    // With two screens pushed (Projects from Home, then a folder link that arrives as a new
    // intent), a tap on the tab drops both, so no stale folder screen is left for back.
    openProjects(main);
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
        new Intent(main, NavV3Activity.class).putExtra("folder_id", PROJECTS));
    host.settle();
    assertEquals(2, fm.getBackStackEntryCount());
    main.findViewById(R.id.navHome).performClick();
    host.settle();
    assertEquals(0, fm.getBackStackEntryCount());
    assertTrue(tab(fm).isVisible());

    // Back first closes the open FAB menu; then, on any tab, it leaves the screen (tabs keep no
    // history of one another).
    main.findViewById(R.id.navSearch).performClick();
    host.settle();
    View fab = main.findViewById(R.id.fab_button);
    fab.performClick();
    host.settle();
    assertFalse(fab.isShown());
    host.back();
    assertTrue(fab.isShown());
    assertFalse(main.isFinishing());
    host.back();
    assertTrue(main.isFinishing());

    // A start whose intent asks for search (the launcher's "show_search" extra) selects Search.
    main = host.launch(Host.launcherIntent().putExtra("show_search", true));
    assertEquals(R.id.navSearch,
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getSelectedItemId());
    assertTrue(tab(((FragmentActivity) main).getSupportFragmentManager()) instanceof SearchFragment);
  }

  private void openProjects(Activity main) {
    View screen = main.getWindow().getDecorView();
    host.waitFor(server, () -> MoveDocumentTest.row(screen, "Projects") != null);
    MoveDocumentTest.row(screen, "Projects").performClick();
    host.settle();
  }

  private static Fragment tab(FragmentManager fm) {
    return fm.findFragmentByTag("fragment_tag");
  }
}
