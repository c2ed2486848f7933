/*
 * Builds the notification settings screen in code and keeps the enabled state of dependent options
 * in step with stored values. onCreatePreferences registers the fragment as a SharedPreferences
 * listener, builds the screen, marks it ready and syncs once. Each later change re-runs the sync,
 * and onDestroy removes the listener. From Android 8 only the notifications and collapse
 * checkboxes appear, plus an entry opening the system's per-app notification settings; older
 * versions get sound, vibrate and smart checkboxes instead.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import app.fetch.Logger2;
import app.text3.LocalizedStrings;

public class NotificationSettingsFragment2 extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String FRAGMENT_NAME = "com.syrovio.docs.e2";
    private static final String logTag = Logger2.tag(NotificationSettingsFragment2.class);
    private Preference collapseNotificationsPref;
    private Preference notificationsPref;
    /**
     * Set once the screen is built; until then syncPreferences does nothing, since the preference
     * fields may still be null.
     */
    private boolean screenReady;
    private Preference smartPref;
    private Preference soundPref;
    private Preference vibratePref;

    /**
     * Each checkbox persists under its key and defaults to true, matching the true default
     * syncPreferences uses when reading those keys.
     */
    private void buildPreferences(PreferenceScreen preferenceScreen) {
        this.notificationsPref = new CheckBoxPreference(getActivity());
        this.notificationsPref.setPersistent(true);
        this.notificationsPref.setKey("settings_notifications");
        this.notificationsPref.setTitle(LocalizedStrings.localize("Notifications"));
        this.notificationsPref.setSummary(LocalizedStrings.localize("Enable notifications in the system notification drawer."));
        this.notificationsPref.setDefaultValue(true);
        preferenceScreen.addPreference(this.notificationsPref);
        this.collapseNotificationsPref = new CheckBoxPreference(getActivity());
        this.collapseNotificationsPref.setPersistent(true);
        this.collapseNotificationsPref.setKey("collapse_notifications");
        this.collapseNotificationsPref.setTitle(LocalizedStrings.localize("Collapse Notifications"));
        this.collapseNotificationsPref.setSummary(LocalizedStrings.localize("Limit number of notifications in the system notification drawer."));
        this.collapseNotificationsPref.setDefaultValue(true);
        preferenceScreen.addPreference(this.collapseNotificationsPref);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Sound and vibration are managed by the system notification channel settings
            Preference preference = new Preference(getActivity());
            preference.setTitle(LocalizedStrings.localize("Manage Notifications"));
            preference.setSummary(LocalizedStrings.localize("Urgency, sound, and vibration settings."));
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Opens the system notification settings page for this app, passing the
                    // package name as the extra.
                    NotificationSettingsFragment2.this.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", NotificationSettingsFragment2.this.getActivity().getPackageName()));
                    return true;
                }
            });
            preferenceScreen.addPreference(preference);
            // Returning here leaves soundPref, vibratePref and smartPref null on Android 8 and
            // later.
            return;
        }
        this.soundPref = new CheckBoxPreference(getActivity());
        this.soundPref.setPersistent(true);
        this.soundPref.setKey("settings_sound");
        this.soundPref.setTitle(LocalizedStrings.localize("Sound"));
        this.soundPref.setSummary(LocalizedStrings.localize("Play a sound when a new message arrives."));
        this.soundPref.setDefaultValue(true);
        preferenceScreen.addPreference(this.soundPref);
        this.vibratePref = new CheckBoxPreference(getActivity());
        this.vibratePref.setPersistent(true);
        this.vibratePref.setKey("settings_vibrate");
        this.vibratePref.setTitle(LocalizedStrings.localize("Vibrate"));
        this.vibratePref.setSummary(LocalizedStrings.localize("Vibrate when a new message arrives."));
        this.vibratePref.setDefaultValue(true);
        preferenceScreen.addPreference(this.vibratePref);
        this.smartPref = new CheckBoxPreference(getActivity());
        this.smartPref.setPersistent(true);
        this.smartPref.setKey("settings_smart");
        this.smartPref.setTitle(LocalizedStrings.localize("Smart Notifications"));
        this.smartPref.setSummary(LocalizedStrings.localize("Only play a sound/vibrate on important new messages."));
        this.smartPref.setDefaultValue(true);
        preferenceScreen.addPreference(this.smartPref);
    }

    /**
     * Collapse, sound and vibrate follow the main notifications switch. Smart is enabled only when
     * notifications are on and sound or vibrate is on, so notifications on with sound and vibrate
     * both off disables it.
     */
    private void syncPreferences(SharedPreferences sharedPreferences) {
        boolean smartEnabled = true;
        if (this.screenReady) {
            boolean notificationsOn = sharedPreferences.getBoolean("settings_notifications", true);
            boolean soundOn = sharedPreferences.getBoolean("settings_sound", true);
            boolean vibrateOn = sharedPreferences.getBoolean("settings_vibrate", true);
            this.collapseNotificationsPref.setEnabled(notificationsOn);
            // The same version check as in buildPreferences, so the fields left null there are
            // never touched here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                this.soundPref.setEnabled(notificationsOn);
                this.vibratePref.setEnabled(notificationsOn);
                Preference preference = this.smartPref;
                if (!notificationsOn || (!soundOn && !vibrateOn)) {
                    smartEnabled = false;
                }
                preference.setEnabled(smartEnabled);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from onCreatePreferences, so later changes no longer reach this
        // fragment.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        syncPreferences(sharedPreferences);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        // The listener is registered before the screen exists, which is why screenReady guards
        // syncPreferences.
        preferences.registerOnSharedPreferenceChangeListener(this);
        buildPreferences(screen);
        setPreferenceScreen(screen);
        this.screenReady = true;
        // One sync at startup applies the stored values, since no change event fires for them.
        syncPreferences(preferences);
    }
}
