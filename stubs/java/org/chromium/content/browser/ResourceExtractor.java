// Stand-in for Chromium's org.chromium.content.browser.ResourceExtractor (the content shell
// engine of the legacy editor; no registry serves it): the engine's .pak files come with this
// stand-in, so there is nothing to extract.
package org.chromium.content.browser;

import android.content.Context;

public class ResourceExtractor {
  private static String[] sMandatoryPaks = new String[0];
  private static ResourceExtractor sInstance;

  public static void setMandatoryPaksToExtract(String... paks) {
    sMandatoryPaks = paks;
  }

  public static synchronized ResourceExtractor get(Context context) {
    if (sInstance == null) {
      sInstance = new ResourceExtractor();
    }
    return sInstance;
  }

  public void startExtractingResources() {
  }
}
