package com.syrovio.model;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Protos;
import com.syrovio.core.util.Types;
import com.syrovio.proto.id;
import com.syrovio.proto.rollouts;
import com.syrovio.proto.syncer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Per-user in-memory cache of DbObjects and Indexes keyed by id. Map access is guarded by the
 * instance lock. Database loads run off the main thread, and their results are applied on it.
 */
class Cache {
  private static final String TAG = Logging.tag(Cache.class);
  private final ByteString _userId;
  private final HashMap<ByteString,DbObject<?>> _objectCache;
  private final HashMap<ByteString,Index<?>> _indexCache;
  private boolean _objectsAdded;
  private Database _database;
  private Syncer _syncer;
  private rollouts.RolloutState _rolloutState;

  /**
   * Returns null for an id that was never requested or primed. A non-null object may still be an
   * empty placeholder waiting for its load.
   */
  DbObject<?> getCachedObject(ByteString objectId) {
    synchronized(this) {
      return _objectCache.get(objectId);
    }
  }

  Index<?> getCachedIndex(ByteString indexId) {
    synchronized(this) {
      return _indexCache.get(indexId);
    }
  }

  Cache(ByteString userId) {
    _userId = userId;
    _objectCache = Maps.newHashMap();
    _indexCache = Maps.newHashMap();
  }

  /**
   * Gets, loads, posts and main-thread callbacks all read these fields, so they need to be set
   * before get, getIndex or updateCachedObjects runs.
   */
  public void setNewSyncerAndDatabase(Syncer syncer, Database database) {
    _syncer = syncer;
    _database = database;
  }

  public boolean isCached(ByteString objectId) {
    return getCachedObject(objectId) != null;
  }

  rollouts.RolloutState getRolloutState() {
    synchronized(this) {
      return _rolloutState;
    }
  }

  /**
   * Ids new to the cache and supported by DbObjectFactory get an object with the proto already set
   * and go into addedIds. Any other id with a MessageLite proto goes into toPrime, to be applied
   * later on the main thread. A blob for such an id is not kept.
   */
  void addObjectsToCache(
      final syncer.Payload payload, final HashSet<ByteString> addedIds, final HashMap<ByteString,MessageLite> toPrime) {
    Types.enumerate(payload, new Types.Action() {
      @Override
      public void applyBlob(final ByteString objectId, final ByteString blob) {
        updateCache(objectId, blob, addedIds, toPrime);
      }

      @Override
      public void apply(final id.Type type, final ByteString objectId, final MessageLite proto) {
        updateCache(objectId, proto, addedIds, toPrime);
      }
    });
    if (payload.hasRolloutState()){
      synchronized(this) {
        _rolloutState = payload.getRolloutState();
      }
    }
    // This flag is only ever set, never cleared, and it feeds hasPrimedData.
    if (addedIds.size() > 0 || toPrime.size() > 0) {
      _objectsAdded = true;
      Logging.d(TAG, "Added to cache: " + addedIds.size() + ", to prime: " + toPrime.size());
    }
  }

  /**
   * Main thread only. Creates any missing index and pushes this change's id list into each one.
   */
  void primeIndexes(syncer.ChangesData data) {
    Loopers.checkOnMainThread();
    // Create indexes and add entries to cache.
    for (syncer.ChangesData.Index index : data.getIndexesList()) {
      ByteString indexId = index.getIndexIdBytes();
      Index<?> cacheIndex;
      synchronized(this) {
        cacheIndex = _indexCache.get(indexId);
        if (null == cacheIndex) {
          cacheIndex = createIndex(indexId);
          _indexCache.put(indexId, cacheIndex);
        }
      }
      final ByteString[] updatedIds = changesDataIndexToArray(index);
      Logging.d(TAG, "Priming index: " + indexId.toStringUtf8() + " with "
          + updatedIds.length + " IDs");
      cacheIndex.updateIndex(SyncerManager.get(cacheIndex.getUserId()), index, updatedIds);
    }
  }

  /**
   * True only once some payload object was added or primed and at least one index exists.
   */
  boolean hasPrimedData() {
    return _objectsAdded && _indexCache.size() > 0;
  }

