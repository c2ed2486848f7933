package com.syrovio.docs.activity;

/**
 * Handled when hitting the system's back button.
 *
 */
public interface BackHandler {
    /**
     * Attempts to handle a back press for the fragment.
     *
     * @return Whether the back press has been handled.
     */
    public boolean handleBack();
}
