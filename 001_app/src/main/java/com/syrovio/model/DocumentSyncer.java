/*
 * Coordinates one account's syncing: a local data store, a sync session, a websocket updater, a
 * worker queue and per-id listener maps. The constructor builds these pieces and installs a
 * foreground or background SyncState. That state reacts to lifecycle and connectivity events by
 * starting or stopping socket and session updating. Mode setters edit the shared requestBuilder
 * and push a copy: presence and timestamps are filled on the worker, then the snapshot is sent as
 * binary on the main thread. Listener maps are touched only on the main thread. A 500 ms timer
 * resends subscribed ids whenever changeCounter moves. shutdown runs once, guarded by stopped.
 */
package com.syrovio.model;

import com.syrovio.proto.bridge;
import app.proto.EmptyMessage3;
import com.syrovio.proto.handlers;
import com.syrovio.proto.navigation;
import app.proto.Options;
import com.syrovio.proto.http;
import app.proto.Reaction;
import app.proto.RpcOperations;
import app.proto.SettingsProto;
import app.proto.SyncModel;
import com.syrovio.proto.syncer;
import app.proto.ChangeLog;
import app.proto.TransferCommand;

import android.util.Pair;

import app.fetch.Callback;
import com.syrovio.core.util.Dates;
import com.google.common.collect.Maps;
import app.fetch.PathUtils;
import com.syrovio.core.util.Protos;
import com.syrovio.core.util.Worker;
import app.fetch.ThreadUtils;
import app.fetch.ValueRunnable;
import app.ui3.AppLifecycle;
import app.ui3.ConnectivityMonitor;
import com.google.common.collect.Sets;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import app.util.SetUtil;

import com.syrovio.docs.App;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import com.syrovio.boot.Config;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import sync.entity.SyncItemType;

import com.syrovio.docs.login.LoginManager;
import app.fetch.ServerConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Many package-level static accessors below take a DocumentSyncer and return one private field, so
 * inner and anonymous classes read state through them.
 */
