/*
 * Builds and binds an activity-log row for an informational message: newView inflates the row and
 * caches its views in a ViewHolder, and bindView fills that holder from a DbMessage. Binding marks
 * an unread message read and draws an optional highlight overlay. It also sets the summary text
 * with a tinted leading icon and shows or hides the likes row. MessageUtils builds the text and
 * handles the likes row, so this binder only wires the views together.
 */
package com.syrovio.docs.activity;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.syrovio.model.DbMessage;
import com.syrovio.quip.R;

public class InfoMessageBinder {
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _messageInfoTextView;
        final LinearLayout _messageLikeTextContainerView;
        final TextView _messageLikeTextTextView;
        final ImageView _messageLikeTextImageView;

        public ViewHolder(View view) {
            super(view);
            ViewGroup itemView = (ViewGroup) view;
            _messageInfoTextView = view.findViewById(R.id.message_info_text_view);
            // The info text can contain a ClickableSpan for liking, built by
            // MessageUtils.clickableLikingString; without LinkMovementMethod, taps on that span
            // would not reach it.
            _messageInfoTextView.setMovementMethod(LinkMovementMethod.getInstance());
            _messageLikeTextContainerView = view.findViewById(R.id.message_like_text_container_view);
            _messageLikeTextTextView = view.findViewById(R.id.message_like_text_text_view);
            _messageLikeTextImageView = view.findViewById(R.id.message_like_text_image_view);
        }
    }

    public static ViewHolder newView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_activity_info_message, parent, false);
        return new ViewHolder(view);
    }

    public static void bindView(
            ViewHolder holder,
            DbMessage message,
            int iconDrawableId,
            boolean isHighlighted
    ) {
        // Binding doubles as the read trigger: an unread message is marked read as soon as its row
        // is bound, and already-read messages skip the post.
        if (message.isUnread()) {
            message.postMarkAsRead();
        }

        // The row's root view must be a FrameLayout for the cast below; passing null when not
        // highlighted clears an overlay left behind on a recycled row.
        final Resources resources = holder._messageInfoTextView.getResources();
        ((FrameLayout) holder.itemView).setForeground(
                isHighlighted ? new ColorDrawable(resources.getColor(R.color.quip_white_50)) : null);

        int messageTextColor = resources.getColor(R.color.activity_log_message_info);
        holder._messageInfoTextView.setText(
                MessageUtils.infoString(resources, message, messageTextColor, /* hideLikes */ false));

        Drawable icon = VectorDrawableCompat.create(resources, iconDrawableId, null);
        // SRC_ATOP repaints the icon's visible pixels in the info text color, so the icon and the
        // text share one tint.
        icon.setColorFilter(new PorterDuffColorFilter(messageTextColor, PorterDuff.Mode.SRC_ATOP));
        holder._messageInfoTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

        MessageUtils.bindLikes(holder._messageLikeTextContainerView, holder._messageLikeTextTextView,
                holder._messageLikeTextImageView, message, /* hideLikes */ false);
    }
}
