/*
 * Turns incoming push payloads into Android status-bar notifications and keeps them in step with
 * what the user has already seen. GCM intents and the service's own action intents reach
 * onStartCommand on the main thread. Notification payloads are base64-decoded, parsed into
 * PushMessage protos, filtered by shouldShow and checked for duplicates, then appended to the
 * static sNotifications map keyed by (recipient id, thread id). updateNotifications rebuilds one
 * system notification per key from its stored list, or folds all of a recipient's threads into one
 * generic notification when there are too many. Each stored Notif listens for thread changes and
 * clears entries the user has seen, and the delete, like, expand and collapsed-delete actions come
 * back to this service as pending intents.
 */
package com.syrovio.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.widget.Toast;

import com.google.common.base.Joiner;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.docs.App;
import com.syrovio.docs.IntentFactory;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AppState;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.FastLog;
import com.syrovio.core.util.ImageDownloader;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Protos;
import com.syrovio.core.util.Qson;
import com.syrovio.docs.AbstractSyncService;
import com.syrovio.docs.DocumentActivity;
import com.syrovio.core.Intents;
import com.syrovio.docs.Quip;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.syrovio.model.ThreadItem;
import com.syrovio.core.Metrics;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.proto.syncer;
import com.syrovio.quip_dev.R;
import com.syrovio.quip.Statics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class AbstractPushNotificationService extends Service {
  static final String TAG = Logging.tag(AbstractPushNotificationService.class, "PushNotificationService");

  /**
   * Action strings are prefixed with the package name. The delete, delete-all and like branches in
   * onStartCommand match with startsWith, because the pending intents built here append a
   * timestamp to make each intent distinct. The other actions are matched exactly.
   */
  public static final String NOTIFICATION_DELETE_ACTION = App.get().getPackageName() + ".DELETE_NOTIFICATION";
  public static final String NOTIFICATION_DELETE_ALL_ACTION = App.get().getPackageName() + ".DELETE_ALL_NOTIFICATIONS";
  public static final String NOTIFICATION_DELETE_COLLAPSED_ACTION = App.get().getPackageName()
          + ".DELETE_COLLAPSED_NOTIFICATIONS";
  public static final String NOTIFICATION_REFRESH_ACTION = App.get().getPackageName() + ".REFRESH_NOTIFICATIONS";
  public static final String NOTIFICATION_UNCOLLAPSE_ACTION = App.get().getPackageName() + ".UNCOLLAPSE_NOTIFICATIONS";
  public static final String NOTIFICATION_LIKE_ACTION = App.get().getPackageName() + ".LIKE_NOTIFICATION";

  /**
   * Caps both the inbox lines and the sender names shown in the generic per-recipient
   * notification; once the cap is reached, "..." is added to the sender summary.
   */
  private static final int MAX_LINES_IN_COLLAPSED_NOTIFICATION = 3;
  /**
   * Maximum number of conversation notifications to show alone
   */
  private static final int MAX_STANDALONE_NOTIFICATIONS = 4;

  /**
   * Static, so it is shared by every instance and outlives the service. The LinkedHashMap keeps
   * keys in insertion order. Each list is in arrival order, so its last element is the newest.
   * Keys are removed once their list empties.
   */
  private static Map<Pair<ByteString, ByteString>, List<Notif>> sNotifications = Maps.newLinkedHashMap();

  /**
   * Acquired in runIntentInService before startService and released in the finally block of
   * onStartCommand. This keeps the CPU awake between the request and its handling. Intents that
   * arrive by other routes still reach that finally block, which only releases the lock when it is
   * held.
   */
  private static final PowerManager.WakeLock WAKE_LOCK;
  /**
   * After an expand (uncollapse), shouldShowGenericNotification refuses to collapse again for 10
   * 000 ms.
   */
  private static final long MIN_RECOLLAPSE_DURATION = TimeUnit.SECONDS.toMillis(10L);

  static {
    PowerManager powerManager = (PowerManager) App.get().getSystemService(Context.POWER_SERVICE);
    WAKE_LOCK = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AbstractPushNotificationService.TAG);
  }

  /**
   * Keeps the intent's action and extras and only retargets the intent at the concrete service
   * class that getRealClass resolves. The wake lock is taken before the start request so the
   * device cannot sleep before onStartCommand runs.
   */
  static void runIntentInService(final Context ctx, final Intent intent) {
    WAKE_LOCK.acquire();

    intent.setClassName(ctx, Quip.getRealClass(AbstractPushNotificationService.class).getName());
    ctx.startService(intent);
  }

  /** Clears every push notification, through the service's delete-all action. */
  public static void clearAll() {
    runIntentInService(App.get(), new Intent(NOTIFICATION_DELETE_ALL_ACTION));
  }

  /**
   * Both flags are recomputed from preferences each time a new notification is stored in
   * handleMessage. Until then they keep their field defaults of false.
   */
  private boolean _allowCollapsingNotifications;
  private boolean _collapseAllNotifications;
  /**
   * Holds image and profile-picture listeners from the moment they are handed out until they fire,
   * or until the image comes back at once. Each listener removes itself in its callback.
   */
  private Set<Object> _listeners = Sets.newHashSet();
  /**
   * Set when an expand action arrives; read by shouldShowGenericNotification.
   */
  private long _lastUncollapseTime = 0L;

  @Override
  public IBinder onBind(final Intent intent) {
    // The service is only started, never bound.
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    try {
      Loopers.checkOnMainThread();

      // A null intent arrives when the system restarts this sticky service, so there is nothing to
      // handle.
      if (intent == null) {
        // Nothing to do here
        return START_STICKY;
      }

      String action = intent.getAction();

      if (action.equals("com.google.android.c2dm.intent.REGISTRATION")) {
        handleGcmRegistration(intent);
      } else if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
        Metrics.get().recordMetric("notification_arrived", ImmutableMap.of("service", "gcm"));
        handleGcmMessage(intent);
      } else if (action.startsWith(NOTIFICATION_DELETE_ACTION)) {
        // Sent when the user swipes away a single notification. A sequence of -1 clears every
        // stored entry for that recipient and thread.
        clearSeenNotifications(Strs.newUtf8(intent.getStringExtra("recipient_id")), Strs.newUtf8(
                intent.getStringExtra("thread_id")), -1L);
      } else if (action.startsWith(NOTIFICATION_DELETE_ALL_ACTION)) {
        clearAllNotifications();
      } else if (action.equals(NOTIFICATION_DELETE_COLLAPSED_ACTION)) {
        clearCollapsedNotifications(Strs.newUtf8(intent.getStringExtra("recipient_id")));
      } else if (action.equals(NOTIFICATION_REFRESH_ACTION)) {
        refreshAllNotifications(false);
      } else if (action.equals(NOTIFICATION_UNCOLLAPSE_ACTION)) {
        // The time is recorded before the refresh, so the refresh's own calls to
        // shouldShowGenericNotification see a recent expand and post each thread on its own.
        _lastUncollapseTime = System.currentTimeMillis();
        refreshAllNotifications(true);
      } else if (action.startsWith(NOTIFICATION_LIKE_ACTION)) {
        ByteString threadId = Strs.newUtf8(intent.getStringExtra("thread_id"));
        ByteString recipientId = Strs.newUtf8(intent.getStringExtra("recipient_id"));
        // The notification is removed before the like is sent. If no Syncer exists for the
        // recipient, the like is not sent but the notification is still gone.
        cancelNotification(recipientId, threadId);
        ByteString messageId = ByteString.copyFromUtf8(intent.getStringExtra("message_id"));
        Syncer syncer = SyncerManager.getForUserId(recipientId);
        if (syncer != null) {
          syncer.likeMessage(messageId);
        }
      } else {
        FastLog.e.log(TAG, "Unexpected action for notification: %s", action);
      }
    } finally {
      // Runs even when a handler throws or the action is unknown, so a lock taken by
      // runIntentInService is not left held.
      if (WAKE_LOCK.isHeld())
        WAKE_LOCK.release();
    }

    return START_STICKY;
  }

  /**
   * The three extras are checked independently and in order. A new id is stored and then sent to
   * the server; "unregistered" clears the stored id; an error is only logged. If both a new id and
   * "unregistered" arrive together, the id is saved and registered and then cleared.
   */
  private void handleGcmRegistration(Intent intent) {
    Logging.d(TAG, "handleRegistration");

    final String newRegId = intent.getStringExtra("registration_id");
    final String error = intent.getStringExtra("error");
    final String unregistered = intent.getStringExtra("unregistered");

    if (newRegId != null) {
      Prefs.setGcmOrFcmRegistrationId(newRegId);
      PushRegistrar.registerWithQuipServer();
    }
    if (unregistered != null) {
      Logging.i(TAG, "Unregistered device.");
      Prefs.setGcmOrFcmRegistrationId(null);
    }
    if (error != null) {
      // Handle errors reported when trying to register
      if (error.equals("SERVICE_NOT_AVAILABLE")) {
        Logging.w(TAG, "GCM registration service unvavailable");
      } else {
        FastLog.w.log(TAG, "Registration error: %s", error);
      }
    }
  }

  /**
   * The payload is a base64 string in the "pb" extra. A missing extra, bad base64 or an unparsable
   * proto each log and drop the message, so handleMessage only ever sees a parsed PushMessage.
   */
  private void handleGcmMessage(Intent intent) {
    Logging.d(TAG, "handleGcmMessage");

    if (!intent.hasExtra("pb")) {
      Logging.e(TAG, "GCM intent missing PB data; discarding.");
      return;
    }
    byte[] data;
    try {
      data = base64Decode(intent.getExtras().getString("pb"));
    } catch (Base64Exception e) {
      Logging.logException(TAG, e);
      return;
    }

    api.PushMessage m;
    try {
      m = Protos.parse(api.PushMessage.PARSER, data);
    } catch (Protos.UnsoundProtocolBufferException e) {
      Logging.logException(TAG, e);
      return;
    }
    handleMessage(m);
  }

  // TODO: deduplicate with handleGcmMessage above
  public void handleBaiduMessage(String pb) {
    if (Prefs.getGcmOrFcmRegistrationId() != null) {
      Logging.i(TAG, "Not forcing Baidu notifications, dropping Baidu message.");
    }
    JSONObject json = Qson.parseObject(pb);
    if (!json.has("pb")) {
      Logging.e(TAG, "Parse JSON missing PB data; discarding.");
      return;
    }
    byte[] data;
    try {
      data = base64Decode(json.optString("pb", null));
    } catch (Base64Exception e) {
      Logging.logException(TAG, e);
      return;
    }

    api.PushMessage m;
    try {
      m = Protos.parse(api.PushMessage.PARSER, data);
    } catch (Protos.UnsoundProtocolBufferException e) {
      Logging.logException(TAG, e);
      return;
    }
    handleMessage(m);
  }

  private class Base64Exception extends Exception {
    Base64Exception(String s, Throwable t) {
      super(s, t);
    }
  }

  /**
   * Wraps the decoder's IllegalArgumentException, keeping at most the first 20 characters of the
   * input in the message. For example, a 50-character string contributes its first 20 characters
   * and an 8-character string contributes all 8.
   */
  private byte[] base64Decode(String data) throws Base64Exception {
    try {
      return Base64.decode(data, Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      String debugData = null;
      if (data != null) {
        debugData = data.substring(0, Math.min(data.length(), 20));
      }
      throw new Base64Exception("data = '" + debugData + "'", e);
    }
  }

  private void handleMessage(api.PushMessage m) {
    // A sync is requested before looking at the type, so even toast and unknown messages trigger
    // it.
    FastLog.d.log(TAG, "Got a PushMessage: %s", m);

    // Trigger a quick sync in case we get a notification for
    // something new.
    AbstractSyncService.maybeSync();

    switch (m.getType()) {
      case TOAST:
        FastLog.i.log(TAG, "Debug message: %s", m.getToast());
        Toast.makeText(App.get(), m.getToast(), Toast.LENGTH_LONG).show();
        break;
      case NOTIFICATION:
        final api.PushMessage.Notification notification = m.getNotification();
        // Messages rejected by shouldShow are neither stored nor displayed.
        if (shouldShow(notification)) {
          // The Notif is built before the duplicate check. Its constructor records the sequence
          // that clearSeenNotifications later compares against.
          Notif newNotification = new Notif(notification);

          final ByteString threadId = notification.getThreadIdBytes();
          final ByteString recipientId = notification.getRecipientIdBytes();

          List<Notif> notifications = sNotifications.get(Pair.create(recipientId, threadId));
          if (notifications != null) {
            FastLog.d.log(TAG, "There were notifications for thread %s and recipient %s displayed already", threadId,
                    recipientId);
            boolean isDuplicate = false;
            for (Notif notif : notifications) {
              // Duplicates are only looked for within the same (recipient, thread) list, using
              // areIdentical.
              if (areIdentical(notification, notif.notif)) {
                Logging.d(TAG, "Dropping duplicate notification");
                isDuplicate = true;
                break;
              }
            }
            if (isDuplicate) {
              // This break leaves the switch, so a duplicate is not stored and no notification is
              // rebuilt.
              break;
            }
          } else {
            FastLog.d.log(TAG, "First notification for thread %s and recipient %s", threadId, recipientId);
            notifications = new ArrayList<Notif>();
            sNotifications.put(Pair.create(recipientId, threadId), notifications);
          }

          // Appending keeps the newest entry last, which is the one updateNotifications reads for
          // the title, alert flag and intent.
          notifications.add(newNotification);
          // Collapsing is allowed if either preference permits it. For example, with
          // "collapse_notifications" off but collapse-all on, collapsing is allowed and
          // getMaxStandaloneNotifications returns 0, so any thread collapses into the generic
          // notification.
          _allowCollapsingNotifications = PreferenceManager.getDefaultSharedPreferences(App.get()).getBoolean(
                  "collapse_notifications", true) || Prefs.isCollapseAllNotificationsEnabled();
          _collapseAllNotifications = Prefs.isCollapseAllNotificationsEnabled();
          updateNotifications(recipientId, threadId, false);
        }
        break;
      default:
        Logging.w(TAG, "Unknown message type: " + m.getType());
        break;
    }
  }

  /**
   * Every stored key's recipient gets its generic notification cancelled; repeated recipients just
   * cancel the same id again. The all-null call then clears every stored entry, or cancels every
   * system notification of the app when nothing is stored.
   */
  private void clearAllNotifications() {
    Logging.d(TAG, "clearAllNotifications");

    Set<Pair<ByteString, ByteString>> notificationKeys = sNotifications.keySet();
    for (Pair<ByteString, ByteString> key : notificationKeys) {
      cancelGenericNotification(key.first);
    }
    clearSeenNotifications(null, null, -1L);
  }

  /**
   * The size check counts stored threads across all recipients against the standalone limit. For
   * example, 3 stored threads with a limit of 4 clear nothing, while collapse-all makes the limit
   * 0, so this always clears the user's threads and their generic notification.
   */
  private void clearCollapsedNotifications(final ByteString userId) {
    int maxStandalone = getMaxStandaloneNotifications();

    // only clear the collapsed notifications if necessary
    if (sNotifications.size() >= maxStandalone) {
      Logging.d(TAG, "clearCollapsedNotifications");
      clearSeenNotifications(userId, null, -1L);
      cancelGenericNotification(userId);
    } else {
      Logging.d(TAG, "clearCollapsedNotifications: nothing to clear");
    }
  }

  /**
   * Per-thread notifications use the XOR of both hash codes as their id, so re-posting the same
   * pair replaces its notification. The generic notification uses the recipient's hash code alone.
   */
  private int getNotificationManagerKey(ByteString recipientId, ByteString threadId) {
    return recipientId.hashCode() ^ threadId.hashCode();
  }

  /**
   * Clears all notifications that a user has already seen.
   * <p/>
   * A null recipientId will correspond to all recipientId values.
   * A null threadId will correspond to all threadId values.
   * A -1 sequence means everything with sequence number will be cleared.
   */
  private void clearSeenNotifications(final ByteString recipientId, final ByteString threadId,
                                      final long seenSequence) {
    FastLog.d.log(TAG, "clearSeenNotifications(Recipient ID: %s, Thread ID: %s, Seen sequence: %s)", recipientId,
            threadId, seenSequence);
    // Keys are picked in one of three ways: an exact pair is taken as is, even if it is not
    // stored; an empty map cancels every system notification of the app; otherwise each stored key
    // is matched against the non-null filters.
    List<Pair<ByteString, ByteString>> keys = Lists.newArrayList();

    // if there are no notification counters, just clear everything
    if (recipientId != null && threadId != null) {
      keys.add(Pair.create(recipientId, threadId));
    } else if (sNotifications.isEmpty()) {
      Context context = App.get();
      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.cancelAll();
    } else {
      // Keys are only collected here. The map is changed in the loop below, so iterating over
      // keySet never sees a removal.
      for (Pair<ByteString, ByteString> key : sNotifications.keySet()) {
        if (recipientId != null && !recipientId.equals(key.first)) {
          continue;
        }
        if (threadId != null && !threadId.equals(key.second)) {
          continue;
        }
        keys.add(key);
      }
    }

    boolean updateNotifications = false;
    for (Pair<ByteString, ByteString> key : keys) {
      List<Notif> notifications = sNotifications.get(key);
      ByteString this_recipientId = key.first;
      ByteString this_threadId = key.second;

      // if there are threads to clear, or we are clearing everything, then work on clearing them
      if (notifications == null || notifications.isEmpty()) {
        FastLog.d.log(TAG, "Notification list for thread %s and recipient %s is empty already.",
                this_threadId, this_recipientId);
        cancelNotification(this_recipientId, this_threadId);
        continue;
      }

      for (Iterator<Notif> it = notifications.iterator(); it.hasNext();) {
        Notif m = it.next();
        if (threadId != null && !threadId.equals(m.notif.getThreadIdBytes())) {
          continue;
        }
        // With -1, every entry is removed. Otherwise only entries at or below the seen sequence
        // go. For example, a seen sequence of 12 against entries 10, 12 and 15 removes 10 and 12,
        // and the rebuilt notification shows only 15. Entries without a message carry
        // Long.MIN_VALUE and are always removed.
        if (seenSequence == -1 || m.sequence <= seenSequence) {
          if (seenSequence != -1 && m.sequence <= seenSequence) {
            FastLog.d.log(TAG, "User has already seen notification of seq #%s in %s (user seen seq is #%s), " +
                "so clearing it",
                    m.sequence, threadId, seenSequence);
          }
          it.remove();
          // Unregisters the entry's thread listener, so a later thread change does not trigger
          // another clear for it.
          m.removed();
          updateNotifications = true;
        }
      }

      // The rebuild runs once per key that lost entries. The flag is reset so the next key starts
      // from false.
      if (updateNotifications) {
        updateNotifications(this_recipientId, this_threadId, false);
        updateNotifications = false;
      }

      // When the rebuild found the list empty, it already dropped the entry through
      // cancelNotification; this remove then does nothing.
      if (notifications.isEmpty()) {
        FastLog.d.log(TAG, "Notification list for thread %s and recipient %s is empty. Removing map entry.",
                this_threadId, this_recipientId);
        sNotifications.remove(key);
      }

    }
  }

  /**
   * Rebuilds and posts the single system notification for one (recipient, thread) pair from its
   * stored list, or posts the recipient's generic notification instead. Callers include
   * handleMessage, clearSeenNotifications, refreshAllNotifications and the image and picture
   * listeners, which call back once a bitmap has loaded.
   */
  public void updateNotifications(final ByteString recipientId, final ByteString threadId,
                                  final boolean uncollapse) {
    Loopers.checkOnMainThread();
    List<Notif> notifications = sNotifications.get(Pair.create(recipientId, threadId));
    Context context = App.get();
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // An empty or missing list cancels the notification and drops the map entry.
    if (notifications == null || notifications.isEmpty()) {
      FastLog.d.log(TAG, "updateNotifications: notifications list for %s is empty", threadId);
      cancelNotification(recipientId, threadId);
      return;
    }

    final Notif last = notifications.get(notifications.size() - 1);
    final api.PushMessage.Notification n = last.notif;
    Intent intent = null;

    // Collects one picture hash per distinct sender, in order of first appearance. For example,
    // senders A, B, A, C give the hashes of A, B and C and make singleSender false. The list is
    // never empty here, because the list of notifications is not empty.
    Set<ByteString> senders = new HashSet<ByteString>();
    List<String> pictureHashes = Lists.newArrayList();
    for (Notif entry : notifications) {
      if (!senders.contains(entry.notif.getSenderIdBytes())) {
        pictureHashes.add(entry.notif.getPictureHash());
      }
      senders.add(entry.notif.getSenderIdBytes());
    }
    boolean singleSender = senders.size() == 1;

    int numNotifications = notifications.size();
    FastLog.d.log(TAG, "updateNotifications: latest notification (seq #%s) in %s is added " +
            "to a stack of %s notifications",
            last.sequence, threadId, numNotifications);

    // if notifications are collapsed, don't set content text or intent

    if (_allowCollapsingNotifications) {
      if (!uncollapse && shouldShowGenericNotification(recipientId)) {
        showGenericNotification(recipientId);
        return;
      } else if (uncollapse) {
        cancelGenericNotification(recipientId);
      }
    } else {
      cancelGenericNotification(recipientId);
    }

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
            .setSmallIcon(R.drawable.notifications);
    if (numNotifications > 1) {
      final NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
      builder.setNumber(numNotifications);
      String subText = n.getSubtext();
      // The newest entry's subtext is preferred as the title, with its title as the fallback.
      final String title = !TextUtils.isEmpty(subText) ? subText : n.getTitle();
      inboxStyle.setBigContentTitle(title);
      builder.setContentTitle(title);
      // Keep track of whether all threads are the same, if so, use the same intent
      boolean onlyOneThread = true;
      boolean onlyOneAnnotation = true;
      String _threadId = null;
      String _annotationId = null;
      // Show the thread titles
      Set<String> visibleNames = new HashSet<String>(numNotifications);
      StringBuilder content = new StringBuilder();
      List<String> contentList = new ArrayList<String>();
      extractNotificationsContent(notifications, visibleNames, contentList, singleSender);
      // Tracks whether every entry shares one thread id and, when the first entry has an
      // annotation id, whether every later entry shares that annotation. For example, annotations
      // "a" then "a" keep it; "a" then empty clears it. If the first entry has no annotation,
      // _annotationId stays null and no annotation extra is added.
      for (Notif notif : notifications) {
        api.PushMessage.Notification notification = notif.notif;
        if (onlyOneThread && notification.hasThreadId()) {
          if (_threadId == null) {
            _threadId = notification.getThreadId();
            if (notification.getAnnotationId().length() > 0) {
              _annotationId = notification.getAnnotationId();
            }
          } else if (!notification.getThreadId().equals(_threadId)) {
            onlyOneThread = false;
          } else if (_annotationId != null) {
            if (notification.getAnnotationId().length() == 0 || !notification.getAnnotationId().equals(_annotationId)) {
              onlyOneAnnotation = false;
            }
          }
        }
      }
      for(String c: contentList) {
        inboxStyle.addLine(c);
      }

      builder.setStyle(inboxStyle);
      // The names come from a HashSet, so their order in the summary is not defined.
      String summary = Joiner.on(", ").join(visibleNames);
      // For single-line notifications, combining person names with title
      // produces a redundant sender/title listing on two lines.  Prevent
      // this redundancy.
      if (!summary.isEmpty() && !summary.equals(title)) {
        inboxStyle.setSummaryText(summary);
      }
      builder.setContentText(summary);

      // An intent into the thread is made only when every entry shares the thread. Entries from
      // different threads leave intent null, and the trampoline fallback below is used.
      if (onlyOneThread && _threadId != null) {
        intent = IntentFactory.loadingIntentForIds(App.get(), null, _threadId)
                .putExtra("recipient_id", recipientId.toStringUtf8());
        if (onlyOneAnnotation && _annotationId != null) {
          intent.putExtra("annotation_id", _annotationId);
        }
      } else if (onlyOneThread && _threadId == null) {
        // Reached when no entry has a thread id, so _threadId was never set. The fallback intent
        // is used.
        Logging.logException(TAG, new RuntimeException("How did that happen?"));
      }
    } else {
      NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
      builder.setStyle(bigStyle);
      final String s;
      String subText = n.getSubtext();
      if (!TextUtils.isEmpty(subText)) {
        s = subText;
      } else {
        s = n.getTitle();
      }
      // An empty title is not set, which leaves the builder's title unset.
      if (!s.isEmpty()) {
        builder.setContentTitle(s);
        bigStyle.setBigContentTitle(s);
      }
      String text = n.getText();
      String title = n.getTitle();
      // Shows how the text is built. With title "Team", subtext "Plan" and text "hi", the result
      // is "Team: hi", or "Team hi" when there is an annotation id. With an empty subtext, s
      // equals the title and the result is just "Hi", as it is for likes.
      if (!text.isEmpty()) {
        boolean isLike = n.getLike();
        if (TextUtils.isEmpty(title) || s.equals(title) || isLike) {
          // Capitalize first letter of message.
          text = Character.toUpperCase(text.charAt(0)) + text.substring(1);
        } else if (n.hasAnnotationId()) {
          text = title + ' ' + text.trim();
        } else {
          text = title + ": " + text.trim();
        }
        builder.setContentText(text);
        bigStyle.bigText(text);
      }
      // The intent target is chosen in order: annotation (with the thread), then thread, then user
      // id. If none is present, intent stays null and the trampoline fallback is used.
      if (n.getAnnotationId().length() > 0) {
        intent = IntentFactory.loadingIntentForIds(App.get(), null, n.getThreadId());
        intent.putExtra("annotation_id", n.getAnnotationId());
      } else if (n.getThreadId().length() > 0) {
        intent = IntentFactory.loadingIntentForIds(App.get(), null, n.getThreadId());
      } else if (n.getUserId().length() > 0) {
        intent = IntentFactory.loadingIntentForIds(App.get(), null, n.getUserId());
      }
      // If theres a inline image, try to load it
      final api.PushMessage.Notification inlineNotification = last.notif;
      // When the image is already cached, it is shown at once with BigPictureStyle, which replaces
      // the big-text style and uses the built text as its summary. Otherwise the listener rebuilds
      // this notification with the same expand flag once the download finishes.
      if (inlineNotification.hasInlineImageHash()) {
        String imagePath =
                inlineNotification.getThreadId()
                        + '/'
                        + inlineNotification.getInlineImageHash();
        // Create and save listener
        ImageDownloader.Listener listener = new ImageDownloader.Listener() {
          @Override
          public void loadedImage(String path, final Bitmap bitmap, Exception ex) {
            _listeners.remove(this);
            updateNotifications(recipientId, threadId, uncollapse);
          }
        };
        _listeners.add(listener);
        Downloader.Params downloaderParams = new Downloader.Params()
                .setAuthToken(MultiAccount.instance().getAccessTokenForUserId(recipientId))
                .setHost(Downloader.Host.QUIP_BLOB)
                .setPath(imagePath);
        Bitmap bitmap = Statics.imageDownloader().load(downloaderParams, listener);
        if (bitmap != null) {
          _listeners.remove(listener);
          builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(text));
        }
      }
      if (inlineNotification.hasMessageId()) {
        ByteString messageId = inlineNotification.getMessageIdBytes();
        final boolean showActionableNotifications = inlineNotification.getShowInlineActions();
        // The like intent's action gets a millisecond suffix so it does not match earlier like
        // intents. onStartCommand still routes it, because it matches the like action with
        // startsWith.
        if (showActionableNotifications) {
          String action = System.currentTimeMillis() + "";
          // Use a new action each time, to avoid dupes
          Intent likeIntent =
                  new Intent(NOTIFICATION_LIKE_ACTION + action, null, context,
                          Quip.getRealClass(AbstractPushNotificationService.class))
                          .putExtra("message_id", messageId.toStringUtf8())
                          .putExtra("thread_id", threadId.toStringUtf8())
                          .putExtra("recipient_id", inlineNotification.getRecipientId());
          PendingIntent likePendingIntent = PendingIntent.getService(context, 0, likeIntent, 0);
          builder.addAction(R.drawable.button_like_inverse, Localization.__("Like [verb]"), likePendingIntent);

          // Reply opens a copy of the content intent, marked as a reply.
          Intent replyIntent = new Intent(intent);
          TaskStackBuilder replyStack =
              TaskStackBuilder.create(context)
                  .addNextIntent(Intents.createTrampolineIntent())
                  .addNextIntent(replyIntent);
          // A unique action keeps this intent distinct from earlier ones.
          replyIntent.setAction(action).putExtra("is_reply", true)
                  .putExtra("recipient_id", inlineNotification.getRecipientId());
          builder.addAction(
                  R.drawable.button_reply_inverse,
                  Localization.__("Reply [verb]"),
                  replyStack.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
        }
      }
    }
    // The large icon is a facepile of up to three distinct senders' pictures.
    Bitmap picture = createNotificationFacepile(recipientId, threadId, pictureHashes);
    if (picture != null) {
      builder.setLargeIcon(picture);
    }
    if (intent == null) {
      // If no specific intent was created, fall back to the trampoline intent.
      Logging.d(TAG, "No intent found, starting default intent.");
      intent = Intents.createTrampolineIntent();
    }
    // Add the recipient id explicitly to help select the correct account.
    if (n.hasRecipientId()) {
      intent.putExtra("recipient_id", n.getRecipientId());
    }
    // Re-posting under the same id does not alert again, and tapping the notification dismisses
    // it.
    builder.setOnlyAlertOnce(true);
    builder.setAutoCancel(true);

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // A rebuild during an expand is silent. Otherwise it alerts when the server marked it
    // alert-worthy or the smart setting is off. Lights are added only alongside sound or
    // vibration, so sound on and vibrate off gives DEFAULT_SOUND plus DEFAULT_LIGHTS. When neither
    // condition holds, setDefaults is not called.
    if (!uncollapse) {
      if (n.getAlert() || !prefs.getBoolean("settings_smart", true)) {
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
        builder.setDefaults(defaults);
      }
    } else {
      builder.setDefaults(0);
    }

    String action = System.currentTimeMillis() + "";
    // Use a new action each time, to avoid dupes
    TaskStackBuilder stackBuilder =
            TaskStackBuilder.create(context)
                    .addNextIntent(Intents.createTrampolineIntent())
                    .addNextIntent(intent);
    // The action is set before getPendingIntent turns the stack into a PendingIntent, so the
    // stored intent carries the new action.
    intent.setAction(action);
    PendingIntent pendingIntent =
            stackBuilder
                    .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    builder.setContentIntent(pendingIntent);

    // Swiping the notification away sends the delete action, suffixed with the same timestamp,
    // back to onStartCommand. That clears this pair's stored entries.
    Intent notifIntent =
            new Intent(NOTIFICATION_DELETE_ACTION + action, null, context,
                    Quip.getRealClass(AbstractPushNotificationService.class))
                    .putExtra("thread_id", threadId.toStringUtf8())
                    .putExtra("recipient_id", recipientId.toStringUtf8());
    PendingIntent pt = PendingIntent.getService(context, 0, notifIntent, 0);
    builder.setDeleteIntent(pt);

    Notification notification = builder.build();
    // Posting under the pair's key replaces any earlier notification for the same recipient and
    // thread.
    notificationManager.notify(getNotificationManagerKey(recipientId, threadId),
            notification);
  }

  /**
   * Uses the same id that showGenericNotification posts under. A null recipient is ignored.
   */
  private void cancelGenericNotification(ByteString recipientId) {
    if (recipientId != null) {
      NotificationManager notificationManager =
              (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.cancel(recipientId.hashCode());
    }
  }
  /**
   * Drops the stored list and the system notification together, so a later rebuild for the pair
   * starts empty.
   */
  private void cancelNotification(ByteString recipientId, ByteString threadId) {
    NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    sNotifications.remove(Pair.create(recipientId, threadId));
    notificationManager.cancel(getNotificationManagerKey(recipientId, threadId));
  }

  /**
   * Counts stored threads for the recipient, not messages, against the standalone limit. With a
   * limit of 4, five threads return true and four return false. Returning false also cancels any
   * generic notification for the recipient, so this check has a side effect.
   */
  private boolean shouldShowGenericNotification(final ByteString recipientId) {
    // If the last uncollapse was very recent, do not show generic notification to avoid
    // insane oscillatory behavior. Wait a bit to collapse again.
    if (_lastUncollapseTime + MIN_RECOLLAPSE_DURATION > System.currentTimeMillis()) {
      Logging.d(TAG, "Last uncollapse was very recent. Prevent re-collapsing for a bit.");
      return false;
    }

    int maxStandaloneNotifications = getMaxStandaloneNotifications();
    int userNotificationsCount = 0;

    for (Pair<ByteString, ByteString> key : sNotifications.keySet()) {
      if (key.first.equals(recipientId)) {
        userNotificationsCount++;
      }
    }

    if (userNotificationsCount > maxStandaloneNotifications) {
      FastLog.d.log(TAG, "Number of notifications %s for %s exceeds limit of %s. Show generic notification",
              userNotificationsCount, recipientId, maxStandaloneNotifications);
      return true;
    }

    Logging.d(TAG, "There are " + userNotificationsCount + " standalone notifications. " +
            "No need for generic notification");
    cancelGenericNotification(recipientId);
    return false;
  }

  /**
   * Replaces all of a recipient's per-thread notifications with one summary notification posted
   * under the recipient's hash code. The stored entries stay in the map, so Expand can rebuild
   * them. Tapping the summary opens the trampoline with "clear_collapsed", and dismissing it sends
   * the collapsed-delete action for the recipient.
   */
  private void showGenericNotification(final ByteString recipientId) {
    Context context = App.get();
    NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Intent mainActivityIntent = Intents.createTrampolineIntent()
            .putExtra("clear_collapsed", true);
    TaskStackBuilder mainActivityStack =
            TaskStackBuilder.create(context).addNextIntent(mainActivityIntent);
    PendingIntent mainActivityPendingIntent =
            mainActivityStack.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

    int maxLines = getMaxStandaloneNotifications();
    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
    int usersCount = 0;
    int linesCount = 0;
    boolean truncated = false;
    Set<String> senders = new LinkedHashSet<String>();
    for (Map.Entry<Pair<ByteString, ByteString>, List<Notif>> entry : sNotifications.entrySet()) {
      if (!entry.getKey().first.equals(recipientId)) {
        continue;
      }
      List<String> content = new ArrayList<String>();
      List<Notif> unreadNotifications = entry.getValue();
      extractNotificationsContent(unreadNotifications, null, content, false);
      if (!unreadNotifications.isEmpty()) {
        api.PushMessage.Notification n = unreadNotifications.get(0).notif;
        String subText = n.getSubtext();
        String title = n.getTitle();
        if (linesCount < MAX_LINES_IN_COLLAPSED_NOTIFICATION) {
          if (!TextUtils.isEmpty(subText) && !subText.equals(title)) {
            senders.add(subText);
          } else if (!TextUtils.isEmpty(title)) {
            senders.add(title);
          }
        } else {
          truncated = true;
        }
      }
      for (String s: content) {
        if (linesCount < MAX_LINES_IN_COLLAPSED_NOTIFICATION) {
          inboxStyle.addLine(s);
        }
        linesCount++;
      }
      // Counts threads, so the badge and title number threads rather than messages.
      usersCount++;
    }
    if (truncated) {
      senders.add("...");
    }

    // Only the system notifications are cancelled; sNotifications is left as it is.
    for (Map.Entry<Pair<ByteString, ByteString>, List<Notif>> entry : sNotifications.entrySet()) {
      if (entry.getKey().first.equals(recipientId)) {
        notificationManager.cancel(
            getNotificationManagerKey(entry.getKey().first, entry.getKey().second));
      }
    }
    final String s = Localization.format(
        Localization.__("%(messagesCount)s new notifications"),
        ImmutableMap.of("messagesCount", String.valueOf(usersCount)));
    final String summary = Joiner.on(", ").join(senders);
    inboxStyle.setBigContentTitle(s);
    inboxStyle.setSummaryText(summary);

    Intent uncollapseIntent = new Intent(NOTIFICATION_UNCOLLAPSE_ACTION,
            null,
            context,
            Quip.getRealClass(AbstractPushNotificationService.class));
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
            .setStyle(inboxStyle)
            .setSmallIcon(R.drawable.notifications)
            .setContentTitle(s)
            .setContentText(summary)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setContentIntent(mainActivityPendingIntent)
            .addAction(R.drawable.ic_action_expand, Localization.__("Expand"),
                    PendingIntent.getService(context, 0, uncollapseIntent, 0));
    // The number badge is only set when more than one thread is collapsed.
    if (usersCount > 1) {
      builder.setNumber(usersCount);
    }

    Intent collapsedIntent = new Intent(NOTIFICATION_DELETE_COLLAPSED_ACTION,
            null,
            context,
            Quip.getRealClass(AbstractPushNotificationService.class))
            .putExtra("recipient_id", recipientId.toStringUtf8());
    // The recipient's hash code is used as the request code, so collapsed-delete intents for
    // different recipients stay separate pending intents.
    PendingIntent collapsedPendingIntent =
            PendingIntent.getService(context, recipientId.hashCode(), collapsedIntent, 0);
    builder.setDeleteIntent(collapsedPendingIntent);

    notificationManager.notify(recipientId.hashCode(),
        builder.build());
  }

  /**
   * Works on a copy of the entries, because updateNotifications can remove map entries through
   * cancelNotification. Keys are visited from the last inserted to the first.
   */
  private void refreshAllNotifications(final boolean uncollapse) {
    List<Map.Entry<Pair<ByteString, ByteString>, List<Notif>>> notifications =
            Lists.newArrayList(sNotifications.entrySet());
    for (int i = notifications.size() - 1; i >= 0; i--) {
      Pair<ByteString, ByteString> key = notifications.get(i).getKey();
      updateNotifications(key.first, key.second, uncollapse);
    }
  }

  /**
   * Collapse-all makes the limit 0, so any stored thread counts as over the limit.
   */
  private int getMaxStandaloneNotifications() {
    return _collapseAllNotifications ? 0 : MAX_STANDALONE_NOTIFICATIONS;
  }

  /**
   * Builds one display line per entry that has both a title and a text; others are skipped.
   * visibleNames may be null when only the lines are wanted. With a single sender and several
   * entries, the name is dropped: title "Team" and text "hello" give "hello" instead of "Team:
   * hello". With an annotation id, the separator is a space rather than a colon, and the
   * single-sender form is capitalised but not trimmed.
   */
  private void extractNotificationsContent(List<Notif> notifications, Set<String> visibleNames,
          List<String> contentList, boolean singleSender) {
    for (Notif notif : notifications) {
      api.PushMessage.Notification notification = notif.notif;
      String personName = notification.getTitle();
      String content = notification.getText();
      if (!personName.isEmpty() && !content.isEmpty()) {
        if (visibleNames != null) {
          visibleNames.add(personName);
        }
        String line = null;
        if (notification.hasAnnotationId()) {
          if (singleSender && notifications.size() > 1) {
            line = content.substring(0, 1).toUpperCase() + content.substring(1);
          } else {
            line = personName + ' ' + content.trim();
          }
          contentList.add(line);
        } else {
          if (singleSender && notifications.size() > 1) {
            line = content.trim();
          } else {
            line = personName + ": " + content.trim();
          }
          contentList.add(line);
        }
      }
    }
  }

  /**
   * Builds the large icon from the picture hashes. One hash gives a solitary picture. Two hashes
   * place the primary picture at top-left and the secondary one right-aligned at the top of a
   * sizePx square. Three or more add two tertiary pictures at the top-right and bottom-right, and
   * hashes past the third are not used. The listener rebuilds the notification without expanding
   * once a picture loads.
   */
  private Bitmap createNotificationFacepile(
      final ByteString recipientId, final ByteString threadId, List<String> pictures) {
    Bitmap picture = null;
    ProfilePictureCache provider = ProfilePictureCache.instance();
    ProfilePictureCache.Listener listener = new ProfilePictureCache.Listener() {
      @Override
      public void loadedPicture() {
        _listeners.remove(this);
        updateNotifications(recipientId, threadId, false);
      }
    };

    _listeners.add(listener);
    int senderCount = pictures.size();
    ProfilePictureCache.GridSpec gridSize = ProfilePictureCache.GridSpec.LARGE;
    if (senderCount == 1) {
      picture = provider.getProfilePictureForHash(
              pictures.get(0), gridSize, ProfilePictureCache.GridItem.SOLITARY, listener);
    } else {
      Bitmap primary = provider.getProfilePictureForHash(
              pictures.get(0), gridSize, ProfilePictureCache.GridItem.PRIMARY, listener);
      if (senderCount == 2) {
        Bitmap secondary = provider.getProfilePictureForHash(
                pictures.get(1), gridSize, ProfilePictureCache.GridItem.SECONDARY, listener);
        picture = Bitmap.createBitmap(gridSize.sizePx, gridSize.sizePx, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(picture);
        c.drawBitmap(primary, 0, 0, null);
        c.drawBitmap(secondary, gridSize.sizePx - secondary.getWidth(), 0, null);
      } else {
        Bitmap topTertiary = provider.getProfilePictureForHash(
                pictures.get(1), gridSize, ProfilePictureCache.GridItem.TERTIARY, listener);
        Bitmap bottomTertiary = provider.getProfilePictureForHash(
                pictures.get(2), gridSize, ProfilePictureCache.GridItem.TERTIARY, listener);
        picture = Bitmap.createBitmap(gridSize.sizePx, gridSize.sizePx, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(picture);
        c.drawBitmap(primary, 0, 0, null);
        c.drawBitmap(topTertiary, gridSize.sizePx - topTertiary.getWidth(), 0, null);
        c.drawBitmap(bottomTertiary, gridSize.sizePx - bottomTertiary.getWidth(), gridSize.sizePx
                - bottomTertiary.getHeight(), null);
      }
    }
    return picture;
  }

  /**
   * A notification is dropped when its recipient is not a signed-in account or when notifications
   * are turned off. It is also dropped when the affected thread is open in DocumentActivity and
   * the activity log is visible, meaning the document cannot be minimized or is minimized.
   */
  private boolean shouldShow(api.PushMessage.Notification notification) {
    boolean shouldShow;
    // Only notifications addressed to a signed-in account can be shown.
    Set<ByteString> accountIds = MultiAccount.instance().getAllAccountUserIds();
    final ByteString recipientId = notification.getRecipientIdBytes();
    if (!accountIds.contains(recipientId)) {
      Logging.d(TAG, "Dropping notification. User is not logged in");
      shouldShow = false;
    } else {
      // If we're looking at the affected DocumentActivity and it is open, don't show.
      Activity cur = AppState.getCurrentActivity();
      shouldShow = true;
      boolean enableNoti =
          PreferenceManager.getDefaultSharedPreferences(App.get()).getBoolean("settings_notifications",
              true);
      if (!enableNoti) {
        shouldShow = false;
      } else if (cur instanceof DocumentActivity) {
        DocumentActivity activity = (DocumentActivity) cur;
        ThreadItem activityThread = activity.getThread();
        // A thread that is still loading never suppresses the notification.
        if (activityThread != null && !activityThread.isLoading()) {
          if (activityThread.getItemId().equals(notification.getThreadIdBytes())
                  && (!activity.isMinimizable() || activity.getPanelState()
                  == DocumentActivity.PanelState.MINIMIZED)) {
            shouldShow = false;
          }
        }
      }
      Logging.d(TAG, "shouldShow? " + shouldShow);
    }

    return shouldShow;
  }

  /**
   * Only text, subtext, sender, message, thread, recipient and title are compared. Two
   * notifications that differ only in sequence, alert, annotation or picture hash count as
   * identical.
   */
  public static boolean areIdentical(api.PushMessage.Notification n1, api.PushMessage.Notification n2) {
    if (!n1.getText().equals(n2.getText())) return false;
    if (!n1.getSubtext().equals(n2.getSubtext())) return false;
    if (!n1.getSenderId().equals(n2.getSenderId())) return false;
    if (!n1.getMessageId().equals(n2.getMessageId())) return false;
    if (!n1.getThreadId().equals(n2.getThreadId())) return false;
    if (!n1.getRecipientId().equals(n2.getRecipientId())) return false;
    if (!n1.getTitle().equals(n2.getTitle())) return false;
    return true;
  }

  /**
   * Holds one received notification and its sequence number. When the notification names both a
   * thread and a message, it registers itself as a listener for that thread's proto. On each
   * change, it clears entries at or below the thread's seen sequence.
   */
  private class Notif implements SyncerManager.ProtoListener {
    final long sequence;
    api.PushMessage.Notification notif;

    Notif(api.PushMessage.Notification notif) {
      this.notif = notif;
      // Entries without a thread or message id get Long.MIN_VALUE, which is at or below any seen
      // sequence, so any clear for their key removes them.
      if (notif.hasThreadId() && notif.hasMessageId()) {
        sequence = notif.getSequence();
        SyncerManager.addProtoListener(notif.getRecipientIdBytes(), notif.getThreadIdBytes(), this);
      } else {
        // If there's no associated message, treat as oldest (i.e., can
        // always be cleared).
        sequence = Long.MIN_VALUE;
      }
    }

    /**
     * The cast assumes listeners registered for a thread receive syncer.Thread protos. The seen
     * sequence from that proto becomes the cutoff, so reading a message elsewhere removes its
     * notification here.
     */
    @Override public void protoChanged(MessageLite newProto) {
      syncer.Thread thread = (syncer.Thread) newProto;
      clearSeenNotifications(
              notif.getRecipientIdBytes(),
              thread.getIdBytes(),
              thread.getSeenMessageSequence());
    }

    /**
     * Unregisters the thread listener only while getUnsafe() returns a non-null SyncerManager.
     */
    void removed() {
      if (SyncerManager.getUnsafe() != null)
        SyncerManager.removeProtoListener(notif.getRecipientIdBytes(), notif.getThreadIdBytes(), this);
    }
  }

}
