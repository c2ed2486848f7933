package com.syrovio.docs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.editor.EditorToolbar;
import app.proto.ChangeLog;
import com.syrovio.docs.NavV3Activity;
import com.syrovio.docs.ThreadTestingActivity;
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
 * Signed in with the search tab on (rollout 1068), the user opens the search tab, types a query:
 * the server's search finds the document by its title and the list shows it, the other document
 * not; tapping the row opens the document's screen on that thread, which shows its editor.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class SearchTabTest {
  private static final ApiServer server = new ApiServer();
  private static final String planId = ApiServer.id('A');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, thread(planId, "Launch plan").setDocumentId(ApiServer.id('B')).build());
    server.hold(ada, thread(ApiServer.id('A'), "Meeting notes").build());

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
  public void searchListsTheDocumentAndOpensIt() {
    host.launch(Host.launcherIntent());
    host.waitFor(server, () -> host.top() instanceof NavV3Activity);
    Activity main = host.top();
    main.findViewById(R.id.navSearch).performClick();
    host.settle();

    main.findViewById(R.id.searchIcon).performClick();
    ((EditText) main.findViewById(R.id.searchField)).setText("plan");
    ListView results = main.findViewById(R.id.searchResults);
    host.waitFor(server, () -> row(results, "Launch plan") != null);
    assertTrue(server.calls().contains("/2/search"));
    assertEquals(null, row(results, "Meeting notes"));

    // The row's link goes through EntityActivity and LoadingActivity to the document screen, by
    // the thread's id; the screen loads the thread, then shows the document's editor.
    row(results, "Launch plan").performClick();
    host.waitFor(server, () -> host.top() instanceof ThreadTestingActivity);
    ThreadTestingActivity screen = (ThreadTestingActivity) host.top();
    assertEquals(planId, screen.getIntent().getStringExtra("ThreadTestingActivity.EXTRA_THREAD_ID"));
    host.waitFor(server, () -> Host.editor(screen) instanceof EditorToolbar
        && Host.editor(screen).isShown());
  }

  static ChangeLog.RenderRequest.Builder thread(String id, String title) {
    return ChangeLog.RenderRequest.newBuilder().setId(id).setTitle(title)
        .setThreadState(ChangeLog.RenderRequest.ThreadState.newBuilder().setTitle(title));
  }

  /** The result row on show with that title, or null. */
  static View row(ListView list, String title) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(R.id.search_result_title);
      if (text != null && list.getChildAt(i).isShown() && title.contentEquals(text.getText())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }
}
