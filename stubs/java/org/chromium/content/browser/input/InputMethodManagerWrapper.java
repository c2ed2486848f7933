// Stand-in for Chromium's org.chromium.content.browser.input.InputMethodManagerWrapper (no registry
// serves it): the engine's calls to the system input method manager.
package org.chromium.content.browser.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodManagerWrapper {
  private final Context mContext;

  public InputMethodManagerWrapper(Context context) {
    mContext = context;
  }

  public void updateSelection(View view, int selStart, int selEnd, int candidatesStart,
      int candidatesEnd) {
    InputMethodManager imm =
        (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.updateSelection(view, selStart, selEnd, candidatesStart, candidatesEnd);
  }
}
