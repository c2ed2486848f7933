/*
 * Declares two static native calls that produce JavaScript as binary.
 */
package com.syrovio.model;

public abstract class EditorJni {
   public static native byte[] GetJavaScriptBinary(byte[] request);

   public static native byte[] GetJavaScriptForResponseBinary(int handler, byte[] response);
}
