/*
 * Reads a CompanyMember's id as a ByteString, for use wherever a (CompanyMember) -> ByteString
 * function is expected.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.CompanyMember

// CompanyMember

internal object CompanyMemberIdBytesGetter : (CompanyMember) -> ByteString {
  override fun invoke(proto: CompanyMember): ByteString = proto.idBytes
}
