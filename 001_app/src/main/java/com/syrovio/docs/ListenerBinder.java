/*
 * Static helper that injects a LoginManager into a SharingFragment's accountManager field.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public abstract class ListenerBinder {

  public static void bindAccountManager(SharingFragment fragment, LoginManager accountManager) {
    fragment.accountManager = accountManager;
  }

}
