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
import android.util.Pair;

import com.syrovio.model.ModelStore;
import com.syrovio.model.SyncSession;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import app.ui3.AppLifecycle;
import app.fetch.ThreadUtils;
import com.syrovio.model.MultiAccount;

import java.text.DateFormat;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Background sync service used to implement background fetches of data, using the
 * Android SyncAdapter framework.
 */
public abstract class BackgroundSyncService extends Service {
  private static final String LOG_TAG = Logger2.tag(BackgroundSyncService.class);

  /**
   * Computed once when the class loads. requestSyncNow and startBackgroundSync use this field.
   */
  private static final String providerAuthority =
      App.getInstance().getPackageName() + ".provider";
  /**
   * Guards only the one-time creation of the shared adapter.
   */
  private static final Object syncLock = new Object();
  private static SyncAdapter syncAdapter;
  private static Account syncAccount;

  private static long syncCount = 0;
  private static long backlogCount = 0;

  static class SyncRecord {
    long timestamp;
    boolean foreground;
  }

  /**
   * Newest first, holding at most five records.
   */
  private static ArrayDeque<SyncRecord> recentSyncs = new ArrayDeque<>();

  static String getLogTag() {
    return LOG_TAG;
  }

  static void recordSync() {
    recordSyncStart();
  }

  private static String getProviderAuthority() {
    return Config.getPackageName() + ".provider";
  }

  /**
   * Returns the account to use for background sync, or null if there is none.
   */
  private static Account getSyncAccount() {
    String email = Prefs.getLocalAccountName();
    String accountType = Prefs.getLocalAccountType();
    if (email == null || accountType == null) {
      return null;
    }
    Account a = new Account(email, accountType);
    Logger2.i(LOG_TAG, "Using " + a);
    return a;
  }

  /**
   * Records a sync in the list of recent syncs, keeping the last five.
   */
  private static synchronized void recordSyncStart() {
    syncCount++;
    // Trims down to four entries before adding, so the list never exceeds five.
    while (recentSyncs.size() >= 5) {
      recentSyncs.removeLast();
    }
    SyncRecord record = new SyncRecord();
    record.timestamp = System.currentTimeMillis();
    record.foreground = AppLifecycle.isForeground();
    recentSyncs.addFirst(record);
  }
  
  public static synchronized long getLastSyncTime() {
    SyncRecord lastSync = recentSyncs.peekFirst();
    // 0 when no sync has been recorded, so the first maybeRequestSync always passes the cooldown.
    return lastSync != null ? lastSync.timestamp : 0L;
  }

  public static void maybeRequestSync() {
    // At least five seconds since the last sync.
    long coolingPeriodMs = 5000;
    // For example, after a sync at t=10000 ms, a new request goes out only once the clock passes
    // 15000.
    boolean coolEnough = System.currentTimeMillis() > getLastSyncTime() + coolingPeriodMs;
    if (coolEnough) {
      BackgroundSyncService.requestSyncNow();
    }
  }

  /**
   * allowThreadDiskWrites returns the previous policy, which is restored in finally even if the
   * call throws.
   */
  private static void setAutoSync(Account accountToUse, String authority, boolean on) {
    // Allow disk writes while changing the sync setting.
    StrictMode.ThreadPolicy permissive = StrictMode.allowThreadDiskWrites();
    try {
      ContentResolver.setSyncAutomatically(accountToUse, authority, on);
    } finally {
      StrictMode.setThreadPolicy(permissive);
    }
  }

  /**
   * Tells the OS we should run a periodic background sync, if background sync is enabled and
   * an account is available.
   */
  public static void startBackgroundSync() {
    if (!Prefs.isBackgroundSyncOn()) {
      Logger2.d(LOG_TAG, "Background sync is disabled.");
      return;
    }
    // Stored so that requestSyncNow and stopBackgroundSync have an account to use. Both do nothing
    // while it is null.
    syncAccount = getSyncAccount();
    if (syncAccount == null) {
      Logger2.w(LOG_TAG, "Couldn't find account to use for background sync.");
      return;
    }
    String providerAuthority = getProviderAuthority();
    Logger2.i(LOG_TAG, "Starting background sync as " + providerAuthority);
    setAutoSync(syncAccount, BackgroundSyncService.providerAuthority, true);
  }
  
