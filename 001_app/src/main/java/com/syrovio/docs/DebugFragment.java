/*
 * Builds a developer settings screen in code, grouped into About, Settings, Crashes/ANRs and Logs
 * categories. Its summaries are snapshots of build flags, display, network, memory and syncer
 * state, taken when the screen is created. Each clickable row gets its own listener from a factory
 * method. Most listeners toggle a value in Prefs, refresh their own summary and show a toast;
 * others open dialogs, run a native benchmark, log out, force crashes or hangs, or sample the main
 * thread into an uploaded CPU profile. The injected ApiRequester and LoginManager are filled in
 * onAttach, before any of these listeners can run.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Debug;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.quip_dev.BuildConfig;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AbstractConnectivityReceiver;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Dates;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.FileUtil;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Profiler;
import com.syrovio.core.util.Protos;
import app.fetch.ServerConfig;
import com.syrovio.docs.login.LoginManager;
import com.syrovio.model.ApiRequester;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerBenchJni;
import com.syrovio.model.SyncerJni;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api.SignOutReason;
import com.syrovio.proto.syncer.Host;
import com.syrovio.push.NotificationActionReceiver;
import com.syrovio.push.NotificationsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The host activity's application must be App, because onAttach casts to it to get the injection
 * component.
 */
public class DebugFragment extends PreferenceFragmentCompat {
  public static final String TAG = Logging.tag(DebugFragment.class);

  /**
   * Kept as a field because updateBackgroundSyncPref rewrites its title and summary, both when the
   * screen is built and after the toggle and sync-now clicks.
   */
  private Preference _backgroundSyncPref;
  private Preference _serverPref;
  /**
   * Filled by the app component in onAttach; read only when doProfile uploads a finished profile.
   */
  @Inject ApiRequester _api;
  /**
   * Also injected in onAttach; the wipe row and the server dialog both log out through it.
   */
  @Inject LoginManager _loginManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // The whole hierarchy is built here rather than from XML and installed at the end with
    // setPreferenceScreen. Every value shown is read once at this point; only the toggle rows and
    // the background sync row update themselves afterwards.
    PreferenceScreen root = getPreferenceManager().createPreferenceScreen(getActivity());

    // This one syncer instance feeds the network, rollout, memory and object listener summaries
    // below.
    Syncer syncer = SyncerManager.get(getActivity());

