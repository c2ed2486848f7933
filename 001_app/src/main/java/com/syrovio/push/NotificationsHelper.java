/*
 * Keeps an in-memory record of push notifications, grouped by recipient id and object id, and
 * turns each group into an Android status-bar notification. handleMessage filters and
 * de-duplicates an incoming push, appends it to its group, reloads the collapse settings and calls
 * updateNotifications. updateNotifications either posts one notification for the group, with text,
 * facepile, like and reply actions and tap and delete intents, or hands off to a single
 * per-recipient summary once that recipient has too many groups. clearSeenNotifications and the
 * cancel helpers prune groups and their posted notifications. refreshAllNotifications re-renders
 * every group, and an uncollapse blocks re-collapsing for ten seconds. All state is static, and
 * late image or profile-picture loads call updateNotifications again when they finish.
 */
package com.syrovio.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;
import androidx.preference.PreferenceManager;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AppState;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.FastLog;
import com.syrovio.core.util.ImageDownloader;
import com.syrovio.core.util.Loopers;
import com.syrovio.docs.AbstractSyncService;
import com.syrovio.docs.DocumentActivity;
import com.syrovio.docs.App;
import com.syrovio.docs.IntentFactory;
import com.syrovio.core.Intents;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.quip.R;
import com.syrovio.quip.Statics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NotificationsHelper {

  private static final String TAG = Logging.tag(NotificationsHelper.class);

  /**
   * Keyed by (recipientId, objectId). The linked map keeps insertion order:
   * showGenericNotification builds its lines in that order, and refreshAllNotifications walks it
   * in reverse. updateNotifications is the only method that checks it runs on the main thread.
   */
  private static Map<Pair<ByteString, ByteString>, NotifGroup> sNotifications =
      Maps.newLinkedHashMap();

  // Do not chain collapse and uncollapse operations in too short of a time span.
  private static final long MIN_RECOLLAPSE_DURATION = TimeUnit.SECONDS.toMillis(10);

  /**
   * Set in handleMessage from the "collapse_notifications" preference (default true), and forced
   * on when collapse-all is enabled. It stays false until the first notification is shown. While
   * it is false, updateNotifications cancels the summary and always posts standalone
   * notifications.
   */
  private static boolean sAllowCollapsingNotifications;
  /**
   * When true, getMaxStandaloneNotifications returns 0, so a recipient with even one group is
   * shown as the summary.
   */
  private static boolean sCollapseAllNotifications;

  /**
   * Toggled by setDebugDisplayUpdateLoop and read only by updateUpdateLoopNotifications.
   */
  private static boolean sDebugDisplayUpdateLoop = false;
  /**
   * Holds each image or profile-picture listener from registration until its callback runs (or,
   * for inline images, until the bitmap comes back at once), so the listener stays referenced
   * while a load is pending.
   */
  private static Set<Object> sListeners = Sets.newHashSet();
  /**
   * Stays 0 until the first uncollapse. shouldShowGenericNotification refuses to collapse again
   * while now is under this value plus MIN_RECOLLAPSE_DURATION.
   */
  private static long sLastUncollapseTime = 0L;

  public static void clearAllNotifications(Context context) {
    Logging.d(TAG, "clearAllNotifications");
    // Cancels the per-recipient summary once for each key. Keys that share a recipient cancel the
    // same id again, which has no further effect.
    for (Pair<ByteString, ByteString> pair : sNotifications.keySet()) {
      cancelGenericNotification(context, pair.first);
    }
    // Null ids and -1 match every group and every entry in it. So each group is emptied, its
    // notification is cancelled through updateNotifications, and its map entry is dropped. With an
    // empty map it cancels all of the app's notifications instead.
    clearSeenNotifications(context, null, null, -1);
  }

  public static void clearCollapsedNotifications(Context context, ByteString recipientId) {
    // Compares the count of groups for all recipients against the limit. For example, with the
    // limit 4, three groups return early and five clear. With collapse-all the limit is 0, so this
    // never returns early.
    if (sNotifications.size() < getMaxStandaloneNotifications()) {
      Logging.d(TAG, "clearCollapsedNotifications: nothing to clear");
      return;
    }
    Logging.d(TAG, "clearCollapsedNotifications");
    // Empties and cancels every group of this recipient, then removes the summary posted under the
    // recipient's hash.
    clearSeenNotifications(context, recipientId, null, -1);
    cancelGenericNotification(context, recipientId);
  }

  /**
   * The same pair always gives the same id, so each later notify for a group replaces its posted
   * notification rather than adding one. Calling hashCode on a null id throws a
   * NullPointerException.
   */
  public static int getNotificationManagerKey(ByteString recipientId, ByteString objectId) {
    return recipientId.hashCode() ^ objectId.hashCode();
  }

  /**
   * A seenSequence of -1 clears regardless of sequence; otherwise only entries at or below it are
   * cleared. A null id acts as a wildcard. For example, a group holding sequences 3, 5 and 8,
   * cleared with 5, keeps only 8 and is re-rendered showing it.
   */
  public static void clearSeenNotifications(Context context, ByteString recipientId,
      ByteString objectId, long seenSequence) {
    FastLog.d.log(TAG, "clearSeenNotifications(Recipient ID: %s, Object ID: %s, Seen sequence: %s)",
        recipientId, objectId, seenSequence);
    // The matching keys are collected first, and entries are only removed in the second loop.
    // Removing from sNotifications while iterating its keySet would throw
    // ConcurrentModificationException.
    List<Pair<ByteString, ByteString>> listToClear = Lists.newArrayList();
    // With both ids given, exactly that pair is cleared, even if the map holds no entry for it.
    if (recipientId != null && objectId != null) {
      listToClear.add(Pair.create(recipientId, objectId));
    } else if (sNotifications.isEmpty()) {
      ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    } else {
      // Each id filter passes when it is null or equal. For example, recipientId R with a null
      // objectId selects every group of R.
      for (Pair<ByteString, ByteString> pair : sNotifications.keySet()) {
        if ((recipientId == null || recipientId.equals(pair.first)) && (objectId == null
            || objectId.equals(pair.second))) {
          listToClear.add(pair);
        }
      }
    }

    for (Pair<ByteString, ByteString> pair : listToClear) {
      NotifGroup notifGroup = sNotifications.get(pair);
      List<Notif> notifications = notifGroup != null ? notifGroup.flattened : null;
      ByteString thisRecipientId = pair.first;
      ByteString thisObjectId = pair.second;
      // No group or an empty group: cancelNotification still removes the key and cancels the
      // posted id, so a notification left on screen is cleared too.
      if (notifications == null || notifications.isEmpty()) {
        FastLog.d.log(TAG, "Notification list for thread %s and recipient %s is empty already.",
            thisObjectId, thisRecipientId);
        cancelNotification(context, thisRecipientId, thisObjectId);
        continue;
      }
      boolean changed = false;
      Iterator<Notif> it = notifications.iterator();
      while (it.hasNext()) {
        Notif notif = it.next();
        // Entries newer than the seen sequence survive. The objectId test also skips entries whose
        // own object id differs from the requested one.
        if ((objectId != null && !objectId.equals(notif.getObjectIdBytes())) || (
            seenSequence != -1 && notif.getSequence() > seenSequence)) {
          continue;
        }
        if (seenSequence != -1 && notif.getSequence() <= seenSequence) {
          FastLog.d.log(TAG,
              "User has already seen notification of seq #%s in %s (user seen seq is #%s), so "
                  + "clearing it", notif.getSequence(), objectId, seenSequence);
        }
        // Removes the entry from the group's own flattened list, so the NotifGroup sees the
        // change, and then tells that Notif it was removed.
        it.remove();
        notif.removed();
        changed = true;
      }
      // Re-renders the remaining entries. If none remain, updateNotifications cancels the
      // notification and drops the map entry itself.
      if (changed) {
        updateNotifications(context, thisRecipientId, thisObjectId, false);
      }
      // This removal also runs when updateNotifications already removed the key; removing a
      // missing key does nothing.
      if (notifications.isEmpty()) {
        FastLog.d.log(TAG, "Notification list for thread %s and recipient %s is empty. Removing "
            + "map entry.", thisObjectId, thisRecipientId);
        sNotifications.remove(pair);
      }
    }
  }

  /**
   * Returns the recipient id for every NOTIFICATION message, even one that is filtered out or
   * dropped as a duplicate. Returns null for toasts and unknown types.
   */
  public static ByteString handleMessage(Context context, api.PushMessage msg) {
    FastLog.d.log(TAG, "Got a PushMessage: %s", msg);
    // A sync may be started for every push, before the message type is examined.
    AbstractSyncService.maybeSync();
    switch (msg.getType()) {
      case TOAST: {
        FastLog.i.log(TAG, "Debug message: %s", msg.getToast());
        Toast.makeText(context, msg.getToast(), Toast.LENGTH_LONG).show();
        break;
      }
      case NOTIFICATION: {
        api.PushMessage.Notification pushNotification = msg.getNotification();
        ByteString recipientId = pushNotification.getRecipientIdBytes();

        if (shouldShow(pushNotification)) {
          Notif newNotif = new Notif(context, pushNotification);

          // The group key uses the object id taken from the Notif, not a raw field of the push.
          ByteString objectIdBytes = newNotif.getObjectIdBytes();
          Pair<ByteString, ByteString> pair = Pair.create(recipientId, objectIdBytes);
          NotifGroup notifGroup = sNotifications.get(pair);
          if (notifGroup == null) {
            FastLog.d.log(TAG, "First notification for object %s and recipient %s", objectIdBytes,
                recipientId);
            notifGroup = new NotifGroup(Pair.create(recipientId, objectIdBytes));
            sNotifications.put(pair, notifGroup);
          } else {
            FastLog.d.log(TAG, "There were notifications for objectId %s and recipient %s displayed"
                + " already", objectIdBytes, recipientId);
            // A push that matches any entry already in the group returns before anything is
            // re-posted, so a resent push never alerts twice.
            boolean isDuplicate = false;
            for (Notif notif : notifGroup.flattened) {
              if (notif.matches(pushNotification)) {
                Logging.d(TAG, "Dropping duplicate notification");
                isDuplicate = true;
                break;
              }
            }
            if (isDuplicate) {
              return recipientId;
            }
          }

          notifGroup.addNotif(newNotif);

          // Both collapse flags are re-read from preferences for each shown push, so changed
          // settings apply from the next notification on.
          sAllowCollapsingNotifications = PreferenceManager.getDefaultSharedPreferences(App.get()).
            getBoolean("collapse_notifications", true) || Prefs.isCollapseAllNotificationsEnabled();
          sCollapseAllNotifications = Prefs.isCollapseAllNotificationsEnabled();

          // uncollapse is false, so alert defaults apply and the per-recipient summary may be
          // chosen instead.
          updateNotifications(context, recipientId, objectIdBytes, false /* uncollapse */);
        }
        return recipientId;
      }
      default: {
        Logging.w(TAG, "Unknown message type: " + msg.getType());
        break;
      }
    }
    return null;
  }

  /**
   * A checked exception, so callers must handle malformed Base64.
   */
  public static class Base64Exception extends Exception {
    Base64Exception(String message, Throwable throwable) {
      super(message, throwable);
    }
  }

  /**
   * The message carries at most the first 20 characters of the input. For example, a 50-character
   * string shows characters 0 to 19. If data is null, the prefix in the message is null.
   */
  public static byte[] base64Decode(String data) throws Base64Exception {
    try {
      return Base64.decode(data, Base64.DEFAULT);
    } catch (IllegalArgumentException exn) {
      String dataUnprefix = null;
      if (data != null) {
        dataUnprefix = data.substring(0, Math.min(data.length(), 20));
      }
      throw new Base64Exception("data = '" + dataUnprefix + "'", exn);
    }
  }

  /**
   * Renders the group for (recipientId, objectId). It decides between the summary and a standalone
   * notification before building anything, so a collapsed group returns without posting its own
   * notification.
   */
  public static void updateNotifications(Context context, ByteString recipientId,
      ByteString objectId, boolean uncollapse) {
    // Asserts the main thread, since sNotifications and the static flags are not guarded
    // otherwise.
    Loopers.checkOnMainThread();
    NotifGroup notifGroup = sNotifications.get(Pair.create(recipientId, objectId));
    List<Notif> notifications = null;
    if (notifGroup != null) {
      notifications = notifGroup.flattened;
    }

    NotificationManager nm =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // An empty or missing group is cancelled and its key removed. This is how clearing ends for a
    // group.
    if (notifications == null || notifications.isEmpty()) {
      FastLog.d.log(TAG, "updateNotifications: notifications list for %s is empty", objectId);
      cancelNotification(context, recipientId, objectId);
      return;
    }

    // The last entry counts as the latest. It supplies the heading, the text and the tap intent in
    // the single-entry layout.
    Notif latestNotif = notifications.get(notifications.size() - 1);

    // Compute the list of profile pic hashes for the notification. In the collapsed case there may
    // be multiple senders.
    Set<ByteString> senderIds = new HashSet<>();
    // Takes one picture hash per distinct sender, in order of first appearance. For example,
    // senders A, B, A, C give the hashes of A, B and C. The facepile uses at most the first three.
    List<String> profilePictureHashes = Lists.newArrayList();
    for (Notif notif : notifications) {
      if (senderIds.contains(notif.getSenderIdBytes())) {
        continue;
      }
      profilePictureHashes.add(notif.getPictureHash());
      senderIds.add(notif.getSenderIdBytes());
    }

    int totalCollapsedCount = notifications.size();
    FastLog.d.log(TAG, "updateNotifications: latest notification (seq #%s) in %s is added to a "
        + "stack of %s notifications", latestNotif.getSequence(), objectId, totalCollapsedCount);

    // True when every entry in the group has the same sender. It changes how
    // extractNotificationsContent formats lines.
    boolean singleRecipient = senderIds.size() == 1;

    // If there are too many notifications then show the generic notification, unless we're
    // uncollapsing the standalone notifications.
    if (sAllowCollapsingNotifications) {
      if (uncollapse || !shouldShowGenericNotification(context, recipientId)) {
        if (uncollapse) {
          cancelGenericNotification(context, recipientId);
        }
      } else {
        showGenericNotification(context, recipientId);
        return;
      }
    } else {
      cancelGenericNotification(context, recipientId);
    }

    // The channel id combines the recipient with the channel for the group's category.
    String channelId = Channel.createId(recipientId, Channel.get(notifGroup.getCategory()));
    NotificationCompat.Builder notifBuilder =
        new NotificationCompat.Builder(context, channelId);

    notifBuilder.setSmallIcon(R.drawable.notifications);

    Intent intent = null;
    boolean showUserRequest = false;

    // Several entries: an inbox layout with one line per entry and a count badge.
    if (totalCollapsedCount > 1) {
      NotificationCompat.InboxStyle bigTextStyle = new NotificationCompat.InboxStyle();
      notifBuilder.setNumber(totalCollapsedCount);

      // Prefer subtext, falling back to the title.
      String folderOrDocName = latestNotif.getSubtext();
      if (TextUtils.isEmpty(folderOrDocName)) {
        folderOrDocName = latestNotif.getTitle();
      }
      bigTextStyle.setBigContentTitle(folderOrDocName);
      notifBuilder.setContentTitle(folderOrDocName);

      // Names are de-duplicated, and their order in the body text follows HashSet iteration, not
      // arrival.
      Set<String> senders = new HashSet<>(totalCollapsedCount);
      List<String> contentStrings = new ArrayList<>();
      extractNotificationsContent(notifications, senders, contentStrings, singleRecipient);

      // Checks whether every thread entry shares one thread id. An annotation id is kept only
      // while all non-empty annotation ids agree. For example, T/a with T/"" gives thread T with
      // annotation a. T/a with T/b keeps T but drops the annotation. T with U clears the thread
      // and stops, leaving no target intent. Non-thread entries are skipped.
      String sharedThreadId = null;
      String sharedAnnotationId = null;
      for (Notif notif : notifications) {
        if (!notif.isThread()) {
          continue;
        }
        if (sharedThreadId == null) {
          sharedThreadId = notif.getThreadId();
          if (!notif.getAnnotationId().isEmpty()) {
            sharedAnnotationId = notif.getAnnotationId();
          }
        } else if (notif.getThreadId().equals(sharedThreadId)) {
          if (sharedAnnotationId != null && !notif.getAnnotationId().isEmpty()
              && !notif.getAnnotationId().equals(sharedAnnotationId)) {
            sharedAnnotationId = null;
          }
        } else {
          sharedThreadId = null; // different than other shared threads
          break;
        }
      }

      for (String contentString : contentStrings) {
        bigTextStyle.addLine(contentString);
      }

      notifBuilder.setStyle(bigTextStyle);

      String bodyText = Joiner.on(", ").join(senders);

      // Don't bother showing the summary if it's the same thing.
      if (!bodyText.isEmpty() && !bodyText.equals(folderOrDocName)) {
        bigTextStyle.setSummaryText(bodyText);
      }
      notifBuilder.setContentText(bodyText);

      // Opens the group's object id, not the shared thread id. The recipient is added as a UTF-8
      // string.
      if (sharedThreadId != null) {
        intent =
            IntentFactory.loadingIntentForIds(context, null, objectId.toStringUtf8());
        intent.putExtra("recipient_id", recipientId.toStringUtf8());
        if (sharedAnnotationId != null) {
          intent.putExtra("ThreadTestingActivity.EXTRA_ANNOTATION_ID", sharedAnnotationId);
        }
      }

    } else {
      // One entry: a big-text layout.
      NotificationCompat.BigTextStyle bigTextStyle =
          new NotificationCompat.BigTextStyle();
      notifBuilder.setStyle(bigTextStyle);
      String folderOrDocName = latestNotif.getSubtext();
      if (TextUtils.isEmpty(folderOrDocName)) {
        folderOrDocName = latestNotif.getTitle();
      }
      if (!folderOrDocName.isEmpty()) {
        notifBuilder.setContentTitle(folderOrDocName);
        bigTextStyle.setBigContentTitle(folderOrDocName);
      }
      String notifText = latestNotif.getText();
      String senderName = latestNotif.getTitle();
      // The sender's name is prefixed only when it differs from the heading and the entry is not a
      // like. Annotations use a space and others a colon. For example, sender "Ann", heading
      // "Plan", annotation text "left a note" gives "Ann left a note". Otherwise only the first
      // character is upper-cased.
      if (!notifText.isEmpty()) {
        boolean isLike = latestNotif.isLike();
        if (!TextUtils.isEmpty(senderName) && !folderOrDocName.equals(senderName) && !isLike) {
          if (latestNotif.hasAnnotationId()) {
            notifText = senderName + " " + notifText.trim();
          } else {
            notifText = senderName + ": " + notifText.trim();
          }
        } else {
          notifText = Character.toUpperCase(notifText.charAt(0)) + notifText.substring(1);
        }
        notifBuilder.setContentText(notifText);
        bigTextStyle.bigText(notifText);
      }

      // Tap target, in order of priority: an annotated thread, with the annotation id extra; a
      // user request, with no target and the trampoline told to show it; or the object id.
      if (latestNotif.getAnnotationId().length() > 0) {
        String threadId = latestNotif.getThreadId();
        intent = IntentFactory.loadingIntentForIds(context, null, threadId);
        intent.putExtra("ThreadTestingActivity.EXTRA_ANNOTATION_ID",
            latestNotif.getAnnotationId());
      } else if (latestNotif.isUserRequest()) {
        intent = null;
        showUserRequest = true;
      } else if (latestNotif.getObjectId().length() > 0) {
        String objId = latestNotif.getObjectId();
        intent = IntentFactory.loadingIntentForIds(context, null, objId);
      }

      // The image path is threadId/hash, fetched with the recipient's access token. If the bitmap
      // is not available now, the listener re-runs this method with the same arguments once it
      // loads.
      if (latestNotif.hasInlineImageHash()) {
        String hash = latestNotif.getInlineImageHash();
        String urlname = latestNotif.getThreadId() + "/" + hash;
        ImageDownloader.Listener listener = new ImageDownloader.Listener() {
          @Override
          public void loadedImage(String hash, Bitmap image, Exception e) {
            sListeners.remove(this);
            updateNotifications(context, recipientId, objectId, uncollapse);
          }
        };
        sListeners.add(listener);
        ImageDownloader imageDownloader = Statics.imageDownloader();
        Downloader.Params params = new Downloader.Params();
        params.setAuthToken(MultiAccount.instance().getAccessTokenForUserId(recipientId));
        params.setHost(Downloader.Host.QUIP_BLOB);
        params.setPath(urlname);
        Bitmap b = imageDownloader.load(params, listener);
        // A bitmap returned at once is used directly. The listener is dropped from sListeners and
        // the big-picture layout replaces big text, with the formatted text as its summary.
        if (b != null) {
          sListeners.remove(listener);
          NotificationCompat.BigPictureStyle big = new NotificationCompat.BigPictureStyle();
          big.bigPicture(b);
          big.setSummaryText(notifText);
          notifBuilder.setStyle(big);
        }
      }
    }

    // The group decides which actions apply. A null intent means that action is left out.
    Intent likeIntent = notifGroup.likeIntent(context);
    if (likeIntent != null) {
      addLikeIntent(context, notifBuilder, likeIntent);
    }
    Intent replyIntent = notifGroup.replyIntent(context);
    if (replyIntent != null) {
      addReplyIntent(context, notifBuilder, replyIntent);
    }

    // A null bitmap leaves the default large icon. Pictures that arrive later re-render through
    // the facepile listener.
    Bitmap bitmap = createNotificationFacepile(context, recipientId, objectId,
        profilePictureHashes);
    if (bitmap != null) {
      notifBuilder.setLargeIcon(bitmap);
    }

    if (intent != null) {
      // Overwrites any recipient extra already set, using the latest entry's own recipient id.
      if (latestNotif.hasRecipientId()) {
        intent.putExtra("recipient_id", latestNotif.getRecipientId());
      }
    }

    // Re-posting under the same id updates silently after the first alert. Tapping dismisses the
    // notification.
    notifBuilder.setOnlyAlertOnce(true);
    notifBuilder.setAutoCancel(true);

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    // Uncollapse never alerts. An alert entry, or smart notifications turned off, sets sound and
    // vibration from settings, and adds lights only when at least one is on. For example, sound on
    // and vibrate off give SOUND|LIGHTS. Otherwise setDefaults is not called.
    if (uncollapse) {
      // Do not re-alert when uncollapsing.
      notifBuilder.setDefaults(0);
    } else if (latestNotif.isAlert() || !prefs.getBoolean("settings_smart", true)) {
      int defaults = 0;
      if (prefs.getBoolean("settings_sound", true)) {
        defaults |= Notification.DEFAULT_SOUND;
      }
      if (prefs.getBoolean("settings_vibrate", true)) {
        defaults |= Notification.DEFAULT_VIBRATE;
      }
      if (defaults != 0) {
        defaults |= Notification.DEFAULT_LIGHTS;
      }
      notifBuilder.setDefaults(defaults);
    }

    // The timestamp goes into the tap and delete intent actions. Both PendingIntents use request
    // code 0, and a differing action keeps each post from matching an earlier PendingIntent and
    // reusing its extras.
    String uniquifier = String.valueOf(System.currentTimeMillis());

    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    // The trampoline is first in the back stack, with any target activity stacked on top of it.
    stackBuilder.addNextIntent(
        Intents.createTrampolineIntent().putExtra("Intents.SHOW_USER_REQUEST_EXTRA", showUserRequest));
    if (intent != null) {
      stackBuilder.addNextIntent(intent);
      intent.setAction(uniquifier);
    }
    PendingIntent pendingIntent =
        stackBuilder.getPendingIntent(
            0, PendingIntent.FLAG_UPDATE_CURRENT);
    notifBuilder.setContentIntent(pendingIntent);

    // The delete broadcast carries both ids as UTF-8 strings so the receiver can identify the
    // dismissed group.
    Intent deleteIntent = new Intent(context, NotificationActionReceiver.class)
        .setAction(NotificationActionReceiver.ACTION_DELETE_NOTIFICATION + uniquifier)
        .putExtra("recipient_id", recipientId.toStringUtf8())
        .putExtra("Intents.OBJECT_ID_EXTRA", objectId.toStringUtf8());
    PendingIntent deletePendingIntent =
        PendingIntent.getBroadcast(context, 0, deleteIntent, 0);
    notifBuilder.setDeleteIntent(deletePendingIntent);

    nm.notify(getNotificationManagerKey(recipientId, objectId), notifBuilder.build());
  }

  /**
   * The summary is posted under the recipient's hash code. A null recipient does nothing.
   */
  private static void cancelGenericNotification(Context context, ByteString recipientId) {
    if (recipientId == null) {
      return;
    }
    NotificationManager nm =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    nm.cancel(recipientId.hashCode());
  }

  /**
   * Drops the group from the map as well as cancelling what is on screen, so later updates treat
   * the pair as new.
   */
  private static void cancelNotification(Context context, ByteString recipientId,
      ByteString objectIdBytes) {

    NotificationManager nm =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    sNotifications.remove(Pair.create(recipientId, objectIdBytes));
    nm.cancel(getNotificationManagerKey(recipientId, objectIdBytes));
  }

  /**
   *
   * @param context The Context, needed to dismiss notifications if necessary.
   * @param recipientId The recipient id which to dismiss notifications from.
   * @return true if there are too many notifications and we should show a generic
   *         notification instead.
   */
  private static boolean shouldShowGenericNotification(Context context, ByteString recipientId) {
    // For example, an uncollapse at 100000 ms and a check at 105000 ms: 110000 > 105000, so
    // collapsing is refused.
    long now = System.currentTimeMillis();
    if (sLastUncollapseTime + MIN_RECOLLAPSE_DURATION > now) {
      Logging.d(TAG, "Last uncollapse was very recent. Prevent re-collapsing for a bit.");
      return false;
    }
    int maxStandaloneNotifications = getMaxStandaloneNotifications();

    // Compute the number of current threads we're showing.
    int numStandaloneNotifications = 0;
    // Counts this recipient's groups only; other recipients do not count toward its limit.
    for (Pair<ByteString, ByteString> pair : sNotifications.keySet()) {
      ByteString thisRecipientId = pair.first;
      if (thisRecipientId.equals(recipientId)) {
        numStandaloneNotifications++;
      }
    }

    // With the limit 4, four groups stay standalone and any summary is cancelled, while a fifth
    // group switches to the summary. With collapse-all the limit is 0, so one group is enough.
    if (numStandaloneNotifications <= maxStandaloneNotifications) {
      Logging.d(TAG,
          "There are " + numStandaloneNotifications + " standalone notifications. No need for "
              + "generic notification");
      cancelGenericNotification(context, recipientId);
      return false;
    }
    FastLog.d.log(TAG,
        "Number of notifications %s for %s exceeds limit of %s. Show generic notification",
        numStandaloneNotifications, recipientId, maxStandaloneNotifications);
    return true;
  }

  /**
   * Display a simple notification which will let the user know about new collapsed
   * notifications.  The notification has an Expand action which uncollapses the notifications.
   *
   * @param context The Context.
   * @param recipientId The recipient regarding which to collapse all the notifications.
   */
  private static void showGenericNotification(Context context, ByteString recipientId) {
    NotificationManager nm =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    Intent intent = Intents.createTrampolineIntent().putExtra("clear_collapsed", true);
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    stackBuilder.addNextIntent(intent);
    PendingIntent pendingIntent =
        stackBuilder.getPendingIntent(
            0, PendingIntent.FLAG_UPDATE_CURRENT);

    getMaxStandaloneNotifications();

    // One line per message.
    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

    // Some text to display at the bottom of the notification.  A kind of subtitle.
    Set<String> folderOrDocNames = new LinkedHashSet<>();

    // At most 3 inbox lines are added across all groups. A group adds a name only if fewer than 3
    // lines were added before it; otherwise it marks the summary truncated. For example, groups
    // with 2, 2 and 1 lines give two names, three lines, and "..." from the third group.
    int linesAdded = 0;
    int threadsWithNotifs = 0;
    boolean truncated = false;
    for (Map.Entry<Pair<ByteString, ByteString>, NotifGroup> entry : sNotifications.entrySet()) {
      Pair<ByteString, ByteString> pair = entry.getKey();
      if (!pair.first.equals(recipientId)) {
        continue;
      }
      NotifGroup group = entry.getValue();
      List<String> contentStrings = new ArrayList<>();
      List<Notif> notifications = group.flattened;
      extractNotificationsContent(notifications, null, contentStrings, false);
      if (!notifications.isEmpty()) {
        // Names come from the group's first entry, not its latest. The subtext is used unless it
        // is empty or equal to the title.
        Notif notif = notifications.get(0);
        String folderOrDocName = notif.getSubtext();
        String docName = notif.getTitle();
        if (linesAdded < 3) {
          if (!TextUtils.isEmpty(folderOrDocName) && !folderOrDocName.equals(docName)) {
            folderOrDocNames.add(folderOrDocName);
          } else if (!TextUtils.isEmpty(docName)) {
            folderOrDocNames.add(docName);
          }
        } else {
          truncated = true;
        }
      }
      for (String contentString : contentStrings) {
        if (linesAdded++ < 3) {
          inboxStyle.addLine(contentString);
        }
      }
      threadsWithNotifs++;
    }

    String contentText;
    String contentTitle;

    // Mark the summary as truncated.
    if (truncated) {
      folderOrDocNames.add("...");
    }

    // Cancel the notifications which were previously shown to the user.
    // We regenerate these after the user chooses to show uncollapsed notifications
    for (Map.Entry<Pair<ByteString, ByteString>, NotifGroup> entry : sNotifications.entrySet()) {
      if (entry.getKey().first.equals(recipientId)) {
        // The groups stay in sNotifications while their notifications are cancelled, so Expand can
        // rebuild them.
        nm.cancel(getNotificationManagerKey(entry.getKey().first, entry.getKey().second));
      }
    }

    contentText = Joiner.on(", ").join(folderOrDocNames);
    // The count is of groups (threads), not of individual entries.
    contentTitle = Localization.format(Localization.__("%(messages_count)s new notifications"),
        ImmutableMap.of("messages_count", String.valueOf(threadsWithNotifs)));

    inboxStyle.setBigContentTitle(contentTitle);
    inboxStyle.setSummaryText(contentText);

    // Expand sends the uncollapse broadcast to NotificationActionReceiver.
    Intent viewIntent =
        new Intent(context, NotificationActionReceiver.class).setAction(
            NotificationActionReceiver.ACTION_UNCOLLAPSE_NOTIFICATIONS);

    String channelId = Channel.createId(recipientId, Channel.OTHER);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
    builder.setStyle(inboxStyle);
    builder.setSmallIcon(R.drawable.notifications);
    builder.setContentTitle(contentTitle);
    builder.setContentText(contentText);
    builder.setOnlyAlertOnce(true);
    builder.setAutoCancel(true);
    builder.setContentIntent(pendingIntent);
    builder.addAction(R.drawable.ic_action_expand, Localization.__("Expand"),
        PendingIntent.getBroadcast(context, 0, viewIntent, 0));

    if (threadsWithNotifs > 1) {
      builder.setNumber(threadsWithNotifs);
    }

    Intent deleteIntent = new Intent(context, NotificationActionReceiver.class)
        .setAction(NotificationActionReceiver.ACTION_NOTIFICATION_DELETE_COLLAPSED)
        .putExtra("recipient_id", recipientId.toStringUtf8());
    // Using the recipient's hash as request code keeps the delete PendingIntents of different
    // recipients' summaries apart.
    PendingIntent deletePendingIntent =
        PendingIntent.getBroadcast(context, recipientId.hashCode(), deleteIntent, 0);
    builder.setDeleteIntent(deletePendingIntent);

    Notification notification = builder.build();

    // Posted under the same id that cancelGenericNotification cancels.
    nm.notify(recipientId.hashCode(), notification);
  }

  /**
   * Rebuilds all the notifications, newest entries last.
   *
   * @param uncollapse Whether the notifications are being uncollapsed.
   */
  public static void refreshAllNotifications(Context context, boolean uncollapse) {
    if (uncollapse) {
      // Recorded before re-rendering, so the calls below already see the ten-second block on
      // collapsing.
      sLastUncollapseTime = System.currentTimeMillis();
    }
    // Iterates a copy, because updateNotifications may remove map entries while it runs. Groups
    // are rendered from the last inserted to the first.
    List<Map.Entry<Pair<ByteString, ByteString>, NotifGroup>> items = Lists
        .newArrayList(sNotifications.entrySet());
    for (int i= items.size() - 1; i >= 0; i--) {
      Map.Entry<Pair<ByteString, ByteString>, NotifGroup> entry = items.get(i);
      Pair<ByteString, ByteString> pair = entry.getKey();
      updateNotifications(context, pair.first, pair.second, uncollapse);
    }
  }

  /**
   * Add a like action to the notification.
   */
  private static void addLikeIntent(Context context, NotificationCompat.Builder notifBuilder,
      Intent intent) {
    // FLAG_ONE_SHOT lets the like PendingIntent fire only once.
    int requestCode = intent.hashCode(); // request code must be different for every intent
    notifBuilder.addAction(R.drawable.button_like_inverse, Localization.__("Like [verb]"),
        PendingIntent.getBroadcast(context, requestCode, intent,
            PendingIntent.FLAG_ONE_SHOT));
  }

  /**
   * Add a reply action to the notification.
   */
  private static void addReplyIntent(Context context, NotificationCompat.Builder notifBuilder,
      Intent intent) {
    // Request code and flag let a later reply intent for the same group replace the extras of the
    // earlier one. The receiver must read the typed text under the "INLINE_REPLY_KEY" key.
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(context, intent.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
    RemoteInput remoteInput = new RemoteInput.Builder("INLINE_REPLY_KEY")
        .setLabel(Localization.__("Reply [verb]"))
        .build();
    NotificationCompat.Action replyAction =
        new NotificationCompat.Action.Builder(R.drawable.button_reply_inverse,
            Localization.__("Reply [verb]"), pendingIntent)
            .addRemoteInput(remoteInput)
            .build();
    notifBuilder.addAction(replyAction);
  }

  /**
   * If collapsing is enabled, the number of notifications which are displayed individually.
   */
  private static int getMaxStandaloneNotifications() {
    // The limit is 0 when collapsing everything, otherwise 4.
    if (sCollapseAllNotifications) {
      return 0;
    }
    return 4;
  }

  /**
   * Given a list of notifications, extract the content "lines" for readability, while collecting
   * the titles into senders.
   */
  private static void extractNotificationsContent(List<Notif> notifications,
      Set<String> senders, List<String> contentStrings, boolean singleRecipient) {
    // Entries missing a title or text add no line and no sender. With mixed senders, or a single
    // entry, the line is "Title: text" (or "Title text" for annotations). A single sender with
    // several entries shows the text alone: trimmed for ordinary entries, first letter upper-cased
    // for annotations.
    for (Notif notif : notifications) {
      String title = notif.getTitle();
      String text = notif.getText();
      if (title.isEmpty() || text.isEmpty()) {
        continue;
      }

      if (senders != null) {
        senders.add(title);
      }

      if (notif.hasAnnotationId()) {
        if (!singleRecipient || notifications.size() <= 1) {
          contentStrings.add(title + " " + text.trim());
        } else {
          contentStrings.add(text.substring(0, 1).toUpperCase() + text.substring(1));
        }
      } else {
        if (!singleRecipient || notifications.size() <= 1) {
          contentStrings.add((title + ": " + text.trim()));
        } else {
          contentStrings.add(text.trim());
        }
      }
    }
  }

  /**
   * Render a facepile for the large icon of the notification.
   */
  private static Bitmap createNotificationFacepile(final Context context,
      final ByteString recipientId, final ByteString objectId, List<String> images) {
    // The listener re-renders the group when a picture that was not ready finishes loading.
    final ProfilePictureCache cache = ProfilePictureCache.instance();
    ProfilePictureCache.Listener listener = new ProfilePictureCache.Listener() {
      @Override
      public void loadedPicture() {
        sListeners.remove(this);
        updateNotifications(context, recipientId, objectId, false);
      }
    };
    sListeners.add(listener);
    // updateNotifications passes a non-empty list, since it returns early on an empty group. One
    // picture fills the icon. Two sit left and right-aligned. Three or more put the first at the
    // top left and the second and third at the top right and bottom right; any extra pictures are
    // ignored.
    switch (images.size()) {
      case 1: {
        return cache.getProfilePictureForHash(images.get(0), ProfilePictureCache.GridSpec.LARGE,
            ProfilePictureCache.GridItem.SOLITARY, listener);
      }
      case 2: {
        Bitmap a = cache.getProfilePictureForHash(images.get(0),
            ProfilePictureCache.GridSpec.LARGE, ProfilePictureCache.GridItem.PRIMARY, listener);
        Bitmap b = cache.getProfilePictureForHash(images.get(1),
            ProfilePictureCache.GridSpec.LARGE, ProfilePictureCache.GridItem.SECONDARY, listener);
        Bitmap result = Bitmap.createBitmap(
            ProfilePictureCache.GridSpec.LARGE.sizePx,
            ProfilePictureCache.GridSpec.LARGE.sizePx,
            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(a, 0, 0, null);
        canvas.drawBitmap(b, ProfilePictureCache.GridSpec.LARGE.sizePx - b.getWidth(), 0, null);
        return result;
      }
      default: {
        Bitmap a = cache.getProfilePictureForHash(images.get(0),
            ProfilePictureCache.GridSpec.LARGE, ProfilePictureCache.GridItem.PRIMARY, listener);
        Bitmap b = cache.getProfilePictureForHash(images.get(1),
            ProfilePictureCache.GridSpec.LARGE, ProfilePictureCache.GridItem.TERTIARY, listener);
        Bitmap c = cache.getProfilePictureForHash(images.get(2),
            ProfilePictureCache.GridSpec.LARGE, ProfilePictureCache.GridItem.TERTIARY, listener);
        Bitmap result = Bitmap.createBitmap(
            ProfilePictureCache.GridSpec.LARGE.sizePx,
            ProfilePictureCache.GridSpec.LARGE.sizePx,
            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(a, 0, 0, null);
        canvas.drawBitmap(b, ProfilePictureCache.GridSpec.LARGE.sizePx - b.getWidth(), 0, null);
        canvas.drawBitmap(c, ProfilePictureCache.GridSpec.LARGE.sizePx - c.getWidth(),
            ProfilePictureCache.GridSpec.LARGE.sizePx - c.getHeight(),
            null);
        return result;
      }
    }
  }

  private static boolean shouldShow(api.PushMessage.Notification pushNotification) {
    boolean shouldShow = false;

    // Pushes for accounts that are not signed in are dropped before any other check.
    if (!MultiAccount.instance().getAllAccountUserIds()
        .contains(pushNotification.getRecipientIdBytes())) {
      Logging.d(TAG, "Dropping notification. User is not logged in");
      return shouldShow;
    }

    Activity currentActivity = AppState.getCurrentActivity();
    // With notifications turned off in settings, nothing is shown.
    if (PreferenceManager.getDefaultSharedPreferences(App.get()).getBoolean("settings_notifications",
        true)) {
      // Because && binds tighter than ||, an open, loaded thread with the same id shows the push
      // only if the view is minimizable and not minimized. For example, a non-minimizable view of
      // that thread hides it.
      if (currentActivity instanceof DocumentActivity) {
        DocumentActivity activity = (DocumentActivity) currentActivity;
        ThreadItem thread = activity.getThread();
        // For the open thread, show only while a minimizable document view isn't minimized.
        shouldShow |= thread == null || thread.isLoading()
            || !thread.getItemId().equals(pushNotification.getThreadIdBytes())
            || activity.isMinimizable()
                && activity.getPanelState() != DocumentActivity.PanelState.MINIMIZED;
      } else {
        shouldShow |= true;
      }
    }
    Logging.d(TAG, "shouldShow? " + shouldShow);
    return shouldShow;
  }

  public static void setDebugDisplayUpdateLoop(boolean displayUpdateLoop) {
    sDebugDisplayUpdateLoop = displayUpdateLoop;
  }

  public static void updateUpdateLoopNotifications(Context context) {
    // The same fixed id is used to post and to cancel, so only one debug notification exists at a
    // time.
    final int NOTIFICATION_ID = 541720553;

    NotificationManager nm =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Lists the update-loop summaries, one per line, under a title with the current time.
    if (sDebugDisplayUpdateLoop) {
      NotificationCompat.BigTextStyle bigTextStyle =
          new NotificationCompat.BigTextStyle();

      bigTextStyle.setBigContentTitle("Update Loops as of " + new Date(System.currentTimeMillis()));
      bigTextStyle.bigText(TextUtils.join("\n", SyncerManager.updateLoopSummaries()));

      NotificationCompat.Builder builder =
          new NotificationCompat.Builder(context, Channel.OTHER.toString());
      builder.setSmallIcon(R.drawable.notifications);
      builder.setStyle(bigTextStyle);
      nm.notify(NOTIFICATION_ID, builder.build());
    } else {
      // Cancel any update loop notification if it is currently being displayed.
      nm.cancel(NOTIFICATION_ID);
    }
  }
}
