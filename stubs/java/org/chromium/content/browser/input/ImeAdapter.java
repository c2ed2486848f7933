// Stand-in for Chromium's org.chromium.content.browser.input.ImeAdapter (the legacy editor's
// engines; no registry serves them): what the input method does to the page. The page is not run
// here, so the edits sent to it only keep its selection and text state.
package org.chromium.content.browser.input;

import android.view.View;
import android.view.inputmethod.EditorInfo;

public class ImeAdapter {
  /** Makes the input connections of a view. */
  public static class AdapterInputConnectionFactory {
    public AdapterInputConnection get(View view, ImeAdapter imeAdapter, EditorInfo outAttrs) {
      return new AdapterInputConnection(view, imeAdapter, outAttrs);
    }
  }

  public boolean mAutomaticBlurKeyboardHiding = true;

  private final InputMethodManagerWrapper mInputMethodManagerWrapper;
  private String mText = "";
  private int mSelectionStart;
  private int mSelectionEnd;

  public ImeAdapter(InputMethodManagerWrapper wrapper) {
    mInputMethodManagerWrapper = wrapper;
  }

  public InputMethodManagerWrapper getInputMethodManagerWrapper() {
    return mInputMethodManagerWrapper;
  }

  public boolean setEditableSelectionOffsets(int start, int end) {
    mSelectionStart = start;
    mSelectionEnd = end;
    return true;
  }

  public boolean publicSetEditableSelectionOffsets(int start, int end) {
    return setEditableSelectionOffsets(start, end);
  }

  public boolean deleteSurroundingText(int beforeLength, int afterLength) {
    int start = Math.max(0, Math.min(mSelectionStart, mText.length()) - beforeLength);
    int end = Math.min(mText.length(), Math.max(start, mSelectionEnd) + afterLength);
    mText = mText.substring(0, start) + mText.substring(end);
    mSelectionStart = mSelectionEnd = start;
    return true;
  }

  public boolean unselect() {
    mSelectionStart = mSelectionEnd;
    return true;
  }

  public void updateState(String text, int selectionStart, int selectionEnd,
      int compositionStart, int compositionEnd, boolean isNonImeChange) {
    mText = text;
    mSelectionStart = selectionStart;
    mSelectionEnd = selectionEnd;
  }
}
