/*
 * Shows and edits one thread's desktop and mobile notification level as two list preferences.
 * newInstance puts the thread id in the arguments. onCreate turns that id into a ByteString,
 * starts a DbObjectLoader for the thread through the activity's LoaderManager, and inflates the
 * preference screen. When the thread arrives, onLoadFinished fills both lists with labels for the
 * allowed types, selects the stored ones and installs change listeners. A change maps the chosen
 * index back to a type and writes a new NotificationSettings onto the loaded thread through
 * updateSettings.
 */
package com.syrovio.docs.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import app.ui3.IdentifiedTask;
import com.syrovio.core.text.Localization;
import com.google.common.collect.Lists;
import com.syrovio.model.DbThread;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.users;
import com.syrovio.quip_dev.R;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class NotificationSettingsFragment extends PreferenceFragment implements
        LoaderManager.LoaderCallbacks<DbObjectLoader.Result<DbThread>> {
    private static final String TAG = Logging.tag(NotificationSettingsFragment.class, "NotificationSettingsFrag");

    private static final String EXTRA_THREAD_ID = "NotificationSettingsFragment.EXTRA_THREAD_ID";
    /**
     * Holds the labels shown for each type and is filled in by the constructor; because the map is
     * static, each new instance overwrites the same three keys with freshly localized text.
     */
    private static final Map<users.NotificationSettings.Type, String> TYPES =
            new EnumMap<>(users.NotificationSettings.Type.class);
    /**
     * Order matters: position i here is entry i in both lists and the index the listeners parse,
     * so index 2 means NONE.
     */
    private static final List<users.NotificationSettings.Type> NOTIFICATION_TYPES = Lists.newArrayList(
            users.NotificationSettings.Type.ALL_ACTIVITY,
            users.NotificationSettings.Type.SIGNALS_ONLY,
            users.NotificationSettings.Type.NONE);
    /**
     * Chat threads get no SIGNALS_ONLY option, so index 1 means NONE here but SIGNALS_ONLY for
     * other threads.
     */
    private static final List<users.NotificationSettings.Type> CHAT_NOTIFICATION_TYPES = Lists.newArrayList(
            users.NotificationSettings.Type.ALL_ACTIVITY,
            users.NotificationSettings.Type.NONE);

    private static final String DESKTOP_PREFERENCE = "pref_key_desktop_notifications";
    private static final String MOBILE_PREFERENCE = "pref_key_mobile_notifications";

    private ByteString _threadId;
    private Syncer _syncer;
    /**
     * Stays null until onLoadFinished runs; the listeners that call updateSettings are only
     * installed there, after this field is set.
     */
    private DbThread _thread;
    private ListPreference _desktopPreference;
    private ListPreference _mobilePreference;

    public NotificationSettingsFragment() {
        TYPES.put(users.NotificationSettings.Type.ALL_ACTIVITY, Localization.__("Notify for all activity"));
        TYPES.put(users.NotificationSettings.Type.SIGNALS_ONLY, Localization.__("Notify for direct responses"));
        TYPES.put(users.NotificationSettings.Type.NONE, Localization.__("Don’t show notifications"));
    }

    public static NotificationSettingsFragment newInstance(String threadId) {
        NotificationSettingsFragment fragment = new NotificationSettingsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_THREAD_ID, threadId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id travels as a String in the arguments and is kept as its UTF-8 bytes, the form
        // onCreateLoader passes to the loader.
        _threadId = ByteString.copyFromUtf8(getArguments().getString(EXTRA_THREAD_ID));
        _syncer = SyncerManager.get(getActivity());
        // DbObjectLoader is an androidx loader: the host activity's androidx LoaderManager runs it.
        LoaderManager.getInstance((FragmentActivity) getActivity()).initLoader(IdentifiedTask.nextId(), getArguments(), this);

        getActivity().setTitle(R.string.notification_settings);
        addPreferencesFromResource(R.xml.notification_settings_preferences);
        _desktopPreference = (ListPreference) findPreference(DESKTOP_PREFERENCE);
        _mobilePreference = (ListPreference) findPreference(MOBILE_PREFERENCE);
    }

    private void updateSubtitle(ListPreference pref, int selectedIndex) {
        // The summary shows the label at the given index, so the index must fall within the
        // entries set in onLoadFinished.
        pref.setSummary(pref.getEntries()[selectedIndex]);
    }

    private void updateSettings(boolean mobile, users.NotificationSettings.Type type, boolean isChat) {
        // Only one of the four fields is set, chosen by the two flags: for example, mobile true
        // and isChat false sets only the mobile settings.
        users.NotificationSettings.Builder builder = users.NotificationSettings.newBuilder();
        if (isChat) {
            if (mobile) {
                builder.setMobileChatSettings(type);
            } else {
                builder.setDesktopChatSettings(type);
            }
        } else {
            if (mobile) {
                builder.setMobileSettings(type);
            } else {
                builder.setDesktopSettings(type);
            }
        }
        _thread.setNotificationSettings(builder.build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the activity rebuild its options menu each time this fragment resumes.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public Loader<DbObjectLoader.Result<DbThread>> onCreateLoader(int id, Bundle args) {
        // Ignores id and args and loads by _threadId, which onCreate sets before it calls
        // initLoader.
        return new DbObjectLoader<DbThread>(getActivity(), _threadId, _syncer);
    }

    @Override
    public void onLoadFinished(Loader<DbObjectLoader.Result<DbThread>> loader,
                               DbObjectLoader.Result<DbThread> data) {
        _thread = data.getObject();
        users.NotificationSettings settings = _thread.getNotificationSettings();
        // isChat and types are final so the listeners below capture the same list that produced
        // the entries at load time.
        final boolean isChat = _thread.isChatThread();
        final List<users.NotificationSettings.Type> types = isChat ? CHAT_NOTIFICATION_TYPES : NOTIFICATION_TYPES;

        //Populate preferences
        CharSequence[] entries = new CharSequence[types.size()];
        for (int i=0; i<types.size(); i++) {
            entries[i] = TYPES.get(types.get(i));
        }
        _desktopPreference.setEntries(entries);
        _mobilePreference.setEntries(entries);

        //Preference listeners
        _desktopPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference pref, Object newValue) {
                // The new value is parsed as a decimal index into types, so the preference's
                // stored values must be the positions 0, 1 and so on; for a chat thread, "1"
                // becomes NONE.
                int selectedIndex = Integer.parseInt(String.valueOf(newValue));
                updateSubtitle(_desktopPreference, selectedIndex);
                updateSettings(false, types.get(selectedIndex), isChat);
                // Returning true accepts the change, so the ListPreference keeps the new value.
                return true;
            }
        });
        _mobilePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference pref, Object newValue) {
                int selectedIndex = Integer.parseInt(String.valueOf(newValue));
                updateSubtitle(_mobilePreference, selectedIndex);
                updateSettings(true, types.get(selectedIndex), isChat);
                return true;
            }
        });

        //Update from load
        int desktopIndex = types.indexOf(isChat ? settings.getDesktopChatSettings() : settings.getDesktopSettings());
        int mobileIndex = types.indexOf(isChat ? settings.getMobileChatSettings() : settings.getMobileSettings());
        _desktopPreference.setValueIndex(desktopIndex);
        updateSubtitle(_desktopPreference, desktopIndex);
        _mobilePreference.setValueIndex(mobileIndex);
        updateSubtitle(_mobilePreference, mobileIndex);
    }

    @Override
    public void onLoaderReset(Loader<DbObjectLoader.Result<DbThread>> loader) {
    }
}
