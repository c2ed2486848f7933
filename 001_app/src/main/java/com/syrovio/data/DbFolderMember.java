/*
 * Represents a folder membership row that points at a user; name and display are taken from that
 * user, looked up on each call.
 */
package com.syrovio.data;

import android.view.View;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;
import com.syrovio.proto.syncer;

public class DbFolderMember extends DbObject<syncer.FolderMember> implements DbObject.Entity {
  DbFolderMember(ByteString id) {
    super(Syncer.get().getDatabase().getFolderMembers(), id);
  }
  
  @Override public DbUser getUser() {
    // Resolved from the users table by the stored user id on every call, so this never caches the
    // user.
    return Syncer.get().getDatabase().getUsers().get(getProto().getUserIdBytes());
  }
  
  @Override public String getName() {
    return getUser().getName();
  }
  
  @Override public void display(View view) {
    getUser().display(view);
  }

  @Override public void undisplay(View view) {
    getUser().undisplay(view);
  }
}
