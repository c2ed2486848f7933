/*
 * Shows every hit of one search result in a RecyclerView. Hits whose database objects are already
 * loaded go straight into SearchDetailsAdapter. For each hit still loading, the activity asks the
 * Syncer to prefetch it and registers a DbObject listener that appends the hit to the adapter when
 * its object changes, then unregisters itself. _pendingListeners records those listeners so
 * onDestroy can detach any that never fired. Tapping a row opens the hit's object, and the "open"
 * menu item launches the intent URI passed in kIntentDataExtra.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Theme;
import com.syrovio.core.util.Ids;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbObject;
import com.syrovio.model.RtmlCache;
import com.syrovio.model.RtmlParser;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.proto.id;
import com.syrovio.proto.threads;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Views;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDetailsActivity extends QuipActivity {
  private static final String TAG = "SearchDetailsActivity";
  /**
   * Shared by every non-spinner row; it finds the tapped row's ViewHolder through the parent
   * RecyclerView to get the hit id.
   */
  private View.OnClickListener _onClickListener;
  public static final int kBottomMarginDp = 6;
  /**
   * Intent URI string read from kIntentDataExtra and parsed in onOptionsItemSelected.
   */
  private String _intentData;
  private List<api.SearchResponse.Hit> _hitsList;
  public static final String kQuery = "search_query";
  public static final String kTitle = "search_title";
  public static final String kHitsExtra = "search_hits";
  public static final String kIntentDataExtra = "search_item_intent_data";

  /**
   * Hits whose database object was not loading when the activity was created; these seed the
   * adapter.
   */
  final List<api.SearchResponse.Hit> _availableHits = new ArrayList<api.SearchResponse.Hit>();
  /**
   * Hits still loading when the activity was created; each one gets an object listener in
   * onCreate.
   */
  final List<api.SearchResponse.Hit> _needsFetch = new ArrayList<api.SearchResponse.Hit>();

  private RecyclerView _resultDetails;
  private SearchDetailsAdapter _adapter;
  /**
   * Maps each registered listener to the object it listens on, so onDestroy can remove listeners
   * that never fired. An entry is removed as soon as its listener fires.
   */
  private final Map<DbObject.Listener, DbObject<?>> _pendingListeners =
      new HashMap<DbObject.Listener, DbObject<?>>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the base class has already finished the activity, the rest of the setup is skipped.
    if (isFinishing()) return;
    setContentView(R.layout.search_details_activity);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    Intent intent = getIntent();
    setTitle(intent.getStringExtra(kTitle));
    // The query is wrapped in literal double quotes before it goes into the subtitle, so foo is
    // shown as "foo".
    String query = "\"" + intent.getStringExtra(kQuery) + "\"";
    getSupportActionBar().setSubtitle(Localization.format(R.string.matches_for_query,
        ImmutableMap.of("query", query)));

    // The hits extra is a single Hit, and its nested hits list holds the hits to show.
    api.SearchResponse.Hit hits =
        (api.SearchResponse.Hit) intent.getSerializableExtra(kHitsExtra);

    _hitsList = hits.getHitsList();

    _resultDetails = (RecyclerView) findViewById(R.id.search_detailed_results);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    _resultDetails.setLayoutManager(layoutManager);

    _intentData = intent.getStringExtra(kIntentDataExtra);
    _onClickListener = new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        // The clicked view is a direct child of the RecyclerView, so its parent yields the holder
        // whose id was set in onBindViewHolder.
        RecyclerView rv = (RecyclerView) v.getParent();
        SearchDetailsAdapter.ViewHolder holder =
            (SearchDetailsAdapter.ViewHolder) rv.getChildViewHolder(v);
        Intent intent = Intents.createLoadingIntent(Ids.getType(holder.id), holder.id);
        // Passes a "no_smooth_scroll" flag to the opened screen.
        intent.putExtra("no_smooth_scroll", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
      }
    };

    // Ids collected here are sent in one prefetchObjects call after the adapter is attached.
    List<ByteString> needsFetch = Lists.newArrayList();
    for (final api.SearchResponse.Hit hit : _hitsList) {
      ByteString hitId = hit.getIdBytes();
      // A hit counts as available when its database object is not in the loading state. Loading
      // hits are both queued for listening and sent for prefetch, so 5 hits with 2 loading start
      // as 3 rows plus a spinner.
      if (!SyncerManager.get(this).getDatabase().get(hitId).isLoading()) {
        _availableHits.add(hit);
      } else {
        _needsFetch.add(hit);
        needsFetch.add(hit.getIdBytes());
      }
    }
    Logging.d(TAG, "Total hits: " + _hitsList.size() + ", available: " + _availableHits.size()
        + ", need to fetch: " + _needsFetch.size());

    // Passing the total count lets the adapter keep a spinner row until every hit has arrived.
    _adapter = new SearchDetailsAdapter(_availableHits, _hitsList.size(), _onClickListener);
    _resultDetails.setAdapter(_adapter);

    Syncer syncer = SyncerManager.get(SearchDetailsActivity.this);
    syncer.prefetchObjects(needsFetch);
    for (int i = 0; i < _needsFetch.size(); i++) {
      final api.SearchResponse.Hit hit = _needsFetch.get(i);
      final DbObject<?> object = SyncerManager.get(SearchDetailsActivity.this).getDatabase().get(
          hit.getIdBytes());
      // Each listener fires on the first change of its object, appends the hit and removes itself
      // from both the map and the object, so it adds its hit only once. Late hits are appended in
      // arrival order, not in search order.
      DbObject.Listener listener = new DbObject.Listener() {
        @Override
        public void objectChanged(ByteString id) {
          _adapter.add(hit);
          _pendingListeners.remove(this);
          object.removeObjectListener(this);
        }
      };
      _pendingListeners.put(listener, object);
      object.addObjectListener(listener);
    }
  }

  /**
   * Holds the hits shown so far plus an optional trailing spinner row. The row type depends on
   * whether the hit id is a message id.
   */
  public class SearchDetailsAdapter extends RecyclerView.Adapter<SearchDetailsAdapter.ViewHolder> {
    private final List<api.SearchResponse.Hit> _hitsList;
    private boolean _showSpinner = false;
    private static final int TYPE_MESSAGE = 0;
    private static final int TYPE_SECTION = 1;
    private static final int TYPE_SPINNER = 2;
    private RtmlCache _rtmlCache = RtmlCache.getCache();
    /**
     * Total number of hits expected; once the list reaches this size the spinner row is dropped.
     */
    private final int _maxHits;
    private final View.OnClickListener _onClickListener;

    public SearchDetailsAdapter(List<api.SearchResponse.Hit> hitsList,
        int maxHits, View.OnClickListener onClickListener) {
      // The given hits are copied into a new ArrayList, so later add calls do not touch the
      // caller's list.
      _hitsList = new ArrayList<api.SearchResponse.Hit>();
      _onClickListener = onClickListener;
      _hitsList.addAll(hitsList);
      _maxHits = maxHits;
      // For example, 3 available hits out of 5 show the spinner, while 5 out of 5 do not.
      _showSpinner = _hitsList.size() < _maxHits;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View itemView = null;
      switch(viewType) {
      case TYPE_MESSAGE:
        itemView = inflater.inflate(R.layout.search_hit_message, parent, false);
        break;
      case TYPE_SECTION:
        itemView = inflater.inflate(R.layout.search_hit_section, parent, false);
        break;
      case TYPE_SPINNER:
        itemView = inflater.inflate(R.layout.search_hit_spinner, parent, false);
        break;
      default:
        throw new IllegalArgumentException("Invalid search view type");
      }
      // Spinner rows get no click listener because they carry no hit id.
      if (viewType != TYPE_SPINNER) {
        itemView.setOnClickListener(_onClickListener);
      }

      return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      // The position equal to the hit count is the spinner row, which has nothing to bind.
      if (position == _hitsList.size()) {
        return;
      }
      api.SearchResponse.Hit hit = _hitsList.get(position);
      holder.id = hit.getId();
      SyncerManager.get(SearchDetailsActivity.this).getDatabase();

      final id.Type type = Ids.getType(hit.getIdBytes());

      // Message hits render the stored DbMessage, and every other type shows the hit's RTML
      // snippet as text.
      if (type == id.Type.MESSAGE) {
        DbMessage dbMessage = SyncerManager.get(SearchDetailsActivity.this).getObject(hit.getIdBytes());
        holder.message.setMessage(dbMessage);
      } else {
        holder.section.setText(getFullTextSnippet(hit.getSnippetRtmlBytes()));
      }

      // Show divider unless this is the last item
      holder.divider.setVisibility(Views.visible(position != getItemCount() - 1));
    }

    @Override
    public int getItemCount() {
      // account for the spinner row if necessary
      return _hitsList.size() + (_showSpinner ? 1 : 0);
    }

    /**
     * Follows the same rule as onBindViewHolder: the index just past the hits is the spinner, a
     * message id gives TYPE_MESSAGE, and anything else gives TYPE_SECTION.
     */
    @Override
    public int getItemViewType(int position) {
      int type = TYPE_SPINNER;
      if (position != _hitsList.size()) {
        api.SearchResponse.Hit hit = _hitsList.get(position);
        final id.Type idType = Ids.getType(hit.getId());
        type = idType == id.Type.MESSAGE ? TYPE_MESSAGE : TYPE_SECTION;
      }
      return type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      protected final View container;
      protected final TextView section;
      protected final ActivityLogItemView message;
      protected final View divider;
      protected String id;

      public ViewHolder(final View container) {
        super(container);
        this.container = container;
        this.section = (TextView) container.findViewById(R.id.message_item_section);
        this.message = (ActivityLogItemView) container.findViewById(R.id.message_item);
        this.divider = container.findViewById(R.id.divider);
      }
    }

    /**
     * Called from the listener callbacks. The spinner is hidden only when the size equals _maxHits
     * exactly. The whole list is redrawn because both the last row's divider and the spinner row
     * may change.
     */
    public void add(api.SearchResponse.Hit hit) {
      _hitsList.add(hit);
      if (_hitsList.size() == _maxHits) {
        _showSpinner = false;
      }
      notifyDataSetChanged();
    }

    /**
     * Returns the cached Spanned for these RTML bytes, or parses the bytes with the thread-section
     * snippet limit and the current user id and caches the result.
     */
    private Spanned getFullTextSnippet(ByteString rtml) {
      Spanned snippet = _rtmlCache.get(rtml);
      if (snippet != null) {
        return snippet;
      }
      return _rtmlCache.put(rtml, threads.RTMLLimits.Limit.THREAD_SECTION_SNIPPET,
          RtmlParser.DEFAULT_CLASS, null, SyncerManager.get(SearchDetailsActivity.this).getUserId());
    }
  }

  @Override
  public void onDestroy() {
    // Detaches listeners whose objects never changed, so no callback reaches the adapter after the
    // activity is gone.
    for (Map.Entry<DbObject.Listener, DbObject<?>> entry : _pendingListeners.entrySet()) {
      entry.getValue().removeObjectListener(entry.getKey());
    }
    _pendingListeners.clear();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Slides back to the east, the reverse of the westward slide used when opening items.
    overridePendingTransition(R.anim.slide_in_to_east, R.anim.slide_out_to_east);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.detailed_search_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;
    final int id = item.getItemId();
    if (id == R.id.open) {
      try {
        // A malformed URI is only logged, and the item is still reported as handled.
        Intent intent = Intent.parseUri(_intentData, Intent.URI_INTENT_SCHEME);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
      } catch (URISyntaxException e) {
        Logging.logException(TAG, e);
      }
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }
}
