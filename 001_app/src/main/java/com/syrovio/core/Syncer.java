/*
 * Holds the single per-user sync session: it owns the local Database, seven background loops that
 * talk to the network, and registries of listeners keyed by object, index or user id. init builds
 * the instance only when Prefs has a user id and none exists yet, and runs the native init before
 * the Database opens. Network bytes enter through updateFromNetwork, which passes them to the
 * Database and may schedule a checksum pass. The Database then calls back through the
 * DatabaseListener methods, which re-key temp ids and fan changes out to listeners. Presence is
 * kept in one reused Session builder that each set*Presence method changes before sendPresence
 * serializes it over the websocket loop.
 */
package com.syrovio.core;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.data.Database;
import com.syrovio.data.DatabaseListener;
import com.syrovio.data.DbDocument;
import com.syrovio.data.DbFolder;
import com.syrovio.data.DbObject;
import com.syrovio.data.DbSignal;
import com.syrovio.data.DbThread;
import com.syrovio.data.DbUser;
import com.syrovio.data.Index;
import com.syrovio.data.LocalContacts;
import com.syrovio.data.Presence;
import com.syrovio.docs.AbstractConnectivityReceiver;
import com.syrovio.core.util.Ids;
import com.syrovio.docs.Localization;
import com.syrovio.core.android.AppState;
import com.syrovio.docs.Quip;
import com.google.common.io.ByteStreams;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.syrovio.proto.api;
import com.syrovio.proto.http;
import com.syrovio.proto.syncer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * Interface to local Syncer
 */
public class Syncer implements DatabaseListener {

  private static final String TAG = "Syncer";

  /**
   * The single instance. It is null before init runs with a logged-in user and after destroy, so
   * get() can return null and callers such as getRollout check for it.
   */
  private static Syncer sSyncer;

  public static Syncer get() {
    return sSyncer;
  }

  /**
   * A second call while an instance exists does nothing. SyncerJni.init must run before the
   * constructor opens the Database, and it throws if called off the main thread.
   */
  public static void init() {
    if (Prefs.getUserId() == null) {
      Log.i(TAG, "No user logged in.");
    } else if (sSyncer == null) {
      SyncerJni.init();
      sSyncer = new Syncer(Prefs.getUserId());
      sSyncer.getUser();
      sSyncer.startUpdating();
    }
  }

  /**
   * Closes first and then clears the field, so a later init builds a fresh instance, possibly for
   * a different user.
   */
  public static void destroy() {
    if (sSyncer != null) {
      sSyncer.close();
      sSyncer = null;
    }
  }

  /**
   * Adapter that lets the one generic notifyListeners walk the id-to-set maps for every listener
   * kind; the id passed is the map key being notified.
   */
  private interface Notify<L> {
    void notify(L listener, ByteString id);
  }

  private final String _userId;
  private final ByteString _userIdBytes;
  /**
   * Mutable builder reused for every presence send, so fields set by one set*Presence call persist
   * into later sends until another call clears them.
   */
  private final syncer.Session.Builder _session;
  private final Database _database;
  private final LocalContacts _localContacts;
  private final Set<Runnable> _loadListeners;
  /**
   * Keys may be temp ids; dataChanged moves their sets to the real ids once the Database reports
   * the mapping.
   */
  private final Map<ByteString, Set<DbObject.Listener>> _objectListeners;
  private final Map<ByteString, Set<Presence.Listener>> _presenceListeners;
  private final Map<ByteString, Set<Index.Listener>> _indexListeners;
  private final Set<Database.TransientSectionsListener> _transientSectionsListeners;
  private final Set<Presence.OnlineUsersListener> _onlineUsersListeners;
  private final Set<DbSignal.Listener> _signalsListeners;
  /**
   * Set once by close; after that updateFromNetwork returns null without touching the Database.
   */
  private boolean _closed;

  private WebSocketLoop _websocketLoop;
  private Loop _inboxLoop;
  private Loop _checksumLoop;
  private Loop _checksumCacheLoop;
  private SavePayloadsLoop _networkLoop;
  private MetricsLoop _metricsLoop;
  private BackgroundSyncLoop _backgroundSyncLoop;
  /**
   * All seven loops; start, stop, close and the status text each iterate this set, in the order it
   * was built.
   */
  private Set<Loop> _loops;

  /**
   * Count last reported to online-users listeners. It starts at 0, so the first nonzero count
   * triggers a notification.
   */
  private int _lastNumOnlineUsers;

