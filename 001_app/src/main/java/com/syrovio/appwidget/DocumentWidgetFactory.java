package com.syrovio.appwidget;

import app.proto.ChangeLog;

import app.config.DimenIds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.syrovio.docs.ClassResolver;
import com.syrovio.docs.ImageLoader;
import com.syrovio.docs.editor.DocumentRenderer;
import com.syrovio.model.DocumentModel;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.quip.R;

import com.google.protobuf.ByteString;

import app.config.IdResources;
import app.config.ResourceIds;

import com.syrovio.boot.Prefs;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ui3.ViewDimens;

import app.fetch.ThreadUtils;

import app.ui.util.ViewUtils;

import com.google.common.collect.Lists;


/**
 * Widget that lists sections of a document in a widget.
 */
final class DocumentWidgetFactory extends AbstractWidgetFactory implements ModelItem.ItemCallback {

  /** The model of the document being viewed. */
  private DocumentModel document;
  /** The model of the section being viewed. */
  private ThreadItem section;
  /** Renders the document into a bitmap; created lazily. */
  private ImageLoader imageCache;

  public DocumentWidgetFactory(Context context, Intent intent) {
    super(context, ClassResolver.resolveConcreteClass(AbstractDocumentWidgetProvider.class),
        intent, "document_widget_updated");
  }

  @Override
  ItemList loadItems(DocumentSyncer syncer) {
    // Without a document id all cached state is dropped and null is returned, which makes
    // buildItems return an empty list.
    String docId = Prefs.getDocumentWidgetDocId(appWidgetId);
    // Runs while the fields still hold the previous document and section, so the call reaches the
    // old models before they are replaced.
    unregisterListeners();
    if (docId == null) {
      document = null;
      section = null;
      imageCache = null;
      return null;
    }

    document = (DocumentModel) syncer.getObjectWrapper(ByteString.copyFromUtf8(docId));
    document.refresh(this);
    if (!document.isLoading()) {
      // The section is only taken from a loaded document; otherwise accept() fetches it when the
      // document refresh calls back.
      section = document.getParent();
      section.refresh(this);
    } else {
      section = null;
    }
    // Any loader for the previous document is discarded; getOrCreateImageCache builds a new one on
    // the main thread.
    imageCache = null;
    return document.getMembers();
  }

  @Override
  List buildItems(final DocumentSyncer syncer, final ItemList items) {
    // Carries the loader out of the main-thread runnable; it is read only after the blocking call
    // returns.
    final AtomicReference<ImageLoader> imageRef = new AtomicReference<ImageLoader>();

    // The image loader is created on the main thread.
    ThreadUtils.runOnMainThreadBlocking(new Runnable() {
      @Override
      public void run() {
        // imageRef stays empty unless syncer, items, document and section are present and loaded,
        // the document is not read-only and the section is not locked.
        if (syncer == null
            || items == null
            || !syncer.isRunning()
            || document == null
            || document.isLoading()
            || ((ChangeLog.RenderOptions) document.getProto2()).getReadOnly()
            || section == null
            || section.isLoading()
            || ((ChangeLog.RenderRequest) section.getProto2()).getLocked()) {
          // Bail, we don't have enough information to render the section.
        } else {
          imageRef.set(getImageCacheFor(DocumentWidgetFactory.this));
        }
      }
    });

    final List list = Lists.newArrayList();
    final ImageLoader imageCache = imageRef.get();
    // A failed check above gives the widget an empty list.
    if (imageCache == null) {
      return list;
    }

    ModelStore.runOnSyncerThread(new Runnable() {
      @Override
      public void run() {
        final ImageLoader.RenderedBitmap renderedBitmap = imageCache.render();
        if (renderedBitmap.bitmap == null) {
          // Bail, we don't have enough information to render the section.
          return;
        }

        // position is the first bitmap row not yet sliced. E.g. rows [40,100) and [100,160) in a
        // 300 px bitmap give bands 0-40 (no key), 40-100, 100-160 and 160-300.
        int position = 0;
        for (DocumentRenderer.ChecklistItemBounds bounds
            : (List<DocumentRenderer.ChecklistItemBounds>) renderedBitmap.rows) {
          // A gap before a checklist row becomes keyless slices with index -1, which show no
          // checkbox. If top lies above position the height is negative and nothing is added.
          if (bounds.top != position) {
            addSlices(renderedBitmap.bitmap, position, bounds.top - position,
                ByteString.EMPTY /* key */, -1 /* index */, list);
          }
          addSlices(renderedBitmap.bitmap, bounds.top, bounds.bottom - bounds.top, bounds.key,
              bounds.indent, list);
          position = bounds.bottom;
        }

        // Covers the part below the last row, or the whole bitmap when there are no rows.
        if (position < renderedBitmap.bitmap.getHeight()) {
          addSlices(renderedBitmap.bitmap, position, renderedBitmap.bitmap.getHeight() - position,
              ByteString.EMPTY /* key */, -1 /* index */, list);
        }
      }
    });
    return list;
  }

