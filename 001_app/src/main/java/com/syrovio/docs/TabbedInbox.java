/*
 * Hosts seven inbox tabs, each a ListView inside a SwipeRefreshLayout, with a ViewPager showing
 * the layouts and a hidden TabHost widget tracking the current tab. onFinishInflate builds every
 * array once and restores the saved tab. onAttachedToWindow registers one spinner-offset pre-draw
 * listener per list, and onDetachedFromWindow removes them in the same order. A tab change moves
 * the pager, suppresses the adapters of hidden tabs, ends any selection mode and saves the index
 * for the current user. When flag 1068 is off, each list also gets a scroll controller and a
 * header frame showing pending user requests.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import androidx.core.content.ContextCompat;
import app.config.AttrIds;
import app.config.DrawableIds;
import app.config.FeatureFlags;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringIds;
import app.config.StringResources;
import app.fetch.ValueRunnable;
import app.listing.ListItem;
import app.proto.ChangeLog;
import app.text3.LocalizedStrings;
import app.config.StyleIds;
import com.syrovio.model.Colors;
import app.ui.util.ThemeUtils;
import app.ui.util.ViewUtils;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class TabbedInbox extends TabHost implements AdapterView.OnItemClickListener, TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener, ActionBarHost {
	public static final String TAG = Logger2.tag(TabbedInbox.class);
	/**
	 * Filled in list order on attach and drained from the front on detach, so entry i always
	 * belongs to listViews[i].
	 */
	private final List preDrawListeners = new ArrayList();
	/**
	 * Guards onFinishInflate so the tabs are built only once even if it is called again.
	 */
	private boolean inflated = false;
	private InboxAdapter[] adapters;
	private FrameLayout[] headerFrames;
	private SwipeRefreshLayout[] swipeLayouts;
	private ListView[] listViews;
	/**
	 * Both this array and headerFrames stay null while flag 1068 is enabled; every use here checks
	 * the flag first.
	 */
	private HeaderOffsetController[] scrollers;
	private ItemList userRequestStore;
	/**
	 * Assigned in setItems; getOverflowIcon and navigateTo dereference it, so setItems must run
	 * before them.
	 */
	private ListItem currentTabItem;
	private QuipViewPager viewPager;
	private TabInfo[] tabs;
	private String[] tabNames;
	/**
	 * One holder shared by every list's selection callback, so a single finishActionMode call
	 * covers all tabs.
	 */
	protected final AtomicReference actionModeRef = new AtomicReference();
	private ItemList.Listener userRequestListener;

	public TabbedInbox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Resolves the theme's actionBarSize attribute to a resource id, then converts that dimension
	 * to whole pixels.
	 */
	private int getActionBarPixelHeight() {
		int actionBarHeight = ThemeUtils.getThemeResourceId(this.getContext(), StyleIds.actionBarSize);
		return this.getResources().getDimensionPixelOffset(actionBarHeight);
	}

	/**
	 * Static entry point so the anonymous user-request listener can reach the private
	 * updateHeaders.
	 */
	static void refreshHeaders(TabbedInbox inbox) {
		inbox.updateHeaders();
	}

	private void addFooter(ListView listView) {
		if (!FeatureFlags.isFlag1459Enabled()) {
			LinearLayout footer = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(IdResources.inboxFooter, null);
			// The footer's data object is ListRowType.FOOTER, which onItemClick recognises by
			// identity.
			listView.addFooterView(footer, ListRowType.FOOTER, true);
		}

	}

	private void addHeader(ListView listView, int inboxIndex) {
		this.headerFrames[inboxIndex] = new FrameLayout(listView.getContext());
		// An empty frame is registered as the header row with data ListRowType.HEADER;
		// updateHeaders later fills or empties it.
		listView.addHeaderView(this.headerFrames[inboxIndex], ListRowType.HEADER, true);
	}

	private void updateHeaders() {
		int userRequestCount = this.userRequestStore.getCount();

		// The loop ends at the first null frame, or when there are no requests and that frame is
		// already empty. For example, with count 0, a filled frame 0 is cleared and an empty frame
		// 1 stops the loop.
		for (int k = 0; k < this.headerFrames.length && this.headerFrames[k] != null && (userRequestCount != 0 || this.headerFrames[k].getChildCount() != 0); ++k) {
			this.headerFrames[k].removeAllViews();
			if (userRequestCount != 0) {
				// Attaching to the just-emptied frame makes the inflated header its only child,
				// which is why getChildAt(0) finds it.
				LayoutInflater.from(this.getContext()).inflate(IdResources.inboxUserRequestHeader, this.headerFrames[k], true);
				((InboxHeaderView) this.headerFrames[k].getChildAt(0)).refresh();
			}

			// Notifying the adapter makes the list lay out the changed header row again.
			this.adapters[k].notifyDataSetChanged();
		}

	}

	private void setUpUserRequestHeader(DocumentSyncer syncer) {
		// Every later change to the request list calls back into updateHeaders, and the call after
		// registration fills the headers once at start.
		this.userRequestStore = syncer.createObjectBuilder().getUserRequests();
		this.userRequestStore.registerListener(new ItemList.Listener() {
			@Override
			public void onUpdate(ChangeLog.ChangeSet.FolderListener folder) {
				TabbedInbox.refreshHeaders(TabbedInbox.this);
			}
		});
		this.updateHeaders();
	}

	@Override
	public void setItems(List items) {
		// With the flag off, the list gets a "Filter By" header followed by one text item per tab,
		// so tab i sits at index i+1. Tab 2, for example, is items.get(3). With the flag on there
		// is no header and the index matches. Either lookup relies on items being empty when
		// passed in.
		if (!FeatureFlags.isFlag1068Enabled()) {
			items.add(ListItem.createHeader(LocalizedStrings.localize("Filter By")));
			String[] names = this.tabNames;

			for (String tab : names) {
				items.add(ListItem.createWithText(tab, false));
			}

			this.currentTabItem = (ListItem) items.get(this.getCurrentTab() + 1);
		} else {
			for (TabInfo tab : this.tabs) {
				items.add(ListItem.createWithId(TabInfo.getTabId(tab), TabInfo.getTitle(tab), false));
			}

			this.currentTabItem = (ListItem) items.get(this.getCurrentTab());
		}

		this.currentTabItem.setChecked(true);
	}

	@Override
	public void onRefresh() {
		// Captured before the update so the stop delay can subtract the time already spent.
		long startTime = System.currentTimeMillis();
		DocumentSyncer syncer = ModelStore.getSyncerForContext(this.getContext());
		syncer.updateInbox(new ValueRunnable() {
			// Keeps the refresh spinner visible for at least 300 ms.
			private void scheduleRefreshStop() {
				// For example, an update that took 120 ms gives a 180 ms delay, and one that took
				// 500 ms gives 0.
				long delay = Math.max(0L, 300L - (System.currentTimeMillis() - startTime));
				TabbedInbox.this.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Clears the spinner on every tab, not only the one that started the
						// refresh.
						for (int i = 0; i < TabbedInbox.getSwipeLayouts(TabbedInbox.this).length; ++i) {
							TabbedInbox.getSwipeLayouts(TabbedInbox.this)[i].setRefreshing(false);
						}

					}
				}, delay);
			}

			@Override
			public void onValue(Object value) {
				this.handleResult((Boolean) value);
			}

			public void handleResult(Boolean result) {
				// Only a false result shows the error toast.
				if (!result) {
					// The spinner is stopped whether or not the load succeeded.
					Toast.makeText(TabbedInbox.this.getContext(), LocalizedStrings.localize("Error loading inbox."), Toast.LENGTH_SHORT).show();
				}

				this.scheduleRefreshStop();
			}
		});
	}

	@Override
	public void onPageScrolled(int first, float second, int third) {
	}

	@Override
	public boolean isDrawerOpen() {
		return false;
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public String getActionBarTitle() {
		return LocalizedStrings.localize("Updates");
	}

	@Override
	public View getCurrentTabView() {
		// The pager position equals the tab index because its pages are the swipe layouts in tab
		// order.
		return this.listViews[this.viewPager.getCurrentItem()];
	}

	@Override
	public Drawable getOverflowIcon() {
		Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(this.getResources(), DrawableIds.overflowIcon, null);
		// Any tab other than the first gets an accent-tinted icon. mutate() keeps the tint off
		// other users of the shared drawable state.
		if (!this.currentTabItem.getText().equals(this.tabNames[0])) {
			drawable = drawable.mutate();
			drawable.setColorFilter(new PorterDuffColorFilter(this.getResources().getColor(StringIds.accent), PorterDuff.Mode.SRC_ATOP));
		}

		return drawable;
	}

	ViewPager getViewPager() {
		return this.viewPager;
	}

	@Override
	public boolean navigateTo(ListItem item) {
		// Matches the item by text against the tab titles. If nothing matches, it returns false
		// and leaves the checked item unchanged.
		for (int i = 0; i < this.tabNames.length; ++i) {
			if (this.tabNames[i].equals(item.getText())) {
				this.currentTabItem.setChecked(false);
				this.currentTabItem = item;
				this.currentTabItem.setChecked(true);
				// setCurrentTab reaches onTabChanged through the registered tab listener, which
				// moves the pager to match.
				this.setCurrentTab(i);
				return true;
			}
		}

		return false;
	}

	public void finishActionMode() {
		// Does nothing when no list is in selection mode.
		if (this.actionModeRef.get() != null) {
			((ActionMode) this.actionModeRef.get()).finish();
		}

	}

	public void refreshCurrentTab() {
		// Setting refreshing in code does not call the refresh listener, so onRefresh is called
		// directly after the spinner is shown.
		this.swipeLayouts[this.viewPager.getCurrentItem()].setRefreshing(true);
		this.onRefresh();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The action bar height becomes the spinner offset, and every listener shares the same
		// toolbar view as its header.
		int headerOffset = this.getActionBarPixelHeight();
		// Casting the context assumes this view lives directly in an Activity.
		View toolbar = ((Activity) this.getContext()).findViewById(ResourceIds.toolbar);

		for (int i = 0; i < this.tabNames.length; ++i) {
			ListView listView = this.listViews[i];
			SwipeRefreshLayout swipeLayout = this.swipeLayouts[i];
			RefreshOffsetPreDrawListener listener = new RefreshOffsetPreDrawListener(this, listView, toolbar, i, swipeLayout, headerOffset);
			this.preDrawListeners.add(listener);
			listView.getViewTreeObserver().addOnPreDrawListener(listener);
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		ListView[] views = this.listViews;
		int count = views.length;

		for (int i = 0; i < count; ++i) {
			ListView listView = views[i];
			// remove(0) returns the listeners in the order they were added, pairing each with its
			// own list.
			ViewTreeObserver.OnPreDrawListener listener = (ViewTreeObserver.OnPreDrawListener) this.preDrawListeners.remove(0);
			listView.getViewTreeObserver().removeOnPreDrawListener(listener);
		}

		this.preDrawListeners.clear();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		if (!this.inflated) {
			this.inflated = true;
			// TabHost must be set up before tabs are added when it comes from a layout.
			this.setup();
			DocumentSyncer syncer = ModelStore.getSyncerForContext(this.getContext());
			// Each of the seven tabs pairs a resource id and title strings with a different thread
			// list from a fresh object builder.
			this.tabs = new TabInfo[]{new TabInfo(ResourceIds.inboxTab0, StringResources.inboxTab0Title, StringResources.inboxTab0Subtitle, syncer.createObjectBuilder().getAllThreads()), new TabInfo(ResourceIds.inboxTab1, StringResources.inboxTab1Title, StringResources.inboxTab1Subtitle, syncer.createObjectBuilder().getUnreadThreads()), new TabInfo(ResourceIds.inboxTab2, StringResources.inboxTab2Title, StringResources.inboxTab2Subtitle, syncer.createObjectBuilder().getPrivateThreads()), new TabInfo(ResourceIds.inboxTab3, StringResources.inboxTab3Title, StringResources.inboxTab3Subtitle, syncer.createObjectBuilder().getSharedThreads()), new TabInfo(ResourceIds.inboxTab4, StringResources.inboxTab4Title, StringResources.inboxTab4Subtitle, syncer.createObjectBuilder().getCreatedThreads()), new TabInfo(ResourceIds.inboxTab5, StringResources.inboxTab5Title, StringResources.inboxTab5Subtitle, syncer.createObjectBuilder().getStarredThreads()), new TabInfo(ResourceIds.inboxTab6, StringResources.inboxTab6Title, StringResources.inboxTab6Subtitle, syncer.createObjectBuilder().getChannelAll())};
			// All the per-tab arrays share the tabs' length and index order.
			this.tabNames = new String[this.tabs.length];
			this.swipeLayouts = new SwipeRefreshLayout[this.tabs.length];
			this.listViews = new ListView[this.tabs.length];
			this.adapters = new InboxAdapter[this.tabs.length];
			if (!FeatureFlags.isFlag1068Enabled()) {
				this.headerFrames = new FrameLayout[this.tabs.length];
				this.scrollers = new HeaderOffsetController[this.tabs.length];
			}

			// Content ids are read by tab index, so this array must keep the same length and order
			// as tabs.
			int[] tabContentIds = new int[]{ResourceIds.inboxTabContent0, ResourceIds.inboxTabContent1, ResourceIds.inboxTabContent2, ResourceIds.inboxTabContent3, ResourceIds.inboxTabContent4, ResourceIds.inboxTabContent5, ResourceIds.inboxTabContent6};

			for (int i = 0; i < this.tabs.length; ++i) {
				final int index = i;
				TabInfo tab = this.tabs[index];
				this.tabNames[index] = TabInfo.getTitle(tab);
				this.swipeLayouts[index] = new SwipeRefreshLayout(this.getContext());
				// Rethrows layout failures with the tab index and adapter count to help diagnose
				// mismatched data.
				this.listViews[index] = new ListView(this.getContext()) {
					@Override
					protected void layoutChildren() {
						try {
							super.layoutChildren();
						} catch (Exception e) {
							throw new RuntimeException("inbox: " + index + ", count: " + TabbedInbox.getAdapters(TabbedInbox.this)[index].getCount(), e);
						}
					}
				};
				this.swipeLayouts[index].addView(this.listViews[index], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				this.swipeLayouts[index].setColorSchemeResources(StringIds.accent);
				this.swipeLayouts[index].setOnRefreshListener(this);
				if (!FeatureFlags.isFlag1068Enabled()) {
					this.scrollers[index] = new HeaderOffsetController();
					// Reserves space of action bar height at the top of the list before the header
					// frame is added.
					this.scrollers[index].addHeaderSpace(this.listViews[index], this.getActionBarPixelHeight());
					this.addHeader(this.listViews[index], index);
				}

				// Only the tab with id inboxTab0 gets the footer row.
				if (TabInfo.getTabId(tab) == ResourceIds.inboxTab0) {
					this.addFooter(this.listViews[index]);
				}

				this.adapters[index] = new InboxAdapter(TabInfo.getUserRequests(tab), TabInfo.getSubtitle(tab));
				this.listViews[index].setAdapter(this.adapters[index]);
				this.listViews[index].setOnItemClickListener(this);
				// All lists share actionModeRef, so finishActionMode ends whichever selection mode is active.
				this.listViews[index].setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
				this.listViews[index].setMultiChoiceModeListener(new InboxSelectionCallback((Activity) this.getContext(), this.listViews[index], this.actionModeRef));
				this.listViews[index].setOverScrollMode(View.OVER_SCROLL_ALWAYS);
				this.listViews[index].setHeaderDividersEnabled(false);
				this.listViews[index].setFooterDividersEnabled(false);
				this.listViews[index].setDivider(null);
				// Every adapter starts suppressed; adapter 0 is released after the loop and
				// onTabChanged manages them afterwards.
				this.adapters[index].setSuppressed(true);
				this.adapters[index].setListView(this.listViews[index]);
				if (TabInfo.getTabId(tab) == ResourceIds.inboxTab1) {
					// This tab reloads whenever the first tab's list changes.
					final InboxAdapter adapter = this.adapters[index];
					this.userRequestListener = new ItemList.Listener() {
						@Override
						public void onUpdate(ChangeLog.ChangeSet.FolderListener folder) {
							adapter.onUpdate(null);
						}
					};
					syncer.createObjectBuilder().getAllThreads().registerListener(this.userRequestListener);
				}

				// The tag is the tab index as a string, which onTabChanged parses back into an
				// int.
				TabSpec tabSpec = this.newTabSpec(String.valueOf(index));
				tabSpec.setContent(tabContentIds[index]);
				tabSpec.setIndicator(TabInfo.getTitle(tab));
				this.addTab(tabSpec);
			}

			this.setOnTabChangedListener(this);
			this.viewPager = (QuipViewPager) this.findViewById(ResourceIds.inboxPager);
			// Pages are the swipe layouts in tab order, so pager position and tab index stay
			// aligned.
			this.viewPager.setAdapter(new ViewListPagerAdapter(this.swipeLayouts));
			this.viewPager.addOnPageChangeListener(this);
			this.viewPager.p0 = false;
			TabWidget tabWidget = this.getTabWidget();
			ViewUtils.styleTabWidget(tabWidget);
			this.adapters[0].setSuppressed(false);
			if (ModelStore.getSyncerForContext(this.getContext()).isEmbeddedMode()) {
				tabWidget.setVisibility(View.GONE);
			}

			// The widget ends up hidden in every case, so tabs are switched only through
			// setCurrentTab.
			tabWidget.setVisibility(View.GONE);
			if (!FeatureFlags.isFlag1068Enabled()) {
				this.setUpUserRequestHeader(syncer);
			}

			// Restores this user's saved tab, clamped to the last index; a saved 9 becomes 6.
			this.setCurrentTab(Math.min(Prefs.getInboxTab(syncer.getCurrentUser().getItemId().toStringUtf8()), this.tabs.length - 1));
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		BaseActivity context = (BaseActivity) this.getContext();
		Object itemAtPosition = parent.getItemAtPosition(position);
		// Header and footer rows are told apart by the identity of their data objects; any other
		// row is cast to ThreadItem.
		if (itemAtPosition == TabbedInbox.ListRowType.HEADER) {
			context.routeIntent(IntentFactory.attachSessionIntent(new Intent(context, UserRequestActivity.class), context));
		} else if (itemAtPosition == TabbedInbox.ListRowType.FOOTER) {
			if (!FeatureFlags.isFlag1459Enabled()) {
				context.routeIntent(IntentFactory.importDocumentsIntent(context));
			}
		} else {
			String[] ids = new String[1];
			ThreadItem item = (ThreadItem) itemAtPosition;
			// Marks the thread read before opening a loading screen for its single id.
			item.requestMarkAsRead();
			ids[0] = item.getItemId().toStringUtf8();
			context.routeIntent(IntentFactory.loadingIntentFromSession(context, ids));
			context.overridePendingTransition(AttrIds.openEnter, AttrIds.openExit);
		}

	}

	@Override
	public void onTabChanged(String tabId) {
		// tabId is the index string given to newTabSpec.
		int tabIndex = Integer.valueOf(tabId);
		this.viewPager.setCurrentItem(tabIndex, false);

		for (int k = 0; k < this.adapters.length; ++k) {
			// Only the adapter for the visible page stays unsuppressed.
			this.adapters[k].setSuppressed(k != this.viewPager.getCurrentItem());
		}

		ViewGroup tabWidget = this.getTabWidget();

		for (int k = 0; k < tabWidget.getChildCount(); ++k) {
			TextView titleView = (TextView) tabWidget.getChildAt(k).findViewById(android.R.id.title);
			titleView.setTextColor(Colors.res(k == tabIndex ? StringIds.tabTextSelected : StringIds.tabTextUnselected));
		}

		// Any selection mode ends on a tab switch, and the new index is saved per user so
		// onFinishInflate can restore it.
		this.finishActionMode();
		Prefs.setInboxTab(ModelStore.getSyncerForContext(this.getContext()).getCurrentUser().getItemId().toStringUtf8(), tabIndex);
	}

	@Override
	public void setScrollableNavigationEnabled(boolean enabled) {
		// The controllers exist only while flag 1068 is off.
		if (!FeatureFlags.isFlag1068Enabled()) {
			HeaderOffsetController[] controllers = this.scrollers;

			for (HeaderOffsetController scroller : controllers) {
				scroller.setActive(enabled);
			}
		}

	}

	/**
	 * Static accessors give the helper and anonymous classes access to the private per-tab arrays.
	 */
	static InboxAdapter[] getAdapters(TabbedInbox inbox) {
		return inbox.adapters;
	}

	static SwipeRefreshLayout[] getSwipeLayouts(TabbedInbox inbox) {
		return inbox.swipeLayouts;
	}

	static HeaderOffsetController[] getScrollers(TabbedInbox inbox) {
		return inbox.scrollers;
	}

	/**
	 * Immutable description of one tab; title and subtitle are resolved from app resources when it
	 * is built.
	 */
	private static class TabInfo {
		private int tabId;
		private String title;
		private String subtitle;
		private ItemList source;

		static ItemList getUserRequests(TabInfo tab) {
			return tab.source;
		}

		static String getTitle(TabInfo tabInfo) {
			return tabInfo.title;
		}

		static String getSubtitle(TabInfo tabInfo) {
			return tabInfo.subtitle;
		}

		static int getTabId(TabInfo tabInfo) {
			return tabInfo.tabId;
		}

		private TabInfo(int tabId, int titleId, int subtitleId, ItemList userRequests) {
			this.tabId = tabId;
			this.title = App.getInstance().getResources().getString(titleId);
			this.subtitle = App.getInstance().getResources().getString(subtitleId);
			this.source = userRequests;
		}
	}

	/**
	 * Marker objects used as data for the header and footer rows, compared by identity in
	 * onItemClick.
	 */
	private static enum ListRowType {
		HEADER,
		FOOTER;
	}
}
