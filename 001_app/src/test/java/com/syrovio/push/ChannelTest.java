/*
 * Checks how Channel.get maps a notification's category after the message has been serialized and
 * parsed back through pushed. A set category picks its channel, and an unset one must make
 * Channel.get throw with a fixed message.
 */
package com.syrovio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.syrovio.proto.api;
import org.junit.Test;

/**
 * A push message as the notification service reads it (api.PushMessage.PARSER over the pushed
 * bytes), routed to its notification channel.
 */
public class ChannelTest {
  /**
   * Serializes and reparses, so the test reads only what survives the wire form.
   */
  private static api.PushMessage.Notification pushed(api.PushMessage message) throws Exception {
    return api.PushMessage.PARSER.parseFrom(message.toByteArray()).getNotification();
  }

  @Test
  public void pushedCategoryPicksTheChannel() throws Exception {
    api.PushMessage mention = api.PushMessage.newBuilder()
        .setType(api.PushMessage.Type.NOTIFICATION)
        .setNotification(api.PushMessage.Notification.newBuilder()
            .setThreadId("thread1").setCategory(api.PushMessage.Notification.Category.MENTIONS))
        .build();
    api.PushMessage.Notification read = pushed(mention);
    assertEquals("thread1", read.getThreadId());
    assertEquals(Channel.MESSAGES_AND_RESPONSES, Channel.get(read.getCategory()));
  }

  @Test
  public void notificationWithoutCategoryIsRejected() throws Exception {
    api.PushMessage.Notification read = pushed(api.PushMessage.newBuilder()
        .setNotification(api.PushMessage.Notification.newBuilder().setThreadId("thread1")).build());
    // After parsing, the category is absent, and getCategory returns the field's default value;
    // the test expects Channel.get to reject that value.
    assertFalse(read.hasCategory());
    try {
      Channel.get(read.getCategory());
      fail("a notification without a category has no channel");
    } catch (RuntimeException expected) {
      // The exact message is compared, so rewording it in Channel breaks this test.
      assertEquals("Unrecognized notification category.", expected.getMessage());
    }
  }
}
