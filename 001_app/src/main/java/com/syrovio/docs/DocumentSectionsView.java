/*
 * Lays out a document's sections (text, lists, images and tables) and either paints them or only
 * measures their height, both through drawOrMeasure, which gets a null canvas when measuring so
 * the two passes share one layout path. A DataSource supplies the sections, theme, limits and
 * optional title or error, and setDataSource binds the caches for the current metrics and theme.
 * Each renderer moves the top edge of a shared Rect down by the space it used, and the loops stop
 * once that rect is empty. Image bitmaps are requested from ImageDownloader and arrive through
 * loadedImage, which stores them and posts a redraw. With check-rect tracking on, each draw
 * records where checklist items sit and the document title is suppressed.
 */
package com.syrovio.docs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.core.Downloader;
import com.syrovio.core.ImageDownloader;
import com.syrovio.core.QuipCollections;
import com.syrovio.core.Rects;
import com.syrovio.core.Spans;
import com.syrovio.core.Syncer;
import com.syrovio.core.Theme;
import com.syrovio.data.DbThread;
import com.syrovio.data.DbUser;
import com.syrovio.data.DocumentMetrics;
import com.syrovio.data.RtmlJni;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrovio.proto.section;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class DocumentSectionsView extends View implements ImageDownloader.Listener {
    private static final String TAG = "DocumentSectionsView";
    /**
     * The platform's own ellipsis string, looked up by name in the system resources when the class
     * loads; renderText uses it to detect and re-append truncation when abbreviating.
     */
    public static final String kEllipsis;
    static {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("ellipsis", "string", "android");
        kEllipsis = resources.getString(id);
    }

    /**
     * Every table header cell is expected to use this font, and the em width that sizes table
     * columns is measured in it.
     */
    private static final syncer.Section.Font kTableHeaderFont = syncer.Section.Font.H3_FONT;

    /**
     * Decoded once when the class loads and tiled as the background of image placeholders.
     */
    private static final Bitmap kBitmapEditorSectionSyncing
            = ((BitmapDrawable)Quip.getAppContext().getResources().getDrawable(R.drawable.editor_section_syncing)).getBitmap();
    /**
     * Icon centred inside image placeholders by renderEmptyImage.
     */
    private static final Bitmap kBitmapMissingImage
            = ((BitmapDrawable)Quip.getAppContext().getResources().getDrawable(R.drawable.missing_image)).getBitmap();

    /**
     * Every StaticLayout built here gets these three spacing parameters, so measuring and drawing
     * produce the same line heights.
     */
    private static final float kSpacingmult = 1.15f;
    private static final float kSpacingadd = 0.0f;
    private static final boolean kIncludepad = true;

    private static final int kTextColor = 0xff222222;
    private static final int kCellBorderColor = 0xffcccccc;
    private static final int kTableBorderColor = 0xff7f7f7f;

    /**
     * Header em widths, keyed by metrics and theme and shared by all instances; entries are added
     * and never removed.
     */
    private static final Map<Pair<DocumentMetrics, Theme>, Float> sTableHeaderEmWidths = Maps.newHashMap();

    private final TextPaint _textPaint;
    private final Paint _emptyImageBorderPaint;
    /**
     * Tiles kBitmapEditorSectionSyncing in both directions; _emptyImageBackgroundPaint paints with
     * it.
     */
    private final BitmapShader _emptyImageBackgroudShader;
    private final Paint _emptyImageBackgroundPaint;
    private final Paint _whitePaint;
    private final Paint _headerBackgroundPaint;
    private final Paint _codeBackgroundPaint;
    private final Paint _cellBorderPaint;
    private final Paint _tableBorderPaint;

    /**
     * Layout caches per metrics and theme pair, shared by every instance with the same pair; the
     * inner maps key a StaticLayout by its Spanned text.
     */
    private static final Map<Pair<DocumentMetrics, Theme>, Map<Spanned, StaticLayout>> sStaticLayoutses = Maps.newHashMap();

    /**
     * Identifies the document whose bitmaps sit in _images; starts empty so the first
     * setDataSource records the new id.
     */
    private ByteString _lastDataSourceId = ByteString.EMPTY;
    private final DocumentMetrics _docMetrics;
    private DataSource _dataSource;
    /**
     * Generated header names by zero-based column index, filled lazily by getDefaultColumnName and
     * kept for this view's lifetime.
     */
    private final SparseArray<ByteString> _defaultColNames;
    /**
     * Downloaded bitmaps keyed by "threadId/hash", filled by loadedImage and cleared when a data
     * source with a different id is set.
     */
    private Map<String, Bitmap> _images;

    /**
     * Points at the shared entry of sStaticLayoutses for the current metrics and theme; set by
     * setDataSource.
     */
    private Map<Spanned, StaticLayout> _staticLayouts;

    /**
     * Stays null until setBackgroundColor is called, and while null no background is painted.
     */
    private Paint _backgroundPaint;
    /**
     * Em width of the header font for the current configuration; table column widths are multiples
     * of it.
     */
    private float _tableHeaderEmWidth;

    /**
     * Positions of the checklist items from the last draw, or null if
     * tracking is disabled. While tracking, the document title isn't rendered.
     */
    private ArrayList<CheckRect> _checkRects;
    /**
     * Static, so the formula-section error in renderSection is logged once per process across all
     * instances.
     */
    private static boolean sLogOnce = true;

    /**
     * Spanned-text cache for the current metrics and theme; getSpannedText needs it, so it must be
     * set before any text is built.
     */
    private RtmlCache _rtmlCache;

    /**
     * Logs the time since start in milliseconds at microsecond resolution, only when debug logging
     * is on for TAG; for example 1,234,567 ns becomes 1234 µs and prints as 1.234 ms.
     */
    private void debug(String s, long start) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            long ns = System.nanoTime() - start;
            double ms = ((double)(TimeUnit.NANOSECONDS.toMicros(ns))) / 1000.0;
            Logging.d(TAG, s + ": " + ms + " ms");
        }
    }

    /** Get the static layout cache for this configuration. */
    private static Map<Spanned, StaticLayout> getStaticLayouts(DocumentMetrics docMetrics, Theme theme) {
        // Pair compares both members with equals, so instances with equal metrics and theme share
        // one cache.
        Pair<DocumentMetrics, Theme> key = Pair.create(docMetrics, theme);
        Map<Spanned, StaticLayout> staticLayouts = sStaticLayoutses.get(key);
        if (staticLayouts == null) {
            // Created on the first request for a configuration and reused by later ones.
            staticLayouts = QuipCollections.newWeakMap();
            sStaticLayoutses.put(key, staticLayouts);
        }
        return staticLayouts;
    }

    /**
     * The view has no data source yet, so until setDataSource is called drawOrMeasure only paints
     * the background and returns margins. The tracking flag decides both whether check rects are
     * collected and whether the title is rendered.
     */
    public DocumentSectionsView(Context context, DocumentMetrics docMetrics, boolean enableCheckRectTracking) {
        super(context);

        _docMetrics = docMetrics;
        _textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        _textPaint.setColor(kTextColor);

        _emptyImageBorderPaint = new Paint();
        _emptyImageBorderPaint.setColor(0xffd6e6f7);

        _emptyImageBackgroudShader = new BitmapShader(kBitmapEditorSectionSyncing, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        _emptyImageBackgroundPaint = new Paint();
        _emptyImageBackgroundPaint.setShader(_emptyImageBackgroudShader);

        _whitePaint = new Paint();
        _whitePaint.setColor(0xffffffff);
        _headerBackgroundPaint = new Paint();
        _headerBackgroundPaint.setColor(0xfff0f0f0);
        _codeBackgroundPaint = new Paint();
        _codeBackgroundPaint.setColor(0xffeeeeee);
        _cellBorderPaint = new Paint();
        _cellBorderPaint.setColor(kCellBorderColor);
        _tableBorderPaint = new Paint();
        _tableBorderPaint.setColor(kTableBorderColor);

        _defaultColNames = new SparseArray<ByteString>();
        _images = new HashMap<String, Bitmap>();

        // A null list doubles as the "tracking off" flag read by shouldRenderTitle and
        // drawOrMeasure.
        _checkRects = enableCheckRectTracking ? Lists.<CheckRect>newArrayList() : null;
    }

    public void setDataSource(DataSource dataSource) {
        // Bitmaps are dropped only when the document id changes, so setting a new source for the
        // same document keeps downloaded images.
        if (!dataSource.getId().equals(_lastDataSourceId)) {
            _images.clear();
            _lastDataSourceId = dataSource.getId();
        }
        _dataSource = dataSource;
        // The typeface is set before tableHeaderEmWidth runs, because that measurement uses
        // _textPaint.
        _textPaint.setTypeface(_dataSource.theme().getBodyTypeface());
        // Must precede tableHeaderEmWidth, which builds spanned text through _rtmlCache.
        _rtmlCache = RtmlCache.getCache(_docMetrics, _dataSource.theme());
        _staticLayouts = getStaticLayouts(_docMetrics, _dataSource.theme());
        _tableHeaderEmWidth = tableHeaderEmWidth();
        // New content can change the measured height, so a new measure pass is requested.
        requestLayout();
    }

    // Returns the width of an em-M using headline 3 font. This approximates
    // the width that a cell in a table column takes up.
    private float tableHeaderEmWidth() {
        // Computed once per metrics and theme and then served from the static map, using the
        // paint's typeface at the time of the first call.
        Pair<DocumentMetrics, Theme> pair = Pair.create(_docMetrics, _dataSource.theme());
        if (!sTableHeaderEmWidths.containsKey(pair)) {
            // A synthetic one-letter section in the header font, so the width comes from the same
            // markup path as real header text.
            syncer.Section sectionProto = syncer.Section.newBuilder().setContent(section.Section.Content.newBuilder()
                    .setText(section.Section.ContentText.newBuilder().setText("m").build()).build()).setFont(kTableHeaderFont).build();
            Spanned spannedText = getSpannedText(sectionProto, _docMetrics);
            // getDesiredWidth gives the unwrapped single-line width of the text.
            sTableHeaderEmWidths.put(pair, StaticLayout.getDesiredWidth(spannedText, _textPaint));
        }
        return sTableHeaderEmWidths.get(pair);
    }

    /**
     * Returns the live list, not a copy; it holds the positions from the latest draw and is null
     * when tracking is off.
     */
    public List<CheckRect> getCheckRects() {
        return _checkRects;
    }

    /**
     * One checklist item's location: left is the item's horizontal offset from its list's left
     * edge, while top and bottom are view coordinates spanning the item's rendered text.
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
     * The colour goes into a paint that drawOrMeasure uses instead of being passed to View; the
     * call itself does not invalidate.
     */
    @Override
    public void setBackgroundColor(int color) {
        _backgroundPaint = new Paint();
        _backgroundPaint.setColor(color);
    }

    /**
     * Width must be EXACTLY or AT_MOST and the full given size is always used. For any height mode
     * other than EXACTLY, the content is laid out without drawing and its height is clamped to the
     * available size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        Preconditions.checkArgument(widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST);
        Preconditions.checkArgument(widthSize >= 0);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Preconditions.checkArgument(heightSize >= 0);
        Preconditions.checkState(heightMode == MeasureSpec.EXACTLY ||
                heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED);

        if (heightMode == MeasureSpec.UNSPECIFIED) {
            // UNSPECIFIED becomes 1073741823, the largest size a MeasureSpec holds, so the layout
            // is effectively unbounded.
            heightSize = (1 << 30) - 1;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // Lays out the content without drawing to find its height.
            measuredHeight = drawOrMeasure(null, widthSize, heightSize);
            // For example, with an AT_MOST bound of 500 and content needing 800, the measured
            // height is 500.
            measuredHeight = Math.min(heightSize, measuredHeight);
        } else {
            measuredHeight = heightSize;
        }
        setMeasuredDimension(widthSize, measuredHeight);
    }

    /**
     * True once the top edge has reached or passed the bottom; renderers check this to stop when
     * no room is left.
     */
    private static boolean empty(Rect rect) {
        return rect.top >= rect.bottom;
    }

    @Override protected void onDraw(Canvas canvas) {
        long start = System.nanoTime();
        drawOrMeasure(canvas, getMeasuredWidth(), getMeasuredHeight());
        debug("drawing", start);
    }

    /**
     * Returns the y coordinate where content ends, including the bottom margin, which onMeasure
     * uses as the height. With a null canvas nothing is painted and no check rects are touched,
     * but every section is laid out the same way so the measured and drawn heights agree.
     */
    private int drawOrMeasure(Canvas canvas, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        Rects.offset(rect, getPaddingLeft(), getPaddingTop(),
                -getPaddingRight(), -getPaddingBottom());

        if (canvas != null) {
            // Clipping keeps painting inside the padded area; check rects are cleared so only the
            // current draw's positions remain.
            canvas.clipRect(rect);
            if (_checkRects != null) {
                _checkRects.clear();
            }
        }

        // The background is only painted when drawing.
        if (_backgroundPaint != null && canvas != null) {
            canvas.drawRect(rect, _backgroundPaint);
        }

        // Records whether the previous section took vertical margins; starting true means the
        // first section gets no leading margin.
        boolean last = true;
        boolean anyChild = false;
        if (_dataSource != null) {
            // Margins move the top and both sides inward; the bottom edge stays at the padded
            // limit.
            Rects.offset(rect, _docMetrics.sideMargin, _docMetrics.topMargin, -_docMetrics.sideMargin, 0);
            // Iterate through the root sections, drawing each.
            boolean skippedTitle = false;
            Iterator<syncer.Section> it = _dataSource.sections();
            while (it.hasNext()) {
                syncer.Section sectionProto = it.next();
                // Only live root sections of the section class are drawn here; list items, table
                // cells and other children are reached through their parents.
                if (sectionProto.getDeleted() ||
                        sectionProto.getParents().getIdsCount() > 0 ||
                        sectionProto.getSectionClass() != section.Section.Class.SECTION_CLASS) {
                    continue;
                }
                anyChild = true;
                // With the title suppressed, only the first non-empty H1 text section is treated
                // as the title and skipped.
                if (!skippedTitle && !shouldRenderTitle() && sectionProto.getType() == section.Section.Type.TEXT_TYPE &&
                        sectionProto.getFont() == syncer.Section.Font.H1_FONT &&
                        sectionProto.getContent().getText().getText().length() > 0) {
                    skippedTitle = true;
                    continue;
                }
                // Sections that are not plain text, or plain text with the vertical-margin
                // attribute, take a margin before them (only after a plain section) and always
                // after them. Tracing plain, list, list, plain gives margins before list one,
                // after list one and after list two, so one margin separates each neighbouring
                // pair.
                final boolean current = sectionProto.getType() != section.Section.Type.TEXT_TYPE ||
                        sectionProto.getStyle() != section.Section.Style.TEXT_PLAIN_STYLE ||
                        sectionProto.getAttributes().getVerticalMargin();
                if (current && !last) {
                    rect.top += _docMetrics.sectionMargin;
                }
                renderSection(canvas, rect, sectionProto);
                if (current) {
                    rect.top += _docMetrics.sectionMargin;
                }
                last = current;
                // Stops laying out sections once the available height is used up.
                if (empty(rect)) {
                    break;
                }
            }
        }
        // Removes the trailing margin added after a final margined section, so the bottom margin
        // alone ends the document.
        if (anyChild && last) {
            rect.top -= _docMetrics.sectionMargin;
        }

        // If there are no sections, render the title or an error message.
        if (_dataSource != null) {
            // The title is drawn as an H1 only when there are no root sections, the title is
            // non-empty and tracking is off.
            if (!anyChild && _dataSource.title().length() > 0 && shouldRenderTitle()) {
                syncer.Section sectionProto = syncer.Section.newBuilder()
                        .setFont(syncer.Section.Font.H1_FONT).setContent(section.Section.Content.newBuilder().setText(
                                section.Section.ContentText.newBuilder().setText(_dataSource.title()))).build();
                renderTextSection(canvas, rect, sectionProto);
            } else if ((!anyChild || rect.top < 0) && _dataSource.error().length() > 0) {
                // We're rendering an error message, special drawing
                rect.set(0, 0, width, height);
                Rects.offset(rect, getPaddingLeft(), getPaddingTop(),
                        -getPaddingRight(), -getPaddingBottom());
                Rects.offset(rect, _docMetrics.sideMargin, _docMetrics.topMargin, -_docMetrics.sideMargin, 0);
                Map<Spans.Markup, Object> markup = Maps.newHashMap();
                markup.put(Spans.Markup.kFontSizePx, _docMetrics.body);
                markup.put(Spans.Markup.kTypeface, _dataSource.theme().getBodyTypeface());
                markup.put(Spans.Markup.kItalic, Boolean.TRUE);
                markup.put(Spans.Markup.kForegroundColor, 0xffcc6666);
                // A null style means no code background is painted behind the error.
                renderText(canvas, rect, Spans.newSpanned(_dataSource.error(), markup), null);
            }
        }
        // Added in both modes, so the measured height includes the bottom margin.
        rect.top += _docMetrics.bottomMargin;
        return rect.top;
    }

    /**
     * Tied to tracking: a view collecting check rects never draws the title.
     */
    private boolean shouldRenderTitle() {
        return _checkRects == null;
    }

    /**
     * Dispatches on section type; every renderer moves rect.top down by the height it used, and
     * unknown types use no space.
     */
    private void renderSection(Canvas canvas, Rect rect, syncer.Section sectionProto) {
        switch (sectionProto.getType()) {
            case TEXT_TYPE:
                renderTextSection(canvas, rect, sectionProto);
                break;
            case LIST_TYPE:
                renderListSection(canvas, rect, sectionProto);
                break;
            case IMAGE_TYPE:
                renderImageSection(canvas, rect, sectionProto);
                break;
            case TABLE_BODY_TYPE:
                // Tables are widened into the right margin while rendering, and the edge is
                // restored afterwards for the following sections.
                rect.right += _docMetrics.sideMargin;
                renderTableBodySection(canvas, rect, sectionProto);
                rect.right -= _docMetrics.sideMargin;
                break;
            case FORMULA_TYPE:
                // Formula sections draw nothing and are logged only the first time in the process;
                // the default branch logs every time.
                if (sLogOnce) {
                  Log.e(TAG, String.format("Unknown section type %s for section %s.", sectionProto.getType(),
                                           sectionProto.getId()));
                  sLogOnce = false;
                }
                break;
            default:
                Log.e(TAG, String.format("Unknown section type %s for section %s.", sectionProto.getType(),
                                         sectionProto.getId()));
                break;
        }
    }

    private void renderTextSection(Canvas canvas, Rect rect, syncer.Section section) {
        renderText(canvas, rect, getSpannedText(section, _docMetrics), section.getStyle());
    }

    /**
     * Gets a cached layout for the text or rebuilds it when the width changed. When the source is
     * abbreviated and the text runs past two lines, it keeps the first line and squeezes the rest
     * into one line ending in an ellipsis, building a fresh layout that is not cached. Either way
     * rect.top advances by the layout height.
     */
    private void renderText(Canvas canvas, Rect rect, Spanned sp, section.Section.Style style) {
        StaticLayout l = _staticLayouts.get(sp);
        // The cache holds one layout per text, so alternating widths rebuild it each time.
        if (l == null || l.getWidth() != rect.right - rect.left) {
            l = new StaticLayout(sp, _textPaint,
                    rect.right - rect.left, Layout.Alignment.ALIGN_NORMAL,
                    kSpacingmult, kSpacingadd, kIncludepad);
            _staticLayouts.put(sp, l);
        }
        if (_dataSource.isAbbreviated() && l.getLineCount() > 2) {
            int start = l.getLineStart(1);
            // Takes the text after the first line and ellipsizes it to one line of the rect width.
            CharSequence secondLine = TextUtils.ellipsize(sp.subSequence(start, sp.length()), _textPaint, rect.right - rect.left, TextUtils.TruncateAt.END);
            String secondLineStr = secondLine.toString();
            boolean ellipsized = secondLineStr.endsWith(kEllipsis);
            CharSequence text = TextUtils.concat(
                    sp.subSequence(0, start + secondLineStr.length() - (ellipsized ? kEllipsis.length() : 0)),
                    ellipsized ? kEllipsis : "");
            l = new StaticLayout(text, _textPaint, rect.right - rect.left, Layout.Alignment.ALIGN_NORMAL,
                    kSpacingmult, kSpacingadd, kIncludepad);
        }
        if (canvas != null) {
            if (style == section.Section.Style.TEXT_CODE_STYLE) {
                // The layout's bottom padding is left out of the code background.
                canvas.drawRect(rect.left, rect.top, rect.right,
                        rect.top + l.getHeight() - l.getBottomPadding(), _codeBackgroundPaint);
            }
            canvas.save();
            canvas.translate(rect.left, rect.top);
            l.draw(canvas);
            canvas.restore();
        }
        // Advances in both modes, so measuring matches drawing.
        rect.top += l.getHeight();
    }

    // Returns the styled text of a section, cached by its content.
    private Spanned getSpannedText(syncer.Section proto, DocumentMetrics docMetrics) {
        ByteString key = proto.getContent().getText().getTextBytes();
        Spanned string = null;
        if (key.size() != 0) {
            string = _rtmlCache.get(key);
        }

        if (string == null) {
            Map<Spans.Markup, Object> markup = Maps.newHashMap();
            int fontSize;
            // Headline and code fonts map to their sizes in the document metrics; every other font
            // uses the body size.
            switch (proto.getFont()) {
                case H1_FONT:
                    fontSize = docMetrics.h1;
                    break;
                case H2_FONT:
                    fontSize = docMetrics.h2;
                    break;
                case H3_FONT:
                    fontSize = docMetrics.h3;
                    break;
                case CODE_FONT:
                    fontSize = docMetrics.code;
                    break;
                default:
                    fontSize = docMetrics.body;
            }
            markup.put(Spans.Markup.kFontSizePx, fontSize);

            boolean bold = false;
            Typeface typeface;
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
                // No typeface markup is added for the remaining fonts.
                default:
                    typeface = null;
            }
            if (typeface != null) {
                markup.put(Spans.Markup.kTypeface, typeface);
            }
            if (bold) {
                markup.put(Spans.Markup.kBold, Boolean.TRUE);
            }
            // Checked checklist items are struck through, except list headers.
            if (proto.getInChecklist() && proto.getAttributes().getChecked() && !proto.getIsListHeader()) {
                markup.put(Spans.Markup.kStrikethrough, Boolean.TRUE);
            }

            // Content marked HIDE_ON_FOCUS is shown in a lighter colour unless it is an H1.
            if (proto.getFont() != syncer.Section.Font.H1_FONT &&
                    proto.getAttributes().getDefaultContent() == section.Section.DefaultContent.HIDE_ON_FOCUS) {
                markup.put(Spans.Markup.kForegroundColor, 0xffa0a0a0);
            }
            if (proto.getUppercase()) {
                markup.put(Spans.Markup.kUppercase, Boolean.TRUE);
            }

            // An empty header cell with a column number is given a generated "Column …" label as
            // its text.
            if (key.size() == 0 && proto.getIsTableHeader()) {
                if (proto.hasTableColNumber()) {
                    key = getDefaultColumnName(proto.getTableColNumber());
                }
            }

            // Stores the spanned text built from key, the source's limit and the markup, and
            // returns it.
            string = _rtmlCache.put(key, _dataSource.limit(), RtmlJni.kDefaultClass, markup);
        }

        return string;
    }

    /**
     * Memoizes generated names per column index for this view.
     */
    private ByteString getDefaultColumnName(int column) {
        ByteString lastColumnText = _defaultColNames.get(column);
        if (lastColumnText == null) {
            lastColumnText = doGetDefaultColumnName(column);
            _defaultColNames.put(column, lastColumnText);
        }
        return lastColumnText;
    }

    /**
     * Turns a zero-based column index into a label inside a localized template: letters when the
     * spreadsheet rollout is on, otherwise a one-based number.
     */
    private ByteString doGetDefaultColumnName(int column) {
        String colText = "";
        if (DbUser.rolloutSpreadsheets()) {
            // Spreadsheet-style column letters: A..Z, AA, AB, ...
            for (int i = column+1; i > 0; i = (i-1) / 26) {
                colText = String.format("%c", ('A' + ((i-1) % 26))) + colText;
            }
        } else {
            // One-based, so column 0 is labelled 1.
            colText += (column+1);
        }
        return ByteString.copyFromUtf8(Localization.format(
                Localization.__("Column %(column_index)s"),
                ImmutableMap.of("column_index", colText)));
    }

    /**
     * Draws each child of the list, indented by its nesting level. A stack holds one running
     * number per level, and indentation changes push or pop entries so the top entry always
     * belongs to the current level.
     */
    private void renderListSection(Canvas canvas, Rect rect, syncer.Section sectionProto) {
        Paint.FontMetrics fm = new Paint.FontMetrics();
        // Starting at -1 makes the first child at indentation 0 push exactly one entry.
        int lastIndentation = -1;

        Iterator<syncer.Section> it = _dataSource.sectionsWithParentId(sectionProto.getIdBytes());
        Stack<Integer> listPositionStack = new Stack<Integer>();
        boolean first = true;
        while (it.hasNext()) {
            syncer.Section child = it.next();
            if (!first) {
                // Items are separated by listItemMargin, and the list stops if that spacing fills
                // the remaining room.
                rect.top += _docMetrics.listItemMargin;
                if (empty(rect)) {
                    return;
                }
            }
            first = false;
            if (child.getAttributes().getIndentation() != lastIndentation) {
                // Make sure list position stack is correct size, push/pop if necessary
                while (child.getAttributes().getIndentation() > lastIndentation) {
                    listPositionStack.push(child.getAttributes().getListPosition());
                    lastIndentation++;
                }

                while (child.getAttributes().getIndentation() < lastIndentation) {
                    listPositionStack.pop();
                    lastIndentation--;
                }

                lastIndentation = child.getAttributes().getIndentation();
            }
            // Indentation times bulletWidth, plus one more bulletWidth for the bullet column on
            // non-header items; indentation 1 with a bulletWidth of 20 gives 40.
            int dx = lastIndentation * _docMetrics.bulletWidth;
            if (!child.getIsListHeader()) {
                if (canvas != null) {
                    // The top entry is the current level's number; it is used for the bullet and
                    // then incremented in place. Both steps happen only while drawing.
                    int listPosition = listPositionStack.peek();
                    Spans.drawBullet(canvas, rect, sectionProto.getStyle(), child.getAttributes().getChecked(), lastIndentation, listPosition, _dataSource.theme(), _docMetrics, _textPaint, fm);
                    listPositionStack.setElementAt(listPosition+1, listPositionStack.size()-1);
                }
                dx += _docMetrics.bulletWidth;
            }
            // The child is rendered shifted right by dx; the shift is undone after each item that
            // leaves room.
            rect.left += dx;
            int oldTop = rect.top;
            renderSection(canvas, rect, child);
            if (canvas != null && _checkRects != null && sectionProto.getStyle() == section.Section.Style.LIST_CHECKLIST_STYLE &&
                    !child.getIsListHeader()) {
                // Recorded only while drawing a checklist, spanning the item's height from before
                // to after rendering.
                _checkRects.add(new CheckRect(child.getIdBytes(), dx, oldTop, rect.top));
            }
            if (empty(rect)) {
                break;
            }
            rect.left -= dx;
        }
    }

    /**
     * Sections without image content draw nothing; images without an original get a placeholder;
     * otherwise a size is chosen, scaled to fit and drawn. The height is added before any drawing,
     * so measuring and drawing agree even when the bitmap is not yet available.
     */
    void renderImageSection(Canvas canvas, Rect rect, syncer.Section sectionProto) {
        if (sectionProto.getContent().hasImage()) {
            if (!sectionProto.getContent().getImage().hasOriginal()) {
                Rect emptyRect = new Rect(rect);
                // Centres the placeholder horizontally in the column.
                emptyRect.left += (rect.right - rect.left - _docMetrics.emptyImageWidth) / 2;
                renderEmptyImage(canvas, emptyRect);
                rect.top += _docMetrics.emptyImageHeight;
            } else {
                Rect innerRect = new Rect(rect);
                if (!Config.isTablet()) {
                    // On non-tablet devices a negative inset widens the area by the side margin on
                    // both sides, so images reach the screen edges.
                    innerRect.inset(-_docMetrics.sideMargin, 0);
                }
                section.Image image = sectionProto.getContent().getImage().getOriginal();
                int smallestWidth = image.getWidth();
                section.Image minimumImage = sectionProto.getContent().getImage().getOriginal();
                // Pick the smallest size that is still wider than the target.
                for (section.Image size : sectionProto.getContent().getImage().getSizesList()) {
                    if (size.getWidth() > innerRect.width() && size.getWidth() < smallestWidth) {
                        smallestWidth = size.getWidth();
                        minimumImage = size;
                    }
                }
                image = minimumImage;
                // An image without a hash takes no space.
                if (image.hasHash()) {
                    int width = Math.min(image.getWidth(), innerRect.width());
                    // Scales while keeping the aspect ratio with integer division; an 800×600
                    // image in a 600-wide area becomes 600×450.
                    int height = (width * image.getHeight()) / image.getWidth();
                    rect.top += height;
                    if (canvas != null) {
                        // The same key is passed to the downloader and comes back in loadedImage,
                        // where it indexes _images.
                        String key = sectionProto.getThreadId() + "/" + image.getHash();
                        Bitmap bitmap = _images.get(key);
                        if (bitmap == null) {
                            DbThread thread = Syncer.get().getDatabase().getThreads().get(sectionProto.getThreadIdBytes());
                            // When this yields null nothing is drawn now; the bitmap later arrives
                            // through loadedImage, which caches it and posts a redraw.
                            bitmap = ImageDownloader.instance().load(Downloader.Host.kQuipBlob, key, thread.getAuthSecretPath(), this);
                            if (bitmap == null) {
                                return;
                            }
                        }
                        // Centres the bitmap by trimming equal amounts from both sides.
                        int dx = (innerRect.width() - width) / 2;
                        innerRect = new Rect(innerRect.left + dx, innerRect.top, innerRect.right - dx, innerRect.top + height);
                        canvas.drawBitmap(bitmap, null, innerRect, null);
                    }
                }
            }
        }
    }

    /**
     * Paints a placeholder of the metric size: a border-coloured rect, a white interior inset by
     * the pen width with the tiled pattern on top, and the missing-image icon centred.
     * Placeholders narrower than 75dp use a 1dp pen and a half-size icon. It paints nothing when
     * measuring, and the caller advances the rect.
     */
    void renderEmptyImage(Canvas canvas, Rect rect) {
        if (canvas != null) {
            Rect outerRect = new Rect(rect.left, rect.top, rect.left + _docMetrics.emptyImageWidth, rect.top + _docMetrics.emptyImageHeight);
            boolean tiny = _docMetrics.emptyImageWidth < DisplayMetrics.dp2px(75.0f);
            int penWidth = DisplayMetrics.dp2px(tiny ? 1.0f : 2.0f);
            canvas.drawRect(outerRect, _emptyImageBorderPaint);
            outerRect.top += penWidth;
            outerRect.left += penWidth;
            outerRect.bottom -= penWidth;
            outerRect.right -= penWidth;
            canvas.drawRect(outerRect, _whitePaint);
            canvas.drawRect(outerRect, _emptyImageBackgroundPaint);
            Bitmap b = kBitmapMissingImage;
            Rect innerRect = new Rect(0, 0, (tiny ? b.getWidth() / 2 : b.getWidth()),
                    (tiny ? b.getHeight() / 2 : b.getHeight()));
            innerRect.offset(outerRect.left + (outerRect.width() - innerRect.width()) / 2,
                    outerRect.top + (outerRect.height() - innerRect.height()) / 2);
            canvas.drawBitmap(b, new Rect(0, 0, b.getWidth(), b.getHeight()), innerRect, null);
        }
    }

    /**
     * Walks column widths and cells together, rendering each cell in its own padded rect, and
     * grows rect.top by the tallest cell plus vertical padding. It stops when cells run out or the
     * next cell would start past the right edge.
     */
    void renderTableRow(Canvas canvas, Rect rect, List<Float> columnWidths, Iterator<syncer.Section> cells) {
        float rowHeight = 0.0f;
        Rect cellRect = new Rect(rect);
        for (float width : columnWidths) {
            if (!cells.hasNext() || cellRect.left > rect.right) break;
            syncer.Section cellSection = cells.next();
            cellRect.top = rect.top;
            cellRect.left += _docMetrics.tableHorizontalPadding;
            // With width 100 and padding 8, a column starting at L gets a cell from L+8 to
            // ceil(L+92), and the next column starts at L+100.
            cellRect.right = (int)(Math.ceil(cellRect.left + width - _docMetrics.tableHorizontalPadding * 2));
            cellRect.top += _docMetrics.tableVerticalPadding;
            renderSection(canvas, cellRect, cellSection);
            cellRect.left += width - _docMetrics.tableHorizontalPadding;
            // Cell height measured from the row top after rendering, plus bottom padding.
            rowHeight = Math.max(rowHeight, cellRect.top + _docMetrics.tableVerticalPadding - rect.top);
        }
        // The compound assignment drops the fractional part of the float height.
        rect.top += rowHeight;
    }

    /**
     * Collects each column's header cell and the rows, sizes columns from the header widths in
     * ems, paints the header band, then renders rows with separator lines, and finally draws the
     * column lines and the outer border. rect.top ends below the last row rendered.
     */
    void renderTableBodySection(Canvas canvas, Rect rect, syncer.Section sectionProto) {
        Logging.d(TAG, "drawing table body");
        long start = System.nanoTime();

        Rect before = new Rect(rect);
        List<syncer.Section> headers = new ArrayList<syncer.Section>();
        List<syncer.Section> rows = new ArrayList<syncer.Section>();
        List<Float> widths = new ArrayList<Float>();

        // Collect the table's column headers and rows
        Iterator<syncer.Section> it = _dataSource.sectionsWithParentId(sectionProto.getIdBytes());
        // Stops reading children once maxRows rows are collected, so columns listed after that
        // point are not seen.
        while (it.hasNext() && rows.size() < _dataSource.maxRows()) {
            syncer.Section child = it.next();
            if (child.getType() == section.Section.Type.TABLE_COL_TYPE) {
                Iterator<syncer.Section> cellIt = _dataSource.sectionsWithParentId(child.getIdBytes());
                while (cellIt.hasNext()) {
                    syncer.Section cell = cellIt.next();
                    if (cell.getIsTableHeader()) {
                        headers.add(cell);
                        // Only the first header cell found in each column is used.
                        break;
                    }
                }
            } else if (child.getType() == section.Section.Type.TABLE_ROW_TYPE) {
                rows.add(child);
            }
        }

        debug("data setup", start);
        Logging.d(TAG, "about to render " + headers.size() + " cols and " + rows.size() + " rows");

        start = System.nanoTime();
        // Draw the headers
        float headersHeight = 0.0f;
        int dx = 0;
        for (syncer.Section header : headers) {
            // Each column is its padding on both sides plus its stored width in ems, rounded up; a
            // width of 5 with an em of 12.3 adds 62.
            float width = _docMetrics.tableHorizontalPadding * 2;
            if (header.getFont() != kTableHeaderFont) {
                Logging.logException(TAG, new RuntimeException("Unexpected header font: " + header.getFont()));
            }
            if (header.getTableColWidth() != 0.0f) {
                width += (float)Math.ceil(header.getTableColWidth() * _tableHeaderEmWidth);
            }
            widths.add(width);
            Spanned spanned = getSpannedText(header, _docMetrics);
            StaticLayout layout = new StaticLayout(spanned,
                    _textPaint, (int)width, Layout.Alignment.ALIGN_CENTER,
                    kSpacingmult, kSpacingadd, kIncludepad);
            if (canvas != null) {
                // Extends this column's background down to the header height reached so far.
                canvas.drawRect(rect.left + dx, rect.top, rect.left + dx + width, rect.top + headersHeight, _headerBackgroundPaint);
            }
            float nextHeaderHeight = layout.getHeight() + _docMetrics.tableVerticalPadding * 2;
            if (nextHeaderHeight > headersHeight) {
                if (canvas != null) {
                    // When this header is taller, fills the band from the table's left edge
                    // through this column between the old and new heights, so earlier columns
                    // match.
                    canvas.drawRect(rect.left, rect.top + headersHeight, rect.left + dx + width, rect.top + nextHeaderHeight, _headerBackgroundPaint);
                }
                headersHeight = nextHeaderHeight;
            }
            if (canvas != null) {
                canvas.save();
                canvas.translate(rect.left + dx, rect.top + _docMetrics.tableVerticalPadding);
                layout.draw(canvas);
                canvas.restore();
            }
            dx += width;
            // Stops once the columns overflow the table width; the overflowing column stays in
            // widths and is still drawn in rows.
            if (dx > rect.width()) {
                Logging.d(TAG, "skipping remaining columns");
                break;
            }
        }
        rect.top += headersHeight;

        debug("draw headers", start);

        start = System.nanoTime();
        for (syncer.Section row : rows) {
            if (canvas != null) {
                // A separator line is drawn above each row across the full header width.
                canvas.drawLine(rect.left, rect.top, rect.left + dx, rect.top, _cellBorderPaint);
            }
            renderTableRow(canvas, rect, widths, _dataSource.sectionsWithParentId(row.getIdBytes()));
            if (empty(rect))
                break;
        }
        debug("draw rows", start);

        start = System.nanoTime();
        if (canvas != null) {
            float width = 0;
            for (float w : widths) {
                width += w;
                // A vertical line at each column's right edge, from the table top to the bottom of
                // the last row rendered.
                canvas.drawLine(before.left + width, before.top, before.left + width, rect.top, _cellBorderPaint);
            }
            canvas.drawLine(before.left, before.top, before.left + width, before.top, _tableBorderPaint);
            canvas.drawLine(before.left, before.top, before.left, rect.top, _tableBorderPaint);
            canvas.drawLine(before.left, rect.top, before.left + width, rect.top, _tableBorderPaint);
            canvas.drawLine(before.left + width, before.top, before.left + width, rect.top, _tableBorderPaint);
            debug("draw borders", start);
        }
    }

    /**
     * postInvalidate may be called from any thread, so downloader callbacks can trigger a redraw.
     */
    protected void requestRedraw() {
        postInvalidate();
    }

    @Override
    public void loadedImage(String key, Bitmap bitmap, Throwable err) {
        if (bitmap != null) {
            _images.put(key, bitmap);
            requestRedraw();
        } else {
            Log.e(TAG, "Can't handle downloaded image " + key + " with bitmap " + bitmap);
        }
    }

    /**
     * Supplies the content: getId ties downloaded images to one document, sections yields every
     * section while the view keeps only root ones, and sectionsWithParentId yields children in
     * order. By default there is no title or error, rows are unlimited and text is not
     * abbreviated.
     */
    public abstract static class DataSource {
        abstract ByteString getId();
        abstract Theme theme();
        abstract threads.RTMLLimits.Limit limit();
        abstract Iterator<syncer.Section> sections();
        abstract Iterator<syncer.Section> sectionsWithParentId(ByteString id);
        String title() { return ""; }
        String error() { return ""; }
        int maxRows() { return Integer.MAX_VALUE; }
        boolean isAbbreviated() { return false; }
    }
}
