/*
 * Java side of the native database. Native Ctor writes the database pointer into _databasePtr, and
 * native code also fills the per-table pointer fields that the table wrappers read. Only one
 * instance may be open at a time, because native callbacks arrive on static methods that route to
 * a single static listener, matched by database pointer. Close clears that listener and then stops
 * and deletes the native database; after that, each wrapper's pointer lookup fails its open check.
 */
package com.syrovio.data;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Strs;
import com.syrovio.core.SyncerJni;
import com.syrovio.proto.syncer;

class DatabaseJni {
  private static final String TAG = "DatabaseJni";
  /**
   * Listener of the one open instance, or null when none is open; it is static because the native
   * callbacks below are static.
   */
  private static DatabaseListener sListener;
  /**
   * Pointer of the open instance, compared with the pointer that each native callback passes in;
   * it is zero when none is open.
   */
  private static long sListenerDatabasePtr;

  // Native database pointer, set by Ctor and cleared by StopAndDelete.
  private long _databasePtr;

  // Wrappers around the native tables.
  private final TableJni _users;
  private final ContactsJni _contacts;
  private final TableJni _signals;
  private final TableJni _threads;
  private final TableJni _threadMembers;
  private final TableJni _invitedThreadMembers;
  private final TableJni _messages;
  private final TableJni _documents;
  private final TableJni _sections;
  private final FoldersJni _folders;
  private final TableJni _folderMembers;
  private final TableJni _invitedFolderMembers;
  private final TableJni _folderObjects;
  private final TableJni _serviceImports;

  // Native table pointers, filled in by native code.
  private long _usersPtr;
  private long _contactsPtr;
  private long _signalsPtr;
  private long _threadsPtr;
  private long _threadMembersPtr;
  private long _invitedThreadMembersPtr;
  private long _messagesPtr;
  private long _documentsPtr;
  private long _sectionsPtr;
  private long _foldersPtr;
  private long _folderMembersPtr;
  private long _invitedFolderMembersPtr;
  private long _folderObjectsPtr;
  private long _serviceImportsPtr;

  static {
    // Runs when the class is first initialized, before any instance exists, so every native method
    // below can rely on it.
    SyncerJni.init();
    JniInitOnce();
  }

