/*
 * Bottom sheet that lists, one pager page per reaction, the users who added that reaction to a
 * message. newInstance stores the message id and user id as UTF-8 strings, plus an initial emoji
 * name. onViewCreated restores both ids, looks up the message through the user's store connection,
 * reads its reaction counts and opens the pager on the tab of the selected emoji. On save, the
 * current tab's raw name is written under the same key, so recreation reopens that tab. Each page
 * resolves its user ids through the store of the message's parent key and shows them in a list.
 */
package app.ui.reactions;

import app.ui.NameCount;
import com.google.protobuf.ByteString;
import app.config.IdResources;
import app.config.ResourceIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.syrovio.docs.DocumentListAdapter2;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import app.fetch.Logger2;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Fragment used to show the complete history of a message's emoji reactions.
 */
public class ReactionHistoryFragment extends BottomSheetDialogFragment {
  private static final String TAG = Logger2.tag(ReactionHistoryFragment.class);
  public static final String FRAGMENT_NAME = ReactionHistoryFragment.class.getCanonicalName();
  private static final String MESSAGE_ID = "ReactionHistoryFragment.MESSAGE_ID";
  private static final String SELECTED_EMOJI_NAME = "ReactionHistoryFragment.SELECTED_EMOJI_NAME";
  private static final String USER_ID = "ReactionHistoryFragment.USER_ID";

  private MessageItem message;
  private List<NameCount> reactions;
  private ViewPager pager;

  public static ReactionHistoryFragment newInstance(ByteString messageId, ByteString userId,
    String selectedEmojiName) {
    Preconditions.checkNotNull(messageId, "messageId is required");
    Preconditions.checkNotNull(userId, "userId is required");
    Bundle args = new Bundle();
    // The ids are carried as strings and turned back into ByteStrings with copyFromUtf8 in
    // onViewCreated.
    args.putString(MESSAGE_ID, messageId.toStringUtf8());
    args.putString(USER_ID, userId.toStringUtf8());
    args.putString(SELECTED_EMOJI_NAME, selectedEmojiName);

    ReactionHistoryFragment frag = new ReactionHistoryFragment();
    frag.setArguments(args);
    return frag;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(IdResources.reactionHistory, container, false);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Both fields are null until onViewCreated has run, and then nothing is saved, so the argument
    // value is used again.
    if (reactions != null && pager != null) {
      // The user may have selected another tab, so inspect the ViewPager.
      NameCount nameCount = reactions.get(pager.getCurrentItem());
      outState.putString(SELECTED_EMOJI_NAME, nameCount.getRawName());
    }
  }

  @Override
  public void onViewCreated(View fragmentView, Bundle state) {
    ByteString messageId = ByteString.copyFromUtf8(requireArguments().getString(MESSAGE_ID));
    ByteString userId = ByteString.copyFromUtf8(requireArguments().getString(USER_ID));
    LocalDataStore dataIndexer = ModelStore.getSyncer(userId).getConnection();
    // The looked-up object must be a MessageItem; its reaction list then defines the tabs and
    // pages.
    message = (MessageItem) dataIndexer.lookupObject(messageId);
    reactions = message.getReactionCounts();

    // A name saved in the instance state takes precedence over the one passed in the arguments.
    String emojiName = getStringArgument(SELECTED_EMOJI_NAME, state);
    pager = fragmentView.findViewById(ResourceIds.reactionPager);
    pager.setAdapter(new ReactionPagerAdapter());
    pager.setCurrentItem(indexOfEmoji(emojiName));

    TabLayout tabLayout = fragmentView.findViewById(ResourceIds.reactionTabs);
    // Tab titles come from getPageTitle, so each tab shows its reaction's label.
    tabLayout.setupWithViewPager(pager);
  }

  /**
   * Linear search by raw name. For reactions [smile, heart, wave], "heart" gives 1, while a null
   * or unknown name falls back to the first tab, 0.
   */
  private int indexOfEmoji(String emojiName) {
    int i = 0;
    for (NameCount nameCount : reactions) {
      if (nameCount.getRawName().equals(emojiName)) {
        return i;
      }
      i++;
    }
    return 0;
  }

  private String getStringArgument(String key, Bundle state) {
    return (state != null && state.containsKey(key))
      ? state.getString(key) : requireArguments().getString(key);
  }

  private class ReactionPagerAdapter extends PagerAdapter {

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // The page object is the inflated view itself, so removing it from the container is enough.
      container.removeView((View)object);
    }

    @Override
    public int getCount() {
      return reactions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return reactions.get(position).getLabel();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pagePosition) {
      String emojiName = reactions.get(pagePosition).getRawName();
      // One page is built per reaction; every user id is looked up and must resolve to a
      // UserModel.
      List<ByteString> userIds = message.getUsersWithReaction(emojiName);
      View view = View.inflate(container.getContext(), IdResources.reactionHistoryPage, null);
      // Users are looked up through the store of the message's parent key, not through the user id
      // from the arguments.
      LocalDataStore indexer = ModelStore.getSyncer(message.getParentKey()).getConnection();
      List users = new ArrayList(userIds.size());
      for (ByteString userId : userIds) {
        users.add((UserModel) indexer.lookupObject(userId));
      }

      DocumentListAdapter2 adapter = new DocumentListAdapter2(users);
      ((ListView)view.findViewById(ResourceIds.reactionUsers)).setAdapter(adapter);
      container.addView(view);
      return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Matches because instantiateItem returns the page view as its key object.
      return view == object;
    }
  }
}
