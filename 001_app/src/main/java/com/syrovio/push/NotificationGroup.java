/*
 * Collects the NotificationItems for one recipient/thread pair and builds like and reply intents
 * aimed at NotificationActionReceiver. add2 drops any item whose tag bytes differ from recipientId
 * or whose display bytes differ from threadId. Accepted items go into a flat list and into a map
 * keyed by annotation id. A like intent needs exactly one item, and buildOpenIntent needs exactly
 * one annotation key.
 */
package com.syrovio.push;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import app.proto.SettingsProto;
import com.google.common.collect.Maps;

import com.google.protobuf.ByteString;

import app.fetch.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

/**
 * Groups the notification items for a single recipient and thread.
 */
class NotificationGroup {
    private static final String TAG = Logger2.tag(NotificationHelper.class);
    /**
     * Map key for items without a name, meaning thread-level items that have no annotation.
     */
    private static final ByteString NO_ID = ByteString.EMPTY;

    /** List of the items represented by this group. */
    public final List<NotificationItem> items = new ArrayList<>();

    /**
     * Keyed by item.getThreadId() when the item has a name, otherwise by NO_ID. Each list keeps
     * insertion order and holds the same objects as items.
     */
    private final Map<ByteString, List<NotificationItem>> itemsByAnnotation = Maps.newHashMap();

    /** Recipient for this group. */
    public final ByteString recipientId;

    /** ID of the thread generating the notification. */
    public final ByteString threadId;

    /** EventCategory of the most recently added item. */
    private SettingsProto.Notification.ChannelSettings.EventCategory category;

    NotificationGroup(Pair<ByteString, ByteString> keys) {
        this.recipientId = keys.first;
        this.threadId = keys.second;
    }

    /**
     * The result is non-null only if some item in the annotation's list has a host, at least one
     * item vibrates, and no item is silent without vibration. Example: [vibrating host item,
     * silent non-vibrating item] sets TRUE and then FALSE, so null is returned.
     */
    private Intent buildReplyIntent(Context context, ByteString annotationId) {
        boolean includesUserMessage = false;
        Boolean noUrgent = null;

        if (itemsByAnnotation.containsKey(annotationId)) {
            // A silent item without vibration disables the reply action.
            for (NotificationItem item : itemsByAnnotation.get(annotationId)) {
                if (item.hasHost()) {
                    includesUserMessage = true;
                }
                if (item.hasSilent() && !item.getVibrate()) {
                    noUrgent = Boolean.FALSE;
                    continue;
                }
                if (noUrgent == null && item.getVibrate()) {
                    // Throws IllegalStateException if a vibrating item has no id.
                    Preconditions.checkState(item.hasId());
                    noUrgent = Boolean.TRUE;
                }
            }
        }

        if (!includesUserMessage || noUrgent == null || !noUrgent) {
            return null;
        }

        String timestamp = String.valueOf(System.currentTimeMillis());
        Intent intent = new Intent(NotificationActionReceiver.ACTION_NOTIFICATION_INLINE_REPLY, null, context, NotificationActionReceiver.class)
                .putExtra("recipient_id", recipientId.toStringUtf8())
                .putExtra("ThreadTestingActivity.EXTRA_THREAD_ID", threadId.toStringUtf8());
        // An annotation id equal to NO_ID produces a thread-level reply with no annotation extra.
        if (!annotationId.equals(ByteString.EMPTY)) {
            intent.putExtra("ThreadTestingActivity.EXTRA_ANNOTATION_ID", annotationId.toStringUtf8());
        }
        return intent;
    }

    /**
     * The recipient check comes first, then the thread check. Only an accepted item updates
     * category, so category reflects the most recently accepted item.
     */
    void add2(NotificationItem item) {
        if (item.hasSubject() && item.getTagBytes().equals(recipientId)) {
            if (item.hasDisplayContent() && item.getDisplayBytes().equals(threadId)) {
                category = item.getCategory();

                ByteString block = item.hasName() ? item.getThreadId() : NO_ID;
                if (itemsByAnnotation.containsKey(block)) {
                    itemsByAnnotation.get(block).add(item);
                } else {
                    List<NotificationItem> blockItems = new ArrayList<>();
                    blockItems.add(item);
                    itemsByAnnotation.put(block, blockItems);
                }
                items.add(item);
                return;
            }
            // A rejected item is logged and dropped; it is stored neither in items nor in the map.
            Logger2.w(TAG, "Mismatched objectId for notification.");
            return;
        }
        Logger2.w(TAG, "Mismatched recipientId for notification.");
    }

    SettingsProto.Notification.ChannelSettings.EventCategory getCategory() {
        return category;
    }

    /**
     * A like intent is built only for a lone item that has a host and vibrates. The message id
     * extra is taken from the item's sender text.
     */
    public Intent buildLikeIntent(Context context) {
        if (items.size() != 1) {
            return null;
        }
        NotificationItem item = items.get(0);
        if (!item.hasHost() || !item.getVibrate()) {
            return null;
        }
        Preconditions.checkState(item.hasId());

        return new Intent(NotificationActionReceiver.ACTION_NOTIFICATION_LIKE, null, context, NotificationActionReceiver.class)
                .putExtra("recipient_id", recipientId.toStringUtf8())
                .putExtra("ThreadTestingActivity.EXTRA_THREAD_ID", threadId.toStringUtf8())
                .putExtra("ThreadTestingActivity.EXTRA_MESSSAGE_ID", item.getSenderText());
    }

    /**
     * Delegates to buildReplyIntent for the single annotation key. Zero keys or several keys
     * return null.
     */
    public Intent buildOpenIntent(Context context) {
        if (itemsByAnnotation.size() != 1) {
            return null;
        }

        return buildReplyIntent(context, itemsByAnnotation.entrySet().iterator().next().getKey());
    }
}
