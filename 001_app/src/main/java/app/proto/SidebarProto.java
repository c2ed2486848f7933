/*
 * Defines the sidebar message types and connects them to their type descriptors: SidebarData with
 * its nested Timing, and SidebarItem with its nested RankingSignals and DebugLabel, each paired
 * with a Builder. The static initializer on SidebarProto builds the file descriptor, looks up each
 * message type by list index and pairs it with a field-name list; every message's V() and every
 * builder's Z() reach those pairs through package-private getters. Data enters through each
 * class's parser, a constructor that reads tagged fields from an e2.h_2 stream into fields and
 * presence bits, and leaves through t(), which writes them back in field-number order. Builders
 * collect values, merge other messages field by field and list by list, and d() copies their state
 * into a new message while mapping the builder's presence bits onto the message's.
 */
package app.proto;

import options.DescriptorBuilder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Being abstract, this holder is not instantiated; it carries only static descriptor state, the
 * package-private getters over it, and the nested message classes.
 */
public abstract class SidebarProto {
   /**
    * Declared first because Java runs static initializers in textual order: the initializer of
    * sidebarItemType just below and the static block both call getDescriptor(), which would still
    * see null if this field came later. The descriptors of ContainerTypes, CommonProto and
    * DescriptorBuilder are passed in alongside; SidebarItem uses ContainerTypes.ContainerType for
    * its object type.
    */
   private static e2.k_2.h_2 descriptor =
      e2.k_2.h_2.t(
         new String[] {""},
         new e2.k_2.h_2[] {
            ContainerTypes.getDescriptor(), CommonProto.getDescriptor(), DescriptorBuilder.getDescriptor()
         }
      );
   /**
    * Entry 0 of the descriptor's o() list; the static block takes entries 1 and 2 for SidebarEntry
    * and SidebarData, so all three lookups depend on the order of types inside the descriptor.
    */
   private static final e2.k_2.b_2 sidebarItemType =
      (e2.k_2.b_2)getDescriptor().o().get(0);
   /**
    * Each ...Fields value pairs one message type with its field-name list; these static finals are
    * left unassigned here and given their single assignment in the static block.
    */
   private static final e2.u_2.f_2 sidebarItemFields;
   private static final e2.k_2.b_2 debugLabelType;
   private static final e2.u_2.f_2 debugLabelFields;
   private static final e2.k_2.b_2 rankingSignalsType;
   private static final e2.u_2.f_2 rankingSignalsFields;
   private static final e2.k_2.b_2 sidebarEntryType;
   private static final e2.u_2.f_2 sidebarEntryFields;
   private static final e2.k_2.b_2 sidebarDataType;
   private static final e2.u_2.f_2 sidebarDataFields;
   private static final e2.k_2.b_2 timingType;
   private static final e2.u_2.f_2 timingFields;

   /**
    * The package-private getters below hand the looked-up types and field tables to the nested
    * classes: each class's static getDescriptor() returns its type, and its V() and its builder's
    * Z() call d(messageClass, builderClass) on its field table.
    */
   static e2.k_2.b_2 getTimingType() {
      return timingType;
   }

   static e2.u_2.f_2 getTimingFields() {
      return timingFields;
   }

   static e2.k_2.b_2 getSidebarDataType() {
      return sidebarDataType;
   }

   static e2.u_2.f_2 getSidebarDataFields() {
      return sidebarDataFields;
   }

   static e2.k_2.b_2 getDebugLabelType() {
      return debugLabelType;
   }

   static e2.u_2.f_2 getDebugLabelFields() {
      return debugLabelFields;
   }

   static e2.k_2.b_2 getRankingSignalsType() {
      return rankingSignalsType;
   }

   static e2.u_2.f_2 getRankingSignalsFields() {
      return rankingSignalsFields;
   }

   static e2.k_2.b_2 getSidebarItemType() {
      return sidebarItemType;
   }

   static e2.u_2.f_2 getSidebarItemFields() {
      return sidebarItemFields;
   }

   /**
    * Public way to reach the file descriptor; the static block also goes through it to find the
    * message types, which works because the descriptor field has already been assigned by then.
    */
   public static e2.k_2.h_2 getDescriptor() {
      return descriptor;
   }

   static {
      // Names are spelled as in the getters of each class, for example "Priority" for getPriority
      // and "Visible" for getVisible, and each list is handed with its type to the e2.u_2.f_2
      // constructor.
      String[] sidebarItemFieldNames = new String[]{"ObjectType", "ObjectId", "SecretPath", "FallbackTitle", "Priority", "Score", "Reasons", "DebugLabels", "RankingSignals", "Visible"};
      sidebarItemFields = new e2.u_2.f_2(sidebarItemType, sidebarItemFieldNames);
      // Nested types come from the parent type's q() list: entry 0 becomes the type
      // DebugLabel.getDescriptor() returns and entry 1 the type RankingSignals.getDescriptor()
      // returns.
      debugLabelType = (e2.k_2.b_2)sidebarItemType.q().get(0);
      String[] debugLabelFieldNames = new String[]{"Key", "Value"};
      debugLabelFields = new e2.u_2.f_2(debugLabelType, debugLabelFieldNames);
      rankingSignalsType = (e2.k_2.b_2)sidebarItemType.q().get(1);
      String[] rankingSignalsFieldNames = new String[]{"Affinity", "GoodOpenCount", "ViewCount", "FirstOpenTimeUsec", "LastAddAffinityTimeUsec", "LastOpenTimeUsec"};
      rankingSignalsFields = new e2.u_2.f_2(rankingSignalsType, rankingSignalsFieldNames);
      // Entries 1 and 2 of the file descriptor's top-level list, after SidebarItem at entry 0.
      sidebarEntryType = (e2.k_2.b_2)getDescriptor().o().get(1);
      String[] sidebarEntryFieldNames = new String[]{"ObjectType", "ObjectId", "Visibility", "NewBadgeEligible", "LinkShared", "Position"};
      sidebarEntryFields = new e2.u_2.f_2(sidebarEntryType, sidebarEntryFieldNames);
      sidebarDataType = (e2.k_2.b_2)getDescriptor().o().get(2);
      String[] sidebarDataFieldNames = new String[]{"SidebarItems", "Timings", "CreatedUsec", "FavoritesCandidates", "RecentItems", "InvitedItems"};
      sidebarDataFields = new e2.u_2.f_2(sidebarDataType, sidebarDataFieldNames);
      // Timing is entry 0 of SidebarData's own nested list, so SidebarData must be looked up
      // before this line.
      timingType = (e2.k_2.b_2)sidebarDataType.q().get(0);
      String[] timingFieldNames = new String[]{"Label", "Time"};
      timingFields = new e2.u_2.f_2(timingType, timingFieldNames);
      // Runs after every type lookup above: a registry from e2.o_2.i() is given
      // DescriptorBuilder.extension and then passed with the descriptor to e2.k_2.h_2.u.
      e2.o_2 registry = e2.o_2.i();
      registry.e(DescriptorBuilder.extension);
      e2.k_2.h_2.u(descriptor, registry);
      // Calling each dependency's static getDescriptor() makes Java initialize that class if it
      // has not been initialized yet.
      ContainerTypes.getDescriptor();
      CommonProto.getDescriptor();
      DescriptorBuilder.getDescriptor();
   }

   /**
    * Top-level message with five repeated fields and one optional long, CreatedUsec; the
    * SidebarItems, FavoritesCandidates, RecentItems and InvitedItems lists all hold SidebarItem
    * values read by the same parser and differ only in their field numbers 1, 4, 5 and 6, while
    * Timings holds field 2.
    */
   public static final class SidebarData extends e2.u_2 implements e2.K_2 {
      /**
       * Presence bits of a finished message; only bit 1, for CreatedUsec, is used here, while the
       * builder keeps CreatedUsec at bit 4.
       */
      private int bitField0;
      /**
       * Every list starts as the shared Collections.emptyList() and is wrapped in
       * Collections.unmodifiableList after parsing or building, so a caller who adds to a list
       * from a get...List method gets UnsupportedOperationException.
       */
      private List sidebarItems;
      private List timings;
      private long createdUsec;
      private List favoritesCandidates;
      private List recentItems;
      private List invitedItems;
      /**
       * -1 means w() has not been asked yet; w() stores 1 on its first call.
       */
      private byte memoizedIsInitialized;
      /**
       * Each call to e builds a fresh SidebarData through the stream-reading constructor; nested
       * SidebarItem and Timing values are read through their own parser fields.
       */
      public static final e2.O_2 parser = new e2.c_2() {
         @Override
         public SidebarData e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new SidebarData(input, extensionRegistry);
         }
      };
      /**
       * Built during class initialization by the no-argument constructor, so all lists are empty
       * and no presence bit is set; mergeFrom and c() test for it by identity.
       */
      private static final SidebarData defaultInstance = new SidebarData();

