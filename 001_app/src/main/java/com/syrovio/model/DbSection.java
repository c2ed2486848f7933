/*
 * Binds the section proto to the DbObject base: the parser decodes a stored blob on first access,
 * and getId supplies the id that replaces a temporary one when a proto is set.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;

/** A document section. */
public class DbSection extends DbObject<syncer.Section> {

    DbSection(ByteString userId, ByteString id) {
        super(userId, id);
    }

    @Override
    public Parser<syncer.Section> getProtoParser() {
        return syncer.Section.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString getId(syncer.Section object) {
        return object.getIdBytes();
    }
}
