/*
 * Answers presence questions by calling the native presence layer through PresenceJniWrapper,
 * which is built on the Database's JNI handle. Raw results are turned into Java values: bytes into
 * a PresenceInfo proto, id lists into DbUser objects fetched from the same Database.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.Protos;
import com.syrovio.proto.syncer.PresenceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Java module for presence for me and thread.
 */
public class Presence {
  public interface Listener {
    void presenceChanged(DbObject<?> changed);
  }

  private final PresenceJniWrapper _presenceJni;
  private final Database _database;

  public Presence(Database database) {
    _presenceJni = new PresenceJniWrapper(database.getJni());
    _database = database;
  }

  public boolean isUserActive(ByteString userId) {
    return _presenceJni.isUserActive(userId);
  }

  public PresenceInfo getUserInfo(ByteString userId) {
    return Protos.parse(
        PresenceInfo.getDefaultInstance().getParserForType(), _presenceJni.getUserInfo(userId));
  }

  public boolean hasOtherViewers(ByteString userId) {
    return _presenceJni.hasOtherViewers(userId);
  }

  /**
   * Thread ids are passed as UTF-8 strings. Each returned id is looked up in the database, and the
   * order from the native call is kept.
   */
  public List<DbUser> getUsersViewing(ByteString threadId) {
    ByteString[] userIdBytes =
        Strs.toByteStrings(_presenceJni.usersViewingByAffinity(threadId.toStringUtf8()));
    List<DbUser> dbUsers = new ArrayList<>(userIdBytes.length);
    for (ByteString userIdByte : userIdBytes) {
      DbUser userDb = (DbUser) _database.get(userIdByte);
      dbUsers.add(userDb);
    }
    return dbUsers;
  }

  /**
   * Each native entry is "userId-msAgo", split at its first hyphen. For "u7-1500", user u7 maps to
   * 1500. If two entries resolve to the same DbUser, the later value wins.
   */
  public Map<DbUser, Long> getMessagingUsers(ByteString conversationIdBytes) {
    String[] userIdsAndMsAgo = Strs.toStrings(
        _presenceJni.getMessagingUsers(conversationIdBytes.toStringUtf8()));
    Map<DbUser, Long> userAndMsAgo = new HashMap<DbUser, Long>();
    for (String userIdAndMsAgo : userIdsAndMsAgo) {
      int hyphen = userIdAndMsAgo.indexOf("-");
      ByteString userId = ByteString.copyFromUtf8(userIdAndMsAgo.substring(0, hyphen));
      DbUser userDb = (DbUser) _database.get(userId);
      Long msAgo = Long.parseLong(userIdAndMsAgo.substring(hyphen + 1));
      userAndMsAgo.put(userDb, msAgo);
    }
    return userAndMsAgo;
  }
}
