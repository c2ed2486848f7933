/*
 * Minimal DbObject for a service-import proto. It gives the parser that decodes its stored blob on
 * first access and the id read from each proto that is set.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;

/** A service import record. */
public class DbServiceImport extends DbObject<syncer.ServiceImport> {

    DbServiceImport(ByteString userId, ByteString id) {
        super(userId, id);
    }

    @Override
    public Parser<syncer.ServiceImport> getProtoParser() {
        return syncer.ServiceImport.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString getId(syncer.ServiceImport object) {
        return object.getIdBytes();
    }
}
