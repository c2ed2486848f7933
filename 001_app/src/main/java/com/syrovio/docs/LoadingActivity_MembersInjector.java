/*
 * Sets the login manager on a LoadingActivity by assigning its package-visible field directly.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public final class LoadingActivity_MembersInjector {
  public static void inject_loginManager(LoadingActivity instance, LoginManager _loginManager) {
    instance._loginManager = _loginManager;
  }
}
