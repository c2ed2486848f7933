/*
 * Connects the app's account to the platform sync framework. start and stop turn automatic sync on
 * or off for an account built from stored preferences, and syncNow and maybeSync request an
 * expedited manual sync. The framework then binds to this service, which returns the binder of one
 * process-wide SyncAdapter. Each performed sync is logged in a five-entry history and pulls
 * background updates pass by pass until no new data arrives or twenty passes have run. The
 * account, counters and history are static, and summary formats them for display.
 */
package com.syrovio.docs;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.text.format.DateUtils;
import android.util.Pair;

import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AppState;
import com.syrovio.core.util.Loopers;
import com.syrovio.model.Application;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.SyncerManager;

import java.text.DateFormat;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Encapsulates the background sync service.
 */
public abstract class AbstractSyncService extends Service {

    private static final String TAG = Logging.tag(AbstractSyncService.class);

    /**
     * Account authority. Constructed from the manifest package name.
     */
    private static final String AUTHORITY =
        App.get().getPackageName() + ".provider";

    /**
     * Object to use as a thread-safe lock.
     */
    private static final Object SYNC_ADAPTER_LOCK = new Object();

    /**
     * Thread-safe sync adapter singleton instance.
     */
    private static SyncAdapter sSyncAdapter;

    /**
     * If sync is running, then we should have stored the sync account here.
     */
    private static Account sAccount;

    /**
     * Sync counters.
     */
    private static long sSyncCount = 0;
    /**
     * Counts every backlog pass across all syncs; summary reports it next to sSyncCount.
     */
    private static long sBacklogCount = 0;

    /**
     * Record of a single sync.
     */
    static class Sync {
        /**
         * Wall-clock time from System.currentTimeMillis at the moment the sync was recorded.
         */
        long timestampMs;
        /**
         * Whether the app was in the foreground when the sync was recorded.
         */
        boolean foreground;
    }

    /**
     * Our history.
     */
    private static ArrayDeque<Sync> sLastSyncs = new ArrayDeque<Sync>();

    /**
     * Requires background sync to be on and a stored account name and type, and stores the account
     * in sAccount, which syncNow and stop depend on.
     */
    public static void start() {
        // Bail if background sync is disabled in preferences.
        if (!Prefs.isBackgroundSyncOn()) {
            Logging.e(TAG, "Background sync is disabled.");
            return;
        }

        // Bail if account information is missing.
        sAccount = getAccount();
        // Leaving sAccount null makes later syncNow and stop calls do nothing.
        if (sAccount == null) {
            Logging.w(TAG, "Couldn't find account to use for background sync.");
            return;
        }

        // Enable automatic sync.
        String provider = getProvider();
        Logging.i(TAG, "Starting background sync as " + provider);
        setSyncAutomatically(sAccount, AUTHORITY, true);
    }

    public static void stop() {
        if (sAccount != null) {
            // Disable automatic sync.
            Logging.i(TAG, "Stopping background sync.");
            setSyncAutomatically(sAccount, getProvider(), false);
            // Clearing the account makes later syncNow calls return without requesting anything.
            sAccount = null;

        } else {
            Logging.i(TAG, "Background sync is not running.");
        }
    }

    private static void setSyncAutomatically(Account account, String authority, boolean sync) {
        // The resolver call may write to disk on the calling thread, so disk writes are allowed
        // for it and the old policy is restored in finally, even if the call throws.
        StrictMode.ThreadPolicy tp = StrictMode.allowThreadDiskWrites();
        try {
            ContentResolver.setSyncAutomatically(account, authority, sync);
        } finally {
            StrictMode.setThreadPolicy(tp);
        }
    }

    private static String getProvider() {
        return Config.getPackageName() + ".provider";
    }

    private static Account getAccount() {
        String accountName = Prefs.getLocalAccountName();
        String accountType = Prefs.getLocalAccountType();
        // Both preferences are needed; if either is missing there is no account.
        if (accountName == null || accountType == null) return null;
        Account account = new Account(accountName, accountType);
        Logging.i(TAG, "Using " + account);
        return account;
    }

