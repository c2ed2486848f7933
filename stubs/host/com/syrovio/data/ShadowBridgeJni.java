// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy
// editor bridge's PbLite conversion of com.syrovio.data.BridgeJni, as a Robolectric shadow. It
// reads no PbLite: every message from the editor decodes as empty, and every message to it is sent
// as the empty PbLite array.
package com.syrovio.data;

import static java.nio.charset.StandardCharsets.UTF_8;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.data.BridgeJni", isInAndroidSdk = false)
public class ShadowBridgeJni {

  @Implementation
  protected byte[] ParseMessageFromPbLiteString(byte[] messageString) {
    return new byte[0];
  }

  @Implementation
  protected byte[] OutputToJsMessage(byte[] toJs) {
    return "[]".getBytes(UTF_8);
  }
}
