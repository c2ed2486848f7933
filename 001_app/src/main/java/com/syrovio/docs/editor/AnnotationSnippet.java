/*
 * Renders one document section as an Android view that sizes itself to its content. It hands a
 * DocumentRenderer a SectionSource that supplies the section's metadata and an iterator over its
 * section entries. A section is set through setSection, bind or setMessage; each one clears the
 * bitmap cache, swaps the render context and requests layout. onMeasure then runs the renderer
 * once without a canvas to learn the height, and onDraw draws at the measured size. The view is
 * also the renderer's image source: bitmaps reported to onImageLoaded are cached by URL, trigger a
 * redraw, and are served back through loadBitmap.
 */
package com.syrovio.docs.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.syrovio.model.DbMessage;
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

import app.config.StyleResources;
import app.config.StyleableResources;

import app.text3.FontTheme;
import app.text3.LocalizedStrings;

public class AnnotationSnippet extends View implements DocumentRenderer.ImageSource {

  private static final String TAG = Logger2.tag(AnnotationSnippet.class);

  private DocumentRenderer renderer;
  /**
   * Raw map from image URL to Bitmap, filled by onImageLoaded and emptied whenever a new section
   * is set.
   */
  private final Map bitmapCache = new HashMap();

  public AnnotationSnippet(Context context) {
    super(context);
    initView(null);
  }

  public AnnotationSnippet(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(attrs);
  }

