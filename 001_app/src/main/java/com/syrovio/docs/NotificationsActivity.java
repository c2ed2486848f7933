/*
 * Shows the notification settings screen without requiring a session. Unless the activity is
 * already finishing, onCreate enables the up button when there is an action bar and replaces the
 * content view with a NotificationSettingsFragment2 under its FRAGMENT_NAME tag.
 */
package com.syrovio.docs;

import android.os.Bundle;

import app.fetch.Logger2;

public class NotificationsActivity extends BaseActivity  {

    private static final String TAG = Logger2.tag(NotificationsActivity.class);

    @Override
    protected boolean requiresSession() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isFinishing()) {
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar ().setDisplayHomeAsUpEnabled(true);
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new NotificationSettingsFragment2(), NotificationSettingsFragment2.FRAGMENT_NAME).commit();
    }
}
