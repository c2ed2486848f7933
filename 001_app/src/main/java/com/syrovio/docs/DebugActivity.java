package com.syrovio.docs;

import android.os.Bundle;

/**
 * The debug screen that the account drawer and the legacy "more" screen open: it shows the debug
 * settings, the way NotificationsActivity shows the notification settings.
 */
public class DebugActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isFinishing()) {
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DebugSettingsFragment()).commit();
    }
}
