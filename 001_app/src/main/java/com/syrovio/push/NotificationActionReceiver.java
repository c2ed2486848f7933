/*
 * Dispatches broadcasts fired by notification actions according to the intent action. A like or
 * inline reply acts through the recipient's DocumentSyncer and then clears the thread's
 * notifications. The delete, collapse, refresh, uncollapse and update-loop actions forward to
 * NotificationsHelper, and copy-URL puts a string extra on the clipboard. Recipient, thread and
 * object ids arrive as string extras and are converted to ByteStrings before dispatch.
 */
package com.syrovio.push;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.syrovio.docs.App;
import com.syrovio.docs.IntentFactory;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelStore;

import com.google.protobuf.ByteString;

import app.fetch.Logger2;

import java.util.Collections;

import app.text3.LocalizedStrings;
import app.text3.StringUtils;

import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;

/**
 * This BroadcastReceiver handles actions on our notifications.
 */
public class NotificationActionReceiver extends BroadcastReceiver {
    private static final String TAG = Logger2.tag(NotificationActionReceiver.class);

    /**
     * Every action string is built once, at class initialization, by prefixing the package name
     * read through App.getInstance().
     */
    public static final String ACTION_DELETE_NOTIFICATION =
            App.getInstance().getPackageName() + ".DELETE_NOTIFICATION";
    public static final String ACTION_DELETE_ALL_NOTIFICATIONS =
            App.getInstance().getPackageName() + ".DELETE_ALL_NOTIFICATIONS";
    public static final String ACTION_NOTIFICATION_DELETE_COLLAPSED =
            App.getInstance().getPackageName() + ".NOTIFICATION_DELETE_COLLAPSED_ACTION";
    public static final String ACTION_NOTIFICATION_LIKE =
            App.getInstance().getPackageName() + ".NOTIFICATION_LIKE";
    public static final String ACTION_NOTIFICATION_INLINE_REPLY =
            App.getInstance().getPackageName() + ".NOTIFICATION_INLINE_REPLY";
    public static final String ACTION_REFRESH_NOTIFICATIONS =
            App.getInstance().getPackageName() + ".REFRESH_NOTIFICATIONS";
    public static final String ACTION_UPDATE_LOOP_NOTIFICATION =
            App.getInstance().getPackageName() + ".UPDATE_LOOP_NOTIFICATION";
    public static final String ACTION_UNCOLLAPSE_NOTIFICATIONS =
            App.getInstance().getPackageName() + ".UNCOLLAPSE_NOTIFICATIONS";
    public static final String ACTION_COPY_URL =
            App.getInstance().getPackageName() + ".COPY_URL_ACTION";

    /**
     * The reply goes out with empty lists, and the syncer's background mutation runs only after
     * the message is queued.
     */
    private void sendInlineReply(Context context, String replyText, ByteString recipientId,
                                 ByteString threadId, ByteString blockXmlId) {
        // One syncer, looked up by recipient id, both queues the message and runs the background
        // mutation.
        DocumentSyncer syncer = ModelStore.getSyncerForAccount(recipientId);
        MessageItem.sendMessage(context, syncer, replyText,
                Collections.emptyList(),
                Collections.emptyList(),
                threadId, blockXmlId);
        Toast.makeText(context, LocalizedStrings.localize("Sending Reply\u2026"), Toast.LENGTH_SHORT).show();
        syncer.backgroundMutation();
    }

