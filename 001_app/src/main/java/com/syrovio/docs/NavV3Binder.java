package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

/**
 * Sets the activity's loginManager field directly from outside the activity.
 */
public abstract class NavV3Binder {

    public static void setLoginManager(NavV3Activity activity,
                                         LoginManager loginManager) {
        activity.loginManager = loginManager;
    }
}
