package com.syrovio.model;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;

import app.proto.ChangeLog;
import com.google.protobuf.ByteString;

/**
 * ModelItem subclass for ChangeLog.ServiceImport messages: getDescriptor supplies the matching
 * parser, and protoToKey keys each parsed message by its import id.
 */
public class ServiceImportModel extends ModelItem {
    ServiceImportModel(ByteString userId, ByteString path) {
        super(userId, path);
    }

    ByteString extractImportId(ChangeLog.ServiceImport proto) {
        return proto.getImportId();
    }

    @Override
    ByteString protoToKey(MessageLite proto) {
        // Casts to ChangeLog.ServiceImport, so a message of any other type throws
        // ClassCastException.
        return extractImportId((ChangeLog.ServiceImport) proto);
    }

    @Override
    public Parser getDescriptor() {
        return ChangeLog.ServiceImport.getDefaultInstance().getParserForType();
    }
}
