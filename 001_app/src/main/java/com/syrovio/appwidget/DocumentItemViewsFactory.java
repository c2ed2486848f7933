/*
 * Shows one document in a widget by rendering it to a bitmap and cutting that into list rows. Rows
 * at a checkbox are touchable and carry its section id; all other rows are plain image slices.
 * doInitIndex binds the document chosen for the widget in prefs, its thread and its sections
 * index, and listens to the document and thread objects. A refresh checks on the main thread that
 * the syncer is running and both objects are loaded and not deleted, gets the renderer, renders on
 * the syncer thread and then slices. Object changes send a full widget update, while section index
 * changes reach the base class.
 */
package com.syrovio.appwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.Dimens;
import com.syrovio.core.util.Loopers;
import com.syrovio.docs.DocumentWidgetRenderer;
import com.syrovio.docs.Quip;
import com.syrovio.docs.editor.DocumentSectionsRenderer;
import com.syrovio.model.DbDocument;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbSection;
import com.syrovio.model.DbThread;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

final class DocumentItemViewsFactory extends
        AbstractItemViewsFactory<Index<DbSection>, AbstractDocumentItemService.Item> implements
        DbObject.Listener {
    private DbDocument _document;
    /**
     * Null until the document has loaded; objectChanged sets it later.
     */
    private DbThread _thread;

    // Created lazily on the main thread and kept for the widget.
    private DocumentWidgetRenderer _renderer;

    public DocumentItemViewsFactory(Context context, Intent intent) {
        super(context, Quip.getRealClass(AbstractDocumentWidgetProvider.class), intent,
                "document_widget_updated");
    }

    @Override
    public RemoteViews getViewAt(int position) {
        AbstractDocumentItemService.Item item = getItem(position);
        if (item == null) return null;
        // A negative index marks a row with no checkbox; the spacer and touch target are then
        // hidden and get no padding.
        final boolean isTouchable = item.index >= 0;
        RemoteViews row = new RemoteViews(_context.getPackageName(), R.layout.document_widget_item);
        row.setImageViewBitmap(R.id.snippet, item.bitmap);
        row.setViewVisibility(R.id.spacer, Views.visible(isTouchable));
        row.setViewVisibility(R.id.touch_target, Views.visible(isTouchable));
        final int checkboxAbsoluteCentroidX =
                Dimens.size(R.dimen.document_widget_touch_target_width) / 2;
        // Example: a 48px touch target gives a centroid of 24, so item.index 100 gives padding 76.
        // A left under 24 clamps to 0.
        final int checkboxSpacerPaddingInPx =
                Math.max(0, item.index - checkboxAbsoluteCentroidX);
        if (isTouchable) {
            setSpacerPadding(row, checkboxSpacerPaddingInPx);
        }
        // The whole-row click carries the widget's document id, while the touch target carries the
        // section id. Each is merged as a fill-in into the template pending intent set on the
        // list.
        Bundle extras = new Bundle();
        extras.putString("extra_doc_id",
                Prefs.getDocumentWidgetDocId(_appWidgetId));
        Intent fillInIntent =
                new Intent(_context, Quip.getRealClass(AbstractDocumentWidgetProvider.class));
        fillInIntent.putExtras(extras);
        row.setOnClickFillInIntent(R.id.document_widget_item, fillInIntent);
        Bundle touchTargetExtras = new Bundle();
        touchTargetExtras.putString("extra_section_id", item.key.toStringUtf8());
        Intent touchTargetIntent =
                new Intent(_context, Quip.getRealClass(AbstractDocumentWidgetProvider.class));
        touchTargetIntent.putExtras(touchTargetExtras);
        row.setOnClickFillInIntent(R.id.touch_target, touchTargetIntent);
        return row;
    }

    private void setSpacerPadding(RemoteViews row, final int checkboxSpacerPaddingInPx) {
        // Sets only the right padding, widening the spacer by the computed amount.
        row.setViewPadding(R.id.spacer, 0, 0, checkboxSpacerPaddingInPx, 0);
    }

    @Override
    List<AbstractDocumentItemService.Item> generateItemsList(final Syncer syncer, final Index<DbSection> sections) {
        // Check the document state and get the renderer on the main thread, then render on the
        // syncer thread.
        final AtomicReference<DocumentWidgetRenderer> renderer = new AtomicReference<DocumentWidgetRenderer>();
        Loopers.postMainBlocking(new Runnable() {
            @Override
            public void run() {
                if (syncer == null
                        || sections == null
                        || !syncer.isRunning()
                        || _document == null
                        || _document.isLoading()
                        || _document.getProto().getDeleted()
                        || _thread == null
                        || _thread.isLoading()
                        || _thread.getProto().getDeleted()) return;

                renderer.set(getDocumentWidgetRenderer());
            }
        });

        final List<AbstractDocumentItemService.Item> items = Lists.newArrayList();
        if (renderer.get() == null) return items;

        SyncerManager.postSyncerBlocking(new Runnable() {
            @Override
            public void run() {
                // Rendering runs on the syncer thread, while the renderer itself was obtained on
                // the main thread.
                DocumentWidgetRenderer.RenderResult result = renderer.get().render();
                if (result.bitmap == null) return;
                int canvasHeight = result.bitmap.getHeight();
                int spanHeight;
                int currentTop = 0;
                ByteString lastCheckboxSectionId;
                int lastLeft;
                // Check rects are walked in order. The gap above each one becomes a plain span,
                // the rect becomes its own span, and the remainder below the last one becomes a
                // final plain span. Example: a canvas of 500 with rects 100–140 and 140–180 gives
                // spans 0–100, 100–140, 140–180 and 180–500. A rect whose top lies above
                // currentTop yields a negative gap, which adds no rows.
                for (DocumentSectionsRenderer.CheckRect checkRect :
                        result.checkRects) {
                    if (checkRect.top != currentTop) {
                        spanHeight = checkRect.top - currentTop;
                        lastCheckboxSectionId = ByteString.EMPTY;
                        lastLeft = -1;
                        appendItem(result.bitmap, currentTop, spanHeight, lastCheckboxSectionId, lastLeft, items);
                    }
                    appendItem(result.bitmap, checkRect.top,
                            checkRect.bottom - checkRect.top, checkRect.sectionId, checkRect.left, items);
                    currentTop = checkRect.bottom;
                }

                if (currentTop < canvasHeight) {
                    appendItem(result.bitmap, currentTop, canvasHeight - currentTop, ByteString.EMPTY, -1, items);
                }
            }
        });

        return items;
    }

    private void appendItem(Bitmap bitmap, int top, int height, ByteString sectionId, int left,
                            List<AbstractDocumentItemService.Item> items) {
        // A span is cut into slices no taller than the touch target height. Example: with a
        // maximum of 48, a span of 100 becomes 48, 48 and 4.
        int maxSliceHeightPx =
                Dimens.size(R.dimen.document_widget_touch_target_height);
        // Only the first slice of a span carries the checkbox.
        for (int sliceRelativeTop = 0;
                 sliceRelativeTop < height;
                 sliceRelativeTop += maxSliceHeightPx) {
            Bitmap slice = slice(bitmap, top + sliceRelativeTop,
                    maxSliceHeightPx, top + height);
            if (slice != null) {
                items.add(new AbstractDocumentItemService.Item(sectionId, slice, left));
            }
            // After the first slice, later slices get an empty id and -1, so they are not
            // touchable.
            sectionId = ByteString.EMPTY;
            left = -1;
        }
    }

    private Bitmap slice(Bitmap original, int top, int maxSliceHeight, int spanBottom) {
        // Clip the slice at the bottom of the span or the end of the whole document,
        // whichever is first.
        int sliceHeight = Math.min(maxSliceHeight,
                Math.max(0, Math.min(spanBottom, original.getHeight()) - top));
        if (sliceHeight == 0) return null;
        return Bitmap.createBitmap(original, 0, top, original.getWidth(), sliceHeight);
    }

    private DocumentWidgetRenderer getDocumentWidgetRenderer() {
        Loopers.checkOnMainThread();
        // Built once until doInitIndex clears it. Returns null when the document or thread is
        // loading or deleted.
        if (_renderer == null) {
            if (_document.isLoading() || _document.getProto().getDeleted() || _thread.isLoading()
                    || _thread.getProto().getDeleted()) return null;
            Rect size =
                    Prefs.getDocumentWidgetDimens(_appWidgetId);
            int width = size.left;
            int height = size.bottom * 3;
            _renderer = new DocumentWidgetRenderer(_context, _thread, _document, width, height) {
                @Override
                public void requestRedraw() {
                    // Notifying the list view's data change makes the host call onDataSetChanged
                    // again, which renders anew.
                    Widgets.notifyAppWidgetViewDataChanged(_appWidgetId, R.id.list);
                }
            };
        }

        return _renderer;
    }

    @Override
    Index<DbSection> doInitIndex(Syncer syncer) {
        String docId = Prefs.getDocumentWidgetDocId(_appWidgetId);
        // initIndex calls this on each refresh, so the listeners on the previous document and
        // thread are dropped before rebinding.
        removeListeners();
        if (docId == null) {
            _document = null;
            _thread = null;
            _renderer = null;
            return null;
        }
        _document = (DbDocument) syncer.getObject(ByteString.copyFromUtf8(docId));
        _document.addObjectListener(this);
        // The thread is only read once the document has loaded; otherwise objectChanged pins it
        // later.
        if (!_document.isLoading()) {
            _thread = _document.getThread();
            _thread.addObjectListener(this);
        } else {
            _thread = null;
        }
        // Cleared on every rebind, so the next getDocumentWidgetRenderer builds one for the
        // current document and stored size.
        _renderer = null;
        return _document.getSections();
    }

    private void removeListeners() {
        if (_document != null)
            _document.removeObjectListener(this);
        if (_thread != null)
            _thread.removeObjectListener(this);
    }

    @Override
    public void onDestroy() {
        // The base class removes the index listener first; object listeners are then removed on
        // the main thread, where they were added.
        super.onDestroy();
        Loopers.postMainBlocking(new Runnable() {
            @Override
            public void run() {
                removeListeners();
            }
        });
    }

    @Override
    public void objectChanged(ByteString id) {
        if (_thread == null) {
            // The thread isn't known until the document has loaded; pin it now.
            _thread = _document.getThread();
            _thread.addObjectListener(this);
        }

        Widgets.updateAppWidgets(
                Quip.getRealClass(AbstractDocumentWidgetProvider.class),
                new int[]{_appWidgetId}, _userId);

        // the AbstractItemViewsFactory will handle sync change notifications from the index
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they don't follow rows across refreshes, and hasStableIds
        // reports false.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
