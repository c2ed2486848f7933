/*
 * Holds lifecycle logic shared by activities that delegate to a core object. onPreCreate finishes
 * the activity when no Syncer exists (outside the login and onboarding screens) or when the
 * database is not yet initialized. onCreate then uses the same checks to redirect to login or
 * loading, or initializes the document renderer. Static helpers build a bug-report log on the IO
 * executor and mail it with a screenshot, or log a Crashlytics report and restart the process. A
 * static list lets any activity queue itself to be finished on the next resume of any core. A
 * one-shot layout listener records when the app first becomes interactive.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.adjust.sdk.Adjust;
import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.common.base.Preconditions;
import com.syrovio.docs.App;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AbstractConnectivityReceiver;
import com.syrovio.core.android.AppState;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.IoUtils;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Proc;
import com.syrovio.core.util.Protos;
import com.syrovio.docview.DocumentView;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.syrovio.model.Metrics;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.clientperf;
import com.syrovio.view.Dialogs;
import com.syrovio.view.Windows;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

public class QuipActivityCore {
  public static class CrashlyticsReportException extends RuntimeException {
  }

  /** List of activities to call finish() on after resuming. */
  private static final List<Activity> _activitesToFinish = Lists.newArrayList();
  private static final String TAG = QuipActivityCore.class.getSimpleName();

  /** Activities that may stay open while the user is logged out. */
  private static final Set<Class<? extends Activity>> kLoggedOutActivities = ImmutableSet.of(
      LoginActivity.class, OnboardingActivity.class);

  /**
   * The activity this core serves; every lifecycle method acts on it.
   */
  private final Activity _activity;
  /**
   * Simple class name, used as a prefix for every debug message from d().
   */
  private final String _activityName;

  QuipActivityCore(Activity activity) {
    _activity = activity;
    _activityName = _activity.getClass().getSimpleName();
  }

  /**
   * Requires both conditions: a missing Syncer alone does not count as logged out on the login or
   * onboarding screens.
   */
  private boolean isUserLoggedOut() {
    return SyncerManager.getUnsafe() == null && !kLoggedOutActivities.contains(_activity.getClass());
  }

  /**
   * Returns true if Syncer exists but the DB is not yet initialized, and this activity is neither
   * the EntityActivity nor the LoadingActivity.
   */
  private boolean isDbLoading() {
    Syncer syncer = SyncerManager.getUnsafe();
    return syncer != null && !syncer.getDatabase().isInitialized()
        && _activity.getClass() != EntityActivity.class
        && _activity.getClass() != LoadingActivity.class;
  }

  /**
   * Must run before onCreate. onCreate asserts that the activity is already finishing whenever it
   * redirects.
   */
  void onPreCreate(Bundle instanceState) {
    d("onPreCreate()");

    if (isUserLoggedOut()) {
      d("user is logged out, finishing");
      _activity.finish();
    } else if (isDbLoading()) {
      d("database is loading, finishing");
      _activity.finish();
    }

    // Registration happens whenever a Syncer exists, even when the activity was just finished
    // because the database is loading.
    if (SyncerManager.getUnsafe() != null) {
      SyncerManager.registerActivity(SyncerManager.getUnsafe().getUserId(), _activity);
    }
  }

  void onCreate(Bundle instanceState) {
    d("onCreate()");

    Syncer syncer = SyncerManager.getUnsafe();
    if (isUserLoggedOut()) {
      // Throws IllegalStateException if onPreCreate did not finish the activity under the same
      // condition.
      Preconditions.checkState(_activity.isFinishing());
      Logging.i(TAG, _activityName + ": User is logged out, redirecting to LoginActivity.");
      d("redirect to login");
      _activity.startActivity(Intents.createLoginIntent());
      // Zero animations make the redirect swap screens without a visible transition.
      _activity.overridePendingTransition(0, 0);
    } else if (isDbLoading()) {
      // This bounces the user to the LoadingActivity whenever a new activity is created when the Database is not
      // loaded and the current activity is neither the EntityActivity nor the LoadingActivity. Any new activities
      // that may be opened when the DB is unloaded and the user is logged in should be added to this check.
      Preconditions.checkState(_activity.isFinishing());
      Logging.i(TAG, _activityName
          + ": Database is not loaded or initialized, redirecting to LoadingActivity.");

      d("redirect to loading");
      // The original extras are forwarded so the loading screen receives them; a missing intent
      // forwards null.
      Bundle bundle = _activity.getIntent() == null ? null : _activity.getIntent().getExtras();
      _activity.startActivity(Intents.createLoadingIntent(bundle));
      _activity.overridePendingTransition(0, 0);
    } else if (syncer != null) {
      // Initialize the document renderer.
      DocumentView.init(_activity);
    }
  }

  /**
   * Displays a progress dialog while an email intent is created for sending a bug report.
   */
  public static void sendBugReport(final Activity activity) {
    // The dialog opens on the caller's thread. Both callbacks below dismiss it before doing
    // anything else.
    final ProgressDialog dialog = Dialogs.showProgressDialog(activity, "Generating report...");

    // Connectivity, user proto and rollouts are read here, before the background job starts. The
    // two strings are null when no Syncer exists, and the report then prints "null" for them.
    final boolean isOnline = AbstractConnectivityReceiver.isOnline();
    final String userProto =
        SyncerManager.getUnsafe() == null ? null : Protos.toDebugString(SyncerManager.getUnsafe().getUser().getProto());
    final String rollouts = SyncerManager.getUnsafe() == null ? null : SyncerManager.getUnsafe().getDatabase().getRolloutDebugString();

    // Report writing runs on the IO executor. The result or the failure arrives in the callback,
    // which shows the error with its stack trace.
    Exec.invokeAsync(Exec.IO_EXECUTOR, new Callable<File>() {
      @Override
      public File call() throws Exception {
        return generateBugReport(activity, isOnline, userProto, rollouts);
      }
    }, new Callback<File>() {
      @Override
      public void onResult(File result) {
        Logging.i(TAG, "Generated bug report to: " + result.toString());
        dialog.dismiss();
        doSendBugReport(activity, result);
      }

      @Override
      public void onException(Exception e) {
        dialog.dismiss();
        Logging.logException(TAG, e);
        new AlertDialogWrapper.Builder(activity)
            .setTitle("Error")
            .setMessage(
                "We couldn't even generate a bug report.  Ouch.\n\n"
                    + Log.getStackTraceString(e))
            .setPositiveButton(Localization.__("OK"), null)
            .show();
      }
    });
  }

  private static String timestamp() {
    // The time uses underscores in place of colons so the text can form a file name. Locale.US
    // keeps the digits ASCII whatever the device language is.
    SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd'T'HH_mm_ss_SSS", Locale.US);
    return format.format(new Date());
  }

  /**
   * Writes a plain-text report into the app's external files directory: device and build details
   * first, then the user proto, rollouts and finally the streamed logs. It returns the file for
   * attaching.
   */
  private static File generateBugReport(
      Activity activity, boolean isOnline, String userProto, String rollouts) throws IOException {
    String fileName = "quip-" + timestamp() + ".log";
    File externalStorage = activity.getExternalFilesDir(null);
    File logFile = new File(externalStorage, fileName);

    FileWriter writer = new FileWriter(logFile);
    PrintWriter printer = new PrintWriter(writer);
    try {
    printer.append("Details:\n\n");
    printer.append("Package name: ").append(App.get().getPackageName()).append('\n');
    printer.append("Version name: ").append(Config.getVersionName()).append('\n');
    printer.append("Version code: ").append(Config.getVersionCode() + "").append('\n');
    printer.append("Debug: ").append(Config.isDev() + "").append('\n');
    printer.append("Device: ").append(Build.MODEL).append('\n');
    printer.append("Architecture: ").append(Build.CPU_ABI).append('\n');
    printer.append("OS: ").append(Build.VERSION.SDK_INT + "")
        .append(" (").append(Build.VERSION.RELEASE).append(")\n");
    Point screenDimensions = Windows.getDisplaySize(activity);
    printer.append("Screen size: ").append(screenDimensions.x + "").append('x')
        .append(screenDimensions.y + "").append('\n');
    printer.append("Online: ").append(isOnline + "").append('\n');
    printer.append("Parse id: ").append(com.syrovio.core.Prefs.getParseInstallationId()).append('\n');
    printer.append("GCM id: ").append(com.syrovio.core.Prefs.getGcmRegistrationId()).append("\n\n");
    printer.append("User proto:\n");
    printer.append(userProto);
    printer.append("\n\n");
    printer.append("Rollouts:\n");
    printer.append(rollouts);
    printer.append("\n\n");
    printer.append("Logs:\n");
    Proc.streamLogs("", printer);
    } finally {
      // Closing the PrintWriter also closes the FileWriter underneath it.
      printer.close();
    }
    return logFile;
  }

  /**
   * Builds a send-multiple intent with subject, body and attachments, then starts it so the user
   * can choose a mail app.
   */
  private static void doSendBugReport(Activity activity, File logFile) {
    App.get();
    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
        .setType("text/xml");
    intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"beta-feedback@support.example"});
    intent.putExtra(Intent.EXTRA_SUBJECT, "Android issue: " + activity.getPackageName() + " (" +
        Config.getVersionCode() + ")");
    intent.putExtra(Intent.EXTRA_TEXT, "Report saved to: " + logFile.toString());

    // Capacity two: the log file plus an optional screenshot.
    ArrayList<Uri> attachments = new ArrayList<Uri>(2);
    attachments.add(Uri.fromFile(logFile));

    File imageLocation = activity.getExternalFilesDir(null);
    String imageFileName = "quip-" + timestamp() + ".jpg";
    File imageFile = new File(imageLocation, imageFileName);
    // The screenshot of the window's decor view is attached only when persistView reports success;
    // otherwise only the log goes out.
    if (IoUtils.persistView(activity.getWindow().getDecorView(), imageFile)) {
      attachments.add(Uri.fromFile(imageFile));
    }

    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
    activity.startActivity(intent);
  }

  /**
   * Logs a Crashlytics report, then schedules a restart of the app and exits.
   */
  public static void sendCrashlyticsReport(final Context context) {
    // The exception is logged, not thrown, so the report is sent while the app keeps running until
    // the restart below.
    Logging.logException(TAG, new CrashlyticsReportException());
    final ProgressDialog dialog = Dialogs.showProgressDialog(context, Localization.__("Restarting Quip..."));
    // The dialog cannot be dismissed, so the user waits through the delay.
    dialog.setCancelable(false);

    final Intent intent = context.getPackageManager()
        .getLaunchIntentForPackage(context.getPackageName());
    final AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // Two seconds after posting, an alarm is set one second ahead in wall-clock time and the
    // process exits. The launch intent then reopens the app about one second after the exit.
    Loopers.postDelayedMain(new Runnable() {
      @Override
      public void run() {
        PendingIntent pendingIntent =
            PendingIntent.getActivity(context, 0, intent, 0);
        manager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
        System.exit(0);
      }
    }, 2000);
  }

  void onStart() {
    d("onStart()");
    // Starts and stops analytics activity tracking together with onStop.
    EasyTracker.getInstance(_activity).activityStart(_activity);
  }

  public void onStop() {
    d("onStop()");
    EasyTracker.getInstance(_activity).activityStop(_activity);
  }

  /**
   * Queues the activity to finish during the next {@link #onResume()}.
   */
  public void finishActivityLater() {
    // The list is static and shared by all cores. The queued activity finishes when any activity's
    // core next runs onResume, not only its own.
    _activitesToFinish.add(_activity);
  }

  public void onNewIntent(Intent intent) {
    d("onNewIntent(" + intent + ")");
  }

  public void onResume() {
    d("onResume()");
    Adjust.onResume();
    AppState.onActivityResumed(_activity);

    // See finishActivityLater().
    List<Activity> activitesToFinish = Lists.newArrayList(_activitesToFinish);
    _activitesToFinish.clear();

    for (Activity activity : activitesToFinish) {
      activity.finish();
    }
  }

  void onPause() {
    d("onPause()");
    Adjust.onPause();
    AppState.onActivityPaused();
  }

  void onDestroy() {
    d("onDestroy()");
  }

  /**
   * Each message goes to both the state log and the debug log, prefixed with the activity name.
   */
  private void d(String message) {
    message = _activityName + ": " + message;
    Logging.logState(TAG, message);
    Logging.d(TAG, message);
  }

  /**
   * A one-off listener that records the time when the mobile app first becomes interactive.
   * Once it has fired, no further listeners are added.
   */
  static class MobileAppInteractiveListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View _decorView;

    /**
     * Static, so interactive time is recorded at most once per process, however many listeners
     * were added.
     */
    private static boolean sDoneOnce = false;

    public MobileAppInteractiveListener(View decorView) {
      _decorView = decorView;
    }

    /**
     * Adds a listener only until the first recorded layout; after that every call does nothing.
     */
    static void maybeAddObserver(Window window) {
      if (!sDoneOnce) {
        View decorView = window.getDecorView();
        // Observe layout changes until the first global layout has happened.
        MobileAppInteractiveListener observer = new MobileAppInteractiveListener(decorView);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(observer);
      }
    }

    @Override
    public void onGlobalLayout() {
      if (!sDoneOnce) { // Will be false during the first call.
        // Ends the startup method trace at the moment the first layout completes, when startup
        // tracing is enabled.
        if (Quip.kEnableStartupMethodTrace) {
          Debug.stopMethodTracing();
        }

        sDoneOnce = true;
        // Timings are kept per user: the signed-in user's, when there is one.
        Syncer syncer = SyncerManager.getUnsafe();
        if (syncer != null) {
          // Metrics are looked up by user ID, so no timing is recorded when no Syncer exists.
          Metrics.get(syncer.getUserId()).recordClientperfTiming(clientperf.Timing.MOBILE_APP_INTERACTIVE);
        }
        // The listener detaches itself after firing so later layouts do not reach it.
        _decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      }
    }
  }
}
