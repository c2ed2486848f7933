/*
 * Gets a section's id as bytes through the generated getIdBytes accessor.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object SectionIdBytes: Function1<syncer.Section, ByteString> by syncer.Section::getIdBytes
