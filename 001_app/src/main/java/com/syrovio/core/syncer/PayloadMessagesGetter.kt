/*
 * Returns a Payload's repeated messages; with none set, protobuf gives an empty list.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.Message
import com.syrovio.proto.syncer.Payload

internal object PayloadMessagesGetter : (Payload) -> List<Message> {
    override fun invoke(payload: Payload): List<Message> = payload.messagesList
}
