package com.syrovio.docs;

import accounts.AccountManager2;

public abstract class FieldAssigner {

  /**
   * Assigns the account manager directly, replacing any earlier one on that activity.
   */
  public static void setCallback(DocumentActivity activity, AccountManager2 accountManager) {
    activity.accountManager = accountManager;
  }
}
