/*
 * Holds shared helpers for the binder classes that fill list rows.
 */
package com.syrovio.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.syrovio.boot.Config;
import com.syrovio.view.Views;

/**
 * Utility methods for use by binder classes.
 */
public class BinderUtil {
  private static final String RESOURCE_PREFIX = "android.resource://" + Config.getPackageName() + "/";

  public static void updateText(TextView tv, CharSequence text) {
    tv.setText(text);
    // Null or empty text hides the view, so blank lines collapse out of the row.
    tv.setVisibility(Views.visible(!TextUtils.isEmpty(text)));
  }
}
