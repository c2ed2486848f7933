/*
 * Sizes and draws the marker at the start of a list item: a checkbox bitmap for checklists, or a
 * bullet or numbering label drawn as text. The constructor turns one base size, 16 dp for the
 * large variant and 8 dp for the small one, into the pixel metrics that drawing reads, chiefly
 * markerWidth, spacing and markerBaseline. drawListMarker is static and takes the renderer whose
 * metrics it uses. Checkbox bitmaps are loaded once into static fields and then scaled once per
 * renderer.
 */
package app.editor2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;

import app.config.DrawableIds;
import app.config.StyleIds;
import app.fetch.Logger2;
import app.proto.StyleType;
import androidx.core.content.res.ResourcesCompat;
import app.text3.FontTheme;
import app.ui.util.ThemeUtils;
import app.ui3.ScreenDensity;

import com.syrovio.docs.App;

public class ListMarkerRenderer
{
   public final int bitmapSize;
   public final int baselineOffset;
   public final int bulletIconSize;
   public final int doubleSpacing;
   public final int markerBaseline;
   public final int numberedIconSize;
   public final float strokeWidth;
   public final int leftPadding;
   public final int cornerRadius;
   public final int smallBulletOffset;
   public final int checkboxIconSize;
   public final int spacing;
   public final float dividerWidth;
   private static Bitmap uncheckedSource;
   private static Bitmap checkedSource;
   private Bitmap uncheckedBitmap;
   private Bitmap checkedBitmap;
   public final int wrapWidth;
   public final int indentWidth;
   public final int markerWidth;
   public final int smallGap;
   public final int markerSize;
   public final int textOffset;
   public final int unitSize;
   private static final String logTag = Logger2.tag(ListMarkerRenderer.class);

   /**
    * Draws one marker at nesting level offset, where offsetStart is the level drawn at the left
    * edge of rect. With a null canvas it still sets up paint and measures, but draws nothing.
    * numberTypeSection is the zero-based index turned into a numbering label.
    */
   public static void drawListMarker(Canvas canvas, Rect rect, StyleType style, boolean checked,
         int offset, int offsetStart, int numberTypeSection, FontTheme fontTheme,
         ListMarkerRenderer markerRenderer, TextPaint paint, Paint.FontMetrics fm)
   {
      Typeface t = fontTheme.getRegularTypeface();
      paint.setTypeface(t);
      paint.setTextSize(markerRenderer.spacing);

      // Each level shifts the marker one markerWidth to the right; for example, offset 3 with
      // offsetStart 1 places it two slots in.
      int markerOffsetX = (offset - offsetStart) * markerRenderer.markerWidth;
      paint.getFontMetrics(fm);
      // ceil(|top|) is the distance from the text top to the baseline, so adding it to rect.top
      // puts the baseline just below the row's top.
      int markerOffsetY = (int) Math.ceil(Math.abs(fm.top));
      if (style == StyleType.LIST_CHECKLIST_STYLE)
      {
         Bitmap checkBox = markerRenderer.getCheckbox(checked);
         if (canvas != null)
         {
            // The checkbox sits a tenth of a slot left of the slot start and is raised by
            // markerBaseline against the text baseline.
            int paddingLeft = (int) (markerRenderer.markerWidth * 0.1f);
            canvas.drawBitmap(checkBox, rect.left + markerOffsetX - paddingLeft,
                  rect.top + markerOffsetY
                        - markerRenderer.markerBaseline,
                  null);
         }
      }
      else
      {
         String marker;
         float markerWidth = 0;
         int paddingLeft = 0;
         if (style == StyleType.LIST_BULLET_STYLE)
         {
            // Bullets alternate between two glyphs by level parity and are centred in the slot by
            // halving the spare width.
            marker = (offset % 2 == 0) ? "\u2022" : "\u25e6";
            paddingLeft = (int) (markerRenderer.markerWidth - paint.measureText(marker)) / 2;
         }
         else if (style == StyleType.LIST_NUMBERED_STYLE)
         {
            paddingLeft = (int) (markerRenderer.markerWidth * 0.25f);

            // The numbering style cycles every three levels: decimal, then letters, then
            // roman-style. For example, index 0 gives "1." at level 0, and index 27 gives "b." at
            // level 1 because letters wrap every 26.
            switch (offset % 3)
            {
               case 0:
                  marker = String.format("%d.", (numberTypeSection + 1));
                  break;
               case 1:
                  marker = String.format("%c.", 97 + (numberTypeSection % 26));
                  break;
               case 2:
                  // lower-case roman numerals, tens written as repeated 'x'
                  final String[] ones = {"", "i", "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix"};

                  // Worked example: index 11 gives value 12. ones[2] makes "ii.", then 12/10 = 1
                  // prepends one 'x', giving "xii.".
                  int value = numberTypeSection + 1;
                  marker = ones [value % 10] + '.';
                  value /= 10;
                  while (value > 0)
                  {
                     marker = 'x' + marker;
                     value--;
                  }
                  break;
               default:
                  marker = "\u2022";
            }
         }
         else
         {
            Logger2.w(logTag, "Bad list section style: " + style);
            marker = "\u2022";
         }
         markerWidth = (int) paint.measureText(marker);

         if (canvas != null)
         {
            // The label is right-aligned in its slot: x is the slot's right edge minus the
            // measured text width minus paddingLeft.
            canvas.drawText(marker,
                  rect.left + markerOffsetX + markerRenderer.markerWidth
                        - markerWidth
                        - paddingLeft,
                  rect.top + markerOffsetY, paint);
         }
      }
   }

