/*
 * Returns the Payload's repeated describe-view list through the generated getter, as a function
 * value.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object SalesforceRecordDescribeViewListOfPayload:
    Function1<syncer.Payload, List<syncer.SalesforceRecordDescribeView>> by syncer.Payload::getSalesforceRecordDescribeViewsList
