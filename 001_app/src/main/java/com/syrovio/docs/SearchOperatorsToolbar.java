package com.syrovio.docs;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import com.google.protobuf.ByteString;
import com.syrovio.model.DbCompanyMember;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.autocomplete;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Views;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A toolbar that provides suggestions on top of search input field for search operators.
 */
public class SearchOperatorsToolbar extends LinearLayout
        implements MentionToolbar.OnMentionClickListener, TextWatcher {

    /**
     * operator keeps the case as typed; prefix is the non-space text after it, up to the caret.
     */
    private static class SearchOperatorMatch {
        public final String prefix;
        public final String operator;

        private SearchOperatorMatch(String operator, String prefix) {
            this.operator = operator;
            this.prefix = prefix;
        }
    }

    public interface OnSearchMentionClickListener {
        /**
         * Called when user selects a result from the mentions toolbar.
         *
         * @param resultType The category type of the item.
         * @param id The id of the item.
         */
        void onResultClick(autocomplete.Type resultType, String id);
    }

    /**
     * Interface that the activity must implement to interact with the search query.
     */
    public interface Editable {
        /**
         * Called from OnClickListeners on operators on toolbar to insert given operator into
         * current query.
         */
        void insertOperator(String operator);

        /** Get the position of the caret in the query. */
        int getSelectionStart();

        /** Get the search query string */
        String getQuery();

        void setQuery(String query);
    }

    /**
     * Null until setEditable is called; the click handlers and onResultClick dereference it.
     */
    private Editable _editable;
    private final MentionToolbar _mentionToolbar;
    private final LinearLayout _operatorsToolbar;
    // These are the operators we will render suggestions for.
    private String[] _operators = { "from:", "to:", "mention:", "@", "in:" };
    // Keeps track of operators put into search field by user, that require mapping from name into
    // id. This is required because UI shows user and folder names, but actual query needs ids.
    private final Map<String, String> _operatorsMappings = new HashMap<>();
    private OnSearchMentionClickListener _searchMentionClickListener;

    public SearchOperatorsToolbar(Context context) {
        this(context, null);
    }

    public SearchOperatorsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_operators, this, true);

        _operatorsToolbar = findViewById(R.id.operators_toolbar);
        _mentionToolbar = findViewById(R.id.insertion_toolbar);
        // Selections in the mention toolbar arrive in onResultClick.
        _mentionToolbar.setOnMentionClickListener(this);

        findViewById(R.id.from).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                _editable.insertOperator("from:");
            }
        });
        findViewById(R.id.to).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                _editable.insertOperator("to:");
            }
        });
        findViewById(R.id.mention).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                _editable.insertOperator("mention:");
            }
        });
        findViewById(R.id.in).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                _editable.insertOperator("in:");
            }
        });
    }

    /**
     * Set listener for callback when user selects a mention from associated mention toolbar.
     */
    public void setMentionClickListener(OnSearchMentionClickListener listener) {
        _searchMentionClickListener = listener;
    }

    @Override
    public void beforeTextChanged(final CharSequence s,
            final int start,
            final int count,
            final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s,
            final int start,
            final int before,
            final int count) {
        // Do not process result if there is no operator in query. User types user names & folder
        // names, but we show suggestions based on the operators they typed. This needs to be
        // fairly cheap since we process this on each character typed.
        if (s.toString().contains(":") || s.toString().contains("@")) {
            // start + count is the caret after the edit: typing one character at index 5 gives 6.
            if (onQueryTextChange(s.toString(), start + count)) {
              showSuggestions(true);
            } else {
              showSuggestions(false);
            }
        } else {
            showSuggestions(false);
        }
    }

    @Override
    public void afterTextChanged(final android.text.Editable s) {
        // Unused
    }

    public void setEditable(Editable editable) {
        _editable = editable;
    }

    /**
     * Joins the toolbar to the screen's search field: its edits drive the suggestions, and the
     * operators and mentions picked here are written back into it.
     */
    public void setSearchView(final SearchView searchView) {
        final EditText text = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        text.addTextChangedListener(this);
        setEditable(new Editable() {
            @Override
            public void insertOperator(String operator) {
                text.getText().insert(Math.max(0, text.getSelectionStart()), operator);
            }

            @Override
            public int getSelectionStart() {
                return text.getSelectionStart();
            }

            @Override
            public String getQuery() {
                return searchView.getQuery().toString();
            }

            @Override
            public void setQuery(String query) {
                searchView.setQuery(query, false);
            }
        });
    }

    /**
     * Shows the search operators toolbar or the mention suggestion toolbar based on query text
     * Must be in UI thread.
     */
    private void showSuggestions(boolean show) {
        // Exactly one of the two toolbars is visible at a time.
        _mentionToolbar.setVisibility(Views.visible(show));
        _operatorsToolbar.setVisibility(Views.visible(!show));
    }

    /**
     * Extracts the active search operator from the query string, or returns null if there is
     * none.
     */
    private SearchOperatorMatch extractSearchOperator(final String query, final int newCaretIndex) {
        // An empty query or a caret at 0 gives no match. The caret must not exceed the query
        // length, or substring throws.
        if (TextUtils.isEmpty(query) || newCaretIndex <= 0) {
            // Nothing to extract
            return null;
        }

        // Extract the portion of the query to the left of the caret
        final String queryLeftOfCaret = query.substring(0, newCaretIndex);
        // Operators are tried in array order, and the first match wins. An operator matches only
        // at the start or after whitespace, followed by non-space text up to the caret. "hi
        // from:bo" gives "from:" and "bo"; "hi from:bob x" gives none. \Q...\E quotes the operator
        // literally, and case is ignored.
        for (String operator : _operators) {
            Pattern p = Pattern.compile(
                    "(^|\\s+)(\\Q" + operator + "\\E)([^\\s]*)$",
                    Pattern.CASE_INSENSITIVE);
            Matcher matcher = p.matcher(queryLeftOfCaret);
            if (matcher.find()) {
                return new SearchOperatorMatch(matcher.group(2), matcher.group(3));
            }
        }

        return null;
    }

    /**
     * Called when the user modifies the query text field.
     *
     * @return true if any results are shown.
     */
    private boolean onQueryTextChange(final String query, final int newCaretIndex) {
        boolean hasSuggestions = false;

        final SearchOperatorMatch operatorMatch = extractSearchOperator(query, newCaretIndex);
        if (operatorMatch == null) {
            return hasSuggestions;
        }

        final CharSequence contents = operatorMatch.prefix;
        // Only "in:" searches folders; every other operator searches people.
        boolean isFolderSearch = operatorMatch.operator.equalsIgnoreCase("in:");

        // Caret right after the operator: a placeholder is shown, and that counts as suggestions
        // shown.
        if (TextUtils.isEmpty(contents)) {
            if (isFolderSearch) {
                _mentionToolbar.showFolderMentionsPlaceholder();
            } else {
                _mentionToolbar.showPeopleMentionsPlaceholder();
            }
            hasSuggestions = true;
        } else {
            EnumSet<autocomplete.Type> types;
            if (isFolderSearch) {
                types = EnumSet.of(autocomplete.Type.FOLDER);
            } else {
                types = EnumSet.of(autocomplete.Type.CONTACT,
                        autocomplete.Type.COMPANY_MEMBER,
                        autocomplete.Type.CURRENT_USER);
            }
            Syncer syncer = SyncerManager.get(getContext());

            Map<autocomplete.Type, List<ByteString>> rawResults =
                    syncer.getAutocomplete().search(contents.toString(), types);

            final List<MentionItem> results = new ArrayList<>();
            // Results are grouped by type in enum order. Types with no entry are skipped, and
            // invalid items are dropped.
            for (autocomplete.Type type : types) {
                List<ByteString> ids = rawResults.get(type);
                if (ids == null) {
                    continue;
                }
                for (ByteString bs : ids) {
                    MentionItem item = new MentionItem(type, bs, syncer);
                    if (item.isValid()) {
                        results.add(item);
                    }
                }
            }

            // With no valid results this returns false, so the operators toolbar comes back.
            if (!results.isEmpty()) {
                _mentionToolbar.setMentions(results, query);
                hasSuggestions = true;
            }
        }

        return hasSuggestions;
    }

    /**
     * For human readable operators like "from:Bob" returns the query with the mapped operators
     * i.e. "from:1234".
     */
    public String prepareQuery(String query) {
        // Map any remaining operators where user has typed usernames.
        for (Map.Entry<String, String> entry : _operatorsMappings.entrySet()) {
            // Each key is replaced literally at every occurrence; HashMap gives no order between
            // entries. Mappings are only ever added, never removed. Example: "from:Bob" →
            // "from:1234" turns "from:Bob hi" into "from:1234 hi".
            query = query.replace(entry.getKey(), entry.getValue());
        }
        return query;
    }

    @Override
    public void onResultClick(final autocomplete.Type resultType, final String id) {
        final String query = _editable.getQuery();
        final int selectionStart = _editable.getSelectionStart();
        // The match is recomputed from the current text and caret, not from the state when
        // suggestions were shown.
        final SearchOperatorMatch operatorMatch = extractSearchOperator(query, selectionStart);
        // If we didn't have a SearchOperatorMatch, we weren't expecting a result.
        if (operatorMatch == null) {
            showSuggestions(false);
            return;
        }

        final CharSequence contents = operatorMatch.prefix;

        // An empty prefix means the placeholder was showing, so a click only hides the
        // suggestions.
        if (TextUtils.isEmpty(contents)) {
            showSuggestions(false);
            return;
        }

        final CharSequence displayName;
        final Syncer syncer = SyncerManager.get(getContext());
        // The id string is turned into a ByteString as UTF-8. The looked-up object must exist and
        // be of the class it is cast to.
        switch (resultType) {
            case COMPANY_MEMBER: {
                DbCompanyMember companyMember =
                        (DbCompanyMember) syncer.getObject(ByteString.copyFromUtf8(id));
                displayName = companyMember.getName();
                break;
            }
            case CONTACT:
            case CURRENT_USER: {
                DbUser user = (DbUser) syncer.getObject(ByteString.copyFromUtf8(id));
                // We need to show a concise name to user, hence just first name.
                displayName = user.getProto().getFirstName();
                break;
            }
            case FOLDER: {
                DbFolder folder = (DbFolder) syncer.getObject(ByteString.copyFromUtf8(id));
                displayName = folder.getName();
                break;
            }
            default:
                // onQueryTextChange never requests other types.
                throw new IllegalArgumentException("Invalid autocomplete result type");
        }

        // Find the active operator left of the cursor and replace its argument.
        final String queryLeftOfCursor = query.substring(0, selectionStart);
        final String queryRightOfCursor = query.substring(selectionStart);
        // The same pattern as extractSearchOperator, limited to the operator already matched.
        Pattern p = Pattern.compile(
                "(^|\\s+)(\\Q" + operatorMatch.operator + "\\E)([^\\s]*)$",
                Pattern.CASE_INSENSITIVE);
        final Matcher matcher = p.matcher(queryLeftOfCursor);

        final StringBuilder builder;
        // Example: "x from:bo y" with the caret after "bo" and Bob chosen becomes "x from:Bob y".
        // Text right of the caret is trimmed, and the key "from:Bob" maps to "from:" plus the id.
        if (matcher.find()) {
            // Replace the typed prefix with the display name.
            builder = new StringBuilder(queryLeftOfCursor)
                    .replace(matcher.start(3), matcher.end(3), displayName + " ")
                    .append(queryRightOfCursor.trim());
            // Remember the mapping from display name to id, applied in prepareQuery.
            _operatorsMappings.put(operatorMatch.operator + displayName,
                    operatorMatch.operator + id);
        } else {
            // If no match is found, the query is written back unchanged.
            builder = new StringBuilder(query);
        }

        _editable.setQuery(builder.toString());
    }
}
