/*
 * Keeps process-wide static state for the document syncers. This is one DocumentSyncer per
 * logged-in account in syncersByAccount, the foreground one in currentSyncer, the account each
 * Activity shows, and listener lists keyed by account and then by document id. initSyncers fills
 * the map after login, and shutdown empties it except on an account switch. Listener, map and
 * shutdown changes assert the main thread. runOnSyncerThread and refreshAll are for background
 * threads: they pass work through the main thread to the current syncer's task queue and wait
 * through ThreadUtils.runBlocking. Syncers push results to the registered callbacks through
 * notifyListeners and notifyListenersFor.
 */
package com.syrovio.model;

import app.proto.ChangeLog;
import app.proto.SyncModel;
import app.proto.Options;

import com.google.common.collect.Maps;
import app.fetch.PathUtils;
import app.fetch.ServerConfig;
import com.syrovio.core.util.Worker;
import app.fetch.ThreadUtils;

import com.google.common.collect.Maps;
import com.google.common.collect.Lists;


import com.syrovio.docs.login.LoginManager;

import com.syrovio.boot.Config;
import app.fetch.Logger2;

import com.google.common.base.Preconditions;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import com.syrovio.docs.App;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ModelStore {

  /**
   * Token that can be required to validate a syncer is still the same.
   */
  public static class SyncerToken {

    /**
     * Each token gets its own random UUID, so two tokens are equal only if they carry the same
     * value and are of exactly the same class.
     */
    private final String value = UUID.randomUUID().toString();

    @Override
    public boolean equals(Object obj) {
      return obj != null && obj.getClass() == getClass() &&
          ((SyncerToken) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }
  }

  // Interface for objects that want notification of changes to an object.
  public interface ResultCallback {
    abstract public void onResult(MessageLite result);
  }

  private static final String TAG = Logger2.tag(ModelStore.class);

  /**
   * One syncer per account id. Entries stay after an account switch so that initSyncers can reuse
   * them with switchState.
   */
  private static Map<ByteString, DocumentSyncer> syncersByAccount = new HashMap<>();
  /**
   * The syncer for the active account, or null before initSyncers or after shutdown. Most
   * accessors here return it.
   */
  private static DocumentSyncer currentSyncer;
  // Map of Activity -> account id currently displayed in that Activity.
  private static Map<Activity, ByteString> activityAccounts = new WeakHashMap<>();
  // Listeners on all objects by account id.
  private static Map<ByteString, Map<ByteString, List<ResultCallback>>> listeners =
      Maps.newHashMap();

  /**
   * List.remove drops only the first occurrence, so a callback added twice must be removed twice.
   * The document entry is deleted once its list is empty, but the account's map is kept.
   */
  public static void removeListener(ByteString userId, ByteString docId, ResultCallback callback) {
    ThreadUtils.assertMainThread();
    List<ResultCallback> callbacks = getListeners(userId, docId);
    if (callbacks != null) {
      callbacks.remove(callback);
      if (callbacks.isEmpty()) {
        listeners.get(userId).remove(docId);
      }
    }
  }

  /**
   * Returns one string per syncer: the account id as UTF-8, followed by each diagnostic line on
   * its own tab-indented line.
   */
  public static List<String> describeSyncers() {
    List<String> descriptions = new ArrayList<>();
    for (Map.Entry<ByteString, DocumentSyncer> entry : syncersByAccount.entrySet()) {
      ByteString accountId = entry.getKey();
      DocumentSyncer syncer = entry.getValue();
      descriptions.add(accountId.toStringUtf8() + "\n\t" +
          TextUtils.join("\n\t", syncer.getDiagnostics()));
    }
    return descriptions;
  }

  static String getTag() {
    return TAG;
  }

  static DocumentSyncer getCurrentSyncer() {
    return currentSyncer;
  }

  static Map<ByteString, DocumentSyncer> getSyncers() {
    return syncersByAccount;
  }

  static DocumentSyncer getActiveSyncer() {
    return requireSyncer();
  }

  /**
   * Nested maps and lists are created on first use. Duplicates are kept, so adding the same
   * callback twice makes it fire twice. If a syncer for the account already exists, it starts
   * observing the document now; otherwise nothing is subscribed yet.
   */
  public static void addListener(ByteString userId, ByteString docId, ResultCallback callback) {
    ThreadUtils.assertMainThread();
    if (!listeners.containsKey(userId)) {
      listeners.put(userId, Maps.<ByteString, List<ResultCallback>>newHashMap());
    }
    if (!listeners.get(userId).containsKey(docId)) {
      listeners.get(userId).put(docId, Lists.<ResultCallback>newArrayList());
    }
    listeners.get(userId).get(docId).add(callback);

    // If we are already connected, do the subscription immediately.
    DocumentSyncer engine = getSyncerForAccount(userId);
    if (engine != null) {
      engine.observeObject(docId);
    }
  }

  /**
   * Refreshes the sync status of every syncer and stores the current syncer's status in the
   * given reference.
   */
  public static void refreshAll(final AtomicReference status) {
    // First waits for the current syncer's status on its own thread. If no syncer is active the
    // task is skipped and status keeps its old value. Then, on the main thread, it queues a status
    // refresh on every other syncer without waiting for those results.
    ThreadUtils.assertNotMainThread();
    runOnSyncerThread(new Runnable() {
      @Override public void run() {
        status.set(getCurrentSyncer().getSyncStatus());
      }
    });
    ThreadUtils.runOnMainThreadBlocking(new Runnable() {
      @Override public void run() {
        for (final DocumentSyncer syncer : getSyncers().values()) {
          if (syncer.equals(getCurrentSyncer())) {
            continue;
          }
          syncer.getTaskQueueValue()
              .postUnsafe(
                  new Runnable() {
                    @Override public void run() {
                      syncer.getSyncStatus();
                    }
                  }, null);
        }
      }
    });
  }

  public static void clearListeners() {
    ThreadUtils.assertMainThread();
    listeners.clear();
  }

  /**
   * Passing the SWITCH_ACCOUNT mode only detaches the current syncer and keeps every syncer alive
   * for reuse. Any other mode, including null, shuts down all syncers and empties the map. A
   * forced call with no current syncer is logged as an error.
   */
  public static void shutdown(boolean force, com.syrovio.proto.syncer.Session.ShutdownReason mode) {
    ThreadUtils.assertMainThread();
    if (currentSyncer != null) {
      if (mode != null) {
        currentSyncer.setSyncMode(mode);
      }
      currentSyncer = null;
    } else if (force) {
      Logger2.e(TAG, new RuntimeException());
    }
    if (mode != com.syrovio.proto.syncer.Session.ShutdownReason.SWITCH_ACCOUNT) {
      for (DocumentSyncer syncer : syncersByAccount.values()) {
        syncer.shutdown(force);
      }
      syncersByAccount.clear();
    }
  }

  /**
   * The context is unwrapped to its Activity, whose account must have been set by
   * registerActivity. If not, this throws a NullPointerException whose message lists the context,
   * the whole map and the resolved activity.
   */
  public static DocumentSyncer getSyncerForContext(Context context) {
    Preconditions.checkNotNull(context);
    ByteString account = activityAccounts.get(findActivity(context));
    if (account == null) {
      FragmentActivity activity = findActivity(context);
      throw new NullPointerException(String.format(
          "Context: %s, Map: %s, Activity: %s", context, activityAccounts, activity));
    }
    return getSyncer(account);
  }

  /**
   * Returns the current syncer when its root id matches. Otherwise it logs an error and falls back
   * to the per-account map, which can return null and requires the main thread.
   */
  public static DocumentSyncer getSyncer(ByteString rootUserId) {
    Preconditions.checkNotNull(rootUserId);
    if (Config.isDev()) {
      Preconditions.checkState(
          PathUtils.typeOf(rootUserId) == SyncModel.ObjectType.USER);
    }

    DocumentSyncer engine = requireSyncer();
    if (engine != null && engine.getRootObjectIdValue().equals(rootUserId)) {
      return engine;
    }
    Logger2.e(TAG, new RuntimeException("Syncer is not in foreground."));
    return getSyncerForAccount(rootUserId);
  }

  /**
   * Follows the ContextWrapper chain through getBaseContext until it reaches an Activity. If the
   * chain ends without one, it logs and returns null.
   */
  public static FragmentActivity findActivity(Context context) {
    if (context instanceof Activity) {
      return (FragmentActivity) context;
    }
    if (context instanceof ContextWrapper) {
      return findActivity(((ContextWrapper) context).getBaseContext());
    }
    Logger2.e(TAG, new IllegalStateException(context + ""));
    return null;
  }

  /**
   * StrictMode disk reads and writes are allowed only for this lookup. The previous policy is
   * restored in finally, even if the lookup throws.
   */
  public static String getFilesDirPath() {
    StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
    StrictMode.allowThreadDiskReads();
    StrictMode.allowThreadDiskWrites();
    try {
      return App.getInstance().getFilesDir().getPath();
    } finally {
      StrictMode.setThreadPolicy(policy);
    }
  }

  public static String getStaticResourcesPath(ByteString rootUserId) {
    // For example, an account id "u1" gives filesDir + "/u1.staticResources".
    return getFilesDirPath() + "/" + rootUserId.toStringUtf8() + ".staticResources";
  }

  public static DocumentSyncer getSyncerForAccount(ByteString account) {
    ThreadUtils.assertMainThread();
    return syncersByAccount.get(account);
  }

  private static List<ResultCallback> getListeners(ByteString userId, ByteString docId) {
    if (!listeners.containsKey(userId) || !listeners.get(userId).containsKey(docId)) {
      return null;
    }
    return listeners.get(userId).get(docId);
  }

  public static boolean hasFeature(int flag) {
    DocumentSyncer syncer = requireSyncer();
    // Returns false when there is no current syncer, rather than failing.
    return syncer != null && syncer.getConnection().isRolloutEnabled(flag);
  }

  public static SyncerToken getEngineToken() {
    // Throws a NullPointerException when no syncer is current. isTokenValid uses the nullable
    // variant instead.
    return Preconditions.checkNotNull(getEngineOrNull());
  }

  private static SyncerToken getEngineOrNull() {
    DocumentSyncer engine = requireSyncer();
    return (engine != null) ? engine.getObjectCache() : null;
  }

  /**
   * Despite its name, this can return null. Dev builds check that the caller is on the main thread
   * or the foremost syncer worker thread.
   */
  private static DocumentSyncer requireSyncer() {
    if (Config.isDev()) {
      Preconditions.checkState(ThreadUtils.isMainThread() || Worker.onForemostSyncerWorkerThread());
    }
    return currentSyncer;
  }

  public static void initSyncers(
      boolean dataCleared, ApiRequester apiRequester, Options.Attachment params,
      LoginManager accountManager) {
    // This returns before the main-thread assertion when the native library is missing, so that
    // case never asserts.
    if (!SyncerJni.isLoaded()) {
      return;
    }
    ThreadUtils.assertMainThread();
    MultiAccount manager = MultiAccount.instance();
    if (!manager.loggedIn()) {
      Logger2.w(TAG, "No user logged in.");
      return;
    }
    // Only initialize syncer if the current syncer is not available.
    if (currentSyncer == null) {
      // Only the active account is reset when dataCleared is set. For example, with accounts A
      // (active) and B both already present, A is shut down and rebuilt empty, and B just gets
      // switchState(false).
      for (ByteString account : manager.getAllAccountUserIds()) {
        boolean active = account.equals(manager.getUserId());
        DocumentSyncer syncer = syncersByAccount.get(account);
        boolean reset = active && dataCleared;
        // If the syncer is not yet created or we need to reset it then rebuild the syncer
        if (syncer == null || reset) {
          if (syncer != null) {
            syncer.shutdown(false);
          }
          syncer = new DocumentSyncer(account, reset, active, params, apiRequester,
              ServerConfig.getCurrent(), accountManager);
        } else {
          syncer.switchState(active);
        }
        syncersByAccount.put(account, syncer);
        if (active) {
          currentSyncer = syncer;
        }
      }
    }
  }

  /**
   * Opens the syncers of the accounts now logged in, right after a sign-in (the sign-in shut the
   * previous ones down). dataCleared rebuilds the active account's store from scratch, as for a
   * local server; the sign-in's bootstrap string is logged, the syncer fetching its data itself.
   */
  public static void openWithBootstrap(
      boolean dataCleared, ApiRequester apiRequester, String bootstrap, LoginManager accountManager) {
    // Only the length is logged, 0 for null, never the bootstrap content.
    Logger2.i(TAG, "Opening syncers after sign-in, bootstrap of " + (bootstrap == null ? 0 : bootstrap.length()) + " chars");
    initSyncersDefault(dataCleared, apiRequester, accountManager);
  }

  public static void initSyncersDefault(
      boolean dataCleared, ApiRequester apiRequester, LoginManager accountManager) {
    // Null attachment options are passed, so the syncers are built without them.
    initSyncers(dataCleared, apiRequester, null, accountManager);
  }

  public static boolean isTokenValid(SyncerToken token) {
    Preconditions.checkNotNull(token);
    // Returns false whenever the current syncer changed or there is none, because the token is
    // compared with that syncer's token.
    boolean valid = token.equals(getEngineOrNull());
    if (!valid) {
      Logger2.w(TAG, "Syncer has changed since token was issued.");
    }
    return valid;
  }

  static void notifyListeners(ByteString userId, ByteString docId, MessageLite m) {
    ThreadUtils.assertMainThread();
    List<ResultCallback> callbacks = getListeners(userId, docId);
    if (callbacks != null) {
      // Copy callbacks to avoid list concurrency errors.
      List<ResultCallback> callbacksCopy = Lists.newArrayList(callbacks);
      for (ResultCallback callback : callbacksCopy) {
        callback.onResult(m);
      }
    }
  }

  static void notifyListenersFor(ByteString userId, Map<ByteString, MessageLite> results) {
    ThreadUtils.assertMainThread();
    if (listeners.containsKey(userId)) {
      // Only ids present both in the listener map and in results are notified; results nobody
      // listens to are ignored. A copy of the key set is used so the listener map is not changed.
      Set<ByteString> commonIds = new HashSet<>(listeners.get(userId).keySet());
      commonIds.retainAll(results.keySet());
      for (ByteString commonId : commonIds) {
        notifyListeners(userId, commonId, results.get(commonId));
      }
    }
  }

  /**
   * Runs the given task on the syncer thread.
   */
  public static void runOnSyncerThread(final Runnable runnable) {
    ThreadUtils.assertNotMainThread();
    // The task is posted to the main thread, which looks up the active syncer and queues the task
    // on its task queue. If nobody is logged in, the task is logged and never run.
    ThreadUtils.runBlocking(runnable, new ThreadUtils.RunnableExecutor() {
      @Override public void execute(final Runnable task) {
        ThreadUtils.postToMain(new Runnable() {
          @Override public void run() {
            DocumentSyncer activeSyncer = getActiveSyncer();
            if (activeSyncer == null) {
              Logger2.w(getTag(), "Nobody is logged in, skipping request.");
              return;
            }
            activeSyncer.getTaskQueueValue().postUnsafe(task, null);
          }
        });
      }
    });
  }

  /**
   * Bind a syncer to an activity with a given account id. Attempts to get a syncer for a specific
   * context will return those for this account.
   */
  public static void registerActivity(ByteString rootUserId, Activity activity) {
    Preconditions.checkNotNull(rootUserId);
    Preconditions.checkNotNull(activity);
    // Each activity may be bound only once. The weak map drops the entry when the activity is
    // garbage-collected.
    Preconditions.checkState(!activityAccounts.containsKey(activity));
    activityAccounts.put(activity, rootUserId);
  }
}
