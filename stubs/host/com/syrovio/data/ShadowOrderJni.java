// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy
// ordering keys of com.syrovio.data.OrderJni, as a Robolectric shadow. Generate makes a key that
// sorts after `before` and before `after` ("" = no bound), over the characters '0'..'z'.
package com.syrovio.data;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.data.OrderJni", isInAndroidSdk = false)
public class ShadowOrderJni {

  @Implementation
  protected static String Generate(String before, String after) {
    String lo = before == null ? "" : before;
    String hi = after == null ? "" : after;
    StringBuilder key = new StringBuilder();
    for (int i = 0; ; i++) {
      char a = i < lo.length() ? lo.charAt(i) : '0';
      char b = !hi.isEmpty() && i < hi.length() ? hi.charAt(i) : (char) ('z' + 1);
      if (b - a > 1) {
        return key.append((char) ((a + b) / 2)).toString();
      }
      key.append(a);
      if (b - a == 1) {
        // The key is now below `after` whatever follows.
        hi = "";
      }
    }
  }
}
