/*
 * Sets the login manager field on a SharingMenuActivity for dependency injection.
 */
package com.syrovio.docs.sharing;

import com.syrovio.docs.login.LoginManager;

public final class SharingMenuActivity_MembersInjector {
  public static void inject_loginManager(
      SharingMenuActivity instance, LoginManager _loginManager) {
    instance._loginManager = _loginManager;
  }
}
