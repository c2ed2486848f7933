/*
 * Builds a plain-text diagnostics file and hands it to an email app. sendBugReport shows a
 * progress dialog and reads the connectivity, user and rollout data on the calling thread.
 * generateBugReport then writes the file on the IO executor: system info, those values, recent
 * logcat output and ANR traces. When the callback runs, doSendBugReport attaches the file, plus a
 * screenshot of the activity's window if one can be saved, to a send intent. If generation throws,
 * the dialog is replaced by an error alert that shows the stack trace.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AbstractConnectivityReceiver;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.FileProviderUtil;
import com.syrovio.core.util.IoUtils;
import com.syrovio.core.util.Proc;
import com.syrovio.core.util.Protos;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.view.Dialogs;
import com.syrovio.view.Windows;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Utility for generating a bug report and sharing it via email.
 */
public final class BugReports {
  private static final String TAG = Logging.tag(BugReports.class);

  /** Generate a bug report and send it via email. */
  public static void sendBugReport(final Activity activity) {
    final ProgressDialog dialog = Dialogs.showProgressDialog(activity, "Generating report...");

    // Capture all the data we need for the report right away, before the file is written
    // asynchronously.
    final boolean isOnline = AbstractConnectivityReceiver.isOnline();
    final Syncer syncer = SyncerManager.get(activity);
    final String userProto = syncer == null ? null
        : Protos.toDebugString(syncer.getUser().getProto());
    final String rollouts = syncer == null ? null
        : syncer.getDatabase().getRolloutDebugString();
    // generateBugReport runs on the IO executor. Its File or its exception is then delivered to
    // the callback, which shows dialogs and starts an activity.
    Exec.invokeAsync(Exec.IO_EXECUTOR,
        new Callable<File>() {
          @Override
          public File call() throws Exception {
            return generateBugReport(activity, isOnline, userProto, rollouts);
          }
        },
        new Callback<File>() {
          @Override
          public void onResult(File report) {
            Logging.i(TAG, "Generated bug report to: " + report.toString());
            // Open an email intent with the report attached.
            dialog.dismiss();
            // The dialog is dismissed before the chooser opens, so it does not stay on screen
            // behind the email app.
            doSendBugReport(activity, report);
          }

          @Override
          public void onException(Exception e) {
            dialog.dismiss();
            Logging.logException(TAG, e);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Error");
            builder.setMessage(
                "We couldn't even generate a bug report.  Ouch.\n\n" + Log.getStackTraceString(e));
            builder.setPositiveButton(Localization.__("OK"), null);
            builder.show();
          }
        });
  }

  private static String timestamp() {
    // A fixed US locale and underscores in place of colons give a name that sorts by time and is
    // valid in a file name. An example shape is date T hour_minute_second_millis.
    return new SimpleDateFormat("yyyy-MM-dd'T'HH_mm_ss_SSS", Locale.US).format(new Date());
  }

  private static String header(String firstLine) {
    return "================== " + firstLine + " ==================";
  }

  private static File generateBugReport(Activity activity, boolean isOnline,
                                        String userProto, String rollouts)
      throws IOException {
    // Each call gets a new file name from the current time, so earlier reports are not
    // overwritten.
    String reportFilename = "quip-" + timestamp() + ".log";
    File reportFile = new File(activity.getExternalFilesDir(null), reportFilename);
    // PrintWriter does not throw on write errors, so a failed write leaves a short file without
    // any exception here. Only the FileWriter constructor can throw, and that exception reaches
    // the onException callback.
    PrintWriter writer = new PrintWriter(new FileWriter(reportFile));
    
    // Header with basic system data.
    writer.append(header("System Info:"))
      .append("\n\n")
      .append("Package name: ").append(App.get().getPackageName())
      .append('\n')
      .append("Version name: ").append(Config.getVersionName())
      .append('\n')
      .append("Version code: ").append(Config.getVersionCode() + "")
      .append('\n')
      .append("Debug: ").append(Config.isDev() + "")
      .append('\n')
      .append("Device: ").append(Build.MODEL)
      .append('\n')
      .append("Architecture: ").append(Build.CPU_ABI)
      .append('\n')
      .append("OS: ").append(Build.VERSION.SDK_INT + "").append(" (").append(Build.VERSION.RELEASE).append(")")
      .append('\n');

    Point screenSize = Windows.getDisplaySize(activity);
    writer.append("Screen size: ").append(screenSize.x + "").append('x').append(screenSize.y + "")
        .append('\n')
        .append("Online: ").append(isOnline + "")
        .append('\n')
        .append("GCM/FCM id: ").append(Prefs.getGcmOrFcmRegistrationId());

    // Writer.append writes a null CharSequence as the text null, so a missing user proto or
    // rollout string still yields its section.
    writer.append("\n\n")
        .append(header("User Proto:"))
        .append("\n\n")
        .append(userProto);
    writer.append("\n\n")
        .append(header("Rollouts:"))
        .append("\n\n")
        .append(rollouts)
        .append("\n\n")
      .append(header("Logs:"))
      .append("\n\n");
    // The return value is ignored because streamLogs already writes its own error line into the
    // report.
    Proc.streamLogs("", writer);
    writer.append("\n")
      .append(header("ANR Traces:"))
      .append("\n");
    // Failing to read the traces, for example when the file is missing or not readable, is
    // recorded inline, and the report is still produced.
    try {
      streamAnrTraces(writer);
    }catch (Exception e) {
      writer.print("ERROR: " + e);
    }
    // Closing flushes the buffered text. The file is complete only after this line.
    writer.close();
    return reportFile;
  }

  private static void streamAnrTraces(PrintWriter writer) throws IOException {
    // Reads a fixed system path. If the file cannot be opened, FileNotFoundException is thrown and
    // is caught by generateBugReport.
    BufferedReader br = new BufferedReader(new FileReader("/data/anr/traces.txt"));
    String s;
    while ((s = br.readLine()) != null) {
      writer.println(s);
    }
    br.close();
  }

  private static void doSendBugReport(Activity activity, File reportFile) {
    App.get();
    // ACTION_SEND_MULTIPLE is used because EXTRA_STREAM carries a list of Uris rather than a
    // single one.
    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/xml");
    intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@app.example"});
    intent.putExtra(Intent.EXTRA_SUBJECT,
        ("Android issue: " + activity.getPackageName() + " ("
            + Config.getVersionCode() + ")"));
    intent.putExtra(Intent.EXTRA_TEXT, "Report saved to: " + reportFile.toString());

    // Room for the report and an optional screenshot.
    ArrayList<Uri> uris = new ArrayList<>(2);
    uris.add(FileProviderUtil.getUri(activity, reportFile));

    File screenshotFile = new File(activity.getExternalFilesDir(null),
        "quip-" + timestamp() + ".jpg");
    // The screenshot is attached only when persistView reports success. Otherwise the report is
    // sent on its own.
    if (IoUtils.persistView(activity.getWindow().getDecorView(), screenshotFile)) {
      uris.add(FileProviderUtil.getUri(activity, screenshotFile));
    }

    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    activity.startActivity(intent);
  }

  private BugReports() {}
}