public class DocumentSyncer
{
  private static final String TAG;
  /**
   * Used by forEachListener: each listener arrives as a plain Object with the id it was registered
   * under, and the lambdas cast it to the concrete listener type of the map being walked.
   */
  private interface ListenerAction
  {
    void accept(Object listener, ByteString id);
  }
  /**
   * Operation numbers that BackgroundState forwards to handleMessage; any other type reaching a
   * backgrounded account is logged as an error and dropped.
   */
  private static final Set<Integer> allowedBackgroundTypes;
  /**
   * Set once by shutdown and never cleared; startOrStopUpdating in both states and applyUpdate
   * read it to turn into no-ops.
   */
  private boolean stopped;
  /**
   * Microseconds from Dates.usecNow at the last snapshot fill; updatePresence compares it against
   * a 5,000,000 µs (5 s) window.
   */
  private long lastSyncTime;
  /**
   * Presence string written into the last pushed snapshot; updatePresence sends again when a fresh
   * lookup differs from it.
   */
  private String lastPresence;
  /**
   * Callbacks waiting on still-loading items (observeObject, ForegroundState.likeMessage); each
   * callback removes itself from this set when it fires.
   */
  private final Set<ModelItem.ItemCallback> pendingFetchListeners;
  /**
   * Work queued by runWhenReady while the store is not primed; ForegroundState.release drains it
   * and cancelWhenReady drops one entry.
   */
  private final Set<Runnable> pendingRunnables;
  /**
   * Id to listener-set maps below: a set is created on first add and the key is removed once its
   * set is empty. applyChanges moves keys when ids are remapped. The keys of this map are also the
   * subscribed ids that syncKnownObjects sends.
   */
  private final Map<ByteString, Set<ModelItem.ItemCallback>> objectListeners;
  private final Map<ByteString, Set<ItemList.Listener>> chatListeners;
  private final Map<ByteString, Set<PresenceRepository.PresenceListener>> folderListeners;
  private final Map<ByteString, Set<ModelItem.LoadCallback>> threadListeners;
  /**
   * Receive each TransientSections passed to notifySessionChange; main thread only.
   */
  private final Set<LocalDataStore.UpdateListener> connectionListeners;
  /**
   * Each receives the store's unseen-signal count from notifyUnreadCounts.
   */
  private final Set<ThreadRecord.Callback> unreadListeners;
  private final boolean isEmbedded;
  /**
   * Mutable session template. Mode setters change it and then send a copy built from it, so the
   * fields they set persist into later snapshots until cleared.
   */
  private final syncer.Session.Builder requestBuilder;
  private final AutocompleteSearch eventHandler;
  private final ByteString rootObjectId;
  /**
   * Worker for store and session calls; results come back to the main thread through
   * ThreadUtils.postToMain.
   */
  private final Worker taskQueue;
  private final LocalDataStore connection;
  private final ModelStore.SyncerToken objectCache;
  private final ApiRequests objectLoader;
  private final SocketUpdater socketManager;
  private final LocalContacts notificationHandler;
  /**
   * Bumped when an id gains its first object listener or loses its last one; the flush timer
   * compares it with the value it saw last.
   */
  private final AtomicInteger changeCounter;
  /**
   * Current strategy; replaced by switchState, which also rewires listeners and the store bridge.
   */
  private SyncState syncState;
  /**
   * Drives the subscription flush every 500 ms; cancelled by shutdown.
   */
  private final Timer flushTimer;
  private final SyncSession syncEngine;
  private final MetricsHub presenceNotifier;
  static
  {
    TAG = Logger2.tag(DocumentSyncer.class);
    // Only these two operations are let through while the account is in the background.
    allowedBackgroundTypes = Sets.newHashSet(
        RpcOperations.Operation.TOGGLE_MESSAGE_LIKE.getNumber(),
        RpcOperations.Operation.SEND_MESSAGE.getNumber());
  }
  /**
   * One object per state serves as lifecycle listener, connectivity listener and the store's
   * bridge (set by switchState), so all three paths reach the same state.
   */
  private interface SyncState extends ConnectivityMonitor.ConnectivityListener, AppLifecycle.StateListener, StoreBridge
  {
    void start();
    void startOrStopUpdating(boolean saveInbox);
    void likeMessage(ByteString id);
  }
  /**
   * State for an account that is not in the foreground: it refreshes no presence, start does
   * nothing, and every lifecycle or connectivity event re-runs startOrStopUpdating(false). Saving
   * payloads happens only through backgroundMutation.
   */
  private class BackgroundState implements SyncState
  {
    @Override
    public void loadObjectBytes(int type, byte[] data, boolean[] flags, byte[][] decrypted, byte[][] payloads)
    {
      // Types outside allowedBackgroundTypes are not applied; the operation's name is logged
      // through a new RuntimeException.
      if (allowedBackgroundTypes.contains(type)) {
        handleMessage(type, data, flags, decrypted, payloads);
      } else {
        Logger2.e(DocumentSyncer.TAG, new RuntimeException("Called handler for backgrounded account: "
            + RpcOperations.Operation.fromCode(type).name()));
      }
    }
    @Override
    public void bind(LocalDataStore connection, final DatabaseJni store)
    {
      // Posted so initialization runs on the worker after any tasks already queued.
      taskQueue.post(new Runnable()
      {
        @Override
        public void run()
        {
          store.InitializeForLinkedAccount();
        }
      });
    }
    @Override
    public void onForeground() {
      startOrStopUpdating(false);
    }
    @Override
    public void start() {}
    @Override
    public void startOrStopUpdating(boolean saveInbox)
    {
      // After shutdown no event may restart the session.
      if (stopped) {
        return;
      }
      // Example: backgrounded, online, saveInbox false gives stopUpdating(false); backgrounded
      // with saveInbox true starts background updating and then stops with payloads saved.
      boolean haveConnection = ConnectivityMonitor.isOnline();
      // Foreground with a connection only starts background updating. Otherwise saving the inbox
      // also stops updating and keeps saving payloads, and not saving stops without them.
      if (AppLifecycle.isForeground() && haveConnection) {
        syncEngine.startBackgroundUpdating();
      } else if (saveInbox) {
        syncEngine.startBackgroundUpdating();
        syncEngine.stopUpdating(true);
      } else {
        syncEngine.stopUpdating(false);
      }
    }
    @Override
    public void onBackground()
    {
      startOrStopUpdating(false);
    }
    /**
     * A no-op here, so pendingRunnables are drained only while ForegroundState is installed.
     */
    @Override
    public void release()
    {
    }
    @Override
    public void onConnectivityChanged()
    {
      startOrStopUpdating(false);
    }
    @Override
    public void likeMessage(ByteString rootId)
    {
      // The background path sends a thumbsup like for the id. Only a successful reply moves to
      // backgroundMutation(), which calls startOrStopUpdating(true).
      Reaction payload = (Reaction) Reaction.newBuilder()
          .setName(e2.g_2.wrap(rootId)).setFlag(true).setIcon("thumbsup").build();
      // Sent without checking whether the message is loaded; the reply carries no data and is
      // parsed as EmptyMessage3.
      getConnection().sendRequest(RpcOperations.Operation.TOGGLE_MESSAGE_LIKE, payload,
          EmptyMessage3.getDefaultInstance().getParserForType(),
          new LocalDataStore.ResultCallback()
          {
            @Override
            public void onResult(boolean isSuccess, MessageLite response)
            {
              handleResult(isSuccess, (EmptyMessage3)response);
            }
            public void handleResult(boolean isSuccess, EmptyMessage3 response)
            {
              if (isSuccess) {
                backgroundMutation();
              } else {
                Logger2.w(DocumentSyncer.TAG, "Failed request to toggle like for message.");
              }
            }
          });
    }
  }
  /**
   * State for the active account: every message type is applied, presence is refreshed from the
   * store's save check, and a snapshot is pushed on foreground and background transitions.
   */
  private class ForegroundState implements SyncState
  {
    @Override
    public void loadObjectBytes(int type, byte[] data, boolean[] flags, byte[][] decrypted, byte[][] payloads)
    {
      handleMessage(type, data, flags, decrypted, payloads);
    }
    @Override
    public void bind(final LocalDataStore connection, DatabaseJni store)
    {
      // Posted to the worker so the store's initialization runs off the calling thread, after
      // earlier queued work.
      taskQueue.post(new Runnable()
      {
        @Override
        public void run()
        {
          connection.initialize();
        }
      });
    }
    @Override
    public void onForeground()
    {
      refreshPresence();
      // The snapshot is built from a copy of requestBuilder, so the worker sets flags and presence
      // on its own builder and not on the shared template. With no filter it is always sent.
      pushSnapshotFor(DocumentSyncer.this, syncer.Session.newBuilder(getRequestBuilder(
          DocumentSyncer.this).build()), null);
    }
    private void refreshPresence()
    {
      // Must be called on the main thread. The checksum result is applied via startOrStopUpdating.
      ThreadUtils.assertMainThread();
      // needsSavePayloads is computed on the worker and the callback runs on the main thread; its
      // result becomes saveInbox.
      postObjectChecksum(new ValueRunnable<Boolean>()
      {
        @Override
        public void onValue(Boolean value)
        {
          startOrStopUpdating(value);
        }
      });
    }
    @Override
    public void start()
    {
      refreshPresence();
      // Starts the session's payload saving with an argument of 0.0 right after presence refresh
      // is posted.
      getSyncEngine(DocumentSyncer.this).savePayloads(0.0);
    }
    @Override
    public void startOrStopUpdating(boolean saveInbox)
    {
      if (isStopped(DocumentSyncer.this)) {
        return;
      }
      boolean haveConnection = ConnectivityMonitor.isOnline();
      boolean foreground = AppLifecycle.isForeground();
      // The monitor stays enabled while in the foreground or while the inbox must be saved, and is
      // disabled only when neither holds.
      ConnectivityMonitor.setEnabled2(saveInbox || foreground);
      // Without a connection, updating stops and the store is marked offline, whatever saveInbox is.
      if (!haveConnection) {
        getSocketManager(DocumentSyncer.this).stopUpdating();
        getSyncEngine(DocumentSyncer.this).stopUpdating(false);
        getConnectionOf(DocumentSyncer.this).markOffline();
      } else if (foreground) {
        getSocketManager(DocumentSyncer.this).startUpdating();
        getSyncEngine(DocumentSyncer.this).startUpdating();
        updateInbox(null);
      } else {
        // Online but backgrounded: a snapshot carrying ENTER_BACKGROUND is sent before the socket
        // is stopped. Example: saveInbox true starts the session and then stops it with payload
        // saving; false just stops it.
        setSyncMode(syncer.Session.ShutdownReason.ENTER_BACKGROUND);
        getSocketManager(DocumentSyncer.this).stopUpdating();
        if (saveInbox) {
          getSyncEngine(DocumentSyncer.this).startUpdating();
          getSyncEngine(DocumentSyncer.this).stopUpdating(true);
        } else {
          getSyncEngine(DocumentSyncer.this).stopUpdating(false);
        }
      }
    }
    @Override
    public void onBackground()
    {
      // Sent before refreshPresence; pushSnapshot reads AppLifecycle.isForeground at call time, so
      // focused and active reflect the new state.
      pushSnapshotFor(DocumentSyncer.this, syncer.Session.newBuilder(getRequestBuilder(
          DocumentSyncer.this).build()), null);
      refreshPresence();
    }
    @Override
    public void release()
    {
      ThreadUtils.assertMainThread();
      // Copied and cleared before running, so runnables queued while these run land in the emptied
      // set and wait for a later release instead of changing the set being iterated.
      Set<Runnable> toRun = Sets.newHashSet(getPendingRunnables(DocumentSyncer.this));
      getPendingRunnables(DocumentSyncer.this).clear();
      for (Runnable r : toRun) {
        r.run();
      }
    }
    @Override
    public void onConnectivityChanged()
    {
      refreshPresence();
    }
    @Override
    public void likeMessage(final ByteString rootId)
    {
      // Assumes the id resolves to a MessageItem. A loading item gets a one-shot callback that
      // unhooks itself before liking, so the like happens once after the load completes.
      final MessageItem item = (MessageItem) getConnectionOf(DocumentSyncer.this).lookupObject(rootId);
      if (item.isLoading()) {
        ModelItem.ItemCallback callback = new ModelItem.ItemCallback()
        {
          @Override
          public void accept(ByteString loadedId)
          {
            getPendingFetchListeners(DocumentSyncer.this).remove(this);
            item.removeObjectListener(this, DocumentSyncer.this);
            item.likeAndRefresh(DocumentSyncer.this);
          }
        };
        getPendingFetchListeners(DocumentSyncer.this).add(callback);
        item.addObjectListener(callback, DocumentSyncer.this);
      } else {
        item.likeAndRefresh(DocumentSyncer.this);
      }
    }
  }
  static Set<Integer> getAllowedBackgroundTypes()
  {
    return allowedBackgroundTypes;
  }
  static String getTag()
  {
    return TAG;
  }
  /**
   * The id argument is unused; every chat listener for the event's object gets the whole event.
   */
  private static void notifyChat(ChangeLog.ChangeSet.FolderListener target, ItemList.Listener listener, ByteString id)
  {
    listener.onUpdate(target);
  }
  private static void notifyItemChange(ModelItem.ItemCallback listener, ByteString id)
  {
    listener.accept(id);
  }
  static SyncSession getSyncEngine(DocumentSyncer documentSyncer)
  {
    return documentSyncer.syncEngine;
  }
  static boolean isStopped(DocumentSyncer documentSyncer)
  {
    return documentSyncer.stopped;
  }
  static LocalDataStore getConnectionOf(DocumentSyncer documentSyncer)
  {
    return documentSyncer.connection;
  }
  private void notifyFolders(ByteString[] rootIds)
  {
    forEachListener((listener, id) -> {
      notifyFolder((PresenceRepository.PresenceListener)listener, id);
    }, rootIds, folderListeners);
  }
  private static void notifyThread(ModelItem.LoadCallback listener, ByteString id)
  {
    listener.onLoaded(id);
  }
  /**
   * Temp ids are skipped; otherwise the listener receives the store's current item for the id.
   */
  private void notifyFolder(PresenceRepository.PresenceListener listener, ByteString id)
  {
    if (PathUtils.isTempPath(id))
      return;
    listener.onChanged(connection.lookupObject(id));
  }
  /**
   * The count is read once and the same value goes to every listener.
   */
  private void notifyUnreadCounts()
  {
    ThreadUtils.assertMainThread();
    int count = getConnection().getNumUnseenSignals();
    for (ThreadRecord.Callback c : unreadListeners) {
      c.onResult(count);
    }
  }
  static String getLastPresence(DocumentSyncer documentSyncer)
  {
    return documentSyncer.lastPresence;
  }
  /**
   * Drops the id's key when its set becomes empty, so removeObjectListener can detect the last
   * removal from a null lookup. Unknown ids are ignored.
   */
  private static void removeListener(Object listener, ByteString id, Map listeners)
  {
    ThreadUtils.assertMainThread();
    Set loc = (Set)listeners.get(id);
    if (loc != null) {
      loc.remove(listener);
      if (loc.size() == 0) {
        listeners.remove(id);
      }
    }
  }
  
