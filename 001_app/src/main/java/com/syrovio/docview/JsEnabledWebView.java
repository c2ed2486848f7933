package com.syrovio.docview;

import com.google.protobuf.ByteString;

public interface JsEnabledWebView extends JsEnabledDelegate {
  /**
   * The name of the JS object through which javascript calls into Java. This String allows us to
   * localize that name in one location.
   */
  public static final String kWebViewCallbackName = "androidWebView";

  //////////////////////////////////////////////////////////////////////////////////////////
  // JS API

  /**
   * Call into the WebView's Javascript context.
   * @param js Javascript to be evaluated (e.g., "foo()")
   */
  void executeJs(ByteString js);

  /**
   * Call into the WebView Javascript context and block until the execution has finished.
   * Note that this must not be called from the UI thread or it will deadlock.
   * @param js Javascript to be evaluated (e.g. "foo()")
   */
  void executeJsBlocking(ByteString js);

  default void executeJs(String js) {
    executeJs(ByteString.copyFromUtf8(js));
  }

  default void executeJsBlocking(String js) {
    executeJsBlocking(ByteString.copyFromUtf8(js));
  }
}
