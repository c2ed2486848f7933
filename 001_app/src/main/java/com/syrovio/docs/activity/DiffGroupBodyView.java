/*
 * Draws the body of one diff group, a BlockLayout whose entries each become a rule, a labelled or
 * titled text block, a list, a table or a row of images, stacked from top to bottom. One routine,
 * drawGroups, serves both measuring and drawing: with a null canvas it only advances the shared
 * cursor rect, and the final cursor position becomes the measured height. bind must be called
 * before the view is measured or drawn, since it supplies the thread, font theme and span cache
 * that text building relies on. In limited mode, content stops at a third of the root view's
 * height; the clipped flag this sets makes onDraw paint fade strips over the edges. Images are
 * fetched asynchronously, kept per view in a key-to-bitmap map, and trigger a redraw when they
 * arrive.
 */
package com.syrovio.docs.activity;

import app.proto.ProtoDescriptors.BlockLayout;
import app.proto.ProtoDescriptors.BlockLayout.Body;
import app.proto.ProtoDescriptors.BlockLayout.Body.Record;
import app.proto.RegistryInitializer;
import app.proto.StyleType;
import app.proto.TextStyle;
import app.proto.ThumbnailSize;

import app.config.AppServices;
import app.config.DrawableIds;
import app.config.StringIds;
import app.config.StyleableResources;
import app.config.StyleIds;

import com.syrovio.model.Colors;
import com.syrovio.model.MultiAccount;
import app.ui.SpannedCache;

import app.text3.FontTheme;
import app.text3.LocalizedStrings;
import app.text3.Spans;
import app.text3.Spans.SpanType;

import app.ui3.RectUtils;
import app.ui3.ScreenDensity;

import app.fetch.DownloadCache;
import app.fetch.ImageLoader;
import com.google.common.collect.Maps;
import com.syrovio.core.util.Protos;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import app.editor2.ListMarkerRenderer;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout.Alignment;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.syrovio.docs.App;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import com.google.protobuf.ByteString;

import app.fetch.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Render the body of a diff group.
 */

public class DiffGroupBodyView extends View implements ImageLoader.ImageCallback, View.OnClickListener {

private static final String TAG = Logger2.tag(DiffGroupBodyView.class);

/**
 * Height in pixels of each fade strip painted over a clipped view's edges.
 */
private static final int fadeHeight = ScreenDensity.dpToPx(30.0F);
/**
 * Tile bitmap shared by every instance and loaded once from app resources; the cast requires the
 * drawable resource to be a BitmapDrawable.
 */
private static final Bitmap patternBitmap =
        ((BitmapDrawable)ResourcesCompat.getDrawable(App.getInstance().getResources(),
                DrawableIds.diffDeletePattern, null)).getBitmap();
/**
 * BOTTOM_TOP puts fadeColor at the strip's bottom and opaque white at its top edge; it is painted
 * only when clipped and showTopFade are both set.
 */
private static GradientDrawable topFade = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
        new int[] { Colors.res(StringIds.fadeColor),
        0xFFFFFFFF });
/**
 * The reverse gradient: fadeColor at the top and white at the view's bottom edge.
 */
private static GradientDrawable bottomFade = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] { Colors.res(StringIds.fadeColor),
        0xFFFFFFFF });

/**
 * Static, so text layouts are shared by every instance of this view.
 */
private static final LayoutCache layoutCache = new LayoutCache();

/**
 * Maps a titled group's raw description bytes to a localized label; descriptions missing from the
 * map are shown unchanged.
 */
private static final Map<ByteString, ByteString> diffLabels;

static {
    // Keys are the English names and values their localized strings, both as UTF-8 bytes, frozen
    // into an immutable map below.
    Map<ByteString, ByteString> temp = Maps.newHashMap();
    putLabel(temp, "Added", LocalizedStrings.localize("Added"));
    putLabel(temp, "Deleted", LocalizedStrings.localize("Deleted"));
    putLabel(temp, "Checked", LocalizedStrings.localize("Checked"));
    putLabel(temp, "Unchecked", LocalizedStrings.localize("Unchecked"));
    putLabel(temp, "Changed", LocalizedStrings.localize("Changed"));
    diffLabels = ImmutableMap.copyOf(temp);
}

/**
 * Both sides are encoded as UTF-8 ByteStrings, so getDescriptionBytes can be looked up directly
 * without decoding.
 */
private static void putLabel(Map<ByteString, ByteString> map, String key, String value) {
    map.put(ByteString.copyFromUtf8(key), ByteString.copyFromUtf8(value));
}

/**
 * Grey, uppercase styling merged into checklist header text (no entry) by buildCellStyles.
 */
private static final Map<SpanType,Object> defaultStyles =
    ImmutableMap.of(SpanType.FOREGROUND_COLOR, 0xFF999999, SpanType.UPPERCASE, true);

