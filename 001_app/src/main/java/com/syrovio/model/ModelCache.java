/*
 * Holds the model objects and item lists (indexes) for one root id in two maps, with every map
 * access guarded by this instance's monitor. Main-thread callers get a result at once: an empty
 * placeholder object or index is created and registered, and a load is posted to the session's
 * task queue. On that worker, applyChanges reads index ids and object bytes from the local store,
 * builds a change set for the requested keys and posts dispatchUpdates back to the main thread,
 * which fills in values and applies the indexes. Server change sets enter through applyResponse on
 * a worker thread. init must run before anything that loads, notifies or posts.
 */
package com.syrovio.model;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import app.fetch.Logger2;
import app.fetch.PathUtils;
import com.syrovio.core.util.Protos;
import app.fetch.SyncDispatcher;
import app.fetch.ThreadUtils;
import app.proto.ChangeLog;
import app.proto.Options;
import app.proto.SyncModel;
import com.google.common.collect.Maps;
import com.google.common.collect.Lists;
import app.util.SetUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Caches the model objects and indexes loaded under one root object. */
class ModelCache {
  private static final String logTag = Logger2.tag(ModelCache.class);
  /**
   * Passed to every object and index this cache creates.
   */
  private final ByteString rootId;
  /**
   * Entries may be empty placeholders whose value arrives later through dispatchUpdates or
   * putObjectBytes.
   */
  private final HashMap<ByteString, ModelItem> objectsById;
  /**
   * Keyed by index key; instantiateIndex decides which list class a key gets.
   */
  private final HashMap<ByteString, ItemList> indexesById;

  private LocalDataStore syncClient;

  /**
   * Set by collectObjects once any entry is added or primed; it is never cleared.
   */
  private boolean primed;
  /**
   * The latest checkpoint seen in a batch passed to collectObjects.
   */
  private Options.Attachment checkpoint;

  /**
   * Set by init and used without null checks for the task queue, the running check and change
   * notifications.
   */
  private DocumentSyncer session;

  ModelCache(ByteString rootId) {
    this.rootId = rootId;

    objectsById = Maps.newHashMap();
    indexesById = Maps.newHashMap();
  }

  /**
   * A pending index load. ids and request are filled in by setIds on the worker thread in
   * applyChanges; offset 0 preloads nothing, and otherwise its sign picks the end of the list
   * whose objects are preloaded.
   */
  private static class IndexUpdate {
    final ByteString key;
    final ItemList index;
    final int offset;
    ByteString[] ids;
    ChangeLog.ChangeSet.FolderListener request;

    IndexUpdate(ByteString key, ItemList index, int offset) {
      this.key = key;
      this.index = index;
      this.offset = offset;
    }

    /**
     * Builds the request from the same ids, so dispatchUpdates can hand both to applyIndex
     * together.
     */
    void setIds(ByteString[] ids) {
      this.ids = ids;
      this.request = createRequestFor(key, ids);
    }
  }

  private static ChangeLog.ChangeSet.FolderListener createRequestFor(ByteString objectId,
                                                                     ByteString[] ids) {
    ChangeLog.ChangeSet.FolderListener.Builder builder =
        ChangeLog.ChangeSet.FolderListener.newBuilder();
    builder.setObjectId(objectId);
    for (ByteString id : ids) {
      builder.addIds(id);
    }
    return builder.build();
  }

  /**
   * Copies the request's ids into an array in the same order; a request with three ids gives an
   * array of length three.
   */
  private static ByteString[] extractIds(
      ChangeLog.ChangeSet.FolderListener request) {
    int idCount = request.getIdsCount();
    ByteString[] ids = new ByteString[idCount];
    for (int i = 0; i < idCount; ++i) {
      ids[i] = request.getIds(i);
    }
    return ids;
  }

  /**
   * The address-book affinity key gets a DeviceContacts list, and every other key gets a plain
   * ItemList.
   */
  private ItemList instantiateIndex(ByteString key) {
    if (key.equals(ModelQueries.ADDRESS_BOOK_AFFINITY)) {
      return new DeviceContacts(rootId);
    } else {
      return new ItemList(rootId, key);
    }
  }

