package com.syrovio.docview;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.syrovio.proto.bridge.ToJs;

import org.chromium.content.browser.input.AICProxy;
import org.chromium.content.browser.input.AdapterInputConnection;
import org.chromium.content.browser.input.ImeAdapter;

/**
 * Input connection for ChromeWebView that forwards IME deletes and selection changes to the JS
 * side.
 */
public class AICProxyImpl extends AdapterInputConnection implements AICProxy {
  private static final String TAG = "AIC";
  private static final boolean DEBUG = false;
  private View mInternalView;
  private ImeAdapter mImeAdapter;
  private ChromeWebView mWebView;
  /**
   * True while an insertion handle drag is in progress.
   */
  private boolean mInsertionDragging;

  public AICProxyImpl(ChromeWebView webView, View internalView, ImeAdapter imeAdapter,
          EditorInfo outAttrs) {
      super(internalView, imeAdapter, outAttrs);

      // Keep our own references to the view, adapter and web view.
      mInternalView = internalView;
      mImeAdapter = imeAdapter;
      mWebView = webView;

      mImeAdapter.mAutomaticBlurKeyboardHiding = false;
      mInsertionDragging = false;
  }

  private String escape(String string, int selStart, int selEnd) {
      String res = string;
      if (selEnd >= 0 && selEnd <= res.length()) {
          res = res.substring(0, selEnd) + "|" + res.substring(selEnd, res.length());
      }
      if (selStart >= 0 && selStart <= res.length() && selStart != selEnd) {
          res = res.substring(0, selStart) + "|" + res.substring(selStart, res.length());
      }
      return res.replaceAll("\n", "\\\\n");
  }

  // {{{ ADAPTER INPUT CONNECTION SUPERCLASS Forwards/overrides

  private static final int kControlSeparatorCharacter = 6158;

  /**
   * Deletes text around the cursor. Deletes that remove a line break, or whitespace that follows
   * a control separator, are applied through the superclass and reported to the JS side as
   * IME_DELETE_PRESSED; other deletes are forwarded to the ImeAdapter.
   */
  @Override
  public boolean deleteSurroundingText(int beforeLength, int afterLength) {
    int removeBeforeLength = beforeLength;
    int removeAfterLength = afterLength;
    final Editable context = getEditable();

    // Clamp the lengths to the text available around the selection.
    final int selectionStart = Selection.getSelectionStart(context);
    final int selectionEnd = Selection.getSelectionEnd(context);
    final int contextStartOffset = 0;
    final int contextLength = context.length();
    int availableBefore = selectionStart - contextStartOffset;
    int availableAfter = contextLength - (selectionEnd - contextStartOffset);

    removeBeforeLength = Math.min(removeBeforeLength, availableBefore);
    removeAfterLength = Math.min(removeAfterLength, availableAfter);

    // When the selection is a collapsed cursor and only characters before it are deleted, keep
    // the text about to be deleted so it can be inspected below.
    String leftSelectionText = null;
    boolean controlBeforeLineBreak = false;
    int substringStartOffset = selectionStart;
    if (selectionStart >= 0
        && selectionStart == selectionEnd
        && afterLength == 0
        && beforeLength > 0) {
      substringStartOffset = Math.max(0, selectionStart - beforeLength);
      leftSelectionText = context.toString().substring(substringStartOffset, selectionEnd);
      controlBeforeLineBreak = false;
      if (leftSelectionText.length() > 0) {
        boolean selectionWhitespace = Character.isWhitespace(leftSelectionText.charAt(0));
        boolean selectionNewline =
            selectionWhitespace
                && substringStartOffset >= 1
                && context.toString().codePointBefore(substringStartOffset)
                    == kControlSeparatorCharacter;
        controlBeforeLineBreak = selectionNewline;
      }
    }

    boolean ret = true;
    final JsNativeBridge bridge = mWebView.getJsNativeBridge();
    if (removeAfterLength == 0 && removeBeforeLength == 0) {
      // Nothing to delete locally; let the JS side handle the delete key.
      bridge.invokeBlocking(ToJs.Op.IME_DELETE_PRESSED);
    } else if (removeAfterLength == 0
        && removeBeforeLength == 1
        && context.charAt(availableBefore - 1) == '\n') {
      // Deleting the line break just before the cursor: apply the delete first, then let the
      // JS side handle it.
      publicRestartInput();
      ret = super.superDeleteSurroundingText(beforeLength, afterLength);
      bridge.invokeBlocking(ToJs.Op.IME_DELETE_PRESSED);
      resetImeText();
    } else if (leftSelectionText != null && leftSelectionText.indexOf('\n') != -1) {
      // The deleted text contains a line break: select the deleted range and let the JS side
      // handle the delete asynchronously.
      publicRestartInput();
      ret = super.superDeleteSurroundingText(beforeLength, afterLength);
      mImeAdapter.setEditableSelectionOffsets(substringStartOffset, selectionEnd);
      bridge.invokeBlocking(
          ToJs.newBuilder()
              .setOp(ToJs.Op.IME_DELETE_PRESSED)
              .setImeDeletePressed(
                  ToJs.ImeDeletePressed.newBuilder()
                      .setRunAsync(true))
              .build());
      resetImeText();
    } else if (removeAfterLength == 0 && removeBeforeLength == 1 && controlBeforeLineBreak) {
      // Deleting whitespace right after a control separator: handled like the line break case.
      publicRestartInput();
      ret = super.superDeleteSurroundingText(beforeLength, afterLength);
      bridge.invokeBlocking(ToJs.Op.IME_DELETE_PRESSED);
      resetImeText();
    } else {
      // Ordinary delete: apply it locally and forward it to the ImeAdapter.
      super.superDeleteSurroundingText(removeBeforeLength, removeAfterLength);
      ret = mImeAdapter.deleteSurroundingText(removeBeforeLength, removeAfterLength);
    }

    return ret;
  }

