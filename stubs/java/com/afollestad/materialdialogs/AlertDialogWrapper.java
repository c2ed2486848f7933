/*
 * Stand-in for com.afollestad.materialdialogs.AlertDialogWrapper (material-dialogs 0.8; the
 * served versions that have it are built on the pre-androidx support library, which this app
 * does not carry): the AlertDialog.Builder-style builder, here building a platform AlertDialog.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogWrapper {
  public static class Builder {
    private final AlertDialog.Builder builder;

    public Builder(Context context) {
      builder = new AlertDialog.Builder(context);
    }

    public Builder setTitle(int titleRes) {
      builder.setTitle(titleRes);
      return this;
    }

    public Builder setTitle(CharSequence title) {
      builder.setTitle(title);
      return this;
    }

    public Builder setMessage(CharSequence message) {
      builder.setMessage(message);
      return this;
    }

    public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
      builder.setPositiveButton(text, listener);
      return this;
    }

    public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
      builder.setNegativeButton(text, listener);
      return this;
    }

    public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
      builder.setNeutralButton(text, listener);
      return this;
    }

    public Dialog create() {
      return builder.create();
    }

    public Dialog show() {
      return builder.show();
    }
  }
}
