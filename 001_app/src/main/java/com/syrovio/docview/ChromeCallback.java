/*
 * Receives calls from JavaScript running in the Chromium web view and routes them into native
 * code. The constructor stores the document view, web view and bridge, then registers handlers on
 * the bridge keyed by FromJs operation. Binary messages arriving through bridgeCallback are handed
 * to that bridge. Most IME handlers go through ImeJsHandler, which skips the work while the web
 * view's mAIC proxy is still null. The remaining handlers drive the active content view core
 * directly for scrolling and selection handles.
 */
package com.syrovio.docview;

import android.view.inputmethod.BaseInputConnection;

import com.syrovio.proto.bridge.FromJs;

import org.chromium.content.browser.ContentViewCore;
import org.chromium.content.browser.JavascriptInterface;
import org.chromium.content.browser.input.SelectionHandleController;

/**
 * The JavaScript callback object installed into the DocumentView's chromium instance.
 */
public class ChromeCallback {
  private static final String TAG = ChromeCallback.class.getSimpleName();

  //////////////////////////////////////////////////////////////////////////////////////////
  // Members
  private final DocumentView _docView;
  private final ChromeWebView _webView;
  private final JsNativeBridge _jsBridge;

  //////////////////////////////////////////////////////////////////////////////////////////
  // JS API: originates with a call from JS like "androidWebView.bridgeCallback"

  @JavascriptInterface
  public void bridgeCallback(String messagePbLite) throws Exception {
    // The raw message string goes to the bridge unchanged, and decoding happens there.
    _jsBridge.handleMessageBinary(messagePbLite);
  }

  // Blocking call to retrieve the contents of the clipboard.
  @JavascriptInterface
  public String getClipboardDataAsJSON() throws Exception {
    // DocumentView builds the answer, and JS receives it synchronously as a JSON string.
    return _docView.getClipboardDataAsJSON();
  }

  // Blocking call used by JS to determine whether the IME currently has a composing span
  @JavascriptInterface
  public boolean hasComposingSpan() {
    // mAIC is null until the AICProxyImpl has been initialized.
    return _webView != null && _webView.mAIC != null && _webView.mAIC.hasComposingSpan();
  }

  /** Reveals and updates the positions of text handles at the cursor/ start of selection. */
  private void showAndUpdateTextHandles() {
    // The active content view is looked up on each call rather than cached, so the call follows
    // whichever view is active now.
    ContentViewCore core = _webView.getActiveContentView().getContentViewCore();
    SelectionHandleController selection = core.getSelectionHandleControllerPublic();
    // Handles are forced visible before their screen positions are recomputed, so they appear at
    // the current cursor or selection start.
    selection.forceShowHandles();
    core.forceUpdateHandleScreenPositions();
  }

  //////////////////////////////////////////////////////////////////////////////////////////
  // JS to Native handler setup

