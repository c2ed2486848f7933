/*
 * Lays out and optionally paints a document model onto an Android Canvas, one top-level section at
 * a time, and returns the height consumed; passing a null canvas runs the same layout path only to
 * measure. drawDocument walks the sections from the RenderContext and sends each one to
 * drawSection. drawSection hands off to the text, list, table, image, rule and element routines.
 * Each routine advances the shared Rect's top edge by the space it used, and the caller stops once
 * that Rect has no height left. Spanned text and StaticLayouts are cached in static maps keyed by
 * the metrics and typeface theme, and setContext must run before any drawing because it installs
 * those caches, the context and the measured reference width.
 */
package com.syrovio.docs.editor;

import com.syrovio.boot.Config;
import app.fetch.Logger2;

import com.google.protobuf.ByteString;

import com.google.common.base.Preconditions;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Lists;
import app.util.SetUtil;

import androidx.core.content.res.ResourcesCompat;

import app.config.AppServices;
import app.config.DrawableIds;

import app.ui3.RectUtils;
import app.ui3.ScreenDensity;

import app.fetch.DownloadCache.CacheSource;
import app.fetch.DownloadCache.FetchRequest;
import app.fetch.ImageLoader.ImageCallback;
import com.google.common.collect.Maps;
import app.fetch.PathUtils;

import app.proto.Block;
import app.proto.BlockType;
import app.proto.ChangeLog;
import app.proto.ComponentClass;
import app.proto.AppDescriptor.Item;
import app.proto.FocusBehavior;
import app.proto.ImageOptions;
import proto.ImageProto.Dimensions;
import app.proto.StyleType;
import app.proto.ChangeLog.Section.Content.TextPair;
import app.proto.TextStyle;
import app.proto.ProtoDescriptors.Document.DocumentType;
import app.proto.ThumbnailSize;
import app.proto.ChangeLog.Section.Paragraph.LineSpacingValue.ValueType;

import app.editor2.ListMarkerRenderer;

import app.text3.FontTheme;
import app.text3.LocalizedStrings;
import app.text3.Spans;
import app.text3.Spans.SpanType;

import app.config.ColorResources;
import com.syrovio.model.MultiAccount;
import app.ui.SpannedCache;

import com.syrovio.docs.App;
import com.syrovio.model.RtmlService;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.Layout.Alignment;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * Renders a document using measurements in {@link ListMarkerRenderer}. When no canvas is given,
 * only the height is measured. Spans and layouts are cached.
 */
public class DocumentRenderer {
  private static final String TAG = Logger2.tag(DocumentRenderer.class);

