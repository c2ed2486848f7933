/*
 * Sets a section builder's id bytes and hands back that same builder.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object SectionSetIdBytes:
    Function2<syncer.Section.Builder, ByteString, syncer.Section.Builder> by syncer.Section.Builder::setIdBytes