    PreferenceCategory aboutCategory = new PreferenceCategory(getActivity());
    aboutCategory.setTitle("About");
    root.addPreference(aboutCategory);
    Preference infoPref = new Preference(getActivity());
    infoPref.setTitle("Info");
    // Concatenates build and config flags with a relative label for how long ago App.START_TIME
    // was, all on one comma-separated line.
    infoPref.setSummary(
        Config.getPackageName()
            + ", BuildConfig.DEBUG="
            + BuildConfig.DEBUG
            + ", Config.isDev()="
            + Config.isDev()
            + ", Config.isManifestDebuggable()="
            + Config.isManifestDebuggable()
            + ", Config.isEndUser()="
            + Config.isEndUser()
            + ", Config.isKindle()="
            + Config.isKindle()
            + ", started "
            + Dates.label(App.START_TIME, Dates.TimeLabelStyle.Relative));
    aboutCategory.addPreference(infoPref);
    Preference displayPref = new Preference(getActivity());
    displayPref.setTitle("Display");
    Point realSize = new Point();
    // getRealSize reports the full display in pixels, including areas under the system bars, so it
    // can be larger than the app window.
    getActivity().getWindowManager().getDefaultDisplay().getRealSize(realSize);
    displayPref.setSummary(
        realSize.x
            + " x "
            + realSize.y
            + "\n"
            + DisplayMetrics.DENSITY
            + "X scale factor ("
            + DisplayMetrics.getDensityName()
            + ")\n"
            + DisplayMetrics.getSizeName());
    aboutCategory.addPreference(displayPref);
    Preference gcmPref = new Preference(getActivity());
    gcmPref.setTitle("GCM/FCM Registration ID");
    gcmPref.setSummary(Prefs.getGcmOrFcmRegistrationId());
    aboutCategory.addPreference(gcmPref);
    Preference onlinePref = new Preference(getActivity());
    onlinePref.setTitle("Network states");
    // Three values, so buildSummary pairs the first two as "Android OS: online" or "Android OS:
    // offline" and puts the syncer network status alone on the second line.
    onlinePref.setSummary(
        buildSummary(
            "Android OS",
            AbstractConnectivityReceiver.isOnline() ? "online" : "offline",
            syncer.getNetworkStatus()));
    aboutCategory.addPreference(onlinePref);
    Preference rolloutPref = new Preference(getActivity());
    rolloutPref.setTitle("Rollouts");
    String rolloutDebugString = syncer.getDatabase().getRolloutDebugString();
    // Long rollout strings are cut to 80 characters plus an ellipsis, so a 200-character string
    // shows as 81 characters; the rollouts dialog shows the full text.
    if (rolloutDebugString.length() > 80) {
      rolloutDebugString = rolloutDebugString.substring(0, 80) + "\u2026";
    }
    rolloutPref.setSummary(rolloutDebugString);
    rolloutPref.setOnPreferenceClickListener(onClickRollouts());
    aboutCategory.addPreference(rolloutPref);
    Preference memoryPref = new Preference(getActivity());
    memoryPref.setTitle("Memory");
    ActivityManager activityManager =
        (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(mi);
    // Thirteen values: six label/value pairs, then the database memory summary alone on the last
    // line. Byte counts are divided by 1024 and printed with grouping, so 268,435,456 bytes shows
    // as 262,144k; the memory class is printed as returned.
    memoryPref.setSummary(
        buildSummary(
            "Memory Class",
            activityManager.getMemoryClass(),
            "Current Heap Total",
            String.format("%,dk", Runtime.getRuntime().totalMemory() / 1024),
            "Current Heap Free",
            String.format("%,dk", Runtime.getRuntime().freeMemory() / 1024),
            "Max Heap",
            String.format("%,dk", Runtime.getRuntime().maxMemory() / 1024),
            "Native Heap Size",
            String.format("%,dk", Debug.getNativeHeapSize() / 1024),
            "Native Heap Free",
            String.format("%,dk", Debug.getNativeHeapFreeSize() / 1024),
            syncer.getDatabase().getMemoryDebugSummary()));
    aboutCategory.addPreference(memoryPref);

    PreferenceCategory settingsCategory = new PreferenceCategory(getActivity());
    settingsCategory.setTitle("Settings");
    root.addPreference(settingsCategory);
    _serverPref = new Preference(getActivity());
    _serverPref.setTitle("Server");
    // Shows the server type of the current config. Choosing another server exits the process, so
    // this summary is never refreshed in place.
    _serverPref.setSummary(ServerConfig.getCurrent().serverType);
    _serverPref.setOnPreferenceClickListener(onClickServer());
    settingsCategory.addPreference(_serverPref);
    Preference objectListenerPref = new Preference(getActivity());
    objectListenerPref.setTitle("Object Listeners");
    objectListenerPref.setSummary(syncer.getObjectListenerDebugSummary());
    objectListenerPref.setOnPreferenceClickListener(onClickObjectListeners());
    settingsCategory.addPreference(objectListenerPref);
    Preference useLocalEditorPref = new Preference(getActivity());
    useLocalEditorPref.setTitle("Use Local Editor");
    useLocalEditorPref.setSummary(Prefs.useLocalEditor() ? "On" : "Off");
    useLocalEditorPref.setOnPreferenceClickListener(onClickUseLocalEditor());
    settingsCategory.addPreference(useLocalEditorPref);
    Preference resetPref = new Preference(getActivity());
    resetPref.setTitle("Wipe Database and Log Out");
    // The click only calls logout with the INVALID_TOKEN reason; what gets cleared is decided
    // inside LoginManager.
    resetPref.setOnPreferenceClickListener(onClickWipeDb());
    settingsCategory.addPreference(resetPref);

    Preference syncerBenchPref = new Preference(getActivity());
    syncerBenchPref.setTitle("Run SyncerBench");
    syncerBenchPref.setOnPreferenceClickListener(onClickRunSyncerBench());
    settingsCategory.addPreference(syncerBenchPref);

    Preference webviewDebugPref = new Preference(getActivity());
    webviewDebugPref.setTitle("Debug WebView");
    webviewDebugPref.setSummary(Prefs.isDebugWebView() ? "On" : "Off");
    webviewDebugPref.setOnPreferenceClickListener(onClickDebugWebView());
    settingsCategory.addPreference(webviewDebugPref);

    Preference collapseNotificationsPref = new Preference(getActivity());
    collapseNotificationsPref.setTitle("Enable app update over cellular");
    collapseNotificationsPref.setSummary(Prefs.isCellularUpdateEnabled() ? "On" : "Off");
    collapseNotificationsPref.setOnPreferenceClickListener(onClickCellularUpdateEnabled());
    settingsCategory.addPreference(collapseNotificationsPref);

    Preference notificationPref = new Preference(getActivity());
    notificationPref.setTitle("Collapse all notifications");
    // This row says Yes/No where the other toggles say On/Off; its click listener keeps the same
    // wording.
    notificationPref.setSummary(Prefs.isCollapseAllNotificationsEnabled() ? "Yes" : "No");
    notificationPref.setOnPreferenceClickListener(onCollapseAllNotificationsEnabled());
    settingsCategory.addPreference(notificationPref);

    _backgroundSyncPref = new Preference(getActivity());
    _backgroundSyncPref.setOnPreferenceClickListener(onClickBackgroundSync());
    // Title and summary come from updateBackgroundSyncPref, the same method the sync listeners
    // call, so the text is built the same way on first show and after a click.
    updateBackgroundSyncPref();
    settingsCategory.addPreference(_backgroundSyncPref);

    Preference syncNowPref = new Preference(getActivity());
    syncNowPref.setTitle("Background sync now");
    syncNowPref.setOnPreferenceClickListener(onClickBackgroundSyncNow());
    settingsCategory.addPreference(syncNowPref);

    Preference notificationLoopsPref = new Preference(getActivity());
    notificationLoopsPref.setTitle("Update loop notifications");
    notificationLoopsPref.setOnPreferenceClickListener(onClickUpdateLoopNotification());
    settingsCategory.addPreference(notificationLoopsPref);
    Preference clientMetricsPref = new Preference(getActivity());
    clientMetricsPref.setTitle("Show client metrics");
    clientMetricsPref.setOnPreferenceClickListener(onClickShowClientMetrics());
    settingsCategory.addPreference(clientMetricsPref);

    PreferenceCategory crashesCategory = new PreferenceCategory(getActivity());
    crashesCategory.setTitle("Crashes/ANRs");
    root.addPreference(crashesCategory);
    Preference crashJavaPref = new Preference(getActivity());
    crashJavaPref.setTitle("Throw a Java exception.");
    crashJavaPref.setOnPreferenceClickListener(onClickCrashJava());
    crashesCategory.addPreference(crashJavaPref);
    Preference crashNativePref = new Preference(getActivity());
    crashNativePref.setTitle("Cause a SIGSEGV in native code.");
    crashNativePref.setOnPreferenceClickListener(onClickCrashNative());
    crashesCategory.addPreference(crashNativePref);
    Preference hangPref = new Preference(getActivity());
    hangPref.setTitle("Hang the main thread / generate ANR.");
    hangPref.setOnPreferenceClickListener(onClickHang());
    crashesCategory.addPreference(hangPref);
    Preference profilePref = new Preference(getActivity());
    profilePref.setTitle("Generate CPU profile.");
    profilePref.setOnPreferenceClickListener(onClickProfile());
    crashesCategory.addPreference(profilePref);

    PreferenceCategory logsCategory = new PreferenceCategory(getActivity());
    logsCategory.setTitle("Logs");
    root.addPreference(logsCategory);
    Preference userPbPref = new Preference(getActivity());
    userPbPref.setTitle("Current user PB");
    userPbPref.setOnPreferenceClickListener(onClickUserPb());
    logsCategory.addPreference(userPbPref);
    Preference hostPbPref = new Preference(getActivity());
    hostPbPref.setTitle("Host PB");
    hostPbPref.setOnPreferenceClickListener(onClickHostPb());
    logsCategory.addPreference(hostPbPref);

    setPreferenceScreen(root);
  }

