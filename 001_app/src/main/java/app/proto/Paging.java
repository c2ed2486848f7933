/*
 * Immutable message holding a list of ProtoInitializer.RecordProto items as field 1. The list
 * comes from one of two places. The private parsing constructor, which PARSER calls, fills an
 * ArrayList and wraps it unmodifiable. Builder.d() hands over either the builder's plain list or
 * the list from its e2.T_2 field builder. Inside Builder, items live either in items_, copied on
 * first write, or, once getItemsFieldBuilder has run, in the e2.T_2 with items_ set to null, and
 * each Builder method branches on which form is active. t(), j(), equals and hashCode walk the
 * items in list order, then the unknown fields.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Paging extends e2.u_2 implements e2.K_2 {
   public static final e2.k_2.b_2
   getDescriptor() {
      return( ProtoInitializer.getPagingDescriptor() );
   }

   @Override
   protected e2.u_2.f_2
   V() {
      return ProtoInitializer.getPagingFieldAccessorTable().d(
          Paging.class, Paging.Builder.class);
   }

   public static final int ITEMS_FIELD_NUMBER = 1;
   /**
    * Starts as Collections.emptyList(). A parse that finds items replaces it with an unmodifiable
    * wrapper, and Builder.d() sets it through setItemsStatic.
    */
   private List items;
   /**
    * Returns the internal list itself, not a copy, so callers must not modify it.
    */
   public List
   getItemsList() {
      return items;
   }
   public int getItemsCount() {
      return items.size();
   }

   /**
    * -1 until the first call; only 1 is ever stored here.
    */
   private byte memoizedIsInitialized = -1;
   @Override
   public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public void t(e2.i_2 output)
                       throws IOException {
      for (int i = 0; i < items.size(); i++) {
         output.A0(1, (e2.I_2)items.get(i));
      }
      i.t(output);
   }

   @Override
   public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < items.size(); i++) {
         size += e2.i_2
           .E(1, (e2.I_2)items.get(i));
      }
      size += i.j();
      h = size;
      return size;
   }

   @Override
   public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Paging)) {
         return super.equals(obj);
      }
      Paging other = (Paging) obj;

      if (!getItemsList()
          .equals(other.getItemsList())) return false;
      if (!i.equals(other.i)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getItemsCount() > 0) {
         hash = (37 * hash) + ITEMS_FIELD_NUMBER;
         hash = (53 * hash) + getItemsList().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
   }

   /**
    * Used by Builder.d(); items stays null until d() calls setItemsStatic.
    */
   private Paging(e2.u_2.b_2
                 builder) {
      super(builder);
   }
   private Paging() {
      items = Collections.emptyList();
   }

   @Override
   public final e2.c0_2
   n() {
      return this.i;
   }
   /**
    * Reads tags until it sees 0, or until e0 returns false for an unhandled tag. Each tag 10
    * parses one RecordProto with its PARSER and appends it, so repeated tags accumulate instead of
    * overwriting. A null extensionRegistry throws before any read.
    */
   private Paging(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }
      // Bit 0x1 records that items now points at a private ArrayList rather than the shared empty
      // list. The list is therefore allocated on the first item and wrapped once in finally.
      int mutable_bitField0_ = 0;
      e2.c0_2.b_2 unknownFields =
         e2.c0_2.C();
      try {
         boolean done = false;
         while (!done) {
            int tag = input.H();
            switch (tag) {
               case 0:
                  done = true;
                  break;
               default: {
                  if (!e0(
                        input, unknownFields,
                        extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               }
               case 10: {
                  if (
                     (mutable_bitField0_ & 0x00000001) == 0) {
                     items = new ArrayList();
                     mutable_bitField0_ |= 0x00000001;
                  }
                  items.add(
                     input.y(
                        ProtoInitializer.RecordProto.PARSER,
                        extensionRegistry));
                  break;
               }
            }
         }
      } catch (e2.x_2 e) {
         throw e.k(this);
      } catch (e2.b0_2 e) {
         throw e.a().k(this);
      } catch (IOException e) {
         throw new e2.x_2(e).k(this);
      } finally {
         // Wraps the list unmodifiable even when parsing stops part way; with no items, the shared
         // empty list is kept as is.
         if (((mutable_bitField0_ & 0x00000001) != 0)) {
            items = Collections.unmodifiableList(items);
         }
         this.i = unknownFields.a();
         Y();
      }
   }

   public static Paging getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
   private static final Paging DEFAULT_INSTANCE =
      new Paging();
   @Override
   public Paging k() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Package-level static access to another instance's private list, used by Builder.mergeFrom and
    * d(). setItemsStatic stores the reference without copying or wrapping.
    */
   static List getItemsStatic(Paging xyz) {
      return xyz.items;
   }
   static void setItemsStatic(
     Paging xyz,
     List value) {
      xyz.items = value;
   }
   /**
    * Every parse runs the private parsing constructor and returns a new Paging.
    */
   public static final e2.O_2 PARSER =
    new e2.c_2() {
      @Override
      public Paging e(
         e2.h_2 input,
         e2.q_2 extensionRegistry)
         throws e2.x_2 {
         return new Paging(
           input, extensionRegistry);
      }
    };
   @Override
   public e2.O_2 v() {
      return PARSER;
   }

   public static Paging.Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
   }
   public static Paging.Builder newBuilder(Paging prototype) {
      return DEFAULT_INSTANCE
         .c().mergeFrom(prototype);
   }
   @Override
   public Paging.Builder p() {
      return newBuilder();
   }
   @Override
   public Paging.Builder c() {
      return this == DEFAULT_INSTANCE
         ? new Paging.Builder()
         : new Paging.Builder().mergeFrom(this);
   }

   @Override
   protected Paging.Builder b0(
      e2.u_2.c_2 parent) {
      Paging.Builder builder = new Paging.Builder(parent);
      return builder;
   }

   // Builder for the Paging message
   public static final class Builder
                      extends e2.u_2.b_2
                      implements e2.K_2 {
      /**
       * Bit 0x1 set means items_ is a private ArrayList that this builder may change. Clear means
       * items_ may be shared with a built or merged message, and ensureItemsIsMutable must copy it
       * before any write.
       */
      private int bitField0_;

      @Override
      protected e2.u_2.f_2
      Z() {
         return ProtoInitializer.getPagingFieldAccessorTable().d(
             Paging.class, Paging.Builder.class);
      }

      private List items_ =
         Collections.emptyList();
      /**
       * Copy-on-write step: the first write after a clear bit copies items_ into a new ArrayList
       * and sets the bit, so later writes reuse that copy.
       */
      private void ensureItemsIsMutable() {
         if ((bitField0_ & 0x00000001) == 0) {
            items_ = new ArrayList(items_);
            bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until getItemsFieldBuilder runs; after that it holds the items and items_ is null.
       */
      private e2.T_2
      itemsBuilder_;

      /**
       * Forces the field builder, passes the default RecordProto to its c(), and returns the
       * result cast to a RecordProto Builder.
       */
      public ProtoInitializer.RecordProto.Builder addItemsBuilder() {
         return (ProtoInitializer.RecordProto.Builder)getItemsFieldBuilder().c(
             ProtoInitializer.RecordProto.getDefaultInstance());
      }

      /**
       * Creates the field builder once, from the current items_ and whether this builder owns that
       * list, then nulls items_ so the list has a single holder. Later calls return the same
       * object.
       */
      private e2.T_2
         getItemsFieldBuilder() {
         if (itemsBuilder_ == null) {
            itemsBuilder_ = new e2.T_2(
               items_,
               ((bitField0_ & 0x00000001) != 0),
               X(),
               c0());
            items_ = null;
         }
         return itemsBuilder_;
      }

      // Construct using Paging.newBuilder()
      private Builder() {
         maybeForceBuilderInitialization();
      }
      private Builder(
         e2.u_2.c_2 parent)
      {
         super(parent);
         maybeForceBuilderInitialization();
      }
      /**
       * When the static flag e2.u_2.j is true, the field builder is created at construction, so
       * later methods take their itemsBuilder_ branch.
       */
      private void maybeForceBuilderInitialization() {
         if (e2.u_2.j) {
            getItemsFieldBuilder();
         }
      }

      @Override
      public e2.k_2.b_2
      g() {
         return ProtoInitializer.getPagingDescriptor();
      }

      @Override
      public Paging k() {
         return Paging.getDefaultInstance();
      }

      @Override
      public Paging a() {
         Paging result = d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         }
         return result;
      }

      @Override
      public Paging d() {
         Paging result =
            new Paging(this);

         int from_bitField0_ = bitField0_;
         if (itemsBuilder_ == null) {
            if (((from_bitField0_ & 0x00000001) != 0)) {
               items_ = Collections.unmodifiableList(
                  items_);
               bitField0_ = (bitField0_ & ~0x00000001);
            }
            Paging.setItemsStatic(
               result, items_);
         } else {
            Paging.setItemsStatic(
               result, itemsBuilder_.e());
         }
         e0();
         return result;
      }

      @Override
      public Paging.Builder clone() {
         return (Paging.Builder) super.U();
      }

      @Override
      public Paging.Builder h(
          e2.k_2.g_2 field,
          Object value) {
         return (Paging.Builder) super.T(field, value);
      }
   
      @Override
      public Paging.Builder b(
          e2.k_2.g_2 field,
          Object value) {
         return (Paging.Builder) super.g0(
             field, value);
      }
   
      /**
       * Appends other's items after this builder's own; an empty list in other changes nothing. If
       * this builder has no items yet, it adopts other's list by reference and clears the bit,
       * deferring the copy to the next write. Otherwise it copies via ensureItemsIsMutable and
       * appends. Unknown fields merge through Q either way.
       */
      public Paging.Builder mergeFrom(Paging other) {
         if (other == Paging.getDefaultInstance()) return this;
         if (itemsBuilder_ == null) {
            if (!Paging.getItemsStatic(other).isEmpty()) {
               if (items_.isEmpty()) {
                  items_ = Paging.getItemsStatic(other);
                  bitField0_ = (bitField0_ & ~0x00000001);
               } else {
                  ensureItemsIsMutable();
                  items_.addAll(
                     Paging.getItemsStatic(other));
               }
               f0();
            }
         } else {
            // Field-builder path: when o() is true, g() is called, the field builder is dropped
            // and other's list adopted, and a new field builder is made only if e2.u_2.j is set;
            // otherwise other's items are passed to b().
            if (!Paging.getItemsStatic(other).isEmpty()) {
               if (itemsBuilder_.o()) {
                  itemsBuilder_.g();
                  itemsBuilder_ = null;
                  items_ = Paging.getItemsStatic(other);
                  bitField0_ = (bitField0_ & ~0x00000001);
                  itemsBuilder_ = 
                    e2.u_2.j
                     ? getItemsFieldBuilder() : null;
               } else {
                  itemsBuilder_.b(
                     Paging.getItemsStatic(other));
               }
            }
         }
         Q(other.i);
         f0();
         return this;
      }

      @Override
      public Paging.Builder B(
         e2.H_2 other) {
         if (other instanceof Paging) {
            return mergeFrom((Paging)other);
         } else {
            super.B(other);
            return this;
         }
      }

      @Override
      public e2.I_2.a_2 q(
         e2.h_2 input,
         e2.q_2 extensionRegistry) {
         return H(input, extensionRegistry);
      }

      @Override
      public Paging.Builder H(
         e2.h_2 input,
         e2.q_2 extensionRegistry) {
         try {
            Paging parsedMessage = null;
            try {
               parsedMessage = (Paging)
                  PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
               parsedMessage = (Paging)e.a();
               throw e.n();
            } finally {
               if (parsedMessage != null) {
                  mergeFrom(parsedMessage);
               }
            }
            return this;
         } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
         }
      }

      @Override
      public e2.H_2.a_2 u(
         e2.c0_2 unknownFields) {
         return h0(unknownFields);
      }

      @Override
      public final boolean w() {
         return true;
      }

      @Override
      public final Paging.Builder Q(
         final e2.c0_2 unknownFields) {
         return (Paging.Builder) super.d0(unknownFields);
      }

      @Override
      public final Paging.Builder h0(
         final e2.c0_2 unknownFields) {
         return (Paging.Builder) super.h0(unknownFields);
      }

      // Rethrows a checked exception without declaring it
      private static <T extends Throwable> RuntimeException sneakyRethrow(
         Throwable thrown) throws T {
         // The erased cast rethrows thrown unchanged; the RuntimeException return type lets
         // callers write throw sneakyRethrow(...).
         throw (T) thrown;
      }

   }

   

}
