/*
 * Reads a signal's id as bytes with the generated accessor.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object SignalIdBytes: Function1<syncer.Signal, ByteString> by syncer.Signal::getIdBytes
