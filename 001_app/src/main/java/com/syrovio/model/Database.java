package com.syrovio.model;

import android.util.Pair;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.core.ServerConfig;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.PossibleOutOfMemoryError;
import com.syrovio.core.util.Protos;
import com.syrovio.core.util.Worker;
import com.syrovio.proto.autocomplete.Command;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations.Operation;
import com.syrovio.proto.rollouts.RolloutState;
import com.syrovio.proto.syncer.ChangesData;
import com.syrovio.proto.syncer.IndexData;
import com.syrovio.proto.syncer.TransientSections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Represents an open database. */
public final class Database {

  /** Callback when a handler is called with the resulting ChangesData (on the main thread). */
  public interface HandlerCallback<O extends MessageLite> {
    public void onComplete(boolean success, O response);
  }

  /** Callback when a handler is called with the resulting binary and ChangesData (on the main thread). */
  public interface HandlerBinaryCallback {
    public void onComplete(boolean success, ByteString response, ChangesData changes);
  }

  /** Interface which is notified when this Database changes.
   * Methods run on the worker thread.
   */
  interface OnDataChangedListener {
    void onDataChanged(Syncer syncer, ChangesData changesData, Database database);
  }

  /** Proxy to database APIs. */
  private final DatabaseJni _databaseJni;

  /** Database loaded. */
  private boolean _loaded;

  /**
   * These counters are read only by getMemoryDebugSummary. -1 means primeData has not set them.
   * _primedIdCount stays -1 when the cache already held primed data.
   */
  private AtomicInteger _primedIdCount = new AtomicInteger(-1);
  private AtomicInteger _cacheObjectsToLoad = new AtomicInteger(-1);
  private AtomicInteger _cacheObjectsLoaded = new AtomicInteger(-1);

  /** This Database's owner. */
  private final ByteString _userId;

  /** Listener to update when changes have occured. */
  private final OnDataChangedListener _onDataChangedListener;

  /** Cache for objects, indices, etc. */
  private final Cache _cache;

  // Supplies the API base URL when wiping the database.
  private final ServerConfig _serverConfig;

  /** The syncer that is open for this Database. */
  private final Syncer _syncer;

  /** Callbacks for this database. This is set after construction time. */
  private volatile DatabaseCallbacks _callbacks;

  /** Thread for syncer. */
  private final Worker _worker;

  /** For looking up presence. */
  private final Presence _presence;

  /** For parsing RTML. */
  private final RtmlParser _rtmlParser;

  private static final String TAG = Logging.tag(Database.class);

  /**
   * Used only to log a failed native object initialization.
   */
  private static class DatabaseOpenException extends Exception {};

  /**
   * Unchecked, and thrown by create once every open attempt has failed.
   */
  public static class DatabaseJniOpenException extends RuntimeException {
    public DatabaseJniOpenException(String msg) {
      super(msg);
    }
  }

  private Database(
      Syncer syncer,
      Cache cache,
      DatabaseJni jni,
      ByteString userId,
      Worker worker,
      OnDataChangedListener onDataChangedListener,
      ServerConfig serverConfig) {
    _syncer = syncer;
    _cache = cache;
    _databaseJni = jni;
    _userId = userId;
    _worker = worker;
    _presence = new Presence(this);
    _rtmlParser = new RtmlParser(this);
    _onDataChangedListener = onDataChangedListener;
    _serverConfig = serverConfig;
  }

