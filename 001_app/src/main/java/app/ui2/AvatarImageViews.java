package app.ui2;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Sets avatar drawables on an <code>ImageView</code>.
 */
public abstract class AvatarImageViews {

  // DRAWABLE BUILDERS

  /**
   * Sets a drawable built from the images of the given avatars.
   */
  public static void setStackImages(ImageView iv, List avatars) {
    iv.setLayerType(View.LAYER_TYPE_NONE, null);
    iv.setImageDrawable(new AvatarDrawable(avatars));
  }

  /**
   * Sets an avatar drawable on an <code>ImageView</code>: none for no
   * avatars, a single image for one avatar and a grid for more.
   */
  public static void setAvatarImages(ImageView iv, List avatars,
      int tileSize, boolean clipToOval, boolean isDeleted) {
    if (avatars == null) {
      iv.setLayerType(View.LAYER_TYPE_NONE, null);
    } else if (isDeleted || (avatars.size() > 1 && clipToOval)) {
      iv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    } else {
      iv.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    // Null or empty lists clear the image.
    if (avatars == null || avatars.size() == 0) {
      iv.setImageDrawable(null);
    } else if (avatars.size() == 1) {
      iv.setImageDrawable(
          new AvatarDrawable2(avatars, tileSize, isDeleted, clipToOval));
    } else {
      iv.setImageDrawable(
          new AvatarGridDrawable(avatars, clipToOval));
    }
  }

  public static void setAvatarImagesDefault(ImageView iv, List avatars,
      boolean clipToOval, boolean isDeleted) {
    // -1 is at most 0, so AvatarDrawable2 loads the default avatar instead of a sized photo.
    setAvatarImages(iv, avatars, -1, clipToOval, isDeleted);
  }
}
