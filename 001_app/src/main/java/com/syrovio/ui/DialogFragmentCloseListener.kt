package com.syrovio.ui

/**
 * Lets the host react after a DialogFragment's dialog is dismissed.
 */
interface DialogFragmentCloseListener {
    /**
     * Invoked when a {@link Dialog} launched using a {@link androidx.fragment.app.DialogFragment} has been dismissed.
     */
    fun onDialogClose()
}
