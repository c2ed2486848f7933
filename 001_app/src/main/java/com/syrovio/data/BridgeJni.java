/*
 * Converts bridge messages between their JavaScript string form and protos through native code.
 * Incoming strings go in as UTF-8 and come back as a serialized FromJs; outgoing ToJs protos go in
 * serialized and come back as UTF-8 text.
 */
package com.syrovio.data;

import com.google.common.base.Charsets;
import com.google.protobuf.InvalidProtocolBufferException;
import com.syrovio.core.SyncerJni;
import com.syrovio.proto.bridge;

public class BridgeJni {

  public bridge.FromJs ParseMessageFromPbLiteString(String messageString) {
    try {
      // A parse failure is rethrown unchecked as a RuntimeException.
      return bridge.FromJs.parseFrom(
          ParseMessageFromPbLiteString(messageString.getBytes(Charsets.UTF_8)));
    } catch (InvalidProtocolBufferException e) {
      throw new RuntimeException(e);
    }
  }
  public native byte[] ParseMessageFromPbLiteString(byte[] messageString);

  public String OutputToJsMessage(bridge.ToJs message) {
    return new String(OutputToJsMessage(message.toByteArray()), Charsets.UTF_8);
  }

  private native byte[] OutputToJsMessage(byte[] toJs);

  static {
    SyncerJni.init();
  }
}
