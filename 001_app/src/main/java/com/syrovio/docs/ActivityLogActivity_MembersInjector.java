/*
 * Assigns the given LoginManager to the activity's _loginManager field; nothing else is set.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public final class ActivityLogActivity_MembersInjector {

    public static void inject_loginManager(ActivityLogActivity activityLogActivity,
        LoginManager _loginManager) {
      activityLogActivity._loginManager = _loginManager;
    }
}
