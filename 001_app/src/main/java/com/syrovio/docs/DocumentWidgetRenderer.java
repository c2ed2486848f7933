/*
 * Draws a document into an off-screen bitmap and returns it with the check rectangles the section
 * renderer collected. Construction runs on the main thread and wires the renderer to a
 * DocumentDataSource; render runs off it, measuring first and then drawing. Images the renderer
 * requests arrive through loadedImage, are cached by URL for getImage, and trigger the subclass's
 * requestRedraw.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;

import com.google.common.collect.ImmutableList;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Loopers;
import com.syrovio.docs.editor.DocumentMetrics;
import com.syrovio.docs.editor.DocumentSectionsRenderer;
import com.syrovio.model.DbDocument;
import com.syrovio.model.DbThread;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders a document into a bitmap without any UI.
 */
public abstract class DocumentWidgetRenderer
    implements DocumentSectionsRenderer.ImageListener {

  private static final String TAG = Logging.tag(DocumentWidgetRenderer.class);

  private final DocumentSectionsRenderer _renderer;

  private final DbThread _thread;
  private final DbDocument _document;

  private final int _width, _maxHeight;

  private final Map<String, Bitmap> _images = new HashMap<>();

  public static class RenderResult {
    public final Bitmap bitmap;
    public final List<DocumentSectionsRenderer.CheckRect> checkRects;

    private RenderResult(Bitmap bitmap, List<DocumentSectionsRenderer.CheckRect> checkRects) {
      this.bitmap = bitmap;
      // Copied, so the result keeps its own list of check rectangles.
      this.checkRects = ImmutableList.copyOf(checkRects);
    }
  }

  public DocumentWidgetRenderer(Context context, DbThread thread, DbDocument document, int width, int maxHeight) {
    Loopers.checkOnMainThread();

    _thread = thread;
    _document = document;

    _renderer = new DocumentSectionsRenderer(thread.getUserId(),
        DocumentMetrics.getBig(new ContextThemeWrapper(context, R.style.Theme_Quip)),
        true,
        new Rect(), this,
        true);
    _width = width;
    _maxHeight = maxHeight;

    // A loading thread or document is passed as null, so the data source falls back to its
    // defaults.
    _renderer.setDataSource(new DocumentDataSource(SyncerManager.get(thread.getUserId()),
        thread == null || thread.isLoading() ? null : thread.getProto(),
        document == null || document.isLoading() ? null : document.getProto()));
  }

  public RenderResult render() {
    Loopers.checkOffMainThread();

    // The first pass, with a null canvas, only measures. The height is then clamped to between 1
    // and _maxHeight, e.g. 0 becomes 1 and 2400 with a maximum of 1200 becomes 1200, since a
    // bitmap can't have zero height.
    int height = _renderer.drawOrMeasure(null, _width, _maxHeight);
    height = Math.max(Math.min(_maxHeight, height), 1);
    Bitmap bitmap = Bitmap.createBitmap(_width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // Turns on bitmap filtering for all drawing on this canvas, so scaled images are smoothed.
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
    _renderer.drawOrMeasure(canvas, _width, height);
    return new RenderResult(bitmap, _renderer.getCheckRects());
  }

  public abstract void requestRedraw();

  @Override
  public void loadedImage(String imageUrl, Bitmap bitmap, Exception ex) {
    if (bitmap != null) {
      _images.put(imageUrl, bitmap);
      // The next render picks the image up through getImage; the subclass decides when that
      // happens.
      requestRedraw();
    } else {
      // A failed download is only logged and triggers no redraw.
      Logging.logException(TAG, new RuntimeException("Can't handle downloaded image " + imageUrl + " with bitmap " + bitmap));
    }
  }

  @Override
  public Bitmap getImage(String imageUrl) {
    return _images.get(imageUrl);
  }

}
