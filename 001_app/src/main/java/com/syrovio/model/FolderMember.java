/*
 * Model item for one folder member record, keyed by its member id. Its owner is the user found by
 * the member's email bytes, and its title is that user's title; both are null while loading. A
 * static helper scans a member list for an account id.
 */
package com.syrovio.model;

import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public class FolderMember extends ModelItem implements ModelItem.Titled {
  FolderMember(ByteString key, ByteString parentKey) { super(key, parentKey); }

  /** Whether a loaded member in the list has the given email. */
  public static boolean containsMember(ItemList rest, ByteString accountId) {
    for (Object item: rest) {
      FolderMember selected = (FolderMember) item;
      // Members still loading are skipped, so a match that has not loaded yet reports false.
      if (selected.isLoading()) {
        continue;
      }
      if (((ChangeLog.MemberData) selected.getProto2()).getEmailBytes().equals(accountId)) {
        return true;
      }
    }
    return false;
  }

  ByteString getMemberId(ChangeLog.MemberData proto) { return proto.getMemberIdBytes(); }

  @Override
  public String getTitle() {
    final UserModel owner = getOwner();
    return (owner != null)
        ? owner.getTitle()
        : null;
  }

  @Override
  public UserModel getOwner() {
    return isLoading()
        ? null
        : (UserModel) findModel(((ChangeLog.MemberData) getProto2()).getEmailBytes());
  }

  @Override public Parser getDescriptor() { return ChangeLog.MemberData.getDefaultInstance().getParserForType(); }
  @Override ByteString protoToKey(MessageLite proto) {
    return getMemberId((ChangeLog.MemberData) proto);
  }
}
