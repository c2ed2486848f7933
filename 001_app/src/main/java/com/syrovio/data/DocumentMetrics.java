/*
 * Holds two fixed sets of document rendering sizes, small and big, all converted from dp to pixels
 * when each constant is built. Font and list sizes scale from an 8 or 16 dp baseline, while the
 * outer margins are the same for both. Each constant also lazily scales shared checkbox images to
 * its bullet width.
 */
package com.syrovio.data;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.syrovio.core.DisplayMetrics;
import com.syrovio.docs.Quip;
import com.syrovio.quip.R;

public enum DocumentMetrics {
    kSmall(false),
    kBig(true);

    public final int body;
    public final int code;
    public final int h1;
    public final int h2;
    public final int h3;

    public final int topMargin;
    public final int bottomMargin;
    public final int sideMargin;
    public final int sectionMargin;
    public final int listItemMargin;

    public final int bulletWidth;
    public final int checkboxBaseline;
    public final int tableVerticalPadding;
    public final int tableHorizontalPadding;

    public final int emptyImageWidth;
    public final int emptyImageHeight;

    private static final float kCodeMultiplier = 1f;
    private static final float kH1Multiplier = 2.0f;
    private static final float kH2Multiplier = 1.4f;
    private static final float kH3Multiplier = 0.8f;

    /**
     * Big example: body 16dp, h1 32dp, h2 22.4dp, h3 12.8dp, bullet ceil(20)=20dp, checkbox
     * baseline px(16.67dp)-1, table padding ceil(4.8)=5dp and ceil(3.2)=4dp. Small: bullet 10dp,
     * padding ceil(2.4)=3dp and ceil(1.6)=2dp.
     */
    private DocumentMetrics(boolean big) {
        int baseline = big ? 16 : 8;
        body = DisplayMetrics.dp2px(baseline);
        code = DisplayMetrics.dp2px(baseline * kCodeMultiplier);
        h1 = DisplayMetrics.dp2px(baseline * kH1Multiplier);
        h2 = DisplayMetrics.dp2px(baseline * kH2Multiplier);
        h3 = DisplayMetrics.dp2px(baseline * kH3Multiplier);

        topMargin = DisplayMetrics.dp2px(4f);
        bottomMargin = DisplayMetrics.dp2px(3f);
        sideMargin = DisplayMetrics.dp2px(10f);
        sectionMargin = body;
        listItemMargin = DisplayMetrics.dp2px((float) Math.ceil(baseline * 0.25));
        float bulletWidthDp = (float) Math.ceil(baseline * 1.25);
        bulletWidth = DisplayMetrics.dp2px(bulletWidthDp);
        checkboxBaseline = DisplayMetrics.dp2px(bulletWidthDp * 0.8333333f) - 1;
        tableVerticalPadding = DisplayMetrics.dp2px((float) Math.ceil(baseline * 0.3));
        tableHorizontalPadding = DisplayMetrics.dp2px((float) Math.ceil(baseline * 0.2));

        emptyImageWidth = big ? DisplayMetrics.dp2px(100f) : DisplayMetrics.dp2px(50f);
        emptyImageHeight = big ? DisplayMetrics.dp2px(75f) : DisplayMetrics.dp2px(38f);
    }

    /**
     * Scaled copies held per constant, built on the first checkbox request.
     */
    private Bitmap _unchecked;
    private Bitmap _checked;

    /**
     * Raw resource bitmaps shared by both constants and loaded once.
     */
    private static Bitmap sUncheckedRaw;
    private static Bitmap sCheckedRaw;

    private static final int kRawCheckboxWidthDp = 24;
    private static final float kRawCheckboxPaddingDp = 4f;

    /**
     * The first call anywhere loads both raw images from resources, and the cast assumes they are
     * plain bitmap drawables. The first call on each constant scales both images to a bulletWidth
     * square, and later calls reuse them.
     */
    public Bitmap getCheckboxBitmap(boolean checked) {
        if (sUncheckedRaw == null) {
            sUncheckedRaw = ((BitmapDrawable) Quip.getAppContext().getResources().getDrawable(R.drawable.checkbox_unchecked)).getBitmap();
            sCheckedRaw = ((BitmapDrawable) Quip.getAppContext().getResources().getDrawable(R.drawable.checkbox_checked)).getBitmap();
        }
        if (_unchecked == null) {
            _unchecked = scaled(sUncheckedRaw, bulletWidth);
            _checked = scaled(sCheckedRaw, bulletWidth);
        }
        return checked ? _checked : _unchecked;
    }

    /**
     * Always produces a square of the given width, with filtering on for smoother scaling.
     */
    private Bitmap scaled(Bitmap bitmap, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, width, true);
    }
}
