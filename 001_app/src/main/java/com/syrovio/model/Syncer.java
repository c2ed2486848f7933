/*
 * Coordinates the sync state of one user id: it builds the session proto sent over the websocket
 * as presence, owns the database, worker thread, websocket loop and Application core, and routes
 * network data and native handler calls into them. Per-id listener maps for objects, indexes,
 * presence and misses live on the main thread. They are re-keyed when the database reports temp
 * ids becoming real, and a 500 ms timer resends the ids that have object listeners as subscribed
 * root ids. A Delegate chosen by the foreground flag turns app-state and connectivity events into
 * starting or stopping updates. Heavy work is posted to the worker, and results come back through
 * Loopers.postMain. close must run on the main thread and ends the object's use.
 */
package com.syrovio.model;

import android.util.Pair;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.ServerConfig;
import com.syrovio.core.android.AbstractConnectivityReceiver;
import com.syrovio.core.android.AppState;
import com.syrovio.core.syncer.SyncerObjectType;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Dates;
import com.syrovio.core.util.Finish;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Protos;
import com.syrovio.core.util.QuipCollections;
import com.syrovio.core.util.Worker;
import com.syrovio.docs.App;
import com.syrovio.docs.login.LoginManager;
import com.syrovio.proto.api;
import com.syrovio.proto.bridge;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.http;
import com.syrovio.proto.id;
import com.syrovio.proto.navigation;
import com.syrovio.proto.rollouts;
import com.syrovio.proto.syncer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class Syncer {
    private static final String TAG = Logging.tag(Syncer.class);

    // Handlers that may still be called for a backgrounded account
    private static final Set<Integer> BACKGROUND_DELEGATE_HANDLER_ALLOWLIST =
        ImmutableSet.of(
            Integer.valueOf(RpcOperations.Operation.TOGGLE_MESSAGE_LIKE.getNumber()),
            Integer.valueOf(RpcOperations.Operation.SEND_MESSAGE.getNumber())
        );

    // True if the Syncer has been shut down
    private boolean _closed;

    /**
     * Replaced by initialize whenever the foreground mode is set. initialize and close unregister
     * the current delegate from AppState and the connectivity receiver before it is dropped, so
     * only one delegate receives events at a time.
     */
    private Delegate _delegate;
    /**
     * The last messaging presence string put into a sent session, and the usec time it was
     * computed. Both are written on the worker inside sendPresence and read by setMessaging's
     * check, also on the worker, to throttle resends of an unchanged value.
     */
    private String _lastMessagingPresence;
    private long _lastPresenceWithMessaging;

    /**
     * Created once per Syncer and handed to the websocket loop; getToken exposes the same
     * instance.
     */
    private final SyncerManager.Token _token;

    private final ByteString _userId;
    private final boolean _isAnonymous;
    /**
     * Long-lived presence state changed by the set*Presence methods on the calling thread. Each
     * send works on a copy made through newBuilder(build()), so later changes don't alter a
     * presence already queued for sending.
     */
    private final syncer.Session.Builder _session;
    private final Autocomplete _autocomplete;
    private final Worker _worker;
    private final Database _database;
    private final UserApi _userApi;
    private final LocalContacts _localContacts;
    private final WebSocketLoop _websocketLoop;
    private final AtomicInteger _listenerUpdate;
    private final Timer _sendRootIdsSubscriptionTimer;
    private final Application _application;
    private final Metrics _metrics;
    /**
     * Holds each one-shot listener created by loadProto and ForegroundDelegate.likeMessage until
     * its first objectChanged, when the listener removes itself from here and from the object.
     */
    private final Set<DbObject.Listener> _tempListeners = new HashSet<>();
    private final Set<Runnable> _loadListeners = Sets.newHashSet();
    /**
     * These maps are only read and written on the main thread; addListener and removeListener
     * check it. A key is removed once its set becomes empty, so the keys of _objectListeners are
     * what sendRootIdsSubscription sends to the server.
     */
    private final Map<ByteString, Set<DbObject.Listener>> _objectListeners = Maps.newHashMap();
    private final Map<ByteString, Set<Index.Listener>> _indexListeners = Maps.newHashMap();
    private final Map<ByteString, Set<Presence.Listener>> _presenceListeners = Maps.newHashMap();
    private final Map<ByteString, Set<DbObject.MissListener>> _missListeners = Maps.newHashMap();
    /**
     * Not keyed by id: every registered listener hears each change of its kind.
     */
    private final Set<Database.TransientSectionsListener> _transientSectionsListeners = QuipCollections.newWeakSet();
    private final Set<DbSignal.Listener> _signalsListeners = QuipCollections.newWeakSet();

    public Syncer(
        final ByteString userId,
        boolean shouldReinitializeProfile,
        boolean foreground,
        rollouts.RolloutState rolloutState,
        ApiRequester api,
        ServerConfig serverConfig,
        LoginManager loginManager
    ) {
        // A null user id fails here, before any component is created.
        Preconditions.checkNotNull(userId);
        _token = new SyncerManager.Token();
        _userId = userId;
        // Anonymous mode depends only on whether a stored anonymous user id exists, not on the
        // userId argument.
        _isAnonymous = Prefs.getAnonymousUserId() != null;
        _session = syncer.Session.newBuilder();
        _session.setUserIdBytes(userId);
        _session.setSessionId(Prefs.getSessionId());
        _session.setDevice(Config.isTablet()
            ? http.Device.Type.ANDROID_TABLET
            : http.Device.Type.ANDROID_PHONE);
        _autocomplete = new Autocomplete(this);
        // The worker must be assigned before Database.create, which receives it through
        // getWorker().
        _worker = new Worker(foreground);
        _database = Database.create(
            this,
            getWorker(),
            userId,
            SyncerManager.getDbDir(),
            shouldReinitializeProfile,
            rolloutState,
            serverConfig
        );
        _userApi = new UserApi(api, userId, _isAnonymous, loginManager);
        _localContacts = new LocalContacts(App.get(), Syncer.this);

        // The same access token goes to the websocket loop here and to Application below.
        String token = MultiAccount.instance().getAccessTokenForUserId(userId);
        _websocketLoop = new WebSocketLoop(this, _token, token, api);

        // Bumped whenever an object id gains its first or loses its last listener;
        // the timer below resends the root id subscription when it changes.
        _listenerUpdate = new AtomicInteger(0);

        _sendRootIdsSubscriptionTimer = new Timer();

        // Starting now and repeating every 500 ms, the task hops to the main thread, where
        // _objectListeners may be read. It sends when the listener counter moved since the last
        // send or when more than 2000 ms have passed. Example: a first listener added at t=0 is
        // sent at the next tick, within 500 ms; with no further changes the next send comes at the
        // first tick after the 2000 ms mark, roughly every 2 to 2.5 s.
        _sendRootIdsSubscriptionTimer.schedule(new TimerTask() {

            // Per-timer state, touched only inside the posted main-thread runnable, so it needs no
            // synchronization.
            int _listenerUpdateInternal = 0;
            long _lastSentMillis = 0;

            @Override
            public void run() {
                Loopers.postMain(() -> {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (_listenerUpdateInternal != _listenerUpdate.get() ||
                        currentTimeMillis - _lastSentMillis > 2000
                    ) {
                        sendRootIdsSubscription();
                        // The counter is re-read after sending. _lastSentMillis is updated even
                        // when sendRootIdsSubscription skipped sending because the socket was down
                        // or the rollout was off.
                        _listenerUpdateInternal = _listenerUpdate.get();
                        _lastSentMillis = System.currentTimeMillis();
                    }
                });
            }
        }, 0, 500);

        _application = new Application(
                userId,
                _userApi,
                _database,
                token,
                SyncerManager.getElementResourcesDir(userId),
                serverConfig);

        _metrics = new Metrics(this, _application);

        // Runs last because the delegate's init can start the websocket loop and Application built
        // above.
        initialize(foreground);
    }

    /**
     * Also switches an existing Syncer between foreground and background. The previous delegate is
     * unhooked and the websocket stopped, then the new delegate is handed to the database and the
     * worker's mode is set. The delegate is then registered for app-state and connectivity events
     * and initialized. BackgroundDelegate.init does nothing, so after a switch to background
     * nothing restarts until an event or backgroundMutation arrives.
     */
    void initialize(boolean foreground) {
        if (_delegate != null) {
            AppState.removeListeners(_delegate);
            AbstractConnectivityReceiver.removeListener(_delegate);
            _websocketLoop.stopUpdating();
        }
        Delegate delegate = foreground ? new ForegroundDelegate() : new BackgroundDelegate();
        _delegate = delegate;
        _database.initialize(delegate);
        _worker.setForeground(foreground);
        AppState.addListener(_delegate);
        AbstractConnectivityReceiver.addListener(_delegate);
        _delegate.init();
    }

    public Autocomplete getAutocomplete() {
        return _autocomplete;
    }

    public SyncerManager.Token getToken() {
        return _token;
    }

    public ByteString getUserId() {
        return _userId;
    }

    /**
     * Looks up the user's own id through getObject. That call is an unchecked generic cast, so a
     * wrong target type fails only where the caller uses the result.
     */
    public DbUser getUser() {
        return (DbUser)getObject(getUserId());
    }

    public <T extends DbObject<? extends MessageLite>> T getObject(ByteString objectId) {
        return (T)_database.get(objectId);
    }

    public DbFolder getDesktopFolder() {
        return (DbFolder) getObject(MultiAccount.instance().getDesktopFolderId());
    }

    /**
     * Null when the user proto has no starred folder id; getStarredFolder returns null in that
     * case too.
     */
    public ByteString getStarredFolderId() {
        return getUser().getProto().hasStarredFolderId()
            ? getUser().getProto().getStarredFolderIdBytes()
            : null;
    }

    public DbFolder getStarredFolder() {
        ByteString starredFolderId = getStarredFolderId();
        return starredFolderId != null
            ? (DbFolder)getObject(starredFolderId)
            : null;
    }

    public boolean isAnonymous() {
        return _isAnonymous;
    }

    public Database getDatabase() {
        return _database;
    }

    public UserApi getUserApi() {
        return _userApi;
    }

    /**
     * A new Indexes is built on every call.
     */
    public Indexes getIndexes() {
        return new Indexes(_userId);
    }

    public Worker getWorker() {
        return _worker;
    }

    public Metrics getMetrics() {
        return _metrics;
    }

    public LocalContacts getLocalContacts() {
        return _localContacts;
    }

    /**
     * Reruns the delegate with saveInbox set, so the non-foreground branches start updating and
     * then stop with true instead of stopping outright. BackgroundDelegate calls it after a
     * successful like.
     */
    public void backgroundMutation() {
        _delegate.startOrStopUpdating(true);
    }

    /**
     * Main thread only, and a second call returns at once through _closed. The Syncer is unhooked
     * from AppState and connectivity events first, so no callback reaches it while it is half
     * closed. _closed is set before the database closes, so any later delegate startOrStopUpdating
     * returns early.
     */
    public void close(boolean appIsExiting) {
        Loopers.checkOnMainThread();
        if (_closed) {
            return;
        }
        AppState.removeListeners(_delegate);
        AbstractConnectivityReceiver.removeListener(_delegate);
        _websocketLoop.close();
        _sendRootIdsSubscriptionTimer.cancel();
        _application.close();
        _worker.close();

        _closed = true;

        _database.close(appIsExiting);
    }

    public String getNetworkStatus() {
        String websocket = _websocketLoop.isConnected() ? " (connected)" : " (disconnected)";
        return "Syncer: " + (_closed ? "stopped" : "running") + "\n"
            + "Websocket: " + websocket;
    }

    /**
     * Ids whose type can't be resolved count toward the total but toward no type. For example,
     * three keyed ids with one unknown give a total of 3 and per-type counts that add up to 2.
     */
    public String getObjectListenerDebugSummary() {
        Map<SyncerObjectType, Integer> typeToCount = new HashMap<>();
        for (ByteString objectId: _objectListeners.keySet()) {
            SyncerObjectType type = SyncerObjectType.getForIdOrNull(objectId);
            if (type == null) {
                continue;
            }
            typeToCount.put(type, typeToCount.getOrDefault(type, 0) + 1);
        }
        String summary = "Number of objects with listeners: " + _objectListeners.size() + "\n";
        for (SyncerObjectType type: typeToCount.keySet()) {
            summary += type.getTypeId().name() + ": " + typeToCount.getOrDefault(type, 0) + ";";
        }

        return summary;
    }

    public boolean isRunning() {
        return !_closed;
    }

    public boolean isWebsocketConnected() {
        return _websocketLoop.isConnected();
    }

    /**
     * The check runs on the worker. The result is bound into the Finish and posted to the main
     * thread, where ForegroundDelegate.startOrStopUpdating continues with it.
     */
    public void needsSavePayloads(final Finish<Boolean> finish) {
        _worker.post(new Runnable() {
            @Override
            public void run() {
                Finish<Boolean> ret = Finish.orNull(finish);
                boolean needsSave = _database.needsSavePayloads();
                ret.bind(needsSave);
                Loopers.postMain(ret);
            }
        });
    }

    public void updateFromNetwork(
        final byte[] bytes,
        final syncer.Source.Type sourceType,
        final Runnable done
    ) {
        // Same as the four-argument form, with no target id.
        updateFromNetwork(bytes, sourceType, null, done);
    }

    public void updateFromNetwork(
        final byte[] bytes,
        final syncer.Source.Type sourceType,
        final ByteString idBytes,
        final Runnable done
    ) {
        // A null done becomes a no-op, so it can be run unconditionally on every path below.
        final Runnable r = done == null ? new Runnable() {
            public void run() {}
        } : done;

        if (_closed) {
            // Ignore calls to update from network after shutting down.
            r.run();
            return;
        }
        // The bytes are applied on the worker. done is posted to main only after
        // Application.updateFromNetwork returns, so a caller such as updateObject sees the update
        // applied when done runs.
        _worker.post(new Runnable() {
            @Override
            public void run() {
                _application.updateFromNetwork(bytes, sourceType, idBytes);
                Loopers.postMain(r);
            }
        });
    }

    /**
     * The result comes from Application.updateInbox on the worker and is delivered on the main
     * thread. ForegroundDelegate passes null when it doesn't need it.
     */
    public void updateInbox(final Finish<Boolean> finish) {

        _worker.post(new Runnable() {
            @Override
            public void run() {
                final Finish<Boolean> ret = Finish.orNull(finish);
                boolean success = _application.updateInbox();
                ret.bind(success);
                Loopers.postMain(ret);
            }
        });
    }

    /**
     * Forwards directly to Application on the calling thread, with no allowlist check.
     * BackgroundDelegate.callHandler filters before it calls this.
     */
    public void callHandler(
        int handler,
        byte[] request,
        boolean[] input_bool,
        byte[][] input_strings,
        byte[][] input_bytes
    ) {
        _application.callHandler(handler, request, input_bool, input_strings, input_bytes);
    }

    public ByteString loadDataToJsString(long blob, int options) {
        return _application.loadDataToJsString(blob, options);
    }

    public void updateFromEditor(long updatesPointer, byte[][] updates) {
        _application.updateFromEditor(updatesPointer, updates);
    }

    public Pair<Application.BackgroundStatus, Long> backgroundUpdate() {
        return _application.backgroundUpdate();
    }

    /**
     * Asks the server for each object (updateObject without a callback); listeners of the objects
     * hear when they arrive.
     */
    public void prefetchObjects(List<ByteString> objectIds) {
        for (ByteString objectId : objectIds) {
            updateObject(objectId, null);
        }
    }

    /**
     * Every method is empty, so callers override only the outcomes they need, and updateObject can
     * substitute a bare instance for a null callback.
     */
    public static class UpdateObjectCallback {
        public void onSuccess(String newId) {}
        public void onError(String error) {}
        public void onRequestAccess(String newId) {}
        public void onNetworkError(Exception e) {}
    }
    /**
     * Temp ids are refused with onNetworkError because the server doesn't know them. Thread ids go
     * through the LOAD_OBJECT handler. Any other type is fetched with UserApi.getObjectAsync, and
     * its payload is applied as a PARTIAL update before onSuccess. onRequestAccess, and onSuccess
     * on the non-thread path, carry the id from the response rather than the one that was asked
     * for.
     */
    public void updateObject(final ByteString objectIdBytes, UpdateObjectCallback callback) {
        if (callback == null) {
            callback = new UpdateObjectCallback();
        }
        final String objectId = objectIdBytes.toStringUtf8();

        if (Ids.isTempId(objectIdBytes)) {
            RuntimeException exception = new RuntimeException(
                    "Attempted to call updateObject with a temp id: " + objectId);
            Logging.logException(TAG, exception);
            callback.onNetworkError(exception);
            return;
        }

        final UpdateObjectCallback finalCallback = callback;
        if (Ids.getType(objectIdBytes).equals(id.Type.THREAD)) {
            loadObject(objectIdBytes, new Database.HandlerCallback<handlers.LoadObject.Response>() {
                @Override
                public void onComplete(boolean success, handlers.LoadObject.Response result) {
                    // success false means the handler call itself failed. An error message or
                    // request-access flag in a successful response is reported through its own
                    // method, and onSuccess reports the requested id.
                    if (!success) {
                        finalCallback.onNetworkError(new IllegalStateException());
                    } else if (result.hasErrorMessage()) {
                        finalCallback.onError(result.getErrorMessage());
                    } else if (result.getRequestAccess()) {
                        finalCallback.onRequestAccess(result.getId());
                    } else {
                        finalCallback.onSuccess(objectId);
                    }
                }
            });
        } else {
            _userApi.getObjectAsync(objectIdBytes, new Callback<Pair<api.ObjectResponse, byte[]>>() {
                @Override
                public void onResult(final Pair<api.ObjectResponse, byte[]> result) {
                    final api.ObjectResponse response = result.first;
                    byte[] buffer = result.second;
                    // An error with an empty message is reported as a network failure rather than
                    // as an empty onError.
                    if (response.hasError()) {
                        if (response.getError().getMessage().length() > 0) {
                            finalCallback.onError(response.getError().getMessage());
                        } else {
                            finalCallback.onNetworkError(new IllegalStateException());
                        }
                    } else if (response.getRequestAccess()) {
                        finalCallback.onRequestAccess(response.getId());
                    } else {
                        // The response's id, not the requested one, becomes the target id of the
                        // update. onSuccess waits for done, which runs on the main thread after
                        // the worker has applied the bytes, or immediately if the Syncer is
                        // closed.
                        updateFromNetwork(buffer, syncer.Source.Type.PARTIAL, response.getIdBytes(), new Runnable() {
                            @Override
                            public void run() {
                                ByteString idBytes = response.getIdBytes();
                                if (Ids.getType(idBytes) == id.Type.SECTION) {
                                    // Fetch the section again after the partial update
                                    // from network.
                                    _database.get(idBytes);
                                }
                                finalCallback.onSuccess(response.getId());
                            }
                        });
                    }
                }
                @Override
                public void onException(Exception e) {
                    finalCallback.onNetworkError(e);
                }
            });
        }
    }

    /**
     * Temp ids are logged and ignored. Any other id gets a LOAD_OBJECT request with no callback.
     */
    public void loadRootObject(final ByteString objectIdBytes) {
        if (Ids.isTempId(objectIdBytes)) {
            RuntimeException exception = new RuntimeException(
                    "Attempted to call checksumRootObject with a temp id: " + objectIdBytes);
            Logging.logException(TAG, exception);
            return;
        }
        loadObject(objectIdBytes, null);
    }

    /**
     * Builds a LOAD_OBJECT request that completes at the FIRST_RESPONSE stage and carries a fresh
     * random user action id on every call. An id exactly 12 characters long is also put into the
     * secret path field. The call is asynchronous, and a null callback is passed through as is.
     */
    public void loadObject(ByteString objectIdBytes, Database.HandlerCallback<handlers.LoadObject.Response> callback) {
        String objectId = objectIdBytes.toStringUtf8();
        Logging.d(TAG, "Loading object " + objectId);

        final handlers.LoadObject.Request.Builder loadObject = handlers.LoadObject.Request.newBuilder();
        loadObject.setId(objectId);
        loadObject.setUserActionId(UUID.randomUUID().toString());
        loadObject.setEndCondition(handlers.LoadObject.Stage.FIRST_RESPONSE);
        if (objectId.length() == 12) {
            loadObject.setSecretPath(objectId);
        } else {
            loadObject.setId(objectId);
        }

        _database.callHandlerAsync(
            RpcOperations.Operation.LOAD_OBJECT,
            loadObject.build(),
            handlers.LoadObject.Response.getDefaultInstance().getParserForType(),
            callback
        );
    }

    /**
     * Sends a copy of the current session with no send check.
     */
    public void sendPresence() {
        sendPresence(syncer.Session.newBuilder(_session.build()), null);
    }

    /**
     * AppState.isForeground is read on the calling thread before posting, so focused and the
     * active flags reflect the moment of the call. On the worker, an optional sendCheck can cancel
     * the send. now is usecNow divided by 1000, so 5,000,000 µs becomes 5,000 ms. The proto is
     * built and written to the websocket back on the main thread.
     */
    private void sendPresence(
        final syncer.Session.Builder session,
        final Function<syncer.Session.Builder, Boolean> sendCheck
    ) {
        final boolean active = AppState.isForeground();
        _worker.post(new Runnable() {
            @Override
            public void run() {
                if (sendCheck != null && !sendCheck.apply(session)) {
                    return;
                }

                session.setFocused(active);
                session.setActive(active);
                session.setActive2(active);
                session.setNow(Dates.usecNow() / 1000);

                // Always computed with messaging=false and background=true, through a synchronous
                // GET_MESSAGING_PRESENCE call made here on the worker. The value and its time are
                // recorded for setMessaging's throttle.
                session.setMessaging(messagingPresence(session, false/*messaging*/, true/*background*/));
                _lastMessagingPresence = session.getMessaging();
                _lastPresenceWithMessaging = Dates.usecNow();

                Loopers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        syncer.Session sessionProto = session.build();
                        _websocketLoop.send(sessionProto.toByteArray());
                    }
                });
            }
        });
    }

    /**
     * A fresh session holding only the transient sections, sent at once on the calling thread
     * without any presence fields from _session.
     */
    public void sendTransientSections(syncer.TransientSections transientSections) {
        syncer.Session.Builder session = syncer.Session.newBuilder();
        session.setTransientSections(transientSections);
        syncer.Session sessionProto = session.build();
        _websocketLoop.send(sessionProto.toByteArray());
    }

    /**
     * Sends the caller's root ids. Does nothing when the websocket is disconnected or the rollout
     * is off.
     */
    public void sendRootIdsSubscription(bridge.FromJs.SendRootIdsSubscription sendRootIdsSubscription) {
        if(_websocketLoop.isConnected() && DbUser.rolloutSendRootIdSubscription()) {
            syncer.Session.Builder session = syncer.Session.newBuilder();
            Iterator<String> rootIdsIterator = sendRootIdsSubscription.getRootIdsList().iterator();
            while(rootIdsIterator.hasNext())
                session.addSubscribedRootIds(rootIdsIterator.next());

            syncer.Session sessionProto = session.build();
            _websocketLoop.send(sessionProto.toByteArray());
        }
    }

    /**
     * Subscribes to every id that currently has an object listener; with no listeners, a session
     * with an empty list is sent. The timer's main-thread runnable calls this.
     */
    public void sendRootIdsSubscription() {
        if(_websocketLoop.isConnected() && DbUser.rolloutSendRootIdSubscription()) {
            syncer.Session.Builder session = syncer.Session.newBuilder();
            Iterator<ByteString> objectListenerIterator = _objectListeners.keySet().iterator();
            while(objectListenerIterator.hasNext())
                session.addSubscribedRootIdsBytes(objectListenerIterator.next());

            syncer.Session sessionProto = session.build();
            _websocketLoop.send(sessionProto.toByteArray());
        }
    }

    /**
     * Folder mode clears thread, document, folder union and navigation location from the shared
     * session. The folder path is cleared unless the folder is loaded and has a full path, so a
     * null or loading folder still switches the mode. The location is set only when non-null.
     */
    public void setFolderPresence(
        DbFolder folder,
        navigation.NavigationLocation location
    ) {
        _session.setMode(syncer.Session.Mode.FOLDER_MODE);
        _session.clearFolderUnion();
        _session.clearThreadId();
        _session.clearDocumentId();
        _session.clearNavigationLocation();
        if (folder == null || folder.isLoading() || !folder.getProto().hasFullPath()) {
            _session.clearFolderPath();
        } else {
            _session.setFolderPath(folder.getProto().getFullPath());
        }
        if (location != null) {
            _session.setNavigationLocation(location);
        }
        sendPresence(syncer.Session.newBuilder(_session.build()), null);
    }

    /**
     * Desktop mode sets the given location through a protobuf setter, which rejects null, and
     * leaves the folder path and editing fields as they were.
     */
    public void setDesktopPresence(navigation.NavigationLocation location) {
        _session.setMode(syncer.Session.Mode.DESKTOP_MODE);
        _session.clearFolderUnion();
        _session.clearThreadId();
        _session.clearDocumentId();
        _session.setNavigationLocation(location);
        sendPresence(syncer.Session.newBuilder(_session.build()), null);
    }

    /**
     * Thread mode copies the id and folder union from the thread and clears editing and navigation
     * location. The document id points at the thread's document when it has one and is cleared
     * otherwise.
     */
    public void setThreadPresence(
        DbThread thread
    ) {
        _session.setMode(syncer.Session.Mode.THREAD_MODE);
        _session.setThreadIdBytes(thread.getId());
        _session.setFolderUnion(thread.getFolderUnion());
        _session.clearEditing();
        _session.clearNavigationLocation();
        DbObject document = thread.getDocument();
        if (document == null) {
            _session.clearDocumentId();
        } else {
            _session.setDocumentIdBytes(document.getId());
        }
        sendPresence(syncer.Session.newBuilder(_session.build()), null);
    }

    public void setDocumentPresence(
        final DbDocument document,
        boolean editing
    ) {
        // A loading document returns without changing the session or sending anything.
        if (document.isLoading()) return;
        _session.setMode(syncer.Session.Mode.DOCUMENT_MODE);
        _session.setDocumentIdBytes(document.getId());
        _session.setThreadIdBytes(document.getThread().getId());
        _session.setFolderUnion(document.getThread().getFolderUnion());
        _session.setEditing(editing);
        _session.clearNavigationLocation();
        sendPresence(syncer.Session.newBuilder(_session.build()), null);
    }

    /**
     * The copy is taken before the reason is cleared, so only this one presence carries the
     * shutdown reason and later sends from _session don't.
     */
    public void setShutdownPresence(syncer.Session.ShutdownReason reason) {
        _session.setShutdownReason(reason);
        sendPresence(syncer.Session.newBuilder(_session.build()), null);
        _session.clearShutdownReason();
    }

    /**
     * Runs synchronously; callers reach it on the worker, inside sendPresence's runnable and the
     * setMessaging check. A missing handler response yields "", which setMessaging treats as
     * having no messaging presence.
     */
    private String messagingPresence(
        syncer.Session.Builder session,
        boolean messaging,
        boolean background
    ) {
        handlers.GetMessagingPresence.Request.Builder getMessagingPresence =
            handlers.GetMessagingPresence.Request.newBuilder();

        getMessagingPresence.setThreadId(session.getThreadId());
        getMessagingPresence.setMessaging(messaging);
        getMessagingPresence.setBackground(background);

        handlers.GetMessagingPresence.Request getMessagingPresenceProto =
                getMessagingPresence.build();
        handlers.GetMessagingPresence.Response getMessagingPresenceResponseProto =
                _database.callHandlerSync(
                        RpcOperations.Operation.GET_MESSAGING_PRESENCE,
                        getMessagingPresenceProto,
                        handlers.GetMessagingPresence.Response.getDefaultInstance().getParserForType());

        return getMessagingPresenceResponseProto != null ? getMessagingPresenceResponseProto.getResult() : "";
    }

    /**
     * The check runs on the worker before any field is set. It sends when the computed value
     * differs from the last one sent. When the value is equal and non-empty, it sends only if more
     * than 5,000,000 µs have passed since the last one; equal and empty never sends. Example: the
     * same non-empty value 3 s after the last send returns false, and 6 s after returns true.
     */
    public void setMessaging(final boolean messaging) {
        final Function<syncer.Session.Builder, Boolean> sendCheck = new Function<syncer.Session.Builder, Boolean>() {
            @Override
            public Boolean apply(syncer.Session.Builder session) {
                String messagingPresense = messagingPresence(session, messaging, false/*background*/);
                if (!messagingPresense.equals(_lastMessagingPresence)) {
                    return true;
                }
                if (!messagingPresense.isEmpty()) {
                    // Resend an unchanged messaging presence at most every 5s.
                    return Dates.usecNow() - _lastPresenceWithMessaging > 5000000L;
                } else {
                    return false;
                }
            }
        };
        sendPresence(syncer.Session.newBuilder(_session.build()), sendCheck);
    }

    /**
     * Lets a single notifyListeners loop serve every listener kind. The id passed in is the key
     * under which the set was found.
     */
    @FunctionalInterface
    private interface Notify<L> { void notify(L l, ByteString objectId); }

    public void notifyObjectListeners(ByteString objectId) {
        notifyListeners((l,oi) -> l.objectChanged(oi), new ByteString[] { objectId }, _objectListeners);
    }

    public void notifyIndexListeners(final syncer.ChangesData.Index change) {
        // Listeners are looked up by the change's index id, but each receives the whole change.
        notifyListeners((l,ii) -> l.indexChanged(change), new ByteString[] { change.getIndexIdBytes() }, _indexListeners);
    }

    public void notifyMissListeners(ByteString objectId) {
        notifyListeners((l,oi) -> l.objectNotInDb(oi), new ByteString[] { objectId }, _missListeners);
    }

    /**
     * Temp ids are skipped; for the rest, each listener gets the object the database returns for
     * the id.
     */
    private void notifyPresenceListeners(ByteString[] objectIds) {
        notifyListeners((l,oi) -> {
            if (Ids.isTempId(oi)) {
                return;
            }
            l.presenceChanged(_database.get(oi));
        }, objectIds, _presenceListeners);
    }

    /**
     * Runs the runnable at once if the database is already loaded. Otherwise it waits in
     * _loadListeners for ForegroundDelegate.onDatabaseLoaded, the only code in this class that
     * drains the set.
     */
    public void addDatabaseLoadListener(Runnable runnable) {
        if (_database.isLoaded()) {
            runnable.run();
        } else {
            _loadListeners.add(runnable);
        }
    }

    public void removeDataLoadListener(Runnable runnable) {
        _loadListeners.remove(runnable);
    }

    /**
     * After addListener, the set holds exactly one entry when the id had none before. Bumping the
     * counter then tells the timer that the subscribed root ids changed.
     */
    public void addObjectListener(DbObject.Listener listener, ByteString objectId) {
        addListener(listener, objectId, _objectListeners);

        // First listener for this id: the subscribed root ids changed.
        if (_objectListeners.get(objectId).size() == 1) {
            _listenerUpdate.incrementAndGet();
        }
    }

    /**
     * removeListener drops the key once its set is empty, so a null lookup here means no listener
     * is left for the id.
     */
    public void removeObjectListener(DbObject.Listener listener, ByteString objectId) {
        removeListener(listener, objectId, _objectListeners);

        // Last listener for this id removed: the subscribed root ids changed.
        if (_objectListeners.get(objectId) == null) {
            _listenerUpdate.incrementAndGet();
        }
    }

    public void addIndexListener(Index.Listener listener, ByteString indexId) {
        addListener(listener, indexId, _indexListeners);
    }

    public void removeIndexListener(Index.Listener listener, ByteString indexId) {
        removeListener(listener, indexId, _indexListeners);
    }

    public void addPresenceListener(Presence.Listener listener, ByteString objectId) {
        addListener(listener, objectId, _presenceListeners);
    }

    public void removePresenceListener(Presence.Listener listener, ByteString objectId) {
        removeListener(listener, objectId, _presenceListeners);
    }

    public void addMissListener(DbObject.MissListener listener, ByteString objectId) {
        addListener(listener, objectId, _missListeners);
    }

    public void removeMissListener(DbObject.MissListener listener, ByteString objectId) {
        removeListener(listener, objectId, _missListeners);
    }

    /**
     * An empty set found for an id is removed rather than notified.
     */
    private static <L> void notifyListeners(
        Notify<L> notify,
        ByteString[] objectIds,
        Map<ByteString, Set<L>> listeners
    ) {
        for (ByteString objectId : objectIds) {
            Set<L> changeListeners = listeners.get(objectId);
            if (changeListeners != null) {
                if (changeListeners.size() == 0) {
                    listeners.remove(objectId);
                } else {
                    // Iterate over a copy since listeners may change while being notified.
                    for (final L listener : ImmutableList.copyOf(changeListeners.iterator())) {
                        notify.notify(listener, objectId);
                    }
                }
            }
        }
    }

    /**
     * Main thread only. A set is created the first time an id is used, and adding the same
     * listener again has no extra effect because it is a set.
     */
    private static <L> void addListener(
        L listener,
        ByteString objectId,
        Map<ByteString, Set<L>> listeners
    ) {
        Loopers.checkOnMainThread();
        Set<L> set = listeners.get(objectId);
        if (set == null) {
            set = QuipCollections.newWeakSet();
            listeners.put(objectId, set);
        }
        set.add(listener);
    }

    /**
     * Main thread only. Removing from an unknown id does nothing, and a set left empty takes its
     * key out of the map.
     */
    private static <L> void removeListener(
        L listener,
        ByteString objectId,
        Map<ByteString, Set<L>> listeners
    ) {
        Loopers.checkOnMainThread();
        Set<L> set = listeners.get(objectId);
        if (set != null) {
            set.remove(listener);
            if (set.size() == 0) {
                listeners.remove(objectId);
            }
        }
    }

    public void addTransientSectionsListener(Database.TransientSectionsListener listener) {
        Loopers.checkOnMainThread();
        _transientSectionsListeners.add(listener);
    }

    public void removeTransientSectionsListener(Database.TransientSectionsListener listener) {
        Loopers.checkOnMainThread();
        _transientSectionsListeners.remove(listener);
    }

    /**
     * Main thread only; every registered listener gets the same sections object.
     */
    public void transientSectionsChanged(syncer.TransientSections transientSections) {
        Loopers.checkOnMainThread();
        for(Database.TransientSectionsListener listener: _transientSectionsListeners)
            listener.transientSectionsChanged(transientSections);
    }

    public int getNumUnseenSignals() {
        return _database.getNumUnseenSignals();
    }

    public int getNumUnreadMessageThreads() {
        return _database.getNumUnreadMessageThreads();
    }

    public void likeMessage(ByteString messageId) {
        _delegate.likeMessage(messageId);
    }

    /**
     * While the object is still loading, a one-shot listener waits for its first change,
     * unregisters itself and reports the proto at that point. Otherwise the proto is reported at
     * once. Either way SyncerManager.notifyProtoListeners receives the user id, the id and the
     * object's current proto.
     */
    public void loadProto(ByteString id) {
        final DbObject<?> object = _database.get(id);
        if (object.isLoading()) {
            final DbObject.Listener listener = new DbObject.Listener() {
                @Override
                public void objectChanged(ByteString changedId) {
                    _tempListeners.remove(this);
                    object.removeObjectListener(this, Syncer.this);
                    SyncerManager.notifyProtoListeners(_userId, changedId, object.getProto());
                }
            };
            _tempListeners.add(listener);
            object.addObjectListener(listener, Syncer.this);
        } else {
            SyncerManager.notifyProtoListeners(_userId, id, object.getProto());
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

    /**
     * Only the types "chat" and "folder" are resolved, each through a synchronous handler call on
     * the calling thread. Any other type, or a slug that resolves to no id, returns null; an
     * unresolved slug is also logged.
     */
    public String getIdForVanityUrlSlug(final String type, final String urlSlug) {
        switch (type) {
            case "chat":
                {
                    // Call ResolveChatSlug handler
                    handlers.ResolveChatSlug.Request.Builder resolveChatSlug =
                        handlers.ResolveChatSlug.Request.newBuilder();
                    resolveChatSlug.setUrlSlug(urlSlug);
                    handlers.ResolveChatSlug.Request resolveChatSlugProto = resolveChatSlug.build();
                    handlers.ResolveChatSlug.Response getIdForVanityUrlSlug =
                        getDatabase().callHandlerSync(
                            RpcOperations.Operation.RESOLVE_CHAT_SLUG,
                            resolveChatSlugProto,
                            handlers.ResolveChatSlug.Response.getDefaultInstance().getParserForType());
                        if (getIdForVanityUrlSlug.hasThreadId()) {
                            return getIdForVanityUrlSlug.getThreadId();
                        } else {
                            Logging.e(TAG, "Vanity slug object id not found: /" + type + "/" + urlSlug);
                        }
                }
                break;
            case "folder":
                // Call ResolveFolderSlug handler
                handlers.ResolveFolderSlug.Request.Builder resolveFolderSlug =
                    handlers.ResolveFolderSlug.Request.newBuilder();
                resolveFolderSlug.setUrlSlug(urlSlug);
                handlers.ResolveFolderSlug.Request resolveFolderSlugProto = resolveFolderSlug.build();
                handlers.ResolveFolderSlug.Response getIdForVanityUrlSlug =
                    getDatabase().callHandlerSync(
                        RpcOperations.Operation.RESOLVE_FOLDER_SLUG,
                        resolveFolderSlugProto,
                        handlers.ResolveFolderSlug.Response.getDefaultInstance().getParserForType());
                if (getIdForVanityUrlSlug.hasFolderId()) {
                    return getIdForVanityUrlSlug.getFolderId();
                } else {
                    Logging.e(TAG, "Vanity slug object id not found: /" + type + "/" + urlSlug);
                }
                break;
        }
        return null;
    }

    /**
     * Both the invite code and the slug go into one RESOLVE_INVITE_LINK request, and the result
     * arrives through the callback.
     */
    public void getIdForInvitationAsync(
            final String inviteCode,
            final String urlSlug,
            Database.HandlerCallback<handlers.ResolveInviteLink.Response> callback) {
        handlers.ResolveInviteLink.Request.Builder resolveInviteLink =
            handlers.ResolveInviteLink.Request.newBuilder();
        resolveInviteLink.setInviteCode(inviteCode);
        resolveInviteLink.setUrlSlug(urlSlug);
        handlers.ResolveInviteLink.Request resolveInviteLinkProto = resolveInviteLink.build();
        getDatabase().callHandlerAsync(
            RpcOperations.Operation.RESOLVE_INVITE_LINK,
            resolveInviteLinkProto,
            handlers.ResolveInviteLink.Response.getDefaultInstance().getParserForType(),
            callback
        );
    }

    /**
     * Resolves a secret path to a thread id, or to a folder id when there is no thread id. When
     * neither is present, the input is returned unchanged.
     */
    public String normalizeId(String secretPath) {
        handlers.ResolveSecretPath.Request.Builder resolveSecretPath =
            handlers.ResolveSecretPath.Request.newBuilder();
        resolveSecretPath.setSecretPath(secretPath);
        handlers.ResolveSecretPath.Request resolveSecretPathProto = resolveSecretPath.build();
        handlers.ResolveSecretPath.Response normalizeSecretPathResp =
            getDatabase().callHandlerSync(
                RpcOperations.Operation.RESOLVE_SECRET_PATH,
                resolveSecretPathProto,
                handlers.ResolveSecretPath.Response.getDefaultInstance().getParserForType());

        if (!normalizeSecretPathResp.hasThreadId() && !normalizeSecretPathResp.hasFolderId()) {
            return secretPath;
        }

        return normalizeSecretPathResp.hasThreadId() ?
            normalizeSecretPathResp.getThreadId() : normalizeSecretPathResp.getFolderId();
    }

    /**
     * Reads the unseen count once and passes that same value to every listener.
     */
    private void notifySignalsListeners() {
        Loopers.checkOnMainThread();
        int unseen = getDatabase().getNumUnseenSignals();
        for(DbSignal.Listener listener : _signalsListeners) {
            listener.unseenSignalsCountChanged(unseen);
        }
    }

    /**
     * Moves the entry stored under the temp id to the real id. If the real id already has an
     * entry, that is logged and then replaced. For example, with sets under both temp t and real
     * r, only t's set remains, now stored under r.
     */
    private <T> void updateListenerKeys(
            syncer.ChangesData.TempId tempId,
            Map<ByteString, T> listeners) {
        Loopers.checkOnMainThread();
        T listener = listeners.remove(tempId.getTempIdBytes());
        if (listener != null) {
            if(listeners.containsKey(tempId.getRealIdBytes()))
                Logging.e(TAG, "Already a listener mapped for pair: " + Protos.toDebugString(tempId));
            listeners.put(tempId.getRealIdBytes(), listener);
        }
    }

    /**
     * Main-thread handler for a batch of database changes. Temp-to-real re-keying runs first, so
     * the presence notifications below find listeners under real ids. Object and presence maps
     * share the temp id list. Indexes have their own list, and each cached Index is also told
     * about its new id.
     */
    void onDataChanged(syncer.ChangesData changes) {
        Loopers.checkOnMainThread();
        for (syncer.ChangesData.TempId tempId : changes.getTempIdsList()) {
            updateListenerKeys(tempId, _objectListeners);
            updateListenerKeys(tempId, _presenceListeners);
        }

        for (syncer.ChangesData.TempId tempId : changes.getIndexTempIdsList()) {
            updateListenerKeys(tempId, _indexListeners);

            Index index = _database.getCachedIndex(tempId.getTempIdBytes());
            if (index != null) {
                index.updateTempIdToRealId(tempId);
            }
        }

        if (changes.getPresenceIdsCount() > 0) {
            // notifyListeners takes ids as an array, so the ids are copied out of the proto list
            // first.
            ByteString[] presenceIds = new ByteString[changes.getPresenceIdsCount()];
            for (int idx = 0; idx < changes.getPresenceIdsCount(); ++idx)
                presenceIds[idx] = changes.getPresenceIdsBytes(idx);
            notifyPresenceListeners(presenceIds);
        }

        if (changes.getUnreadCountChanged()) {
            notifySignalsListeners();
        }
    }

    /**
     * Chosen by initialize: it receives connectivity, app-state and database callbacks and decides
     * how updating starts and stops and how a like is carried out.
     */
    private interface Delegate
        extends
            AbstractConnectivityReceiver.Listener,
            AppState.Listener,
            DatabaseCallbacks {
        void init();

        void likeMessage(ByteString messageId);

        void startOrStopUpdating(boolean saveInbox);
    }


    /**
     * Installed when the Syncer is not in foreground mode. This class doesn't start the websocket
     * loop, and it forwards only the allowlisted handlers to Application.
     */
    private class BackgroundDelegate implements Delegate {

        /**
         * Every app-state or connectivity event recomputes the state with saveInbox false.
         */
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
         * Likes right away through a TOGGLE_MESSAGE_LIKE handler call with the thumbsup emoji,
         * without loading the message first. On success, backgroundMutation reruns
         * startOrStopUpdating with saveInbox true.
         */
        @Override
        public void likeMessage(ByteString id) {
            final handlers.ToggleMessageLike.Request.Builder toggle = handlers.ToggleMessageLike.Request.newBuilder();
            toggle.setMessageIdBytes(id);
            toggle.setLike(true);
            toggle.setEmojiName("thumbsup");

            final handlers.ToggleMessageLike.Request requestProto = toggle.build();
            getDatabase().callHandlerAsync(
                RpcOperations.Operation.TOGGLE_MESSAGE_LIKE,
                requestProto,
                handlers.ToggleMessageLike.Response.getDefaultInstance().getParserForType(),
                new Database.HandlerCallback<handlers.ToggleMessageLike.Response>() {
                    @Override
                    public void onComplete(boolean success, handlers.ToggleMessageLike.Response result) {
                        if (success) {
                            backgroundMutation();
                        } else {
                            Logging.e(TAG, "Failed request to toggle like for message.");
                        }
                    }
                });
        }

        /**
         * In foreground and online, background updating starts. Otherwise, with saveInbox,
         * background updating starts and then stops with true; without it, updating stops with
         * false.
         */
        @Override
        public void startOrStopUpdating(boolean saveInbox) {
            if (_closed) {
                return;
            }

            final boolean online = AbstractConnectivityReceiver.isOnline();

            if (AppState.isForeground() && online) {
                _application.startBackgroundUpdating();
            } else if (saveInbox) {
                _application.startBackgroundUpdating();
                _application.stopUpdating(true);
            } else {
                _application.stopUpdating(false);
            }
        }

        @Override
        public void init() {
        }

        /**
         * Prepares the native database for a linked account on the worker, where
         * ForegroundDelegate primes data instead.
         */
        @Override
        public void onDatabaseLoad(final Database database, final DatabaseJni databaseJni) {
            _worker.post(new Runnable() {
                @Override
                public void run() {
                    databaseJni.InitializeForLinkedAccount();
                }
            });
        }

        /**
         * Does nothing, so runnables queued by addDatabaseLoadListener stay queued while this
         * delegate is installed.
         */
        @Override
        public void onDatabaseLoaded() {}

        @Override
        public void callHandler(
            int handler,
            byte[] request,
            boolean[] input_bool,
            byte[][] input_strings,
            byte[][] input_bytes
        ) {
            // Only allowlisted handlers run; anything else is reported as an exception
            if(BACKGROUND_DELEGATE_HANDLER_ALLOWLIST.contains(handler)) {
                Syncer.this.callHandler(handler, request, input_bool, input_strings, input_bytes);
            } else {
                // fromCode is used only to name the refused handler in the logged exception.
                String handlerName = RpcOperations.Operation.fromCode(handler).name();
                Logging.logException(TAG, new RuntimeException("Called handler for backgrounded account: " + handlerName));
            }
        }
    };

    /**
     * Installed in foreground mode: it runs the websocket loop and full Application updating,
     * refreshes the inbox and sends presence on app-state changes.
     */
    private class ForegroundDelegate implements Delegate {

        @Override
        public void init() {
            // Computes the first updating state through the worker's save check before
            // savePayloads is called.
            startOrStopUpdating();
            _application.savePayloads(0);
        }

        @Override
        public void connectivityChanged() {
            startOrStopUpdating();
        }

        @Override
        public void appBackgrounded() {
            // sendPresence reads AppState.isForeground during this callback, so the presence sent
            // reflects whatever AppState reports at that moment.
            sendPresence();
            startOrStopUpdating();
        }

        @Override
        public void appForegrounded() {
            startOrStopUpdating();
            sendPresence();
        }

        /**
         * Main thread only. Asks the worker whether payloads need saving, then continues on the
         * main thread with that answer as saveInbox.
         */
        private void startOrStopUpdating() {
            Loopers.checkOnMainThread();
            needsSavePayloads(new Finish<Boolean>() {
                public void finished(Boolean needsSave) {
                    startOrStopUpdating(needsSave);
                }
            });
        }

        @Override
        public void likeMessage(ByteString id) {
            // A loading message gets a one-shot listener that likes it after its first change and
            // then removes itself. A loaded message is liked at once.
            final DbMessage message = (DbMessage) _database.get(id);
            if (message.isLoading()) {
                DbObject.Listener listener = new DbObject.Listener() {
                    @Override
                    public void objectChanged(ByteString id) {
                        _tempListeners.remove(this);
                        message.removeObjectListener(this, Syncer.this);
                        message.likeMessageBackground(Syncer.this);
                    }
                };
                _tempListeners.add(listener);
                message.addObjectListener(listener, Syncer.this);
            } else {
                message.likeMessageBackground(Syncer.this);
            }
        }

        /**
         * Connectivity events stay enabled while in foreground or while a save is needed. Offline,
         * everything stops without saving and the database is marked offline. Online in
         * foreground, the websocket and Application start and the inbox is refreshed. Online in
         * background, a shutdown presence with ENTER_BACKGROUND is queued and the websocket stops.
         * Then Application stops, saving after a restart when saveInbox is set.
         */
        @Override
        public void startOrStopUpdating(boolean saveInbox) {
            if (_closed) {
                return;
            }

            final boolean online = AbstractConnectivityReceiver.isOnline();
            final boolean foreground = AppState.isForeground();

            AbstractConnectivityReceiver.setEnabled(saveInbox || foreground);

            if (!online) {
                _websocketLoop.stopUpdating();
                _application.stopUpdating(false);
                _database.networkIsOffline();
            } else if (foreground) {
                _websocketLoop.startUpdating();
                _application.startUpdating();
                Syncer.this.updateInbox(null);
            } else {
                setShutdownPresence(syncer.Session.ShutdownReason.ENTER_BACKGROUND);
                _websocketLoop.stopUpdating();
                if (saveInbox) {
                    _application.startUpdating();
                    _application.stopUpdating(true);
                } else {
                    _application.stopUpdating(false);
                }
            }
        }

        @Override
        public void onDatabaseLoad(final Database database, final DatabaseJni databaseJni) {
            // Primes database data on the worker, off the main thread.
            _worker.post(new Runnable() {
                @Override
                public void run() {
                    database.primeData();
                }
            });
        }

        @Override
        public void onDatabaseLoaded() {
            // Main thread only. The queue is copied and cleared before any runnable runs, so a
            // runnable that changes _loadListeners doesn't disturb this loop and isn't run twice
            // by it.
            Loopers.checkOnMainThread();
            Set<Runnable> cur = ImmutableSet.copyOf(_loadListeners);
            _loadListeners.clear();
            for (Runnable r : cur) {
                r.run();
            }
        }

        @Override
        public void callHandler(
            int handler,
            byte[] request,
            boolean[] input_bool,
            byte[][] input_strings,
            byte[][] input_bytes
        ) {
            Syncer.this.callHandler(handler, request, input_bool, input_strings, input_bytes);
        }
    };

    public List<String> updateLoopSummaries() {
        List<String> summary = new ArrayList<>();

        String state = "state=" + _websocketLoop._state.toString();
        // lastSchedule is left empty when the loop reports a time of 0 or less; otherwise it shows
        // an abbreviated relative label.
        summary.add("websocket:" + state + ":" +
                "lastSchedule=" + (_websocketLoop.getLastScheduleMillis() > 0 ?
                Dates.label(new Date(_websocketLoop.getLastScheduleMillis()), Dates.TimeLabelStyle.AbbreviatedRelative) : ""));

        return summary;
    }
}