  /**
   * Copies any objects under a temporary id to their real ids and remaps
   * any index away from temporary id so that they can be looked up by their real id.
   */
  private void remapTempIds(syncer.ChangesData data) {
    for (final syncer.ChangesData.TempId tempId : data.getTempIdsList()) {
      if (Logging.isLoggable(TAG, Log.DEBUG)) {
        Logging.d(TAG, "Remapping object: " + Protos.toDebugString(tempId));
      }
      synchronized(this) {
        DbObject<?> object = _objectCache.get(tempId.getTempIdBytes());
        if (null != object) {
          // The temp id entry is kept, so lookups by either id return the same instance.
          DbObject<?> oldObj = _objectCache.put(tempId.getRealIdBytes(), object);
          if (null != oldObj) {
            id.Type type = Ids.getType(tempId.getRealIdBytes());
            // A collision on a folder id is not warned about.
            if (type != id.Type.FOLDER_OBJECT) {
              Logging.logWarningStack(TAG, "Already remapped object: " + Protos.toDebugString(tempId)
                  + " of type " + type);
            }
          }
        }
      }
    }
    for (final syncer.ChangesData.TempId tempId : data.getIndexTempIdsList()) {
      if (Logging.isLoggable(TAG, Log.DEBUG)) {
        Logging.d(TAG, "Remapping index: " + Protos.toDebugString(tempId));
      }
      synchronized(this) {
        Index<?> index = _indexCache.get(tempId.getTempIdBytes());
        if (null != index) {
          Index<?> oldIndex = _indexCache.put(tempId.getRealIdBytes(), index);
          if (null != oldIndex) {
            Logging.logWarningStack(TAG, "Already remapped index: " + Protos.toDebugString(tempId));
          }
        }
      }
    }
  }

  /**
   * Worker thread only. Temp ids are remapped first, so the payload and changed ids below find
   * cached entries under their real ids.
   */
  void updateCachedObjects(final syncer.ChangesData data) {
    Loopers.checkOffMainThread();
    remapTempIds(data);

    HashSet<ByteString> addedToCache = new HashSet<>();
    HashMap<ByteString, MessageLite> toPrime = new HashMap<>();
    addObjectsToCache(data.getData(), addedToCache, toPrime);

    HashSet<ByteString> queue = new HashSet<>();
    // Reload changed objects that were already cached and not updated above.
    for (int i = 0; i < data.getIdsCount(); ++i) {
      ByteString id = data.getIdsBytes(i);
      // Update cached objects if necessary.
      if (!addedToCache.contains(id) && !toPrime.containsKey(id) && isCached(id)) {
        queue.add(id);
      }
    }

    final HashSet<CacheIndexLoad> indexQueue = new HashSet<>();
    for (final syncer.ChangesData.Index index : data.getIndexesList()) {
      Index<?> cacheIndex = getCachedIndex(index.getIndexIdBytes());
      // Uncached indexes are not loaded; only their listeners are told of the change, on the main
      // thread.
      if (cacheIndex != null) {
        indexQueue.add(new CacheIndexLoad(index.getIndexIdBytes(), cacheIndex, 0));
      } else {
          // Notify loaders that the index has updated.
        Loopers.postMain(new Runnable() {
          @Override
          public void run() {
            if (_syncer.isRunning()) {
              _syncer.notifyIndexListeners(index);
            }
          }
        });
      }
    }

    // dispatch the primed objects on the UI thread.
    if (toPrime.size() > 0) {
      // Primed protos are set on the cached objects before proto listeners are notified with the
      // whole map.
      Loopers.runMain(new Runnable() {
        @Override
        public void run() {
          if (_syncer.isRunning()) {
            for (Map.Entry<ByteString, MessageLite> entry : toPrime.entrySet()) {
              synchronized(this) {
                DbObject<?> object = getCachedObject(entry.getKey());
                if (null != object) {
                  object.setProto(entry.getValue());
                  _syncer.notifyObjectListeners(object.getId());
                }
              }
            }
            SyncerManager.notifyProtoListeners(_syncer.getUserId(), toPrime);
          }
        }});
    }
    // Returns immediately if both queues are empty.
    loadFromQueues(queue, indexQueue);
  }

