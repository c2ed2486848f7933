/*
 * Static setters that store the given LoginManager and Api into the matching fields of a
 * NavV2Activity, one call per dependency.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;
import com.syrovio.model.Api;

public final class NavV2Activity_MembersInjector {
  public static void inject_loginManager(NavV2Activity instance, LoginManager _loginManager) {
    instance._loginManager = _loginManager;
  }

  public static void inject_api(NavV2Activity instance, Api _api) {
    instance._api = _api;
  }
}
