package app.proto2;

import e2.g_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

public abstract class StringProtos {

  /**
   * Encodes s with the Charsets.UTF_8 charset into a g_2 byte string.
   */
  public static g_2 toByteString(String s) {
    Intrinsics.checkNotNullParameter(s, "<this>");

    g_2 byteString = g_2.u(s, Charsets.UTF_8);
    Intrinsics.checkNotNullExpressionValue(byteString, "copyFrom(...)");

    return byteString;
  }
}
