package com.syrovio.core.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.common.collect.Lists;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.QuipCollections;
import com.syrovio.docs.App;

import java.util.Set;

/**
 * Keep track of when we transition from being online to being offline or vice
 * versa. To receive events, call {@link #addListener}. To enable or suppress
 * these events, in particular while the app is backgrounded (to avoid CPU
 * overhead) call {@link #setEnabled}.
 *
 * After Android N, implicit intents originating from other apps won't trigger broadcast
 * receivers in the manifest. It is needed to register a receiver dynamically through
 * Context.registerReceiver() at runtime to receive such events.
 *
 * TODO: Instead of using an AbstractReceiver, consider
 *       receiving implicit intents directly when the app is in the foreground.
 *       This can be done through NetworkCallback in ConnectivityManager.
 *
 */
public abstract class AbstractConnectivityReceiver extends BroadcastReceiver {

  private static final String TAG =
      Logging.tag(AbstractConnectivityReceiver.class, "AbsConnectivityReceiver");
  private static AbstractConnectivityReceiver sReceiver;

  /**
   * This is evaluated at class load, so the class must first be touched on the main thread once
   * App.get() works.
   */
  private static boolean sOnline = doIsOnline();
  private static Set<Listener> sListeners = QuipCollections.newWeakSet();
  /**
   * Before N, the manifest receiver starts enabled. From N on, nothing is registered until
   * setEnabled(true).
   */
  private static boolean sEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;

  /** A listener interface for receiving a callback upon connectivity change. */
  public static interface Listener {
    /** Called when connectivity changes. */
    public void connectivityChanged();
  }

  /** Add a listener. Weakly references the listener. */
  public static void addListener(Listener listener) {
    Loopers.checkOnMainThread();
    sListeners.add(listener);
  }

  /** Removes a listener. */
  public static void removeListener(Listener listener) {
    Loopers.checkOnMainThread();
    sListeners.remove(listener);
  }

  /**
   * Enable or disable this receiver. Must be disabled to prevent CPU overhead
   * from BroadcastReceiver when backgrounded.
   */
  public static void setEnabled(boolean enabled) {
    Loopers.checkOnMainThread();

    // Check if the state changed
    if (sEnabled == enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return;
    }

    Logging.i(TAG, "setEnabled(" + enabled + ")");

    Application application = App.get();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      if (enabled) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // The class is abstract, so an empty anonymous subclass is the instance registered at
        // runtime.
        BroadcastReceiver receiver = new AbstractConnectivityReceiver() {
        };
        sReceiver = (AbstractConnectivityReceiver) receiver;

        application.registerReceiver(receiver, intentFilter);
      } else {
        if (sReceiver != null) {
          // Only the instance that was registered is unregistered. Disabling when nothing was
          // registered is a no-op.
          application.unregisterReceiver(sReceiver);
          sReceiver = null;
        }
      }
    } else {
      // BroadcastReceivers enabled/disabled at compile-time by default through manifest in
      // <Api24 devices.
      String receiverClass = application.getPackageName() + ".ConnectivityReceiver";
      ComponentName receiver = new ComponentName(application, receiverClass);
      PackageManager pm = application.getPackageManager();
      pm.setComponentEnabledSetting(receiver,
          enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
              PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
          PackageManager.DONT_KILL_APP);
    }

    // Record the new state.
    sEnabled = enabled;
    // Broadcasts were missed while disabled, so the cached value may be stale.
    if (sEnabled) {
      // Refresh the state now that we can actually use the result.
      sOnline = doIsOnline();
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Loopers.checkOnMainThread();

    sOnline = doIsOnline();
    Logging.i(TAG, "Connectivity changed: " + (sOnline ? "online" : "offline"));
    // Listeners are iterated over a copy, so a listener may add or remove listeners from inside
    // its callback.
    for (Listener listener : Lists.newArrayList(sListeners)) {
      listener.connectivityChanged();
    }
  }

  /** Check whether we seem to have network connectivity right now. */
  public static boolean isOnline() {
    Loopers.checkOnMainThread();
    // While disabled, sOnline is not kept up to date, so the system is queried directly.
    return sEnabled ? sOnline : doIsOnline();
  }

  private static boolean doIsOnline() {
    Loopers.checkOnMainThread();
    ConnectivityManager connectivityManager =
        (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing service, no active network, or a SecurityException all count as offline.
    if (connectivityManager == null) {
      return false;
    }
    NetworkInfo networkInfo;
    try {
      networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo == null) {
        return false;
      }
    } catch (SecurityException ex) {
      // A SecurityException shouldn't break us
      Logging.logException(TAG, ex);
      return false;
    }
    return networkInfo.isConnectedOrConnecting();
  }
}
