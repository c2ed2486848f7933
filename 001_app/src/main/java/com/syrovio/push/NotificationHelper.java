/*
 * Turns incoming push messages into Android notifications and keeps them in step with what the
 * user has seen. handlePushMessage filters each payload through shouldShow, files it in the static
 * notificationGroups map under its (recipient, object) key, and calls updateNotifications.
 * updateNotifications posts one notification per key or, past the collapse limit, hands off to
 * showCollapsedNotification for a single per-recipient summary. clearSeenNotifications,
 * repostNotifications and the avatar and image callbacks all re-enter updateNotifications, so the
 * map is the shared source of truth and a missing or empty group there means its notification gets
 * cancelled. Collapse behaviour depends on static flags refreshed on each shown push and on
 * lastUncollapseTime.
 */
package com.syrovio.push;

import com.syrovio.model.MultiAccount;

import ui.Icons;
import app.fetch.ImageLoader;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;
import androidx.preference.PreferenceManager;

import com.syrovio.docs.App;
import com.syrovio.core.Intents;
import com.syrovio.model.Avatars;
import com.syrovio.model.SyncLoops;

import com.google.protobuf.ByteString;

import util.DebugSettings;
import com.syrovio.boot.Logging;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import core.FormatLogger;
import core.ImageLoading;
import core.Threads;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

/**
 * Shows Android notifications.
 */
public abstract class NotificationHelper {

    /**
     * All state below is static and shared by every caller; updateNotifications asserts the main
     * thread before touching it, and every map key pairs the recipient id first and the object id
     * second.
     */
    private static final String TAG = Logging.tag(NotificationHelper.class);
    // In-memory notifications keyed by (recipient, object).
    private static Map<Pair<ByteString, ByteString>, NotificationGroup> notificationGroups = Maps.newHashMap();

    // Whether the threads of a recipient may be collapsed into one generic notification.
    private static boolean collapseEnabled;
    // When set, the collapse limit is zero.
    private static boolean forceCollapse;
    // Re-collapsing is held off for this long after an uncollapse.
    private static final long RECOLLAPSE_DELAY_MS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Read only by showUpdateLoopsNotification and changed only through setShowUpdateLoops; it
     * starts false, so the diagnostics notification is cancelled until it is switched on.
     */
    private static boolean showUpdateLoops = false;
    // Listeners of pending avatar and image loads, kept until they are called.
    private static Set<Object> pendingListeners = Sets.newHashSet();

    // The time of the last uncollapsing repost. Used to avoid instantly
    // re-collapsing after it.
    private static long lastUncollapseTime = 0;

    /**
     * Lets the anonymous avatar and image callbacks drop themselves from the set when they fire,
     * just before they re-run updateNotifications.
     */
    static Set<Object> getPendingListeners() {
        return pendingListeners;
    }

    /**
     * Adds a one-shot broadcast action, so once it fires its PendingIntent can't be sent again.
     * Android 12 (S) and later require an explicit mutability flag, so IMMUTABLE is added only
     * there; the request code is taken from the intent's hash code.
     */
    private static void addLikeAction(Context context, NotificationCompat.Builder builder, Intent intent) {
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_ONE_SHOT
                | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
        PendingIntent likeIntent = PendingIntent.getBroadcast(context, intent.hashCode(), intent, flags);
        builder.addAction(Icons.LIKE,
                i18n.Localization.localize("Like [verb]"),
                likeIntent);
    }

    /**
     * Attaches an inline reply field to a broadcast action; the receiver must read the typed text
     * under the same INLINE_REPLY_KEY string. The PendingIntent is MUTABLE on Android 12 and later
     * because the system writes the reply into the intent before sending it, and UPDATE_CURRENT
     * refreshes the extras of an existing matching PendingIntent.
     */
    private static void addReplyAction(Context context, NotificationCompat.Builder builder, Intent intent) {
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE
                | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent replyIntent = PendingIntent.getBroadcast(context, intent.hashCode(), intent, flags);
        RemoteInput remoteInput = new RemoteInput.Builder("INLINE_REPLY_KEY")
                .setLabel(i18n.Localization.localize("Reply [verb]"))
                .build();
        NotificationCompat.Action.Builder actionBuilder = new NotificationCompat.Action.Builder(
                Icons.REPLY,
                i18n.Localization.localize("Reply [verb]"),
                replyIntent);
        actionBuilder.addRemoteInput(remoteInput);
        builder.addAction(actionBuilder.build());
    }

    /**
     * Wraps all decoding exceptions into one exception type.
     */
    public static class DecodeException extends Exception {
        DecodeException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

    /**
     * Decodes in DEFAULT mode and rethrows malformed input, which the platform reports as
     * IllegalArgumentException, as DecodeException. Only the first 20 characters go into the
     * message; for example, a 64-character input is reported by its first 20, and the prefix is
     * computed only for non-null data.
     */
    public static byte[] decodeBase64(String data) throws DecodeException {
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            String prefix = data != null ? data.substring(0, Math.min(data.length(), 20)) : null;
            throw new DecodeException("data = '" + prefix + "'", e);
        }
    }

