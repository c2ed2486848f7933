package com.syrovio.docs.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.Theme;
import com.syrovio.docs.App;
import com.syrovio.proto.section;
import com.syrovio.quip.R;
import com.syrovio.view.Themes;

/** Helper class that wraps the various size and scale parameters used by a document. */
public class DocumentMetrics {
    private static final String TAG = Logging.tag(DocumentMetrics.class);

    /**
     * Decoded once and shared by all instances. Each instance keeps its own copies scaled to its
     * bullet width.
     */
    private static Bitmap sUncheckedRaw, sCheckedRaw;
    /** Returns metrics with the big text size. */
    public static DocumentMetrics getBig(Context context) { return new DocumentMetrics(true, context); }

    /** Returns metrics with the small text size. */
    public static DocumentMetrics getSmall(Context context) { return new DocumentMetrics(false, context); }

    /** The default body text size in pixels. */
    public final int body;

    /** The default code text size in pixels. */
    public final int code;

    /** The font size of heading1 elements in pixels. */
    public final int h1;

    /** The font size of heading2 elements in pixels. */
    public final int h2;

    /** The font size of heading3 elements in pixels. */
    public final int h3;

    /** The margin to draw above the first section of a document. */
    public final int topMargin;

    /** The margin to draw below the last section of a document. */
    public final int bottomMargin;

    /** The side margins between document content and the edges of the canvas. */
    public final int sideMargin;

    /** The default inter-section margin. */
    public final int sectionMargin;

    /** The margin between list items. */
    public final int listItemMargin;

    /** The width of one level of bullet in a list. */
    public final int bulletWidth;

    /** The baseline position where checkbox lists draw the checkbox image. */
    public final int checkboxBaseline;

    /** The default table vertical padding. */
    public final int tableVerticalPadding;

    /** The default table horizontal padding. */
    public final int tableHorizontalPadding;

    /** The width in pixels of an empty table cell. */
    public final int tableEmptyCellWidth;

    /** The default width for an empty image placeholder in pixels. */
    public final int emptyImageWidth;

    /** The default height for an empty image placeholder in pixels. */
    public final int emptyImageHeight;

    /** The size of block quote margins. */
    public final int blockquoteMargin;

    /** The width of block quote side borders. */
    public final float blockquoteBorderWidth;

    /** The line width of a horizontal rule. */
    public final float horizontalRuleSize;

    /**
     * Every size derives from one body size in dp: 16 when big, 8 when small. For big, h1 is 32dp,
     * h2 22.4dp and h3 12.8dp.
     */
    DocumentMetrics(boolean big, Context context) {
        int bodyDp = big ? 16 : 8;
        body = DisplayMetrics.dp2px((float)bodyDp);
        code = DisplayMetrics.dp2px(bodyDp * 1f);
        h1 = DisplayMetrics.dp2px(bodyDp * 2f);
        h2 = DisplayMetrics.dp2px(bodyDp * 1.4f);
        h3 = DisplayMetrics.dp2px(bodyDp * .8f);

        topMargin = Themes.getDimensionPixelSize(context, R.attr.documentMetricTopMargin);
        bottomMargin = Themes.getDimensionPixelSize(context, R.attr.documentMetricBottomMargin);
        sideMargin = Themes.getDimensionPixelSize(context, R.attr.documentMetricSideMargin);

        sectionMargin = body;
        // Math.ceil keeps small values from rounding down. For small (8dp): list margin
        // ceil(2.0)=2dp, vertical padding ceil(2.4)=3dp, horizontal padding ceil(1.6)=2dp, bullet
        // 10dp. For big: 4, 5, 4 and 20dp.
        listItemMargin = DisplayMetrics.dp2px((float)Math.ceil(bodyDp * 0.25));
        float bulletDp = (float)Math.ceil(bodyDp * 1.25);
        bulletWidth = DisplayMetrics.dp2px(bulletDp);
        // Checkbox baseline sits at 10/12 of the bullet width, less one pixel. For big, 20dp gives
        // about 16.7dp.
        checkboxBaseline = DisplayMetrics.dp2px(bulletDp * (10/12f)) - 1;
        tableVerticalPadding = DisplayMetrics.dp2px((float)Math.ceil(bodyDp * 0.3));
        tableHorizontalPadding = DisplayMetrics.dp2px((float)Math.ceil(bodyDp * 0.2));
        tableEmptyCellWidth = DisplayMetrics.dp2px(80f);
        emptyImageWidth = DisplayMetrics.dp2px(big ? 100f : 50f);
        emptyImageHeight = DisplayMetrics.dp2px(big ? 75f : 38f);
        blockquoteMargin = DisplayMetrics.dp2px(6f);
        blockquoteBorderWidth = DisplayMetrics.dp2px(2f);
        horizontalRuleSize = DisplayMetrics.dp2px(2f);
    }

