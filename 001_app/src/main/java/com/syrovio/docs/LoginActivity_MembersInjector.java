/*
 * Sets the Api and login manager on a LoginActivity by assigning its package-visible fields
 * directly.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;
import com.syrovio.model.Api;

public final class LoginActivity_MembersInjector {
  public static void inject_api(LoginActivity instance, Api _api) {
    instance._api = _api;
  }

  public static void inject_loginManager(LoginActivity instance, LoginManager _loginManager) {
    instance._loginManager = _loginManager;
  }
}