  @Override
  public void onAttach(Context context) {
    // Injection must happen here, before onCreate calls onCreatePreferences and before any
    // listener reads _api or _loginManager.
    super.onAttach(context);
    ((App)getActivity().getApplication()).getAppComponent().inject(this);
  }

  /**
   * Joins values as label/value pairs, one pair per line, taking two entries per pass by advancing
   * i inside the loop. An odd count leaves the last value alone on its line. Example: ("A", 1,
   * "B") appends "A", then ": 1" as i jumps to 1, the loop moves i to 2, then a newline and "B",
   * giving "A: 1\nB". No values give an empty string.
   */
  private static final String buildSummary(Object... values) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < values.length; ++i) {
      if (i != 0) {
        sb.append('\n');
      }
      sb.append(values[i]);
      if (i + 1 < values.length) {
        sb.append(": ").append(values[++i]);
      }
    }
    return sb.toString();
  }

  private void updateBackgroundSyncPref() {
    // Reads the Prefs flag on every call, so it must run after setBackgroundSync for the title to
    // match the new state; the summary text comes from AbstractSyncService.
    _backgroundSyncPref.setTitle("Background sync: " +
        (Prefs.isBackgroundSyncOn() ? "On" : "Off"));
    _backgroundSyncPref.setSummary(
        AbstractSyncService.summary());
  }

  private Preference.OnPreferenceClickListener onClickRollouts() {
    // Returning true marks the click as handled; every listener below does the same except the
    // profile one.
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        showRolloutsDialog();
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickServer() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        showServerDialog();
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickObjectListeners() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        showObjectListenerDialog();
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickUseLocalEditor() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        // Pattern shared by the toggle rows: read the old value, store its negation, read Prefs
        // back for the summary, and word the toast from the old value. A row showing Off therefore
        // turns On and reports Enabled.
        boolean wasUseLocalEditor = Prefs.useLocalEditor();
        Prefs.setUseLocalEditor(!wasUseLocalEditor);
        preference.setSummary(Prefs.useLocalEditor() ? "On" : "Off");
        Toast.makeText(
                getActivity(),
                (wasUseLocalEditor ? "Disabled" : "Enabled") + " local editor.",
                Toast.LENGTH_SHORT)
            .show();
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickWipeDb() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        _loginManager.logout(SignOutReason.Code.INVALID_TOKEN);
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickRunSyncerBench() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        // Each run gets a fresh directory under the cache dir, named by a random UUID. checkState
        // throws IllegalStateException if mkdir returns false, for example when the directory
        // cannot be created.
        File dir = App.get().getCacheDir();
        File benchDir = new File(dir, UUID.randomUUID().toString());
        Preconditions.checkState(benchDir.mkdir());
        int rounds = 10;
        String label = "First run, " + rounds + " rounds on empty database.";
        Logging.i(TAG, label);
        // Runs synchronously on the UI thread that delivered the click, so the screen does not
        // respond until both runs return.
        String result1 = SyncerBenchJni.SyncerBench(benchDir.toString(), rounds);
        String label2 = "Second run, " + rounds + " rounds on full database.";
        Logging.i(TAG, label2);
        // Uses the same directory as the first run; the labels describe the first run as on an
        // empty database and this one as on a full database.
        String result2 = SyncerBenchJni.SyncerBench(benchDir.toString(), rounds);
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("Results");
        alert.setMessage(label + "\n\n" + result1 + "\n\n" + label2 + "\n\n" + result2);
        alert.setPositiveButton("OK", null);
        alert.show();
        try {
          // AlertDialog.show does not wait for dismissal, so the directory is deleted while the
          // results are still on screen. A failed delete is only logged, and the directory stays
          // in the cache.
          FileUtil.deleteRecursivelyDangerous(benchDir);
        } catch (IOException e) {
          Logging.logException(TAG, e);
        }
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickDebugWebView() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        boolean wasDebugWebView = Prefs.isDebugWebView();
        Prefs.setDebugWebView(!wasDebugWebView);
        preference.setSummary(Prefs.isDebugWebView() ? "On" : "Off");
        Toast.makeText(
                getActivity(),
                (wasDebugWebView ? "Disabled" : "Enabled") + " WebView debugging.",
                Toast.LENGTH_SHORT)
            .show();
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onCollapseAllNotificationsEnabled() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        boolean wasCollapseAllNotificationsEnabled = Prefs.isCollapseAllNotificationsEnabled();
        Prefs.setCollapseAllNotificationsEnabled(!wasCollapseAllNotificationsEnabled);
        preference.setSummary(Prefs.isCollapseAllNotificationsEnabled() ? "Yes" : "No");

        Activity activity = getActivity();
        Toast.makeText(
            activity,
            wasCollapseAllNotificationsEnabled
                ? "Disabling collapsing all notifications."
                : "Collapsing all notifications.",
            Toast.LENGTH_SHORT)
            .show();
        // Explicit broadcast to NotificationActionReceiver, asking it to refresh notifications; it
        // is sent only after the new flag value has been stored.
        activity.sendBroadcast(new Intent(activity, NotificationActionReceiver.class)
            .setAction(NotificationActionReceiver.ACTION_REFRESH_NOTIFICATIONS));
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickCellularUpdateEnabled() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        boolean wasCellularUpdateEnabled = Prefs.isCellularUpdateEnabled();
        // Only the stored flag changes here; unlike the collapse row, no broadcast or service call
        // follows.
        Prefs.setCellularUpdateEnabled(!wasCellularUpdateEnabled);
        preference.setSummary(Prefs.isCellularUpdateEnabled() ? "On" : "Off");
        Toast.makeText(
                getActivity(),
                wasCellularUpdateEnabled
                    ? "Disabling update over cellular."
                    : "Enabling update over cellular.",
                Toast.LENGTH_SHORT)
            .show();
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickBackgroundSync() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        boolean wasBackgroundSync = Prefs.isBackgroundSyncOn();
        // The flag is written before start or stop, so the row refresh below reads the new state.
        // The branch tests the old value, so going from Off to On calls start.
        Prefs.setBackgroundSync(!wasBackgroundSync);
        if (!wasBackgroundSync) {
          AbstractSyncService.start();
        } else {
          AbstractSyncService.stop();
        }
        updateBackgroundSyncPref();
        Toast.makeText(
                getActivity(),
                (wasBackgroundSync ? "Disabled" : "Enabled") + " background sync.",
                Toast.LENGTH_SHORT)
            .show();
        return true;
      }
    };
  }


  private Preference.OnPreferenceClickListener onClickBackgroundSyncNow() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        String label;
        // A sync is requested only while background sync is on; otherwise only the hint toast
        // appears. The row is redrawn in both cases so its service summary is current.
        if (Prefs.isBackgroundSyncOn()) {
          AbstractSyncService.syncNow();
          label = "Background syncing now...";
        } else {
          label = "Please turn background sync on first.";
        }
        updateBackgroundSyncPref();
        Toast.makeText(
                getActivity(),
                label,
                Toast.LENGTH_SHORT)
            .show();
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickUpdateLoopNotification() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        boolean isUpdateLoopNotificationOn = Prefs.isUpdateLoopNotificationOn();
        // The helper flag and the stored pref are both set to the negated value, the helper first.
        // This row has no summary, so only the toast shows the new state.
        NotificationsHelper.setDebugDisplayUpdateLoop(!isUpdateLoopNotificationOn);
        Prefs.setUpdateLoopNotification(!isUpdateLoopNotificationOn);
        Toast.makeText(
            getActivity(),
            isUpdateLoopNotificationOn ?
                "Turning off notification for syncer update loops..." :
                "Turning on notification for syncer update loops...",
            Toast.LENGTH_SHORT)
            .show();
        Activity activity = getActivity();
        // Sent after both flags change, asking NotificationActionReceiver to act on the update
        // loop setting.
        activity.sendBroadcast(new Intent(activity, NotificationActionReceiver.class)
            .setAction(NotificationActionReceiver.ACTION_UPDATE_LOOP_NOTIFICATION));
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickShowClientMetrics() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        boolean wasShowClientMetrics = Prefs.isShowClientMetricsOn();
        // This row starts with no summary and only gains On or Off after its first click.
        Prefs.setShowClientMetrics(!wasShowClientMetrics);
        preference.setSummary(Prefs.isShowClientMetricsOn() ? "On" : "Off");
        Toast.makeText(
            getActivity(),
            (wasShowClientMetrics ? "Disabled" : "Enabled") + " showing client metrics.",
            Toast.LENGTH_SHORT)
            .show();
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickCrashJava() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        // All three throwables are created once, when this dialog opens, and the chosen one is
        // passed on. They cover a checked Exception, an unchecked RuntimeException and an Error.
        final Throwable[] exceptions = {
          new Exception("FORCED"),
          new RuntimeException("FORCED"),
          new Error("FORCED")
        };
        String[] labels = new String[exceptions.length];
        for (int i = 0; i < exceptions.length; ++i) {
          // Labels are fully qualified class names, such as java.lang.RuntimeException, in array
          // order, so the dialog's which index selects from both arrays.
          labels[i] = exceptions[i].getClass().getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(
            labels,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, final int which) {
                onClickCrashJavaWithException(exceptions[which]);
              }
            });
        builder.show();
        return true;
      }
    };
  }

  /**
   * Second step of the Java crash flow, which picks where the chosen throwable is raised. Indexes
   * 0 to 4 match the labels; any other index throws IllegalStateException carrying that index.
   */
  private void onClickCrashJavaWithException(final Throwable exception) {
    String[] labels = {
      "onClick",
      "Loopers.postMain",
      "Executor.execute",
      "Exec.invokeAsync(Callback.onResult)",
      "Exec.invokeAsync(Callback.onException)",
    };
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setItems(
        labels,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
              // Raised directly inside the dialog click handler, on the UI thread.
              throwThis(exception);
            } else if (which == 1) {
              // Posted to the main looper, so the throwable is raised while handling a later
              // message rather than inside the click.
              Loopers.postMain(
                  new Runnable() {
                    @Override
                    public void run() {
                      throwThis(exception);
                    }
                  });
            } else if (which == 2) {
              // Raised on an HTTP_EXECUTOR worker instead of the UI thread.
              Exec.HTTP_EXECUTOR.execute(
                  new Runnable() {
                    @Override
                    public void run() {
                      throwThis(exception);
                    }
                  });
            } else if (which == 3) {
              // The callable returns normally, so the throw is expected in onResult. The failing
              // checkState in onException marks a path this case should not reach.
              Exec.invokeAsync(
                  Exec.HTTP_EXECUTOR,
                  new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                      return null;
                    }
                  },
                  new Callback<Void>() {
                    @Override
                    public void onResult(Void result) {
                      throwThis(exception);
                    }

                    @Override
                    public void onException(Exception e) {
                      Preconditions.checkState(false);
                    }
                  });
            } else if (which == 4) {
              // Here the callable throws, so the failure is expected in onException. That handler
              // raises the chosen throwable again instead of the received e; onResult is the path
              // this case should not reach.
              Exec.invokeAsync(
                  Exec.HTTP_EXECUTOR,
                  new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                      throwThis(exception);
                      return null;
                    }
                  },
                  new Callback<Void>() {
                    @Override
                    public void onResult(Void result) {
                      Preconditions.checkState(false);
                    }

                    @Override
                    public void onException(Exception e) {
                      throwThis(exception);
                    }
                  });
            } else {
              throw new IllegalStateException("" + which);
            }
          }
        });
    builder.show();
  }

  /**
   * Rethrows any Throwable, checked or not, without declaring it. fillInStackTrace first resets
   * the trace to the current call site, because the objects were made when the dialog opened and
   * can be thrown more than once. The trailing AssertionError is never reached, but it lets the
   * method end without a return statement.
   */
  private static Error throwThis(Throwable t) {
    t.fillInStackTrace();
    DebugFragment.<Error>doThrowThis(t);
    throw new AssertionError("Shouldn't be here.");
  }

  /**
   * Erasure makes the cast a no-op at runtime. Binding E to Error at the call site lets the
   * compiler accept a checked exception here without a throws clause.
   */
  private static <E extends Throwable> E doThrowThis(Throwable t) throws E {
    throw (E) t;
  }

  private Preference.OnPreferenceClickListener onClickCrashNative() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        // Hands control to native code, which the row title says causes a SIGSEGV; the return is
        // reached only if the call comes back.
        SyncerJni.NativeCrash();
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickHang() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Hang For");
        builder.setItems(
            new String[] {
              "0.5 seconds",
              "1 second",
              "1.5 seconds",
              "3 seconds",
              "6 seconds",
              "60 seconds (ANR)",
            },
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Maps the chosen row to milliseconds: 0 to 500, 1 to 1000, 2 to 1500, 3 to 3000,
                // 4 to 6000 and 5 to 60000, the entry labelled ANR.
                long duration;
                if (which == 0) {
                  duration = 500;
                } else if (which == 1) {
                  duration = 1000;
                } else if (which == 2) {
                  duration = 1500;
                } else if (which == 3) {
                  duration = 3000;
                } else if (which == 4) {
                  duration = 6000;
                } else if (which == 5) {
                  duration = 60000;
                } else {
                  throw new IllegalStateException("" + which);
                }
                // Logged at error level before and after, so the pair of lines brackets the time
                // the UI thread was blocked.
                Logging.e(TAG, "Hanging for " + duration + "ms.");
                doHang(duration);
                Logging.e(TAG, "Hung for " + duration + "ms.");
              }
            });
        builder.setNegativeButton("Cancel", null);
        builder.show();
        return true;
      }
    };
  }

  /**
   * Example: Math.random returns 0.7, which is not below 4/7 (about 0.571) but is below 6/7 (about
   * 0.857), so doHangSometimes runs. Each path sleeps the full duration on the calling thread.
   */
  private void doHang(long duration) {
    // Several separate blocking paths, picked roughly with the frequency listed.
    double x = Math.random();
    if (x < 4.0 / 7.0) {
      doHangOften(duration);
    } else if (x < 6.0 / 7.0) {
      doHangSometimes(duration);
    } else {
      doHangRarely(duration);
    }
  }

  private void doHangOften(long duration) {
    // Picked ~ 4/7 of the time.
    try {
      // Sleeps the calling thread, which here is the UI thread. An interrupt is rethrown as an
      // unchecked RuntimeException rather than swallowed.
      Thread.sleep(duration);
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  private void doHangSometimes(long duration) {
    // Picked ~ 2/7 of the time.
    try {
      Thread.sleep(duration);
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  private void doHangRarely(long duration) {
    // Picked ~ 1/7 of the time.
    try {
      Thread.sleep(duration);
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  private Preference.OnPreferenceClickListener onClickProfile() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        // The picker holds indexes 0 to 5 and displays the strings in values, so getValue returns
        // an index, not seconds. It opens on the "30" entry and does not wrap past either end.
        final NumberPicker picker = new NumberPicker(getActivity());
        final String[] values = new String[] {"1", "15", "30", "60", "120", "240"};
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Arrays.asList(values).indexOf("30"));
        picker.setWrapSelectorWheel(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Duration (Seconds)");
        builder.setView(picker);
        builder.setNegativeButton("Cancel", null);
        builder.setPositiveButton(
            "OK",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                String value = values[picker.getValue()];
                // Index to seconds to nanoseconds: picking "60" gives 60,000,000,000 ns, and the
                // toast converts this back to "60 second profile".
                final long duration = TimeUnit.SECONDS.toNanos(Long.parseLong(value));
                String message =
                    "Starting " + TimeUnit.NANOSECONDS.toSeconds(duration) + " second profile.";
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                // Sampling runs on a new plain thread, so the UI thread it samples keeps running
                // normally.
                new Thread() {
                  public void run() {
                    doProfile(duration);
                  }
                }.start();
              }
            });
        builder.create().show();
        // Unlike the other rows, this listener returns false, so the click is not reported as
        // handled.
        return false;
      }
    };
  }

  private void doProfile(final long duration) {
    // The interval given in nanoseconds equals the 250 ms sleep in the loop below.
    final Profiler profiler = new Profiler(TimeUnit.MILLISECONDS.toNanos(250));
    // Sample loop: capture the main looper thread's stack, charge the time spent capturing it to
    // the profiler, then sleep 250 ms. The do-while always takes at least one sample. A 30 second
    // run takes about 120 samples, slightly fewer because each capture also takes time.
    final long endTime = System.nanoTime() + duration;
    do {
      long start = System.nanoTime();
      StackTraceElement[] trace =
          Loopers.MAIN_HANDLER.getLooper().getThread().getStackTrace();
      long end = System.nanoTime();
      profiler.accumulate(trace, end - start);
      try {
        Thread.sleep(250);
      } catch (final InterruptedException e) {
        // Restores the interrupt flag, then posts a RuntimeException to the main thread, so the
        // interruption surfaces there as a crash rather than on this worker.
        Thread.currentThread().interrupt();
        Loopers.MAIN_HANDLER.post(
            new Runnable() {
              @Override
              public void run() {
                throw new RuntimeException(e);
              }
            });
      }
    } while (System.nanoTime() <= endTime);
    // The upload and the toast are posted to the main thread once sampling ends. The toast uses
    // App.get() instead of the fragment's activity, so it does not depend on the fragment still
    // being attached.
    Loopers.MAIN_HANDLER.post(
        new Runnable() {
          @Override
          public void run() {
            String result = Watchdog.uploadProfile(_api, profiler.toProfile());
            Toast.makeText(App.get(), result, Toast.LENGTH_SHORT).show();
          }
        });
  }

  private Preference.OnPreferenceClickListener onClickUserPb() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Current User PB");
        // Reads the user from the syncer at click time, so the dialog shows the current proto
        // rather than one captured when the screen was built.
        builder.setMessage(Protos.toDebugString(SyncerManager.get(
            getActivity()).getUser().getProto()));
        builder.setNegativeButton("Dismiss", null);
        builder.create().show();
        return true;
      }
    };
  }

  private Preference.OnPreferenceClickListener onClickHostPb() {
    return new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Host PB");
        // Host bytes are read from Prefs and parsed again on each click.
        builder.setMessage(hostToPreferenceMessage(Prefs.getHost()));
        builder.setNegativeButton("Dismiss", null);
        builder.create().show();
        return true;
      }
    };
  }

  /**
   * Null bytes give "Not Available". Otherwise the bytes are parsed as a Host proto with its
   * default parser and printed in debug form.
   */
  private String hostToPreferenceMessage(byte[] hostPb) {
    return hostPb != null ?
        Protos.toDebugString(Protos.parse(Host.getDefaultInstance().getParserForType(), hostPb)) :
        "Not Available";
  }

  private void showRolloutsDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Rollouts");
    // Full rollout text trimmed of surrounding whitespace, unlike the 80-character cut on the row
    // summary.
    String debugString =
        SyncerManager.get(getActivity()).getDatabase().getRolloutDebugString().trim();
    builder.setMessage(debugString);
    builder.setNegativeButton("Dismiss", null);
    builder.create().show();
  }

  private void showServerDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Server");
    // Server types followed by a final Reset item, so every index except Reset's matches its
    // position in getServerTypes.
    final List<Object> items = new ArrayList<>(Arrays.asList(ServerConfig.getServerTypes()));
    items.add("Reset");
    builder.setItems(
        items.toArray(new String[items.size()]),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Any index past the server types, which is only the Reset item, stores null. Example:
            // with three server types, index 3 is Reset and gives null.
            String server = which < ServerConfig.getServerTypes().length ? ServerConfig.getServerTypes()[which] : null;
            Prefs.setServer(server);
            // The choice is saved, the user is logged out with a VALID_TOKEN reason, and the
            // process then exits with status 1. All three steps run in that order inside the
            // click, so the exit follows immediately.
            _loginManager.logout(SignOutReason.Code.VALID_TOKEN);
            System.exit(1);
          }
        });
    builder.create().show();
  }

  private void showObjectListenerDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Object Listeners");
    // Fetched again at click time, so it can differ from the row summary captured when the screen
    // was built.
    String debugString =
        SyncerManager.get(getActivity()).getObjectListenerDebugSummary();
    builder.setMessage(debugString);
    builder.setNegativeButton("Dismiss", null);
    builder.create().show();
  }


}
