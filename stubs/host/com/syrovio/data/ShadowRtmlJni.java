// Stand-in for the native library syncer-jni (not in the tree, served by nothing): legacy
// rich-text (RTML) processing of com.syrovio.data.RtmlJni, as a Robolectric shadow. It finds no
// links (the RTML comes back as given), and Tags yields an empty result.
package com.syrovio.data;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.data.RtmlJni", isInAndroidSdk = false)
public class ShadowRtmlJni {

  @Implementation
  protected static byte[] Linkify(byte[] rtml) {
    return rtml;
  }

  @Implementation
  protected byte[] Tags(long databasePtr, byte[] rtml, byte[] mentions, int rtmlLimit,
      int diffClass) {
    return new byte[0];
  }
}