/**
 * Layout cursor reused by every pass: top moves down as each block is placed, and left shifts
 * temporarily for list indents and table cell insets.
 */
private final Rect bounds = new Rect();

/**
 * Taken from the showTopFade styleable attribute; it defaults to true, including when no
 * attributes are given.
 */
private boolean showTopFade = true;

//
// Information about the primary diff groups and their content
//
private ThreadItem thread;
/**
 * Font theme taken from the bound thread; it selects typefaces, the base span cache and part of
 * each layout cache key.
 */
private FontTheme fontSet;
private SpannedCache spanBuilder;
/**
 * When true, text stops at a third of the root view's height and no click listener is installed.
 */
private boolean limited;
/**
 * Reset at the start of each drawGroups pass and set once content is cut; once set, every drawer
 * returns false for the rest of that pass.
 */
private boolean clipped;
/**
 * A null group draws nothing, and onMeasure then adds the top padding itself.
 */
private BlockLayout diffGroup;

//
// Metrics and paints
//
private final ListMarkerRenderer dimens = ListMarkerRenderer.createLarge(getContext());
/**
 * Light grey, used for table grid lines and for the placeholder box shown while an image loads.
 */
private final TextPaint gridPaint;
private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
/**
 * Stroke width comes from the marker dimensions; drawRule picks the colour for each rule.
 */
private final TextPaint rulePaint;
/**
 * Fills with the repeating pattern bitmap and is laid over images marked as deleted.
 */
private final Paint patternPaint;

private final BitmapShader patternShader;
/**
 * Keyed by blob key. A null load result is stored too, but get still returns null, so the load is
 * requested again on the next draw.
 */
private final Map<String, Bitmap> bitmapCache;

public DiffGroupBodyView(Context context) {
    this(context, null);
}

public DiffGroupBodyView(Context context, AttributeSet attrs) {
    // Uses diffGroupBodyViewStyle as the default style attribute.
    this(context, attrs, StyleIds.diffGroupBodyViewStyle);
}

public DiffGroupBodyView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Set up paints
    textPaint.setColor(0xFF000000);

    gridPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    gridPaint.setColor(0xFFCCCCCC);

    rulePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    rulePaint.setStrokeWidth(dimens.dividerWidth);

    patternShader = new BitmapShader(patternBitmap,
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);
    patternPaint = new Paint();
    patternPaint.setShader(patternShader);

    bitmapCache = Maps.newHashMap();

    // attrs is null when the view is built from code; showTopFade then keeps its default of true.
    if (attrs != null) {
        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, StyleableResources.DiffGroupBodyView, defStyle, 0);
        showTopFade = a.getBoolean(StyleableResources.DiffGroupBodyView_showTopFade, true);
        // The TypedArray must be recycled once the value has been read.
        a.recycle();
    }
}

/**
 * thread must not be null, since its layout type is read at once. Cached bitmaps are dropped only
 * when a different BlockLayout instance is bound; the check compares references, not contents.
 * Returns this so calls can be chained.
 */
public DiffGroupBodyView bind(ThreadItem thread, BlockLayout diffGroup, boolean limited) {
    // drop the cached bitmaps if the diff group has changed
    if (diffGroup != this.diffGroup) bitmapCache.clear();
    this.thread = thread;
    this.fontSet = thread.getLayoutType();
    this.limited = limited;
    this.diffGroup = diffGroup;
    this.spanBuilder = SpannedCache.getInstanceFor(fontSet);
    this.textPaint.setTypeface(fontSet.getRegularTypeface());
    if (!limited) setOnClickListener(this);
    invalidate();
    // The height depends on the content, so a new layout pass is needed as well as a redraw.
    requestLayout();
    return this;
}

@Override
public void onClick(View v) {
}

/**
 * Caches static layouts keyed by font theme, alignment, width and text.
 */
private static class LayoutCache {

    /**
     * The outer map is keyed by the packed width, font and alignment from cacheKey; the inner map
     * is keyed by the text.
     */
    private Map<Integer, Map<Spanned, StaticLayout>> cache = Maps.newHashMap();

    /**
     * Packs the three values in mixed radix: (width × F + font) × A + alignment, where F is the
     * number of font themes and A the number of alignments. For example, with F = 2, width 100,
     * font 1 and an alignment of ordinal 2, the key is (200 + 1) × 3 + 2 = 605, given Android's
     * three Alignment values.
     */
    private int cacheKey(FontTheme font, Alignment alignment, int width) {
        return (((width * FontTheme.values().length) + font.ordinal())
                * Alignment.values().length) + alignment.ordinal();
    }

    /**
     * Creates and registers the inner map the first time a key is used.
     */
    private Map<Spanned, StaticLayout> mapFor(int key) {
        Map<Spanned, StaticLayout> map = cache.get(key);
        if (map == null) {
            map = Maps.newHashMap();
            cache.put(key, map);
        }
        return map;
    }

