/*
 * Drives the acknowledgements entry end to end against one API server that the whole class shares.
 * Setup starts the server and signs up an account. It then hands the signed-in session to HostApp
 * and the account's change set to the shadow database, all before any activity launches. The test
 * opens the navigation drawer and fires the menu item as a tap would. It then reads the message
 * text of the newest dialog, and the server is closed once after every test has run.
 */
package com.syrovio.docs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account drawer's "Acknowledgements" (AcknowledgementsDialog) shows the app's
 * acknowledgements page, the libraries it carries with their licences.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class AcknowledgementsTest {
  /**
   * Static, so the static BeforeClass and AfterClass methods can start and close the single server
   * that all tests here use.
   */
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account account = server.signUp("ada@example.com", "Ada", "secret");
    HostApp.account = server.signedIn(account);
    // The change set is stored under the account's user id, the same account whose session HostApp
    // was just given.
    ShadowDatabaseJni.keep(account.userId, server.changeSet(account));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void pageShows() {
    Activity main = host.launch(Host.launcherIntent());
    NavigationView drawerView = main.findViewById(R.id.navigationView);
    ((DrawerLayout) drawerView.getParent()).openDrawer(drawerView);
    host.settle();
    // Invokes the menu item as a tap would; the settle that follows lets the dialog appear before
    // it is looked up.
    drawerView.getMenu().performIdentifierAction(R.id.acknowledgements, 0);
    host.settle();

    // Robolectric returns the most recently shown dialog, or null if none was shown, in which case
    // the next line fails with a NullPointerException.
    Dialog page = ShadowDialog.getLatestDialog();
    assertTrue(page.isShowing());
    String text = ((TextView) page.findViewById(android.R.id.message)).getText().toString();
    // The whole page text is the assertion message, so a failure prints what the page did show.
    assertTrue(text, text.contains("OkHttp: Apache License 2.0"));
  }
}
