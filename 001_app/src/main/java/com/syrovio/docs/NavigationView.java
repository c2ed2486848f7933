package com.syrovio.docs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SearchView;

import com.google.common.base.Preconditions;
import com.syrovio.core.Callback;
import com.syrovio.model.Colors;
import com.syrovio.data.DbObject;
import com.syrovio.proto.autocomplete;
import com.syrovio.quip.R;

import java.util.EnumSet;

/**
 * Master UI navigation view that handles search, nav bar display, and the content sections.
 * Search must be hooked up for search to work properly.
 *
 * Layout structure as follows, axes on upper-left:-) Draws [top, left] => [bottom, right]:
 * |----------|
 * | NavBar   |
 * |----------|
 * | Body     |
 * |          |
 * |----------|
 */
public class NavigationView extends FrameLayout implements SearchView.OnQueryTextListener {
  /** Navigation bar presenting core menu items. */
  private NavigationBar _navBar;

  /**
   * View displaying the object the navigation view's purpose. Usually an activity, inbox,
   * invoice, etc.
   */
  private View _contentView;

  /**
   * The current view being displayed. Can be the content of the scrollview or full screen
   * search results.
   */
  private View _currentView;

  /** Reuseable search result that is switched to when the search box has content. */
  private ListView _searchResults;

  /**
   * Null until addSearchResultsView is called. After that it is reused for every query.
   */
  private SearchAdapter _searchAdapter;

  public NavigationView(Context context) {
    super(context);

    _navBar = new NavigationBar(context, false, false);
    LayoutParams navBarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    addView(_navBar, navBarParams);
  }

  /**
   * Updates the NavigationView to display the provided view in it's FrameLayout's center.
   * @param content View to display in the center of the view.
   */
  public void setContentView(View content) {
    // The content must not have layout params yet, since setCurrentView supplies its own. It may
    // be set only once.
    Preconditions.checkState(content.getLayoutParams() == null);
    Preconditions.checkState(_contentView == null);
    _contentView = content;
    setCurrentView(_contentView);
  }

  /**
   * Immediately switches to displaying the provided view in the middle of the FrameLayout. Does not
   * set, update or modify _contentView.
   */
  private void setCurrentView(View child) {
    // Remove the currently visible view.
    if (_currentView != null) {
      // The content view is detached while search results show and is re-added when the query
      // clears.
      removeView(_currentView);
    }
    _currentView = child;

    // Add new current view at the top of the frame layout.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
       LayoutParams.MATCH_PARENT);
    params.gravity = Gravity.TOP;
    // The top margin equals the bar height, so the body starts just below the nav bar.
    params.setMargins(0, _navBar.getBarHeightPx(), 0, 0);
    addView(_currentView, params);
    // Views added later draw on top, so the bar is raised again after every swap.
    _navBar.bringToFront();
  }

  /** Sets up the search results view to display in place of the content view when the user searches. */
  public void addSearchResultsView(final SearchView searchView, EnumSet<autocomplete.Type> types,
      final Callback<DbObject.Entity> onResultClicked) {
    // Adapter will be used for all future search results.
    Preconditions.checkState(_searchAdapter == null);
    _searchAdapter = new SearchAdapter(types);
    _searchResults = new ListView(getContext());
    _searchResults.setBackgroundResource(R.color.primary_background);
    _searchResults.setAdapter(_searchAdapter);
    _searchResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        onResultClicked.onResult(_searchAdapter.getItem(pos));
        // Clearing the query makes onQueryTextChange receive empty text, which switches back to
        // the content view.
        searchView.setQuery("", false);
        searchView.setIconified(true);
      }
    });

    searchView.setOnQueryTextListener(this);
    // Results appear in the full-screen list instead of a suggestions dropdown.
    searchView.setSuggestionsAdapter(null);
  }

  /**
   * Returns true if the view is currently showing the search results. Search results are not shown
   * by default, only when a query is present in the nav bar search view.
   */
  public boolean isShowingSearchResults() {
    return _currentView == _searchResults;
  }

  public NavigationBar getNavigationBar() {
    return _navBar;
  }

  public View getContentView() {
    return _contentView;
  }

  public void setFolderOrActivityLogBackground() {
    setBackgroundColor(Colors.res(R.color.desktop_background));
  }

  /**
   * This requires setContentView to have been called first.
   */
  public void setRightHandPadding(int pad) {
    _contentView.setPadding(_contentView.getPaddingLeft(), _contentView.getPaddingTop(), pad, _contentView.getPaddingBottom());
    _navBar.setRightHandPadding(pad);
  }

  @Override public boolean onQueryTextChange(String newText) {
    // Whitespace-only text counts as empty. Each non-empty change removes and re-adds the results
    // list, then refilters it.
    newText = newText.toString().trim();
    if (newText.isEmpty()) {
      setCurrentView(_contentView);
    } else {
      setCurrentView(_searchResults);
      _searchAdapter.getFilter().filter(newText);
    }
    return true;
  }

  @Override public boolean onQueryTextSubmit(String query) {
    // The search query isn't used, returning true signals to Android API that we consumed the search.
    return true;
  }
}
