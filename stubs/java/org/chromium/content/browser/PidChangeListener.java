// Stand-in for Chromium's org.chromium.content.browser.PidChangeListener (no registry serves it):
// the listener told when the engine's renderer process changes.
package org.chromium.content.browser;

public abstract class PidChangeListener {
  private static PidChangeListener sListener;

  public static void set(PidChangeListener listener) {
    sListener = listener;
  }

  public abstract void trackPidChanged(String trace, int oldPid, int newPid);
}