  /**
   * Only ids not yet cached get a placeholder and a database load. Ids already cached are left
   * untouched.
   */
  public void primeObjectIds(final ByteString[] objectIds) {
    Loopers.checkOffMainThread();
    final HashSet<ByteString> notifyFolders = new HashSet<>();
    synchronized(this) {
      for (ByteString id : objectIds) {
        if (!_objectCache.containsKey(id)) {
          DbObject<?> dbObject = DbObjectFactory.create(_userId, id);
          _objectCache.put(id, dbObject);
          notifyFolders.add(id);
        }
      }
    }
    if (!notifyFolders.isEmpty()) {
      loadFromQueues(notifyFolders, null);
      loadFromQueues(notifyFolders, null);
    }
  }

  /**
   * Main thread only. A new index is returned at once, before its ids load on the worker. A
   * positive prefetchCount prefetches from the start, a negative one from the end, and 0
   * prefetches nothing.
   */
  Index<?> getIndex(final ByteString indexId, int prefetchCount) {
    Loopers.checkOnMainThread();
    Index<?> index;
    synchronized(this) {
      index = _indexCache.get(indexId);
      if (index != null) {
        return index;
      }
      Logging.d(TAG, "Creating index: " + indexId.toStringUtf8() + "(" + prefetchCount + ")");
      index = createIndex(indexId);
      _indexCache.put(indexId, index);
    }
    final HashSet<CacheIndexLoad> indexQueue = new HashSet<CacheIndexLoad>();
    indexQueue.add(new CacheIndexLoad(indexId, index, prefetchCount));
    _syncer.getWorker().post(new Runnable() {
      @Override
      public void run() {
        loadFromQueues(null, indexQueue);
      }
    });
    return index;
  }

  /**
   * ADDRESS_BOOK_CONTACTS gets its own Index subclass; every other id gets a plain Index.
   */
  private Index<?> createIndex(ByteString indexId) {
    if (indexId.equals(Indexes.ADDRESS_BOOK_CONTACTS)) {
      return new AddressBookContacts(_userId);
    }
    return new Index<>(_userId, indexId);
  }

  /**
   * Gets a cached or new DbObject for an id; if it isn't cached, a load from the database will be
   * queued on the worker thread and the missListeners will get called if no data is found.
   */
  public DbObject<?> get(ByteString id) {
    return get(id, null, 0);
  }

  /**
   * Gets a cached or new DbObject for an id; if it isn't cached, a load from the database will be
   * queued on the worker thread and the missListeners will get called if no data is found.
   * Uncached neighbours of the given index position are queued as well.
   */
  DbObject<?> get(ByteString id, final Index<?> index, final int indexPosition) {
    Loopers.checkOnMainThread();
    final HashSet<ByteString> queue;
    if (index == null) {
      // The queue holds a single id unless index neighbours may be added.
      queue = Sets.newHashSetWithExpectedSize(1);
    } else {
      queue = Sets.newHashSet();
    }

    DbObject<?> object = doGet(id, queue);

    // Example: position 10 in a 100-item index scans items 11 to 40, then 9 down to 0. Each scan
    // stops at the first item already cached. A negative position skips neighbours entirely.
    if (index != null && indexPosition >= 0) {
      int s;
      s = index.size();
      for (int k = 0; k < 30; ++k) {
        // only add up to MAX entries
        final int i = indexPosition + 1 + k;
        if (i >= s) {
          break;
        }
        ByteString addItem = index.item(i);
        if (isCached(addItem)) {
          break;
        }
        doGet(addItem, queue);
      }
      for (int k = 0; k < 30; ++k) {
        // only add up to MAX entries
        final int i = indexPosition - 1 - k;
        if (i < 0) {
          break;
        }
        ByteString addItem = index.item(i);
        if (isCached(addItem)) {
          break;
        }
        doGet(addItem, queue);
      }
    }

    // Queue the objects to be loaded off the db and dispatched on the UI thread.
    if (queue.size() > 0) {
      _syncer.getWorker().post(new Runnable() {
        @Override
        public void run() {
          loadFromQueues(queue, null);
        }
      });
    }

    return object;
  }

