/*
 * Draws one user's picture as a circle or rectangle, with an optional presence dot cut into its
 * bottom-right corner. When the constructor gets a positive desired size, it picks an image
 * through ProfilePictureCache.pictureForSize and uses that image's dimensions as the intrinsic
 * size and for fetching, so bounds changes only trigger a refetch. Otherwise bounds handling goes
 * to the superclass and the bitmap comes from solitaryGridPicture at _size. updateDrawable stores
 * the shader and bitmap dimensions that draw uses for the radius and the dot position.
 */
package com.syrovio.docview.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.model.Colors;
import com.syrovio.model.DbUser;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.proto.users;
import com.syrovio.quip_dev.R;

import java.util.List;

/** Used to render a single profile picture for a user */
public class ProfilePictureDrawable extends UserDrawable {

  /**
   * CLEAR erases the pixels it covers, punching a transparent ring around the presence dot.
   */
  private static final PorterDuffXfermode CLEAR_XFER_MODE = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
  /**
   * Gap between the picture and the presence dot.
   */
  private static final int CUTOUT_MARGIN_PX = DisplayMetrics.dp2px(2);
  /**
   * The dot radius is the picture radius divided by this value.
   */
  private static final int RADIUS_SCALE = 4;

  private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private BitmapShader _bitmapShader;
  private final boolean _round;
  /**
   * Fixed at construction: true only when presence was requested and the user was online then; it
   * is never reassigned.
   */
  private boolean _online;
  private int _bitmapWidth;
  private int _bitmapHeight;
  /**
   * -1 means no desired size; these values are also returned as the intrinsic size, and Drawable
   * treats -1 as having no intrinsic size.
   */
  private int _desiredWidth = -1;
  private int _desiredHeight = -1;

  public ProfilePictureDrawable(List<DbUser> users, int desiredWidth, int desiredHeight, boolean showPresence,
                                boolean round) {
    super(users);
    // Throws IllegalArgumentException unless exactly one user is given.
    Preconditions.checkArgument(users.size() == 1);
    _round = round;
    _online = showPresence && _users.get(0).isOnline();
    // Both sides must be positive, and the smaller one picks the image, so a 120x80 request looks
    // up an image for 80.
    if (desiredWidth > 0 && desiredHeight > 0){
      users.Pictures.Image image = ProfilePictureCache.pictureForSize(
          _users.get(0).getPictures(), Math.min(desiredWidth, desiredHeight));
      // With no matching image the fields stay -1, and the grid-picture path is used instead.
      if (image != null) {
        _desiredWidth = image.getWidth();
        _desiredHeight = image.getHeight();
      }
    }
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    // With a fixed desired size the bounds do not change the bitmap, so this only refetches.
    if (_desiredWidth > 0 && _desiredHeight > 0) {
      updateDrawable();
    } else {
      super.onBoundsChange(bounds);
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
    Bitmap bitmap;
    if (_desiredWidth > 0 && _desiredHeight > 0) {
      // The cache takes dp, so the image's pixel dimensions are converted; this drawable is passed
      // as the listener.
      bitmap =
          ProfilePictureCache.instance()
              .getProfilePicture(
                  _users.get(0).getPictures(),
                  DisplayMetrics.px2dp(_desiredWidth),
                  DisplayMetrics.px2dp(_desiredHeight),
                  this);
    } else {
      bitmap = _users.get(0).solitaryGridPicture(_size, this);
    }
    // A null bitmap clears the shader but leaves the previous bitmap dimensions in place.
    if (bitmap != null) {
      _bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      _bitmapHeight = bitmap.getHeight();
      _bitmapWidth = bitmap.getWidth();
    } else {
      _bitmapShader = null;
    }
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    // The radius comes from the bitmap, not the bounds: a 96x96 bitmap gives 48.
    int radius = Math.min(_bitmapHeight, _bitmapWidth) / 2;
    _paint.setShader(_bitmapShader);
    if (_round) {
      canvas.drawCircle(getBounds().width() / 2, getBounds().height() / 2, radius, _paint);
    } else {
      canvas.drawRect(getBounds(), _paint);
    }

    // Undo the paint shader
    _paint.setShader(null);

    if (_online) {
      // For a 96x96 bitmap with margin M: the dot radius is 12, the cutout radius is 12 + M, and
      // cx = cy = 96 - (12 + M) + M = 84. The margin therefore widens only the cleared ring, and
      // the dot centre stays at the bitmap size minus the dot radius.
      int cutoutRadius = radius / RADIUS_SCALE + CUTOUT_MARGIN_PX;
      int cx = _bitmapWidth - cutoutRadius + CUTOUT_MARGIN_PX;
      int cy = _bitmapHeight - cutoutRadius + CUTOUT_MARGIN_PX;
      // The ring is cleared first and then the dot is drawn with the presence color; the shader
      // was removed above, so the color is what fills it.
      _paint.setXfermode(CLEAR_XFER_MODE);
      canvas.drawCircle(cx, cy, cutoutRadius, _paint);
      _paint.setXfermode(null);
      _paint.setColor(Colors.res(R.color.presence_dot));
      canvas.drawCircle(cx, cy, radius / RADIUS_SCALE, _paint);
    }
  }

  @Override
  public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {}

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {}

  @Override
  public int getOpacity() {
    return android.graphics.PixelFormat.TRANSLUCENT;
  }
}
