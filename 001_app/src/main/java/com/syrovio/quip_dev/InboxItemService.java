/*
 * Concrete inbox item service that adds nothing to its abstract base.
 */
package com.syrovio.quip_dev;

import com.syrovio.appwidget.AbstractInboxItemService;

public class InboxItemService extends AbstractInboxItemService {
}
