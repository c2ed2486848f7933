package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Strs;
import com.syrovio.proto.bridge;

/**
 * A wrapper for JNI utility methods to convert data to and from the format required by the editor
 * bridge.
 */
public final class EditorJniWrapper {

  private EditorJniWrapper() {}

  /**
   * Converts a ToJs proto into JavaScript through the native editor code.
   */
  public static ByteString getJavaScriptBinary(bridge.ToJs proto) {
    return nullOrByteString(EditorJni.GetJavaScriptBinary(proto.toByteArray()));
  }

  /**
   * Converts a FromJsResponse proto into JavaScript for the given callbackId.
   */
  public static ByteString getJavaScriptBinary(int callbackId, bridge.FromJsResponse response) {
    return nullOrByteString(EditorJni.GetJavaScriptForResponseBinary(callbackId,
        response.toByteArray()));
  }

  /**
   * A null result from native code is passed through as null and logged with size -1. Otherwise
   * the bytes are wrapped as a ByteString.
   */
  private static ByteString nullOrByteString(byte[] bytes) {
    final int logBytesSize = bytes == null ? -1 : bytes.length;
    Logging.logState(TAG, "Converting " + logBytesSize + " PB bytes.");
    return bytes == null ? null : Strs.newLiteralByteStringUnsafe(bytes);
  }

  private static final String TAG = Logging.tag(EditorJniWrapper.class);
}
