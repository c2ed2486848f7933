/*
 * Sets a CompanyMember builder's id from raw bytes; the builder is changed in place and the same
 * instance is returned.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.CompanyMember

internal object CompanyMemberIdBytesSetter : (CompanyMember.Builder, ByteString) -> CompanyMember.Builder {
  override fun invoke(builder: CompanyMember.Builder, value: ByteString): CompanyMember.Builder {
    builder.setIdBytes(value)
    return builder
  }
}
