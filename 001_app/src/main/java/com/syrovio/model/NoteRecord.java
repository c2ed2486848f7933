/*
 * Model item whose data is parsed as NoteProto messages and keyed by the note's id bytes.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.proto.ChangeLog.NoteProto;

public final class NoteRecord extends ModelItem {
  public NoteRecord(ByteString userId, ByteString id) {
    super(userId, id);
  }

  protected ByteString idFromProto(NoteProto proto) {
    return proto.getIdBytes();
  }

  @Override
  public ByteString protoToKey(MessageLite message) {
    // Any message that is not a NoteProto throws ClassCastException here.
    return idFromProto((NoteProto) message);
  }

  @Override
  public Parser getDescriptor() {
    return NoteProto.getDefaultInstance().getParserForType();
  }
}
