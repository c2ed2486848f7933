// Stand-in for Chromium's org.chromium.content.browser.BrowserStartupController (the content shell
// engine of the legacy editor; no registry serves it): the engine runs in this process, so the
// browser "process" is started on the first call (each shell manager then shows its first shell)
// and each callback is told so on the main looper.
package org.chromium.content.browser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.chromium.content_shell.ShellManager;

public class BrowserStartupController {
  public interface StartupCallback {
    void onSuccess(boolean alreadyStarted);

    void onFailure();
  }

  private static BrowserStartupController sInstance;

  private boolean mStarted;

  public static synchronized BrowserStartupController get(Context context) {
    if (sInstance == null) {
      sInstance = new BrowserStartupController();
    }
    return sInstance;
  }

  public void startBrowserProcessesAsync(final StartupCallback callback) {
    final boolean alreadyStarted = mStarted;
    mStarted = true;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (!alreadyStarted) {
          ShellManager.onBrowserStarted();
        }
        callback.onSuccess(alreadyStarted);
      }
    });
  }
}
