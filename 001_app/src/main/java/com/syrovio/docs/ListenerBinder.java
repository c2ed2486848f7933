package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public abstract class ListenerBinder {

  /**
   * Stores the value directly on the fragment, including null.
   */
  public static void bindListener(SharingFragment fragment, LoginManager emailRegistration) {
    fragment.accountManager = emailRegistration;
  }

}
