/*
 * Wraps one synced folder-membership record, resolving it to its user for display and matching
 * members by user id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;

public class DbFolderMember extends DbObject<syncer.FolderMember> implements DbObject.Entity {

  DbFolderMember(ByteString id, ByteString userId) {
    super(id, userId);
  }

  @Override
  public Parser<syncer.FolderMember> getProtoParser() {
    return syncer.FolderMember.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.FolderMember proto) {
    return proto.getIdBytes();
  }

  @Override
  public DbUser getUser() {
    // Null while the member is still loading.
    return isLoading() ? null : (DbUser) getObject(getProto().getUserIdBytes());
  }

  @Override
  public String getName() {
    DbUser user = getUser();
    return user != null ? user.getName() : null;
  }

  public static boolean containsUser(Index<DbFolderMember> members, ByteString userId) {
    for (DbFolderMember member : members) {
      // Members still loading are skipped, so a user whose record is not yet loaded is reported as
      // absent.
      if (!member.isLoading() && member.getProto().getUserIdBytes().equals(userId)) {
        return true;
      }
    }

    return false;
  }

}