  /**
   * Returns the cached object, or creates an empty one, registers it and adds the key to fetchKeys
   * so the caller schedules its load. A second call for the same key returns the same object and
   * adds nothing.
   */
  private ModelItem loadObject(ByteString key, Set<ByteString> fetchKeys) {
    app.fetch.Preconditions.check(key != null && !key.isEmpty());
    synchronized (this) {
      ModelItem object = objectsById.get(key);
      if (object != null) {
        return object;
      }

      object = ObjectFactory.create(this.rootId, key);

      objectsById.put(key, object);
      fetchKeys.add(key);
      return object;
    }
  }

  /**
   * Runs on the main thread and does nothing once the session's object-cache token is no longer
   * valid. Keys whose value is in the change set get that value plus an object-changed notice;
   * keys without a value get a thread-changed notice instead.
   */
  private void dispatchUpdates(final ByteString[] keys,
                               final IndexUpdate[] updates,
                               final ChangeLog.ChangeSet changeSet) {
    ThreadUtils.postToMain(new Runnable() {
      @Override
      public void run() {
        if (!ModelStore.isTokenValid(session.getObjectCache())) {
          return;
        }

        if (keys != null) {
          final HashMap<ByteString, Object> valuesByKey = Maps.newHashMap();

          if (changeSet != null) {
            SyncDispatcher.dispatchChanges(changeSet.getObjectIds(),
                new SyncDispatcher.ChangeListener() {
                  @Override
                  public void onEntity(ByteString id, ByteString proto) {
                    valuesByKey.put(id, proto);
                  }

                  @Override
                  public void onRecord(SyncModel.ObjectType objectType, ByteString id,
                                       MessageLite proto) {
                    valuesByKey.put(id, proto);
                  }
                });
          }

          for (ByteString key : keys) {
            Object value = valuesByKey.get(key);
            if (value == null) {
              session.notifyThreadChanged(key);
            } else {
              ModelItem object = getCachedObject(key);
              if (object != null) {
                object.setValue(value);
                session.notifyObjectChanged(object.getItemId());
              }
            }
          }
        }

        // An index already applied here with its loaded ids is skipped when the change set's
        // folder list is walked below, so no index is applied twice. Folders not handled here are
        // applied with null ids.
        Set<ByteString> processedIndexes = SetUtil.newHashSet();
        if (updates != null) {
          for (ModelCache.IndexUpdate update : updates) {
            if (update.ids != null) {
              processedIndexes.add(update.key);
              update.index.applyIndex(session, update.request, update.ids);
            }
          }
        }

        if (changeSet != null) {
          for (ChangeLog.ChangeSet.FolderListener request : changeSet.getFoldersList()) {
            if (processedIndexes.contains(request.getObjectId())) {
              continue;
            }
            ItemList index = getIndex(request.getObjectId());
            if (index != null) {
              index.applyIndex(session, request, null);
            }
          }
        }
      }
    });
  }

  /**
   * Worker-thread half of a load. It returns at once when both sets are null or empty, and
   * otherwise always ends by posting dispatchUpdates.
   */
  private void applyChanges(HashSet<ByteString> fetchKeys,
                            HashSet<IndexUpdate> deferredUpdates) {
    ThreadUtils.assertNotMainThread();
    if ((fetchKeys == null || fetchKeys.size() == 0) &&
        (deferredUpdates == null || deferredUpdates.size() == 0)) {
      return;
    }

    if (deferredUpdates != null) {
      for (IndexUpdate update : deferredUpdates) {
        update.setIds(syncClient.loadIndex(update.key));
        // Preload objects from the start or the end of the index, depending on the offset's sign
        if (update.offset != 0) {
          int idCount = update.ids.length;
          // Example: offset -3 with 10 ids preloads indexes 9, 8 and 7; offset 5 with 2 ids
          // preloads only 0 and 1.
          int max = Math.min(Math.abs(update.offset), idCount);
          for (int i = 0; i < max; ++i) {
            int idx;
            if (update.offset > 0) {
              idx = i;
            } else {
              idx = idCount - 1 - i;
            }
            ByteString key = update.ids[idx];
            // Only uncached ids are read from the store, and a null result leaves the id uncached.
            if (!isCached(key)) {
              byte[] data = syncClient.loadBytes(key);
              if (data != null) {
                putObjectBytes(key, data);
              }
            }
          }
        }
      }
    }

    // Construct the change set.
    ChangeLog.ChangeSet changeSet = null;
    if (fetchKeys != null) {
      List<ByteString> keys = Lists.newArrayList();
      keys.addAll(fetchKeys);
      changeSet = syncClient.buildChangesFor(keys);
    }

    // Array order follows the hash set's iteration order, not the order in which keys were
    // requested.
    ByteString[] keys = fetchKeys == null ? null : fetchKeys.toArray(new ByteString[fetchKeys.size()]);
    IndexUpdate[] updates = deferredUpdates != null
        ? deferredUpdates.toArray(new IndexUpdate[deferredUpdates.size()])
        : null;
    dispatchUpdates(keys, updates, changeSet);
  }