  /** Performs expensive work to construct a Database. */
  static Database create(
      Syncer syncer,
      Worker worker,
      ByteString userId,
      String dir,
      boolean lightweightCaches,
      RolloutState rolloutState,
      final ServerConfig serverConfig) {
    // The object graph is:
    // Database <-> Cache
    // Database -> DataChangedListener -> Cache
    // Database -> {_syncer, _userId, _worker, _rtmlParser}
    final Cache cache = new Cache(userId);
    final DatabaseJni jni = new DatabaseJni();

    // A null rollout state means the syncer database migration is not requested.
    boolean useSyncerDatabaseMigrationIfNeeded = rolloutState != null ? rolloutState.getSyncerDbMigration() : false;
    String error = null;
    // Opens the native database up to 4 times. Each failure is logged with its attempt number (0
    // to 3), and only the last error is thrown.
    for (int previousAttempts = 0; previousAttempts < 4; previousAttempts++) {
      error = jni.open2(userId.toStringUtf8(), dir, serverConfig.getApiBaseUrl(), lightweightCaches,
          useSyncerDatabaseMigrationIfNeeded);
      if (error == null) break;
      Logging.logException(TAG, new RuntimeException(error + ", Previous Attempts: " + previousAttempts));
    }
    if (error != null) {
      throw new DatabaseJniOpenException(error);
    }

    // This runs on the worker. Global listeners and the cache are updated there first; the syncer
    // is notified later, on the main thread.
    OnDataChangedListener onDataChangedListener = new Database.OnDataChangedListener() {
      @Override
      public void onDataChanged(final Syncer syncer, final ChangesData changesData, Database database) {
        ChangeListeners.INSTANCE.onDataChanged(syncer, changesData, database);
        cache.updateCachedObjects(changesData);
        Loopers.postMain(new Runnable() {
          @Override
          public void run() {
            syncer.onDataChanged(changesData);
          }
        });
      }
    };

    Database database = new Database(syncer, cache, jni, userId, worker, onDataChangedListener, serverConfig);
    // The cache needs the database, so it is attached after creation.
    cache.setNewSyncerAndDatabase(syncer, database);

    return database;
  }

  void initialize(DatabaseCallbacks callbacks) {
    // Stored before onDatabaseLoad runs, because handler calls go through _callbacks.
    _callbacks = callbacks;
    _callbacks.onDatabaseLoad(this, _databaseJni);
  }

  /** Forces the protos to be parsed. This method should be called on the main thread. */
  private void forceProtoLoad(ByteString id) {
    DbObject<?> object = get(id);
    // Skip objects that are still loading.
    if (!object.isLoading()) {
      object.getProto();
    }
    _cacheObjectsLoaded.incrementAndGet();
  }

  /** Synchronously loads indices and primes object id caches. */
  public void primeData() {
    Loopers.checkOffMainThread();

    final long objectStart = System.nanoTime();
    // A one-slot out-parameter that the native call fills with serialized ChangesData.
    byte[] primedData[] = new byte[1][];
    long tempCache = _databaseJni.InitializeObjects(_userId.toStringUtf8(), primedData);
    // 0 means no native temp cache was produced. Later steps pass this handle back to
    // InitializeIndexes.
    if (tempCache == 0) {
      Logging.logException(TAG, new DatabaseOpenException());
      // Nothing can be done without the objects, so exit the app.
      System.exit(0);
    }
    ChangesData primed = Protos.parse(ChangesData.getDefaultInstance().getParserForType(), primedData[0]);
    final HashSet<ByteString> primedIds = new HashSet<ByteString>();
    final HashMap<ByteString, MessageLite> protos = new HashMap<ByteString, MessageLite>();

    // Don't prime anything if we have already primed the ids and protos.
    if (!_cache.hasPrimedData()) {
      // Fills primedIds and protos. When the cache is already primed, primedIds stays empty, so no
      // ForceProtoLoad batches do any work.
      _cache.addObjectsToCache(primed.getData(), primedIds, protos);
      _primedIdCount.set(primedIds.size());
    }

    // make sure we set the datas loaded callback before other main-thread tasks that may depend on it
    Loopers.postMain(new Runnable() {
      @Override
      public void run() {
        // A different syncer is active now, so this database is never marked loaded.
        if (!SyncerManager.isSameSyncer(_syncer.getToken())) {
          return;
        }
        if (!_cache.hasPrimedData()) {
          _cache.primeIndexes(primed);
        }
        _loaded = true;

        long primeTime = System.nanoTime();
        Logging.i(TAG, "Primed " + primedIds.size() + " objects and " + primed.getIndexesCount() + " indexes in "
            + TimeUnit.NANOSECONDS.toMillis(primeTime - objectStart) + " ms");

        _callbacks.onDatabaseLoaded();
      }
    });

    ArrayList<ByteString> idsList = Lists.newArrayList(primedIds);
    _cacheObjectsLoaded.set(0);
    _cacheObjectsToLoad.set(idsList.size());
    Loopers.postMain(new ForceProtoLoad(_syncer, idsList));

    final long indexStart = System.nanoTime();
    // If we've gotten here, then tempCache is not 0.
    primedData[0] = null;
    _databaseJni.InitializeIndexes(tempCache, primedData);

    // Insert the everyone notifier after the indexes are initialized.
    int autocompleteCommand = Command.INSERT_EVERYONE_NOTIFIER.getNumber();
    // Must follow InitializeIndexes.
    _databaseJni.InitializeAutocompleteCommand(autocompleteCommand, "Everyone");

    long indexTime = System.nanoTime();
    Logging.i(TAG, "Initialized indexes in " + TimeUnit.NANOSECONDS.toMillis(indexTime - indexStart) + " ms");

    // Changes from index initialization are dispatched on this non-main thread. A null slot
    // dispatches nothing.
    onDataChanged(primedData);
  }