    /**
     * Builds a StaticLayout with a 1.15 line-spacing multiplier, no extra spacing and font padding
     * included, and stores it under the text for that key.
     */
    StaticLayout getLayout(Spanned text, FontTheme fontSet, TextPaint paint, Alignment alignment,
            int width) {
        Map<Spanned, StaticLayout> map = mapFor(cacheKey(fontSet, alignment, width));
        StaticLayout layout = map.get(text);
        layout = new StaticLayout(text, paint, width, alignment, 1.15f, 0, true);
        map.put(text, layout);
        return layout;
    }
}

/**
 * Returns the cursor's final top: the content bottom, including top padding when a group is bound.
 * Each entry goes to the first branch whose test matches, so the order matters: the rule style
 * wins over any content, and a title wins over an identifier. Any drawer returning false means
 * clipped and ends the loop.
 */
private int drawGroups(Canvas canvas, int width, int height) {
    // Cleared so clipping from an earlier measure or draw pass does not carry over.
    clipped = false;
    bounds.set(0, 0, width, height);

    if (diffGroup != null) {

        Paint.FontMetrics listFontMetrics = new Paint.FontMetrics();

        // Insets the cursor by the padding; the right and bottom values are negated so those edges
        // move inward.
        RectUtils.adjustRectEdges(bounds,
                getPaddingLeft(),
                getPaddingTop(),
                -getPaddingRight(),
                -getPaddingBottom());

        List<Body> entryList = diffGroup.getEntriesList();
        // This loop variable shadows the diffGroup field, so inside the loop diffGroup is the
        // entry Body, not the BlockLayout.
        for (Body diffGroup : entryList) {

            StyleType diffStyle = diffGroup.getStyle();

            // Pull quotes and rules are centred; everything else is start-aligned.
            Alignment alignment = Alignment.ALIGN_NORMAL;
            if (diffStyle == StyleType.TEXT_PULL_QUOTE_STYLE ||
                    diffStyle == StyleType.HORIZONTAL_RULE_STYLE) {
                alignment = Alignment.ALIGN_CENTER;
            }

            Logger2.d(TAG, "Processing " + diffGroup.getMode() + ": " +
                    diffStyle + " diff group (Has RTML: " + diffGroup.hasIdentifier() + ") at " +
                    bounds.left + ", " + bounds.top);

            // Rules ignore any text the entry carries and only add vertical space and a line.
            if (diffStyle == StyleType.HORIZONTAL_RULE_STYLE) {
                drawRule(canvas, bounds, diffGroup);
            }
            else
            if (diffGroup.hasTitle()) {

                // Known change labels are replaced by their localized text; anything else is drawn
                // from its own bytes.
                ByteString title = diffLabels.get(diffGroup.getDescriptionBytes());
                if (title == null) {
                    title = diffGroup.getDescriptionBytes();
                }
                Spanned text = toSpanned(diffGroup, title, null, null);
                if (!drawLayout(canvas, bounds, text, alignment)) {
                    break;
                }
            }
            else
            if (diffGroup.hasIdentifier()) {

                // Entries with an identifier show their title bytes as text.
                Spanned text = toSpanned(diffGroup, diffGroup.getTitleBytes(), null, null);
                if (!drawLayout(canvas, bounds, text, alignment)) {
                    break;
                }
            }
            else
            if (diffGroup.getChapterCount() > 0) {

                if (!drawList(canvas, bounds, diffGroup, listFontMetrics)) {
                    break;
                }
            }
            else
            if (diffGroup.getSegmentCount() > 0) {

                if (!drawTable(canvas, bounds, diffGroup)) {
                    break;
                }
            }
            else
            if (diffGroup.getItemCount() > 0) {

                if (!drawImageRow(canvas, bounds, diffGroup)) {
                    break;
                }
            }
            else {
                // An entry with no drawable content is logged with its style and skipped; the loop
                // goes on to the next entry.
                Logger2.e(TAG, new IllegalStateException("" + diffStyle));
            }
        }
    }
    return bounds.top;
}

private int toPx(float dp) {
    return ScreenDensity.dpToPx(dp);
}

/**
 * Places images side by side, using each item's rank as its width and count as its height in dp,
 * and scales them down uniformly to fit. Example at density 1: widths 200 and 100, gap 8, bounds
 * width 250 give w = 300, margins = 8 and s = 242 / 300 ≈ 0.81. Always returns true, so image rows
 * never clip.
 */