  /**
   * Re-registers cached entries under their new ids and leaves the old-id entries in place, so an
   * entry stays reachable under both ids. Ids with no cached entry are skipped.
   */
  private void remapIds(ChangeLog.ChangeSet changeSet) {
    for (ChangeLog.ChangeSet.ChangeRecord record : changeSet.getRemappedObjectsList()) {
      if (Logger2.isLoggable(logTag, Log.DEBUG)) {
        Logger2.d(logTag, "Remapping object: " + Protos.toDebugString(record));
      }

      synchronized (this) {
        ModelItem object = objectsById.get(record.getOldId());
        if (object == null) {
          continue;
        }

        // An entry already stored under the new id is replaced. The warning is skipped for folder
        // objects.
        ModelItem oldObject = objectsById.put(record.getNewId(), object);
        if (oldObject != null) {
          SyncModel.ObjectType type = PathUtils.typeOf(record.getNewId());
          if (type != SyncModel.ObjectType.FOLDER_OBJECT) {
            Logger2.w(logTag, "Already remapped object: "
                + Protos.toDebugString(record) + " of type " + type);
          }
        }
      }
    }

    for (ChangeLog.ChangeSet.ChangeRecord record : changeSet.getRemappedIndexesList()) {
      if (Logger2.isLoggable(logTag, Log.DEBUG)) {
        Logger2.d(logTag, "Remapping index: " + Protos.toDebugString(record));
      }

      synchronized (this) {
        ItemList index = indexesById.get(record.getOldId());
        if (index == null) {
          continue;
        }

        ItemList oldIndex = indexesById.put(record.getNewId(), index);
        if (oldIndex != null) {
          Logger2.w(logTag, "Already remapped index: " + Protos.toDebugString(record));
        }
      }
    }
  }

  /**
   * A key that is not yet cached and that ObjectFactory supports gets a new object holding the
   * value, and its key goes into fetchKeys. Otherwise only a MessageLite value is kept in
   * valuesByKey, for an update on the main thread, and any other value is dropped.
   */
  private void cacheObject(ByteString key, Object value, HashSet<ByteString> fetchKeys,
                           HashMap<ByteString, MessageLite> valuesByKey) {
    synchronized (this) {
      if (!objectsById.containsKey(key) && ObjectFactory.isSupported(key)) {
        ModelItem object = ObjectFactory.create(this.rootId, key);
        object.setValue(value);

        objectsById.put(key, object);
        fetchKeys.add(key);
      } else if (value instanceof MessageLite) {
        valuesByKey.put(key, (MessageLite) value);
      }
    }
  }

  /**
   * Remapping runs first so that the lookups and index fetches below use the new ids.
   */
  void applyResponse(ChangeLog.ChangeSet changeSet) {
    ThreadUtils.assertNotMainThread();

    remapIds(changeSet);

    // Populate the object cache from the change set
    final HashSet<ByteString> fetchKeys = new HashSet<ByteString>();
    final HashMap<ByteString, MessageLite> valuesByKey = new HashMap<ByteString, MessageLite>();
    collectObjects(changeSet.getObjectIds(), fetchKeys, valuesByKey);

    HashSet<ByteString> processedObjectIds = new HashSet<ByteString>();
    // From the first getUnsetCount ids, only those that are cached and were not collected above
    // are kept; they are reloaded through applyChanges.
    for (int i = 0, count = changeSet.getUnsetCount(); i < count; ++i) {
      ByteString key = changeSet.getObjectIdAt(i);
      if (!fetchKeys.contains(key) && !valuesByKey.containsKey(key) && isCached(key)) {
        processedObjectIds.add(key);
      }
    }

    HashSet<IndexUpdate> deferredIndexUpdates = new HashSet<IndexUpdate>();
    // Folders whose index is cached are reloaded with offset 0, so no objects are preloaded. Other
    // folders go to the chat listeners on the main thread while the session runs.
    for (final ChangeLog.ChangeSet.FolderListener request : changeSet.getFoldersList()) {
      ItemList index = getIndex(request.getObjectId());
      if (index != null) {
        deferredIndexUpdates.add(
            new IndexUpdate(request.getObjectId(), index, 0));
      } else {
        ThreadUtils.postToMain(new Runnable() {
          @Override
          public void run() {
            if (session.isRunning()) {
              session.notifyChatListeners(request);
            }
          }
        });
      }
    }

    // Values for entries that were already cached are applied on the main thread, each followed by
    // an object-changed notice, and then the whole map goes to the store-level listeners.
    if (valuesByKey.size() > 0) {
      ThreadUtils.runOnMainThread(new Runnable() {
        @Override
        public void run() {
          if (session.isRunning()) {
            for (Map.Entry<ByteString, MessageLite> entry : valuesByKey.entrySet()) {
              synchronized (this) {
                ModelItem object = getCachedObject(entry.getKey());
                if (object != null) {
                  object.setProto(entry.getValue());
                  session.notifyObjectChanged(object.getItemId());
                }
              }
            }
            ModelStore.notifyListenersFor(session.getRootObjectIdValue(), valuesByKey);
          }
        }
      });
    }

    applyChanges(processedObjectIds, deferredIndexUpdates);
  }

