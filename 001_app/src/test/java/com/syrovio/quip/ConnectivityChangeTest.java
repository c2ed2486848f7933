package com.syrovio.quip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.Collections;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Signed in, the network goes away and comes back, each change announced as Android does
 * (CONNECTIVITY_ACTION to the receivers the app enabled; from API 24 the app registers its
 * ConnectivityMonitor itself instead of enabling the declared ConnectivityReceiver): offline, the
 * syncer stops updating and closes its websocket; online again, it opens a new one.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class ConnectivityChangeTest {
  private static final ApiServer server = new ApiServer();
  private static ApiServer.Account ada;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ada = server.signUp("ada@example.com", "Ada", "secret");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void syncerFollowsTheNetwork() {
    host.signIn(server, "ada@example.com", "secret");
    // The user opens the app again from the launcher: its main screen is in the foreground.
    Activity main = host.launch(Host.launcherIntent());
    host.waitFor(server, () -> server.openSockets(ada) == 1);
    int opened = Collections.frequency(server.calls(), "/websocket");
    ConnectivityManager connectivity =
        (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivity.getActiveNetworkInfo();

    shadowOf(connectivity).setActiveNetworkInfo(null);
    main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    host.waitFor(server, () -> server.openSockets(ada) == 0);

    shadowOf(connectivity).setActiveNetworkInfo(network);
    main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    host.waitFor(server, () -> server.openSockets(ada) == 1);
    assertEquals(opened + 1, Collections.frequency(server.calls(), "/websocket"));
  }
}
