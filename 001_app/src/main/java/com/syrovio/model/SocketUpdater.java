/*
 * Keeps one OkHttp WebSocket per syncer and reconnects with exponential backoff. startUpdating
 * moves the state from PAUSED to UPDATING, stopUpdating moves it back, and close ends it for good.
 * schedule2 sets up a DelayedTask whose step calls connect. Listener callbacks arrive on OkHttp
 * threads and are posted to the main handler; there each one checks the syncer token, closes the
 * updater if the token is no longer valid, and ignores events from a socket that is no longer
 * current. Binary frames are handed to the syncer as listen updates. Failures and closes feed the
 * backoff, and an open resets it.
 */
package com.syrovio.model;

import com.syrovio.model.MultiAccount;
import com.google.common.base.Preconditions;
import com.google.common.base.Objects;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import app.ui3.AppLifecycle;
import com.syrovio.boot.Config;
import app.fetch.Callback;
import app.fetch.DelayedTask;
import com.syrovio.core.util.OkHttpClientFactory;
import app.fetch.HttpRequest;
import com.syrovio.core.util.Protos;
import app.fetch.ThreadUtils;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import app.proto.LoadMetrics;
import app.proto.SettingsProto;
import app.proto.TransferCommand;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class SocketUpdater {

  private static final String logTag = Logger2.tag(SocketUpdater.class);

  /**
   * Every listener callback is moved onto this main-looper handler, so the fields are only changed
   * on the main thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  //Web Socket lives here
  private WebSocket webSocket;
  private final DocumentSyncer syncer;
  private final ModelStore.SyncerToken syncerToken;
  private final String endpoint;
  private final long initialDelayMs;
  private final long maxDelayMs;
  protected ConnectionState state;
  /**
   * The pending step, or null when none is scheduled; both scheduleAfter methods clear it before
   * scheduling again.
   */
  private DelayedTask delayedTask;
  /**
   * Consecutive failed steps, used as the backoff exponent and reset on success.
   */
  private int failureCount;
  /**
   * Set when schedule2 arrives after the step task has run but before its outcome is reported, so
   * that a success with no delay runs a new step at once.
   */
  private boolean rescheduleRequested;
  /**
   * Wall-clock time of the last schedule2 call, recorded even when the call schedules nothing.
   */
  private long lastScheduleTime;
  private ApiRequester apiRequester;

  public enum ConnectionState {
    UPDATING, PAUSED, CLOSED
  }

  SocketUpdater(final DocumentSyncer syncer, final ModelStore.SyncerToken syncerToken, String endpoint, ApiRequester apiRequester) {
    ThreadUtils.assertMainThread();
    this.syncer = syncer;
    this.syncerToken = syncerToken;
    this.endpoint = endpoint;
    this.apiRequester = apiRequester;
    this.initialDelayMs = INITIAL_DELAY_MS;
    this.maxDelayMs = MAX_DELAY_MS;
    this.lastScheduleTime = 0;

    state = ConnectionState.PAUSED;
    Logger2.d(logTag, logTag + "(" + state + ")");
  }

  private void cancelTask() {
    if (delayedTask != null) {
      delayedTask.cancel();
      delayedTask = null;
    }
  }

  /**
   * Each step opens a new socket, and the outcome is routed to the matching scheduleAfter method.
   */
  private Runnable createStepRunnable() {
    return new Runnable() {
      @Override
      public void run() {
        Logger2.d(logTag, "step");
        connect(new Callback<Long>() {
          @Override
          public void onFailure(Exception e) { scheduleAfterError2(e); }
          @Override
          public void onSuccess(Long delay) { scheduleAfterSuccess2(delay); }
        });
      }
    };
  }

  /**
   * Backoff is initialDelayMs times two to the failure count, capped at maxDelayMs. Example: the
   * first failure waits 2000 ms, the second 4000 ms, and the sixth would be 64000 ms but is capped
   * at 60000 ms.
   */
  private void scheduleAfterError2(Exception e) {
    ThreadUtils.assertMainThread();
    Logger2.d(logTag, "scheduleAfterError(" + e + ")");
    int count = ++failureCount;

    delayedTask = null;
    long delay = (long)Math.min(initialDelayMs * Math.pow(2, count), maxDelayMs);
    delay = (int)delay;
    schedule2(delay);
  }

  /**
   * onOpen reports a null delay, so after a connect no further step runs unless a reschedule was
   * requested meanwhile.
   */
  private void scheduleAfterSuccess2(Long delay) {
    ThreadUtils.assertMainThread();
    Logger2.d(logTag, "scheduleAfterSuccess(" + delay + ")");
    failureCount = 0;

    delayedTask = null;
    if (delay != null) {
      schedule2(delay);
    } else if (rescheduleRequested) {
      Logger2.d(logTag, "_rescheduling");
      schedule2(0);
    }
  }

  /**
   * Returns null when the account has no socket URL. When the host preference is "Local", port 443
   * in the URL is replaced by 9443.
   */
  private static String buildWebSocketUrl() {
    final String accountKey = MultiAccount.instance().getWebsocketUrl();

    if (accountKey == null) return null;

    if (Objects.equal(Prefs.getHost(), "Local")) {
      return accountKey.replace(":443", ":9443");
    }
    return accountKey;
  }

  /**
   * Calling this again has no effect. stopUpdating runs first, and the CLOSED state then makes
   * schedule2 and startUpdating do nothing.
   */
  public final void close() {
    if (state == ConnectionState.CLOSED) {
      return;
    }
    stopUpdating();
    state = ConnectionState.CLOSED;
    cancelTask();
  }

  public long getLastScheduleTime() {
    return this.lastScheduleTime;
  }

  public boolean isClosed() {
    return state == ConnectionState.CLOSED;
  }

  public boolean isConnected() {
    ThreadUtils.assertMainThread();
    return webSocket != null;
  }

  public boolean canUpdateInBackground() {
    return false;
  }

  /**
   * Main thread only and ignored unless UPDATING. A pending task is moved to the new delay; a task
   * that has already run only sets rescheduleRequested.
   */
  public void schedule2(long delayMs) {
    ThreadUtils.assertMainThread();
    Logger2.d(logTag, "schedule(" + delayMs + ")");
    this.lastScheduleTime = System.currentTimeMillis();

    if (state != ConnectionState.UPDATING) {
      return;
    }

    if (delayedTask != null) {
      if (delayedTask.isDone()) {
        this.rescheduleRequested = true;
      } else {
        delayedTask.reschedule(delayMs);
      }
      return;
    }

    this.rescheduleRequested = false;
    delayedTask = DelayedTask.schedule(createStepRunnable(), delayMs);
  }

  public void sendBinary (byte[] data) {
    ThreadUtils.assertMainThread();
    if (webSocket == null) return;
    webSocket.send(ByteString.of(data));
  }

  /**
   * Starts only from PAUSED, only while online and only in the foreground, because
   * canUpdateInBackground returns false. It expects no pending task.
   */
  public void startUpdating() {
    Logger2.d(logTag, "startUpdating");
    if (state != ConnectionState.PAUSED) {
      return;
    }
    if (!app.ui3.ConnectivityMonitor.isOnline()) {
      return;
    }
    if (!AppLifecycle.isForeground() && !canUpdateInBackground()) {
      return;
    }

    app.fetch.Preconditions.check(delayedTask == null);
    state = ConnectionState.UPDATING;
    schedule2(0);
  }

  /**
   * Adds the endpoint's auth headers and the encoded base request as a device-version header. Any
   * existing socket is closed with code 1000 before the new one replaces it. With no URL, the
   * callback fails at once, which feeds the backoff.
   */
  public void connect(final Callback callback) {
    if (buildWebSocketUrl() != null) {
      Request.Builder builder = new Request.Builder().url(buildWebSocketUrl());

      Map<String, String> headers = HttpRequest.authHeaders(endpoint);
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        builder.header(entry.getKey(), entry.getValue());
      }

      String deviceVersionInfo = apiRequester.encodeBaseRequest();
      builder.header("X-Quip-Device-Version", deviceVersionInfo);

      Request request = builder.build();

      //Begin connection
      if (webSocket != null) {
        webSocket.close(1000, null);
      }
      webSocket = OkHttpClientFactory.httpClient().newWebSocket(request, new SocketListener(callback));
      MetricsHub.forAccount(syncer.getRootObjectIdValue()).markEvent(LoadMetrics.TimingMark.WEBSOCKET_CONNECT_START);
    } else {
      callback.onFailure(new RuntimeException("No WebSocket URL found, delaying reconnection"));
    }
  }

  /**
   * The socket is closed and cleared in every state. Only in UPDATING are the posted handler
   * runnables and the pending task dropped and the state set to PAUSED.
   */
  public void stopUpdating() {
    Logger2.d(logTag, "stopUpdating");
    ThreadUtils.assertMainThread();

    if (webSocket != null) {
      webSocket.close(1000, null);
      webSocket = null;
    }

    if (state != ConnectionState.UPDATING) {
      return;
    }

    handler.removeCallbacksAndMessages(null);
    cancelTask();
    state = ConnectionState.PAUSED;
  }

  private class SocketListener extends WebSocketListener {
    private Callback callback;

    public SocketListener(Callback callback) {
      this.callback = callback;
    }

    /**
     * On the main thread this closes the updater if the token is no longer valid and ignores a
     * replaced socket. Otherwise it clears the socket, reports a failure so a backoff retry is
     * scheduled, and marks the connection offline.
     */
    @Override
    public void onClosed(final WebSocket webSocket, int code, String reason) {
      ThreadUtils.assertNotMainThread();

      final String message = String.format("WebSocket closed: %s code: %d", reason, code);
      Logger2.i(logTag, message);
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (!ModelStore.isTokenValid(syncerToken)) {
            close();
            return;
          }
          if (SocketUpdater.this.webSocket != webSocket) {
            return;
          }
          SocketUpdater.this.webSocket = null;
          callback.onFailure(new RuntimeException(message));
          syncer.getConnection().markOffline();
        }
      });
    }

    @Override
    public void onFailure(final WebSocket webSocket, final Throwable t, Response response) {
      ThreadUtils.assertNotMainThread();
      Logger2.i(logTag, String.format("WebSocket failed: %s", t));

      // Nothing is posted while PAUSED, so failures from a socket closed by stopUpdating do not
      // schedule a retry.
      if (state != ConnectionState.PAUSED) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            if (!ModelStore.isTokenValid(syncerToken)) {
              close();
              return;
            }
            if (SocketUpdater.this.webSocket != webSocket) {
              return;
            }
            SocketUpdater.this.webSocket = null;
            callback.onFailure(new Exception(t));
            syncer.getConnection().markOffline();
          }
        });
      }
    }

    /**
     * The record is parsed on the socket thread only to read its header later; the raw bytes are
     * applied as a LISTEN update. After the apply completes, a sync update in the header is
     * forwarded as a session change.
     */
    @Override
    public void onMessage(WebSocket webSocket, ByteString payload) {
      ThreadUtils.assertNotMainThread();
      final byte[] data = payload.toByteArray();
      final SettingsProto.Record record = Protos.parse(
              SettingsProto.Record.getDefaultInstance().getParserForType(), data);

      handler.post(new Runnable() {
        @Override
        public void run() {
          if (isClosed()) {
            return;
          }

          if (!ModelStore.isTokenValid(syncerToken)) {
            close();
            return;
          }

          syncer.applyUpdateWithoutId(data, TransferCommand.LISTEN, new Runnable() {
            @Override
            public void run() {
              if (record.getHeader().hasSyncUpdate()) {
                syncer.notifySessionChange(record.getHeader().getSyncUpdate());
              }
            }
          });
        }
      });
    }

    /**
     * Text frames are not handled; each one is logged as an error.
     */
    @Override
    public void onMessage(WebSocket webSocket, String text){
      Logger2.e(logTag, new IllegalStateException());
    }

    /**
     * After the token and current-socket checks on the main thread, this records the connect-end
     * mark, reports success with a null delay, which resets the failure count, and asks the syncer
     * to refresh its local state.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
      ThreadUtils.assertNotMainThread();
      Logger2.i(logTag, "WebSocket connected");

      handler.post(new Runnable() {
        @Override
        public void run() {
          if (!ModelStore.isTokenValid(syncerToken)) {
            close();
            return;
          }
          if (SocketUpdater.this.webSocket != webSocket) {
            return;
          }
          SocketUpdater.this.webSocket = webSocket;
          MetricsHub.forAccount(syncer.getRootObjectIdValue()).markEvent(LoadMetrics.TimingMark.WEBSOCKET_CONNECT_END);
          callback.onSuccess(null);
          syncer.refreshLocalState();
        }
      });
    }
  }

  /**
   * Base of the backoff: 1 s, doubled for each consecutive failure.
   */
  private static final long INITIAL_DELAY_MS = 1000;
  /**
   * Backoff cap of one minute.
   */
  private static final long MAX_DELAY_MS = 1 * 60 * 1000;

}
