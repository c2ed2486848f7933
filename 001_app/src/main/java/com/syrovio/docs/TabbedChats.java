/*
 * Shows a tab host with two pages, "all" and "online", each a list with its own search field,
 * inside a pager kept in step with the tabs. The "all" list merges five contact and chat sections
 * under headers. The "online" list splits the address book into online and offline sections by
 * presence. Index and presence callbacks re-run indexChanged so that headers of empty sections are
 * hidden. A non-empty query swaps both lists to one autocomplete adapter and hides the tabs, and
 * tapping a row opens a user, a thread, a group chat with an address book contact, or the add
 * contacts screen.
 */
package com.syrovio.docs;
import com.syrovio.core.util.Ids;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TabHost;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.syrovio.core.ClearableSearchEditText;
import com.syrovio.core.android.AppState;
import com.syrovio.core.Intents;
import com.syrovio.core.QuipSearchView;
import com.syrovio.core.Syncer;
import com.syrovio.view.Views;
import com.syrovio.data.AddressBook;
import com.syrovio.data.AddressBookContactEntity;
import com.syrovio.data.AddressBookContacts;
import com.syrovio.data.Autocomplete;
import com.syrovio.data.Contacts;
import com.syrovio.data.DbContact;
import com.syrovio.data.DbObject;
import com.syrovio.data.FavoriteChats;
import com.syrovio.data.FavoriteGroupChats;
import com.syrovio.data.Index;
import com.syrovio.data.Presence;
import com.syrovio.data.RemainingChats;
import com.syrovio.data.RemainingGroupChats;
import com.google.common.collect.Lists;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

/**
 * One instance is the listener for both lists, both search fields, the tabs, the pager, every
 * index and presence changes, so all of these callbacks share the fields below.
 */
