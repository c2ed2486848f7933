/*
 * Hands out a Message's id as a ByteString through a function value.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.Message

internal object MessageIdBytesGetter : (Message) -> ByteString {
    override fun invoke(message: Message): ByteString = message.idBytes
}
