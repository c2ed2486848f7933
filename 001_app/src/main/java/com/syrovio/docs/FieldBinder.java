/*
 * Provides one static helper that assigns a LoginManager to a WebViewFragment's loginManager
 * field.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public abstract class FieldBinder {

    public static void bind(WebViewFragment fragment, LoginManager acctMgr) {
        fragment.loginManager = acctMgr;
    }
}
