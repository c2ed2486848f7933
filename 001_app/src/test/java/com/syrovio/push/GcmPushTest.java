/*
 * Drives a push message from broadcast to posted notification. The class starts the server once,
 * with one account and one held thread. The test signs in and sends the RECEIVE broadcast carrying
 * the base64 message under pb. It lets the main looper run the receiver, then starts by hand the
 * service that the receiver asked for and waits for the notification. Robolectric records started
 * services but does not run them, so the test builds the service from the recorded intent.
 */
package com.syrovio.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import app.proto.ChangeLog;
import com.syrovio.proto.api;
import com.syrovio.quip.PushNotificationService;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Signed in, a push message arrives as Play services' RECEIVE broadcast to the app's package; the
 * manifest's GcmReceiver hands it to PushNotificationService, which posts the notification.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class GcmPushTest {
  /**
   * Shared by the class: it starts in startServer and closes in stopServer.
   */
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static ApiServer.Account ada;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ada = server.signUp("ada@example.com", "Ada", "secret");
    // The held thread's id is the one the push carries as threadId, and its title matches the
    // push's subtext.
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setTypeRaw(2).setTitle("Team").build());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void gcmBroadcastPostsTheNotification() throws Exception {
    // Signs in first; the push names this account as its recipient.
    host.signIn(server, "ada@example.com", "secret");
    Application application = RuntimeEnvironment.getApplication();
    api.PushMessage push = api.PushMessage.newBuilder()
        .setType(api.PushMessage.Type.NOTIFICATION)
        .setNotification(api.PushMessage.Notification.newBuilder()
            .setRecipientId(ada.userId).setThreadId(threadId).setMessageId(ApiServer.id('Q'))
            .setSenderId(ApiServer.id('E')).setTitle("Bob").setSubtext("Team").setText("hi"))
        .build();
    // The ordered broadcast is restricted to the app's package, with the package as its category.
    // pb carries the serialized message as base64 text.
    application.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
        .setPackage(application.getPackageName()).addCategory(application.getPackageName())
        .putExtra("from", "sender")
        .putExtra("pb", Base64.encodeToString(push.toByteArray(), Base64.DEFAULT)), null);
    // Runs the queued broadcast; without this, the receiver has not run and no service start is
    // recorded.
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(application).getNextStartedService();
    assertEquals(PushNotificationService.class.getName(), started.getComponent().getClassName());
    // The recorded intent only names the service; create and startCommand run it with the push
    // still in its extras.
    Robolectric.buildService(PushNotificationService.class, started).create().startCommand(0, 1);

    NotificationManager manager =
        (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    // Posting may happen off the test thread, so the test polls until exactly one notification
    // exists.
    host.waitFor(server, () -> shadowOf(manager).size() == 1);
    // The push's title and text are joined as title, colon, text: Bob and hi give Bob: hi.
    assertEquals("Bob: hi", shadowOf(manager).getAllNotifications().get(0)
        .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
  }
}
