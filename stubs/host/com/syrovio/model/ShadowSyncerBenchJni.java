// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the syncer
// benchmark of com.syrovio.model.SyncerBenchJni, as a Robolectric shadow. It times a write and a
// read of `size` values in a fresh stand-in store and reports the result as text.
package com.syrovio.model;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.model.SyncerBenchJni", isInAndroidSdk = false)
public class ShadowSyncerBenchJni {

  @Implementation
  protected static String SyncerBench(String path, int size) {
    ShadowDatabaseJni.Store store = new ShadowDatabaseJni.Store();
    long start = System.nanoTime();
    for (int i = 0; i < size; i++) {
      store.setPreference(path + i, String.valueOf(i));
    }
    long written = System.nanoTime();
    for (int i = 0; i < size; i++) {
      store.preference(path + i);
    }
    long read = System.nanoTime();
    return "write " + size + ": " + (written - start) / 1000 + " us, read " + size + ": "
        + (read - written) / 1000 + " us";
  }
}
