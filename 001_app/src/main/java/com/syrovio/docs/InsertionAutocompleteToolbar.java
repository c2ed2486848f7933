/*
 * Shows either a horizontal list of autocomplete results or a placeholder row with an icon and
 * prompt text, and never both at once. setAutocompleteResults copies the results into the list the
 * adapter reads, then uses the query and the kinds of results to decide whether the placeholder
 * covers them. The show…Placeholder methods switch to the placeholder directly. The
 * _showMentionsPlaceholder flag drives both views' visibility and keeps getDefaultResult from
 * offering a result, and taps on listed results go to the registered listener.
 */
package com.syrovio.docs;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.core.HorizontalListView;
import com.syrovio.view.Views;
import com.syrovio.data.SearchResult;
import com.syrovio.proto.autocomplete;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.List;

public class InsertionAutocompleteToolbar extends LinearLayout {
    /**
     * Receives the type and the UTF-8 string form of the id of the tapped result.
     */
    public interface OnAutocompleteResultClickListener {
        public void onResultClick(final autocomplete.Type type, final String id);
    }

    /**
     * True while the placeholder is shown in place of the list; getDefaultResult returns null
     * while it is set.
     */
    private boolean _showMentionsPlaceholder;

    private OnAutocompleteResultClickListener _autocompleteResultClickListener;

    /**
     * The adapter holds this same list instance, so updates must change it in place and then
     * notify the adapter rather than assign a new list.
     */
    private final List<SearchResult> _autocompleteResults = new ArrayList<SearchResult>();
    private final AutocompleteResultsAdapter _autocompleteResultsAdapter;
    private final HorizontalListView _insertionAutocompleteList;

    private final LinearLayout _mentionsListPlaceholder;
    private final ImageView _mentionsPlaceholderIcon;
    private final TextView _mentionsPlaceholderText;

    public InsertionAutocompleteToolbar(Context context) {
        this(context, null);
    }

    public InsertionAutocompleteToolbar(Context context, final AttributeSet attrs) {
        super(context, attrs);

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.editor_toolbar_insertion, this, true);

        _mentionsListPlaceholder = (LinearLayout) findViewById(R.id.placeholder);
        _mentionsPlaceholderIcon = (ImageView) _mentionsListPlaceholder
                .findViewById(R.id.placeholder_icon);
        _mentionsPlaceholderText = (TextView) _mentionsListPlaceholder
                .findViewById(R.id.placeholder_text);

        _autocompleteResultsAdapter = new AutocompleteResultsAdapter(_autocompleteResults,
                getContext().getApplicationContext());
        _insertionAutocompleteList = (HorizontalListView) this.findViewById(R.id.completions);
        _insertionAutocompleteList.setAdapter(_autocompleteResultsAdapter);
        _insertionAutocompleteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                    final int position, final long id) {
                // With no listener registered, taps are ignored.
                if (_autocompleteResultClickListener != null) {
                    final SearchResult result = _autocompleteResultsAdapter.getItem(position);
                    _autocompleteResultClickListener.onResultClick(result.getType(), result.getId()
                            .toStringUtf8());
                }
            }
        });
    }

    public void setAutocompleteResultClickListener(
            final OnAutocompleteResultClickListener autocompleteResultClickListener) {
        _autocompleteResultClickListener = autocompleteResultClickListener;
    }

    public void setAutocompleteResults(final List<SearchResult> results, final String query) {
        boolean allContacts = false;
        boolean allDocs = false;
        // Placeholders are only considered for an empty query; with any query text the list is
        // shown. An empty results list with an empty query leaves allContacts true, so the people
        // placeholder appears.
        if (TextUtils.isEmpty(query)) {
            allContacts = true; 
            for (SearchResult result : results) {
                if (!result.isContact()) {
                    allContacts = false;
                    break;
                }
            }

            if (allContacts) {
                showPeopleMentionsPlaceholder();
            } else { 
                // Reached only when at least one result is not a contact; the document placeholder
                // needs every result to be a thread or document.
                allDocs = true; 
                for (SearchResult result : results) {
                    if (!result.isThreadOrDocument()) {
                        allDocs = false;
                        break;
                    }
                }

                if (allDocs) {
                    showDocumentMentionsPlaceholder();
                }
            }
        }
        // The results are still stored when a placeholder wins, but they stay hidden and are not
        // offered by getDefaultResult.
        _showMentionsPlaceholder = allContacts || allDocs;
        _autocompleteResults.clear();
        _autocompleteResults.addAll(results);
        _autocompleteResultsAdapter.notifyDataSetChanged();

        _mentionsListPlaceholder.setVisibility(Views.visible(_showMentionsPlaceholder));
        _insertionAutocompleteList.setVisibility(Views
                .visible(_showMentionsPlaceholder ? false : true));
    }

    /**
     * When called directly, as for folders, this hides the list and keeps it hidden until the next
     * setAutocompleteResults recomputes the flag.
     */
    public void showMentionsPlaceholder(final String text, final int iconId) {
        _showMentionsPlaceholder = true;
        _mentionsPlaceholderIcon.setImageResource(iconId);
        _mentionsPlaceholderText.setText(text);

        _mentionsListPlaceholder.setVisibility(Views.visible(_showMentionsPlaceholder));
        _insertionAutocompleteList.setVisibility(Views.visible(!_showMentionsPlaceholder));
    }

    public void showDocumentMentionsPlaceholder() {
        showMentionsPlaceholder(Localization.__("Search for a document..."), R.drawable.icon_typeahead_document);
    }

    public void showPeopleMentionsPlaceholder() {
        showMentionsPlaceholder(Localization.__("Search for someone..."), R.drawable.icon_typeahead_person);
    }

    public void showFolderMentionsPlaceholder() {
        showMentionsPlaceholder(Localization.__("Type a folder name..."), R.drawable.icon_folder);
    }

    /**
     * The first stored result is the default choice, unless the placeholder is up or nothing is
     * stored.
     */
    public SearchResult getDefaultResult() {
        return _showMentionsPlaceholder || _autocompleteResults.isEmpty() ? null
                : _autocompleteResults.get(0);
    }
}
