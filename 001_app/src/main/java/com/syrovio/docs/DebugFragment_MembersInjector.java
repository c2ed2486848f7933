/*
 * Static helpers that set a DebugFragment's login manager and API fields directly;
 * injectDebugFragment in the app component calls them.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;
import com.syrovio.model.ApiRequester;

public final class DebugFragment_MembersInjector {
  public static void inject_loginManager(DebugFragment instance, LoginManager _loginManager) {
    instance._loginManager = _loginManager;
  }

  public static void inject_api(DebugFragment instance, ApiRequester _api) {
    instance._api = _api;
  }
}
