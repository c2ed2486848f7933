/*
 * Sets a Company builder's id from raw bytes, changing that builder in place and returning the
 * same instance.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.Company

internal object CompanyIdBytesSetter : (Company.Builder, ByteString) -> Company.Builder {
  override fun invoke(builder: Company.Builder, value: ByteString): Company.Builder {
    builder.setIdBytes(value)
    return builder
  }
}