  /**
   * Builds the renderer from the padding values the view has at construction and passes this view
   * as its image source, which is why loadBitmap and onImageLoaded are implemented here.
   */
  private void initView(final AttributeSet attrs) {
    final Rect padding =
        new Rect(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    renderer =
        new DocumentRenderer(ModelStore.getSyncerForContext(getContext())
            .getRootObjectIdValue(),
            ListMarkerRenderer.createLarge(getContext()),
            false,
            padding,
            this,
            false);
    // Only the attribute-set constructor can apply a themed text color; with no attrs the renderer
    // keeps its own default.
    if (attrs != null) {
      final TypedArray ta =
          getContext().getTheme().obtainStyledAttributes(attrs,
              StyleableResources.ANNOTATION_SNIPPET, 0, StyleResources.DEF_STYLE);
      // A missing attribute yields 0 as the color.
      final int textColor = ta.getColor(StyleableResources.ANNOTATION_SNIPPET_TEXT_COLOR, 0);
      renderer.setTextColor(textColor);
      // The TypedArray must be recycled once read and is not used after this.
      ta.recycle();
    }
  }

  @Override
  public Bitmap loadBitmap(String url) {
    // Returns null until onImageLoaded has stored the bitmap for this url.
    return (Bitmap) bitmapCache.get(url);
  }

  @Override
  public void onImageLoaded(String url, Bitmap bitmap, Exception e) {
    // A null bitmap is only logged, so the URL stays uncached and loadBitmap keeps returning null
    // for it.
    if (bitmap != null) {
      bitmapCache.put(url, bitmap);
      // postInvalidate may be called off the UI thread; the redraw reads the new bitmap back
      // through loadBitmap.
      postInvalidate();
    } else {
      Logger2.w(TAG, "Can't handle downloaded image " + url + " with bitmap " + bitmap);
    }
  }

  public void setSection(MessageItem section, boolean forPostAnnotation) {
    // Clearing first keeps a previous section's bitmaps out of the new render.
    bitmapCache.clear();
    renderer.setContext(new SectionSource(section, forPostAnnotation));
    // Layout is requested, not just a redraw, because the measured height comes from the document
    // content.
    requestLayout();
  }

  /**
   * The flag selects annotated entries and is also what isEditable reports.
   */
  public void bind(MessageItem section, boolean forPostAnnotation) {
    setSection(section, forPostAnnotation);
  }

  /** A stored message is drawn through the syncer's item for its id. */
  public void setMessage(DbMessage message, boolean forPostAnnotation) {
    // The wrapper the syncer returns for this id must be a MessageItem, or the cast throws
    // ClassCastException.
    setSection((MessageItem) ModelStore.getSyncerForContext(getContext())
        .getObjectWrapper(message.getId()), forPostAnnotation);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Example: 2,345,000 ns elapsed becomes 2345 µs, then is divided by 1000.0 to log 2.345 ms;
    // the log line is built only when debug logging is on for TAG.
    final long start = System.nanoTime();

    renderer.drawDocument(canvas, getMeasuredWidth(), getMeasuredHeight());

    if (Logger2.isLoggable(TAG, Log.DEBUG)) {
      final long delta = System.nanoTime() - start;
      Logger2.d(TAG, "drawing: " + TimeUnit.NANOSECONDS.toMicros(delta) / 1000.0 + " ms");
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int measureMode = MeasureSpec.getMode(widthMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // An UNSPECIFIED width fails with IllegalArgumentException, and any allowed width is used
    // exactly as given.
    Preconditions.checkArgument(measureMode == MeasureSpec.EXACTLY
        || measureMode == MeasureSpec.AT_MOST);
    Preconditions.checkArgument(width >= 0);

    // We prefer the AT_MOST measure specification for height. We may also get the UNSPECIFID, but
    // then we can't clip to the actual height of the drawn document.
    measureMode = MeasureSpec.getMode(heightMeasureSpec);
    final int height = MeasureSpec.getSize(heightMeasureSpec);
    Preconditions.checkArgument(height >= 0);
    // An EXACTLY height fails this check with IllegalStateException.
    Preconditions.checkState(measureMode == MeasureSpec.AT_MOST
        || measureMode == MeasureSpec.UNSPECIFIED);

    // First draw the document without clipping to get the dimensions.
    final int drawHeight = renderer.drawDocument(null, width, height);
    // Then maybe clip the height to the actual height the document takes up.
    final int measuredHeight = measureMode == MeasureSpec.AT_MOST ? Math.min(height,
        drawHeight) : drawHeight;
    // Example: AT_MOST 500 with a 320-pixel document measures 320, and with an 800-pixel document
    // measures 500; UNSPECIFIED always takes the drawn height.
    setMeasuredDimension(width, measuredHeight);
  }

  /**
   * Adapts one MessageItem to the renderer: the key is the item id, the metadata is the
   * conversation's proto, and includeAll both marks it editable and selects the annotated
   * sections.
   */
  private static class SectionSource extends DocumentRenderer.RenderContext {

    private final ThreadItem document;
    private final MessageItem section;
    private final boolean includeAll;

    SectionSource(MessageItem section, boolean includeAll) {
      this.document = section.getConversation();
      this.section = section;
      this.includeAll = includeAll;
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
      return includeAll;
    }

    @Override
    protected ThumbnailSize getStyleSheet() {
      return ThumbnailSize.ANNOTATION;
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
      // Same source as getSections, but only entries whose meta values contain the key's UTF-8
      // string are kept.
      return new SectionIterator(section, key);
    }

    /**
     * Lazy iterator with one entry of lookahead: advance stores the next match in nextEntry,
     * hasNext only tests it, and next returns it and then searches again.
     */
    private class SectionIterator implements DocumentRenderer.CloseableIterator {
      private final List sections;
      private final String key;

      private ChangeLog.Section nextEntry;
      private int index;

      SectionIterator(MessageItem section, ByteString key) {
        final ChangeLog.DocumentView dv = (ChangeLog.DocumentView) section.getProto2();
        final ChangeLog.DocumentView.Layout.LayoutInfo layoutInfo =
            dv.getLayout().getLayoutInfo();
        // Annotated sections are used only when includeAll is set and at least one exists; an
        // empty annotated list falls back to all sections.
        if (includesAll(SectionSource.this) && layoutInfo.getAnnotatedCount() != 0) {
          sections = layoutInfo.getAnnotatedSectionsList();
        } else {
          sections = layoutInfo.getSectionsList();
        }
        this.key = key != null ? key.toStringUtf8() : null;
        // Priming the lookahead makes hasNext correct before the first call to next.
        advance();
      }

      /**
       * Afterwards index points one past the entry found. Example with key k over [a, b(k), c]:
       * the search skips a and stops at index 1, and ++index leaves 2, so the next search starts
       * at c. With no match nextEntry stays null.
       */
      private void advance() {
        nextEntry = null;
        entries:
        for (; index < sections.size(); ++index) {
          final ChangeLog.Section entry = (ChangeLog.Section) sections.get(index);
          if (key != null) {
            // An entry matches when any of its meta values equals the key; the labeled break
            // leaves both loops with index still on the match.
            for (String value : entry.getMeta().getValuesList()) {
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
        // Past the end this returns null rather than throwing NoSuchElementException.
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

    /**
     * Static accessor for the outer flag; the inner iterator passes SectionSource.this.
     */
    static boolean includesAll(SectionSource sectionSource) {
      return sectionSource.includeAll;
    }

    @Override
    protected FontTheme getTypefaces() {
      // Atlas items always use the ATLAS theme; all others take the conversation's layout type.
      return section.isAtlas() ? FontTheme.ATLAS : section.getConversation().getLayoutType();
    }
  }
}