private boolean drawImageRow(Canvas canvas, Rect bounds, Body diffGroup) {

    // A 4dp gap above the row.
    bounds.top += toPx(4);

    int p = toPx(8), w = 0, h = 0;
    int n = diffGroup.getItemCount();
    for (int i = 0; i < n; i++) {
        Body.Image item = diffGroup.getItem(i);
        w += toPx(item.getRank());
        h = Math.max(h, toPx(item.getCount()));
    }
    // One gap of p between each pair of images; this is only called with at least one item.
    int margins = (n - 1) * p;
    // If the gaps alone exceed the width, the row is logged and skipped without moving the cursor.
    if (margins > bounds.width()) {
        Logger2.e(TAG, new IllegalStateException());
        return true;
    }
    float s = 1f;
    // Images are only ever scaled down, never enlarged.
    if (bounds.width() < (w + margins)) {
        s = (bounds.width() - margins) / (float)w;
    }
    // The compound assignment truncates the scaled row height to an int.
    h *= s;

    // Per-image box; its left edge starts at the row's left and moves right after each image.
    Rect temp = new Rect(bounds);
    for (int i = 0; i < n; i++) {
        Body.Image item = diffGroup.getItem(i);
        int itemWidth = (int)(s * toPx(item.getRank()));
        int itemHeight = (int)(s * toPx(item.getCount()));
        // The measure pass skips fetching and drawing, since only the row height matters there.
        if (canvas != null) {
            String key = item.getCode();
            // The stripped key serves both as the bitmapCache key and as the key sent to the fetch
            // request.
            if (key.startsWith("/blob/")) {
                key = key.substring("/blob/".length());
            }
            Bitmap bitmap = bitmapCache.get(key);
            if (bitmap == null) {
                // The view is passed as the callback, so a bitmap that arrives later comes back
                // through onImageLoaded.
                bitmap = AppServices.getSecondaryService().load(
                        new DownloadCache.FetchRequest()
                            .setPath(MultiAccount.instance().getAccessToken())
                            .setSource(DownloadCache.CacheSource.QUIP_BLOB)
                            .setKey(key)
                            .setQuery(thread.getThreadTitle()),
                        this);
                bitmapCache.put(key, bitmap);
            }
            // Centres each image vertically in the row: with h = 80 and itemHeight = 40, it starts
            // 20px below the row's top.
            temp.top = bounds.top + (h - itemHeight) / 2;
            temp.right = temp.left + itemWidth;
            temp.bottom = temp.top + itemHeight;
            if (bitmap == null) {
                // A grey box stands in until the bitmap arrives through onImageLoaded.
                canvas.drawRect(temp, gridPaint);
            }
            else {
                canvas.drawBitmap(bitmap, null, temp, null);
            }
            // Images whose title carries class="delete" get the pattern laid over them.
            if (item.getTitle().contains("class=\"delete\"")) {
                canvas.drawRect(temp, patternPaint);
            }
            // Moves right by the image's width plus one gap.
            temp.left = temp.left + itemWidth + p;
        }
    }
    bounds.top += h;
    return true;
}

/**
 * Lays out one table cell at an x offset of column plus the cell inset. Unlike drawLayout, it does
 * not move the cursor down; the table loop advances it by the tallest cell in the row.
 */
private boolean drawCell(Canvas canvas, Rect bounds, Rect cellBounds, Spanned text, int column) {
    // Cut-off line: a third of the root view's height when limited, otherwise unbounded. A root
    // 1200px tall gives 400.
    final int max = (limited ? (int)(0.33333334f * getRootView().getHeight()) : Integer.MAX_VALUE);
    // A cell starting at or below the cut-off is not drawn at all, and the pass is marked clipped.
    if (bounds.top >= max) {
        clipped = true;
        return false;
    }
    if (canvas != null) {
        canvas.save();
        canvas.translate(bounds.left + column + dimens.baselineOffset, bounds.top);
    }
    Logger2.d(TAG, (canvas != null ? "measure" : "draw") + "SpannedTableCell " +
            "(left, top): " + (bounds.left + column + dimens.baselineOffset) +
            ", " + bounds.top + " --> " + text);
    Alignment alignment = Alignment.ALIGN_NORMAL;
    StaticLayout layout = createLayout(cellBounds, text, alignment);
    // Finds the line lying at the cut-off; if it is not the last line, the text is cut one
    // character before that line's end and laid out again. With no limit, the last line is always
    // returned, so nothing is cut.
    int lastLine = layout.getLineForVertical(max - bounds.top);
    if (lastLine < (layout.getLineCount() - 1)) {
        layout = createLayout(cellBounds,
                (Spanned)text.subSequence(0, layout.getLineEnd(lastLine) - 1),
                alignment);
        clipped = true;
    }
    if (canvas != null) {
        layout.draw(canvas);
        canvas.restore();
    }
    // Returns false if this cell or any earlier step in the pass was clipped, because clipped is a
    // field.
    return !clipped;
}

/**
 * Lays text out at the cursor's width, draws it at the cursor when a canvas is given, and moves
 * the cursor below it. The cut at the limit works as in drawCell.
 */
