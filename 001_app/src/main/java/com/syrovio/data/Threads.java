/*
 * Creates a new thread and its membership records. The Thread record is written first because its
 * returned id links everything else: the caller's own member record as PARTICIPANT, the thread's
 * entry in the folder, and one RECIPIENT record per recipient id. When no folder is given, the
 * desktop folder from preferences is used.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Prefs;
import com.syrovio.core.Dates;
import com.syrovio.core.Syncer;
import com.syrovio.proto.access;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class Threads extends Table<DbThread> {
  Threads(Database database, TableJni jni) {
    super(database, jni, syncer.Thread.PARSER);
  }

  @Override
  DbThread newDbObject(ByteString id) {
    return new DbThread(id);
  }

  public static DbThread start(
      List<com.google.protobuf.ByteString> recipients, DbFolder folder) {
    if (folder == null) {
      // new messages start in the desktop folder
      folder =
          Syncer.get()
              .getDatabase()
              .getFolders()
              .get(ByteString.copyFromUtf8(Prefs.getDesktopFolderId()));
    }

    String ownUserId = Syncer.get().getUserId();
    // Inbox position and added time are set 30 days ahead of now.
    long nowUsec =
        Dates.usecNow()
            + TimeUnit.DAYS.toMicros(30);

    syncer.Thread threadBuilder =
        syncer.Thread.newBuilder()
            .setAuthorId(ownUserId)
            .setInboxPosition(nowUsec)
            .setPersonal(recipients == null || recipients.isEmpty())
            .addPermits(access.PermitType.ALL)
            .addReachablePermits(access.PermitType.ALL)
            .build();

    Threads threadsTable = Syncer.get().getDatabase().getThreads();
    // The write returns the new thread's id, which is used to read the thread back and to set the
    // thread id on every member record.
    ByteString threadId = threadsTable.write(threadBuilder);
    DbThread dbthread = threadsTable.get(threadId);

    syncer.ThreadMember ownThreadMemberBuilder =
        syncer.ThreadMember.newBuilder()
            .setThreadIdBytes(threadId)
            .setUserId(ownUserId)
            .setAddedUsec(nowUsec)
            .setAddedBy(ownUserId)
            .setLevel(threads.ThreadMemberEnum.Level.PARTICIPANT)
            .setSeenMessageSequence(-1)
            .build();
    Syncer.get().getDatabase().getThreadMembers().write(ownThreadMemberBuilder);

    folder.addObject(dbthread);

    // An empty list writes no recipient records, and an id listed twice is written twice.
    if (recipients != null) {
      for (ByteString id : recipients) {
        syncer.ThreadMember builder =
            syncer.ThreadMember.newBuilder()
                .setThreadIdBytes(threadId)
                .setUserIdBytes(id)
                .setAddedUsec(nowUsec)
                .setAddedBy(ownUserId)
                .setLevel(threads.ThreadMemberEnum.Level.RECIPIENT)
                .setSeenMessageSequence(-1)
                .build();
        Syncer.get().getDatabase().getThreadMembers().write(builder);
      }
    }

    return dbthread;
  }
}
