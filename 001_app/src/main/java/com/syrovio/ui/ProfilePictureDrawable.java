/*
 * Draws one user's profile picture as a circle or a rectangle using a bitmap shader, and can add a
 * presence dot with a transparent ring cut out around it near the bottom-right corner. The bitmap
 * comes from one of two places. If the constructor resolved a fixed size, it comes from the
 * picture cache at that size. Otherwise it is a grid picture sized by the spec that UserDrawable
 * picks from the bounds. updateDrawable stores the shader and bitmap dimensions, and draw reads
 * them. The base class calls updateDrawable on bounds changes, when the drawable becomes visible,
 * and on listener callbacks.
 */
package com.syrovio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;

import com.google.common.base.Preconditions;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.model.Colors;
import com.syrovio.model.DbUser;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

import java.util.List;

public class ProfilePictureDrawable extends UserDrawable {
    private static final PorterDuffXfermode CLEAR_XFER_MODE =
            new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * The ring margin is 2dp converted to pixels once, when the class loads.
     */
    private static final int CUTOUT_MARGIN_PX = DisplayMetrics.dp2px(2f);

    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These are written only by updateDrawable. Until it first gets a bitmap, both dimensions are
     * 0, so draw computes a radius of 0.
     */
    private BitmapShader _bitmapShader;
    private int _bitmapHeight;
    private int _bitmapWidth;

    /**
     * -1 means no fixed size. These values are also returned as the intrinsic size, so a drawable
     * without a fixed size reports -1, which Drawable treats as having no intrinsic size.
     */
    private int _desiredWidth = -1;
    private int _desiredHeight = -1;

    private boolean _online;
    private final boolean _round;

    public ProfilePictureDrawable(
            List<DbUser> users, int desiredSize, boolean online, boolean round) {
        super(users);
        // Exactly one user is required; any other list size throws IllegalArgumentException.
        Preconditions.checkArgument(users.size() == 1);
        _round = round;
        // The online state is fixed at construction: the caller must ask for it and the user must
        // report online at that moment.
        _online = online && _users.get(0).isOnline();

        // A desiredSize of zero or less, or no matching cached image, leaves both fields at -1.
        if (desiredSize > 0) {
            com.syrovio.proto.users.Pictures.Image image =
                    ProfilePictureCache.pictureForSize(_users.get(0).getPictures(), desiredSize);
            if (image != null) {
                _desiredWidth = image.getWidth();
                _desiredHeight = image.getHeight();
            }
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Without a fixed size, the superclass derives a grid spec from the bounds and then calls
        // updateDrawable. With a fixed size, the bounds do not affect which picture is chosen, so
        // the picture is only reloaded.
        if (_desiredWidth <= 0 || _desiredHeight <= 0) {
            super.onBoundsChange(bounds);
        } else {
            updateDrawable();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return _desiredWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return _desiredHeight;
    }

    @Override
    protected void updateDrawable() {
        Bitmap pic;
        if (_desiredWidth <= 0 || _desiredHeight <= 0) {
            pic = _users.get(0).solitaryGridPicture(_size, this);
        } else {
            // The cache takes sizes in dp, so the pixel dimensions read from the image are
            // converted back.
            pic =
                    ProfilePictureCache.instance().getProfilePicture(
                            _users.get(0).getPictures(),
                            DisplayMetrics.px2dp(_desiredWidth),
                            DisplayMetrics.px2dp(_desiredHeight),
                            this);
        }

        if (pic != null) {
            _bitmapShader =
                    new BitmapShader(pic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            _bitmapHeight = pic.getHeight();
            _bitmapWidth = pic.getWidth();
        } else {
            // When no bitmap is returned, the old width and height are kept; only the shader is
            // dropped.
            _bitmapShader = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is half of the bitmap's smaller side, so a 96x80 bitmap gives 40. The circle
        // is centred on the bounds, not on the bitmap.
        int radius = Math.min(_bitmapHeight, _bitmapWidth) / 2;

        _paint.setShader(_bitmapShader);
        if (_round) {
            canvas.drawCircle(
                    getBounds().width() / 2, getBounds().height() / 2, radius, _paint);
        } else {
            canvas.drawRect(getBounds(), _paint);
        }
        // Clearing the shader here makes the dot below draw in plain paint colour instead of the
        // picture.
        _paint.setShader(null);

        if (_online) {
            // With radius 40 the dot radius is 10. Since dotX works out to width minus
            // onlineRadius, the dot's edge always touches the right edge of the bitmap; the same
            // holds for dotY and the bottom edge.
            int onlineRadius = radius / 4;
            int dotRadius = onlineRadius + CUTOUT_MARGIN_PX;

            int dotX = _bitmapWidth - dotRadius + CUTOUT_MARGIN_PX;
            int dotY = _bitmapHeight - dotRadius + CUTOUT_MARGIN_PX;

            // Clear a margin around the presence dot near the bottom-right of the picture.
            _paint.setXfermode(CLEAR_XFER_MODE);
            // The cleared circle is CUTOUT_MARGIN_PX larger than the dot, which leaves a
            // transparent ring of that width around it.
            canvas.drawCircle(dotX, dotY, dotRadius, _paint);
            _paint.setXfermode(null);

            _paint.setColor(Colors.res(R.color.presence_dot));
            canvas.drawCircle(dotX, dotY, onlineRadius, _paint);
        }
    }

    /**
     * Alpha and colour filters are ignored.
     */
    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter cf) {}

    @Override
    public int getOpacity() {
        // The round shape and the cut-out leave transparent pixels, so the result is reported as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
