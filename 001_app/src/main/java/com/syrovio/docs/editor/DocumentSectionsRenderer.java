/*
 * Renders a document's sections onto an Android Canvas, or only measures their height when the
 * canvas is null, for both documents and spreadsheets. A DataSource supplies the sections, theme,
 * limits and thread, and setDataSource must be called before drawOrMeasure so that the per-theme
 * text caches and the header em width exist. drawOrMeasure walks the top-level sections and
 * dispatches each one through renderSection to the text, list, image, table, rule and
 * image-element renderers. All renderers share one Rect as a cursor: each moves rect.top down by
 * the height it uses, and the loops stop once the rect is empty. Layouts, parsed rich text and
 * header em widths are cached in static maps keyed by metrics and theme, and checklist spans are
 * collected as CheckRects when tracking is on.
 */
package com.syrovio.docs.editor;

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
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import androidx.core.content.res.ResourcesCompat;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.android.Rects;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.core.text.Theme;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.ImageDownloader;
import com.syrovio.core.util.QuipCollections;
import com.syrovio.docs.App;
import com.syrovio.model.Colors;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.RtmlCache;
import com.syrovio.model.RtmlParser;
import com.syrovio.proto.formula;
import com.syrovio.proto.section;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;
import com.syrovio.quip.Statics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class DocumentSectionsRenderer {
    private static final String TAG = Logging.tag(DocumentSectionsRenderer.class, "DocSectionsRenderer");

    /**
     * Vertical span of one checklist item as drawn by renderListSection, for callers of
     * getCheckRects; left holds the item's bullet indent width, not an absolute x position.
     */
    public static class CheckRect {
        public final ByteString sectionId;
        public final int left;
        public final int top;
        public final int bottom;

        CheckRect(ByteString sectionId, int left, int top, int bottom) {
            this.sectionId = sectionId;
            this.left = left;
            this.top = top;
            this.bottom = bottom;
        }
    }

    /**
     * Section iterator that must be closed with done() once the caller stops reading, including
     * after an early break; every loop here calls it when finished, and renderElementSection does
     * so in a finally block.
     */
    public static interface DocumentSectionsIterator<T> extends Iterator<T> {
        void done();
    }

    /**
     * Font every table header is expected to use; renderTableBodySection logs an exception for
     * other fonts, and the em width that scales column widths is measured in this font.
     */
    private static final syncer.Section.Font TABLE_HEADER_FONT;
    private static final Bitmap BITMAP_EDITOR_SECTION_SYNCING;
    private static final Bitmap BITMAP_MISSING_IMAGE;
    /**
     * Em width of the table header font per metrics and theme pair, so it is measured once across
     * all renderer instances.
     */
    private static Map<Pair<DocumentMetrics, Theme>, Float> sTableHeaderEmWidths;
    /**
     * Per metrics and theme pair, a weak map from Spanned text to its last StaticLayout, shared by
     * every renderer that uses the same pair.
     */
    private static Map<Pair<DocumentMetrics, Theme>, Map<Spanned, StaticLayout>> sStaticLayoutses;

    private final ByteString _userId;
    private final DocumentMetrics _docMetrics;
    private final TextPaint _textPaint;
    private final Paint _emptyImageBorderPaint;
    private final BitmapShader _emptyImageBackgroudShader;
    private final Paint _emptyImageBackgroundPaint;
    private final Paint _whitePaint;
    private final Paint _headerBackgroundPaint;
    private final Paint _codeBackgroundPaint;
    private final Paint _cellBorderPaint;
    private final Paint _tableBorderPaint;
    private final Paint _cellBackgroundPaint;
    private final Paint _blockquoteBorderPaint;
    private final Paint _horizontalRulePaint;
    private Paint _backgroundPaint;
    /**
     * Assigned once in the static initializer and used by renderText both to detect and to rebuild
     * ellipsized text.
     */
    private static String ELLIPSIS;
    /**
     * Cursor rect reused by every drawOrMeasure call; its top moves down as sections render, and
     * its final top is the returned position.
     */
    private final Rect _tempRect = new Rect();
    /**
     * Null when check rects are not tracked; a null value also makes shouldRenderTitle return
     * true.
     */
    private ArrayList<CheckRect> _checkRects;
    private boolean _shouldDisplayErrors;
    /**
     * Generated non-spreadsheet header names by column index, cached for this renderer only.
     */
    private final SparseArray<ByteString> _defaultColNames;
    private final Rect _padding;
    private final ImageListener _imageListener;
    private DataSource _dataSource;
    private RtmlCache _rtmlCache;
    private Map<Spanned, StaticLayout> _staticLayouts;
    /**
     * Element bodies whose config id equals this value are rendered as images; all other element
     * bodies are skipped.
     */
    private final ByteString _imageElementConfigId;
    /**
     * Header em width for the current data source's theme, refreshed by setDataSource.
     */
    private float _tableHeaderEmWidth;

    /**
     * Id of the last data source set; binding a source with a different id triggers
     * discardInProgressRender.
     */
    private ByteString _lastDataSourceId = ByteString.EMPTY;

    /**
     * Logs the time elapsed since t, a System.nanoTime value, in milliseconds with microsecond
     * precision: a delta of 2,345,678 ns becomes 2345 us and prints 2.345 ms. Nothing is computed
     * unless debug logging is enabled for the tag.
     */
    private void debug(String msg, long t) {
        if (Logging.isLoggable(TAG, Log.DEBUG)) {
            final long now = System.nanoTime();
            final long delta = now - t;
            Logging.d(TAG, msg + ": " + (TimeUnit.NANOSECONDS.toMicros(delta) / 1000.0) + " ms");
        }
    }

    static {
        // renderText decides whether text was cut by testing endsWith(ELLIPSIS) on the result of
        // TextUtils.ellipsize, so the string chosen here is the one that check looks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ELLIPSIS = "\u2026";
        } else {
            // Older platforms: use the framework's own ellipsis string.
            Resources res = Resources.getSystem();
            String id = "ellipsis";
            int resId = res.getIdentifier(id, "string", "android");
            ELLIPSIS=res.getString(resId);
        }
        TABLE_HEADER_FONT = syncer.Section.Font.H3_FONT;
        // The casts assume both drawables are bitmap drawables; any other drawable type throws
        // ClassCastException while the class is loading.
        BITMAP_EDITOR_SECTION_SYNCING = ((BitmapDrawable) ResourcesCompat.getDrawable(App.get().getResources(),
                R.drawable.editor_section_syncing, null)).getBitmap();
        BITMAP_MISSING_IMAGE = ((BitmapDrawable) ResourcesCompat.getDrawable(App.get().getResources(),
                R.drawable.missing_image, null)).getBitmap();
        // Both static caches are plain hash maps keyed by Pair, which compares its two members
        // with equals.
        sTableHeaderEmWidths = Maps.newHashMap();
        sStaticLayoutses = Maps.newHashMap();
    }

    /**
     * Returns the shared layout map for a metrics and theme pair. On first use it creates and
     * registers an empty weak map, so later calls with an equal pair get that same map.
     */
    private static Map<Spanned, StaticLayout> getStaticLayouts(DocumentMetrics docMetrics, Theme theme) {
        final Pair<DocumentMetrics, Theme> key = Pair.create(docMetrics, theme);
        Map<Spanned, StaticLayout> staticLayouts = sStaticLayoutses.get(key);
        if (staticLayouts == null) {
            staticLayouts = QuipCollections.newWeakMap();
            sStaticLayoutses.put(key, staticLayouts);
        }
        return staticLayouts;
    }

    /**
     * Supplies the sections and settings for one render. sections() is read in order by
     * drawOrMeasure, and sectionsWithParentId() returns the children of a list, table, column, row
     * or element body. The overridable methods have neutral defaults: no abbreviation, no error,
     * no title and no row limit.
     */
    public static abstract class DataSource {
        protected abstract threads.MiniAppMode.Type miniAppModeType();

        protected abstract DocumentSectionsIterator<syncer.Section> sections();

        protected abstract DocumentSectionsIterator<syncer.Section> sectionsWithParentId(ByteString id);

        protected abstract Theme theme();

        protected abstract threads.RTMLLimits.Limit limit();

        protected abstract ByteString getId();

        /**
         * Used only when an image must be downloaded, to supply the thread's secret path.
         */
        protected abstract syncer.Thread getThread();

        /**
         * When true, renderText cuts each text section to two lines.
         */
        protected boolean isAbbreviated() {
            return false;
        }

        protected String error() {
            return "";
        }

        protected String title() {
            return "";
        }

        /**
         * Upper bound on the number of rows collected per table; the default of Integer.MAX_VALUE
         * imposes no bound.
         */
        protected int maxRows() {
            final int TABLES_DEFAULT_SIZE = Integer.MAX_VALUE;
            return TABLES_DEFAULT_SIZE;
        }
    }

    /**
     * Returns an already loaded image by its thread/hash key, or null when none is available. It
     * is also passed to the image downloader as the listener for any load it starts.
     */
    public static interface ImageListener extends ImageDownloader.Listener {
        Bitmap getImage(String path);
    }

    /**
     * Builds the fixed paints from the given metrics and keeps check rects only when
     * trackCheckRects is set. The padding is removed from every side of the area passed to
     * drawOrMeasure. setDataSource must follow before drawing, since the data source and text
     * caches are still null here.
     */
    public DocumentSectionsRenderer(ByteString userId, DocumentMetrics docMetrics, boolean trackCheckRects, Rect padding,
            ImageListener imageListener, boolean shouldDisplayErrors) {
        _userId = userId;
        _docMetrics = docMetrics;
        _textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Default body text color, which updateAttributes replaces.
        _textPaint.setColor(0xff222222);

        _emptyImageBorderPaint = new Paint();
        _emptyImageBorderPaint.setColor(0xffd6e6f7);

        // Tiles the syncing bitmap across the inside of empty image placeholders.
        _emptyImageBackgroudShader = new BitmapShader(BITMAP_EDITOR_SECTION_SYNCING, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        _emptyImageBackgroundPaint = new Paint();
        _emptyImageBackgroundPaint.setShader(_emptyImageBackgroudShader);

        _whitePaint = new Paint();
        _whitePaint.setColor(Color.WHITE);

        _headerBackgroundPaint = new Paint();
        _headerBackgroundPaint.setColor(0xfff0f0f0);

        _codeBackgroundPaint = new Paint();
        _codeBackgroundPaint.setColor(0xfff2f2f2);

        _cellBorderPaint = new Paint();
        _cellBorderPaint.setColor(0xffcccccc);

        _tableBorderPaint = new Paint();
        _tableBorderPaint.setColor(0xff7f7f7f);

        _cellBackgroundPaint = new Paint();

        _blockquoteBorderPaint = new Paint();
        _blockquoteBorderPaint.setColor(0xffaaaaaa);
        _blockquoteBorderPaint.setStrokeWidth(docMetrics.blockquoteBorderWidth);

        _horizontalRulePaint = new Paint();
        _horizontalRulePaint.setColor(0xffcccccc);
        _horizontalRulePaint.setStrokeWidth(docMetrics.horizontalRuleSize);

        _shouldDisplayErrors = shouldDisplayErrors;

        _defaultColNames = new SparseArray<ByteString>();
        _checkRects = trackCheckRects ? Lists.<CheckRect> newArrayList() : null;
        _padding = padding;
        _imageListener = imageListener;
        // Derived from the user id and a fixed id; drawOrMeasure and renderElementSection compare
        // element bodies' config ids with it.
        _imageElementConfigId = app.fetch.PathUtils.adjustTypeChar(userId, ByteString.copyFromUtf8("HbeAjAEtm8Z"));
    }

    /**
     * Changes the color of the shared text paint, which is used for body text, table headers and
     * list bullets.
     */
    void updateAttributes(int textColor) {
        _textPaint.setColor(textColor);
    }

    synchronized void discardInProgressRender() {
    }

    /**
     * Binds a data source and refreshes everything tied to its theme. The rich text cache and
     * layout map must be assigned before tableHeaderEmWidth runs, because that method builds a
     * Spanned through getSpannedText, which reads _rtmlCache and _dataSource. Setting a source
     * with the same id again keeps any in-progress render, while a different id discards it first.
     */
    public void setDataSource(DataSource dataSource) {
        if (!dataSource.getId().equals(_lastDataSourceId)) {
            _lastDataSourceId = dataSource.getId();
            discardInProgressRender();
        }
        _dataSource = dataSource;
        _textPaint.setTypeface(_dataSource.theme().getBodyTypeface());
        _rtmlCache = RtmlCache.getCache(Pair.create(_docMetrics, _dataSource.theme()));
        _staticLayouts = getStaticLayouts(_docMetrics, _dataSource.theme());
        _tableHeaderEmWidth = tableHeaderEmWidth();
    }

    /**
     * Measures the width of the letter m in the table header font. It builds a one-character
     * section, turns it into styled text and asks StaticLayout for its unwrapped width under the
     * current text paint. The result is stored per metrics and theme pair, so the first
     * measurement for a pair serves every later renderer.
     */
    private float tableHeaderEmWidth() {
        final Pair<DocumentMetrics, Theme> key = Pair.create(_docMetrics, _dataSource.theme());

        if (!sTableHeaderEmWidths.containsKey(key)) {
            final syncer.Section.Builder section = syncer.Section.newBuilder();
            section.setContent(
                    com.syrovio.proto.section.Section.Content.newBuilder()
                            .setText(com.syrovio.proto.section.Section.ContentText.newBuilder().setText("m")));
            section.setFont(TABLE_HEADER_FONT);
            final Spanned spanned = getSpannedText(section.build(), _docMetrics);
            sTableHeaderEmWidths.put(key, StaticLayout.getDesiredWidth(spanned, _textPaint));
        }

        return sTableHeaderEmWidths.get(key);
    }

    /**
     * Returns the rects from the last draw, or null when tracking is off. The same list object is
     * returned each time and is cleared and refilled by each drawOrMeasure call that has a canvas.
     */
    public List<CheckRect> getCheckRects() {
        return _checkRects;
    }

    /**
     * Without this call no background is painted; with it, each draw fills the padded area with
     * this color before any section is drawn.
     */
    public void setBackgroundColor(int color) {
        _backgroundPaint = new Paint();
        _backgroundPaint.setColor(color);
    }

    /**
     * True when no vertical space is left; a rect whose top equals its bottom counts as empty, and
     * the render loops stop at that point.
     */
    private static boolean empty(Rect rect) {
        return rect.top >= rect.bottom;
    }

    /**
     * Draws the sections into the canvas, or only measures them when the canvas is null.
     * Returns the pixel position immediately after the rendered section data.
     */
    public int drawOrMeasure(Canvas canvas, final int width, final int height) {
        // Starts from the whole view minus padding; this same rect is then narrowed by the
        // document margins and used as the cursor.
        _tempRect.set(0, 0, width, height);
        Rects.offset(_tempRect, _padding.left, _padding.top, -_padding.right, -_padding.bottom);
        if (canvas != null) {
            // Clipping and clearing check rects happen only when drawing, so a measure pass leaves
            // the previous check rects in place.
            canvas.clipRect(_tempRect);
            if (_checkRects != null) {
                _checkRects.clear();
            }
        }
        if (_backgroundPaint != null && canvas != null) {
            canvas.drawRect(_tempRect, _backgroundPaint);
        }
        boolean fullyEmpty = true;
        boolean lastRenderedSectionVisible = true; // Whether the last rendered section had vertical margins.
        if (_dataSource != null) {
            // In spreadsheet mode the title is drawn as an H1 heading before any section, and only
            // one table is rendered.
            final boolean spreadsheet = _dataSource.miniAppModeType() == threads.MiniAppMode.Type.SPREADSHEET;
            // Applies the side and top margins; the bottom stays at the padded edge, so the loop
            // stops once content reaches it.
            Rects.offset(_tempRect, _docMetrics.sideMargin, _docMetrics.topMargin, -_docMetrics.sideMargin, 0);
            final DocumentSectionsIterator<syncer.Section> sectionsIter = _dataSource.sections();
            boolean firstOneSeen = false;
            if (spreadsheet) {
                syncer.Section.Builder section = syncer.Section.newBuilder();
                section.setFont(syncer.Section.Font.H1_FONT);
                // An empty title falls back to a localized placeholder here, unlike the title
                // branch after the loop, which requires a non-empty title.
                String title = TextUtils.isEmpty(_dataSource.title()) ? Localization.__("Untitled") : _dataSource.title();
                section.setContent(
                        com.syrovio.proto.section.Section.Content.newBuilder().setText(
                                section.getContent().getText().toBuilder().setText(title)));
                renderTextSection(canvas, _tempRect, section.build());
                fullyEmpty = false;
            }
            boolean titleSkipped = false;
            // Only top-level, undeleted sections of the plain section class are rendered here.
            // Children such as list items and table cells are reached through their parents'
            // renderers.
            while (sectionsIter.hasNext()) {
                syncer.Section section = sectionsIter.next();
                if (section.getDeleted()) {
                    continue;
                }

                if (section.getParents().getIdsCount() > 0) {
                    continue;
                }

                if (section.getSectionClass() != com.syrovio.proto.section.Section.Class.SECTION_CLASS) {
                    continue;
                }

                if (spreadsheet) {
                    // Only the first spreadsheet table is rendered.
                    if (section.getStyle() != com.syrovio.proto.section.Section.Style.TABLE_SPREADSHEET_STYLE || firstOneSeen) {
                        continue;
                    }
                    firstOneSeen = true;
                }

                if (section.getType() == com.syrovio.proto.section.Section.Type.ELEMENT_CHILD_TYPE) {
                    continue;
                }

                // Skip non-image elements.
                final ByteString configId = section.getContent().getElementBody().getElementConfigIdBytes();
                if (section.getType() == com.syrovio.proto.section.Section.Type.ELEMENT_BODY_TYPE && !configId.equals(_imageElementConfigId)) {
                    continue;
                }

                // When check rects are tracked, the first non-empty H1 text section is treated as
                // the title and is not drawn. It still marks the document as non-empty, so the
                // fallback title below is not drawn either.
                if (!titleSkipped && !shouldRenderTitle() && section.getType() == com.syrovio.proto.section.Section.Type.TEXT_TYPE &&
                        section.getFont() == syncer.Section.Font.H1_FONT &&
                        section.getContent().getText().getText().length() > 0) {
                    // The leading title section is not rendered in this mode.
                    titleSkipped = true;
                    fullyEmpty = false;
                    continue;
                }

                // Plain text without the vertical-margin attribute gets no margin. A margin is
                // added after each section that has one, and before a section only when the
                // previous one had none. For the sequence plain, plain, heading, the two plain
                // lines render flush, followed by one margin before the heading and one after it.
                final boolean skipMargin = (section.getType() == com.syrovio.proto.section.Section.Type.TEXT_TYPE && section.getStyle() == com.syrovio.proto.section.Section.Style.TEXT_PLAIN_STYLE && !section.getAttributes().getVerticalMargin());
                final boolean thisSectionVisible = !skipMargin;
                if (thisSectionVisible && !lastRenderedSectionVisible) {
                    _tempRect.top += _docMetrics.sectionMargin;
                }

                renderSection(canvas, _tempRect, section);
                if (thisSectionVisible) {
                    _tempRect.top += _docMetrics.sectionMargin;
                }
                lastRenderedSectionVisible = thisSectionVisible;
                fullyEmpty = false;

                // Stops once the cursor passes the bottom of the available area, since later
                // sections would not be visible.
                if (empty(_tempRect)) {
                    break;
                }
            }
            // Releases the section iterator even when the loop stopped early.
            sectionsIter.done();
        }
        // Removes the margin added after the last rendered section, so no trailing gap is counted.
        if (!fullyEmpty && lastRenderedSectionVisible) {
            _tempRect.top -= _docMetrics.sectionMargin;
        }
        if (_dataSource != null) {
            // When no section was rendered and title rendering is on, the data source title is
            // drawn as an H1 heading so the result is not blank.
            if (fullyEmpty && _dataSource.title().length() > 0 && shouldRenderTitle()) {
                syncer.Section.Builder section = syncer.Section.newBuilder();
                section.setFont(syncer.Section.Font.H1_FONT);
                section.setContent(com.syrovio.proto.section.Section.Content.newBuilder().setText(com.syrovio.proto.section.Section.ContentText.newBuilder().setText(
                        _dataSource.title())));
                renderTextSection(canvas, _tempRect, section.build());
            } else if ((fullyEmpty || _tempRect.top < 0) && _dataSource.error().length() > 0 && _shouldDisplayErrors) {
                _tempRect.set(0, 0, width, height);
                Rects.offset(_tempRect, _padding.left, _padding.top, -_padding.right, -_padding.bottom);
                Rects.offset(_tempRect, _docMetrics.sideMargin, _docMetrics.topMargin, -_docMetrics.sideMargin, 0);
                Map<Spans.Markup, Object> spansBySpanClass = Maps.newHashMap();
                spansBySpanClass.put(Spans.Markup.FONT_SIZE_PX, _docMetrics.body);
                spansBySpanClass.put(Spans.Markup.TYPEFACE, _dataSource.theme().getBodyTypeface());
                spansBySpanClass.put(Spans.Markup.ITALIC, Boolean.TRUE);
                spansBySpanClass.put(Spans.Markup.FOREGROUND_COLOR, 0xffcc6666);
                renderText(canvas, _tempRect, Spans.newSpanned(_dataSource.error(), spansBySpanClass), null);
            }
        }

        // The bottom margin is added in every case, so the returned position includes it even when
        // nothing was rendered.
        _tempRect.top += _docMetrics.bottomMargin;

        return _tempRect.top;
    }

    /**
     * Titles are rendered only when check rects are not tracked.
     */
    private boolean shouldRenderTitle() {
        return _checkRects == null;
    }

    /**
     * Dispatches one section to its renderer. Each renderer draws when the canvas is non-null and
     * moves rect.top past the space it used. Table bodies get the right side margin back while
     * they render, so the table may use that area, and the margin is restored for the next
     * section. Column, row and element child sections are logged as errors here and consume no
     * height.
     */
    private void renderSection(Canvas canvas, Rect rect, syncer.Section section) {
        switch (section.getType()) {
            case TEXT_TYPE:
            case FORMULA_TYPE:
                renderTextSection(canvas, rect, section);
                break;
            case LIST_TYPE:
                renderListSection(canvas, rect, section);
                break;
            case IMAGE_TYPE:
                renderImageSection(canvas, rect, section);
                break;
            case TABLE_BODY_TYPE:
                rect.right += _docMetrics.sideMargin;
                renderTableBodySection(canvas, rect, section);
                rect.right -= _docMetrics.sideMargin;
                break;
            case HORIZONTAL_RULE_TYPE:
                renderHorizontalRuleSection(canvas, rect);
                break;
            case ELEMENT_BODY_TYPE:
                renderElementSection(canvas, rect, section);
                break;
            case TABLE_COL_TYPE:
            case TABLE_ROW_TYPE:
            case ELEMENT_CHILD_TYPE:
            default:
                Logging.e(TAG, String.format("Unknown section type %s for section %s.", section.getType(),
                        section.getId()));
                break;
        }
    }

    /**
     * Converts the section to styled text and lays it out at the cursor.
     */
    private void renderTextSection(Canvas canvas, Rect rect, syncer.Section section) {
        renderText(canvas, rect, getSpannedText(section, _docMetrics), section);
    }

    /**
     * Lays out text across the rect's width and optionally abbreviates it. When a canvas is given
     * it draws the text with any code or blockquote decoration, then moves rect.top down by the
     * layout height. section is null for text without a section, such as the error message, and
     * then default alignment and no style apply.
     */
    private void renderText(Canvas canvas, Rect rect, Spanned spanned, syncer.Section section) {
        // Layouts are cached by Spanned; a cached layout built for another width or alignment is
        // rebuilt.
        StaticLayout layout = _staticLayouts.get(spanned);

        TextPaint textPaint = _textPaint;
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        // Plain text without a section (e.g. error messages) has no style.
        com.syrovio.proto.section.Section.Style style = section != null ? section.getStyle() : null;

        // Center and right alignment come from the section attributes; any other value keeps the
        // start-aligned default.
        if (section != null && section.hasAttributes() && section.getAttributes().hasTextAlignment()) {
            switch (section.getAttributes().getTextAlignment()) {
                case CENTER:
                    alignment = Layout.Alignment.ALIGN_CENTER;
                    break;
                case RIGHT:
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                default:
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                    break;
            }
        }

        // Pull quotes ignore the section alignment and draw with a copy of the paint in its own
        // color, which leaves the shared paint unchanged.
        if (style == com.syrovio.proto.section.Section.Style.TEXT_PULL_QUOTE_STYLE) {
            textPaint = new TextPaint(_textPaint);
            textPaint.setColor(0xff999999);
            alignment = Layout.Alignment.ALIGN_CENTER;
        }

        // Rebuilds the layout when nothing is cached or the cached one differs in width or
        // alignment; the new layout, with 1.15 line spacing, replaces the cached entry.
        if (layout == null || layout.getWidth() != rect.right - rect.left || layout.getAlignment() != alignment) {
            layout = new StaticLayout(spanned, textPaint, rect.right - rect.left, alignment, 1.15f, 0, true);
            _staticLayouts.put(spanned, layout);
        }

        if (_dataSource.isAbbreviated()) {
            // Text of one or two lines already fits and is left whole.
            if (layout.getLineCount() > 2) {
                String ellipsizedTrimmedText = TextUtils.ellipsize(
                        spanned.subSequence(layout.getLineStart(1), spanned.length()), textPaint,
                        rect.right - rect.left, TextUtils.TruncateAt.END).toString();

                boolean ellipsized = ellipsizedTrimmedText.endsWith(ELLIPSIS);
                CharSequence abbreviated = TextUtils.concat(
                        spanned.subSequence(0, layout.getLineStart(1) + ellipsizedTrimmedText.length() -
                                (ellipsized ? ELLIPSIS.length() : 0)),
                        ellipsized ? ELLIPSIS : "");
                layout = new StaticLayout(abbreviated, textPaint, rect.right - rect.left, alignment, 1.15f, 0, true);
            }
        }

        if (canvas != null) {

            canvas.save();
            // The code background and blockquote bar span the layout's height minus its bottom
            // padding, and both are drawn before any translation, in the rect's own coordinates.
            if (style == com.syrovio.proto.section.Section.Style.TEXT_CODE_STYLE) {
                canvas.drawRect(rect.left, rect.top, rect.right,
                        rect.top + layout.getHeight() - layout.getBottomPadding(), _codeBackgroundPaint);
            }

            if (style == com.syrovio.proto.section.Section.Style.TEXT_BLOCKQUOTE_STYLE) {
                canvas.drawLine(rect.left, rect.top, rect.left,
                        rect.top + layout.getHeight() - layout.getBottomPadding(), _blockquoteBorderPaint);
                // Blockquote text is shifted right by the quote margin in addition to the rect's
                // left edge.
                canvas.translate(_docMetrics.blockquoteMargin, 0);
            }

            // The save/restore pair undoes both translations, so later sections draw in the
            // original coordinates.
            canvas.translate(rect.left, rect.top);
            layout.draw(canvas);
            canvas.restore();
        }

        // The cursor moves down even when only measuring, by the height of the layout that was
        // actually used, abbreviated or not.
        rect.top += layout.getHeight();
    }

    /**
     * Builds the styled text for a section from its RTML text bytes. Non-empty text is first
     * looked up in the rich text cache, keyed by those bytes alone, and a hit is returned as is.
     * On a miss, span defaults are derived from the font, table cell formatting, checklist state,
     * placeholder state and uppercase flag. The text may also be replaced by a generated header
     * name or a stored formula result before it is parsed through the cache.
     */
    private Spanned getSpannedText(syncer.Section section, DocumentMetrics docMetrics) {
        ByteString text = section.getContent().getText().getTextBytes();

        // Empty text skips the lookup, so empty sections always reach the header-name and
        // stored-result cases below.
        Spanned spanned = (text.size() == 0) ? null : _rtmlCache.get(text);
        if (spanned != null) {
            return spanned;
        }
        Map<Spans.Markup, Object> spansBySpanClass = Maps.newHashMap();
        int textSizePx = docMetrics.body;
        // Body size is the default for unlisted fonts; the bold-body and pull-quote cases keep
        // that size.
        switch (section.getFont()) {
            case H1_FONT:
                textSizePx = docMetrics.h1;
                break;
            case H2_FONT:
                textSizePx = docMetrics.h2;
                break;
            case H3_FONT:
                textSizePx = docMetrics.h3;
                break;
            case CODE_FONT:
                textSizePx = docMetrics.code;
                break;
            case BODY_BOLD_FONT:
                textSizePx = docMetrics.body;
                break;
            case PULL_QUOTE_FONT:
                textSizePx = docMetrics.body;
                break;
            default:
                break;
        }
        spansBySpanClass.put(Spans.Markup.FONT_SIZE_PX, textSizePx);
        boolean bold = false;
        Typeface typeface = null;
        // BODY_BOLD_FONT has no break, but it falls into default, which only breaks.
        switch (section.getFont()) {
            case PULL_QUOTE_FONT:
                typeface = _dataSource.theme().getBodyTypeface();
                spansBySpanClass.put(Spans.Markup.ITALIC, Boolean.TRUE);
                break;
            case H1_FONT:
            case H2_FONT:
            case H3_FONT:
                typeface = _dataSource.theme().getHeadlineTypeface();
                break;
            case CODE_FONT:
                typeface = _dataSource.theme().getCodeTypeface();
                break;
            case BODY_BOLD_FONT:
                typeface = _dataSource.theme().getBodyTypeface();
                bold = true;
            default:
                break;
        }
        if (typeface != null) {
            spansBySpanClass.put(Spans.Markup.TYPEFACE, typeface);
        }

        // Bold, italic, underline and strikethrough flags apply only to cells whose container is a
        // spreadsheet-style table. Each flag is tested as a bit of the flags value using the
        // enum's number.
        if (section.hasAttributes() && section.getAttributes().hasCellFormattingOptions() &&
                section.hasParents() &&
                section.getParents().getContainerStyle() == com.syrovio.proto.section.Section.Style.TABLE_SPREADSHEET_STYLE) {
            int flags = section.getAttributes().getCellFormattingOptions();
            bold = (bold || (flags & com.syrovio.proto.section.Section.FormattingOptions.BOLD.getNumber()) != 0);
            if ((flags & com.syrovio.proto.section.Section.FormattingOptions.ITALIC.getNumber()) != 0) {
                spansBySpanClass.put(Spans.Markup.ITALIC, Boolean.TRUE);
            }
            if ((flags & com.syrovio.proto.section.Section.FormattingOptions.UNDERLINE.getNumber()) != 0) {
                spansBySpanClass.put(Spans.Markup.UNDERLINE, Boolean.TRUE);
            }
            if ((flags & com.syrovio.proto.section.Section.FormattingOptions.STRIKETHROUGH.getNumber()) != 0) {
                spansBySpanClass.put(Spans.Markup.STRIKETHROUGH, Boolean.TRUE);
            }
        }

        if (bold) {
            spansBySpanClass.put(Spans.Markup.BOLD, Boolean.TRUE);
        }
        // Checked checklist items are struck through.
        if (section.getInChecklist() && section.getAttributes().getChecked()) {
            spansBySpanClass.put(Spans.Markup.STRIKETHROUGH, Boolean.TRUE);
        }
        // Placeholder text shown until focus is drawn in a fixed color, except for H1 sections.
        if (section.getFont() != syncer.Section.Font.H1_FONT &&
                section.getAttributes().getDefaultContent() == com.syrovio.proto.section.Section.DefaultContent.HIDE_ON_FOCUS) {
            spansBySpanClass.put(Spans.Markup.FOREGROUND_COLOR, 0xffa0a0a0);
        }
        if (section.getUppercase()) {
            spansBySpanClass.put(Spans.Markup.UPPERCASE, Boolean.TRUE);
        }
        // Empty table headers with a column number get a generated name: spreadsheet tables use
        // bare letters, while other tables use the cached Column form.
        if (section.getParsedRtmlCount() == 0 && text.size() == 0 && section.getIsTableHeader() &&
                section.hasTableColNumber()) {
            if (section.getParents().getContainerStyle() == com.syrovio.proto.section.Section.Style.TABLE_SPREADSHEET_STYLE) {
                // Use generated column names (A, B, etc.)
                if (text.toStringUtf8().isEmpty()) {
                    String generatedHeaderName = "";
                    // Produces bijective base-26 letters: number is reduced by one before each
                    // digit. Column 0 gives number 1, which becomes 0 and yields A, and column 25
                    // yields Z. Column 26 gives number 27, which becomes 26 and yields A with 1
                    // left over; that becomes 0 and yields another A, so the result is AA.
                    for (int number = section.getTableColNumber()+1; number > 0; number /= 26) {
                        number--;
                        generatedHeaderName = String.format("%c", number % 26 + 'A') + generatedHeaderName;
                    }
                    text = ByteString.copyFromUtf8(Localization.format(Localization.__("%(column_index)s"),
                            ImmutableMap.of(
                                    "column_index", generatedHeaderName)));
                }
            } else {
                text = getDefaultColumnName(section.getTableColNumber());
            }
        }

        // A stored formatted result replaces the text for non-text sections, and for text sections
        // whose stored result is not a string.
        if (section.hasAttributes()) {
            final com.syrovio.proto.section.Section.Attributes attrs = section.getAttributes();
            final boolean changeIntoStringCondition = (attrs.hasStoredFormattedResult() &&
                    ( section.getType() != com.syrovio.proto.section.Section.Type.TEXT_TYPE ||
                            attrs.getStoredResult().getType() != formula.Result.Type.STRING
            ));
            if (changeIntoStringCondition) {
                text = ByteString.copyFromUtf8(section.getAttributes().getStoredFormattedResult());
            }
        }

        // Parsing goes through the rich text cache with the final text, which may be a generated
        // name or stored result rather than the section's own text, and uses the data source's
        // limit and this user's id.
        spanned = _rtmlCache.put(text, _dataSource.limit(), RtmlParser.DEFAULT_CLASS, spansBySpanClass, _userId);
        return spanned;
    }

    /**
     * Returns the Column header name for a zero-based index, generating it only once per renderer.
     */
    private ByteString getDefaultColumnName(int index) {
        ByteString defaultColName = _defaultColNames.get(index);
        if (defaultColName == null) {
            defaultColName = doGetDefaultColumnName(index);
            _defaultColNames.put(index, defaultColName);
        }
        return defaultColName;
    }

    /**
     * Uses the same letter sequence as the spreadsheet headers, wrapped in a localized Column
     * label; index 2 gives the letter C.
     */
    private ByteString doGetDefaultColumnName(int index) {
        String generatedHeaderName = "";
        for (int number = index+1; number > 0; number /= 26) {
            number--;
            generatedHeaderName = String.format("%c", number % 26 + 'A') + generatedHeaderName;
        }
        return ByteString.copyFromUtf8(Localization.format(Localization.__("Column %(column_index)s"),
                ImmutableMap.of("column_index", generatedHeaderName)));
    }

    /**
     * Renders a list's items one below another. Each item is indented by a bullet column that
     * grows with its indentation relative to the shallowest item. counters is a stack holding one
     * running number per nesting level: going deeper pushes the item's list position once for each
     * new level, going shallower pops, and each drawn bullet increments the top entry. For
     * indentations 0, 1, 1, 0, the inner level starts at the second item's position, the third
     * item uses that plus one, and the fourth continues the outer count.
     */
    private void renderListSection(Canvas canvas, Rect rect, syncer.Section list) {
        final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        // A separate first pass over the children finds the base indentation, so the shallowest
        // items get one bullet width.
        final int indentBase = findMinIndentation(list);
        DocumentSectionsIterator<syncer.Section> sectionsIter = _dataSource.sectionsWithParentId(list.getIdBytes());
        Stack<Integer> counters = new Stack<Integer>();
        // Starting at -1 makes the first item push one counter for each level from 0 up to its
        // indentation.
        int indent = -1;
        boolean first = true;
        while (sectionsIter.hasNext()) {
            syncer.Section section = sectionsIter.next();

            // Items after the first are separated by the list item margin, and the list stops if
            // that margin already fills the remaining space.
            if (!first) {
                rect.top += _docMetrics.listItemMargin;
                if (empty(rect)) {
                    break;
                }
            }

            if (section.getAttributes().getIndentation() != indent) {
                for (; section.getAttributes().getIndentation() > indent; ++indent) {
                    counters.push(section.getAttributes().getListPosition());
                }
                for (; section.getAttributes().getIndentation() < indent; --indent) {
                    counters.pop();
                }
            }
            indent = section.getAttributes().getIndentation();

            // With base indentation 1 and an item at indentation 2, the item's text starts two
            // bullet widths to the right.
            int bulletWidth = (indent - indentBase + 1) * _docMetrics.bulletWidth;

            if (canvas != null) {
                // Counters are read and advanced only when drawing, because a measure pass needs
                // only the heights.
                int counter = counters.peek();
                DocumentMetrics.drawBullet(canvas, rect, list.getStyle(), section.getAttributes().getChecked(), indent,
                        indentBase, counter, _dataSource.theme(), _docMetrics, _textPaint, fontMetrics);
                counters.setElementAt(counter + 1, counters.size() - 1);
            }

            // The item body renders inside the narrowed rect, and the left edge is restored right
            // after, so later items and sections start at the list's edge.
            rect.left += bulletWidth;
            int top = rect.top;
            renderSection(canvas, rect, section);
            // Checklist items record their bullet width and the vertical span their body took, but
            // only while drawing with tracking on.
            if (canvas != null && _checkRects != null && list.getStyle() == com.syrovio.proto.section.Section.Style.LIST_CHECKLIST_STYLE) {
                _checkRects.add(new CheckRect(section.getIdBytes(), bulletWidth, top, rect.top));
            }
            rect.left -= bulletWidth;
            if (empty(rect)) {
                break;
            }
            first = false;
        }

        sectionsIter.done();
    }

    /**
     * Returns the lowest indentation among the list's children, or 0 for a list with no children,
     * using its own pass over them.
     */
    private int findMinIndentation(syncer.Section list) {
        DocumentSectionsIterator<syncer.Section> sectionsIter = _dataSource.sectionsWithParentId(list.getIdBytes());
        int min = Integer.MAX_VALUE;
        while (sectionsIter.hasNext()) {
            syncer.Section section = sectionsIter.next();

            if (section.getAttributes().getIndentation() < min) {
                min = section.getAttributes().getIndentation();
            }
        }

        sectionsIter.done();

        return min == Integer.MAX_VALUE ? 0 : min;
    }

    /**
     * Reserves height for a section image scaled to fit the available width, and draws it centered
     * when a canvas is given. Sections with no image content, or whose chosen size has no hash,
     * use no height. An image with no original gets the empty placeholder instead.
     */
    void renderImageSection(Canvas canvas, Rect rect, syncer.Section section) {
        if (!section.getContent().hasImage()) {
            return;
        }

        if (!section.getContent().getImage().hasOriginal()) {
            renderEmptyImage(canvas, rect);
            return;
        }

        Rect rectForScaleChecking = new Rect(rect);
        // On phones the image may also use the side margins, so the width used for choosing and
        // scaling is widened by them on both sides.
        if (!Config.isTablet()) {
            rectForScaleChecking.inset(-_docMetrics.sideMargin, 0);
        }
        com.syrovio.proto.section.Section.ContentImage image = section.getContent().getImage();
        section.Image original = image.getOriginal();
        int originalSize = original.getWidth();
        image.getSizesList();

        // Pick the smallest size that is still wider than the available space.
        for (section.Image size : image.getSizesList()) {
            // With 600 pixels available, an original 2000 wide and sizes of 400, 800 and 1200, the
            // 800 size is chosen: 400 is too narrow, and 1200 is not narrower than 800. When no
            // size qualifies, the original is kept.
            if (size.getWidth() > rectForScaleChecking.width() && size.getWidth() < originalSize) {
                originalSize = size.getWidth();
                original = size;
            }
        }
        if (!original.hasHash()) {
            // No image.
            return;
        }
        // The width is never larger than the available width, and the height keeps the chosen
        // image's proportions: an image 800 by 600 scaled to width 600 gets height 450.
        int width = Math.min(original.getWidth(), rectForScaleChecking.width());
        int height = width * original.getHeight() / original.getWidth();
        // The height is reserved before the image is fetched, so a missing bitmap still leaves its
        // space.
        rect.top += height;
        if (canvas == null) {
            return;
        }

        renderImageHash(canvas, rectForScaleChecking, width, height, section.getThreadId(), original.getHash());
    }

    /**
     * Draws the image for a thread/hash key, using the listener's bitmap when it has one.
     * Otherwise it asks the shared image downloader, authenticated with the current account token
     * and the thread's secret path, and passes the listener along. If neither returns a bitmap
     * nothing is drawn, and the caller has already reserved the space.
     */
    private void renderImageHash(Canvas canvas, Rect rect, int width, int height, String threadId, String imageHash) {
        String key = threadId + "/" + imageHash;
        Bitmap image = _imageListener.getImage(key);
        if (image == null) {
            syncer.Thread thread = _dataSource.getThread();
            ImageDownloader downloader = Statics.imageDownloader();
            Downloader.Params params;
            params = new Downloader.Params();
            params.setAuthToken(MultiAccount.instance().getAccessToken());
            params.setHost(Downloader.Host.QUIP_BLOB);
            params.setPath(key);
            params.setSecretPath(thread.getSecretPath());
            image = downloader.load(params, _imageListener);
            if (image == null) {
                return;
            }
        }

        // Centers the image horizontally: a rect 700 wide and an image 600 wide leave 50 pixels on
        // each side, and the bitmap is scaled into that box.
        int padding = (rect.width() - width) / 2;
        canvas.drawBitmap(image, null, new Rect(rect.left + padding, rect.top, rect.right - padding, rect.top + height),
                null);
    }

    /**
     * Reserves a placeholder box of the metrics' empty-image size, centered in the rect. When
     * drawing, it paints a border, then a white fill covered by the tiled syncing pattern, then
     * the missing-image icon in the center.
     */
    void renderEmptyImage(Canvas canvas, Rect rect) {
        int left = rect.left + (rect.right - rect.left - _docMetrics.emptyImageWidth) / 2;
        int right = left + _docMetrics.emptyImageWidth;
        int bottom = rect.top + _docMetrics.emptyImageHeight;
        Rect box = new Rect(left, rect.top, right, bottom);

        rect.top += _docMetrics.emptyImageHeight;

        if (canvas == null) {
            return;
        }

        // Placeholders narrower than 75 dp use a 1 dp border and a half-size icon; larger ones use
        // a 2 dp border and the icon's full size.
        boolean compact = _docMetrics.emptyImageWidth < DisplayMetrics.dp2px(75);
        int stroke = DisplayMetrics.dp2px(compact ? 1.0f : 2.0f);

        // The border is the whole box filled with the border color; the inner fills are drawn over
        // it, inset by the stroke.
        canvas.drawRect(box, _emptyImageBorderPaint);

        box.top += stroke;
        box.left += stroke;
        box.bottom -= stroke;
        box.right -= stroke;

        canvas.drawRect(box, _whitePaint);
        canvas.drawRect(box, _emptyImageBackgroundPaint);


        Bitmap icon = BITMAP_MISSING_IMAGE;
        int iw = icon.getWidth();
        int ih = icon.getHeight();

        if (compact) {
            iw /= 2;
            ih /= 2;
        }

        Rect r = new Rect(0, 0, iw, ih);
        r.offset(box.left + (box.width() - r.width()) / 2, box.top + (box.height() - r.height()) / 2);

        // The source rect is the full bitmap; only the destination r uses the halved size.
        iw = icon.getWidth();
        ih = icon.getHeight();
        canvas.drawBitmap(icon, new Rect(0, 0, iw, ih), r, null);
    }

    /**
     * Renders one table row across the given column widths, one cell per width. It stops when the
     * cells run out or a cell would start past the row's right edge. The row height is the tallest
     * cell plus vertical padding, and rect.top moves down by it. height is the known row height,
     * or negative when it is not yet known.
     */
    void renderTableRow(Canvas canvas, final Rect rect, List<Float> columnWidthsPx, Iterator<syncer.Section> cells, float height) {
        final Rect cellRect = new Rect(rect);

        // Cell backgrounds need the row height, so when drawing without a known height the row is
        // first measured and then rendered again with that height. The cells are kept in
        // postRenderCells so they do not have to be fetched a second time.
        List<syncer.Section> postRenderCells = null;
        if (canvas != null && height < 0) {
            postRenderCells = Lists.newArrayListWithCapacity(4);
        }

        float rowHeight = 0;
        for (Float width : columnWidthsPx) {
            if (!cells.hasNext() || cellRect.left > rect.right) {
                break;
            }

            final syncer.Section cell = cells.next();
            cellRect.top = rect.top;
            // Each cell's right edge is its left edge plus the column width, rounded up.
            cellRect.right = (int) Math.ceil(cellRect.left + width);

            if (canvas != null && height >= 0) {
                // Draw the cell background color; 0x00ffffff means no background.
                int argb = Colors.cellColor(cell.getAttributes());
                if (argb != 0x00ffffff) {
                    _cellBackgroundPaint.setColor(argb);
                    // Backgrounds fill from one pixel below the row top down to the full row
                    // height, so the border line the caller draws at the row top stays visible.
                    canvas.drawRect(cellRect.left, cellRect.top + 1, cellRect.right,
                            cellRect.top + height,
                            _cellBackgroundPaint);
                }
            }

            // Content is inset by the horizontal and vertical padding before the cell is rendered.
            cellRect.left += _docMetrics.tableHorizontalPadding;
            cellRect.right -= 2*_docMetrics.tableHorizontalPadding;
            cellRect.top += _docMetrics.tableVerticalPadding;
            renderSection(canvas, cellRect, cell);
            // Together with the padding added above, this moves the left edge by the column width
            // for the next cell.
            cellRect.left += width - _docMetrics.tableHorizontalPadding;
            // Row height so far: the cell's bottom plus the bottom padding, measured from the row
            // top.
            rowHeight = Math.max(rowHeight, cellRect.top + _docMetrics.tableVerticalPadding - rect.top);
            if (postRenderCells != null) {
                postRenderCells.add(cell);
            }
        }

        if (postRenderCells != null) {
            Preconditions.checkState(rowHeight >= 0);
            // A second pass over the same cells uses the measured height. It paints the
            // backgrounds and the cells and advances rect.top, since postRenderCells is null on
            // that call.
            renderTableRow(canvas, rect, columnWidthsPx, postRenderCells.iterator(), rowHeight);
        } else {
            rect.top += rowHeight;
        }
    }

    /**
     * Renders a table: the header row across the column widths, then each row, then the dividers
     * and borders. The table's children are either column sections, each contributing its first
     * header cell, or row sections. In spreadsheet mode it works on a new rect at x 0 with the
     * same width, fills the remaining height with empty grid lines and omits the outer bottom and
     * side borders. Because that rect is new, a spreadsheet table does not move the caller's
     * cursor.
     */
    void renderTableBodySection(Canvas canvas, Rect rect, syncer.Section section) {
        final boolean spreadsheet = _dataSource.miniAppModeType() == threads.MiniAppMode.Type.SPREADSHEET;
        if (spreadsheet) {
            rect = new Rect(0, rect.top, rect.right - rect.left, rect.bottom);
        }

        Logging.d(TAG, "drawing table body");
        long time = System.nanoTime();
        final Rect tableBounds = new Rect(rect);
        // Collect the header cells of the columns and the rows of this table.
        List<Float> headerWidths = new ArrayList<Float>();
        List<syncer.Section> headers = new ArrayList<syncer.Section>();
        List<syncer.Section> rows = new ArrayList<syncer.Section>();
        int tableWidth = 0;
        float rowHeight = 0;

        {
            final DocumentSectionsIterator<syncer.Section> colIterator = _dataSource.sectionsWithParentId(section.getIdBytes());
            // Collection stops once maxRows rows have been gathered, so columns listed after that
            // point are not read either.
            while (colIterator.hasNext() && rows.size() < _dataSource.maxRows()) {
                syncer.Section col = colIterator.next();
                if (col.getType() == com.syrovio.proto.section.Section.Type.TABLE_COL_TYPE) {
                    final DocumentSectionsIterator<syncer.Section> colChildIterator = _dataSource.sectionsWithParentId(col.getIdBytes());
                    while (colChildIterator.hasNext()) {
                        syncer.Section cell = colChildIterator.next();
                        // Only the first header cell of each column is kept; the column's other
                        // children are not rendered here.
                        if (cell.getIsTableHeader()) {
                            headers.add(cell);
                            break;
                        }
                    }
                    colChildIterator.done();
                } else if (col.getType() == com.syrovio.proto.section.Section.Type.TABLE_ROW_TYPE) {
                    rows.add(col);
                }
            }
            colIterator.done();
        }
        debug("data setup", time);
        Logging.d(TAG, "about to render " + headers.size() + " cols and " + rows.size() + " rows");
        time = System.nanoTime();

        // Draw headers first, and also figure out how wide the columns should be
        for (syncer.Section header : headers) {
            // Column width is the header's stored width in ems times the measured em width,
            // rounded up, plus padding on both sides. For example, 10 ems at 12.5 pixels with 8
            // pixels of padding gives 125 plus 16, which is 141. A stored width of 0 leaves only
            // the padding.
            float cellWidth = 2 * _docMetrics.tableHorizontalPadding;
            if (header.getFont() != TABLE_HEADER_FONT) {
                Logging.logException(TAG, new RuntimeException("Unexpected header font: " + header.getFont()));
            }
            if (header.getTableColWidth() != 0) {
                cellWidth += (float) Math.ceil(header.getTableColWidth() * _tableHeaderEmWidth);
            }
            headerWidths.add(Float.valueOf(cellWidth));
            Spanned text = getSpannedText(header, _docMetrics);
            StaticLayout layout = new StaticLayout(text, _textPaint, (int) cellWidth, Layout.Alignment.ALIGN_CENTER, 1.15f, 0, true);
            if (canvas != null) {
                // Header backgrounds grow as taller headers appear: this column is filled down to
                // the current row height, and a taller header fills every column so far from the
                // old height down to its own. With header heights 30, 50 and 20, column 1 is
                // filled to 30, columns 1 and 2 are then extended to 50, and column 3 is filled to
                // 50 directly.
                canvas.drawRect(rect.left + tableWidth, rect.top, rect.left + tableWidth + cellWidth, rect.top + rowHeight, _headerBackgroundPaint);
            }
            float cellHeight = layout.getHeight() + 2*_docMetrics.tableVerticalPadding;
            if (cellHeight > rowHeight) {
                if (canvas != null) {
                    canvas.drawRect(rect.left, rect.top + rowHeight, rect.left + tableWidth + cellWidth, rect.top + cellHeight, _headerBackgroundPaint);
                }
                rowHeight = cellHeight;
            }
            if (canvas != null) {
                canvas.save();
                canvas.translate(rect.left + tableWidth, rect.top + _docMetrics.tableVerticalPadding);
                layout.draw(canvas);
                canvas.restore();
            }
            // The column that crosses the available width is still kept and may extend past it;
            // later columns get no width, and their cells are not rendered.
            tableWidth += cellWidth;
            if (tableWidth > rect.width()) {
                Logging.d(TAG, "skipping remaining columns");
                // Columns beyond the available width are not drawn.
                break;
            }
        }
        rect.top += rowHeight;
        debug("draw headers", time);

        time = System.nanoTime();
        // Each row starts with a divider line at its top; renderTableRow then measures and draws
        // the row and moves rect.top.
        for (syncer.Section row : rows) {
            if (canvas != null) {
                canvas.drawLine(rect.left, rect.top, rect.left + tableWidth, rect.top, _cellBorderPaint);
            }

            final DocumentSectionsIterator<syncer.Section> cellIter = _dataSource.sectionsWithParentId(row.getIdBytes());

            renderTableRow(canvas, rect, headerWidths, cellIter, -1F);

            cellIter.done();

            if (empty(rect)) {
                break;
            }
        }

        if (spreadsheet) {
            // Empty spreadsheet rows are one body line tall at 1.15 spacing, rounded up, plus
            // padding; a 14 pixel body gives 17 plus twice the padding. Lines are drawn until the
            // rect has no height left.
            final double addedHeight = Math.ceil(_docMetrics.body * 1.15f) + 2*_docMetrics.tableVerticalPadding;
            while (rect.height() > 0) {
                if (canvas != null) {
                    canvas.drawLine(rect.left, rect.top, rect.left + tableWidth, rect.top, _cellBorderPaint);
                }
                rect.top += addedHeight;
            }
        }

        debug("draw rows", time);
        time = System.nanoTime();

        // Draw cell dividers and table border

        if (canvas == null) {
            // Dividers and borders are only drawn, so measuring ends here with rect.top already
            // final.
            return;
        }
        float offset = 0;
        // A vertical divider follows each column at the running sum of column widths, from the
        // table top to the last row's bottom; offset ends at the table's right edge.
        for (Float colWidth : headerWidths) {
            offset += colWidth;
            canvas.drawLine(tableBounds.left + offset, tableBounds.top, tableBounds.left + offset, rect.top, _cellBorderPaint);
        }

        canvas.drawLine(tableBounds.left, tableBounds.top, tableBounds.left + offset, tableBounds.top, _tableBorderPaint);

        // Only regular tables get the bottom, left and right borders; spreadsheets keep just the
        // top border and the dividers.
        if (!spreadsheet) {
            canvas.drawLine(tableBounds.left, rect.top, tableBounds.left + offset, rect.top, _tableBorderPaint);
            canvas.drawLine(tableBounds.left, tableBounds.top, tableBounds.left, rect.top, _tableBorderPaint);
            canvas.drawLine(tableBounds.left + offset, tableBounds.top, tableBounds.left + offset, rect.top, _tableBorderPaint);
        }

        debug("draw borders", time);
    }

    /**
     * A rule takes one section margin of height, with the line at its middle: with a margin of 20
     * and a top of 100, the line is at 110 and the cursor ends at 120.
     */
    private void renderHorizontalRuleSection(Canvas canvas, Rect rect) {
        int top = (int) (rect.top + 0.5f * _docMetrics.sectionMargin);

        rect.top = top;

        if (canvas != null) {
            canvas.drawLine(rect.left, top, rect.right, top, _horizontalRulePaint);
        }

        rect.top += 0.5f * _docMetrics.sectionMargin;
    }

    /**
     * Renders an image element body through its first child and releases the child iterator even
     * if rendering throws.
     */
    private void renderElementSection(Canvas canvas, Rect rect, syncer.Section body) {
        // drawOrMeasure skips element bodies with any other config id. Those reached through list
        // items or table cells are skipped here.
        if (!body.getContent().getElementBody().getElementConfigIdBytes().equals(_imageElementConfigId)) {
            return;
        }
        // Find relevant child.
        final DocumentSectionsIterator<syncer.Section> iter = _dataSource.sectionsWithParentId(body.getIdBytes());
        try {
            renderImageElementSection(canvas, rect, body, iter);

        } finally {
            iter.done();
        }
    }

    /**
     * Draws an image element. Its first child must be an element child of image type, whose
     * thumbnail hashes name the files that may be shown. Among the body's files with those hashes,
     * one is chosen for the available width, scaled by the child's image scale and drawn centered.
     * With no matching file the empty placeholder is shown; a missing or wrong child logs an error
     * and uses no height.
     */
    private void renderImageElementSection(Canvas canvas, Rect rect, syncer.Section body,
            DocumentSectionsIterator<syncer.Section> iter) {
        if (!iter.hasNext()) {
            Logging.e(TAG, "Count not find image element child");
            return;
        }
        syncer.Section childSection = iter.next();

        if (childSection.getType() != com.syrovio.proto.section.Section.Type.ELEMENT_CHILD_TYPE) {
            Logging.e(TAG, "Unexpected image element child type " + childSection.getType());
            return;
        }

        com.syrovio.proto.section.Section.ContentElementChild child = childSection.getContent().getElementChild();
        if (child.getType() != com.syrovio.proto.section.Section.ContentElementChild.ElementChildType.IMAGE) {
            Logging.e(TAG, "Unexpected image element child content type " + child.getType());
            return;
        }
        final com.syrovio.proto.section.Section.ContentElementChild.ElementChildContentImage image = child.getContent().getImage();

        // Find the hashes of the thumbnails actually rendered in the body.
        final Set<String> imageHashes = Sets.newHashSet();
        // The hashes go into a set so each file can be checked with one lookup; duplicate hashes
        // collapse into one entry.
        final Iterator<String> iterator = image.getThumbnailHashesList().iterator();
        while(iterator.hasNext()) {
            String hash = iterator.next();
            imageHashes.add(hash);
        }

        body.getContent().getImage();

        Rect rectForScaleChecking = new Rect(rect);
        if (!Config.isTablet()) {
            rectForScaleChecking.inset(-_docMetrics.sideMargin, 0);
        }

        com.syrovio.proto.section.Section.ContentElementBody.File selFile = null;

        for (com.syrovio.proto.section.Section.ContentElementBody.File file : body.getContent().getElementBody().getFilesList()) {
            if (!imageHashes.contains(file.getHash())) {
                continue;
            }

            // While the chosen file is narrower than the space, any wider file replaces it; once
            // it is at least as wide, only a narrower file that still fills the space replaces it.
            // With 600 available and files of 400, 1000 and 800, the choice goes 400, then 1000,
            // then 800.
            if (selFile == null) {
                selFile = file;
            } else {
                boolean shouldSelect;
                // selected image is smaller than the rendered rect
                if (selFile.getImageWidth() < rectForScaleChecking.width()) {
                    shouldSelect = file.getImageWidth() > selFile.getImageWidth();
                } else {
                    shouldSelect = file.getImageWidth() >= rectForScaleChecking.width()
                            && file.getImageWidth() < selFile.getImageWidth();
                }
                if (shouldSelect) {
                    selFile = file;
                }
            }
        }

        if (selFile == null) {
            renderEmptyImage(canvas, rect);
            return;
        }

        // Width is the file width capped at the space, times the image scale, then capped again: a
        // file 800 wide in 600 pixels with scale 0.5 gives 300. Height is that width times the
        // body's aspect ratio, truncated to an int.
        int width = Math.min((int) (Math.min(selFile.getImageWidth(), rectForScaleChecking.width()) * image.getImageScale()),
                rectForScaleChecking.width());
        int height = (int) (width * body.getContent().getElementBody().getAspectRatio());
        // Space is reserved before drawing, and also when only measuring.
        rect.top += height;
        if (canvas == null) {
            return;
        }
        renderImageHash(canvas, rectForScaleChecking, width, height, body.getThreadId(), selFile.getHash());
    }
}
