// Stand-in for Chromium's org.chromium.content_shell.ShellManager (the content shell engine of the
// legacy editor; no registry serves it): the view inflated into its parent that holds the active
// Shell. Once the browser has started, every manager shows its first shell ("about:blank") and
// runs its start-up listener.
package org.chromium.content_shell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.chromium.content.browser.LoadUrlParams;
import org.chromium.ui.WindowAndroid;

import java.util.ArrayList;
import java.util.List;

public class ShellManager extends FrameLayout {
  private static final List<ShellManager> sManagers = new ArrayList<>();

  private Shell mActiveShell;
  private WindowAndroid mWindow;
  private Runnable mOnStartupListener;

  private ShellManager(ViewGroup parent) {
    super(parent.getContext());
  }

  public static void inflateShellManager(LayoutInflater inflater, ViewGroup parent) {
    ShellManager manager = new ShellManager(parent);
    parent.addView(manager,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    sManagers.add(manager);
  }

  public static ShellManager findShellManager(View view) {
    for (ShellManager manager : sManagers) {
      if (manager.getParent() == view) {
        return manager;
      }
    }
    return null;
  }

  /** The browser has started: each manager without a shell shows its first one. */
  public static void onBrowserStarted() {
    for (ShellManager manager : new ArrayList<>(sManagers)) {
      if (manager.mActiveShell == null) {
        manager.launchShell("about:blank");
        if (manager.mOnStartupListener != null) {
          manager.mOnStartupListener.run();
        }
      }
    }
  }

  public static void hideAccessoryViews(View view) {
  }

  public void setOnStartupListener(Runnable listener) {
    mOnStartupListener = listener;
  }

  public void setWindow(WindowAndroid window) {
    mWindow = window;
  }

  public void launchShell(String url) {
    removeAllViews();
    mActiveShell = new Shell(getContext());
    addView(mActiveShell, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    mActiveShell.getContentView().loadUrl(new LoadUrlParams(url));
  }

  public Shell getActiveShell() {
    return mActiveShell;
  }

  /** Replaces the shell by a new one on the same page. */
  public void reInitializeForBlackScreenOfDeath() {
    if (mActiveShell != null) {
      launchShell(mActiveShell.getContentView().getUrl());
    }
  }
}
