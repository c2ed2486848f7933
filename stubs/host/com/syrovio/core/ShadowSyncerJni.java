// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy
// entry points of com.syrovio.core.SyncerJni, as a Robolectric shadow. The library is stood in, so
// the static initializer loads nothing (it would go through Chromium's library loader).
package com.syrovio.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.core.SyncerJni", isInAndroidSdk = false)
public class ShadowSyncerJni {

  @Implementation
  protected static void __staticInitializer__() {}

  @Implementation
  protected static void JniInitOnce(String minidumpDir) {}

  @Implementation
  protected static void NativeCrash() {
    throw new IllegalStateException("NativeCrash() called on the syncer-jni stand-in");
  }
}