  private DbObject<?> doGet(ByteString id, Set<ByteString> queue) {
    // Throws IllegalStateException for a null or empty id.
    Preconditions.checkState(id != null && !id.isEmpty());
    DbObject<?> object;
    // A miss installs a placeholder at once. A repeated get before the load finishes returns that
    // same instance and does not queue the id again.
    synchronized(this) {
      object = _objectCache.get(id);
      if (null != object) {
        return object;
      } else {
        object = DbObjectFactory.create(_userId, id);
        _objectCache.put(id, object);
      }
    }

    queue.add(id);
    return object;
  }

  // If the object does not already exist in the cache, creates a new DbObject to cache the proto
  // data and returns it, and returns null if the object already exists in the cache, either as an
  // object to be loaded, or already loaded.
  DbObject<?> createNewDbObject(ByteString id, byte[] protoBytes) {
    synchronized(this) {
      // isCached takes this same lock again, which is allowed because Java monitors are reentrant.
      if (isCached(id)) {
        return null;
      }
      DbObject<?> dbObject = DbObjectFactory.create(_userId, id);
      Object proto = Protos.parse(dbObject.getProtoParser(), protoBytes);
      dbObject.setProto(proto);
      _objectCache.put(id, dbObject);
      return dbObject;
    }
  }

  private void updateCache(
      final ByteString id, final Object proto, HashSet<ByteString> toCache, HashMap<ByteString,MessageLite> toPrime) {
    synchronized(this) {
      // A new object is created only when the id is absent and the factory supports it.
      if (!_objectCache.containsKey(id) &&
          DbObjectFactory.isSupported(id)) {
        DbObject<?> dbObject = DbObjectFactory.create(_userId, id);
        dbObject.setProto(proto);
        _objectCache.put(id, dbObject);
        toCache.add(id);
      } else if (proto instanceof MessageLite) {
        // if the object was already cached update it.
        toPrime.put(id, (MessageLite)proto);
      }
    }
  }

  private static ByteString[] changesDataIndexToArray(syncer.ChangesData.Index index) {
    int numIds = index.getIdsCount();
    ByteString[] ids = new ByteString[numIds];
    for (int i = 0; i < numIds; ++i) {
      ids[i] = index.getIdsBytes(i);
    }
    return ids;
  }

  /**
   * Lets an id list loaded from the database be passed to updateIndex in the same form as a sync
   * change.
   */
  private static syncer.ChangesData.Index arrayToChangesDataIndex(ByteString indexId, ByteString[] updatedIds) {
    syncer.ChangesData.Index.Builder changesIndex = syncer.ChangesData.Index.newBuilder();
    changesIndex.setIndexIdBytes(indexId);
    for (ByteString updatedId : updatedIds) {
      changesIndex.addIdsBytes(updatedId);
    }
    return changesIndex.build();
  }

  /**
   * Loads the request objects from the db and dispatches the data on the main thread.
   */
  private void loadFromQueues(HashSet<ByteString> objectQueue, HashSet<CacheIndexLoad> indexQueue) {
    Loopers.checkOffMainThread();
    // With nothing to load, no main-thread callback is posted.
    if ((objectQueue == null || objectQueue.size() == 0) && (indexQueue == null || indexQueue.size() == 0)) {
      return;
    }
    // Load the index ids.
    if (indexQueue != null) {
      // Load the ids from the DB and copy them into the index.
      for (CacheIndexLoad load : indexQueue) {
        final ByteString[] indexIds = _database.loadIndexData(load.id);
        load.setIds(indexIds);
        // Prefetch objects from the start or end of the index, if requested.
        if (load.prefetchCount != 0) {
          int updLen = indexIds.length;
          // Example: -5 on 3 ids loads all three from the end (2, 1, 0); 5 on 10 ids loads 0 to 4.
          int prefetchCount = Math.min(Math.abs(load.prefetchCount), indexIds.length);
          for (int j = 0; j < prefetchCount; j++) {
            int i = load.prefetchCount > 0 ? j : (updLen - 1 - j);
            final ByteString prefetchId = load.ids[i];
            if (!isCached(prefetchId)) {
              byte[] protoBytes = _database.loadObjectData(prefetchId);
              if (protoBytes != null) {
                // Returns null and changes nothing if the id was cached in the meantime.
                createNewDbObject(prefetchId, protoBytes);
              }
            }
          }
        }
      }
    }

    // Load the object ids on our queue.
    final syncer.ChangesData data =
        objectQueue != null ? _database.getChangesDataForIds(Lists.newArrayList(objectQueue)) : null;

    // The ChangesData may also carry index updates, which are applied to other cached indexes on
    // the main thread.
    doLoadsOnMainThread(objectQueue == null ? null : objectQueue.toArray(new ByteString[objectQueue.size()]),
        indexQueue == null ? null : indexQueue.toArray(new CacheIndexLoad[indexQueue.size()]), data);
  }

