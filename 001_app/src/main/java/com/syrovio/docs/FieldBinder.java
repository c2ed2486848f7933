package com.syrovio.docs;

import w2.AccountManager2;

public abstract class FieldBinder {

    /**
     * Replaces any checker the fragment already had with acctMgr.
     */
    public static void bind(WebViewFragment fragment, AccountManager2 acctMgr) {
        fragment.permissionChecker = acctMgr;
    }
}
