/*
 * Builds a Database for a user. It reuses one Cache per user, and reuses the user's native
 * DatabaseJni only while that handle is primed enough for the requested level. Otherwise it closes
 * the handle and opens a fresh one on the main thread. wipe deletes the native store and forgets
 * both per-user entries only if deletion succeeds. The listener factories update the shared Cache
 * on the calling thread, then post the change to the Syncer on the main looper.
 */
package com.syrovio.model;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Loopers;
import app.fetch.ServerConfig;
import com.syrovio.core.util.Worker;
import com.google.common.collect.Maps;
import com.syrovio.proto.syncer;

import java.util.Map;

/**
 * Creates {@link Database} objects together with their {@link Cache} and
 * {@link DatabaseJni}, keeping one of each per user and providing the
 * OnDataChangedListener logic.
 */
public final class DatabaseFactory {
    private static final String TAG = Logging.tag(DatabaseFactory.class);

    /**
     * Entries are created on demand and kept across create calls; only a successful wipe removes
     * them.
     */
    private final Map<ByteString, Cache> _userIdsToCaches = Maps.newHashMap();
    private final Map<ByteString, DatabaseJni> _userIdsToDatabaseJnis = Maps.newHashMap();
    /**
     * Only wipe uses this directory; create opens the store in the dbDir it is given.
     */
    private final String _dbDir;
    
    public DatabaseFactory(String dbDir) {
        _dbDir = dbDir;
    }
    
    public void wipe(Database database) {
        // The Database is prepared before the native store is deleted.
        database.prepForWipe();
        final ByteString userId = database.getUserId();
        // If deletion fails, both map entries stay in place, so a later create for this user
        // reuses the old Cache and possibly the old JNI.
        if (DatabaseJni.WipeDatabase(userId.toStringUtf8(), _dbDir,
                        ServerConfig.getCurrent().apiUrl)) {
            _userIdsToDatabaseJnis.remove(userId);
            _userIdsToCaches.remove(userId);
        } else {
            Logging.logException(TAG, new RuntimeException(
                        "Could not delete DB for " + userId.toStringUtf8() + " on logout."));
        }
    }
    
    Database create(SyncerManager.Token token, Worker databaseWorker,
                    ByteString userId, String userName, String dbDir, boolean dbExistsAlready,
                    OnDataChangedListener onDataChangedListener, DatabaseJni.PrimingLevel primingLevel,
                    DatabaseCallbacks databaseCallbacks) {
        // The cache is bound to the new Database before onDatabaseLoad runs, so the callback
        // sees a wired cache.
        final Cache cache = getCache(userId);
        // When a fresh JNI is opened, onDatabaseJniLoad fires inside this call, before
        // onDatabaseLoad below. A reused JNI gets no onDatabaseJniLoad call.
        final DatabaseJni databaseJni = getDatabaseJni(userId, dbDir, dbExistsAlready, primingLevel,
                                                       databaseCallbacks);
        final Database database = new Database(token, cache, databaseJni, userId,
                                               databaseWorker,
                                               databaseCallbacks, onDataChangedListener);
        cache.setNewDatabase(database);
        databaseCallbacks.onDatabaseLoad(database, databaseJni);
        return database;
    }
    
    private DatabaseJni getDatabaseJni(ByteString userId, String dbDir, boolean dbExistsAlready, 
                 DatabaseJni.PrimingLevel primingLevel, DatabaseCallbacks databaseCallbacks){
        DatabaseJni jni = _userIdsToDatabaseJnis.get(userId);
        // The cached handle is reused only when it satisfies the requested priming level.
        // Otherwise, for example when the cached handle is primed below the requested level, it is
        // closed and dropped before a new one is opened.
        if (jni != null && jni.isSufficientlyPrimedForLevel(primingLevel)) {
            Logging.i(TAG, "Using cached JNI with priming level " + jni.getPrimingLevel());
        } else {
            if (jni != null) {
                Logging.i(TAG, "Closing cached JNI with priming level " + jni.getPrimingLevel());
                jni.Close();
                _userIdsToDatabaseJnis.remove(userId);
            }
            Logging.i(TAG, "Using fresh JNI with priming level " + primingLevel);
            // Opening a new handle is checked to happen on the main thread, while reuse skips this
            // check.
            Loopers.checkOnMainThread();
            jni = new DatabaseJni(primingLevel);
            if (!jni.Open(userId.toStringUtf8(), dbDir, ServerConfig.getCurrent().apiUrl,
                        dbExistsAlready)) {
                Logging.logException(TAG, new DatabaseJni.DatabaseJniOpenException());
                // A failed open logs the error and ends the process, so the code below runs only
                // after a successful open.
                System.exit(0);
            }
            databaseCallbacks.onDatabaseJniLoad(jni);
            // The handle is stored only after it opened and its load callback has run.
            _userIdsToDatabaseJnis.put(userId, jni);
        }
        return jni;
    }
    
    /**
     * A Cache is created lazily with a null second argument. The same instance is then returned
     * for that user until a successful wipe.
     */
    private Cache getCache(ByteString userId) {
        if (!_userIdsToCaches.containsKey(userId)) {
            _userIdsToCaches.put(userId, new Cache(userId, null));
        }
        return _userIdsToCaches.get(userId);
    }
    
    public OnDataChangedListener getBackgroundOnDataChangedListener(
                    final Syncer targetSyncer, ByteString userId) { 
        // The Cache is resolved once, when the listener is built. After a wipe and a new create,
        // this listener keeps updating the Cache it captured.
        final Cache cache = getCache(userId); 
                                 
        return new OnDataChangedListener() {
            @Override
            public void onDataChanged(SyncerManager.Token syncerToken, final syncer.ChangesData data,
                                    final Database database) {
                // Guava throws IllegalArgumentException if the change belongs to a different
                // syncer than the one this listener was built for.
                Preconditions.checkArgument(syncerToken.equals(targetSyncer.getToken()));
                // The Cache is updated synchronously before the post, so cached objects already
                // hold the change when the Syncer's onDataChanged runs on the main thread.
                cache.updateCachedObjects(targetSyncer, data);
                Loopers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        targetSyncer.onDataChanged(data);
                    }
                });  
            }
        };
    }
     
    public OnDataChangedListener getForegroundOnDataChangedListener(
                    final Syncer targetSyncer, ByteString userId)  { 
        final Cache cache = getCache(userId); 
                           
        return new OnDataChangedListener() {
            @Override
            public void onDataChanged(final SyncerManager.Token token, final syncer.ChangesData data,
                          final Database newDatabase) {
                    Preconditions.checkArgument(token.equals(targetSyncer.getToken()));
                    // Global ChangeListeners are notified first, on the calling thread, before the
                    // Cache is updated.
                    ChangeListeners.INSTANCE.onDataChanged(token, data, newDatabase);

                    cache.updateCachedObjects(targetSyncer, data);
                    Loopers.postMain(new Runnable() {
                        public void run() { 
                            // Unlike the background listener, the change is forwarded only if
                            // SyncerManager.isSameSyncer still accepts the token when the posted
                            // task runs.
                            if (SyncerManager.isSameSyncer(token))
                                targetSyncer.onDataChanged(data);
                        }
                    });
            }
        };
    }
}