  public Presence getPresence() {
    return _presence;
  }

  public RtmlParser getRtmlParser() {
    return _rtmlParser;
  }

  /** Retrieves a preference from the knob table */
  public String getPreference(String key) {
    // The native preference bytes are decoded as UTF-8.
    return new String(_databaseJni.GetPreference(key), Charsets.UTF_8);
  }

  /** Returns the "min_updated_usec" preference, or 0 if it is not set. */
  public long getMinUpdatedUsec() {
    String value = getPreference("min_updated_usec");
    // An unset preference gives an empty string, which maps to 0. Non-numeric text throws
    // NumberFormatException.
    return value.isEmpty() ? 0 : Long.parseLong(value);
  }

  public boolean getRollout(int rolloutNumber) {
    // With no cached rollout state, null is passed to the native check.
    byte[] rolloutState = null;
    RolloutState state = _cache.getRolloutState();
    if (state != null) {
      rolloutState = state.toByteArray();
    }
    return _databaseJni.GetRollout(rolloutState, rolloutNumber);
  }

  public RolloutState getRolloutState() {
    return _cache.getRolloutState();
  }

  public String getRolloutDebugString() {
    RolloutState state = _cache.getRolloutState();
    return state != null ? Protos.toDebugString(state) : "";
  }

  /** Tells the native layer that the network is offline and propagates the resulting changes. */
  public void networkIsOffline() {
    // Posted to the worker because onDataChanged must run there.
    _worker.post(new Runnable() {
      @Override
      public void run() {
        byte[][] changesData = new byte[1][];
        _databaseJni.NetworkIsOffline(changesData);
        onDataChanged(changesData);
      }
    });
  }

  public boolean needsSavePayloads() {
    return _databaseJni.NeedsSavePayloads();
  }

  public boolean rootIdHasMatchedChecksum(String rootId) {
    return _databaseJni.RootIdHasMatchedChecksum(rootId);
  }

  public void setRootIdHasMatchedChecksum(String rootId) {
    handlers.MarkRootIdsSafeToOpen.Request.Builder request =
        handlers.MarkRootIdsSafeToOpen.Request.newBuilder();
    request.addRootIds(rootId);
    // Routed through the syncer's database with no callback, so the response is ignored.
    _syncer.getDatabase().callHandlerAsync(Operation.MARK_ROOT_IDS_CHECKSUMMED,
        request.build(),
        handlers.MarkRootIdsSafeToOpen.Response.getDefaultInstance().getParserForType(), null);
  }

  /** Whether the database has finished loading. */
  public boolean isLoaded() {
    return _loaded;
  }