    private Bitmap _checked, _unchecked;

    /**
     * Raw images load once per process; the scaled pair is made on first use per instance. Both
     * fields of each pair are always set together, so testing one is enough.
     */
    public synchronized Bitmap getCheckboxBitmap(boolean isChecked) {
        if (sUncheckedRaw == null) {
            Resources res = App.get().getResources();
            sUncheckedRaw =
                    immutable(((BitmapDrawable)ResourcesCompat.getDrawable(res, R.drawable.checkbox_unchecked, null))
                            .getBitmap());
            sCheckedRaw =
                    immutable(((BitmapDrawable)ResourcesCompat.getDrawable(res, R.drawable.checkbox_checked, null))
                            .getBitmap());
        }
        if (_unchecked == null) {
            _unchecked = immutable(scaled(sUncheckedRaw, bulletWidth));
            _checked = immutable(scaled(sCheckedRaw, bulletWidth));
        }
        return isChecked ? _checked : _unchecked;
    }

    private Bitmap scaled(Bitmap bitmap, int size) {
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    private Bitmap immutable(Bitmap bitmap) {
        // Bitmap.createBitmap(Bitmap) returns an immutable bitmap.
        return Bitmap.createBitmap(bitmap);
    }

    /**
     * Draws the marker for one list item, indented (level - minIndent) bullet widths. With a null
     * canvas nothing is drawn.
     */
    public static void drawBullet(Canvas canvas, Rect marginRect, section.Section.Style style,
                                  boolean checked, int level, int minIndent, int index, Theme theme,
                                  DocumentMetrics metrics, TextPaint paint, Paint.FontMetrics fontMetrics) {
        paint.setTypeface(theme.getBodyTypeface());
        paint.setTextSize(metrics.body);

        int left = (level - minIndent) * metrics.bulletWidth;
        paint.getFontMetrics(fontMetrics);
        // The first line's baseline lies |top| below the line's top, rounded up.
        final int baseline = (int)Math.ceil(Math.abs(fontMetrics.top));

        if (style == section.Section.Style.LIST_CHECKLIST_STYLE) {
            Bitmap box = metrics.getCheckboxBitmap(checked);
            // The checkbox is shifted left by 10% of the bullet width, which is 2dp for a big 20dp
            // bullet.
            int xOffset = (int)(metrics.bulletWidth * 0.10f);
            if (canvas != null) {
                canvas.drawBitmap(box, marginRect.left + left - xOffset,
                        marginRect.top + baseline - metrics.checkboxBaseline, /* paint= */ null);
            }
        } else {
            // Either compute and draw the bullet, or figure out the full numbered text.
            String text = "\u2022";
            int xOffset = 0; // Extra offset to account for right alignment of bullets.
            if (style == section.Section.Style.LIST_BULLET_STYLE) {
                // Even levels get a filled bullet and odd levels a hollow one, centred in the
                // bullet column.
                text = (level % 2 == 0) ? "\u2022" : "\u25E6";
                xOffset = (int)((metrics.bulletWidth - paint.measureText(text)) / 2);
            } else if (style == section.Section.Style.LIST_NUMBERED_STYLE) {
                xOffset = (int)(metrics.bulletWidth * 0.25f);
                // Marker style cycles by level: arabic, then letters, then roman. Index 2 gives
                // "3.", "c." or "iii.".
                switch (level % 3) {
                    case 0:
                        text = String.format("%d.", index + 1);
                        break;
                    case 1:
                        // Letters wrap after z: index 26 gives "a.".
                        text = String.format("%c.", (index % 26) + 'a');
                        break;
                    case 2: {
                        String[] ones = new String[] { "", "i", "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix" };
                        // The ones digit comes from the table, with one "x" per ten. Index 13
                        // gives 14, and so "xiv.".
                        int zeroBasedIndex = index + 1; // roman starts with 1, not 0
                        text = ones[zeroBasedIndex % 10] + ".";
                        for (int i = zeroBasedIndex / 10; i > 0; i--) {
                            text = "x" + text;
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                Logging.w(TAG, "Bad list section style: " + style);
            }
            final int measuredWidth = (int)paint.measureText(text);
            if (canvas != null) {
                // Right-aligns the text to the end of the bullet column, less xOffset.
                canvas.drawText(text, marginRect.left + left + metrics.bulletWidth - measuredWidth - xOffset,
                        marginRect.top + baseline, paint);
            }
        }
    }
}
