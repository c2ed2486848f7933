/*
 * Activity whose only job on creation is to show the requests dialog. Web dialog errors raise a
 * network error dialog, and success results are ignored.
 */
package com.syrovio.docs;

import android.net.Uri;
import android.os.Bundle;

import app.ui.util.DialogUtils;
import app.fetch.Logger2;

public class UserRequestActivity extends BaseActivity
    implements WebDialogFragment.WebDialogCallback {

  private static final String TAG = Logger2.tag(UserRequestActivity.class);

  private RequestsDialogFragment requestsDialog;

  @Override
  public void onError(Exception errorMessage) {
    DialogUtils.showNetworkError(this, errorMessage);
  }

  @Override
  public void onSuccess(Uri uri, Bundle result) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Shows no dialog when the activity is already finishing after base setup.
    if (isFinishing()) {
      return;
    }

    requestsDialog = RequestsDialogFragment.newInstance();
    requestsDialog.show(getSupportFragmentManager(), RequestsDialogFragment.TAG16);
  }
}