  /**
   * Suffix that drawText looks for at the end of ellipsized text and then appends again; it is set
   * once, when the class initializes.
   */
  private static String ELLIPSIS;
  static {
    // From API 22 on, the single Unicode ellipsis character is used; older releases read the
    // platform's own "ellipsis" string resource so the value matches what TextUtils.ellipsize
    // produces there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      ELLIPSIS = "\u2026";
    } else {
      Resources res = Resources.getSystem();
      ELLIPSIS = res.getString(res.getIdentifier("ellipsis", "string", "android"));
    }
  }

  /**
   * Supplies bitmaps already in memory by key; it is also handed to the image service as its
   * callback when a bitmap has to be fetched.
   */
  public static interface ImageSource extends ImageCallback {
    Bitmap loadBitmap(String key);
  }

  /**
   * Font that every table header cell is expected to use; drawTable logs an error for any header
   * whose font differs but still draws it.
   */
  private static final ChangeLog.Section.FontType HEADER_FONT =
      ChangeLog.Section.FontType.H3_FONT;

  /**
   * Repeating background pattern for image placeholders, loaded once per process from the app
   * resources; the drawable must be a BitmapDrawable or this cast fails during class
   * initialization.
   */
  private static final Bitmap TILE_BITMAP =
      ((BitmapDrawable) ResourcesCompat.getDrawable(
          App.getInstance().getResources(), DrawableIds.TILE, null)).getBitmap();

  /**
   * Icon centered inside each placeholder box; drawPlaceholder draws it at half size when the box
   * is small.
   */
  private static final Bitmap PLACEHOLDER_BITMAP =
      ((BitmapDrawable) ResourcesCompat.getDrawable(
          App.getInstance().getResources(), DrawableIds.PLACEHOLDER, null)).getBitmap();

  /**
   * Iterator over sections that needs an explicit close; every loop in this renderer calls close
   * once iteration ends.
   */
  public interface CloseableIterator extends Iterator {
    void close();
  }

  /**
   * Source of document data and per-view options for one render. Subclasses must supply the key,
   * sections, children and styling, and may override the hint, editability, row limit and title
   * defaults.
   */
  public abstract static class RenderContext {
    protected String getHint() {
      return "";
    }

    protected boolean isEditable() {
      return false;
    }

    protected int getMaxRows() {
      return Integer.MAX_VALUE;
    }

    protected String getTitle() {
      return "";
    }

    /**
     * Compared with the previous key in setContext to decide whether the renderer should be marked
     * invalidated.
     */
    protected abstract ByteString getKey();
    protected abstract ChangeLog.RenderRequest getDocumentMeta();
    protected abstract ThumbnailSize getStyleSheet();
    protected abstract DocumentType getDocType();
    protected abstract FontTheme getTypefaces();
    /**
     * Top-level sections in document order; drawDocument filters them and closes the iterator when
     * done.
     */
    protected abstract CloseableIterator getSections();
    protected abstract CloseableIterator getChildren(ByteString key);
  }

  /**
   * Vertical extent and bullet indent of one rendered checklist item, recorded during drawList so
   * callers can map touches back to item keys.
   */
  public static class ChecklistItemBounds {
    public final ByteString key;
    public final int indent;
    public final int top;
    public final int bottom;
    ChecklistItemBounds(ByteString key, int indent, int top, int bottom) {
      this.key = key;
      this.indent = indent;
      this.top = top;
      this.bottom = bottom;
    }
  }

  /**
   * Width of an H3 "m" for each (metrics, typeface theme) pair; table column widths scale from
   * this value.
   */
  private static Map DESIRED_WIDTH_CACHE = Maps.newHashMap();
  /**
   * Holds one StaticLayout cache per (metrics, typeface theme) pair, shared by every renderer with
   * that pair; getAttributeMap hands these maps out.
   */
  private static Map ATTRIBUTE_CACHE = Maps.newHashMap();

  private RenderContext context;

  private final ListMarkerRenderer metrics;
  /**
   * Starts empty so the first setContext whose key differs from it marks the renderer invalidated.
   */
  private ByteString lastKey = ByteString.EMPTY;

  private Paint backgroundPaint;
  private final TextPaint textPaint;
  private final Paint borderPaint;

  private final BitmapShader tileShader;
  private final Paint tilePaint, whitePaint;
  private final Paint headerPaint, codePaint;

  private final Paint rowLinePaint, tableBorderPaint;

  private final Paint cellBackgroundPaint;

  private final Paint quotePaint;

  private final Paint rulePaint;

  private boolean showHint;
  /**
   * Per-renderer memo of localized "Column X" labels, keyed by zero-based column index.
   */
  private final SparseArray columnLabels;
  private SpannedCache spanCache;
  /**
   * Map from [text, width, alignment, style] to StaticLayout, installed by setContext from the
   * shared static cache.
   */
  private Map layoutCache;

  private final ByteString documentKey;
  private final ByteString elementKey;

  /**
   * Null unless the renderer was built with multiple selection enabled; otherwise cleared at the
   * start of each canvas draw and refilled by drawList.
   */
  private ArrayList checklistBounds;

  /**
   * Reference glyph width refreshed by setContext; each table column is widthRatio times this,
   * plus padding.
   */
  private float desiredWidth;

  /**
   * Working rectangle reused by every drawDocument call; its top edge moves down as content is
   * laid out, and the final value is the returned height.
   */
  private final Rect clipBounds = new Rect();
  private boolean pending;
  private boolean invalidated;
  private final Rect padding;
  private final ImageSource imageSource;

  /**
   * Builds the paints once per renderer. Only textPaint changes afterwards, through setTextColor
   * and setContext. The padding Rect is kept by reference and read again on every drawDocument.
   */
  public DocumentRenderer(ByteString documentKey, ListMarkerRenderer metrics,
      boolean multipleSelectionCapable, Rect padding,
      ImageSource imageSource, boolean showHint) {
    this.documentKey = documentKey;
    this.metrics = metrics;
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(0xff222222);

    borderPaint = new Paint();
    borderPaint.setColor(0xffd6e6f7);

    tileShader = new BitmapShader(TILE_BITMAP, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    tilePaint = new Paint();
    tilePaint.setShader(tileShader);
    whitePaint = new Paint();
    whitePaint.setColor(0xffffffff);
    headerPaint = new Paint();
    headerPaint.setColor(0xfff0f0f0);
    codePaint = new Paint();
    codePaint.setColor(0xfff2f2f2);
    rowLinePaint = new Paint();
    rowLinePaint.setColor(Color.LTGRAY);
    tableBorderPaint = new Paint();
    tableBorderPaint.setColor(0xff7f7f7f);
    cellBackgroundPaint = new Paint();

    quotePaint = new Paint();
    quotePaint.setColor(0xffaaaaaa);
    // Stroke widths come from the metrics object, so quote bars and rules scale with it.
    quotePaint.setStrokeWidth(metrics.strokeWidth);

    rulePaint = new Paint();
    rulePaint.setColor(Color.LTGRAY);
    rulePaint.setStrokeWidth(metrics.dividerWidth);

    this.showHint = showHint;
    columnLabels = new SparseArray();

    // A null list here also makes hasNoBounds true, which turns off title skipping and turns on
    // the title fallback in drawDocument.
    this.checklistBounds = multipleSelectionCapable ? Lists.newArrayList() : null;

    this.pending = false;
    this.invalidated = false;
    this.padding = padding;
    this.imageSource = imageSource;

    // Element-body sections are drawn only when their name bytes equal this key derived from the
    // document key; all other elements are skipped.
    this.elementKey = PathUtils.adjustTypeChar(documentKey, ByteString.copyFromUtf8("HbeAjAEtm8Z"));
  }

  /**
   * Converts nanoseconds to microseconds and then divides by 1e3 to log fractional milliseconds,
   * e.g. 2,500,000 ns prints as 2.5 ms; it does nothing unless DEBUG logging is enabled for the
   * tag.
   */
  private void logElapsed(String title, long start) {
    if (Logger2.isLoggable(TAG, Log.DEBUG)) {
      Logger2.d(TAG, title + ": " + (TimeUnit.NANOSECONDS.toMicros(
          System.nanoTime() - start) / 1e3) + " ms");
    }
  }

  // Spreadsheet-style column letters: A..Z, AA, AB, ...
  private ByteString columnLabel(int col) {
    String result = "";
    int digit;
    // Bijective base-26: column 1 means the first column, and each step takes (column - 1) % 26 as
    // the letter and (column - 1) / 26 as the rest. For example, col 26 gives column 27, so the
    // letter is A and the rest is 1, which gives a second A: "AA". Col 25 gives "Z".
    for (int column = col + 1; column > 0; column = digit / 26) {
      digit = column - 1;
      result = String.format("%c", digit % 26 + 'A') + result;
    }
    return ByteString.copyFromUtf8(LocalizedStrings.format(
        LocalizedStrings.localize("Column %(column_index)s"),
        ImmutableMap.of("column_index", result)));
  }

  /**
   * Only the vertical span counts, since layout consumes height; a rect whose top has reached or
   * passed its bottom cannot hold more content.
   */
  private static boolean isRectEmpty(Rect bounds) {
    return bounds.top >= bounds.bottom;
  }

  /**
   * Smallest paragraph font-size value among the list's children, which drawList uses as the
   * baseline depth; a list with no children yields 0 instead of Integer.MAX_VALUE.
   */
  private int minIndent(ChangeLog.Section parent) {
    int result = Integer.MAX_VALUE;
    ChangeLog.Section section;
    CloseableIterator it = context.getChildren(parent.getKey());
    while (it.hasNext()) {
      section = (ChangeLog.Section) it.next();
      result = section.getParagraph().getFontSize() < result
          ? section.getParagraph().getFontSize() : result;
    }
    it.close();
    return (result == Integer.MAX_VALUE) ? 0 : result;
  }

  /**
   * Builds each column label once per renderer, because columnLabel formats and localizes on every
   * call.
   */
  private ByteString cachedColumnLabel(int col) {
    ByteString result = (ByteString) columnLabels.get(col);
    if (result == null) {
      columnLabels.put(col, (result = columnLabel(col)));
    }
    return result;
  }

  /**
   * Produces the styled text for a section. A cache hit is possible only for non-empty contents;
   * otherwise the attribute map is built from the font type, the spreadsheet cell style bits, the
   * strike, focus and uppercase flags, and possibly replacement text, and then spanCache creates
   * the result.
   */
  private Spanned buildText(ChangeLog.Section section, ListMarkerRenderer metrics) {
    ByteString contents = section.getContent().getTextPair().getFirstBytes();
    Spanned result = null;

    // Empty contents skip the lookup, because they may be replaced below by a column label or a
    // line label.
    if (contents.size() != 0) {
      result = spanCache.getSpanned(contents);
    }
    if (result != null) {
      return result;
    }

    Map attributes = Maps.newHashMap();

    // Font size starts at the body spacing metric and is overridden for heading and code fonts;
    // any other font keeps the body size.
    int baseSpacing = metrics.spacing;
    switch (section.getFont()) {
      case H1_FONT:
        baseSpacing = metrics.doubleSpacing;
        break;
      case H2_FONT:
        baseSpacing = metrics.indentWidth;
        break;
      case H3_FONT:
        baseSpacing = metrics.smallGap;
        break;
      case CODE_FONT:
        baseSpacing = metrics.unitSize;
        break;
    }
    attributes.put(SpanType.FONT_SIZE_PX, baseSpacing);

    Typeface typeface = null;
    boolean bold = false;
    // Typeface is left unset for fonts not listed here, so the span cache's defaults apply;
    // BODY_BOLD_FONT uses the regular face plus a BOLD span rather than the bold face.
    switch (section.getFont()) {
      case BODY_BOLD_FONT:
        typeface = context.getTypefaces().getRegularTypeface();
        bold = true;
        break;
      case H1_FONT:
      case H2_FONT:
      case H3_FONT:
        typeface = context.getTypefaces().getBoldTypeface();
        break;
      case CODE_FONT:
        typeface = context.getTypefaces().getDefaultTypeface();
        break;
      case PULL_QUOTE_FONT:
        typeface = context.getTypefaces().getRegularTypeface();
        attributes.put(SpanType.ITALIC, true);
        break;
    }
    if (typeface != null) {
      attributes.put(SpanType.TYPEFACE, typeface);
    }

    // Text in spreadsheet table cells may be bold, italic, underlined or struck through.
    if (section.hasParagraph() && section.getParagraph().hasFontSizeValue()
        && section.getInTable() && section.getStyleInfo().getStyleType()
        == StyleType.TABLE_SPREADSHEET_STYLE) {
      // The cell's style is a bit mask stored in the paragraph's line-count field; each TextStyle
      // number is tested on its own, so a value with both the bold and italic bits adds both
      // spans.
      int style = section.getParagraph().getLineCount();
      if ((TextStyle.BOLD.getNumber() & style) != 0) {
        bold = true;
      }
      if ((TextStyle.ITALIC.getNumber() & style) != 0) {
        attributes.put(SpanType.ITALIC, true);
      }
      if ((TextStyle.UNDERLINE.getNumber() & style) != 0) {
        attributes.put(SpanType.UNDERLINE, true);
      }
      if ((TextStyle.STRIKETHROUGH.getNumber() & style) != 0) {
        attributes.put(SpanType.STRIKETHROUGH, true);
      }
    }
    if (bold) {
      attributes.put(SpanType.BOLD, true);
    }
    // Strikethrough is applied when the section has a strike style and its paragraph's bold flag
    // is set.
    if (section.hasStrikeStyle()) {
      if (section.getParagraph().getBold()) {
        attributes.put(SpanType.STRIKETHROUGH, true);
      }
    }

    // Paragraphs marked HIDE_ON_FOCUS are drawn in grey, except H1 sections, which keep the normal
    // color.
    if (section.getFont() != ChangeLog.Section.FontType.H1_FONT
        && section.getParagraph().getBorder() == FocusBehavior.HIDE_ON_FOCUS) {
      attributes.put(SpanType.FOREGROUND_COLOR, 0xffa0a0a0);
    }
    if (section.getUppercase()) {
      attributes.put(SpanType.UPPERCASE, true);
    }

    // An empty, visible first-row cell gets a header label: bare letters for spreadsheet-style
    // tables and the localized, cached "Column X" for other tables.
    if (section.getRowIndex() == 0 && contents.size() == 0 && section.hasContent()
        && section.getVisible()) {
      if (section.getStyleInfo().getStyleType() == StyleType.TABLE_SPREADSHEET_STYLE) {
        if (contents.toStringUtf8().isEmpty()) {
          String columnIndex = "";
          int digit;
          for (int column = section.getColumnIndex() + 1; column > 0; column = digit / 26) {
            digit = column - 1;
            columnIndex = String.format("%c", digit % 26 + 'A') + columnIndex;
          }
          contents = ByteString.copyFromUtf8(LocalizedStrings.format(
              LocalizedStrings.localize("%(column_index)s"),
              ImmutableMap.of("column_index", columnIndex)));
        }
      } else {
        contents = cachedColumnLabel(section.getColumnIndex());
      }
    }

    // Make sure we render line labels.
    if (section.hasParagraph()) {
      ChangeLog.Section.Paragraph paragraph = section.getParagraph();
      // When a line label is present, it replaces the text for every type except TEXT_TYPE
      // paragraphs whose line spacing value type is STRING.
      if (paragraph.hasLeftSpacing() && (section.getType() != BlockType.TEXT_TYPE
          || paragraph.getLineSpacingValue().getValueType() != ValueType.STRING)) {
        contents = ByteString.copyFromUtf8(section.getParagraph().getLabelValue());
      }
    }

    // Called with the possibly replaced contents and the current context's style sheet; the
    // document key is also passed through.
    return spanCache.createSpanned(contents, context.getStyleSheet(), RtmlService.DEFAULT_TYPE,
        attributes, documentKey);
  }

  /**
   * Returns the layout cache for this metrics/theme pair, creating and storing an empty map the
   * first time the pair is seen.
   */
  private static Map getAttributeMap(ListMarkerRenderer metrics, FontTheme fontTheme) {
    Pair key = Pair.create(metrics, fontTheme);
    Map result = (Map) ATTRIBUTE_CACHE.get(key);
    if (result == null) {
      ATTRIBUTE_CACHE.put(key, (result = Maps.newHashMap()));
    }
    return result;
  }

  private void drawElementBody(Canvas canvas, Rect bounds, ChangeLog.Section section) {
    if (!section.getContent().getElement().getNameBytes().equals(elementKey)) {
      // We don't support any other elements at the moment.
      return;
    }
    // The children iterator is closed in finally so it is released even if drawing throws.
    CloseableIterator children = context.getChildren(section.getKey());
    try {
      drawImageElement(canvas, bounds, section, children);
    } finally {
      children.close();
    }
  }

  private void drawHorizontalRule(Canvas canvas, Rect bounds) {
    // add space to top and bottom, with divider in middle.
    float offset = metrics.leftPadding * 0.5f;
    // Half the left padding goes above the line and half below; the int += float assignment
    // truncates, so with leftPadding 9 and top 0 the line lands at 4 and top ends at 8.
    bounds.top += offset;
    if (canvas != null) {
      canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, rulePaint);
    }
    bounds.top += offset;
  }

  /**
   * Validates the first child as an image block and picks the image item whose note is one of the
   * block geometry's tags. It then reserves that item's scaled height and draws the bitmap only
   * when a canvas is present; any failed check logs and returns without using space.
   */
  private void drawImageElement(Canvas canvas, Rect bounds, ChangeLog.Section section,
      CloseableIterator children) {
    if (!children.hasNext()) {
      Logger2.w(TAG, "Count not find image element child");
      return;
    }
    ChangeLog.Section child = (ChangeLog.Section) children.next();
    if (child.getType() != BlockType.ELEMENT_CHILD_TYPE) {
      Logger2.w(TAG, "Unexpected image element child type " + child.getType());
      return;
    }
    Block block = child.getContent().getBlock();
    if (block.getType() != Block.BlockType.IMAGE) {
      Logger2.w(TAG, "Unexpected image element child content type " + block.getType());
      return;
    }

    Block.Geometry geometry = block.getLayout().getGeometry();
    Set resolutions = SetUtil.newHashSet();
    resolutions.addAll(geometry.getTagsList());
    section.getContent().getImageOptions();
    // Offline, the available width is widened by numberedIconSize on each side before an image
    // size is picked.
    Rect fullBounds = new Rect(bounds);
    if (!app.ui3.ConnectivityMonitor.isOnline()) {
      fullBounds.inset(-metrics.numberedIconSize, 0);
    }

    // Find the image and sizing to use.
    Item item = null;
    for (Item candidate : (List<Item>) section.getContent().getElement().getItemsList()) {
      // Prefers the smallest rank that is at least the available width, growing while every
      // candidate so far is too small. For width 400 and ranks 200, 800, 500 in that order: 200 is
      // taken, 800 replaces it because 200 < 400, and 500 replaces 800 because it is still at
      // least 400 but smaller.
      if (resolutions.contains(candidate.getNote()) && (item == null
          || (item.getRank() < fullBounds.width()
              ? (candidate.getRank() > item.getRank()) /* We have some smaller and want bigger. */
              : (candidate.getRank() >= fullBounds.width()
                  && candidate.getRank() < item.getRank()) /* We have some larger and want just big. */))) {
        item = candidate;
      }
    }
    if (item == null) {
      drawPlaceholder(canvas, bounds);
      return;
    }

    // Make sure image is not too wide.
    int width = (int) (Math.min(item.getRank(), fullBounds.width()) * geometry.getMatrixC());
    width = Math.min(width, fullBounds.width());

    // Height is width times the element's score, so the score acts as the height-to-width ratio.
    int height = (int) (width * section.getContent().getElement().getScore());

    // Modify the draw rectangle to be the used rectangle.
    bounds.top += height;

    // If no canvas, can skip actually drawing the image.
    if (canvas == null) {
      return;
    }

    // Actually draw the image.
    drawImage(canvas, fullBounds, width, height, section.getImageKey(), item.getNote());
  }

  /**
   * Looks the bitmap up by "blobKey/resolution" in the image source first, then asks the image
   * service, passing the image source as callback. If neither returns a bitmap nothing is drawn,
   * although the caller has already reserved the height.
   */
  private void drawImage(Canvas canvas, Rect bounds, int width, int height,
      String blobKey, String resolution) {
    String key = blobKey + "/" + resolution;
    Bitmap bitmap = imageSource.loadBitmap(key);
    if (bitmap == null) {
      ChangeLog.RenderRequest config = context.getDocumentMeta();
      bitmap = AppServices.getSecondaryService().load(
          new FetchRequest()
              .setPath(MultiAccount.instance().getAccessToken())
              .setSource(CacheSource.QUIP_BLOB)
              .setKey(key)
              .setQuery(config.getQuery()),
          imageSource);
      if (bitmap == null) {
        return;
      }
    }

    // Centers the image horizontally in the bounds; e.g. bounds 500 wide and image 400 leave 50 on
    // each side.
    int insetLeft = (bounds.width() - width) / 2;
    canvas.drawBitmap(bitmap, null,
        new Rect(bounds.left + insetLeft, bounds.top, bounds.right - insetLeft,
            bounds.top + height), null);
  }

  /**
   * Draws each list child with its marker, indenting by depth relative to the shallowest child. A
   * stack holds the running marker number for every open depth, so numbering resumes correctly
   * after a deeper sub-list ends.
   */
  private void drawList(Canvas canvas, Rect bounds, ChangeLog.Section section) {
    Paint.FontMetrics metrics = new Paint.FontMetrics();
    ChangeLog.Section child;
    boolean firstChild = true;
    // Depths are normalized against this value, so a list whose items all sit at depth 2 is drawn
    // as if at depth 0.
    int minIndent = minIndent(section);
    int currentDepth = -1;
    CloseableIterator it = context.getChildren(section.getKey());
    // Save the outline level as we go deeper.
    Stack outlineLevel = new Stack();
    while (it.hasNext()) {
      child = (ChangeLog.Section) it.next();
      if (!firstChild) {
        // Nothing's below and nothing will be below. Bail out!
        bounds.top += this.metrics.smallBulletOffset;
        if (isRectEmpty(bounds)) {
          break;
        }
      }
      // Entering deeper levels pushes one counter per level crossed; starting from -1, a first
      // child at depth 2 pushes three counters, and going shallower pops one per level.
      if (child.getParagraph().getFontSize() != currentDepth) {
        for (; child.getParagraph().getFontSize() > currentDepth; currentDepth++) {
          outlineLevel.push(child.getParagraph().getOutlineLevelValue());
        }
        for (; child.getParagraph().getFontSize() < currentDepth; currentDepth--) {
          outlineLevel.pop();
        }
        currentDepth = child.getParagraph().getFontSize();
      }
      // Indent grows one marker width per level above the minimum; e.g. markerWidth 20, depth 2
      // and minIndent 1 give 40.
      int bulletOffset = this.metrics.markerWidth * (currentDepth - minIndent + 1);
      if (canvas != null) {
        int outlineLevelValue = (Integer) outlineLevel.peek();
        ListMarkerRenderer.drawListMarker(canvas, bounds, section.getStyle(),
            child.getParagraph().getBold(), currentDepth, minIndent, outlineLevelValue,
            context.getTypefaces(), this.metrics, textPaint, metrics);
        // Advances the counter for the current depth so the next sibling's marker shows the next
        // value; this happens only when painting.
        outlineLevel.setElementAt(outlineLevelValue + 1, outlineLevel.size() - 1);
      }
      bounds.left += bulletOffset;
      int originalTop = bounds.top;
      drawSection(canvas, bounds, child);
      // Checklist bounds are recorded only while painting, only when the renderer tracks them, and
      // only for checklist-style lists, using the vertical span drawSection just consumed.
      if (canvas != null
          && checklistBounds != null
          && section.getStyle() == StyleType.LIST_CHECKLIST_STYLE) {
        checklistBounds.add(
            new ChecklistItemBounds(child.getKey(),
                bulletOffset, originalTop, bounds.top));
      }
      bounds.left -= bulletOffset;
      if (isRectEmpty(bounds)) {
        break;
      }
      firstChild = false;
    }
    it.close();
  }

  /**
   * Routes a section to its drawing routine by block type; unknown types are logged and consume no
   * height.
   */
  private void drawSection(Canvas canvas, Rect bounds, ChangeLog.Section section) {
    switch (section.getType()) {
      case TEXT_TYPE:
      case FORMULA_TYPE:
        drawTextSection(canvas, bounds, section);
        break;
      case LIST_TYPE:
        drawList(canvas, bounds, section);
        break;
      case IMAGE_TYPE:
        drawImageSection(canvas, bounds, section);
        break;
      case TABLE_BODY_TYPE:
        // Tables may run into the right margin by numberedIconSize; the edge is restored
        // afterwards so later sections keep the normal width.
        bounds.right += metrics.numberedIconSize;
        drawTable(canvas, bounds, section);
        bounds.right -= metrics.numberedIconSize;
        break;
      case HORIZONTAL_RULE_TYPE:
        drawHorizontalRule(canvas, bounds);
        break;
      case ELEMENT_BODY_TYPE:
        drawElementBody(canvas, bounds, section);
        break;
      default:
        Logger2.w(TAG, String.format("Unknown section type %s for section %s.", section.getType(),
            section.getId()));
        break;
    }
  }

  /**
   * Lays out text at the bounds width, paints it when a canvas is present, and always advances
   * bounds.top by the full layout height. A null section means default alignment and no style
   * treatment.
   */
  private void drawText(Canvas canvas, Rect bounds, Spanned text,
      ChangeLog.Section section) {
    // Layouts are cached by the Spanned, width, alignment and style, in a static map shared by
    // every renderer with the same metrics and typefaces.
    StaticLayout layout;
    TextPaint textPaint = this.textPaint;
    Alignment alignment = Alignment.ALIGN_NORMAL;
    StyleType style = section != null ? section.getStyle() : null;
    if (section != null && section.hasParagraph()) {
      ChangeLog.Section.Paragraph paragraph = section.getParagraph();
      if (paragraph.hasVerticalAlignment()) {
        switch (paragraph.getVerticalAlignment()) {
          case RIGHT:
            alignment = Alignment.ALIGN_OPPOSITE;
            break;
          case CENTER:
            alignment = Alignment.ALIGN_CENTER;
            break;
          default:
            break;
        }
      }
    }

    if (style == StyleType.TEXT_PULL_QUOTE_STYLE) {
      // Pull quotes use a copy of the paint so the grey color does not leak into the shared
      // textPaint.
      textPaint = new TextPaint(this.textPaint);
      textPaint.setColor(0xff999999);
      alignment = Alignment.ALIGN_CENTER;
    }
    // The key includes the Spanned itself, the width, the alignment and the style, so the same
    // text at another width or alignment gets its own layout.
    List layoutKey = Arrays.asList(text, bounds.right - bounds.left, alignment, style);
    layout = (StaticLayout) layoutCache.get(layoutKey);
    if (layout == null) {
      layout = new StaticLayout(text, textPaint, bounds.right - bounds.left,
          alignment, 1.15f, 0, true);
      layoutCache.put(layoutKey, layout);
    }
    // In editable contexts with more than two lines, the text from the second line on is
    // ellipsized to one line's width. The original Spanned is then cut to that length rather than
    // using the plain String, which keeps its spans, and the ellipsis is appended again. This
    // truncated layout is not cached.
    if (context.isEditable() && layout.getLineCount() > 2) {
      int secondLineStart = layout.getLineStart(1);
      CharSequence remaining = text.subSequence(secondLineStart, text.length());
      String ellipsized = TextUtils.ellipsize(remaining, textPaint,
          bounds.right - bounds.left, TextUtils.TruncateAt.END).toString();
      boolean ellipses = ellipsized.endsWith(ELLIPSIS);
      int strippedLength = secondLineStart + (ellipsized.length() - (ellipses
          ? ELLIPSIS.length() : 0));
      CharSequence truncated =
          TextUtils.concat(text.subSequence(0, strippedLength), ellipses ? ELLIPSIS : "");
      layout = new StaticLayout(truncated, textPaint, bounds.right - bounds.left,
          alignment, 1.15f, 0, true);
    }

    if (canvas != null) {
      canvas.save();
      if (style == StyleType.TEXT_CODE_STYLE) {
        canvas.drawRect(
            bounds.left, bounds.top, bounds.right, bounds.top + layout.getHeight()
            - layout.getBottomPadding(),
            codePaint);
      }
      if (style == StyleType.TEXT_BLOCKQUOTE_STYLE) {
        canvas.drawLine(
            bounds.left, bounds.top, bounds.left,
            bounds.top + layout.getHeight() - layout.getBottomPadding(), quotePaint);
        // Blockquote text is shifted right by cornerRadius past the bar; this translation adds to
        // the bounds translation below, and restore undoes both.
        canvas.translate(metrics.cornerRadius, 0);
      }
      canvas.translate(bounds.left, bounds.top);
      layout.draw(canvas);
      canvas.restore();
    }
    // Uses the full height including bottom padding, while the code background and quote bar stop
    // above the padding.
    bounds.top += layout.getHeight();
  }

  private void drawTextSection(Canvas canvas, Rect bounds, ChangeLog.Section section) {
    drawText(canvas, bounds, buildText(section, metrics), section);
  }

  /**
   * True when the renderer was built without multiple selection, meaning no checklist bounds are
   * kept.
   */
  private boolean hasNoBounds() {
    return checklistBounds == null;
  }

  /**
   * Measures the width of an "m" rendered in the H3 font once per metrics/theme pair. It reads
   * spanCache through buildText, so setContext must install spanCache before calling this.
   */
  private float measureDesiredWidth() {
    Pair key = Pair.create(metrics, context.getTypefaces());
    if (!DESIRED_WIDTH_CACHE.containsKey(key)) {
      Spanned spanned = buildText(
          ChangeLog.Section.newBuilder()
          .setContent(ChangeLog.Section.Content.newBuilder()
              .setTextPair(
                  TextPair.newBuilder()
                  .setFirst("m")
                  .build())
                  .build())
                  .setFont(ChangeLog.Section.FontType.H3_FONT)
                  .build(),
                  metrics);
      DESIRED_WIDTH_CACHE.put(key, Layout.getDesiredWidth(spanned, textPaint));
    }
    return (Float) DESIRED_WIDTH_CACHE.get(key);
  }

  void setTextColor(int color) {
    this.textPaint.setColor(color);
  }

  /**
   * Only raises the flag; setContext calls it when the context key changes.
   */
  synchronized void invalidate() {
    this.invalidated = true;
  }

  /**
   * Lays out the whole document inside width×height minus padding and returns the consumed height,
   * which is the final top edge plus bulletIconSize. With a null canvas nothing is painted and the
   * checklist bounds are left alone, so the call only measures.
   */
  public int drawDocument(Canvas canvas, int width, int height) {
    clipBounds.set(0, 0, width, height);
    Rect outerClip = clipBounds;
    // Padding values are applied inward on all four sides of the working rect.
    RectUtils.adjustRectEdges(outerClip, padding.left, padding.top, -padding.right,
        -padding.bottom);
    if (canvas != null) {
      canvas.clipRect(clipBounds);
      if (checklistBounds != null) {
        // Checklist bounds are rebuilt from scratch on every painted pass, so entries never pile
        // up across redraws.
        checklistBounds.clear();
      }
    }
    if (backgroundPaint != null && canvas != null) {
      canvas.drawRect(clipBounds, backgroundPaint);
    }
    boolean emptyBounds = true;
    boolean content = true;
    ChangeLog.Section section;
    if (context != null) {
      boolean hasTitle = false;
      boolean wasContent = true;
      boolean spreadsheet = context.getDocType() == DocumentType.SPREADSHEET;
      // Content is further inset by numberedIconSize on each side and by checkboxIconSize at the
      // top; tables may later reclaim the right margin.
      int maxWidth = metrics.numberedIconSize;
      RectUtils.adjustRectEdges(clipBounds, maxWidth, metrics.checkboxIconSize,
          -maxWidth, 0);
      boolean haveSheet = false;
      CloseableIterator it = context.getSections();
      // Spreadsheets always show a synthetic H1 title first, using the context title or a
      // localized "Untitled", and count as non-empty from then on.
      if (spreadsheet) {
        ChangeLog.Section.Builder mockTitle = ChangeLog.Section.newBuilder()
            .setFont(ChangeLog.Section.FontType.H1_FONT);
        String title = !TextUtils.isEmpty(context.getTitle())
            ? context.getTitle()
                : LocalizedStrings.localize("Untitled");
            TextPair.Builder titleText =
                mockTitle.getContent().getTextPair().toBuilder().setFirst(title);
            mockTitle.setContent(ChangeLog.Section.Content.newBuilder().setTextPair(titleText));
            drawTextSection(canvas, clipBounds, mockTitle.build());
            emptyBounds = false;
      }
      while (it.hasNext()) {
        section = (ChangeLog.Section) it.next();
        // Skips hidden sections, sections with style children and sections whose class is not
        // SECTION_CLASS; in spreadsheets only the first spreadsheet-style table is drawn.
        if (section.getHidden()) {
          continue;
        }
        if (section.getStyleInfo().getChildCount() > 0) {
          continue;
        }
        if (section.getSectionClass() != ComponentClass.SECTION_CLASS) {
          continue;
        }
        if (spreadsheet) {
          if (section.getStyle() != StyleType.TABLE_SPREADSHEET_STYLE) {
            continue;
          }
          if (haveSheet) {
            continue;
          }
          haveSheet = true;
        }
        if (section.getType() == BlockType.ELEMENT_CHILD_TYPE) {
          // Element children are drawn as part of their parent's rendering.
          continue;
        }

        ByteString elementKey = section.getContent().getElement().getNameBytes().unwrap();
        if (section.getType() == BlockType.ELEMENT_BODY_TYPE) {
          if (!elementKey.equals(this.elementKey)) {
            // We don't support any other elements at the moment.
            continue;
          }
        }

        // When checklist bounds are tracked, the first non-empty H1 text section is treated as the
        // title: it is not drawn, but the document still counts as non-empty.
        if (!hasTitle
            && !hasNoBounds()
            && section.getType() == BlockType.TEXT_TYPE
            && section.getFont() == ChangeLog.Section.FontType.H1_FONT
            && section.getContent().getTextPair().getFirst().length() > 0) {
          emptyBounds = false;
          hasTitle = true;
          continue;
        }
        // Anything other than plain undecorated text counts as block content and gets leftPadding
        // after it, and before it when the previous section was plain text.
        content = section.getType() != BlockType.TEXT_TYPE
            || section.getStyle() != StyleType.TEXT_PLAIN_STYLE
            || section.getParagraph().hasDecorations();
        if (content && !wasContent) {
          clipBounds.top += metrics.leftPadding;
        }
        drawSection(canvas, clipBounds, section);
        if (content) {
          clipBounds.top += metrics.leftPadding;
        }
        // Keeps going while vertical space remains; once the rect is used up the loop stops after
        // marking the document non-empty.
        if (!isRectEmpty(clipBounds)) {
          wasContent = content;
          emptyBounds = false;
          continue;
        }
        emptyBounds = false;
        break;
      }
      it.close();
    }
    // Removes the padding that trailed the last block-content section so the returned height does
    // not end with a gap.
    if (!emptyBounds && content) {
      clipBounds.top -= metrics.leftPadding;
    }
    if (context != null) {
      // The title is drawn as an H1 only when nothing else was drawn and checklist bounds are not
      // tracked; otherwise the hint may be shown.
      if (emptyBounds && context.getTitle().length() > 0 && hasNoBounds()) {
        section = ChangeLog.Section.newBuilder()
            .setFont(ChangeLog.Section.FontType.H1_FONT)
            .setContent(ChangeLog.Section.Content.newBuilder()
                .setTextPair(
                    TextPair.newBuilder()
                    .setFirst(context.getTitle())))
                    .build();
        drawTextSection(canvas, clipBounds, section);
      } else if ((emptyBounds || clipBounds.top < 0) && context.getHint().length() > 0
          && showHint) {
        // Draw the initial hint text. Note that bounds have been reset.
        clipBounds.set(0, 0, width, height);
        // The hint is laid out from a freshly reset rect, the same padding and icon insets, as if
        // the document were empty.
        RectUtils.adjustRectEdges(clipBounds, padding.left, padding.top,
            -padding.right, -padding.bottom);
        RectUtils.adjustRectEdges(clipBounds, metrics.numberedIconSize,
            metrics.checkboxIconSize, -metrics.numberedIconSize, 0);
        Map attributes = Maps.newHashMap();
        attributes.put(SpanType.FONT_SIZE_PX, metrics.spacing);
        attributes.put(SpanType.TYPEFACE,
            context.getTypefaces().getRegularTypeface());
        attributes.put(SpanType.ITALIC, true);
        attributes.put(SpanType.FOREGROUND_COLOR, 0xffcc6666);
        Spanned spanned = Spans.applySpans(context.getHint(), attributes);
        drawText(canvas, clipBounds, spanned, null);
      }
    }
    // Adds bottom spacing to the final top edge, so the return value is the height the caller
    // should reserve.
    clipBounds.top += metrics.bulletIconSize;
    return clipBounds.top;
  }

  /**
   * Returns the live list, not a copy, and null when the renderer was built without multiple
   * selection.
   */
  public List getChecklistBounds() {
    return checklistBounds;
  }

  /**
   * Reserves a bitmapSize-wide, markerSize-tall box centered horizontally. The height is taken
   * before the canvas check so measuring and painting agree, then the box is painted as a border,
   * an inset tiled fill and a centered icon.
   */
  void drawPlaceholder(Canvas canvas, Rect bounds) {
    int left = bounds.left + (bounds.right - bounds.left - metrics.bitmapSize) / 2;
    Rect outline = new Rect(left, bounds.top, left + metrics.bitmapSize,
        bounds.top + metrics.markerSize);
    bounds.top += metrics.markerSize;

    if (canvas == null) {
      return;
    }

    // Boxes narrower than 75dp get a 1dp border and a half-size icon; larger ones get 2dp and full
    // size.
    boolean isSmall = metrics.bitmapSize < ScreenDensity.dpToPx(75.0f);
    int padding = ScreenDensity.dpToPx(isSmall ? 1.0f : 2.0f);
    Rect rect = outline;
    canvas.drawRect(rect, borderPaint);
    rect.top += padding;
    rect.left += padding;
    rect.bottom -= padding;
    rect.right -= padding;
    canvas.drawRect(rect, whitePaint);
    canvas.drawRect(rect, tilePaint);

    // Draw the placeholder icon centered in the box.
    int tileWidth = PLACEHOLDER_BITMAP.getWidth();
    // Only the destination rect shrinks; the source rect below still covers the whole bitmap, so
    // the icon is scaled down rather than cropped.
    tileWidth = isSmall ? tileWidth / 2 : tileWidth;
    int tileHeight = PLACEHOLDER_BITMAP.getHeight();
    tileHeight = isSmall ? tileHeight / 2 : tileHeight;
    Rect tileBounds = new Rect(0, 0, tileWidth, tileHeight);
    tileBounds.offset(rect.left + (rect.width() - tileBounds.width()) / 2,
        rect.top + (rect.height() - tileBounds.height()) / 2);
    canvas.drawBitmap(PLACEHOLDER_BITMAP,
        new Rect(0, 0, PLACEHOLDER_BITMAP.getWidth(), PLACEHOLDER_BITMAP.getHeight()),
        tileBounds,
        null);
  }

  /**
   * Sizes and draws an image section. Sections without an image draw nothing; images without size
   * metadata get a placeholder. Otherwise the best rendition is picked and its scaled height
   * reserved.
   */
  void drawImageSection(Canvas canvas, Rect bounds, ChangeLog.Section section) {
    if (!section.getContent().hasImage()) {
      return;
    }
    if (!section.getContent().getImageOptions().hasSize()) {
      drawPlaceholder(canvas, bounds);
      return;
    }
    Rect fullRect = new Rect(bounds);
    if (!app.ui3.ConnectivityMonitor.isOnline()) {
      fullRect.inset(-metrics.numberedIconSize, 0);
    }
    ImageOptions options = section.getContent().getImageOptions();
    Dimensions chosen = options.getSize();
    // Starts from the default size and switches to any rendition wider than the available width
    // but narrower than the current pick. For width 500, default 1600 and renditions 300, 600 and
    // 1200, the result is 600.
    int minimum = chosen.getSize();
    for (Dimensions page : (List<Dimensions>) options.getChildrenList()) {
      if (page.getSize() > fullRect.width() && page.getSize() < minimum) {
        minimum = page.getSize();
        chosen = page;
      }
    }
    if (!chosen.hasName()) {
      return;
    }
    int width = Math.min(chosen.getSize(), fullRect.width());
    // Integer aspect scaling: with size 600, offset 450 and width 500, the height is 500*450/600 =
    // 375.
    int height = width * chosen.getOffset() / chosen.getSize();
    bounds.top += height;
    if (canvas == null) {
      return;
    }
    drawImage(canvas, fullRect, width, height, section.getImageKey(), chosen.getName());
  }

  /**
   * Draws a header row sized from per-column width ratios, then each data row, then grid lines. In
   * spreadsheets it fills the rest of the height with empty row lines and draws only the top outer
   * border. With a null canvas it only advances the vertical position.
   */
  void drawTable(Canvas canvas, Rect bounds, ChangeLog.Section section) {
    Iterator iterator;
    Rect clipBounds;

    boolean spreadsheet = context.getDocType() == DocumentType.SPREADSHEET;
    // Spreadsheets use a separate rect starting at x 0, so the caller's bounds are not advanced;
    // other tables share the caller's rect, so the table height carries back to the caller.
    if (spreadsheet) {
      clipBounds = new Rect(
          0,
          bounds.top,
          bounds.right - bounds.left,
          bounds.bottom);
    } else {
      clipBounds = bounds;
    }

    Logger2.d(TAG, "drawing table body");
    long start = System.nanoTime();
    Rect originalBounds = new Rect(clipBounds);
    ChangeLog.Section columnElement;
    ChangeLog.Section rowElement;
    List columns = new ArrayList();
    List rows = new ArrayList();
    List widths = new ArrayList();

    CloseableIterator it = context.getChildren(section.getKey());
    // Rows stop being collected once getMaxRows is reached. For each column child, its first cell
    // that has content becomes the header; any other child type is ignored.
    while (it.hasNext() && rows.size() < context.getMaxRows()) {
      ChangeLog.Section child = (ChangeLog.Section) it.next();
      if (child.getType() == BlockType.TABLE_COL_TYPE) {
        CloseableIterator cells = context.getChildren(child.getKey());
        while (cells.hasNext()) {
          ChangeLog.Section cell = (ChangeLog.Section) cells.next();
          if (cell.hasContent()) {
            columns.add(cell);
            break;
          }
        }
        cells.close();
      } else if (child.getType() == BlockType.TABLE_ROW_TYPE) {
        rows.add(child);
      }
    }
    it.close();
    logElapsed("data setup", start);
    Logger2.d(TAG, "about to render "+ columns.size() + " cols and " + rows.size() + " rows");

    long headerTime = System.nanoTime();
    int totalWidth = 0;
    float height = 0;
    float totalColumnWidth = 0;
    Iterator i = columns.iterator();
    while (i.hasNext()) {
      columnElement = (ChangeLog.Section) i.next();
      // Width is two baseline offsets of padding plus ratio × reference width, rounded up; e.g.
      // offset 4, ratio 10 and an "m" of 12.5px give 8 + 125 = 133.
      float width = metrics.baselineOffset * 2;
      if (columnElement.getFont() != HEADER_FONT) {
        Logger2.e(TAG,
            new RuntimeException("Unexpected header font: " + columnElement.getFont()));
      }
      if (columnElement.getWidthRatio() != 0) {
        width += (float) Math.ceil(columnElement.getWidthRatio() * desiredWidth);
      }
      widths.add(Float.valueOf(width));
      // Draw the header cell background.
      Spanned text = buildText(columnElement, metrics);
      int widthAsInt = (int) width;

      StaticLayout layout = new StaticLayout(text, textPaint, widthAsInt,
          Alignment.ALIGN_CENTER, 1.15f, 0, true);
      if (canvas != null) {
        // Fills this column's header background down to the current row height; for the first
        // column that height is 0, so nothing is drawn yet.
        canvas.drawRect(
            clipBounds.left + totalWidth, clipBounds.top,
            clipBounds.left + totalWidth + width, clipBounds.top + height, headerPaint);
      }
      // We increase the row height if necessary.
      float rowHeight = layout.getHeight() + (metrics.textOffset * 2);
      // When this header is taller, the band between the old and new height is filled across all
      // columns so far, so earlier columns get backgrounds that match the new row height.
      if (rowHeight > height) {
        if (canvas != null) {
          canvas.drawRect(
              clipBounds.left, clipBounds.top + height,
              clipBounds.left + totalWidth + width, clipBounds.top + rowHeight, headerPaint);
        }
        height = rowHeight;
      }
      if (canvas != null) {
        canvas.save();
        canvas.translate(clipBounds.left + totalWidth, clipBounds.top + metrics.textOffset);
        layout.draw(canvas);
        canvas.restore();
      }
      totalWidth += width;
      // Stops after the first column that crosses the right edge; that column's width stays in the
      // list, so rows and borders still include it.
      if (totalWidth > clipBounds.width()) {
        Logger2.d(TAG, "skipping remaining columns");
        break;
      }
    }
    clipBounds.top += height;
    logElapsed("draw headers", headerTime);

    long drawRowTime = System.nanoTime();
    iterator = rows.iterator();
    while (iterator.hasNext()) {
      rowElement = (ChangeLog.Section) iterator.next();
      if (canvas != null) {
        canvas.drawLine(clipBounds.left, clipBounds.top, clipBounds.left + totalWidth,
            clipBounds.top, rowLinePaint);
      }
      CloseableIterator children = context.getChildren(rowElement.getKey());
      // Passing -1 asks drawTableRow for its measure-then-repaint pass when painting.
      drawTableRow(canvas, clipBounds, widths, children, -1);
      children.close();
      if (isRectEmpty(clipBounds)) {
        break;
      }
    }

    // Add more lines for spreadsheet.
    if (spreadsheet) {
      // Spacer rows match an empty one-line cell: spacing times the 1.15 line multiplier, rounded
      // up, plus top and bottom text offsets. For example spacing 14 and textOffset 4 give 17 + 8
      // = 25.
      double lineHeight = Math.ceil(metrics.spacing * 1.15f) + (metrics.textOffset * 2);
      while (clipBounds.height() > 0) {
        if (canvas != null) {
          canvas.drawLine(clipBounds.left, clipBounds.top, clipBounds.left + totalWidth,
              clipBounds.top, rowLinePaint);
        }
        clipBounds.top += lineHeight;
      }
    }

    logElapsed("draw rows", drawRowTime);
    long bordersTime = System.nanoTime();
    // Borders need a canvas; a measuring pass ends here with the height already applied.
    if (canvas == null) {
      return;
    }

    // Column borders.
    Iterator widthIterator = widths.iterator();
    while (widthIterator.hasNext()) {
      totalColumnWidth += ((Float) widthIterator.next()).floatValue();
      // One vertical line at the right edge of each column, running from the table top to where
      // the rows ended.
      canvas.drawLine(originalBounds.left + totalColumnWidth, originalBounds.top,
          originalBounds.left + totalColumnWidth, clipBounds.top, rowLinePaint);
    }

    // Outer borders.
    canvas.drawLine(originalBounds.left, originalBounds.top,
        originalBounds.left + totalColumnWidth, originalBounds.top, tableBorderPaint);
    // Spreadsheets get only the top outer border; other tables also get the bottom and side
    // borders.
    if (!spreadsheet) {
      canvas.drawLine(originalBounds.left, clipBounds.top,
          originalBounds.left + totalColumnWidth, clipBounds.top, tableBorderPaint);
      canvas.drawLine(originalBounds.left, originalBounds.top,
          originalBounds.left, clipBounds.top, tableBorderPaint);
      canvas.drawLine(originalBounds.left + totalColumnWidth, originalBounds.top,
          originalBounds.left + totalColumnWidth, clipBounds.top, tableBorderPaint);
    }
    logElapsed("draw borders", bordersTime);
  }

  /**
   * Draws one row's cells left to right using the column widths. A negative backgroundHeight with
   * a canvas means a first pass that measures the tallest cell, after which the row is drawn again
   * with backgrounds at that height. Only the final pass advances bounds.top.
   */
  void drawTableRow(Canvas canvas, Rect bounds, List widths, Iterator children,
      float backgroundHeight) {
    ChangeLog.Section next;
    Rect cellBounds = new Rect(bounds);

    Float width;
    float maxHeight = 0.0f;
    Iterator columns = widths.iterator();
    // On the first pass, collect the cells so they can be drawn again over their backgrounds.
    List neglected = (canvas != null && backgroundHeight < 0)
        ? Lists.newArrayListWithCapacity(4) : null;
        // Stops at whichever runs out first, columns or cells, or when the next cell would start
        // past the right edge.
        while (columns.hasNext() && children.hasNext() && cellBounds.left <= bounds.right) {
          next = (ChangeLog.Section) children.next();
          width = (Float) columns.next();
          cellBounds.top = bounds.top;
          // Each cell is inset by one baseline offset on the left and two on the right. With left
          // 0, width 133 and offset 4, the text spans 4 to 125, and the next cell starts at 4 +
          // 129 = 133.
          cellBounds.right = (int) Math.ceil(cellBounds.left + width.floatValue());
          if (canvas != null && backgroundHeight >= 0) {
            int color = ColorResources.colorForMessage(next.getParagraph());
            // Cells whose color equals 0xffffff get no background rectangle; others are filled
            // from one pixel below the row line down to the measured height.
            if (color != 0xffffff) {
              cellBackgroundPaint.setColor(color);
              canvas.drawRect(
                  cellBounds.left,
                  cellBounds.top + 1,
                  cellBounds.right,
                  cellBounds.top + backgroundHeight,
                  cellBackgroundPaint);
            }
          }
          cellBounds.left += metrics.baselineOffset;
          cellBounds.right -= metrics.baselineOffset * 2;
          cellBounds.top += metrics.textOffset;
          drawSection(canvas, cellBounds, next);
          cellBounds.left =
              (int) (cellBounds.left + (width.floatValue() - metrics.baselineOffset));
          // Cell height is the top offset, the drawn content and the bottom offset, and the row
          // keeps the tallest value.
          maxHeight = Math.max(maxHeight,
              cellBounds.top + metrics.textOffset - bounds.top);
          if (neglected != null) {
            neglected.add(next);
          }
        }
        // The recursive call receives a non-negative height, so it draws backgrounds and cells
        // over the first pass and is the one that advances bounds.top.
        if (neglected != null) {
          app.fetch.Preconditions.check(maxHeight >= 0);
          drawTableRow(canvas, bounds, widths, neglected.iterator(), maxHeight);
        } else {
          bounds.top += maxHeight;
        }
  }

  /**
   * Creates a new paint each time; drawDocument fills the clip rect with it before drawing any
   * content.
   */
  public void setBackgroundColor(int color) {
    backgroundPaint = new Paint();
    backgroundPaint.setColor(color);
  }

  /**
   * Must be called before drawing. It swaps in the context, sets the regular typeface, and looks
   * up the span and layout caches for this metrics/theme pair. It then measures the reference
   * width, which depends on spanCache already being set.
   */
  public void setContext(RenderContext context) {
    if (!context.getKey().equals(lastKey)) {
      lastKey = context.getKey();
      invalidate();
    }
    this.context = context;
    textPaint.setTypeface(this.context.getTypefaces().getRegularTypeface());
    // Span caches are shared between renderers with the same metrics and typeface theme.
    spanCache = SpannedCache.getInstanceFor(Pair.create(metrics, this.context.getTypefaces()));
    layoutCache = getAttributeMap(metrics, this.context.getTypefaces());
    desiredWidth = measureDesiredWidth();
  }
}
