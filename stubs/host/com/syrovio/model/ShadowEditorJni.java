// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the editor
// bridge's JavaScript generation of com.syrovio.model.EditorJni, as a Robolectric shadow. It
// generates no JavaScript (null, which the Java wrapper passes on as "nothing to run").
package com.syrovio.model;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.model.EditorJni", isInAndroidSdk = false)
public class ShadowEditorJni {

  @Implementation
  protected static byte[] GetJavaScriptBinary(byte[] request) {
    return null;
  }

  @Implementation
  protected static byte[] GetJavaScriptForResponseBinary(int handler, byte[] response) {
    return null;
  }
}
