// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy
// index reader of com.syrovio.data.IndexesJni, as a Robolectric shadow. The legacy stand-in
// database holds no rows, so every index is empty.
package com.syrovio.data;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.data.IndexesJni", isInAndroidSdk = false)
public class ShadowIndexesJni {

  @Implementation
  protected static void JniInitOnce() {}

  @Implementation
  protected int Size(long indexPtr) {
    return 0;
  }

  @Implementation
  protected boolean Loaded(long indexPtr) {
    return true;
  }

  @Implementation
  protected int IndexOf(long indexPtr, byte[] id) {
    return -1;
  }
}
