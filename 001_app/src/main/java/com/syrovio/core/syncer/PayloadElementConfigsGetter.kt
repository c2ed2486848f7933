/*
 * Returns the element configs held in a Payload, as a list that is empty when none were set.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.ElementConfig
import com.syrovio.proto.syncer.Payload

internal object PayloadElementConfigsGetter : (Payload) -> List<ElementConfig> {
  override fun invoke(proto: Payload): List<ElementConfig> {
    return proto.elementConfigsList
  }
}
