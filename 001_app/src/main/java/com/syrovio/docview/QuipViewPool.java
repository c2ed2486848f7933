/*
 * Keeps one pool per user of pre-warmed editor WebViews so a document screen can take a view that
 * has already loaded the editor page. getInstance hands out the pool for a user id; fill schedules
 * doFill on the main thread, which builds a view only when the queue is empty; dequeue takes the
 * head view, building one on the spot if none is waiting, then rebinds it to the user's syncer,
 * moves it onscreen and detaches it from any parent; enqueue returns a view to the queue. New
 * views get a JS delegate that only reports unexpected calls, and they load the editor URL once
 * WebAssets has finished unpacking.
 */
package com.syrovio.docview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Loopers;
import com.syrovio.docs.App;
import com.syrovio.docview.ui.QuipWebView;
import com.syrovio.model.SyncerManager;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

/**
 * Manages a pool of WebViews that may be used interchangeably.
 */
public class QuipViewPool {
  private static final String TAG = Logging.tag(QuipViewPool.class);

  /**
   * All of the QuipViewPools for each user.
   */
  private static final Map<ByteString, QuipViewPool> INSTANCES = Maps.newHashMap();

  /**
   * Returns the existing QuipViewPool for the user, or creates a new one and returns it.
   */
  public static final QuipViewPool getInstance(ByteString userId) {
    // Pools are created lazily and cached for the life of the process, so later calls with an
    // equal user id return the same pool and the same queue.
    QuipViewPool pool = INSTANCES.get(userId);
    if (pool == null) {
      pool = new QuipViewPool(userId);
      INSTANCES.put(userId, pool);
    }
    return pool;
  }

  /**
   * The user this pool belongs to.
   */
  private final ByteString _userId;

  /**
   * The prefilled views that are ready to be dequeued.
   */
  private final Queue<QuipWebView> _views = new LinkedList<QuipWebView>();

  private QuipViewPool(ByteString userId) {
    _userId = userId;
  }

  /**
   * Blocks the calling thread until asset unpacking has finished, because constructEditorUrl needs
   * the unpacked HTML list; a failure while waiting is rethrown with only its message.
   */
  private QuipWebView createView(Activity activity) {
    log(activity, "Instantiating new view.");

    QuipWebView view = createWebView();
    JsEnabledDelegate delegate = getPrewarmJsEnabledDelegate();
    DocumentJsNativeBridge jsNativeBridge =
        new DocumentJsNativeBridge(_userId, delegate, null,
            new DocumentInitJsNativeBridgeDelegate(view, activity));
    view.init(App.get(), SyncerManager.get(_userId), jsNativeBridge);
    // The new view stays offscreen while it is pooled; dequeue is the step that brings it back
    // onscreen.
    view.translateOffscreen();

    WebAssets assets = WebAssets.INSTANCE;
    try {
      assets.awaitInit();
    } catch (Exception e) {
      throw new RuntimeException(e.getMessage());
    }

    log(activity, "Loading JS into a view");
    view.loadUrl(assets.constructEditorUrl());

    return view;
  }

  private QuipWebView createWebView() {
    return new QuipWebView(App.get());
  }

  /**
   * A view returned by enqueue can still be attached to the previous screen's layout, and a view
   * must be detached before another ViewGroup can add it.
   */
  private void removeFromParent(View view) {
    ViewParent parent = view.getParent();
    if (parent != null) {
      ((ViewGroup) parent).removeView(view);
    }
  }

  private void doFill(Activity activity) {
    log(activity, "doFill()");
    Loopers.checkOnMainThread();

    // The target size is one view, so repeated fill calls build no extra views while one is still
    // waiting.
    if (_views.size() >= 1) {
      log(activity, "Queue size already 1; not filling.");
      return;
    }

    QuipWebView view = createView(activity);
    Logging.i(TAG, "Enqueue");
    _views.add(view);
    logQueueSize(activity);
  }

  /**
   * Pre-warmed views should never be asked to run JS, so both methods only log an exception and
   * run nothing.
   */
  private JsEnabledDelegate getPrewarmJsEnabledDelegate() {
    return new JsEnabledDelegate() {
      @Override
      public void executeJs(ByteString js) {
        Logging.logException(TAG, new RuntimeException(
          "Not expected to need to execute JS for pre-warmed views"));
      }

      @Override
      public void executeJsBlocking(ByteString js) {
        Logging.logException(TAG, new RuntimeException(
          "Not expected to need to execute JS for pre-warmed views"));
      }
    };
  }

  /**
   * Asynchronously fills the queue after a short delay, if it is not already filled.
   */
  public void fill(final Activity activity) {
    log(activity, "fill()");

    // After 500 ms the fill runs on the main thread, which doFill asserts.
    Loopers.postDelayedMain(new Runnable() {
      @Override
      public void run() {
        doFill(activity);
      }
    }, 500);
  }

  public QuipWebView dequeue(Activity activity) {
    log(activity, "dequeue()");

    logQueueSize(activity);
    Loopers.checkOnMainThread();

    // An empty queue is reported as an exception, and a view is then built synchronously,
    // including the wait for assets.
    if (_views.isEmpty()) {
      Logging.logException(TAG, new RuntimeException("No prewarmed views ready"));
      _views.add(createView(activity));
      logQueueSize(activity);
    }

    QuipWebView view = _views.remove();
    Preconditions.checkNotNull(view);

    // The view may have been built or returned earlier, so it is rebound to the user's current
    // syncer before use.
    view.updateSyncer(SyncerManager.get(_userId));

    view.translateOnscreen();

    removeFromParent(view);
    log(activity, "Dequeued: " + view);
    return view;
  }

  /**
   * Unlike doFill, this adds with no size limit, so after a return the queue can hold more than
   * one view.
   */
  public void enqueue(Activity activity, QuipWebView view) {
    log(activity, "enqueue()");
    _views.add(view);
    logQueueSize(activity);
  }

  private void logQueueSize(Activity activity) {
    log(
        activity,
        String.format(
            Locale.getDefault(),
            "Queue contains %d views.",
            _views.size()));
  }

  /**
   * Without an activity the plain message is logged; otherwise it is prefixed with the activity's
   * simple class name and its hashCode as 8 hex digits, for example "DocActivity@0001abcd:
   * fill()".
   */
  private static void log(Activity activity, String s) {
    if (activity == null) {
      Logging.d(TAG, s);
      return;
    }

    Logging.d(
        TAG,
        String.format(
            "%s@%08x: %s",
            activity.getClass().getSimpleName(),
            activity.hashCode(),
            s));
  }
}
