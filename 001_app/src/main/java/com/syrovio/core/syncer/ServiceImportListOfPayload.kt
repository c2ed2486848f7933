/*
 * Returns a Payload's repeated service-import list through the generated getter.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object ServiceImportListOfPayload:
    Function1<syncer.Payload, List<syncer.ServiceImport>> by syncer.Payload::getServiceImportsList
