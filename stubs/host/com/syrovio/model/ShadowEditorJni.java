// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the editor
// bridge's JavaScript generation of com.syrovio.model.EditorJni, as a Robolectric shadow. It
// generates no JavaScript (null, which the Java wrapper passes on as "nothing to run"), and keeps
// the editor messages (bridge.ToJs) that it was given, in order, for tests to read.
package com.syrovio.model;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.syrovio.model.EditorJni", isInAndroidSdk = false)
public class ShadowEditorJni {
  private static final List<byte[]> messages = new ArrayList<>();

  @Resetter
  public static synchronized void reset() {
    messages.clear();
  }

  /** The serialized bridge.ToJs messages that Java sent to the editor, in order. */
  public static synchronized List<byte[]> messages() {
    return new ArrayList<>(messages);
  }

  @Implementation
  protected static byte[] GetJavaScriptBinary(byte[] request) {
    synchronized (ShadowEditorJni.class) {
      messages.add(request);
    }
    return null;
  }

  @Implementation
  protected static byte[] GetJavaScriptForResponseBinary(int handler, byte[] response) {
    return null;
  }
}
