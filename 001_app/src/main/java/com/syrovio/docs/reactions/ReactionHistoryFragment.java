/*
 * Bottom sheet that shows, with one tab per reaction, the users who reacted to a message.
 * newInstance stores the message id, the user id and the selected emoji name in the arguments.
 * onViewCreated rebuilds the ids, loads the message from that user's database and opens the tab
 * for the saved or requested emoji. The pager adapter builds each page from the message's reacting
 * user ids. onSaveInstanceState records the current tab's emoji name, so a restore reselects the
 * tab by name and not by index.
 */
package com.syrovio.docs.reactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.docs.EntityAdapter;
import com.syrovio.model.Database;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbUser;
import com.syrovio.model.Reaction;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.List;

public class ReactionHistoryFragment extends BottomSheetDialogFragment {
  public static final String FRAGMENT_TAG = ReactionHistoryFragment.class.getCanonicalName();

  private static final String MESSAGE_ID = "ReactionHistoryFragment.MESSAGE_ID";
  private static final String USER_ID = "ReactionHistoryFragment.USER_ID";
  /**
   * This key is used both in the arguments and in the saved state, which lets mergedArgumentString
   * look it up in either.
   */
  private static final String SELECTED_EMOJI_NAME =
      "ReactionHistoryFragment.SELECTED_EMOJI_NAME";

  static {
    Logging.tag(ReactionHistoryFragment.class);
  }

  private DbMessage _message;
  private List<Reaction> _reactions;
  private ViewPager _viewPager;

  public static ReactionHistoryFragment newInstance(@NonNull ByteString messageId, @NonNull
      ByteString userId, String selectedEmojiName) {
    Preconditions.checkNotNull(messageId, "messageId is required");
    Preconditions.checkNotNull(userId, "userId is required");

    Bundle bundle = new Bundle();
    // The ids are stored as UTF-8 text and rebuilt with copyFromUtf8 in onViewCreated, so they
    // come back byte for byte only if they are valid UTF-8.
    bundle.putString(ReactionHistoryFragment.MESSAGE_ID, messageId.toStringUtf8());
    bundle.putString(ReactionHistoryFragment.USER_ID, userId.toStringUtf8());
    // May be null. findPosition then matches no emoji name and opens the first tab.
    bundle.putString(ReactionHistoryFragment.SELECTED_EMOJI_NAME, selectedEmojiName);

    ReactionHistoryFragment fragment = new ReactionHistoryFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.reaction_history, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    ByteString messageId =
        ByteString.copyFromUtf8(getArguments().getString(MESSAGE_ID));
    ByteString userId =
        ByteString.copyFromUtf8(getArguments().getString(USER_ID));
    // The message is read from the database of the user passed to newInstance, and the object
    // under this id is cast to DbMessage.
    _message = (DbMessage) SyncerManager.get(userId).getDatabase().get(messageId);
    _reactions = _message.getReactions();
    // Try and recover the position
    String selectedEmoji = mergedArgumentString(SELECTED_EMOJI_NAME, savedInstanceState);

    _viewPager = view.findViewById(R.id.pager);
    _viewPager.setAdapter(new ReactionHistoryPagerAdapter());
    // This is set after the adapter, because the pager needs the page count to accept the
    // position.
    _viewPager.setCurrentItem(findPosition(selectedEmoji));

    ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(_viewPager);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Both fields stay null until onViewCreated has run, so a state saved before then records no
    // selection.
    if (_reactions != null && _viewPager != null) {
      outState.putString(SELECTED_EMOJI_NAME, _reactions.get(_viewPager.getCurrentItem())
          .getEmojiName());
    }
  }

  private String mergedArgumentString(String key, @Nullable Bundle savedInstanceState) {
    // Saved state takes priority because it holds the tab last shown. For example, if the sheet
    // was opened on "thumbsup" and the user moved to "heart" before a rotation, it reopens on
    // "heart".
    if (savedInstanceState != null && savedInstanceState.containsKey(key)) {
      return savedInstanceState.getString(key);
    } else {
      return getArguments().getString(key);
    }
  }

  /**
   * Search for the emoji for the given group.
   *
   * @param emojiName Reaction group emoji name
   * @return index of the group to be displayed, or 0 if none matches
   */
  private int findPosition(String emojiName) {
    // With reactions [thumbsup, heart], "heart" gives 1. A name that isn't found also gives 0, the
    // same as the first tab.
    int pos = 0;
    for (Reaction reaction : _reactions) {
      if (reaction.getEmojiName().equals(emojiName)) {
        return pos;
      }
      pos++;
    }
    return 0;
  }

  private class ReactionHistoryPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      // _reactions is set in onViewCreated before this adapter is attached, so the count is never
      // read while it is null.
      return _reactions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Each page's key object is the page view itself, as returned by instantiateItem.
      return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      String reactionEmoji = _reactions.get(position).getEmojiName();
      List<ByteString> userIds = _message.getReactingUserIds(reactionEmoji);

      View view = View.inflate(container.getContext(), R.layout.reaction_history_page, null);

      // Users are looked up in the database of the message's own user, and each entry is cast to
      // DbUser before going to the EntityAdapter list.
      Database db = SyncerManager.get(_message.getUserId()).getDatabase();
      List<com.syrovio.model.DbObject.Entity> reactingUsers = new ArrayList<>(userIds.size());
      for (ByteString userId : userIds) {
        reactingUsers.add((DbUser) db.get(userId));
      }
      ((ListView) view.findViewById(R.id.user_list))
          .setAdapter(new EntityAdapter(reactingUsers));
      container.addView(view);
      return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView(((View) object));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      // setupWithViewPager uses these titles for the tabs, so each tab shows the reaction's text.
      return _reactions.get(position).getText();
    }
  }
}
