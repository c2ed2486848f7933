package com.syrovio.docs.reactions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.core.text.EmojiData;
import com.syrovio.core.text.Typefaces;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binder to bind to a RecyclerView with Filterable adapter.
 * It can provide headers and binder is able to filter out content from adapter.
 */
public class ReactionPickerBinder {

  /**
   * Headers span the whole row, and emoji and "more" items take one cell each. emojiColumns must
   * be at least 1, because GridLayoutManager rejects smaller span counts.
   */
  public static void initView(@NonNull RecyclerView v, int emojiColumns,
      @NonNull List<String> emojiList, @NonNull OnClickListener clickListener,
      String emojiSkinTone) {
    Context context = v.getContext();

    v.setHasFixedSize(true);

    // The "no choices" header is the placeholder shown when filtering matches nothing.
    final EmojiListAdapter adapter = new EmojiListAdapter(emojiList,
        Models.headerItem(context, R.string.emoji_picker_header_no_choices), clickListener,
        emojiSkinTone);
    v.setAdapter(adapter);

    GridLayoutManager lm = new GridLayoutManager(context, emojiColumns);
    v.setLayoutManager(lm);
    lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return adapter.getItemViewType(position) ==
            EmojiListAdapter.ItemType.HEADER_TYPE ? emojiColumns : 1;
      }
    });
  }

  @NonNull
  public static Filter getFilter(@NonNull RecyclerView rv) {
    // Only works on a RecyclerView set up by initView, whose adapter is Filterable.
    return ((Filterable) rv.getAdapter()).getFilter();
  }

  /**
   * Estimates the column count from the rendered width of one emoji. For example, with a 1080 px
   * width, 16 px extra padding per side and a 40 px emoji with 8 px item padding per side: (1080 -
   * 32) / 56 = 18.7, giving 18 columns.
   */
  public static int numberOfEmojiColumns(Context context) {
    Resources res = context.getResources();
    final Paint p = new Paint();
    p.setTypeface(Typefaces.Roboto.REGULAR);
    p.setTextSize(res.getDimension(R.dimen.emoji_picker_text_size));

    // Columns that fit: screen width without the outer padding, divided by one padded emoji.
    float minEmojiWidth = p.measureText(EmojiData.getEmoji("thumbsup")) +
        2 * res.getDimensionPixelOffset(R.dimen.emoji_picker_item_padding);
    int horizontalPadding = 2 * res.getDimensionPixelOffset(R.dimen.emoji_picker_extra_padding);

    // The cast truncates, so a partial column is dropped. The result can be 0 when one padded
    // emoji is wider than the space.
    return (int) ((context.getResources().getDisplayMetrics().widthPixels -
        horizontalPadding) / minEmojiWidth);
  }

  /**
   * String encodings of the picker list items: headers, emojis and the "more" item.
   */
  public abstract static class Models {
    /**
     * Make a header item by prefixing the header text.
     */
    public static String headerItem(String header) {
      // We need to make sure that none emoji starts with this string and that we can distinguish
      // header from emoji by this prefix.
      return "_H" + header;
    }

    public static String headerItem(@NonNull Context context, int stringResourceId) {
      return headerItem(context.getResources().getString(stringResourceId));
    }

    /**
     * The "more" label is checked first, and a null item counts as an emoji. Emoji names must
     * never equal "_M" or start with "_H", or they would be taken for the other item types.
     */
    public static int getType(String item) {
      if (EmojiListAdapter.MORE_LABEL.equals(item)) {
        return EmojiListAdapter.ItemType.MORE_TYPE;
      } else if (item != null && item.startsWith("_H")) {
        return EmojiListAdapter.ItemType.HEADER_TYPE;
      }
      return EmojiListAdapter.ItemType.EMOJI_TYPE;
    }

    public static String getHeaderText(String headerItem) {
      // Only valid for items made by headerItem. A string shorter than 2 characters throws.
      return headerItem.substring(2);  // corresponds to "_H"
    }

    public static String emojiItem(String emojiName) {
      return emojiName;
    }

    public static String getEmojiName(String emojiItem) {
      return emojiItem;
    }

    public static String moreItem() {
      return EmojiListAdapter.MORE_LABEL;
    }
  }

  public interface OnClickListener {
    /**
     * Called when an emoji is clicked.
     *
     * @param view the view that was clicked
     * @param emojiName the name of the emoji
     */
    void onClickEmoji(View view, String emojiName);

    /**
     * Called when the "more emojis" option is clicked.
     */
    void onClickMore(View view);
  }

  public static class EmojiListViewHolder extends RecyclerView.ViewHolder {
    public EmojiListViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Helper class for data sets displayed as a list and which need filtering support.
   * Override class and define binding logic with {@link #doFiltering(List, CharSequence)} and
   * {@link #onBindItemToViewHolder(RecyclerView.ViewHolder, Object)}.
   */
  public abstract static class ArrayAdapter<T, VH extends RecyclerView.ViewHolder>
      extends RecyclerView.Adapter<VH> implements Filterable {
    /**
     * _items wraps the caller's list without copying it. _filteredItems is replaced whole on each
     * publish, never edited in place.
     */
    private final List<T> _items;
    private List<T> _filteredItems;
    private final int _minFilterLength;
    private final Filter _filter;

    public ArrayAdapter(@NonNull List<T> items, int minFilterLength) {
      _items = Collections.unmodifiableList(items);
      _filteredItems = _items;
      _minFilterLength = minFilterLength;
      // Stable IDs stay off because every filter change calls notifyDataSetChanged.
      setHasStableIds(false);
      _filter = initFilter();
    }

    protected abstract void onBindItemToViewHolder(VH holder, T item);

    protected abstract int getItemType(T item);

    protected abstract List<T> doFiltering(@NonNull List<T> items, CharSequence filterText);

    @Override
    public int getItemViewType(int position) {
      return getItemType(_filteredItems.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
      onBindItemToViewHolder(holder, _filteredItems.get(position));
    }

    @Override
    public int getItemCount() {
      return _filteredItems.size();
    }

    @Override
    public Filter getFilter() {
      return _filter;
    }

    private Filter initFilter() {
      return new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
          List<T> filtered;
          // Constraints shorter than the minimum show the full list. With the picker's minimum of
          // 2, "t" shows everything and "th" filters.
          if (constraint == null || constraint.length() < _minFilterLength) {
            filtered = _items;
          } else {
            filtered = doFiltering(_items, constraint);
          }

          FilterResults filterResults = new FilterResults();
          filterResults.values = filtered;
          return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
          _filteredItems = (List<T>) results.values;
          notifyDataSetChanged();
        }
      };
    }
  }

  /**
   * Driver for picker list.
   */
  public static class EmojiListAdapter extends ArrayAdapter<String, EmojiListViewHolder> {

    private static final String MORE_LABEL = "_M";
    private final String _emptyListItem;
    private final String _emojiSkinTone;

    private final View.OnClickListener _itemListener;

    private final View.OnClickListener _moreListener;

    EmojiListAdapter(@NonNull List<String> items, String emptyListItem,
        @NonNull final OnClickListener listener, String emojiSkinTone) {
      // Filtering starts at two typed characters.
      super(items, 2);

      _itemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          final String emoji = ((TextView) v).getText().toString();
          listener.onClickEmoji(v, EmojiData.getEmojiName(emoji));
        }
      };

      _moreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onClickMore(v);
        }
      };

      _emptyListItem = emptyListItem;
      _emojiSkinTone = emojiSkinTone;
    }

    /**
     * viewType is one of the ItemType values returned by getItemType. Only emoji and "more" cells
     * get click listeners; headers are not clickable.
     */
    @Override
    public EmojiListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      View view;

      switch (viewType) {
        case ItemType.MORE_TYPE:
          view = View.inflate(context, R.layout.message_emoji_more, null);
          view.setOnClickListener(_moreListener);
          break;

        case ItemType.HEADER_TYPE:
          view = View.inflate(context, R.layout.message_emoji_header, null);
          break;

        default:
          // emoji entry
          view = View.inflate(context, R.layout.message_emoji_item, null);
          view.setOnClickListener(_itemListener);
          break;
      }

      return new EmojiListViewHolder(view);
    }

    @Override
    protected int getItemType(String item) {
      return Models.getType(item);
    }

    @Override
    protected void onBindItemToViewHolder(EmojiListViewHolder holder, String item) {
      switch (getItemType(item)) {
        case ItemType.HEADER_TYPE:
          ((TextView) holder.itemView).setText(Models
              .getHeaderText(item));
          break;

        case ItemType.MORE_TYPE:
          ((TextView) holder.itemView).setText("\u22ef");
          break;

        default:
          ((TextView) holder.itemView).setText(EmojiData.getEmoji(item,
              _emojiSkinTone));
          break;
      }
    }

    /**
     * This is a case-sensitive substring match on emoji names. Each header is held until a
     * matching item follows it, so sections with no matches disappear. The "more" item always
     * passes and also brings in any pending header. For example, [_HSmileys, smile, grin,
     * _HPeople, wave] filtered by "gr" gives [_HSmileys, grin].
     */
    @Override
    protected List<String> doFiltering(@NonNull List<String> items, CharSequence filterText) {
      List<String> filtered = new ArrayList<>();
      String header = null;
      for (String emojiListItem : items) {
        int type = Models.getType(emojiListItem);

        if (type == ItemType.HEADER_TYPE) {
          // Delay header addition to the list until at least one item
          // that matches the filter is attached.
          header = emojiListItem;
        } else {
          if (type != ItemType.MORE_TYPE &&
              !Models.getEmojiName(emojiListItem).contains(filterText)) {
            continue;
          }

          // Add header before adding item to filtered list. Used on first item which is matching result.
          if (header != null) {
            filtered.add(header);
            header = null;
          }

          filtered.add(emojiListItem);
        }
      }

      // The result is never empty: the placeholder item takes the place of an empty match.
      if (filtered.isEmpty()) {
        // Add empty list item if we failed to match anything or if list changed to empty
        filtered.add(_emptyListItem);
      }

      return filtered;
    }

    /**
     * Distinct values, because they double as RecyclerView view types.
     */
    public static class ItemType {
      public static final int EMOJI_TYPE = 1;
      public static final int MORE_TYPE = 2;
      public static final int HEADER_TYPE = 3;
    }
  }
}
