/*
 * Shows the result of resending a verification email. A failure or a server error clears the
 * loading indicator and shows an error. On success it shows an "Email Sent" dialog whose button
 * reopens the verify-email dialog through ResendClickListener.
 */
package com.syrovio.docs;

import com.google.common.collect.ImmutableMap;
import app.text3.LocalizedStrings;
import app.fetch.Callback;
import com.syrovio.proto.api;
import app.ui.util.DialogUtils;

class EmailVerifyCallback implements Callback {
  final LoginActivity activity;
  final String email;
  final String address;

  EmailVerifyCallback(LoginActivity activity, String email, String address) {
    this.activity = activity;
    this.email = email;
    this.address = address;
  }

  @Override
  public void onFailure(Exception error) {
    activity.setLoading(false);
    DialogUtils.showNetworkError(activity, error);
  }

  public void onVerifyEmailResult(api.ResendVerificationResponse reply) {
    activity.setLoading(false);
    if (!reply.hasError()) {
      // The email field is the login label, so the message names the address the user typed.
      String message = LocalizedStrings.format(LocalizedStrings.localize("We resent a verification email to %(email)s. If you are having trouble finding it, check your spam folder."), ImmutableMap.of("email", email));
      DialogUtils.showDialog(
          activity,
          LocalizedStrings.localize("Email Sent"),
          message,
          new ResendClickListener(this));
    } else {
      DialogUtils.showError(activity, reply.getError());
    }
  }

  @Override
  public void onSuccess(Object result) {
    onVerifyEmailResult((api.ResendVerificationResponse) result);
  }
}
