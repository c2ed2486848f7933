package com.syrovio.docs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import app.proto.ChangeLog;
import com.syrovio.docs.NavV3Activity;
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
 * In the search tab, a query typed and cleared at once (the clear button) leaves the query empty:
 * the app asks the server for nothing more, drops the answer to the search it had already put off
 * for the earlier text, and hides the result list, so the recent files below show again.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class EmptySearchQueryTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, SearchTabTest.thread(ApiServer.id('A'), "Launch plan").build());
    // The device holds the account that an earlier sign-in saved, and its synced store.
    HostApp.account = server.signedIn(ada);
    ShadowDatabaseJni.keep(ada.userId, server.changeSet(ada));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void emptyQueryShowsNoResults() {
    host.launch(Host.launcherIntent());
    host.waitFor(server, () -> host.top() instanceof NavV3Activity);
    Activity main = host.top();
    main.findViewById(R.id.navSearch).performClick();
    host.settle();

    main.findViewById(R.id.searchIcon).performClick();
    EditText field = main.findViewById(R.id.searchField);
    field.setText("plan");
    main.findViewById(R.id.searchClear).performClick();
    // The search put off for "plan" still goes out; its answer finds the document.
    host.waitFor(server, () -> server.calls().contains("/2/search"));
    host.settle();

    assertEquals("", field.getText().toString());
    assertEquals(1, server.calls().stream().filter("/2/search"::equals).count());
    ListView results = main.findViewById(R.id.searchResults);
    assertEquals(null, SearchTabTest.row(results, "Launch plan"));
    assertFalse(results.isShown());
    assertTrue(main.findViewById(R.id.searchRecent).isShown());
  }
}