  /**
   * Returns a view with the passed document section data completed.
   * @param position The position in the list of objects that we're returning.
   * @return One of the row of item bitmaps.
   */
  @Override
  public RemoteViews getViewAt(int position) {
    AbstractDocumentItemService.Item item = (AbstractDocumentItemService.Item) getItem(position);
    if (item == null) {
      return null;
    }
    // Only the first slice of a checklist row carries index >= 0, so only that slice shows a
    // checkbox.
    final boolean isImage = item.index >= 0;
    RemoteViews rv = new RemoteViews(context.getPackageName(), IdResources.documentItemLayout);
    rv.setImageViewBitmap(ResourceIds.itemContent, item.bitmap);
    rv.setViewVisibility(ResourceIds.checkbox, ViewUtils.toVisibility(isImage));
    rv.setViewVisibility(ResourceIds.checkboxClickArea, ViewUtils.toVisibility(isImage));

    // Center the checkbox on the item's offset.
    final int itemHeight = ViewDimens.getDimenPixelSize(DimenIds.itemHeight);
    // Clamped at zero; e.g. index 100 with itemHeight 48 gives 76, and index 10 gives 0 rather
    // than -14.
    final int padding = Math.max(0, item.index - (itemHeight / 2));
    if (isImage) {
      setBottomPadding(rv, padding);
    }

    // Click on the item opens the document.
    final Bundle docExtras = new Bundle();
    docExtras.putString("extra_doc_id", Prefs.getDocumentWidgetDocId(appWidgetId));
    Intent fillInIntent = new Intent(context,
        ClassResolver.resolveConcreteClass(AbstractDocumentWidgetProvider.class));
    fillInIntent.putExtras(docExtras);
    rv.setOnClickFillInIntent(ResourceIds.documentItemRoot, fillInIntent);

    // Click on the checkbox passes the section id.
    final Bundle sectionExtras = new Bundle();
    // Keyless slices pass the UTF-8 of ByteString.EMPTY here; their click area is hidden.
    sectionExtras.putString("extra_section_id", item.key.toStringUtf8());
    fillInIntent = new Intent(context,
        ClassResolver.resolveConcreteClass(AbstractDocumentWidgetProvider.class));
    fillInIntent.putExtras(sectionExtras);
    rv.setOnClickFillInIntent(ResourceIds.checkboxClickArea, fillInIntent);

    return rv;
  }

  /**
   * Applies right padding to the checkbox view to align it with the rendered image.
   */
  private void setBottomPadding(RemoteViews rv, int padding) {
    rv.setViewPadding(ResourceIds.checkbox, 0, 0, padding, 0);
  }

