/*
 * Draws a fixed-size document thumbnail for one ThreadItem. setThread registers the view as a
 * callback with a ThumbnailCache taken from the context's syncer. When onThumbnailReady delivers a
 * pooled bitmap for the current thread's id, the view keeps it, recycles the previous one and
 * redraws; until then, a white rectangle is drawn. renderThumbnail paints a snapshot into a pooled
 * bitmap with a DocumentRenderer that reads images back through loadBitmap. onImageLoaded stores
 * downloaded images in bitmapCache and asks the cache to refresh the affected thumbnail.
 */
package com.syrovio.docs;

import app.config.DimenIds;
import app.config.DrawableIds;
import app.proto.ChangeLog;
import app.ui3.BitmapPool.PooledBitmap;
import app.ui3.ViewDimens;
import app.fetch.Logger2;
import androidx.core.content.res.ResourcesCompat;
import app.editor2.ListMarkerRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.syrovio.docs.editor.DocumentRenderer;
import com.syrovio.model.DocumentModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.util.HashMap;
import java.util.Map;

public class DocumentThumbnailView extends FrameLayout
  implements ThumbnailCache.ThumbnailCallback, DocumentRenderer.ImageSource {

  /**
   * Read once when the class loads; measuring, drawing and rendering all rely on these same sizes.
   */
  static final int THUMB_WIDTH = ViewDimens.getDimenPixelSize(DimenIds.THUMB_WIDTH_RES);
  static final int THUMB_HEIGHT  = ViewDimens.getDimenPixelSize(DimenIds.THUMB_HEIGHT_RES);
  private static final String LOG_TAG = Logger2.tag(DocumentThumbnailView.class);

  private final ThumbnailCache imageLoader;
  /**
   * Maps image keys to downloaded bitmaps for the renderer; it is emptied on every setThread call.
   */
  private final Map bitmapCache;
  private final Drawable selectedOverlay;
  private final Paint placeholderPaint;

  private ThreadItem thread;
  private DocumentModel threadSnapshot;
  private PooledBitmap renderedBitmap;

  public DocumentThumbnailView(Context context) {
    super(context);
    // newDrawable gives this view its own Drawable instance, so bounds and state are not shared
    // with other views.
    setBackground(ResourcesCompat.getDrawable(
        getResources(), DrawableIds.THUMB_BACKGROUND, null)
        .getConstantState().newDrawable(getResources()));
    this.selectedOverlay = ResourcesCompat.getDrawable(
        getResources(), DrawableIds.SELECTED_OVERLAY, null)
        .getConstantState().newDrawable(getResources());
    // The cache is fixed to the syncer found at construction time.
    this.imageLoader = ThumbnailCache.forModel(ModelStore.getSyncerForContext(context));
    this.bitmapCache = new HashMap<>();
    this.placeholderPaint = new Paint();
    this.placeholderPaint.setColor(0xffffffff);
  }

  @Override
  public Bitmap loadBitmap(String key) {
    // Returns null for keys whose image has not been downloaded yet.
    return (Bitmap) bitmapCache.get(key);
  }

  @Override
  public PooledBitmap renderThumbnail(ChangeLog.RenderRequest snapshot, ChangeLog.RenderOptions options) {
    // The pooled bitmap is handed back to the caller, which becomes responsible for recycling it.
    PooledBitmap bitmap = ThumbnailCache.thumbnailSpec.acquire();
    Canvas canvas = new Canvas(bitmap.getBitmap());
    // Requires a current thread, since its parent key is read here.
    DocumentRenderer editorRenderer =
        new DocumentRenderer(thread.getParentKey(), ListMarkerRenderer.createSmall(getContext()), false,
            new Rect(), this, true);
    editorRenderer.setBackgroundColor(Color.WHITE);
    editorRenderer.setContext(new SectionThumbnailSource(ModelStore.getSyncerForContext(getContext()), snapshot, options));
    editorRenderer.drawDocument(canvas, THUMB_WIDTH, THUMB_HEIGHT);
    return bitmap;
  }

  @Override
  public void onImageLoaded(String key, Bitmap bitmp, Exception error) {
    if (ModelStore.getSyncerForContext(getContext()) == null) {
      return;
    }

    if (bitmp != null) {
      bitmapCache.put(key, bitmp);
      // The thumbnail id is the part of the key before the first slash.
      String id = key.substring(0, key.indexOf("/"));
      imageLoader.refreshThumbnail(id);
    } else {
      Logger2.logException(LOG_TAG, new RuntimeException(
          "Can't handle downloaded image " + key + " with bitmap " + bitmp));
    }
  }

  @Override
  public void onThumbnailReady(com.google.protobuf.ByteString id, PooledBitmap result) {
    // A matching result replaces renderedBitmap after the old one is recycled; a result for
    // another id is recycled right away and the view registers again for its own thread.
    if (id.equals(thread.getItemId())) {
      PooledBitmap old = renderedBitmap;
      if (old != null) {
        old.recycle();
      }
      renderedBitmap = result;
      invalidate();
    } else {
      if (thread != null) {
        imageLoader.addCallback(thread, this);
      }
      result.recycle();
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Both branches draw inside the padding, at the fixed thumbnail size.
    if (renderedBitmap == null) {
      canvas.drawRect(getPaddingLeft(), getPaddingTop(),
          getPaddingLeft() + THUMB_WIDTH, getPaddingTop() + THUMB_HEIGHT,
          placeholderPaint);
    } else {
      canvas.drawBitmap(renderedBitmap.getBitmap(),
          getPaddingLeft(), getPaddingTop(),
          null  /* no paint */);
    }
  }

  @Override
  public void onMeasure(int wms, int hms) {
    // Parent measure specs are ignored; the size is always the thumbnail size plus padding.
    setMeasuredDimension(
        THUMB_WIDTH + getPaddingLeft() + getPaddingRight(),
        THUMB_HEIGHT + getPaddingTop() + getPaddingBottom());
  }

  @Override
  public void setSelected(boolean selected) {
    // Returning early skips a redundant foreground swap and redraw.
    if (isSelected() == selected) {
      return;
    }
    super.setSelected(selected);
    setForeground(selected ? this.selectedOverlay : null);
    invalidate();
  }

  public void setThread(ThreadItem thread) {
    if (this.thread != null) {
      // Unregistering first stops results for the old thread from reaching this view.
      imageLoader.removeCallback(this.thread, this);
    }

    // The rendered bitmap survives only when the same thread is set again.
    if (this.thread != thread && renderedBitmap != null) {
      renderedBitmap.recycle();
      renderedBitmap = null;
    }

    // Null for a null or loading thread.
    this.threadSnapshot =
        thread == null || thread.isLoading() ?  null : thread.getParentDocument();
    this.thread = thread;

    bitmapCache.clear();
    if (this.thread != null) {
      imageLoader.addCallback(this.thread, this);
    }
    invalidate();
  }
}
