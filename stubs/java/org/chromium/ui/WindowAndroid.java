// Stand-in for Chromium's org.chromium.ui.WindowAndroid (no registry serves it): the activity the
// engine's views live in.
package org.chromium.ui;

import android.app.Activity;

public class WindowAndroid {
  private final Activity mActivity;

  public WindowAndroid(Activity activity) {
    mActivity = activity;
  }
}
