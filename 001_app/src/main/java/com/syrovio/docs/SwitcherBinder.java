package com.syrovio.docs;

import accounts.AccountManager2;

/**
 * Assigns the account switcher to the given activity's field.
 */
public abstract class SwitcherBinder {
  public static void bind(
      AccountSwitcherActivity activity, AccountManager2 switcher) {
    activity.switcher = switcher;
  }
}
