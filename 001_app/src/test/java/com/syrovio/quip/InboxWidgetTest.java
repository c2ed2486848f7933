package com.syrovio.quip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import app.proto.ChangeLog;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Signed in, an inbox widget placed on the home screen gets the update broadcast that the widget
 * host sends to the manifest's InboxWidgetProvider; the list it sets up is filled by the
 * InboxItemService's factory with the threads of the account's inbox that the store holds.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class InboxWidgetTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account account = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(account, ChangeLog.User.newBuilder().setId(account.userId).setName(account.name)
        .setEmail(account.email).setInboxEnabled(true).build());
    String plan = ApiServer.id('A');
    String notes = ApiServer.id('A');
    server.hold(account, thread(notes, "Meeting notes"));
    server.hold(account, thread(plan, "Launch plan"));
    server.index(account, "Thread/all", Arrays.asList(plan, notes));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void widgetListsTheInbox() throws Exception {
    host.signIn(server, "ada@example.com", "secret");
    RemoteViews list = place(host, InboxWidgetProvider.class, 7);

    // The widget host binds the service that the widget's list names and asks its factory.
    Intent items = adapterIntent(list);
    assertEquals(InboxItemService.class.getName(), items.getComponent().getClassName());
    RemoteViewsService service =
        Robolectric.buildService(InboxItemService.class, items).create().get();
    RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(items);
    factory.onCreate();
    host.waitFor(server, () -> titles(factory).contains("Meeting notes"));
    assertEquals(Arrays.asList("Launch plan", "Meeting notes"), titles(factory));
  }

  static ChangeLog.RenderRequest thread(String id, String title) {
    return ChangeLog.RenderRequest.newBuilder().setId(id)
        .setInfo(ChangeLog.RenderRequest.Info.newBuilder().setTitle(title))
        .setThreadState(ChangeLog.RenderRequest.ThreadState.newBuilder().setTitle(title)).build();
  }

  /** Refreshes the factory off the main thread, as the widget host does, and reads its rows. */
  private List<String> titles(RemoteViewsService.RemoteViewsFactory factory) {
    refresh(host, server, factory);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < factory.getCount(); i++) {
      View row = factory.getViewAt(i).apply(RuntimeEnvironment.getApplication(), null);
      titles.add(((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
    }
    return titles;
  }

  /** Refreshes the factory off the main thread, as the widget host does; its row count. */
  static int refresh(Host host, ApiServer server, RemoteViewsService.RemoteViewsFactory factory) {
    Thread refresh = new Thread(factory::onDataSetChanged);
    refresh.start();
    host.waitFor(server, () -> !refresh.isAlive());
    return factory.getCount();
  }

  /**
   * Places a widget of the provider, as the home screen binds it, sends it the widget host's
   * update broadcast, and returns the views that the provider last gave the widget manager.
   */
  static RemoteViews place(Host host, Class<?> provider, int widgetId) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    widgets.bindAppWidgetId(widgetId, new ComponentName(app, provider));
    app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .setComponent(new ComponentName(app, provider))
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
    host.settle();
    Field infos = ShadowAppWidgetManager.class.getDeclaredField("widgetInfos");
    infos.setAccessible(true);
    Object info = ((Map<?, ?>) infos.get(widgets)).get(widgetId);
    Field views = info.getClass().getDeclaredField("lastRemoteViews");
    views.setAccessible(true);
    return (RemoteViews) views.get(info);
  }

  /** The service intent of the views' remote adapter (the widget's list). */
  static Intent adapterIntent(RemoteViews views) throws Exception {
    return (Intent) field(actions(views), Intent.class);
  }

  /** The first value of the given type that one of the objects holds in its own fields. */
  static Object field(List<?> objects, Class<?> type) throws Exception {
    for (Object object : objects) {
      for (Field f : object.getClass().getDeclaredFields()) {
        if (f.getType() == type) {
          f.setAccessible(true);
          if (f.get(object) != null) return f.get(object);
        }
      }
    }
    throw new AssertionError("no " + type.getSimpleName() + " in " + objects);
  }

  /** What the views do when applied, in order (RemoteViews keeps them as its actions). */
  static List<?> actions(RemoteViews views) throws Exception {
    Field actions = RemoteViews.class.getDeclaredField("mActions");
    actions.setAccessible(true);
    return (List<?>) actions.get(views);
  }
}
