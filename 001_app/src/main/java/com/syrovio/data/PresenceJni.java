/*
 * Binds a Database to native presence functions. Each public method reads the database pointer at
 * call time and passes it, with the id as bytes or a string, to the matching native method.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.SyncerJni;

/*
 * Helper JNI class to access presence-related tables and functions.
 */
public class PresenceJni {
  static {
    // Runs SyncerJni.init when the class loads, before any native method here can be called.
    SyncerJni.init();
  }

  private final Database _database;

  public PresenceJni(Database database) {
    _database = database;
  }

  public boolean IsUserActive(ByteString userId) {
    return IsUserActive(_database.getDatabasePtr(), userId.toByteArray());
  }

  public byte[] GetUserInfo(ByteString userId) {
    return GetUserInfo(_database.getDatabasePtr(), userId.toByteArray());
  }

  public byte[][] UsersViewingByAffinity(String affinityId) {
    return UsersViewingByAffinity(_database.getDatabasePtr(), affinityId);
  }

  public boolean HasOtherViewers(ByteString affinity) {
    return HasOtherViewers(_database.getDatabasePtr(), affinity.toByteArray());
  }

  public int NumberOfUsersOnline() {
    return NumberOfUsersOnline(_database.getDatabasePtr());
  }

  /**
   * The long argument is the pointer from Database.getDatabasePtr.
   */
  public native boolean IsUserActive(long databasePtr, byte[] dbUserBytes);

  public native byte[] GetUserInfo(long databasePtr, byte[] dbUserBytes);

  public native byte[][] UsersViewingByAffinity(long databasePtr, String affinityId);

  public native boolean HasOtherViewers(long databasePtr, byte[] affinity);

  public native int NumberOfUsersOnline(long databasePtr);
}
