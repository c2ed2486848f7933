package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

/**
 * Injects the account switcher activity's fields which are not set
 * from the constructor.
 */
public final class AccountSwitcherActivity_MembersInjector {

    /**
     * Assigns the field directly, so the field must not be private. Call this after construction
     * and before the login manager is used.
     */
    public static void injectLoginManager(AccountSwitcherActivity accountSwitcherActivity,
        LoginManager loginManager) {
      accountSwitcherActivity.loginManager = loginManager;
    }
}
