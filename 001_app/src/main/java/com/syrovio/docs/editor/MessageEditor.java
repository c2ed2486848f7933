/*
 * Shows one message's document body as an Android view that sizes itself to the content, drawn by
 * a DocumentRenderer. setMessage clears the bitmap cache, installs a SectionSource for the message
 * and requests layout. onMeasure then runs the renderer without a canvas to get the height, and
 * onDraw draws at the measured size. Downloaded images arrive through onImageLoaded, are cached by
 * URL and cause a redraw, and the renderer reads them back through loadBitmap.
 */
package com.syrovio.docs.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import com.google.protobuf.ByteString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.fetch.Logger2;

import com.google.common.base.Preconditions;

import app.proto.ChangeLog;
import app.proto.ProtoDescriptors;
import app.proto.ThumbnailSize;

import app.editor2.ListMarkerRenderer;

import app.text3.FontTheme;
import app.text3.LocalizedStrings;

public class MessageEditor extends View implements DocumentRenderer.ImageSource {

  private DocumentRenderer mRenderer;
  /**
   * Maps image URL to Bitmap; loadBitmap returns null for any URL not yet delivered through
   * onImageLoaded.
   */
  private final Map mBitmapCache = new HashMap();

  public MessageEditor(Context context) {
    super(context);

    // With only this constructor, no XML attributes are read, and the padding is whatever the view
    // has at construction.
    final Rect padding =
        new Rect(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    mRenderer =
        new DocumentRenderer(ModelStore.getSyncerForContext(getContext()).getRootObjectIdValue(),
            ListMarkerRenderer.createLarge(getContext()), false, padding, this, false);
  }

  @Override
  public Bitmap loadBitmap(String url) {
    return (Bitmap) mBitmapCache.get(url);
  }

  @Override
  public void onImageLoaded(String url, Bitmap bitmap, Exception e) {
    // A null bitmap is only logged and never cached.
    if (bitmap != null) {
      mBitmapCache.put(url, bitmap);
      // postInvalidate may be called off the UI thread and schedules the redraw.
      postInvalidate();
    } else {
      Logger2.w("ROSCS", "Can't handle downloaded image " + url + " with bitmap " + bitmap);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    final long start = System.nanoTime();

    mRenderer.drawDocument(canvas, getMeasuredWidth(), getMeasuredHeight());

    // Elapsed nanoseconds are converted to microseconds and divided by 1000.0, so 1,500,000 ns
    // logs 1.5 ms.
    if (Logger2.isLoggable("ROSCS", Log.DEBUG)) {
      final long delta = System.nanoTime() - start;
      Logger2.d("ROSCS", "drawing: " + TimeUnit.NANOSECONDS.toMicros(delta) / 1000.0 + " ms");
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int measureMode = MeasureSpec.getMode(widthMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // An UNSPECIFIED width throws IllegalArgumentException.
    Preconditions.checkArgument(measureMode == MeasureSpec.EXACTLY
        || measureMode == MeasureSpec.AT_MOST);
    Preconditions.checkArgument(width >= 0);

    // We prefer the AT_MOST measure specification for height. We may also get the UNSPECIFID, but
    // then we can't clip to the actual height of the drawn document.
    measureMode = MeasureSpec.getMode(heightMeasureSpec);
    final int height = MeasureSpec.getSize(heightMeasureSpec);
    Preconditions.checkArgument(height >= 0);
    // An EXACTLY height throws IllegalStateException here.
    Preconditions.checkState(measureMode == MeasureSpec.AT_MOST
        || measureMode == MeasureSpec.UNSPECIFIED);

    // First draw the document without clipping to get the dimensions.
    final int drawHeight = mRenderer.drawDocument(null, width, height);
    // Then maybe clip the height to the actual height the document takes up.
    final int measuredHeight = measureMode == MeasureSpec.AT_MOST ? Math.min(height,
        drawHeight) : drawHeight;
    // Example: AT_MOST 400 with a 250-pixel document gives 250, and a 900-pixel document is cut to
    // 400; UNSPECIFIED keeps the drawn height.
    setMeasuredDimension(width, measuredHeight);
  }

  /**
   * Shows the given chat message in this view.
   *
   * @param message The chat message to use to fill this view.
   */
  public void setMessage(MessageItem message) {
    // Clearing before the new context stops cached images from the previous message being reused;
    // requestLayout is needed because the height depends on the content.
    mBitmapCache.clear();
    mRenderer.setContext(new SectionSource(message));
    requestLayout();
  }

  /**
   * Render context for one message: the item id is the key and the conversation's proto is the
   * metadata, and it is always editable with the default size style.
   */
  private static class SectionSource extends DocumentRenderer.RenderContext {

    private final ThreadItem document;
    private final MessageItem section;

    SectionSource(MessageItem section) {
      this.document = section.getConversation();
      this.section = section;
    }

    @Override
    protected String getTitle() {
      return LocalizedStrings.localize("Document section cannot be displayed.");
    }

    @Override
    protected ByteString getKey() {
      return section.getItemId();
    }

    @Override
    protected ChangeLog.RenderRequest getDocumentMeta() {
      // The conversation's proto must be a RenderRequest, or the cast throws.
      return (ChangeLog.RenderRequest) document.getProto2();
    }

    @Override
    protected boolean isEditable() {
      return true;
    }

    @Override
    protected ThumbnailSize getStyleSheet() {
      return ThumbnailSize.DEFAULT_SIZE;
    }

    @Override
    protected ProtoDescriptors.Document.DocumentType getDocType() {
      return ProtoDescriptors.Document.DocumentType.NONE;
    }

    @Override
    protected DocumentRenderer.CloseableIterator getSections() {
      return new SectionIterator(section, null);
    }

    @Override
    protected DocumentRenderer.CloseableIterator getChildren(ByteString key) {
      return new SectionIterator(section, key);
    }

    /**
     * One-entry lookahead iterator over the body's sections: advance stores the next match in
     * nextEntry, hasNext only checks it, and next returns it before searching again.
     */
    private class SectionIterator implements DocumentRenderer.CloseableIterator {
      private final List sections;

      private ChangeLog.Section nextEntry;
      private int index;
      private final String key;

      SectionIterator(MessageItem message, ByteString key) {
        final ChangeLog.DocumentView dv = (ChangeLog.DocumentView) message.getProto2();
        sections = dv.getBody().getSectionsList();
        // A null key disables filtering. Otherwise entries are matched against the UTF-8 string of
        // the key.
        this.key = key != null ? key.toStringUtf8() : null;
        // Primes the lookahead so hasNext is correct before the first call to next.
        advance();
      }

      /**
       * Leaves index one past the entry found. Example with key k over [a, b, c(k)]: the search
       * stops at index 2 and ++index makes it 3. The following advance finds index equal to size
       * and sets nextEntry to null.
       */
      private void advance() {
        nextEntry = null;
        entries:
        for (; index < sections.size(); ++index) {
          ChangeLog.Section entry = (ChangeLog.Section) sections.get(index);
          if (key != null) {
            for (String value : entry.getMeta().getValuesList()) {
              // Any meta value equal to the key selects the entry; the labeled break exits both
              // loops.
              if (value.equals(key)) {
                nextEntry = entry;
                break entries;
              }
            }
          } else {
            nextEntry = entry;
            break;
          }
        }
        ++index;
      }

      @Override
      public void close() {
      }

      @Override
      public ChangeLog.Section next() {
        // Past the end this returns null instead of throwing.
        ChangeLog.Section next = nextEntry;
        advance();
        return next;
      }

      @Override
      public boolean hasNext() {
        return nextEntry != null;
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    }

    @Override
    protected FontTheme getTypefaces() {
      // Atlas items use ATLAS; all others use the conversation's layout type.
      return section.isAtlas() ? FontTheme.ATLAS : section.getConversation().getLayoutType();
    }
  }
}
