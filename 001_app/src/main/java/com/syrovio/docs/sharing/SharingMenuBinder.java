/*
 * Sets a SharingMenuActivity's authenticator field directly from outside the activity.
 */
package com.syrovio.docs.sharing;

import com.syrovio.docs.login.LoginManager;

public abstract class SharingMenuBinder {

    public static void setAuthenticator(SharingMenuActivity activity, LoginManager authenticator) {
        activity.authenticator = authenticator;
    }

}
