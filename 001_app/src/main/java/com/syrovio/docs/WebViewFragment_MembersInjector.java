/*
 * Sets a WebViewFragment's login manager field from a static method, with no checks.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public final class WebViewFragment_MembersInjector {

  public static void inject_loginManager(WebViewFragment instance, LoginManager loginManager) {
    // Writes the field directly, so a null argument is stored as is.
    instance._loginManager = loginManager;
  }
}
