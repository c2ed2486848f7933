/*
 * Models one user's relation with another user as a synced Contact record. getForUser asks the
 * server for the contact that belongs to a user id and resolves it through the syncer. The
 * instance methods follow the stored user and thread ids, and they return null while the record is
 * loading.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.syncer;

/**
 * A representation of a single user's relation with another user.
 */
public class DbContact extends DbObject<syncer.Contact> implements DbObject.Entity {
  static public DbContact getForUser(ByteString userId, Syncer syncer) {
    handlers.ContactGet.Request.Builder contactGetRequest =
      handlers.ContactGet.Request.newBuilder();
    contactGetRequest.setUserIdBytes(userId);
    handlers.ContactGet.Request contactGet = contactGetRequest.build();
    // Blocks the caller until the CONTACT_GET handler replies. A response without a contact id
    // means there is no contact, and null is returned.
    handlers.ContactGet.Response contactGetResponse = syncer.getDatabase().callHandlerSync(
        RpcOperations.Operation.CONTACT_GET,
        contactGet,
        handlers.ContactGet.Response.getDefaultInstance().getParserForType());
    if (contactGetResponse.hasContactId()) {
      return (DbContact) syncer.getObject(contactGetResponse.getContactIdBytes());
    }
    return null;
  }

  DbContact(ByteString userId, ByteString id) {
    super(userId, id);
  }

  @Override
  public Parser<syncer.Contact> getProtoParser() {
    return syncer.Contact.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.Contact object) {
    return object.getIdBytes();
  }

  @Override
  public DbUser getUser() {
    return isLoading() ? null : (DbUser) getObject(getProto().getUserIdBytes());
  }

  @Override
  public String getName() {
    DbUser user = getUser();
    // The name comes from the linked user, so it is null both while this contact is loading and
    // whenever getUser gives null.
    return user == null ? null : user.getName();
  }

  public DbThread getThread() {
    // A contact that has no thread id yields null instead of resolving an empty id.
    if (isLoading() || !getProto().hasThreadId()) {
      return null;
    }
    return (DbThread) getObject(getProto().getThreadIdBytes());
  }
}