private boolean drawLayout(Canvas canvas, Rect bounds, Spanned text, Alignment alignment) {
    final int max = (limited ? (int)(0.33333334f * getRootView().getHeight()) : Integer.MAX_VALUE);
    if (bounds.top >= max) {
        clipped = true;
        return false;
    }
    if (canvas != null) {
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
    }
    StaticLayout layout = createLayout(bounds, text, alignment);
    int lastLine = layout.getLineForVertical(max - bounds.top);
    if (lastLine < (layout.getLineCount() - 1)) {
        layout = createLayout(bounds,
                (Spanned)text.subSequence(0, layout.getLineEnd(lastLine) - 1),
                alignment);
        clipped = true;
    }
    if (canvas != null) {
        layout.draw(canvas);
        canvas.restore();
    }
    // Reaching the cut-off after drawing also counts as clipped, so the next block is not started.
    bounds.top += layout.getHeight();
    if (bounds.top >= max) {
        clipped = true;
    }
    return !clipped;
}

/**
 * Draws a full-width line with a gap of leftPadding above and below it; the measure pass only adds
 * the two gaps.
 */
private void drawRule(Canvas canvas, Rect bounds, Body body) {
    bounds.top += dimens.leftPadding;
    if (canvas != null) {
        // Rules in delete-only groups get a different colour from all other change kinds.
        switch (changeKindOf(body)) {
        case DELETE_ONLY:
            rulePaint.setColor(0xFFCCAAAA);
            break;
        default:
            rulePaint.setColor(0xFFAAAAAA);
            break;
        }
        canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, rulePaint);
    }
    bounds.top += dimens.leftPadding;
}

/**
 * First finds the smallest explicit level, so indentation is relative to the shallowest item. It
 * then numbers the items per level and draws a marker and indented text for each named item. For
 * example, levels 2, 3, 2 give a base level of 2, and the level-3 item is indented two marker
 * widths.
 */
private boolean drawList(Canvas canvas, Rect bounds, Body diffGroup,
        Paint.FontMetrics listFontMetrics) {
    StyleType diffStyle = diffGroup.getStyle();

    int baseLevel = Integer.MAX_VALUE;
    for (Body.Entry item : diffGroup.getChapterList()) {
        if (item.hasSize()) {
            if (item.getSize() < baseLevel) {
                baseLevel = item.getSize();
            }
        }
    }
    // If no item has a size, every item is treated as level 0.
    if (baseLevel == Integer.MAX_VALUE) {
        baseLevel = 0;
    }
    int prevSize = Integer.MIN_VALUE;
    ArrayList<Integer> lineIndexes = new ArrayList<Integer>();
    for (int c = 0; c < diffGroup.getChapterCount(); c++) {
        Body.Entry item = diffGroup.getChapter(c);
        Logger2.d(TAG, "Processing list item");

        // Level should be greater than or equal to zero.
        int level = Math.max(0, item.hasSize() ? item.getSize() : 0);

        // lineIndexes holds one counter per level. Going deeper adds zeroed counters; coming back
        // up resets every deeper counter, so a later sublist restarts its numbering. Levels 0, 1,
        // 1, 0, 1 give tags 0, 0, 1, 1, 0.
        if (level > prevSize) {
            while (lineIndexes.size() <= level) {
                lineIndexes.add(0);
            }
        } else
        if (level < prevSize) {
            for (int i = level + 1; i < lineIndexes.size(); i++) {
                lineIndexes.set(i, 0);
            }
        }
        int tag = lineIndexes.get(level);
        lineIndexes.set(level, tag + 1);
        // Unnamed items still advance the counter but draw nothing.
        if (item.hasName()) {
            boolean checked = item.getFlagB();
            ListMarkerRenderer.drawListMarker(canvas, bounds, diffStyle, checked, level, baseLevel,
                    tag, fontSet, dimens, textPaint, listFontMetrics);

            // Indents the text past the markers, then restores left so the next item starts from
            // the group's own edge.
            bounds.left += (level - baseLevel + 1) * dimens.markerWidth;
            // Passing the entry lets its check flags style the text (strike-through, bold) and
            // separates its cache entry.
            Spanned text = toSpanned(diffGroup, item.getNameBytes(), item, null);
            if (!drawLayout(canvas, bounds, text, Alignment.ALIGN_NORMAL)) {
                return false;
            }
            bounds.left -= (level - baseLevel + 1) * dimens.markerWidth;
        }
        prevSize = level;
    }
    return true;
}

/**
 * Widen a table column to fit a cell
 * @param body Diff content to measure
 * @param item Table cell in the column
 * @param columnIndex Index of the column cell computed
 * @param columnWidths The array of column widths to compute
 * @param bounds The bounds a table cell wraps within
 */
