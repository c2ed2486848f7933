package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.proto.ChangeLog.SalesforceRecordView;

public final class ShareRecord extends ModelItem {
  public ShareRecord(ByteString userId, ByteString id) {
    super(userId, id);
  }

  protected ByteString idFromProto(SalesforceRecordView proto) {
    return proto.getIdBytes();
  }

  @Override
  public ByteString protoToKey(MessageLite message) {
    // The cast assumes the message is a SalesforceRecordView; any other message type throws
    // ClassCastException here.
    return idFromProto((SalesforceRecordView) message);
  }

  @Override
  public Parser getDescriptor() {
    return SalesforceRecordView.getDefaultInstance().getParserForType();
  }
}
