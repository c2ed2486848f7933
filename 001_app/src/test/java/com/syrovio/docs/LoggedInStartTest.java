package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ShadowDatabaseJni;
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
 * A start with an account that an earlier sign-in saved, and rollout 1068 on for its user: the
 * launcher opens the main screen NavV3Activity, with the account's syncer created at the app's
 * start and its store opened.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class LoggedInStartTest {
  private static final ApiServer server = new ApiServer();
  private static ApiServer.Account account;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    account = server.signUp("ada@example.com", "Ada", "secret");
    // The device holds the account that an earlier sign-in saved, and its store, which synced then.
    HostApp.account = server.signedIn(account);
    ShadowDatabaseJni.keep(account.userId, server.changeSet(account));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void launcherOpensNavV3WithTheStoreOpen() {
    Activity main = host.launch(Host.launcherIntent());

    assertEquals(NavV3Activity.class, main.getClass());
    DocumentSyncer syncer = ModelStore.getSyncerForAccount(ByteString.copyFromUtf8(account.userId));
    assertNotNull(syncer);
    // Primed: the store opened and gave the syncer what it holds (InitializeObjects).
    assertTrue(syncer.getConnection().isPrimed());
  }
}
