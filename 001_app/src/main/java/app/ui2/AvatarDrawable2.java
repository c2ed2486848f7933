/*
 * Paints one user's avatar from a bitmap shader, clipped to a circle or filling the bounds, with
 * an optional pending-user badge. The constructor picks a target photo size from the user's photos
 * when a positive tile size is given; loadShader then loads either that sized photo or the default
 * avatar and records the bitmap's size. draw sizes the circle and badge from that recorded bitmap
 * size, and onBoundsChange reloads the shader whenever an explicit photo size was picked.
 */
package app.ui2;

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

import app.proto.RecordOptions;
import app.config.ColorResources;
import com.syrovio.model.Colors;
import app.ui3.ScreenDensity;

import com.syrovio.model.ContactPhotoCache;
import com.syrovio.model.UserModel;

import java.util.List;

/**
 * A drawable that paints a single user's avatar through a bitmap shader.
 */
public class AvatarDrawable2 extends AvatarDrawableBase {

  /** Border thickness, in pixels */
  private static final int BORDER_WIDTH = ScreenDensity.dpToPx(2);

  private static final PorterDuffXfermode CLEAR_MODE
    = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

  private BitmapShader shader;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final boolean circular;
  private int bitmapWidth;
  private int bitmapHeight;
  private boolean showBadge;
  /**
   * Stays -1 unless a matching photo is found, which makes loadShader fall back to the default
   * avatar.
   */
  private int imageWidth = -1;
  private int imageHeight = -1;

  /**
   * @param items A list with exactly 1 user in it
   * @param tileSize Size used to pick the user's photo; 0 or less loads the
   * default avatar
   * @param deleted Whether to draw a badge for a pending user
   * @param circular Whether to clip the image to a circle
   */
  public AvatarDrawable2(List items, int tileSize, boolean deleted,
      boolean circular) {
    super(items);
    Preconditions.checkState(items.size() == 1);
    this.circular = circular;
    // The badge needs both the deleted flag and a pending user.
    this.showBadge = deleted && (((UserModel) users.get(0)).isPending());

    // Pick the photo closest to the tile size
    if (tileSize > 0) {
      RecordOptions desired = ContactPhotoCache.getClosestItem(
          ((UserModel) users.get(0)).getPhotos(), tileSize);
      if (desired != null) {
        imageWidth = desired.getCount();
        imageHeight = desired.getSize();
      }
    }
  }

  @Override
  protected void loadShader() {
    Bitmap bmp;
    // Both sizes must be positive; otherwise the default avatar is loaded at avatarSize.
    if (imageWidth > 0 && imageHeight > 0) {
      bmp = ContactPhotoCache.getInstance().getBitmapForList(
          ((UserModel) users.get(0)).getPhotos(),
          ScreenDensity.pxToDp(imageWidth), ScreenDensity.pxToDp(imageHeight),
          this);
    } else {
      bmp = ((UserModel) users.get(0)).loadSolitaryAvatar(avatarSize, this);
    }
    if (bmp != null) {
      this.shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      bitmapHeight = bmp.getHeight();
      bitmapWidth = bmp.getWidth();
    } else {
      // Dropping the old shader keeps draw from painting a stale bitmap.
      this.shader = null;
    }
  }

  @Override
  public void draw(Canvas canvas) {
    // Uses the bitmap's smaller side, so a 96x80 bitmap gives radius 40; this is 0 until a bitmap
    // has loaded.
    int radius = Math.min(bitmapHeight, bitmapWidth) / 2;
    paint.setShader(shader);
    if (circular) {
      canvas.drawCircle(
          getBounds().width() / 2,
          getBounds().height() / 2,
          radius,
          paint);
    } else {
      // Fill the bounds directly.
      Rect clipRect = getBounds();
      canvas.drawRect(clipRect, paint);
    }
    // Clearing the shader makes the badge circles below use plain paint colour.
    paint.setShader(null);

    if (showBadge) {
      int badgeRadius = radius / 4;
      // This is a radius, not a width: the cleared circle is wider than the badge by the border.
      // With radius 40, badgeRadius 10 and a 4px border, it is 14, and for a 96-wide bitmap x = 96
      // - 14 + 4 = 86.
      int diameter = badgeRadius + BORDER_WIDTH;
      int x = bitmapWidth - diameter + BORDER_WIDTH;
      int y = bitmapHeight - diameter + BORDER_WIDTH;

      // CLEAR erases the pixels under a ring one border wide around the badge.
      paint.setXfermode(CLEAR_MODE);
      canvas.drawCircle(x, y, diameter, paint);
      paint.setXfermode(null);

      paint.setColor(Colors.res(ColorResources.badgeColor));
      canvas.drawCircle(x, y, badgeRadius, paint);
    }
  }


  @Override
  public void setAlpha(int ignored) {
  }

  @Override
  public void setColorFilter(ColorFilter filter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public int getIntrinsicHeight() {
    // -1 when no photo size was picked, meaning no intrinsic size.
    return imageHeight;
  }

  @Override
  public int getIntrinsicWidth() {
    return imageWidth;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    if (imageWidth > 0 && imageHeight > 0) {
      loadShader();
    } else {
      super.onBoundsChange(bounds);
    }
  }
}
