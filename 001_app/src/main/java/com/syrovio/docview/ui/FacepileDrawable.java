/*
 * Draws the pictures of up to three users as one facepile. updateDrawable rebuilds a map from user
 * to bitmap, choosing each user's grid picture by how many users there are, and draw places those
 * bitmaps at the top-left, top-right and bottom-right of the bounds. When round, a white disk is
 * painted first, and SRC_ATOP makes the bitmaps show only where that disk is.
 */
package com.syrovio.docview.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovio.model.DbUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Appropriately renders a facepile for selected users
 */
public class FacepileDrawable extends UserDrawable {

  /**
   * SRC_ATOP draws source pixels only over pixels already on the canvas, which clips each bitmap
   * to the white disk that draw paints first.
   */
  private static final PorterDuffXfermode ATOP_XFER_MODE =
      new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
  /**
   * Rebuilt on every updateDrawable; draw skips any user whose bitmap is absent or null.
   */
  private final Map<DbUser, Bitmap> _bitmapMap = new HashMap<>();
  private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final boolean _round;

  public FacepileDrawable(List<DbUser> users, boolean round) {
    super(users);
    _round = round;
  }

  @Override
  protected void updateDrawable() {
    // Clearing first drops bitmaps for users who no longer hold one of the first three slots.
    _bitmapMap.clear();

    // Adjust based on the number of users
    switch (_users.size()) {
      case 0:
        break;
      case 1:
        _bitmapMap.put(_users.get(0), _users.get(0).solitaryGridPicture(_size, this));
        break;
      case 2:
        _bitmapMap.put(_users.get(0), _users.get(0).primaryGridPicture(_size, this));
        _bitmapMap.put(_users.get(1), _users.get(1).secondaryGridPicture(_size, this));
        break;
      // With three or more users only the first three are placed: the first gets the primary
      // picture, and the second and third get tertiary pictures that draw puts top-right and
      // bottom-right; later users are never drawn.
      default:
        _bitmapMap.put(_users.get(0), _users.get(0).primaryGridPicture(_size, this));
        _bitmapMap.put(_users.get(1), _users.get(1).tertiaryGridPicture(_size, this));
        _bitmapMap.put(_users.get(2), _users.get(2).tertiaryGridPicture(_size, this));
    }
    // Requests a redraw so the new bitmaps appear.
    invalidateSelf();
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Bitmap bitmap;

    // The disk is centered with radius min(cx, cy); for example, 100x80 bounds give centre (50,
    // 40) and radius 40.
    final int cx = getBounds().width() / 2;
    final int cy = getBounds().height() / 2;
    if (_round) {
      _paint.setColor(0xffffffff);
      // The xfermode is cleared so the disk itself draws normally, then set to SRC_ATOP for the
      // bitmaps that follow.
      _paint.setXfermode(null);
      canvas.drawCircle(cx, cy, Math.min(cx, cy), _paint);
      _paint.setXfermode(ATOP_XFER_MODE);
    }

    // TODO: Handle RTL here
    bitmap = _bitmapMap.get(_users.get(0));
    if (bitmap != null) {
      canvas.drawBitmap(bitmap, 0, 0, _paint);
    }

    bitmap = _bitmapMap.get(_users.get(1));
    if (bitmap != null) {
      // Right-aligned: with a bounds width of 100 and a bitmap width of 48, it is drawn at x = 52.
      canvas.drawBitmap(bitmap, getBounds().width() - bitmap.getWidth(), 0, _paint);
    }

    if (_users.size() > 2) {
      bitmap = _bitmapMap.get(_users.get(2));
      if (bitmap != null) {
        canvas.drawBitmap(
            bitmap, getBounds().width() - bitmap.getWidth(), getBounds().height() - bitmap.getHeight(), _paint);
      }
    }
  }

  @Override
  public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    // Alpha and the color filter act through the shared paint, so they affect the disk and every
    // bitmap.
    _paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    _paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return android.graphics.PixelFormat.TRANSLUCENT;
  }
}
