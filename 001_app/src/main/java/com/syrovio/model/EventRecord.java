package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.proto.ChangeLog.EventProto;

public final class EventRecord extends ModelItem {
  public EventRecord(ByteString userId, ByteString id) {
    super(userId, id);
  }

  protected ByteString idFromProto(EventProto proto) {
    ByteString idBytes = proto.getIdBytes();
    return idBytes;
  }

  @Override
  public ByteString protoToKey(MessageLite message) {
    // The cast assumes the message is an EventProto; any other message type throws
    // ClassCastException here.
    return idFromProto((EventProto) message);
  }

  @Override
  public Parser getDescriptor() {
    Parser parser = EventProto.getDefaultInstance().getParserForType();
    return parser;
  }
}