  /**
   * Splits a band of height px starting at position into slices of at most sliceHeight; e.g. 250
   * px with sliceHeight 100 gives 100, 100 and 50. Only the first slice keeps key and index.
   */
  private void addSlices(
      Bitmap bitmap, int position, int height, ByteString key, int index, List list) {
    int maxHeight = ViewDimens.getDimenPixelSize(DimenIds.sliceHeight);
    int cursor = 0;
    while (cursor < height) {
      Bitmap crop = cropBitmap(
          bitmap, position + cursor, maxHeight, position + height);
      if (crop != null) {
        list.add(new AbstractDocumentItemService.Item(key, crop, index));
      }
      // ensure only first crop gets associated with specific key and index
      key = ByteString.EMPTY;
      index = -1;
      cursor += maxHeight;
    }
  }

  private Bitmap cropBitmap(Bitmap bitmap, int offset, int maxHeight, int outerBound) {
    // Clamped to the band end, the bitmap bottom and zero; e.g. offset 280 with outerBound 300 and
    // maxHeight 100 gives 20. Returns null when nothing remains.
    int height = Math.min(maxHeight, Math.max(0,
        Math.min(outerBound, bitmap.getHeight()) - offset));
    if (height == 0) {
      return null;
    }
    return Bitmap.createBitmap(bitmap, 0, offset, bitmap.getWidth(), height);
  }

  /**
   * Refresh callback from the document or section. The first callback after the document loads
   * fetches the section, then the widget is asked to reload its data.
   */
  @Override
  public void accept(ByteString itemId) {
    // Fetch the section, if not available yet.
    if (section == null) {
      section = document.getParent();
      section.refresh(this);
    }
    Widgets.updateAppWidgets(
        ClassResolver.resolveConcreteClass(AbstractDocumentWidgetProvider.class),
        new int[] {appWidgetId},
        userId);
  }

  /**
   * Lazily creates an ImageLoader for the document we're about to render. Returns null while the
   * document or section is not ready.
   */
  private ImageLoader getOrCreateImageCache() {
    // buildItems reaches this through runOnMainThreadBlocking, which satisfies this check.
    ThreadUtils.assertMainThread();

    if (imageCache == null) {
      // Same readiness checks as buildItems without the null checks; callers must make sure
      // document and section are set.
      if (document.isLoading()
          || ((ChangeLog.RenderOptions) document.getProto2()).getReadOnly()
          || section.isLoading()
          || ((ChangeLog.RenderRequest) section.getProto2()).getLocked()) {
        // Bail, we don't have enough information to render the section.
        return null;
      }
      Rect bounds = Prefs.getDocumentWidgetDimens(appWidgetId);
      final int width = bounds.left;
      final int height = 3 * bounds.bottom;
      imageCache = new ImageLoader(context, section, document, width, height) {
        @Override
        public void onImagesLoaded() {
          // When images inside the document finish loading, the widget list view is told to
          // redraw.
          Widgets.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list);
        }
      };
    }
    return imageCache;
  }

  private void unregisterListeners() {
    if (document != null) {
      document.fetch(this);
    }
    if (section != null) {
      section.fetch(this);
    }
  }

  /**
   * Returns the factory's image loader, creating it if needed.
   */
  private static ImageLoader getImageCacheFor(
      final DocumentWidgetFactory documentWidgetFactory) {
    return documentWidgetFactory.getOrCreateImageCache();
  }

  /**
   * Unregisters the factory from the document and section models.
   */
  private static void unregisterListenersFor(DocumentWidgetFactory documentWidgetFactory) {
    documentWidgetFactory.unregisterListeners();
  }

  @Override
  public int getViewTypeCount() {
    return 1;
  }

  @Override
  public long getItemId(int index) {
    // Ids are list positions, which is why hasStableIds reports false.
    return index;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Runs on the main thread, where the readiness checks in buildItems also run.
    ThreadUtils.runOnMainThreadBlocking(new Runnable() {
      @Override
      public void run() {
        unregisterListenersFor(DocumentWidgetFactory.this);
      }
    });
  }

}
