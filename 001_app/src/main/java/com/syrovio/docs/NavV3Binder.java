package com.syrovio.docs;

import app.session.AccountManager2;

/**
 * Sets the activity's sessionHelper field directly from outside the activity.
 */
public abstract class NavV3Binder {

    public static void setActivityHelper(NavV3Activity activity,
                                         AccountManager2 sh) {
        activity.sessionHelper = sh;
    }
}
