/*
 * Used as a search target that logs the query extra from its launching intent and finishes inside
 * onCreate. It reports that it needs no user session.
 */
package com.syrovio.docs;

import android.app.SearchManager;
import android.os.Bundle;

import com.syrovio.boot.Logging;

/** Logs the incoming search query and finishes immediately. */
public abstract class NullSearchActivity extends QuipActivity {
    private static final String TAG = Logging.tag(NullSearchActivity.class);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent carries no query extra, getStringExtra returns null and the log line reads
        // "Search query: null".
        Logging.d(TAG, "Search query: " + getIntent().getStringExtra(SearchManager.QUERY));
        finish();
    }

    @Override
    protected boolean needsUserSession() {
        return false;
    }
}
