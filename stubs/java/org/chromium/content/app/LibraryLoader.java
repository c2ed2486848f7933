// Stand-in for Chromium's org.chromium.content.app.LibraryLoader (the content shell engine of the
// legacy editor; no registry serves it): the engine runs in Java here, nothing is loaded.
package org.chromium.content.app;

import org.chromium.content.common.ProcessInitException;

public class LibraryLoader {
  private static boolean sInitialized;

  public static void ensureInitialized() throws ProcessInitException {
    sInitialized = true;
  }
}
