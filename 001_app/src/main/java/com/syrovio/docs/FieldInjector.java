/*
 * Static helpers that write a LoginManager and an ApiRequester directly into a
 * DebugSettingsFragment's fields; each writes only its one field and does no null check.
 */
package com.syrovio.docs;

import com.syrovio.model.ApiRequester;
import com.syrovio.docs.login.LoginManager;

/**
 * Injector for DebugSettingsFragment.
 */
public abstract class FieldInjector {
    public static void injectAuthHandler(DebugSettingsFragment instance,
                                     LoginManager authHandler) {
        instance.authHandler = authHandler;
    }

    public static void injectApiRequester(DebugSettingsFragment instance, ApiRequester apiRequester) {
        instance.apiRequester = apiRequester;
    }
}
