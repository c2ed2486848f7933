/*
 * Maps document style types to drawable resource ids and builds the matching bitmaps, either plain
 * or inverted and optionally widened with a chevron drawn beside the icon. Built bitmaps go into a
 * static map keyed by style and flag set, so later calls with the same combination return the same
 * Bitmap object. The cache is only ever added to, never cleared.
 */
package com.syrovio.docs;

import app.config.DrawableIds;
import app.proto.StyleType;
import app.ui3.ScreenDensity;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import app.fetch.Logger2;

import androidx.core.content.ContextCompat;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import java.util.EnumSet;
import java.util.Map;

/**
 * This class contains helpers for managing the display of a StyleType icon.
 */
public abstract class StyleIcons {

    public enum IconFlag {
        INVERTED, CHEVRONED
    }

    private static final String TAG = Logger2.tag(StyleIcons.class);

    /**
     * Raw map from the list key built by getStyleCacheKey to a Bitmap.
     */
    private static Map bitmapCache = Maps.newHashMap();

    private static Bitmap addChevron(Resources resources, Bitmap bitmap, boolean inverted) {

        int chevronPadding = ScreenDensity.dpToPx(6.0F);
        int chevronXPos = ScreenDensity.dpToPx(18.0F);

        Bitmap chevronBitmap = ((BitmapDrawable) androidx.core.content.res.ResourcesCompat.getDrawable(resources,
                !inverted ? DrawableIds.chevron : DrawableIds.chevronInverted, null))
                .getBitmap();

        // The result is 6 dp wider than the icon and just as tall; for a 24 dp icon the canvas is
        // 30 dp wide and the chevron starts at 18 dp, so anything past the right or bottom edge is
        // clipped.
        Bitmap chevroned = Bitmap.createBitmap(bitmap.getWidth() + chevronPadding, bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(chevroned);

        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        canvas.drawBitmap(chevronBitmap, chevronXPos, 0.0F, null);

        return chevroned;
    }

    public static int getStyleIconRes(StyleType dataType, boolean inverted) {
        // Blockquote and pull quote share one icon, and the four table styles share another.
        switch (dataType) {
            case TEXT_PLAIN_STYLE:
                return inverted ? DrawableIds.styleTextInverted : DrawableIds.styleText;
            case TEXT_H1_STYLE:
                return inverted ? DrawableIds.styleH1Inverted : DrawableIds.styleH1;
            case TEXT_H2_STYLE:
                return inverted ? DrawableIds.styleH2Inverted : DrawableIds.styleH2;
            case TEXT_H3_STYLE:
                return inverted ? DrawableIds.styleH3Inverted : DrawableIds.styleH3;
            case TEXT_H4_STYLE:
                return inverted ? DrawableIds.styleH4Inverted : DrawableIds.styleH4;
            case TEXT_H5_STYLE:
                return inverted ? DrawableIds.styleH5Inverted : DrawableIds.styleH5;
            case TEXT_H6_STYLE:
                return inverted ? DrawableIds.styleH6Inverted : DrawableIds.styleH6;
            case TEXT_BLOCKQUOTE_STYLE:
            case TEXT_PULL_QUOTE_STYLE:
                return inverted ? DrawableIds.styleQuoteInverted : DrawableIds.styleQuote;
            case TEXT_CODE_STYLE:
                return inverted ? DrawableIds.styleCodeInverted : DrawableIds.styleCode;
            case LIST_BULLET_STYLE:
                return inverted ? DrawableIds.styleBulletInverted : DrawableIds.styleBullet;
            case LIST_NUMBERED_STYLE:
                return inverted ? DrawableIds.styleNumberedInverted : DrawableIds.styleNumbered;
            case LIST_CHECKLIST_STYLE:
                return inverted ? DrawableIds.styleChecklistInverted : DrawableIds.styleChecklist;
            case TABLE_SPREADSHEET_STYLE:
            case TABLE_BODY_STYLE:
            case TABLE_COL_STYLE:
            case TABLE_ROW_STYLE:
                return inverted ? DrawableIds.styleTableInverted : DrawableIds.styleTable;
            case IMAGE_STYLE:
                return inverted ? DrawableIds.styleImageInverted : DrawableIds.styleImage;
            default:
                // Any unlisted style falls back to the plain text icon; every such style except
                // PRESENTATION_STYLE also logs an error.
                if (dataType != StyleType.PRESENTATION_STYLE) {
                    Logger2.e(TAG, new IllegalStateException("Unknown style: " + dataType));
                }
                return inverted ? DrawableIds.styleTextInverted : DrawableIds.styleText;
        }
    }

    public static Bitmap getStyleBitmap(Resources resources, StyleType styleType, EnumSet iconFlags) {
        if (iconFlags == null) {
            // A null flag set is replaced by an empty one before the key is built, so null and
            // empty share one cache entry.
            iconFlags = EnumSet.noneOf(IconFlag.class);
        }
        boolean inverted = iconFlags.contains(IconFlag.INVERTED);
        boolean chevroned = iconFlags.contains(IconFlag.CHEVRONED);

        Object key = getStyleCacheKey(styleType, iconFlags);
        Bitmap bitmap = (Bitmap) bitmapCache.get(key);
        if (bitmap == null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) androidx.core.content.res.ResourcesCompat
                    .getDrawable(resources, getStyleIconRes(styleType, inverted), null);
            // Without a chevron, the cached bitmap is the drawable's own bitmap rather than a copy
            // made here.
            bitmap = bitmapDrawable.getBitmap();

            if (chevroned) {
                bitmap = addChevron(resources, bitmap, inverted);
            }

            bitmapCache.put(key, bitmap);
        }
        return bitmap;
    }

    private static final Object getStyleCacheKey(StyleType styleType, EnumSet iconFlags) {
        // Lists compare by their elements, so an equal style and equal flag set find the same
        // entry; the key holds the passed EnumSet itself, so that set must not be changed
        // afterwards.
        return ImmutableList.of(styleType, iconFlags);
    }
}
