package app.ui2;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.syrovio.model.ContactPhotoCache;

import java.util.List;

/**
 * Base of the avatar drawables: holds the users, picks the picture size from the bounds and
 * reloads the images on every bounds change and whenever the photo cache finishes a load.
 */
public abstract class AvatarDrawableBase extends Drawable implements ContactPhotoCache.LoadCallback {
  protected final List users;
  protected ContactPhotoCache.PictureSize avatarSize = ContactPhotoCache.PictureSize.LARGE;

  protected AvatarDrawableBase(List users) {
    this.users = users;
  }

  /** Loads the single image of a one-user drawable. */
  protected void loadShader() {
  }

  /** Loads the images of a several-user drawable. */
  protected void rebuildBitmaps() {
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    avatarSize = AvatarDrawable.sizeCategoryFor(bounds.width(), bounds.height());
    loadShader();
    rebuildBitmaps();
  }

  @Override
  public void onComplete() {
    loadShader();
    rebuildBitmaps();
    invalidateSelf();
  }
}
