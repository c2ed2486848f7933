package com.syrovio.docs.auth;

import com.syrovio.model.Api;

public final class SignUpFragment_MembersInjector {
  /**
   * Writes the field directly, so SignUpFragment._api must stay non-private.
   */
  public static void inject_api(SignUpFragment signUpFragment, Api api) {
    signUpFragment._api = api;
  }
}
