// Stand-in for Chromium's org.chromium.content.browser.input.AdapterInputConnection (the content
// shell engine of the legacy editor; no registry serves it): the input connection of a ContentView,
// holding the editable text the input method sees, which the engine replaces (setEditableText).
package org.chromium.content.browser.input;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

public class AdapterInputConnection extends BaseInputConnection {
  private final View mInternalView;
  private final ImeAdapter mImeAdapter;
  private boolean mSetEditableUpdatesBlocked;

  public AdapterInputConnection(View view, ImeAdapter imeAdapter, EditorInfo outAttrs) {
    super(view, true);
    mInternalView = view;
    mImeAdapter = imeAdapter;
    outAttrs.initialSelStart = 0;
    outAttrs.initialSelEnd = 0;
  }

  public boolean superDeleteSurroundingText(int beforeLength, int afterLength) {
    return super.deleteSurroundingText(beforeLength, afterLength);
  }

  public void setEditableText(String text, int selectionStart, int selectionEnd,
      int compositionStart, int compositionEnd) {
    Editable editable = getEditable();
    editable.replace(0, editable.length(), text);
    Selection.setSelection(editable, selectionStart, selectionEnd);
    if (compositionStart == -1 || compositionEnd == -1) {
      removeComposingSpans(editable);
    } else {
      setComposingRegion(compositionStart, compositionEnd);
    }
  }

  public void restartInput() {
    InputMethodManager imm = (InputMethodManager) mInternalView.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.restartInput(mInternalView);
  }

  /** Blocks the engine's setEditableText updates until the user input session is cleared. */
  public void blockSetEditableUpdates() {
    mSetEditableUpdatesBlocked = true;
  }

  public void clearUserInputSession(boolean attachUser) {
    mSetEditableUpdatesBlocked = false;
    setEditableText("", 0, 0, -1, -1);
    restartInput();
  }
}
