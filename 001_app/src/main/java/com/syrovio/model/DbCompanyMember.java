/*
 * Wraps a synced company member record as a DbObject entity that exposes its name, email address
 * and linked user. Each accessor returns null while the record is still loading, so callers must
 * be ready for null until the proto arrives.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;

public class DbCompanyMember extends DbObject<syncer.CompanyMember> implements DbObject.Entity {
  DbCompanyMember(ByteString userId, ByteString id) {
    super(userId, id);
  }

  @Override
  public Parser<syncer.CompanyMember> getProtoParser() {
    return syncer.CompanyMember.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.CompanyMember object) {
    return object.getIdBytes();
  }

  @Override
  public String getName() {
    return isLoading() ? null : getProto().getName();
  }

  /**
   * Returns the email address of the member.
   */
  public String getEmailAddress() {
    return isLoading() ? null : getProto().getEmailAddress();
  }

  @Override
  public DbUser getUser() {
    // Resolves the member's stored user id through getObject and casts the result to DbUser.
    return isLoading() ? null : (DbUser) getObject(getProto().getUserIdBytes());
  }
}