  public static void stopBackgroundSync() {
    if (syncAccount != null) {
      Logger2.i(LOG_TAG, "Stopping background sync.");
      setAutoSync(syncAccount, getProviderAuthority(), false);
      syncAccount = null;
    } else {
      Logger2.i(LOG_TAG, "Background sync is not running.");
    }
  }
  
  public static synchronized String getSyncStatus() {
    StringBuilder legibleSyncs = new StringBuilder();
    for (SyncRecord record : recentSyncs) {
      legibleSyncs.append(DateFormat.getDateTimeInstance().format(
          record.timestamp) + (record.foreground ? " foreground" : " background") + "\n");
    }
    return "Last syncs:\n" +
        legibleSyncs +
        "Synched " + syncCount + " times.\n" +
          "Fetched backlog " + backlogCount + " times.\n" + syncAccount;
  }
  
  /**
   * Does nothing until startBackgroundSync has found an account.
   */
  public static void requestSyncNow() {
    if (syncAccount == null) {
      return;
    }
    Bundle bundle = new Bundle();
    // FORCE and EXPEDITED ask the framework to run this sync now instead of waiting for its
    // schedule.
    bundle.putBoolean(ContentResolver.SYNC_EXTRAS_FORCE, true);
    bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
    ContentResolver.requestSync(syncAccount, providerAuthority, bundle);
  }

  static long getBacklogCount() {
    return backlogCount;
  }
  
  static void setBacklogCount(long c) {
    backlogCount = c;
  }
  
  /**
   * Returns an object for use in doing the actual sync, on our process and thread.
   */
  @Override
  public IBinder onBind(Intent intent) {
    // The framework always calls onCreate before onBind, so the adapter exists here.
    return syncAdapter.getSyncAdapterBinder();
  }

  /**
   * Creates an object for use in doing the actual sync, on our process and thread.
   */
  @Override
  public void onCreate() {
    // The adapter is static, so every instance of the service in the process shares one adapter.
    synchronized (syncLock) {
      if (syncAdapter == null) {
        Logger2.i(LOG_TAG, "Initialized sync adapter.");
        syncAdapter = new SyncAdapter(App.getInstance(), true);
      }
    }
  }

  /**
   * Performs the actual sync. This is run by the OS on our own thread.
   */
  static class SyncAdapter extends AbstractThreadedSyncAdapter {
    // Number of sync rounds in the current sync.
    private int syncIteration;

    public SyncAdapter(Context context, boolean autoInitialize) {
      super(context, autoInitialize);
    }

    /**
     * Returns NO_DATA if the thread was interrupted, which ends the loop in onPerformSync. Assumes
     * refreshAll has filled status before returning.
     */
    private SyncSession.DataStatus performOneSync(SyncResult syncResult) {
      AtomicReference<Pair<SyncSession.DataStatus, Long>> status = new AtomicReference<>();
      ModelStore.refreshAll(status);
      if (Thread.currentThread().isInterrupted()) {
        return SyncSession.DataStatus.NO_DATA;
      }
      syncResult.stats.numEntries += status.get().second;
      Logger2.i(BackgroundSyncService.getLogTag(),
          "Background sync: backlog " + syncIteration + "/20 " + status.get().first + ", "
              + status.get().second + " entries, " + syncResult);
      return status.get().first;
    }

    /**
     * Syncs at most 20 times, or until there is no new data left.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
        ContentProviderClient provider, SyncResult syncResult) {
      // Sync rounds block the thread, so this must never run on the main thread.
      ThreadUtils.assertNotMainThread();
      // Could be disabled since service started.
      if (!Prefs.isBackgroundSyncOn()) {
        return;
      }
      if (!MultiAccount.instance().loggedIn()) {
        return;
      }
      // Recorded before any round runs, so a sync counts even if it fetches nothing.
      BackgroundSyncService.recordSync();
      syncIteration = 0;
      SyncSession.DataStatus dataStatus = SyncSession.DataStatus.NEW_DATA;
      // Runs at most 20 rounds. backlogCount grows by one per round across all syncs, so a sync
      // that stops after 3 rounds adds 3.
      while (dataStatus == SyncSession.DataStatus.NEW_DATA && syncIteration < 20) {
        dataStatus = performOneSync(syncResult);
        backlogCount++;
        ++syncIteration;
      }
      syncIteration = 0;
    }
  }
}