public class TabbedChats extends TabHost implements AdapterView.OnItemClickListener, TabHost.OnTabChangeListener,
    ViewPager.OnPageChangeListener, Index.Listener, TextWatcher, SearchView.OnQueryTextListener,
    Presence.OnlineUsersListener {
  private QuipSearchView _search;
  private QuipViewPager _pager;
  private ClearableSearchEditText _allSearch;
  private ClearableSearchEditText _onlineSearch;

  /**
   * onFinishInflate may run more than once, and this guard keeps setup, tab creation and listener
   * registration to a single pass.
   */
  private boolean _inflated = false;

  private View _all;
  private ListView _allList;
  /**
   * Index 0 holds the "all" page and index 1 the "online" page, which match both the pager pages
   * and the tab order.
   */
  private View[] _tabViews;

  private FavoriteChats _favoriteChats;
  private EntityAdapter _favoriteAdapter;
  private View _favoriteHeader;

  private FavoriteGroupChats _favoriteGroupChats;
  private EntityAdapter _favoriteGroupAdapter;
  private View _favoriteGroupHeader;

  private RemainingChats _remainingChats;
  private EntityAdapter _remainingAdapter;
  private View _remainingHeader;

  private RemainingGroupChats _remainingGroupChats;
  private EntityAdapter _remainingGroupAdapter;
  private View _remainingGroupHeader;

  private AddressBookContacts _addressBookContacts;
  private EntityAdapter _addressBookContactsAdapter;
  private View _addressBookHeader;

  private View _online;
  private AddressBook _addressBook;
  private ListView _onlineList;
  private EntityAdapter _onlineEntityAdapter;
  private View _onlineHeader;
  private EntityAdapter _offlineEntityAdapter;
  private View _offlineHeader;

  private MergeAdapter _allAdapter;
  private MergeAdapter _onlineAdapter;

  /**
   * Used as it is for the online section and negated for the offline section, so each address book
   * contact falls into exactly one of the two.
   */
  private static Predicate _isOnline = new Predicate<DbContact>() {
    @Override
    public boolean apply(DbContact contact) {
      return contact.getUser().isOnline();
    }
  };

  public static final String TAG = "TabbedChats";

  public TabbedChats(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    if (_inflated)
      return;
    _inflated = true;

    // TabHost needs setup() before addTab can be called below.
    setup();

    _favoriteChats = Contacts.getFavoriteChats();
    _favoriteGroupChats = Contacts.getFavoriteGroupChats();
    _remainingChats = Contacts.getRemainingChats();
    _remainingGroupChats = Contacts.getRemainingGroupChats();
    _addressBookContacts = new AddressBookContacts();
    _addressBook = Contacts.getAddressBook();

    // Each index change calls back into indexChanged, which re-evaluates which section headers are
    // visible.
    _favoriteChats.addIndexListener(this);
    _favoriteGroupChats.addIndexListener(this);
    _remainingChats.addIndexListener(this);
    _remainingGroupChats.addIndexListener(this);
    _addressBookContacts.addIndexListener(this);
    _addressBook.addIndexListener(this);

    _favoriteAdapter = new EntityAdapter<>(id.Type.CONTACT, _favoriteChats);
    _favoriteGroupAdapter = new EntityAdapter<>(id.Type.THREAD, _favoriteGroupChats);
    _remainingAdapter = new EntityAdapter<>(id.Type.CONTACT, _remainingChats);
    _remainingGroupAdapter = new EntityAdapter<>(id.Type.THREAD, _remainingGroupChats);
    _addressBookContactsAdapter = new EntityAdapter<>(id.Type.PENDING_USER, _addressBookContacts);
    // Both adapters read the same address book and differ only in their filter.
    _onlineEntityAdapter = new EntityAdapter<>(id.Type.CONTACT, _addressBook);
    _onlineEntityAdapter.setFilter(_isOnline);
    _offlineEntityAdapter = new EntityAdapter<>(id.Type.CONTACT, _addressBook);
    _offlineEntityAdapter.setFilter(Predicates.not(_isOnline));

    // Sections appear in the order addSection is called, each header directly above its adapter's
    // rows.
    _allAdapter = new MergeAdapter();
    _favoriteHeader = addSection(_allAdapter, _favoriteAdapter, R.string.frequent_contacts);
    _favoriteGroupHeader =
        addSection(_allAdapter, _favoriteGroupAdapter, R.string.recent_group_chats);
    _remainingHeader = addSection(_allAdapter, _remainingAdapter, R.string.contacts);
    _remainingGroupHeader = addSection(_allAdapter, _remainingGroupAdapter, R.string.group_chats);
    _addressBookHeader =
        addSection(_allAdapter, _addressBookContactsAdapter, R.string.address_book);

    _onlineAdapter = new MergeAdapter();
    _onlineHeader = addSection(_onlineAdapter, _onlineEntityAdapter, R.string.online);
    _offlineHeader = addSection(_onlineAdapter, _offlineEntityAdapter, R.string.offline);

    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Both pages inflate the same layout, so each page gets its own list and its own search field.
    _all = inflater.inflate(R.layout.tabbed_chats_list, null);
    _allList = (ListView) _all.findViewById(android.R.id.list);
    _allList.setAdapter(_allAdapter);
    _allList.setOnItemClickListener(this);
    _allSearch = (ClearableSearchEditText) _all.findViewById(R.id.search);
    _allSearch.addTextChangedListener(this);

    _online = inflater.inflate(R.layout.tabbed_chats_list, null);
    _onlineList = (ListView) _online.findViewById(android.R.id.list);
    _onlineList.setAdapter(_onlineAdapter);
    _onlineList.setOnItemClickListener(this);
    _onlineSearch = (ClearableSearchEditText) _online.findViewById(R.id.search);
    _onlineSearch.addTextChangedListener(this);
    // Sets the initial header visibility before anything is shown. The argument is ignored.
    indexChanged(null);

    // Tab ids must be "all" or "online" because onTabChanged rejects any other id. The order of
    // these calls gives the tab indexes 0 and 1 used with _tabViews.
    addTab(newTabSpec("all").setContent(R.id.all).setIndicator(Localization.__("All")));
    addTab(newTabSpec("online").setContent(R.id.online).setIndicator(Localization.__("Online")));
    setOnTabChangedListener(this);

    _pager = (QuipViewPager) findViewById(R.id.pager);
    _tabViews = new View[] { _all, _online };
    _pager.setAdapter(new ViewPagerAdapter(_tabViews));
    _pager.setOnPageChangeListener(this);
    // Swiping between tabs is only enabled for TabletDesktopActivity.
    _pager.swipeEnabled = DesktopActivity.classToShow() == TabletDesktopActivity.class;

    Views.styleTabWidget(getTabWidget());

    // Seeds the "Online" tab title with the current count instead of waiting for the first change.
    Syncer.get().addOnlineUsersListener(this);
    onlineUsersChanged(Syncer.get().getDatabase().getPresence().numOnline());

    // Run by hand so that the pager page, the search fields and the tab styling start out in step.
    onTabChanged("all");
  }

  /**
   * Adds the header before the section so it sits above it. The returned header is what
   * indexChanged toggles with setActive.
   */
  private View addSection(MergeAdapter adapter, ListAdapter section, int name) {
    View header = Views.addListViewHeader(adapter, name);
    adapter.addAdapter(section);
    return header;
  }

  /**
   * An outside search view replaces the in-page fields, so both are hidden. onTabChanged also
   * resets this view.
   */
  public void useSearchView(QuipSearchView search) {
    _search = search;
    _allSearch.setVisibility(View.GONE);
    _onlineSearch.setVisibility(View.GONE);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long itemId) {
    Intent intent = null;
    DbObject.Entity entity = (DbObject.Entity) view.getTag();
    // A position equal to the adapter's count, one past its last item, opens the add contacts
    // screen. This check comes before any check on the tag.
    if (position == parent.getAdapter().getCount()) {
      intent = Intents.createAddContactsIntent(false);
    } else if (entity instanceof AddressBookContactEntity) {
      final AddressBookContactEntity contact = (AddressBookContactEntity) entity;
      contact.chooseEmailOrPhone(new Runnable() {
        @Override
        public void run() {
          getContext().startActivity(Intents.createGroupChatIntent(Lists.<String>newArrayList(),
              Lists.newArrayList(contact), null));
        }
      });
      return;
    } else if (entity != null) {
      // Contacts and users open the user's screen and threads open the thread. Any other type
      // leaves intent null, so nothing happens.
      switch (Ids.getType(entity.getId())) {
        case CONTACT:
        case USER:
          intent = Intents.createUserIntent(entity.getUser().getId().toStringUtf8());
          break;

        case THREAD:
          intent = Intents.createThreadIntent(entity.getId().toStringUtf8());
          break;
      }
    }
    // The slide animation is applied only when an activity was actually started.
    if (intent != null) {
      getContext().startActivity(intent);
      AppState.getCurrentActivity().overridePendingTransition(R.anim.slide_in_to_west,
          R.anim.slide_out_to_west);
    }
  }

  @Override
  public void onTabChanged(String tabId) {
    // Any id other than the two tab ids throws IllegalArgumentException. Tab "all" maps to page 0
    // and anything else to page 1.
    Preconditions.checkArgument(tabId.equals("all") || tabId.equals("online"));
    int index = tabId.equals("all") ? 0 : 1;
    _pager.setCurrentItem(index);
    // Clearing the fields fires afterTextChanged, which brings back the merged adapters and the
    // tab widget.
    _allSearch.setText("");
    _onlineSearch.setText("");
    if (_search != null) {
      _search.setQuery("", false);
      _search.setIconified(true);
    }
    Views.updateTabStyle(getTabWidget(), index);
    // Re-filters the online and offline sections when the tab lands on the online page.
    refreshOnlineOffline();
  }

  void refreshOnlineOffline() {
    // The presence filters depend on live online state rather than on index changes, so both
    // adapters are re-filtered here. This only happens while page 1 is showing.
    if (_pager.getCurrentItem() == 1) {
      _onlineEntityAdapter.indexChanged(null);
      _offlineEntityAdapter.indexChanged(null);
      // Updates headers in case things have changed.
      indexChanged(null);
    }
  }

  /**
   * Swiping the pager selects the matching tab, which in turn runs onTabChanged, keeping tabs and
   * pages in step.
   */
  @Override
  public void onPageSelected(int pageNumber) {
    setCurrentTab(pageNumber);
  }

  @Override
  public void onPageScrollStateChanged(int pageNumber) {
  }

  @Override
  public void onPageScrolled(int position, float offset, int pixels) {
  }

  @Override
  public View getCurrentTabView() {
    // Returns the pager page for the current position instead of TabHost's own tab content.
    return _tabViews[_pager.getCurrentItem()];
  }

  @Override
  public void indexChanged(syncer.ChangesData.Index changes) {
    // A header is shown only when its section has rows. The "all" sections use the index counts,
    // while the online and offline sections use adapter counts because only the adapters apply the
    // presence filter.
    _allAdapter.setActive(_favoriteHeader, _favoriteChats.count() != 0);
    _allAdapter.setActive(_favoriteGroupHeader, _favoriteGroupChats.count() != 0);
    _allAdapter.setActive(_remainingHeader, _remainingChats.count() != 0);
    _allAdapter.setActive(_remainingGroupHeader, _remainingGroupChats.count() != 0);
    _allAdapter.setActive(_addressBookHeader, _addressBookContacts.count() != 0);
    _onlineAdapter.setActive(_onlineHeader, _onlineEntityAdapter.getCount() != 0);
    _onlineAdapter.setActive(_offlineHeader, _offlineEntityAdapter.getCount() != 0);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Both in-page search fields feed the same query handling as the outside search view.
    onQueryTextChange(s.toString());
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Whitespace is trimmed first, so a query of "  " becomes empty and restores the normal lists.
    newText = newText.trim();
    if (newText.isEmpty()) {
      _allList.setAdapter(_allAdapter);
      _onlineList.setAdapter(_onlineAdapter);
      getTabWidget().setVisibility(View.VISIBLE);
    } else {
      // One autocomplete adapter is shared by both lists, so either page shows the same results.
      // The tab widget is hidden while a query is active.
      EntityAdapter adapter =
          new EntityAdapter<>(id.Type.USER,
              Syncer.get().getDatabase().getAutocomplete().getResults(newText, Autocomplete.kChats));
      _allList.setAdapter(adapter);
      _onlineList.setAdapter(adapter);
      getTabWidget().setVisibility(View.GONE);
    }
    // Returns true, reporting the change as handled, the same as onQueryTextSubmit.
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    return true;
  }

  @Override
  public void onlineUsersChanged(int num) {
    // For example, 3 online users give "Online (3)", while 0 gives just "Online". Child 1 of the
    // tab widget is the "online" tab.
    String text = Localization.__("Online");
    if (num > 0) {
      text += " (" + num + ")";
    }
    ((TextView) getTabWidget().getChildAt(1).findViewById(android.R.id.title)).setText(text);
  }

}
