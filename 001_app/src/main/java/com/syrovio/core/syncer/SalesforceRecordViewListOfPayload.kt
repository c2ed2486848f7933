/*
 * Pulls the repeated record-view list from a Payload as a function.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object SalesforceRecordViewListOfPayload:
    Function1<syncer.Payload, List<syncer.SalesforceRecordView>> by syncer.Payload::getSalesforceRecordViewsList
