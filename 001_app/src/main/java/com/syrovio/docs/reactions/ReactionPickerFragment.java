/*
 * Shows an expanded bottom sheet where the user picks an emoji reaction for one message and
 * reports the pick to a listener before closing. onViewCreated loads the message and user from the
 * user's database, then builds one flat list: the user's most-used emojis first, then a header and
 * its emojis for each category. While building, it records two maps between a category's index and
 * its header position. The Listener instance then keeps the category tabs and the scrolled grid in
 * step in both directions, and forwards emoji taps.
 */
package com.syrovio.docs.reactions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.EmojiData;
import com.syrovio.docs.ActivityLogInteractions;
import com.syrovio.model.Database;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbUser;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;
import com.syrovio.view.listeners.BaseTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Floating panel that lets the user choose a reaction to add to a message.
 */
public class ReactionPickerFragment extends BottomSheetDialogFragment
                                    implements ActivityLogInteractions.ReactionInteractionSource
{
    private static final String TAG = Logging.tag(ReactionPickerFragment.class);

    public static final String FRAGMENT_TAG = ReactionPickerFragment.class.getCanonicalName();

    /**
     * Set by the host through setReactionInteractionListener; onClickEmoji calls it without a null
     * check, so it must be set before the user can tap an emoji.
     */
    private ActivityLogInteractions.ReactionInteractions _reactionInteractionListener;
    /**
     * Both are loaded in onViewCreated from the ids stored by newInstance; onClickEmoji sends
     * _message and setupEmojiList reads the skin tone from _user.
     */
    private DbMessage _message;
    private DbUser _user;
    private EditText _search;
    private RecyclerView _emojis;
    private TabLayout _tabs;

    /**
     * Ids are stored as UTF-8 strings and turned back into ByteStrings with copyFromUtf8 in
     * onViewCreated, so both methods must keep using the same argument keys.
     */
    public static ReactionPickerFragment newInstance(ByteString messageId, ByteString userId)
    {
        Preconditions.checkNotNull(messageId, "messageId is required");
        Preconditions.checkNotNull(userId, "userId is required");
        Bundle args = new Bundle();
        args.putString("ReactionHistoryFragment.MESSAGE_ID", messageId.toStringUtf8());
        args.putString("ReactionHistoryFragment.USER_ID", userId.toStringUtf8());
        ReactionPickerFragment result = new ReactionPickerFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    public void setReactionInteractionListener(ActivityLogInteractions.ReactionInteractions listener)
    {
        _reactionInteractionListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.reaction_picker, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        BottomSheetDialog result = new BottomSheetDialog(getContext(), getTheme())
        {
            @Override
            public void dismiss()
            {
                // Hides the keyboard before the window goes away, while _search still has a window
                // token; _search is assigned in onViewCreated.
                hideKeyboard();
                super.dismiss();
            }
        };

        // Force the dialog to be expanded so it can use the full space available.
        result.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Without this the sheet could open part-way up and the three-quarter-height grid
                // would be cut off.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // Prevent fling to dismiss so that we only dismiss on tap outside.
                behavior.setHideable(false);
            }
        });
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Retrieve the message and user from the database
        ByteString messageId = ByteString.copyFromUtf8(getArguments().getString("ReactionHistoryFragment.MESSAGE_ID"));
        ByteString userId = ByteString.copyFromUtf8(getArguments().getString("ReactionHistoryFragment.USER_ID"));
        // The same userId picks the syncer's database and is also the key used to load the user
        // record from it.
        Database database = SyncerManager.get(userId).getDatabase();
        _message = (DbMessage) database.get(messageId);
        _user = (DbUser) database.get(userId);

        // Create a list of headers and emojis. Populate this list with emojis first (based on
        // most used), then headers and rest of the emojis.
        Context context = view.getContext();
        // The count of grid columns sets how many most-used emojis are offered: columns * 2 fills
        // up to two rows, for example 16 with 8 columns.
        final int columns = ReactionPickerBinder.numberOfEmojiColumns(context);
        EmojiData.EmojiCategory[] categories = EmojiData.getCategories();
        // Both maps are keyed by the category's index in the categories array, which Listener
        // compares with tab positions.
        final SparseIntArray headerPositionsForCategories = new SparseIntArray(categories.length);
        final NavigableMap<Integer, Integer> categoriesForHeaderPosition = new TreeMap<>();
        List<String> models = new ArrayList<>();

        // Add emojis
        for (String name : _user.getMostUsedEmojis(columns * 2))
        {
            // Emojis with no glyph are left out, so fewer than columns * 2 may be added and the
            // first header moves up to match.
            if (EmojiData.hasGlyphForEmojiName(name))
            {
                ReactionPickerBinder.Models.emojiItem(name);
                models.add(name);
            }
        }

        // Add the rest of the emojis categorized.
        int index = 0;
        for (EmojiData.EmojiCategory category : categories)
        {
            // The header takes the next free slot. Example: if 6 most-used emojis were added,
            // category 0 gets header position 6, and both maps record 0 and 6.
            final int position = models.size();
            headerPositionsForCategories.put(index, position);
            categoriesForHeaderPosition.put(position, index);
            index++;
            models.add(ReactionPickerBinder.Models.headerItem(category.title));
            for (String name : EmojiData.getEmojiNamesForCategory(category))
            {
                if (EmojiData.hasGlyphForEmojiName(name))
                {
                    ReactionPickerBinder.Models.emojiItem(name);
                    models.add(name);
                }
            }
        }

        // Initialize for real
        final Listener listener =
                new Listener(headerPositionsForCategories, categoriesForHeaderPosition);
        _search = view.findViewById(R.id.search);
        setupSearch(view);
        _emojis = view.findViewById(R.id.emojis);
        setupEmojiList(context, columns, models, listener);
        _tabs = view.findViewById(R.id.tabs);
        setupTabs(view, categories, listener);
    }

    private void setupSearch(View view)
    {
        _search.addTextChangedListener(new BaseTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Filters the grid again with the full current text on every edit.
                ReactionPickerBinder.getFilter(_emojis).filter(_search.getText());
            }
        });
    }

    private void setupEmojiList(Context context, int columns, List<String> models, Listener listener)
    {
        // Three quarters of the screen height, rounded.
        int height = (int) ((context.getResources().getDisplayMetrics().heightPixels * 3.0 / 4.0) + 0.5);
        _emojis.getLayoutParams().height = height;
        ReactionPickerBinder.initView(_emojis, columns, models, listener, _user.getEmojiSkinTone());
        // The same Listener also handles tab selection and emoji taps, so scrolling and tab
        // changes share its _changingTabForScroll flag.
        _emojis.addOnScrollListener(listener);
    }

    private void setupTabs(View view, EmojiData.EmojiCategory[] categories, Listener listener)
    {
        // Only the first tab that is added starts selected, matching the grid's starting scroll
        // position.
        boolean selected = true;
        for (EmojiData.EmojiCategory category : categories)
        {
            Integer icon = ICON_LOOKUP.get(category);
            // A category missing from ICON_LOOKUP gets no tab. Listener treats a tab's position as
            // the category index, which holds only while each category has an icon.
            if (icon == null)
            {
                Logging.w(TAG, "Could not find icon for emoji category " + category.key);
                continue;
            }
            TabLayout.Tab tab = _tabs.newTab();
            tab.setContentDescription(category.title);
            tab.setIcon(icon);
            _tabs.addTab(tab, selected);
            selected = false;
        }
        _tabs.addOnTabSelectedListener(listener);
    }

    private void hideKeyboard()
    {
        InputMethodManager inputMethodManager =
                (InputMethodManager) _search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(_search.getWindowToken(), 0);
    }

    /**
     * Maps each category to its tab icon; setupTabs logs a warning and skips any category not
     * listed here.
     */
    private static final Map<EmojiData.EmojiCategory, Integer> ICON_LOOKUP =
            new ImmutableMap.Builder<EmojiData.EmojiCategory, Integer>()
                    .put(EmojiData.EmojiCategory.ACTIVITY, R.drawable.icon_emoji_activity)
                    .put(EmojiData.EmojiCategory.FLAGS, R.drawable.icon_emoji_flags)
                    .put(EmojiData.EmojiCategory.FOOD, R.drawable.icon_emoji_food)
                    .put(EmojiData.EmojiCategory.NATURE, R.drawable.icon_emoji_nature)
                    .put(EmojiData.EmojiCategory.OBJECTS, R.drawable.icon_emoji_objects)
                    .put(EmojiData.EmojiCategory.PEOPLE, R.drawable.icon_emoji_people)
                    .put(EmojiData.EmojiCategory.SYMBOLS, R.drawable.icon_emoji_symbols)
                    .put(EmojiData.EmojiCategory.TRAVEL, R.drawable.icon_emoji_travel)
                    .build();

    private class Listener
            extends RecyclerView.OnScrollListener
            implements TabLayout.OnTabSelectedListener, ReactionPickerBinder.OnClickListener
    {
        /**
         * True only while onScrolled is selecting a tab, so onTabSelected can tell a scroll-driven
         * change from a user tap.
         */
        private boolean _changingTabForScroll = false;
        private SparseIntArray _headerPositionsForCategories;
        private NavigableMap<Integer, Integer> _categoriesForHeaderPosition;

        public Listener(SparseIntArray headerPositionsForCategories,
                        NavigableMap<Integer, Integer> categoriesForHeaderPosition)
        {
            _headerPositionsForCategories = headerPositionsForCategories;
            _categoriesForHeaderPosition = categoriesForHeaderPosition;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            GridLayoutManager glm = (GridLayoutManager) _emojis.getLayoutManager();
            int p = glm.findFirstVisibleItemPosition();
            // floorEntry finds the nearest header at or before the first visible item. Example:
            // with headers at 6 and 40, position 25 gives category 0 and 45 gives category 1.
            // Before the first header, in the most-used rows, it is null and the first tab is
            // used.
            Map.Entry<Integer, Integer> entry = _categoriesForHeaderPosition.floorEntry(p);
            int c = entry == null ? 0 : entry.getValue();
            TabLayout.Tab tab = _tabs.getTabAt(c);
            if (!tab.isSelected())
            {
                try
                {
                    // Setting the flag before select() makes onTabSelected, which select()
                    // triggers, return without scrolling the grid again. The finally block clears
                    // the flag even if select() throws.
                    _changingTabForScroll = true;
                    tab.select();
                }
                finally
                {
                    _changingTabForScroll = false;
                }
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab)
        {
            if (_changingTabForScroll)
            {
                return;
            }
            GridLayoutManager glm = (GridLayoutManager) _emojis.getLayoutManager();
            // Offset 0 puts the category's header at the top of the grid. SparseIntArray.get
            // returns 0 for a missing index, which scrolls to the top.
            glm.scrollToPositionWithOffset(_headerPositionsForCategories.get(tab.getPosition()), 0);
        }

        @Override
        public void onClickEmoji(View view, String emoji)
        {
            // Passes true with the chosen emoji, then closes the picker, so each sheet records at
            // most one pick through this path.
            _reactionInteractionListener.onRequestReactionChange(_message, emoji, true);
            dismiss();
        }

        @Override
        public void onClickMore(View view)
        {
        }

        // Not needed but defined in TabLayout.OnTabSelectedListener
        @Override
        public void onTabUnselected(TabLayout.Tab tab)
        {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab)
        {
        }
    }
}
