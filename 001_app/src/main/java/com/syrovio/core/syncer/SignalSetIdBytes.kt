/*
 * Sets a signal builder's id bytes and returns that same builder.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object SignalSetIdBytes:
    Function2<syncer.Signal.Builder, ByteString, syncer.Signal.Builder> by syncer.Signal.Builder::setIdBytes
