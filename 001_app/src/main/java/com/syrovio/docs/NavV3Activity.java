/*
 * Main navigation screen. After injection supplies loginManager, onCreate builds the bottom
 * navigation, the badge listener, the floating search menu and the account drawer, then reads the
 * launch extras to pick the starting tab or open the drawer. Tab selection replaces the single
 * fragment tagged "fragment_tag" through NavV3Controller, which also gets back presses first and
 * feeds badge counts into the tab badges. Drawer actions arrive through dispatch, which either
 * switches account and starts the home intent or logs out, showing loadingView until onResume
 * hides it. Voice search results and folder ids from new intents are routed into the current
 * fragments.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.config.StyleResources;
import com.syrovio.proto.api;
import app.fetch.Logger2;
import com.syrovio.docs.login.LoginManager;
import app.editor3.WebViewPool;

import java.util.List;

// Navigation activity with the account drawer and the bottom navigation bar.
public class NavV3Activity extends BaseActivity implements
        AccountDrawer.ActionListener, NavV3Controller.Listener,
        FabMenu.MenuHost {

    private DrawerLayout drawer;
    private AccountDrawer navigationViewController;
    private BottomNavigationView bottomNavigation;
    private FabMenu searchController;
    private View loadingView;
    /**
     * Created in onCreate only when the activity is not finishing; the tab listener and onDestroy
     * depend on it.
     */
    private NavV3Controller fragmentNavigator;
    /**
     * Package-private so the injection helper can set it; it is filled before onCreate hands it to
     * the account drawer.
     */
    LoginManager loginManager;

    private static final String TAG = Logger2.tag(NavV3Activity.class);

    private void replaceFragment(Fragment fragment, String tag) {
        fragmentNavigator.openFragment (fragment, tag);
    }

    /**
     * A count of 0 hides the tab's badge; any other count shows it with that number, so 5 shows a
     * badge reading 5.
     */
    private void updateTabBadge (int tabId, int count){
        com.google.android.material.badge.BadgeDrawable badge = bottomNavigation.getOrCreateBadge(tabId);
        if (count == 0) {
            badge.setVisible(false);
        } else {
            badge.setVisible(true);
            badge.setNumber(count);
        }
    }

    private void setupBottomNavigation (int page) {
        bottomNavigation = findViewById(ResourceIds.bottomNavigation);
        // The listener is installed before setSelectedItemId, so selecting the starting page runs
        // it and opens that page's fragment.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // searchController is still null during the first selection from onCreate, because
                // it is created after this setup.
                if (searchController != null) {
                    searchController.hideMenu();
                }
                int i = item.getItemId ();
                Fragment fragment;
                if (i == ResourceIds.navSearch) {
                    fragment = new SearchFragment();
                } else if (i == ResourceIds.navMenu) {
                    fragmentNavigator.updateSeenSignals();
                    // Clear the badge when this tab is opened.
                    updateTabBadge (ResourceIds.navMenu, 0);
                    fragment = new MenuFragment();
                } else if (i == ResourceIds.navTab) {
                    fragment = new TabbedInboxFragment();
                } else if (i == ResourceIds.navHome) {
                    fragment = new ToolbarHostFragment();
                } else {
                    // Unknown ids are logged and fall back to the same fragment the home tab uses.
                    Logger2.w (TAG, "Unrecognized nav ID: " + i);
                    fragment = new ToolbarHostFragment();
                }
                // Every tab uses the same tag, which is how updateNotificationsBadge and
                // onActivityResult find the current tab fragment.
                replaceFragment(fragment, "fragment_tag");
                // Returning true lets the bar show the item as selected.
                return true;
            }
        });
        bottomNavigation.setSelectedItemId(page);
    }

    @Override
    public void dispatch(ByteString selectedId, api.SignOutReason.Code status) {
        // The drawer closes in every case. A selected account id takes precedence over a sign-out
        // status, and when both are null nothing else happens.
        drawer.closeDrawers ();
        if (selectedId != null) {
            loadingView.setVisibility(View.VISIBLE);
            UserModel user = (UserModel) getThread(selectedId);
            loginManager.switchAccount(NavV3Activity.this, user, new LoginActivity.Callback() {
                @Override
                public void onComplete() {
                    // The home screen is started only after the account switch reports completion.
                    startActivity(IntentFactory.homeIntent());
                }
            });
        } else if (status != null) {
            loadingView.setVisibility(View.VISIBLE);
            loginManager.logout(status);
        }
    }

    /**
     * Used by NavItemAdapter to refresh the updates count after it binds its badge view.
     */
    public NavV3Controller getFragmentNavigator () {
        return fragmentNavigator;
    }

    public void pushFragment (Fragment fragment) {
        fragmentNavigator.pushFragment(fragment);
    }

    @Override
    public void onProfilePictureClick() {
        drawer.openDrawer(GravityCompat.START);
        // Reset the content description of the drawer's toggle view.
        drawer.findViewById(ResourceIds.drawerToggle).setContentDescription(
                getString (StringResources.navigationDrawerDescription));

    }

    @Override
    public void updateHomeBadge(int count) {
        updateTabBadge (ResourceIds.navHome, count);
    }

    @Override
    public void updateNotificationsBadge (int visibility) {
        // No badge while the menu tab is the one showing.
        Fragment fragment = getSupportFragmentManager ().findFragmentByTag ("fragment_tag");
        // Leaves the menu tab's badge unchanged while the menu fragment is the visible tab.
        if (fragment instanceof MenuFragment && fragment.isVisible()) {
            return;
        }
        updateTabBadge (ResourceIds.navMenu, visibility);
    }

    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu ();
        // Also refreshes the navigator's toolbar whenever the options menu is invalidated.
        fragmentNavigator.updateToolbar ();
    }

    @Override
    public void updateChatBadge(int count) {
        updateTabBadge (ResourceIds.navTab, count);
    }

    @Override
    public ListDataSource getCurrentDocument() {
        // Null unless the fragment in the documents container is a visible DocumentsFragment.
        ListDataSource dataSource = null;
        final Fragment fragment = getSupportFragmentManager().findFragmentById(ResourceIds.documents);
        if (fragment != null && fragment instanceof DocumentsFragment && fragment.isVisible()) {
            dataSource = ((DocumentsFragment) fragment).getCurrentFolder();
        }
        return dataSource;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 1 that carry data are handled. The first entry
        // of EXTRA_RESULTS goes into the search tab and is dropped if another tab's fragment is
        // current.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            List<String> result = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            final Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_tag");
            if (fragment instanceof SearchFragment) {
                ((SearchFragment) fragment).setSearchText(result.get(0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the floating menu reports isMenuHidden, back calls hideMenu and stops there.
        // Otherwise the navigator gets the press, and the default behaviour runs only when it
        // reports the press as unhandled.
        if (searchController != null && searchController.isMenuHidden()) {
            searchController.hideMenu();
        } else if (!fragmentNavigator.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With force set to false, the nav style only supplies attributes the current theme does
        // not already define.
        getTheme().applyStyle(StyleResources.navTheme, false);
        ((App) getApplication()).getAppComponent().injectNavV3(this);
        // Injection has already set loginManager; if the activity is finishing, no views are
        // bound and the rest of setup is skipped.
        if (isFinishing()) {
            return;
        }

        getLifecycle().addObserver(new NavLifecycleListener());

        setContentView(IdResources.navLayout);
        Intent intent = getIntent();
        // All three launch extras default to false when absent.
        boolean showNavigationDrawer = intent.getBooleanExtra("nav_drawer", false);
        boolean showSearch = intent.getBooleanExtra("show_search", false);
        boolean showUserRequest = intent.getBooleanExtra("Intents.SHOW_USER_REQUEST_EXTRA", false);

        // A search request starts on the search tab; anything else starts on the home tab.
        int startingPageId = showSearch ? ResourceIds.navSearch : ResourceIds.navHome;

        // Must exist before setupBottomNavigation, because selecting the starting tab calls
        // replaceFragment, which uses this navigator.
        fragmentNavigator = new NavV3Controller(this, this);

        setupBottomNavigation (startingPageId);
        fragmentNavigator.setupListenerForBadgeCounts ();

        searchController = new FabMenu(this, findViewById(ResourceIds.fabMenu), this);

        drawer = findViewById(ResourceIds.drawerLayout);
        navigationViewController = new AccountDrawer(this,
                (NavigationView) findViewById(ResourceIds.navigationView),
                this,
                loginManager);
        loadingView = findViewById(ResourceIds.loadingView);
        // A request to open the drawer wins over a user request, so only one of the two runs.
        if (showNavigationDrawer) {
            drawer.openDrawer(GravityCompat.START);
            // Reset the content description of the drawer's toggle view.
            drawer.findViewById(ResourceIds.drawerToggle).setContentDescription(
                    getString (StringResources.navigationDrawerDescription));

        } else if (showUserRequest) {
            startActivity(IntentFactory.attachSessionIntent(new Intent(this, UserRequestActivity.class), this));
        }

        // Pre-fill the web view pool.
        WebViewPool pool = WebViewPool.getInstance(ModelStore.getSyncerForContext(this).getRootObjectIdValue());
        // The pool is looked up by the current syncer's root object id.
        pool.scheduleFill(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String folderId = intent.getStringExtra("folder_id");
        // A non-empty folder_id extra opens that folder on top of the stack, using its UTF-8 bytes
        // as the id.
        if (!TextUtils.isEmpty(folderId)) {
            pushFragment(FolderFragment2.newInstance(ByteString.copyFromUtf8(folderId)));
        }
    }

    @Override
    public void onResume() {
        super.onResume ();
        // Hides the loading view that dispatch shows during an account switch or logout, once the
        // activity is shown again.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate makes no navigator when the activity is already finishing.
        if (fragmentNavigator != null) {
            fragmentNavigator.removeListeners();
        }
    }
}
