/*
 * Hosts the sharing screens for one message thread. onCreate takes the thread id from the intent,
 * or from saved state after recreation, and starts a loader whose results are stored in the
 * activity-scoped OrgSelectionViewModel that the sharing views read. The first load on a fresh
 * start shows SharingFragment; later screens go through showFragment, which also sets the action
 * bar title from getTitleFor. Back presses go first to a fragment that handles them, and the title
 * is then restored for the fragment that will be uncovered.
 */
package com.syrovio.docs.sharing;

import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.input.BackPressHandler;
import app.input.AnnotationLoader;
import app.input.MessageThreadLoader;
import app.proto.SyncModel;
import app.sharing.OrgSelectionViewModel;
import app.sharing.SalesforceRecordsFragment;
import app.text3.LocalizedStrings;
import app.ui3.IdentifiedTask;
import com.google.common.collect.ImmutableList;

import com.syrovio.docs.App;
import com.syrovio.docs.BaseActivity;
import com.syrovio.docs.IntentFactory;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import com.google.protobuf.ByteString;

import app.fetch.Logger2;

import com.syrovio.docs.login.LoginManager;

import app.loader.AsyncLoader;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

/**
 * Activity that manages sharing menu fragments (including sharing options + manage people).
 */
public class SharingMenuActivity extends BaseActivity {
  /**
   * Not assigned in this class; onCreate passes the activity to injectSharingMenu before anything
   * else uses it.
   */
  LoginManager authenticator;
  private static final String TAG = Logger2.tag(SharingMenuActivity.class);
  /**
   * Bundle key for the thread id in saved instance state; it is not read from the intent.
   */
  private static final String EXTRA_THREAD_ID = "SharingMenuActivity.ExtraThreadId";
  private ThreadItem thread;
  /**
   * Set in onCreate and read by the loader and by onSaveInstanceState, which stores it as a UTF-8
   * string.
   */
  private ByteString threadId;

  /**
   * Returns the result of maybePromptToLogin, which is given a localized message to show.
   */
  protected boolean checkLoggedIn() {
    return authenticator.maybePromptToLogin(
        this, LocalizedStrings.localize("Please log in before sharing this document."));
  }

  /**
   * Checks run in order and the first match wins. An unknown fragment gets the default sharing
   * title and is logged, except ViewModelStoreOwner instances, which fall back without logging.
   */
  private String getTitleFor(Fragment fragment) {
    String title;
    if (fragment instanceof AddMembersFragment) {
      title = getString(StringResources.sharingTitle);
    } else if (fragment instanceof SharingMembersFragment) {
      title = LocalizedStrings.localize("Manage Members");
    } else if (fragment instanceof SharingSettingsFragment) {
      title = LocalizedStrings.localize("Link Settings");
    } else if (fragment instanceof SharingFragment) {
      title = getString(StringResources.sharingTitle);
    } else if (fragment instanceof SalesforceRecordsFragment) {
      title = LocalizedStrings.localize("Record Associations");
    } else {
      title = getString(StringResources.sharingTitle);
      if (!(fragment instanceof ViewModelStoreOwner)) {
        Logger2.e(
            TAG,
            new RuntimeException(
                "Unexpected fragment while trying to determing title: "
                    + fragment.getClass().getName()));
      }
    }
    return title;
  }

  protected void showFragment(Fragment fragment, boolean push) {
    getSupportActionBar().setTitle(getTitleFor(fragment));
    // Every fragment shown this way gets the Up arrow, including the first SharingFragment.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // push adds the replacement to the back stack so Back returns to the previous screen;
    // otherwise the fragment replaces the container with no back entry.
    if (push) {
      getSupportFragmentManager()
          .beginTransaction()
          .replace(ResourceIds.fragmentContainer, fragment)
          .addToBackStack(null)
          .commit();
      // addToBackStack cannot be combined with commitNow, so the commit is followed by
      // executePendingTransactions to apply it right away, as the other branch does.
      getSupportFragmentManager().executePendingTransactions();
    } else {
      getSupportFragmentManager()
          .beginTransaction()
          .replace(ResourceIds.fragmentContainer, fragment)
          .commitNow();
    }
  }