  DatabaseJni(String clientId, String tmpDirectory, DatabaseListener listener) {
    // clientId and listener are required; tmpDirectory is passed on without a check.
    Preconditions.checkNotNull(clientId);
    Preconditions.checkNotNull(listener);

    // Default the database ptr to zero before calling the C++ constructor.
    _databasePtr = 0;

    // Calls the C++ constructor that inits the database ptr.
    Ctor(clientId, tmpDirectory);
    // Ctor writes _databasePtr from native code, so a value that is still zero means native
    // construction failed.
    if (_databasePtr == 0) {
      throw new RuntimeException("Catastrophic failure initializing syncer.");
    }

    // Creates classes that wrap the single record jni accessors.
    _users = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _usersPtr;
      }
    };
    // Contacts and folders use their own wrapper subclasses; every other table uses a plain
    // TableJni.
    _contacts = new ContactsJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _contactsPtr;
      }
    };
    _signals = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _signalsPtr;
      }
    };
    _threads = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _threadsPtr;
      }
    };
    _threadMembers = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _threadMembersPtr;
      }
    };
    _invitedThreadMembers = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _invitedThreadMembersPtr;
      }
    };
    _messages = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _messagesPtr;
      }
    };
    _documents = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _documentsPtr;
      }
    };
    _sections = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _sectionsPtr;
      }
    };
    _folders = new FoldersJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _foldersPtr;
      }
    };
    _folderMembers = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _folderMembersPtr;
      }
    };
    _invitedFolderMembers = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _invitedFolderMembersPtr;
      }
    };
    _folderObjects = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _folderObjectsPtr;
      }
    };
    _serviceImports = new TableJni(this) {
      @Override
      long getTablePtr() {
        checkOpen();
        return _serviceImportsPtr;
      }
    };

    // A second instance is rejected while one is open: the native database just built is stopped
    // and deleted before the throw, and the static state stays with the first instance.
    if (sListener != null) {
      StopAndDelete();
      throw new RuntimeException("Two databases executing concurrently.");
    }
    // Registration comes last, so callbacks can only be routed here once all the wrappers exist.
    sListener = listener;
    sListenerDatabasePtr = _databasePtr;
  }

  /**
   * Throws NullPointerException when no instance is registered, that is after Close.
   */
  private void checkOpen() {
    Preconditions.checkNotNull(sListener);
  }

  long databasePtr() {
    return _databasePtr;
  }

  /**
   * Static state is cleared before native teardown, so a callback that arrives with a nonzero
   * pointer during StopAndDelete fails checkListenerState and is logged rather than delivered.
   */
  public boolean Close() {
    sListener = null;
    sListenerDatabasePtr = 0;
    boolean success = StopAndDelete();
    // StopAndDelete must have zeroed the pointer, or this throws IllegalStateException.
    Preconditions.checkState(_databasePtr == 0);
    return success;
  }

  TableJni users() {
    return _users;
  }

  ContactsJni contacts() {
    return _contacts;
  }

  TableJni signals() {
    return _signals;
  }

  TableJni threads() {
    return _threads;
  }

  TableJni threadMembers() {
    return _threadMembers;
  }

  TableJni invitedThreadMembers() {
    return _invitedThreadMembers;
  }

  TableJni messages() {
    return _messages;
  }

  TableJni documents() {
    return _documents;
  }

  TableJni sections() {
    return _sections;
  }

  TableJni folders() {
    return _folders;
  }

  TableJni folderMembers() {
    return _folderMembers;
  }

  TableJni invitedFolderMembers() {
    return _invitedFolderMembers;
  }

  TableJni folderObjects() {
    return _folderObjects;
  }

  TableJni serviceImports() {
    return _serviceImports;
  }

  // The ...Listener() methods are called directly from native code, so exceptions are
  // logged and reported here instead of being thrown back into native code.
  public static void loadListener(long databasePtr, long loadDurationUsec) {
    try {
      // Each callback first checks that it belongs to the open instance; a mismatch or a closed
      // state throws, and the catch below handles it.
      checkListenerState(databasePtr);
      sListener.databaseLoaded(loadDurationUsec);
    } catch (Throwable t) {
      Log.e(TAG, "Blocking exception before returning to JNI code: " +
                      Throwables.getStackTraceAsString(t));
      Logging.logException(TAG, t);
    }
  }

  public static void changesListener(long databasePtr, byte[] changesData) {
    try {
      checkListenerState(databasePtr);
      // Changes arrive as serialized bytes and are parsed here, so a parse failure is caught and
      // reported like any other error.
      sListener.dataChanged(syncer.ChangesData.parseFrom(changesData));
    } catch (Throwable t) {
      Log.e(TAG, "Blocking exception before returning to JNI code: " +
                      Throwables.getStackTraceAsString(t));
      Logging.logException(TAG, t);
    }
  }

  public static void presenceListener(long databasePtr, byte[][] changedIds) {
    try {
      checkListenerState(databasePtr);
      // Raw id byte arrays are converted to ByteStrings before they are delivered.
      sListener.presenceChanged(Strs.toByteStrings(changedIds));
    } catch (Throwable t) {
      Log.e(TAG, "Blocking exception before returning to JNI code: " +
                      Throwables.getStackTraceAsString(t));
      Logging.logException(TAG, t);
    }
  }

  public static void networkListener(long databasePtr) {
    try {
      checkListenerState(databasePtr);
      sListener.networkPayloadReady();
    } catch (Throwable t) {
      Log.e(TAG, "Blocking exception before returning to JNI code: " +
                      Throwables.getStackTraceAsString(t));
      Logging.logException(TAG, t);
    }
  }

  public static void transientSectionsListener(long databasePtr, byte[] data) {
    try {
      checkListenerState(databasePtr);
      sListener.transientSectionsChanged(syncer.TransientSections.parseFrom(data));
    } catch (Throwable t) {
      Log.e(TAG, "Blocking exception before returning to JNI code: " +
                      Throwables.getStackTraceAsString(t));
      Logging.logException(TAG, t);
    }
  }

  private static void checkListenerState(long databasePtr) {
    // Example: a callback for pointer 123 after Close fails with the message "123 vs 0".
    if (databasePtr != sListenerDatabasePtr) {
      throw new IllegalStateException(databasePtr + " vs " + sListenerDatabasePtr);
    }
    // A callback that passes 0 after Close matches the zeroed pointer, so this null check is what
    // rejects it.
    Preconditions.checkNotNull(sListener);
  }

  private static native void JniInitOnce();

  /**
   * Native constructor; its only visible result is the pointer it stores in _databasePtr.
   */
  public native void Ctor(String clientId, String tmpDirectory);

  /**
   * Stops and frees the native database; it is expected to zero _databasePtr, which Close then
   * verifies.
   */
  private native boolean StopAndDelete();

  public native byte[] GetPreference(String key);

  public native void SetPreference(String key, String value);

  public native boolean GetRollout(int rolloutIndex);

  public native String GetRolloutDebugString();

  public native int UpdateFromNetwork(byte[] mergedPayload, int source);

  public native int MergeFromNetwork(byte[] sentPayload, byte[] receivedPayload);

  public native byte[] ClaimNetworkQueue();

  public native void RevertNetworkQueue(byte[] request);

  /**
   * The delay is in seconds both ways; Database converts it from and back to milliseconds.
   */
  public native float DelaySendingNetworkQueue(float delaySecs);

  public native void NetworkIsOffline();

  public native byte[] GetPartialRequest();

  public native byte[] GetBacklogRequest();

  public native byte[] GetChecksumFilterRequest(byte[] deviceVersionBytes);

  public native byte[] GetChecksumRequest(String[] filterRootIds, byte[] deviceVersionBytes);

  public native byte[] GetSingleChecksumRequest(String rootId, byte[] deviceVersionBytes);

  public native boolean InitializedChecksum();

  public native boolean NeedsChecksum();

  public native void CacheChecksums();

  public native boolean RootIdHasMatchedChecksum(String rootId);

  public native void SetRootIdHasMatchedChecksum(String rootId);

  public native void SetAllChecksumsMatch();

  public native boolean Loaded();

  public native void Signal();

  public native void GarbageCollect();

  public native byte[] ThreadIdForSecretPath(byte[] secretPathBytes);

  public native long GetMaxUnseenSignalUsec();

  public native int GetNumUnseenSignals();

  /**
   * Returns serialized response bytes, or null, which callHandler treats as an empty response.
   */
  native byte[] CallHandler(int handlerId, byte[] request);

  /**
   * Database passes its database file and schema file here; false makes the Database constructor
   * abandon startup.
   */
  public native boolean Start(String clientLabel, String schemaFileLabel);
}
