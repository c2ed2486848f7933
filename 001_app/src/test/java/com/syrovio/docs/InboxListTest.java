/*
 * Creates an account whose user record has the inbox on, holds two threads in the reverse of the
 * order they are indexed under "Thread/all", and signs in. The test checks that the main screen is
 * NavV2Activity, waits until the last indexed title is drawn, then walks the view tree to compare
 * the row titles with the index's order.
 */
package com.syrovio.docs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.proto.ChangeLog;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Signed in, the main screen lists the threads of the account's inbox ("Thread/all") that reach
 * the store through the syncer's change sets, in the index's order, by their titles.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class InboxListTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account account = server.signUp("ada@example.com", "Ada", "secret");
    // The account's user record, with its inbox on.
    server.hold(account, ChangeLog.User.newBuilder().setId(account.userId).setName(account.name)
        .setEmail(account.email).setInboxEnabled(true).build());
    String plan = ApiServer.id('A');
    String notes = ApiServer.id('A');
    // Notes is held before plan while the index lists plan first, so a list that followed hold
    // order instead of index order would fail the final check.
    server.hold(account, thread(notes, "Meeting notes"));
    server.hold(account, thread(plan, "Launch plan"));
    server.index(account, "Thread/all", Arrays.asList(plan, notes));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void mainScreenListsTheInbox() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    assertEquals(NavV2Activity.class, main.getClass());
    View screen = main.getWindow().getDecorView();
    // Rows arrive asynchronously; waiting for the last indexed title before the full comparison
    // keeps a partly filled list from failing the test.
    host.waitFor(server, () -> titles(screen).contains("Meeting notes"));
    assertEquals(Arrays.asList("Launch plan", "Meeting notes"), titles(screen));
  }

  /**
   * Builds a thread record the same way as DocumentSectionsTest.thread: an id and a title in its
   * thread state.
   */
  static ChangeLog.RenderRequest thread(String id, String title) {
    return ChangeLog.RenderRequest.newBuilder().setId(id)
        .setThreadState(ChangeLog.RenderRequest.ThreadState.newBuilder().setTitle(title)).build();
  }

  /** The titles of the thread rows on show, top to bottom. */
  private static List<String> titles(View root) {
    List<String> titles = new ArrayList<>();
    collect(root, titles);
    return titles;
  }

  private static void collect(View view, List<String> titles) {
    // An InboxItemView ends the recursion: its title text is taken and its children are not
    // searched, while other groups are searched depth first, so titles come out in view-tree
    // order.
    if (view instanceof InboxItemView) {
      titles.add(((TextView) view.findViewById(com.syrovio.quip.R.id.title)).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), titles);
      }
    }
  }
}
