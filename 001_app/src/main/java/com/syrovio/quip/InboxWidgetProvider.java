/*
 * Exposes AbstractInboxWidgetProvider under this app package, adding no behaviour or state.
 */
package com.syrovio.quip;

import com.syrovio.appwidget.AbstractInboxWidgetProvider;

public class InboxWidgetProvider extends AbstractInboxWidgetProvider
{
}
