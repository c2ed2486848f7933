/*
 * Reads a service import's id as bytes with the generated accessor.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object ServiceImportIdBytes: Function1<syncer.ServiceImport, ByteString> by syncer.ServiceImport::getIdBytes