    @Override
    public void onCreate() {
        // The lock ensures only one adapter is created even if onCreate runs concurrently; the
        // adapter is static, so every binding shares it.
        synchronized (SYNC_ADAPTER_LOCK) {
            if (sSyncAdapter == null) {
                Logging.i(TAG, "Initialized sync adapter.");
                sSyncAdapter = new SyncAdapter(App.get(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service lifecycle runs onCreate before onBind, so sSyncAdapter is set here.
        return sSyncAdapter.getSyncAdapterBinder();
    }

    /**
     * Sync if the last sync is older than five seconds.
     */
    public static void maybeSync() {
        // Example: with the newest sync recorded at 10,000 ms, a request goes out only once the
        // clock passes 15,000 ms; with an empty history the threshold is 5,000 ms, so any current
        // time passes.
        if (System.currentTimeMillis() > getLastSyncMs() + 5 * DateUtils.SECOND_IN_MILLIS) {
            syncNow();
        }
    }

    /**
     * Returns the timestamp of the last recorded background sync.
     */
    public static synchronized long getLastSyncMs() {
        // The newest entry is at the head because recordSync uses addFirst.
        Sync sync = sLastSyncs.peekFirst();
        return sync != null ? sync.timestampMs : 0;
    }

    /**
     * Notes a sync attempt.
     */
    private static synchronized void recordSync() {
        sSyncCount++;
        // Trimming to four before adding keeps the deque at five entries at most, and the oldest
        // entries at the tail are dropped.
        while (sLastSyncs.size() >= 5) {
            sLastSyncs.removeLast();
        }
        Sync sync = new Sync();
        sync.timestampMs = System.currentTimeMillis();
        sync.foreground = AppState.isForeground();
        sLastSyncs.addFirst(sync);
    }

    /**
     * Requests a sync of the sync account, right now, and expedited.
     */
    public static void syncNow() {
        // Does nothing unless start found an account.
        if (sAccount == null) return;
        Bundle extras = new Bundle();
        // Marks the request as manual and expedited so the framework runs it now rather than
        // waiting for a scheduled sync.
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(sAccount, AUTHORITY, extras);
    }

    public static synchronized String summary() {
        StringBuilder syncs = new StringBuilder();
        // Walks from newest to oldest.
        for (Sync sync : sLastSyncs) {
            syncs.append(DateFormat.getDateTimeInstance()
                    .format(Long.valueOf(sync.timestampMs)));
            syncs.append(sync.foreground ? " foreground" : " background");
            syncs.append("\n");
        }
        return "Last syncs:\n"
                + syncs
                + "Synched " + sSyncCount + " times.\n"
                + "Fetched backlog " + sBacklogCount + " times.\n"
                + sAccount;
    }

    static class SyncAdapter extends AbstractThreadedSyncAdapter {

        /**
         * Number of passes in the current sync, reset before and after the loop; it only feeds the
         * log line.
         */
        private int currentSyncBacklogs;

        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        /**
         * Runs on the adapter's worker thread; the preference is checked again because it may have
         * been turned off after the sync was scheduled.
         */
        @Override
        public void onPerformSync(Account account, Bundle extras, String authority,
                ContentProviderClient provider, SyncResult result) {
            // Guard against running on the main thread.
            Loopers.checkOffMainThread();

            // Honor user preference.
            if (!Prefs.isBackgroundSyncOn()) return;

            // Bail if we're not logged in.
            if (!MultiAccount.instance().loggedIn()) return;

            // Only syncs that pass both checks are recorded.
            recordSync();

            // Sync backlogs.
            currentSyncBacklogs = 0;
            Application.BackgroundStatus socketStatus = Application.BackgroundStatus.NEW_DATA;
            // Example: three NEW_DATA results and then NO_DATA make four passes and add four to
            // sBacklogCount; endless NEW_DATA stops after twenty.
            while (socketStatus == Application.BackgroundStatus.NEW_DATA
                    && currentSyncBacklogs < 20) {
                socketStatus = sync(result);
                sBacklogCount++;
                currentSyncBacklogs++;
            }
            currentSyncBacklogs = 0;
        }

        private Application.BackgroundStatus sync(SyncResult result) {
            AtomicReference<Pair<Application.BackgroundStatus, Long>> status =
                    new AtomicReference<Pair<Application.BackgroundStatus, Long>>();
            // Fills status with a pair of the result status and the number of entries fetched.
            SyncerManager.backgroundUpdateAll(status);
            // An interrupted thread reports NO_DATA, which ends the loop without touching the
            // stats.
            if (Thread.currentThread().isInterrupted()) return Application.BackgroundStatus.NO_DATA;
            // The fetched entry count is added to the framework's sync stats.
            result.stats.numEntries += status.get().second;
            Logging.i(TAG, "Background sync: backlog " + currentSyncBacklogs
                    + "/20"
                    + " " + status.get().first
                    + ", " + status.get().second + " entries, " + result);
            return status.get().first;
        }
    }
}