      /**
       * Used only by Builder.d(): the fields stay at Java defaults here, so the lists are null
       * until d() assigns every one of them through the static set... helpers.
       */
      private SidebarData(e2.u_2.b_2 builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private SidebarData() {
         this.memoizedIsInitialized = -1;
         this.sidebarItems = Collections.emptyList();
         this.timings = Collections.emptyList();
         this.favoritesCandidates = Collections.emptyList();
         this.recentItems = Collections.emptyList();
         this.invitedItems = Collections.emptyList();
      }

      /**
       * Reads tags until tag 0 or a false answer from e0; each repeated field gets its own
       * ArrayList on its first occurrence, recorded in mutableBits, and every list created that
       * way is wrapped unmodifiable at the end, whether parsing finished or threw.
       */
      private SidebarData(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
         this();
         // getClass() on a null registry throws NullPointerException, so a null registry is
         // rejected before any input is read.
         extensionRegistry.getClass();
         // Uses 1, 2, 8, 16 and 32 for the five lists, the same numbers the builder uses for list
         // ownership with 4 left for CreatedUsec; it is separate from bitField0.
         int mutableBits = 0;
         e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
         boolean done = false;

         while(!done) {
            try {
               try {
                  int tag = input.H();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the number t() writes
                  // SidebarItems under; tags 18, 34, 42 and 50 follow the same rule for fields 2,
                  // 4, 5 and 6.
                  case 10:
                     // The first occurrence swaps the shared empty list for a private ArrayList;
                     // later occurrences append, so entries keep their order in the stream.
                     if ((mutableBits & 1) == 0) {
                        this.sidebarItems = new ArrayList();
                        mutableBits |= 1;
                     }

                     this.sidebarItems.add((SidebarItem)input.y(SidebarItem.parser, extensionRegistry));
                     break;
                  case 18:
                     if ((mutableBits & 2) == 0) {
                        this.timings = new ArrayList();
                        mutableBits |= 2;
                     }

                     this.timings.add((Timing)input.y(SidebarProto.SidebarData.Timing.parser, extensionRegistry));
                     break;
                  // Tag 24 is field 3 as a varint (3 << 3 | 0 = 24); a later occurrence overwrites
                  // the earlier value, and bit 1 marks CreatedUsec as present.
                  case 24:
                     this.bitField0 |= 1;
                     this.createdUsec = input.x();
                     break;
                  case 34:
                     if ((mutableBits & 8) == 0) {
                        this.favoritesCandidates = new ArrayList();
                        mutableBits |= 8;
                     }

                     this.favoritesCandidates.add((SidebarItem)input.y(SidebarItem.parser, extensionRegistry));
                     break;
                  case 42:
                     if ((mutableBits & 16) == 0) {
                        this.recentItems = new ArrayList();
                        mutableBits |= 16;
                     }

                     this.recentItems.add((SidebarItem)input.y(SidebarItem.parser, extensionRegistry));
                     break;
                  case 50:
                     if ((mutableBits & 32) == 0) {
                        this.invitedItems = new ArrayList();
                        mutableBits |= 32;
                     }

                     this.invitedItems.add((SidebarItem)input.y(SidebarItem.parser, extensionRegistry));
                     break;
                  // Any other tag is passed to e0 together with the unknown-field builder; a false
                  // answer ends the loop just as tag 0 does.
                  default:
                     if (!this.e0(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               } catch (e2.x_2 e) {
                  // All three handlers end by throwing the result of a k(this) call, so an
                  // IOException or an e2.b0_2 leaves this constructor converted to e2.x_2 rather
                  // than with its own type.
                  throw e.k(this);
               } catch (e2.b0_2 e) {
                  throw e.a().k(this);
               } catch (IOException e) {
                  throw (new e2.x_2(e)).k(this);
               }
            } catch (Throwable e) {
               // The outer handler wraps the lists and stores the unknown fields before
               // rethrowing, so the instance handed to k(this) has the same finished shape as
               // after a successful parse; Builder.H reads a message back from such an exception
               // and merges it.
               if ((mutableBits & 1) != 0) {
                  this.sidebarItems = Collections.unmodifiableList(this.sidebarItems);
               }

               if ((mutableBits & 2) != 0) {
                  this.timings = Collections.unmodifiableList(this.timings);
               }

               if ((mutableBits & 8) != 0) {
                  this.favoritesCandidates = Collections.unmodifiableList(this.favoritesCandidates);
               }

               if ((mutableBits & 16) != 0) {
                  this.recentItems = Collections.unmodifiableList(this.recentItems);
               }

               if ((mutableBits & 32) != 0) {
                  this.invitedItems = Collections.unmodifiableList(this.invitedItems);
               }

               this.i = unknownFieldsBuilder.a();
               this.Y();
               throw e;
            }
         }

         // Normal completion repeats the same wrapping; lists that never received an element keep
         // the shared empty list, which needs no wrapping.
         if ((mutableBits & 1) != 0) {
            this.sidebarItems = Collections.unmodifiableList(this.sidebarItems);
         }

         if ((mutableBits & 2) != 0) {
            this.timings = Collections.unmodifiableList(this.timings);
         }

         if ((mutableBits & 8) != 0) {
            this.favoritesCandidates = Collections.unmodifiableList(this.favoritesCandidates);
         }

         if ((mutableBits & 16) != 0) {
            this.recentItems = Collections.unmodifiableList(this.recentItems);
         }

         if ((mutableBits & 32) != 0) {
            this.invitedItems = Collections.unmodifiableList(this.invitedItems);
         }

         // The collected unknown fields go into the inherited field i, which t() writes last and
         // j(), equals and hashCode all include; Y() is the final call in every parse constructor
         // of this file.
         this.i = unknownFieldsBuilder.a();
         this.Y();
      }

      public static final e2.k_2.b_2 getDescriptor() {
         return SidebarProto.getSidebarDataType();
      }

      @Override
      protected e2.u_2.f_2 V() {
         return SidebarProto.getSidebarDataFields().d(SidebarData.class, SidebarData.Builder.class);
      }

      @Override
      public e2.O_2 v() {
         return parser;
      }

      /**
       * Returns the wrapped list itself, not a copy.
       */
      public List getSidebarItemsList() {
         return this.sidebarItems;
      }

      public int getSidebarItemsCount() {
         return this.sidebarItems.size();
      }

      /**
       * Throws IndexOutOfBoundsException for an index outside 0 to getSidebarItemsCount() - 1.
       */
      public SidebarItem getSidebarItems(int index) {
         return (SidebarItem)this.sidebarItems.get(index);
      }

      public List getTimingsList() {
         return this.timings;
      }

      public int getTimingsCount() {
         return this.timings.size();
      }

      /**
       * Presence is kept apart from the value, so a stored 0 can be told from an absent field;
       * getCreatedUsec returns 0 when the field is absent.
       */
      public boolean hasCreatedUsec() {
         return (this.bitField0 & 1) != 0;
      }

      public long getCreatedUsec() {
         return this.createdUsec;
      }

      public List getFavoritesCandidatesList() {
         return this.favoritesCandidates;
      }

      public int getFavoritesCandidatesCount() {
         return this.favoritesCandidates.size();
      }

      public List getRecentItemsList() {
         return this.recentItems;
      }

      public int getRecentItemsCount() {
         return this.recentItems.size();
      }

      public SidebarItem getRecentItems(int index) {
         return (SidebarItem)this.recentItems.get(index);
      }

      public List getInvitedItemsList() {
         return this.invitedItems;
      }

      public int getInvitedItemsCount() {
         return this.invitedItems.size();
      }

      /**
       * Returns the cached answer when the byte is 1 or 0; otherwise it records 1 and returns
       * true, as this message checks no fields.
       */
      @Override
      public final boolean w() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == 1) {
            return true;
         } else if (initialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public void t(e2.i_2 output) throws IOException {
         int index;
         for(index = 0; index < this.sidebarItems.size(); ++index) {
            output.A0(1, (e2.I_2)this.sidebarItems.get(index));
         }

         for(index = 0; index < this.timings.size(); ++index) {
            output.A0(2, (e2.I_2)this.timings.get(index));
         }

         if ((this.bitField0 & 1) != 0) {
            output.y0(3, this.createdUsec);
         }

         for(index = 0; index < this.favoritesCandidates.size(); ++index) {
            output.A0(4, (e2.I_2)this.favoritesCandidates.get(index));
         }

         for(index = 0; index < this.recentItems.size(); ++index) {
            output.A0(5, (e2.I_2)this.recentItems.get(index));
         }

         for(index = 0; index < this.invitedItems.size(); ++index) {
            output.A0(6, (e2.I_2)this.invitedItems.get(index));
         }

         this.i.t(output);
      }

      /**
       * Returns the size cached in h when it is not -1; otherwise it sums the same fields t()
       * writes, e2.i_2.E for each list element and x for CreatedUsec, adds i.j(), and stores the
       * total in h for later calls.
       */
      @Override
      public int j() {
         int size = this.h;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            int index;
            for(index = 0; index < this.sidebarItems.size(); ++index) {
               size += e2.i_2.E(1, (e2.I_2)this.sidebarItems.get(index));
            }

            for(index = 0; index < this.timings.size(); ++index) {
               size += e2.i_2.E(2, (e2.I_2)this.timings.get(index));
            }

            if ((this.bitField0 & 1) != 0) {
               size += e2.i_2.x(3, this.createdUsec);
            }

            for(index = 0; index < this.favoritesCandidates.size(); ++index) {
               size += e2.i_2.E(4, (e2.I_2)this.favoritesCandidates.get(index));
            }

            for(index = 0; index < this.recentItems.size(); ++index) {
               size += e2.i_2.E(5, (e2.I_2)this.recentItems.get(index));
            }

            for(index = 0; index < this.invitedItems.size(); ++index) {
               size += e2.i_2.E(6, (e2.I_2)this.invitedItems.get(index));
            }

            size += this.i.j();
            this.h = size;
            return size;
         }
      }

      @Override
      public final e2.c0_2 n() {
         return this.i;
      }

      /**
       * Lists are compared with List.equals, so both order and elements must match; CreatedUsec
       * must be present on both sides or neither, and its value counts only when present; unknown
       * fields in i must also be equal. Objects of other classes go to super.equals.
       */
      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof SidebarData)) {
            return super.equals(obj);
         } else {
            SidebarData other = (SidebarData)obj;
            boolean result = true;
            result = result && this.getSidebarItemsList().equals(other.getSidebarItemsList());
            result = result && this.getTimingsList().equals(other.getTimingsList());
            result = result && this.hasCreatedUsec() == other.hasCreatedUsec();
            if (this.hasCreatedUsec()) {
               result = result && this.getCreatedUsec() == other.getCreatedUsec();
            }

            result = result && this.getFavoritesCandidatesList().equals(other.getFavoritesCandidatesList());
            result = result && this.getRecentItemsList().equals(other.getRecentItemsList());
            result = result && this.getInvitedItemsList().equals(other.getInvitedItemsList());
            result = result && this.i.equals(other.i);
            return result;
         }
      }

      /**
       * The result is cached in g with 0 meaning not computed, so a hash that comes out as exactly
       * 0 is recomputed on each call. Starting from 779 plus the descriptor's hash, every present
       * field adds 37 × hash + its field number and then 53 × hash + its value's hash, and the
       * unknown fields are folded in with 29; empty lists are skipped, which matches equals
       * treating any two empty lists alike.
       */
      @Override
      public int hashCode() {
         int hash = this.g;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            if (this.getSidebarItemsCount() > 0) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getSidebarItemsList().hashCode();
            }

            if (this.getTimingsCount() > 0) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getTimingsList().hashCode();
            }

            // Example with only CreatedUsec set and value v: hash = 29 × (53 × (37 × (779 +
            // descriptorHash) + 3) + e2.w_2.h(v)) + i.hashCode().
            if (this.hasCreatedUsec()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + e2.w_2.h(this.getCreatedUsec());
            }

            if (this.getFavoritesCandidatesCount() > 0) {
               hash = 37 * hash + 4;
               hash = 53 * hash + this.getFavoritesCandidatesList().hashCode();
            }

            if (this.getRecentItemsCount() > 0) {
               hash = 37 * hash + 5;
               hash = 53 * hash + this.getRecentItemsList().hashCode();
            }

            if (this.getInvitedItemsCount() > 0) {
               hash = 37 * hash + 6;
               hash = 53 * hash + this.getInvitedItemsList().hashCode();
            }

            hash = 29 * hash + this.i.hashCode();
            this.g = hash;
            return hash;
         }
      }

      public static SidebarData getDefaultInstance() {
         return defaultInstance;
      }

      @Override
      public SidebarData k() {
         return defaultInstance;
      }

      /**
       * Goes through c() on the default instance, which returns a fresh empty builder without
       * running a merge.
       */
      public static Builder newBuilder() {
         return defaultInstance.c();
      }

      @Override
      public Builder p() {
         return newBuilder();
      }

      /**
       * Starts from an empty builder and lets mergeFrom copy the prototype's lists, CreatedUsec
       * and unknown fields into it.
       */
      public static Builder newBuilder(SidebarData prototype) {
         return defaultInstance.c().mergeFrom(prototype);
      }

      /**
       * Any instance other than the default fills its new builder through mergeFrom(this); the
       * default skips the merge because it would copy nothing.
       */
      @Override
      public Builder c() {
         return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
      }

      /**
       * Variant taking an e2.u_2.c_2 parent, which is passed on to the Builder's superclass
       * constructor.
       */
      @Override
      protected Builder b0(e2.u_2.c_2 parent) {
         return new Builder(parent);
      }

      /**
       * These static package-private accessors let the Builder read and write the private fields
       * of a message it merges from or builds, without public setters on the message.
       */
      static List getSidebarItems(SidebarData message) {
         return message.sidebarItems;
      }

      static void setSidebarItems(SidebarData message, List value) {
         message.sidebarItems = value;
      }

      static List getTimings(SidebarData message) {
         return message.timings;
      }

      static void setTimings(SidebarData message, List value) {
         message.timings = value;
      }

      static void setBitField0(SidebarData message, int value) {
         message.bitField0 = value;
      }

      static void setCreatedUsec(SidebarData message, long value) {
         message.createdUsec = value;
      }

      static List getFavoritesCandidates(SidebarData message) {
         return message.favoritesCandidates;
      }

      static void setFavoritesCandidates(SidebarData message, List value) {
         message.favoritesCandidates = value;
      }

      static List getRecentItems(SidebarData message) {
         return message.recentItems;
      }

      static void setRecentItems(SidebarData message, List value) {
         message.recentItems = value;
      }

      static List getInvitedItems(SidebarData message) {
         return message.invitedItems;
      }

      static void setInvitedItems(SidebarData message, List value) {
         message.invitedItems = value;
      }

      /**
       * Collects SidebarData values. Each repeated field lives either in its plain list or, once
       * its field builder has been created, inside an e2.T_2; every list operation first checks
       * which of the two is in use by testing the field builder for null.
       */
      public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
         /**
          * Bits 1, 2, 8, 16 and 32 mean the matching list is this builder's own ArrayList and may
          * be changed in place; bit 4 means CreatedUsec is set. Clearing a list bit, as &= -2
          * (that is ~1) does for SidebarItems, forces a fresh copy before the next change.
          */
         private int bitField0;
         private List sidebarItems;
         /**
          * Null until getSidebarItemsFieldBuilder runs; after that, sidebarItems is null and the
          * list lives inside this e2.T_2.
          */
         private e2.T_2 sidebarItemsBuilder;
         private List timings;
         private e2.T_2 timingsBuilder;
         private long createdUsec;
         private List favoritesCandidates;
         private e2.T_2 favoritesCandidatesBuilder;
         private List recentItems;
         private e2.T_2 recentItemsBuilder;
         private List invitedItems;
         private e2.T_2 invitedItemsBuilder;

         @Override
         protected e2.u_2.f_2 Z() {
            return SidebarProto.getSidebarDataFields().d(SidebarData.class, SidebarData.Builder.class);
         }

         private Builder() {
            this.sidebarItems = Collections.emptyList();
            this.timings = Collections.emptyList();
            this.favoritesCandidates = Collections.emptyList();
            this.recentItems = Collections.emptyList();
            this.invitedItems = Collections.emptyList();
            // Every list starts as the shared empty list with no ownership bit set, so the first
            // change made through ensure...IsMutable works on a private copy.
            this.maybeForceBuilderInitialization();
         }

         private Builder(e2.u_2.c_2 parent) {
            super(parent);
            this.sidebarItems = Collections.emptyList();
            this.timings = Collections.emptyList();
            this.favoritesCandidates = Collections.emptyList();
            this.recentItems = Collections.emptyList();
            this.invitedItems = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         /**
          * Creates all five field builders up front only when the static flag e2.u_2.j is true;
          * otherwise each stays null until requested.
          */
         private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
               this.getSidebarItemsFieldBuilder();
               this.getTimingsFieldBuilder();
               this.getFavoritesCandidatesFieldBuilder();
               this.getRecentItemsFieldBuilder();
               this.getInvitedItemsFieldBuilder();
            }

         }

         @Override
         public Builder clone() {
            return (Builder)super.U();
         }

         @Override
         public e2.k_2.b_2 g() {
            return SidebarProto.getSidebarDataType();
         }

         @Override
         public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder)super.T(field, value);
         }

         @Override
         public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder)super.g0(field, value);
         }

         @Override
         public SidebarData k() {
            return SidebarProto.SidebarData.getDefaultInstance();
         }

         /**
          * Builds through d() and then asks the result's w(); only a false answer leads to
          * throwing the exception built by e2.a_2.a_3.R.
          */
         @Override
         public SidebarData a() {
            SidebarData result = this.d();
            if (!result.w()) {
               throw e2.a_2.a_3.R(result);
            } else {
               return result;
            }
         }

         /**
          * For each list held directly, a list this builder owns is wrapped unmodifiable and its
          * bit cleared, so message and builder share one wrapped list and the builder's next
          * change copies it first; a list held in a field builder comes from that builder's e().
          * CreatedUsec moves from builder bit 4 to message bit 1, and e0() is called last.
          */
         @Override
         public SidebarData d() {
            SidebarData result = new SidebarData(this);
            // Captures the bits before the list steps below clear ownership bits; only the
            // CreatedUsec bit is read from this copy.
            int fromBits = this.bitField0;
            int toBits = 0;
            if (this.sidebarItemsBuilder == null) {
               if ((this.bitField0 & 1) != 0) {
                  this.sidebarItems = Collections.unmodifiableList(this.sidebarItems);
                  this.bitField0 &= -2;
               }

               SidebarProto.SidebarData.setSidebarItems(result, this.sidebarItems);
            } else {
               SidebarProto.SidebarData.setSidebarItems(result, this.sidebarItemsBuilder.e());
            }

            if (this.timingsBuilder == null) {
               if ((this.bitField0 & 2) != 0) {
                  this.timings = Collections.unmodifiableList(this.timings);
                  this.bitField0 &= -3;
               }

               SidebarProto.SidebarData.setTimings(result, this.timings);
            } else {
               SidebarProto.SidebarData.setTimings(result, this.timingsBuilder.e());
            }

            // Example: a builder with bitField0 = 5 (SidebarItems owned, CreatedUsec set) produces
            // a message with bitField0 = 1 and is itself left at 4 after the SidebarItems step.
            if ((fromBits & 4) != 0) {
               SidebarProto.SidebarData.setCreatedUsec(result, this.createdUsec);
               toBits |= 1;
            }

            if (this.favoritesCandidatesBuilder == null) {
               if ((this.bitField0 & 8) != 0) {
                  this.favoritesCandidates = Collections.unmodifiableList(this.favoritesCandidates);
                  this.bitField0 &= -9;
               }

               SidebarProto.SidebarData.setFavoritesCandidates(result, this.favoritesCandidates);
            } else {
               SidebarProto.SidebarData.setFavoritesCandidates(result, this.favoritesCandidatesBuilder.e());
            }

            if (this.recentItemsBuilder == null) {
               if ((this.bitField0 & 16) != 0) {
                  this.recentItems = Collections.unmodifiableList(this.recentItems);
                  this.bitField0 &= -17;
               }

               SidebarProto.SidebarData.setRecentItems(result, this.recentItems);
            } else {
               SidebarProto.SidebarData.setRecentItems(result, this.recentItemsBuilder.e());
            }

            if (this.invitedItemsBuilder == null) {
               if ((this.bitField0 & 32) != 0) {
                  this.invitedItems = Collections.unmodifiableList(this.invitedItems);
                  this.bitField0 &= -33;
               }

               SidebarProto.SidebarData.setInvitedItems(result, this.invitedItems);
            } else {
               SidebarProto.SidebarData.setInvitedItems(result, this.invitedItemsBuilder.e());
            }

            SidebarProto.SidebarData.setBitField0(result, toBits);
            this.e0();
            return result;
         }

         /**
          * Messages of this exact class take the typed mergeFrom; any other message goes to the
          * superclass B.
          */
         @Override
         public Builder B(e2.H_2 other) {
            if (other instanceof SidebarData) {
               return this.mergeFrom((SidebarData)other);
            } else {
               super.B(other);
               return this;
            }
         }

         /**
          * Appends the other message's lists to this builder's, takes its CreatedUsec when present
          * and merges its unknown fields through Q; merging the default instance returns at once
          * without changing anything.
          */
         public Builder mergeFrom(SidebarData other) {
            if (other == SidebarProto.SidebarData.getDefaultInstance()) {
               return this;
            } else {
               if (this.sidebarItemsBuilder == null) {
                  if (!SidebarProto.SidebarData.getSidebarItems(other).isEmpty()) {
                     // When this side is empty the other message's wrapped list is adopted by
                     // reference and the ownership bit cleared, so no copy is made now and
                     // ensureSidebarItemsIsMutable copies it before any later change. Otherwise
                     // the list is made private and the other's entries are appended after the
                     // existing ones.
                     if (this.sidebarItems.isEmpty()) {
                        this.sidebarItems = SidebarProto.SidebarData.getSidebarItems(other);
                        this.bitField0 &= -2;
                     } else {
                        this.ensureSidebarItemsIsMutable();
                        this.sidebarItems.addAll(SidebarProto.SidebarData.getSidebarItems(other));
                     }

                     this.f0();
                  }
               } else if (!SidebarProto.SidebarData.getSidebarItems(other).isEmpty()) {
                  // With a field builder in use, a true o() answer leads to calling g(), dropping
                  // the field builder, adopting the other list as in the plain path and recreating
                  // the field builder only when e2.u_2.j is set; a false answer passes the other
                  // list to the field builder's b().
                  if (this.sidebarItemsBuilder.o()) {
                     this.sidebarItemsBuilder.g();
                     this.sidebarItemsBuilder = null;
                     this.sidebarItems = SidebarProto.SidebarData.getSidebarItems(other);
                     this.bitField0 &= -2;
                     this.sidebarItemsBuilder = e2.u_2.j ? this.getSidebarItemsFieldBuilder() : null;
                  } else {
                     this.sidebarItemsBuilder.b(SidebarProto.SidebarData.getSidebarItems(other));
                  }
               }

               // Timings, FavoritesCandidates, RecentItems and InvitedItems repeat the
               // SidebarItems steps with ownership bits 2, 8, 16 and 32 (cleared by -3, -9, -17
               // and -33).
               if (this.timingsBuilder == null) {
                  if (!SidebarProto.SidebarData.getTimings(other).isEmpty()) {
                     if (this.timings.isEmpty()) {
                        this.timings = SidebarProto.SidebarData.getTimings(other);
                        this.bitField0 &= -3;
                     } else {
                        this.ensureTimingsIsMutable();
                        this.timings.addAll(SidebarProto.SidebarData.getTimings(other));
                     }

                     this.f0();
                  }
               } else if (!SidebarProto.SidebarData.getTimings(other).isEmpty()) {
                  if (this.timingsBuilder.o()) {
                     this.timingsBuilder.g();
                     this.timingsBuilder = null;
                     this.timings = SidebarProto.SidebarData.getTimings(other);
                     this.bitField0 &= -3;
                     this.timingsBuilder = e2.u_2.j ? this.getTimingsFieldBuilder() : null;
                  } else {
                     this.timingsBuilder.b(SidebarProto.SidebarData.getTimings(other));
                  }
               }

               // An incoming CreatedUsec overwrites any value already here, through
               // setCreatedUsec, which also sets bit 4.
               if (other.hasCreatedUsec()) {
                  this.setCreatedUsec(other.getCreatedUsec());
               }

               if (this.favoritesCandidatesBuilder == null) {
                  if (!SidebarProto.SidebarData.getFavoritesCandidates(other).isEmpty()) {
                     if (this.favoritesCandidates.isEmpty()) {
                        this.favoritesCandidates = SidebarProto.SidebarData.getFavoritesCandidates(other);
                        this.bitField0 &= -9;
                     } else {
                        this.ensureFavoritesCandidatesIsMutable();
                        this.favoritesCandidates.addAll(SidebarProto.SidebarData.getFavoritesCandidates(other));
                     }

                     this.f0();
                  }
               } else if (!SidebarProto.SidebarData.getFavoritesCandidates(other).isEmpty()) {
                  if (this.favoritesCandidatesBuilder.o()) {
                     this.favoritesCandidatesBuilder.g();
                     this.favoritesCandidatesBuilder = null;
                     this.favoritesCandidates = SidebarProto.SidebarData.getFavoritesCandidates(other);
                     this.bitField0 &= -9;
                     this.favoritesCandidatesBuilder = e2.u_2.j ? this.getFavoritesCandidatesFieldBuilder() : null;
                  } else {
                     this.favoritesCandidatesBuilder.b(SidebarProto.SidebarData.getFavoritesCandidates(other));
                  }
               }

               if (this.recentItemsBuilder == null) {
                  if (!SidebarProto.SidebarData.getRecentItems(other).isEmpty()) {
                     if (this.recentItems.isEmpty()) {
                        this.recentItems = SidebarProto.SidebarData.getRecentItems(other);
                        this.bitField0 &= -17;
                     } else {
                        this.ensureRecentItemsIsMutable();
                        this.recentItems.addAll(SidebarProto.SidebarData.getRecentItems(other));
                     }

                     this.f0();
                  }
               } else if (!SidebarProto.SidebarData.getRecentItems(other).isEmpty()) {
                  if (this.recentItemsBuilder.o()) {
                     this.recentItemsBuilder.g();
                     this.recentItemsBuilder = null;
                     this.recentItems = SidebarProto.SidebarData.getRecentItems(other);
                     this.bitField0 &= -17;
                     this.recentItemsBuilder = e2.u_2.j ? this.getRecentItemsFieldBuilder() : null;
                  } else {
                     this.recentItemsBuilder.b(SidebarProto.SidebarData.getRecentItems(other));
                  }
               }

               if (this.invitedItemsBuilder == null) {
                  if (!SidebarProto.SidebarData.getInvitedItems(other).isEmpty()) {
                     if (this.invitedItems.isEmpty()) {
                        this.invitedItems = SidebarProto.SidebarData.getInvitedItems(other);
                        this.bitField0 &= -33;
                     } else {
                        this.ensureInvitedItemsIsMutable();
                        this.invitedItems.addAll(SidebarProto.SidebarData.getInvitedItems(other));
                     }

                     this.f0();
                  }
               } else if (!SidebarProto.SidebarData.getInvitedItems(other).isEmpty()) {
                  if (this.invitedItemsBuilder.o()) {
                     this.invitedItemsBuilder.g();
                     this.invitedItemsBuilder = null;
                     this.invitedItems = SidebarProto.SidebarData.getInvitedItems(other);
                     this.bitField0 &= -33;
                     this.invitedItemsBuilder = e2.u_2.j ? this.getInvitedItemsFieldBuilder() : null;
                  } else {
                     this.invitedItemsBuilder.b(SidebarProto.SidebarData.getInvitedItems(other));
                  }
               }

               // Q hands the other message's unknown fields to the superclass d0.
               this.Q(other.i);
               this.f0();
               return this;
            }
         }

         @Override
         public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return this.H(input, extensionRegistry);
         }

         /**
          * Parses a whole SidebarData and merges it into this builder. If the parser throws
          * e2.x_2, the message obtained from its a() is merged before the exception returned by
          * n() propagates, so whatever was read before the error stays in the builder. Every
          * Throwable leaves through sneakyThrow, because q() declares no checked exception.
          */
         @Override
         public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
               SidebarData unfinished = null;
               SidebarData parsed;
               try {
                  try {
                     parsed = (SidebarData)SidebarData.parser.e(input, extensionRegistry);
                  } catch (e2.x_2 parseError) {
                     unfinished = (SidebarData)parseError.a();
                     throw parseError.n();
                  }
               } catch (Throwable error) {
                  if (unfinished != null) {
                     this.mergeFrom(unfinished);
                  }

                  throw error;
               }

               if (parsed != null) {
                  this.mergeFrom(parsed);
               }

               return this;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }

         /**
          * Builders report true unconditionally; the check on the built message happens in a().
          */
         @Override
         public final boolean w() {
            return true;
         }

         @Override
         public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder)super.d0(unknownFields);
         }

         @Override
         public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder)super.h0(unknownFields);
         }

         @Override
         public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return this.h0(unknownFields);
         }

         /**
          * Replaces the current list with a new ArrayList copy unless bit 1 says this builder
          * already owns it; this copy is what lets an adopted or shared wrapped list be extended.
          */
         private void ensureSidebarItemsIsMutable() {
            if ((this.bitField0 & 1) == 0) {
               this.sidebarItems = new ArrayList(this.sidebarItems);
               this.bitField0 |= 1;
            }

         }

         /**
          * Moves the current list, with its ownership bit and the values of X() and c0(), into a
          * new e2.T_2 and nulls the plain field; the null checks on sidebarItemsBuilder elsewhere
          * keep the code away from the nulled list.
          */
         private e2.T_2 getSidebarItemsFieldBuilder() {
            if (this.sidebarItemsBuilder == null) {
               this.sidebarItemsBuilder = new e2.T_2(this.sidebarItems, (this.bitField0 & 1) != 0, this.X(), this.c0());
               this.sidebarItems = null;
            }

            return this.sidebarItemsBuilder;
         }

         /**
          * Same copy-on-first-change rule as ensureSidebarItemsIsMutable, using bit 2 for Timings.
          */
         private void ensureTimingsIsMutable() {
            if ((this.bitField0 & 2) == 0) {
               this.timings = new ArrayList(this.timings);
               this.bitField0 |= 2;
            }

         }

         /**
          * Same move into an e2.T_2 as getSidebarItemsFieldBuilder, for Timings with bit 2.
          */
         private e2.T_2 getTimingsFieldBuilder() {
            if (this.timingsBuilder == null) {
               this.timingsBuilder = new e2.T_2(this.timings, (this.bitField0 & 2) != 0, this.X(), this.c0());
               this.timings = null;
            }

            return this.timingsBuilder;
         }

         /**
          * Sets bit 4, which d() turns into the message's bit 1; f0() follows the change, as in
          * every setter of this file.
          */
         public Builder setCreatedUsec(long value) {
            this.bitField0 |= 4;
            this.createdUsec = value;
            this.f0();
            return this;
         }

         /**
          * Copy-on-first-change for FavoritesCandidates, guarded by bit 8.
          */
         private void ensureFavoritesCandidatesIsMutable() {
            if ((this.bitField0 & 8) == 0) {
               this.favoritesCandidates = new ArrayList(this.favoritesCandidates);
               this.bitField0 |= 8;
            }

         }

         /**
          * Moves FavoritesCandidates into its e2.T_2 with the state of bit 8 and nulls the plain
          * field.
          */
         private e2.T_2 getFavoritesCandidatesFieldBuilder() {
            if (this.favoritesCandidatesBuilder == null) {
               this.favoritesCandidatesBuilder = new e2.T_2(this.favoritesCandidates, (this.bitField0 & 8) != 0, this.X(), this.c0());
               this.favoritesCandidates = null;
            }

            return this.favoritesCandidatesBuilder;
         }

         /**
          * Copy-on-first-change for RecentItems, guarded by bit 16.
          */
         private void ensureRecentItemsIsMutable() {
            if ((this.bitField0 & 16) == 0) {
               this.recentItems = new ArrayList(this.recentItems);
               this.bitField0 |= 16;
            }

         }

         /**
          * Moves RecentItems into its e2.T_2 with the state of bit 16 and nulls the plain field.
          */
         private e2.T_2 getRecentItemsFieldBuilder() {
            if (this.recentItemsBuilder == null) {
               this.recentItemsBuilder = new e2.T_2(this.recentItems, (this.bitField0 & 16) != 0, this.X(), this.c0());
               this.recentItems = null;
            }

            return this.recentItemsBuilder;
         }

         /**
          * Copy-on-first-change for InvitedItems, guarded by bit 32.
          */
         private void ensureInvitedItemsIsMutable() {
            if ((this.bitField0 & 32) == 0) {
               this.invitedItems = new ArrayList(this.invitedItems);
               this.bitField0 |= 32;
            }

         }

         /**
          * Moves InvitedItems into its e2.T_2 with the state of bit 32 and nulls the plain field.
          */
         private e2.T_2 getInvitedItemsFieldBuilder() {
            if (this.invitedItemsBuilder == null) {
               this.invitedItemsBuilder = new e2.T_2(this.invitedItems, (this.bitField0 & 32) != 0, this.X(), this.c0());
               this.invitedItems = null;
            }

            return this.invitedItemsBuilder;
         }

         // Rethrows a checked exception without declaring it.
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }

      /**
       * Nested SidebarData message with an optional string Label and an optional double Time; bits
       * 1 and 2 mark them present in both the message and its builder.
       */
      public static final class Timing extends e2.u_2 implements e2.K_2 {
         private int bitField0;
         /**
          * Holds either a String or the e2.g_2 read by the parser; being volatile, a String cached
          * by getLabel on one thread becomes visible to readers on other threads.
          */
         private volatile Object label;
         private double time;
         private byte memoizedIsInitialized;
         public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public Timing e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
               return new Timing(input, extensionRegistry);
            }
         };
         /**
          * Built during class initialization with an empty label and no presence bits.
          */
         private static final Timing defaultInstance = new Timing();

         private Timing(e2.u_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
         }

         private Timing() {
            this.memoizedIsInitialized = -1;
            this.label = "";
         }

         /**
          * Tag 10 (field 1, 1 << 3 | 2) stores the label as the raw e2.g_2 from p() without
          * converting it; tag 17 (field 2, 2 << 3 | 1) reads Time through q(); any other tag goes
          * to e0.
          */
         private Timing(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
            boolean done = false;

            while(!done) {
               try {
                  try {
                     int tag = input.H();
                     switch(tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        e2.g_2 labelBytes = input.p();
                        this.bitField0 |= 1;
                        this.label = labelBytes;
                        break;
                     case 17:
                        this.bitField0 |= 2;
                        this.time = input.q();
                        break;
                     default:
                        if (!this.e0(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                           done = true;
                        }
                     }
                  } catch (e2.x_2 e) {
                     throw e.k(this);
                  } catch (e2.b0_2 e) {
                     throw e.a().k(this);
                  } catch (IOException e) {
                     throw (new e2.x_2(e)).k(this);
                  }
               } catch (Throwable e) {
                  // With no lists to wrap, the failure path only stores the unknown fields and
                  // calls Y() before rethrowing.
                  this.i = unknownFieldsBuilder.a();
                  this.Y();
                  throw e;
               }
            }

            this.i = unknownFieldsBuilder.a();
            this.Y();
         }

         public static final e2.k_2.b_2 getDescriptor() {
            return SidebarProto.getTimingType();
         }

         @Override
         protected e2.u_2.f_2 V() {
            return SidebarProto.getTimingFields().d(Timing.class, SidebarProto.SidebarData.Timing.Builder.class);
         }

         @Override
         public e2.O_2 v() {
            return parser;
         }

         public boolean hasLabel() {
            return (this.bitField0 & 1) != 0;
         }

         /**
          * A stored e2.g_2 is converted with U() and the String kept in the field only when G()
          * returns true; otherwise the raw value stays and every call converts again. Without a
          * label this returns the empty string from the constructor.
          */
         public String getLabel() {
            Object value = this.label;
            if (value instanceof String) {
               return (String)value;
            } else {
               e2.g_2 bytes = (e2.g_2)value;
               String text = bytes.U();
               if (bytes.G()) {
                  this.label = text;
               }

               return text;
            }
         }

         public boolean hasTime() {
            return (this.bitField0 & 2) != 0;
         }

         public double getTime() {
            return this.time;
         }

         @Override
         public final boolean w() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
               return true;
            } else if (initialized == 0) {
               return false;
            } else {
               this.memoizedIsInitialized = 1;
               return true;
            }
         }

         /**
          * The label is written through e2.u_2.i0, which receives the stored Object in whichever
          * form it is held, and Time through k0, each only when its bit is set.
          */
         @Override
         public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
               e2.u_2.i0(output, 1, this.label);
            }

            if ((this.bitField0 & 2) != 0) {
               output.k0(2, this.time);
            }

            this.i.t(output);
         }

         /**
          * Starts from the label's M() size or 0, adds Time's size when bit 2 is set and the
          * unknown fields' size, then caches the total in h.
          */
         @Override
         public int j() {
            int size = this.h;
            if (size != -1) {
               return size;
            } else {
               if ((this.bitField0 & 1) != 0) {
                  size = e2.u_2.M(1, this.label);
               } else {
                  size = 0;
               }

               if ((this.bitField0 & 2) != 0) {
                  size += e2.i_2.j(2, this.time);
               }

               size += this.i.j();
               this.h = size;
               return size;
            }
         }

         @Override
         public final e2.c0_2 n() {
            return this.i;
         }

         /**
          * Time is compared through Double.doubleToLongBits, so two NaN values with identical bits
          * count as equal while 0.0 and -0.0 do not; hashCode uses the same bits, keeping the two
          * consistent.
          */
         @Override
         public boolean equals(Object obj) {
            if (obj == this) {
               return true;
            } else if (!(obj instanceof Timing)) {
               return super.equals(obj);
            } else {
               Timing other = (Timing)obj;
               boolean result = true;
               result = result && this.hasLabel() == other.hasLabel();
               if (this.hasLabel()) {
                  result = result && this.getLabel().equals(other.getLabel());
               }

               result = result && this.hasTime() == other.hasTime();
               if (this.hasTime()) {
                  result = result && Double.doubleToLongBits(this.getTime()) == Double.doubleToLongBits(other.getTime());
               }

               result = result && this.i.equals(other.i);
               return result;
            }
         }

         /**
          * Field numbers 1 and 2 are mixed in only for present fields, so an unset label and a
          * label set to the empty string hash differently, as equals, which checks presence first,
          * also tells them apart.
          */
         @Override
         public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
               return hash;
            } else {
               hash = 779 + getDescriptor().hashCode();
               if (this.hasLabel()) {
                  hash = 37 * hash + 1;
                  hash = 53 * hash + this.getLabel().hashCode();
               }

               if (this.hasTime()) {
                  hash = 37 * hash + 2;
                  hash = 53 * hash + e2.w_2.h(Double.doubleToLongBits(this.getTime()));
               }

               hash = 29 * hash + this.i.hashCode();
               this.g = hash;
               return hash;
            }
         }

         public static Timing getDefaultInstance() {
            return defaultInstance;
         }

         @Override
         public Timing k() {
            return defaultInstance;
         }

         public static Builder newBuilder() {
            return defaultInstance.c();
         }

         @Override
         public Builder p() {
            return newBuilder();
         }

         /**
          * The default instance yields an empty builder; any other instance is copied in through
          * mergeFrom(this).
          */
         @Override
         public Builder c() {
            return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
         }

         @Override
         protected Builder b0(e2.u_2.c_2 parent) {
            return new Builder(parent);
         }

         static void setBitField0(Timing message, int value) {
            message.bitField0 = value;
         }

         /**
          * Returns the raw stored Object, not the converted String, so Builder.mergeFrom can copy
          * the label without converting it.
          */
         static Object getLabel(Timing message) {
            return message.label;
         }

         static void setLabel(Timing message, Object value) {
            message.label = value;
         }

         static void setTime(Timing message, double value) {
            message.time = value;
         }

         /**
          * Bits 1 and 2 mark Label and Time as set and carry over to the message's bits unchanged
          * in d().
          */
         public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private Object label;
            private double time;

            @Override
            protected e2.u_2.f_2 Z() {
               return SidebarProto.getTimingFields().d(Timing.class, SidebarProto.SidebarData.Timing.Builder.class);
            }

            private Builder() {
               this.label = "";
               this.maybeForceBuilderInitialization();
            }

            private Builder(e2.u_2.c_2 parent) {
               super(parent);
               this.label = "";
               this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clone() {
               return (Builder)super.U();
            }

            @Override
            public e2.k_2.b_2 g() {
               return SidebarProto.getTimingType();
            }

            @Override
            public Builder h(e2.k_2.g_2 field, Object value) {
               return (Builder)super.T(field, value);
            }

            @Override
            public Builder b(e2.k_2.g_2 field, Object value) {
               return (Builder)super.g0(field, value);
            }

            @Override
            public Timing k() {
               return SidebarProto.SidebarData.Timing.getDefaultInstance();
            }

            @Override
            public Timing a() {
               Timing result = this.d();
               if (!result.w()) {
                  throw e2.a_2.a_3.R(result);
               } else {
                  return result;
               }
            }

            /**
             * The label Object is copied even when bit 1 is clear, in which case it is the
             * constructor's empty string and the message reports no label; Time is copied only
             * when bit 2 is set.
             */
            @Override
            public Timing d() {
               Timing result = new Timing(this);
               int fromBits = this.bitField0;
               int toBits = 0;
               if ((fromBits & 1) != 0) {
                  toBits = 0 | 1;
               }

               SidebarProto.SidebarData.Timing.setLabel(result, this.label);
               if ((fromBits & 2) != 0) {
                  SidebarProto.SidebarData.Timing.setTime(result, this.time);
                  toBits |= 2;
               }

               SidebarProto.SidebarData.Timing.setBitField0(result, toBits);
               this.e0();
               return result;
            }

            @Override
            public Builder B(e2.H_2 other) {
               if (other instanceof Timing) {
                  return this.mergeFrom((Timing)other);
               } else {
                  super.B(other);
                  return this;
               }
            }

            /**
             * The label is taken as the other message's raw stored Object, String or e2.g_2, so a
             * merge never converts it; Time goes through setTime, which also sets bit 2.
             */
            public Builder mergeFrom(Timing other) {
               if (other == SidebarProto.SidebarData.Timing.getDefaultInstance()) {
                  return this;
               } else {
                  if (other.hasLabel()) {
                     this.bitField0 |= 1;
                     this.label = SidebarProto.SidebarData.Timing.getLabel(other);
                     this.f0();
                  }

                  if (other.hasTime()) {
                     this.setTime(other.getTime());
                  }

                  this.Q(other.i);
                  this.f0();
                  return this;
               }
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
               return this.H(input, extensionRegistry);
            }

            /**
             * Same recovery as SidebarData.Builder.H: a partial Timing taken from a failed parse
             * is merged before the error propagates through sneakyThrow.
             */
            @Override
            public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
               try {
                  Timing unfinished = null;
                  Timing parsed;
                  try {
                     try {
                        parsed = (Timing)SidebarProto.SidebarData.Timing.parser.e(input, extensionRegistry);
                     } catch (e2.x_2 parseError) {
                        unfinished = (Timing)parseError.a();
                        throw parseError.n();
                     }
                  } catch (Throwable error) {
                     if (unfinished != null) {
                        this.mergeFrom(unfinished);
                     }

                     throw error;
                  }

                  if (parsed != null) {
                     this.mergeFrom(parsed);
                  }

                  return this;
               } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
               }
            }

            @Override
            public final boolean w() {
               return true;
            }

            @Override
            public final Builder Q(e2.c0_2 unknownFields) {
               return (Builder)super.d0(unknownFields);
            }

            @Override
            public final Builder h0(e2.c0_2 unknownFields) {
               return (Builder)super.h0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
               return this.h0(unknownFields);
            }

            /**
             * Sets bit 2 so d() copies the value into the message.
             */
            public Builder setTime(double value) {
               this.bitField0 |= 2;
               this.time = value;
               this.f0();
               return this;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
               throw (T) thrown;
            }
         }
      }
   }

   /**
    * Top-level message with a ContainerTypes.ContainerType object type, three strings, a long
    * Priority, a double Score, a repeated DebugLabel list named reasons, a repeated string list
    * named debugLabels, a nested RankingSignals and a boolean Visible.
    */
   public static final class SidebarItem extends e2.u_2 implements e2.K_2 {
      /**
       * Message presence bits: 1 ObjectType, 2 ObjectId, 4 SecretPath, 8 FallbackTitle, 16
       * Priority, 32 Score, 64 RankingSignals, 128 Visible. The builder uses 64 and 128 for list
       * ownership instead and moves RankingSignals and Visible to 256 and 512.
       */
      private int bitField0;
      /**
       * Raw enum number; starts at 1, and the parser only overwrites it with numbers that
       * ContainerTypes.ContainerType.forNumberSafe accepts.
       */
      private int objectType;
      private volatile Object objectId;
      private volatile Object secretPath;
      private volatile Object fallbackTitle;
      private long priority;
      private double score;
      private List reasons;
      /**
       * String list for field 6; starts as the shared e2.B_2.j value until the parser or builder
       * puts a list of its own in place.
       */
      private e2.C_2 debugLabels;
      /**
       * Null until a value is set; the public getRankingSignals returns the RankingSignals default
       * instance in that case.
       */
      private RankingSignals rankingSignals;
      private boolean visible;
      private byte memoizedIsInitialized;
      public static final e2.O_2 parser = new e2.c_2() {
         @Override
         public SidebarItem e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new SidebarItem(input, extensionRegistry);
         }
      };
      /**
       * Built during class initialization: object type 1, empty strings, empty lists, no
       * RankingSignals and no presence bits.
       */
      private static final SidebarItem defaultInstance = new SidebarItem();

      private SidebarItem(e2.u_2.b_2 builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private SidebarItem() {
         this.memoizedIsInitialized = -1;
         this.objectType = 1;
         this.objectId = "";
         this.secretPath = "";
         this.fallbackTitle = "";
         this.reasons = Collections.emptyList();
         this.debugLabels = e2.B_2.j;
      }

      private SidebarItem(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
         this();
         extensionRegistry.getClass();
         // Uses 64 for reasons and 128 for debugLabels; these have nothing to do with the same
         // numbers in bitField0, where they mean RankingSignals and Visible.
         int mutableBits = 0;
         e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
         boolean done = false;

         while(!done) {
            try {
               try {
                  int tag = input.H();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 8 is field 1 as a varint. A number that forNumberSafe rejects is handed to
                  // the unknown-field builder with P under field 1 instead of being stored, so
                  // hasObjectType stays false for it and the stored type keeps its earlier value.
                  case 8: {
                     int rawObjectType = input.r();
                     if (ContainerTypes.ContainerType.forNumberSafe(rawObjectType) == null) {
                        unknownFieldsBuilder.P(1, rawObjectType);
                     } else {
                        this.bitField0 |= 1;
                        this.objectType = rawObjectType;
                     }
                     break;
                  }
                  // String fields keep the raw e2.g_2 from p(); conversion to String waits until a
                  // getter asks for it.
                  case 18: {
                     e2.g_2 objectIdBytes = input.p();
                     this.bitField0 |= 2;
                     this.objectId = objectIdBytes;
                     break;
                  }
                  // Tag 24 is field 3 (Priority) as a varint; tag 33 is field 4 (Score) with wire
                  // type 1, since 4 << 3 | 1 = 33.
                  case 24:
                     this.bitField0 |= 16;
                     this.priority = input.x();
                     break;
                  case 33:
                     this.bitField0 |= 32;
                     this.score = input.q();
                     break;
                  // Tag 42 is field 5: each occurrence is a nested DebugLabel read by its own
                  // parser and appended to reasons.
                  case 42:
                     if ((mutableBits & 64) == 0) {
                        this.reasons = new ArrayList();
                        mutableBits |= 64;
                     }

                     this.reasons.add((DebugLabel)input.y(SidebarProto.SidebarItem.DebugLabel.parser, extensionRegistry));
                     break;
                  // Tag 50 is field 6: each occurrence adds one raw string to a fresh e2.B_2
                  // created on first use, so nothing is added to the shared default list.
                  case 50: {
                     e2.g_2 labelBytes = input.p();
                     if ((mutableBits & 128) == 0) {
                        this.debugLabels = new e2.B_2();
                        mutableBits |= 128;
                     }

                     this.debugLabels.p(labelBytes);
                     break;
                  }
                  // Tag 58 is field 7. A second RankingSignals occurrence does not replace the
                  // first: the earlier value becomes a builder through c(), the new one is merged
                  // into it, and d() builds the result, so fields set in either survive and the
                  // later value wins where both set a field.
                  case 58: {
                     RankingSignals.Builder signalsBuilder = null;
                     if ((this.bitField0 & 64) != 0) {
                        signalsBuilder = this.rankingSignals.c();
                     }

                     this.rankingSignals = (RankingSignals)input.y(SidebarProto.SidebarItem.RankingSignals.parser, extensionRegistry);
                     if (signalsBuilder != null) {
                        signalsBuilder.mergeFrom(this.rankingSignals);
                        this.rankingSignals = signalsBuilder.d();
                     }

                     this.bitField0 |= 64;
                     break;
                  }
                  // Tags 66 and 74 are fields 8 and 9 (SecretPath and FallbackTitle), even though
                  // their presence bits, 4 and 8, sit between those of ObjectId and Priority.
                  case 66: {
                     e2.g_2 secretPathBytes = input.p();
                     this.bitField0 |= 4;
                     this.secretPath = secretPathBytes;
                     break;
                  }
                  case 74: {
                     e2.g_2 fallbackTitleBytes = input.p();
                     this.bitField0 |= 8;
                     this.fallbackTitle = fallbackTitleBytes;
                     break;
                  }
                  // Tag 80 is field 10 as a varint, read through o() into visible.
                  case 80:
                     this.bitField0 |= 128;
                     this.visible = input.o();
                     break;
                  default:
                     if (!this.e0(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               } catch (e2.x_2 e) {
                  throw e.k(this);
               } catch (e2.b0_2 e) {
                  throw e.a().k(this);
               } catch (IOException e) {
                  throw (new e2.x_2(e)).k(this);
               }
            } catch (Throwable e) {
               // The failure path wraps reasons and calls s() on debugLabels only when this parser
               // created them, then stores the unknown fields, matching the normal ending below.
               if ((mutableBits & 64) != 0) {
                  this.reasons = Collections.unmodifiableList(this.reasons);
               }

               if ((mutableBits & 128) != 0) {
                  this.debugLabels = this.debugLabels.s();
               }

               this.i = unknownFieldsBuilder.a();
               this.Y();
               throw e;
            }
         }

         if ((mutableBits & 64) != 0) {
            this.reasons = Collections.unmodifiableList(this.reasons);
         }

         if ((mutableBits & 128) != 0) {
            this.debugLabels = this.debugLabels.s();
         }

         this.i = unknownFieldsBuilder.a();
         this.Y();
      }

      public static Builder newBuilder() {
         return defaultInstance.c();
      }

      public static final e2.k_2.b_2 getDescriptor() {
         return SidebarProto.getSidebarItemType();
      }

      @Override
      protected e2.u_2.f_2 V() {
         return SidebarProto.getSidebarItemFields().d(SidebarItem.class, SidebarProto.SidebarItem.Builder.class);
      }

      @Override
      public e2.O_2 v() {
         return parser;
      }

      public boolean hasObjectType() {
         return (this.bitField0 & 1) != 0;
      }

      /**
       * Maps the stored number back through forNumberSafe and returns ContainerType.FOLDER when
       * that gives null.
       */
      public ContainerTypes.ContainerType getObjectType() {
         ContainerTypes.ContainerType type = ContainerTypes.ContainerType.forNumberSafe(this.objectType);
         return type == null ? ContainerTypes.ContainerType.FOLDER : type;
      }

      public boolean hasObjectId() {
         return (this.bitField0 & 2) != 0;
      }

      /**
       * Same String-or-e2.g_2 handling as Timing.getLabel: the converted text replaces the raw
       * value only when G() returns true.
       */
      public String getObjectId() {
         Object value = this.objectId;
         if (value instanceof String) {
            return (String)value;
         } else {
            e2.g_2 bytes = (e2.g_2)value;
            String text = bytes.U();
            if (bytes.G()) {
               this.objectId = text;
            }

            return text;
         }
      }

      /**
       * Works the other way round from getObjectId: a stored String is converted once with
       * e2.g_2.A and the result kept in the field, so later calls and t() see that form; the
       * getters accept either form because each checks the type first.
       */
      public e2.g_2 getObjectIdBytes() {
         Object value = this.objectId;
         if (value instanceof String) {
            e2.g_2 bytes = e2.g_2.A((String)value);
            this.objectId = bytes;
            return bytes;
         } else {
            return (e2.g_2)value;
         }
      }

      public boolean hasSecretPath() {
         return (this.bitField0 & 4) != 0;
      }

      /**
       * Same String-or-e2.g_2 handling as getObjectId.
       */
      public String getSecretPath() {
         Object value = this.secretPath;
         if (value instanceof String) {
            return (String)value;
         } else {
            e2.g_2 bytes = (e2.g_2)value;
            String text = bytes.U();
            if (bytes.G()) {
               this.secretPath = text;
            }

            return text;
         }
      }

      public boolean hasFallbackTitle() {
         return (this.bitField0 & 8) != 0;
      }

      /**
       * Same String-or-e2.g_2 handling as getObjectId.
       */
      public String getFallbackTitle() {
         Object value = this.fallbackTitle;
         if (value instanceof String) {
            return (String)value;
         } else {
            e2.g_2 bytes = (e2.g_2)value;
            String text = bytes.U();
            if (bytes.G()) {
               this.fallbackTitle = text;
            }

            return text;
         }
      }

      public boolean hasPriority() {
         return (this.bitField0 & 16) != 0;
      }

      public long getPriority() {
         return this.priority;
      }

      public boolean hasScore() {
         return (this.bitField0 & 32) != 0;
      }

      public double getScore() {
         return this.score;
      }

      public List getReasonsList() {
         return this.reasons;
      }

      public int getReasonsCount() {
         return this.reasons.size();
      }

      /**
       * Returns the stored list itself, typed as e2.S_2.
       */
      public e2.S_2 getDebugLabelsList() {
         return this.debugLabels;
      }

      public int getDebugLabelsCount() {
         return this.debugLabels.size();
      }

      public boolean hasRankingSignals() {
         return (this.bitField0 & 64) != 0;
      }

      /**
       * Returns the default instance when no value is stored, so callers use hasRankingSignals to
       * tell an absent value from a default one.
       */
      public RankingSignals getRankingSignals() {
         return this.rankingSignals == null ? RankingSignals.getDefaultInstance() : this.rankingSignals;
      }

      public boolean hasVisible() {
         return (this.bitField0 & 128) != 0;
      }

      public boolean getVisible() {
         return this.visible;
      }

      @Override
      public final boolean w() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == 1) {
            return true;
         } else if (initialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes in field-number order 1 to 10, so SecretPath and FallbackTitle (8 and 9) come after
       * RankingSignals; each reason goes through A0 and each debug label string through i0, both
       * repeated once per element.
       */
      @Override
      public void t(e2.i_2 output) throws IOException {
         if ((this.bitField0 & 1) != 0) {
            output.m0(1, this.objectType);
         }

         if ((this.bitField0 & 2) != 0) {
            e2.u_2.i0(output, 2, this.objectId);
         }

         if ((this.bitField0 & 16) != 0) {
            output.y0(3, this.priority);
         }

         if ((this.bitField0 & 32) != 0) {
            output.k0(4, this.score);
         }

         int index;
         for(index = 0; index < this.reasons.size(); ++index) {
            output.A0(5, (e2.I_2)this.reasons.get(index));
         }

         for(index = 0; index < this.debugLabels.size(); ++index) {
            e2.u_2.i0(output, 6, this.debugLabels.t(index));
         }

         if ((this.bitField0 & 64) != 0) {
            output.A0(7, this.getRankingSignals());
         }

         if ((this.bitField0 & 4) != 0) {
            e2.u_2.i0(output, 8, this.secretPath);
         }

         if ((this.bitField0 & 8) != 0) {
            e2.u_2.i0(output, 9, this.fallbackTitle);
         }

         if ((this.bitField0 & 128) != 0) {
            output.e0(10, this.visible);
         }

         this.i.t(output);
      }

      /**
       * Debug labels contribute the sum of their N() values plus getDebugLabelsList().size(), one
       * per label, which matches a one-byte tag because 50 is below 128 and fits a single varint
       * byte. With three labels whose N() values are 4, 6 and 2 that step adds 12 + 3 = 15; the
       * total is cached in h.
       */
      @Override
      public int j() {
         int size = this.h;
         if (size != -1) {
            return size;
         } else {
            if ((this.bitField0 & 1) != 0) {
               size = e2.i_2.l(1, this.objectType);
            } else {
               size = 0;
            }

            if ((this.bitField0 & 2) != 0) {
               size += e2.u_2.M(2, this.objectId);
            }

            if ((this.bitField0 & 16) != 0) {
               size += e2.i_2.x(3, this.priority);
            }

            if ((this.bitField0 & 32) != 0) {
               size += e2.i_2.j(4, this.score);
            }

            for(int index = 0; index < this.reasons.size(); ++index) {
               size += e2.i_2.E(5, (e2.I_2)this.reasons.get(index));
            }

            int debugLabelsSize = 0;

            for(int index = 0; index < this.debugLabels.size(); ++index) {
               debugLabelsSize += e2.u_2.N(this.debugLabels.t(index));
            }

            size = size + debugLabelsSize + this.getDebugLabelsList().size();
            if ((this.bitField0 & 64) != 0) {
               size += e2.i_2.E(7, this.getRankingSignals());
            }

            if ((this.bitField0 & 4) != 0) {
               size += e2.u_2.M(8, this.secretPath);
            }

            if ((this.bitField0 & 8) != 0) {
               size += e2.u_2.M(9, this.fallbackTitle);
            }

            if ((this.bitField0 & 128) != 0) {
               size += e2.i_2.e(10, this.visible);
            }

            size += this.i.j();
            this.h = size;
            return size;
         }
      }

      @Override
      public final e2.c0_2 n() {
         return this.i;
      }

      /**
       * objectType is compared as the raw stored number; strings go through their getters, which
       * may cache converted text as a side effect; Score is compared by its long bits; lists must
       * match in order and content.
       */
      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof SidebarItem)) {
            return super.equals(obj);
         } else {
            SidebarItem other = (SidebarItem)obj;
            boolean result = true;
            result = result && this.hasObjectType() == other.hasObjectType();
            if (this.hasObjectType()) {
               result = result && this.objectType == other.objectType;
            }

            result = result && this.hasObjectId() == other.hasObjectId();
            if (this.hasObjectId()) {
               result = result && this.getObjectId().equals(other.getObjectId());
            }

            result = result && this.hasSecretPath() == other.hasSecretPath();
            if (this.hasSecretPath()) {
               result = result && this.getSecretPath().equals(other.getSecretPath());
            }

            result = result && this.hasFallbackTitle() == other.hasFallbackTitle();
            if (this.hasFallbackTitle()) {
               result = result && this.getFallbackTitle().equals(other.getFallbackTitle());
            }

            result = result && this.hasPriority() == other.hasPriority();
            if (this.hasPriority()) {
               result = result && this.getPriority() == other.getPriority();
            }

            result = result && this.hasScore() == other.hasScore();
            if (this.hasScore()) {
               result = result && Double.doubleToLongBits(this.getScore()) == Double.doubleToLongBits(other.getScore());
            }

            result = result && this.getReasonsList().equals(other.getReasonsList());
            result = result && this.getDebugLabelsList().equals(other.getDebugLabelsList());
            result = result && this.hasRankingSignals() == other.hasRankingSignals();
            if (this.hasRankingSignals()) {
               result = result && this.getRankingSignals().equals(other.getRankingSignals());
            }

            result = result && this.hasVisible() == other.hasVisible();
            if (this.hasVisible()) {
               result = result && this.getVisible() == other.getVisible();
            }

            result = result && this.i.equals(other.i);
            return result;
         }
      }

      /**
       * Fields are mixed in declaration order rather than number order: SecretPath (8) and
       * FallbackTitle (9) follow ObjectId (2), so the field numbers enter the hash as 1, 2, 8, 9,
       * 3, 4, 5, 6, 7, 10. Visible is folded through e2.w_2.c, the long and double fields through
       * e2.w_2.h.
       */
      @Override
      public int hashCode() {
         int hash = this.g;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            if (this.hasObjectType()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.objectType;
            }

            if (this.hasObjectId()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getObjectId().hashCode();
            }

            if (this.hasSecretPath()) {
               hash = 37 * hash + 8;
               hash = 53 * hash + this.getSecretPath().hashCode();
            }

            if (this.hasFallbackTitle()) {
               hash = 37 * hash + 9;
               hash = 53 * hash + this.getFallbackTitle().hashCode();
            }

            if (this.hasPriority()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + e2.w_2.h(this.getPriority());
            }

            if (this.hasScore()) {
               hash = 37 * hash + 4;
               hash = 53 * hash + e2.w_2.h(Double.doubleToLongBits(this.getScore()));
            }

            if (this.getReasonsCount() > 0) {
               hash = 37 * hash + 5;
               hash = 53 * hash + this.getReasonsList().hashCode();
            }

            if (this.getDebugLabelsCount() > 0) {
               hash = 37 * hash + 6;
               hash = 53 * hash + this.getDebugLabelsList().hashCode();
            }

            if (this.hasRankingSignals()) {
               hash = 37 * hash + 7;
               hash = 53 * hash + this.getRankingSignals().hashCode();
            }

            if (this.hasVisible()) {
               hash = 37 * hash + 10;
               hash = 53 * hash + e2.w_2.c(this.getVisible());
            }

            hash = 29 * hash + this.i.hashCode();
            this.g = hash;
            return hash;
         }
      }

      public static SidebarItem getDefaultInstance() {
         return defaultInstance;
      }

      @Override
      public SidebarItem k() {
         return defaultInstance;
      }

      @Override
      public Builder p() {
         return newBuilder();
      }

      /**
       * The default instance yields an empty builder; any other instance is copied in through
       * mergeFrom(this).
       */
      @Override
      public Builder c() {
         return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
      }

      @Override
      protected Builder b0(e2.u_2.c_2 parent) {
         return new Builder(parent);
      }

      /**
       * Package-private accessors used by Builder to read raw stored values and fill a new message
       * in d().
       */
      static void setObjectType(SidebarItem message, int value) {
         message.objectType = value;
      }

      static void setBitField0(SidebarItem message, int value) {
         message.bitField0 = value;
      }

      static Object getObjectId(SidebarItem message) {
         return message.objectId;
      }

      static void setObjectId(SidebarItem message, Object value) {
         message.objectId = value;
      }

      static Object getSecretPath(SidebarItem message) {
         return message.secretPath;
      }

      static void setSecretPath(SidebarItem message, Object value) {
         message.secretPath = value;
      }

      static Object getFallbackTitle(SidebarItem message) {
         return message.fallbackTitle;
      }

      static void setFallbackTitle(SidebarItem message, Object value) {
         message.fallbackTitle = value;
      }

      static void setPriority(SidebarItem message, long value) {
         message.priority = value;
      }

      static void setScore(SidebarItem message, double value) {
         message.score = value;
      }

      static List getReasons(SidebarItem message) {
         return message.reasons;
      }

      static void setReasons(SidebarItem message, List value) {
         message.reasons = value;
      }

      static e2.C_2 getDebugLabels(SidebarItem message) {
         return message.debugLabels;
      }

      static void setDebugLabels(SidebarItem message, e2.C_2 value) {
         message.debugLabels = value;
      }

      static void setRankingSignals(SidebarItem message, RankingSignals value) {
         message.rankingSignals = value;
      }

      static void setVisible(SidebarItem message, boolean value) {
         message.visible = value;
      }

      /**
       * Builder bit layout: 1 to 32 as in the message, 64 and 128 mean reasons and debugLabels are
       * this builder's own mutable copies, 256 means RankingSignals is set and 512 means Visible
       * is set.
       */
      public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
         private int bitField0;
         private int objectType;
         private Object objectId;
         private Object secretPath;
         private Object fallbackTitle;
         private long priority;
         private double score;
         private List reasons;
         private e2.T_2 reasonsBuilder;
         private e2.C_2 debugLabels;
         private RankingSignals rankingSignals;
         /**
          * Once getRankingSignalsFieldBuilder creates it, this holds the value and rankingSignals
          * is nulled.
          */
         private e2.V_2 rankingSignalsBuilder;
         private boolean visible;

         @Override
         protected e2.u_2.f_2 Z() {
            return SidebarProto.getSidebarItemFields().d(SidebarItem.class, SidebarProto.SidebarItem.Builder.class);
         }

         /**
          * Same starting values as the message's no-argument constructor, so a builder built
          * unchanged yields a message equal in content to the default instance.
          */
         private Builder() {
            this.objectType = 1;
            this.objectId = "";
            this.secretPath = "";
            this.fallbackTitle = "";
            this.reasons = Collections.emptyList();
            this.debugLabels = e2.B_2.j;
            this.maybeForceBuilderInitialization();
         }

         private Builder(e2.u_2.c_2 parent) {
            super(parent);
            this.objectType = 1;
            this.objectId = "";
            this.secretPath = "";
            this.fallbackTitle = "";
            this.reasons = Collections.emptyList();
            this.debugLabels = e2.B_2.j;
            this.maybeForceBuilderInitialization();
         }

         /**
          * Only reasons and RankingSignals get field builders; debugLabels is always held
          * directly.
          */
         private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
               this.getReasonsFieldBuilder();
               this.getRankingSignalsFieldBuilder();
            }

         }

         @Override
         public Builder clone() {
            return (Builder)super.U();
         }

         @Override
         public e2.k_2.b_2 g() {
            return SidebarProto.getSidebarItemType();
         }

         @Override
         public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder)super.T(field, value);
         }

         @Override
         public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder)super.g0(field, value);
         }

         @Override
         public SidebarItem k() {
            return SidebarProto.SidebarItem.getDefaultInstance();
         }

         @Override
         public SidebarItem a() {
            SidebarItem result = this.d();
            if (!result.w()) {
               throw e2.a_2.a_3.R(result);
            } else {
               return result;
            }
         }

         /**
          * objectType and the three strings are always copied, with their bits passed on only when
          * set; Priority, Score, RankingSignals and Visible are copied only when set. Builder bits
          * 256 and 512 become message bits 64 and 128, and e0() is called last.
          */
         @Override
         public SidebarItem d() {
            SidebarItem result = new SidebarItem(this);
            int fromBits = this.bitField0;
            int toBits = 0;
            if ((fromBits & 1) != 0) {
               toBits = 0 | 1;
            }

            // Copied even when unset, so a builder that never set a type passes on the
            // constructor's 1 while the message's hasObjectType stays false.
            SidebarProto.SidebarItem.setObjectType(result, this.objectType);
            if ((fromBits & 2) != 0) {
               toBits |= 2;
            }

            SidebarProto.SidebarItem.setObjectId(result, this.objectId);
            if ((fromBits & 4) != 0) {
               toBits |= 4;
            }

            SidebarProto.SidebarItem.setSecretPath(result, this.secretPath);
            if ((fromBits & 8) != 0) {
               toBits |= 8;
            }

            SidebarProto.SidebarItem.setFallbackTitle(result, this.fallbackTitle);
            if ((fromBits & 16) != 0) {
               SidebarProto.SidebarItem.setPriority(result, this.priority);
               toBits |= 16;
            }

            if ((fromBits & 32) != 0) {
               SidebarProto.SidebarItem.setScore(result, this.score);
               toBits |= 32;
            }

            // Same sharing rule as SidebarData.Builder.d(): an owned reasons list is wrapped and
            // bit 64 cleared, so the next change copies it first.
            if (this.reasonsBuilder == null) {
               if ((this.bitField0 & 64) != 0) {
                  this.reasons = Collections.unmodifiableList(this.reasons);
                  this.bitField0 &= -65;
               }

               SidebarProto.SidebarItem.setReasons(result, this.reasons);
            } else {
               SidebarProto.SidebarItem.setReasons(result, this.reasonsBuilder.e());
            }

            // An owned debugLabels list is passed through s() and bit 128 cleared, so
            // ensureDebugLabelsIsMutable copies it before any later change instead of altering the
            // built message's list.
            if ((this.bitField0 & 128) != 0) {
               this.debugLabels = this.debugLabels.s();
               this.bitField0 &= -129;
            }

            SidebarProto.SidebarItem.setDebugLabels(result, this.debugLabels);
            // With a field builder the value comes from its b(); otherwise the plain field is
            // passed on as stored.
            if ((fromBits & 256) != 0) {
               if (this.rankingSignalsBuilder == null) {
                  SidebarProto.SidebarItem.setRankingSignals(result, this.rankingSignals);
               } else {
                  SidebarProto.SidebarItem.setRankingSignals(result, (RankingSignals)this.rankingSignalsBuilder.b());
               }

               toBits |= 64;
            }

            if ((fromBits & 512) != 0) {
               SidebarProto.SidebarItem.setVisible(result, this.visible);
               // Example: builder bits 517 (512 | 4 | 1, Visible, SecretPath and ObjectType set)
               // give the message bits 128 | 4 | 1 = 133.
               toBits |= 128;
            }

            SidebarProto.SidebarItem.setBitField0(result, toBits);
            this.e0();
            return result;
         }

         @Override
         public Builder B(e2.H_2 other) {
            if (other instanceof SidebarItem) {
               return this.mergeFrom((SidebarItem)other);
            } else {
               super.B(other);
               return this;
            }
         }

         /**
          * Scalars and strings present in the other message overwrite this builder's, with strings
          * taken as the other's raw stored Object; reasons and debugLabels are appended;
          * RankingSignals is merged field by field through mergeRankingSignals rather than
          * replaced.
          */
         public Builder mergeFrom(SidebarItem other) {
            if (other == SidebarProto.SidebarItem.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasObjectType()) {
                  // getObjectType turns the stored number into a ContainerType, and setObjectType
                  // turns it back with getNumber.
                  this.setObjectType(other.getObjectType());
               }

               if (other.hasObjectId()) {
                  this.bitField0 |= 2;
                  this.objectId = SidebarProto.SidebarItem.getObjectId(other);
                  this.f0();
               }

               if (other.hasSecretPath()) {
                  this.bitField0 |= 4;
                  this.secretPath = SidebarProto.SidebarItem.getSecretPath(other);
                  this.f0();
               }

               if (other.hasFallbackTitle()) {
                  this.bitField0 |= 8;
                  this.fallbackTitle = SidebarProto.SidebarItem.getFallbackTitle(other);
                  this.f0();
               }

               if (other.hasPriority()) {
                  this.setPriority(other.getPriority());
               }

               if (other.hasScore()) {
                  this.setScore(other.getScore());
               }

               // Same adopt-or-append steps as SidebarData.Builder.mergeFrom, with ownership bit
               // 64 cleared through -65.
               if (this.reasonsBuilder == null) {
                  if (!SidebarProto.SidebarItem.getReasons(other).isEmpty()) {
                     if (this.reasons.isEmpty()) {
                        this.reasons = SidebarProto.SidebarItem.getReasons(other);
                        this.bitField0 &= -65;
                     } else {
                        this.ensureReasonsIsMutable();
                        this.reasons.addAll(SidebarProto.SidebarItem.getReasons(other));
                     }

                     this.f0();
                  }
               } else if (!SidebarProto.SidebarItem.getReasons(other).isEmpty()) {
                  if (this.reasonsBuilder.o()) {
                     this.reasonsBuilder.g();
                     this.reasonsBuilder = null;
                     this.reasons = SidebarProto.SidebarItem.getReasons(other);
                     this.bitField0 &= -65;
                     this.reasonsBuilder = e2.u_2.j ? this.getReasonsFieldBuilder() : null;
                  } else {
                     this.reasonsBuilder.b(SidebarProto.SidebarItem.getReasons(other));
                  }
               }

               // debugLabels has no field builder, so only the adopt-or-append branch applies,
               // using bit 128 (cleared by -129) and ensureDebugLabelsIsMutable.
               if (!SidebarProto.SidebarItem.getDebugLabels(other).isEmpty()) {
                  if (this.debugLabels.isEmpty()) {
                     this.debugLabels = SidebarProto.SidebarItem.getDebugLabels(other);
                     this.bitField0 &= -129;
                  } else {
                     this.ensureDebugLabelsIsMutable();
                     this.debugLabels.addAll(SidebarProto.SidebarItem.getDebugLabels(other));
                  }

                  this.f0();
               }

               if (other.hasRankingSignals()) {
                  this.mergeRankingSignals(other.getRankingSignals());
               }

               if (other.hasVisible()) {
                  this.setVisible(other.getVisible());
               }

               this.Q(other.i);
               this.f0();
               return this;
            }
         }

         @Override
         public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return this.H(input, extensionRegistry);
         }

         @Override
         public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
               SidebarItem unfinished = null;
               SidebarItem parsed;
               try {
                  try {
                     parsed = (SidebarItem)SidebarItem.parser.e(input, extensionRegistry);
                  } catch (e2.x_2 parseError) {
                     unfinished = (SidebarItem)parseError.a();
                     throw parseError.n();
                  }
               } catch (Throwable error) {
                  if (unfinished != null) {
                     this.mergeFrom(unfinished);
                  }

                  throw error;
               }

               if (parsed != null) {
                  this.mergeFrom(parsed);
               }

               return this;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }

         @Override
         public final boolean w() {
            return true;
         }

         @Override
         public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder)super.d0(unknownFields);
         }

         @Override
         public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder)super.h0(unknownFields);
         }

         @Override
         public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return this.h0(unknownFields);
         }

         /**
          * value.getClass() throws NullPointerException for a null enum before any state changes.
          */
         public Builder setObjectType(ContainerTypes.ContainerType value) {
            value.getClass();
            this.bitField0 |= 1;
            this.objectType = value.getNumber();
            this.f0();
            return this;
         }

         public Builder setPriority(long value) {
            this.bitField0 |= 16;
            this.priority = value;
            this.f0();
            return this;
         }

         public Builder setScore(double value) {
            this.bitField0 |= 32;
            this.score = value;
            this.f0();
            return this;
         }

         /**
          * Copies reasons into a new ArrayList unless bit 64 says this builder already owns it.
          */
         private void ensureReasonsIsMutable() {
            if ((this.bitField0 & 64) == 0) {
               this.reasons = new ArrayList(this.reasons);
               this.bitField0 |= 64;
            }

         }

         /**
          * Moves reasons into a new e2.T_2 with the state of bit 64 and nulls the plain field.
          */
         private e2.T_2 getReasonsFieldBuilder() {
            if (this.reasonsBuilder == null) {
               this.reasonsBuilder = new e2.T_2(this.reasons, (this.bitField0 & 64) != 0, this.X(), this.c0());
               this.reasons = null;
            }

            return this.reasonsBuilder;
         }

         /**
          * Replaces debugLabels with a new e2.B_2 built from the current list unless bit 128 is
          * already set.
          */
         private void ensureDebugLabelsIsMutable() {
            if ((this.bitField0 & 128) == 0) {
               this.debugLabels = new e2.B_2(this.debugLabels);
               this.bitField0 |= 128;
            }

         }

         /**
          * Reads from the field builder's e() when one exists, otherwise from the plain field,
          * with the default instance standing in for null.
          */
         public RankingSignals getRankingSignals() {
            if (this.rankingSignalsBuilder == null) {
               return this.rankingSignals == null ? SidebarProto.SidebarItem.RankingSignals.getDefaultInstance() : this.rankingSignals;
            } else {
               return (RankingSignals)this.rankingSignalsBuilder.e();
            }
         }

         /**
          * Without a field builder, a value already marked set that is neither null nor the
          * default is combined with the incoming one through a RankingSignals builder; otherwise
          * the incoming value replaces it. Example: stored affinity 1.0 and viewCount 3 merged
          * with an incoming viewCount 5 yield affinity 1.0 and viewCount 5. With a field builder
          * the value goes to its f(); bit 256 is set in every case.
          */
         public Builder mergeRankingSignals(RankingSignals value) {
            if (this.rankingSignalsBuilder == null) {
               if ((this.bitField0 & 256) != 0 && this.rankingSignals != null && this.rankingSignals != SidebarProto.SidebarItem.RankingSignals.getDefaultInstance()) {
                  this.rankingSignals = SidebarProto.SidebarItem.RankingSignals.newBuilder(this.rankingSignals).mergeFrom(value).d();
               } else {
                  this.rankingSignals = value;
               }

               this.f0();
            } else {
               this.rankingSignalsBuilder.f(value);
            }

            this.bitField0 |= 256;
            return this;
         }

         /**
          * Seeds the e2.V_2 with the current value, or the default instance when none is stored,
          * and then nulls the plain field.
          */
         private e2.V_2 getRankingSignalsFieldBuilder() {
            if (this.rankingSignalsBuilder == null) {
               this.rankingSignalsBuilder = new e2.V_2(this.getRankingSignals(), this.X(), this.c0());
               this.rankingSignals = null;
            }

            return this.rankingSignalsBuilder;
         }

         /**
          * Sets builder bit 512, which d() turns into message bit 128.
          */
         public Builder setVisible(boolean value) {
            this.bitField0 |= 512;
            this.visible = value;
            this.f0();
            return this;
         }

         // Rethrows a checked exception without declaring it.
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }

      /**
       * Nested SidebarItem message with a double affinity and five longs, each independently
       * optional; bits 1 to 32 follow field order in both the message and its builder.
       */
      public static final class RankingSignals extends e2.u_2 implements e2.K_2 {
         private int bitField0;
         private double affinity;
         private long goodOpenCount;
         private long viewCount;
         private long firstOpenTimeUsec;
         private long lastAddAffinityTimeUsec;
         private long lastOpenTimeUsec;
         private byte memoizedIsInitialized;
         /**
          * Each call to e builds a fresh RankingSignals; SidebarItem's parser calls it for every
          * field 7 occurrence.
          */
         public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public RankingSignals e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
               return new RankingSignals(input, extensionRegistry);
            }
         };
         private static final RankingSignals defaultInstance = new RankingSignals();

         private RankingSignals(e2.u_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
         }

         /**
          * Numeric fields stay at Java's 0 defaults, so every getter returns 0 for an absent
          * field.
          */
         private RankingSignals() {
            this.memoizedIsInitialized = -1;
         }

         /**
          * Tag 9 is field 1 with wire type 1 (1 << 3 | 1) for the double; tags 16 to 48 rise by 8
          * for fields 2 to 6, each a varint read through x(), and a repeated tag overwrites the
          * earlier value.
          */
         private RankingSignals(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
            boolean done = false;

            while(!done) {
               try {
                  try {
                     int tag = input.H();
                     switch(tag) {
                     case 0:
                        done = true;
                        break;
                     case 9:
                        this.bitField0 |= 1;
                        this.affinity = input.q();
                        break;
                     case 16:
                        this.bitField0 |= 2;
                        this.goodOpenCount = input.x();
                        break;
                     case 24:
                        this.bitField0 |= 4;
                        this.viewCount = input.x();
                        break;
                     case 32:
                        this.bitField0 |= 8;
                        this.firstOpenTimeUsec = input.x();
                        break;
                     case 40:
                        this.bitField0 |= 16;
                        this.lastAddAffinityTimeUsec = input.x();
                        break;
                     case 48:
                        this.bitField0 |= 32;
                        this.lastOpenTimeUsec = input.x();
                        break;
                     default:
                        if (!this.e0(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                           done = true;
                        }
                     }
                  } catch (e2.x_2 e) {
                     throw e.k(this);
                  } catch (e2.b0_2 e) {
                     throw e.a().k(this);
                  } catch (IOException e) {
                     throw (new e2.x_2(e)).k(this);
                  }
               } catch (Throwable e) {
                  this.i = unknownFieldsBuilder.a();
                  this.Y();
                  throw e;
               }
            }

            this.i = unknownFieldsBuilder.a();
            this.Y();
         }

         public static final e2.k_2.b_2 getDescriptor() {
            return SidebarProto.getRankingSignalsType();
         }

         @Override
         protected e2.u_2.f_2 V() {
            return SidebarProto.getRankingSignalsFields().d(RankingSignals.class, SidebarProto.SidebarItem.RankingSignals.Builder.class);
         }

         @Override
         public e2.O_2 v() {
            return parser;
         }

         public boolean hasAffinity() {
            return (this.bitField0 & 1) != 0;
         }

         public double getAffinity() {
            return this.affinity;
         }

         public boolean hasGoodOpenCount() {
            return (this.bitField0 & 2) != 0;
         }

         public long getGoodOpenCount() {
            return this.goodOpenCount;
         }

         public boolean hasViewCount() {
            return (this.bitField0 & 4) != 0;
         }

         public long getViewCount() {
            return this.viewCount;
         }

         public boolean hasFirstOpenTimeUsec() {
            return (this.bitField0 & 8) != 0;
         }

         public long getFirstOpenTimeUsec() {
            return this.firstOpenTimeUsec;
         }

         public boolean hasLastAddAffinityTimeUsec() {
            return (this.bitField0 & 16) != 0;
         }

         public long getLastAddAffinityTimeUsec() {
            return this.lastAddAffinityTimeUsec;
         }

         public boolean hasLastOpenTimeUsec() {
            return (this.bitField0 & 32) != 0;
         }

         public long getLastOpenTimeUsec() {
            return this.lastOpenTimeUsec;
         }

         @Override
         public final boolean w() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
               return true;
            } else if (initialized == 0) {
               return false;
            } else {
               this.memoizedIsInitialized = 1;
               return true;
            }
         }

         /**
          * Writes each field only when its bit is set, in field order 1 to 6, then the unknown
          * fields.
          */
         @Override
         public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
               output.k0(1, this.affinity);
            }

            if ((this.bitField0 & 2) != 0) {
               output.y0(2, this.goodOpenCount);
            }

            if ((this.bitField0 & 4) != 0) {
               output.y0(3, this.viewCount);
            }

            if ((this.bitField0 & 8) != 0) {
               output.y0(4, this.firstOpenTimeUsec);
            }

            if ((this.bitField0 & 16) != 0) {
               output.y0(5, this.lastAddAffinityTimeUsec);
            }

            if ((this.bitField0 & 32) != 0) {
               output.y0(6, this.lastOpenTimeUsec);
            }

            this.i.t(output);
         }

         /**
          * Sums only present fields, so with nothing set the size is just that of the unknown
          * fields; the result is cached in h.
          */
         @Override
         public int j() {
            int size = this.h;
            if (size != -1) {
               return size;
            } else {
               size = 0;
               if ((this.bitField0 & 1) != 0) {
                  size = 0 + e2.i_2.j(1, this.affinity);
               }

               if ((this.bitField0 & 2) != 0) {
                  size += e2.i_2.x(2, this.goodOpenCount);
               }

               if ((this.bitField0 & 4) != 0) {
                  size += e2.i_2.x(3, this.viewCount);
               }

               if ((this.bitField0 & 8) != 0) {
                  size += e2.i_2.x(4, this.firstOpenTimeUsec);
               }

               if ((this.bitField0 & 16) != 0) {
                  size += e2.i_2.x(5, this.lastAddAffinityTimeUsec);
               }

               if ((this.bitField0 & 32) != 0) {
                  size += e2.i_2.x(6, this.lastOpenTimeUsec);
               }

               size += this.i.j();
               this.h = size;
               return size;
            }
         }

         @Override
         public final e2.c0_2 n() {
            return this.i;
         }

         /**
          * Each field counts only when present on both sides; affinity is compared by its long
          * bits, so NaN equals an identical NaN and 0.0 differs from -0.0.
          */
         @Override
         public boolean equals(Object obj) {
            if (obj == this) {
               return true;
            } else if (!(obj instanceof RankingSignals)) {
               return super.equals(obj);
            } else {
               RankingSignals other = (RankingSignals)obj;
               boolean result = true;
               result = result && this.hasAffinity() == other.hasAffinity();
               if (this.hasAffinity()) {
                  result = result && Double.doubleToLongBits(this.getAffinity()) == Double.doubleToLongBits(other.getAffinity());
               }

               result = result && this.hasGoodOpenCount() == other.hasGoodOpenCount();
               if (this.hasGoodOpenCount()) {
                  result = result && this.getGoodOpenCount() == other.getGoodOpenCount();
               }

               result = result && this.hasViewCount() == other.hasViewCount();
               if (this.hasViewCount()) {
                  result = result && this.getViewCount() == other.getViewCount();
               }

               result = result && this.hasFirstOpenTimeUsec() == other.hasFirstOpenTimeUsec();
               if (this.hasFirstOpenTimeUsec()) {
                  result = result && this.getFirstOpenTimeUsec() == other.getFirstOpenTimeUsec();
               }

               result = result && this.hasLastAddAffinityTimeUsec() == other.hasLastAddAffinityTimeUsec();
               if (this.hasLastAddAffinityTimeUsec()) {
                  result = result && this.getLastAddAffinityTimeUsec() == other.getLastAddAffinityTimeUsec();
               }

               result = result && this.hasLastOpenTimeUsec() == other.hasLastOpenTimeUsec();
               if (this.hasLastOpenTimeUsec()) {
                  result = result && this.getLastOpenTimeUsec() == other.getLastOpenTimeUsec();
               }

               result = result && this.i.equals(other.i);
               return result;
            }
         }

         /**
          * Mixes each present field's number and hash in field order; the double goes through its
          * long bits before e2.w_2.h, matching equals.
          */
         @Override
         public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
               return hash;
            } else {
               hash = 779 + getDescriptor().hashCode();
               if (this.hasAffinity()) {
                  hash = 37 * hash + 1;
                  hash = 53 * hash + e2.w_2.h(Double.doubleToLongBits(this.getAffinity()));
               }

               if (this.hasGoodOpenCount()) {
                  hash = 37 * hash + 2;
                  hash = 53 * hash + e2.w_2.h(this.getGoodOpenCount());
               }

               if (this.hasViewCount()) {
                  hash = 37 * hash + 3;
                  hash = 53 * hash + e2.w_2.h(this.getViewCount());
               }

               if (this.hasFirstOpenTimeUsec()) {
                  hash = 37 * hash + 4;
                  hash = 53 * hash + e2.w_2.h(this.getFirstOpenTimeUsec());
               }

               if (this.hasLastAddAffinityTimeUsec()) {
                  hash = 37 * hash + 5;
                  hash = 53 * hash + e2.w_2.h(this.getLastAddAffinityTimeUsec());
               }

               if (this.hasLastOpenTimeUsec()) {
                  hash = 37 * hash + 6;
                  hash = 53 * hash + e2.w_2.h(this.getLastOpenTimeUsec());
               }

               hash = 29 * hash + this.i.hashCode();
               this.g = hash;
               return hash;
            }
         }

         public static RankingSignals getDefaultInstance() {
            return defaultInstance;
         }

         @Override
         public RankingSignals k() {
            return defaultInstance;
         }

         public static Builder newBuilder() {
            return defaultInstance.c();
         }

         @Override
         public Builder p() {
            return newBuilder();
         }

         /**
          * SidebarItem.Builder.mergeRankingSignals starts from an existing value with this before
          * merging another value into it.
          */
         public static Builder newBuilder(RankingSignals prototype) {
            return defaultInstance.c().mergeFrom(prototype);
         }

         @Override
         public Builder c() {
            return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
         }

         @Override
         protected Builder b0(e2.u_2.c_2 parent) {
            return new Builder(parent);
         }

         static void setBitField0(RankingSignals message, int value) {
            message.bitField0 = value;
         }

         static void setAffinity(RankingSignals message, double value) {
            message.affinity = value;
         }

         static void setGoodOpenCount(RankingSignals message, long value) {
            message.goodOpenCount = value;
         }

         static void setViewCount(RankingSignals message, long value) {
            message.viewCount = value;
         }

         static void setFirstOpenTimeUsec(RankingSignals message, long value) {
            message.firstOpenTimeUsec = value;
         }

         static void setLastAddAffinityTimeUsec(RankingSignals message, long value) {
            message.lastAddAffinityTimeUsec = value;
         }

         static void setLastOpenTimeUsec(RankingSignals message, long value) {
            message.lastOpenTimeUsec = value;
         }

         public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private double affinity;
            private long goodOpenCount;
            private long viewCount;
            private long firstOpenTimeUsec;
            private long lastAddAffinityTimeUsec;
            private long lastOpenTimeUsec;

            @Override
            protected e2.u_2.f_2 Z() {
               return SidebarProto.getRankingSignalsFields().d(RankingSignals.class, SidebarProto.SidebarItem.RankingSignals.Builder.class);
            }

            private Builder() {
               this.maybeForceBuilderInitialization();
            }

            private Builder(e2.u_2.c_2 parent) {
               super(parent);
               this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clone() {
               return (Builder)super.U();
            }

            @Override
            public e2.k_2.b_2 g() {
               return SidebarProto.getRankingSignalsType();
            }

            @Override
            public Builder h(e2.k_2.g_2 field, Object value) {
               return (Builder)super.T(field, value);
            }

            @Override
            public Builder b(e2.k_2.g_2 field, Object value) {
               return (Builder)super.g0(field, value);
            }

            @Override
            public RankingSignals k() {
               return SidebarProto.SidebarItem.RankingSignals.getDefaultInstance();
            }

            @Override
            public RankingSignals a() {
               RankingSignals result = this.d();
               if (!result.w()) {
                  throw e2.a_2.a_3.R(result);
               } else {
                  return result;
               }
            }

            /**
             * Copies only the set fields and keeps the bits unchanged; for example builder bits 34
             * (32 | 2) produce a message reporting only goodOpenCount and lastOpenTimeUsec as
             * present.
             */
            @Override
            public RankingSignals d() {
               RankingSignals result = new RankingSignals(this);
               int fromBits = this.bitField0;
               int toBits = 0;
               if ((fromBits & 1) != 0) {
                  SidebarProto.SidebarItem.RankingSignals.setAffinity(result, this.affinity);
                  toBits = 0 | 1;
               }

               if ((fromBits & 2) != 0) {
                  SidebarProto.SidebarItem.RankingSignals.setGoodOpenCount(result, this.goodOpenCount);
                  toBits |= 2;
               }

               if ((fromBits & 4) != 0) {
                  SidebarProto.SidebarItem.RankingSignals.setViewCount(result, this.viewCount);
                  toBits |= 4;
               }

               if ((fromBits & 8) != 0) {
                  SidebarProto.SidebarItem.RankingSignals.setFirstOpenTimeUsec(result, this.firstOpenTimeUsec);
                  toBits |= 8;
               }

               if ((fromBits & 16) != 0) {
                  SidebarProto.SidebarItem.RankingSignals.setLastAddAffinityTimeUsec(result, this.lastAddAffinityTimeUsec);
                  toBits |= 16;
               }

               if ((fromBits & 32) != 0) {
                  SidebarProto.SidebarItem.RankingSignals.setLastOpenTimeUsec(result, this.lastOpenTimeUsec);
                  toBits |= 32;
               }

               SidebarProto.SidebarItem.RankingSignals.setBitField0(result, toBits);
               this.e0();
               return result;
            }

            @Override
            public Builder B(e2.H_2 other) {
               if (other instanceof RankingSignals) {
                  return this.mergeFrom((RankingSignals)other);
               } else {
                  super.B(other);
                  return this;
               }
            }

            /**
             * Each field set in the other message overwrites this builder's through its setter,
             * and unset fields leave the builder's value alone; SidebarItem's parser relies on
             * this when field 7 appears more than once.
             */
            public Builder mergeFrom(RankingSignals other) {
               if (other == SidebarProto.SidebarItem.RankingSignals.getDefaultInstance()) {
                  return this;
               } else {
                  if (other.hasAffinity()) {
                     this.setAffinity(other.getAffinity());
                  }

                  if (other.hasGoodOpenCount()) {
                     this.setGoodOpenCount(other.getGoodOpenCount());
                  }

                  if (other.hasViewCount()) {
                     this.setViewCount(other.getViewCount());
                  }

                  if (other.hasFirstOpenTimeUsec()) {
                     this.setFirstOpenTimeUsec(other.getFirstOpenTimeUsec());
                  }

                  if (other.hasLastAddAffinityTimeUsec()) {
                     this.setLastAddAffinityTimeUsec(other.getLastAddAffinityTimeUsec());
                  }

                  if (other.hasLastOpenTimeUsec()) {
                     this.setLastOpenTimeUsec(other.getLastOpenTimeUsec());
                  }

                  this.Q(other.i);
                  this.f0();
                  return this;
               }
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
               return this.H(input, extensionRegistry);
            }

            /**
             * Same recovery as the other builders' H: a partial RankingSignals from a failed parse
             * is merged before the error propagates through sneakyThrow.
             */
            @Override
            public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
               try {
                  RankingSignals unfinished = null;
                  RankingSignals parsed;
                  try {
                     try {
                        parsed = (RankingSignals)RankingSignals.parser.e(input, extensionRegistry);
                     } catch (e2.x_2 parseError) {
                        unfinished = (RankingSignals)parseError.a();
                        throw parseError.n();
                     }
                  } catch (Throwable error) {
                     if (unfinished != null) {
                        this.mergeFrom(unfinished);
                     }

                     throw error;
                  }

                  if (parsed != null) {
                     this.mergeFrom(parsed);
                  }

                  return this;
               } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
               }
            }

            @Override
            public final boolean w() {
               return true;
            }

            @Override
            public final Builder Q(e2.c0_2 unknownFields) {
               return (Builder)super.d0(unknownFields);
            }

            @Override
            public final Builder h0(e2.c0_2 unknownFields) {
               return (Builder)super.h0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
               return this.h0(unknownFields);
            }

            public Builder setAffinity(double value) {
               this.bitField0 |= 1;
               this.affinity = value;
               this.f0();
               return this;
            }

            public Builder setGoodOpenCount(long value) {
               this.bitField0 |= 2;
               this.goodOpenCount = value;
               this.f0();
               return this;
            }

            public Builder setViewCount(long value) {
               this.bitField0 |= 4;
               this.viewCount = value;
               this.f0();
               return this;
            }

            public Builder setFirstOpenTimeUsec(long value) {
               this.bitField0 |= 8;
               this.firstOpenTimeUsec = value;
               this.f0();
               return this;
            }

            public Builder setLastAddAffinityTimeUsec(long value) {
               this.bitField0 |= 16;
               this.lastAddAffinityTimeUsec = value;
               this.f0();
               return this;
            }

            public Builder setLastOpenTimeUsec(long value) {
               this.bitField0 |= 32;
               this.lastOpenTimeUsec = value;
               this.f0();
               return this;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
               throw (T) thrown;
            }
         }
      }

      /**
       * Nested SidebarItem message holding an optional string key and string value, read from tags
       * 10 and 18 (fields 1 and 2, wire type 2).
       */
      public static final class DebugLabel extends e2.u_2 implements e2.K_2 {
         private int bitField0;
         private volatile Object key;
         private volatile Object value;
         private byte memoizedIsInitialized;
         public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public DebugLabel e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
               return new DebugLabel(input, extensionRegistry);
            }
         };
         private static final DebugLabel defaultInstance = new DebugLabel();

         private DebugLabel(e2.u_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
         }

         private DebugLabel() {
            this.memoizedIsInitialized = -1;
            this.key = "";
            this.value = "";
         }

         /**
          * Uses an if-chain instead of a switch, with the same handling as the other parsers: both
          * strings stay as raw e2.g_2 values and other tags go to e0.
          */
         private DebugLabel(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
            boolean done = false;

            while(!done) {
               try {
                  try {
                     int tag = input.H();
                     if (tag == 0) {
                        done = true;
                     } else if (tag == 10) {
                        e2.g_2 keyBytes = input.p();
                        this.bitField0 |= 1;
                        this.key = keyBytes;
                     } else if (tag == 18) {
                        e2.g_2 valueBytes = input.p();
                        this.bitField0 |= 2;
                        this.value = valueBytes;
                     } else if (!this.e0(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                     }
                  } catch (e2.x_2 e) {
                     throw e.k(this);
                  } catch (e2.b0_2 e) {
                     throw e.a().k(this);
                  } catch (IOException e) {
                     throw (new e2.x_2(e)).k(this);
                  }
               } catch (Throwable e) {
                  this.i = unknownFieldsBuilder.a();
                  this.Y();
                  throw e;
               }
            }

            this.i = unknownFieldsBuilder.a();
            this.Y();
         }

         public static final e2.k_2.b_2 getDescriptor() {
            return SidebarProto.getDebugLabelType();
         }

         @Override
         protected e2.u_2.f_2 V() {
            return SidebarProto.getDebugLabelFields().d(DebugLabel.class, SidebarProto.SidebarItem.DebugLabel.Builder.class);
         }

         @Override
         public e2.O_2 v() {
            return parser;
         }

         public boolean hasKey() {
            return (this.bitField0 & 1) != 0;
         }

         /**
          * Same String-or-e2.g_2 handling as Timing.getLabel: the text replaces the raw value only
          * when G() returns true.
          */
         public String getKey() {
            Object current = this.key;
            if (current instanceof String) {
               return (String)current;
            } else {
               e2.g_2 bytes = (e2.g_2)current;
               String text = bytes.U();
               if (bytes.G()) {
                  this.key = text;
               }

               return text;
            }
         }

         public boolean hasValue() {
            return (this.bitField0 & 2) != 0;
         }

         /**
          * Same conversion and conditional caching as getKey, applied to the value field.
          */
         public String getValue() {
            Object current = this.value;
            if (current instanceof String) {
               return (String)current;
            } else {
               e2.g_2 bytes = (e2.g_2)current;
               String text = bytes.U();
               if (bytes.G()) {
                  this.value = text;
               }

               return text;
            }
         }

         @Override
         public final boolean w() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
               return true;
            } else if (initialized == 0) {
               return false;
            } else {
               this.memoizedIsInitialized = 1;
               return true;
            }
         }

         /**
          * Writes key and value through e2.u_2.i0 in their stored form, each only when its bit is
          * set.
          */
         @Override
         public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
               e2.u_2.i0(output, 1, this.key);
            }

            if ((this.bitField0 & 2) != 0) {
               e2.u_2.i0(output, 2, this.value);
            }

            this.i.t(output);
         }

         @Override
         public int j() {
            int size = this.h;
            if (size != -1) {
               return size;
            } else {
               if ((this.bitField0 & 1) != 0) {
                  size = e2.u_2.M(1, this.key);
               } else {
                  size = 0;
               }

               if ((this.bitField0 & 2) != 0) {
                  size += e2.u_2.M(2, this.value);
               }

               size += this.i.j();
               this.h = size;
               return size;
            }
         }

         @Override
         public final e2.c0_2 n() {
            return this.i;
         }

         /**
          * Key and value are compared through the String getters, so the comparison works on
          * converted text whichever form each side stores, and only when both sides agree on
          * presence.
          */
         @Override
         public boolean equals(Object obj) {
            if (obj == this) {
               return true;
            } else if (!(obj instanceof DebugLabel)) {
               return super.equals(obj);
            } else {
               DebugLabel other = (DebugLabel)obj;
               boolean result = true;
               result = result && this.hasKey() == other.hasKey();
               if (this.hasKey()) {
                  result = result && this.getKey().equals(other.getKey());
               }

               result = result && this.hasValue() == other.hasValue();
               if (this.hasValue()) {
                  result = result && this.getValue().equals(other.getValue());
               }

               result = result && this.i.equals(other.i);
               return result;
            }
         }

         @Override
         public int hashCode() {
            int hash = this.g;
            if (hash != 0) {
               return hash;
            } else {
               hash = 779 + getDescriptor().hashCode();
               if (this.hasKey()) {
                  hash = 37 * hash + 1;
                  hash = 53 * hash + this.getKey().hashCode();
               }

               if (this.hasValue()) {
                  hash = 37 * hash + 2;
                  hash = 53 * hash + this.getValue().hashCode();
               }

               hash = 29 * hash + this.i.hashCode();
               this.g = hash;
               return hash;
            }
         }

         public static DebugLabel getDefaultInstance() {
            return defaultInstance;
         }

         @Override
         public DebugLabel k() {
            return defaultInstance;
         }

         public static Builder newBuilder() {
            return defaultInstance.c();
         }

         @Override
         public Builder p() {
            return newBuilder();
         }

         @Override
         public Builder c() {
            return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
         }

         @Override
         protected Builder b0(e2.u_2.c_2 parent) {
            return new Builder(parent);
         }

         static void setBitField0(DebugLabel message, int bits) {
            message.bitField0 = bits;
         }

         /**
          * Raw stored Objects are exposed so Builder.mergeFrom can copy them without converting.
          */
         static Object getKey(DebugLabel message) {
            return message.key;
         }

         static void setKey(DebugLabel message, Object key) {
            message.key = key;
         }

         static Object getValue(DebugLabel message) {
            return message.value;
         }

         static void setValue(DebugLabel message, Object value) {
            message.value = value;
         }

         public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private Object key;
            private Object value;

            @Override
            protected e2.u_2.f_2 Z() {
               return SidebarProto.getDebugLabelFields().d(DebugLabel.class, SidebarProto.SidebarItem.DebugLabel.Builder.class);
            }

            private Builder() {
               this.key = "";
               this.value = "";
               this.maybeForceBuilderInitialization();
            }

            private Builder(e2.u_2.c_2 parent) {
               super(parent);
               this.key = "";
               this.value = "";
               this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder clone() {
               return (Builder)super.U();
            }

            @Override
            public e2.k_2.b_2 g() {
               return SidebarProto.getDebugLabelType();
            }

            @Override
            public Builder h(e2.k_2.g_2 field, Object fieldValue) {
               return (Builder)super.T(field, fieldValue);
            }

            @Override
            public Builder b(e2.k_2.g_2 field, Object fieldValue) {
               return (Builder)super.g0(field, fieldValue);
            }

            @Override
            public DebugLabel k() {
               return SidebarProto.SidebarItem.DebugLabel.getDefaultInstance();
            }

            @Override
            public DebugLabel a() {
               DebugLabel result = this.d();
               if (!result.w()) {
                  throw e2.a_2.a_3.R(result);
               } else {
                  return result;
               }
            }

            /**
             * Key and value Objects are copied even when unset, carrying the constructor's empty
             * strings; only the copied bits decide what the message reports as present.
             */
            @Override
            public DebugLabel d() {
               DebugLabel result = new DebugLabel(this);
               int fromBits = this.bitField0;
               int toBits = 0;
               if ((fromBits & 1) != 0) {
                  toBits = 0 | 1;
               }

               SidebarProto.SidebarItem.DebugLabel.setKey(result, this.key);
               if ((fromBits & 2) != 0) {
                  toBits |= 2;
               }

               SidebarProto.SidebarItem.DebugLabel.setValue(result, this.value);
               SidebarProto.SidebarItem.DebugLabel.setBitField0(result, toBits);
               this.e0();
               return result;
            }

            @Override
            public Builder B(e2.H_2 other) {
               if (other instanceof DebugLabel) {
                  return this.mergeFrom((DebugLabel)other);
               } else {
                  super.B(other);
                  return this;
               }
            }

            /**
             * Key and value are taken as the other message's raw stored Objects, overwriting this
             * builder's only when the other has them set.
             */
            public Builder mergeFrom(DebugLabel other) {
               if (other == SidebarProto.SidebarItem.DebugLabel.getDefaultInstance()) {
                  return this;
               } else {
                  if (other.hasKey()) {
                     this.bitField0 |= 1;
                     this.key = SidebarProto.SidebarItem.DebugLabel.getKey(other);
                     this.f0();
                  }

                  if (other.hasValue()) {
                     this.bitField0 |= 2;
                     this.value = SidebarProto.SidebarItem.DebugLabel.getValue(other);
                     this.f0();
                  }

                  this.Q(other.i);
                  this.f0();
                  return this;
               }
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
               return this.H(input, extensionRegistry);
            }

            /**
             * Same recovery as the other builders' H: a partial DebugLabel from a failed parse is
             * merged before the error propagates through sneakyThrow.
             */
            @Override
            public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
               try {
                  DebugLabel unfinished = null;
                  DebugLabel parsed;
                  try {
                     try {
                        parsed = (DebugLabel)DebugLabel.parser.e(input, extensionRegistry);
                     } catch (e2.x_2 parseError) {
                        unfinished = (DebugLabel)parseError.a();
                        throw parseError.n();
                     }
                  } catch (Throwable error) {
                     if (unfinished != null) {
                        this.mergeFrom(unfinished);
                     }

                     throw error;
                  }

                  if (parsed != null) {
                     this.mergeFrom(parsed);
                  }

                  return this;
               } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
               }
            }

            @Override
            public final boolean w() {
               return true;
            }

            @Override
            public final Builder Q(e2.c0_2 unknownFields) {
               return (Builder)super.d0(unknownFields);
            }

            @Override
            public final Builder h0(e2.c0_2 unknownFields) {
               return (Builder)super.h0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
               return this.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
               throw (T) thrown;
            }
         }
      }
   }
}