  Syncer(String userId) {
    Preconditions.checkNotNull(userId);
    _userId = userId;
    _userIdBytes = ByteString.copyFromUtf8(_userId);
    // Device type comes from Config.isTablet; the user and session ids stay fixed for this
    // builder's life.
    _session =
        syncer.Session.newBuilder().setUserId(userId).setSessionId(Prefs.getSessionId()).setDevice(
                Config.isTablet() ? http.Device.Type.ANDROID_TABLET : http.Device.Type.ANDROID_PHONE);
    // Opening the Database registers this object as its listener and touches disk; see
    // newDatabase.
    _database = newDatabase(this, userId);
    _localContacts = new LocalContacts(this);
    _loadListeners = Sets.newHashSet();
    _objectListeners = Maps.newHashMap();
    _presenceListeners = Maps.newHashMap();
    _indexListeners = Maps.newHashMap();
    _transientSectionsListeners =QuipCollections.newWeakSet();
    _onlineUsersListeners =QuipCollections.newWeakSet();
    _signalsListeners =QuipCollections.newWeakSet();
    _websocketLoop = new WebSocketLoop(this);
    _inboxLoop = new InboxLoop(this);
    _checksumLoop = new ChecksumLoop(this);
    _checksumCacheLoop = new ChecksumCacheLoop(this);
    _networkLoop = new SavePayloadsLoop(this);
    _metricsLoop = new MetricsLoop(this);
    _backgroundSyncLoop = new BackgroundSyncLoop(this);
    Metrics.get().resetForNewUser();
    // Guava's ImmutableSet keeps insertion order, so loops start and stop in the order listed
    // here.
    _loops =
        ImmutableSet.of(_websocketLoop, _inboxLoop, _checksumLoop, _checksumCacheLoop, _networkLoop, _metricsLoop, _backgroundSyncLoop);
  }

  public String getUserId() {
    return _userId;
  }

  public ByteString getUserIdBytes() {
    return _userIdBytes;
  }

  public DbUser getUser() {
    return _database.getUsers().get(getUserIdBytes());
  }

  /**
   * Looks the folder up by the desktop folder id from Prefs, encoded as UTF-8, in the current
   * instance's folder table.
   */
  public DbFolder getDesktopFolder() {
    return Syncer.get().getDatabase().getFolders().get(ByteString.copyFromUtf8(Prefs.getDesktopFolderId()));
  }

  public static boolean isUserEmployee() {
    return com.syrovio.boot.Prefs.isEmployee();
  }

  public static boolean isAnonymous() {
    return Prefs.getAnonymousUserId() != null;
  }

  public Database getDatabase() {
    return _database;
  }

  public LocalContacts getLocalContacts() {
    return _localContacts;
  }

  /**
   * Online starts every loop; offline stops every loop and tells the Database the network is gone.
   */
  public void networkStateChanged() {
    if (AbstractConnectivityReceiver.isOnline()) {
      startUpdating();
    } else {
      stopUpdating();
    }
  }

  public void startUpdating() {
    for (Loop loop : _loops) {
      loop.startUpdating();
    }
  }

  public void close() {
    if (!_closed) {
      _database.close();
      for (Loop loop : _loops) {
        loop.close();
      }
      _closed = true;
    }
  }

  /**
   * Returns the status of the network loops and connection status.
   */
  public String getNetworkStatus() {
    // Example output for two loops: "Syncer: running", then "WebSocketLoop: running (connected)"
    // and "InboxLoop: paused" on new lines. Any state other than kUpdating or kPaused reads as
    // "stopped".
    StringBuilder builder = new StringBuilder();
    builder.append("Syncer: " + (_closed ? "stopped" : "running"));
    for (Loop loop : _loops) {
      String state;
      if (loop._state == Loop.State.kUpdating) {
        state = "running";
      } else if (loop._state == Loop.State.kPaused) {
        state = "paused";
      } else {
        state = "stopped";
      }
      builder.append('\n').append(loop.getClass().getSimpleName()).append(": ").append(state);
      if (loop == _websocketLoop) {
        builder.append(_websocketLoop.isConnected() ? " (connected)" : " (disconnected)");
      }
    }
    return builder.toString();
  }

  public boolean isRunning() {
    return !_closed;
  }

