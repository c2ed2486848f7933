// Stand-in for Crosswalk's org.xwalk.core.XWalkView (the web engine of the legacy editor; no
// registry serves it): a plain view that shows no page. A load makes the URL current and tells the
// resource client that loading started and finished; scripts are not run.
package org.xwalk.core;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class XWalkView extends FrameLayout {
  private final Map<String, Object> mJavascriptInterfaces = new HashMap<>();
  private final SurfaceView mSurface;
  private XWalkResourceClient mResourceClient;
  private XWalkDownloadListener mDownloadListener;
  private String mUrl;
  private boolean mTimersPaused;

  public XWalkView(Context context) {
    this(context, (AttributeSet) null);
  }

  public XWalkView(Context context, Activity activity) {
    this(context, (AttributeSet) null);
  }

  public XWalkView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mSurface = new SurfaceView(context);
    addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    mResourceClient = new XWalkResourceClient(this);
  }

  public void setResourceClient(XWalkResourceClient client) {
    mResourceClient = client;
  }

  public void setDownloadListener(XWalkDownloadListener listener) {
    mDownloadListener = listener;
  }

  public void addJavascriptInterface(Object object, String name) {
    mJavascriptInterfaces.put(name, object);
  }

  public void setZOrderOnTop(boolean onTop) {
    mSurface.setZOrderOnTop(onTop);
  }

  /**
   * The content argument is ignored, unlike Crosswalk, which shows that content for the URL.
   */
  public void load(String url, String content) {
    mUrl = url;
    reload(0);
  }

  /**
   * The mode is ignored and the callbacks run at once on the caller's thread.
   */
  public void reload(int mode) {
    if (mUrl == null) {
      return;
    }
    mResourceClient.onLoadStarted(this, mUrl);
    mResourceClient.onProgressChanged(this, 100);
    mResourceClient.onLoadFinished(this, mUrl);
  }

  /**
   * The callback gets null at once rather than a script result.
   */
  public void evaluateJavascript(String script, ValueCallback<String> callback) {
    if (callback != null) {
      callback.onReceiveValue(null);
    }
  }

  public void pauseTimers() {
    mTimersPaused = true;
  }

  public void resumeTimers() {
    mTimersPaused = false;
  }

  public void onHide() {
    setVisibility(INVISIBLE);
  }

  public void onShow() {
    setVisibility(VISIBLE);
  }

  public void onDestroy() {
    mJavascriptInterfaces.clear();
    removeAllViews();
  }
}
