package com.syrovio.model;

import app.proto.ChangeLog;
import com.google.protobuf.ByteString;

/**
 * Model item whose protos are ChangeLog.ServiceImport messages, keyed by import id.
 */
public class ServiceImportModel extends ModelItem {
    ServiceImportModel(ByteString userId, ByteString path) {
        super(userId, path);
    }

    ByteString extractImportId(ChangeLog.ServiceImport proto) {
        return proto.getImportId();
    }

    @Override
    ByteString protoToKey(e2.I_2 proto) {
        // A proto of another type fails this cast with ClassCastException.
        return extractImportId((ChangeLog.ServiceImport) proto);
    }

    @Override
    public e2.O_2 getDescriptor() {
        e2.O_2 parser = ChangeLog.ServiceImport.getDefaultInstance().v();
        return parser;
    }
}
