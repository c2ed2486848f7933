package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.Company

/**
 * Method references for accessing proto objects
 *
 */

// Company

internal object CompanyIdBytesGetter : (Company) -> ByteString {
  /**
   * Returns the id as UTF-8 bytes; an unset id gives an empty ByteString.
   */
  override fun invoke(proto: Company): ByteString = proto.idBytes
}
