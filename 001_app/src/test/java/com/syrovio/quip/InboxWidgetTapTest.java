package com.syrovio.quip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import app.proto.ChangeLog;
import com.syrovio.docs.DocsActivity;
import com.syrovio.docs.LoadingActivity;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The inbox widget's rows: at most twenty threads and then an overflow row; a tap on a thread row
 * (the row's fill-in merged into the list's template, broadcast back to InboxWidgetProvider) asks
 * for that thread's loading screen, a tap on the overflow row for the app's home screen.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class InboxWidgetTapTest {
  private static final ApiServer server = new ApiServer();
  private static final List<String> threads = new ArrayList<>();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account account = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(account, ChangeLog.User.newBuilder().setId(account.userId).setName(account.name)
        .setEmail(account.email).setInboxEnabled(true).build());
    for (int i = 0; i < 22; i++) {
      threads.add(ApiServer.id('A'));
      server.hold(account, InboxWidgetTest.thread(threads.get(i), "Thread " + i));
    }
    server.index(account, "Thread/all", threads);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void rowsOpenTheirThreadAndTheOverflowGoesHome() throws Exception {
    host.signIn(server, "ada@example.com", "secret");
    Application app = RuntimeEnvironment.getApplication();
    RemoteViews list = InboxWidgetTest.place(host, InboxWidgetProvider.class, 3);
    Intent items = InboxWidgetTest.adapterIntent(list);
    RemoteViewsService.RemoteViewsFactory factory = Robolectric
        .buildService(InboxItemService.class, items).create().get().onGetViewFactory(items);
    host.waitFor(server, () -> InboxWidgetTest.refresh(host, server, factory) == 21);

    PendingIntent template = (PendingIntent) InboxWidgetTest.field(
        InboxWidgetTest.actions(list), PendingIntent.class);
    template.send(app, 0, fillIn(factory.getViewAt(0)));
    Intent opened = started(app);
    assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(List.of(threads.get(0)), ids(opened));

    template.send(app, 0, fillIn(factory.getViewAt(20)));
    assertEquals(DocsActivity.class.getName(), started(app).getComponent().getClassName());
  }

  /** The next screen the app asked for. */
  private static Intent started(Application app) {
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(app).getNextStartedActivity();
  }

  /** The object ids that the intent's extras carry. */
  private static List<String> ids(Intent intent) {
    List<String> ids = new ArrayList<>();
    for (String key : intent.getExtras().keySet()) {
      if (threads.contains(intent.getExtras().get(key))) ids.add((String) intent.getExtras().get(key));
    }
    return ids;
  }

  /** The fill-in intent that a tap on the row adds to the list's template. */
  private static Intent fillIn(RemoteViews row) throws Exception {
    Object response = InboxWidgetTest.field(InboxWidgetTest.actions(row),
        RemoteViews.RemoteResponse.class);
    return (Intent) InboxWidgetTest.field(Collections.singletonList(response), Intent.class);
  }
}
