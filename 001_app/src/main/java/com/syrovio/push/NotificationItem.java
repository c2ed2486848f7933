/*
 * Adapts one ChannelSettings proto for grouping and display. Accessors read differently named
 * fields: getThreadId reads the details bytes, getCategory reads the audience, and getChannelBytes
 * reads getChannelBytesAlias. getDisplayText and getDisplayBytes choose one field by the same
 * order of precedence, and isSameAs compares ten string fields. A listening item forwards every
 * ModelStore result to NotificationHelper.clearSeenNotifications2, passing the request's object id
 * and timestamp.
 */
package com.syrovio.push;

import android.content.Context;

import app.proto.ChangeLog;
import app.proto.SettingsProto;

import com.syrovio.model.ModelStore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Wraps one ChannelSettings entry. When it has both an id and a host it registers itself as a
 * ModelStore listener, and dismiss() must run to remove it.
 */
class NotificationItem implements ModelStore.ResultCallback {
    private final Context context;
    private final SettingsProto.Notification.ChannelSettings notification;
    /**
     * Set from getSize for items that listen, and Long.MAX_VALUE for all others.
     */
    private final long expiresAt;

    NotificationItem(Context context, SettingsProto.Notification.ChannelSettings notification) {
        this.context = context;
        this.notification = notification;
        if (notification.hasId() && notification.hasHost()) {
            expiresAt = notification.getSize();
            // Registered under tag bytes and channel-id bytes; dismiss removes the listener under
            // the same pair.
            ModelStore.addListener(notification.getTagBytes(), notification.getChannelIdBytes(), this);
            return;
        }
        expiresAt = Long.MAX_VALUE;
    }

    /**
     * Only these ten fields are compared. Sticky, vibrate, silent and size do not affect the
     * result, so two entries differing only in vibrate count as the same.
     */
    private static boolean isSameNotification(SettingsProto.Notification.ChannelSettings notification, SettingsProto.Notification.ChannelSettings new_notification) {
        if (notification.getSoundUri().equals(new_notification.getSoundUri())
                && notification.getReplyText().equals(new_notification.getReplyText())
                && notification.getChannelBytes().equals(new_notification.getChannelBytes())
                && notification.getSenderText().equals(new_notification.getSenderText())
                && notification.getChannelId().equals(new_notification.getChannelId())
                && notification.getNameText().equals(new_notification.getNameText())
                && notification.getSubjectText().equals(new_notification.getSubjectText())
                && notification.getTitle().equals(new_notification.getTitle())
                && notification.getBodyText().equals(new_notification.getBodyText())
                && notification.getGroupKey().equals(new_notification.getGroupKey())) {
            return true;
        }
        return false;
    }

    boolean isSticky() {
        return notification.getSticky();
    }

    boolean hasId() {
        return notification.hasId();
    }

    boolean hasAudience() {
        return notification.hasAudience();
    }

    boolean isSameAs(SettingsProto.Notification.ChannelSettings n) {
        return isSameNotification(notification, n);
    }

    void dismiss() {
        ModelStore.removeListener(notification.getTagBytes(), notification.getChannelIdBytes(), this);
    }

    @Override
    public void onResult(MessageLite result) {
        // The cast throws ClassCastException if any message other than a RenderRequest is
        // delivered.
        ChangeLog.RenderRequest request = (ChangeLog.RenderRequest) result;
        NotificationHelper.clearSeenNotifications2(context, notification.getTagBytes(), request.getObjectId(), request.getTimestamp());
    }

    String getThreadTitle() {
        return notification.getDetailsText();
    }

    ByteString getThreadId() {
        return notification.getDetailsBytes();
    }

    SettingsProto.Notification.ChannelSettings.EventCategory getCategory() {
        return notification.getAudience();
    }

    String getTagText() {
        return notification.getTagText();
    }

    String getSenderText() {
        return notification.getSenderText();
    }

    /**
     * Precedence is id, then tag, then audience, then group key. Example: no id, with a tag and an
     * audience, returns the subject text.
     */
    String getDisplayText() {
        if (hasId()) {
            return notification.getChannelId();
        } else if (notification.hasTag()) {
            return notification.getSubjectText();
        } else if (notification.hasAudience()) {
            return notification.getBodyText();
        } else {
            return notification.getGroupKey();
        }
    }

    /**
     * Follows the same precedence as getDisplayText, so the text and the bytes come from the same
     * field. NotificationGroup.add2 compares this value with its threadId.
     */
    ByteString getDisplayBytes() {
        if (hasId()) {
            return notification.getChannelIdBytes();
        } else if (notification.hasTag()) {
            return notification.getSubjectBytes();
        } else if (notification.hasAudience()) {
            return notification.getBodyTextBytes();
        } else {
            return notification.getGroupKeyBytes();
        }
    }

    String getChannelText() {
        return notification.getChannelText();
    }

    String getNameText() {
        return notification.getNameText();
    }

    ByteString getTagBytes() {
        return notification.getTagBytes();
    }

    ByteString getChannelBytes() {
        return notification.getChannelBytesAlias();
    }

    long getExpiresAt() {
        return expiresAt;
    }

    boolean getVibrate() {
        return notification.getVibrate();
    }

    String getReplyText() {
        return notification.getReplyText();
    }

    String getSoundUri() {
        return notification.getSoundUri();
    }

    String getChannelId() {
        return notification.getChannelId();
    }

    String getTitle() {
        return notification.getTitle();
    }

    boolean hasName() {
        return notification.hasName();
    }

    boolean hasBadge() {
        return notification.hasBadge();
    }

    boolean hasHost() {
        return notification.hasHost();
    }

    boolean hasDisplayContent() {
        // Also true when only details is set. getDisplayBytes does not consult details, so such an
        // item yields its group key bytes.
        return hasId() || notification.hasTag() || notification.hasAudience() || notification.hasDetails();
    }

    boolean hasSubject() {
        return notification.hasSubject();
    }

    boolean hasSilent() {
        return notification.hasSilent();
    }

    /**
     * Returns the field's value, whereas hasSilent only reports whether the field is present.
     */
    boolean isSilent() {
        return notification.getSilent();
    }
}
