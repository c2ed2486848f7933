// Stand-in for Chromium's org.chromium.content.browser.ContentViewClient (the content shell engine
// of the legacy editor; no registry serves it): the callbacks a ContentView makes to its embedder.
package org.chromium.content.browser;

import android.content.Context;
import android.view.ActionMode;

public class ContentViewClient {
  public void onImeStateChangeRequested(boolean show) {
  }

  public ContentVideoViewClient getContentVideoViewClient() {
    return null;
  }

  public ActionMode.Callback getSelectActionModeCallback(Context context,
      SelectActionModeCallback.ActionHandler handler, boolean isInsertion) {
    return new SelectActionModeCallback(context, handler, false);
  }

  public void onRendererCrash(boolean wasOomProtected) {
  }
}
