/*
 * Model item for thread-member records, parsed as ThreadMember protos and keyed by their parent id
 * rather than their own id. Accessors return false or null while a record is still loading and
 * otherwise read the proto through getProto2. containsRecord scans a list for a loaded member with
 * a given owner id, and the owner is resolved to a UserModel through findModel.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.proto.ChangeLog.ThreadMember;

import java.util.Iterator;

public class ChildRecord extends ModelItem implements ModelItem.Titled {
   ChildRecord(ByteString userId, ByteString id) {
      super(userId, id);
   }

   public static boolean containsRecord(ItemList items, ByteString ownerId) {
      boolean found;
      if (findById(items, ownerId) != null) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   /**
    * Casts every item to ChildRecord, so the list must hold only ChildRecords; loading records are
    * skipped and the first match wins.
    */
   private static ChildRecord findById(ItemList items, ByteString ownerId) {
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         ChildRecord record = (ChildRecord)iterator.next();
         if (!record.isLoading() && ((ThreadMember)record.getProto2()).getOwnerIdBytes().equals(ownerId)) {
            return record;
         }
      }

      return null;
   }

   ByteString parentIdOf(ThreadMember proto) {
      return proto.getParentId();
   }

   @Override
   public Parser getDescriptor() {
      return ThreadMember.getDefaultInstance().getParserForType();
   }

   public boolean isPinned() {
      boolean pinned;
      // Uses field presence through hasPinned rather than reading the field's value.
      if (!this.isLoading() && ((ThreadMember)this.getProto2()).hasPinned()) {
         pinned = true;
      } else {
         pinned = false;
      }

      return pinned;
   }

   @Override
   public String getTitle() {
      // Null whenever getOwner yields null, including while the record is loading.
      UserModel owner = this.getOwner();
      String title;
      if (owner != null) {
         title = owner.getTitle();
      } else {
         title = null;
      }

      return title;
   }

   @Override
   public UserModel getOwner() {
      UserModel owner;
      if (this.isLoading()) {
         owner = null;
      } else {
         owner = (UserModel)this.findModel(((ThreadMember)this.getProto2()).getOwnerIdBytes());
      }

      return owner;
   }

   /**
    * An active member has joined, is not pending and was not removed. A loading record is not
    * active.
    */
   public boolean isActive() {
      if (this.isLoading()) {
         return false;
      }
      ThreadMember member = (ThreadMember)this.getProto2();
      return member.getJoined() && !member.getPending() && !member.getRemoved();
   }

   @Override
   ByteString protoToKey(MessageLite message) {
      return this.parentIdOf((ThreadMember)message);
   }
}
