/*
 * Follows a push from delivery to its effects in two rounds. First, a MESSAGES_AND_RESPONSES push
 * with inline actions is delivered. The test checks the posted notification's title, text, Like
 * action and channel. Firing Like must then record a TOGGLE_MESSAGE_LIKE request whose LikeToggle
 * names the pushed message, after which the notification is gone. Next, two comments on the same
 * thread but different annotations must merge into one notification numbered two, and its tap
 * opens the thread with no annotation. Every delivery goes through deliver.
 */
package com.syrovio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.proto.api;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Signed in, a push message arrives as Google Play services hands it to the app (the message
 * intent, passed on by the messaging library to the service that the manifest declares for
 * MESSAGING_EVENT, FcmListenerService): the notification that the app builds is posted, and its
 * Like action, delivered to NotificationActionReceiver, sends the like of the pushed message to
 * the syncer bridge.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class PushNotificationTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String messageId = ApiServer.id('Q');
  private static ApiServer.Account ada;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ada = server.signUp("ada@example.com", "Ada", "secret");
    // The thread permits ADD_MESSAGE. The message that the push later names is held with that
    // thread id and indexed under Message/ followed by the thread id.
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setTypeRaw(2).setTitle("Team")
        .addPermittedActionsRaw(app.proto.SharingProto.DocumentAction.ADD_MESSAGE.getNumber())
        .build());
    server.hold(ada, ChangeLog.DocumentView.newBuilder()
        .setId(messageId).setMessageKey(ByteString.copyFromUtf8(messageId)).setThreadId(threadId)
        .setText("Lunch at noon?").build());
    server.index(ada, "Message/" + threadId, List.of(messageId));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void pushPostsTheNotificationAndItsLikeReachesTheSyncer() throws Exception {
    host.signIn(server, "ada@example.com", "secret");
    Application application = RuntimeEnvironment.getApplication();
    api.PushMessage push = api.PushMessage.newBuilder()
        .setType(api.PushMessage.Type.NOTIFICATION)
        .setNotification(api.PushMessage.Notification.newBuilder()
            .setRecipientId(ada.userId).setThreadId(threadId).setMessageId(messageId)
            .setSenderId(ApiServer.id('E')).setTitle("Bob").setSubtext("Team")
            .setText("lunch at noon?").setShowInlineActions(true)
            .setCategory(api.PushMessage.Notification.Category.MESSAGES_AND_RESPONSES))
        .build();
    // Each delivery in this test carries its own google.message_id.
    deliver(application, new Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("google.message_id", "0:1").putExtra("from", "sender")
        .putExtra("pb", Base64.encodeToString(push.toByteArray(), Base64.DEFAULT)));

    NotificationManager manager =
        (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    // Polls, since the notification is posted after the service has handled the message.
    host.waitFor(server, () -> shadowOf(manager).size() == 1);
    Notification shown = shadowOf(manager).getAllNotifications().get(0);
    // The title is the push's subtext (Team). The text joins title and text, so Bob and lunch at
    // noon? give Bob: lunch at noon?.
    assertEquals("Team", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Bob: lunch at noon?",
        shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // The push asked for inline actions, and the first action must be Like.
    assertEquals("Like", shown.actions[0].title.toString());
    // The channel it names is the account's, created at sign-in.
    assertEquals("Messages and responses",
        manager.getNotificationChannel(shown.getChannelId()).getName().toString());

    // Firing the action's PendingIntent delivers it to its receiver, as a tap on Like would.
    shown.actions[0].actionIntent.send();
    // Requests are looked up by operation number, so only like toggles are read.
    int like = app.proto.RpcOperations.Operation.TOGGLE_MESSAGE_LIKE.getNumber();
    host.waitFor(server, () -> !ShadowApplicationJni.handlerRequests(like).isEmpty());
    // The first recorded like request is parsed. Its name carries the message id as UTF-8 bytes,
    // and its icon is thumbsup.
    proto.LikeToggle sent = proto.LikeToggle.parseFrom(
        ShadowApplicationJni.handlerRequests(like).get(0));
    assertEquals(messageId, sent.getName().toStringUtf8());
    assertEquals("thumbsup", sent.getIcon());
    // The like must also clear the notification; the wait ends only when none is left.
    host.waitFor(server, () -> shadowOf(manager).size() == 0);

    // Two comments on different annotations of the thread stack in one notification; a tap opens
    // the thread, not one of the two annotations.
    for (String annotation : new String[] {"ann1", "ann2"}) {
      // Each comment reuses the first push's notification and changes the message id, annotation
      // id and text. The thread id is left as it was, so both comments share the thread.
      api.PushMessage comment = api.PushMessage.newBuilder()
          .setType(api.PushMessage.Type.NOTIFICATION)
          .setNotification(push.getNotification().toBuilder()
              .setMessageId(ApiServer.id(annotation.equals("ann1") ? 'R' : 'S'))
              .setAnnotationId(annotation).setText("comment on " + annotation))
          .build();
      // Distinct message ids for the two deliveries: 0:ann1 and 0:ann2.
      deliver(application, new Intent("com.google.android.c2dm.intent.RECEIVE")
          .putExtra("google.message_id", "0:" + annotation).putExtra("from", "sender")
          .putExtra("pb", Base64.encodeToString(comment.toByteArray(), Base64.DEFAULT)));
    }
    // Stacking shows as a single notification whose number counts the comments: two deliveries
    // give number 2.
    host.waitFor(server, () -> shadowOf(manager).size() == 1
        && shadowOf(manager).getAllNotifications().get(0).number == 2);
    // Simulates the tap on the stacked notification.
    shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
    Intent opened = host.settleUntil(com.syrovio.docs.ThreadTestingActivity.class);
    assertEquals(threadId, opened.getStringExtra("ThreadTestingActivity.EXTRA_THREAD_ID"));
    // No annotation id is passed, because the stacked notification covers two annotations.
    assertNull(opened.getStringExtra("ThreadTestingActivity.EXTRA_ANNOTATION_ID"));
  }

  /**
   * Hands the message to the messaging library as its receiver does, then starts the service
   * that the library asked for, as Android would.
   */
  private void deliver(Application app, Intent message) {
    // Gets the library's starter through its static getInstance by reflection. It then asks the
    // starter to start the messaging service for the intent, as the library's receiver would.
    Object starter = ReflectionHelpers.callStaticMethod(
        com.google.firebase.messaging.ServiceStarter.class, "getInstance");
    ((com.google.firebase.messaging.ServiceStarter) starter).startMessagingService(app, message);
    // Robolectric only records the start. The test checks that the start targets
    // FcmListenerService, then runs it with the same intent.
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(FcmListenerService.class.getName(), started.getComponent().getClassName());
    Robolectric.buildService(FcmListenerService.class, started).create().startCommand(0, 1);
  }
}
