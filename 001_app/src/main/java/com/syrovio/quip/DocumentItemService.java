/*
 * Exposes AbstractDocumentItemService under this app package, adding no behaviour or state.
 */
package com.syrovio.quip;

import com.syrovio.appwidget.AbstractDocumentItemService;

public class DocumentItemService extends AbstractDocumentItemService
{
}
