package com.syrovio.model;

import app.proto.ChangeLog;
import com.google.protobuf.ByteString;

/**
 * Model item whose protos are ChangeLog.Section messages, keyed by section id.
 */
public class SectionModel extends ModelItem {
    SectionModel(ByteString userId, ByteString path) {
        super(userId, path);
    }

    ByteString extractSectionId(ChangeLog.Section proto) {
        return proto.getSectionId();
    }

    @Override
    ByteString protoToKey(e2.I_2 proto) {
        // A proto of another type fails this cast with ClassCastException.
        return extractSectionId((ChangeLog.Section) proto);
    }

    @Override
    public e2.O_2 getDescriptor() {
        e2.O_2 parser = ChangeLog.Section.getDefaultInstance().v();
        return parser;
    }
}
