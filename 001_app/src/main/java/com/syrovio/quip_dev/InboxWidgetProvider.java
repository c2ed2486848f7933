/*
 * Concrete inbox widget provider that adds nothing to its abstract base.
 */
package com.syrovio.quip_dev;

import com.syrovio.appwidget.AbstractInboxWidgetProvider;

public class InboxWidgetProvider extends AbstractInboxWidgetProvider {
}
