package com.syrovio.docs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.syrovio.core.android.Dimens;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.EmojiData;
import com.syrovio.model.DbUser;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;
import com.syrovio.ui.ProfilePicture;
import com.syrovio.ui.ProfilePictureBinder;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter for MentionItem entries. Items are shown either as a row of equal-width
 * top-level command buttons or as a list of icon-and-label rows. getItemViewType picks type 0 for
 * every position when all items are commands other than the notifier; otherwise each item gets a
 * type from 1 to 4 based on its kind. onCreateViewHolder inflates the matching layout and forwards
 * clicks to the listener set through setMentionsClickListener, which the click handler calls
 * directly. onBindViewHolder fills the icon and label for each row. As a ProfilePictureCache
 * listener, the adapter rebinds every row when a picture finishes loading.
 */
class MentionsAdapter extends RecyclerView.Adapter<MentionsAdapter.ViewHolder> implements ProfilePictureCache.Listener {

  /**
   * The icon and emoji_label views exist only in some layouts; a field stays null when its view is
   * absent.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    protected ImageView _icon;
    protected TextView _label;
    protected TextView _emojiLabel;
    private final int _labelGravity;

    public ViewHolder(View view) {
      super(view);

      View icon = view.findViewById(R.id.icon);
      if (icon != null) {
        _icon = (ImageView)icon;
      }

      _label = (TextView) view.findViewById(R.id.label);
      // Saved from the inflated layout so that binding can restore it after an earlier bind
      // centered the label for an unknown command.
      _labelGravity = _label.getGravity();

      View emojiLabel = view.findViewById(R.id.emoji_label);
      if (emojiLabel != null) {
        _emojiLabel = (TextView) emojiLabel;
      }
    }
  }

  private final List<MentionItem> _mentions;
  private final int _commandWidth;
  private static final int MIN_COMMAND_WIDTH = DisplayMetrics.dp2px(64);
  private MentionToolbar.OnMentionClickListener _mentionClickListener;

  public MentionsAdapter(List<MentionItem> mentions, Context context) {
    Preconditions.checkArgument(mentions != null);
    _mentions = mentions;

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Point screenSize = new Point();
    wm.getDefaultDisplay().getSize(screenSize);

    // choose an orientation appropriate size
    int windowWidth = screenSize.x;
    // Six commands are fitted across the screen when each can be at least 64dp wide. Otherwise as
    // many whole minimum-width cells as fit share the width. For example, with 64dp = 128px, a
    // 300px width gives 300/128 = 2 cells of 150px, and a 1080px width gives 1080/6 = 180px.
    if (6 * MIN_COMMAND_WIDTH > windowWidth) {
      int numElem = windowWidth / MIN_COMMAND_WIDTH;
      _commandWidth = windowWidth / numElem;
    } else {
      _commandWidth = windowWidth / 6;
    }
  }

  public void setMentionsClickListener(MentionToolbar.OnMentionClickListener mentionsClickListener) {
    _mentionClickListener = mentionsClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater mentionsInflater = LayoutInflater.from(parent.getContext());
    final View view;

    // Types come from getItemViewType: 0 is a top-level command, 1 a thread or document, 2 a
    // command in a mixed list, 3 an emoji, 4 anything else. Types 1, 2 and 4 share one layout.
    switch (viewType) {
      case 0:
        view = mentionsInflater.inflate(R.layout.top_level_command, parent, false);
        // top level commands share the row width evenly
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          _commandWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        break;
      case 1:
        view = mentionsInflater.inflate(R.layout.layout_mention, parent, false);
        break;
      case 2:
        view = mentionsInflater.inflate(R.layout.layout_mention, parent, false);
        break;
      case 3:
        view = mentionsInflater.inflate(R.layout.layout_mention_emoji, parent, false);
        break;
      case 4:
        view = mentionsInflater.inflate(R.layout.layout_mention, parent, false);
        break;
      default:
        throw new IllegalArgumentException("Invalid mention view type");
    }

    final ViewHolder viewHolder = new ViewHolder(view);

    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The position is read at click time, so a recycled holder reports the item it currently
        // shows.
        int pos = viewHolder.getPosition();
        MentionItem mentionItem = _mentions.get(pos);

        // The id is sent as UTF-8 text; for commands this is the decimal command number.
        _mentionClickListener.onResultClick(mentionItem.getType(), mentionItem.getId().toStringUtf8());
      }
    });

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int index) {
    MentionItem mentionItem = _mentions.get(index);

    if(getItemViewType(index) == 0) {
      int resId = R.drawable.icon_typeahead_horizontal_rule;
      // The gravity is reset on each bind because a recycled holder may still be centered from an
      // unrecognized command.
      holder._label.setGravity(holder._labelGravity);

      // handle each command type
      if (mentionItem.isPhotoCommand()) {
        resId = R.drawable.icon_typeahead_photo;

      } else if (mentionItem.isVideoCommand()) {
        resId = R.drawable.icon_typeahead_video;

      } else if (mentionItem.isSpreadsheetCommand() || mentionItem.isSpreadsheetTableCommand()) {
        resId = R.drawable.icon_typeahead_table;

      } else if (mentionItem.isChecklistCommand()) {
        resId = R.drawable.icon_typeahead_checklist;

      } else if (mentionItem.isListPeopleCommand()) {
        resId = R.drawable.icon_typeahead_person;

      } else if (mentionItem.isListDocumentsCommand()) {
        resId = R.drawable.icon_typeahead_document;

      } else if (mentionItem.isLinkCommand()) {
        resId = R.drawable.icon_typeahead_link;

      } else if (mentionItem.isCodeCommand()) {
        resId = R.drawable.icon_typeahead_code;

      } else if (mentionItem.isHorizontalRuleCommand() || mentionItem.isPageBreakCommand()) {
        resId = R.drawable.icon_typeahead_horizontal_rule;

      } else if (mentionItem.isFormulaCommand()) {
        resId = R.drawable.icon_typeahead_formula;
      } else {
        // Fail gracefully (use no icon) when we don't recognize the command.
        resId = 0;
        holder._label.setGravity(Gravity.CENTER);
      }

      // The icon goes in the top drawable slot, so it sits above the label text.
      holder._label.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
      holder._label.setText(mentionItem.getLabel());

    } else {
      ImageView iconView = holder._icon;

      if (mentionItem.isContact() || mentionItem.isCurrentUser()) {
        // The user is fetched again through the context's syncer; when it is missing, the icon
        // view keeps its state from the previous bind.
        DbUser user = (DbUser) SyncerManager.get(holder.itemView.getContext()).getObject(mentionItem.getId());
        if (user != null) {
          final int iconSize = Dimens.size(R.dimen.autocomplete_icon_size);
          ProfilePictureBinder.bind(iconView, Collections.<DbUser>singletonList(user),
              iconSize, true, true);

          ((ViewGroup.MarginLayoutParams) iconView.getLayoutParams()).leftMargin = DisplayMetrics.dp2px(8);
          ((ViewGroup.MarginLayoutParams) iconView.getLayoutParams()).rightMargin = DisplayMetrics.dp2px(4);
          iconView.setVisibility(View.VISIBLE);
        }
      } else if (mentionItem.isCompanyMember()) {
        // TODO: get the profile pic
        Resources resources = iconView.getResources();
        iconView.setImageDrawable(ProfilePicture.createRoundedDrawable(resources, ProfilePictureCache.instance().placeholder(35)));
        iconView.setVisibility(View.VISIBLE);
      } else if (mentionItem.getIcon() > 0) {
        ((ViewGroup.MarginLayoutParams) iconView.getLayoutParams()).leftMargin = DisplayMetrics.dp2px(4);
        ((ViewGroup.MarginLayoutParams) iconView.getLayoutParams()).rightMargin = 0;

        iconView.setImageResource(mentionItem.getIcon());
        iconView.setVisibility(View.VISIBLE);
      } else if (mentionItem.isEmoji()) {
        String emoji = EmojiData.getEmoji(mentionItem.getId().toStringUtf8());
        if (emoji == null) {
          // Fallback glyph used when the emoji data has no entry for the id text.
          emoji = "\ud83d\ude00";
        }
        holder._emojiLabel.setText(emoji);
      } else{
        // if there's no icon (or loading) then don't take up space and hide icon view
        iconView.setImageResource(0);
        iconView.setVisibility(View.GONE);
      }

      holder._label.setText(mentionItem.getLabel());
    }

  }

  @Override
  public int getItemCount() {
    return _mentions.size();
  }

  @Override
  public long getItemId(int index) { return index; }

  /**
   * The whole list is scanned on every call, so all positions agree on type 0. For example,
   * [Image, Video] gives 0 for both, while [Image, Everyone] gives 2 for both, because the
   * notifier command blocks the top-level layout.
   */
  @Override
  public int getItemViewType(int position) {
    // if everything is a top level command, we have the different view type
    boolean everyCommand = true;
    for (int i = 0; i < getItemCount(); ++i) {
      if (!_mentions.get(i).isCommand() || _mentions.get(i).isNotifierCommand()) {
        everyCommand = false;
        break;
      }
    }


    if (everyCommand) {
      return 0;
    }

    MentionItem mentionItem = _mentions.get(position);
    if (mentionItem.isCommand()) {
      return 2;
    } else if (mentionItem.isThreadOrDocument()) {
      return 1;
    } else if (mentionItem.isEmoji()) {
      return 3;
    } else {
      return 4;
    }

  }

  @Override
  public void loadedPicture() {
    // The cache does not say which picture loaded, so every row is rebound.
    notifyDataSetChanged();
  }

}
