package app.proto2;

import e2.g_2;

import k3.m_2;

import r3.d_2;

public abstract class StringProtos {

  /**
   * Encodes s with the d_2.b charset into a g_2 byte string.
   */
  public static g_2 toByteString(String s) {
    m_2.f(s, "<this>");

    g_2 byteString = g_2.u(s, d_2.b);
    m_2.e(byteString, "copyFrom(...)");

    return byteString;
  }
}
