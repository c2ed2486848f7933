/*
 * Wraps a workgroup member proto and reads its id from the proto's id field. The constructor
 * passes null for both the library id and the object id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;

public class DbWorkgroupMember extends DbObject<syncer.WorkgroupMember> {
  @Override
  public Parser<syncer.WorkgroupMember> getProtoParser() {
    return syncer.WorkgroupMember.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.WorkgroupMember object) {
    return object.getIdBytes();
  }

  protected DbWorkgroupMember() {
    super(null, null);
  }
}
