// Stand-in for Chromium's org.chromium.content.browser.input.ReplicaInputConnection (the Crosswalk
// engine of the legacy editor; no registry serves it): an input connection on a replica of the
// page's editable text.
package org.chromium.content.browser.input;

import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

public class ReplicaInputConnection extends BaseInputConnection {
  private final ImeAdapter mImeAdapter;
  private final Handler mHandler;
  private final Editable mEditable;
  private final int mInputType;
  private final int mInputFlags;

  public ReplicaInputConnection(View view, ImeAdapter imeAdapter, Handler handler,
      Editable editable, int inputType, int inputFlags, EditorInfo outAttrs,
      boolean restartInput) {
    super(view, true);
    mImeAdapter = imeAdapter;
    mHandler = handler;
    mEditable = editable;
    mInputType = inputType;
    mInputFlags = inputFlags;
    outAttrs.inputType = inputType;
  }

  public ImeAdapter getImeAdapter() {
    return mImeAdapter;
  }

  @Override
  public Handler getHandler() {
    return mHandler;
  }

  @Override
  public Editable getEditable() {
    return mEditable;
  }

  public int getInputType() {
    return mInputType;
  }

  public int getInputFlags() {
    return mInputFlags;
  }
}