  /**
   * Whether the database is loaded and has a nonzero min updated timestamp.
   */
  public boolean isInitialized() {
    // Reads the preference through JNI on every call.
    return isLoaded() && getMinUpdatedUsec() != 0;
  }

  /** Closes the database, optionally wiping it. */
  public void close(boolean wipe) {
    // Closed before wiping. A failed wipe is only logged and never thrown.
    _databaseJni.deleteDatabase();
    if (wipe) {
      if (!DatabaseJni.WipeDatabase(_userId.toStringUtf8(), SyncerManager.getDbDir(),
          _serverConfig.getApiBaseUrl())) {
        Logging.logException(TAG,
            new RuntimeException("Could not delete DB for " + _userId.toStringUtf8() + " on logout."));
      }
    }
  }

  public DbObject<?> get(ByteString id) {
    return _cache.get(id);
  }

  public DbObject<?> get(ByteString id, Index<?> index, int indexPosition) {
    return _cache.get(id, index, indexPosition);
  }

  /** Loads and parses the proto for the given id, or returns null. */
  public MessageLite getRawProto(ByteString id) {
    Loopers.checkOffMainThread();
    byte[] raw = loadObjectData(id);
    if (raw == null) return null;
    // The parser type is chosen from the user and object id.
    return Protos.parse(DbObjectFactory.create(_userId, id).getProtoParser(), raw);
  }

  /**
   * Notifies listeners for the given ID with the associated data from the database.
   */
  public void notifyListenersForId(final ByteString id) {
    _worker.post(new Runnable() {
      @Override
      public void run() {
        onDataChanged(getChangesDataForIds(Collections.singletonList(id)));
      }
    });
  }

  /** Must be called on the Worker. */
  public ChangesData getChangesDataForIds(List<ByteString> ids) {
    byte[][] changesData = new byte[1][];
    // An empty id list passes an empty array.
    byte[][] nativeIds = new byte[ids.size()][];
    int i = 0;
    for (ByteString id : ids) {
      nativeIds[i++] = id.toByteArray();
    }
    _databaseJni.GetChangesDataForIds(nativeIds, changesData);
    // Returns null when the native layer produces no changes.
    return changesData[0] == null
        ? null
        : Protos.parse(ChangesData.getDefaultInstance().getParserForType(), changesData[0]);
  }

  /** Loads the particular database object. This method should only be called on the main thread. */
  public void load(ByteString id) {
    Loopers.checkOnMainThread();
    get(id);
  }

  /** Returns object data. This method should only be called from the syncer queue. */
  public byte[] loadObjectData(ByteString id) {
    // Don't refresh the object in the native layer unless the caller gives us a time.
    return _databaseJni.Load(id.toByteArray(), 0);
  }

  /** Returns object data. This method should only be called from the syncer queue. */
  public byte[] loadObjectData(ByteString id, long refreshTimeUsec) {
    return _databaseJni.Load(id.toByteArray(), refreshTimeUsec);
  }

  /** Returns index data. This method should only be called from the syncer queue. */
  public ByteString[] loadIndexData(ByteString id) {
    byte[] indexData = _databaseJni.LoadIndex(id.toByteArray());
    return processLoadIndexResult(indexData);
  }

  /**
   * Returns number of index values for which integer sort value is > than given.
   */
  public int countIndexValuesWithIntegerSortValuesMoreThan(ByteString indexId, long threshold, int max) {
    return _databaseJni.CountIndexValuesWithIntegerSortValuesMoreThan(indexId.toByteArray(), threshold, max);
  }

  /** Returns tuple of index data and a temp cache for faster paging. This method should only be called from the syncer queue. */
  public Pair<ByteString[], Long> loadIndexDataWithTempCache(ByteString id) {
    // The native temp cache comes back through this slot. Callers release it with
    // freeIndexTempCache.
    long tempCache[] = new long[1];
    byte[] indexData = _databaseJni.LoadIndexWithTempCache(id.toByteArray(), tempCache);
    return Pair.create(processLoadIndexResult(indexData), tempCache[0]);
  }