   public static ListMarkerRenderer createLarge(Context context)
   {
      return new ListMarkerRenderer(true, context);
   }

   public static ListMarkerRenderer createSmall(Context context)
   {
      return new ListMarkerRenderer(false, context);
   }

   private Bitmap copyBitmap(Bitmap bitmap)
   {
      return Bitmap.createBitmap(bitmap);
   }

   private Bitmap scaleBitmap(Bitmap bitmap, int size)
   {
      return Bitmap.createScaledBitmap(bitmap, size, size, true);
   }

   /**
    * Returns the checked or unchecked bitmap, sized markerWidth square. The source drawables are
    * decoded once and kept statically, and each renderer scales its own pair once, so later calls
    * return the same objects.
    */
   public synchronized Bitmap getCheckbox(boolean checked)
   {
      if (uncheckedSource == null)
      {
         uncheckedSource = copyBitmap(
               ((BitmapDrawable) ResourcesCompat.getDrawable(
                     App.getInstance().getResources(),
                     DrawableIds.checkbox_unchecked,
                     null)).getBitmap());
         checkedSource = copyBitmap(
               ((BitmapDrawable) ResourcesCompat.getDrawable(
                     App.getInstance().getResources(),
                     DrawableIds.checkbox_checked,
                     null)).getBitmap());
      }

      if (uncheckedBitmap == null)
      {
         uncheckedBitmap = copyBitmap(scaleBitmap(uncheckedSource, markerWidth));
         checkedBitmap = copyBitmap(scaleBitmap(checkedSource, markerWidth));
      }

      return checked ? checkedBitmap : uncheckedBitmap;
   }

   ListMarkerRenderer(boolean large, Context context)
   {
      // Every dp-based metric derives from this base; for example, markerWidth is dpToPx(ceil(1.25
      // × 16) = 20) for large and dpToPx(10) for small.
      int smallSize = large ? 16 : 8;
      spacing = ScreenDensity.dpToPx(smallSize);
      unitSize = ScreenDensity.dpToPx(smallSize * 1f);
      doubleSpacing = ScreenDensity.dpToPx(smallSize * 2f);
      indentWidth = ScreenDensity.dpToPx(smallSize * 1.4f);
      smallGap = ScreenDensity.dpToPx(smallSize * 0.8f);
      checkboxIconSize = ThemeUtils.getThemeDimensionPixelSize(context, StyleIds.checkbox_icon_size);
      bulletIconSize = ThemeUtils.getThemeDimensionPixelSize(context, StyleIds.bullet_icon_size);
      numberedIconSize = ThemeUtils.getThemeDimensionPixelSize(context, StyleIds.numbered_icon_size);
      leftPadding = spacing;
      smallBulletOffset = ScreenDensity.dpToPx((float) Math.ceil(0.25 * smallSize));
      markerWidth = ScreenDensity.dpToPx((float) Math.ceil(1.25 * smallSize));
      // markerBaseline is five sixths of the marker slot, about 16.67 dp for large, less one
      // pixel.
      markerBaseline = ScreenDensity.dpToPx((float) Math.ceil(1.25 * smallSize) * 0.8333333f) - 1;
      textOffset = ScreenDensity.dpToPx((float) Math.ceil(0.3 * smallSize));
      baselineOffset = ScreenDensity.dpToPx((float) Math.ceil(0.2 * smallSize));
      wrapWidth = ScreenDensity.dpToPx(80f);
      bitmapSize = ScreenDensity.dpToPx(large ? 100 : 50f);
      markerSize = ScreenDensity.dpToPx(large ? 75 : 38);
      cornerRadius = ScreenDensity.dpToPx(6f);
      strokeWidth = ScreenDensity.dpToPx(2f);
      dividerWidth = ScreenDensity.dpToPx(2f);
   }
}
