/*
 * Holds the handle of a native syncer database in _databasePtr, which native code sets from Ctor
 * and clears on Delete. The constructor throws if Ctor leaves the handle at zero, getDatabasePtr
 * refuses a zero handle, and deleteDatabase checks that Delete cleared it. Most queries are native
 * methods called directly, while the static GetEncryptionKey lets native code obtain a key through
 * SyncerJni's delegate.
 */
package com.syrovio.model;

import androidx.annotation.Keep;

public class DatabaseJni {
   /**
    * Not final because native code writes it; zero means not constructed or already deleted.
    */
   private long _databasePtr;

   static {
      JniInitOnce();
   }

   public DatabaseJni() {
      super();
      // Reset to zero before Ctor so that only a handle written by Ctor passes the check below.
      this._databasePtr = 0L;
      this.Ctor();
      if (this._databasePtr == 0L) {
         throw new RuntimeException("Catastrophic failure initializing syncer database.");
      }
   }

   private native void Ctor();

   private native boolean Delete();

   private static native void JniInitOnce();

   static native boolean WipeDatabase(String userId, String dbDir, String host);

   // Called from native code to obtain the database encryption key.
   @Keep
   private static byte[] GetEncryptionKey(byte[] data) {
      return SyncerJni.delegate.getEncryptionKey(data);
   }

   public native int CountIndexValuesWithIntegerSortValuesMoreThan(byte[] indexKey, long threshold, int maxCount);

   native void FreeIndexTempCache(long cachePtr);

   public native void GetChangesDataForIds(byte[][] ids, byte[][] changesOut);

   native long GetMaxUnseenSignalUsec();

   native int GetNumUnreadMessageThreads();

   native int GetNumUnseenSignals();

   native byte[] GetPreference(String key);

   native boolean GetRollout(byte[] rolloutKey, int value);

   native void InitializeAutocompleteCommand(int command, String text);

   public native void InitializeForLinkedAccount();

   public native void InitializeIndexes(long sequence, byte[][] indexes);

   public native long InitializeObjects(String rootId, byte[][] objects);

   public native byte[] Load(byte[] key, long flags);

   public native byte[] LoadIndex(byte[] indexKey);

   native byte[] LoadIndexWithTempCache(byte[] indexKey, long[] cachePtrOut);

   native boolean NeedsSavePayloads();

   native void NetworkIsOffline(byte[][] requests);

   public native String Open(String userId, String dbDir, String host, boolean wipeDb, boolean createEncrypted);

   native boolean RootIdHasMatchedChecksum(String rootId);

   public boolean deleteDatabase() {
      boolean deleted = this.Delete();
      boolean closed;
      if (this._databasePtr == 0L) {
         closed = true;
      } else {
         closed = false;
      }

      // Throws IllegalStateException if Delete left the handle non-zero, even when deletion
      // reported success.
      com.google.common.base.Preconditions.checkState(closed);
      return deleted;
   }

   long getDatabasePtr() {
      boolean isOpen;
      if (this._databasePtr != 0L) {
         isOpen = true;
      } else {
         isOpen = false;
      }

      com.google.common.base.Preconditions.checkState(isOpen);
      return this._databasePtr;
   }

   public String open2(String userId, String dbDir, String host, boolean wipeDb, boolean createEncrypted) {
      // Logs every argument, including user id and directory, then opens through the native Open.
      timber.log.Timber.d("open(userId=%s, dbDir=%s, host=%s, wipeDb=%s, createEncrypted=%s)", userId, dbDir, host, wipeDb, createEncrypted);
      return this.Open(userId, dbDir, host, wipeDb, createEncrypted);
   }
}
