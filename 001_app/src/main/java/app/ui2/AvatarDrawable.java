/*
 * Draws a contact photo as a circle filling the drawable's bounds. A bounds change turns the width
 * into a size category, whose default size is requested from ContactPhotoCache for the image list.
 * The returned bitmap becomes a clamped shader on the paint, and draw only paints a circle with
 * that paint. The drawable passes itself as the load callback, so onComplete fetches and rebuilds
 * the shader again.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.fetch.Logger2;

import com.syrovio.model.ContactPhotoCache;

import java.util.List;

public class AvatarDrawable extends Drawable implements ContactPhotoCache.LoadCallback {
    private static final String TAG = Logger2.tag(AvatarDrawable.class);

    /**
     * Bitmap last returned by the cache; replaced on every rebuild.
     */
    private Bitmap bitmap;

    /**
     * Passed to the cache unchanged; its contents are not read here.
     */
    private final List images;

    private final Paint paint;

    private BitmapShader shader;

    /**
     * Set only in onBoundsChange, and read by rebuildShader, so bounds must be set before a
     * rebuild.
     */
    private ContactPhotoCache.PictureSize sizeCategory;

    public AvatarDrawable(List images) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.images = images;
    }

    /**
     * Returns the size whose roundedSize equals the edge length, tried from LARGE down to SMALL so
     * the first match wins. A non-square or unmatched size is logged and falls back to LARGE, e.g.
     * 40x60 bounds log an error and give LARGE.
     */
    static ContactPhotoCache.PictureSize sizeCategoryFor(int width, int height) {
        if (width != height) {
            Logger2.e(TAG, new IllegalStateException("Non square image (" + width + ", " + height + ")"));
            return ContactPhotoCache.PictureSize.LARGE;
        }
        ContactPhotoCache.PictureSize pictureSize = ContactPhotoCache.PictureSize.LARGE;
        if (width == pictureSize.roundedSize)
            return pictureSize;
        pictureSize = ContactPhotoCache.PictureSize.LARGISH;
        if (width == pictureSize.roundedSize)
            return pictureSize;
        pictureSize = ContactPhotoCache.PictureSize.MEDIUM;
        if (width == pictureSize.roundedSize)
            return pictureSize;
        pictureSize = ContactPhotoCache.PictureSize.SMALLISH;
        if (width == pictureSize.roundedSize)
            return pictureSize;
        pictureSize = ContactPhotoCache.PictureSize.SMALL;
        if (width == pictureSize.roundedSize)
            return pictureSize;
        Logger2.e(TAG, new IllegalStateException("Invalid image width " + width));
        return ContactPhotoCache.PictureSize.LARGE;
    }

    private void rebuildShader() {
        ContactPhotoCache contactPhotoCache = ContactPhotoCache.getInstance();
        List list = this.images;
        int i = this.sizeCategory.defaultSize;
        // Requests a square bitmap of defaultSize on each side; passing this lets the cache call
        // onComplete later, which repeats this request.
        this.bitmap = contactPhotoCache.getBitmapForList(list, i, i, this);
        // The bitmap is not scaled to the bounds here; CLAMP stretches its edge pixels over any
        // area the bitmap does not cover.
        this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.paint.setShader(this.shader);
        // Asks the host to redraw with the new shader.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Centred in the bounds with a radius of half the shorter side, e.g. 96x80 bounds give
        // centre (48, 40) and radius 40.
        canvas.drawCircle((getBounds().width() / 2), (getBounds().height() / 2), Math.min((getBounds().width() / 2), (getBounds().height() / 2)), this.paint);
    }

    @Override
    public void onComplete() {
        rebuildShader();
    }

    @Override
    public int getOpacity() {
        // Translucent, because the corners outside the circle stay empty.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // A new size can mean a new category, so the bitmap is fetched again.
        this.sizeCategory = sizeCategoryFor(bounds.width(), bounds.height());
        rebuildShader();
    }

    /**
     * Alpha and colour filter are both ignored; the paint keeps its own settings.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
