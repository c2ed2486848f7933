/*
 * Click listener for the "Email Sent" dialog that shows the verify-email dialog again, using the
 * callback's label and address.
 */
package com.syrovio.docs;

import android.content.DialogInterface;

class ResendClickListener implements DialogInterface.OnClickListener {
  final EmailVerifyCallback callback;

  ResendClickListener(EmailVerifyCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    callback.activity.onVerifyEmailRequested(callback.email, callback.address);
  }
}
