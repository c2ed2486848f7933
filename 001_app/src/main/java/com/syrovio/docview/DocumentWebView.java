package com.syrovio.docview;

import android.view.View;

/**
 * A JsEnabledWebView with some additional DocumentView and editor-specific entry points.
 */
public interface DocumentWebView extends JsEnabledWebView {
  /**
   * The name of the JS object through which javascript calls into Java, e.g. using the method
   * "bridgeCallback". This String allows us to localize that name in one location.
   */
  public static final String kEditorCallbackName = "androidWebView";

  //////////////////////////////////////////////////////////////////////////////////////////
  // JS Callback
  void addEditorCallback(DocumentView docView, JsNativeBridge jsNativeBridge);

  void hideSelectionHandles();

  // An editor callback the web view answers itself, on the calling thread; none by default.
  default boolean handleEditorCallback(java.util.Map<String, String> params) {
    return false;
  }

  //////////////////////////////////////////////////////////////////////////////////////////
  // Error recovery
  void fixBsod();

  void crashBrowser();

  // Explicitly check if the current browser process is still alive.  If not, restart it.
  boolean recoverIfCrashed(boolean postToUiThread);

  //////////////////////////////////////////////////////////////////////////////////////////
  // Basic web view functionality
  // Triggers a reload of the browser.
  void refresh();

  // Public View to add to DocumentView.
  View getView();

  // The view that's used with the InputConnection; typically getView.
  View getInputView();

  void restartTextInput();

  void showImeIfNeeded();
}