  private ByteString[] processLoadIndexResult(byte[] indexData) {
    IndexData index = Protos.parse(IndexData.getDefaultInstance().getParserForType(), indexData);
    int count = index.getIdsCount();
    ByteString[] result = new ByteString[count];
    for (int i = 0; i < count; i++) {
      result[i] = index.getIdsBytes(i);
    }
    return result;
  }

  /** Free's a temp cache returned by loadIndexDataWithTempCache. */
  public void freeIndexTempCache(long tempCache) {
    // 0 means no temp cache, so there is nothing to free.
    if (tempCache != 0) {
      _databaseJni.FreeIndexTempCache(tempCache);
    }
  }

  /** Loads and parses a proto of type parser with the given id. */
  public <T extends MessageLite> T loadProto(ByteString id, Parser<T> parser, long refreshTimeUsec) {
    byte[] objectData = loadObjectData(id, refreshTimeUsec);
    if (objectData == null) return null;
    return Protos.parse(parser, objectData);
  }

  /** Get the timestamp of the most recent signal not yet seen. */
  public long getMaxUnseenSignalUsec() {
    return _databaseJni.GetMaxUnseenSignalUsec();
  }

  /** Returns the number of unseen signals. */
  public int getNumUnseenSignals() {
    return _databaseJni.GetNumUnseenSignals();
  }

  /** Returns the number of unread message threads. */
  public int getNumUnreadMessageThreads() {
    return _databaseJni.GetNumUnreadMessageThreads();
  }

