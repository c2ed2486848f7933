// Stand-in for Chromium's org.chromium.base.library_loader.LibraryLoader (the legacy editor's
// engine; no registry serves it): one loader per process type, remembering whether the engine's
// library is loaded (the app sets mLoaded by reflection when it loads the library itself).
package org.chromium.base.library_loader;

import android.util.SparseArray;

public class LibraryLoader {
  private static final SparseArray<LibraryLoader> sLoaders = new SparseArray<>();

  private boolean mLoaded;

  private LibraryLoader() {}

  public static synchronized LibraryLoader get(int processType) {
    LibraryLoader loader = sLoaders.get(processType);
    if (loader == null) {
      loader = new LibraryLoader();
      sLoaders.put(processType, loader);
    }
    return loader;
  }
}
