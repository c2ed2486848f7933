/*
 * Answers the DeviceInfo questions by delegating each to app config, app state, Play services or
 * Prefs.
 */
package com.syrovio.boot;

import com.syrovio.core.DeviceInfo;
import com.syrovio.core.android.AppState;
import com.syrovio.docs.PlayServices;

/**
 * Implementation of DeviceInfo that uses Android APIs to retrieve device information.
 */
public class QuipDeviceInfo implements DeviceInfo {
    @Override
    public long versionCode() {
        return Config.getVersionCode();
    }

    @Override
    public String fcmInstanceId() {
        // Goes through Prefs, so an ID whose stored version code or 8-hour expiry no longer holds
        // is cleared and null is returned.
        return Prefs.getGcmOrFcmRegistrationId();
    }

    @Override
    public boolean isTablet() {
        return Config.isTablet();
    }

    @Override
    public String versionName() {
        return Config.getVersionName();
    }

    @Override
    public boolean isForeground() {
        return AppState.isForeground();
    }

    @Override
    public String advertisingId() {
        return PlayServices.getAdvertisingId();
    }
}
