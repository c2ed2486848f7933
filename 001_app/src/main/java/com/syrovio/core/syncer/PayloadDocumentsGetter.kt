/*
 * Returns a Payload's documents as a list, in the order they appear in the message.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.Document
import com.syrovio.proto.syncer.Payload

internal object PayloadDocumentsGetter : (Payload) -> List<Document> {
  override fun invoke(proto: Payload): List<Document> {
    return proto.documentsList
  }
}
