/*
 * Concrete document widget provider that adds nothing to its abstract base.
 */
package com.syrovio.quip_dev;

import com.syrovio.appwidget.AbstractDocumentWidgetProvider;

public class DocumentWidgetProvider extends AbstractDocumentWidgetProvider {
}
