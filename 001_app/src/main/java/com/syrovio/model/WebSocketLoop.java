package com.syrovio.model;

import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AbstractConnectivityReceiver;
import com.syrovio.core.android.AppState;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.HttpRequest;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.MainTimer;
import com.syrovio.core.util.OkHttpClientFactory;
import com.syrovio.core.util.Protos;
import com.syrovio.proto.api;
import com.syrovio.proto.clientperf;
import com.syrovio.proto.syncer;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Controller connecting to the websocket and listens for transient sections
 */
public class WebSocketLoop {

    private static final String TAG = Logging.tag(WebSocketLoop.class);

    public enum State {
        UPDATING,
        PAUSED,
        CLOSED
    }

    final private Syncer _syncer;
    final private SyncerManager.Token _token;
    final private String _authToken;
    final private Handler _handler = new Handler(Looper.getMainLooper());
    private MainTimer _timer;
    private boolean _reschedule;
    private WebSocket _socket;
    private ApiRequester _api;

    // how many errors in a row; reset to zero on the first _success
    private int _numErrors;

    // when we will reattempt after encountering an error.  exponential backoff up to maxErrorMillis
    private final long _baseErrorMillis;
    private final long _maxErrorMillis;
    private long _lastScheduleMillis;
    protected State _state;

    private class QuipListener extends WebSocketListener {

        private Callback<Long> _onComplete;

        public QuipListener(Callback<Long> onComplete) {
            _onComplete = onComplete;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Loopers.checkOffMainThread();
            Logging.i(TAG, "WebSocket connected");
            _handler.post(new Runnable() {
                @Override
                public void run() {
                    // A loop whose syncer has been replaced shuts itself down instead of touching
                    // the old syncer.
                    if (!SyncerManager.isSameSyncer(_token)) {
                        close();
                        return;
                    }
                    if (_socket != webSocket) {
                        return;
                    }
                    _socket = webSocket;
                    Metrics.get(_syncer.getUserId()).recordClientperfTiming(
                            clientperf.Timing.WEBSOCKET_CONNECT_END);
                    // Reporting null success ends the step without a next iteration, so no new
                    // connect is attempted while the socket stays open.
                    _onComplete.onResult(null);
                    _syncer.sendPresence();

                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            Loopers.checkOffMainThread();
            final byte[] data = bytes.toByteArray();
            // Parsing happens on the socket thread; the main thread only dispatches the result.
            final api.SyncerResponse response =
                    Protos.parse(api.SyncerResponse.getDefaultInstance().getParserForType(), data);
            _handler.post(new Runnable() {
                @Override
                public void run() {
                    // Messages that arrive after close() are ignored.
                    if (isClosed()) {
                        return;
                    }

                    if (!SyncerManager.isSameSyncer(_token)) {
                        close();
                        return;
                    }

                    // Transient sections are applied only after updateFromNetwork finishes with
                    // the same payload.
                    _syncer.updateFromNetwork(data, syncer.Source.Type.LISTEN, new Runnable() {
                        @Override
                        public void run() {
                            if (response.getPayloads().hasTransientSections()) {
                                _syncer.transientSectionsChanged(response.getPayloads().getTransientSections());
                            }
                        }
                    });

                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Only binary frames are handled; a text frame is logged as an error and otherwise
            // ignored.
            Logging.logException(TAG, new IllegalStateException());
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Loopers.checkOffMainThread();
            final String message = String.format("WebSocket closed: %s code: %d", reason, code);
            Logging.i(TAG, message);
            _handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!SyncerManager.isSameSyncer(_token)) {
                        close();
                        return;
                    }
                    if (_socket != webSocket) {
                        return;
                    }
                    _socket = null;
                    // A close is reported as a step failure so the loop backs off and reconnects.
                    _onComplete.onException(new RuntimeException(message));
                    _syncer.getDatabase().networkIsOffline();
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, Response response) {
            Loopers.checkOffMainThread();
            Logging.i(TAG, String.format("WebSocket failed: %s", t));
            // Failures while paused are dropped here, so closing the socket in stopUpdating()
            // never reports an error or schedules a retry.
            if (_state == State.PAUSED) {
                return;
            }
            _handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!SyncerManager.isSameSyncer(_token)) {
                        close();
                        return;
                    }
                    if (_socket != webSocket) {
                        return;
                    }
                    _socket = null;
                    _onComplete.onException(new Exception(t));
                    _syncer.getDatabase().networkIsOffline();
                }
            });
        }
    }

