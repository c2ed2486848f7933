/*
 * Returns a Thread's id as raw bytes; the Thread registry entry uses it as its id getter.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object ThreadIdBytesGetter : (syncer.Thread) -> ByteString {
  override fun invoke(thread: syncer.Thread): ByteString = thread.idBytes
}