private void measureColumn(Body body, Record.Item item, int columnIndex,
        int[] columnWidths, Rect bounds) {
    // Cells without a label leave the column width unchanged.
    if (item.hasLabel()) {
        Spanned text = toSpanned(body, item.getLabelBytes(), null, item);
        StaticLayout layout = createLayout(bounds, text, Alignment.ALIGN_NORMAL);
        // A one-line cell is as wide as its line, one that wraps as wide as it wraps at, so none of
        // its lines runs into the next column; wrapWidth is the lower bound, plus the cell inset.
        float width = Math.max(layout.getLineCount() > 1 ? layout.getWidth() : layout.getLineWidth(0), dimens.wrapWidth) + dimens.baselineOffset;
        // Only ever widens, so each column ends up as wide as the widest cell, header or body, at
        // that index.
        columnWidths[columnIndex] = (int)Math.max(columnWidths[columnIndex], width);
    }
}

/**
 * Each segment is a row: its deletion cells are drawn first as a header line, then its body cells
 * below. Column widths are measured only when drawing; in the measure pass they stay zero, which
 * moves only x positions. Heights depend on cellBounds alone, so both passes agree on height.
 */
private boolean drawTable(Canvas canvas, Rect bounds, Body body) {
    final int startLeft = bounds.left;

    // Stroke out the top edge of the table
    if (canvas != null) {
        // Top edge of the table.
        canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, gridPaint);
    }

    // Find the largest column count of any row
    int totalColumns = 0;
    // Counts both kinds of cell, so columnWidths covers every index used by either loop below.
    for (int i = 0; i < body.getSegmentCount(); i++) {
        totalColumns = Math.max(totalColumns, body.getSegment(i).getCount());
        totalColumns = Math.max(totalColumns, body.getSegment(i).getDeletionCount());
    }

    // For example, a 600px table with 3 columns and an inset of 8 gives cells a wrap width of 600
    // / 3 − 16 = 184, unless that falls below wrapWidth.
    final int[] columnWidths = new int[totalColumns];
    // Each cell wraps at an even share of the table's width, less its inset on both sides, so the
    // columns, each as wide as its cells' first lines, fit side by side within the table.
    final Rect cellBounds = new Rect(0, 0, Math.max(bounds.width() / Math.max(totalColumns, 1) - 2 * dimens.baselineOffset, dimens.wrapWidth), 0);

    if (canvas != null) {
        for (int i = 0; i < body.getSegmentCount(); i++) {
            final Record r = body.getSegment(i);
            for (int j = 0; j < r.getDeletionCount(); j++) {
                measureColumn(body, r.getDeletion(j), j, columnWidths, cellBounds);
            }
            for (int j = 0; j < r.getCount(); j++) {
                measureColumn(body, r.getInsertion(j), j, columnWidths, cellBounds);
            }
        }
    }

    for (int ridx = 0; ridx < body.getSegmentCount(); ridx++) {
        Logger2.d(TAG, "========= Row " + ridx + " =========");
        final Record r = body.getSegment(ridx);

        int columnWidth = 0, headerHeight = 0;
        // Insets the whole row; this is undone after the row so the next row starts from the
        // table's edge.
        bounds.left += dimens.baselineOffset;

        // First show header
        for (int cidx = 0; cidx < r.getDeletionCount(); cidx++) {
            Record.Item item = r.getDeletion(cidx);
            if (item.hasLabel()) {
                Spanned text = toSpanned(body, item.getLabelBytes(), null, null);
                Logger2.d(TAG, "Header " + cidx + ": " + text.toString());
                r.getDeletionCount();
                // A clipped header cell stops the table, and with it the whole pass.
                if (!drawCell(canvas, bounds, cellBounds, text, columnWidth)) {
                    return false;
                }
                // The layout is built again here for its height, because drawCell does not return
                // it.
                StaticLayout layout = createLayout(cellBounds, text, Alignment.ALIGN_NORMAL);
                headerHeight = Math.max(headerHeight, layout.getHeight());

                // Widths are added even for unlabelled cells (see below), so later cells stay
                // aligned with their columns.
                columnWidth += columnWidths[cidx];
                if (canvas != null) {
                    // Draws a divider at the cell's right edge and the table's left edge, each as
                    // tall as the tallest header seen so far in this row.
                    canvas.drawLine(bounds.left + columnWidth, bounds.top,
                            bounds.left + columnWidth, bounds.top + headerHeight, gridPaint);
                    canvas.drawLine(startLeft, bounds.top,
                                    startLeft, bounds.top + headerHeight, gridPaint);
                }
            } else {
                columnWidth += columnWidths[cidx];
            }
        }
        // Body cells start below the header line.
        bounds.top += headerHeight;

        int rowColumn = 0;
        int rowHeight = 0;
        // Then show row
        for (int cidx = 0; cidx < r.getCount(); cidx++) {
            Record.Item item = r.getInsertion(cidx);
            if (item.hasLabel()) {
                Spanned text;
                // A body cell whose text cannot be built is logged with the thread, the section
                // author and its row and column, then drawn as empty text. Header cells have no
                // such guard.
                try {
                    text = toSpanned(body, item.getLabelBytes(), null, item);
                } catch (RuntimeException ex) {
                    text = new SpannedString("");
                    Logger2.e(TAG, new IllegalStateException(
                            "Cannot parse cell proto for thread " + thread.getItemId() + ", diff section " +
                            body.getAuthor() + ", cell (" + ridx + ", " + cidx + ")", ex));
                }
                Logger2.d(TAG, "Cell " + cidx + ": " + text.toString());
                if (!drawCell(canvas, bounds, cellBounds, text, rowColumn)) {
                    return false;
                }
                StaticLayout layout = createLayout(cellBounds, text, Alignment.ALIGN_NORMAL);
                rowHeight = Math.max(rowHeight, layout.getHeight());

                rowColumn += columnWidths[cidx];
                if (canvas != null) {
                    canvas.drawLine(bounds.left + rowColumn, bounds.top,
                            bounds.left + rowColumn, bounds.top + rowHeight, gridPaint);
                    canvas.drawLine(startLeft, bounds.top,
                            startLeft, bounds.top + rowHeight, gridPaint);
                }
            } else {
                rowColumn += columnWidths[cidx];
            }
        }
        // Moves the cursor below the tallest body cell.
        bounds.top += rowHeight;

        bounds.left -= dimens.baselineOffset;
        // A bottom line is drawn only if the row had at least one labelled cell.
        if (canvas != null && (headerHeight != 0 || rowHeight != 0)) {
            canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, gridPaint);
        }
    }
    return true;
}

