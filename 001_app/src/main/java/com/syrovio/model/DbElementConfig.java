/*
 * Wraps a synced element configuration record, giving the shared DbObject machinery the proto
 * parser and the id field it uses to key each record.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;

/**
 * A representation of the configuration of document elements.
 */
public class DbElementConfig extends DbObject<syncer.ElementConfig> {

  DbElementConfig(ByteString userId, ByteString id) {
    super(userId, id);
  }

  @Override
  public Parser<syncer.ElementConfig> getProtoParser() {
    return syncer.ElementConfig.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.ElementConfig object) {
    return object.getIdBytes();
  }

}
