// Stand-in for Crosswalk's org.xwalk.core.internal.XWalkViewDelegate (no registry serves it;
// the app reaches it by reflection): whether the engine's native library is loaded, and loading it
// from a folder.
package org.xwalk.core.internal;

import android.content.Context;

import java.io.File;

class XWalkViewDelegate {
  private static boolean sLibraryLoaded;

  static void loadXWalkLibrary(Context context, String libDir) {
    if (sLibraryLoaded) {
      return;
    }
    System.load(new File(libDir, System.mapLibraryName("xwalkcore")).getPath());
    sLibraryLoaded = true;
  }
}
