/*
 * Stores a LoginManager in an AccountSwitcherActivity's switcher field.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public abstract class SwitcherBinder {
  public static void bind(
      AccountSwitcherActivity activity, LoginManager switcher) {
    activity.switcher = switcher;
  }
}
