/*
 * Lays out a document's sections from top to bottom inside a Rect, and either paints them onto a
 * Canvas or, when the canvas is null, only moves rect.top down to measure the height the content
 * needs. drawOrMeasure walks the top-level sections from a DataSource, adds margins between them,
 * and passes each one to renderSection. renderSection hands it to the text, list, image, table,
 * rule or element renderer, and the list and table renderers call back into renderSection for
 * child sections they look up by parent id. Every renderer shares the one Rect and advances its
 * top by the space it used, so the order of the calls sets the layout. setDataSource must run
 * before a document with a data source is drawn, because it sets the typeface, the RTML cache, the
 * layout cache and the header em width that the renderers read.
 */
package com.syrovio.docs;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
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

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.docs.App;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.android.Rects;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.core.text.Spans.Markup;
import com.syrovio.core.text.Theme;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.ImageDownloader;
import com.syrovio.core.util.QuipCollections;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.syrovio.model.Colors;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.RtmlCache;
import com.syrovio.model.RtmlParser;
import com.syrovio.proto.formula;
import com.syrovio.proto.section.Image;
import com.syrovio.proto.section.Section.Attributes;
import com.syrovio.proto.section.Section.Content;
import com.syrovio.proto.section.Section.ContentElementBody;
import com.syrovio.proto.section.Section.ContentElementChild;
import com.syrovio.proto.section.Section.ContentElementChild.ElementChildType;
import com.syrovio.proto.section.Section.ContentImage;
import com.syrovio.proto.section.Section.ContentText;
import com.syrovio.proto.section.Section.DefaultContent;
import com.syrovio.proto.section.Section.FormattingOptions;
import com.syrovio.proto.section.Section.Style;
import com.syrovio.proto.section.Section.Type;
import com.syrovio.proto.syncer;
import com.syrovio.proto.syncer.Section;
import com.syrovio.proto.syncer.Section.Font;
import com.syrovio.proto.threads;
import com.syrovio.quip_dev.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class DocumentSectionsRenderer {

    /** Specifies the data to be rendered. */
    public static abstract class DataSource {

        protected abstract Theme theme();
        protected abstract ByteString getId();
        protected abstract syncer.Thread getThread();
        protected abstract threads.RTMLLimits.Limit limit();
        /**
         * The iterator yields every section of the document; drawOrMeasure filters it down to
         * top-level sections it can render.
         */
        protected abstract DocumentSectionsIterator<syncer.Section> sections();
        /**
         * Yields the children of the section with this id: list items, table columns, rows and
         * cells, and element children. Callers release each iterator with done() once they stop
         * reading it.
         */
        protected abstract DocumentSectionsIterator<syncer.Section> sectionsWithParentId(ByteString sectionId);
        /**
         * SPREADSHEET switches drawOrMeasure and renderTableBodySection into a mode that shows
         * only a title and a single spreadsheet table.
         */
        protected abstract threads.MiniAppMode.Type miniAppModeType();

        /** The maximum number of rows that are rendered in table sections. */
        protected int maxRows() { return Integer.MAX_VALUE; }

        /** True if the document should be truncated after the first two lines. */
        protected boolean isAbbreviated() { return false; }
        /** An explicit title to be rendered, if nonempty. */
        protected String title() { return ""; }
        /** An error message to be rendered if nonempty and there is no other content. */
        protected String error() { return ""; }
    }

    public interface DocumentSectionsIterator<T> extends Iterator<T> {
        /** Disposes of the iterator. This must be called on all iterators obtained from DataSource
         * methods. */
        void done();
    }

    private static final String TAG = Logging.tag(DocumentSectionsRenderer.class, "DocSectionsRenderer");
    /**
     * Passed to every StaticLayout built here, so layouts include extra top and bottom padding;
     * renderText subtracts getBottomPadding when it sizes the code background and the blockquote
     * bar.
     */
    private static final boolean INCLUDEPAD = true;

    /**
     * Line-spacing multiplier for all text layouts; renderTableBodySection also uses it to size
     * the empty filler rows in spreadsheet mode.
     */
    private static final float SPACINGMULT = 1.15f;
    private static final float SPACINGADD = 0.0f;

    // The system's ellipsis string.
    private static String ELLIPSIS;
    static {
         // On API 22 and later the single horizontal-ellipsis character is used; older releases
         // read the platform's "ellipsis" string resource by identifier. renderText compares
         // against this to tell whether TextUtils.ellipsize cut the text.
         if (Build.VERSION.SDK_INT >= 22) {
             ELLIPSIS = "\u2026";
         } else {
             Resources sysRes = Resources.getSystem();
             int ellipsisCode = sysRes.getIdentifier("ellipsis", "string", "android");
             ELLIPSIS = sysRes.getString(ellipsisCode);
         }
    }

    /**
     * The vertical band of one rendered checklist item. left is the item's bullet offset relative
     * to the list's rect, not an absolute x; top and bottom are rect.top before and after the item
     * was rendered.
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
     * getImage is checked first for a "threadId/hash" path; the same listener is handed to
     * ImageDownloader.load as its callback when the bitmap is not yet available.
     */
    public interface ImageListener extends ImageDownloader.Listener {
        Bitmap getImage(String path);
    }

    private static final int TEXT_COLOR = 0xFF222222;
    private static final int PULL_QUOTED_TEXT_COLOR = 0xFF999999;
    private static final Section.Font TABLE_HEADER_FONT = Font.H3_FONT;
    private static final int HORIZONTAL_RULE_COLOR = 0xFFCCCCCC;
    private static final int CELL_BORDER_COLOR = 0xFFCCCCCC;
    private static final int TABLE_BORDER_COLOR = 0xFF7F7F7F;
    private static final int BLOCKQUOTE_BORDER_COLOR = 0xFFAAAAAA;
    private static final Bitmap BITMAP_EDITOR_SECTION_SYNCING;
    private static final Bitmap BITMAP_MISSING_IMAGE;
    static {
        // Both bitmaps are read once, when the class loads: the syncing bitmap is tiled as the
        // placeholder background, and the missing-image bitmap is the icon centred on it.
        BITMAP_EDITOR_SECTION_SYNCING = ((BitmapDrawable) App.get().getResources().getDrawable(R.drawable.editor_section_syncing)).getBitmap();
        BITMAP_MISSING_IMAGE = ((BitmapDrawable) App.get().getResources().getDrawable(R.drawable.missing_image)).getBitmap();
    }
    /**
     * Element bodies whose config id matches this value are the only element sections that get
     * rendered; all others are skipped.
     */
    private static final ByteString IMAGE_ELEMENT_CONFIG_ID = ByteString.copyFromUtf8("HbeAjAEtm8Z");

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
    /**
     * Per-instance cache from column number to its generated "Column …" header label.
     */
    private final SparseArray<ByteString> _defaultColNames;
    private final Rect _padding;
    private final ImageListener _imageListener;
    /**
     * Stays null until setBackgroundColor is called; while null, drawOrMeasure fills no
     * background.
     */
    private Paint _backgroundPaint;

    private DataSource _dataSource;
    /**
     * Null when check rects are not tracked. Being non-null also turns off title rendering, via
     * shouldRenderTitle.
     */
    private ArrayList<CheckRect> _checkRects;
    private RtmlCache _rtmlCache;
    /**
     * Shared with every renderer that has an equal metrics and theme pair, because it comes from
     * the static map in getStaticLayouts.
     */
    private Map<Spanned, StaticLayout> _staticLayouts;
    /**
     * Pixel width of an "m" in the table header font; column widths stored in header units are
     * multiplied by this value.
     */
    private float _tableHeaderEmWidth;
    private boolean _drawInProgress;
    private boolean _forceRedraw;
    /**
     * When a data source arrives whose id differs from this one, setDataSource calls
     * discardInProgressRender.
     */
    private ByteString _lastDataSourceId = ByteString.EMPTY;

    /**
     * Logs the time since tick, given in nanoTime units, as milliseconds with microsecond
     * precision: 1,234,567 ns becomes 1234 µs, which is 1.234 ms. The value is only computed when
     * DEBUG logging is enabled for TAG.
     */
    private void debug(String s, long tick) {
        if (Logging.isLoggable(TAG, Log.DEBUG)) {
            double ms = (double)TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - tick) / 1000.0;
            Logging.d(TAG, s + ": " + ms + " ms");
        }
    }

    /**
     * Static cache keyed by the (metrics, theme) pair, so the "m" width is measured once per
     * combination across all instances; the key relies on Pair equality of both members.
     */
    private static Map<Pair<DocumentMetrics, Theme>, Float> sTableHeaderEmWidths =
        Maps.newHashMap();

    private static Map<Pair<DocumentMetrics, Theme>, Map<Spanned, StaticLayout>> sStaticLayoutses =
        Maps.newHashMap();

    /**
     * Creates the layout map for a (metrics, theme) pair lazily on first request, then returns the
     * same map object to every later caller with an equal pair.
     */
    private static Map<Spanned, StaticLayout> getStaticLayouts(
            DocumentMetrics docMetrics, Theme t) {
        Pair<DocumentMetrics, Theme> dt = Pair.create(docMetrics, t);
        Map<Spanned, StaticLayout> map = sStaticLayoutses.get(dt);
        if (map == null) {
            map = QuipCollections.newWeakMap();
            sStaticLayoutses.put(dt, map);
        }
        return map;
    }

    /**
     * trackCheckRects decides whether a check-rect list exists; padding is removed from each edge
     * of the area passed to drawOrMeasure; imageListener serves image lookups. Every Paint is
     * created here once and reused on each draw.
     */
    public DocumentSectionsRenderer(
            DocumentMetrics docMetrics,
            boolean trackCheckRects,
            Rect padding,
            ImageListener imageListener) {

        _docMetrics = docMetrics;

        _textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        _textPaint.setColor(TEXT_COLOR);

        _emptyImageBorderPaint = new Paint();
        _emptyImageBorderPaint.setColor(0xffd6e6f7);
        // Tiles the syncing bitmap in both directions, so any placeholder size is filled with the
        // repeating pattern.
        _emptyImageBackgroudShader = new BitmapShader(BITMAP_EDITOR_SECTION_SYNCING, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        _emptyImageBackgroundPaint = new Paint();
        _emptyImageBackgroundPaint.setShader(_emptyImageBackgroudShader);

        _whitePaint = new Paint();
        _whitePaint.setColor(0xffffffff);

        _headerBackgroundPaint = new Paint();
        _headerBackgroundPaint.setColor(0xfff0f0f0);

        _codeBackgroundPaint = new Paint();
        _codeBackgroundPaint.setColor(0xfff3f3f3);

        _cellBorderPaint = new Paint();
        _cellBorderPaint.setColor(CELL_BORDER_COLOR);

        _tableBorderPaint = new Paint();
        _tableBorderPaint.setColor(TABLE_BORDER_COLOR);

        _cellBackgroundPaint = new Paint();

        _blockquoteBorderPaint = new Paint();
        _blockquoteBorderPaint.setColor(BLOCKQUOTE_BORDER_COLOR);
        // The stroke width comes from the metrics because the blockquote bar is drawn with
        // drawLine, which uses the paint's stroke width.
        _blockquoteBorderPaint.setStrokeWidth(_docMetrics.blockquoteBorderWidth);

        _horizontalRulePaint = new Paint();
        _horizontalRulePaint.setColor(HORIZONTAL_RULE_COLOR);
        _horizontalRulePaint.setStrokeWidth(_docMetrics.horizontalRuleSize);

        _defaultColNames = new SparseArray<>();
        _checkRects = trackCheckRects ? Lists.<CheckRect>newArrayList() : null;
        _drawInProgress = false;
        _forceRedraw = false;
        _padding = padding;
        _imageListener = imageListener;
    }

    void discardInProgressRender() {
        synchronized (this) {
            // The flag is written under the instance lock.
            _forceRedraw = true;
        }
    }

    public void setDataSource(DataSource dataSource) {
        // The id is compared before _dataSource is replaced, so switching data sources marks the
        // in-progress render as discarded, while setting the same source again does not.
        if (!dataSource.getId().equals(_lastDataSourceId)) {
            _lastDataSourceId = dataSource.getId();
            discardInProgressRender();
        }
        _dataSource = dataSource;
        _textPaint.setTypeface(_dataSource.theme().getBodyTypeface());
        // The RTML cache is keyed by the same (metrics, theme) pair, so parsed text is shared
        // between renderers with equal metrics and theme.
        _rtmlCache = RtmlCache.getCache(Pair.create(_docMetrics, _dataSource.theme()));
        _staticLayouts = getStaticLayouts(_docMetrics, _dataSource.theme());
        // Has to come last: tableHeaderEmWidth goes through getSpannedText, which needs
        // _dataSource and _rtmlCache, and it measures with _textPaint after its typeface has been
        // set.
        _tableHeaderEmWidth = tableHeaderEmWidth();
    }

    /**
     * On the first call for a (metrics, theme) pair, builds a throwaway H3 section holding the
     * text "m", turns it into styled text through the RTML cache, and stores its desired width
     * measured with _textPaint. Later calls only read the map.
     */
    private float tableHeaderEmWidth() {
        Pair<DocumentMetrics, Theme> key = Pair.create(_docMetrics, _dataSource.theme());
        if (!sTableHeaderEmWidths.containsKey(key)) {
            Section header = Section.newBuilder()
                .setContent(Content.newBuilder()
                    .setText(ContentText.newBuilder().setText("m").build()).build())
                .setFont(TABLE_HEADER_FONT)
                .build();
            // Measure the width of an "m" in the table header font.
            Spanned text = getSpannedText(header, _docMetrics);
            sTableHeaderEmWidths.put(key, 0f + StaticLayout.getDesiredWidth(text, _textPaint));
        }
        return sTableHeaderEmWidths.get(key);
    }

    public List<CheckRect> getCheckRects() {
        return _checkRects;
    }

    /** Sets the background color. */
    public void setBackgroundColor(int color) {
        _backgroundPaint = new Paint();
        _backgroundPaint.setColor(color);
    }

    /** Returns true iff the rect is empty, i.e. there is no work to do rendering more content. */
    private static boolean empty(Rect rect) {
        // A rect whose top has reached or passed its bottom is full, so the renderers stop early
        // and content below the given height is never laid out.
        return rect.top >= rect.bottom;
    }

    /** Renders the document to a canvas or computes the desired rect to draw to.
     * Renders the content starting at the top of rect, bounded by canvas.clipRect and rect.right.
     * If canvas is null, computes the rect into which the content must be rendered.
     *
     * Returns top of rect after rendering the content.
     */
    int drawOrMeasure(Canvas canvas, int width, int height) {
        // Spreadsheet mode needs a data source; with none, the method only applies padding,
        // background and the bottom margin.
        boolean persistentMiniAppMode = _dataSource != null
            && _dataSource.miniAppModeType() == threads.MiniAppMode.Type.SPREADSHEET;

        Rect rect = new Rect(0, 0, width, height);
        // The right and bottom padding are passed negated so that the rect shrinks inward on every
        // side.
        Rects.offset(rect, _padding.left, _padding.top, -_padding.right, -_padding.bottom);

        // Clipping and clearing the check rects happen only on a real draw, so a measure pass
        // leaves the check rects from the last draw in place.
        if (canvas != null) {
            canvas.clipRect(rect);
            if (_checkRects != null) {
                _checkRects.clear();
            }
        }
        if (_backgroundPaint != null && canvas != null) {
            canvas.drawRect(rect, _backgroundPaint);
        }

        // Whether the previous section was followed by a vertical margin.
        boolean lastContentVerticalMargin = true;

        // Stays true until the spreadsheet title or some section gets past the filters; the title
        // and error fallbacks below depend on it.
        boolean eof = true;
        if (_dataSource != null) {
            int offs = _docMetrics.sideMargin;
            // Applies the document's side margins and top margin inside the padded rect.
            Rects.offset(rect, offs, _docMetrics.topMargin, -offs, 0);

            DocumentSectionsIterator<Section> sections = _dataSource.sections();
            boolean titleSkipped = false;
            boolean shouldRenderMiniAppSpreadsheetOnce = false;
            // In spreadsheet mode an H1 title is rendered first, using the data source's title or
            // the localized "Untitled". eof is cleared so that the title fallback after the loop
            // is not used.
            if (persistentMiniAppMode) {
                Section.Builder section = Section.newBuilder()
                    .setFont(Font.H1_FONT);
                String title = !TextUtils.isEmpty(_dataSource.title())
                    ? _dataSource.title()
                    : Localization.__("Untitled");
                ContentText.Builder contentText = section
                    .getContent()
                    .getText()
                    .toBuilder()
                    .setText(title);

                section.setContent(Content.newBuilder().setText(contentText));
                renderTextSection(canvas, rect, section.build());
                eof = false;
            }
            while (sections.hasNext()) {
                Section section = sections.next();

                if (section.getDeleted()) {
                    continue;
                }
                // Only top-level sections are rendered here.
                if (section.getParents().getIdsCount() > 0) {
                    continue;
                }
                if (section.getSectionClass() != com.syrovio.proto.section.Section.Class.SECTION_CLASS){
                    continue;
                }
                if (persistentMiniAppMode) {
                    // Do not render other styles or multiple spreadsheet sections.
                    if (section.getStyle() != Style.TABLE_SPREADSHEET_STYLE ||
                        shouldRenderMiniAppSpreadsheetOnce) {
                        continue;
                    }
                    shouldRenderMiniAppSpreadsheetOnce = true;
                }
                // Element children are rendered by their ELEMENT_BODY_TYPE parent section.
                if (section.getType() == Type.ELEMENT_CHILD_TYPE) {
                    continue;
                }
                ByteString elementConfigId =
                    section.getContent().getElementBody().getElementConfigIdBytes();
                if (section.getType() == Type.ELEMENT_BODY_TYPE &&
                    !elementConfigId.equals(IMAGE_ELEMENT_CONFIG_ID)) {
                    // Only image elements are rendered.
                    continue;
                }

                // When titles aren't rendered, skip the first nonempty title section.
                if (!titleSkipped && !shouldRenderTitle() &&
                    section.getType() == Type.TEXT_TYPE &&
                    section.getFont() == Font.H1_FONT &&
                    section.getContent().getText().getText().length() > 0) {
                    titleSkipped = true;
                    continue;
                }
                eof = false;

                // Default to true for other section types.
                boolean verticalMargin = section.getType() != Type.TEXT_TYPE ||
                    section.getStyle() != Style.TEXT_PLAIN_STYLE ||
                    section.getAttributes().getVerticalMargin();
                // Add the margin before this section if the previous one didn't add one after it.
                if (verticalMargin && !lastContentVerticalMargin) {
                    rect.top += _docMetrics.sectionMargin;
                }
                renderSection(canvas, rect, section);
                if (verticalMargin) {
                    rect.top += _docMetrics.sectionMargin;
                }

                lastContentVerticalMargin = verticalMargin;

                // Stops as soon as the rect is filled, so sections that would be clipped are never
                // laid out.
                if (empty(rect)) { break; }
            }
            // The sections iterator is released here, whether the loop ran to the end or stopped
            // at the break.
            sections.done();
        }

        if (!eof && lastContentVerticalMargin) {
            // Fencepost: Remove the vertical margin after the last section if the last section
            // has a vertical margin.
            rect.top -= _docMetrics.sectionMargin;
        }

        // If no section was rendered, the data source's title is drawn as H1, as long as titles
        // are rendered. Otherwise, when nothing was rendered or rect.top ended up negative, the
        // error message is drawn instead.
        if (_dataSource != null) {
            if (eof && _dataSource.title().length() > 0 && shouldRenderTitle()) {
                Section titleProto = Section.newBuilder()
                    .setFont(Font.H1_FONT)
                    .setContent(Content.newBuilder().setText(ContentText.newBuilder()
                        .setText(_dataSource.title())))
                    .build();
                renderTextSection(canvas, rect, titleProto);
            } else if ((eof || rect.top < 0) && _dataSource.error().length() > 0) {
                // For the error, the rect is reset to the full padded and margined area, so the
                // message starts at the top whatever was laid out before, in italic body text in a
                // fixed reddish colour.
                rect.set(0, 0, width, height);
                Rects.offset(rect, _padding.left, _padding.top, -_padding.right, -_padding.bottom);
                Rects.offset(rect, _docMetrics.sideMargin, _docMetrics.topMargin,
                    -_docMetrics.sideMargin, 0);
                Map<Markup, Object> markup = Maps.newHashMap();
                markup.put(Markup.FONT_SIZE_PX, _docMetrics.body);
                markup.put(Markup.TYPEFACE, _dataSource.theme().getBodyTypeface());
                markup.put(Markup.ITALIC, true);
                markup.put(Markup.FOREGROUND_COLOR, 0xffcc6666);
                renderText(canvas, rect, Spans.newSpanned(_dataSource.error(), markup), null);
            }
        }

        // The bottom margin is added on both draw and measure. The returned value is the top
        // padding, the top margin, the content height and the bottom margin; the bottom padding is
        // not included.
        rect.top += _docMetrics.bottomMargin;

        return rect.top;
    }

    private boolean shouldRenderTitle() {
        // Titles aren't rendered when checklist rects are tracked.
        return _checkRects == null;
    }

    /** Renders the section into a rect and a canvas. */
    private void renderSection(Canvas canvas, Rect rect, Section section) {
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
            // Tables may extend into the right side margin; the width is restored afterwards so
            // later sections keep the normal width.
            case TABLE_BODY_TYPE: {
                int offset = _docMetrics.sideMargin;
                rect.right += offset;
                renderTableBodySection(canvas, rect, section);
                rect.right -= offset;
                break;
            }
            case HORIZONTAL_RULE_TYPE:
                renderHorizontalRuleSection(canvas, rect);
                break;
            case ELEMENT_BODY_TYPE:
                renderElementSection(canvas, rect, section);
                break;
            // An unknown type is logged and takes no height, because rect is left unchanged.
            default:
                Logging.e(TAG, String.format(
                    "Unknown section type %s for section %s.",
                    section.getType(), section.getId()));
        }
    }

    /**
     * Formula sections go through this path too; getSpannedText replaces their text with the
     * stored formatted result when there is one.
     */
    private void renderTextSection(Canvas canvas, Rect rect, Section section) {
        renderText(canvas, rect, getSpannedText(section, _docMetrics), section.getStyle());
    }

    private void renderText(Canvas canvas, Rect rect, Spanned text, Style style) {
        TextPaint paint = _textPaint;

        // The cache key is the Spanned alone. A cached layout is rebuilt when the rect width or
        // alignment differs from the one it was built with.
        StaticLayout layout = _staticLayouts.get(text);

        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        // The paint is copied so that the grey colour does not leak into the shared _textPaint
        // used for other text.
        if (style == Style.TEXT_PULL_QUOTE_STYLE) {
            paint = new TextPaint(_textPaint);
            paint.setColor(PULL_QUOTED_TEXT_COLOR);

            alignment =  Layout.Alignment.ALIGN_CENTER;
        }

        // A cached layout is reused only if its width and alignment match. Pull-quote text and
        // normal text with the same Spanned therefore rebuild each other's entry when they
        // alternate.
        if (layout == null || layout.getWidth() != rect.right - rect.left
                || layout.getAlignment() != alignment) {
            layout = new StaticLayout(text, paint, rect.right - rect.left, alignment,
                SPACINGMULT, SPACINGADD, INCLUDEPAD);
            _staticLayouts.put(text, layout);
        }

        // Abbreviated text keeps the first line and ellipsizes the rest into a second line.
        if (_dataSource.isAbbreviated() && layout.getLineCount() > 2) {
            int offset = layout.getLineStart(1);
            String sub = TextUtils.ellipsize(text.subSequence(offset, text.length()),
                paint, rect.right - rect.left, TextUtils.TruncateAt.END).toString();
            boolean onEllipsis = sub.endsWith(ELLIPSIS);
            CharSequence newText = TextUtils.concat(
                text.subSequence(0, offset + sub.length()
                    - (onEllipsis ? ELLIPSIS.length() : 0)),
                onEllipsis ? ELLIPSIS : "");
            layout = new StaticLayout(newText, paint, rect.right - rect.left, alignment,
                SPACINGMULT, SPACINGADD, INCLUDEPAD);
        }

        if (canvas != null) {
            canvas.save();
            // Both the code background and the blockquote bar run to the layout height minus its
            // bottom padding, so they stop at the last line's text rather than at the padded
            // bottom.
            if (style == Style.TEXT_CODE_STYLE) {
                canvas.drawRect(rect.left, rect.top, rect.right,
                    rect.top + layout.getHeight() - layout.getBottomPadding(),
                    _codeBackgroundPaint);
            }
            if (style == Style.TEXT_BLOCKQUOTE_STYLE) {
                canvas.drawLine(rect.left, rect.top, rect.left,
                    rect.top + layout.getHeight() - layout.getBottomPadding(),
                    _blockquoteBorderPaint);
                // This shift moves the text to the right of the bar; it is applied before the rect
                // translation and, like it, is undone by restore.
                canvas.translate(_docMetrics.blockquoteMargin, 0);
            }
            canvas.translate(rect.left, rect.top);
            layout.draw(canvas);
            canvas.restore();
        }

        // The full layout height, including padding, is added whether or not anything was drawn,
        // so measure and draw give the same top.
        rect.top += layout.getHeight();
    }

    private Spanned getSpannedText(Section proto, DocumentMetrics docMetrics) {
        ByteString text = proto.getContent().getText().getTextBytes();
        // Empty text skips the cache lookup and always goes through markup building, because an
        // empty header may get a generated label. For non-empty text a cache hit returns at once,
        // and none of the markup below is applied.
        Spanned result = text.size() != 0 ? _rtmlCache.get(text) : null;
        if (result == null) {
            Map<Markup, Object> markup = Maps.newHashMap();

            int fontSize;
            // Any font not listed, including the bold, pull-quote and body fonts, gets the body
            // size.
            switch (proto.getFont()) {
                case H1_FONT: fontSize = docMetrics.h1; break;
                case H2_FONT: fontSize = docMetrics.h2; break;
                case H3_FONT: fontSize = docMetrics.h3; break;
                case CODE_FONT: fontSize = docMetrics.code; break;
                default: fontSize = docMetrics.body; break;
            }
            markup.put(Markup.FONT_SIZE_PX, fontSize);

            boolean bold = false;
            Typeface typeface = null;
            // Plain body text leaves TYPEFACE unset, so it takes the typeface already set on
            // _textPaint in setDataSource.
            switch (proto.getFont()) {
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
                    break;
                case PULL_QUOTE_FONT:
                    typeface = _dataSource.theme().getBodyTypeface();
                    markup.put(Markup.ITALIC, true);
                    break;
                default:
                    break;
            }
            if (typeface != null) {
                markup.put(Markup.TYPEFACE, typeface);
            }

            // Cell formatting flags count only for cells whose container is a spreadsheet table.
            // Each bit is tested on its own, so several styles can combine.
            if (proto.hasAttributes() &&
                proto.getAttributes().hasCellFormattingOptions() &&
                proto.hasParents()&&
                proto.getParents().getContainerStyle() == Style.TABLE_SPREADSHEET_STYLE) {
                int formattingFlags = proto.getAttributes().getCellFormattingOptions();

                if ((formattingFlags & FormattingOptions.BOLD.getNumber()) != 0) {
                    bold = true;
                }
                if ((formattingFlags & FormattingOptions.ITALIC.getNumber()) != 0) {
                    markup.put(Markup.ITALIC, true);
                }
                if ((formattingFlags & FormattingOptions.UNDERLINE.getNumber()) != 0) {
                    markup.put(Markup.UNDERLINE, true);
                }
                if ((formattingFlags & FormattingOptions.STRIKETHROUGH.getNumber()) != 0) {
                    markup.put(Markup.STRIKETHROUGH, true);
                }
            }

            if (bold) {
                markup.put(Markup.BOLD, true);
            }
            // Checked checklist items are struck through.
            if (proto.getInChecklist() && proto.getAttributes().getChecked()) {
                markup.put(Markup.STRIKETHROUGH, true);
            }
            // Default content that hides on focus is drawn grey, except in H1 titles.
            if (proto.getFont() != Font.H1_FONT &&
                    proto.getAttributes().getDefaultContent() == DefaultContent.HIDE_ON_FOCUS) {
                markup.put(Markup.FOREGROUND_COLOR, 0xffa0a0a0);
            }
            if (proto.getUppercase()) {
                markup.put(Markup.UPPERCASE, true);
            }
            // An empty header cell with a column number gets a generated label: bare letters in
            // spreadsheet tables and "Column …" in other tables.
            if (proto.getParsedRtmlCount() == 0 &&
                    text.size() == 0 &&
                    proto.getIsTableHeader() &&
                    proto.hasTableColNumber()) {
                if (proto.getParents().getContainerStyle() == Style.TABLE_SPREADSHEET_STYLE) {
                    if (text.toStringUtf8().isEmpty()) {
                        // Convert column index to excel column naming scheme.
                        String columnTitle = "";
                        // Letters use bijective base 26 on the 1-based index. Column number 27
                        // becomes index 28: (28-1)%26 = 1 gives 'B', the index becomes 27/26 = 1,
                        // then 0%26 gives 'A', and the result is "AB". Columns 0, 25 and 26 give
                        // "A", "Z" and "AA".
                        int columnIndex = proto.getTableColNumber() + 1;
                        while (columnIndex > 0) {
                            columnTitle = String
                                    .format("%c", 'A' + (columnIndex - 1) % 26) + columnTitle;
                            columnIndex = (columnIndex - 1) / 26;
                        }
                        text = ByteString.copyFromUtf8(
                            Localization.format(Localization.__("%(column_index)s"),
                            ImmutableMap.of("column_index", columnTitle)));
                    }
                } else {
                    text = getDefaultColumnName(proto.getTableColNumber());
                }
            }
            if (proto.hasAttributes()) {
                Attributes attr = proto.getAttributes();
                // Formula sections, and text sections whose stored result is not a string, show
                // the stored formatted result; a text cell with a string result keeps its own
                // text.
                boolean useStoredResult = attr.hasStoredFormattedResult() &&
                    (proto.getType() != Type.TEXT_TYPE ||
                     attr.getStoredResult().getType() != formula.Result.Type.STRING);
                if (useStoredResult) {
                    text = ByteString.copyFromUtf8(
                        proto.getAttributes().getStoredFormattedResult());
                }
            }

            // Parses with the data source's RTML limit and the default class, and caches the
            // result under the final text bytes, which may be the generated label or the stored
            // result.
            result = _rtmlCache.put(text, _dataSource.limit(),
                RtmlParser.DEFAULT_CLASS, markup);
        }
        return result;
    }

    /**
     * Header labels are built once per column number and reused through _defaultColNames.
     */
    private ByteString getDefaultColumnName(int colNum) {
        ByteString result = _defaultColNames.get(colNum);
        if (result == null) {
            result = doGetDefaultColumnName(colNum);
            _defaultColNames.put(colNum, result);
        }
        return result;
    }

    /**
     * Uses the same letter scheme as the spreadsheet labels, wrapped in the localized "Column
     * %(column_index)s" format: column 2 gives "Column C".
     */
    private ByteString doGetDefaultColumnName(int colNum) {
        // Convert column index to excel column naming scheme.
        String columnTitle = "";
        int columnIndex = colNum+1;
        while(columnIndex > 0) {
            columnTitle = String.format("%c",'A'+(columnIndex-1)%26) + columnTitle;
            columnIndex = (columnIndex-1)/26;
        }
        return ByteString.copyFromUtf8(Localization.format(
            Localization.__("Column %(column_index)s"), ImmutableMap.of("column_index",
                columnTitle)));
    }

    /**
     * Renders each item of a list through renderSection, after a bullet placed according to its
     * indentation. A stack holds the next number for each indentation level, and its top belongs
     * to the current level.
     */
    private void renderListSection(Canvas canvas, Rect rect, Section listSection) {
        Paint.FontMetrics metrics = new Paint.FontMetrics(); // Temp.
        // Starts at -1 so that the first item pushes one entry for each level up to its own
        // indentation.
        int indentation = -1;
        DocumentSectionsIterator<Section> sections = _dataSource.sectionsWithParentId(listSection.getIdBytes());
        Stack<Integer> positionS = new Stack<Integer>();
        boolean first = true;
        while (sections.hasNext()) {
            Section section = sections.next();
            if (!first) {
                // listItemMargin separates items but is not added before the first one; if it
                // fills the rect, the loop stops.
                rect.top += _docMetrics.listItemMargin;
                if (empty(rect)) {
                    break;
                }
            }
            first = false;
            if (section.getAttributes().getIndentation() != indentation) {
                // With indentations 0, 1, 1, 0: the first item pushes its listPosition, the second
                // pushes another for level 1, the third reuses it, and the fourth pops back so
                // level 0 continues its own numbering. Each new level starts from the listPosition
                // of the item that opened it.
                while (section.getAttributes().getIndentation() > indentation) {
                    positionS.push(section.getAttributes().getListPosition());
                    indentation++;
                }
                while (section.getAttributes().getIndentation() < indentation) {
                    positionS.pop();
                    indentation--;
                }
                indentation = section.getAttributes().getIndentation();
            }
            // Items are indented one bullet width per level, counted from one: bulletWidth 20 at
            // indentation 1 gives 40.
            int itemOffset = _docMetrics.bulletWidth * (indentation + 1);
            if (canvas != null) {
                int position = positionS.peek();
                DocumentMetrics.drawBullet(canvas, rect, listSection.getStyle(),
                    section.getAttributes().getChecked(), indentation, position,
                    _dataSource.theme(), _docMetrics, _textPaint, metrics);
                // Increments the top counter in place. This happens only when drawing, so a
                // measure pass does not advance the numbering.
                positionS.setElementAt(position+1, positionS.size() - 1);
            }
            rect.left += itemOffset;

            // For checklist sections, record the mapping between a
            // section and its checklist vertical coordinates
            int oldTop = rect.top;
            renderSection(canvas, rect, section);
            // Recorded only during a real draw of a checklist with tracking on. left is the
            // relative itemOffset, and the band covers from the item's top before rendering to its
            // top after.
            if (canvas != null && _checkRects != null && listSection.getStyle() == Style.LIST_CHECKLIST_STYLE) {
                _checkRects.add(new CheckRect(section.getIdBytes(), itemOffset, oldTop, rect.top));
            }

            rect.left -= itemOffset;
            if (empty(rect)) {
                break;
            }
        }
        sections.done();
    }

    void renderImageSection(Canvas canvas, Rect rect, Section section) {
        // Without image content the section takes no height. Without an original it shows a
        // placeholder.
        if (!section.getContent().hasImage()) {
            return;
        }
        if (!section.getContent().getImage().hasOriginal()) {
            renderEmptyImage(canvas, rect);
            return;
        }
        // Find the smallest image that is wider than our available
        // rendered area.
        Rect adjustedRect = new Rect(rect);
        // Ignore the side margins on phones.
        if (!Config.isTablet()) {
            adjustedRect.inset(-_docMetrics.sideMargin, 0);
        }
        ContentImage image = section.getContent().getImage();
        Image closestImage = image.getOriginal();
        int closestSize = closestImage.getWidth();

        // Starting from the original, picks the narrowest size that is still wider than the area.
        // With an area of 360 and an original of 2000, sizes 480, 960 and 240 give 480.
        for (Image imageSize : image.getSizesList()) {
            if (imageSize.getWidth() > adjustedRect.width() && imageSize.getWidth() < closestSize) {
                closestSize = imageSize.getWidth();
                closestImage = imageSize;
            }
        }
        // Without a hash nothing is reserved or drawn.
        if (!closestImage.hasHash()) {
            return;
        }
        // The width is capped at the area and the height scaled by integer arithmetic: a 480×320
        // image in a 360-wide area gives 360×320/480 = 240.
        int width = Math.min(closestImage.getWidth(), adjustedRect.width());
        int height = width * closestImage.getHeight() / closestImage.getWidth();
        // The height is reserved before drawing, so measure and draw agree even if the bitmap
        // never loads.
        rect.top += height;
        if (canvas != null) {
            renderImageHash(canvas, adjustedRect, width, height, section.getThreadId(),
                closestImage.getHash());
        }
    }

    /**
     * Looks the bitmap up through the listener first, then asks ImageDownloader with the account's
     * access token, the blob host, the path and the thread's secret path, passing the listener as
     * its callback. If neither returns a bitmap, nothing is drawn, though the caller has already
     * reserved the space.
     */
    private void renderImageHash(Canvas canvas, Rect adjustedRect, int width, int height,
            String threadId, String hash) {
        String imagePath = threadId + '/' + hash;
        Bitmap bitmap = _imageListener.getImage(imagePath);
        if (bitmap == null) {
            syncer.Thread thread = _dataSource.getThread();
            bitmap = ImageDownloader.instance().load(new Downloader.Params()
                .setAuthToken(MultiAccount.instance().getAccessToken())
                .setHost(Downloader.Host.QUIP_BLOB)
                .setPath(imagePath)
                .setSecretPath(thread.getSecretPath()),
                _imageListener);
            if (bitmap == null) {
                return;
            }
        }

        // Centres the image horizontally: a 400-wide area and a 300-wide image leave 50 pixels on
        // each side.
        int insets = (adjustedRect.width() - width) / 2;
        Rect destRect = new Rect(adjustedRect.left + insets,
            adjustedRect.top,
            adjustedRect.right - insets,
            adjustedRect.top + height);
        canvas.drawBitmap(bitmap, null, destRect, null);
    }

    /**
     * Always reserves emptyImageHeight, centred horizontally at the fixed placeholder size,
     * whether or not it draws.
     */
    void renderEmptyImage(Canvas canvas, Rect rect) {
        // Image is placed centered horizontally.
        int left = rect.left + (rect.right - rect.left - _docMetrics.emptyImageWidth) / 2;
        Rect destRect = new Rect(left, rect.top,
            left + _docMetrics.emptyImageWidth, rect.top + _docMetrics.emptyImageHeight);
        rect.top += _docMetrics.emptyImageHeight;

        if (canvas != null) {
            // Small placeholders get a thinner border and a half-size icon.
            boolean verySmall = _docMetrics.emptyImageWidth < DisplayMetrics.dp2px(75);
            int strokeWidth = verySmall ? DisplayMetrics.dp2px(1) : DisplayMetrics.dp2px(2);
            // The border is the border-coloured full rect; white and then the tiled pattern are
            // painted over the inset interior, and the icon is centred on top.
            canvas.drawRect(destRect, _emptyImageBorderPaint);
            destRect.top += strokeWidth;
            destRect.left += strokeWidth;
            destRect.bottom -= strokeWidth;
            destRect.right -= strokeWidth;
            canvas.drawRect(destRect, _whitePaint);
            canvas.drawRect(destRect, _emptyImageBackgroundPaint);
            Bitmap bitmap = BITMAP_MISSING_IMAGE;
            Rect bitmapRect = new Rect(0, 0,
                verySmall ? bitmap.getWidth() / 2 : bitmap.getWidth(),
                verySmall ? bitmap.getHeight() / 2 : bitmap.getHeight());
            bitmapRect.offset(destRect.left + (destRect.width() - bitmapRect.width()) / 2,
                destRect.top + (destRect.height() - bitmapRect.height()) / 2);
            canvas.drawBitmap(bitmap,
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), bitmapRect, null);
        }
    }

    /**
     * Lays out one table row, one cell per column width. rowHeight below zero means the height is
     * not known yet. Only the final pass advances rect.top, by the tallest cell plus padding.
     */
    void renderTableRow(Canvas canvas, Rect rect, List<Float> colWidths,
                    Iterator<Section> sections, float rowHeight) {
        float height = 0; // Maximum height of contents of the row.
        Rect cellRect = new Rect(rect);

        // Save off the cell protos for a second pass if we are drawing.
        List<Section> cellSections = canvas == null || rowHeight >= 0 ? null :
                Lists.<Section>newArrayListWithCapacity(4);

        for (Float colWidth : colWidths) {
            // Break when we run out of columns.
            if (!sections.hasNext() || cellRect.left > rect.right) {
                break;
            }

            Section section = sections.next();
            cellRect.top = rect.top;
            // Rounded up so that the right edge of a cell with a fractional width is not cut off.
            cellRect.right = (int)Math.ceil(cellRect.left + colWidth);
            if (canvas != null && rowHeight >= 0) {
                // This is the second pass on the row: draw the background color. Note that we add 1
                // to the top to avoid overwriting the border line for the current row.
                int color = Colors.cellColor(section.getAttributes());
                // The colour is compared against a value without an alpha byte; when it matches,
                // no fill is drawn.
                if (color != 0xffffff) {
                    _cellBackgroundPaint.setColor(color);
                    canvas.drawRect(cellRect.left, cellRect.top + 1, cellRect.right,
                        cellRect.top + rowHeight, _cellBackgroundPaint);
                }
            }

            // Inset the cell by the table padding.
            cellRect.left += _docMetrics.tableHorizontalPadding;
            cellRect.right -= _docMetrics.tableHorizontalPadding * 2;
            cellRect.top += _docMetrics.tableVerticalPadding;

            if (cellSections != null) {
                cellSections.add(section);
            }

            renderSection(canvas, cellRect, section);

            // Move to the left edge of the next column.
            cellRect.left += colWidth - _docMetrics.tableHorizontalPadding;

            // The section may have moved the top down.
            float cellHeight = cellRect.top + _docMetrics.tableVerticalPadding - rect.top;
            height = Math.max(height, cellHeight);
        }

        // Background fills need the row height, which is only known once every cell has been laid
        // out. The second pass paints the fills at that height, then draws the cells again over
        // them.
        if (cellSections != null) {
            // We are doing a two-pass rendering for a case where we do not yet know the height.
            // Do a second pass with the maximum
            Preconditions.checkState(height >= 0);
            renderTableRow(canvas, rect, colWidths, cellSections.iterator(), height);
        } else {
            rect.top += height;
        }
    }

    /**
     * Reads the table's column headers and rows, draws the header row, each body row and then the
     * grid lines, and leaves rect.top below the table.
     */
    void renderTableBodySection(Canvas canvas, Rect rect, Section tableBodySection) {
        boolean persistentMiniAppMode = _dataSource.miniAppModeType() == threads.MiniAppMode.Type.SPREADSHEET;
        Rect callerRect = rect;
        if (persistentMiniAppMode) {
            // Spreadsheet mode keeps the width but moves the table to x = 0; callerRect receives
            // the final top at the end.
            rect = new Rect(0, rect.top, rect.right - rect.left, rect.bottom);
        }
        Logging.d(TAG, "drawing table body");
        long tick = System.nanoTime();
        Rect initialRect = new Rect(rect);
        List<Section> headers = new ArrayList<>();
        List<Section> rows = new ArrayList<>();
        List<Float> colWidths = new ArrayList<>();
        DocumentSectionsIterator<Section> sections = _dataSource.sectionsWithParentId(tableBodySection.getIdBytes());
        // Each column adds its first header cell, and rows are collected until maxRows; children
        // after that point are not read.
        while (sections.hasNext() && rows.size() < _dataSource.maxRows()) {
            Section child = sections.next();
            if (child.getType() == Type.TABLE_COL_TYPE) {
                DocumentSectionsIterator<Section> columnSections =  _dataSource.sectionsWithParentId(child.getIdBytes());
                while (columnSections.hasNext()) {
                    Section columnChild = columnSections.next();
                    if (columnChild.getIsTableHeader()) {
                        headers.add(columnChild);
                        break;
                    }
                }
                columnSections.done();
            } else if (child.getType() == Type.TABLE_ROW_TYPE) {
                rows.add(child);
            }
        }
        sections.done();
        debug("data setup", tick);

        Logging.d(TAG, "about to render "+headers.size()+" cols and "+rows.size()+" rows");

        tick = System.nanoTime();
        float headerBottom = 0;
        int lastColWidth = 0;
        for (Section header : headers) {
            // Width is twice the horizontal padding plus the stored width in "m" units: padding 8,
            // 10 units and an em of 12.5px give 16 + 125 = 141. A zero width leaves only the
            // padding.
            float colWidth = 2 * _docMetrics.tableHorizontalPadding;
            if (header.getFont() != TABLE_HEADER_FONT) {
                Logging.logException(TAG, new RuntimeException("Unexpected header font: " + header.getFont()));
            }
            if (header.getTableColWidth() != 0) {
                colWidth += (float)Math.ceil(header.getTableColWidth() * _tableHeaderEmWidth);
            }

            colWidths.add(colWidth);

            Spanned text = getSpannedText(header, _docMetrics);
            StaticLayout headerLayout = new StaticLayout(text, _textPaint, (int)colWidth,
                Layout.Alignment.ALIGN_CENTER, SPACINGMULT, SPACINGADD, INCLUDEPAD);
            // Fills this column's header background down to the tallest header so far. A taller
            // header then extends the fill across every column laid out so far, so the header band
            // keeps one height.
            if (canvas != null) {
                canvas.drawRect(rect.left + lastColWidth, rect.top,
                        rect.left + lastColWidth + colWidth, rect.top + headerBottom,
                        _headerBackgroundPaint);
            }
            float bottom = headerLayout.getHeight() + _docMetrics.tableVerticalPadding * 2;
            if (bottom > headerBottom) {
                if (canvas != null) {
                    canvas.drawRect(rect.left, rect.top + headerBottom,
                        rect.left + lastColWidth + colWidth, rect.top + bottom,
                            _headerBackgroundPaint);
                }
                headerBottom = bottom;
            }

            if (canvas != null) {
                canvas.save();
                canvas.translate(rect.left + lastColWidth, rect.top + _docMetrics.tableVerticalPadding);
                headerLayout.draw(canvas);
                canvas.restore();
            }
            lastColWidth += colWidth;
            // The column that crosses the rect width is still kept; only the columns after it are
            // dropped.
            if (lastColWidth > rect.width()) {
                Logging.d(TAG, "skipping remaining columns");
                break;
            }
        }
        rect.top += headerBottom;
        debug("draw headers", tick);
        tick = System.nanoTime();

        for (Section row : rows) {
            // Each row gets a top border line as wide as the header columns.
            if (canvas != null) {
                canvas.drawLine(rect.left, rect.top, rect.left + lastColWidth, rect.top,
                    _cellBorderPaint);
            }
            DocumentSectionsIterator<Section> cells = _dataSource.sectionsWithParentId(row.getIdBytes());
            // Pass in an unknown height.
            renderTableRow(canvas, rect, colWidths, cells, -1);
            cells.done();
            if (empty(rect)) {
                break;
            }
        }

        if (persistentMiniAppMode) {
            // Filler rows are one body line plus vertical padding tall: body 14 gives ceil(16.1) =
            // 17, plus 2×6 is 29. Lines are drawn until the rect height runs out.
            double spreadSheetRowMinHeight = Math.ceil(_docMetrics.body * SPACINGMULT)
                + 2 * _docMetrics.tableVerticalPadding;
            while (rect.height() > 0) {
                if (canvas != null) {
                    canvas.drawLine(rect.left, rect.top, rect.left + lastColWidth, rect.top,
                        _cellBorderPaint);
                }
                rect.top += (int) spreadSheetRowMinHeight;
            }
            callerRect.top = rect.top;
        }

        debug("draw rows", tick);

        tick = System.nanoTime();
        // A vertical line is drawn at the right edge of each column. Outside spreadsheet mode the
        // bottom, left and right table borders are added; the top border is always drawn.
        if (canvas != null) {
            float totalWidth = 0;
            for (float w : colWidths) {
                totalWidth += w;
                canvas.drawLine(initialRect.left + totalWidth, initialRect.top,
                    initialRect.left + totalWidth, rect.top, _cellBorderPaint);
            }
            canvas.drawLine(initialRect.left, initialRect.top, initialRect.left + totalWidth,
                initialRect.top, _tableBorderPaint);
            if (!persistentMiniAppMode) {
                canvas.drawLine(initialRect.left, rect.top, initialRect.left + totalWidth,
                    rect.top, _tableBorderPaint);
                canvas.drawLine(initialRect.left, initialRect.top, initialRect.left, rect.top,
                    _tableBorderPaint);
                canvas.drawLine(initialRect.left + totalWidth, initialRect.top,
                    initialRect.left+totalWidth, rect.top, _tableBorderPaint);
            }debug("draw borders", tick);
        }
    }

    private void renderHorizontalRuleSection(Canvas canvas, Rect rect) {
        // Half a section margin above and half below, with the line in the middle.
        float verticalMargin = 0.5f * _docMetrics.sectionMargin;
        rect.top += verticalMargin;
        if (canvas != null) {
            canvas.drawLine(rect.left, rect.top, rect.right, rect.top, _horizontalRulePaint);
        }
        rect.top += verticalMargin;
    }

    private void renderElementSection(Canvas canvas, Rect rect, syncer.Section section) {
        ByteString configId = section.getContent().getElementBody().getElementConfigIdBytes();
        // drawOrMeasure passes only image elements here; list items and table cells may pass
        // others, which are skipped.
        if (!configId.equals(IMAGE_ELEMENT_CONFIG_ID)) {
            return;
        }
        DocumentSectionsIterator<syncer.Section> childSections =
            _dataSource.sectionsWithParentId(section.getIdBytes());
        try {
            renderImageElementSection(canvas, rect, section, childSections);
        } finally {
            childSections.done();
        }
    }

    private void renderImageElementSection(Canvas canvas, Rect rect, syncer.Section section,
            DocumentSectionsIterator<syncer.Section> childSections) {
        // The first child must be an element child with image content; otherwise the failure is
        // logged and the section takes no height.
        if (!childSections.hasNext()) {
            Logging.e(TAG, "Count not find image element child");
            return;
        }
        syncer.Section child = childSections.next();
        if (child.getType() != Type.ELEMENT_CHILD_TYPE) {
            Logging.e(TAG, "Unexpected image element child type " + child.getType());
            return;
        }
        ContentElementChild childContent = child.getContent().getElementChild();
        if (childContent.getType() != ElementChildType.IMAGE) {
            Logging.e(TAG, "Unexpected image element child content type " + childContent.getType());
            return;
        }
        ContentElementChild.ElementChildContentImage imageContent =
            childContent.getContent().getImage();

        Set<String> thumbnailHashes = Sets.newHashSet();
        thumbnailHashes.addAll(imageContent.getThumbnailHashesList());

        // Find the smallest image thumbnail that is wider than our available area.
        Rect adjustedRect = new Rect(rect);
        // Ignore the side margins on phones.
        if (!Config.isTablet()) {
            adjustedRect.inset(-_docMetrics.sideMargin, 0);
        }
        ContentElementBody.File smallestThumbnailFile = null;
        ContentElementBody body = section.getContent().getElementBody();
        // Only files listed as thumbnails are considered. While the pick is narrower than the
        // area, any wider file replaces it; once it is at least as wide, only a narrower file that
        // is still at least as wide replaces it. With an area of 360 and widths 200, 800 and 400
        // in that order, the pick goes 200, then 800, then 400.
        for (ContentElementBody.File file : body.getFilesList()) {
            if (!thumbnailHashes.contains(file.getHash())) {
                continue;
            }
            if (smallestThumbnailFile == null) {
                smallestThumbnailFile = file;
                continue;
            }
            if (smallestThumbnailFile.getImageWidth() < adjustedRect.width()) {
                if (file.getImageWidth() > smallestThumbnailFile.getImageWidth()) {
                    smallestThumbnailFile = file;
                }
            } else {
                if (file.getImageWidth() >= adjustedRect.width() &&
                    file.getImageWidth() < smallestThumbnailFile.getImageWidth()) {
                    smallestThumbnailFile = file;
                }
            }
        }
        // With no thumbnail file, the placeholder is drawn and sized instead.
        if (smallestThumbnailFile == null) {
            renderEmptyImage(canvas, rect);
            return;
        }
        // The width is capped, scaled, then capped again, and the height is width times the aspect
        // ratio: a 400 file in a 360 area with scale 0.5 gives 180, and a ratio of 0.75 gives a
        // height of 135.
        int width = Math.min(smallestThumbnailFile.getImageWidth(), adjustedRect.width());
        width = (int) (width * imageContent.getImageScale());
        width = Math.min(width, adjustedRect.width());
        int height = (int) (width * body.getAspectRatio());
        rect.top += height;
        if (canvas != null) {
            renderImageHash(canvas, adjustedRect, width, height, section.getThreadId(),
                smallestThumbnailFile.getHash());
        }
    }

}
