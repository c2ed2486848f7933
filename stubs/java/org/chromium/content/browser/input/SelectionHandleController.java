// Stand-in for Chromium's org.chromium.content.browser.input.SelectionHandleController (no
// registry serves it): whether the selection handles show, and whether they may show by
// themselves.
package org.chromium.content.browser.input;

public class SelectionHandleController {
  private boolean mShowing;
  private boolean mAllowAutomaticShowing;

  public void forceShowHandles() {
    mShowing = true;
  }

  public void allowAutomaticShowing() {
    mAllowAutomaticShowing = true;
  }

  public void hideHandles() {
    mShowing = false;
  }
}