/**
 * Build the span styles for a diff entry, list item or table cell
 */
private Map<SpanType,Object> buildCellStyles(Body diffGroup,
        Body.Entry diffEntry, Record.Item diffCell, FontTheme fontSet) {
    Map<SpanType,Object> styles = Maps.newHashMap();
    // Base size, replaced below for headings, code and checklist headers.
    int fontSize = dimens.spacing;
    // Colours by change kind; any other kind adds no colour here. The style switch below runs
    // afterwards and can override it, as pull quotes do.
    switch (changeKindOf(diffGroup)) {
    case DELETE_ONLY:
        styles.put(SpanType.FOREGROUND_COLOR, 0xFFC3C3C3);
        break;
    case TRACK_CHANGES:
        styles.put(SpanType.FOREGROUND_COLOR, 0xFF333333);
        break;
    case INSERT_ONLY:
        styles.put(SpanType.FOREGROUND_COLOR, 0xFFC3C3C3);
        break;
    }
    Typeface typeface = null;
    switch (diffGroup.getStyle()) {
    case TEXT_PULL_QUOTE_STYLE:
        styles.put(SpanType.FOREGROUND_COLOR, 0xFF999999);
        typeface = fontSet.getItalicTypeface();
        break;
    case TEXT_H1_STYLE:
        typeface = fontSet.getBoldTypeface();
        fontSize = dimens.markerBaseline;
        break;
    case TEXT_H2_STYLE:
        typeface = fontSet.getBoldTypeface();
        fontSize = dimens.doubleSpacing;
        break;
    case TEXT_H3_STYLE:
        typeface = fontSet.getBoldTypeface();
        fontSize = dimens.smallGap;
        styles.put(SpanType.UPPERCASE, true);
        break;
    case TEXT_CODE_STYLE:
        typeface = fontSet.getDefaultTypeface();
        fontSize = dimens.unitSize;
        styles.put(SpanType.BACKGROUND_COLOR, 0xFFF2F2F2);
        break;
    case TEXT_BLOCKQUOTE_STYLE:
        styles.put(SpanType.ITALIC, true);
        styles.put(SpanType.QUOTED, true);
        break;
    // With an entry, the item's text is struck through when flagB is set and bold when flagA is
    // set. With no entry, header styling applies, and defaultStyles replaces the colour set above.
    case LIST_CHECKLIST_STYLE:
        if (diffEntry != null) {
            typeface = fontSet.getRegularTypeface();
            if (diffEntry.getFlagB()) {
                styles.put(SpanType.STRIKETHROUGH, true);
            }
            if (diffEntry.getFlagA()) {
                styles.put(SpanType.BOLD, true);
            }
        }
        else {
            typeface = fontSet.getBoldTypeface();
            fontSize = dimens.smallGap;
            styles.putAll(defaultStyles);
        }
        break;
    case ELEMENT_BODY_STYLE:
        // The chip span is added only when that user flag is on.
        if (UserModel.isFlag1082Enabled()) {
            Spans.ChipSpan.ChipConfig chip =
                new Spans.ChipSpan.ChipConfig(dimens.spacing, null);
            styles.put(SpanType.ELEMENT_DIFF, chip);
        }
    }
    // A cell's count is a bitmask checked against the TextStyle numbers; a value with both the
    // BOLD and ITALIC bits set adds both spans.
    if (diffCell != null && diffCell.hasCount()) {
        int textStyle = diffCell.getCount();
        if ((textStyle & TextStyle.BOLD.getNumber()) != 0) {
            styles.put(SpanType.BOLD, true);
        }
        if ((textStyle & TextStyle.ITALIC.getNumber()) != 0) {
            styles.put(SpanType.ITALIC, true);
        }
        if ((textStyle & TextStyle.UNDERLINE.getNumber()) != 0) {
            styles.put(SpanType.UNDERLINE, true);
        }
        if ((textStyle & TextStyle.STRIKETHROUGH.getNumber()) != 0) {
            styles.put(SpanType.STRIKETHROUGH, true);
        }
    }
    // Without a TYPEFACE span, text falls back to textPaint's typeface, which bind sets.
    if (typeface != null) {
        styles.put(SpanType.TYPEFACE, typeface);
    }
    // A font size is always set, so every Spanned built here carries an explicit size.
    styles.put(SpanType.FONT_SIZE_PX, fontSize);
    return styles;
}