    /**
     * The like goes through the recipient's syncer and then a toast is shown; unlike
     * sendInlineReply, this method calls no backgroundMutation.
     */
    private void sendLike(Context context, ByteString recipientId, ByteString threadId, ByteString messageXmlId) {
        DocumentSyncer syncer = ModelStore.getSyncerForAccount(recipientId);
        syncer.likeMessage(messageXmlId);
        Toast.makeText(context, LocalizedStrings.localize("Sending Like\u2026"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.i(TAG, "Notification action received: " +
                (intent.getAction() != null ? intent.getAction() : "null"));

        // All three ids are read for every action. The like and reply branches use recipientId and
        // threadId, while the delete branch uses objectId instead of threadId.
        ByteString recipientId = StringUtils.toByteString(intent.getStringExtra("recipient_id"));
        ByteString threadId = StringUtils.toByteString(intent.getStringExtra("ThreadTestingActivity.EXTRA_THREAD_ID"));
        ByteString objectId = StringUtils.toByteString(intent.getStringExtra("Intents.OBJECT_ID_EXTRA"));

        if (intent.getAction().equals(ACTION_NOTIFICATION_LIKE)) {
            ByteString messageXmlId = StringUtils.toByteString(intent.getStringExtra("ThreadTestingActivity.EXTRA_MESSSAGE_ID"));
            sendLike(context, recipientId, threadId, messageXmlId);
            // Once the like is queued, the thread's notifications for this recipient are cleared.
            NotificationsHelper.clearSeenNotifications(context, recipientId, threadId, -1L);
        } else if (intent.getAction().equals(ACTION_NOTIFICATION_INLINE_REPLY)) {
            ByteString blockXmlId = StringUtils.toByteString(intent.getStringExtra("ThreadTestingActivity.EXTRA_ANNOTATION_ID"));
            Bundle results = RemoteInput.getResultsFromIntent(intent);
            // On API 24 and later the typed text is read from the RemoteInput bundle under
            // "INLINE_REPLY_KEY" and sent directly. On older versions the app is opened on the
            // thread in reply mode instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CharSequence result = results.getCharSequence("INLINE_REPLY_KEY");
                sendInlineReply(context, result.toString(), recipientId, threadId, blockXmlId);
            } else {
                // The current time is set as the action, so this intent differs from earlier open
                // intents under Intent.filterEquals.
                String timestamp = String.valueOf(System.currentTimeMillis());
                Intent openIntent = IntentFactory.loadingIntentForIds(context, null, threadId.toStringUtf8())
                        .setAction(timestamp)
                        .putExtra("is_reply", true)
                        .putExtra("recipient_id", recipientId.toStringUtf8());

                // An empty block id means a reply to the thread itself, so no annotation extra is
                // added.
                if (blockXmlId != null && !blockXmlId.equals(ByteString.EMPTY)) {
                    openIntent.putExtra("ThreadTestingActivity.EXTRA_ANNOTATION_ID", blockXmlId.toStringUtf8());
                }

                // The home intent is placed below the thread intent, so Back from the thread
                // returns to home.
                TaskStackBuilder.create(context).addNextIntent(IntentFactory.homeIntent()).addNextIntent(openIntent).startActivities();
            }
            NotificationsHelper.clearSeenNotifications(context, recipientId, threadId, -1L);
        } else if (intent.getAction().startsWith(ACTION_DELETE_NOTIFICATION)) {
            NotificationsHelper.clearSeenNotifications(context, recipientId, objectId, -1L);
        } else if (intent.getAction().equals(ACTION_DELETE_ALL_NOTIFICATIONS)) {
            NotificationsHelper.clearAllNotifications(context);
        } else if (intent.getAction().equals(ACTION_NOTIFICATION_DELETE_COLLAPSED)) {
            NotificationsHelper.clearCollapsedNotifications(context, recipientId);
        } else if (intent.getAction().equals(ACTION_REFRESH_NOTIFICATIONS)) {
            // Refresh and uncollapse call the same method and differ only in the boolean: false
            // here, true for uncollapse.
            NotificationsHelper.refreshAllNotifications(context, false);
        } else if (intent.getAction().equals(ACTION_UPDATE_LOOP_NOTIFICATION)) {
            NotificationsHelper.updateUpdateLoopNotifications(context);
        } else if (intent.getAction().equals(ACTION_UNCOLLAPSE_NOTIFICATIONS)) {
            NotificationsHelper.refreshAllNotifications(context, true);
        } else if (intent.getAction().equals(ACTION_COPY_URL)) {
            // The clipboard text is the EXTRA_COPY_URL string extra, under a localized label.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(
                    LocalizedStrings.localize("Quip"),
                    intent.getStringExtra("NotificationActionReceiver.EXTRA_COPY_URL")));
        }
    }
}
