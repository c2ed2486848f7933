// Stands in for Android's activity manager under Robolectric: it launches the activity that an
// intent names and then each activity that the app starts from there, as the device would. The
// tests' shared steps through the app's own screens (sign in, open a document) are here too.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import app.editor3.WebViewJsInterface;
import com.google.protobuf.ByteString;
import com.syrovio.docs.IntentFactory;
import com.syrovio.docs.ThreadTestingActivity;
import com.syrovio.docs.WebViewFragment;
import com.syrovio.model.ModelStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public final class Host {
  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

  /** The launcher intent of the installed package, as the home screen builds it. */
  public static Intent launcherIntent() {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) {
      intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(app.getPackageName());
      List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
      intent.setClassName(app, found.get(0).activityInfo.name);
    }
    return intent;
  }

  /** Starts the intent's activity and follows the activities it starts; returns the top one. */
  public Activity launch(Intent intent) {
    start(intent);
    return settle();
  }

  /** Runs the main looper and starts each activity the app asked for, until none is pending. */
  public Activity settle() {
    for (int round = 0; round < 50; round++) {
      idle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) {
        dropFinished();
        idle();
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
          break;
        }
        continue;
      }
      start(next);
    }
    return top();
  }

  /**
   * As settle, but stops at the first activity of the given class that the app asks for and
   * returns its intent without starting it; null if none came.
   */
  public Intent settleUntil(Class<? extends Activity> screen) {
    for (int round = 0; round < 50; round++) {
      idle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null
          && next.getComponent().getClassName().equals(screen.getName())) {
        return next;
      }
      if (next != null) {
        start(next);
      }
      dropFinished();
    }
    return null;
  }

  /** The activity on top of the stack, or null when none is left. */
  public Activity top() {
    dropFinished();
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
  }

  /**
   * Signs in from the launcher as a person would (onboarding, the email, then the password) with
   * an account that the server holds; returns the screen shown once the sign-in is through.
   */
  public Activity signIn(ApiServer server, String email, String password) {
    Activity onboarding = launch(launcherIntent());
    ((android.view.ViewGroup) onboarding.findViewById(com.syrovio.quip.R.id.buttonContainer))
        .getChildAt(0).performClick();
    Activity login = settle();
    enter(login, com.syrovio.quip.R.id.email_layout, email);
    View passwordLayout = login.findViewById(com.syrovio.quip.R.id.password_layout);
    waitFor(server, passwordLayout::isShown);
    enter(login, com.syrovio.quip.R.id.password_layout, password);
    waitFor(server, () -> com.syrovio.model.MultiAccount.instance().loggedIn());
    return settle();
  }

  private void enter(Activity activity, int layoutId, String text) {
    ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(layoutId))
        .getEditText().setText(text);
    activity.findViewById(com.syrovio.quip.R.id.sign_in_button).performClick();
    settle();
  }

  /** Runs the app until the condition holds (about five seconds at most); fails if it does not. */
  public void waitFor(ApiServer server, java.util.function.BooleanSupplier condition) {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      try {
        Thread.sleep(25);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      settle();
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("server calls: " + server.calls() + ", on screen: " + top());
    }
  }

  /**
   * Opens a document from a signed-in screen by the app's document intent, once the store holds
   * it; returns its thread screen once the editor page's bridge is there.
   */
  public ThreadTestingActivity openDocument(ApiServer server, Activity main, String documentId) {
    waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(documentId)).isLoading());
    main.startActivity(IntentFactory.documentIntent(documentId, main));
    ThreadTestingActivity screen = (ThreadTestingActivity) settle();
    waitFor(server, () -> page(screen) != null);
    return screen;
  }

  /** The thread screen's editor view (its WebViewFragment's view), or null before it has one. */
  public static View editor(ThreadTestingActivity screen) {
    Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(WebViewFragment.TAG);
    return fragment == null ? null : fragment.getView();
  }

  /** The editor page's bridge (its WebView's androidWebView interface), or null before it is set. */
  public static WebViewJsInterface page(ThreadTestingActivity screen) {
    WebView webView = editor(screen) == null ? null : findWebView(editor(screen));
    return webView == null ? null
        : (WebViewJsInterface) shadowOf(webView).getJavascriptInterface("androidWebView");
  }

  /** The first WebView in the view's tree, or null. */
  public static WebView findWebView(View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        WebView found = findWebView(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Presses back on the top activity. */
  public Activity back() {
    Activity top = top();
    if (top != null) {
      top.onBackPressed();
    }
    return settle();
  }

  private void start(Intent intent) {
    Application app = RuntimeEnvironment.getApplication();
    if (intent.getComponent() == null) {
      ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
      if (info == null) {
        return; // nothing on this device answers the intent
      }
      intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("no activity class for " + intent, e);
    }
    ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
    if (below != null && !below.get().isFinishing()) {
      below.pause();
    }
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
    // As the activity manager does, an activity that finishes while it is created or started goes
    // no further: one finished in onCreate is only destroyed, one finished in onStart is stopped.
    controller.create();
    if (!controller.get().isFinishing()) {
      controller.start();
      if (!controller.get().isFinishing()) {
        stack.add(controller);
        controller.postCreate(null).resume().visible().windowFocusChanged(true)
            .topActivityResumed(true);
        return;
      }
      controller.stop();
    }
    controller.destroy();
    if (below != null && !below.get().isFinishing()) {
      below.resume();
    }
  }

  private void dropFinished() {
    for (int i = stack.size() - 1; i >= 0; i--) {
      ActivityController<? extends Activity> c = stack.get(i);
      if (c.get().isFinishing() || c.get().isDestroyed()) {
        stack.remove(i);
        if (!c.get().isDestroyed()) {
          c.pause().stop().destroy();
        }
        if (i == stack.size() && i > 0) {
          stack.get(i - 1).resume();
        }
      }
    }
  }

  private static void idle() {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(20); // lets the app's background threads post back
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
