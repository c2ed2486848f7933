/*
 * Builds a RecyclerView grid of emoji keys with a filterable adapter and estimates how many
 * columns fit the screen. Keys are plain strings: "_M" is the more entry, an "_H" prefix marks a
 * header row, and anything else is an emoji name; typeOfKey maps these to view types 2, 3 and 1,
 * which then drive span size, view inflation and binding. EmojiItemAdapter keeps the unmodifiable
 * full list and swaps in a filtered list published by its Filter. EmojiAdapter supplies the
 * filtering rule, which keeps a header only when something under it matches.
 */
package app.ui.reactions;

import app.config.DimenIds;
import app.config.IdResources;
import app.config.StringResources;
import app.text3.Emoji;
import app.text3.TypefaceRegistry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Utility methods for setting up emoji grids.
 */
public abstract class EmojiGrids {
  // Minimum length of query required in order to trigger filtering.
  private static final int MIN_QUERY_LENGTH = 2;

  /**
   * Returns a Filter for a filterable adapter.
   */
  public static Filter getFilter2(RecyclerView recyclerView) {
    // The grid's adapter must implement Filterable, otherwise the cast throws; after
    // setupEmojiGrid this is an EmojiAdapter.
    return ((Filterable) recyclerView.getAdapter()).getFilter();
  }

