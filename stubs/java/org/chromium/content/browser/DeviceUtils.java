// Stand-in for Chromium's org.chromium.content.browser.DeviceUtils (no registry serves it): on a
// tablet the engine is started with the "use-mobile-user-agent" switch left out, on a phone with
// it.
package org.chromium.content.browser;

import android.content.Context;
import android.content.res.Configuration;

import org.chromium.content.common.CommandLine;

public class DeviceUtils {
  public static void addDeviceSpecificUserAgentSwitch(Context context) {
    int size = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    if (size < Configuration.SCREENLAYOUT_SIZE_LARGE) {
      CommandLine.getInstance().appendSwitch("use-mobile-user-agent");
    }
  }
}
