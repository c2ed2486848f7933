/*
 * Drives an in-app search box. Each edit of the query shows up to eight local autocomplete
 * suggestions at once and schedules a debounced server search; that search's response replaces the
 * adapter's results only if no newer edit has happened. The text watcher and the nested search
 * task share two pieces of state: a version counter bumped on every edit, and a per-focus cache of
 * non-empty server responses keyed by trimmed query. Gaining focus attaches the adapter and starts
 * observing it to update the hint and listener, while losing focus clears the text, cache and
 * observer. Selecting a result records a metrics event, optionally updates persisted recents, and
 * opens the item's intent link.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.fetch.Callback;
import app.fetch.PathUtils;
import com.syrovio.core.util.Protos;
import app.fetch.ServerConfig;
import app.fetch.ThreadUtils;
import app.proto.SearchResultProto.EntityType;
import app.proto.SettingsProto.Batch;
import app.proto.SettingsProto.Batch.Item;
import app.proto.SettingsProto.ChatList;
import app.proto.SettingsProto.ChatList.ChatItem;
import app.proto.SettingsProto.ChatList.ChatItem.ItemType;
import app.proto.SettingsProto.Settings2;
import app.proto.SyncModel.ObjectType;
import app.ui.util.KeyboardUtils;
import app.ui.util.ViewUtils;
import com.google.common.collect.Lists;

import androidx.appcompat.app.AppCompatActivity;

import app.fetch.Logger2;
import com.syrovio.boot.Prefs;

import com.google.protobuf.ByteString;

import com.syrovio.search.adapter.ResultsAdapter;
import com.syrovio.search.model.SearchItem;
import com.syrovio.search.model.SearchItem.Builder;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelStore;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SearchController implements View.OnFocusChangeListener, ResultsAdapter.Listener, TextWatcher, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String LOG_TAG = Logger2.tag(SearchController.class);
    /**
     * Entity types passed to local autocomplete. THREAD and FOLDER entries come back as GENERIC,
     * because toProtoType has no case for them.
     */
    private static final EnumSet<EntityType> SEARCHABLE_TYPES = EnumSet.of(EntityType.CONTACT, EntityType.GROUP_CHAT, EntityType.COMPANY_MEMBER, EntityType.THREAD, EntityType.FOLDER, EntityType.CHANNEL);
    private final AppCompatActivity activity;
    /**
     * Registered only while the query box has focus, so every adapter notifyDataSetChanged in that
     * window recomputes the hint visibility and reports it to stateListener.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            SearchController.this.updateEmptyState();
        }
    };
    /**
     * Optional; the seven-argument constructor leaves it null, and updateEmptyState then skips the
     * accessibility change.
     */
    private FrameLayout containerView;
    /**
     * Server responses keyed by trimmed query. Only non-empty ones are stored, and the map is
     * cleared on focus loss, so a query retyped while focused is served without a new request.
     */
    private final ConcurrentMap<String, Batch> resultCache = new ConcurrentHashMap();
    private final View emptyView;
    private int lastVisibleHeight;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When false, recents are neither loaded from nor written to prefs, and the adapter starts
     * with an empty list.
     */
    private final boolean recentsEnabled;
    private List<SearchItem> recentItems;
    private final EditText queryInput;
    private final ResultsAdapter resultsAdapter;
    private final ListView resultsList;
    private final View searchHintView;
    private final SearchStateListener stateListener;
    private final Rect visibleFrame = new Rect();
    /**
     * Incremented on every text change. A SearchTask captures the value when scheduled, and its
     * response is shown only if the counter still matches. For example, typing "a" then "ab" gives
     * versions 1 and 2, so a late reply for version 1 is dropped.
     */
    private int queryVersion;

    /**
     * Told after each empty-state update whether the box has focus and whether the search hint
     * view is visible.
     */
    interface SearchStateListener {
        void onSearchStateChanged(boolean hasFocus, boolean showSearchHint);
    }

    /**
     * Posted on the main handler after the debounce delay. It carries the query and the version it
     * was scheduled for, so the callback can tell whether its result is still current.
     */
    static class SearchTask implements Runnable {
        final SearchController controller;
        final String query;
        final DocumentSyncer syncer;
        final int version;

        static class SearchResponseCallback implements Callback {
            final SearchTask task;

            SearchResponseCallback(SearchTask searchTask) {
                this.task = searchTask;
            }

            @Override
            public void onFailure(Exception e) {
                // Clears the loading state without comparing versions, and caches nothing.
                SearchController.getResultsAdapter(this.task.controller).setLoading(false).notifyDataSetChanged();
            }

            public void onResultsLoaded(Batch response) {
                // Only show the results if no newer query has been typed meanwhile.
                if (this.task.version == SearchController.getQueryVersion(this.task.controller)) {
                    SearchController.getResultsAdapter(this.task.controller).setResults(SearchController.convertResponse(this.task.controller, response)).setLoading(false).notifyDataSetChanged();
                }
                // The cache is filled whether or not the version still matches, so a stale but
                // non-empty reply still serves a later retype of the same query; empty replies are
                // not cached.
                if (response.getItemsCount() > 0) {
                    SearchController.getResultCache(this.task.controller).put(this.task.query, response);
                }
            }

            @Override
            public void onSuccess(Object result) {
                onResultsLoaded((Batch) result);
            }
        }

        SearchTask(SearchController controller, String query, DocumentSyncer syncer, int version) {
            this.controller = controller;
            this.query = query;
            this.syncer = syncer;
            this.version = version;
        }

        @Override
        public void run() {
            // Server search by name with a 256 ms timeout on the request; the reply arrives
            // through SearchResponseCallback.
            this.syncer.getObjectLoader().search(Settings2.newBuilder().setName(this.query).setTimeoutMillis(256), new SearchResponseCallback(this));
        }
    }

    /**
     * These static accessors let the static nested classes reach the controller's private state
     * through an explicit instance.
     */
    static ResultsAdapter getResultsAdapter(SearchController searchController) {
        return searchController.resultsAdapter;
    }

    static int getQueryVersion(SearchController searchController) {
        return searchController.queryVersion;
    }

    static ConcurrentMap getResultCache(SearchController searchController) {
        return searchController.resultCache;
    }

    static EditText getQueryInput(SearchController searchController) {
        return searchController.queryInput;
    }

    static List<SearchItem> convertResponse(SearchController searchController, Batch response) {
        return searchController.buildItemsFromResponse(response);
    }

    /**
     * Sets the given empty view as the list's empty view but starts it hidden, and registers this
     * controller for focus and text changes on the query box. Recent items are loaded before the
     * adapter is built, because the adapter takes that list at construction.
     */
    SearchController(AppCompatActivity activity, EditText queryInput, SearchStateListener stateListener, View searchHintView, ListView resultsList, View emptyView, boolean recentsEnabled) {
        this.activity = activity;
        this.stateListener = stateListener;
        this.searchHintView = searchHintView;
        this.recentsEnabled = recentsEnabled;
        this.resultsList = resultsList;
        resultsList.setEmptyView(emptyView);
        resultsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any state other than idle, meaning drag or fling, hides the keyboard.
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideKeyboard(SearchController.getQueryInput(SearchController.this));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        this.emptyView = emptyView;
        emptyView.setVisibility(View.GONE);
        this.queryInput = queryInput;
        queryInput.setOnFocusChangeListener(this);
        queryInput.addTextChangedListener(this);
        if (recentsEnabled) {
            this.recentItems = loadRecentItems();
        } else {
            this.recentItems = new ArrayList();
        }
        this.resultsAdapter = new ResultsAdapter(this.recentItems, this);
    }

    /**
     * Same as the other constructor, but also keeps a container whose accessibility is toggled
     * together with the search hint.
     */
    SearchController(AppCompatActivity activity, EditText queryInput, SearchStateListener stateListener, View searchHintView, ListView resultsList, View emptyView, FrameLayout containerView, boolean recentsEnabled) {
        this(activity, queryInput, stateListener, searchHintView, resultsList, emptyView, recentsEnabled);
        this.containerView = containerView;
    }

    /**
     * A cache hit shows the cached results immediately and returns. A miss marks the adapter
     * loading and reposts the task, so only the latest query within 300 ms reaches the server.
     */
    private void scheduleSearch(int version, String query) {
        Batch response = this.resultCache.get(query);
        if (response != null) {
            // Passing null removes every pending callback on this handler, which holds only
            // SearchTask posts here, so an older pending request is never sent after cached
            // results are shown.
            this.mainHandler.removeCallbacksAndMessages(null);
            this.resultsAdapter.setResults(buildItemsFromResponse(response)).setLoading(false).notifyDataSetChanged();
            return;
        }
        SearchTask task = new SearchTask(this, query, ModelStore.getSyncerForContext(this.activity), version);
        this.resultsAdapter.setLoading(true).notifyDataSetChanged();
        // Debounce: only the last query typed within 300 ms is sent to the server.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.mainHandler.postDelayed(task, 300);
    }

    /**
     * Runs synchronously on each edit against the locally synced model, so suggestions appear
     * before the server reply. At most 8 pairs of object id and entity type become items, each
     * with the kind that toProtoType maps its type to.
     */
    private void searchLocally(String query) {
        List<Pair<ByteString, EntityType>> items = ModelStore.getSyncerForContext(this.activity).getEventHandler().autocomplete(query, SEARCHABLE_TYPES, 8);
        List<SearchItem> suggestions = Lists.newArrayList();
        for (int i = 0; i < 8 && i < items.size(); i++) {
            suggestions.add(Builder.of((ByteString) ((Pair) items.get(i)).first).setKind(toProtoType((EntityType) ((Pair) items.get(i)).second)).build());
        }
        this.resultsAdapter.setSuggestions(suggestions);
        this.resultsAdapter.notifyDataSetChanged();
    }

    /**
     * Recents are stored per account, keyed by the root object id as UTF-8 text; with nothing
     * stored, the default ChatList yields an empty list. Media is copied only when it has a
     * non-empty title.
     */
    private List<SearchItem> loadRecentItems() {
        byte[] bytes = Prefs.getSearchRecentItems(ModelStore.getSyncerForContext(this.activity).getRootObjectIdValue().toStringUtf8());
        ChatList chatList = bytes == null ? ChatList.getDefaultInstance() : Protos.parse(ChatList.getDefaultInstance().getParserForType(), bytes);
        List<SearchItem> items = new ArrayList();
        for (ChatItem item : chatList.getItemsList()) {
            Builder builder = Builder.of(item.getJid()).setObjectType(item.getStatus()).setKind(item.getKind()).setText(item.getText());
            if (!TextUtils.isEmpty(item.getMedia().getTitle())) {
                builder.setMedia(item.getMedia());
            }
            items.add(builder.build());
        }
        return items;
    }

    /**
     * Examples: TWO_PERSON_CHAT and GROUP_CHAT both become CHAT, while THREAD, FOLDER and any
     * other unlisted type fall through to GENERIC.
     */
    private static ItemType toProtoType(EntityType type) {
        switch (type) {
            case CONTACT:
                return ItemType.CONTACT;
            case COMPANY_MEMBER:
                return ItemType.COMPANY_MEMBER;
            case TWO_PERSON_CHAT:
            case GROUP_CHAT:
                return ItemType.CHAT;
            case CHANNEL:
                return ItemType.CHANNEL;
            default:
                return ItemType.GENERIC;
        }
    }

    /**
     * Must run on the main thread, as the assertion checks. Every server item becomes a
     * GENERIC-kind entry keyed by its object id, with the whole item as its media.
     */
    private List<SearchItem> buildItemsFromResponse(Batch results) {
        ThreadUtils.assertMainThread();
        List<SearchItem> items = Lists.newArrayList();
        for (Item result : results.getItemsList()) {
            ByteString jid = result.getObjectId();
            PathUtils.typeOf(jid);
            items.add(Builder.of(jid).setKind(ItemType.GENERIC).setMedia(result).build());
        }
        return items;
    }

    /**
     * Gives the metric name for a selection. A null object type is allowed only for HEADER and SPINNER
     * kinds; USER and CONTACT both report "USER", and anything else throws
     * IllegalArgumentException.
     */
    private String getResultTypeName(SearchItem item) {
        ObjectType objectType = item.getObjectType();
        String typeName;
        if (objectType == null) {
            switch (item.getKind()) {
                case HEADER:
                    return "HEADER";
                case SPINNER:
                    return "SPINNER";
            }
            throw new IllegalArgumentException("Invalid item view type.");
        }
        switch (objectType) {
            case THREAD:
                typeName = "THREAD";
                break;
            case FOLDER:
                typeName = "FOLDER";
                break;
            case USER:
            case CONTACT:
                typeName = "USER";
                break;
            case COMPANY_MEMBER:
                typeName = "COMPANY_MEMBER";
                break;
            default:
                throw new IllegalArgumentException("Invalid item view type.");
        }
        return typeName;
    }

    /**
     * Moves the item to the front, keeps at most 10 entries, persists them, and returns them. The
     * returned list is a copy of the first entries of items.
     */
    private List<SearchItem> addToRecents(List<SearchItem> items, SearchItem item) {
        // Removes at most the first entry with the same jid and then breaks, which also avoids
        // changing the list while still iterating over it.
        for (SearchItem it : items) {
            if (it.getJid().equals(item.getJid())) {
                items.remove(it);
                break;
            }
        }
        // The caller's list is changed in place. For example, ten entries with the chosen item at
        // index 4 stay ten, with that item moved to index 0. A new item makes eleven, and the copy
        // keeps the first ten, dropping the last.
        items.add(0, item);
        List<SearchItem> newItems = new ArrayList<>(items.subList(0, Math.min(items.size(), 10)));
        List<ChatItem> newList = new ArrayList();
        for (SearchItem recentItem : newItems) {
            // Each field is set only when non-null, since generated protobuf setters reject null
            // values.
            ChatItem.Builder builder = ChatItem.newBuilder();
            if (recentItem.getJid() != null) {
                builder.setJid(recentItem.getJid());
            }
            if (recentItem.getObjectType() != null) {
                builder.setStatus(recentItem.getObjectType());
            }
            if (recentItem.getKind() != null) {
                builder.setKind(recentItem.getKind());
            }
            if (recentItem.getText() != null) {
                builder.setText(recentItem.getText());
            }
            if (recentItem.getMedia() != null) {
                builder.setMedia(recentItem.getMedia());
            }
            newList.add(builder.build());
        }
        // Written under the same per-account key that loadRecentItems reads.
        Prefs.setSearchRecentItems(ModelStore.getSyncerForContext(this.activity).getRootObjectIdValue().toStringUtf8(), ChatList.newBuilder().addAllItems(newList).build().toByteArray());
        return newItems;
    }

    private void updateEmptyState() {
        boolean shouldShowSearchHint;
        // The hint shows only while the box is focused and the adapter has rows or some text is
        // typed. For example, focused with empty text and no rows gives false, while focused with
        // "a" typed gives true.
        if (!this.queryInput.hasFocus() || (this.resultsAdapter.isEmpty() && this.queryInput.getText().length() <= 0)) {
            shouldShowSearchHint = false;
        } else {
            shouldShowSearchHint = true;
        }
        this.searchHintView.setVisibility(ViewUtils.toVisibility(shouldShowSearchHint));
        this.stateListener.onSearchStateChanged(this.queryInput.hasFocus(), shouldShowSearchHint);
        if (this.containerView != null) {
            // The container and its children are hidden from accessibility while the hint shows.
            this.containerView.setImportantForAccessibility(shouldShowSearchHint ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @Override
    public void onResultSelected(SearchItem item) {
        // Attributes for the search_selection event: the item's type name, its adapter position,
        // whether it is a full-text hit, and the query length in characters and in space-separated
        // words.
        Map<String, String> params = new HashMap();
        params.put("result_type", getResultTypeName(item));
        params.put("index_in_results_list", Integer.toString(this.resultsAdapter.indexOfItem(item)));
        params.put("is_full_text", Boolean.toString(this.resultsAdapter.isFullTextResult(item)));
        params.put("query_characters", Integer.toString(this.queryInput.getText().length()));
        // Splits on single spaces, so "new doc" gives 2; trailing spaces add nothing, because
        // split drops trailing empty strings.
        params.put("query_words", Integer.toString(this.queryInput.getText().toString().split(" ").length));
        // The two enums are compared by their numeric values; for a thread, its jid is added as an
        // extra attribute.
        if (item.getObjectType().getNumber() == EntityType.THREAD.getNumber()) {
            params.put("thread_id", item.getJid().toString());
        }
        MetricsHub.forAccount(ModelStore.getSyncerForContext(this.activity).getRootObjectIdValue()).recordEventWithAttributes("search_selection", params);
        // Recents are replaced by the trimmed copy and pushed to the adapter, so the new order
        // shows at once.
        if (this.recentsEnabled) {
            this.recentItems = addToRecents(this.recentItems, item);
            this.resultsAdapter.setRecents(this.recentItems);
            this.resultsAdapter.notifyDataSetChanged();
        }
        // Only links starting with "intent:" are opened. A parse failure or any other link is
        // logged, and nothing is started.
        String link = item.getLink(ServerConfig.getUrlProvider());
        if (link.startsWith("intent:")) {
            Intent intent;
            try {
                intent = Intent.parseUri(link, 1);
            } catch (URISyntaxException e) {
                Logger2.e(LOG_TAG, e);
                return;
            }
            this.activity.startActivity(intent);
            return;
        }
        Logger2.e(LOG_TAG, new IllegalStateException(link));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Bumped before the empty check, so clearing the box also makes any outstanding server
        // reply stale.
        this.queryVersion++;
        if (s.length() == 0) {
            this.resultsAdapter.setSuggestions(null);
            this.resultsAdapter.notifyDataSetChanged();
            return;
        }
        // The trimmed text serves as both the cache key and the query, so "doc " and "doc" share
        // one cache entry.
        String query = s.toString().trim();
        searchLocally(query);
        scheduleSearch(this.queryVersion, query);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus loss, setText("") runs afterTextChanged, which bumps the version and clears
        // suggestions while the observer is still registered; only after that are the layout
        // listener, cache and observer dropped.
        if (!hasFocus) {
            this.queryInput.setText("");
            this.queryInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.resultCache.clear();
            this.resultsAdapter.unregisterDataSetObserver(this.adapterObserver);
        } else {
            // Each focus gain records a mobile_open_search event and reattaches the adapter; the
            // observer registered here is removed again on focus loss.
            MetricsHub.forAccount(ModelStore.getSyncerForContext(this.activity).getRootObjectIdValue()).recordEvent("mobile_open_search");
            this.resultsList.setAdapter(this.resultsAdapter);
            this.queryInput.getWindowVisibleDisplayFrame(this.visibleFrame);
            this.queryInput.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.lastVisibleHeight = this.visibleFrame.height();
            this.resultsAdapter.registerDataSetObserver(this.adapterObserver);
        }
        updateEmptyState();
        // Makes the activity rebuild its options menu for the new focus state.
        this.activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onGlobalLayout() {
        this.queryInput.getWindowVisibleDisplayFrame(this.visibleFrame);
        this.visibleFrame.height();
    }
}
