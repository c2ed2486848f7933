/*
 * Keeps a WebSocket connection to the sync server as one step of a Loop. Each step opens a fresh
 * client with the auth and device-version headers and reports the step's outcome through its
 * callback. Every listener callback is posted to the main thread, where _connected and _client are
 * read and changed. Each listener remembers the client it was created for, so disconnects and
 * errors from a replaced or stopped client are ignored instead of failing the current step.
 * Incoming binary frames go to the syncer, and send writes only while connected.
 */
package com.syrovio.core;

import android.util.Base64;

import com.codebutler.android_websockets.WebSocketClient;
import com.syrovio.boot.Logging;
import com.google.common.collect.Lists;
import com.syrovio.proto.clientperf;
import com.syrovio.proto.syncer;

import java.net.URI;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

class WebSocketLoop extends Loop {
  private static final String TAG = "WebSocketLoop";
  private WebSocketClient _client;
  private boolean _connected = false;

  WebSocketLoop(Syncer syncer) {
    super("WebSocketLoop", syncer, 1000, 60000);
  }

  /**
   * Clearing _client here makes any pending onDisconnect or onError from the old client fail its
   * ownership check, so stopping does not report an error.
   */
  @Override public void stopUpdating() {
    if (_client != null) {
      _connected = false;
      _client.disconnect();
      _client = null;
    }
    super.stopUpdating();
  }

  @Override public void step(Callback<Long> onComplete) {
    Map<String, String> authHeaders = Api.getAuthHeaders();

    // Convert Map to List of BasicNameValuePairs.
    List<BasicNameValuePair> headers = Lists.newArrayList();
    for (Map.Entry<String, String> entry : authHeaders.entrySet()) {
      headers.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
    }

    // NO_WRAP keeps the Base64 value on one line, as an HTTP header value needs.
    headers.add(new BasicNameValuePair("X-Quip-Device-Version",
        Base64.encodeToString(Api.getDeviceVersion().toByteArray(), Base64.NO_WRAP)));

    if (Api.websocketUrl() != null) {
      // Any previous client is closed first; its later callbacks are dropped because _client will
      // no longer equal their _own.
      if (_client != null) {
        _client.disconnect();
      }
      QuipListener listener = new QuipListener(onComplete);
      _client = listener._own = new WebSocketClient(URI.create(Api.websocketUrl()),
          listener, headers);
      _client.connect();
      Metrics.get().recordClientperfTiming(clientperf.Timing.WEBSOCKET_CONNECT_START);
    } else {
      // Without a URL the step fails at once and no client is created.
      onComplete.onError(new RuntimeException(
          "No WebSocket URL found, delaying reconnection"));
    }
  }

  /** Implementation of WebSocketClient.Listener which responds to the
   * connection establishment and message receipt. */
  private class QuipListener implements WebSocketClient.Listener {
    private Callback<Long> _onComplete;
    private WebSocketClient _own;

    public QuipListener(Callback<Long> onComplete) {
      _onComplete = onComplete;
    }

    @Override public void onConnect() {
      Logging.i(TAG, "WebSocket connected");
      Handlers.postMain(new Runnable() {
        @Override public void run() {
          _connected = true;
          Metrics.get().recordClientperfTiming(clientperf.Timing.WEBSOCKET_CONNECT_END);
          // Complete the step as soon as the WebSocket connection is opened.
          // The syncer is now receiving messages and is healthy.
          _onComplete.onResult(null);
          _syncer.sendPresence();
        }
      });
    }

    @Override public void onMessage(String msg) {
      // Only the first 80 characters are logged; shorter messages are logged whole.
      Logging.e(TAG, "Unexpected string message: " +
          msg.substring(0, Math.min(msg.length(), 80)));
    }

    @Override public void onMessage(final byte[] data) {
      Handlers.postMain(new Runnable() {
        @Override public void run() {
          // Frames that arrive after the loop is closed are discarded.
          if (!isClosed()) {
            _syncer.updateFromNetwork(data, syncer.Source.Type.WEBSOCKET);
          }
        }
      });
    }

    @Override public void onDisconnect(final int code, final String reason) {
      Handlers.postMain(new Runnable() {
        @Override public void run() {
          if (_client != _own) return;
          _connected = false;
          String message = String.format("WebSocket closed: %s code: %d", reason, code);
          Logging.i(TAG, message);
          _onComplete.onError(new RuntimeException(message));
        }
      });
    }

    @Override public void onError(final Exception error) {
      Handlers.postMain(new Runnable() {
        @Override public void run() {
          if (_client != _own) return;
          _connected = false;
          Logging.i(TAG, String.format("WebSocket failed: %s", error));
          _onComplete.onError(error);
        }
      });
    }
  }

  // send data through the open websocket
  public void send(byte[] data) {
    // Data is dropped silently when there is no open connection; _connected only becomes true
    // after onConnect has run on the main thread.
    if (_client != null && _connected) {
      _client.send(data);
    }
  }

  public boolean isConnected() {
    return _connected;
  }

}
