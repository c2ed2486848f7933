/*
 * Stand-in for com.google.analytics.tracking.android.EasyTracker (Google Analytics v2 SDK, not
 * served by any registry): no analytics service here; it counts the activities started.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {
  private static EasyTracker sInstance;
  private int mActivitiesStarted;

  public static synchronized EasyTracker getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new EasyTracker();
    }
    return sInstance;
  }

  public synchronized void activityStart(Activity activity) {
    mActivitiesStarted++;
  }

  public synchronized void activityStop(Activity activity) {
    mActivitiesStarted = Math.max(0, mActivitiesStarted - 1);
  }
}
