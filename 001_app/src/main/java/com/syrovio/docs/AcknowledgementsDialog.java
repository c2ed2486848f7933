/*
 * Reads the bundled acknowledgements.html asset and turns its HTML into styled text. It then shows
 * that text in an alert dialog whose links respond to taps. Loading happens before the dialog is
 * built, so a failed read shows a short localized error toast and no dialog appears.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.config.StringResources;
import com.google.common.io.Closeables;
import com.google.common.io.ByteStreams;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;

import com.syrovio.boot.Assets;
import app.fetch.Logger2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Simple utility that displays the legal acknowledgements information from acknowledgements.html
 * in an alert dialog.
 */
abstract class AcknowledgementsDialog {
  private static final String TAG = Logger2.tag(AcknowledgementsDialog.class);

  /**
   * Returns null when opening or reading the asset throws an IOException, after logging it. The
   * stream is closed in finally on both paths, and Guava's closeQuietly also accepts the null left
   * when the open itself failed.
   */
  @Nullable
  private static Spanned loadAcknowledgements(Context context) {
    InputStream input = null;
    try {
      input = Assets.open(context.getResources().getAssets(), "acknowledgements.html");
      return Html.fromHtml(StringUtils.decodeUtf8(ByteStreams.toByteArray(input)));
    } catch (IOException e) {
      Logger2.logException(TAG, e);
      return null;
    } finally {
      Closeables.closeQuietly(input);
    }
  }

  /**
   * Shows the acknowledgements dialog from the given Activity.
   */
  public static void show2(Activity activity) {
    Spanned spanned = loadAcknowledgements(activity);
    // A null result means the asset could not be read, so the user gets a toast instead of an
    // empty dialog.
    if (spanned == null) {
      Toast.makeText(activity, LocalizedStrings.localize("Unexpected error"), Toast.LENGTH_SHORT).show();
      return;
    }

    AlertDialog dialog =
        new AlertDialog.Builder(activity)
            .setTitle(StringResources.acknowledgements)
            .setMessage(spanned)
            .setPositiveButton(LocalizedStrings.localize("OK"), null)
            .show();

    // The message TextView exists only after show() has built the dialog, so these settings must
    // come afterwards. Without LinkMovementMethod, anchors in the HTML would look like links but
    // not respond to taps.
    TextView message = (TextView) dialog.findViewById(android.R.id.message);
    message.setMovementMethod(LinkMovementMethod.getInstance());
    message.setGravity(Gravity.CENTER_HORIZONTAL);
  }
}
