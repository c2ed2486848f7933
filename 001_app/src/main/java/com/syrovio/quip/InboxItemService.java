/*
 * Exposes AbstractInboxItemService under this app package, adding no behaviour or state.
 */
package com.syrovio.quip;

import com.syrovio.appwidget.AbstractInboxItemService;

public class InboxItemService extends AbstractInboxItemService
{
}
