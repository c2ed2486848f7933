/*
 * Exposes AbstractDocumentWidgetProvider under this app package, adding no behaviour or state.
 */
package com.syrovio.quip;

import com.syrovio.appwidget.AbstractDocumentWidgetProvider;

public class DocumentWidgetProvider extends AbstractDocumentWidgetProvider
{
}
