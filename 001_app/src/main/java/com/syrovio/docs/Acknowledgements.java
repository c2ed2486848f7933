package com.syrovio.docs;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import com.syrovio.boot.Assets;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Strs;
import com.syrovio.quip.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utility to show a modal dialog with acknowledgements.
 */
final class Acknowledgements {

    private static final String TAG = Logging.tag(Acknowledgements.class);

    private Acknowledgements() {}

    /**
     * Shows the acknowledgements dialog.
     * 
     * @param activity activity on which we make the modal dialog
     */
    public static void showDialog(Activity activity) {
        Spanned text = getText(activity);
        // Null means the asset could not be read, so the user sees a short toast instead of an
        // empty dialog.
        if (text == null) {
            Toast.makeText(activity, Localization.__("Unexpected error"), Toast.LENGTH_SHORT).show();
            return;
        }
        // Create the modal dialog using a builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.acknowledgements);
        builder.setMessage(text);
        // A null listener means the button only dismisses the dialog.
        builder.setPositiveButton(Localization.__("OK"), null);
        AlertDialog dialog = builder.show();
        // Make the links in the modal dialog's message clickable.
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private static Spanned getText(Context context) {
        // Read acknowledgements.html from assets and return its contents.
        InputStream stream = null;
        try {
            stream = Assets.open(context.getResources().getAssets(), "acknowledgements.html");
            byte[] bytes = ByteStreams.toByteArray(stream);
            // The bytes are decoded as UTF-8 before parsing the HTML. Links become spans, which
            // the movement method makes clickable.
            return Html.fromHtml(Strs.newUtf8(bytes));
        } catch (IOException e) {
            Logging.logException(TAG, e);
        } finally {
            // Runs on both success and failure, and also handles a null stream when opening the
            // asset failed.
            Closeables.closeQuietly(stream);
        }
        return null;
    }
}
