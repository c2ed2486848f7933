package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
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
    // The drawer's header shows the account's email, from the user record in the store.
    TextView name = main.findViewById(com.syrovio.quip.R.id.accountName);
    assertEquals("ada@example.com", name.getText().toString());

    // Closed, the main screen leaves none of its badge listeners (its NavV3Controller and the
    // controller's own listeners) with the account's syncer, which would go on calling them.
    NavV3Controller navigator = ((NavV3Activity) main).getFragmentNavigator();
    Syncer legacy = SyncerManager.get(ByteString.copyFromUtf8(account.userId));
    assertTrue(listenersOf(legacy, navigator).size() > 0);
    main.finish();
    host.settle();
    assertTrue(main.isDestroyed());
    assertEquals(List.of(), listenersOf(legacy, navigator));
  }

  /** The syncer's object, index and signal listeners that are the navigator or made by it. */
  private static List<String> listenersOf(Syncer syncer, NavV3Controller navigator) {
    List<String> found = new ArrayList<>();
    for (String name : new String[] {"_objectListeners", "_indexListeners", "_signalsListeners"}) {
      try {
        Field field = Syncer.class.getDeclaredField(name);
        field.setAccessible(true);
        Object held = field.get(syncer);
        Collection<?> sets = held instanceof Map ? ((Map<?, ?>) held).values() : List.of(held);
        for (Object set : sets) {
          for (Object listener : (Collection<?>) set) {
            if (listener == navigator || listener.getClass().getEnclosingClass() == NavV3Controller.class) {
              found.add(name + ": " + listener);
            }
          }
        }
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    }
    return found;
  }
}
