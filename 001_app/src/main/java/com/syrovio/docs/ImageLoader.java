/*
 * Renders a document into a thumbnail bitmap off the main thread and keeps the images downloaded
 * for it in memory. The constructor runs on the main thread and wires a DocumentRenderer to a
 * SectionThumbnailSource, which is built from the document's syncer and the loaded protos. The
 * constructor also sets this object as the renderer's image source. render() first measures the
 * content, then sizes the bitmap and draws into it. Each successful download is cached and
 * triggers onImagesLoaded, so a subclass can render again.
 */
package com.syrovio.docs;

import com.syrovio.docs.editor.DocumentRenderer;
import com.syrovio.model.DocumentModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import app.config.StyleResources;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.editor2.ListMarkerRenderer;
import app.fetch.ThreadUtils;
import com.google.common.collect.ImmutableList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ImageLoader implements DocumentRenderer.ImageSource {
  private static final String logTag = Logger2.tag(ImageLoader.class);
  /**
   * Keyed by image link; filled by onImageLoaded and read by loadBitmap while the renderer draws.
   */
  private final Map bitmapCache = new HashMap<>();
  private final ThreadItem document;
  private final DocumentModel parentModel;
  private final DocumentRenderer renderer;
  private final int width;
  private final int height;

  public ImageLoader(Context context, ThreadItem document, DocumentModel parentModel, int width, int height) {
    ThreadUtils.assertMainThread();
    this.document = document;
    this.parentModel = parentModel;
    this.renderer = new DocumentRenderer(document.getParentKey(), ListMarkerRenderer.createLarge(new ContextThemeWrapper(context, StyleResources.thumbnailTheme)), true, new Rect(), this, true);
    this.width = width;
    this.height = height;
    // A null or still-loading document or parent model contributes null instead of its proto.
    SectionThumbnailSource source = new SectionThumbnailSource(ModelStore.getSyncer(document.getParentKey()), (document == null || document.isLoading()) ? null : (ChangeLog.RenderRequest) document.getProto2(), (parentModel == null || parentModel.isLoading()) ? null : (ChangeLog.RenderOptions) parentModel.getProto2());
    this.renderer.setContext(source);
  }

  @Override
  public Bitmap loadBitmap(String key) {
    // Returns null until that link has been delivered through onImageLoaded.
    return (Bitmap) this.bitmapCache.get(key);
  }

  public RenderedBitmap render() {
    ThreadUtils.assertNotMainThread();
    // First pass only measures the document height.
    int totalHeight = this.renderer.drawDocument(null, this.width, this.height);
    // Clamps to the requested height and to at least one pixel: height 400 with content 250 gives
    // 250, and content 0 gives 1, because Bitmap.createBitmap rejects a zero size.
    int minHeight = Math.max(Math.min(this.height, totalHeight), 1);
    Bitmap bitmap = Bitmap.createBitmap(this.width, minHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // Sets FILTER_BITMAP_FLAG on every paint used to draw into this canvas, so scaled images are
    // filtered.
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
    this.renderer.drawDocument(canvas, this.width, minHeight);
    return new RenderedBitmap(bitmap, this.renderer.getChecklistBounds());
  }

  @Override
  public void onImageLoaded(String link, Bitmap bitmap, Exception cause) {
    // A null bitmap is logged as an exception; nothing is cached and no re-render is requested.
    if (bitmap != null) {
      this.bitmapCache.put(link, bitmap);
      onImagesLoaded();
    } else {
      Logger2.logException(logTag, new RuntimeException("Can't handle downloaded image " + link + " with bitmap " + bitmap));
    }
  }

  public abstract void onImagesLoaded();

  public static class RenderedBitmap {
    public final Bitmap bitmap;
    public final List rows;

    private RenderedBitmap(Bitmap bitmap, List checklistBounds) {
      this.bitmap = bitmap;
      // Copies the renderer's checklist bounds into an unmodifiable list.
      this.rows = ImmutableList.copyOf(checklistBounds);
    }
  }
}
