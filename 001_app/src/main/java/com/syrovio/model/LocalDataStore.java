/*
 * Wraps one native DatabaseJni opened for a single root id, serving loads of objects, indexes,
 * preferences and counts, and decoding the change-set bytes that native calls return into
 * ChangeLog.ChangeSet messages for a change listener. Native results come back through one-element
 * out arrays, where a null slot means nothing was returned. Work that touches the database runs on
 * the Worker executor, and callbacks and model updates are posted to the main thread. create opens
 * the database and wires the cache. setBridge must run before fetchPayload, requestObject or the
 * priming step in initialize, since they read the bridge. initialize must run off the main thread.
 */
package com.syrovio.model;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.fetch.ServerConfig;
import com.syrovio.core.util.PossibleOutOfMemoryError;
import com.syrovio.core.util.Protos;
import com.syrovio.core.util.Worker;
import app.fetch.ThreadUtils;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.proto.EmptyMessage8;
import app.proto.Options;
import app.proto.RpcOperations;
import app.proto.SearchResultProto;
import app.proto.StringList;
import app.ui.ListenerRegistry;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalDataStore {

    /**
     * Set to true only by the main-thread runnable that initialize posts, after the indexes are
     * primed.
     */
    private boolean primed;
    private final DatabaseJni database;
    private final PresenceRepository loader;
    private final RtmlService indexer;
    private final ModelCache cache;
    private final DocumentSyncer appModel;
    private final Worker executor;
    private final ByteString rootId;
    private final ChangeListener changeListener;
    private final ServerConfig config;
    /**
     * Written by setBridge and read from executor threads and from the main thread, hence
     * volatile.
     */
    private volatile StoreBridge bridge;

    private static final String LOG_TAG = Logger2.tag(LocalDataStore.class);
    /**
     * These three counters start at -1, which getDebugInfo prints until initialize sets them. This
     * one is set only when the cache had no primed indexes.
     */
    private AtomicInteger primedObjectCount = new AtomicInteger(-1);
    private AtomicInteger pendingObjectCount = new AtomicInteger(-1);
    private AtomicInteger forceLoadCount = new AtomicInteger(-1);

    /**
     * Private, so instances come only from create. The loader and indexer get this store while the
     * constructor is still running.
     */
    private LocalDataStore(final DocumentSyncer appModel, ModelCache cache, DatabaseJni database,
                           ByteString rootId, Worker executor, ChangeListener changeListener,
                           ServerConfig config) {
        this.appModel = appModel;
        this.cache = cache;
        this.database = database;
        this.rootId = rootId;
        this.executor = executor;
        this.loader = new PresenceRepository(this);
        this.indexer = new RtmlService(this);
        this.changeListener = changeListener;
        this.config = config;
    }

    /**
     * Slot 0 is null when the native call produced no changes. In that case, or if parsing yields
     * null, no listener is called and null is returned.
     */
    private ChangeLog.ChangeSet decodeAndNotify(byte[][] changeSetBytes) {
        ChangeLog.ChangeSet changeSet = null;
        if (changeSetBytes[0] != null) {
            changeSet = Protos.parse(ChangeLog.ChangeSet.getDefaultInstance().getParserForType(), changeSetBytes[0]);
        }
        if (changeSet != null){
            notifyChanges(changeSet);
        }
        return changeSet;
    }


    /**
     * The created flag passed to open2 is true only for an enabled attachment. open2 returns null
     * on success and an error message on failure.
     */
    public static LocalDataStore create(final DocumentSyncer appModel, Worker executor,
                                        ByteString rootId, String rootIdChecksum, boolean createIfNeeded, Options.Attachment attachment,
                                        ServerConfig config) {

        final ModelCache cache = new ModelCache(rootId);

        String errorMessage = null;
        final DatabaseJni database = new DatabaseJni();
        boolean created = false;

        if (attachment != null && attachment.getEnabled()) {
            created = true;
        }

        // Try opening the database up to four times.
        boolean retryFetch = errorMessage == null;
        // retryFetch starts true because errorMessage is still null. The loop ends on the first
        // success or after the fourth attempt. Each failure is logged with its zero-based attempt
        // index, so four failures log 0, 1, 2 and 3.
        for (int attempts = 0; retryFetch && attempts < 4; ++attempts) {
            errorMessage = database.open2(rootId.toStringUtf8(), rootIdChecksum, config.getApiBaseUrl(), createIfNeeded, created);
            retryFetch = errorMessage != null;

            if (errorMessage != null) {
                Logger2.e(LOG_TAG, new RuntimeException(errorMessage + ", Previous Attempts: " + attempts));
            }
        }
        // Only the message from the last attempt is thrown, as an unchecked StoreException.
        if (errorMessage != null){
            throw new StoreException(errorMessage);
        }
        // Registry listeners run first and the cache applies the change next, both on the caller's
        // thread. model.applyChanges is always posted to the main thread, so the model updates
        // after the cache.
        final ChangeListener changeListener = new ChangeListener() {
            public void onChange(final DocumentSyncer model,
                                 final ChangeLog.ChangeSet changeSet, LocalDataStore modelStore) {
                ListenerRegistry.INSTANCE.notifyListeners(model, changeSet, modelStore);
                cache.applyResponse(changeSet);
                ThreadUtils.postToMain(new Runnable() {
                    public void run() {
                        model.applyChanges(changeSet);
                    }
                });
            }
        };
        final LocalDataStore dataStore = new LocalDataStore(appModel, cache,database, rootId, executor, changeListener, config);
        // The cache is initialised only after the store exists because it receives the store
        // instance.
        cache.init(appModel, dataStore);
        return dataStore;
    }


    /**
     * The loaded flag, the payload and any change set are filled through out arrays. A missing
     * payload is parsed from an empty byte array rather than passed as null. Changes are decoded
     * and sent to the listener before the pair is returned.
     */
    private Pair<Boolean, MessageLite> fetchPayload(RpcOperations.Operation operation, MessageLite key, Parser parser) {
        boolean[] loaded = new boolean[1];
        byte[][] payload = new byte[1][];
        byte[][] changes = new byte[1][];
        bridge.loadObjectBytes(operation.getNumber(), key.toByteArray(),loaded, payload, changes);
        MessageLite proto = Protos.parse(parser,payload[0] == null ? new byte[0] : payload[0]);
        decodeAndNotify(changes);
        return Pair.create(loaded[0], proto);
    }


    /**
     * Copies the IndexValues items into an array of exactly getCount() entries, in stored order.
     */
    private ByteString[] parseIndex(byte[] indexBytes) {
        ChangeLog.IndexValues index = Protos.parse(
                ChangeLog.IndexValues.getDefaultInstance().getParserForType(), indexBytes);
        int count = index.getCount();
        ByteString[] results = new ByteString[count];

        for (int i = 0; i < count; ++i) {
            results[i] = index.getItem(i);
        }
        return results;
    }

    /**
     * An empty preference maps to 0, which keeps isReady false. Any other value must be a decimal
     * long, or parseLong throws NumberFormatException.
     */
    public long getMinUpdatedUsec() {
        String updatedUsec = getPreference("min_updated_usec");
        return updatedUsec.isEmpty()? 0 :Long.parseLong(updatedUsec);
    }

    public int getNumUnreadMessageThreads() {
        return database.GetNumUnreadMessageThreads();
    }

    public int getNumUnseenSignals() {
        return database.GetNumUnseenSignals();
    }

    /**
     * Returns the stored value of the given preference.
     */
    public String getPreference(String key) {
        // The stored preference bytes are decoded as UTF-8.
        return new String(database.GetPreference(key), Charsets.UTF_8);
    }

    public PresenceRepository getLoader() {
        return loader;
    }

    /**
     * Must not run on the main thread. The parser comes from ObjectFactory.create for this root
     * and id, and null is returned when nothing is stored under the id.
     */
    public MessageLite loadPayload(ByteString id) {
        ThreadUtils.assertNotMainThread();
        byte[] bytes = loadBytes(id);
        return bytes == null ? null : Protos.parse(ObjectFactory.create(rootId, id).getDescriptor(), bytes);
    }

    /**
     * Passes the serialised checkpoint, or null when the cache holds no checkpoint.
     */
    public boolean isRolloutEnabled(int rollout) {
        Options.Attachment userState = cache.getCheckpoint();
        return database.GetRollout(userState != null ? userState.toByteArray() : null, rollout);
    }

    /**
     * Returns an empty string when there is no checkpoint.
     */
    public String getUserSummary() {
        Options.Attachment checkpoint = cache.getCheckpoint();
        return checkpoint != null ? Protos.toDebugString(checkpoint) : "";
    }

    public Options.Attachment getUserState() {
        return cache.getCheckpoint();
    }

    public RtmlService getIndexer() {
        return indexer;
    }

    /**
     * Binds the bridge to this store and its database at once. A null argument throws
     * NullPointerException at bind.
     */
    void setBridge(StoreBridge bridge) {
        this.bridge = bridge;
        this.bridge.bind(this, this.database);
    }

    /**
     * Requires both priming and a non-zero min_updated_usec preference.
     */
    public boolean isReady() {
        return isPrimed() && getMinUpdatedUsec() != 0;
    }

    public boolean isPrimed() {
        return primed;
    }


    /**
     * Main thread only. Only the cache lookup's side effect matters here, since the item is
     * discarded.
     */
    public void ensureCached(ByteString id) {
        ThreadUtils.assertMainThread();
        lookupObject(id);
    }


    /**
     * Delegates to the given model, not to this store's database.
     */
    public ByteString loadDataToJsString(long addr, int refInd, DocumentSyncer model) {
        return model.loadDataToJsString(addr, refInd);
    }


    public ByteString[] loadIndex(ByteString key) {
        return parseIndex(database.LoadIndex(key.toByteArray()));
    }


    /**
     * The native call writes a temp-cache handle into slot 0. Pass that handle to freeTempCache
     * once the index is no longer needed.
     */
    public Pair<ByteString[], Long> loadIndexWithCache(ByteString key) {
        long[] tempCacheHandle = new long[1];
        return Pair.create(parseIndex(database.LoadIndexWithTempCache(key.toByteArray(), tempCacheHandle)), tempCacheHandle[0]);
    }


    /**
     * Address 0 is used for a plain load. loadBytesAt passes a caller-chosen address instead.
     */
    public byte[] loadBytes(ByteString key) {
        return database.Load(key.toByteArray(), 0);
    }


    public byte[] loadBytesAt(ByteString key, long addr) {
        return database.Load(key.toByteArray(), addr);
    }


    public MessageLite loadPayloadAt(ByteString key, Parser parser, long addr) {
        byte[] payloadBytes = loadBytesAt(key, addr);
        return payloadBytes == null ? null : Protos.parse(parser, payloadBytes);
    }


    public boolean needsSavePayloads() {
        return database.NeedsSavePayloads();
    }

    /**
     * Runs on the executor. Any change set the native offline call returns is decoded and sent to
     * the listener.
     */
    public void markOffline() {
        executor.post(new Runnable() {
            public void run() {
                byte[][] changes = new byte[1][];
                databaseOf(LocalDataStore.this).NetworkIsOffline(changes);
                decodeChangesOf(LocalDataStore.this, changes);
            }
        });
    }


    /**
     * The change set is built on the executor thread, and nothing is sent when the database has no
     * changes for the key.
     */
    public void refreshObject(final ByteString key) {
        executor.post(new Runnable() {
            public void run() {
                LocalDataStore localDataStore = LocalDataStore.this;
                ChangeLog.ChangeSet changeSet = localDataStore.buildChangesFor(Collections.singletonList(key));
                if (changeSet != null) {
                    notifyChanges(changeSet);
                }
            }
        });
    }

    public void notifyChanges(ChangeLog.ChangeSet changeSet) {
        this.changeListener.onChange(this.appModel, changeSet, this);
    }


    /**
     * Must run off the main thread. The steps are: native object initialisation, posting index
     * priming to the main thread, scheduling per-object priming, then native index initialisation.
     * The change set from that last step is sent to the listener.
     */
    public void initialize() {
        ThreadUtils.assertNotMainThread();
        final long beginTime = System.nanoTime();
        byte[][] changeSetBytes = new byte[1][];
        long handle = this.database.InitializeObjects(this.rootId.toStringUtf8(), changeSetBytes);
        // A zero handle means initialisation failed. The failure is logged and the process exits.
        if (handle == 0) {
            Logger2.e(LOG_TAG, new InitFailedException());
            System.exit(0);
        }
        final ChangeLog.ChangeSet rootChange = Protos.parse(ChangeLog.ChangeSet.getDefaultInstance().getParserForType(), changeSetBytes[0]);
        final HashSet<ByteString> objectIds = new HashSet();
        HashMap<ByteString, MessageLite> versionHashes = new HashMap();
        // Objects are collected only when the cache has not primed its indexes. Otherwise
        // objectIds stays empty and no per-object priming is queued.
        if (!this.cache.hasPrimedIndexes()) {
            this.cache.collectObjects(rootChange.getObjectIds(), objectIds, versionHashes);
            this.primedObjectCount.set(objectIds.size());
        }
        ThreadUtils.postToMain(new Runnable() {
            public void run() {
                // Runs only while the model's object cache token is valid. It checks
                // hasPrimedIndexes again on the main thread before priming. It then marks the
                // store primed and releases the bridge.
                if (ModelStore.isTokenValid(modelOf(LocalDataStore.this).getObjectCache())) {
                    if (!cacheOf(LocalDataStore.this).hasPrimedIndexes()) {
                        cacheOf(LocalDataStore.this).primeIndexes(rootChange);
                    }
                    setPrimed(LocalDataStore.this, true);
                    long now = System.nanoTime();
                    Logger2.i(getLogTag(), "Primed " + objectIds.size() + " objects and " + rootChange.getIndexCount() + " indexes in " + TimeUnit.NANOSECONDS.toMillis(now - beginTime) + " ms");
                    bridgeOf(LocalDataStore.this).release();
                }
            }
        });
        // An empty list gives a pending count of 0, and the trim task then does nothing and does
        // not reschedule.
        ArrayList<ByteString> list = Lists.newArrayList(objectIds);
        this.pendingObjectCount.set(list.size());
        this.forceLoadCount.set(0);
        ThreadUtils.postToMain(new IndexTrimTask(this.appModel, list));
        long indexStartTime = System.nanoTime();
        // Cleared so that decodeAndNotify sees only what InitializeIndexes writes.
        changeSetBytes[0] = null;
        this.database.InitializeIndexes(handle, changeSetBytes);
        // Registers the autocomplete command under the INSERT_EVERYONE_NOTIFIER action number with
        // the label "Everyone".
        this.database.InitializeAutocompleteCommand(SearchResultProto.ActionType.INSERT_EVERYONE_NOTIFIER.getNumber(), "Everyone");
        long endTime = System.nanoTime();
        Logger2.i(LOG_TAG, "Initialized indexes in " + TimeUnit.NANOSECONDS.toMillis(endTime - indexStartTime) + " ms");
        decodeAndNotify(changeSetBytes);
    }

    public void updateRoots(ByteString[] ids) {
        this.cache.prefetchObjects(ids);
    }


    public boolean rootIdChecksumMatches(String rootIdChecksum) {
        return this.database.RootIdHasMatchedChecksum(rootIdChecksum);
    }


    /**
     * Sends a one-item StringList through the model's connection with no callback, so the result
     * is ignored.
     */
    public void markRootChecksummed(String rootIdChecksum) {
        StringList.Builder request = StringList.newBuilder();
        request.addItem(rootIdChecksum);
        this.appModel.getConnection().sendRequest(RpcOperations.Operation.MARK_ROOT_IDS_CHECKSUMMED, request.build(),
                EmptyMessage8.getDefaultInstance().getParserForType(), null);
    }


    /**
     * applyDelta fills the change array, which is then decoded and sent to the listener.
     */
    public void applyRootChanges(long id, DocumentSyncer model) {
        byte[][] changes = new byte[1][];
        model.applyDelta(id, changes);
        decodeAndNotify(changes);
    }

    /**
     * A request key over 1,000,000 serialised bytes is only logged and is still sent. The load
     * runs on the executor. The callback, if any, gets the loaded flag and the parsed payload on
     * the main thread. Changes are sent to the listener even when callback is null.
     */
    public void sendRequest(final RpcOperations.Operation operation, final MessageLite key, final Parser parser, final ResultCallback callback) {
        if (key.getSerializedSize() > 1000000) {
            PossibleOutOfMemoryError.logInstance(LOG_TAG, new PossibleOutOfMemoryError("Large request: " + key.getSerializedSize()));
        }
        this.executor.post(new Runnable() {
            public void run() {
                Pair proto = processRequest(LocalDataStore.this,operation, key, parser);
                if (callback != null) {
                    ThreadUtils.postToMain(new Runnable() {
                        public void run() {
                            callback.onResult((Boolean) proto.first, (MessageLite) proto.second);
                        }
                    });
                }
            }
        });
    }

    /**
     * Works like sendRequest, but the payload is handed back as raw bytes copied into a
     * ByteString, or ByteString.EMPTY when absent. The decoded change set, possibly null, is
     * passed to the callback on the main thread.
     */
    public void requestObject(final RpcOperations.Operation operation, final ByteString key, final ObjectResultCallback callback) {
        this.executor.post(new Runnable() {
            public void run() {
                boolean[] loaded = new boolean[1];
                byte[][] payload = new byte[1][];
                byte[][] changes = new byte[1][];
                bridgeOf(LocalDataStore.this).loadObjectBytes(operation.getNumber(), key.toByteArray(), loaded, payload, changes);
                final boolean success = loaded[0];
                final ChangeLog.ChangeSet changeSet = decodeChangesOf(LocalDataStore.this,changes);
                if (callback != null) {
                    final ByteString resultKey = payload[0] == null ? ByteString.EMPTY : ByteString.copyFrom(payload[0]);
                    ThreadUtils.postToMain(new Runnable() {
                        public void run() {
                            callback.onObjectResult(success, resultKey, changeSet);
                        }
                    });
                }
            }
        });
    }

    /**
     * Blocks on the caller's thread and drops the loaded flag.
     */
    public MessageLite request(RpcOperations.Operation operation, MessageLite key, Parser parser) {
        return fetchPayload(operation, key, parser).second;
    }

    /**
     * The database is always deleted. A secure wipe also removes the files for this root. If that
     * removal fails, it is logged rather than thrown.
     */
    public void logoutAndWipe(boolean secureWipe) {
        this.database.deleteDatabase();
        if (secureWipe && !DatabaseJni.WipeDatabase(this.rootId.toStringUtf8(), ModelStore.getFilesDirPath(), this.config.getApiBaseUrl())) {
            Logger2.e(LOG_TAG, new RuntimeException("Could not delete DB for " + this.rootId.toStringUtf8() + " on logout."));
        }
    }


    /**
     * The native count is capped by limit.
     */
    public int countIndexValuesAbove(ByteString key, long value, int limit) {
        return this.database.CountIndexValuesWithIntegerSortValuesMoreThan(key.toByteArray(), value, limit);
    }


    /**
     * A zero handle, as a failed temp-cache load may leave, is ignored.
     */
    public void freeTempCache(long tempCache) {
        if (tempCache != 0) {
            this.database.FreeIndexTempCache(tempCache);
        }
    }


    public ModelItem lookupObject(ByteString id) {
        return this.cache.getObject(id);
    }

    public ModelItem lookupObjectWith(ByteString key, ItemList index, int neighborCount) {
        return this.cache.loadObjectWithNeighbors(key, index, neighborCount);
    }


    /**
     * The parameter shadows the rootId field, so the argument is the one looked up.
     */
    public ItemList getRootView(ByteString rootId) {
        return this.cache.getIndex(rootId);
    }

    /**
     * Converts each id to bytes in list order. Returns null when the database writes no changes,
     * including for an empty list if it writes none.
     */
    public ChangeLog.ChangeSet buildChangesFor(List<ByteString> list) {
        byte[][] changes = new byte[1][];
        byte[][] rootIds = new byte[list.size()][];
        int i = 0;
        Iterator<ByteString> it = list.iterator();
        while (it.hasNext()) {
            rootIds[i] = it.next().toByteArray();
            i++;
        }
        this.database.GetChangesDataForIds(rootIds, changes);
        if (changes[0] == null) {
            return null;
        }
        return Protos.parse(ChangeLog.ChangeSet.getDefaultInstance().getParserForType(), changes[0]);
    }


    public ItemList getIndexView(ByteString key, int value) {
        return this.cache.getOrCreateIndex(key, value);
    }

    DatabaseJni getDatabase() {
        return this.database;
    }

    public long getMaxUnseenSignalUsec() {
        return this.database.GetMaxUnseenSignalUsec();
    }

    /**
     * Before initialize runs, this reports "Primed objects: -1" and "Force load progress: -1/-1".
     */
    public String getDebugInfo() {
        return "Cache size: " + this.cache.getObjectCount() + "\n" + "Primed objects: " + this.primedObjectCount.get() + "\n" + "Force load progress: " + this.forceLoadCount.get() + "/" + this.pendingObjectCount.get();

    }

    interface ChangeListener {
        void onChange(DocumentSyncer model, ChangeLog.ChangeSet changeSet, LocalDataStore modelStore);
    }

    // Primes the pending objects in batches of ten, rescheduling itself until the list is empty.
    private static class IndexTrimTask implements Runnable {
        private final DocumentSyncer model;
        private ArrayList<ByteString> pendingObjects;

        IndexTrimTask(DocumentSyncer model, ArrayList<ByteString> pendingObjects) {
            this.model = model;
            this.pendingObjects = pendingObjects;
        }

        /**
         * If the cache token is no longer valid, the run stops and the remaining ids are dropped.
         * Ids are taken from the end of the shared list. For example, 25 ids are handled as 10, 10
         * and 5 over three runs, each new run posted with a delay of 10.
         */
        public void run() {
            if (ModelStore.isTokenValid(this.model.getObjectCache())) {
                int numPendingTrims = Math.min(10, this.pendingObjects.size());
                LocalDataStore modelStore = this.model.getConnection();
                for (int i = 0; i < numPendingTrims; i++) {
                    ArrayList<ByteString> pending = this.pendingObjects;
                    LocalDataStore.primeObjectOf(modelStore, pending.remove(pending.size() - 1));
                }
                if (!this.pendingObjects.isEmpty()) {
                    ThreadUtils.postDelayed((Runnable) new IndexTrimTask(this.model, this.pendingObjects), 10);
                }
            }
        }
    }

    /**
     * Used only to give the init-failure log entry a stack trace.
     */
    private static class InitFailedException extends Exception {
    }

    public interface UpdateListener {
        void onUpdate(com.syrovio.proto.syncer.TransientSections messageSource);
    }

    /**
     * sendRequest calls this on the main thread.
     */
    public interface ResultCallback<T extends MessageLite> {
        void onResult(boolean success, T response);
    }

    /**
     * requestObject calls this on the main thread. It gets ByteString.EMPTY when no payload came
     * back.
     */
    public interface ObjectResultCallback {
        void onObjectResult(boolean success, ByteString id, ChangeLog.ChangeSet changeSet);
    }

    /**
     * These static accessors let the anonymous runnables and IndexTrimTask reach the store's
     * private state and methods.
     */
    static ModelCache cacheOf(LocalDataStore modelStore) {
        return modelStore.cache;
    }

    static StoreBridge bridgeOf(LocalDataStore modelStore) {
        return modelStore.bridge;
    }

    static DatabaseJni databaseOf(LocalDataStore modelStore) {
        return modelStore.database;
    }

    static DocumentSyncer modelOf(LocalDataStore modelStore) {
        return modelStore.appModel;
    }

    static void setPrimed(LocalDataStore modelStore, boolean primed) {
        modelStore.primed = primed;
    }

    static Pair processRequest(LocalDataStore modelStore, RpcOperations.Operation operation, MessageLite key, Parser parser) {
        return modelStore.fetchPayload(operation, key, parser);
    }

    static void primeObjectOf(LocalDataStore modelStore, ByteString byteString) {
        modelStore.primeObject(byteString);
    }

    static ChangeLog.ChangeSet decodeChangesOf(LocalDataStore modelStore, byte[][] changes) {
        return modelStore.decodeAndNotify(changes);
    }
    /**
     * getProto2 is called only when the item is not already loading, to trigger its load. The
     * force-load counter rises in both cases, so it tracks ids visited rather than loads started.
     */
    private void primeObject(ByteString key) {
        ModelItem cell = lookupObject(key);
        if (!cell.isLoading()) {
            cell.getProto2();
        }
        this.forceLoadCount.incrementAndGet();
    }

    static String getLogTag() {
            return LOG_TAG;
    }

    /**
     * Thrown by create when the database cannot be opened.
     */
    public static class StoreException extends RuntimeException {
        public StoreException(String msg) {
            super(msg);
        }
    }
}
