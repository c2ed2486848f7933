package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.proto.syncer;

import java.util.Comparator;

public class Users extends Table<DbUser> {
  /**
   * Order: online users first, then higher affinity first, then a hash-based fallback.
   */
  public static Comparator<DbUser> kOnlineThenAffinity =
      new Comparator<DbUser>() {
        @Override
        public int compare(DbUser dbUserLhs, DbUser dbUserRhs) {
          int comparison;

          // When online states differ, this alone decides the order.
          if (dbUserLhs.isOnline() != dbUserRhs.isOnline()) {
            // Reverse-sort the booleans so that "true" comes first
            return Boolean.valueOf(dbUserRhs.isOnline()).compareTo(dbUserLhs.isOnline());
          }

          // Then affinity, descending.  Note that this is comparing rhs to lhs deliberately.
          DbContact contactLhs = Contacts.getForUser(dbUserLhs.getId());
          DbContact contactRhs = Contacts.getForUser(dbUserRhs.getId());
          // Affinity is used only when both users have a contact. Users with a contact come before
          // users without one, and the hash codes decide between users without one.
          if (contactLhs != null && contactRhs != null) {
            comparison =
                Double.compare(contactRhs.getProto().getAffinity(), contactLhs.getProto().getAffinity());
          } else if (contactLhs != null || contactRhs != null) {
            comparison = contactLhs != null ? -1 : 1;
          } else {
            // Fall back to something consistent if we don't have an affinity for either.
            comparison = Integer.compare(dbUserRhs.hashCode(), dbUserLhs.hashCode());
          }
          return comparison;
        }
      };

  Users(Database database, TableJni jni) {
    super(database, jni, syncer.User.PARSER);
  }

  @Override
  DbUser newDbObject(ByteString id) {
    return new DbUser(id);
  }
}
