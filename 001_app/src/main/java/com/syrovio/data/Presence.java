/*
 * Wraps PresenceJni for one database. It reports whether a user is active, how many users are
 * online and who is viewing an object, and turns the native results into protos and DbUser
 * objects.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.syrovio.core.text.Strs;
import com.syrovio.core.Syncer;
import com.syrovio.proto.syncer;

import java.util.ArrayList;
import java.util.List;

public class Presence {
  public interface OnlineUsersListener {
    /** Called when the number of online users changes. */
    public void onlineUsersChanged(int numOnlineUsers);
  }

  public interface Listener {
    /**
     * Called when presence changes for any part of the DbObject/DbThread.
     * 
     */
    public void presenceChanged(DbObject<?> changed);
  }

  private final PresenceJni _presenceJni;

  public Presence(Database database) {
    _presenceJni = new PresenceJni(database);
  }

  public boolean isUserActive(ByteString userId) {
    return _presenceJni.IsUserActive(userId);
  }

  public syncer.PresenceInfo getUserInfo(ByteString userId) {
    try {
      // A parse failure is rethrown as an unchecked RuntimeException.
      return syncer.PresenceInfo.parseFrom(_presenceJni.GetUserInfo(userId));
    } catch (InvalidProtocolBufferException e) {
      throw new RuntimeException(e);
    }
  }

  public List<DbUser> getUsersViewing(ByteString objId) {
    // The object id is passed as a UTF-8 string. Each returned byte array is used as a user id and
    // looked up in the current Syncer's user table, in the order the native call returns them.
    ByteString[] users = Strs.toByteStrings(_presenceJni.UsersViewingByAffinity(objId
        .toStringUtf8()));
    List<DbUser> viewers = new ArrayList<DbUser>(users.length);
    for (ByteString userId : users) {
      viewers.add(Syncer.get().getDatabase().getUsers().get(userId));
    }
    return viewers;
  }

  public int numOnline() {
    return _presenceJni.NumberOfUsersOnline();
  }
}
