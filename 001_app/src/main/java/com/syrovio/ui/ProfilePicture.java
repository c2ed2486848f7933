/*
 * Wraps a bitmap in a circular-cropped drawable for profile pictures.
 */
package com.syrovio.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/** Helpers for profile picture drawables. */
public abstract class ProfilePicture {
    public static Drawable createRoundedDrawable(Resources resources, Bitmap bm) {
        RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(resources, bm);
        // Crops to a circle whose diameter is the bitmap's shorter side.
        rbd.setCircular(true);
        return rbd;
    }
}
