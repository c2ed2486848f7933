// Stand-in for the native library syncer-jni (not in the tree, served by nothing): rich-text
// (RTML) processing of com.syrovio.model.RtmlJni, as a Robolectric shadow. It finds no links and
// inserts no notifiers (the RTML comes back as given), and Tags yields an empty result.
package com.syrovio.model;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.model.RtmlJni", isInAndroidSdk = false)
public class ShadowRtmlJni {

  @Implementation
  protected byte[] Tags(long dbPtr, byte[] items, byte[] piece, int thumbSize, int changeBy,
      boolean mainThread) {
    return new byte[0];
  }

  @Implementation
  protected static byte[] Linkify(byte[] items, byte[] piece) {
    return items;
  }

  @Implementation
  protected static byte[] InsertParagraphNotifiersRtml(byte[] items, byte[] piece,
      int forcedParagraphStyle) {
    return items;
  }
}
