package com.syrovio.ui;

import android.view.View;
import android.widget.ImageView;

import com.syrovio.model.DbUser;
import com.syrovio.proto.users;

import java.util.List;

/// Binder to bind DbUser or list of pictures to ImageView.
public class ProfilePictureBinder {
    public static void bind(
            ImageView imageView, List<DbUser> users, boolean squircle, boolean allowCircleCrop) {
        // Passes index -1 through to the overload below.
        bind(imageView, users, -1, squircle, allowCircleCrop);
    }

    public static void bind(
            ImageView imageView,
            List<DbUser> users,
            int index,
            boolean squircle,
            boolean allowCircleCrop) {

        // Use a hardware layer for cropped pictures and facepiles.
        if (users != null && (allowCircleCrop || users.size() > 1 && squircle)) {
            imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            imageView.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        // Clear the image when there are no users.
        if (users == null || users.size() == 0) {
            imageView.setImageDrawable(null);
        } else if (users.size() == 1) {
            imageView.setImageDrawable(
                    new ProfilePictureDrawable(users, index, allowCircleCrop, squircle));
        } else {
            // With several users the index is not used.
            imageView.setImageDrawable(new FacepileDrawable(users, squircle));
        }
    }

    /** For use when we just have an ImageView and not necessarily a target user. */
    public static void bind(
            ImageView imageView, List<com.syrovio.proto.users.Pictures.Image> pictures) {
        // Picture lists never get a hardware layer.
        imageView.setLayerType(View.LAYER_TYPE_NONE, null);
        imageView.setImageDrawable(new ListImageDrawable(pictures));
    }
}
