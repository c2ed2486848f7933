/*
 * Returns a Payload's repeated sections list via the generated getter.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object SectionListOfPayload:
    Function1<syncer.Payload, List<syncer.Section>> by syncer.Payload::getSectionsList
