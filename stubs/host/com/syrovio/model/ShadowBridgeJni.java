// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the editor
// bridge's message decoding of com.syrovio.model.BridgeJni, as a Robolectric shadow. The editor's
// binary message is taken as the serialized message itself.
package com.syrovio.model;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.model.BridgeJni", isInAndroidSdk = false)
public class ShadowBridgeJni {

  @Implementation
  protected static byte[] ParseMessageFromBinaryString(byte[] data, long[] resultOut) {
    return data;
  }
}
