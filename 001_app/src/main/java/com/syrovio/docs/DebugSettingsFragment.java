/*
 * Builds a debug preference screen in code, with About, Settings, Crashes/ANRs and Logs sections.
 * Each clickable row gets a listener from a small factory method, and that listener forwards to a
 * handler. Most handlers flip a Prefs flag, redraw the row's summary and show a toast. The crash
 * tools route through package-level listener classes and static bridge methods back into private
 * helpers. Forced exceptions go through CrashChoiceListener and then showCrashOptions. Hangs go
 * through HangDurationListener and sleepRandomly on the click thread. Profiling goes through
 * ProfileDurationListener and ProfileSamplerThread, which runs sampleMainThread off the main
 * thread and posts the upload back to it.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;
import com.google.common.base.Preconditions;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import app.fetch.Callback;
import com.syrovio.core.util.Dates;
import com.syrovio.core.util.Exec;
import app.fetch.FileUtils;
import com.syrovio.core.util.Protos;
import app.fetch.ServerConfig;
import com.syrovio.core.util.Profiler;
import app.fetch.ThreadUtils;
import com.syrovio.proto.syncer;
import com.syrovio.proto.api;
import app.ui3.ConnectivityMonitor;
import app.ui3.ScreenDensity;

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

import com.syrovio.model.ApiRequester;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.SyncerBenchJni;
import com.syrovio.model.SyncerJni;
import com.syrovio.model.ModelStore;
import com.syrovio.push.NotificationActionReceiver;
import com.syrovio.push.NotificationsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DebugSettingsFragment extends PreferenceFragmentCompat {

    /**
     * Also used by HangDurationListener for its before and after log lines.
     */
    public static final String logTag = Logger2.tag(DebugSettingsFragment.class);

    /**
     * Set by injection in onAttach. Only the profile upload posted from sampleMainThread reads it;
     * authHandler is used by showServers and wipeDatabaseAndLogOut.
     */
    @Inject
    ApiRequester apiRequester;
    @Inject
    LoginManager authHandler;

    /**
     * Each factory wraps one handler in a lambda. The handler's boolean result is what the
     * preference framework receives as the click's handled flag.
     */
    private Preference.OnPreferenceClickListener backgroundSyncToggleListener() {
        return preference -> toggleBackgroundSync(preference);
    }

    private Preference.OnPreferenceClickListener syncNowListener() {
        return preference -> runBackgroundSyncNow(preference);
    }

    /**
     * Kept as a field so refreshBackgroundSyncSummary can retitle this row after a toggle or a
     * sync-now request. It must be assigned before the first refresh.
     */
    private Preference backgroundSyncPreference;

    private Preference.OnPreferenceClickListener cellularUpdateListener() {
        return preference -> toggleCellularUpdate(preference);
    }

    private Preference.OnPreferenceClickListener forcedExceptionListener() {
        return preference -> throwForcedException(preference);
    }

    /**
     * Rethrows the chosen throwable along one of five paths: directly inside the dialog click,
     * posted to the main looper, on the IO executor, from the success callback of invokeAsync, or
     * from the task and then again from its failure callback.
     */
    private void showCrashOptions(final Throwable error) {
        final String[] crashOptions = new String[]{
                "onClick",
                "Loopers.postMain",
                "Executor.execute",
                "Exec.invokeAsync(Callback.onResult)",
                "Exec.invokeAsync(Callback.onException)",
        };
        // The `which` index follows crashOptions order, so the branches below must keep the same
        // order. Any index outside 0 to 4 raises IllegalStateException.
        new AlertDialog.Builder(getActivity()).setItems(crashOptions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    asError(error);
                } else if (which == 1) {
                    ThreadUtils.postToMain(new Runnable() {
                        public void run() {
                            asError(error);
                        }
                    });
                } else if (which == 2) {
                    Exec.IO_EXECUTOR.execute(new Runnable() {
                        public void run() {
                            asError(error);
                        }
                    });
                } else if (which == 3) {
                    // The task returns normally here, so the error surfaces from onResult.
                    Exec.invokeAsync(Exec.IO_EXECUTOR, new Callable<Void>() {
                        public Void call() {
                            return null;
                        }
                    }, new com.syrovio.core.util.Callback<Void>() {
                        public void onResult(Void result) {
                            asError(error);
                        }

                        // This callback is not expected to run on this path; checkState(false)
                        // throws IllegalStateException if it does.
                        public void onException(Exception exception) {
                            Preconditions.checkState(false);
                        }
                    });
                } else if (which == 4) {
                    // Here the task itself throws. onException throws the same error again, so it
                    // also escapes from the callback path.
                    Exec.invokeAsync(Exec.IO_EXECUTOR, new Callable<Void>() {
                        public Void call() {
                            throw asError(error);
                        }
                    }, new com.syrovio.core.util.Callback<Void>() {
                        public void onResult(Void result) {
                            // Guards the opposite case: reaching onResult here fails with
                            // IllegalStateException.
                            Preconditions.checkState(false);
                        }

                        public void onException(Exception exception) {
                            throw asError(error);
                        }
                    });
                } else {
                    throw new IllegalStateException("" + which);
                }
            }
        }).show();
    }

    private Preference.OnPreferenceClickListener nativeCrashListener() {
        return preference -> triggerNativeCrash(preference);
    }

    private Preference.OnPreferenceClickListener webViewDebugListener() {
        return preference -> toggleWebViewDebugging(preference);
    }

    private Preference.OnPreferenceClickListener hangListener() {
        return preference -> showHangDialog(preference);
    }

    private Preference.OnPreferenceClickListener hostProtoListener() {
        return preference -> showHostProto(preference);
    }

    private Preference.OnPreferenceClickListener objectListenersListener() {
        return preference -> openObjectListeners(preference);
    }

    private Preference.OnPreferenceClickListener cpuProfileListener() {
        return preference -> showProfileDialog(preference);
    }

    private Preference.OnPreferenceClickListener rolloutsListener() {
        return preference -> openRollouts(preference);
    }

    private Preference.OnPreferenceClickListener benchmarkListener() {
        return preference -> runBenchmark(preference);
    }

    private Preference.OnPreferenceClickListener serverListener() {
        return preference -> openServers(preference);
    }

    private Preference.OnPreferenceClickListener clientMetricsListener() {
        return preference -> toggleClientMetrics(preference);
    }

    private Preference.OnPreferenceClickListener updateLoopNotificationListener() {
        return preference -> toggleUpdateLoopNotifications(preference);
    }

    private Preference.OnPreferenceClickListener localEditorListener() {
        return preference -> toggleLocalEditor(preference);
    }

    private Preference.OnPreferenceClickListener currentUserProtoListener() {
        return preference -> showCurrentUserProto(preference);
    }

    private Preference.OnPreferenceClickListener wipeDatabaseListener() {
        return preference -> wipeDatabaseAndLogOut(preference);
    }

    private Preference.OnPreferenceClickListener collapseNotificationsListener() {
        return preference -> toggleCollapseNotifications(preference);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs here so apiRequester and authHandler are set before any click handler can
        // use them.
        super.onAttach(context);
        ((App) getActivity().getApplication()).getAppComponent().injectDebugSettings(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private Preference serverPreference;

    /**
     * Initializes the preference hierarchy.
     *
     * @param savedInstanceState not used, use preference hierarchy of fragment directly
     * @param rootKey            for this Fragment
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The syncer is looked up once and supplies several summaries below. Rows appear in the
        // order they are added.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        final DocumentSyncer syncer = ModelStore.getSyncerForContext(getActivity());

        PreferenceCategory category = new PreferenceCategory(getActivity());
        category.setTitle("About");
        screen.addPreference(category);

        Preference pref = new Preference(getActivity());
        pref.setTitle("Info");
        // The summary is one line combining the version name, build and config flags, and the app
        // start time as a relative label.
        pref.setSummary(Config.getVersionName() + ", BuildConfig.DEBUG=" + com.syrovio.quip_dev.BuildConfig.DEBUG + ", Config.isDev()=" + Config.isDev() + ", Config.isManifestDebuggable()=" + Config.isManifestDebuggable() + ", Config.isEndUser()=" + Config.isEndUser() + ", Config.isKindle()=" + Config.isKindle() + ", started " + Dates.label(App.START_TIME, Dates.TimeLabelStyle.Relative));
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Display");
        Point p = new Point();
        // getRealSize reports the full physical display size rather than the area left for the app
        // window.
        getActivity().getWindowManager().getDefaultDisplay().getRealSize(p);
        pref.setSummary(p.x + " x " + p.y + "\n" + ScreenDensity.density + "X scale factor (" + ScreenDensity.getDensityBucket() + ")\n" + ScreenDensity.getScreenSizeName());
        category.addPreference(pref);


        pref = new Preference(getActivity());
        pref.setTitle("GCM/FCM Registration ID");
        pref.setSummary(Prefs.getGcmOrFcmRegistrationId());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Network states");
        // Called with three arguments, so the result is "Android OS: online" (or "offline") on one
        // line, with the syncer status alone on a second line and no colon, because it has no
        // partner.
        pref.setSummary(formatKeyValues("Android OS", ConnectivityMonitor.isOnline() ? "online" : "offline", syncer.describeStatus()));
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Rollouts");
        String rollouts = syncer.getConnection().getUserSummary();
        // Keeps the first 80 characters and adds an ellipsis. The full text is shown by
        // showRollouts when the row is tapped.
        if (rollouts.length() > 80) {
            rollouts = rollouts.substring(0, 80) + "\u2026";
        }
        pref.setSummary(rollouts);
        pref.setOnPreferenceClickListener(rolloutsListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Memory");
        // Byte counts are divided by 1024 and formatted with grouping; for example 268435456 bytes
        // becomes "262,144k". Thirteen arguments are passed, so the final connection debug info
        // stands alone on the last line.
        ActivityManager activityManager = (ActivityManager) requireContext().getSystemService("activity");
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        pref.setSummary(formatKeyValues("Memory Class",
                activityManager.getMemoryClass(), "Current Heap Total",
                String.format("%,dk", Runtime.getRuntime().totalMemory() / 1024), "Current Heap Free",
                String.format("%,dk", Runtime.getRuntime().freeMemory() / 1024), "Max Heap",
                String.format("%,dk", Runtime.getRuntime().maxMemory() / 1024), "Native Heap Size",
                String.format("%,dk", Debug.getNativeHeapSize() / 1024), "Native Heap Free",
                String.format("%,dk", Debug.getNativeHeapFreeSize() / 1024), syncer.getConnection().getDebugInfo()));
        category.addPreference(pref);

        category = new PreferenceCategory(getActivity());
        category.setTitle("Settings");
        screen.addPreference(category);

        // Shows the current server type; tapping the row opens showServers.
        pref = serverPreference = new Preference(getActivity());
        pref.setTitle("Server");
        pref.setSummary(ServerConfig.getCurrent().serverType);
        pref.setOnPreferenceClickListener(serverListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Object Listeners");
        pref.setSummary(syncer.describeListeners());
        pref.setOnPreferenceClickListener(objectListenersListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Use Local Editor");
        pref.setSummary(Prefs.useLocalEditor() ? "On" : "Off");
        pref.setOnPreferenceClickListener(localEditorListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Wipe Database and Log Out");
        pref.setOnPreferenceClickListener(wipeDatabaseListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Run SyncerBench");
        pref.setOnPreferenceClickListener(benchmarkListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Debug WebView");
        pref.setSummary(Prefs.isDebugWebView() ? "On" : "Off");
        pref.setOnPreferenceClickListener(webViewDebugListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Enable app update over cellular");
        pref.setSummary(Prefs.isCellularUpdateEnabled() ? "On" : "Off");
        pref.setOnPreferenceClickListener(cellularUpdateListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Collapse all notifications");
        pref.setSummary(Prefs.isCollapseAllNotificationsEnabled() ? "Yes" : "No");
        pref.setOnPreferenceClickListener(collapseNotificationsListener());
        category.addPreference(pref);

        // This row gets no fixed title. The chained assignment sets backgroundSyncPreference
        // first, so refreshBackgroundSyncSummary can fill in both title and summary.
        pref = backgroundSyncPreference = new Preference(getActivity());
        pref.setOnPreferenceClickListener(backgroundSyncToggleListener());
        refreshBackgroundSyncSummary();
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Background sync now");
        pref.setOnPreferenceClickListener(syncNowListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Update loop notifications");
        pref.setOnPreferenceClickListener(updateLoopNotificationListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Show client metrics");
        pref.setOnPreferenceClickListener(clientMetricsListener());
        category.addPreference(pref);

        category = new PreferenceCategory(getActivity());
        category.setTitle("Crashes/ANRs");
        screen.addPreference(category);

        pref = new Preference(getActivity());
        pref.setTitle("Throw a Java exception.");
        pref.setOnPreferenceClickListener(forcedExceptionListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Cause a SIGSEGV in native code.");
        pref.setOnPreferenceClickListener(nativeCrashListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Hang the main thread / generate ANR.");
        pref.setOnPreferenceClickListener(hangListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Generate CPU profile.");
        pref.setOnPreferenceClickListener(cpuProfileListener());
        category.addPreference(pref);

        category = new PreferenceCategory(getActivity());
        category.setTitle("Logs");
        screen.addPreference(category);

        pref = new Preference(getActivity());
        pref.setTitle("Current user PB");
        pref.setOnPreferenceClickListener(currentUserProtoListener());
        category.addPreference(pref);

        pref = new Preference(getActivity());
        pref.setTitle("Host PB");
        pref.setOnPreferenceClickListener(hostProtoListener());
        category.addPreference(pref);

        // Installed last, once every category and row has been added.
        setPreferenceScreen(screen);
    }

    private void refreshBackgroundSyncSummary() {
        // Reads the flag and status fresh on each call. It runs at build time, after a toggle and
        // after sync-now.
        backgroundSyncPreference.setTitle("Background sync: " + (Prefs.isBackgroundSyncOn() ? "On" : "Off"));
        backgroundSyncPreference.setSummary(BackgroundSyncService.getSyncStatus());
    }

    /**
     * Joins the array of key (x * 2), value (x * 2 + 1) pairs into
     * string separated by newlines.
     */
    private static final String formatKeyValues(Object... keysAndValues) {
        // Pairs are joined with ": " and entries with newlines. For example ("A", 1, "B") gives
        // "A: 1\nB", an odd trailing key prints alone, and no arguments give "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (i != 0) {
                sb.append('\n');
            }
            sb.append(keysAndValues[i]);
            if (i + 1 < keysAndValues.length) {
                sb.append(": ");
                sb.append(keysAndValues[i + 1]);
            }
        }
        return sb.toString();
    }

    /**
     * Sleeps for the given duration through one of three identical helpers,
     * picked at random with weights 4:2:1.
     */
    private void sleepRandomly(long duration) {
        // choice falls in [0, 1). Below 4/7 (about 57%) picks short, below 6/7 (about 29% more)
        // picks medium, and the remaining 1/7 (about 14%) picks long. Each helper is a separate
        // method, so a stack trace of the hang names whichever one was chosen.
        final double choice = Math.random();
        if (choice < 4.0 / 7.0) {
            sleepShort(duration);
        } else if (choice < 6.0 / 7.0) {
            sleepMedium(duration);
        } else {
            sleepLong(duration);
        }
    }

    private void sleepShort(long duration) {
        try {
            // An interrupt is wrapped as unchecked, so it propagates out of the click handler that
            // called the sleep.
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void sleepLong(long duration) {
        try {
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void sleepMedium(long duration) {
        try {
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Samples the main thread's stack every 250ms for {@code duration} nanoseconds. */
    private void sampleMainThread(long duration) {
        // Runs on the sampler thread and reads the main looper thread's stack about every 250 ms
        // until `duration` nanoseconds have passed. For a 30 second profile that is roughly 120
        // samples. The do-while always takes at least one sample, even when duration is zero.
        long intervalNanos = TimeUnit.MILLISECONDS.toNanos(250);
        final Profiler sampler = new Profiler(intervalNanos);
        long start = System.nanoTime();
        final long deadline = start + duration;
        do {
            start = System.nanoTime();
            StackTraceElement[] stack = ThreadUtils.MAIN_HANDLER.getLooper().getThread().getStackTrace();
            // Records how long the stack capture itself took, and passes that to the profiler
            // alongside the stack.
            long time = System.nanoTime() - start;
            sampler.accumulate(stack, time);
            try {
                // Converts 250,000,000 ns to 250 ms for Thread.sleep.
                Thread.sleep(intervalNanos / 1000000);
            } catch (final InterruptedException e) {
                // Restores the interrupt flag, then posts a runnable that throws on the main
                // thread, so the failure surfaces there rather than on this thread.
                Thread.currentThread().interrupt();
                ThreadUtils.MAIN_HANDLER.post(new Runnable() {
                    public void run() {
                        throw new RuntimeException(e);
                    }
                });
            }
        } while (System.nanoTime() <= deadline);
        // The upload and the toast are posted to the main handler. The toast shows whatever
        // message uploadProfile returns.
        ThreadUtils.MAIN_HANDLER.post(new Runnable() {
            public void run() {
                String message = Watchdog.uploadProfile(apiRequester, sampler.toProfile());
                Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showRollouts() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Rollouts");
        // Unlike the Rollouts row summary, this dialog shows the whole user summary, only trimmed.
        builder.setMessage(ModelStore.getSyncerForContext(getActivity()).getConnection().getUserSummary().trim());
        builder.setNegativeButton("Dismiss", null);
        builder.create().show();
    }

    private void showObjectListeners() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Object Listeners");

        DocumentSyncer syncer = ModelStore.getSyncerForContext(getActivity());
        builder.setMessage(syncer.describeListeners());
        builder.setNegativeButton("Dismiss", null);
        builder.create().show();
    }

    private void showServers() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Server");

        // Copies the server types into a mutable list so a final "Reset" row can be added after
        // them.
        ArrayList<String> servers = new ArrayList<String>(Arrays.asList(ServerConfig.getServerTypes()));
        servers.add("Reset");
        builder.setItems(servers.toArray(new String[servers.size()]), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Indexes past the real server types (the Reset row) store null. The types are
                // read again here, so this relies on them matching the list shown in the dialog.
                Prefs.setServer(which < ServerConfig.getServerTypes().length ? ServerConfig.getServerTypes()[which] : null);
                authHandler.logout(api.SignOutReason.Code.VALID_TOKEN);
                // After saving the choice and logging out, the process exits with status 1.
                System.exit(1);
            }
        });
        builder.create().show();
    }

    /**
     * These static bridges give the package-level listener and thread classes access to private
     * instance methods.
     */
    static void sleepFor(DebugSettingsFragment fragment, long duration) {
        fragment.sleepRandomly(duration);
    }

    static void runMainThreadSampler(DebugSettingsFragment fragment, long duration) {
        fragment.sampleMainThread(duration);
    }

    static void showCrashOptionsFor(DebugSettingsFragment fragment, Throwable error) {
        fragment.showCrashOptions(error);
    }

    /**
     * Rethrows the given throwable unchecked; the return type only lets callers write
     * {@code throw asError(...)}.
     */
    private static Error asError(Throwable error) {
        // Refreshes the stack trace to the point where it is rethrown, so reports show the chosen
        // path rather than throwForcedException. sneakyThrow always throws, so the cast never
        // runs.
        error.fillInStackTrace();
        return (Error) sneakyThrow(error);
    }

    /** Throws the given throwable without declaring it, even if it is checked. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Throwable sneakyThrow(Throwable error) throws T {
        // The cast to T is erased at runtime, so even a checked Exception is thrown without a
        // throws clause and without any runtime check.
        throw (T) error;
    }

    private String formatHostProto(byte[] bytes) {
        // Null bytes produce "Not Available". Otherwise the bytes are parsed as a syncer.Host
        // message and rendered as a debug string.
        if (bytes != null) {
            return Protos.toDebugString(Protos.parse(syncer.Host.getDefaultInstance().getParserForType(), bytes));
        }
        return "Not Available";
    }

    private boolean toggleBackgroundSync(Preference preference) {
        // Flips the stored flag first, starts or stops the service to match, then redraws the row
        // from the new state.
        boolean enabled = !Prefs.isBackgroundSyncOn();
        Prefs.setBackgroundSync(enabled);
        if (enabled) {
            BackgroundSyncService.startBackgroundSync();
        } else {
            BackgroundSyncService.stopBackgroundSync();
        }
        refreshBackgroundSyncSummary();
        Toast.makeText(getActivity(), (enabled ? "Enabled" : "Disabled") + " background sync.", Toast.LENGTH_SHORT).show();
        return true;
    }

    private boolean runBackgroundSyncNow(Preference preference) {
        String message;
        // Requests a sync only when the flag is on, but redraws the row in both cases.
        if (Prefs.isBackgroundSyncOn()) {
            BackgroundSyncService.requestSyncNow();
            message = "Background syncing now...";
        } else {
            message = "Please turn background sync on first.";
        }
        refreshBackgroundSyncSummary();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        return true;
    }

    private boolean toggleCellularUpdate(Preference preference) {
        boolean enabled = !Prefs.isCellularUpdateEnabled();
        Prefs.setCellularUpdateEnabled(enabled);
        // The summary is read back from Prefs after the write rather than taken from `enabled`.
        preference.setSummary(Prefs.isCellularUpdateEnabled() ? "On" : "Off");
        Toast.makeText(getActivity(), enabled ? "Enabling update over cellular." : "Disabling update over cellular.", Toast.LENGTH_SHORT).show();
        return true;
    }

    private boolean throwForcedException(Preference preference) {
        // Offers one checked exception, one unchecked exception and one Error. Each row is
        // labelled with the class name, such as java.lang.Exception, and the row index selects the
        // throwable through CrashChoiceListener.
        Throwable[] errors = new Throwable[]{
                new Exception("FORCED"),
                new RuntimeException("FORCED"),
                new Error("FORCED"),
        };
        String[] names = new String[errors.length];
        for (int i = 0; i < errors.length; i++) {
            names[i] = errors[i].getClass().getName();
        }
        new AlertDialog.Builder(getActivity()).setItems(names, new CrashChoiceListener(this, errors)).show();
        return true;
    }

    private static boolean triggerNativeCrash(Preference preference) {
        // Called directly on the click thread; `return true` is reached only if the native call
        // returns.
        SyncerJni.NativeCrash();
        return true;
    }

    private boolean toggleWebViewDebugging(Preference preference) {
        boolean enabled = !Prefs.isDebugWebView();
        Prefs.setDebugWebView(enabled);
        preference.setSummary(Prefs.isDebugWebView() ? "On" : "Off");
        Toast.makeText(getActivity(), (enabled ? "Enabled" : "Disabled") + " WebView debugging.", Toast.LENGTH_SHORT).show();
        return true;
    }

    private boolean showHangDialog(Preference preference) {
        // The six labels must stay in the same order as HangDurationListener's
        // index-to-milliseconds mapping.
        new AlertDialog.Builder(getActivity()).setTitle("Hang For")
                .setItems(new String[]{"0.5 seconds", "1 second", "1.5 seconds", "3 seconds", "6 seconds", "60 seconds (ANR)"},
                        new HangDurationListener(this))
                .setNegativeButton("Cancel", null).show();
        return true;
    }

    private boolean showHostProto(Preference preference) {
        new AlertDialog.Builder(getActivity()).setTitle("Host PB").setMessage(formatHostProto(Prefs.getHost())).setNegativeButton("Dismiss", null).create().show();
        return true;
    }

    private boolean openObjectListeners(Preference preference) {
        showObjectListeners();
        return true;
    }

    private boolean showProfileDialog(Preference preference) {
        NumberPicker picker = new NumberPicker(getActivity());
        String[] choices = {"1", "15", "30", "60", "120", "240"};
        // Picker values 0 to 5 are indexes into choices, shown through setDisplayedValues. The
        // initial value is the index of "30", which is 2.
        picker.setMinValue(0);
        picker.setMaxValue(5);
        picker.setDisplayedValues(choices);
        picker.setValue(Arrays.asList(choices).indexOf("30"));
        picker.setWrapSelectorWheel(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("Duration (Seconds)").setView(picker)
                .setNegativeButton("Cancel", null);
        builder.setPositiveButton("OK", new ProfileDurationListener(this, choices, picker));
        builder.create().show();
        // Unlike the other handlers, this one returns false, so the framework treats the click as
        // not handled.
        return false;
    }

    private boolean openRollouts(Preference preference) {
        showRollouts();
        return true;
    }

    private boolean runBenchmark(Preference preference) {
        File cacheDir = App.getInstance().getCacheDir();
        // A random UUID gives a fresh directory under the cache. checkState throws if mkdir fails,
        // for example when the name already exists.
        File dir = new File(cacheDir, UUID.randomUUID().toString());
        Preconditions.checkState(dir.mkdir());
        String firstHeader = "First run, " + 10 + " rounds on empty database.";
        Logger2.i(logTag, firstHeader);
        // Both runs use the same directory, so the second run of 10 rounds works on the database
        // the first run left behind. Both run synchronously on the click thread.
        String firstResult = SyncerBenchJni.SyncerBench(dir.toString(), 10);
        String secondHeader = "Second run, " + 10 + " rounds on full database.";
        Logger2.i(logTag, secondHeader);
        String secondResult = SyncerBenchJni.SyncerBench(dir.toString(), 10);
        new AlertDialog.Builder(getActivity()).setTitle("Results")
                .setMessage(firstHeader + "\n\n" + firstResult + "\n\n" + secondHeader + "\n\n" + secondResult)
                .setPositiveButton("OK", null).show();
        // The directory is removed after the dialog is shown. A deletion failure is only logged.
        try {
            FileUtils.deleteRecursively(dir);
        } catch (IOException e) {
            Logger2.e(logTag, e);
        }
        return true;
    }

    private boolean openServers(Preference preference) {
        showServers();
        return true;
    }

    private boolean toggleClientMetrics(Preference preference) {
        boolean enabled = !Prefs.isShowClientMetricsOn();
        Prefs.setShowClientMetrics(enabled);
        // This row has no summary when the screen is built; one appears after the first toggle.
        preference.setSummary(Prefs.isShowClientMetricsOn() ? "On" : "Off");
        Toast.makeText(getActivity(), (enabled ? "Enabled" : "Disabled") + " showing client metrics.", Toast.LENGTH_SHORT).show();
        return true;
    }

    private boolean toggleUpdateLoopNotifications(Preference preference) {
        boolean enabled = !Prefs.isUpdateLoopNotificationOn();
        // The notification helper is updated before the flag is saved. An explicit broadcast with
        // the update-loop action is then sent to NotificationActionReceiver.
        NotificationsHelper.setDebugDisplayUpdateLoop(enabled);
        Prefs.setUpdateLoopNotification(enabled);
        Toast.makeText(getActivity(),
                enabled ? "Turning on notification for syncer update loops..."
                        : "Turning off notification for syncer update loops...", Toast.LENGTH_SHORT).show();
        Context context = getActivity();
        context.sendBroadcast(new Intent(context, NotificationActionReceiver.class)
                .setAction(NotificationActionReceiver.ACTION_UPDATE_LOOP_NOTIFICATION));
        return true;
    }

    private boolean toggleLocalEditor(Preference preference) {
        boolean enabled = !Prefs.useLocalEditor();
        Prefs.setUseLocalEditor(enabled);
        preference.setSummary(Prefs.useLocalEditor() ? "On" : "Off");
        Toast.makeText(getActivity(), (enabled ? "Enabled" : "Disabled") + " local editor.", Toast.LENGTH_SHORT).show();
        return true;
    }

    private boolean showCurrentUserProto(Preference preference) {
        new AlertDialog.Builder(getActivity()).setTitle("Current User PB")
                .setMessage(Protos.toDebugString(ModelStore.getSyncerForContext(getActivity()).getCurrentUser().getProto2()))
                .setNegativeButton("Dismiss", null).create().show();
        return true;
    }

    private boolean wipeDatabaseAndLogOut(Preference preference) {
        // The only call is logout with INVALID_TOKEN, unlike showServers, which passes
        // VALID_TOKEN.
        authHandler.logout(api.SignOutReason.Code.INVALID_TOKEN);
        return true;
    }

    private boolean toggleCollapseNotifications(Preference preference) {
        boolean enabled = !Prefs.isCollapseAllNotificationsEnabled();
        Prefs.setCollapseAllNotificationsEnabled(enabled);
        preference.setSummary(Prefs.isCollapseAllNotificationsEnabled() ? "Yes" : "No");
        Context context = getActivity();
        Toast.makeText(context, enabled ? "Collapsing all notifications." : "Disabling collapsing all notifications.", Toast.LENGTH_SHORT)
                .show();
        // The uncollapse action is broadcast whichever way the flag was flipped.
        context.sendBroadcast(new Intent(context, NotificationActionReceiver.class)
                .setAction(NotificationActionReceiver.ACTION_UNCOLLAPSE_NOTIFICATIONS));
        return true;
    }

}