  /**
   * Runs on the main thread. All results are dropped if the syncer was switched while loading.
   */
  private void doLoadsOnMainThread(final ByteString[] objectQueue, final CacheIndexLoad[] indexQueue,
      final syncer.ChangesData changes) {
    Loopers.postMain(new Runnable() {
      @Override
      public void run() {
        // Syncer was switched while we were loading.
        if (!SyncerManager.isSameSyncer(_syncer.getToken())) {
          return;
        }
        // Any objects listeners missed we can alert immediately.
        if (objectQueue != null) {
          final HashMap<ByteString,Object> loadedObjects = Maps.newHashMap();
          if (changes != null) {
            Types.enumerate(changes.getData(), new Types.Action() {
              @Override
              public void apply(id.Type type, ByteString objectId, MessageLite payload) {
                loadedObjects.put(objectId, payload);
              }

              @Override
              public void applyBlob(ByteString objectId, ByteString blobBytes) {
                loadedObjects.put(objectId, blobBytes);
              }
              });
          }
          // Go through the list of objects, and notify listeners.
          for (ByteString id : objectQueue) {
            Object proto = loadedObjects.get(id);
            // An id with no stored data goes to miss listeners, and its placeholder stays cached.
            if (proto == null) {
              _syncer.notifyMissListeners(id);
            } else {
              DbObject<?> object = getCachedObject(id);
              if (null != object) {
                object.setProto(proto);
                _syncer.notifyObjectListeners(object.getId());
              }
            }
          }
        }

        // Any indexes we need to update.
        Set<ByteString> indexUpdates = Sets.newHashSet();
        if (indexQueue != null) {
          for (final CacheIndexLoad index : indexQueue) {
            if (index.ids != null) {
              indexUpdates.add(index.id);
              index.index.updateIndex(_syncer, index.changes, index.ids);
            }
          }
        }
        // Update any other indexes that we have data for that we weren't asked for.
        if (changes != null) {
          for (final syncer.ChangesData.Index update : changes.getIndexesList()) {
            // Indexes already updated from their own load are skipped, so none is updated twice.
            if (indexUpdates.contains(update.getIndexIdBytes())) {
              continue;
            }
            Index<?> index = getCachedIndex(update.getIndexIdBytes());
            if (index != null) {
              index.updateIndex(_syncer, update, null);
            }
          }
        }
      }
    });
  }

  public int getCachedObjectCount() {
    return _objectCache.size();
  }

  /**
   * One pending index load. ids and changes are set by setIds on the worker and read on the main
   * thread.
   */
  private static class CacheIndexLoad {
    final ByteString id;
    final Index<?> index;
    final int prefetchCount;
    ByteString[] ids;
    syncer.ChangesData.Index changes;
    CacheIndexLoad(ByteString indexId, Index<?> index, int prefetchCount) {
      this.id = indexId;
      this.index = index;
      this.prefetchCount = prefetchCount;
    }
    void setIds(ByteString[] ids) {
      this.ids = ids;
      this.changes = arrayToChangesDataIndex(id, ids);
    }
  }
}
