// Stand-in for Chromium's org.chromium.content.browser.ContentViewCore (the content shell engine of
// the legacy editor; no registry serves it): the input, selection and script objects of a
// ContentView. Killing the renderer marks the view crashed and tells its client.
package org.chromium.content.browser;

import android.app.Activity;
import android.content.Context;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.chromium.content.browser.input.ImeAdapter;
import org.chromium.content.browser.input.SelectionHandleController;

import java.util.HashMap;
import java.util.Map;

public class ContentViewCore {
  public interface ActionModeFactory {
    ActionMode startActionMode(Activity activity, ActionMode.Callback callback);
  }

  private final ContentView mContainerView;
  private final SelectionHandleController mSelectionHandleController =
      new SelectionHandleController();
  private final Map<String, Object> mJavascriptInterfaces = new HashMap<>();
  private ImeAdapter.AdapterInputConnectionFactory mAdapterInputConnectionFactory;
  private ActionModeFactory mActionModeFactory;
  private boolean mCrashed;

  ContentViewCore(ContentView containerView) {
    mContainerView = containerView;
  }

  public View getContainerView() {
    return mContainerView;
  }

  public void addJavascriptInterface(Object object, String name) {
    mJavascriptInterfaces.put(name, object);
  }

  public void setAdapterInputConnectionFactory(ImeAdapter.AdapterInputConnectionFactory factory) {
    mAdapterInputConnectionFactory = factory;
  }

  public void setActionModeFactory(ActionModeFactory factory) {
    mActionModeFactory = factory;
  }

  public SelectionHandleController getSelectionHandleControllerPublic() {
    return mSelectionHandleController;
  }

  public void forceUpdateHandleScreenPositions() {
  }

  public void hideHandles() {
    mSelectionHandleController.hideHandles();
  }

  public void hideSelectActionBar() {
  }

  /** Rebuilds the selection menu: no menu is shown by the stand-in, so there is nothing to redo. */
  public void invalidateActionMode() {
  }

  public void scrollFocusedEditableNodeIntoView() {
  }

  public void showImeIfNeeded() {
    InputMethodManager imm = (InputMethodManager) mContainerView.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(mContainerView, 0);
  }

  public void killChildProcess() {
    mCrashed = true;
    mContainerView.getContentViewClient().onRendererCrash(false);
  }

  boolean isCrashed() {
    return mCrashed;
  }

  void setCrashed(boolean crashed) {
    mCrashed = crashed;
  }
}
