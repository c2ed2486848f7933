/*
 * Binds the SalesforceRecordView protobuf to DbObject storage for a user and object id, taking the
 * id from the message's id bytes and the parser from its default instance.
 */
package com.syrovio.model

import com.google.protobuf.ByteString
import com.google.protobuf.Parser
import com.syrovio.proto.syncer

class DbSfdcRecordView(userId: ByteString, id: ByteString) :
    DbObject<syncer.SalesforceRecordView>(userId, id) {
    override fun getId(proto: syncer.SalesforceRecordView): ByteString {
        return proto.idBytes
    }

    override fun getProtoParser(): Parser<syncer.SalesforceRecordView> =
        syncer.SalesforceRecordView.getDefaultInstance().parserForType
}