    WebSocketLoop(Syncer syncer, SyncerManager.Token token, String authToken, ApiRequester api) {
        Loopers.checkOnMainThread();

        _syncer = syncer;
        _token = token;
        _authToken = authToken;
        _api = api;

        _baseErrorMillis = 1000L;
        _maxErrorMillis = 60000L;
        _lastScheduleMillis = 0;
        _state = State.PAUSED;
        Logging.d(TAG, TAG + "(" + _state + ")");
    }

    /**
     * If the WebSocket loop is paused, start it.
     */
    public void startUpdating() {
        Logging.d(TAG, "startUpdating");
        if (_state != State.PAUSED) {
            // Already updating, or has been shut down permanently.
            return;
        }

        // Returning here leaves the state PAUSED, so a later call can still start the loop.
        if (!AbstractConnectivityReceiver.isOnline()) {
            return;
        }

        if (!AppState.isForeground() && !runInBackground()) {
            return;
        }

        // A paused loop must have no timer; stopUpdating() and close() clear it.
        Preconditions.checkState(_timer == null);
        _state = State.UPDATING;
        schedule(0);
    }

    /**
     * If the updater is running, stop it.
     */
    public void stopUpdating() {
        Logging.d(TAG, "stopUpdating");
        Loopers.checkOnMainThread();
        if (_socket != null) {
            // The socket is closed even when not UPDATING; 1000 is the WebSocket normal-closure
            // code.
            _socket.close(1000, null);
            _socket = null;
        }
        if (_state != State.UPDATING) {
            // Already paused, or has been shut down permanently.
            return;
        }

        // Remove any pending messages and cancel the timer.
        _handler.removeCallbacksAndMessages(null);
        cancelTimer();
        _state = State.PAUSED;
    }

    public final void close() {
        if (_state == State.CLOSED) {
            return;
        }

        // stopUpdating() must run before the state becomes CLOSED, because it only pauses a loop
        // that is UPDATING.
        stopUpdating();
        _state = State.CLOSED;
        // Covers the case where stopUpdating() returned early without cancelling.
        cancelTimer();
    }

    private void cancelTimer() {
        if (_timer != null) {
            _timer.cancel();
            _timer = null;
        }
    }

    /**
     * Return true if the loop has been closed.
     */
    public boolean isClosed() {
        return _state == State.CLOSED;
    }

    /**
     * Schedule another network call some time in the future.  Max one scheduled at a time.
     */
    public void schedule(long millis) {
        Loopers.checkOnMainThread();

        Logging.d(TAG, "schedule(" + millis + ")");

        // Recorded even when the request is ignored below.
        _lastScheduleMillis = System.currentTimeMillis();

        // If we're not supposed to be running, don't schedule any more calls.  This is a soft
        // constraint in case we have a timer already running and another wants to schedule.  _timer
        // being non-null should imply _state == UPDATING, but we're being defensive.
        if (_state != State.UPDATING) {
            return;
        }

        if (_timer != null) {
            // If scheduled already, schedule earlier if new time is sooner.  If running a step,
            // re-schedule once we're done.
            if (_timer.isRunning()) {
                // The request is remembered and honored by scheduleAfterSuccess when the running
                // step asks for no next iteration.
                _reschedule = true;
            } else {
                _timer.maybeScheduleSooner(millis);
            }
            return;
        }

        _reschedule = false;
        _timer = MainTimer.schedule(runnableStep(), millis);
    }

