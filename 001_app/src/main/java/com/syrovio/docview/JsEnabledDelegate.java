/*
 * Two entry points for running script given as bytes, plain and blocking.
 */
package com.syrovio.docview;

import com.google.protobuf.ByteString;

public interface JsEnabledDelegate {
  void executeJs(ByteString byteString);
  void executeJsBlocking(ByteString byteString);
}