  /** Calls a syncer handler on the worker. Can be called on any thread.
   * The callback is executed on the main thread.
   */
  public <I extends MessageLite, O extends MessageLite> void callHandlerAsync(
      final Operation handler,
      final I request,
      final Parser<O> parser,
      final HandlerCallback<O> onComplete) {
    int serializedSize = request.getSerializedSize();
    // Requests over 1,000,000 serialized bytes are only logged; they are still sent.
    if (serializedSize > 1000000) {
      PossibleOutOfMemoryError.logInstance(TAG, new PossibleOutOfMemoryError("Large request: " + serializedSize));
    }
    _worker.post(new Runnable() {
      @Override
      public void run() {
        // The handler runs and its changes are dispatched on the worker even when onComplete is
        // null.
        final Pair<Boolean, O> response = doCallHandler(handler, request, parser);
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

  /** Calls a syncer handler on the current thread (probably the Worker).
   * Returns the response proto.
   */
  public <I extends MessageLite, O extends MessageLite> O callHandlerSync(
      Operation handler,
      I request,
      Parser<O> parser) {
    // The success flag is dropped; only the parsed response is returned.
    return doCallHandler(handler, request, parser).second;
  }

  private <I extends MessageLite, O extends MessageLite> Pair<Boolean, O> doCallHandler(
      Operation handler,
      I request,
      Parser<O> parser) {
    boolean[] isSuccess = new boolean[1];
    byte[][] result = new byte[1][];
    byte[][] changesData = new byte[1][];
    _callbacks.callHandler(handler.getNumber(), request.toByteArray(), isSuccess, result, changesData);
    // A null native result is parsed as empty bytes, so the parser still gets a message rather
    // than null.
    O response = Protos.parse(
        parser, result[0] != null ? result[0] : new byte[0]);
    // Changes are applied on the calling thread before the response is returned.
    onDataChanged(changesData);
    return Pair.create(isSuccess[0], response);
  }

  public void callHandlerBinaryAsync(final Operation handler,
                                     final ByteString requestBinary,
                                     final HandlerBinaryCallback onComplete) {
    _worker.post(new Runnable() {
      @Override
      public void run() {
        boolean[] authenicatedState = new boolean[1];
        byte[][] result = new byte[1][];
        byte[][] changesData = new byte[1][];
        _callbacks.callHandler(handler.getNumber(), requestBinary.toByteArray(),
            authenicatedState, result, changesData);
        // This slot holds the handler's success flag.
        final boolean success = authenicatedState[0];
        // Changes are dispatched on the worker before the main-thread callback, and may be null.
        final ChangesData changes = onDataChanged(changesData);
        if (onComplete != null) {
          final ByteString responseBinary = Strs.newLiteralByteStringUnsafe(result[0]);
          Loopers.postMain(new Runnable() {
            @Override
            public void run() {
              onComplete.onComplete(success, responseBinary, changes);
            }
          });
        }
      }
    });
  }

  /** Computes the javascript string to load a document. This method must be called on the worker. */
  public ByteString loadDataToJsString(long jniWrapper, int environment, Syncer syncer) {
    return syncer.loadDataToJsString(jniWrapper, environment);
  }

  /** Updates the database from the editor and notifies listeners. This method must be called on the worker. */
  public void updateFromEditor(long editorState, Syncer syncer) {
    byte[][] changesData = new byte[1][];
    syncer.updateFromEditor(editorState, changesData);
    onDataChanged(changesData);
  }

  /** Updates downstream datastructures and notifies listeners.
   * This method *must* be called on the worker thread.
   */
  public void onDataChanged(ChangesData changesData) {
    _onDataChangedListener.onDataChanged(_syncer, changesData, this);
  }

  private ChangesData onDataChanged(byte[][] changesData) {
    // When the native slot is null, no listener is called and null is returned.
    ChangesData changes = changesData[0] == null ? null
        : Protos.parse(ChangesData.getDefaultInstance().getParserForType(), changesData[0]);
    if (changes != null) {
      onDataChanged(changes);
    }
    return changes;
  }

  /**
   * Returns the (cached) index with the given id.
   */
  public <T> Index<T> getIndex(ByteString id, int classType) {
    return (Index<T>) _cache.getIndex(id, classType);
  }


  /** Returns the cached index with the given id, without validating its type. */
  public <T> Index<T> getCachedIndex(ByteString id) {
    return (Index<T>) _cache.getCachedIndex(id);
  }

  /** Primes the cache with the object ids. */
  public void primeObjectIds(ByteString ids[]) {
    _cache.primeObjectIds(ids);
  }

  DatabaseJni getJni() {
    return _databaseJni;
  }

  /**
   * Listener for changes to transient sections.
   */
  public interface TransientSectionsListener {
    /**
     * Called every time transient changes happen.
     *
     * @param sections the TransientSections data
     */
    void transientSectionsChanged(TransientSections sections);
  }

  /**
   * Runnable that forces primed protos to be parsed in small batches on the main thread.
   */
  private static class ForceProtoLoad implements Runnable {
    private final Syncer _syncer;
    private ArrayList<ByteString> _ids;

    ForceProtoLoad(Syncer syncer, ArrayList<ByteString> ids) {
      _syncer = syncer;
      _ids = ids;
    }

    @Override
    public void run() {
      // Sanity check - don't keep parsing if we're not using the same syncer anymore.
      if (!SyncerManager.isSameSyncer(_syncer.getToken())) {
        return;
      }
      // Run 10 per invocation.
      int max = Math.min(10, _ids.size());
      Database db = _syncer.getDatabase();
      for (int i = 0; i < max; i++) {
        db.forceProtoLoad(_ids.remove(_ids.size() - 1));
      }
      // If ids remain, continue in the next iteration after a slight delay.
      if (!_ids.isEmpty()) {
        // The same shrinking list is reused, and the 10 ms gap lets other main-thread work run
        // between batches.
        Loopers.postDelayedMain(new ForceProtoLoad(_syncer, _ids), 10);
      }
    }
  }

  public String getMemoryDebugSummary() {
    StringBuilder builder = new StringBuilder();
    builder.append("Cache size: ").append(_cache.getCachedObjectCount()).append("\n");
    builder.append("Primed objects: ").append(_primedIdCount.get()).append("\n");
    builder.append("Force load progress: ")
        .append(_cacheObjectsLoaded.get()).append("/").append(_cacheObjectsToLoad.get());

    return builder.toString();
  }
}