    /**
     * Cancels the per-recipient summary posted by showCollapsedNotification, which uses
     * recipientId.hashCode() as its id; a null recipient is ignored, and cancelling an id that is
     * not showing has no effect.
     */
    private static void cancelCollapsedNotification(Context context, ByteString recipientId) {
        if (recipientId == null) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(recipientId.hashCode());
    }

    /**
     * Drops the in-memory group and cancels its standalone notification under the same XOR id that
     * updateNotifications posts with; it works whether or not the map held the key.
     */
    private static void removeNotification(Context context, ByteString recipientId, ByteString objectId) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationGroups.remove(Pair.create(recipientId, objectId));
        notificationManager.cancel(notificationId(recipientId, objectId));
    }


    /**
     * Cancels the collapsed summary of each recipient that has a group, then clears every group by
     * passing null ids and -1. If the map was already empty, clearSeenNotifications falls back to
     * NotificationManager.cancelAll.
     */
    public static void clearAllNotifications(Context context) {
        Logging.d(TAG, "clearAllNotifications");
        for (Pair<ByteString, ByteString> key : notificationGroups.keySet()) {
            cancelCollapsedNotification(context, key.first);
        }
        clearSeenNotifications(context, null, null, -1);
    }

    /**
     * Clear a notification collapsed under recipient_id
     */
    public static void clearCollapsedNotifications(Context context, ByteString recipientId) {
        // The size counted is the whole map across all recipients. With the normal limit of 4
        // nothing happens until four or more groups exist, and with forced collapse (limit 0) it
        // always clears.
        if (notificationGroups.size() >= getCollapseLimit()) {
            Logging.d(TAG, "clearCollapsedNotifications");
            // Clears every group of this recipient first, then cancels its summary.
            clearSeenNotifications(context, recipientId, null, -1);
            cancelCollapsedNotification(context, recipientId);
        } else {
            Logging.d(TAG, "clearCollapsedNotifications: nothing to clear");
        }
    }

    /**
     * Removes the notifications the user has seen and updates what is shown.
     * A null id matches every recipient or object; a seen sequence of -1
     * clears regardless of sequence.
     */
    public static void clearSeenNotifications(Context context, ByteString recipientId, ByteString objectId, long seenSequence) {
        FormatLogger.MAIN.info(TAG, "clearSeenNotifications(Recipient ID: %s, Object ID: %s, Seen sequence: %s)",
                recipientId, objectId, seenSequence);
        // Keys are gathered first and processed afterwards, because processing removes entries
        // from notificationGroups and would otherwise break iteration over its keySet.
        List<Pair<ByteString, ByteString>> keys = Lists.newArrayList();

        // handle cases that we need to process the entire list
        if (recipientId == null || objectId == null) {
            if (notificationGroups.isEmpty()) {
                // Nothing is tracked; cancel everything.
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            } else {
                // Null ids act as wildcards: (R, null) collects every group of recipient R, and
                // (null, null) collects all groups.
                for (Pair<ByteString, ByteString> key : notificationGroups.keySet()) {
                    if ((recipientId == null || recipientId.equals(key.first))
                            && (objectId == null || objectId.equals(key.second))) {
                        keys.add(key);
                    }
                }
            }
        } else {
            // With both ids given, the key is used even if the map has no such group, so the else
            // branch below still cancels any notification left on screen.
            keys.add(Pair.create(recipientId, objectId));
        }
        for (Pair<ByteString, ByteString> key : keys) {
            NotificationGroup group = notificationGroups.get(key);
            List<PushNotification> notifications = group != null ? group.notifications : null;
            ByteString groupRecipientId = key.first;
            ByteString groupObjectId = key.second;

            boolean cleared = false;
            if (notifications != null && !notifications.isEmpty()) {
                Iterator<PushNotification> iterator = notifications.iterator();
                while (iterator.hasNext()) {
                    PushNotification notification = iterator.next();
                    // Sanity check
                    if (objectId != null && !objectId.equals(notification.getObjectId())) {
                        continue;
                    }
                    // A notification is removed when -1 is passed or its sequence is at or below
                    // the seen sequence. Example: sequences 5, 7 and 9 with seenSequence 7 removes
                    // 5 and 7, keeps 9, and the repost then shows only 9.
                    if (seenSequence == -1 || notification.getSequence() <= seenSequence) {
                        if (seenSequence != -1 && notification.getSequence() <= seenSequence) {
                            FormatLogger.MAIN.info(TAG, "User has already seen notification of seq #%s "
                                            + "in %s (user seen seq is #%s), so clearing it",
                                    notification.getSequence(), objectId, seenSequence);
                        }
                        cleared = true;
                        iterator.remove();
                        // onRemoved is called only after the iterator has dropped the entry from
                        // the group.
                        notification.onRemoved();
                    }
                }
                // The repost runs before the empty check. If the list is now empty,
                // updateNotifications already cancels the notification and removes the key, so the
                // removal below only repeats it.
                if (cleared) {
                    updateNotifications(context, groupRecipientId, groupObjectId, false);
                }
                if (notifications.isEmpty()) {
                    FormatLogger.MAIN.verbose(TAG,
                            "Notification list for thread %s and recipient %s is empty. Removing map entry.",
                            groupObjectId, groupRecipientId);
                    notificationGroups.remove(key);
                }
            } else {
                FormatLogger.MAIN.verbose(TAG, "Notification list for thread %s and recipient %s is empty already.",
                        groupObjectId, groupRecipientId);
                // The shown notification may still be there and needs explicit cancellation.
                removeNotification(context, groupRecipientId, groupObjectId);
            }
        }
    }

    /**
     * Builds the large icon from up to three avatars; ids past the third are ignored. userIds must
     * hold at least one entry, and updateNotifications passes one id per distinct author of a
     * non-empty group. The listener is registered before the avatar requests, so a later load
     * re-runs updateNotifications for this key with repost false.
     */
    private static Bitmap createLargeIcon(final Context context, final ByteString recipientId, final ByteString objectId,
            List<String> userIds) {
        final Avatars avatars = Avatars.getInstance();
        Avatars.Listener listener = new Avatars.Listener() {
            @Override
            public void onAvatarLoaded() {
                // Re-post the notification once the avatar has loaded.
                NotificationHelper.getPendingListeners().remove(this);
                NotificationHelper.updateNotifications(context, recipientId, objectId, false);
            }
        };
        pendingListeners.add(listener);

        final int count = userIds.size();
        final Avatars.Size size = Avatars.Size.LARGE;
        Bitmap icon;
        if (count == 1) {
            // Only one user
            icon = avatars.getAvatar(userIds.get(0), size,
                    Avatars.Position.SOLITARY, listener);
        } else {
            // Two or more users

            // Always add primary
            Bitmap primary = avatars.getAvatar(userIds.get(0), size,
                    Avatars.Position.PRIMARY,
                    listener);

            if (count == 2) {
                // or 1 secondary
                Bitmap secondary = avatars.getAvatar(userIds.get(1), size,
                        Avatars.Position.SECONDARY,
                        listener);

                // Combine primary and secondary
                icon = Bitmap.createBitmap(
                        size.pixels, size.pixels, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(icon);
                canvas.drawBitmap(primary, 0, 0, null);
                // The secondary avatar is right-aligned: its left edge sits at size.pixels minus
                // its width, so the primary stays visible on the left.
                canvas.drawBitmap(secondary, size.pixels - secondary.getWidth(), 0, null);

            } else {
                // or 2 tertiary
                Bitmap firstTertiary = avatars.getAvatar(userIds.get(1), size,
                        Avatars.Position.TERTIARY,
                        listener);
                Bitmap secondTertiary = avatars.getAvatar(userIds.get(2), size,
                        Avatars.Position.TERTIARY,
                        listener);

                // Combine primary and tertiaries
                icon = Bitmap.createBitmap(
                        size.pixels, size.pixels, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(icon);
                canvas.drawBitmap(primary, 0, 0, null);
                canvas.drawBitmap(firstTertiary, size.pixels - firstTertiary.getWidth(), 0, null);
                // The second tertiary goes to the bottom-right by subtracting both its width and
                // its height from size.pixels; the first tertiary sits at the top-right.
                canvas.drawBitmap(secondTertiary,
                        size.pixels - secondTertiary.getWidth(), size.pixels - secondTertiary.getHeight(), null);
            }
        }
        return icon;
    }

    /**
     * Appends one line for each notification that has both a sender name and a message, and
     * collects sender names when names is non-null. Bare messages are used only when singleSender
     * is true and the list holds more than one notification. Example with sender S: the action
     * message 'liked this' becomes 'S liked this', or 'Liked this' in single-sender mode; the
     * plain message ' hi ' becomes 'S: hi', or 'hi'.
     */
    private static void buildLines(List<PushNotification> notifications, Set<String> names, List<String> lines,
            boolean singleSender) {
        for (PushNotification notification : notifications) {
            String senderName = notification.getSenderName();
            String message = notification.getMessage();
            if (!senderName.isEmpty() && !message.isEmpty()) {
                if (names != null) {
                    names.add(senderName);
                }
                if (notification.isAction()) {
                    lines.add(singleSender && (notifications.size() > 1)
                            ? message.substring(0, 1).toUpperCase() + message.substring(1)
                            : senderName + " " + message.trim());
                } else {
                    lines.add(singleSender && (notifications.size() > 1)
                            ? message.trim() : senderName + ": " + message.trim());
                }
            }
        }
    }

    /**
     * Normally four groups per recipient may show as standalone notifications. The debug
     * collapse-testing switch sets forceCollapse and drops the limit to 0, so a single group
     * already collapses.
     */
    private static int getCollapseLimit() {
        if (forceCollapse) {
            return 0;
        } else {
            return 4;
        }
    }

    /**
     * Used to create unique hash code for recipient + object pair.
     */
    public static int notificationId(ByteString recipientId, ByteString objectId) {
        // XOR of the two hash codes. Example: hashes 12 and 10 give 6. Swapping the two ids gives
        // the same id, and equal hashes give 0.
        return recipientId.hashCode() ^ objectId.hashCode();
    }

    // Returns the recipient id of a notification message, else null.
    public static ByteString handlePushMessage(Context context, proto.PushProto.PushMessage message) {
        FormatLogger logger = FormatLogger.MAIN;
        logger.debug(TAG, "Got a PushMessage: %s", message);

        // Initialization is ensured before any model or preference access below.
        com.syrovio.docs.Initializer.ensureInitialized();

        switch (message.getType()) {
            case NOTIFICATION: {
                proto.PushProto.PushMessage.NotificationPayload payload = message.getNotification();
                ByteString recipientId = payload.getRecipientId();
                // The recipient id is read before filtering, so it is returned even when
                // shouldShow drops the payload.
                if (shouldShow(payload)) {
                    PushNotification notification = new PushNotification(context, payload);
                    ByteString objectId = notification.getObjectId();
                    Pair<ByteString, ByteString> key = Pair.create(recipientId, objectId);
                    NotificationGroup group = notificationGroups.get(key);
                    boolean add;

                    // If there's already an in memory entry for this (recipient,
                    // object) pair, append to the end of the list.
                    if (group != null) {
                        add = true;
                        logger.verbose(TAG, "There were notifications for objectId %s and recipient %s displayed already",
                                objectId, recipientId);

                        // Duplicates are judged against the raw payload, not the wrapper built
                        // from it. A duplicate is not appended, but the display is still refreshed
                        // below.
                        for (PushNotification existing : group.notifications) {
                            if (existing.isDuplicateOf(payload)) {
                                // Exact duplicate, this was sent to us twice. Ignore.
                                Logging.d(TAG, "Dropping duplicate notification");
                                add = false;
                                break;
                            }
                        }
                    } else {
                        add = true;
                        logger.verbose(TAG, "First notification for object %s and recipient %s", objectId, recipientId);
                        // A new key always receives this first notification, so no duplicate check
                        // is needed.
                        group = new NotificationGroup(key);
                        notificationGroups.put(key, group);
                    }

                    if (add) {
                        group.add(notification);
                    }

                    // Collapse settings are re-read on every shown notification, before
                    // updateNotifications consults them. Debug collapse testing turns collapsing
                    // on regardless of the user preference and also drops the limit to 0.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                    collapseEnabled = preferences.getBoolean("collapse_notifications", true)
                            || DebugSettings.isCollapseTesting();
                    forceCollapse = DebugSettings.isCollapseTesting();
                    updateNotifications(context, recipientId, objectId, false);
                }
                return recipientId;
            }
            // Debug text is both logged and shown as a long toast; this case returns null, as
            // unknown types do.
            case TOAST: {
                FormatLogger.DEBUG.debug(TAG, "Debug message: %s", message.getDebugText());
                Toast.makeText(context, message.getDebugText(), Toast.LENGTH_LONG).show();
                break;
            }
            default:
                Logging.w(TAG, "Unknown message type: " + message.getType());
                break;
        }
        return null;
    }

    /**
     * A true uncollapse stamps lastUncollapseTime first, which makes shouldCollapse refuse for the
     * next 10 seconds. The entries are copied into a list before the loop because
     * updateNotifications can remove map entries.
     */
    public static void repostNotifications(Context context, boolean uncollapse) {
        if (uncollapse) {
            lastUncollapseTime = System.currentTimeMillis();
        }

        List<Map.Entry<Pair<ByteString, ByteString>, NotificationGroup>> entries = Lists.newArrayList(notificationGroups.entrySet());
        for (int index = entries.size() - 1; index >= 0; index--) {
            Map.Entry<Pair<ByteString, ByteString>, NotificationGroup> entry = entries.get(index);
            Pair<ByteString, ByteString> key = entry.getKey();
            // Each group is re-posted with repost equal to uncollapse; when true, the collapse
            // check is skipped and any summary is cancelled.
            updateNotifications(context, key.first, key.second, uncollapse);
        }
    }

    public static void setShowUpdateLoops(boolean show) {
        showUpdateLoops = show;
    }

    /**
     * Decides whether a notification should be shown.
     */
    private static boolean shouldShow(proto.PushProto.PushMessage.NotificationPayload payload) {
        // Only recipients among the signed-in account user ids are shown.
        if (!MultiAccount.instance().getAllAccountUserIds().contains(payload.getRecipientId())) {
            Logging.d(TAG, "Dropping notification. User is not logged in");
            return false;
        }
        // If the setting is off no notifications are shown,
        // nor if the document is currently visible.
        Activity activity = lifecycle.ActivityTracker.getCurrentActivity();
        boolean show = true;
        // if push notifications are disabled
        if (!PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getBoolean("settings_notifications", true)) {
            show = false;
        } else if (activity instanceof com.syrovio.docs.DocumentActivity) {
            // if we're looking at the document that got an update
            com.syrovio.docs.DocumentActivity documentActivity = ((com.syrovio.docs.DocumentActivity) activity);
            com.syrovio.model.DocumentModel document = documentActivity.getDocument();
            // Suppressed only when the open document matches the payload's and the panel is closed
            // or minimized. Example: the same document with the panel open and expanded still
            // shows the notification; with the panel minimized it does not.
            show = document == null || document.isPlaceholder()
                    || !document.getId().equals(payload.getDocumentId())
                    || (documentActivity.isPanelOpen()
                            && documentActivity.getPanelState() != com.syrovio.docs.DocumentActivity.PanelState.MINIMIZED);
        }
        Logging.d(TAG, "shouldShow? " + show);

        return show;
    }

    /**
     * Answers if it's a large number of separate notifications.
     */
    private static boolean shouldCollapse(Context context, ByteString recipientId) {
        // Example: after an uncollapse at time t, a push at t+4s is never collapsed, while one at
        // t+12s goes through the count check.
        if (lastUncollapseTime + RECOLLAPSE_DELAY_MS > System.currentTimeMillis()) {
            Logging.d(TAG, "Last uncollapse was very recent. Prevent re-collapsing for a bit.");
            return false;
        }

        int limit = getCollapseLimit();
        int count = 0;
        // Counts groups (threads) of this recipient, not individual notifications, so with the
        // limit of 4 a fifth group triggers the summary.
        for (Pair<ByteString, ByteString> key : notificationGroups.keySet()) {
            if (key.first.equals(recipientId)) {
                count += 1;
            }
        }

        if (count > limit) {
            FormatLogger.MAIN.info(TAG, "Number of notifications %s for %s exceeds limit of %s. Show generic notification",
                    count, recipientId, limit);
            return true;
        } else {
            Logging.d(TAG, "There are " + count + " standalone notifications. No need for generic notification");
            // Below the limit, a summary left over from earlier is cancelled here as a side
            // effect.
            cancelCollapsedNotification(context, recipientId);
            return false;
        }
    }

    private static void showCollapsedNotification(Context context, ByteString recipientId) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The tap target is the main screen intent carrying clear_collapsed set to true.
        Intent mainIntent = Intents.newMainIntent().putExtra("clear_collapsed", true);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT
                | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent contentIntent = TaskStackBuilder.create(context)
                .a(mainIntent)
                .getPendingIntent(0, flags);

        getCollapseLimit();
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        int threadCount = 0;
        boolean hasMore = false;
        // LinkedHashSet keeps first-seen order and drops repeats, so two threads with the same
        // title add it once.
        Set<String> titles = new LinkedHashSet<>();
        int lineCount = 0;
        for (Map.Entry<Pair<ByteString, ByteString>, NotificationGroup> entry : notificationGroups
                .entrySet()) {
            if (!entry.getKey().first.equals(recipientId)) {
                continue;
            }
            threadCount += 1;

            List<String> lines = new ArrayList<>();
            List<PushNotification> notifications = entry.getValue().notifications;
            // singleSender is false here, so every line carries the sender name, since lines from
            // different threads are mixed.
            buildLines(notifications, null, lines, false);

            if (!notifications.isEmpty()) {
                // Use the first notification
                PushNotification first = notifications.get(0);
                String documentTitle = first.getTitle();
                String senderName = first.getSenderName();

                // Titles are collected only while fewer than three lines have been used; a later
                // thread with notifications sets hasMore, which appends '...'. Example: five
                // threads of one line each give lines and titles from the first three reached and
                // a summary of three titles plus '...'. Map iteration order decides which threads
                // come first.
                if (lineCount < 3) {
                    // The document title is preferred unless it is empty or just repeats the
                    // sender name.
                    if (!(TextUtils.isEmpty(documentTitle) || documentTitle.equals(senderName))) {
                        // Show document title
                        titles.add(documentTitle);
                    } else if (!TextUtils.isEmpty(senderName)) {
                        // Show user name if document title is not available
                        titles.add(senderName);
                    }
                } else {
                    hasMore = true;
                }
            }

            for (String line : lines) {
                if (lineCount < 3) {
                    inboxStyle.g(line);
                }
                lineCount += 1;
            }
        }

        if (hasMore) {
            titles.add("...");
        }

        // Clear all notifications for this recipient
        for (Map.Entry<Pair<ByteString, ByteString>, NotificationGroup> entry : notificationGroups
                .entrySet()) {
            // Standalone notifications of the recipient are cancelled, but their groups stay in
            // the map, so repostNotifications can bring them back.
            if (entry.getKey().first.equals(recipientId)) {
                notificationManager.cancel(notificationId(entry.getKey().first, entry.getKey().second));
            }
        }

        // The count in the title is the number of threads, not of messages.
        String title = i18n.Localization.format(i18n.Localization.localize("%(messages_count)s new notifications"),
                collect.SingletonMap.of("messages_count", String.valueOf(threadCount)));
        String summary = text.Join.on(", ").join(titles);
        inboxStyle.h(title);
        inboxStyle.i(summary);

        // The expand action broadcasts ACTION_UNCOLLAPSE_NOTIFICATIONS with request code 0, so
        // summaries of different recipients share one PendingIntent.
        Intent intent = new Intent(context, NotificationActionReceiver.class)
                .setAction(NotificationActionReceiver.ACTION_UNCOLLAPSE_NOTIFICATIONS);
        int intentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, intentFlags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                channels.ChannelType.channelId(recipientId, channels.ChannelType.OTHER))
                .setStyle(inboxStyle)
                .x(Icons.NOTIFICATION)
                .l(title)
                .k(summary)
                .u(true)
                .g(true)
                .j(contentIntent)
                .addAction(Icons.EXPAND,
                        i18n.Localization.localize("Expand"),
                        pendingIntent);
        if (threadCount > 1) {
            builder.s(threadCount);
        }

        intent = new Intent(context, NotificationActionReceiver.class)
                .setAction(NotificationActionReceiver.ACTION_NOTIFICATION_DELETE_COLLAPSED)
                .putExtra("recipient_id", recipientId.asString());
        intentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        // The delete intent uses the recipient's hash code as request code and carries the
        // recipient id, which keeps one PendingIntent per recipient.
        pendingIntent = PendingIntent.getBroadcast(context, recipientId.hashCode(), intent, intentFlags);
        builder.n(pendingIntent);

        // Posted under recipientId.hashCode(), the same id cancelCollapsedNotification cancels.
        notificationManager.notify(recipientId.hashCode(), builder.c());

    }

    /**
     * Updates the notification for the given recipient and object, or clears it when its
     * notification list is empty.
     */
    public static void updateNotifications(final Context context, final ByteString recipientId, final ByteString objectId,
            final boolean repost) {
        // Callers must be on the main thread; the assertion enforces this before the static map
        // and flags are touched.
        Threads.assertMainThread();

        NotificationGroup group = notificationGroups.get(Pair.create(recipientId, objectId));
        List<PushNotification> notifications = (group != null) ? group.notifications : null;
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        if (notifications != null && !notifications.isEmpty()) {
            // The last element is taken as the newest, since new notifications are appended to the
            // group.
            final PushNotification latest = notifications.get(notifications.size() - 1);

            // One avatar id per distinct author id, in first-seen order, taken from that author's
            // first notification; singleAuthor then decides whether lines drop the sender name.
            Set<Object> authorIds = new HashSet<>();
            List<String> avatarUserIds = Lists.newArrayList();
            for (PushNotification notification : notifications) {
                if (!authorIds.contains(notification.getAuthorId())) {
                    avatarUserIds.add(notification.getAvatarUserId());
                }
                authorIds.add(notification.getAuthorId());
            }
            boolean singleAuthor = authorIds.size() == 1;

            int count = notifications.size();
            FormatLogger.MAIN.info(TAG,
                    "updateNotifications: latest notification (seq #%s) in %s is added to a stack of %s notifications",
                    latest.getSequence(), objectId, count);

            // Collapsing is considered only for fresh posts: a repost skips the count check and
            // cancels any summary so the standalone notifications return. With collapsing off, any
            // leftover summary is cancelled. collapseEnabled stays false until a shown push sets
            // it.
            if (collapseEnabled) {
                if (!repost && shouldCollapse(context, recipientId)) {
                    // Too many - show a generic notification instead.
                    showCollapsedNotification(context, recipientId);
                    return;
                } else if (repost) {
                    // Clear a generic notification on reposts.
                    cancelCollapsedNotification(context, recipientId);
                }
            } else {
                // Just clear for the recipient
                cancelCollapsedNotification(context, recipientId);
            }

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, channels.ChannelType.channelId(
                            recipientId,
                            channels.ChannelType.fromGroupType(group.getType())))
                            .x(Icons.NOTIFICATION);

            Intent clickIntent;
            boolean showUserRequest;
            if (count > 1) {
                // Multiple
                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                builder.s(count);

                // The title falls back to the newest sender name when the newest notification has
                // no title.
                String title = latest.getTitle();
                if (TextUtils.isEmpty(title)) {
                    title = latest.getSenderName();
                }
                inboxStyle.h(title);

                builder.l(title);

                // For inbox style
                Set<String> names = new HashSet<>(count);
                List<String> lines = new ArrayList<>();
                buildLines(notifications, names, lines, singleAuthor);


                // For clicks on the document
                String annotationId = null;
                String documentId = null;
                showUserRequest = false;

                // A document click target is kept only if every notification that has a document
                // names the same one. An annotation id is kept only if no other one differs.
                // Notifications without a document are skipped.
                for (PushNotification notification : notifications) {
                    if (!notification.hasDocument()) {
                        continue;
                    }
                    // Example: documents D, D and E give no click target; D and D with annotations
                    // X then Y keep D but drop the annotation. If the first document-bearing
                    // notification has no annotation, none is used even when later ones have one.
                    if (documentId == null) {
                        documentId = notification.getDocumentId();
                        if (!notification.getAnnotationId().isEmpty()) {
                            // Only the first annotation id is used
                            annotationId = notification.getAnnotationId();
                        }
                    } else if (!notification.getDocumentId().equals(documentId)) {
                        // More than one document; no click target
                        documentId = null;
                        break;
                    } else if (annotationId != null && !notification.getAnnotationId().isEmpty()) {
                        if (!(notification.getAnnotationId().equals(annotationId))) {
                            // More than one annotation; open the document
                            annotationId = null;
                        }
                    }
                }

                // Create inbox style lines
                for (String line : lines) {
                    inboxStyle.g(line);
                }

                builder.setStyle(inboxStyle);

                String joinedNames = text.Join.on(", ").join(names);
                if (!joinedNames.isEmpty() && !joinedNames.equals(title)) {
                    // Show names if not empty and not the same as the title
                    inboxStyle.i(joinedNames);
                }

                // The joined names are passed to builder.k whether or not they were shown in the
                // inbox summary.
                builder.k(joinedNames);

                // The click intent opens objectId, while documentId only decides whether a target
                // exists. The recipient extra set here is replaced later when the newest
                // notification has its own recipient id.
                if (documentId != null) {
                    clickIntent = Intents.newDocumentIntent(context, null, objectId.asString())
                            .putExtra("recipient_id", recipientId.asString());
                    if (annotationId != null) {
                        // Annotation
                        clickIntent.putExtra("ThreadTestingActivity.EXTRA_ANNOTATION_ID", annotationId);
                    }
                } else {
                    clickIntent = null;
                }
            } else {
                // Just one unread message
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                builder.setStyle(bigTextStyle);

                // If both the title and the sender name are empty, no title is applied and the
                // sender prefix below is skipped.
                String title = latest.getTitle();
                if (TextUtils.isEmpty(title)) {
                    title = latest.getSenderName();
                }
                if (!title.isEmpty()) {
                    builder.l(title);

                    // Expand version
                    bigTextStyle.h(title);
                }

                String message = latest.getMessage();
                String senderName = latest.getSenderName();
                if (!message.isEmpty()) {
                    boolean omitSender = latest.omitsSender();
                    // The sender is prefixed only when present, different from the title and not
                    // omitted by the notification; otherwise the first letter is capitalized
                    // without trimming. Example: title 'Plan', sender S and action message 'edited
                    // it' give 'S edited it'; if the title were S, the text would be 'Edited it'.
                    if (!TextUtils.isEmpty(senderName) && !title.equals(senderName) && !omitSender) {
                        message = latest.isAction()
                                ? senderName + " " + message.trim()
                                : senderName + ": " + message.trim();
                    } else {
                        message = Character.toUpperCase(message.charAt(0)) + message.substring(1);
                    }
                    builder.k(message);
                    bigTextStyle.g(message);
                }

                showUserRequest = false;

                // Target intent
                if (latest.getAnnotationId().length() > 0) {
                    // Annotation
                    clickIntent = Intents.newDocumentIntent(context, null, latest.getDocumentId())
                            .putExtra("ThreadTestingActivity.EXTRA_ANNOTATION_ID", latest.getAnnotationId());
                } else {
                    if (latest.isUserRequest()) {
                        clickIntent = null;
                        showUserRequest = true;
                    } else {
                        if (latest.getThreadId().length() > 0) {
                            // Thread
                            clickIntent = Intents.newDocumentIntent(context, null, latest.getThreadId());
                        } else {
                            clickIntent = null;
                        }
                    }
                }

                // The image loads from documentId/blobId with the recipient's session. A bitmap
                // returned at once replaces the big-text style and its callback is dropped;
                // otherwise the callback later re-runs this method with the same repost flag, and
                // the text style stays until then.
                if (latest.hasImage()) {
                    String blobPath = latest.getDocumentId() + "/" + latest.getBlobId();
                    ImageLoading.Callback imageCallback = new ImageLoading.Callback() {
                        @Override public void onImageLoaded(String path, Bitmap bitmap, Exception error) {
                            NotificationHelper.getPendingListeners().remove(this);
                            NotificationHelper.updateNotifications(context, recipientId, objectId, repost);
                        }
                    };
                    pendingListeners.add(imageCallback);
                    Bitmap image = ImageLoader.getInstance().load(
                            new core.BlobRequest.Builder().setSession(MultiAccount.instance().getSession(recipientId))
                                    .setKind(core.BlobRequest.Kind.QUIP_BLOB).setPath(blobPath),
                            imageCallback);
                    if (image != null) {
                        pendingListeners.remove(imageCallback);
                        builder.setStyle(new NotificationCompat.BigPictureStyle().h(image).i(message));
                    }
                }

            }

            // Actions shared by single and multiple notifications
            Intent likeIntent = group.getLikeIntent(context);
            if (likeIntent != null) {
                addLikeAction(context, builder, likeIntent);
            }
            Intent replyIntent = group.getReplyIntent(context);
            if (replyIntent != null) {
                addReplyAction(context, builder, replyIntent);
            }

            // Receives the distinct-author avatar ids; only the first three appear in the icon.
            Bitmap largeIcon = createLargeIcon(context, recipientId, objectId, avatarUserIds);
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }

            // The newest notification's recipient id, when present, overrides the extra set
            // earlier for multi-notification targets.
            if (clickIntent != null && latest.hasRecipientId()) {
                clickIntent.putExtra("recipient_id", latest.getRecipientId());
            }

            builder.u(true);
            builder.g(true);

            // Set sound/vibration as needed
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Fresh posts alert only if the newest notification always alerts or smart
            // notifications are off. Sound and vibrate follow their settings, and DEFAULT_LIGHTS
            // is added only when one of them is on. Example: sound on and vibrate off give
            // DEFAULT_SOUND | DEFAULT_LIGHTS, both off give 0. With smart on and a non-alerting
            // newest notification, builder.m is not called.
            if (!repost) {
                // With smart notifications on, only alerting notifications set defaults.
                if (latest.alwaysAlert() || !preferences.getBoolean("settings_smart", true)) {
                    int defaults = preferences.getBoolean("settings_sound", true) ? NotificationCompat.DEFAULT_SOUND : 0;
                    if (preferences.getBoolean("settings_vibrate", true)) {
                        defaults |= NotificationCompat.DEFAULT_VIBRATE;
                    }
                    builder.m(defaults != 0 ? defaults | NotificationCompat.DEFAULT_LIGHTS : defaults);
                }
            } else {
                // Reposts stay silent
                builder.m(0);
            }


            // The current time in milliseconds makes the click action and the delete action unique
            // per post. PendingIntent matching ignores extras, so with request code 0 and
            // UPDATE_CURRENT a shared intent would have its extras overwritten by the latest post
            // of any group.
            String action = String.valueOf(System.currentTimeMillis());

            // The back stack always starts at the main screen; its SHOW_USER_REQUEST extra is true
            // only for a single user-request notification.
            TaskStackBuilder stackBuilder =
                    TaskStackBuilder.create(context)
                            .a(Intents.newMainIntent()
                                    .putExtra("Intents.SHOW_USER_REQUEST_EXTRA",
                                            showUserRequest));

            if (clickIntent != null) {
                stackBuilder.a(clickIntent);
                // Uniquely set the action, so that the intent extra is actually fresh
                clickIntent.setAction(action);
            }

            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT
                    | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent contentIntent = stackBuilder.getPendingIntent(0, flags);

            builder.j(contentIntent);

            // The delete broadcast carries the recipient and object ids of this group, and its
            // action gets the same unique suffix as the click intent.
            Intent deleteIntent = new Intent(context, NotificationActionReceiver.class)
                    .setAction(NotificationActionReceiver.ACTION_DELETE_NOTIFICATION + action)
                    .putExtra("recipient_id", recipientId.asString())
                    .putExtra("Intents.OBJECT_ID_EXTRA", objectId.asString());
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, flags);
            builder.n(deletePendingIntent);

            // The same key always reposts under the same id, replacing its previous notification.
            notificationManager.notify(notificationId(recipientId, objectId), builder.c());
        } else {
            // Reached for a missing or empty group; removeNotification also drops the map key.
            FormatLogger.MAIN.debug(TAG, "updateNotifications: notifications list for %s is empty", objectId);
            // Clear any leftover notification
            removeNotification(context, recipientId, objectId);
        }
    }

    /**
     * Shows or cancels a diagnostics notification listing SyncLoops.getActiveLoops(), one per
     * line, under a fixed id so each call replaces or removes the same one. It uses the OTHER
     * channel's string directly instead of a per-recipient channel id.
     */
    public static void showUpdateLoopsNotification(Context context) {
        // Diagnostics notification listing the update loops
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int loopsNotificationId = 541720553;
        if (showUpdateLoops) {
            String title = "Update Loops as of " + new Date(System.currentTimeMillis());
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.h(title);
            String loops = TextUtils.join("\n", SyncLoops.getActiveLoops());
            bigTextStyle.g(loops);

            Notification notification = new NotificationCompat.Builder(context, channels.ChannelType.OTHER.toString())
                    .x(Icons.NOTIFICATION)
                    .setStyle(bigTextStyle)
                    .c();

            notificationManager.notify(loopsNotificationId, notification);

        } else {
            notificationManager.cancel(loopsNotificationId);
        }
    }
}
