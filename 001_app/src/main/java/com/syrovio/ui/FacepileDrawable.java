/*
 * Draws up to three user pictures as one facepile, optionally clipped to a circle. updateDrawable
 * rebuilds a user-to-bitmap map at the current _size and invalidates, and draw lays the stored
 * bitmaps out at the top-left, top-right and bottom-right corners.
 */
package com.syrovio.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;

import com.syrovio.model.DbUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacepileDrawable extends UserDrawable {

  private final Map<DbUser, Bitmap> _bitmapMap = new HashMap<>();
  private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final boolean _round;

  public FacepileDrawable(List<DbUser> users, boolean round) {
    super(users);
    _round = round;
  }

  @Override
  protected void updateDrawable() {
    // Clearing first keeps bitmaps of users from an earlier list or size from being drawn.
    _bitmapMap.clear();

    // One user gets a solitary picture, two get primary and secondary, and three or more get a
    // primary plus two tertiary pictures; users past the third are not drawn.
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

      default:
        _bitmapMap.put(_users.get(0), _users.get(0).primaryGridPicture(_size, this));
        _bitmapMap.put(_users.get(1), _users.get(1).tertiaryGridPicture(_size, this));
        _bitmapMap.put(_users.get(2), _users.get(2).tertiaryGridPicture(_size, this));
    }

    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    int halfWidth = getBounds().width() / 2;
    int halfHeight = getBounds().height() / 2;
    if (_round) {
      Path clipRect = new Path();
      // The radius is the shorter half-side, so 100x80 bounds clip to a circle centred at (50, 40)
      // with radius 40.
      clipRect.addCircle(halfWidth, halfHeight, Math.min(halfWidth, halfHeight), Path.Direction.CCW);
      canvas.clipPath(clipRect);
    }

    Bitmap topLeftBitmap = _bitmapMap.get(_users.get(0));
    if (topLeftBitmap != null) {
      canvas.drawBitmap(topLeftBitmap, 0, 0, _paint);
    }

    Bitmap topRightBitmap = _bitmapMap.get(_users.get(1));
    if (topRightBitmap != null) {
      // Right-aligning puts x at width minus bitmap width, e.g. 100 - 50 = 50 for a half-width
      // picture.
      canvas.drawBitmap(topRightBitmap, getBounds().width() - topRightBitmap.getWidth(), 0, _paint);
    }

    if (_users.size() > 2) {
      Bitmap bottomBitmap = _bitmapMap.get(_users.get(2));
      if (bottomBitmap != null) {
        canvas.drawBitmap(bottomBitmap, getBounds().width() - bottomBitmap.getWidth(), getBounds().height() - bottomBitmap.getHeight(), _paint);
      }
    }
  }

  @Override
  public void setAlpha(int alpha) {
    _paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    _paint.setColorFilter(cf);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
