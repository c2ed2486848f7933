/*
 * Groups autocomplete entity types into three mention scopes. ALL is the union of DOCUMENTS and
 * USERS plus COMMAND. ScopeSpan tags an inserted '@' with its scope so MentionPopup can read the
 * scope back from the text.
 */
package app.input;

import app.proto.SearchResultProto;
import app.proto.SearchResultProto.EntityType;
import com.google.common.collect.Lists;

import java.util.EnumSet;

public enum MentionScope {
   ALL(new EntityType[]{EntityType.CHANNEL, EntityType.COMMAND, EntityType.CONTACT, EntityType.CURRENT_USER, EntityType.FOLDER, EntityType.GROUP_CHAT, EntityType.THREAD}),
   DOCUMENTS(new EntityType[]{EntityType.CHANNEL, EntityType.FOLDER, EntityType.GROUP_CHAT, EntityType.THREAD}),
   USERS(new EntityType[]{EntityType.CONTACT, EntityType.CURRENT_USER});

   private final SearchResultProto.EntityType[] types;

   private MentionScope(SearchResultProto.EntityType... types) {
      this.types = types;
   }

   /**
    * Returns a new mutable EnumSet on each call, so callers may change it freely. EnumSet.copyOf
    * rejects an empty list, but every constant lists at least two types.
    */
   EnumSet typeSet() {
      return EnumSet.copyOf(Lists.newArrayList(this.types));
   }

   static class ScopeSpan {
      public final MentionScope scope;

      public ScopeSpan(MentionScope scope) {
         this.scope = scope;
      }
   }
}