  public static long getLastSyncTime(DocumentSyncer documentSyncer)
  {
    return documentSyncer.lastSyncTime;
  }
  static AtomicInteger getChangeCounter(DocumentSyncer documentSyncer)
  {
    return documentSyncer.changeCounter;
  }
  static Set getPendingRunnables(DocumentSyncer documentSyncer)
  {
    return documentSyncer.pendingRunnables;
  }

  static syncer.Session.Builder getRequestBuilder(DocumentSyncer documentSyncer)
  {
    return documentSyncer.requestBuilder;
  }

  static Set getPendingFetchListeners(DocumentSyncer documentSyncer)
  {
    return documentSyncer.pendingFetchListeners;
  }

  static ByteString getRootObjectId(DocumentSyncer documentSyncer)
  {
    return documentSyncer.rootObjectId;
  }
  static String getPresence(DocumentSyncer documentSyncer, syncer.Session.Builder request, boolean updateState, boolean forceUpdate)
  {
    return documentSyncer.getPresence(request, updateState, forceUpdate);
  }
  /**
   * Sets ignore duplicates, so adding the same callback twice for one id keeps a single entry.
   */
  private static void addListener(Object callback, ByteString id, Map listeners)
  {
    ThreadUtils.assertMainThread();
    Set loc = (Set)listeners.get(id);
    if (loc == null) {
      loc = com.google.common.collect.Sets.newHashSet();
      listeners.put(id, loc);
    }
    loc.add(callback);
  }
  /**
   * Produces two lines, for example "Syncer: running" and "Websocket:  (connected)", with the
   * space coming from both the label and the value.
   */
  public String describeStatus()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Syncer: ");
    sb.append(stopped ? "stopped" : "running");
    sb.append("\n");
    sb.append("Websocket: ");
    sb.append(socketManager.isConnected() ? " (connected)" : " (disconnected)");
    return sb.toString();
  }
  /**
   * Ids with no set are skipped, and ids with an empty set have their key removed and are skipped.
   */
  private static void forEachListener(ListenerAction action, ByteString[] targetIds, Map listeners)
  {
    for (ByteString id : targetIds) {
      Set<?> observers = (Set<?>)listeners.get(id);
      if (observers == null) {
        continue;
      }
      if (observers.size() == 0) {
        listeners.remove(id);
        continue;
      }
      // Iterate over a copy so listeners may unregister while being notified.
      for (Object o : ImmutableList.copyOf(observers.iterator())) {
        action.accept(o, id);
      }
    }
  }
  /**
   * Moves the whole listener set from the old id to the new one. An existing set under the new id
   * is logged and then replaced.
   */
  private static void rekeyListener(ChangeLog.ChangeSet.ChangeRecord move, Map listeners)
  {
    ThreadUtils.assertMainThread();
    Object observers = listeners.remove(move.getOldId());
    if (observers != null) {
      if (listeners.containsKey(move.getNewId())) {
        Logger2.w(TAG, "Already a listener mapped for pair: " + Protos.toDebugString(move));
      }
      listeners.put(move.getNewId(), observers);
    }
  }
  /**
   * Every method is an empty default, so updateObject can use a bare instance when the caller
   * passes null.
   */
  public static class SyncCallback
  {
    public void onSuccess(String objectKey) {}
    public void onError(Exception e) {}
    public void onRedirect(String targetId) {}
    public void onNotFound(String targetId) {}
  }
  
  static SocketUpdater getSocketManager(DocumentSyncer documentSyncer)
  {
    return documentSyncer.socketManager;
  }
  /**
   * Blocks on connection.request and returns the result directly, so the snapshot path calls it
   * from inside a worker task. A null response yields the empty string.
   */
  private String getPresence(syncer.Session.Builder request, boolean focused,
      boolean visible)
  {
    handlers.GetMessagingPresence.Request presenceRequest = handlers.GetMessagingPresence.Request.newBuilder()
        .setThreadId(request.getThreadId())
        .setMessaging(focused)
        .setBackground(visible).build();
    handlers.GetMessagingPresence.Response response = (handlers.GetMessagingPresence.Response)connection.request(RpcOperations.Operation.GET_MESSAGING_PRESENCE, presenceRequest,
        handlers.GetMessagingPresence.Response.getDefaultInstance().getParserForType());
    return (response != null) ? response.getResult() : "";
  }
  static Worker getTaskQueue(DocumentSyncer documentSyncer)
  {
    return documentSyncer.taskQueue;
  }
  static void setLastPresence(DocumentSyncer documentSyncer, String presence)
  {
    documentSyncer.lastPresence = presence;
  }
  static void setLastSyncTime(DocumentSyncer documentSyncer, long syncTime)
  {
    documentSyncer.lastSyncTime = syncTime;
  }
  static void pushSnapshotFor(DocumentSyncer documentSyncer, syncer.Session.Builder request, Function filter)
  {
    documentSyncer.pushSnapshot(request, filter);
  }
  /**
   * Foreground is sampled on the calling thread before posting. On the worker, a filter returning
   * false sends nothing. Otherwise the builder's flags, its time in milliseconds (usecNow / 1000),
   * and its presence are set, lastPresence and lastSyncTime are recorded, and the build and socket
   * send happen on the main thread.
   */
  private void pushSnapshot(final syncer.Session.Builder builder, final Function filter)
  {
    final boolean isVisible = AppLifecycle.isForeground();
    taskQueue.post(new Runnable()
    {
      @Override
      public void run()
      {
        if (filter == null || (Boolean) filter.apply(builder)) {
          builder
              .setFocused(isVisible)
              .setActive(isVisible)
              .setActive2(isVisible)
              .setNow(Dates.usecNow() / 1000L);
          builder.setMessaging(getPresence(builder, false, true));
          // lastSyncTime stays in microseconds while setNow above uses milliseconds: 5,000,000 µs
          // becomes 5,000 ms.
          setLastPresence(DocumentSyncer.this, builder.getMessaging());
          setLastSyncTime(DocumentSyncer.this, Dates.usecNow());
          ThreadUtils.postToMain(new Runnable()
          {
            @Override
            public void run()
            {
              syncer.Session wrapper = builder.build();
              getSocketManager(DocumentSyncer.this).sendBinary(wrapper
                  .toByteArray());
            }
          });
        }
      }
    });
  }
  public void syncObjectIds(bridge.FromJs.SendRootIdsSubscription items)
  {
    // Sends nothing unless the socket is connected and flag 1211 is on; the ids are not queued for
    // later.
    if (socketManager.isConnected() && UserModel.isFlag1211Enabled()) {
      syncer.Session.Builder update = syncer.Session.newBuilder();
      for (Object id : items.getRootIdsList()) {
        update.addSubscribedRootIds((String) id);
      }
      socketManager.sendBinary(update.build().toByteArray());
    }
  }
  /**
   * Construction order matters: taskQueue exists before the store that is handed it, syncEngine
   * needs the store and objectLoader, and switchState comes last because both states use the
   * socket and session.
   */
  public DocumentSyncer(ByteString rootId, boolean primary, boolean foreground, Options.Attachment
      fileBehavior, ApiRequester api, ServerConfig handler, LoginManager
      session)
  {
    Preconditions.checkNotNull(rootId);
    this.objectCache = new ModelStore.SyncerToken();
    this.pendingRunnables = SetUtil.newHashSet();
    this.objectListeners = Maps.newHashMap();
    this.chatListeners = Maps.newHashMap();
    this.folderListeners = Maps.newHashMap();
    this.threadListeners = Maps.newHashMap();
    this.connectionListeners = com.google.common.collect.Sets.newHashSet();
    this.unreadListeners = com.google.common.collect.Sets.newHashSet();
    this.pendingFetchListeners = new HashSet<ModelItem.ItemCallback>();
    this.rootObjectId = rootId;
    // The syncer is embedded when an anonymous user is stored.
    isEmbedded = (Prefs.getAnonymousUserId() != null);
    this.requestBuilder = syncer.Session.newBuilder().setUserIdBytes(rootId)
        .setSessionId(Prefs.getSessionId()).setDevice(
            Config.isTablet() ? http.Device.Type.ANDROID_TABLET : http.Device.Type.ANDROID_PHONE);
    this.eventHandler = new AutocompleteSearch(this);
    this.taskQueue = new Worker(foreground);
    connection =
        LocalDataStore.create(this, getTaskQueueValue(), rootId, ModelStore.getFilesDirPath(),
            primary, fileBehavior, handler);
    objectLoader = new ApiRequests(api, rootId, isEmbedded, session);
    notificationHandler = new LocalContacts(App.getInstance(), this);
    // The value MultiAccount returns for this root id is shared by the socket updater and the sync
    // session.
    final String accountId = MultiAccount.instance().getAccessTokenForUserId(rootId);
    socketManager = new SocketUpdater(this, objectCache, accountId, api);
    changeCounter = new AtomicInteger(0);
    flushTimer = new Timer();
    // Resends the listened object ids when the listener set changed or at least every 2 seconds.
    flushTimer.schedule(new TimerTask()
    {
      // Owned by the timer task and changed only inside checkFlush, which always runs on the main
      // thread.
      int lastCount = 0;
      long lastTime = 0;
      private void checkFlush()
      {
        long now = System.currentTimeMillis();
        // Example: changeCounter 5 against lastCount 4 flushes at once; with no change, a flush
        // still happens once more than 2,000 ms have passed since the last one.
        if ((lastCount != changeCounter.get()) || (now - lastTime > 2000)) {
          syncKnownObjects();
          lastCount = changeCounter.get();
          lastTime = System.currentTimeMillis();
        }
      }
      @Override
      public void run()
      {
        // The timer thread hands the check to the main thread because syncKnownObjects reads
        // objectListeners, which is touched only there.
        ThreadUtils.postToMain(() -> checkFlush());
      }
    }, 0, 500);
    syncEngine = new SyncSession(rootId, objectLoader, connection, accountId,
        ModelStore.getStaticResourcesPath(rootId), handler);
    presenceNotifier = new MetricsHub(this, syncEngine);
    switchState(foreground);
  }
  /**
   * On a switch, the old state is unregistered and the socket stopped before the new state becomes
   * the store bridge, sets the worker's foreground flag, registers its listeners and starts. From
   * the constructor syncState is still null.
   */
  void switchState(boolean foreground)
  {
    if (syncState != null) {
      AppLifecycle.removeListener(syncState);
      ConnectivityMonitor.removeListener(syncState);
      socketManager.stopUpdating();
    }
    syncState = (foreground) ? new ForegroundState() : new BackgroundState();
    connection.setBridge(syncState);
    taskQueue.setForeground(foreground);
    AppLifecycle.addDelayedListener(syncState);
    ConnectivityMonitor.addListener(syncState);
    syncState.start();
  }
  public MetricsHub getPresenceNotifier()
  {
    return presenceNotifier;
  }
  public boolean isRunning()
  {
    return !stopped;
  }
  public boolean isConnected()
  {
    return socketManager.isConnected();
  }
  public boolean isEmbeddedMode()
  {
    return isEmbedded;
  }

  /**
   * Casts the store's item for the root id to UserModel; the item can still be loading.
   */
  public UserModel getRootObject()
  {
    return (UserModel)getObjectWrapper(getRootObjectIdValue());
  }

  /** The account's own user, the root object of this syncer. */
  public UserModel getAccount()
  {
    return getRootObject();
  }

  /** The user's starred folder; null while the user loads or when there is none. */
  public FolderModel2 getStarredFolder()
  {
    UserModel user = getRootObject();
    // Returns null while the user loads or when the user proto has no starred folder id.
    if (user.isLoading() || !((ChangeLog.User) user.getProto2()).hasStarredFolderId()) {
      return null;
    }
    return (FolderModel2) getObjectWrapper(((ChangeLog.User) user.getProto2()).getStarredFolderIdBytes());
  }

  /** Asks the session for a folder's items, as the list shown (all documents, starred) filters them. */
  public void requestFolderItems(FolderModel2 folder, app.proto.LocationProto.LocationType location)
  {
    // A null location leaves the navigation location cleared by setFolderMode.
    setFolderMode(folder, location == null ? null
        : navigation.NavigationLocation.newBuilder().setLocationType(location).build());
  }

  public FolderModel2 getCurrentObject()
  {
    // Null when the root user's proto has no root id.
    ByteString currentFolderId = getCurrentRootId();
    if (currentFolderId != null) {
      return (FolderModel2)getObjectWrapper(currentFolderId);
    }
    return null;
  }

  public ModelItem getObjectWrapper(ByteString id)
  {
    return connection.lookupObject(id);
  }

  public ModelStore.SyncerToken getObjectCache()
  {
    return objectCache;
  }

  public ModelQueries createObjectBuilder()
  {
    return new ModelQueries(rootObjectId);
  }

  /**
   * Looks up MultiAccount's current user id, not this syncer's rootObjectId, so it can name a
   * different account.
   */
  public UserModel getCurrentUser()
  {
    return (UserModel)getObjectWrapper(MultiAccount.instance()
        .getUserId());
  }

  /**
   * Temp ids are logged and ignored; any other id is loaded with no callback.
   */
  public void checksumRootObject(ByteString rootId)
  {
    if (PathUtils.isTempPath(rootId)) {
      RuntimeException re = new RuntimeException("Attempted to call checksumRootObject with a temp id: " + rootId);
      Logger2.e(DocumentSyncer.TAG, re);
      return;
    }
    loadObject(rootId, null);
  }

  /**
   * needsSavePayloads is computed on the worker and the result is delivered on the main thread; a
   * null callback becomes a no-op.
   */
  public void postObjectChecksum(ValueRunnable<Boolean> callback)
  {
    taskQueue.post(new Runnable()
    {
      @Override
      public void run()
      {
        ThreadUtils.postToMain(
            ValueRunnable.orNoOp(callback).withValue(getConnectionOf(DocumentSyncer.this).needsSavePayloads()));
      }
    });
  }

  /**
   * Hands the item's proto to ModelStore listeners under this syncer's root id, at once if loaded
   * or through a self-removing one-shot callback after the load.
   */
  public void observeObject(final ByteString rootId)
  {
    final ModelItem item = connection.lookupObject(rootId);
    if (item.isLoading()) {
      ModelItem.ItemCallback callback = new ModelItem.ItemCallback()
      {
        @Override
        public void accept(ByteString loadedId)
        {
          getPendingFetchListeners(DocumentSyncer.this).remove(this);
          item.removeObjectListener(this, DocumentSyncer.this);
          ModelStore.notifyListeners(getRootObjectId(DocumentSyncer.this), loadedId, item.getProto2());
        }
      };
      pendingFetchListeners.add(callback);
      item.addObjectListener(callback, this);
    } else {
      ModelStore.notifyListeners(rootObjectId, rootId, item.getProto2());
    }
  }

  /**
   * Notifies only the load callbacks registered for this one id.
   */
  public void notifyThreadChanged(ByteString itemId)
  {
    forEachListener((listener, id) -> {
      notifyThread((ModelItem.LoadCallback)listener, id);
    }, new ByteString[] { itemId }, threadListeners);
  }

  /**
   * Notifies only the item callbacks registered for this one id.
   */
  public void notifyObjectChanged(ByteString objectId)
  {
    forEachListener((listener, id) -> {
      notifyItemChange((ModelItem.ItemCallback)listener, id);
    }, new ByteString[] { objectId }, objectListeners);
  }

  /**
   * Runs synchronously on the caller's thread when the store is primed; otherwise the runnable
   * waits for ForegroundState.release. Queuing the same Runnable twice stores it once.
   */
  public void runWhenReady(Runnable r)
  {
    if (connection.isPrimed()) {
      r.run();
    } else {
      pendingRunnables.add(r);
    }
  }

  /**
   * Listeners are looked up by the event's object id.
   */
  public void notifyChatListeners(ChangeLog.ChangeSet.FolderListener ev)
  {
    forEachListener((listener, id) -> {
      notifyChat(ev, (ItemList.Listener)listener, id);
    }, new ByteString[] { ev.getObjectId() }, chatListeners);
  }

  public void removeChatListener(ItemList.Listener listener, ByteString id)
  {
    removeListener(listener, id, chatListeners);
  }

  public void refreshLocalState()
  {
    pushSnapshotFor(this, syncer.Session.newBuilder(requestBuilder.build()), null);
  }

  /**
   * A null onComplete becomes a no-op. When stopped, onDone runs at once on the caller's thread.
   * Otherwise the worker applies the data and onDone follows on the main thread.
   */
  public void applyUpdate(final byte[] data, final TransferCommand command,
      final ByteString rootId, final Runnable onComplete)
  {
    final Runnable onDone = (onComplete == null) ? new Runnable() {@Override public void run() {}} : onComplete;
    if (stopped) {
      onDone.run();
      return;
    }
    taskQueue.post(new Runnable()
    {
      @Override
      public void run()
      {
        getSyncEngine(DocumentSyncer.this).updateFromNetwork(data, command, rootId);
        ThreadUtils.postToMain(onDone);
      }
    });
  }
  public void applyUpdateWithoutId(byte[] data, TransferCommand command, Runnable
      onDone)
  {
    applyUpdate(data, command, null, onDone);
  }

  /**
   * Object and folder listener keys follow remapped object ids, while chat keys and the matching
   * ItemList follow remapped index ids. Example: an unset count of 2 gathers the ids at positions
   * 0 and 1 and notifies their folder listeners.
   */
  public void applyChanges(ChangeLog.ChangeSet changelog)
  {
    ThreadUtils.assertMainThread();
    for (ChangeLog.ChangeSet.ChangeRecord move : changelog.getRemappedObjectsList()) {
      rekeyListener(move, objectListeners);
      rekeyListener(move, folderListeners);
    }
    for (ChangeLog.ChangeSet.ChangeRecord move : changelog.getRemappedIndexesList()) {
      rekeyListener(move, chatListeners);
      ItemList thread = connection.getRootView(move.getOldId());
      if (thread != null) {
        thread.updateIndexId(move);
      }
    }
    if (changelog.getUnsetCount() > 0) {
      ByteString[] paths = new ByteString[changelog.getUnsetCount()];
      for (int i = 0; i < changelog.getUnsetCount(); i++) {
        paths[i] = changelog.getObjectIdAt(i);
      }
      notifyFolders(paths);
    }
    if (changelog.getUnreadCountChanged()) {
      notifyUnreadCounts();
    }
  }
  /**
   * Passes the arrays straight to the sync session.
   */
  public void handleMessage(int type, byte[] data, boolean[] flags, byte[][] payloads,
      byte[][] decrypted)
  {
    syncEngine.applyUpdates(type, data, flags, payloads, decrypted);
  }

  public void notifySessionChange(syncer.TransientSections source)
  {
    ThreadUtils.assertMainThread();
    for (LocalDataStore.UpdateListener update : connectionListeners) {
      update.onUpdate(source);
    }
  }

  /**
   * The current state decides how the like is sent: directly in background, or through the item in
   * foreground.
   */
  public void likeMessage(ByteString id)
  {
    syncState.likeMessage(id);
  }

  public void setDesktopMode(navigation.NavigationLocation layout)
  {
    // Desktop mode drops any folder, thread and document and sets the given navigation location.
    requestBuilder.setMode(syncer.Session.Mode.DESKTOP_MODE).clearFolderUnion().clearThreadId().clearDocumentId()
        .setNavigationLocation(layout);
    pushSnapshotFor(this, syncer.Session.newBuilder(requestBuilder.build()), null);
  }

  /**
   * Sent straight on the socket with only transient sections, bypassing requestBuilder and
   * presence.
   */
  public void saveSessionChange(syncer.TransientSections change)
  {
    syncer.Session request = syncer.Session.newBuilder().setTransientSections(change).build();
    socketManager.sendBinary(request.toByteArray());
  }

  public void setDocumentMode(DocumentModel item, final boolean sharing)
  {
    // A loading document is ignored and the mode is left unchanged.
    if (item.isLoading()) {
      return;
    }
    // The document's parent supplies the thread id and folder union, and sharing is stored as the
    // editing flag.
    requestBuilder.setMode(syncer.Session.Mode.DOCUMENT_MODE).setDocumentIdBytes(item.getItemId())
        .setThreadIdBytes(item.getParent().getItemId()).setFolderUnion(item.getParent().getFolderUnion())
        .setEditing(sharing).clearNavigationLocation();
    pushSnapshotFor(this, syncer.Session.newBuilder(requestBuilder.build()), null);
  }

  public void setSyncMode(syncer.Session.ShutdownReason trigger)
  {
    // pushSnapshotFor copies the builder synchronously, so clearing the reason right after means
    // only this snapshot carries it.
    requestBuilder.setShutdownReason(trigger);
    pushSnapshotFor(this, syncer.Session.newBuilder(requestBuilder.build()), null);
    requestBuilder.clearShutdownReason();
  }

  public Pair getSyncStatus()
  {
    return syncEngine.sync();
  }

  /**
   * Counts listened ids by their SyncItemType. Example: three ids, two of one kind and one of
   * another, give "Number of objects with listeners: 3" followed by one "KIND: count;" entry per
   * kind.
   */
  public String describeListeners()
  {
    HashMap<SyncItemType, Integer> counts = new HashMap<>();
    for (ByteString item : objectListeners.keySet()) {
      SyncItemType t = SyncItemType.fromIdBytes(item);
      counts.put(t, counts.getOrDefault(t, 0).intValue() + 1);
    }
    String status = "Number of objects with listeners: " + objectListeners.size() + "\n";
    for (SyncItemType type : counts.keySet()) {
      status =
          status + type.getKind().name() + ": " + counts.getOrDefault(type, 0) + ";";
    }
    return status;
  }
  public String resolveVanitySlug(String kind, String name)
  {
    // Only "chat" and "folder" are resolved, each with a blocking request. Any other kind, or a
    // response without an id, returns null; the not-found cases log a warning first.
    switch (kind) {
      case "chat":
        handlers.ResolveChatSlug.Request chatRequest =
            handlers.ResolveChatSlug.Request.newBuilder().setUrlSlug(name).build();
        handlers.ResolveChatSlug.Response chatResponse =
            (handlers.ResolveChatSlug.Response)connection.request(RpcOperations.Operation.RESOLVE_CHAT_SLUG, chatRequest,
                handlers.ResolveChatSlug.Response.getDefaultInstance().getParserForType());
        if (chatResponse.hasThreadId()) {
          return chatResponse.getThreadId();
        }
        Logger2.w(TAG, "Vanity slug object id not found: /" + kind + "/" + name);
        break;
      case "folder":
        handlers.ResolveFolderSlug.Request folderRequest =
            handlers.ResolveFolderSlug.Request.newBuilder().setUrlSlug(name).build();
        handlers.ResolveFolderSlug.Response folderResponse =
            (handlers.ResolveFolderSlug.Response)connection.request(RpcOperations.Operation.RESOLVE_FOLDER_SLUG, folderRequest,
                handlers.ResolveFolderSlug.Response.getDefaultInstance().getParserForType());
        if (folderResponse.hasFolderId()) {
          return folderResponse.getFolderId();
        }
        Logger2.w(TAG, "Vanity slug object id not found: /" + kind + "/" + name);
        break;
    }
    return null;
  }
  /**
   * Asynchronous: the parsed ResolveInviteLink response goes to the caller's callback.
   */
  public void resolveInviteLink(String path, String token, LocalDataStore.ResultCallback callback)
  {
    handlers.ResolveInviteLink.Request request = handlers.ResolveInviteLink.Request.newBuilder().setUrlSlug(path).setInviteCode(token).build();
    getConnection().sendRequest(RpcOperations.Operation.RESOLVE_INVITE_LINK, request,
        handlers.ResolveInviteLink.Response.getDefaultInstance().getParserForType(), callback);
  }
  /**
   * Must run on the main thread and does nothing after the first call. Event sources are detached
   * first, then socket, timer, session and worker are closed before the store is wiped.
   */
  public void shutdown(boolean logout)
  {
    ThreadUtils.assertMainThread();
    if (stopped) {
      return;
    }
    AppLifecycle.removeListener(syncState);
    ConnectivityMonitor.removeListener(syncState);
    socketManager.close();
    flushTimer.cancel();
    syncEngine.stop();
    taskQueue.close();
    // Set before the store is wiped. startOrStopUpdating in either state checks this flag and returns early.
    stopped = true;
    connection.logoutAndWipe(logout);
  }
  public LocalContacts getNotificationHandler()
  {
    return notificationHandler;
  }
  /**
   * Resends the full set of listened object ids each time, under the same connection and flag
   * condition as syncObjectIds.
   */
  public void syncKnownObjects()
  {
    if (socketManager.isConnected() && UserModel.isFlag1211Enabled()) {
      syncer.Session.Builder update = syncer.Session.newBuilder();
      for (ByteString key : objectListeners.keySet()) {
        update.addSubscribedRootIdsBytes(key);
      }
      socketManager.sendBinary(update.build().toByteArray());
    }
  }

  /**
   * The counter moves only when this add leaves exactly one listener. Example: a second, different
   * callback for an id makes the size 2 and leaves the counter alone.
   */
  public void addObjectListener(ModelItem.ItemCallback callback, ByteString id)
  {
    addListener(callback, id, objectListeners);
    if (objectListeners.get(id).size() == 1) {
      changeCounter.incrementAndGet();
    }
  }

  /**
   * A null set after removal means the id lost its last listener; an id that had no set at all
   * also bumps the counter.
   */
  public void removeObjectListener(ModelItem.ItemCallback callback, ByteString id)
  {
    removeListener(callback, id, objectListeners);
    if (objectListeners.get(id) == null) {
      changeCounter.incrementAndGet();
    }
  }

  public void addConnectionListener(LocalDataStore.UpdateListener
      listener)
  {
    ThreadUtils.assertMainThread();
    connectionListeners.add(listener);
  }

  public void removeConnectionListener(LocalDataStore.UpdateListener listener)
  {
    ThreadUtils.assertMainThread();
    connectionListeners.remove(listener);
  }

  public void addChatListenerFor(ItemList.Listener callback, ByteString id)
  {
    addListener(callback, id, chatListeners);
  }

  public void addFolderListener(PresenceRepository.PresenceListener callback, ByteString id)
  {
    addListener(callback, id, folderListeners);
  }

  public void removeFolderListener(PresenceRepository.PresenceListener
      callback, ByteString id)
  {
    removeListener(callback, id, folderListeners);
  }

  public void addThreadListener(ModelItem.LoadCallback callback, ByteString id)
  {
    addListener(callback, id, threadListeners);
  }

  public void removeThreadListener(ModelItem.LoadCallback callback, ByteString id)
  {
    removeListener(callback, id, threadListeners);
  }

  public void addUnreadListener(ThreadRecord.Callback update)
  {
    ThreadUtils.assertMainThread();
    unreadListeners.add(update);
  }

  public void removeUnreadListener(ThreadRecord.Callback update)
  {
    ThreadUtils.assertMainThread();
    unreadListeners.remove(update);
  }

  /**
   * The worker calls the session's updateInbox and its result goes to populator on the main
   * thread; a null populator becomes a no-op.
   */
  public void updateInbox(ValueRunnable populator)
  {
    taskQueue.post(new Runnable()
    {
      @Override
      public void run()
      {
        ThreadUtils
            .postToMain(ValueRunnable.orNoOp(populator).withValue(getSyncEngine(DocumentSyncer.this).updateInbox()));
      }
    });
  }

  public void setThreadMode(ThreadItem m)
  {
    // Thread mode clears editing and navigation; the document id is set from the thread's parent
    // document or cleared when there is none.
    requestBuilder.setMode(syncer.Session.Mode.THREAD_MODE)
        .setThreadIdBytes(m.getItemId()).setFolderUnion(m.getFolderUnion())
        .clearEditing().clearNavigationLocation();
    ModelItem parent = m.getParentDocument();
    if (parent != null) {
      requestBuilder.setDocumentIdBytes(parent.getItemId());
    } else {
      requestBuilder.clearDocumentId();
    }
    pushSnapshotFor(this, syncer.Session.newBuilder(requestBuilder.build()), null);
  }

  /**
   * Returns the same store count that notifyUnreadCounts delivers.
   */
  public int getPendingRequests()
  {
    return connection.getNumUnseenSignals();
  }

  public void setFolderMode(FolderModel2 folder, navigation.NavigationLocation clientLayout)
  {
    // Each call resets the mode fields. The folder union is set only from a loaded folder whose
    // proto has a folder id; otherwise the folder path is cleared.
    requestBuilder.setMode(syncer.Session.Mode.FOLDER_MODE).clearFolderUnion().clearThreadId().clearDocumentId()
        .clearNavigationLocation();
    if ((folder != null) && (!folder.isLoading())
        && (((ChangeLog.ChatData) folder.getProto2()).hasFolderId())) {
      requestBuilder.setFolderUnion(((ChangeLog.ChatData) folder.getProto2())
          .getFolderId());
    } else {
      requestBuilder.clearFolderPath();
    }
    if (clientLayout != null) {
      requestBuilder.setNavigationLocation(clientLayout);
    }
    pushSnapshotFor(this, syncer.Session.newBuilder(requestBuilder.build()), null);
  }

  /**
   * Always passes true, so the current state keeps payload saving when it stops updating.
   */
  public void backgroundMutation()
  {
    syncState.startOrStopUpdating(true);
  }

  public void applyDelta(long generation, byte[][] data)
  {
    syncEngine.updateFromEditor(generation, data);
  }

  /**
   * Filtered push: a presence differing from lastPresence is sent, as is an unchanged non-empty
   * presence once over 5 s has passed. Example: the same non-empty presence 3 s after the last
   * send is skipped, and at 6 s it is sent. An unchanged empty presence is never resent.
   */
  public void updatePresence(final boolean forceUpdate)
  {
    pushSnapshotFor(this, syncer.Session.newBuilder(requestBuilder.build()),
        new Function()
    {
      public Boolean shouldSend(syncer.Session.Builder update)
      {
        // Runs inside the worker task because the filter is applied there; pushSnapshot then makes
        // a second presence request with its own flags.
        String presence = getPresence(update, forceUpdate, false);
        if (!presence.equals(getLastPresence(DocumentSyncer.this))) {
          return Boolean.TRUE;
        }
        if (!presence.isEmpty()) {
          return (Dates.usecNow() - getLastSyncTime
              (DocumentSyncer.this)) > 5000000L;
        }
        return Boolean.FALSE;
      }

      @Override
      public Object apply(Object update)
      {
        return shouldSend((syncer.Session.Builder) update);
      }
    });
  }

  public int getUnreadThreadCount()
  {
    return connection.getNumUnreadMessageThreads();
  }

  public ByteString getCurrentRootId()
  {
    // Null when the root user's proto has no root id.
    if (((ChangeLog.User) getRootObject().getProto2()).hasRootId()) {
      return ((ChangeLog.User) getRootObject().getProto2()).getRootId();
    }
    return null;
  }

  public ApiRequests getObjectLoader()
  {
    return objectLoader;
  }

  public void loadObject(ByteString id, LocalDataStore.ResultCallback callback)
  {
    String sid = id.toStringUtf8();
    Logger2.i(DocumentSyncer.TAG, "Loading object " + sid);
    // Each call gets a fresh random user action id and waits only for the first response.
    handlers.LoadObject.Request.Builder request =
        handlers.LoadObject.Request.newBuilder().setId(sid).setUserActionId(UUID.randomUUID().toString())
            .setEndCondition(handlers.LoadObject.Stage.FIRST_RESPONSE);
    // A 12-character id is also sent as the secret path; any other length keeps it only as the id.
    if (sid.length() == 12) {
      request.setSecretPath(sid);
    } else {
      request.setId(sid);
    }
    connection.sendRequest(RpcOperations.Operation.LOAD_OBJECT, request.build(),
        handlers.LoadObject.Response.getDefaultInstance().getParserForType(), callback);
  }

  public AutocompleteSearch getEventHandler()
  {
    return eventHandler;
  }

  public ByteString loadDataToJsString(long dataId, int requestId)
  {
    return syncEngine.loadDataToJsString(dataId, requestId);
  }

  public List<String> getDiagnostics()
  {
    // Returns one entry of the form "websocket:state=<state>:lastSchedule=<label>", where the
    // label is left empty until a schedule time above 0 exists.
    List<String> rv = new ArrayList<String>();
    String label = "state=" + socketManager.state.toString();
    label += ":lastSchedule=";
    if (socketManager.getLastScheduleTime() > 0) {
      label += Dates.label(new Date(socketManager.getLastScheduleTime()), Dates.TimeLabelStyle.AbbreviatedRelative);
    }
    rv.add("websocket:" + label);
    return rv;
  }

  public LocalDataStore getConnection()
  {
    return connection;
  }

  /**
   * Temp ids fail at once through onError. Thread ids go through loadObject; other types are
   * fetched through objectLoader. Each outcome is mapped onto exactly one SyncCallback method, and
   * a null callback becomes a no-op instance.
   */
  public void updateObject(final ByteString rootId, SyncCallback callback)
  {
    final SyncCallback cb = (callback == null) ? new SyncCallback() : callback;
    final String sid = rootId.toStringUtf8();
    if (PathUtils.isTempPath(rootId)) {
      RuntimeException re = new RuntimeException("Attempted to call updateObject with a temp id: " + sid);
      Logger2.e(TAG, re);
      cb.onError(re);
      return;
    }
    SyncModel.ObjectType itemType = PathUtils.typeOf(rootId);
    if (itemType.equals(SyncModel.ObjectType.THREAD)) {
      final SyncCallback threadCallback = cb;
      final LocalDataStore.ResultCallback localCallback = new LocalDataStore.ResultCallback()
      {
        @Override
        public void onResult(boolean isSuccess, MessageLite response)
        {
          handleTitle(isSuccess, (handlers.LoadObject.Response)response);
        }
        public void handleTitle(boolean isSuccess, handlers.LoadObject.Response response)
        {
          // Failure gives onError; an error message goes to onSuccess; requestAccess gives
          // onRedirect with the response id; anything else gives onNotFound with the requested id.
          if (!isSuccess) {
            threadCallback.onError(new IllegalStateException());
          } else if (response.hasErrorMessage()) {
            threadCallback.onSuccess(response.getErrorMessage());
          } else if (response.getRequestAccess()) {
            threadCallback.onRedirect(response.getId());
          } else {
            threadCallback.onNotFound(sid);
          }
        }
      };
      loadObject(rootId, localCallback);
    } else {
      final SyncCallback syncCallback = cb;
      final Callback fetchCallback = new Callback<Pair<SettingsProto.Record3,byte[]>>()
      {
        @Override
        public void onFailure(Exception exception)
        {
          syncCallback.onError(exception);
        }
        public void handleFetched(Pair<SettingsProto.Record3,byte[]> fetched)
        {
          final SettingsProto.Record3 response = fetched.first;
          byte[] data = fetched.second;
          // Detail with non-empty text gives onSuccess and empty text gives onError; the flag
          // gives onRedirect. Otherwise the bytes are applied as a partial update, and onNotFound
          // follows on the main thread once the update has run.
          if (response.hasDetail()) {
            if (response.getDetail().getValueText().length() > 0) {
              syncCallback.onSuccess(response.getDetail().getValueText());
            } else {
              syncCallback.onError(new IllegalStateException());
            }
          } else if (response.getFlag()) {
            syncCallback.onRedirect(response.getName());
          } else {
            applyUpdate(data, TransferCommand.PARTIAL, response.getNameBytes(),
                new Runnable() {
                  @Override
                  public void run()
                  {
                    ByteString objectId = response.getNameBytes();
                    if (PathUtils.typeOf(objectId) == SyncModel.ObjectType.SECTION) {
                      // For section ids the store is queried after the update; the returned item
                      // is not used.
                      getConnectionOf(DocumentSyncer.this).lookupObject(objectId);
                    }
                    syncCallback.onNotFound(response.getName());
                  }
                });
          }
        }
        @Override
        public void onSuccess(Pair<SettingsProto.Record3, byte[]> result)
        {
          handleFetched(result);
        }
      };
      objectLoader.getObject(rootId, fetchCallback);
    }
  }
  public String resolveSecretPath(String path)
  {
    handlers.ResolveSecretPath.Request request = handlers.ResolveSecretPath.Request.newBuilder().setSecretPath(path)
        .build();
    handlers.ResolveSecretPath.Response response = (handlers.ResolveSecretPath.Response)connection.request(RpcOperations.Operation.RESOLVE_SECRET_PATH, request,
        handlers.ResolveSecretPath.Response.getDefaultInstance().getParserForType());
    // A thread id wins over a folder id; when neither is present the input path is returned
    // unchanged.
    if (response.hasThreadId()) {
      return response.getThreadId();
    }
    if (response.hasFolderId()) {
      return response.getFolderId();
    }
    return path;
  }
  public ByteString getRootObjectIdValue()
  {
    return rootObjectId;
  }

  public Worker getTaskQueueValue()
  {
    return taskQueue;
  }
  /**
   * Removes a runnable still waiting in pendingRunnables; one that already ran is unaffected.
   */
  public void cancelWhenReady(Runnable runnable)
  {
    pendingRunnables.remove(runnable);
  }
}