  public void resetImeText() {
    Editable editable = getEditable();
    final String oldText = editable.toString();
    int oldSelectionStart = Selection.getSelectionStart(editable);
    int oldSelectionEnd = Selection.getSelectionEnd(editable);
    int oldCompositionStart = this.getComposingSpanStart(editable);
    int oldCompositionEnd = this.getComposingSpanEnd(editable);
    setEditableText("", 0, 0, -1, -1);
    setEditableText(oldText, oldSelectionStart, oldSelectionEnd, oldCompositionStart,
        oldCompositionEnd);
  }

  /**
   * Resets only the selection: reports a shifted selection to the input method and then the
   * actual one, leaving the text untouched.
   */
  public void resetImeSelection() {
    Editable editable = getEditable();
    int oldSelectionStart = Selection.getSelectionStart(editable);
    int oldSelectionEnd = Selection.getSelectionEnd(editable);
    int oldCompositionStart = this.getComposingSpanStart(editable);
    int oldCompositionEnd = this.getComposingSpanEnd(editable);

    int oldDistanceToEnd = editable.length() - oldSelectionEnd;
    int shiftOffsets = oldDistanceToEnd > 0 ? 1 : 0;

    mImeAdapter
        .getInputMethodManagerWrapper()
        .updateSelection(
            mInternalView,
            oldSelectionStart + shiftOffsets,
            oldSelectionEnd + shiftOffsets,
            oldCompositionStart,
            oldCompositionEnd);
    mImeAdapter
        .getInputMethodManagerWrapper()
        .updateSelection(
            mInternalView,
            oldSelectionStart,
            oldSelectionEnd,
            oldCompositionStart,
            oldCompositionEnd);
  }

  @Override
  public void collapseSelection() {
    Editable editable = getEditable();
    int selEnd = Selection.getSelectionEnd(editable);
    setSelection(selEnd, selEnd);
  }

  public void publicRestartInput() {
    // Don't restart input while an insertion handle is being dragged.
    if (mInsertionDragging) return;
    super.restartInput();
  }

  public void unselect() {
    mImeAdapter.unselect();
  }

  @Override
  public void restoreLastSelection() {
    mWebView.getJsNativeBridge().invoke(ToJs.Op.RESTORE_LAST_SELECTION);
  }

  public boolean hasComposingSpan() {
    Editable editable = getEditable();
    int oldCompositionStart = this.getComposingSpanStart(editable);
    int oldCompositionEnd = this.getComposingSpanEnd(editable);
    return oldCompositionStart != -1 && oldCompositionEnd != -1;
  }
  // }}}

  // {{{ SUPERCLASS AICProxy implementation

  // {{{ AICProxy Selection drags

  @Override
  public void selectionHandleDragStart() {
    mWebView.getJsNativeBridge().invoke(ToJs.Op.SELECTION_HANDLE_DRAG_START);
  }

  @Override
  public void selectionHandleDragEnd() {
    mWebView.getJsNativeBridge().invoke(ToJs.Op.SELECTION_HANDLE_DRAG_END);
  }

  @Override
  public void insertionHandleDragStart() {
    mInsertionDragging = true;
    mWebView.getJsNativeBridge().invoke(ToJs.Op.INSERTION_HANDLE_DRAG_START);
  }

  @Override
  public void insertionHandleDragEnd() {
    mInsertionDragging = false;
    mWebView.getJsNativeBridge().invoke(ToJs.Op.INSERTION_HANDLE_DRAG_END);
  }
  // }}}

  /** Sets the selection without notifying the JS side. */
  public void forceSetSelection(int start, int end) {
    super.setSelection(start, end);
  }

  @Override
  public boolean setSelection(int start, int end) {
    Editable editable = getEditable();
    int oldSelectionStart = Selection.getSelectionStart(editable);
    int oldSelectionEnd = Selection.getSelectionEnd(editable);
    JsNativeBridge bridge = mWebView.getJsNativeBridge();

    // Only notify the JS side when the selection actually changes.
    if (bridge != null && (oldSelectionStart != start || oldSelectionEnd != end)) {
      // Issue an IME_ON_SET_SELECTION_CHANGED
      bridge.invoke(
          ToJs.newBuilder()
              .setOp(ToJs.Op.IME_ON_SET_SELECTION_CHANGED)
              .setImeOnSetSelectionChanged(
                  ToJs.ImeOnSetSelectionChanged.newBuilder().setStart(start).setEnd(end))
              .build());
    }

    return super.setSelection(start, end);
  }
  // }}}
}
