/*
 * Static setter that stores the given LoginManager into a NavV3Activity's field.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public final class NavV3Activity_MembersInjector {
  public static void inject_loginManager(NavV3Activity instance, LoginManager _loginManager) {
    instance._loginManager = _loginManager;
  }
}
