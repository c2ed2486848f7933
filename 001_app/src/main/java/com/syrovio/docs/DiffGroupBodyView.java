/*
 * Lays out and paints one group of document diffs (rules, localized labels, rich text, lists,
 * tables and images) over a nine-patch background. A single routine, drawOrMeasure, serves both
 * onMeasure (null canvas) and onDraw: it walks the diffs in order and moves the top of one shared
 * Rect down as each piece is laid out, then returns where the content ends. Text becomes a Spanned
 * through RtmlCache and then a StaticLayout, and StaticLayouts are kept in static maps chosen by
 * theme and width, so views with the same theme and width share them. When collapsed, text stops
 * at a third of the root view's height, and the truncation flag this sets makes onDraw paint fades
 * over the edges. Images are fetched asynchronously and loadedImage triggers a redraw when they
 * arrive.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Pair;
import android.view.View;

import com.google.protobuf.ByteString;
import com.syrovio.docs.App;
import com.syrovio.docs.editor.DocumentMetrics;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.Dimens;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.android.Rects;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.core.text.Theme;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.ImageDownloader;
import com.syrovio.core.util.QuipCollections;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.syrovio.model.Colors;
import com.syrovio.model.DbThread;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.RtmlCache;
import com.syrovio.proto.section;
import com.syrovio.proto.threads;
import com.syrovio.quip_dev.R;

import java.util.Arrays;
import java.util.Map;

public class DiffGroupBodyView extends View implements View.OnClickListener, ImageDownloader.Listener {

    /**
     * StaticLayout settings: include font padding, add no extra spacing, and multiply line spacing
     * by 1.15.
     */
    private static final boolean INCLUDEPAD = true;
    private static final float SPACINGADD = 0;
    private static final float SPACINGMULT = 1.15f;
    /**
     * In collapsed mode, text may extend down to this fraction of the root view's height, e.g.
     * 1800 px tall gives a 600 px cap.
     */
    private static final float COLLAPSED_HEIGHT_FRACTION = 0.33333334f;
    /**
     * Values for the collapsed argument of setDiffGroup.
     */
    public static final boolean COLLAPSED = true;
    public static final boolean EXPANDED = false;
    public static final String TAG = Logging.tag(DiffGroupBodyView.class);
    /**
     * Height of each edge fade in px, and how far the fades sit in from the view's edges.
     */
    private static final int FADE_HEIGHT_PX = DisplayMetrics.dp2px(30.0f);
    private static final int FADE_INSET_PX = DisplayMetrics.dp2px(3.0f);
    /**
     * Loaded once when the class is initialized and tiled over images whose RTML marks them as
     * deleted.
     */
    private static final Bitmap BITMAP_EDITOR_SECTION_SYNCING = ((BitmapDrawable) App.get().getResources().getDrawable(R.drawable.diff_deleted)).getBitmap();

    /**
     * Supplies the sizes used below: heading and body font sizes, bullet width, table padding,
     * empty-cell width, section margin and rule thickness.
     */
    private final DocumentMetrics _metrics = DocumentMetrics.getBig(getContext());

    /**
     * Converts dp to px. Image sizes and margins go through it.
     */
    private int mogrify(float dp) {
        return DisplayMetrics.dp2px(dp);
    }


    private final NinePatchDrawable _background;
    private final TextPaint _textPaint;
    private final TextPaint _thinLinePaint;
    private final TextPaint _horizontalRulePaint;
    /**
     * Repeats the bitmap in both directions, so it fills a rect of any size.
     */
    private final BitmapShader _deletedImageBackgroudShader;
    private final Paint _deletedImageBackgroundPaint;

    /**
     * Downloaded bitmaps keyed by source path with any "/blob/" prefix removed. A null load result
     * is stored as well, so the next draw finds null again and asks for the image again.
     */
    private final Map<String, Bitmap> _bitmaps;

    /**
     * When true, drawSpanned and drawSpannedTableCell cap the content height.
     */
    private boolean _collapsed;
    private DbThread _thread;
    private Theme _theme;
    private threads.DiffGroup _diffGroup;
    private RtmlCache _cache;
    /**
     * Reset at the start of every drawOrMeasure pass and set whenever content is cut off. onDraw
     * and isTruncated read it, so it reflects only the most recent pass.
     */
    private boolean _truncated;

    private static GradientDrawable sTopFade;
    private static GradientDrawable sBottomFade;
    /**
     * Layout maps keyed by (theme, width), shared by every instance of this view.
     */
    private static Map<Pair<Theme, Integer>, Map<Spanned, StaticLayout>> sStaticLayoutses;
    /**
     * Reassigned by each drawOrMeasure pass to the map for the current theme and width.
     * getStaticLayout reads and fills it.
     */
    private Map<Spanned, StaticLayout> _staticLayouts;
    /**
     * Marks a checklist diff that has no list item: gray and uppercase.
     */
    private static final Map<Spans.Markup, Object> LIST_HEADER_MARKUP;
    private static final int LIST_HEADER_COLOR = 0xFF999999;
    /**
     * Maps the raw localizable RTML a diff carries (the UTF-8 of an English label) to the UTF-8 of
     * its translation.
     */
    private static final Map<ByteString, ByteString> LOCALIZED_RTML;

    /**
     * Returns the map for this theme and width, creating and registering an empty one on first
     * use. Two views with the same theme at, say, 720 px wide get the same map, so a Spanned laid
     * out by one is reused by the other.
     */
    private static Map<Spanned, StaticLayout> getStaticLayouts(Theme theme, int width) {
        Map<Spanned, StaticLayout> result;
        Pair<Theme, Integer> key = Pair.create(theme, width);
        result = sStaticLayoutses.get(key);
        if (result == null) {
            result = QuipCollections.newWeakMap();
            sStaticLayoutses.put(key, result);
        }

        return result;
    }

    public DiffGroupBodyView(Context context) {
        super(context);
        // Stretched behind the whole content area on every draw.
        _background = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.chat_diff);
        _textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        _textPaint.setColor(Color.BLACK);

        _thinLinePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        _thinLinePaint.setColor(Color.LTGRAY);

        _horizontalRulePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The colour is chosen per diff class each time a rule is drawn.
        _horizontalRulePaint.setStrokeWidth(_metrics.horizontalRuleSize);

        _deletedImageBackgroudShader = new BitmapShader(BITMAP_EDITOR_SECTION_SYNCING, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        _deletedImageBackgroundPaint = new Paint();
        _deletedImageBackgroundPaint.setShader(_deletedImageBackgroudShader);

        _bitmaps = Maps.newHashMap();
        // Default RTML cache until setDiffGroup replaces it with the one for the thread's theme.
        _cache = RtmlCache.getCache(Theme.ATLAS);
    }

    /**
     * Binds the view to a thread and diff group and returns the view, so calls can be chained. The
     * theme, RTML cache and body typeface all follow the thread. Downloaded bitmaps are dropped
     * only when a different group object is passed; rebinding the same object keeps them.
     */
    public DiffGroupBodyView setDiffGroup(DbThread thread, threads.DiffGroup diffGroup, boolean collapsed) {
        if (diffGroup != _diffGroup) {
            _bitmaps.clear();
        }
        _thread = thread;
        _theme = _thread.getTheme();
        _collapsed = collapsed;
        _diffGroup = diffGroup;
        _cache = RtmlCache.getCache(_theme);
        // Cleared here and reassigned by the next drawOrMeasure pass.
        _staticLayouts = null;
        _textPaint.setTypeface(_theme.getBodyTypeface());

        // The padding insets the content rect in drawOrMeasure and is added to the measured
        // height.
        setPadding(Dimens.size(R.dimen.diff_padding_horizontal), Dimens.size(R.dimen.diff_padding_vertical),
                Dimens.size(R.dimen.diff_padding_horizontal), Dimens.size(R.dimen.diff_padding_vertical));

        // The click listener is registered only in expanded mode.
        if (!collapsed) {
            setOnClickListener(this);
        }

        // Both the content and its height may have changed, so the view must be redrawn and
        // measured again.
        invalidate();
        requestLayout();
        return this;
    }

    /**
     * Reflects the last measure or draw pass, not the bound data itself.
     */
    public boolean isTruncated() {
        return _truncated;
    }

    /**
     * The cache is looked up by the rtml bytes in the cache of the diff's class and markup, which
     * the spans are built from.
     */
    private Spanned spannedRtml(final threads.DiffGroup.Diff diff, ByteString rtml, threads.DiffGroup.Diff.ListItem listItem, threads.DiffGroup.Diff.TableRow.TableCell cell) {
        // The markup depends on the diff's class and style, and on the list item or table cell
        // when one is given.
        Map<Spans.Markup, Object> markup = markupForDiff(diff, listItem, cell, _theme);
        // The list of base cache, diff class and markup selects the cache, so the same bytes with
        // different markup yield different Spanned objects.
        RtmlCache cache = RtmlCache.getCache(Arrays.asList(_cache, diff.getDiffClass(), markup));
        Spanned result = cache.get(rtml);
        if (result == null) {
            // On a miss, put parses the bytes under the DIFF_ITEM limit for this user and returns
            // the resulting Spanned.
            result = cache.put(rtml, threads.RTMLLimits.Limit.DIFF_ITEM, diff.getDiffClass(), markup, _thread.getUserId());
        }
        return result;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes straight from the spec, whatever its mode; the height comes from running
        // the layout without a canvas.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no diff group, drawOrMeasure returns 0, so the top padding is added here. Otherwise
        // the returned bottom already lies below the content rect's top inset.
        int height = measureHeight(width) + (_diffGroup != null ? 0 : getPaddingTop()) + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    private int measureHeight(int width) {
        // Integer.MAX_VALUE only bounds the background rect. Collapsed mode still caps text
        // through drawSpanned's own limit.
        return drawOrMeasure(null, width, Integer.MAX_VALUE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        // Repeats the same layout with the measured size, this time painting.
        drawOrMeasure(canvas, width, height);

        if (_truncated) {
            // Both fades run between the side insets. The top one starts FADE_INSET_PX below the
            // top, and the bottom one ends FADE_INSET_PX above the bottom edge.
            sTopFade.setBounds(FADE_INSET_PX, FADE_INSET_PX, width - FADE_INSET_PX, FADE_HEIGHT_PX);
            sTopFade.draw(canvas);

            sBottomFade.setBounds(FADE_INSET_PX, height - FADE_HEIGHT_PX, width - FADE_INSET_PX, height - FADE_INSET_PX);
            sBottomFade.draw(canvas);
        }
    }

    private static void addString(Map<ByteString, ByteString> map, String key, String value) {
        // Both key and value are stored as UTF-8 bytes, so they compare directly with a diff's
        // localizable RTML bytes.
        map.put(ByteString.copyFromUtf8(key), ByteString.copyFromUtf8(value));
    }

    static {
        // Each fade is opaque white at the view's edge and turns transparent toward the middle.
        sTopFade = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{ Colors.res(R.color.transparent_white), Color.WHITE });
        sBottomFade = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ Colors.res(R.color.transparent_white), Color.WHITE });
        sStaticLayoutses = Maps.newHashMap();

        Map<ByteString, ByteString> map = Maps.newHashMap();
        // Only these five labels are translated; any other localizable RTML is rendered as it
        // stands.
        addString(map, "Added", Localization.__("Added"));
        addString(map, "Deleted", Localization.__("Deleted"));
        addString(map, "Checked", Localization.__("Checked"));
        addString(map, "Unchecked", Localization.__("Unchecked"));
        addString(map, "Changed", Localization.__("Changed"));
        LOCALIZED_RTML = ImmutableMap.copyOf(map);
        LIST_HEADER_MARKUP = ImmutableMap.of(
            Spans.Markup.FOREGROUND_COLOR, LIST_HEADER_COLOR,
            Spans.Markup.UPPERCASE, Boolean.valueOf(true)
        );
    }

    /**
     * The meat of DiffGroupBodyView. Draws the individual diffs into the given canvas (if not null) and
     * returns the bottom of the drawn content.
     */
    private int drawOrMeasure(Canvas canvas, int width, int maxHeight) {
        // Reset here so that a truncation left over from an earlier pass doesn't persist.
        _truncated = false;
        // Layouts are cached per width, so a change in width gets its own map.
        _staticLayouts = getStaticLayouts(_theme, width);
        // Serves as the layout cursor. Each draw helper lays out from rect.top and moves it down
        // by what it used.
        Rect rect = new Rect(0, 0, width, maxHeight);

        if (canvas != null) {
            _background.setBounds(rect);
            _background.draw(canvas);
        }

        if (_diffGroup != null) {
            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

            // Shrinks the rect by the padding on all four sides.
            Rects.offset(rect, getPaddingLeft(), getPaddingTop(), -getPaddingRight(), -getPaddingBottom());

            // The branches are checked in order: rule style first, then localizable RTML, plain
            // RTML, list, table and images. A diff that matches none is logged and takes no space.
            for (final threads.DiffGroup.Diff diff : _diffGroup.getDiffsList()) {
                final section.Section.Style diffStyle = diff.getStyle();
                Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

                // Rule diffs never use the alignment, because drawHorizontalRuleDiff ignores it.
                // In practice only pull quotes are centred.
                if (diffStyle == section.Section.Style.TEXT_PULL_QUOTE_STYLE || diffStyle == section.Section.Style.HORIZONTAL_RULE_STYLE) {
                    alignment = Layout.Alignment.ALIGN_CENTER;
                }

                Logging.d(TAG, "Processing " + diff.getDiffClass() + ": " + diffStyle
                    + " diff group (Has RTML: " + diff.hasRtml()
                    + ") at " + rect.left + ", " + rect.top);

                if (diffStyle == section.Section.Style.HORIZONTAL_RULE_STYLE) {
                    drawHorizontalRuleDiff(canvas, rect, diff);
                } else if (diff.hasLocalizableRtml()) {
                    ByteString rtml = LOCALIZED_RTML.get(diff.getLocalizableRtmlBytes());

                    // Falls back to the untranslated bytes when the label has no entry in the
                    // table.
                    if (rtml == null) {
                        rtml = diff.getLocalizableRtmlBytes();
                    }

                    Spanned spanned = spannedRtml(diff, rtml, null, null);
                    // False means the height cap was reached. The remaining diffs are skipped, and
                    // the current bottom becomes the result.
                    if (!drawSpanned(canvas, rect, spanned, alignment)) {
                        return rect.top;
                    }
                } else if (diff.hasRtml()) {
                    Spanned spanned = spannedRtml(diff, diff.getRtmlBytes(), null, null);

                    if (!drawSpanned(canvas, rect, spanned, alignment)) {
                        return rect.top;
                    }
                } else if (diff.getListCount() > 0) {
                    if (!drawListDiff(canvas, rect, diff, fontMetrics)) {
                        return rect.top;
                    }
                } else if (diff.getTableRowsCount() > 0) {
                    if (!drawTableDiff(canvas, rect, diff)) {
                        return rect.top;
                    }
                } else if (diff.getImagesCount() > 0) {
                    if (!drawImageDiff(canvas, rect, diff)) {
                        return rect.top;
                    }
                } else {
                    // Logged without throwing, so one unknown diff doesn't stop the rest from
                    // being drawn.
                    Logging.logException(TAG, new IllegalStateException("" + diffStyle));
                }
            }
        }

        return rect.top;
    }

    /**
     * Draws each list item that has RTML as a bullet followed by indented text. It returns false
     * as soon as the height cap is reached.
     */
    private boolean drawListDiff(Canvas canvas, Rect rect, final threads.DiffGroup.Diff diff, Paint.FontMetrics fontMetrics) {
        // Counts only items that have RTML and is passed to drawBullet as the item's position.
        int position = 0;
        final section.Section.Style diffStyle = diff.getStyle();

        for (int li = 0; li < diff.getListCount(); li += 1) {
            final threads.DiffGroup.Diff.ListItem listItem = diff.getList(li);

            Logging.d(TAG, "Processing list item");

            // Items without RTML are skipped entirely: no bullet, no space, no position.
            if (listItem.hasRtml()) {
                DocumentMetrics.drawBullet(canvas, rect, diffStyle, listItem != null &&
                                listItem.getChecked(), 0, 0, position, _theme, _metrics, _textPaint,
                        fontMetrics);

                // Indents the text past the bullet; the indent is undone after the item is drawn.
                rect.left += _metrics.bulletWidth;
                Spanned spanned = spannedRtml(diff, listItem.getRtmlBytes(), listItem, null);

                if (!drawSpanned(canvas, rect, spanned, Layout.Alignment.ALIGN_NORMAL)) {
                    return false;
                }

                rect.left -= _metrics.bulletWidth;
                position += 1;
            }
        }

        return true;
    }

    /**
     * Draws a grid: a rule along the top, each row's header cells followed by its body cells,
     * vertical lines between columns, and a rule under each non-empty row. Returns false once a
     * cell hits the height cap.
     */
    private boolean drawTableDiff(Canvas canvas, Rect rect, final threads.DiffGroup.Diff diff) {
        // Kept so the left border is drawn at the table's edge, not at the padded left edge used
        // for cells.
        final int rectleft = rect.left;
        // horizontal rule at top of table
        if (canvas != null) {
            canvas.drawLine(rect.left, rect.top, rect.right, rect.top, _thinLinePaint);
        }

        // find max column count
        int numberOfColumns = 0;
        // The column count is the largest count of header or body cells in any row. For example,
        // rows with 2 headers and 3 cells give 3 columns.
        for (int r = 0; r < diff.getTableRowsCount(); ++r) {
            int columnCount = diff.getTableRows(r).getCellsCount();
            numberOfColumns = Math.max(numberOfColumns, columnCount);
            columnCount = diff.getTableRows(r).getHeadersCount();
            numberOfColumns = Math.max(numberOfColumns, columnCount);
        }

        int[] maxColumnWidth = new int[numberOfColumns];

        // find the max column widths for all the cells
        if (canvas != null) {
            for (int r = 0; r < diff.getTableRowsCount(); ++r) {
                threads.DiffGroup.Diff.TableRow row = diff.getTableRows(r);

                for (int c = 0; c < row.getHeadersCount(); ++c) {
                    findMaxColumnWidth(diff, row.getHeaders(c), c, maxColumnWidth);
                }
                for (int c = 0; c < row.getCellsCount(); ++c) {
                    findMaxColumnWidth(diff, row.getCells(c), c, maxColumnWidth);
                }
            }
        }
        int widthFromLeft = 0;

        // draw the table
        for (int r = 0; r < diff.getTableRowsCount(); ++r) {
            Logging.d(TAG, "========= Row " + r + " =========");
            final threads.DiffGroup.Diff.TableRow row = diff.getTableRows(r);
            // Cells start one table padding in from the left edge; the padding is removed again
            // after the row.
            rect.left += _metrics.tableHorizontalPadding;
            int headerHeight = 0;
            // widthFromLeft is the x offset of the current column from the padded left edge,
            // accumulated from maxColumnWidth.
            widthFromLeft = 0;
            for (int c = 0; c < row.getHeadersCount(); ++c) {
                final threads.DiffGroup.Diff.TableRow.TableCell cell = row.getHeaders(c);

                if (cell.hasRtml()) {
                    Spanned spanned = spannedRtml(diff, cell.getRtmlBytes(), null, null);
                    Logging.d(TAG, "Header " + c + ": " + spanned.toString());

                    if (c == row.getHeadersCount() - 1) {
                    }
                    if (!drawSpannedTableCell(canvas, rect, spanned, widthFromLeft, numberOfColumns)) {
                        // we're at the bottom
                        return false;
                    }
                    // Reached only when the cell wasn't cut off, so the layout for this full
                    // Spanned was just built or found by drawSpannedTableCell.
                    headerHeight = Math.max(headerHeight, _staticLayouts.get(spanned).getHeight());
                    if (canvas != null) {
                        widthFromLeft += maxColumnWidth[c];
                        // Draws a divider at the right edge of column c and the table's left
                        // border, both as tall as the tallest header seen so far.
                        canvas.drawLine(rect.left + widthFromLeft, rect.top, rect.left + widthFromLeft, rect.top + headerHeight, _thinLinePaint);
                        canvas.drawLine(rectleft, rect.top, rectleft, rect.top + headerHeight, _thinLinePaint);
                    }
                } else {
                    // An empty cell still takes up its column's width, so the columns after it
                    // stay aligned.
                    widthFromLeft += maxColumnWidth[c];
                }
            }
            // Body cells start below the tallest header, and rect.top moves only per row because
            // drawSpannedTableCell never advances it.
            rect.top += headerHeight;

            int rowHeight = 0;
            widthFromLeft = 0;
            for (int c = 0; c < row.getCellsCount(); ++c) {
                final threads.DiffGroup.Diff.TableRow.TableCell cell = row.getCells(c);

                if (cell.hasRtml()) {
                    Spanned spanned = spannedRtml(diff, cell.getRtmlBytes(), null, cell);
                    Logging.d(TAG, "Cell " + c + ": " + spanned.toString());
                    if (!drawSpannedTableCell(canvas, rect, spanned, widthFromLeft, numberOfColumns)) {
                        return false;
                    }

                    rowHeight = Math.max(rowHeight, _staticLayouts.get(spanned).getHeight());
                    if (canvas != null) {
                        widthFromLeft += maxColumnWidth[c];
                        canvas.drawLine(rect.left + widthFromLeft, rect.top, rect.left + widthFromLeft, rect.top + rowHeight, _thinLinePaint);
                        canvas.drawLine(rectleft, rect.top, rectleft, rect.top + rowHeight, _thinLinePaint);
                    }
                } else {
                    widthFromLeft += maxColumnWidth[c];
                }
            }
            rect.top += rowHeight;
            rect.left -= _metrics.tableHorizontalPadding;

            // draw a horizontal rule between each row
            if (canvas != null) {
                // Rows where nothing was drawn get no rule under them.
                if (headerHeight != 0 || rowHeight != 0) {
                    canvas.drawLine(rect.left, rect.top, rect.right, rect.top, _thinLinePaint);
                }
            }
        }
        return true;
    }

    /**
     * Widens column col to fit this cell, but only if a layout for the cell's Spanned already
     * exists in the current map, such as one built in the measure pass. Otherwise the width stays
     * as it was.
     */
    private void findMaxColumnWidth(threads.DiffGroup.Diff diff, threads.DiffGroup.Diff.TableRow.TableCell cell, int col, int[] columnWidth) {
        if (cell.hasRtml()) {
            Spanned cellSpanned = spannedRtml(diff, cell.getRtmlBytes(), null, cell);
            StaticLayout layout = _staticLayouts.get(cellSpanned);
            if (layout != null) {
                // A cell that wraps takes the whole width it wraps at, so none of its lines runs
                // into the next column.
                float w = layout.getLineCount() > 1 ? layout.getWidth() : layout.getLineWidth(0);
                // For example, a one-line cell 40 px wide with an empty-cell width of 60 and a
                // padding of 8 needs 68 px.
                w = Math.max(w, _metrics.tableEmptyCellWidth);
                w += _metrics.tableHorizontalPadding;

                columnWidth[col] = (int) Math.max(columnWidth[col], w);
            }
        }
    }

    private boolean drawImageDiff(Canvas canvas, Rect rect, final threads.DiffGroup.Diff diff) {
        // 4 dp of space above the image row and 8 dp between neighbouring images.
        final int heightMargin = mogrify(4.0f), widthMargin = mogrify(8.0f);

        rect.top += heightMargin;

        final int numImages = diff.getImagesCount();
        int actualWidth = 0;
        int actualHeight = 0;
        // Unscaled size of the row: the widths of all images added together, and the height of the
        // tallest.
        for (int i = 0; i < numImages; ++i) {
            final threads.DiffGroup.Diff.ImageItem item = diff.getImages(i);
            actualWidth += mogrify(item.getWidth());
            actualHeight = Math.max(actualHeight, mogrify(item.getHeight()));
        }

        // n images have n - 1 gaps between them. This branch runs only when there is at least one
        // image, so the value is never negative.
        int totalPadding = (numImages - 1) * widthMargin;

        // If the gaps alone are wider than the rect, the row is logged and skipped. Only the top
        // margin has been added at that point.
        if (totalPadding > rect.width()) {
            Logging.logException(TAG, new IllegalStateException());
            return true;
        }

        float factor = 1.0f;
        // Shrinks images to fit but never enlarges them. For example, a 600 px rect with two 400
        // px images and a 16 px gap gives (600 - 16) / 800 = 0.73.
        if (rect.width() < actualWidth + totalPadding) {
            factor = (float) (rect.width() - totalPadding) / actualWidth;
        }

        actualHeight = (int) (factor * actualHeight);

        // A copy of rect whose left edge moves right image by image while rect itself stays put.
        Rect bitmapRect = new Rect(rect);

        for (int i = 0; i < numImages; ++i) {
            final threads.DiffGroup.Diff.ImageItem item = diff.getImages(i);
            int width = (int) (factor * mogrify(item.getWidth()));
            int height = (int) (factor * mogrify(item.getHeight()));

            // Without a canvas, only the row height is computed; nothing is loaded or drawn.
            if (canvas != null) {
                String src = item.getSrcUrl();

                // Strips the six-character "/blob/" prefix, so the path is relative to the blob
                // host and doubles as the map key.
                if (src.startsWith("/blob/")) {
                    src = src.substring(6);
                }

                Bitmap bitmap = _bitmaps.get(src);
                if (bitmap == null) {
                    // Requests the image with this view as listener. When the result is null, a
                    // placeholder is drawn, and loadedImage later stores the bitmap and redraws.
                    bitmap = com.syrovio.quip.Statics.imageDownloader().load(new Downloader.Params().setAuthToken(
                                    MultiAccount.instance().getAccessToken()).setHost(Downloader.Host.QUIP_BLOB)
                            .setPath(src).setSecretPath(_thread.getAuthSecretPath()), this);
                    _bitmaps.put(src, bitmap);
                }
                // Centers each image vertically within the scaled row height.
                bitmapRect.top = rect.top + (actualHeight - height) / 2;
                bitmapRect.right = bitmapRect.left + width;
                bitmapRect.bottom = bitmapRect.top + height;


                if (bitmap == null) {
                    // With no bitmap yet, the image's rect is painted with the light gray line
                    // paint as a placeholder.
                    canvas.drawRect(bitmapRect, _thinLinePaint);
                } else {
                    canvas.drawBitmap(bitmap, null, bitmapRect, null);
                }

                // Deleted images get the tiled pattern drawn over them.
                if (item.getRtml().contains("class=\"delete\"")) {
                    canvas.drawRect(bitmapRect, _deletedImageBackgroundPaint);
                }

                bitmapRect.left += width + widthMargin;
            }

        }

        // Advances by the scaled row height alone. The next diff starts directly below the row,
        // with no bottom margin.
        rect.top += actualHeight;
        return true;
    }

    private boolean drawSpanned(Canvas canvas, Rect rect, Spanned spanned,
                                Layout.Alignment alignment) {
        // The cap is collapsed mode's share of the root view's height, or no limit when expanded.
        final int maxHeight = _collapsed ? (int) (getRootView().getHeight() *
                        COLLAPSED_HEIGHT_FRACTION)
                : Integer.MAX_VALUE;

        // Already at or past the cap: nothing is drawn, the truncation flag is set, and false
        // tells callers to stop.
        if (rect.top >= maxHeight) {
            _truncated = true;
            return false;
        }

        if (canvas != null) {
            // Translates the canvas so the layout, which draws at its own origin, lands at the
            // cursor; restore undoes this after drawing.
            canvas.save();
            canvas.translate(rect.left, rect.top);
        }

        StaticLayout layout = getStaticLayout(rect, spanned, alignment);
        // Finds the line that sits at the cap. For example, with a cap of 600 and rect.top at 450,
        // it is the line at 150 px into the layout.
        int linesToDraw = layout.getLineForVertical(maxHeight - rect.top);

        // When that line isn't the last, the text is cut after that line, minus its final
        // character, and laid out again. The shorter Spanned is cached as a key of its own.
        if (linesToDraw < layout.getLineCount() - 1) {
            spanned = (Spanned) spanned.subSequence(0, layout.getLineEnd(linesToDraw) - 1);
            layout = getStaticLayout(rect, spanned, alignment);
            _truncated = true;
        }

        if (canvas != null) {
            layout.draw(canvas);
            canvas.restore();
        }

        // Moves the cursor down by the height of whatever was laid out, truncated or not.
        rect.top += layout.getHeight();

        // Ending exactly at the cap also counts as truncated, even if every line fit, so the next
        // call draws nothing.
        if (rect.top >= maxHeight) {
            _truncated = true;
        }

        return !_truncated;
    }

    /**
     * Draws one table cell with the same height cap as drawSpanned. Unlike drawSpanned, it leaves
     * rect.top alone; the caller advances it by the row's tallest cell.
     */
    private boolean drawSpannedTableCell(Canvas canvas, Rect rect, Spanned spanned, int widthFromLeft, int numberOfColumns) {
        final int maxHeight = _collapsed ? (int) (getRootView().getHeight() *
                        COLLAPSED_HEIGHT_FRACTION)
                : Integer.MAX_VALUE;

        if (rect.top >= maxHeight) {
            _truncated = true;
            return false;
        }

        if (canvas != null) {
            canvas.save();
            // The cell is placed at its column offset plus its own left padding.
            canvas.translate(rect.left + widthFromLeft + _metrics.tableHorizontalPadding, rect.top);
        }

        Logging.d(TAG, "drawSpannedTableCell (left, top): " + rect.left + ", " + rect.top + " --> " + spanned);
        // The cell wraps at an even share of the table's width, less its padding on both sides, so
        // the columns, each as wide as its cells' first lines, fit side by side within the table.
        Rect cellRect = new Rect(0, 0, Math.max(rect.width() / numberOfColumns - 2 * _metrics.tableHorizontalPadding, _metrics.tableEmptyCellWidth), 0);
        StaticLayout layout = getStaticLayout(cellRect, spanned, Layout.Alignment.ALIGN_NORMAL);
        int linesToDraw = layout.getLineForVertical(maxHeight - rect.top);

        if (linesToDraw < layout.getLineCount() - 1) {
            spanned = (Spanned) spanned.subSequence(0, layout.getLineEnd(linesToDraw) - 1);
            layout = getStaticLayout(cellRect, spanned, Layout.Alignment.ALIGN_NORMAL);
            _truncated = true;
        }

        if (canvas != null) {
            layout.draw(canvas);
            canvas.restore();
        }

        return !_truncated;
    }

    private void drawHorizontalRuleDiff(Canvas canvas, Rect rect, final threads.DiffGroup.Diff diff) {
        rect.top += _metrics.sectionMargin;
        if (canvas != null) {
            switch (diff.getDiffClass()) {
                case DELETE_ONLY:
                    _horizontalRulePaint.setColor(0xFFCCAAAA);
                    break;
                default:
                    _horizontalRulePaint.setColor(0xFFAAAAAA);
            }
            canvas.drawLine(rect.left, rect.top, rect.right, rect.top, _horizontalRulePaint);
        }
        rect.top += _metrics.sectionMargin;
    }

    private StaticLayout getStaticLayout(Rect rect, Spanned spanned,
                                         Layout.Alignment alignment) {
        // The map is keyed by Spanned alone, so the width and alignment of the first request stick
        // for that Spanned in this theme-and-width map.
        StaticLayout staticLayout = _staticLayouts.get(spanned);

        if (staticLayout == null) {
            staticLayout = new StaticLayout(spanned, _textPaint,
                    rect.right - rect.left, alignment,
                    SPACINGMULT, SPACINGADD, INCLUDEPAD);
            _staticLayouts.put(spanned, staticLayout);
        }

        return staticLayout;
    }

    /**
     * Builds the markup that RtmlCache turns into spans. Colour comes from the diff class and
     * typeface and size from the style; list items and table cells then add their own flags, and
     * the font size is always set. A later put overrides an earlier one, so a pull quote's colour
     * replaces the class colour.
     */
    private Map<Spans.Markup, Object> markupForDiff(final threads.DiffGroup.Diff diff, final threads.DiffGroup.Diff.ListItem listItem, final threads.DiffGroup.Diff.TableRow.TableCell cell, final Theme theme) {
        Map<Spans.Markup, Object> markup = Maps.newHashMap();
        int size;
        Typeface typeface;

        // Classes other than these three get no foreground colour from this switch.
        switch (diff.getDiffClass()) {
            case TRACK_CHANGES:
                markup.put(Spans.Markup.FOREGROUND_COLOR, 0xFF333333);
                break;
            case INSERT_ONLY:
                markup.put(Spans.Markup.FOREGROUND_COLOR, 0xFFC3C3C3);
                break;
            case DELETE_ONLY:
                markup.put(Spans.Markup.FOREGROUND_COLOR, 0xFFC3C3C3);
                break;
        }

        switch (diff.getStyle()) {
            case TEXT_BLOCKQUOTE_STYLE:
                markup.put(Spans.Markup.ITALIC, Boolean.valueOf(true));
                markup.put(Spans.Markup.QUOTED, Boolean.valueOf(true));
                typeface = null;
                size = _metrics.body;
                break;
            case TEXT_H1_STYLE:
                typeface = theme.getHeadlineTypeface();
                size = _metrics.h1;
                break;
            case TEXT_H2_STYLE:
                typeface = theme.getHeadlineTypeface();
                size = _metrics.h2;
                break;
            case TEXT_H3_STYLE:
                markup.put(Spans.Markup.UPPERCASE, Boolean.valueOf(true));
                typeface = theme.getHeadlineTypeface();
                size = _metrics.h3;
                break;
            case TEXT_PLAIN_STYLE:
                typeface = null;
                size = _metrics.body;
                break;
            case TEXT_CODE_STYLE:
                markup.put(Spans.Markup.BACKGROUND_COLOR, 0xFFF3F3F3);
                typeface = theme.getCodeTypeface();
                size = _metrics.code;
                break;
            case LIST_CHECKLIST_STYLE:
                // A checklist item is struck through when checked and bold when it is a parent.
                // With no item, the text gets the list-header look instead.
                if (listItem != null) {
                    if (listItem.getChecked()) {
                        markup.put(Spans.Markup.STRIKETHROUGH, Boolean.valueOf(true));
                    }

                    boolean header = listItem.getParent();

                    if (header) {
                        markup.put(Spans.Markup.BOLD, Boolean.valueOf(true));
                    }

                    typeface = theme.getBodyTypeface();
                    size = _metrics.body;
                } else {
                    typeface = theme.getHeadlineTypeface();
                    size = _metrics.h3;
                    markup.putAll(LIST_HEADER_MARKUP);
                }
                break;
            case TEXT_PULL_QUOTE_STYLE:
                markup.put(Spans.Markup.FOREGROUND_COLOR, LIST_HEADER_COLOR);
                typeface = theme.getPullQuoteTypeface();
                size = _metrics.body;
                break;
            // Any other style uses body size, and no typeface is set.
            default:
                typeface = null;
                size = _metrics.body;
                break;
            }

        // Cell options are a bit mask, so several can apply together; for example, both BOLD and
        // ITALIC bits give bold italic text.
        if (cell != null && cell.hasCellFormattingOptions()) {
            final int o = cell.getCellFormattingOptions();
            if ((o & section.Section.FormattingOptions.BOLD.getNumber()) != 0) {
                markup.put(Spans.Markup.BOLD, true);
            }
            if ((o & section.Section.FormattingOptions.ITALIC.getNumber()) != 0) {
                markup.put(Spans.Markup.ITALIC, true);
            }
            if ((o & section.Section.FormattingOptions.UNDERLINE.getNumber()) != 0) {
                markup.put(Spans.Markup.UNDERLINE, true);
            }
            if ((o & section.Section.FormattingOptions.STRIKETHROUGH.getNumber()) != 0) {
                markup.put(Spans.Markup.STRIKETHROUGH, true);
            }
        }

        // A null typeface adds no TYPEFACE entry, leaving the text paint's body typeface in
        // effect.
        if (typeface != null) {
            markup.put(Spans.Markup.TYPEFACE, typeface);
        }

        markup.put(Spans.Markup.FONT_SIZE_PX, size);
        return markup;
    }

    @Override
    public void loadedImage(String src, Bitmap bitmap, Exception exception) {
        if (bitmap != null) {
            _bitmaps.put(src, bitmap);
            invalidate();
        }
    }
}
