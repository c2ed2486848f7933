/*
 * Represents a contact row that points at a user; the name and row display come from that user,
 * looked up on each call.
 */
package com.syrovio.data;

import android.view.View;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;
import com.syrovio.proto.syncer;

public class DbContact extends DbObject<syncer.Contact> implements DbObject.Entity {
  DbContact(ByteString id) {
    super(Syncer.get().getDatabase().getContacts(), id);
  }
  
  @Override public DbUser getUser() {
    // Resolved from the users table on every call, so name and display always reflect the current
    // user row.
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
