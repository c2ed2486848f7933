/*
 * Reads the app's managed restrictions bundle once, through RestrictionsManager, and offers a few
 * typed lookups over it. A single instance is created lazily and kept in a static field, so the
 * Context passed on the first call is the one used and later contexts are ignored.
 * onApplicationInit adds a clipboard-clearing process lifecycle observer when the matching boolean
 * restriction is set.
 */
package com.syrovio.quip;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.syrovio.core.android.ClipboardClearingLifecycleChecker;

public class AppRestrictionManager
{
    /**
     * Created on the first getAppRestrictionConfig call and never replaced, so it lives for the
     * rest of the process.
     */
    private static AppRestrictionManager sAppRestrictionManager = null;

    private Bundle _configurations;
    private Context _context;

    private AppRestrictionManager(Context context) {
        _context = context;
        // Restrictions are read only here, so changes made afterwards are not seen by this
        // instance.
        _configurations = getRestrictions(context);
    }

    public void onApplicationInit() {
        // A missing key or a missing bundle reads as false, so the observer is added only when the
        // restriction is explicitly true.
        if (getBoolean("ClearClipboardOnBackground")) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new ClipboardClearingLifecycleChecker(_context));
        }
    }

    public String getAppLoginHost() {
        String host = getString("AppLoginHost");
        // Surrounding whitespace is trimmed; the result is null when the key or the bundle is
        // absent.
        return host == null ? null : host.trim();
    }

    public boolean enableCustomTabSamlLogin(){
        return getBoolean("EnableCustomTabSamlLogin");
    }

    public static  AppRestrictionManager getAppRestrictionConfig(Context context) {
        if (sAppRestrictionManager == null) {
            sAppRestrictionManager = new AppRestrictionManager(context);
        }

        return sAppRestrictionManager;
    }

    private String getString(String key) {
        return _configurations == null ? null : _configurations.getString(key);
    }

    private Boolean getBoolean(String key) {
        // Bundle.getBoolean returns false for a missing key.
        return _configurations != null && _configurations.getBoolean(key);
    }

    private Bundle getRestrictions(Context context) {
        RestrictionsManager restrictionsMgr = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        return restrictionsMgr.getApplicationRestrictions();
    }
}
