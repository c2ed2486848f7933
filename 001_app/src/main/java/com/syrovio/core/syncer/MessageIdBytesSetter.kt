/*
 * Writes the given id bytes into a Message builder in place and returns that same builder for
 * chaining.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.Message

internal object MessageIdBytesSetter :
        (Message.Builder, ByteString) -> Message.Builder {
    override fun invoke(builder: Message.Builder, idBytes: ByteString): Message.Builder {
        builder.setIdBytes(idBytes)
        return builder
    }
}
