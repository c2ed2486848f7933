/*
 * Handles the import-file API reply for an activity: the constructor shows a progress dialog at
 * once, and each result path dismisses it. On success, the response's syncer payload is merged
 * into the local database as a partial update before the thread activity starts, so the imported
 * thread's data is stored before it opens. A flagged failure instead shows the server's message,
 * and other errors show a fixed localized dialog.
 */
package com.syrovio.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.syrovio.data.Database;
import com.syrovio.docs.Localization;
import com.syrovio.proto.api;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

/**
 * Base class for callbacks from the importfile API. Takes care of displaying a progress dialog, and
 * switching to the resulting thread.
 */
public class ImportDocCallback extends Callback<api.ImportFileResponse> {
  private static final String TAG = "ImportDocCallback";

  private Activity _activity;
  private ProgressDialog _progress;
  private boolean _replaceCurrentActivity;

  /**
   * The dialog appears on construction, so create this callback only when the request is actually
   * sent.
   */
  public ImportDocCallback(Activity activity, boolean replaceCurrentActivity) {
    _activity = activity;
    _progress = Dialogs.showProgressDialog(activity, Localization.__("Importing your document..."));
    _replaceCurrentActivity = replaceCurrentActivity;
  }

  @Override
  public void onResult(api.ImportFileResponse response) {
    if (response.getShowFailureMessage()) {
      Log.e(TAG, "Doc import failed: " + response.getFailureMessage());
      Dialogs.showGenericDialog(_activity, Localization.__("Import Error"), response.getFailureMessage());
    } else {
      Database database = Syncer.get().getDatabase();
      database.updateFromNetwork(response.getSyncerResponse().toByteArray(), syncer.Source.Type.PARTIAL);
      // Finishing first removes the current activity from the back stack behind the new thread
      // screen.
      if (_replaceCurrentActivity) {
        _activity.finish();
      }
      _activity.startActivity(Intents.createThreadIntent(response.getThreadId()));
      _activity.overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
    }
    // Reached on both branches, so the dialog never outlives a result.
    _progress.dismiss();
  }

  public static void showErrorDialog(Activity activity) {
    Dialogs.showGenericDialog(
        activity,
        Localization.__("Import Error"),
        Localization.__("We could not import your document into Quip. There may be a problem with "
           + "your network connection, or there may be a temporary error with the "
           + "service."));
  }

  @Override
  public void onError(Throwable t) {
    Log.e(TAG, "Doc import failed", t);
    // Dismissed before the error dialog so the two are not stacked.
    _progress.dismiss();
    showErrorDialog(_activity);
  }
}
