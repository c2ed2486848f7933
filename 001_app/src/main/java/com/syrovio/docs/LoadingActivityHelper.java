/*
 * Static helper that assigns a LoginManager to a LoadingActivity's authManager field.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public abstract class LoadingActivityHelper {
  public static void assignAuthManager(LoadingActivity activity, LoginManager manager) {
    activity.authManager = manager;
  }
}
