// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the library's
// start entry points of com.syrovio.model.SyncerJni, as a Robolectric shadow. The shadow makes the
// class instrumented, so its System.loadLibrary("syncer-jni") is a no-op and JniInitOnce runs here.
package com.syrovio.model;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.model.SyncerJni", isInAndroidSdk = false)
public class ShadowSyncerJni {

  @Implementation
  protected static void JniInitOnce() {}

  @Implementation
  protected static void NativeCrash() {
    throw new IllegalStateException("NativeCrash() called on the syncer-jni stand-in");
  }
}
