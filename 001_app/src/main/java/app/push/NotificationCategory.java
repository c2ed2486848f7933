package app.push;

import app.config.StringResources;

import com.syrovio.proto.api;

import e2.g_2;

/** Categories of notifications, each of which can be enabled or disabled by the user. */
public enum NotificationCategory {
  MENTIONS(StringResources.notification_category_mentions),
  SHARING_ACTIVITY(StringResources.notification_category_sharing_activity),
  MESSAGES_AND_RESPONSES(StringResources.notification_category_messages_and_responses),
  LIKES(StringResources.notification_category_likes),
  REMINDERS(StringResources.notification_category_reminders),
  CONTACTS(StringResources.notification_category_contacts),
  OTHER(StringResources.notification_category_other);

  private final int resId;

  private NotificationCategory(int resId) {
    this.resId = resId;
  }

  /** Formats the notification channel ID of a category as "id/category". */
  public static String formatChannelId(g_2 rootFolderId, NotificationCategory category) {
    // Uses the enum constant name, so renaming a constant changes that category's channel ID.
    return String.format("%s/%s", rootFolderId.U(), category.toString());
  }

  /** Maps a settings event category to a notification category. */
  public static NotificationCategory fromNotificationCategory(
      api.PushMessage.Notification.Category category) {
    // Several event categories share one channel. MENTIONS, LIKES and MESSAGES_AND_RESPONSES all
    // map to MESSAGES_AND_RESPONSES, and CONTACTS maps to OTHER. Any other event category throws.
    switch (category) {
      case SHARING_ACTIVITY:
        return SHARING_ACTIVITY;
      case REMINDERS:
        return REMINDERS;
      case MENTIONS:
      case LIKES:
      case MESSAGES_AND_RESPONSES:
        return MESSAGES_AND_RESPONSES;
      case CONTACTS:
        return OTHER;
      default:
        throw new RuntimeException("Unrecognized notification category.");
    }
  }

  /**
   * fromNotificationCategory never returns MENTIONS, LIKES or CONTACTS, so these four cover every
   * category it can produce.
   */
  public static NotificationCategory[] defaultChannels() {
    return new NotificationCategory[] {
      NotificationCategory.MESSAGES_AND_RESPONSES,
      NotificationCategory.REMINDERS,
      NotificationCategory.SHARING_ACTIVITY,
      NotificationCategory.OTHER
    };
  }

  /** String resource ID of the category's name. */
  public int getValue() {
    return this.resId;
  }
}
