/*
 * Stand-in for com.codebutler.android_websockets.WebSocketClient (android-websockets, not served
 * by any registry): a WebSocket client with extra request headers and a listener, run here on
 * OkHttp's WebSocket.
 */
package com.codebutler.android_websockets;

import java.net.URI;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.apache.http.NameValuePair;

public class WebSocketClient {
  private static final OkHttpClient CLIENT = new OkHttpClient();

  private final URI mUri;
  private final Listener mListener;
  private final List<? extends NameValuePair> mExtraHeaders;
  private WebSocket mSocket;

  public WebSocketClient(URI uri, Listener listener, List<? extends NameValuePair> extraHeaders) {
    mUri = uri;
    mListener = listener;
    mExtraHeaders = extraHeaders;
  }

  public synchronized void connect() {
    if (mSocket != null) {
      return;
    }
    Request.Builder request = new Request.Builder().url(mUri.toString());
    if (mExtraHeaders != null) {
      for (NameValuePair header : mExtraHeaders) {
        request.addHeader(header.getName(), header.getValue());
      }
    }
    mSocket = CLIENT.newWebSocket(request.build(), new WebSocketListener() {
      @Override
      public void onOpen(WebSocket webSocket, Response response) {
        mListener.onConnect();
      }

      @Override
      public void onMessage(WebSocket webSocket, String text) {
        mListener.onMessage(text);
      }

      @Override
      public void onMessage(WebSocket webSocket, ByteString bytes) {
        mListener.onMessage(bytes.toByteArray());
      }

      @Override
      public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(code, null);
      }

      @Override
      public void onClosed(WebSocket webSocket, int code, String reason) {
        mListener.onDisconnect(code, reason);
      }

      @Override
      public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        mListener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
      }
    });
  }

  public synchronized void disconnect() {
    if (mSocket != null) {
      mSocket.close(1000, null);
      mSocket = null;
    }
  }

  /**
   * The library also offers send(String) for text frames. This stub has only the byte[] form,
   * which OkHttp sends as a binary frame.
   */
  public synchronized void send(byte[] data) {
    if (mSocket != null) {
      mSocket.send(ByteString.of(data));
    }
  }

  public interface Listener {
    void onConnect();

    void onMessage(String message);

    void onMessage(byte[] data);

    void onDisconnect(int code, String reason);

    void onError(Exception error);
  }
}