  /**
   * Each entity or record in the batch goes through cacheObject. After that, any checkpoint in the
   * batch is recorded and the cache is marked primed when anything was added.
   */
  void collectObjects(ChangeLog.Changes batch, final HashSet<ByteString> fetchKeys,
                      final HashMap<ByteString, MessageLite> valuesByKey) {
    SyncDispatcher.dispatchChanges(batch, new SyncDispatcher.ChangeListener() {
      @Override
      public void onEntity(ByteString id, ByteString proto) {
        cacheObject(id, proto, fetchKeys, valuesByKey);
      }

      @Override
      public void onRecord(SyncModel.ObjectType objectType, ByteString id, MessageLite proto) {
        cacheObject(id, proto, fetchKeys, valuesByKey);
      }
    });

    if (batch.hasCheckpoint()) {
      synchronized (this) {
        this.checkpoint = batch.getCheckpoint();
      }
    }

    // Mark the cache as primed if anything was added
    if (fetchKeys.size() > 0 || valuesByKey.size() > 0) {
      synchronized (this) {
        this.primed = true;
      }

      Logger2.d(logTag, "Added to cache: " + fetchKeys.size()
          + ", to prime: " + valuesByKey.size());
    }
  }

  /**
   * Returns null when the key is already cached. Otherwise it parses the bytes with the new
   * object's descriptor and caches the result.
   */
  ModelItem putObjectBytes(ByteString key, byte[] bytes) {
    final ModelItem object;
    synchronized (this) {
      // If the object has been loaded already, skip it.
      if (isCached(key)) {
        return null;
      }

      object = ObjectFactory.create(this.rootId, key);
      MessageLite proto = Protos.parse(object.getDescriptor(), bytes);

      object.setProto(proto);
      objectsById.put(key, object);
    }

    return object;
  }

  /**
   * With no index, only the object itself is scheduled for loading.
   */
  public ModelItem getObject(ByteString objectId) {
    return loadObjectWithNeighbors(objectId, null, 0);
  }

  /**
   * Main thread only. A negative fetchOffset skips neighbours. Each direction stops at the list
   * bounds, at the first neighbour already cached, or after NEIGHBOR_FETCH_COUNT ids. Example:
   * fetchOffset 5 in an 8-item list loads 6 and 7 forward, and backward goes from 4 down to 0
   * unless a cached id stops it first.
   */
  ModelItem loadObjectWithNeighbors(ByteString objectId, ItemList index,
                                    int fetchOffset) {
    ThreadUtils.assertMainThread();

    // Set this to be a 1 element set if we do not have an index
    final HashSet<ByteString> fetchKeys = index == null ? SetUtil.newHashSetWithExpectedSize(1)
        : SetUtil.newHashSet();
    ModelItem object = loadObject(objectId, fetchKeys);

    if (index != null && fetchOffset >= 0) {
      int itemCount = index.size();

      // Fetch the next ids
      for (int i = 0; i < NEIGHBOR_FETCH_COUNT; ++i) {
        int offset = fetchOffset + 1 + i;
        if (offset >= itemCount) {
          break;
        }
        ByteString key = index.peekIdAt(offset);
        if (isCached(key)) {
          break;
        }
        loadObject(key, fetchKeys);
      }

      // Fetch the previous ids
      for (int i = 0; i < NEIGHBOR_FETCH_COUNT; ++i) {
        int offset = fetchOffset - 1 - i;
        if (offset < 0) {
          break;
        }
        ByteString key = index.peekIdAt(offset);
        if (isCached(key)) {
          break;
        }
        loadObject(key, fetchKeys);
      }
    }

    // The load is posted to the task queue because applyChanges asserts it is not on the main
    // thread.
    if (fetchKeys.size() > 0) {
      final HashSet<ByteString> toLoad = fetchKeys;
      session.getTaskQueueValue().post(new Runnable() {
        @Override
        public void run() {
          applyChanges(toLoad, null);
        }
      });
    }

    return object;
  }

