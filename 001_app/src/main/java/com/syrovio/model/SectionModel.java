/*
 * ModelItem subclass for ChangeLog.Section messages: getDescriptor supplies the Section parser,
 * and protoToKey keys each parsed message by its section id.
 */
package com.syrovio.model;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;

import app.proto.ChangeLog;
import com.google.protobuf.ByteString;

public class SectionModel extends ModelItem {
    SectionModel(ByteString userId, ByteString path) {
        super(userId, path);
    }

    ByteString extractSectionId(ChangeLog.Section proto) {
        return proto.getSectionId();
    }

    @Override
    ByteString protoToKey(MessageLite proto) {
        // Casts to ChangeLog.Section, so handing it any other message type throws
        // ClassCastException.
        return extractSectionId((ChangeLog.Section) proto);
    }

    @Override
    public Parser getDescriptor() {
        return ChangeLog.Section.getDefaultInstance().getParserForType();
    }
}
