/*
 * Model item for a linked document record, keyed by the record's link id. Link, title and owner
 * are read from the loaded proto, and each of them is null while the item is still loading.
 */
package com.syrovio.model;

import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public class DocumentEntry extends ModelItem implements ModelItem.Titled  {
  DocumentEntry(ByteString key, ByteString parentKey) { super(key, parentKey); }

  public String getLink() { return (isLoading()) ? null : ((ChangeLog.DocumentData) getProto2()).getLink(); }
  ByteString getLinkId(ChangeLog.DocumentData proto) { return proto.getLinkIdBytes(); }
  @Override public String getTitle() { return (isLoading()) ? null : ((ChangeLog.DocumentData) getProto2()).getTitle(); }

  @Override
  public UserModel getOwner() {
    // The owner is looked up by the owner id bytes held in the proto.
    return (isLoading())
        ? null
        : (UserModel) findModel(((ChangeLog.DocumentData) getProto2()).getOwnerIdBytes());
  }

  @Override public Parser getDescriptor() { return ChangeLog.DocumentData.getDefaultInstance().getParserForType(); }
  @Override ByteString protoToKey(MessageLite proto) {
    return getLinkId((ChangeLog.DocumentData) proto);
  }
}
