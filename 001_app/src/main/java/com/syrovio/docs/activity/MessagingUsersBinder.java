/*
 * Binds the row showing who is typing: one profile picture per user, a localized typing sentence
 * built from their names, and an animated typing indicator. Picture views are created lazily
 * inside bindView and kept in the holder. A holder therefore grows to the largest user count it
 * has bound and hides the extra views when fewer users are bound.
 */
package com.syrovio.docs.activity;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.core.text.Localization;
import com.syrovio.model.DbUser;
import com.syrovio.quip.R;
import com.syrovio.ui.ProfilePictureBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binder for the messaging users row. It shows the pictures of the users who are currently
 * typing, along with a typing indicator.
 */
class MessagingUsersBinder {
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewGroup _imageContainer;
        /**
         * Filled only by bindView; it starts empty, never shrinks, and its order matches the
         * children added to _imageContainer.
         */
        private final List<ImageView> _imageViews = new ArrayList<ImageView>();
        private final TextView _infoTextView;
        private final ImageView _typingImageView;

        public ViewHolder(View view) {
            super(view);
            _imageContainer = view.findViewById(R.id.message_picture_image_container);
            _infoTextView = view.findViewById(R.id.message_info_text_view);
            _typingImageView = view.findViewById(R.id.message_typing_image_view);
        }
    }

    public static ViewHolder newView(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_message_messaging_users, parent, false);
        return new ViewHolder(view);
    }

    public static void bindView(
            final ViewHolder holder,
            List<DbUser> users
    ) {
        List<String> usernames = new ArrayList<String>();
        for (DbUser user : users) {
            usernames.add(user.getName());
        }

        // create image views if needed
        final Resources resources = holder._infoTextView.getResources();
        // Each new image is offset by its index times the configured margin, so the pictures step
        // rightwards: with a margin of 8 px, the third image gets leftMargin 2 * 8 = 16.
        while (holder._imageViews.size() < users.size()) {
            ImageView imageView = (ImageView) LayoutInflater
                    .from(holder._infoTextView.getContext())
                    .inflate(R.layout.view_message_messaging_users_image_view,
                            holder._imageContainer, false);
            holder._imageContainer.addView(imageView);

            // The params come from _imageContainer because it was passed as the inflation parent,
            // and the cast needs them to be MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = (holder._imageViews.size() * resources.getDimensionPixelOffset(
                    R.dimen.activity_message_messaging_users_image_margin));
            holder._imageViews.add(imageView);
        }

        // bind each image view
        for (int i = 0; i < holder._imageViews.size(); ++i) {
            // Views beyond the current user count are hidden rather than removed, so they can be
            // bound again when more users appear.
            if (i < users.size()) {
                ProfilePictureBinder.bind(
                        holder._imageViews.get(i),
                        Collections.singletonList(users.get(i)),
                        resources.getDimensionPixelSize(
                                R.dimen.profile_pictures_extra_small_grid_size),
                        true /* clickable */,
                        false /* showAllColorsForReadOnlyUsers*/
                );
                holder._imageViews.get(i).setVisibility(View.VISIBLE);
            } else {
                holder._imageViews.get(i).setVisibility(View.GONE);
            }
        }

        String info = Localization.localizedActionList(Localization.Action.TYPING, false, usernames);
        holder._infoTextView.setText(info);
        // A new AnimationDrawable is loaded and started on every bind, and the cast requires
        // chat_typing_indicator to be an animation-list drawable.
        AnimationDrawable frameAnimation = (AnimationDrawable) ResourcesCompat
                .getDrawable(resources, R.drawable.chat_typing_indicator, null);
        holder._typingImageView.setImageDrawable(frameAnimation);
        frameAnimation.start();
    }
}
