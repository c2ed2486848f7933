/*
 * Static helpers that assign two dependencies directly to a NavV2Activity's fields: a login
 * manager as its account switcher, and an API requester. Neither checks its argument for null.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;
import com.syrovio.model.ApiRequester;

public abstract class NavActivityAccessors {
    /**
     * Writes the field directly: setAccountSwitcher sets accountSwitcher, setApiRequester sets
     * apiRequester.
     */
    public static void setAccountSwitcher(NavV2Activity navV2Activity, LoginManager loginManager) {
        navV2Activity.accountSwitcher = loginManager;
    }

    public static void setApiRequester(NavV2Activity navV2Activity, ApiRequester apiRequester) {
        navV2Activity.apiRequester = apiRequester;
    }
}