  /**
   * The Database is told it is offline only after every loop has stopped.
   */
  public void stopUpdating() {
    for (Loop loop : _loops) {
      loop.stopUpdating();
    }
    _database.networkIsOffline();
  }

  /**
   * Only loops whose runInBackground returns false are stopped, and unlike stopUpdating the
   * Database is not marked offline.
   */
  public void stopForegroundLoops() {
    for (Loop loop : _loops) {
      if (!loop.runInBackground()) {
        loop.stopUpdating();
      }
    }
  }

  public static boolean getRollout(int rollout) {
    Syncer syncer = Syncer.get();
    // False when no instance exists, so callers need no null check.
    return syncer != null && syncer.getDatabase().getRollout(rollout);
  }

  /**
   * Updates the local database from network response bytes.
   * @param networkResponse the response bytes
   * @param source the source of the sync data.
   * @return the updateStatus from this update, or null if the syncer is closed.
   */
  public syncer.UpdateStatus.Type updateFromNetwork(final byte[] networkResponse, syncer.Source.Type source) {
    syncer.UpdateStatus.Type updateStatus;
    if (_closed) {
      updateStatus = null;
    } else {
      updateStatus = _database.updateFromNetwork(networkResponse, source);
      // Every status other than FINISHED triggers a checksum pass; the delay depends on the source
      // and status.
      if (updateStatus != syncer.UpdateStatus.Type.FINISHED) {
        _checksumLoop.schedule(getChecksumLoopDelay(source, updateStatus));
      }
    }

    return updateStatus;
  }

  /**
   * Example: NEEDS_CHECKSUM_DIRTY from PARTIAL gives 10_000; the same status from BACKLOG gives 0,
   * and any other status gives 0 whatever the source.
   */
  public static long getChecksumLoopDelay(syncer.Source.Type source, syncer.UpdateStatus.Type updateStatus) {
    // Only add delay for dirty checksums that don't come from the backlog.
    long delay =
        (updateStatus == syncer.UpdateStatus.Type.NEEDS_CHECKSUM_DIRTY && source != syncer.Source.Type.BACKLOG) ?
            10_000 : 0;
    return delay;
  }

  /**
   * The callback runs once on either path. On success the network state is checked first, which
   * may restart or stop the loops, before the partial response is applied; on error a short toast
   * is shown.
   */
  public void updateInbox(final Context context, final Runnable callback) {
    Api.partialAsync(new Callback<byte[]>() {
      @Override
      public void onResult(byte[] response) {
        networkStateChanged();
        updateFromNetwork(response, syncer.Source.Type.PARTIAL);
        callback.run();
      }

      @Override
      public void onError(Throwable t) {
        Toast.makeText(context, Localization.__("Error loading inbox."), Toast.LENGTH_SHORT).show();
        callback.run();
      }
    });
  }

  /**
   * Every hook is a no-op by default, so callers override only the outcomes they need;
   * updateObject calls exactly one per request.
   */
  public static class UpdateObjectCallback {
    /* Success */
    public void onSuccess(String idStr) {}
    public void onRequestAccess(String idStr) {}
    /**  Error from server. */
    public void onError(String message) {}
    /* Network error */
    public void onNetworkError(Throwable t) {}
  }

  public void updateObject(ByteString id, final UpdateObjectCallback onComplete) {
    // A temp id is rejected locally: it is logged and reported through onNetworkError, and no
    // request is sent.
    if (Ids.isTempId(id)) {
      RuntimeException e = new RuntimeException("Attempted to call updateObject with a temp id: "
          + id.toStringUtf8());
      Logging.logException(TAG, e);
      onComplete.onNetworkError(e);
    } else {
      Api.getObjectAsync(id, new Callback<Pair<api.ObjectResponse, byte[]>>() {
        @Override
        public void onResult(Pair<api.ObjectResponse, byte[]> responsePair) {
          api.ObjectResponse objectResponse = responsePair.first;
          byte[] syncerResponse = responsePair.second;

          if (objectResponse.hasError()) {
            // A server error with text goes to onError; an error with an empty message is reported
            // as a network error carrying an IllegalStateException.
            if (objectResponse.getError().getMessage().length() > 0) {
              onComplete.onError(objectResponse.getError().getMessage());
            } else {
              onComplete.onNetworkError(new IllegalStateException());
            }
          } else if (objectResponse.getRequestAccess()) {
            onComplete.onRequestAccess(objectResponse.getId());
          } else {
            // The syncer bytes are applied as PARTIAL before onSuccess, so the callback sees the
            // updated Database.
            Syncer.this.updateFromNetwork(syncerResponse, syncer.Source.Type.PARTIAL);
            onComplete.onSuccess(objectResponse.getId());
          }
        }

        @Override
        public void onError(Throwable t) {
          onComplete.onNetworkError(t);
        }
      });
    }
  }

