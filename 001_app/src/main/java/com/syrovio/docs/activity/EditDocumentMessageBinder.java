/*
 * Fills one list row for an edit-document message inside a RecyclerView. newView inflates the row
 * and caches its child views in a ViewHolder, and bindView fills them for each message. Binding
 * marks an unread message as read, collapses the row when the message has no diff groups, and
 * otherwise shows the info line with a tinted edit icon, a preview of the first diff group, an
 * expand action that opens EditDocumentFragment, and the likes.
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

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.model.DbMessage;
import com.syrovio.docs.DiffGroupBodyView;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;

import java.util.List;

public class EditDocumentMessageBinder {
  /**
   * Looks up each child view once per inflated row so that rebinding a recycled row skips
   * findViewById.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    final View _containerView;
    final DiffGroupBodyView _messageDiffGroupView;
    final TextView _messageInfoTextView;
    final LinearLayout _messageLikeTextContainerView;
    final TextView _messageLikeTextTextView;
    final ImageView _messageLikeTextImageView;
    final TextView _messageExpandActionView;

    public ViewHolder(View itemView) {
      super(itemView);
      this._containerView = itemView.findViewById(R.id.message_container_view);
      this._messageDiffGroupView =
          (DiffGroupBodyView) itemView.findViewById(R.id.message_diff_group_view);
      this._messageInfoTextView =
          (TextView) itemView.findViewById(R.id.message_info_text_view);
      // Lets links inside the info text respond to taps.
      this._messageInfoTextView.setMovementMethod(LinkMovementMethod.getInstance());
      this._messageLikeTextContainerView =
          (LinearLayout) itemView.findViewById(R.id.message_like_text_container_view);
      this._messageLikeTextTextView = itemView.findViewById(R.id.message_like_text_text_view);
      this._messageLikeTextImageView = itemView.findViewById(R.id.message_like_text_image_view);
      this._messageExpandActionView =
          (TextView) itemView.findViewById(R.id.message_expand_action_view);
    }
  }

  public static EditDocumentMessageBinder.ViewHolder newView(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view =
        inflater.inflate(R.layout.view_activity_edit_document_message, parent, false);
    return new ViewHolder(view);
  }

  public static void bindView(
      ViewHolder holder, DbMessage message, boolean isHighlighted) {
    // Simply binding the row marks the message as read.
    if (message.isUnread()) {
      message.postMarkAsRead();
    }
    // Rows with no diff groups collapse, and the early return also avoids building the expand
    // listener, which requires at least one group.
    if (message.getProto().getDiffGroupsCount() <= 0) {
      holder._containerView.setVisibility(View.GONE);
      return;
    }
    // Visibility must be reset because a recycled row may have been collapsed by an earlier
    // message.
    holder._containerView.setVisibility(View.VISIBLE);

    Resources resources = holder._messageInfoTextView.getResources();

    ((FrameLayout) holder.itemView).setForeground(
        isHighlighted ? new ColorDrawable(resources.getColor(R.color.quip_white_50)) : null);

    // The same colour tints both the info text and the edit icon.
    int messageInfoTextColor = resources.getColor(R.color.activity_log_message_info);
    holder._messageInfoTextView.setText(
        MessageUtils.infoString(resources, message, messageInfoTextColor, false));

    Drawable editIcon = ResourcesCompat.getDrawable(holder._containerView.getResources(),
            R.drawable.icon_document_edit, null);
    // SRC_ATOP recolours the icon's opaque pixels with the info colour while keeping its shape.
    editIcon.setColorFilter(new PorterDuffColorFilter(messageInfoTextColor, PorterDuff.Mode.SRC_ATOP));
    holder._messageInfoTextView.setCompoundDrawablesWithIntrinsicBounds(editIcon, null, null, null);

    List<threads.DiffGroup> diffGroups = message.getProto().getDiffGroupsList();
    if (!diffGroups.isEmpty()) {
      // The row previews only the first group; the fragment opened by the expand action steps
      // through all of them.
      holder._messageDiffGroupView.setDiffGroup(message.getThread(), diffGroups.get(0),
          true);
      holder._messageDiffGroupView.setVisibility(View.VISIBLE);
    } else {
      holder._messageDiffGroupView.setVisibility(View.GONE);
    }

    holder._messageExpandActionView.setText(resources.getString(
        R.string.activity_edit_document_message_expand_action));
    // Opens the full panel for this message in the annotation container.
    holder._messageExpandActionView.setOnClickListener(
        EditDocumentFragment.newInstanceOnClickListener(message));

    MessageUtils.bindLikes(holder._messageLikeTextContainerView, holder._messageLikeTextTextView,
        holder._messageLikeTextImageView, message, false);
  }

}
