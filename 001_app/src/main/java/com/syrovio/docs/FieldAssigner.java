/*
 * Sets the accountManager field of a DocumentActivity from outside that class.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;

public abstract class FieldAssigner {

  public static void setAccountManager(DocumentActivity activity, LoginManager accountManager) {
    activity.accountManager = accountManager;
  }
}
