/*
 * Wraps one thread-membership record (a syncer.ThreadMember proto) and forwards naming and display
 * to the DbUser found by the record's user id.
 */
package com.syrovio.data;

import android.view.View;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;
import com.syrovio.proto.syncer;

public class DbThreadMember extends DbObject<syncer.ThreadMember> implements DbObject.Entity {
    DbThreadMember(ByteString id) {
        super(Syncer.get().getDatabase().getThreadMembers(), id);
    }

	@Override
	public DbUser getUser() {
		return Syncer.get().getDatabase().getUsers().get(getProto().getUserIdBytes());
	}

	@Override
	public String getName() {
		// Null while the membership record is still loading.
		return isLoading() ? null : getUser().getName();
	}

	public void display(View view) {
		getUser().display(view);
	}

	public void undisplay(View view) {
		getUser().undisplay(view);
	}

	public boolean isLoggedInUser() {
		// Compares the record's string user id with the syncer's current user id.
		return this.getProto().getUserId().equals(Syncer.get().getUserId());
	}
}
