package com.syrovio.docs;

import auth.AccountManager2;

public abstract class LoadingActivityHelper {
  /**
   * Overwrites whatever manager the activity held before.
   */
  public static void assignLoader(LoadingActivity activity, AccountManager2 manager) {
    activity.authManager = manager;
  }
}
