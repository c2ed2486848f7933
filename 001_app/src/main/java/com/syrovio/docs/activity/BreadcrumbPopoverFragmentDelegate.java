/*
 * Gives a breadcrumb popover access to the current thread from its host.
 */
package com.syrovio.docs.activity;

import com.syrovio.model.DbThread;

public interface BreadcrumbPopoverFragmentDelegate {
    DbThread getThread();
}
