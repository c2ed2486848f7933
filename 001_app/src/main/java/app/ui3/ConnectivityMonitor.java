/*
 * Keeps a cached online flag and a set of listeners that are told when connectivity changes, all
 * used on the main thread. setEnabled2 switches receiving on or off. From API 24 it registers or
 * unregisters a runtime receiver for the connectivity broadcast, and below that it toggles the
 * app's ConnectivityReceiver component. While enabled, onReceive refreshes the cached flag and
 * calls every listener, and isOnline answers from that cache. While disabled, isOnline queries the
 * system on each call.
 */
package app.ui3;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.syrovio.docs.App;

import com.google.common.collect.Maps;
import app.fetch.ThreadUtils;
import app.fetch.Logger2;
import com.google.common.collect.Lists;

import java.util.Set;

/**
 * ConnectivityMonitor class manages a listener for network connectivity changes.
 */
public abstract class ConnectivityMonitor extends BroadcastReceiver {

    /**
     * Listener interface for listening to connectivity changes.
     */
    public interface ConnectivityListener {
        public void onConnectivityChanged();
    }

    private static final String TAG = Logger2.tag(ConnectivityMonitor.class);

    /**
     * Computed during class initialization, so the main-thread assertion in checkConnected applies
     * to whichever thread first touches this class.
     */
    private static boolean online = checkConnected();
    private static Set<ConnectivityListener> listeners = com.google.common.collect.Sets.newHashSet();
    /**
     * After the first setEnabled2 call this holds whether receiving is enabled, and before that it
     * is true only below API 24.
     */
    private static boolean legacyMode = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    private static ConnectivityMonitor instance;

    /**
     * Adds a listener for connectivity changes.
     */
    public static void addListener(ConnectivityListener listener) {
        ThreadUtils.assertMainThread();
        listeners.add(listener);
    }

    /**
     * Returns whether we're connected to a network.
     */
    private static boolean checkConnected() {
        ThreadUtils.assertMainThread();
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().getSystemService(
            Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = null;
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                Logger2.logException(TAG, e);
                // On exception assume offline.
                return false;
            }
            // A network that is still connecting counts as online, and no active network counts as
            // offline.
            return (networkInfo != null && networkInfo.isConnectedOrConnecting());
        }
        return false;
    }

    /**
     * Returns whether we are currently connected to a network.
     */
    public static boolean isOnline() {
        ThreadUtils.assertMainThread();
        // The cached value is only as fresh as the last broadcast, so it is used only while
        // receiving is on.
        return legacyMode ? online : checkConnected();
    }

    /**
     * Removes a connectivity listener.
     */
    public static void removeListener(ConnectivityListener listener) {
        ThreadUtils.assertMainThread();
        listeners.remove(listener);
    }

    /**
     * Enables or disables our connectivity BroadcastReceiver.
     */
    public static void setEnabled2(boolean enabled) {
        ThreadUtils.assertMainThread();
        // From API 24 calling again with the current value does nothing, so the receiver is never
        // registered or unregistered twice.
        if (legacyMode == enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return;

        Logger2.d(TAG, "setEnabled(" + enabled + ")");

        Context context = App.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (enabled) {
                // The class is abstract, so an empty anonymous subclass serves as the registered
                // receiver.
                instance = new ConnectivityMonitor() {
                };
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(instance, intentFilter);
            } else if (instance != null) {
                context.unregisterReceiver(instance);
                instance = null;
            }
        } else {
            // Below API 24 the switch is the component's enabled state, which is set again on
            // every call, and DONT_KILL_APP keeps the process running while it changes.
            ComponentName componentName = new ComponentName(context, context.getPackageName() + ".ConnectivityReceiver");
            PackageManager packageManager = context.getPackageManager();
            packageManager.setComponentEnabledSetting(componentName,
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        }
        legacyMode = enabled;
        // No broadcasts arrive while disabled, so the cache is refreshed on enabling instead of
        // keeping an old value.
        if (enabled)
            online = checkConnected();
    }

    /**
     * Refreshes the cached connectivity state and notifies the listeners.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ThreadUtils.assertMainThread();
        online = checkConnected();
        Logger2.d(TAG, "Connectivity changed: " + (online ? "online" : "offline"));
        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (ConnectivityListener listener : Lists.newArrayList(listeners)) {
            listener.onConnectivityChanged();
        }
    }
}
