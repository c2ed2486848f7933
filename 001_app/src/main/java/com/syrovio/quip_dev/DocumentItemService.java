/*
 * Concrete document item service that adds nothing to its abstract base.
 */
package com.syrovio.quip_dev;

import com.syrovio.appwidget.AbstractDocumentItemService;

public class DocumentItemService extends AbstractDocumentItemService {
}
