package com.syrovio.docview;

import android.content.Context;
import android.view.View;

/**
 * Class which allows DocumentView to use all of JsEnabledNativeWebView's API as a
 * DocumentWebView. The WebView here is the platform WebView, not Chrome, to allow consistent
 * interfaces to the two.
 */
class NativeWebView extends JsEnabledNativeWebView implements DocumentWebView {
  private static final String TAG = "NativeWebView";
  private PendingJs _pendingJs;

  //////////////////////////////////////////////////////////////////////////////////////////
  // DocumentWebView

  NativeWebView(Context context) {
    super(context);
  }

  @Override
  public void computeScroll() {
    super.computeScroll();
    // Always lock to Y scrolling to avoid WebView horizontal scroll.
    if (getScrollX() != 0) {
      scrollBy(-getScrollX(), 0);
    }
  }

  @Override
  public void addEditorCallback(DocumentView docView, JsNativeBridge jsBridge) {
    NativeCallback callback = new NativeCallback(jsBridge);
    addJavascriptInterface(callback, kWebViewCallbackName);
  }

  @Override
  public void refresh() {
    loadUrl(getOriginalUrl());
  }

  @Override
  public void fixBsod() {};

  @Override
  public void crashBrowser() {};

  @Override
  public boolean recoverIfCrashed(boolean postToMainThread) {
    return false;
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public View getInputView() {
    return this;
  }

  @Override
  public void restartTextInput() {};

  @Override
  public void showImeIfNeeded() {};

  @Override
  public void hideSelectionHandles() {};
}
