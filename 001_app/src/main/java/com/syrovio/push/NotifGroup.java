/*
 * Collects the notifications for one recipient and object id pair, keeping them in arrival order
 * and also bucketed by annotation id. addNotif logs a warning and drops any notification whose
 * recipient or object id is absent or differs from the group's key. replyIntent and likeIntent
 * read those buckets to decide whether an inline reply or like action applies, building a
 * broadcast to NotificationActionReceiver or returning null.
 */
package com.syrovio.push;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.proto.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All notifications for a given recipient and object (e.g. thread or folder)
 */
class NotifGroup {
    private static final String TAG = Logging.tag(NotificationsHelper.class);
    /**
     * Bucket key for notifications without an annotation id; it also marks a reply intent that
     * gets no annotation extra.
     */
    private static final ByteString NO_ANNOTATION_ID = ByteString.EMPTY;
    public final ByteString recipientId;
    public final ByteString objectId;
    private api.PushMessage.Notification.Category _category;
    public final List<Notif> flattened = new ArrayList<>();
    /**
     * Linked map so buckets keep first-seen annotation order; flattened holds every accepted
     * notification regardless of bucket.
     */
    private final Map<ByteString, List<Notif>> _annotationNotifs = Maps.newLinkedHashMap();

    NotifGroup(Pair<ByteString, ByteString> objectIdentifier) {
        recipientId = objectIdentifier.first;
        objectId = objectIdentifier.second;
    }

    void addNotif(Notif notif) {
        // Each check needs the field present, so a notification lacking a recipient or any object
        // id is rejected without comparing.
        if (!notif.hasRecipientId() || !notif.getRecipientIdBytes().equals(recipientId)) {
            Logging.w(TAG, "Mismatched recipientId for notification.");
            return;
        } else if (!notif.hasObjectId() || !notif.getObjectIdBytes().equals(objectId)) {
            Logging.w(TAG, "Mismatched objectId for notification.");
            return;
        }

        // The group takes the category of the most recently added notification.
        this._category = notif.getCategory();
        ByteString annotationId = notif.hasAnnotationId() ? notif.getAnnotationIdBytes() : NO_ANNOTATION_ID;
        if (_annotationNotifs.containsKey(annotationId)) {
            _annotationNotifs.get(annotationId).add(notif);
        } else {
            List<Notif> list = new ArrayList<>();
            list.add(notif);
            _annotationNotifs.put(annotationId, list);
        }
        flattened.add(notif);
    }

    api.PushMessage.Notification.Category getCategory() {
        return _category;
    }

    public Intent replyIntent(Context context) {
        // Inline reply is only offered when all notifications share one annotation.
        if (_annotationNotifs.size() != 1) {
            return null;
        }

        // With exactly one bucket its key is the only annotation id, possibly NO_ANNOTATION_ID.
        ByteString annotationId = _annotationNotifs.entrySet().iterator().next().getKey();
        return replyIntent(context, annotationId);
    }

    private Intent replyIntent(Context context, ByteString annotationId) {
        boolean hasMessageIdAnnotation = false;
        Boolean allowInlineReply = null;
        if (_annotationNotifs.containsKey(annotationId)) {
            // Any notification with a message id enables reply; an explicit false for inline
            // actions vetoes it for good, and the first true sets it only if nothing vetoed yet,
            // requiring a thread notification or checkArgument throws.
            for (Notif notif : _annotationNotifs.get(annotationId)) {
                hasMessageIdAnnotation = hasMessageIdAnnotation || notif.hasMessageId();
                if (notif.hasShowInlineActions() && !notif.getShowInlineActions()) {
                    allowInlineReply = false;
                } else if (allowInlineReply == null && notif.getShowInlineActions()) {
                    Preconditions.checkArgument(notif.isThread());
                    allowInlineReply = true;
                }
            }
        }

        // Example: one notification with a message id and showInlineActions true yields an intent;
        // if none sets the flag, allowInlineReply stays null and null is returned.
        if (!hasMessageIdAnnotation || allowInlineReply == null || !allowInlineReply) {
            return null;
        }

        Intent intent = new Intent(
                NotificationActionReceiver.ACTION_NOTIFICATION_INLINE_REPLY,
                null,
                context,
                NotificationActionReceiver.class)
                .putExtra("recipient_id", recipientId.toStringUtf8())
                .putExtra("ThreadTestingActivity.EXTRA_THREAD_ID", objectId.toStringUtf8());
        // The annotation extra is added only for a real annotation id, not the empty bucket key.
        if (!annotationId.equals(ByteString.EMPTY)) {
          intent.putExtra("ThreadTestingActivity.EXTRA_ANNOTATION_ID", annotationId.toStringUtf8());
        }

        return intent;
    }

    public Intent likeIntent(Context context) {
        // Like is offered only for a group of exactly one notification that has a message id and
        // inline actions on; that notification must be a thread one or checkArgument throws.
        if (flattened.size() != 1) {
            return null;
        }

        Notif notif = flattened.get(0);
        if (!notif.hasMessageId() || !notif.getShowInlineActions()) {
            return null;
        }

        Preconditions.checkArgument(notif.isThread());
        return new Intent(
                NotificationActionReceiver.ACTION_NOTIFICATION_LIKE,
                null,
                context,
                NotificationActionReceiver.class)
                .putExtra("recipient_id", recipientId.toStringUtf8())
                .putExtra("ThreadTestingActivity.EXTRA_THREAD_ID", objectId.toStringUtf8())
                .putExtra("ThreadTestingActivity.EXTRA_MESSSAGE_ID", notif.getMessageId());
    }
}