  public static void setupEmojiGrid(
    RecyclerView recyclerView,
    final int numColumns,
    List emojis,
    final EmojiListener listener,
    String selectedEmojiName) {

    Context context = recyclerView.getContext();
    recyclerView.setHasFixedSize(true);

    // The no-results text is prefixed like a header, so when shown it is typed and rendered as a
    // full-width header row.
    final EmojiAdapter adapter = new EmojiAdapter(emojis,
      EmojiUtils.getEmojiString(context, StringResources.noEmojiResults),
      listener,
      selectedEmojiName);
    recyclerView.setAdapter(adapter);

    final GridLayoutManager layoutManager = new GridLayoutManager(context, numColumns);
    recyclerView.setLayoutManager(layoutManager);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Header rows span the full width.
        int viewType = adapter.getItemViewType(position);
        // With 8 columns a header returns span 8 and fills its own row, while each emoji or more
        // entry takes a single cell.
        return viewType == 3 ? numColumns : 1;
      }
    });
  }

  /**
   * Calculates the number of columns in an emoji grid given the desired padding and spacing.
   */
  public static int computeColumnCount(Context context) {
    Resources resources = context.getResources();
    Paint paint = new Paint();
    paint.setTypeface(TypefaceRegistry.SystemFonts.regular);
    paint.setTextSize(resources.getDimension(DimenIds.emojiTextSize));
    String sampleEmoji = Emoji.getUnicodeForName("thumbsup");
    // Width of one emoji glyph at the grid's text size, measured with a sample emoji as a
    // representative.
    float emojiSize = paint.measureText(sampleEmoji);
    float horizontalMargins = resources.getDimensionPixelOffset(DimenIds.emojiGridMargin) * 2;
    float horizontalSpacing = resources.getDimensionPixelOffset(DimenIds.emojiItemSpacing) * 2;
    float itemSize = emojiSize + horizontalSpacing;
    float availableWidth =
      context.getResources().getDisplayMetrics().widthPixels;
    // Screen width, not the view's width, is used, and the result is truncated. Example: 1080 px
    // wide, margin 16 (32 total), glyph 60, spacing 6 (12 total), item 72 gives (1080 - 32) / 72 =
    // 14.55, so 14 columns.
    return (int)((availableWidth - horizontalMargins)/itemSize);
  }

  public static class EmojiViewHolder extends RecyclerView.ViewHolder {
    public EmojiViewHolder(View v) {
      super(v);
    }
  }

  public interface EmojiListener {
    void onEmojiClick(View view, String emojiName);
    void onMoreClick(View view);
  }

  /**
   * Emoji keys have a prefix to denote their type.
   */
  public abstract static class EmojiUtils {
    // 2 is the "more" entry, 3 a header row, 1 an emoji.
    public static int typeOfKey(String key) {
      // A null key fails both checks and is typed as a plain emoji.
      if ("_M".equals(key)) {
        return 2;
      } else if (key != null && key.startsWith("_H")) {
        return 3;
      } else {
        return 1;
      }
    }

    /**
     * Prepends a prefix to the given emoji key to indicate that it is a title row.
     */
    public static String prefixEmoji(String s) {
      return "_H" + s;
    }

    /**
     * Returns the emoji key with the emoji title metadata stripped out.
     */
    public static String stripPrefix(String key) {
      // Drops exactly two characters, so the key must carry the "_H" prefix; "_HPeople" becomes
      // "People".
      return key.substring(2);
    }

    public static String moreKey() {
      return "_M";
    }

    public static String identity(String s) {
      return s;
    }

    public static String label(String s) {
      return s;
    }

    public static String getEmojiString(Context context, int resourceId) {
      return prefixEmoji(context.getResources().getString(resourceId));
    }

  }

  public static class EmojiAdapter extends EmojiItemAdapter {
    private final View.OnClickListener onEmojiClick;
    private final View.OnClickListener onMoreClick;
    private final String emptyText;
    private final String selectedEmojiName;

    EmojiAdapter(
        List emojis,
        String emptyText,
        EmojiListener listener,
        String selectedEmojiName) {
      super(emojis, MIN_QUERY_LENGTH);
      onEmojiClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The clicked view shows the emoji's unicode text, which is mapped back to its name
          // before reaching the listener.
          String emojiName = ((TextView)v).getText().toString();
          listener.onEmojiClick(v, Emoji.getNameForUnicode(emojiName));
        }
      };
      onMoreClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onMoreClick(v);
        }
      };
      this.emptyText = emptyText;
      this.selectedEmojiName = selectedEmojiName;
    }

    @Override
    protected List filterItems(List items, CharSequence query) {
      List filteredItems = new ArrayList();
      String pendingHeader = null;
      // Headers are held back until a matching item follows. Items [_HSmileys, grin, joy,
      // _HPeople, wave, _M] with query "jo" give [_HSmileys, joy, _HPeople, _M]: the more entry
      // always passes, and it releases the pending People header. Matching is a case-sensitive
      // substring test.
      for (String item : (List<String>) items) {
        int type = EmojiUtils.typeOfKey(item);
        if (type == 3) {
          pendingHeader = item;
        } else if (type == 2 ||
            EmojiUtils.label(item).contains(query)) {
          if (pendingHeader != null) {
            filteredItems.add(pendingHeader);
            pendingHeader = null;
          }
          filteredItems.add(item);
        }
      }

      // Because any more entry always survives, the no-results row appears only for lists without
      // one.
      if (filteredItems.isEmpty()) {
        filteredItems.add(emptyText);
      }

      return filteredItems;
    }

    @Override
    protected int typeOf(Object item) {
      return typeOfEmoji((String)item);
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
      bindEmojiHolder((EmojiViewHolder)viewHolder, (String)item);
    }

    protected int typeOfEmoji(String key) {
      return EmojiUtils.typeOfKey(key);
    }

    protected void bindEmojiHolder(EmojiViewHolder holder, String emojiName) {
      int type = typeOfEmoji(emojiName);
      switch (type) {
        case 3:
          ((TextView) holder.itemView).setText(EmojiUtils.stripPrefix(emojiName));
          break;
        case 2:
          ((TextView) holder.itemView).setText("\u22ef");
          break;
        default:
          ((TextView) holder.itemView).setText(
            Emoji.getUnicodeForNameAndTone(emojiName, selectedEmojiName));
          break;
      }
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      View view;
      switch (viewType) {
        case 3:
          // Header rows get no click listener, so tapping them does nothing.
          view = View.inflate(context, IdResources.emojiHeader, null);
          break;
        case 2:
          view = View.inflate(context, IdResources.emojiMoreItem, null);
          view.setOnClickListener(onMoreClick);
          break;
        default:
          view = View.inflate(context, IdResources.emojiItem, null);
          view.setOnClickListener(onEmojiClick);
          break;
      }

      return new EmojiViewHolder(view);
    }
  }

  /**
   * Adapter with filterable content.
   */
  public abstract static class EmojiItemAdapter
      extends RecyclerView.Adapter
      implements Filterable {

    private final List items;
    private final int minQueryLength;
    private final Filter filter;
    private List filteredItems;
    /**
     * Both lists start as the same unmodifiable full list; the filter replaces only filteredItems,
     * so the original items stay available for every later query.
     */
    public EmojiItemAdapter(List items, int minQueryLength) {
      this.items = Collections.unmodifiableList(items);
      filteredItems = this.items;
      this.minQueryLength = minQueryLength;
      setHasStableIds(false);
      filter = createFilter();
    }

    /**
     * Returns the filtered list of list items of this adapter.
     */
    protected abstract List filterItems(List items, CharSequence constraint);

    protected abstract int typeOf(Object item);

    protected abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item);

    private Filter createFilter() {
      return new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
          List filteredItems;
          // With a minimum length of 2, a null, empty or one-character query restores the full
          // list without calling filterItems.
          if (constraint == null || constraint.length() < minQueryLength) {
            filteredItems = items;
          } else {
            filteredItems = filterItems(items, constraint);
          }
          FilterResults results = new FilterResults();
          results.values = filteredItems;
          return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
          // Android runs publishResults on the main thread, so the list swap and
          // notifyDataSetChanged happen there while filtering ran off it.
          filteredItems = (List)results.values;
          notifyDataSetChanged();
        }
      };
    }

    @Override
    public Filter getFilter() {
      return filter;
    }

    @Override
    public int getItemCount() {
      return filteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
      // View types come from the filtered list, so positions always refer to what is currently
      // displayed.
      return typeOf(filteredItems.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      bindViewHolder(viewHolder, filteredItems.get(position));
    }
  }
}
