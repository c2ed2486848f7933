/*
 * Maps push notification categories onto a smaller set of notification channels, each holding a
 * string resource id for its display name, and builds per-recipient channel ids.
 */
package com.syrovio.push;

import com.google.protobuf.ByteString;
import com.syrovio.proto.api;
import com.syrovio.quip.R;

/**
 * Notification channels, each with a display string resource.
 */
public enum Channel {
    MENTIONS(R.string.notifications_channel_mentions),
    SHARING_ACTIVITY(R.string.notifications_channel_sharing_activity),
    MESSAGES_AND_RESPONSES(R.string.notifications_channel_messages_and_responses),
    LIKES(R.string.notifications_channel_likes),
    REMINDERS(R.string.notifications_channel_reminders),
    CONTACTS(R.string.notifications_channel_contacts),
    OTHER(R.string.notifications_channel_other);

    private final int _id;

    Channel(int id) {
        _id = id;
    }

    public int getStringId() {
        return _id;
    }

    public static Channel get(api.PushMessage.Notification.Category category) {
        switch (category) {
            case SHARING_ACTIVITY:
                return SHARING_ACTIVITY;
            // MENTIONS and LIKES share the MESSAGES_AND_RESPONSES channel and CONTACTS maps to
            // OTHER, so the MENTIONS, LIKES and CONTACTS constants are never returned here; any
            // other category throws.
            case MENTIONS: // fall through
            case LIKES: // fall through
            case MESSAGES_AND_RESPONSES:
                return MESSAGES_AND_RESPONSES;
            case REMINDERS:
                return REMINDERS;
            case CONTACTS:
                return OTHER;
            default:
                throw new RuntimeException("Unrecognized notification category.");
        }
    }

    /**
     * Builds a new array on each call, holding the same four channels that get can return.
     */
    public static Channel[] getChannels() {
        return new Channel[] {
                MESSAGES_AND_RESPONSES, REMINDERS, SHARING_ACTIVITY, OTHER
        };
    }

    /**
     * Joins the recipient id text and the constant's name with a slash, e.g. recipient "abc" with
     * REMINDERS gives "abc/REMINDERS".
     */
    public static String createId(ByteString rid, Channel channel) {
        return String.format("%s/%s", rid.toStringUtf8(), channel.toString());
    }
}
