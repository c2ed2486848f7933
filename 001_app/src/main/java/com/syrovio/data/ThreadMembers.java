/*
 * Table of thread-member records, parsed with the ThreadMember protobuf parser and wrapped as a
 * DbThreadMember created for each id.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.proto.syncer;

public class ThreadMembers extends Table<DbThreadMember> {
  ThreadMembers(Database database, TableJni jni) {
    super(database, jni, syncer.ThreadMember.PARSER);
  }

  @Override
  DbThreadMember newDbObject(ByteString id) {
    return new DbThreadMember(id);
  }
}
