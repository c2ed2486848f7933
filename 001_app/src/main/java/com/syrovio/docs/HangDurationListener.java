/*
 * Handles the hang-duration dialog. It maps the tapped row to a sleep between 500 ms and 60000 ms
 * and sleeps through the fragment on the thread that delivers the click, which blocks the UI for
 * that time. A log line is written before and after the sleep.
 */
package com.syrovio.docs;

import app.fetch.Logger2;

import android.content.DialogInterface;

class HangDurationListener implements DialogInterface.OnClickListener {
    final DebugSettingsFragment fragment;

    HangDurationListener(DebugSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        long sleepTime;
        // Indexes 0 to 5 match the labels in showHangDialog, for example row 3 gives 3000 ms. Any
        // other index throws IllegalStateException.
        if (which == 0) {
            sleepTime = 500;
        } else if (which == 1) {
            sleepTime = 1000;
        } else if (which == 2) {
            sleepTime = 1500;
        } else if (which == 3) {
            sleepTime = 3000;
        } else if (which == 4) {
            sleepTime = 6000;
        } else if (which == 5) {
            sleepTime = 60000;
        } else {
            throw new IllegalStateException("" + which);
        }
        Logger2.d(DebugSettingsFragment.logTag, "Hanging for " + sleepTime + "ms.");
        // The second log line is written only if the sleep returns without throwing.
        DebugSettingsFragment.sleepFor(fragment, sleepTime);
        Logger2.d(DebugSettingsFragment.logTag, "Hung for " + sleepTime + "ms.");
    }
}
