/*
 * Composes up to three user avatars into one drawable, optionally clipped to a circle.
 * rebuildBitmaps chooses a load method per position from how many users there are, passing itself
 * as the callback, and keeps the results in a map keyed by user. draw places the first avatar
 * top-left, the second top-right and the third bottom-right, each at its own size. The users list
 * and avatarSize are inherited from AvatarDrawableBase.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;

import com.syrovio.model.UserModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvatarGridDrawable extends AvatarDrawableBase {
    /**
     * Keyed by user, so equal UserModel entries share one slot and the later put wins.
     */
    private final Map<UserModel, Bitmap> bitmapsByItem = new HashMap<UserModel, Bitmap>();

    /**
     * When true, draw clips to a circle centred in the bounds.
     */
    private final boolean circular;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarGridDrawable(List users, boolean circular) {
        super(users);
        this.circular = circular;
    }

    @Override
    protected void rebuildBitmaps() {
        // Cleared first so avatars of users no longer in the list are not drawn.
        this.bitmapsByItem.clear();
        // Zero users load nothing; one uses the solitary avatar; two use primary then secondary;
        // three or more use primary for the first and tertiary for the next two, and users past
        // index 2 are ignored.
        int i = this.users.size();
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    this.bitmapsByItem.put((UserModel) this.users.get(0), ((UserModel) this.users.get(0)).loadPrimaryAvatar(this.avatarSize, this));
                    this.bitmapsByItem.put((UserModel) this.users.get(1), ((UserModel) this.users.get(1)).loadTertiaryAvatar(this.avatarSize, this));
                    this.bitmapsByItem.put((UserModel) this.users.get(2), ((UserModel) this.users.get(2)).loadTertiaryAvatar(this.avatarSize, this));
                } else {
                    this.bitmapsByItem.put((UserModel) this.users.get(0), ((UserModel) this.users.get(0)).loadPrimaryAvatar(this.avatarSize, this));
                    this.bitmapsByItem.put((UserModel) this.users.get(1), ((UserModel) this.users.get(1)).loadSecondaryAvatar(this.avatarSize, this));
                }
            } else {
                this.bitmapsByItem.put((UserModel) this.users.get(0), ((UserModel) this.users.get(0)).loadSolitaryAvatar(this.avatarSize, this));
            }
        }
        // Redraws with whatever the loads returned; draw skips null entries.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Half the width and height give the centre, and the smaller half the radius, e.g. 100x80
        // gives centre (50, 40) and radius 40.
        int i = getBounds().width() / 2;
        int j = getBounds().height() / 2;
        if (this.circular) {
            Path path = new Path();
            path.addCircle(i, j, Math.min(i, j), Path.Direction.CCW);
            canvas.clipPath(path);
        }
        // Drawn at the origin, so it covers the top-left corner.
        Bitmap bitmap = this.bitmapsByItem.get(this.users.get(0));
        if (bitmap != null)
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, this.paint);
        bitmap = this.bitmapsByItem.get(this.users.get(1));
        if (bitmap != null)
            canvas.drawBitmap(bitmap, (getBounds().width() - bitmap.getWidth()), 0.0F, this.paint);
        // A third avatar exists only with more than two users; it is aligned to the bottom-right
        // corner.
        if (this.users.size() > 2) {
            bitmap = this.bitmapsByItem.get(this.users.get(2));
            if (bitmap != null)
                canvas.drawBitmap(bitmap, (getBounds().width() - bitmap.getWidth()), (getBounds().height() - bitmap.getHeight()), this.paint);
        }
    }

    @Override
    public int getOpacity() {
        // Translucent because uncovered areas and clipped corners stay empty.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // One shared paint, so alpha and colour filter apply to every avatar alike.
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