  private void setJsBridgeHandlers() {
    // setHandler returns the bridge, so the registrations chain. Handlers built on ImeJsHandler do
    // nothing while mAIC is null.
    _jsBridge.setHandler(FromJs.Op.IME_COMMIT_TEXT, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        // The batch edit groups the commit into one update, and the 1 places the cursor just after
        // the committed text, as InputConnection.commitText defines.
        aicProxy.beginBatchEdit();
        aicProxy.commitText(js.getImeCommitText().getText(), 1);
        aicProxy.endBatchEdit();
      }
    })
    .setHandler(FromJs.Op.IME_FINISH_COMPOSING, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        aicProxy.beginBatchEdit();
        aicProxy.finishComposingText();
        aicProxy.endBatchEdit();
      }
    })
    .setHandler(FromJs.Op.IME_RESTART_INPUT, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        aicProxy.publicRestartInput();
      }
    })
    .setHandler(FromJs.Op.IME_RESET_TEXT, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        aicProxy.resetImeText();
      }
    })
    .setHandler(FromJs.Op.IME_RESET_SELECTION, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        aicProxy.resetImeSelection();
      }
    })
    .setHandler(FromJs.Op.IME_BLOCK_SET_EDITABLE_UPDATES, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        aicProxy.blockSetEditableUpdates();
      }
    })
    .setHandler(FromJs.Op.IME_REMOVE_COMPOSITION, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        // Composing spans are stripped first, and then an empty composing region at 0 is set,
        // leaving no active composition.
        BaseInputConnection.removeComposingSpans(aicProxy.getEditable());
        aicProxy.setComposingRegion(0, 0);
      }
    })
    .setHandler(FromJs.Op.IME_UPDATE_STATE_FROM_CHROMIUM, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        // This handler never uses aicProxy, but because it is an ImeJsHandler it is still skipped
        // while mAIC is null.
        _webView.getActiveContentView().getContentViewCore().showImeIfNeeded();
      }
    })
    .setHandler(FromJs.Op.IME_COLLAPSE_SELECTION, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        aicProxy.collapseSelection();
      }
    })
    .setHandler(FromJs.Op.IME_UNSELECT, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        aicProxy.unselect();
      }
    })
    .setHandler(FromJs.Op.IME_ADD_COMPOSITION, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        // IME text is reset only when no composing span is present; hasComposingSpan re-checks
        // mAIC, which is already non-null here.
        if (!hasComposingSpan()) {
          aicProxy.resetImeText();
        }
      }
    })
    .setHandler(FromJs.Op.IME_CLEAR_USER_INPUT_SESSION, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        aicProxy.clearUserInputSession(false);
      }
    })
    .setHandler(FromJs.Op.IME_SET_SELECTION, new ImeJsHandler() {
      @Override
      public void handle(FromJs js, AICProxyImpl aicProxy) {
        FromJs.ImeSetSelection params = js.getImeSetSelection();
        aicProxy.forceSetSelection(params.getStart(), params.getEnd());
      }
    })
    .setHandler(FromJs.Op.SCROLL_FOCUSED_EDITABLE_NODE_INTO_VIEW,
        new JsNativeBridge.JsThreadHandler() {
          // Built directly on JsThreadHandler rather than ImeJsHandler, so it runs even when mAIC
          // is null.
          @Override
          public void handle(FromJs js) {
            _webView.getActiveContentView().getContentViewCore()
                .scrollFocusedEditableNodeIntoView();
          }
        })
    .setHandler(FromJs.Op.SHOW_AND_UPDATE_SELECTION_HANDLES, new JsNativeBridge.Handler() {
      // Unlike the other registrations here, this is a plain JsNativeBridge.Handler rather than a
      // JsThreadHandler.
      @Override
      public void handle(FromJs js) {
        showAndUpdateTextHandles();
      }
    })
    .setHandler(FromJs.Op.ALLOW_AUTOMATIC_SHOWING_SELECTION_HANDLES,
        new JsNativeBridge.JsThreadHandler() {
          @Override
          public void handle(FromJs js) {
            _webView
                .getActiveContentView()
                .getContentViewCore()
                .getSelectionHandleControllerPublic()
                .allowAutomaticShowing();
          }
        });
  }

  /**
   * Adapter that checks mAIC and passes it on only when it is non-null, so subclasses can use
   * aicProxy without a null check.
   */
  private abstract class ImeJsHandler implements JsNativeBridge.JsThreadHandler {
    @Override
    public void handle(FromJs js) {
      if (_webView.mAIC != null) {
        handle(js, _webView.mAIC);
      }
    }

    public abstract void handle(FromJs js, AICProxyImpl aicProxy);
  }


  //////////////////////////////////////////////////////////////////////////////////////////
  // Lifecycle

  ChromeCallback(DocumentView docView, ChromeWebView webView, JsNativeBridge jsBridge) {
    _docView = docView;
    _webView = webView;
    _jsBridge = jsBridge;

    // Registration happens in the constructor, so the bridge holds every handler as soon as the
    // callback exists.
    setJsBridgeHandlers();
  }
}
