/*
 * Callback contract with a single method that is invoked when the user interacts.
 */
package com.syrovio.docs.activity;

public interface ListenOnUserInteraction {
    public void onUserInteraction();
}
