package com.syrovio.docview.ui;

import android.view.View;
import android.widget.ImageView;

import com.syrovio.model.DbUser;
import com.syrovio.proto.users;

import java.util.List;

/**
 * Binds an imageview to a profile picture of one or multiple users. Handles appropriate usage of
 * parameters to {@link com.syrovio.model.ProfilePictureCache}.
 */
public class ProfilePictureBinder {

  /**
   * A width and height of -1 mean no desired size, so ProfilePictureDrawable sizes the picture
   * from its bounds.
   */
  public static void bind(ImageView view, List<DbUser> users, boolean round, boolean showPresence) {
    bind(view, users, -1, -1, round, showPresence);
  }

  public static void bind(ImageView view, List<DbUser> users, int width, int height, boolean round, boolean showPresence) {
    // Use a hardware layer since we draw rects and circles
    if (users != null && (showPresence || (users.size() > 1 && round))) {
      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    } else {
      // Otherwise use the default, since we're just bitmaps
      view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
    // A null or empty list clears the image.
    if (users == null || users.size() == 0) {
      view.setImageDrawable(null);
    } else if (users.size() == 1) {
      view.setImageDrawable(new ProfilePictureDrawable(users, width, height, showPresence, round));
    } else {
      view.setImageDrawable(new FacepileDrawable(users, round));
    }
  }

  public static void bind(ImageView view, List<users.Pictures.Image> images) {
    // This is a plain shader draw with no xfermode, so no layer is needed.
    view.setLayerType(View.LAYER_TYPE_NONE, null);
    view.setImageDrawable(new ListImageDrawable(images));
  }
}