  public void checksumRootObject(ByteString id) {
    final String idStr = id.toStringUtf8();
    if (Ids.isTempId(id)) {
      RuntimeException e = new RuntimeException("Attempted to call checksumRootObject with a temp id: " + id);
      Logging.logException(TAG, e);
    } else {
      Log.d(TAG, "Checksumming root object " + idStr);
      // The request is built from the Database's current state for this one object; the reply is
      // applied as a CHECKSUM update, which may itself schedule another checksum pass.
      byte[] checksumRequest = Syncer.get().getDatabase().getSingleChecksumRequest(idStr);
      Api.checksumAsync(checksumRequest, new Callback<byte[]>() {
        @Override
        public void onResult(byte[] data) {
          Syncer.this.updateFromNetwork(data, syncer.Source.Type.CHECKSUM);
        }

        @Override
        public void onError(Throwable t) {
          // Failures are only logged; nothing is retried here.
          Log.d(TAG, "Error checksumming root object " + idStr);
        }
      });
    }
  }

  public void sendPresence() {
    // All three activity flags take the same foreground value. now converts microseconds to
    // milliseconds: for example 5_000_000 µs gives 5000.
    boolean foreground = AppState.isForeground();
    _session
        .setFocused(foreground)
        .setActive(foreground)
        .setActive2(foreground)
        .setNow(Dates.usecNow() / 1000);
    // The whole builder is built, so mode, ids and folder path left by earlier set*Presence calls
    // go out too.
    syncer.Session pb = _session.build();
    _websocketLoop.send(pb.toByteArray());
  }

  public void sendTransientSections(String transientSectionsPacket) {
    // Uses a fresh Session holding only the packet, so the shared presence builder is neither sent
    // nor changed.
    syncer.Session pb =
        syncer.Session.newBuilder().setTransientSectionsPacket(transientSectionsPacket).build();
    _websocketLoop.send(pb.toByteArray());
  }

  public void setFolderPresence(DbFolder folder) {
    // Desktop mode drops any thread, document and folder union left by earlier thread or document
    // presence.
    _session.setMode(syncer.Session.Mode.DESKTOP_MODE).clearFolderUnion().clearThreadId().clearDocumentId();
    if (folder == null) {
      // Clear folder presence.
      _session.clearFolderPath();
    } else {
      // The path is set only for a loaded folder whose proto has a full path; a null or
      // still-loading folder clears it.
      if (!folder.isLoading() && folder.getProto().hasFullPath()) {
        _session.setFolderPath(folder.getProto().getFullPath());
      } else {
        _session.clearFolderPath();
      }
    }
    sendPresence();
  }

  public void setThreadPresence(DbThread thread) {
    // thread must be non-null. The folder path field is left as it was.
    _session.setMode(syncer.Session.Mode.THREAD_MODE).setThreadIdBytes(thread.getId()).setFolderUnion(
        thread.getContainingFolderObjects().getFolderUnion());
    DbDocument doc = thread.getDocument();
    if (doc != null) {
      _session.setDocumentIdBytes(doc.getId());
    } else {
      _session.clearDocumentId();
    }
    sendPresence();
  }

  public void setDocumentPresence(DbDocument doc, boolean editing) {
    // A document that is still loading sends nothing and leaves the session unchanged. editing is
    // set only here, so other modes keep its last value.
    if (!doc.isLoading()) {
      _session.setMode(syncer.Session.Mode.DOCUMENT_MODE).setDocumentIdBytes(doc.getId()).setThreadIdBytes(
          doc.getThread().getId()).setFolderUnion(
          doc.getThread().getContainingFolderObjects().getFolderUnion()).setEditing(editing);
      sendPresence();
    }
  }

  private void notifyObjectListeners(ByteString id) {
    notifyListeners(new Notify<DbObject.Listener>() {
      @Override
      public void notify(DbObject.Listener listener, ByteString id) {
        listener.objectChanged(id);
      }
    }, new ByteString[] { id }, _objectListeners);
  }

