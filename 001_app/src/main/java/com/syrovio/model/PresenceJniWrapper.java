/*
 * Converts ByteString ids to byte arrays, and passes string ids through unchanged, for a single
 * PresenceJni instance built from the database's JNI handle. Results come back unparsed.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;

/**
 * Jni wrapper around PresenceJni class.
 */
final class PresenceJniWrapper {

  private final PresenceJni _presenceJni;

  PresenceJniWrapper(DatabaseJni databaseJni) {
    _presenceJni = new PresenceJni(databaseJni);
  }

  boolean isUserActive(ByteString userId) {
    return _presenceJni.isUserActive(userId.toByteArray());
  }

  byte[] getUserInfo(ByteString userId) {
    return _presenceJni.fetchUserInfo(userId.toByteArray());
  }

  byte[][] usersViewingByAffinity(String objectId) {
    return _presenceJni.fetchUsersViewingByAffinity(objectId);
  }

  boolean hasOtherViewers(ByteString userId) {
    return _presenceJni.hasOtherViewers(userId.toByteArray());
  }

  byte[][] getMessagingUsers(String objectIdBytes) {
    return _presenceJni.getMessagingUsers(objectIdBytes);
  }
}
