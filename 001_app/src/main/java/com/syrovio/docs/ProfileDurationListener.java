/*
 * Handles OK on the profile dialog. It reads the picker's index, converts the chosen seconds to
 * nanoseconds, shows a toast and starts a sampler thread for that duration.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

class ProfileDurationListener implements DialogInterface.OnClickListener {
    final String[] choices;
    final DebugSettingsFragment fragment;
    final NumberPicker picker;

    ProfileDurationListener(DebugSettingsFragment fragment, String[] choices, NumberPicker picker) {
        this.fragment = fragment;
        this.choices = choices;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The picker value is an index into choices; for example 2 selects "30".
        String choice = choices[picker.getValue()];
        // "30" becomes 30,000,000,000 ns, and the toast converts that back to 30 seconds.
        long duration = TimeUnit.SECONDS.toNanos(Long.parseLong(choice));
        final String toast = "Starting " + TimeUnit.NANOSECONDS.toSeconds(duration) + " second profile.";
        Toast.makeText(fragment.getActivity(), toast, Toast.LENGTH_SHORT).show();
        // Sampling runs on a separate thread, so it does not block the main thread whose stack it
        // samples.
        new ProfileSamplerThread(this, duration).start();
    }
}