  private void notifyIndexListeners(final syncer.ChangesData.Index data) {
    notifyListeners(new Notify<Index.Listener>() {
      @Override
      public void notify(Index.Listener listener, ByteString indexId) {
        // Index listeners receive the whole change record; the id argument only selects which set
        // is notified.
        listener.indexChanged(data);
      }
    }, new ByteString[] { data.getIndexIdBytes() }, _indexListeners);
  }

  // Notifies presence listeners for the given ids, then the online users listeners if the
  // number of online users has changed.
  private void notifyPresenceListeners(ByteString[] userIds) {
    notifyListeners(new Notify<Presence.Listener>() {
      @Override
      public void notify(Presence.Listener listener, ByteString userId) {
        // Temp ids are skipped; other listeners get the object the Database returns for the id.
        if (!Ids.isTempId(userId)) {
          listener.presenceChanged(Syncer.get().getDatabase().get(userId, null));
        }
      }
    }, userIds, _presenceListeners);

    int numOnline = _database.getPresence().numOnline();
    // Example: 3 online before and 3 now sends nothing; 3 before and 4 now stores 4 and notifies
    // with 4.
    if (numOnline != _lastNumOnlineUsers) {
      _lastNumOnlineUsers = numOnline;
      onlineUsersChanged(numOnline);
    }
  }

  public void addDatabaseLoadListener(Runnable listener) {
    // When the Database is already loaded, the listener runs at once on the caller's thread;
    // otherwise it waits for databaseLoaded. Adding the same Runnable twice queues it once.
    if (_database.isLoaded()) {
      listener.run();
    } else {
      _loadListeners.add(listener);
    }
  }

  public void addObjectListener(DbObject.Listener listener, ByteString id) {
    addListener(listener, id, _objectListeners);
  }

  public void removeObjectListener(DbObject.Listener listener, ByteString id) {
    removeListener(listener, id, _objectListeners);
  }

  public void addIndexListener(Index.Listener listener, ByteString id) {
    addListener(listener, id, _indexListeners);
  }

  public void removeIndexListener(Index.Listener listener, ByteString id) {
    removeListener(listener, id, _indexListeners);
  }

  public void addPresenceListener(Presence.Listener listener, ByteString id) {
    addListener(listener, id, _presenceListeners);
  }

  public void removePresenceListener(Presence.Listener listener, ByteString id) {
    removeListener(listener, id, _presenceListeners);
  }

  /**
   * Ids with no entry are skipped, and an empty set is removed rather than notified. Each set is
   * copied before the loop, so a listener may add or remove listeners while being notified. An id
   * repeated in the array is notified twice.
   */
  private static <L> void notifyListeners(Notify<L> notify, ByteString[] ids,
                                          Map<ByteString, Set<L>> listeners) {
    for (ByteString id : ids) {
      Set<L> idListeners = listeners.get(id);
      if (idListeners != null) {
        if (idListeners.size() == 0) {
          listeners.remove(id);
        } else {
          for (L listener : ImmutableList.copyOf(idListeners.iterator())) {
            notify.notify(listener, id);
          }
        }
      }
    }
  }

  /**
   * The set for an id is created on first registration.
   */
  private static <L> void addListener(L listener, ByteString id, Map<ByteString, Set<L>> listeners) {
    Set<L> idListeners = listeners.get(id);
    if (idListeners == null) {
      idListeners = QuipCollections.newWeakSet();
      listeners.put(id, idListeners);
    }
    idListeners.add(listener);
  }

  /**
   * The map entry is dropped once its set is empty; removing an unknown listener or id does
   * nothing.
   */
  private static <L> void removeListener(L listener, ByteString id, Map<ByteString, Set<L>> listeners) {
    Set<L> idListeners = listeners.get(id);
    if (idListeners != null) {
      idListeners.remove(listener);
      if (idListeners.size() == 0) {
        listeners.remove(id);
      }
    }
  }

  public void addTransientSectionsListener(Database.TransientSectionsListener listener) {
    _transientSectionsListeners.add(listener);
  }

  public void removeTransientSectionsListener(Database.TransientSectionsListener listener) {
    _transientSectionsListeners.remove(listener);
  }

  @Override
  public void transientSectionsChanged(syncer.TransientSections data) {
    // Forwards the data to every registered listener.
    for (Database.TransientSectionsListener listener : _transientSectionsListeners) {
      listener.transientSectionsChanged(data);
    }
  }

