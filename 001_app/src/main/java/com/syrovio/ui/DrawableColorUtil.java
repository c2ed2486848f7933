package com.syrovio.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Folder icons as bitmaps: a background drawable with an overlay drawable tinted in a color on
 * top, or a single drawable as it is.
 */
public final class DrawableColorUtil {
    private DrawableColorUtil() {}

    public static Bitmap getBitmap(Context context, int backgroundRes, int overlayRes, int color) {
        Drawable background = ResourcesCompat.getDrawable(context.getResources(), backgroundRes, null);
        Drawable overlay = ResourcesCompat.getDrawable(context.getResources(), overlayRes, null).mutate();
        overlay.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        Bitmap bitmap = createFor(background);
        Canvas canvas = new Canvas(bitmap);
        background.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        background.draw(canvas);
        overlay.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        overlay.draw(canvas);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = createFor(drawable);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private static Bitmap createFor(Drawable drawable) {
        // Drawables without an intrinsic size (colors, shapes) get a single pixel.
        return Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
    }
}
