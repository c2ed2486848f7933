package com.syrovio.docs.sharing;

import app.account.AccountManager2;

public abstract class SharingMenuBinder {

    /**
     * Only stores the authenticator on the activity; nothing else is changed.
     */
    public static void setPendingMenu(SharingMenuActivity activity, AccountManager2 authenticator) {
        activity.authenticator = authenticator;
    }

}
