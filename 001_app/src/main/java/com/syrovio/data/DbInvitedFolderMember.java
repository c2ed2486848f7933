/*
 * Represents a pending folder invitation for someone known only by name and contact info, with no
 * user account, so getUser returns null. Display fills the row from the stored fields with a
 * placeholder picture, and does nothing while the row is loading.
 */
package com.syrovio.data;

import android.view.View;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;
import com.syrovio.docs.ProfilePictures;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

public class DbInvitedFolderMember extends DbObject<syncer.InvitedFolderMember> implements DbObject.Entity {
  DbInvitedFolderMember(ByteString id) {
    super(Syncer.get().getDatabase().getInvitedFolderMembers(), id);
  }
  
  @Override public void display(View view) {
    // A loading row has no proto data yet, so the view is left untouched.
    if (!isLoading()) {
      syncer.InvitedFolderMember contact = getProto();
      ((TextView)view.findViewById(R.id.title)).setText(contact.getName());
      ((TextView)view.findViewById(R.id.snippet)).setText(contact.getContactInfo());
      ProfilePictures image = (ProfilePictures)view.findViewById(R.id.profile_pictures);
      // No user picture exists for an invitation, so a fixed placeholder image is always shown.
      image.setImageResource(R.drawable.profile_placeholder_email_45);
    }
  }

  @Override public void undisplay(View view) {}

  @Override public String getName() {
    return isLoading() ? null : getProto().getName();
  }

  @Override
  public DbUser getUser() {
    return null;
  }
}
