/*
 * Passes presence queries to the native layer, turning ByteString ids into byte arrays through one
 * PresenceJni bound to the given database.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;

final class PresenceDelegate {
    private final PresenceJni jni;

    PresenceDelegate(DatabaseJni db) {
        this.jni = new PresenceJni(db);
    }

    /**
     * Takes the record id as text and returns the native result, one byte array per entry.
     */
    byte[][] getMessagingUsers(String recordId) {
        return jni.getMessagingUsers(recordId);
    }
    
    byte[] getUserInfo(ByteString userId) {
        return jni.fetchUserInfo(userId.toByteArray());
    }

    boolean hasOtherViewers(ByteString id) {
        return jni.hasOtherViewers(id.toByteArray());
    }

    boolean isUserActive(ByteString userId) {
        return jni.isUserActive(userId.toByteArray());
    }

    byte[][] getUsersViewingByAffinity(String affinity) {
        return jni.fetchUsersViewingByAffinity(affinity);
    }

}
