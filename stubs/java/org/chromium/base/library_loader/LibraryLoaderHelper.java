// Stand-in for Chromium's org.chromium.base.library_loader.LibraryLoaderHelper (no registry serves
// it): loads a native library by its name.
package org.chromium.base.library_loader;

import android.content.Context;

public class LibraryLoaderHelper {
  public static void loadLibrary(Context context, String library) {
    System.loadLibrary(library);
  }
}