    /**
     * Called after step() completes successfully. nextIterationMillis is the delay time before the
     * next call to step(). A value of null indicates step() should not be called again, but may be
     * called later due to a _rescheduling.
     */
    private void scheduleAfterSuccess(Long nextIterationMillis) {
        Loopers.checkOnMainThread();

        Logging.d(TAG, "scheduleAfterSuccess(" + nextIterationMillis + ")");

        _numErrors = 0;
        // Clearing the finished timer first lets schedule() create a new one instead of treating
        // it as pending.
        _timer = null;
        if (nextIterationMillis != null) {
            schedule(nextIterationMillis);
        } else if (_reschedule) {
            Logging.d(TAG, "_rescheduling");
            schedule(0);
        }
    }

    /**
     * Called when step() fails with an error.
     */
    private void scheduleAfterError(Exception e) {
        Loopers.checkOnMainThread();

        Logging.d(TAG, "scheduleAfterError(" + e + ")");

        // error exponential backoff
        ++_numErrors;

        _timer = null;
        // Backoff doubles per consecutive error from 2s, so errors 1..6 give 2000, 4000, 8000,
        // 16000, 32000, then 64000 capped to 60000 ms.
        schedule((int) Math.min(Math.pow(2, _numErrors) * _baseErrorMillis, _maxErrorMillis));
    }

    private Runnable runnableStep() {
        return new Runnable() {
            @Override
            public void run() {
                Logging.d(TAG, "step");
                step(new Callback<Long>() {
                    @Override
                    public void onResult(Long nextIterationMillis) {
                        scheduleAfterSuccess(nextIterationMillis);
                    }

                    @Override
                    public void onException(Exception e) {
                        scheduleAfterError(e);
                    }
                });
            }
        };
    }

    /**
     * Gets the websocket URL for the current active account.
     * The websocket URL should be null if no account is being served (such as pre-login).
     */
    private static String websocketUrl() {
        String baseUrl = MultiAccount.instance().getWebsocketUrl();
        if (baseUrl == null) {
            return null;
        }
        // The "Local" server listens on 9443 instead of 443.
        return Objects.equal(Prefs.getServer(), "Local") ?
                baseUrl.replace(":443", ":9443") :
                baseUrl;
    }

    /**
     * Opens the WebSocket connection for the active account.
     *
     * @param onComplete called with null once the socket is open; called with an exception if no
     *                   WebSocket URL is available or the socket fails or closes, after which the
     *                   loop is re-scheduled with backoff.
     */
    public void step(final Callback<Long> onComplete) {

        if (websocketUrl() != null) {

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(websocketUrl());

            for (Map.Entry<String, String> entry : HttpRequest.getAuthHeaders(_authToken).entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            requestBuilder.addHeader("X-Quip-Device-Version", _api.encodeBaseRequest());
            if (_socket != null) {
                _socket.close(1000, null);
            }
            // Assigned before onOpen, so isConnected() reports true while the handshake is still
            // in progress.
            _socket = OkHttpClientFactory.httpClient().newWebSocket(requestBuilder.build(),
                    new QuipListener(onComplete));
            Metrics.get(_syncer.getUserId()).recordClientperfTiming(
                    clientperf.Timing.WEBSOCKET_CONNECT_START);
        } else {
            // With no URL the step fails, and retries follow the error backoff.
            onComplete.onException(new RuntimeException("No WebSocket URL found, delaying reconnection"));
        }
    }

    public void send(byte[] bytes) {
        Loopers.checkOnMainThread();
        // Bytes are silently dropped when no socket exists.
        if (_socket == null) {
            return;
        }
        _socket.send(ByteString.of(bytes));
    }

    public boolean isConnected() {
        Loopers.checkOnMainThread();
        return _socket != null;
    }

    /**
     * If the caller wants to be notified of transient section changes while the app is not in the
     * foreground, it can indicate it by returning true.
     */
    public boolean runInBackground() {
        // Subclasses override this to keep the loop running in the background.
        return false;
    }

    public long getLastScheduleMillis() {
        return _lastScheduleMillis;
    }
}
