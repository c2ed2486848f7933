/*
 * Shows a message's reactions as a row of checkable chips and sends the user's taps back to a
 * ReactionInteractions callback. bind hides the view when there is no message, it is loading, or
 * it doesn't support reactions; otherwise it fills the chips and sets the padding.
 * bindReactionDisplay reuses existing chip children by index, inflates only the extra ones it
 * needs and hides any left over. updateChip sets the text and checked state while no listener is
 * attached, then attaches a new Listener that forwards toggles and long presses with the message
 * and emoji name.
 */
package com.syrovio.docs.reactions;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.syrovio.boot.Logging;
import com.syrovio.docs.ActivityLogInteractions;
import com.syrovio.model.DbMessage;
import com.syrovio.model.Reaction;
import com.syrovio.proto.threads.MessageEnum.Type;
import com.syrovio.quip.R;

import java.util.List;

public class ReactionGroupBinder {

  static {
    Logging.tag(ReactionGroupBinder.class);
  }

  @NonNull
  public static View initView(@NonNull Context context) {
    return ViewGroup.inflate(context, R.layout.reaction_group, null);
  }

  public static void bind(@NonNull View v, @Nullable DbMessage message, @NonNull
      ActivityLogInteractions.ReactionInteractions reactionInteractions) {
    // A view hidden here is shown again only through bindReactionDisplay, and only when the
    // message has reactions. bind casts v to ChipGroup, so it expects the root of the view built
    // by initView.
    if (message == null || message.isLoading() || !message.supportsReactions()) {
      v.setVisibility(View.GONE);
    } else {
      bindReactionDisplay((ChipGroup) v, message, reactionInteractions);

      Resources res = v.getResources();
      // MESSAGE rows indent by the sum of the small profile-picture grid size and the bubble's
      // left padding; every other type uses the single horizontal diff padding.
      int leftPadding = message.getType() == Type.MESSAGE ?
          res.getDimensionPixelSize(R.dimen.profile_pictures_DEPRECATED_small_grid_size) + res
              .getDimensionPixelSize(R.dimen.oal_message_bubble_left_padding) :
          res.getDimensionPixelSize(R.dimen.diff_padding_horizontal);
      v.setPadding(
          leftPadding, res.getDimensionPixelSize(R.dimen.oal_likes_top_padding),
          res.getDimensionPixelSize(R.dimen.oal_message_bubble_right_padding), 0);
    }
  }

  private static void bindReactionDisplay(@NonNull ChipGroup likesGroup, @NonNull DbMessage msg,
      @NonNull ActivityLogInteractions.ReactionInteractions reactionInteractions) {
    final List<Reaction> reactions = msg.getReactions();
    if (reactions == null || reactions.isEmpty()) {
      likesGroup.setVisibility(View.GONE);
    } else {
      likesGroup.setVisibility(View.VISIBLE);

      // Reuse and rebind chips
      int childCount = likesGroup.getChildCount();
      // Index of the next child to reuse. For example, with 3 existing chips and 2 reactions,
      // children 0 and 1 are rebound and child 2 is hidden below; with 1 chip and 3 reactions, two
      // new chips are inflated and added.
      int viewIndex = 0;

      for (Reaction reaction : reactions) {
        // Reuse older view instead of recreating but otherwise we have to make the view
        Chip chip;
        if (viewIndex < childCount) {
          // A reused chip may have been hidden on an earlier bind; updateChip makes it visible
          // again.
          chip = (Chip) likesGroup.getChildAt(viewIndex);
        } else {
          // Otherwise if we don't reuse the existing view, inflate and place it in
          chip = initChip(likesGroup.getContext());
          likesGroup.addView(chip);
        }

        // Bind the data to the new/reused chip
        updateChip(likesGroup.getContext(), chip, reaction, msg, reactionInteractions);

        viewIndex++;
      }

      // Any remaining views need to be hidden
      for (int i = viewIndex; i < childCount; i++) {
        likesGroup.getChildAt(i).setVisibility(View.GONE);
      }

      likesGroup.setVisibility(View.VISIBLE);
    }
  }

  private static Chip initChip(@NonNull Context context) {
    // The result is cast to Chip, so the reaction_chip layout's root must be a Chip.
    Chip chip = (Chip) CheckBox.inflate(context, R.layout.reaction_chip, null);
    chip.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    chip.setCheckable(true);
    return chip;
  }

  private static void updateChip(@NonNull Context context, @NonNull Chip chip,
      @NonNull Reaction reaction, @NonNull DbMessage msg,
      @NonNull ActivityLogInteractions.ReactionInteractions reactionInteractions) {
    chip.setText(reaction.getText());
    chip.setVisibility(View.VISIBLE);
    // setChecked is called only when the state differs. The old listener is removed first because
    // on a reused chip it would otherwise fire and request a reaction change the model already
    // has.
    if (chip.isChecked() != reaction.isIncludesCurrentUser()) {
      // Force to remove CheckedChanged callback to avoid executing state change when we explicitly
      // set checked state to avoid callbacks.
      chip.setOnCheckedChangeListener(null);
      chip.setChecked(reaction.isIncludesCurrentUser());
    }
    // A new listener is attached on every bind, so a reused chip reports the current message and
    // emoji and not those it showed before.
    Listener listener = new Listener(reactionInteractions, msg, reaction.getEmojiName());
    chip.setOnCheckedChangeListener(listener);
    chip.setOnLongClickListener(listener);
  }

  private static final class Listener implements CompoundButton.OnCheckedChangeListener, View
      .OnLongClickListener {
    final ActivityLogInteractions.ReactionInteractions _reactionInteractions;
    final DbMessage _message;
    final String _emojiName;

    Listener(@NonNull ActivityLogInteractions.ReactionInteractions reactionInteractions,
        @NonNull DbMessage message, @NonNull String emojiName) {
      _reactionInteractions = reactionInteractions;
      _message = message;
      _emojiName = emojiName;
    }

    @Override
    public boolean onLongClick(View v) {
      // The callback's return value decides whether the long press counts as handled.
      return _reactionInteractions.onRequestReactionHistory(_message, _emojiName);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      _reactionInteractions.onRequestReactionChange(_message, _emojiName, isChecked);
    }
  }
}
