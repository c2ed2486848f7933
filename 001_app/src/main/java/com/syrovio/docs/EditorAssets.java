/*
 * Turns an editor section style, plus optional inverted and chevron variants, into a button
 * bitmap. assetIdForStyle picks the drawable resource, and bitmapForStyle loads it, adds a chevron
 * through addChevron when asked, and stores the result in a static map shared by every caller.
 * Later calls with an equal style and variant set return the same cached Bitmap without reading
 * resources again.
 */
package com.syrovio.docs;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.res.ResourcesCompat;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.proto.section;
import com.syrovio.quip.R;

import java.util.EnumSet;
import java.util.Map;

public final class EditorAssets {
  /**
   * Flags combined in an EnumSet; the set's contents are part of the cache key, so each distinct
   * combination is cached separately.
   */
  public enum Variant {
    /**
     * The style uses the inverted asset.
     */
    INVERTED,
    /**
     * The style has an attached chevron.
     */
    CHEVRONED,
  }

  private static final String TAG = Logging.tag(EditorAssets.class);

  /**
   * Process-wide cache from the list built by key to the finished bitmap; entries are never
   * removed, and the Resources passed on the first miss decide what is stored.
   */
  private static Map<Object, Bitmap> sBitmaps = Maps.newHashMap();

  private EditorAssets() {
    // Intentionally left empty.
  }

  /**
   * Lists compare by their elements and EnumSet compares by contents, so different set instances
   * with the same flags find the same entry; a null style makes ImmutableList.of throw
   * NullPointerException.
   */
  private static final Object key(section.Section.Style s, EnumSet<Variant> v) {
    return ImmutableList.of(s, v);
  }

  public static Bitmap bitmapForStyle(Resources res, section.Section.Style s, EnumSet<Variant> v) {
    // A null variant set is treated as no variants, so it shares the cache entry of an empty set.
    if (v == null) {
      v = EnumSet.noneOf(Variant.class);
    }
    boolean inverted = v.contains(Variant.INVERTED);
    boolean chevron = v.contains(Variant.CHEVRONED);
    Object key = key(s, v);

    Bitmap bitmap = sBitmaps.get(key);
    // Resources are read only on a miss; with both flags set, the inverted style asset is loaded
    // and an inverted chevron is appended.
    if (bitmap == null) {
      int id = assetIdForStyle(s, inverted);
      BitmapDrawable asset = (BitmapDrawable) ResourcesCompat.getDrawable(res, id, null);
      bitmap = asset.getBitmap();
      if (chevron) {
        bitmap = addChevron(res, bitmap, inverted);
      }
      sBitmaps.put(key, bitmap);
    }

    return bitmap;
  }

  /**
   * Adds a chevron to the existing bitmap.
   *
   * @param res      Android resources.
   * @param original Existing bitmap.
   * @param inverted Whether to use the inverted chevron.
   * @return New bitmap with original plus a chevron.
   */
  private static Bitmap addChevron(Resources res, Bitmap original, boolean inverted) {
    // Example: if dp2px gives 12 for 6 and 36 for 18, a 48-pixel-wide asset becomes 60 pixels
    // wide, and the chevron starts at x 36, overlapping the original's last 12 pixels.
    int w = DisplayMetrics.dp2px(6.0F);
    int x = DisplayMetrics.dp2px(18.0F);

    BitmapDrawable asset = (BitmapDrawable) ResourcesCompat
        .getDrawable(res, !inverted ? R.drawable.editor_button_chevron
            : R.drawable.editor_button_chevron_inverse, null);
    Bitmap chevron = asset.getBitmap();
    // The output keeps the original height, so any part of the chevron taller than the original or
    // past the widened edge is clipped.
    Bitmap output = Bitmap.createBitmap(original.getWidth() + w, original
        .getHeight(), Bitmap.Config.ARGB_8888);

    Canvas c = new Canvas(output);
    c.drawBitmap(original, 0, 0, null);
    c.drawBitmap(chevron, x, 0, null);

    return output;
  }

  /**
   * Every branch returns a drawable id; invert selects the inverse asset, and several styles share
   * one icon.
   */
  public static int assetIdForStyle(section.Section.Style style, boolean invert) {
    switch (style) {
      case LIST_BULLET_STYLE:
        return !invert ? R.drawable.button_editor_list
            : R.drawable.button_editor_list_inverse;
      case LIST_NUMBERED_STYLE:
        return !invert ? R.drawable.button_editor_list_numbered
            : R.drawable.button_editor_list_numbered_inverse;
      case LIST_CHECKLIST_STYLE:
        return !invert ? R.drawable.button_editor_list_checklist
            : R.drawable.button_editor_list_checklist_inverse;
      case TEXT_PLAIN_STYLE:
        return !invert ? R.drawable.button_editor_paragraph
            : R.drawable.button_editor_paragraph_inverse;
      case TEXT_H1_STYLE:
        return !invert ? R.drawable.button_editor_header_h1
            : R.drawable.button_editor_header_h1_inverse;
      case TEXT_H2_STYLE:
        return !invert ? R.drawable.button_editor_header_h2
            : R.drawable.button_editor_header_h2_inverse;
      case TEXT_H3_STYLE:
        return !invert ? R.drawable.button_editor_header_h3
            : R.drawable.button_editor_header_h3_inverse;
      case TEXT_H4_STYLE:
        return !invert ? R.drawable.button_editor_header_h4
            : R.drawable.button_editor_header_h4_inverse;
      case TEXT_H5_STYLE:
        return !invert ? R.drawable.button_editor_header_h5
            : R.drawable.button_editor_header_h5_inverse;
      case TEXT_H6_STYLE:
        return !invert ? R.drawable.button_editor_header_h6
            : R.drawable.button_editor_header_h6_inverse;
      case TEXT_BLOCKQUOTE_STYLE:
      case TEXT_PULL_QUOTE_STYLE:
        return !invert ? R.drawable.button_editor_quote
            : R.drawable.button_editor_quote_inverse;
      case TEXT_CODE_STYLE:
        return !invert ? R.drawable.button_editor_code
            : R.drawable.button_editor_code_inverse;
      case TABLE_SPREADSHEET_STYLE:
      case TABLE_BODY_STYLE:
      case TABLE_ROW_STYLE:
      case TABLE_COL_STYLE:
        return !invert ? R.drawable.editor_button_table
            : R.drawable.editor_button_table_inverse;
      case IMAGE_STYLE:
        return !invert ? R.drawable.editor_button_image
            : R.drawable.editor_button_image_inverse;
      // Styles without a case fall back to the paragraph icon; PRESENTATION_STYLE takes this path
      // silently, while any other style also logs an IllegalStateException without throwing it.
      default: {
        if (style != section.Section.Style.PRESENTATION_STYLE) {
          Logging.logException(TAG, new IllegalStateException("Unknown style: " + style));
        }
        return !invert ? R.drawable.button_editor_paragraph
            : R.drawable.button_editor_paragraph_inverse;
      }
    }
  }
}
