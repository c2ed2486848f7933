/*
 * Assigns a LoginManager directly into a SharingMenu's package-visible field for injection.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public final class SharingMenu_MembersInjector {
  public static void inject_loginManager(SharingMenu instance, LoginManager _loginManager) {
    instance._loginManager = _loginManager;
    
  }
}
