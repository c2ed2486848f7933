/*
 * Minimal model item for a reference record: it parses ReferenceData and uses the record's parent
 * id bytes as its key, with no getters of its own.
 */
package com.syrovio.model;

import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public class ReferenceEntry extends ModelItem {
  ReferenceEntry(ByteString key, ByteString parentKey) { super(key, parentKey); }

  ByteString getParentId(ChangeLog.ReferenceData proto) { return proto.getParentIdBytes(); }

  @Override public Parser getDescriptor() { return ChangeLog.ReferenceData.getDefaultInstance().getParserForType(); }
  @Override ByteString protoToKey(MessageLite proto) {
    return getParentId((ChangeLog.ReferenceData) proto);
  }
}
