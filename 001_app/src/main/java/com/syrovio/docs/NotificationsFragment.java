/*
 * Builds a notification settings screen of checkbox preferences stored in the shared preferences,
 * and keeps each checkbox's enabled state in step with the stored values. onCreatePreferences
 * registers the fragment as a change listener, builds the screen, marks it created and then runs
 * the first enabled-state pass. After that, every preference change runs updateEnabledStates
 * again. On Android O and later only the notifications and collapse checkboxes and a button that
 * opens the system notification settings are shown; older versions also get sound, vibrate and
 * smart checkboxes.
 */
package com.syrovio.docs;

import static com.syrovio.core.text.Localization.__;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.syrovio.boot.Logging;

public class NotificationsFragment extends PreferenceFragmentCompat
   implements SharedPreferences.OnSharedPreferenceChangeListener {

  public static final String FRAGMENT_TAG = NotificationsFragment.class.getCanonicalName();

  private static final String TAG = Logging.tag(NotificationsFragment.class);

  /**
   * Set once the preference objects exist; updateEnabledStates ignores change events that arrive
   * before then.
   */
  private boolean _created;

  private Preference _notifications;
  private Preference _collapse;
  private Preference _sound;
  private Preference _vibrate;
  private Preference _smart;

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
  }

  @Override
  public void onDestroy() {
    getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    super.onDestroy();
  }

  @Override
  public void onCreatePreferences(Bundle bundle, String s) {
    final SharedPreferences preferences = getPreferenceManager().getSharedPreferences();

    final PreferenceScreen topScreen = getPreferenceManager().createPreferenceScreen(getActivity());

    // Registered here and removed in onDestroy, so changes made while the screen is shown refresh
    // the enabled states.
    preferences.registerOnSharedPreferenceChangeListener(this);

    addNotifications(topScreen);

    setPreferenceScreen(topScreen);

    // Must be set before updateEnabledStates, which does nothing until this flag is true.
    _created = true;

    updateEnabledStates(preferences);
  }

  /**
   * The keys given here are the same strings updateEnabledStates reads, and each default of true
   * matches the fallback used there, so renaming a key means changing both places.
   */
  private void addNotifications(PreferenceScreen screen) {

    _notifications = new CheckBoxPreference(getActivity());
    _notifications.setPersistent(true);
    _notifications.setKey("settings_notifications");
    _notifications.setTitle(__("Notifications"));
    _notifications.setSummary(__("Enable notifications in the system notification drawer."));
    _notifications.setDefaultValue(true);
    screen.addPreference(_notifications);

    _collapse = new CheckBoxPreference(getActivity());
    _collapse.setPersistent(true);
    _collapse.setKey("collapse_notifications");
    _collapse.setTitle(__("Collapse Notifications"));
    _collapse.setSummary(__("Limit number of notifications in the system notification drawer."));
    _collapse.setDefaultValue(true);
    screen.addPreference(_collapse);

    // On O and later _sound, _vibrate and _smart stay null, so any code that touches them must
    // check the same version.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // On O+ everything is handled by the channels system. Let's just expose a settings button
      // which will take the user to the OS's settings for our notification channels.
      Preference manage = new Preference(getActivity());
      manage.setTitle(__("Manage Notifications"));
      manage.setSummary(__("Urgency, sound, and vibration settings."));
      manage.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
          // Opens the system notification settings page for this app's own package.
          Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
          startActivity(intent);
          return true;
        }
      });
      screen.addPreference(manage);
    } else {
      _sound = new CheckBoxPreference(getActivity());
      _sound.setPersistent(true);
      _sound.setKey("settings_sound");
      _sound.setTitle(__("Sound"));
      _sound.setSummary(__("Play a sound when a new message arrives."));
      _sound.setDefaultValue(true);
      screen.addPreference(_sound);

      _vibrate = new CheckBoxPreference(getActivity());
      _vibrate.setPersistent(true);
      _vibrate.setKey("settings_vibrate");
      _vibrate.setTitle(__("Vibrate"));
      _vibrate.setSummary(__("Vibrate when a new message arrives."));
      _vibrate.setDefaultValue(true);
      screen.addPreference(_vibrate);

      _smart = new CheckBoxPreference(getActivity());
      _smart.setPersistent(true);
      _smart.setKey("settings_smart");
      _smart.setTitle(__("Smart Notifications"));
      _smart.setSummary(__("Only play a sound/vibrate on important new messages."));
      _smart.setDefaultValue(true);
      screen.addPreference(_smart);
    }
  }

  /**
   * Derives each checkbox's enabled state from the stored values and falls back to true for keys
   * not yet written. Collapse, sound and vibrate follow the notifications switch; smart also needs
   * sound or vibrate to be on. Example: notifications true, sound false and vibrate false leave
   * smart disabled, and turning vibrate on enables it again.
   */
  private void updateEnabledStates(SharedPreferences prefs) {
    if (_created) {
      final boolean notifications = prefs.getBoolean("settings_notifications", true);
      final boolean sound = prefs.getBoolean("settings_sound", true);
      final boolean vibrate = prefs.getBoolean("settings_vibrate", true);

      _collapse.setEnabled(notifications);

      // The extra checkboxes exist only below O.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        _sound.setEnabled(notifications);
        _vibrate.setEnabled(notifications);

        _smart.setEnabled(notifications && (sound || vibrate));
      }
    }
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Runs for any key, so every state is recomputed rather than only the one tied to the changed
    // key.
    updateEnabledStates(sharedPreferences);
  }
}
