// Stand-in for the Android runtime's string internals that Strs reaches by reflection (the
// package-private String(int, int, char[]) constructor of Android's libcore, which the JVM under
// Robolectric lacks): a Robolectric shadow whose members do the same work through public API.
package com.syrovio.core.text;

import com.google.protobuf.ByteString;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Strs.class)
public class ShadowStrs {
  @Implementation
  protected static void __staticInitializer__() {
    // The reflective lookups of the device's runtime are not made on the JVM.
  }

  @Implementation
  public static String newStringUnsafe(char[] value, int offset, int count) {
    return new String(value, offset, count);
  }

  @Implementation
  public static ByteString newLiteralByteStringUnsafe(byte[] bytes) {
    return ByteString.copyFrom(bytes);
  }
}
