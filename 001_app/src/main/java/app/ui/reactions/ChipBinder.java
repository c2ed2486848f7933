/*
 * Binds a message's reaction counts to a group of checkable chips, then pads the group according
 * to the message type. bindChips hides the root when there is nothing to react to; otherwise
 * populateChips reuses the group's existing chip children in order, inflates more only when the
 * list is longer, and hides leftovers. Each bound chip gets a fresh listener that forwards check
 * changes and long clicks, with the reaction's raw name, to the supplied callbacks.
 */
package app.ui.reactions;

import app.ui.NameCount;
import app.proto.ActivityEventType;
import app.config.DimenIds;
import app.config.IdResources;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.syrovio.docs.MessageActionListener;
import com.syrovio.model.MessageItem;

import app.fetch.Logger2;

import java.util.List;

/**
 * A helper class for binding emoji reaction chips.
 */
public abstract class ChipBinder {
  private static final String TAG = Logger2.tag(ChipBinder.class);

  public static void bindChips(
    View chipsRootView,
    MessageItem message,
    MessageActionListener callbacks) {
    // A null, still-loading or non-reactable message hides the whole chip row, so no chips or
    // padding are bound.
    if (message == null || message.isLoading() || !message.canReact()) {
      chipsRootView.setVisibility(View.GONE);
      return;
    }

    // The root view must itself be a ChipGroup; the cast throws for any other view.
    populateChips((ChipGroup)chipsRootView, message, callbacks);
    Resources r = chipsRootView.getResources();
    // Messages of type MESSAGE get the message start padding plus an extra inset; every other type
    // uses the plain reaction start padding.
    int leftPadding = message.getMessageType() == ActivityEventType.MESSAGE ?
      r.getDimensionPixelSize(DimenIds.messagePaddingStart)
        + r.getDimensionPixelSize(DimenIds.reactionChipsMessageInset)
      : r.getDimensionPixelSize(DimenIds.reactionChipsPaddingStart);
    int topPadding = r.getDimensionPixelSize(DimenIds.reactionChipsPaddingTop);
    int rightPadding = r.getDimensionPixelSize(DimenIds.reactionChipsPaddingEnd);
    chipsRootView.setPadding(leftPadding, topPadding, rightPadding, 0);
  }

  private static void populateChips(
    ChipGroup chipGroup, MessageItem message,
    MessageActionListener callbacks) {
    List<NameCount> reactions = message.getReactionCounts();
    if (reactions == null || reactions.isEmpty()) {
      chipGroup.setVisibility(View.GONE);
      return;
    }
    chipGroup.setVisibility(View.VISIBLE);
    // Children act as a pool. With 5 existing chips and 3 reactions, chips 0 to 2 are rebound and
    // 3 to 4 hidden; with 2 chips and 4 reactions, two new chips are inflated and appended.
    int chipPoolPosition = 0;
    int chipPoolSize = chipGroup.getChildCount();
    for (NameCount nameCount : reactions) {
      Chip chip;
      if (chipPoolPosition < chipPoolSize) {
        chip = (Chip)chipGroup.getChildAt(chipPoolPosition);
      } else {
        chip = createChip(chipGroup.getContext());
        chipGroup.addView(chip);
      }

      bindChip(chipGroup.getContext(), chip, nameCount, message, callbacks);
      chipPoolPosition++;
    }

    // Surplus chips are hidden rather than removed, so a later bind with more reactions can reuse
    // them.
    for (; chipPoolPosition < chipPoolSize; chipPoolPosition++) {
      chipGroup.getChildAt(chipPoolPosition).setVisibility(View.GONE);
    }

    chipGroup.setVisibility(View.VISIBLE);
  }

  private static Chip createChip(Context context) {
    Chip chip = (Chip)View.inflate(context, IdResources.reactionChip, null);
    chip.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    chip.setCheckable(true);
    return chip;
  }

  public static View inflateEmptyView(Context context) {
    return View.inflate(context, IdResources.reactionChips, null);

  }

  private static void bindChip(
    Context context,
    Chip chip,
    NameCount nameCount,
    MessageItem message,
    MessageActionListener callbacks) {
    chip.setText(nameCount.getLabel());
    chip.setVisibility(View.VISIBLE);
    // The old listener is detached before setChecked so this state change does not report a toggle
    // for the previous binding.
    if (chip.isChecked() != nameCount.isEnabled()) {
      chip.setOnCheckedChangeListener(null);
      chip.setChecked(nameCount.isEnabled());
    }

    // A new listener is made on every bind because a reused chip may previously have belonged to
    // another message or reaction.
    ChipListener chipListener = new ChipListener(callbacks, message, nameCount.getRawName());
    chip.setOnCheckedChangeListener(chipListener);
    chip.setOnLongClickListener(chipListener);
  }

  private static final class ChipListener
    implements CompoundButton.OnCheckedChangeListener, View.OnLongClickListener {

    final MessageActionListener callbacks;
    final MessageItem message;
    final String emojiName;

    ChipListener(
      MessageActionListener callbacks,
      MessageItem message,
      String emojiName) {
      this.callbacks = callbacks;
      this.message = message;
      this.emojiName = emojiName;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      callbacks.onMessageAction(message, emojiName, isChecked);
    }

    @Override
    public boolean onLongClick(View v) {
      return callbacks.onMessageCommand(message, emojiName);
    }
  }
}
