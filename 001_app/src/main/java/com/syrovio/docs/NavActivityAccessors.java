package com.syrovio.docs;

import accounts.AccountManager2;
import com.syrovio.model.ApiRequester;

public abstract class NavActivityAccessors {
    /**
     * Writes the field directly: setNavHandler sets accountSwitcher, setNavModel sets
     * threadLoader.
     */
    public static void setNavHandler(NavV2Activity navV2Activity, AccountManager2 accountManager2) {
        navV2Activity.accountSwitcher = accountManager2;
    }

    public static void setNavModel(NavV2Activity navV2Activity, ApiRequester apiRequester) {
        navV2Activity.threadLoader = apiRequester;
    }
}
