/*
 * Model item whose data is parsed as SalesforceRecordDescribeLayoutsView protos and keyed by the
 * proto's own id bytes.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.proto.ChangeLog.SalesforceRecordDescribeLayoutsView;

public final class EventRecord extends ModelItem {
  public EventRecord(ByteString userId, ByteString id) {
    super(userId, id);
  }

  protected ByteString idFromProto(SalesforceRecordDescribeLayoutsView proto) {
    return proto.getIdBytes();
  }

  @Override
  public ByteString protoToKey(MessageLite message) {
    // The cast assumes the message is a SalesforceRecordDescribeLayoutsView; any other message type throws
    // ClassCastException here.
    return idFromProto((SalesforceRecordDescribeLayoutsView) message);
  }

  /**
   * The parser returned here must produce the type that protoToKey casts to, or keying throws.
   */
  @Override
  public Parser getDescriptor() {
    return SalesforceRecordDescribeLayoutsView.getDefaultInstance().getParserForType();
  }
}
