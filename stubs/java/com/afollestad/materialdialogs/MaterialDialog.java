/*
 * Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs 0.8, see
 * AlertDialogWrapper): the dialog type and its button callback, whose methods do nothing unless
 * overridden.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;

public class MaterialDialog extends Dialog {
  public MaterialDialog(Context context) {
    super(context);
  }

  public abstract static class ButtonCallback {
    public void onAny(MaterialDialog dialog) {
    }

    public void onPositive(MaterialDialog dialog) {
    }

    public void onNegative(MaterialDialog dialog) {
    }

    public void onNeutral(MaterialDialog dialog) {
    }
  }
}
