/*
 * Binds presence queries to a native database handle: each public method reads the handle from
 * DatabaseJni at call time and passes it with its arguments to a native function of the same
 * purpose.
 */
package com.syrovio.model;

public class PresenceJni {
    private final DatabaseJni database;

    /**
     * Keeps the database object rather than a pointer, so each call uses the pointer it reports at
     * that moment.
     */
    public PresenceJni(DatabaseJni db) {
        this.database = db;
    }

    public byte[] fetchUserInfo(byte[] userId) {
        return GetUserInfo(database.getDatabasePtr(), userId);
    }

    public boolean hasOtherViewers(byte[] id) {
        return HasOtherViewers(database.getDatabasePtr(), id);
    }

    public boolean isUserActive(byte[] id) {
        return IsUserActive(database.getDatabasePtr(), id);
    }

    public byte[][] getMessagingUsers(String recordId) {
         return GetMessagingUsers(database.getDatabasePtr(), recordId);
    }

    public byte[][] fetchUsersViewingByAffinity(String affinity_id) {
        return UsersViewingByAffinity(database.getDatabasePtr(), affinity_id);
    }

    private native byte[][] GetMessagingUsers(long db_ptr, String recordId);
    private native byte[] GetUserInfo(long db_ptr, byte[] userId);
    private native boolean HasOtherViewers(long db_ptr, byte[] id);
    private native boolean IsUserActive(long db_ptr, byte[] id);
    private native byte[][] UsersViewingByAffinity(long db_ptr, String affinity_id);
}
