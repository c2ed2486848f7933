// Stand-in for Chromium's org.chromium.content.browser.ActivityContentVideoViewClient (no registry
// serves it): full-screen video in the given activity.
package org.chromium.content.browser;

import android.app.Activity;

public class ActivityContentVideoViewClient implements ContentVideoViewClient {
  private final Activity mActivity;

  public ActivityContentVideoViewClient(Activity activity) {
    mActivity = activity;
  }
}
