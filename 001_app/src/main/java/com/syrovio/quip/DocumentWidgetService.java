/*
 * Concrete subclass with no members of its own; all behavior comes from
 * AbstractDocumentWidgetService.
 */
package com.syrovio.quip;

import com.syrovio.appwidget.AbstractDocumentWidgetService;

public class DocumentWidgetService extends AbstractDocumentWidgetService {
}
