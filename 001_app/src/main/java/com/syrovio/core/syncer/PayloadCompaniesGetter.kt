/*
 * Returns a Payload's repeated companies field as a list, which is empty when none are present.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.Company
import com.syrovio.proto.syncer.Payload

internal object PayloadCompaniesGetter : (Payload) -> List<Company> {
  override fun invoke(proto: Payload): List<Company> {
    return proto.companiesList
  }
}
