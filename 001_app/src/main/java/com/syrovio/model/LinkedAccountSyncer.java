package com.syrovio.model;

import android.os.StrictMode;
import android.util.Pair;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.AbstractConnectivityReceiver;
import com.syrovio.core.android.AppState;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Protos;
import com.syrovio.core.util.QuipCollections;
import com.syrovio.core.util.Worker;
import com.google.common.collect.Maps;
import com.syrovio.proto.api;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.syncer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class LinkedAccountSyncer implements AppState.Listener, AbstractConnectivityReceiver.Listener {

  private static final String TAG = "Syncer";

  private static final long MAX_BACKOFF_MS = TimeUnit.SECONDS.toMillis(30);

  private static HashMap<ByteString, LinkedAccountSyncer> sSyncerMap;
  private static boolean sInitializeDatabases;

  public static void init() {
    // Main thread only. Does nothing until an account is logged in, and builds the map only once
    // until destroy clears it.
    Loopers.checkOnMainThread();
    // Create a syncer for every logged-in account other than the current user.
    MultiAccount multiAccount = MultiAccount.instance();
    if (!multiAccount.loggedIn()) {
      Logging.i(TAG, "No user logged in.");
      return;
    }

    if (sSyncerMap == null) {
      sSyncerMap = Maps.newHashMap();
      Set<ByteString> accountIds = multiAccount.getAllAccountUserIds();
      ByteString currentUserId = multiAccount.getUserId();
      for (ByteString accountId : accountIds) {
        // The current user is excluded, so the map holds only linked accounts.
        if (!accountId.equals(currentUserId)) {
          sSyncerMap.put(accountId, new LinkedAccountSyncer(accountId));
        }
      }
    }
  }

  public static void initializeDatabases() {
    if (!sInitializeDatabases) {
      // Needs init to have built the map. Databases open on the IO executor, and updating starts
      // only once all have opened.
      Exec.invokeAsync(Exec.IOEXECUTOR, new Callable<Void>() {

        @Override
        public Void call() throws Exception {
          for (Map.Entry<ByteString, LinkedAccountSyncer> entry : sSyncerMap.entrySet()) {
            entry.getValue().initDatabase();
          }
          return null;
        }
      }, new Callback<Void>() {
        @Override
        public void onResult(Void arg) {
          for (Map.Entry<ByteString, LinkedAccountSyncer> entry : sSyncerMap.entrySet()) {
            entry.getValue().startOrStopUpdating(false);
          }
          // Set only on success; after a failure the flag stays false, so a later call tries
          // again. Already opened syncers are skipped by initDatabase.
          sInitializeDatabases = true;
        }

        @Override
        public void onException(Exception e) {
          Logging.logException(TAG, e);
        }
      });
    }
  }

  public static void destroy(boolean purge) {
    Loopers.checkOnMainThread();
    if (sSyncerMap != null) {
      for (LinkedAccountSyncer linkedAccountSyncer : sSyncerMap.values()) {
        linkedAccountSyncer.close(purge);
      }
      // Clearing the map and the flag lets init and initializeDatabases build everything again.
      sSyncerMap = null;
      sInitializeDatabases = false;
    }
  }

  public static LinkedAccountSyncer getForUserId(ByteString userId) {
    Loopers.checkOnMainThread();
    return sSyncerMap.get(userId);
  }

  public static void backgroundUpdateAll() {
    Loopers.checkOffMainThread();
    // Blocks this background thread until the main thread has queued one backgroundUpdate per
    // syncer on that syncer's own worker.
    if (sSyncerMap != null) {
      Loopers.postMainBlocking(new Runnable() {
        @Override
        public void run() {
          // Checked again on the main thread because destroy may have cleared the map after the
          // first check.
          if (sSyncerMap != null) {
            for (final LinkedAccountSyncer linkedAccountSyncer : sSyncerMap.values()) {
              linkedAccountSyncer.getWorker().postUnsafe(new Runnable() {
                @Override
                public void run() {
                  linkedAccountSyncer.backgroundUpdate();
                }
              }, null);
            }
          }
        }
      });
    }
  }

  private final ByteString _userId;
  private final SyncerManager.Token _token;
  private final Worker _worker;
  private final Set<DbSignal.Listener> _signalsListeners;

  private LinkedAccountDatabase _database;
  private Application _application;
  private long _databaseInitializedBackoffMs;
  private volatile boolean _databasesInitialized;
  private boolean _closed;

  private LinkedAccountSyncer(ByteString userId) {
    Preconditions.checkNotNull(userId);
    _token = new SyncerManager.Token();
    _userId = userId;
    _worker = new Worker(false);
    // First retry delay in milliseconds while waiting for initDatabase; see
    // nextDatabaseInitializedBackoffMs.
    _databaseInitializedBackoffMs = 16;
    _signalsListeners = QuipCollections.newWeakSet();
    // Registered here, so every change of foreground state or connectivity reaches
    // startOrStopUpdating.
    AppState.addListener(this);
    AbstractConnectivityReceiver.addListener(this);
  }

  public ByteString getUserIdBytes() {
    return _userId;
  }

  /**
   * Opens the linked account's database and application, if not done yet.
   */
  private void initDatabase() {
    if (!_databasesInitialized) {
      String accessToken = MultiAccount.instance().getAccessTokenForUserId(_userId);
      // The database is built first because Application takes it. The flag is set last, so other
      // methods use both only after both exist.
      _database = newDatabase(this, _userId);
      _application = new Application(_token, _database, accessToken);
      _databasesInitialized = true;
    }
  }

  /**
   * Closes a syncer's application and database, retrying later if they are not yet initialized.
   *
   * @param purge true if we should delete the current database as part of logging out.
   */
  private void close(final boolean purge) {
    Loopers.checkOnMainThread();
    if (!_closed) {
      // Called before initDatabase has finished, close retries on the main thread with backoff
      // until it can close.
      if (!_databasesInitialized) {
        Loopers.postDelayedMain(new Runnable() {
          @Override
          public void run() {
            close(purge);
          }
        }, nextDatabaseInitializedBackoffMs());
      } else {
        _application.close();
        _database.close();
        _closed = true;

        // The files are wiped only after the application and database are closed; a failed wipe is
        // only logged.
        if (purge && !Database.wipeDatabase(_userId.toStringUtf8(), SyncerManager.getDbDir())) {
          Logging.logException(TAG, new RuntimeException(
              "Could not delete DB for " + _userId + " on logout"));
        }
      }
    }
  }

  /**
   * Returns the current delay, then doubles it up to MAX_BACKOFF_MS. The sequence is 16, 32, ...
   * 16384 ms, then 30000 ms from then on, because 16384 * 2 = 32768 is capped at 30000. The first
   * time the cap is reached an exception is logged, once. One delay is shared by every retry path
   * and is never reset.
   */
  private long nextDatabaseInitializedBackoffMs() {
    long currentBackOff;
    if (_databaseInitializedBackoffMs == MAX_BACKOFF_MS) {
      currentBackOff = _databaseInitializedBackoffMs;
    } else {
      currentBackOff = _databaseInitializedBackoffMs;
      _databaseInitializedBackoffMs = Math.min(currentBackOff * 2, MAX_BACKOFF_MS);
      if (_databaseInitializedBackoffMs == MAX_BACKOFF_MS) {
        // If we hit the max backoff, log an exception.
        Logging.logException(TAG, new IllegalStateException("Infinite loop."));
      }
    }
    return currentBackOff;
  }

  /**
   * Creates a new linked account database for the given user.
   *
   * @param userId The ID of the user for which to create a database.
   * @return The newly-created database.
   */
  private static LinkedAccountDatabase newDatabase(LinkedAccountSyncer linkedAccountSyncer, ByteString userId) {
    // Opening the database touches the disk; the old policy comes back even if the constructor
    // throws.
    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
    StrictMode.allowThreadDiskWrites();
    try {
      return new LinkedAccountDatabase(linkedAccountSyncer, userId, Syncer.getTmpDir().getPath(),
          SyncerManager.getDbDir());
    } finally {
      StrictMode.setThreadPolicy(oldPolicy);
    }
  }

  @Override
  public void connectivityChanged() {
    startOrStopUpdating(false);
  }

  @Override
  public void appBackgrounded() {
    startOrStopUpdating(false);
  }

  @Override
  public void appForegrounded() {
    startOrStopUpdating(false);
  }

  /**
   * Runs Application#backgroundUpdate if the databases are initialized, else returns null.
   */
  public Pair<Application.BackgroundStatus, Long> backgroundUpdate() {
    // Null before initDatabase has finished.
    return !_databasesInitialized ? null : _application.backgroundUpdate();
  }

  private Worker getWorker() {
    return _worker;
  }

  /**
   * Start or stop the application background updating based on whether the app is online and in
   * the foreground, or otherwise needs to save payloads.
   */
  private void startOrStopUpdating(final boolean needsSavePayloads) {
    if (_closed) {
      return;
    }

    if (!_databasesInitialized) {
      Loopers.postDelayedMain(new Runnable() {
        @Override
        public void run() {
          startOrStopUpdating(needsSavePayloads);
        }
      }, nextDatabaseInitializedBackoffMs());
      return;
    }

    boolean isOnline = AbstractConnectivityReceiver.isOnline();
    boolean isForeground = AppState.isForeground();
    // Updating runs only while the app is both in the foreground and online.
    if (isForeground && isOnline) {
      _application.startBackgroundUpdating();
    } else {
      // A pending save starts updating and then stops with true; otherwise updating just stops
      // with false.
      if (needsSavePayloads) {
        _application.startBackgroundUpdating();
        _application.stopUpdating(true);
      } else {
        _application.stopUpdating(false);
      }
    }
  }

  /**
   * Call a handler in the backend asynchronously.
   *
   * @param handler
   *     The handler to call.
   * @param request
   *     The request parameters for the handler.
   * @param parser
   *     The parser for the response parameters.
   * @param onComplete
   *     Callback invoked on the main thread when the handler completes; may be null.
   * @param <I>
   *     The proto having the request parameters.
   * @param <O>
   *     The proto having the response parameters.
   */
  private <I extends MessageLite, O extends MessageLite> void callHandlerAsync(
      final RpcOperations.Operation handler, final I request, final Parser<O> parser,
      final Database.HandlerCallback<O> onComplete) {
    // The handler runs on this syncer's worker; onComplete is posted to the main thread.
    _worker.post(new Runnable() {
      @Override
      public void run() {
        final Pair<Boolean, O> response = doCallHandler(_token, handler, request, parser);
        if (onComplete != null) {
          Loopers.postMain(new Runnable() {
            @Override
            public void run() {
              onComplete.onComplete(response.first, response.second);
            }
          });
        }
      }
    });
  }

  /**
   * Make a call to a handler and pass the resulting changes to the database.
   *
   * @param token
   *     - The token passed along with the changes
   * @param handler
   *     - The handler to call.
   * @param request
   *     - The request parameters for the handler
   * @param parser
   *     - The parser for the response payload
   * @param <I>
   *     - The proto type for the request parameters
   * @return The success flag and the parsed response.
   */
  private <I extends MessageLite, O extends MessageLite> Pair<Boolean, O>
  doCallHandler(SyncerManager.Token token, RpcOperations.Operation handler, I request, Parser<O> parser) {
    // One-element arrays act as out-parameters that callHandler fills in.
    boolean[] success = new boolean[1];
    byte[][] response = new byte[1][];
    byte[][] changesBytes = new byte[1][];
    _application.callHandler(handler.getNumber(), request.toByteArray(),
        success, response, changesBytes, false);
    O responseData = Protos.parse(parser, response[0]);
    // A null changes buffer becomes null changes, which the database ignores.
    syncer.ChangesData changes = changesBytes[0] == null ? null :
        Protos.parse(syncer.ChangesData.PARSER, changesBytes[0]);
    // The database hears of the changes before the result returns, so proto listeners are notified
    // ahead of onComplete.
    _database.onDataChanged(token, changes);

    return Pair.create(success[0], responseData);
  }

  /**
   * Toggle the like on a given message (loaded from linked account db).
   *
   * @param messageId The message to update.
   */
  public void likeMessage(final ByteString messageId) {
    if (_databasesInitialized && !_closed) {
      handlers.ToggleMessageLike.Request request = handlers.ToggleMessageLike.Request
          .newBuilder()
          .setMessageIdBytes(messageId)
          .build();
      callHandlerAsync(RpcOperations.Operation.TOGGLE_MESSAGE_LIKE, request,
          handlers.ToggleMessageLike.Response.PARSER,
          new Database.HandlerCallback<handlers.ToggleMessageLike.Response>() {
            @Override
            public void onComplete(boolean success, handlers.ToggleMessageLike.Response response) {
              // On failure the API is tried as a fallback; any error there is only logged.
              if (!success) {
                // On failure, fall back to the API; failures are only logged.
                Api.likeMessageAsync(_userId, messageId, new Callback<api.GenericResponse>() {
                  @Override
                  public void onResult(api.GenericResponse response) {}

                  @Override
                  public void onException(Exception e) {
                    Logging.e(TAG, "Failed to like message: " +
                        messageId.toStringUtf8() + " for " + _userId);
                  }
                });
              }
            }
          });
      // Start application background updating.
      startOrStopUpdating(true);
    } else {
      Logging.logException(TAG, new RuntimeException(
          "likeMessaged() called when databases are not initialized."));
    }
  }

  /**
   * Load a proto from the linked account database for the given ID.
   *
   * @param id The id to load.
   */
  public void loadProto(final ByteString id) {
    if (_databasesInitialized && !_closed) {
      _worker.post(new Runnable() {
        @Override
        public void run() {
          final MessageLite proto = _database.getRawProto(id);
          // Nothing is sent to listeners when the database has no object for this id.
          if (proto != null) {
            Loopers.postMain(new Runnable() {
              @Override
              public void run() {
                Syncer.notifyProtoListeners(_userId, id, proto);
              }
            });
          }
        }
      });
    } else if (!_closed) {
      // Retries with the shared backoff until the database is initialized.
      Loopers.postDelayedMain(new Runnable() {
        @Override
        public void run() {
          loadProto(id);
        }
      }, nextDatabaseInitializedBackoffMs());
    }
  }

  public void addSignalsListener(DbSignal.Listener listener) {
    Loopers.checkOnMainThread();
    _signalsListeners.add(listener);
  }

  public void removeSignalsListener(DbSignal.Listener listener) {
    Loopers.checkOnMainThread();
    _signalsListeners.remove(listener);
  }

  private void notifySignalsListeners() {
    Loopers.checkOnMainThread();
    // The count is read once and the same value is given to every listener.
    int unseenSignalsCount = getNumUnseenSignals();
    for (DbSignal.Listener listener : _signalsListeners) {
      listener.unseenSignalsCountChanged(unseenSignalsCount);
    }
  }

  /**
   * Called on the main thread when the linked account's data changes.
   */
  void onDataChanged(syncer.ChangesData changes) {
    // Only posted by LinkedAccountDatabase when changes is non-null.
    if (changes.getUnseenSignalsCountChanged()) {
      notifySignalsListeners();
    }
  }

  public int getNumUnseenSignals() {
    // Reports 0 until the database is initialized.
    return !_databasesInitialized ? 0 : _database.getNumUnseenSignals();
  }

}
