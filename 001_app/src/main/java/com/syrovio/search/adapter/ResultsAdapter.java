/*
 * List adapter for search results that keeps a single list of rows, results, and rebuilds it
 * through setSuggestions, setResults and setLoading. recentItems holds the recents section so it
 * can be restored, and fullTextIds records which ids came from setResults. None of the mutators
 * notify the list view, so callers must call notifyDataSetChanged after them.
 */
package com.syrovio.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.proto.SettingsProto.ChatList.ChatItem.ItemType;
import app.text3.LocalizedStrings;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.quip.R;
import com.syrovio.search.model.SearchItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The search tab's result list: the recent items under their header while the query is empty,
 * otherwise the local suggestions followed by the full-text results, and a spinner row while a
 * server search runs.
 */
public class ResultsAdapter extends BaseAdapter {
    /** Told which row the user picked. */
    public interface Listener {
        void onResultSelected(SearchItem item);
    }

    private static final SearchItem RECENT_HEADER =
            SearchItem.Builder.of(ByteString.EMPTY)
                    .setKind(ItemType.HEADER)
                    .setText(LocalizedStrings.localize("Recent items"))
                    .build();

    /** One shared row, removed by identity when loading ends. */
    private static final SearchItem LOADING_SPINNER =
            SearchItem.Builder.of(ByteString.EMPTY).setKind(ItemType.SPINNER).build();

    /**
     * The rows on screen; every position-based method reads this list.
     */
    private final List<SearchItem> results = new ArrayList<>();
    private final Set<ByteString> fullTextIds = new HashSet<>();
    private final List<SearchItem> recentItems = new ArrayList<>();
    private final Listener listener;

    /**
     * Starts out showing the recents, header first when there are any, until a mutator changes
     * results.
     */
    public ResultsAdapter(List<SearchItem> recents, Listener listener) {
        setRecents(recents);
        results.addAll(recentItems);
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0 header, 1 spinner, 2 result), so that
        // convertView is only reused for rows of the same layout.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        ItemType kind = results.get(position).getKind();
        if (kind == ItemType.HEADER) {
            return 0;
        } else if (kind == ItemType.SPINNER) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Header and spinner rows both have the empty id, so they share one item id.
        return results.get(position).getJid().hashCode();
    }

    @Override
    public boolean isEnabled(int position) {
        // Only result rows react to taps; header and spinner rows are skipped.
        return getItemViewType(position) == 2;
    }

    /** The row's position, by identity. */
    public int indexOfItem(SearchItem item) {
        return results.indexOf(item);
    }

    public boolean isFullTextResult(SearchItem item) {
        return fullTextIds.contains(item.getJid());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchItem item = results.get(position);
        int type = getItemViewType(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layout = type == 0 ? R.layout.search_results_header
                    : type == 1 ? R.layout.search_result_spinner : R.layout.search_result_row;
            convertView = inflater.inflate(layout, parent, false);
        }
        // The header layout's root is cast straight to TextView, so that root must be one.
        if (type == 0) {
            ((TextView) convertView).setText(item.getText());
        } else if (type == 2) {
            ((TextView) convertView.findViewById(R.id.search_result_title))
                    .setText(titleOf(item, parent));
            // Set on every bind, replacing the listener that a recycled row kept from the item it
            // showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onResultSelected(item);
                }
            });
        }
        return convertView;
    }

    /** The row's own text, else the title of the object it names, else the hit's title. */
    private static String titleOf(SearchItem item, View parent) {
        if (item.getText() != null) {
            return item.getText();
        }
        // Reached only when the row has no text: the item is looked up by id in the context's
        // model store, and a titled object supplies the title.
        ModelItem object =
                ModelStore.getSyncerForContext(parent.getContext()).getObjectWrapper(item.getJid());
        if (object instanceof ModelItem.Titled) {
            return ((ModelItem.Titled) object).getTitle();
        }
        // With neither text nor a titled object, falls back to the hit's own title, or to an empty
        // string when there is no hit.
        return item.getMedia() != null ? item.getMedia().getTitle() : "";
    }

    /** Shows the given local suggestions, or the recent items again for null. */
    public void setSuggestions(List<SearchItem> suggestions) {
        results.clear();
        // Any full-text results and spinner go too, since results is cleared.
        fullTextIds.clear();
        if (suggestions == null) {
            results.addAll(recentItems);
        } else {
            results.addAll(suggestions);
        }
    }

    /** Replaces the recent items section; an empty list gets no header. */
    public void setRecents(List<SearchItem> recents) {
        recentItems.clear();
        // New recents only reach the screen at the next setSuggestions(null). A null list throws
        // at isEmpty.
        if (!recents.isEmpty()) {
            recentItems.add(RECENT_HEADER);
        }
        recentItems.addAll(recents);
    }

    /** Appends the server's full-text results. */
    public ResultsAdapter setResults(List<SearchItem> fullTextResults) {
        for (SearchItem result : fullTextResults) {
            fullTextIds.add(result.getJid());
        }
        // Appended after whatever is there, so a spinner added earlier stays above these results
        // unless setLoading(false) comes first.
        results.addAll(fullTextResults);
        return this;
    }

    public ResultsAdapter setLoading(boolean loading) {
        if (loading) {
            results.add(LOADING_SPINNER);
        } else {
            // Removes one spinner per call, so each setLoading(true) needs its own
            // setLoading(false).
            results.remove(LOADING_SPINNER);
        }
        return this;
    }
}
