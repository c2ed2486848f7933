package com.syrovio.docs;

import registration.AccountManager2;

public abstract class ListenerBinder {

  /**
   * Stores the value directly on the fragment, including null.
   */
  public static void bindListener(SharingFragment fragment, AccountManager2 emailRegistration) {
    fragment.accountManager = emailRegistration;
  }

}
