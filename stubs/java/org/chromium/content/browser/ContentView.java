// Stand-in for Chromium's org.chromium.content.browser.ContentView (the content shell engine of
// the legacy editor; no registry serves it): a plain view that shows no page. A load makes the
// loaded page's URL (the base URL of a data load) the current one and tells the shell that loading
// started and ended; scripts are not run.
package org.chromium.content.browser;

import android.content.Context;
import android.widget.FrameLayout;

public class ContentView extends FrameLayout {
  /** Told when a load starts (true) and ends (false). */
  public interface LoadingListener {
    void onLoadingStateChanged(boolean loading);
  }

  private final ContentViewCore mContentViewCore;
  private ContentViewClient mContentViewClient = new ContentViewClient();
  private LoadingListener mLoadingListener;
  private String mUrl;

  public ContentView(Context context) {
    super(context);
    mContentViewCore = new ContentViewCore(this);
  }

  public void setLoadingListener(LoadingListener listener) {
    mLoadingListener = listener;
  }

  public void setContentViewClient(ContentViewClient client) {
    mContentViewClient = client;
  }

  public ContentViewClient getContentViewClient() {
    return mContentViewClient;
  }

  public ContentViewCore getContentViewCore() {
    return mContentViewCore;
  }

  public void loadUrl(LoadUrlParams params) {
    mUrl = params.getBaseUrl() != null ? params.getBaseUrl() : params.getUrl();
    mContentViewCore.setCrashed(false);
    reload();
  }

  public String getUrl() {
    return mUrl;
  }

  public void reload() {
    if (mLoadingListener != null) {
      mLoadingListener.onLoadingStateChanged(true);
      mLoadingListener.onLoadingStateChanged(false);
    }
  }

  public void onHide() {
    setVisibility(INVISIBLE);
  }

  public void onShow() {
    setVisibility(VISIBLE);
  }

  public void evaluateJavaScript(String script) {
  }

  public boolean isCrashed() {
    return mContentViewCore.isCrashed();
  }
}
