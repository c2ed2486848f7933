package com.syrovio.docs;
import com.syrovio.core.Intents;

import static com.syrovio.core.text.Localization.__;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AppState;
import com.syrovio.model.DbObject;
import com.syrovio.model.Metrics;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerJni;
import com.syrovio.model.SyncerManager;
import com.syrovio.model.UserApi;
import com.syrovio.proto.clientperf;

import java.util.List;

/**
 * All Quip Activities should inherit from QuipActivity.  We use the QuipActivity to provide
 * for some custom behavior for logging and loading of data needed to show the UI.
 *
 */
public abstract class QuipActivity extends AppCompatActivity {
  /** Quip Activity is used to track any QuipActivity in our logging messages. */
  private static final String QUIP_ACTIVITY_TAG = Logging.tag(QuipActivity.class);

  /** Intent extra carrying the id of the Activity's owning User. */
  private static final String EXTRA_USER_SESSION = "QuipActivity.EXTRA_USER_SESSION";

  /**
   * Activities queued by finishActivityLater are finished at the next onResume of any
   * QuipActivity.
   */
  private static List<Activity> sActivitesToFinish = Lists.newArrayList();

  /** Specify a child's class name to out-specialize our logging. **/
  private final String _tag = Logging.tag(getClass(), getTag());

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Without the native library the app cannot work. The dialog cannot be cancelled and its OK
    // button finishes the activity, but onCreate continues meanwhile.
    if (!SyncerJni.isLoaded()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(__("We're Sorry"));
      builder.setMessage(
          __("Your device is either not compatible with Quip, or your " +
             "download of Quip is corrupt. Please try re-installing Quip."));
      builder.setPositiveButton(__("OK"), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          finish();
        }});
      builder.setCancelable(false);
      builder.show();
    }

    // The session is set up before super.onCreate, so the activity is already registered with its
    // user's syncer by the time the superclass runs.
    if (needsUserSession()) {
      if (addUserSession()) {
        ByteString id = MultiAccount.instance().getUserId();
        // An existing extra wins, so a relaunched intent keeps its original user. The id is stored
        // as a UTF-8 string and read back with copyFromUtf8.
        if (!getIntent().hasExtra(EXTRA_USER_SESSION) && id != null) {
          getIntent().putExtra(EXTRA_USER_SESSION, id.toStringUtf8());
        }
      }

      if (getIntent().hasExtra(EXTRA_USER_SESSION)) {
        SyncerManager.registerActivity(
            ByteString.copyFromUtf8(getIntent().getStringExtra(EXTRA_USER_SESSION)), this);
      }
    }

    super.onCreate(savedInstanceState);
    log("onCreate()");

    // The logged-out check comes before the loading check. Each redirect finishes this activity
    // first, and overridePendingTransition(0, 0) hides the hop.
    if (isUserLoggedOut()) {
      finish();
      Logging.i(_tag, "User is logged out, redirecting to LoginActivity.");
      log("redirect to login");
      startActivity(Intents.createLoginIntent());
      overridePendingTransition(0, 0);
    } else if (isDbLoading()) {
      finish();
      Logging.i(_tag,
          "Database is not loaded or initialized, redirecting to LoadingActivity.");
      log("redirect to loading");
      Bundle loggedInIntentExtras = getIntent() == null ? null : getIntent().getExtras();
      startActivity(prepareLoadingIntent());
      overridePendingTransition(0, 0);
    } else if (needsUserSession()) {
      // Only check for device policies once a session will exist.
      new DevicePolicyController(this).verifyDevicePoliciesForUser(getUserId_2());
    }
  }

  /**
   * <p>
   * Provides a set of details which let the LoadingActivity know anything it may need to know
   * to be able to load and then when ready display the passed in {@link QuipActivity}'s Intent
   * and extras.
   * </p>
   * <p>
   * Should be overriden if one wants the LoadingActivity to do anything special.
   * </p>
   */
  protected Intent prepareLoadingIntent() {
    // Passes the original extras and session user so LoadingActivity can later show this activity
    // for the same user.
    return IntentFactory.loadingIntent(getIntent() == null ? null : getIntent().getExtras(), this,
        getIntent().getStringExtra(EXTRA_USER_SESSION));
  }

  /**
   * Returns the ID of the user that owns this activity, if known. This does not have to be a
   * fully loaded User object.
   */
  public final ByteString getUserId_2() {
    Syncer syncer = SyncerManager.get(this);
    // Null when no syncer is registered for this activity.
    return syncer != null ? syncer.getUserId() : null;
  }

  @SuppressWarnings("unchecked")
  protected final <T extends DbObject<? extends MessageLite>> T getObject(ByteString id) {
    // The cast is unchecked, so the caller chooses T. A wrong T fails with ClassCastException
    // where the result is assigned.
    return (T) SyncerManager.get(this).getObject(id);
  }

  @Override
  protected void onStart() {
    super.onStart();
    log("onStart()");
  }

  @Override
  protected void onStop() {
    super.onStop();
    log("onStop()");
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    log("onNewIntent(" + intent + ")");
  }

  @Override
  protected void onResume() {
    super.onResume();
    log("onResume()");

    AppState.onActivityResumed(this);
    // The list is copied and cleared before finishing, so calls to finishActivityLater made during
    // the loop wait for the next resume and do not disturb this iteration.
    List<Activity> copy = Lists.newArrayList(sActivitesToFinish);
    sActivitesToFinish.clear();
    for (Activity toFinish : copy) {
      toFinish.finish();
    }
    Ratings.maybePromptToRateApplication(this);
  }



  @Override
  protected void onPause() {
    super.onPause();
    log("onPause()");

    AppState.onActivityPaused();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    log("onDestroy()");
  }

  public void finishActivityLater() {
    sActivitesToFinish.add(this);
  }

  @Override
  public void startActivity(Intent intent) {
    App.get().logStartActivity(this, intent);
    super.startActivity(intent);
  }

  public void startActivityOnClick(Intent intent) {
    App.get().startActivityThrottled(this, intent);
  }

  @Override
  public void openOptionsMenu() {
    if (Config.isTablet()) {
      Configuration config = getResources().getConfiguration();
      int screenLayout = config.screenLayout;
      // On tablets the configuration temporarily reports a large screen while the menu opens. The
      // finally block restores the real screenLayout even if opening throws.
      config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
      try {
        super.openOptionsMenu();
      } finally {
        config.screenLayout = screenLayout;
      }
    } else {
      super.openOptionsMenu();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // This is called when the Home (Up) button is pressed
        // in the action bar.
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void log(String message) {
    Logging.logState(_tag, message);
    Logging.d(_tag, message);
    // The hash in 8-digit hex tells apart instances of the same class. For example, hash 123456
    // logs as "Tag@0001e240: onResume()".
    String logMessage = String.format("%s@%08x: %s",
        _tag, this.hashCode(), message);
    Logging.d(QUIP_ACTIVITY_TAG, logMessage);
  }

  /** Returns true if no user is logged in but this Activity needs one. */
  private boolean isUserLoggedOut() {
    return MultiAccount.instance().getUserId() == null && needsUserSession();
  }

  /** Returns true if the database is still loading. */
  private boolean isDbLoading() {
    if (!needsUserSession()) {
      return false;
    }
    Syncer syncer = SyncerManager.get(this);
    // A null syncer counts as not loading. LoadingActivity is excluded, since it would otherwise
    // redirect to itself.
    return syncer != null && !syncer.getDatabase().isInitialized() &&
        (Class<?>) getClass() != EntityActivity.class && (Class<?>) getClass() != LoadingActivity.class;
  }

  /**
   * Getter for UserApi if relevant.
   */
  protected UserApi userApi() {
    return SyncerManager.get(this).getUserApi();
  }

  /**
   * Returns a tag to be added to the logged message.
   * It useful to use a document or thread id for better tracking of ongoing flows.
   */
  @SuppressWarnings("WeakerAccess")
  protected String getTag() {
    return null;
  }

  /**
   * Override to return true to stamp the current account's user id into the intent when none is
   * present.
   */
  protected boolean addUserSession() {
    return false;
  }

  /** Override to return false if this Activity does not need a logged in User. */
  protected boolean needsUserSession() {
    return true;
  }

  protected static class MobileAppInteractiveListener implements
      ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Static, so only the first layout in the process records MOBILE_APP_INTERACTIVE.
     */
    private static boolean sDoneOnce = false;

    private final View _decorView;
    private final ByteString _userId;

    public MobileAppInteractiveListener(View decorView, ByteString userId) {
      _decorView = decorView;
      _userId = userId;
    }

    /**
     * Maybe adds an observer--only ever add one so we get only the first screen.
     */
    static void maybeAddObserver(Window window, ByteString userId) {
      if (sDoneOnce) { return; }
      View decorView = window.getDecorView();
      MobileAppInteractiveListener listener =
          new MobileAppInteractiveListener(decorView, userId);
      decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    public void onGlobalLayout() {
      // Several listeners may be attached before the first layout, so only the first one to run
      // records the timing.
      if (sDoneOnce) { return; }
      sDoneOnce = true;
      String userId = Prefs.getStartupUserId();
      // A mismatch is logged, but the timing is still recorded for _userId.
      if (userId != null && !_userId.toStringUtf8().equals(userId)) {
        Logging.logException(QUIP_ACTIVITY_TAG,
            new IllegalArgumentException("Mismatch of pref timing user ids."));
      }
      Metrics.Recorder metrics = Metrics.get(_userId);
      metrics.recordClientperfTiming(clientperf.Timing.MOBILE_APP_INTERACTIVE);
      _decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}