/** The group's mode names its change kind; a group without one shows tracked changes. */
private static RegistryInitializer.Document.Change.ChangeKind changeKindOf(Body body) {
    // Enum valueOf throws IllegalArgumentException when the mode names no constant. Inside
    // drawTable's body-cell try, that exception is caught.
    return body.getMode().isEmpty() ? RegistryInitializer.Document.Change.ChangeKind.TRACK_CHANGES
        : RegistryInitializer.Document.Change.ChangeKind.valueOf(body.getMode());
}

/**
 * Build or pull from cache a diff entry spannable instance.
 */
private Spanned toSpanned(Body diffGroup, ByteString text,
        Body.Entry entry, Record.Item item) {
    // Looked up by text bytes in the cache of what the styles are built from: the group's change
    // kind and style, the entry's check flags and the cell's style bits.
    SpannedCache cache = SpannedCache.getInstanceFor(Arrays.asList(spanBuilder,
            changeKindOf(diffGroup), diffGroup.getStyle(),
            entry == null ? null : Arrays.asList(entry.getFlagA(), entry.getFlagB()),
            item == null || !item.hasCount() ? null : item.getCount()));
    // A hit returns the Spanned built earlier for the same bytes and style inputs; a miss builds
    // the styles and creates it.
    Spanned result = cache.getSpanned(text);
    if (result == null) {
        Map<SpanType,Object> styles = buildCellStyles(diffGroup, entry, item, fontSet);
        // The change kind and the thread's parent key also go to span creation, alongside the
        // styles.
        result = cache.createSpanned(text, ThumbnailSize.MAX_SIZE, changeKindOf(diffGroup),
                styles, thread.getParentKey());
    }
    return result;
}

/**
 * Lays text out at the width of the given rect using this view's font theme and text paint.
 */
public StaticLayout createLayout(Rect bounds, Spanned text, Alignment alignment) {
    return layoutCache.getLayout(text, fontSet, textPaint, alignment, bounds.right - bounds.left);
}

/**
 * Only successful loads are stored; on failure the grey box stays. A redraw is enough, because
 * image sizes come from the proto, not the bitmap.
 */
@Override // ImageLoader.ImageCallback
public void onImageLoaded(String currentUrl, Bitmap bitmap, Exception ex) {
    if (bitmap != null) {
        bitmapCache.put(currentUrl, bitmap);
        invalidate();
    }
}

@Override
protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // The width is taken from the spec whatever its mode. With no group bound, drawGroups returns
    // 0 without applying padding, so top padding is added here; otherwise the returned top already
    // includes it.
    int height = measureHeight(width) + (diffGroup != null ? 0 : getPaddingTop()) + getPaddingBottom();
    setMeasuredDimension(width, height);
}

/**
 * Reflects the most recent pass, whether it was a measure or a draw.
 */
public boolean isClipped() {
    return clipped;
}

private int measureHeight(int width) {
    // A measure pass: no canvas and unbounded height, so only the limited mode's cut-off can
    // shorten it.
    return drawGroups(null, width, Integer.MAX_VALUE);
}

@Override
protected void onDraw(Canvas canvas) {
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();

    // Redraws into the measured size; this pass sets clipped again before the fades are chosen.
    drawGroups(canvas, width, height);
    if (clipped) {
        if (showTopFade) {
            topFade.setBounds(getPaddingLeft(),
                            getPaddingTop(),
                            width - getPaddingRight(), fadeHeight);
            topFade.draw(canvas);
        }
        // The bottom fade covers the last fadeHeight pixels down to the bottom padding.
        bottomFade.setBounds(getPaddingLeft(), height - fadeHeight,
                width - getPaddingRight(), height - getPaddingBottom());
        bottomFade.draw(canvas);
    }
}

}
