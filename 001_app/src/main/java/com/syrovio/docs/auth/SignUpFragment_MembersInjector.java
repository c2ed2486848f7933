/*
 * Writes the supplied ApiRequester into a SignUpFragment's package-private _api field.
 */
package com.syrovio.docs.auth;

import com.syrovio.model.ApiRequester;

public final class SignUpFragment_MembersInjector {
  public static void inject_api(SignUpFragment signUpFragment, ApiRequester api) {
    signUpFragment._api = api;
  }
}
