/*
 * Binds the SalesforceRecordDescribeLayoutsView protobuf to DbObject storage for a user and object
 * id, taking the id from the message's id bytes and the parser from its default instance.
 */
package com.syrovio.model

import com.google.protobuf.ByteString
import com.google.protobuf.Parser
import com.syrovio.proto.syncer

class DbSfdcRecordDescribeLayoutsView(userId: ByteString, id: ByteString) :
    DbObject<syncer.SalesforceRecordDescribeLayoutsView>(userId, id) {
    override fun getId(proto: syncer.SalesforceRecordDescribeLayoutsView): ByteString {
        return proto.idBytes
    }

    override fun getProtoParser(): Parser<syncer.SalesforceRecordDescribeLayoutsView> =
        syncer.SalesforceRecordDescribeLayoutsView.getDefaultInstance().parserForType
}