  public void addOnlineUsersListener(Presence.OnlineUsersListener listener) {
    _onlineUsersListeners.add(listener);
  }

  public void removeOnlineUsersListener(Presence.OnlineUsersListener listener) {
    _onlineUsersListeners.remove(listener);
  }

  private void onlineUsersChanged(int numUsers) {
    for (Presence.OnlineUsersListener listener : _onlineUsersListeners) {
      listener.onlineUsersChanged(numUsers);
    }
  }

  public void addSignalsListener(DbSignal.Listener listener) {
    _signalsListeners.add(listener);
  }

  public void removeSignalsListener(DbSignal.Listener listener) {
    _signalsListeners.remove(listener);
  }

  private void notifySignalsListeners() {
    // The count is read once, and that same value goes to every listener.
    final int numUnseenSignals = getDatabase().getNumUnseenSignals();
    for (DbSignal.Listener listener : _signalsListeners) {
      listener.unseenSignalsCountChanged(numUnseenSignals);
    }
  }

  private static Database newDatabase(
      Syncer syncer, String userId) {
    // Opening the database reads and writes disk on this thread.
    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
    StrictMode.allowThreadDiskWrites();
    try {
      return new Database(syncer, userId, getTmpDir().getPath(), getDbDir(), getSchemaPath());
    } finally {
      StrictMode.setThreadPolicy(policy);
    }
  }

  private static File getTmpDir() {
    Context context = Quip.getAppContext();
    return context.getCacheDir();
  }

  private static String getDbDir() {
    return Quip.getAppContext().getFilesDir().getPath();
  }

  /**
   * Database takes a file path, so the bundled schema.sql asset is copied on each call to a new
   * temp file in the cache dir. An IOException becomes a RuntimeException, which makes Database
   * construction fail.
   */
  private static String getSchemaPath() {
    File file;
    try {
      Context context = Quip.getAppContext();
      InputStream stream = context.getAssets().open("schema.sql");
      file = File.createTempFile("schema", ".sql", getTmpDir());
      file.deleteOnExit();
      FileOutputStream output = new FileOutputStream(file);
      ByteStreams.copy(stream, output);
      stream.close();
      output.close();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return file.getAbsolutePath();
  }

  /**
   * Moves the listener set from the temp id to the real id. If the real id already has a set, an
   * error is logged and that set is replaced.
   */
  private static <T> void updateListenerKeys(syncer.ChangesData.TempId ids, Map<ByteString, T> listeners) {
    T listener = listeners.remove(ids.getTempIdBytes());
    if (listener != null) {
      if (listeners.containsKey(ids.getRealIdBytes())) {
        Log.e(TAG, "Already a listener mapped for pair: " + ids);
      }
      listeners.put(ids.getRealIdBytes(), listener);
    }
  }

  // DatabaseListener callbacks

  @Override
  public void databaseLoaded(long loadTimeUsec) {
    // Object listeners are not called when the database is loaded.
    Set<Runnable> listeners = ImmutableSet.copyOf(_loadListeners);
    _loadListeners.clear();
    for (Runnable listener : listeners) {
      listener.run();
    }
  }

  @Override
  public void dataChanged(syncer.ChangesData data) {
    // Temp ids are re-keyed first, so object and index notifications in the same change reach
    // listeners that registered under the temp id.
    for (syncer.ChangesData.TempId ids : data.getTempIdsList()) {
      updateListenerKeys(ids, _objectListeners);
      updateListenerKeys(ids, _indexListeners);
      updateListenerKeys(ids, _presenceListeners);
    }
    for (int i = 0; i < data.getIdsCount(); i++) {
      notifyObjectListeners(data.getIdsBytes(i));
    }
    for (syncer.ChangesData.Index change : data.getIndexesList()) {
      notifyIndexListeners(change);
    }
    if (data.getUnseenSignalsCountChanged()) {
      notifySignalsListeners();
    }
  }

  @Override
  public void presenceChanged(ByteString[] userIds) {
    notifyPresenceListeners(userIds);
  }

  @Override
  public void networkPayloadReady() {
    // The Database signals that it has outgoing data; the save-payloads loop is scheduled with the
    // Database as its source.
    _networkLoop.scheduleWithDelay(getDatabase());
  }

  public void scheduleMetricsSend() {
    // Same 10000 delay value as a dirty checksum in getChecksumLoopDelay.
    _metricsLoop.schedule(10000L);
  }
}
