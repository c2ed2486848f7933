// Stand-in for Chromium's org.chromium.content_shell.Shell (the content shell engine of the legacy
// editor; no registry serves it): one shell window holding a ContentView, telling its listener when
// a load starts and ends.
package org.chromium.content_shell;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.common.base.Function;

import org.chromium.content.browser.ContentView;

public class Shell extends LinearLayout {
  private final ContentView mContentView;
  private Function<Boolean, Void> mLoadingStateChangedListener;

  public Shell(Context context) {
    super(context);
    mContentView = new ContentView(context);
    addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    mContentView.setLoadingListener(new ContentView.LoadingListener() {
      @Override
      public void onLoadingStateChanged(boolean loading) {
        if (mLoadingStateChangedListener != null) {
          mLoadingStateChangedListener.apply(loading);
        }
      }
    });
  }

  public ContentView getContentView() {
    return mContentView;
  }

  public void setLoadingStateChangedListener(Function<Boolean, Void> listener) {
    mLoadingStateChangedListener = listener;
  }
}
