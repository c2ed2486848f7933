/*
 * Click handler for the forced-exception list. It uses the tapped row index to pick a throwable
 * and passes that throwable to the fragment's crash-options dialog.
 */
package com.syrovio.docs;

import android.content.DialogInterface;

final class CrashChoiceListener implements DialogInterface.OnClickListener {
    final Throwable[] errors;
    final DebugSettingsFragment fragment;

    CrashChoiceListener(DebugSettingsFragment fragment, Throwable[] errors) {
        this.fragment = fragment;
        this.errors = errors;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index `which` is used on errors directly, so the dialog rows must stay in the same
        // order as the array.
        final Throwable error = errors[which];
        DebugSettingsFragment.showCrashOptionsFor(fragment, error);
    }
}