  ItemList getIndex(ByteString key) {
    synchronized (this) {
      return indexesById.get(key);
    }
  }

  ModelItem getCachedObject(ByteString objectId) {
    synchronized (this) {
      return objectsById.get(objectId);
    }
  }

  public int getObjectCount() {
    synchronized (this) {
      return objectsById.size();
    }
  }

  /**
   * Main thread only. A known key returns its existing list. A new key gets an empty list that is
   * registered at once, and its ids are loaded on the worker, preloading objects according to
   * offset.
   */
  ItemList getOrCreateIndex(ByteString key, int offset) {
    ThreadUtils.assertMainThread();

    ItemList index;
    synchronized (this) {
      // If the index was already loaded, use it.
      index = indexesById.get(key);
      if (index != null) {
        return index;
      }

      Logger2.d(logTag, "Creating index: " + key.toStringUtf8() + "("
          + offset + ")");
      index = instantiateIndex(key);
      indexesById.put(key, index);
    }

    final HashSet<IndexUpdate> deferredIndexUpdates = new HashSet<IndexUpdate>();
    deferredIndexUpdates.add(new IndexUpdate(key, index, offset));
    session.getTaskQueueValue().post(new Runnable() {
      @Override
      public void run() {
        applyChanges(null, deferredIndexUpdates);
      }
    });
    return index;
  }

  Options.Attachment getCheckpoint() {
    synchronized (this) {
      return this.checkpoint;
    }
  }

  /**
   * True only after something has been primed and at least one index exists.
   */
  boolean hasPrimedIndexes() {
    synchronized (this) {
      return primed && indexesById.size() > 0;
    }
  }

  public boolean isCached(ByteString objectId) {
    return getCachedObject(objectId) != null;
  }

  /**
   * Main thread only. It applies each folder's ids straight from the change set, without a store
   * read, creating any missing index first. Each list is applied with the syncer looked up by the
   * list's owner id.
   */
  void primeIndexes(ChangeLog.ChangeSet changeSet) {
    ThreadUtils.assertMainThread();

    for (ChangeLog.ChangeSet.FolderListener request : changeSet.getFoldersList()) {
      ByteString key = request.getObjectId();
      ItemList index;
      synchronized (this) {
        index = indexesById.get(key);
        if (index == null) {
          index = instantiateIndex(key);
          indexesById.put(key, index);
        }
      }

      ByteString[] ids = extractIds(request);
      Logger2.d(logTag, "Priming index: " + key.toStringUtf8() + " with "
          + ids.length + " IDs");
      index.applyIndex(ModelStore.getSyncer(index.getOwnerId()), request, ids);
    }
  }

  /**
   * Worker thread only. Uncached ids get placeholders, and their loads run synchronously on the
   * calling thread.
   */
  public void prefetchObjects(ByteString[] ids) {
    ThreadUtils.assertNotMainThread();
    final HashSet<ByteString> fetchKeys = new HashSet<ByteString>();
    synchronized (this) {
      for (ByteString key : ids) {
        if (!objectsById.containsKey(key)) {
          ModelItem object = ObjectFactory.create(this.rootId, key);
          objectsById.put(key, object);
          fetchKeys.add(key);
        }
      }
    }
    if (!fetchKeys.isEmpty()) {
      applyChanges(fetchKeys, null);
      // Apply the same keys a second time.
      applyChanges(fetchKeys, null);
    }
  }

  /**
   * Must be called before any method that loads, notifies or posts, since those methods use both
   * fields directly.
   */
  public void init(DocumentSyncer session, LocalDataStore syncClient) {
    this.session = session;
    this.syncClient = syncClient;
  }

  /**
   * Upper bound on neighbours scheduled in each direction by loadObjectWithNeighbors.
   */
  private static final int NEIGHBOR_FETCH_COUNT = 30;
}
