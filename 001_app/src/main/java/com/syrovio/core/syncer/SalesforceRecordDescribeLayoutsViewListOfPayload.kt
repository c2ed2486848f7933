/*
 * Reads the repeated layouts-view list out of a Payload as a plain function value.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object SalesforceRecordDescribeLayoutsViewListOfPayload:
    Function1<syncer.Payload, List<syncer.SalesforceRecordDescribeLayoutsView>> by syncer.Payload::getSalesforceRecordDescribeLayoutsViewsList
