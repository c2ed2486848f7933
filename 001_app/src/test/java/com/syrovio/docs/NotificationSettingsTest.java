/*
 * Drives the signed-in start to the notification settings and checks one toggle. The class setup
 * leaves a saved account, its synced store and rollout 1068 on the device, so the launch opens the
 * main screen. The test opens the drawer, runs its Notifications menu item, clicks the
 * "Notifications" row on the screen that opens, and then reads the stored preference and both
 * rows' enabled states. The row helper finds each row by walking the view tree.
 */
package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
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

/**
 * Signed in on the main screen (NavV3Activity), the account drawer's "Notifications" opens
 * NotificationsActivity; unticking "Notifications" there stores the setting where the push code
 * reads it (the app's default preferences, "settings_notifications"), and the screen greys out
 * the setting that depends on it.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class NotificationSettingsTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account account = server.signUp("ada@example.com", "Ada", "secret");
    HostApp.account = server.signedIn(account);
    ShadowDatabaseJni.keep(account.userId, server.changeSet(account));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void turnNotificationsOff() {
    Activity main = host.launch(Host.launcherIntent());
    assertEquals(NavV3Activity.class, main.getClass());
    NavigationView drawerView = main.findViewById(R.id.navigationView);
    ((DrawerLayout) drawerView.getParent()).openDrawer(drawerView);
    host.settle();
    drawerView.getMenu().performIdentifierAction(R.id.notifications, 0);
    // The activity that settle returns is taken as the screen that the menu action started.
    Activity settings = host.settle();
    assertEquals(NotificationsActivity.class, settings.getClass());

    View notifications = row(settings.getWindow().getDecorView(), "Notifications");
    notifications.performClick();
    host.settle();

    // The fallback of true means an unset key would fail here, so this only passes once the click
    // has written false.
    assertFalse(PreferenceManager.getDefaultSharedPreferences(settings)
        .getBoolean("settings_notifications", true));
    assertFalse(row(settings.getWindow().getDecorView(), "Collapse Notifications").isEnabled());
    // Only the dependent row greys out; the toggled row itself stays usable.
    assertTrue(notifications.isEnabled());
  }

  /** The preference row whose title is the text. */
  private static View row(View view, String title) {
    // Searches depth first and returns null when nothing matches. A TextView outside a
    // RecyclerView never matches, so a toolbar titled "Notifications" is skipped. The
    // RecyclerView's child is tested before it is descended into, so the whole row is returned,
    // not its title view.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        if (group instanceof RecyclerView) {
          TextView text = child.findViewById(android.R.id.title);
          if (text != null && title.contentEquals(text.getText())) {
            return child;
          }
        }
        View found = row(child, title);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
