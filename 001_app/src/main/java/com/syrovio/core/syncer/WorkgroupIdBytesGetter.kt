/*
 * Returns a Workgroup's id as raw bytes; the Workgroup registry entry uses it as its id getter.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object WorkgroupIdBytesGetter : (syncer.Workgroup) -> ByteString {
  override fun invoke(workgroup: syncer.Workgroup): ByteString = workgroup.idBytes
}
