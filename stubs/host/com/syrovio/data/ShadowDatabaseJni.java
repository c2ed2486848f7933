// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy
// database of com.syrovio.data.DatabaseJni, as a Robolectric shadow. Ctor hands out the database
// and table pointers; Start reports the load through loadListener, as the library does; calls
// not implemented here answer 0/null/false (no data).
package com.syrovio.data;

import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(className = "com.syrovio.data.DatabaseJni", isInAndroidSdk = false)
public class ShadowDatabaseJni {
  private static final String[] TABLES = {
    "_usersPtr", "_contactsPtr", "_signalsPtr", "_threadsPtr", "_threadMembersPtr",
    "_invitedThreadMembersPtr", "_messagesPtr", "_documentsPtr", "_sectionsPtr", "_foldersPtr",
    "_folderMembersPtr", "_invitedFolderMembersPtr", "_folderObjectsPtr", "_serviceImportsPtr"
  };
  private static final AtomicLong nextPtr = new AtomicLong(1);

  @RealObject private Object database;
  private long ptr;
  private boolean loaded;

  @Implementation
  protected static void JniInitOnce() {}

  @Implementation
  protected void Ctor(String clientId, String tmpDirectory) {
    ptr = nextPtr.getAndIncrement();
    ReflectionHelpers.setField(database, "_databasePtr", ptr);
    for (String table : TABLES) {
      ReflectionHelpers.setField(database, table, nextPtr.getAndIncrement());
    }
  }

  @Implementation
  protected boolean Start(String clientLabel, String schemaFileLabel) {
    loaded = true;
    ReflectionHelpers.callStaticMethod(database.getClass(), "loadListener",
        ClassParameter.from(long.class, ptr), ClassParameter.from(long.class, 0L));
    return true;
  }

  @Implementation
  protected boolean Loaded() {
    return loaded;
  }

  @Implementation
  protected boolean StopAndDelete() {
    ReflectionHelpers.setField(database, "_databasePtr", 0L);
    return true;
  }
}