  @Override
  public void onBackPressed() {
    // The last fragment in the list is treated as the one on screen.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    if (!fragments.isEmpty()) {
      Fragment currentFragment = fragments.get(fragments.size() - 1);
      if (currentFragment instanceof BackPressHandler) {
        // Child fragment fully handled it, no need to pop the activity.
        if (((BackPressHandler) currentFragment).handlesBackPress()) return;
      }
    }

    String title;
    // super.onBackPressed pops the top fragment, so the title comes from the one below it; for
    // fragments [SharingFragment, SharingSettingsFragment] it becomes the sharing title, and with
    // one or none the default sharing title is used.
    if (fragments.size() > 1) {
      title = getTitleFor(fragments.get(fragments.size() - 2));
    } else {
      title = getString(StringResources.sharingTitle);
    }
    getSupportActionBar().setTitle(title);

    super.onBackPressed();
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((App) getApplication()).getAppComponent().injectSharingMenu(this);
    // Only a THREAD-type id embedded in the intent is accepted.
    threadId =
        IntentFactory.findEmbeddedId(
            getIntent(), ImmutableList.of(SyncModel.ObjectType.THREAD));
    // After recreation the id comes back from the bundle written in onSaveInstanceState; with
    // neither source the error is logged and the activity finishes.
    if (threadId == null) {
      String stringValue =
          savedInstanceState == null ? null : savedInstanceState.getString(EXTRA_THREAD_ID);
      if (stringValue == null) {
        Logger2.e(TAG, new RuntimeException("Bad intent: " + getIntent()));
        finish();
        return;
      } else {
        // Rebuilds the bytes by UTF-8 encoding the saved string, the reverse of toStringUtf8.
        threadId = ByteString.copyFromUtf8(stringValue);
      }
    }
    OrgSelectionViewModel viewModel =
        new ViewModelProvider(this).get(OrgSelectionViewModel.class);

    // A new id from IdentifiedTask.nextId is used each time onCreate runs.
    LoaderManager.getInstance(this)
        .initLoader(
            IdentifiedTask.nextId(),
            null,
            new LoaderManager.LoaderCallbacks() {
              @Override
              public AsyncLoader onCreateLoader(int i, Bundle bundle) {
                return new MessageThreadLoader(
                    SharingMenuActivity.this,
                    threadId,
                    null,
                    ModelStore.getSyncerForContext(SharingMenuActivity.this));
              }

              @Override
              public void onLoaderReset(Loader asyncLoader) {}

              @Override
              public void onLoadFinished(Loader asyncLoader, Object t) {
                onThreadLoaded(asyncLoader, (AnnotationLoader.LoadResult) t);
              }

              public void onThreadLoaded(
                  Loader loader, AnnotationLoader.LoadResult loadResult) {
                // Whether this is the first result is read before thread is replaced.
                boolean isFirstCallback = thread == null;
                thread = (ThreadItem) loadResult.getValue();
                // Publishing each result to the view model lets the activity-scoped views pick up
                // every new load.
                viewModel.getOrg().setValue(thread);
                // On recreation the fragment manager restores the earlier fragments, so the first
                // screen is added only on a fresh start, without a back stack entry.
                if (isFirstCallback && savedInstanceState == null) {
                  showFragment(SharingFragment.newInstance(), false);
                }
              }
            });

    setContentView(IdResources.sharingMenuLayout);
    getSupportActionBar().setTitle(getString(StringResources.sharingTitle));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the id as UTF-8 text so onCreate can rebuild it when the intent lacks one.
    outState.putString(EXTRA_THREAD_ID, threadId.toStringUtf8());
  }
}
