/*
 * Static helpers that write a LoginManager and an ApiRequester straight into a LoginActivity's
 * fields; the ApiRequester goes into the field named apiClient, and neither method checks for
 * null.
 */
package com.syrovio.docs;

import com.syrovio.model.ApiRequester;
import com.syrovio.docs.login.LoginManager;

/**
 * Injector for LoginActivity.
 */
public abstract class LoginActivityInjector {
    public static void injectLoginManager(LoginActivity instance,
                                        LoginManager loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectApiRequester(LoginActivity instance, ApiRequester apiRequester) {
        instance.apiClient = apiRequester;
    }
}
