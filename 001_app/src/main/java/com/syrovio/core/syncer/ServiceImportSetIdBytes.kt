/*
 * Stores id bytes on a service-import builder via setIdBytes and returns that builder.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object ServiceImportSetIdBytes:
    Function2<syncer.ServiceImport.Builder, ByteString, syncer.ServiceImport.Builder> by syncer.ServiceImport.Builder::setIdBytes
