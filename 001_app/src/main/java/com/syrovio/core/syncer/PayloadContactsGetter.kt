/*
 * Extracts the contacts repeated in a Payload as a list, in message order.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.Contact
import com.syrovio.proto.syncer.Payload

internal object PayloadContactsGetter : (Payload) -> List<Contact> {
  override fun invoke(proto: Payload): List<Contact> {
    return proto.contactsList
  }
}
