/*
 * Builds a settings screen in code with a Notifications group of five persisted checkboxes and an
 * About group that shows the version name and code. The activity listens to the shared preferences
 * for its whole life, registering in onCreate and unregistering in onDestroy, and on every change
 * re-evaluates which notification options are enabled. _created keeps that update from touching
 * the checkboxes before they exist.
 */
package com.syrovio.docs;

import static com.syrovio.docs.Localization.__;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.syrovio.boot.Config;
import com.syrovio.core.Compatibility;

public class SettingsActivity extends QuipPreferenceActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Keys under which the checkbox values are stored; the enabled-state logic reads the same keys
     * back.
     */
    public static final String kKeyNotifications = "settings_notifications";
    public static final String kKeyCollapseNotifications = "collapse_notifications";
    public static final String kKeySound = "settings_sound";
    public static final String kKeyVibrate = "settings_vibrate";
    public static final String kKeySmart = "settings_smart";
    /**
     * Must match the setDefaultValue(true) calls below; otherwise the enabled states would be
     * worked out from a different value than the checkbox shows before the user ever touches it.
     */
    private static final boolean kDefaultValue = true;

    private Preference _notifications;
    private Preference _collapse;
    private Preference _sound;
    private Preference _vibrate;
    private Preference _smart;
    /**
     * Set only once the checkboxes are built; updateEnabledStates returns early until then.
     */
    private boolean _created;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the superclass has already decided to finish, nothing is built and no listener is
        // registered.
        if (isFinishing())
            return;

        PreferenceManager manager = Compatibility.activityGetPreferenceManager(this);
        SharedPreferences sharedPreferences = manager.getSharedPreferences();

        PreferenceScreen preferences = manager.createPreferenceScreen(this);
        // The listener is registered before the checkboxes exist, so a change arriving now reaches
        // updateEnabledStates, which returns at the _created check.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        addNotificationsGroup(preferences);
        addAboutGroup(preferences);
        Compatibility.activitySetPreferenceScreen(this, preferences);
        _created = true;
        // Called once directly, because the listener only fires on later changes and the initial
        // stored values must also set the enabled states.
        updateEnabledStates(sharedPreferences);
    }

    private void addNotificationsGroup(PreferenceScreen preferences) {
        PreferenceCategory category = new PreferenceCategory(this);
        category.setTitle("Notifications");
        preferences.addPreference(category);

        _notifications = new CheckBoxPreference(this);
        _notifications.setPersistent(true);
        _notifications.setKey(kKeyNotifications);
        _notifications.setTitle(__("Notifications"));
        _notifications.setSummary(__("Enable notifications in the system notification drawer."));
        _notifications.setDefaultValue(true);
        category.addPreference(_notifications);

        _collapse = new CheckBoxPreference(this);
        _collapse.setPersistent(true);
        _collapse.setKey(kKeyCollapseNotifications);
        _collapse.setTitle(__("Collapse Notifications"));
        _collapse.setSummary(__(
            "Limit number of notifications in the system notification drawer."));
        _collapse.setDefaultValue(true);
        category.addPreference(_collapse);

        _sound = new CheckBoxPreference(this);
        _sound.setPersistent(true);
        _sound.setKey(kKeySound);
        _sound.setTitle(__("Sound"));
        _sound.setSummary(__("Play a sound when a new message arrives."));
        _sound.setDefaultValue(true);
        category.addPreference(_sound);

        _vibrate = new CheckBoxPreference(this);
        _vibrate.setPersistent(true);
        _vibrate.setKey(kKeyVibrate);
        _vibrate.setTitle(__("Vibrate"));
        _vibrate.setSummary(__("Vibrate when a new message arrives."));
        _vibrate.setDefaultValue(true);
        category.addPreference(_vibrate);

        _smart = new CheckBoxPreference(this);
        _smart.setPersistent(true);
        _smart.setKey(kKeySmart);
        _smart.setTitle(__("Smart Notifications"));
        _smart.setSummary(__("Only play a sound/vibrate on important new messages."));
        _smart.setDefaultValue(true);
        category.addPreference(_smart);
    }

    private void addAboutGroup(PreferenceScreen preferences) {
        PreferenceCategory category = new PreferenceCategory(this);
        category.setTitle("About");
        preferences.addPreference(category);

        Preference version = new Preference(this);
        version.setTitle("Version");
        version.setSummary(Config.getVersionName());
        category.addPreference(version);

        Preference build = new Preference(this);
        build.setTitle("Build");
        build.setSummary(String.valueOf(Config.getVersionCode()));
        category.addPreference(build);
    }

    /**
     * Example: notifications on, sound off, vibrate off enables collapse, sound and vibrate but
     * disables smart, since smart only controls sound and vibration; notifications off disables
     * all four.
     */
    private void updateEnabledStates(SharedPreferences sharedPreferences) {
        if (!_created)
            return;

        boolean notificationsEnabled = sharedPreferences.getBoolean(kKeyNotifications,
            kDefaultValue);
        boolean soundEnabled = sharedPreferences.getBoolean(kKeySound, kDefaultValue);
        boolean vibrateEnabled = sharedPreferences.getBoolean(kKeyVibrate, kDefaultValue);

        _collapse.setEnabled(notificationsEnabled);
        _sound.setEnabled(notificationsEnabled);
        _vibrate.setEnabled(notificationsEnabled);
        _smart.setEnabled(notificationsEnabled && (soundEnabled || vibrateEnabled));
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate so the preferences object
        // stops calling back into a destroyed activity.
        Compatibility.activityGetPreferenceManager(this).getSharedPreferences()
            .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        updateEnabledStates(sharedPreferences);
    }

}
