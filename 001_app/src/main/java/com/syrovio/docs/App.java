/*
 * Android application class that holds the process-wide App instance and builds the dependency
 * component in onCreate(). The constructor publishes the instance, so getInstance() works even
 * before onCreate(), while getAppComponent() works only after onCreate() has assigned the
 * component. onCreate() runs startup in a fixed order: account metrics and startup prefs, native
 * syncer setup, component creation, then the syncer managers that draw on the component, then
 * policy, strict mode, watchdog, listeners and background sync. Activity starts are logged, and
 * startActivityThrottled() drops any start that comes within a second of the last one.
 */
package com.syrovio.docs;

import com.syrovio.appwidget.Widgets;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.google.common.collect.Sets;
import app.config.RestrictionsConfig;
import com.google.protobuf.ByteString;
import app.fetch.ExceptionHandlers;
import app.proto.ChangeLog;
import app.proto.LoadMetrics;
import app.ui.ListenerRegistry;
import com.syrovio.model.MultiAccount;
import app.text3.Emoji;
import app.ui3.AppLifecycle;
import app.ui3.ContentUriCache;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.RocksDbKeyProvider;
import com.syrovio.model.SyncerJni;
import com.syrovio.model.ModelStore;

import java.util.Date;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class App extends Application{
  private static final String TAG = Logging.tag(App.class);


  // Time at which this class was initialized.
  public static final Date START_TIME = new Date();

  // Set from the constructor, so the instance is available before onCreate().
  private static final AtomicReference<App> INSTANCE = new AtomicReference<>(null);

  // Device models on which strict mode is not enabled.
  private static final Set<String> STRICT_MODE_SKIP_MODELS
      = Sets.newHashSet("SAMSUNG-SGH-I777");


  /**
   * Null until onCreate() assigns it, so getAppComponent() and createDocumentScope() throw
   * IllegalStateException before then.
   */
  private AppComponent2 appComponent = null;

  public App() {
    INSTANCE.set(this);
  }

  /**
   * Registers a listener that passes each sync update's changeset and store to ThumbnailCache for
   * thumbnail prefetching; onCreate() calls this once.
   */
  private void registerSyncListener() {
    ListenerRegistry.INSTANCE.addListener(new ListenerRegistry.Listener() {
      @Override
      public void onUpdate(DocumentSyncer syncer, ChangeLog.ChangeSet changeset,
                           LocalDataStore store) {
        ThumbnailCache.prefetchThumbnails(syncer, changeset, store);
      }
    });
  }

  /**
   * Returns the current application instance. Throws illegal state exception if accessed before
   * the application is created.
   */
  /** The legacy callers' name for getInstance(). */
  public static App get() {
    return getInstance();
  }

  public static App getInstance() {
    App app = INSTANCE.get();
    if (app == null) {
      throw new IllegalStateException("Tried to get app before it was created");
    }
    return app;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    Log.d(TAG, "attachBaseContext()");
  }

  public AppComponent2 getAppComponent() {
    if (appComponent == null) {
      throw new IllegalStateException("cannot get app component before onCreate() is called.");
    }
    return appComponent;
  }

  /**
   * Looks up the session component for a thread id through the app component's session cache, so
   * it throws if called before onCreate().
   */
  public SessionComponent createDocumentScope(ByteString threadId) {
    return getAppComponent().getSessionCache().getComponent(threadId);
  }
  public void logStartActivity(Context startingActivity, Intent intentToStart) {
    Logging.i(startingActivity.getClass().getSimpleName(), "startActivity(" + intentToStart + ")");
  }

  /**
   * Each check returns early: end-user builds, SDK levels above N_MR1, and device models listed in
   * STRICT_MODE_SKIP_MODELS never get strict mode.
   */
  public void enableStrictMode() {
    UUID guid1 = UUID.randomUUID();
    if (Config.isEndUser()) {
      return;
    }

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
      return;
    }

    if (STRICT_MODE_SKIP_MODELS.contains(Build.MODEL)) {
      Logging.e(TAG, "Skipping strict mode for " + Build.MODEL);
      return;
    }

    // The thread policy logs and then kills the process on any detected violation, while the VM
    // policy only logs.
    StrictMode.setThreadPolicy(
                                  new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().penaltyDeath().build());
    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
  }

  /**
   * Starts the intent only if more than 1000 ms have passed since the last start made here. For
   * example, a call 500 ms after the last start is dropped and does not reset the clock, so a call
   * at 1100 ms still goes through.
   */
  void startActivityThrottled(Activity context, Intent intent) {
    long timeSinceLastActivity = System.currentTimeMillis() - lastActivityStartMillis;
    if (timeSinceLastActivity > 1000) {
      context.startActivity(intent);
      lastActivityStartMillis = System.currentTimeMillis();
    } else {
      Logging.e(getClass().getSimpleName(), "Suppressing activity start: " + intent);
    }
  }
  /**
   * Zero until the first throttled start, so the first call always passes the 1000 ms check.
   */
  private long lastActivityStartMillis;

  @Override
  public void onCreate() {
    Log.i(TAG,"Application.onCreate()");
    super.onCreate();

    Stubs.init();

    // Null when no account is signed in; in that case no start mark is recorded and the startup
    // user id is stored as null.
    ByteString currentAccountId = MultiAccount.instance().getUserId();
    if (currentAccountId != null) {
      MetricsHub.forAccount(currentAccountId).markEvent(LoadMetrics.TimingMark.MOBILE_APP_START);
    }
    Prefs.setStartupUserId(currentAccountId != null ? currentAccountId.toStringUtf8() : null);
    SyncerJni.init(new RocksDbKeyProvider());
    // Must run before the two syncer init calls below, which read api() and loginManager() from
    // this component.
    appComponent = AppComponent.factory().create(this);
    ModelStore.initSyncersDefault(false, appComponent.api(), appComponent.loginManager());
    com.syrovio.model.SyncerManager.init(false, appComponent.api(), appComponent.loginManager());


    RestrictionsConfig.getInstance(this).applyClipboardPolicy();
    ContentUriCache.clearCache();

    // Called after the setup above, so that setup runs on this thread without strict-mode checks.
    enableStrictMode();

    HangWatchdog.start2(appComponent.api());
    registerSyncListener();
    ExceptionHandlers.checkDefaultHandler();

    // Background sync starts only when an account is logged in at process start.
    if (MultiAccount.instance().loggedIn()) {
      BackgroundSyncService.startBackgroundSync();
    }
    AppLifecycle.addListener(new AppStartListener());

    Emoji.init();
  }

  @Override
  public void startActivity(Intent intent) {
    logStartActivity(this, intent);
    super.startActivity(intent);
  }

  private static class AppStartListener implements AppLifecycle.StateListener {
    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {
      // Each move to the background refreshes all app widgets for the current user id.
      Widgets.refreshAllAppWidgets(MultiAccount.instance().getUserId());

    }
  }


}
