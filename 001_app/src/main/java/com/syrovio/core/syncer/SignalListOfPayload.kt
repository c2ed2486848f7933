/*
 * Returns a Payload's repeated signal list through the generated getter.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object SignalListOfPayload:
    Function1<syncer.Payload, List<syncer.Signal>> by syncer.Payload::getSignalsList
