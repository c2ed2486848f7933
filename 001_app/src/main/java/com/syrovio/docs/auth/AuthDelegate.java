/*
 * Declares the callbacks the host activity of the sign-in screen must implement; SignInFragment
 * checks for this when attached.
 */
package com.syrovio.docs.auth;

import com.syrovio.proto.api;

public interface AuthDelegate {
  void setLoading(boolean loading);

  void openSignIn(boolean emailLogin);
  void openSignUp(String email);
  void openGoogleSignIn(String token);

  void handleAccountRequest(String email, api.AccountRequest.Builder accountRequest);
  void handleAnonymousLogin(api.AnonymousLoginResponse anonymousResponse);
}
