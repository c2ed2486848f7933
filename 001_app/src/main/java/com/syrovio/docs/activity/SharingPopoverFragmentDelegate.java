/*
 * Callbacks and data a sharing popover needs from its host: click handling, link permissions, the
 * thread and its link.
 */
package com.syrovio.docs.activity;

import android.view.View;

import com.syrovio.model.DbThread;

public interface SharingPopoverFragmentDelegate {
    public void handleSharingPopoverClick(View view);
    public void startLinkPermissionsActivity();
    public DbThread getThread();
    public String getLink();
}
