package com.syrovio.docs;

import android.os.Bundle;

import com.syrovio.docs.login.LoginManager;
import com.syrovio.model.ApiRequester;

/**
 * The tabbed main screen that DocsActivity opens while the NavV3 rollout is off; it shows its
 * first page, the inbox (NavTabsController, its full tab host, is not in the build). Its list pages
 * ask it to show a folder's settings and to title the action bar after the page shown.
 */
public class NavV2Activity extends BaseActivity {
    LoginManager accountSwitcher;
    ApiRequester apiRequester;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().injectNavV2(this);
        // Its first page is the inbox (NavTabsController's page 0, the tabbed inbox).
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TabbedInboxFragment(), TabbedInboxFragment.TAG)
                .commit();
        }
    }

    /** Shows the settings of a folder, opened from the page's "folder info" item. */
    public void showInfoDialog(String fromFolderObjectId, String folderId) {
        FolderSettingsFragment.newSettingsInstance(fromFolderObjectId, folderId)
            .show(getSupportFragmentManager(), FolderSettingsFragment.FRAGMENT_TAG);
    }

    /** Titles the action bar after the page now shown. */
    public void applyNavigationPage(ActionBarHost page) {
        if (page != null) {
            setTitle(page.getActionBarTitle());
        }
    }
}
