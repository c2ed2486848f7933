package com.syrovio.docs;
import com.syrovio.core.Intents;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Callback;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.view.Dialogs;

/**
 * Showing a progress dialog and handling result for file import.
 */
public class ImportDocCallback implements Callback<api.ImportFileResponse> {

  private final static String TAG = Logging.tag(ImportDocCallback.class);

  private final Activity _activity;
  private final ProgressDialog _progress;
  private final boolean _finishOnError;

  /**
   * @param activity The activity initiating the import.
   */
  public ImportDocCallback(Activity activity) {
    this(activity, false/*finishOnError*/);
  }

  /**
   * @param activity The activity initiating the import.
   * @param finishOnError Finish the activity if there is an error.
   */
  public ImportDocCallback(Activity activity, boolean finishOnError) {
    this._activity = activity;
    // A null dialog also acts as the flag to show no further UI in the callbacks below.
    this._progress = activity.isFinishing() ? null :
      Dialogs.showProgressDialog(activity, Localization.__("Importing your document..."));
    this._finishOnError = finishOnError;
  }

  @Override
  public void onResult(final api.ImportFileResponse response) {
    // Without a progress dialog the activity was already finishing, in which case we don't want
    // to show any more dialogs.
    if (_progress == null) {
      return;
    }
    // The server-supplied message is shown, and the progress dialog is dismissed after the error
    // dialog opens.
    if (response.getShowFailureMessage()) {
      showGenericDialog(_activity, Localization.__("Import Error"), response.getFailureMessage(), _finishOnError);
      Dialogs.dismiss(_progress);
    } else {
      byte[] bytes = response.getSyncerResponse().toByteArray();
      // The syncer data is applied as a PARTIAL update first, so the new thread exists locally
      // before it is opened.
      SyncerManager.get(_activity).updateFromNetwork(bytes, syncer.Source.Type.PARTIAL, new Runnable() {
        @Override
        public void run() {
          // Go to the document that was just created by opening its thread
          _activity.finish();
          _activity.startActivity(Intents.createThreadIntent(response.getThreadId()));
          _activity.overridePendingTransition(R.anim.slide_in_to_west,R.anim.slide_out_to_west);
          Dialogs.dismiss(_progress);
        }
      });
    }
  }

  /** Shows an error dialog. */
  public static void showErrorDialog(Activity activity, boolean finishOnError) {
    showGenericDialog(activity, Localization.__("Import Error"),
                      Localization.__("We could not import your document into Quip. There may " +
                                      "be a problem with your network connection, or there may " +
                                      "be a temporary error with the service."), finishOnError);
  }

  @Override
  public void onException(Exception e) {
    Logging.w(TAG, "Doc import failed", e);
    // See comment in onResult() above.
    if (_progress == null) {
      return;
    }
    // Progress is dismissed before the error dialog is shown.
    Dialogs.dismiss(_progress);
    showErrorDialog(_activity, _finishOnError);
  }

  private static void showGenericDialog(
      final Activity activity, String title, String message, boolean finishOnError) {
    Dialog dialog = Dialogs.showGenericDialog(activity, title, message);
    // If no dialog was returned, the activity is not finished even when finishOnError is set.
    if (finishOnError && dialog != null) {
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            activity.finish();
          }
        });
    }
  }
}
