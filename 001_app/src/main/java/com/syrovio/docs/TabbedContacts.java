/*
 * A tab host with two list pages, all contacts and online/offline, shown in a ViewPager while the
 * tab bar stays hidden. onFinishInflate builds everything once: it subscribes to the all-contacts
 * and address-book indexes, wraps them in EntityAdapters (the online and offline adapters filtered
 * by presence), and merges each pair with section headers in a MergeAdapter. Tab changes and pager
 * swipes drive each other. Index or presence changes show or hide empty section headers and
 * refresh the online count in the second tab's title. A non-empty search query switches both lists
 * to one shared autocomplete adapter, and clearing the query restores the merged adapters.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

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
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Ids;
import com.google.common.collect.Lists;
import com.syrovio.model.AddressBookContactEntity;
import com.syrovio.model.AddressBookContacts;
import com.syrovio.model.Autocomplete;
import com.syrovio.model.DbContact;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbUser;
import com.syrovio.model.Index;
import com.syrovio.model.Presence;
import com.syrovio.model.Syncer;
import com.syrovio.proto.syncer;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Views;
import com.syrovio.view.Windows;

public class TabbedContacts extends TabHost
  implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener,
             TabHost.OnTabChangeListener, Index.Listener, TextWatcher, SearchView.OnQueryTextListener,
             Presence.OnlineUsersListener {

  public static final String TAG = "TabbedContacts";

  private boolean _inflated = false;
  private Index<DbContact> _allContacts;
  private AddressBookContacts _addressBookContacts;
  private QuipSearchView _search;

  /**
   * A contact counts as online only when it has finished loading and its user is online, so
   * contacts that are still loading fall into the offline list.
   */
  private static Predicate _isOnline = new Predicate<DbContact>() {
    @Override
    public boolean apply(DbContact input) {
      return !input.isLoading() && input.getUser().isOnline();
    }
  };

  private EntityAdapter _allContactsAdapter;
  private EntityAdapter _addressBookContactsAdapter;
  private EntityAdapter _onlineEntityAdapter;
  private EntityAdapter _offlineEntityAdapter;
  private AutocompleteAdapter _autocompleteAdapter;

  private MergeAdapter _allAdapter;
  private MergeAdapter _onlineAdapter;

  private ListView _allList;
  private ListView _onlineList;
  private View _allContactsHeader;
  private View _addressBookHeader;
  private View _onlineHeader;
  private View _offlineHeader;

  private View[] _tabViews;
  private QuipViewPager _pager;
  private TabbedContactsListener _listener;

  public interface TabbedContactsListener {
    public void onTabChanged(int selectedTab);
  }

  public void setTabbedInboxListener(TabbedContactsListener listener) {
    _listener = listener;
  }

  public TabbedContacts(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Guards against building the tabs and registering the listeners a second time if inflation
    // finishes again.
    if (_inflated) {
      return;
    }
    _inflated = true;

    // TabHost.setup must run before addTab.
    setup();

    Syncer syncer = Syncer.get(getContext());

    _allContacts = syncer.getIndexes().getAllContacts();
    _allContacts.addIndexListener(this);

    _addressBookContacts = syncer.getIndexes().getAddressBookContacts();
    _addressBookContacts.addIndexListener(this);

    _allContactsAdapter = new EntityAdapter(_allContacts);
    _addressBookContactsAdapter = new EntityAdapter(_addressBookContacts);

    // The online and offline adapters read the same all-contacts index and differ only by their
    // opposite filters.
    _onlineEntityAdapter = new EntityAdapter(_allContacts);
    _onlineEntityAdapter.setFilter(_isOnline);

    _offlineEntityAdapter = new EntityAdapter(_allContacts);
    _offlineEntityAdapter.setFilter(Predicates.not(_isOnline));

    _allAdapter = new MergeAdapter();
    _allContactsHeader = addSection(_allAdapter, _allContactsAdapter, R.string.contacts);
    _addressBookHeader = addSection(_allAdapter, _addressBookContactsAdapter, R.string.address_book);

    _onlineAdapter = new MergeAdapter();
    _onlineHeader = addSection(_onlineAdapter, _onlineEntityAdapter, R.string.online);
    _offlineHeader = addSection(_onlineAdapter, _offlineEntityAdapter, R.string.offline);

    _autocompleteAdapter = new AutocompleteAdapter(syncer.getUserId(),
            Autocomplete.kContacts, AutocompleteAdapter.AdHocEmail.Enabled);

    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Each page is a standalone ListView that is handed to the pager.
    _allList = (ListView) inflater.inflate(R.layout.tabbed_chats_list, null);
    _allList.setAdapter(_allAdapter);
    _allList.setOnItemClickListener(this);

    _onlineList = (ListView) inflater.inflate(R.layout.tabbed_chats_list, null);
    _onlineList.setAdapter(_onlineAdapter);
    _onlineList.setOnItemClickListener(this);

    addTab(newTabSpec("all").setContent(R.id.all).setIndicator(Localization.__("All")));
    addTab(newTabSpec("online").setContent(R.id.online).setIndicator(Localization.__("Online")));

    _pager = (QuipViewPager) findViewById(R.id.pager);
    
    // Page index matches tab index: 0 is the all tab, 1 is the online tab.
    _tabViews = new View[] { _allList, _onlineList };
    _pager.setAdapter(new ViewListPagerAdapter(_tabViews));
    _pager.setOnPageChangeListener(this);
    _pager.p0 = false;

    Views.styleTabWidget(getTabWidget());
    // The styled tab widget is hidden, but refreshOnlineOffline still writes the online title into
    // its second tab.
    getTabWidget().setVisibility(View.GONE);

    syncer.addOnlineUsersListener(this);
    setOnTabChangedListener(this);
    // Sets the initial header visibility. Selecting the all tab then clears any search view and
    // fills in the online count.
    indexChanged(null);
    onTabChanged("all");
  }

  ViewPager getViewPager() {
      return _pager;
  }
  
  /**
   * Adds a header view followed by the adapter's rows and returns the header, so indexChanged can
   * show or hide it.
   */
  private View addSection(MergeAdapter adapter, ListAdapter listAdapter, int headerId) {
    View header = Views.addListViewHeader(adapter, headerId);
    adapter.addAdapter(listAdapter);
    return header;
  }

  public void useSearchView(QuipSearchView searchView) {
    _search = searchView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = null;
    // Rows carry their entity in the view tag. Address book contacts ask the user for an email or
    // phone before opening a new chat. Contact, user and company member ids open the user screen,
    // thread ids open the thread, and other id types do nothing.
    DbObject.Entity entity = (DbObject.Entity) view.getTag();
    if (position == parent.getAdapter().getCount()) {
      intent = Intents.createAddContactsIntent(false);
    } else if (entity instanceof AddressBookContactEntity) {
      final AddressBookContactEntity contact = (AddressBookContactEntity) entity;
      contact.chooseEmailOrPhone(getContext(), new Runnable() {
        public void run() {
          getContext().startActivity(Intents.createNewChatIntent(Lists.<DbUser>newArrayList(),
              Lists.newArrayList(contact), null));
          Windows.getActivity(getContext()).overridePendingTransition(
                  R.anim.slide_in_to_west, R.anim.slide_out_to_west);
        }
      });
      return;
    } else if (entity != null) {
      switch (Ids.getType(entity.getId())) {
      case CONTACT:
      case USER:
      case COMPANY_MEMBER:
        intent = Intents.createUserIntent(entity.getUser().getId().toStringUtf8());
        break;
      case THREAD:
        intent = Intents.createThreadIntent(entity.getId().toStringUtf8());
        break;
      default:
        break;
      }
    }
    if (intent != null) {
      getContext().startActivity(intent);
      Windows.getActivity(getContext()).overridePendingTransition(
          R.anim.slide_in_to_west, R.anim.slide_out_to_west);
    }
  }

  @Override
  public void onTabChanged(String tabId) {
    // Only the two tab ids created in onFinishInflate are accepted; any other id throws.
    Preconditions.checkArgument(tabId.equals("all") || tabId.equals("online"));
    int pageIndex = tabId.equals("all") ? 0 : 1;
    _pager.setCurrentItem(pageIndex);

    // Switching tabs clears and collapses any attached search view and resets its hint and its
    // autocomplete types.
    if (_search != null) {
      _search.setQuery("", false);
      _search.setIconified(true);
      _search.setQueryHint(Localization.__("Search by name or email"));
      _autocompleteAdapter.setTypes(Autocomplete.kContacts);
    }

    Views.updateTabStyle(getTabWidget(), pageIndex);

    refreshOnlineOffline();
    if (_listener != null) {
      _listener.onTabChanged(_pager.getCurrentItem());
    }
  }

  /**
   * The filtered lists are refreshed only while the online page is showing, but the tab title is
   * updated either way. For example, 3 online users give "Online (3)" and zero gives plain
   * "Online".
   */
  void refreshOnlineOffline() {
      if (Syncer.get(getContext()) != null) {
        if (_pager.getCurrentItem() == 1) {
          _onlineEntityAdapter.indexChanged(null);
          _offlineEntityAdapter.indexChanged(null);
          indexChanged(null);
        }
        int numOnline = Syncer.get(getContext()).getDatabase().getPresence().numOnline();
        String title = Localization.__("Online");
        if (numOnline > 0) {
          title += " (" + numOnline + ")";
        }
        ((TextView) getTabWidget().getChildAt(1).findViewById(android.R.id.title)).setText(title);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) { }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int page) {
    // Keeps the tab in step with a swipe; the resulting onTabChanged sets the pager to this same
    // page.
    setCurrentTab(page);
  }

  @Override
  public View getCurrentTabView() {
    return _tabViews[_pager.getCurrentItem()];
  }

  /**
   * Hides each section header whose list is empty. The online and offline counts come from the
   * filtered adapters rather than from the index.
   */
  @Override
  public void indexChanged(syncer.ChangesData.Index delta) {
    _allAdapter.setActive(_allContactsHeader, _allContacts.count() != 0);
    _allAdapter.setActive(_addressBookHeader, _addressBookContacts.count() != 0);
    _onlineAdapter.setActive(_onlineHeader, _onlineEntityAdapter.getCount() != 0);
    _onlineAdapter.setActive(_offlineHeader, _offlineEntityAdapter.getCount() != 0);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    // Typed text takes the same path as search view queries.
    onQueryTextChange(s.toString());
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Submitting is consumed with no action, because results already update on each text change.
    return true;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
      // Queries made only of whitespace count as empty and restore the merged lists.
      newText = newText.trim();
      if (newText.isEmpty()) {
          _allList.setAdapter(_allAdapter);
          _onlineList.setAdapter(_onlineAdapter);             
      } else {
          // Both pages show the same autocomplete adapter while a query is active, so switching
          // tabs keeps the current results.
          _autocompleteAdapter.getFilter().filter(newText);
          _allList.setAdapter(_autocompleteAdapter);
          _onlineList.setAdapter(_autocompleteAdapter);
      }
      return true;
  }

  @Override
  public void onlineUsersChanged(boolean initialLoad, boolean removedUsers) {
    refreshOnlineOffline();
  }
}
