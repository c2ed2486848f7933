/*
 * Wraps a synced contact record as a model item whose key is the contact's id bytes. Its linked
 * user and owner are resolved through findModel from ids in the loaded proto, both are null while
 * loading, and its title is borrowed from the owner.
 */
package com.syrovio.model;

import app.proto.AccountInfo;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import app.proto.TextLabel;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public class ContactEntry extends ModelItem implements ModelItem.Titled {
  ContactEntry(ByteString key, ByteString parentKey) { super(key, parentKey); }

  /**
   * Sends CONTACT_GET with the wrapped account id in the request's label bytes and reads the
   * TextLabel reply directly. A reply without a label yields null; otherwise the syncer turns the
   * unwrapped label bytes into a wrapper.
   */
  public static ContactEntry lookupContact(ByteString accountId, DocumentSyncer syncer) {
    AccountInfo arg = AccountInfo.newBuilder().setLabelBytes(e2.g_2.wrap(accountId)).build();
    TextLabel label = (TextLabel) syncer.getConnection().request(
        RpcOperations.Operation.CONTACT_GET,
        arg,
        TextLabel.getDefaultInstance().getParserForType());

    return (label.hasLabel())
         ? (ContactEntry) syncer.getObjectWrapper(label.getLabelBytes().unwrap())
         : null;
  }

  ByteString getContactId(ChangeLog.Contact proto) { return proto.getIdBytes(); }

  /** Returns the linked user, or null while loading or when none is set. */
  public ThreadItem getUser() {
    return (!isLoading() && ((ChangeLog.Contact) getProto2()).hasUser())
         ? (ThreadItem) findModel(((ChangeLog.Contact) getProto2()).getUserBytes())
         : null;
  }

  /**
   * Null whenever getOwner is null, which includes while loading.
   */
  @Override public String getTitle() {
    final UserModel owner = getOwner();
    return (owner != null)
        ? owner.getTitle()
        : null;
  }
  @Override
  public UserModel getOwner() {
    return (isLoading())
        ? null
        : (UserModel) findModel(((ChangeLog.Contact) getProto2()).getUserIdBytes());
  }

  @Override public Parser getDescriptor() { return ChangeLog.Contact.getDefaultInstance().getParserForType(); }
  @Override ByteString protoToKey(MessageLite proto) {
    return getContactId((ChangeLog.Contact) proto);
  }
}
