/*
 * Returns the company members carried in a Payload as a list; a payload with no entries gives an
 * empty list.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.CompanyMember
import com.syrovio.proto.syncer.Payload

internal object PayloadCompanyMembersGetter : (Payload) -> List<CompanyMember> {
  override fun invoke(proto: Payload): List<CompanyMember> {
    return proto.companyMembersList
  }
}
