/*
 * Common base for the app's activities. On create, it binds the activity to the signed-in user's
 * session and then takes one of three paths: redirect to onboarding when no user is known,
 * redirect to the loading screen while the syncer's connection is not ready, or run the device
 * policy check and the one-time retired-app banner. Session-bound work goes through
 * ModelStore.getSyncerForContext(this), and the registration in onCreate precedes those lookups.
 * Lifecycle callbacks and every startActivity are logged. A static list lets an activity ask to be
 * finished when the next BaseActivity resumes.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import com.syrovio.model.MultiAccount;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import com.google.protobuf.ByteString;
import com.google.common.collect.Lists;
import com.google.android.material.snackbar.Snackbar;
import com.syrovio.model.ApiRequests;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelItem;
import com.syrovio.model.SyncerJni;
import com.syrovio.model.ModelStore;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import app.text3.LocalizedStrings;
import app.proto.LoadMetrics;
import app.ui3.AppLifecycle;
import app.config.ResourceIds;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
  private static final String TAG = Logger2.tag(BaseActivity.class);

  /**
   * Shared by every BaseActivity in the process. registerActivity fills it and onResume drains it,
   * finishing each entry, including the resuming activity itself if it had registered.
   */
  private static List activeActivities = Lists.newArrayList();

  private final String logPrefix;
  
  /**
   * Static, so the banner is shown at most once while this class stays loaded, however many
   * activities are created.
   */
  private static boolean retiredBannerShown = false;

  /**
   * getLogName is called from the constructor, so an override runs before the subclass's own field
   * initializers and must not rely on instance fields.
   */
  public BaseActivity() {
    logPrefix = Logger2.tag(getClass(), getLogName());
  }

  /**
   * True only when no user id is stored and this activity requires a session. Activities that
   * override requiresSession to false are never treated as logged out.
   */
  private boolean isLoggedOut() {
    return MultiAccount.instance().getUserId() == null && requiresSession();
  }

  private void logLifecycle(String message) {
    Logger2.d(logPrefix, message);
    Logger2.d(logPrefix, message);
    Logger2.d(TAG, String.format("%s@%08x: %s", logPrefix, hashCode(), message));
  }

  static String getLogTag() {
    return TAG;
  }

  private boolean needsLoading() {
    if (!requiresSession()) {
      return false;
    }

    DocumentSyncer syncer = ModelStore.getSyncerForContext(this);
    // A missing syncer counts as not loading. The class checks are exact, so subclasses of
    // EntityActivity or LoadingActivity are still redirected.
    boolean isActivityLoading = syncer != null && !syncer.getConnection().isReady()
        && getClass() != EntityActivity.class && getClass() != LoadingActivity.class;
    return isActivityLoading;
  }
  
  /**
   * @return True if this activity requires a logged-in user. Activities that are allowed to
   *         launch when logged out override this to return false.
   */
  protected boolean requiresSession() {
    return true;
  }

  /**
   * Create a redirect intent to a LoadingActivity.
   */
  protected Intent createLoadingIntent() {
    return IntentFactory.loadingIntent(getIntent() == null ? null : getIntent().getExtras(), this,
        getIntent().getStringExtra("QuipActivity.EXTRA_USER_SESSION"));
  }
  
  protected void showRetiredBanner() {    
    View parentLayout = findViewById(android.R.id.content);
    // The flag is set only after the snackbar is shown, so a missing content view leaves it unset
    // and a later activity can try again.
    if(!retiredBannerShown && parentLayout != null) {
      final SpannableString sp = new SpannableString(
          "The Android app for Memo is fully retired as of June 6, 2024.  "
          + "You may continue to use Memo on your Android device using a supported browser.  "
          + "To navigate to Memo in your device's default browser, click here.");
      int clr = Color.parseColor("#F27557");
      int clrWhite = Color.parseColor("#FFFFFF");
      
      ClickableSpan commonIssueSpan = new ClickableSpan() {         
           @Override
           public void onClick(View view) {      
               Intent intent = new Intent(Intent.ACTION_VIEW,
                   Uri.parse("https://help.memo.example/articles/supported-browsers"));
               startActivity(intent);
           }     
           @Override
           public void updateDrawState(TextPaint ds) {
               super.updateDrawState(ds);
               ds.setColor(clrWhite);
               ds.setUnderlineText(true);
           }     
      };    
      
      ClickableSpan contactSpan = new ClickableSpan() {         
          @Override
          public void onClick(View view) {      
            Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://memo.example"));
              startActivity(intent);
          }     
          @Override
          public void updateDrawState(TextPaint ds) {
              super.updateDrawState(ds);
              ds.setColor(clrWhite);
              ds.setUnderlineText(true);
          }     
     };
      
      // Links on "supported browser" and "click here".
      sp.setSpan(commonIssueSpan, 123, 140, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The span bounds are fixed character offsets into the banner text above. Any change to that
      // text must recompute both ranges, or the links will cover the wrong words.
      sp.setSpan(contactSpan, 197, 207, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      
      // The snackbar is created from the plain string, which carries no spans. The spannable text
      // is set on its TextView below, together with LinkMovementMethod, which is what lets the two
      // ClickableSpans respond to taps.
      Snackbar snackbar = Snackbar.make(parentLayout, sp.toString(), Snackbar.LENGTH_INDEFINITE);
      
      snackbar.setBackgroundTint(clr);
      snackbar.setActionTextColor(clrWhite);
      snackbar.setTextColor(clrWhite);
      TextView tv = (TextView) snackbar.getView().findViewById(ResourceIds.SNACKBAR_TEXT);
      tv.setMovementMethod(LinkMovementMethod.getInstance());
      tv.setText(sp,TextView.BufferType.SPANNABLE);
      tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
      tv.setHighlightColor(clrWhite);
      tv.setMinimumHeight(20000);
      tv.setMaxLines(20);
      tv.setGravity(Gravity.CENTER);
      snackbar.show();
      retiredBannerShown = true;

    }
  }

  public void routeIntent(Intent initialIntent) {
    App.getInstance().startActivityThrottled(this, initialIntent);
  }

  /**
   * Dereferences the syncer without a null check, unlike getCurrentUserId, so call it only where a
   * syncer exists for this context.
   */
  protected ApiRequests getAppState() {
    return ModelStore.getSyncerForContext(this).
        getObjectLoader();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Warn when the native syncer is unavailable.
    if (!SyncerJni.isLoaded()) {
      // The dialog does not stop onCreate: setup continues underneath. Because the dialog cannot
      // be cancelled, the activity finishes only when the user taps OK.
      new AlertDialog.Builder(this)
      .setTitle(LocalizedStrings.localize("We're Sorry"))
      .setMessage(LocalizedStrings.localize("Your device is either not compatible with Quip, or "
          + "your download of Quip is corrupt. Please try re-installing Quip."))
      .setPositiveButton(LocalizedStrings.localize("OK"),  new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
          finish();
        }
      })
      .setCancelable(false)
      .show();
    }
    if (this.requiresSession()) {
      if (shouldSkipSession()) {
        // Only subclasses whose shouldSkipSession returns true get this, and only when the intent
        // lacks a session extra and a user id is stored.
        ByteString lastLoginId = MultiAccount.instance().getUserId();
        // Re-key into the last logged in user
        if (!getIntent().hasExtra("QuipActivity.EXTRA_USER_SESSION") && lastLoginId != null) {
          getIntent().putExtra("QuipActivity.EXTRA_USER_SESSION", lastLoginId.toStringUtf8());
        }
      }
      
      if (getIntent().hasExtra("QuipActivity.EXTRA_USER_SESSION")) {
        // Both registries receive the session string re-encoded as UTF-8 bytes. This happens
        // before super.onCreate, which restores any saved fragments, so those fragments see the
        // activity already registered.
        ModelStore.registerActivity(
          ByteString.copyFromUtf8(getIntent().getStringExtra("QuipActivity.EXTRA_USER_SESSION")), this);
        com.syrovio.model.SyncerManager.registerActivity(
          ByteString.copyFromUtf8(getIntent().getStringExtra("QuipActivity.EXTRA_USER_SESSION")), this);
      }
    }
    super.onCreate(savedInstanceState);
    logLifecycle("onCreate()");

    // Exactly one of three paths runs. Each redirect finishes this activity, starts the target
    // through the logging startActivity override and passes 0 to overridePendingTransition, so the
    // swap has no animation. The policy check and the banner run only when no redirect happened.
    if (isLoggedOut()) {
      finish();
      Logger2.w(logPrefix, "User is logged out, redirecting to LoginActivity.");
      logLifecycle("redirect to login");
      startActivity(IntentFactory.onboardingIntent());
      overridePendingTransition(0, 0);
    } else if (needsLoading()) {
      finish();
      Logger2.w(logPrefix, "Database is not loaded or initialized, redirecting to LoadingActivity.");
      logLifecycle("redirect to loading");
      Bundle extras = null;
      if (getIntent() != null) {
        extras = getIntent().getExtras();
      }
      startActivity(createLoadingIntent());
      overridePendingTransition(0, 0);
    } else {
      if (requiresSession()) {
        new DevicePolicyChecker(this).checkConversation(getCurrentUserId());
      }
      showRetiredBanner();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    logLifecycle("onDestroy()");
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    logLifecycle("onNewIntent(" + intent + ")");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    // we handle going "up" the heirarchy via the back key
    case android.R.id.home:
      onBackPressed();
      return true;
    default:
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    logLifecycle("onPause()");
    AppLifecycle.onActivityPaused();
  }

  @Override
  protected void onResume() {
    super.onResume();
    logLifecycle("onResume()");
    AppLifecycle.onActivityResumed(this);

    // Finish the activities registered as active before this one resumed.
    List list = Lists.newArrayList(activeActivities);
    // The loop runs over a copy and the shared list is cleared first. A registerActivity call made
    // while finishing therefore lands in the emptied list instead of changing the one being
    // iterated.
    activeActivities.clear();
    for (Object a: list) {
      ((Activity)a).finish();
    }
    
    RatePrompt.maybePrompt(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    logLifecycle("onStart()");
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    logLifecycle("onStop()");
  }

  @Override
  public void openOptionsMenu() {
    // On tablets, report a large screen layout while the menu is opened.
    if (Config.isTablet()) {
      // The configuration is modified in place, and the whole screenLayout field is replaced. Its
      // other bits read as zero until the finally block restores the saved value, which also
      // happens if the menu call throws.
      Configuration config = getResources().getConfiguration();
      int screenSize = config.screenLayout;
      config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
      try {
        super.openOptionsMenu();
      } finally {
        config.screenLayout = screenSize;
      }
    } else {
      super.openOptionsMenu();
    }
  }

  /**
   * Every start from a BaseActivity, including the redirects in onCreate, passes through App's
   * logStartActivity first.
   */
  @Override
  public void startActivity(Intent intent) {
    App.getInstance().logStartActivity(this, intent);
    super.startActivity(intent);
  }

  protected boolean shouldSkipSession() {
    return false;
  }

  /**
   * Registers this activity to be finished when the next activity resumes.
   */
  public void registerActivity() {
    activeActivities.add(this);
  }

  protected final ModelItem getThread(ByteString threadId) {
    return ModelStore.getSyncerForContext(this).getObjectWrapper(threadId);
  }

  /**
   * This method is called, in the constructor, to generate the log prefix
   * for this object. Override to change the default prefix.
   */
  protected String getLogName() {
    return null;
  }

  public final ByteString getCurrentUserId() {
    DocumentSyncer syncer = ModelStore.getSyncerForContext(this);
    return syncer != null ? syncer.getRootObjectIdValue() : null;
  }
  
  /**
   * Records the app-interactive timing mark on the first global layout of a decor view. installed
   * is set only when a listener first fires, so install calls made before then each add a
   * listener. Whichever fires first records the mark and removes itself; the others return early.
   */
  protected static class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static boolean installed = false;
    private final View decorView;
    private final ByteString userId;
    public LayoutListener(View view, ByteString userId) {
      this.decorView = view;
      this.userId = userId;
    }
    
    static void install(Window window, ByteString userId) {
      if (installed) {
        return;
      }
      View view = window.getDecorView();
      LayoutListener listener = new LayoutListener(view, userId);
      view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
    
    @Override
    public void onGlobalLayout() {
      if (installed) {
        return;
      }
      
      installed = true;

      // A startup user id that differs from this listener's user is logged as an error, but the
      // mark is still recorded against userId.
      String currentPrefId = Prefs.getStartupUserId();
      if (currentPrefId != null && !userId.toStringUtf8().equals(currentPrefId)) {
        Logger2.e(getLogTag(), new IllegalArgumentException("Mismatch of pref timing user ids."));
      }
      MetricsHub.forAccount(userId).markEvent(LoadMetrics.TimingMark.MOBILE_APP_INTERACTIVE);
      decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}
