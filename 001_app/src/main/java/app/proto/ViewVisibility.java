/*
 * Holds a list of entry values, an optional visibility stored as the number of an Item.ItemAction,
 * and an optional name, and converts them to and from a tagged stream. In the message's bitField,
 * 1 marks visibility and 2 marks name; the list has no bit and counts as set when non-empty. The
 * stream constructor appends each tag-10 value, keeps only visibility numbers that Item.ItemAction
 * knows, and stores the name from tag 26. t() writes entries, visibility and name under numbers 1,
 * 2 and 3. The Builder uses a different bit layout, which d() maps back, and shares lists with
 * messages until it has to change one.
 */
package app.proto;

import app.proto.ItemProto.Item;
import java.io.IOException;

public final class ViewVisibility extends e2.u_2 implements e2.K_2 {
   private static final ViewVisibility DEFAULT_INSTANCE = new ViewVisibility();
   public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public ViewVisibility e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
         return new ViewVisibility(input, extensionRegistry);
      }
   };
   private int bitField;
   /**
    * Starts as the shared e2.B_2.j instance. The stream constructor swaps in its own list only
    * when a tag-10 value arrives.
    */
   private e2.C_2 entries;
   private byte memoizedIsInitialized;
   private volatile Object name;
   /**
    * Raw number of an Item.ItemAction, left at 0 with no bit when unset.
    */
   private int visibility;

   private ViewVisibility() {
      this.memoizedIsInitialized = -1;
      this.entries = e2.B_2.j;
      this.visibility = 0;
      this.name = "";
   }

   /**
    * Loops until a zero tag or a tag that e0 declines. Bit 1 of mutable_bitField0_ records that
    * this parse created its own entries list, so the first tag-10 value replaces the shared
    * initial list and later ones append to it.
    */
   private ViewVisibility(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      // A null registry throws NullPointerException before any input is read.
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      int mutable_bitField0_ = 0;
      boolean done = false;

      while (!done) {
         try {
            try {
               int tag = input.H();
               if (tag != 0) {
                  if (tag != 10) {
                     if (tag == 16) {
                        // A number for which Item.ItemAction.forNumber returns null is kept in
                        // unknownFields under number 2. In that case visibility and its bit stay
                        // unchanged, so hasVisibility stays false.
                        int rawValue = input.r();
                        if (Item.ItemAction.forNumber(rawValue) == null) {
                           unknownFields.P(2, rawValue);
                        } else {
                           this.bitField |= 1;
                           this.visibility = rawValue;
                        }
                        continue;
                     }

                     if (tag == 26) {
                        e2.g_2 value = input.p();
                        this.bitField |= 2;
                        this.name = value;
                        continue;
                     }

                     // Other tags are passed to e0, and a false result ends the loop.
                     if (e0(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                     }
                  } else {
                     // Repeated tag-10 values are appended in stream order, and none of them
                     // touches bitField.
                     e2.g_2 bs = input.p();
                     if ((mutable_bitField0_ & 1) == 0) {
                        this.entries = new e2.B_2();
                        mutable_bitField0_ |= 1;
                     }

                     this.entries.p(bs);
                     continue;
                  }
               }

               done = true;
            } catch (e2.x_2 e) {
               throw e.k(this);
            } catch (e2.b0_2 e) {
               throw e.a().k(this);
            } catch (IOException e) {
               throw (new e2.x_2(e)).k(this);
            }
         } catch (Throwable e) {
            // On failure the same finishing steps run as on success: s() is applied to a list this
            // parse created, then i is set from unknownFields and Y() runs, and the exception is
            // rethrown.
            if ((mutable_bitField0_ & 1) != 0) {
               this.entries = this.entries.s();
            }

            this.i = unknownFields.a();
            Y();
            throw e;
         }
      }

      // s() is applied only to a list this parse created, never to the shared initial list.
      if ((mutable_bitField0_ & 1) != 0) {
         this.entries = this.entries.s();
      }

      this.i = unknownFields.a();
      Y();
   }

   /**
    * These static accessors let the Builder read and write the private fields directly, including
    * the raw name object and the list reference itself.
    */
   static void setEntriesRef(ViewVisibility message, e2.C_2 value) {
      message.entries = value;
   }

   static void setVisibilityValue(ViewVisibility message, int value) {
      message.visibility = value;
   }

   static void setNameRef(ViewVisibility message, Object value) {
      message.name = value;
   }

   static void setBitField(ViewVisibility message, int value) {
      message.bitField = value;
   }

   /**
    * Returns the message's own list reference, which lets the Builder share it.
    */
   static e2.C_2 entriesRef(ViewVisibility message) {
      return message.entries;
   }

   static Object nameRef(ViewVisibility message) {
      return message.name;
   }

   public static ViewVisibility getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final e2.k_2.b_2 getDescriptor() {
      return ConstantRegistry.getViewVisibilityDescriptor();
   }

   public static ViewVisibility.Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
   }

   @Override
   public ViewVisibility.Builder p() {
      return newBuilder();
   }

   @Override
   protected ViewVisibility.Builder b0(e2.u_2.c_2 parent) {
      return new ViewVisibility.Builder(parent);
   }

   /**
    * Only the default instance yields a blank builder. Any other message yields a builder merged
    * with its entries and present fields.
    */
   @Override
   public ViewVisibility.Builder c() {
      return this == DEFAULT_INSTANCE ? new ViewVisibility.Builder() : (new ViewVisibility.Builder()).mergeFrom(this);
   }

   @Override
   protected e2.u_2.f_2 V() {
      return ConstantRegistry.getViewVisibilityAccessorTable().d(ViewVisibility.class, ViewVisibility.Builder.class);
   }

   /**
    * Entries are compared on every call, including when empty. Visibility compares the stored
    * numbers rather than enum values, and is checked only when both messages have it.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ViewVisibility)) {
         return super.equals(obj);
      } else {
         ViewVisibility other = (ViewVisibility)obj;
         if (!this.getEntriesList().equals(other.getEntriesList())) {
            return false;
         } else if (this.hasVisibility() != other.hasVisibility()) {
            return false;
         } else if (this.hasVisibility() && this.visibility != other.visibility) {
            return false;
         } else if (this.hasName() != other.hasName()) {
            return false;
         } else if (this.hasName() && !this.getName().equals(other.getName())) {
            return false;
         } else {
            return this.i.equals(other.i);
         }
      }
   }

   /**
    * Memoized in g, with 0 meaning not computed. Entries add field number 1 only when the list is
    * non-empty, visibility adds its raw number under 2, and name adds its String hash under 3, so
    * unset fields leave the hash unchanged.
    */
   @Override
   public int hashCode() {
      int memoizedHash = this.g;
      if (memoizedHash != 0) {
         return memoizedHash;
      } else {
         int hash = 779 + getDescriptor().hashCode();
         if (this.getEntriesCount() > 0) {
            hash = (37 * hash + 1) * 53 + this.getEntriesList().hashCode();
         }

         if (this.hasVisibility()) {
            hash = (37 * hash + 2) * 53 + this.visibility;
         }

         if (this.hasName()) {
            hash = (37 * hash + 3) * 53 + this.getName().hashCode();
         }

         hash = 29 * hash + this.i.hashCode();
         this.g = hash;
         return hash;
      }
   }

   /**
    * Cached in h once computed, with -1 meaning not yet computed. Visibility and name count only
    * when their bits are set, and i's size is added last.
    */
   @Override
   public int j() {
      int size = this.h;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         int i;
         for(i = 0; i < this.entries.size(); ++i) {
            size += e2.u_2.N(this.entries.t(i));
         }

         // Adds 1 per entry on top of each entry's N() value; for example, three entries add 3
         // here.
         size += this.getEntriesList().size();
         if ((this.bitField & 1) != 0) {
            size += e2.i_2.l(2, this.visibility);
         }

         if ((this.bitField & 2) != 0) {
            size += e2.u_2.M(3, this.name);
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

   @Override
   public ViewVisibility k() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Writes every entry under number 1 in list order, so an empty list writes nothing. Then
    * visibility is written as 2 and name as 3 when their bits are set, followed by i.
    */
   @Override
   public void t(e2.i_2 output) throws IOException {
      for(int i = 0; i < this.entries.size(); ++i) {
         e2.u_2.i0(output, 1, this.entries.t(i));
      }

      if ((this.bitField & 1) != 0) {
         output.m0(2, this.visibility);
      }

      if ((this.bitField & 2) != 0) {
         e2.u_2.i0(output, 3, this.name);
      }

      this.i.t(output);
   }

   public int getEntriesCount() {
      return this.entries.size();
   }

   @Override
   public e2.O_2 v() {
      return PARSER;
   }

   /**
    * Returns the internal list object itself.
    */
   public e2.S_2 getEntriesList() {
      return this.entries;
   }

   /**
    * No check can fail here, so the first call caches 1 and every call returns true.
    */
   @Override
   public final boolean w() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * An e2.g_2 is decoded with U() and replaced by the String only when G() returns true, so
    * otherwise each call decodes again.
    */
   public String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         e2.g_2 bs = (e2.g_2)ref;
         String s = bs.U();
         if (bs.G()) {
            this.name = s;
         }

         return s;
      }
   }

   /**
    * A stored number that Item.ItemAction does not know comes back as HIDE. When visibility is
    * unset, the stored 0 goes through forNumber like any other number.
    */
   public Item.ItemAction getVisibility() {
      Item.ItemAction result = Item.ItemAction.forNumber(this.visibility);
      return result == null ? Item.ItemAction.HIDE : result;
   }

   public boolean hasName() {
      return (this.bitField & 2) != 0;
   }

   public boolean hasVisibility() {
      return (this.bitField & 1) != 0;
   }

   /**
    * Used by Builder.d(), which fills the fields and bits afterwards.
    */
   private ViewVisibility(e2.u_2.b_2 builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Builder bits differ from the message's: 1 means entries is a list this builder may change, 2
    * marks visibility, and 4 marks name.
    */
   public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField;
      private e2.C_2 entries;
      private Object name;
      private int visibility;

      /**
       * Starts on the shared e2.B_2.j list with bit 1 clear, so the first add copies the list
       * instead of changing the shared one.
       */
      private Builder() {
         this.entries = e2.B_2.j;
         this.visibility = 0;
         this.name = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
         super(parent);
         this.entries = e2.B_2.j;
         this.visibility = 0;
         this.name = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * Copies the current list into a new e2.B_2 the first time a change is needed, and sets bit
       * 1. Later calls reuse that copy until d() or mergeFrom clears the bit.
       */
      private void ensureEntriesIsMutable() {
         if ((this.bitField & 1) == 0) {
            this.entries = new e2.B_2(this.entries);
            this.bitField |= 1;
         }

      }

      private void maybeForceBuilderInitialization() {
         if (e2.u_2.j) {
         }

      }

      @Override
      protected e2.u_2.f_2 Z() {
         return ConstantRegistry.getViewVisibilityAccessorTable().d(ViewVisibility.class, ViewVisibility.Builder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
         return ConstantRegistry.getViewVisibilityDescriptor();
      }

      @Override
      public ViewVisibility.Builder h(e2.k_2.g_2 field, Object value) {
         return (ViewVisibility.Builder)super.T(field, value);
      }

      /**
       * A null value throws NullPointerException before the list is touched. Otherwise the value
       * is appended after any existing entries.
       */
      public ViewVisibility.Builder addEntriesBytes(e2.g_2 value) {
         value.getClass();
         this.ensureEntriesIsMutable();
         this.entries.p(value);
         f0();
         return this;
      }

      /**
       * Builds with d() and throws what R(result) returns if w() is false. Since w() returns true
       * for this type, a() yields the d() result.
       */
      @Override
      public ViewVisibility a() {
         ViewVisibility result = this.d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         } else {
            return result;
         }
      }

      /**
       * If this builder owns its list, s() is applied and bit 1 is cleared, so the message and
       * builder hold the same list and the next builder change copies it first. Builder bits 2 and
       * 4 become message bits 1 and 2: a builder with visibility and name set (bitField 6) yields
       * a message with bitField 3. Visibility and name are copied even when unset, carrying their
       * defaults.
       */
      @Override
      public ViewVisibility d() {
         ViewVisibility result = new ViewVisibility(this);
         int fromBitField = this.bitField;
         if ((fromBitField & 1) != 0) {
            this.entries = this.entries.s();
            this.bitField = this.bitField & -2;
         }

         ViewVisibility.setEntriesRef(result, this.entries);
         int toBitField0_;
         if ((fromBitField & 2) != 0) {
            toBitField0_ = 0 | 1;
         } else {
            toBitField0_ = 0;
         }

         ViewVisibility.setVisibilityValue(result, this.visibility);
         if ((fromBitField & 4) != 0) {
            toBitField0_ |= 2;
         }

         ViewVisibility.setNameRef(result, this.name);
         ViewVisibility.setBitField(result, toBitField0_);
         e0();
         return result;
      }

      @Override
      public ViewVisibility.Builder clone() {
         return (ViewVisibility.Builder)super.U();
      }

      @Override
      public ViewVisibility k() {
         return ViewVisibility.getDefaultInstance();
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
         return H(input, extensionRegistry);
      }

      /**
       * Skips the default instance. If this builder's list is empty, it takes other's list and
       * clears bit 1, so a later change copies rather than alters that list. Otherwise it makes
       * its list changeable and adds all of other's entries after its own. Present visibility and
       * name overwrite the builder's values, and absent ones leave them unchanged.
       */
      public ViewVisibility.Builder mergeFrom(ViewVisibility other) {
         if (other == ViewVisibility.getDefaultInstance()) {
            return this;
         } else {
            if (!ViewVisibility.entriesRef(other).isEmpty()) {
               if (this.entries.isEmpty()) {
                  this.entries = ViewVisibility.entriesRef(other);
                  this.bitField = this.bitField & -2;
               } else {
                  this.ensureEntriesIsMutable();
                  this.entries.addAll(ViewVisibility.entriesRef(other));
               }

               f0();
            }

            // Goes through getVisibility, so the builder stores the number of the Item.ItemAction
            // returned there.
            if (other.hasVisibility()) {
               this.setVisibility(other.getVisibility());
            }

            if (other.hasName()) {
               this.bitField |= 4;
               this.name = ViewVisibility.nameRef(other);
               f0();
            }

            this.Q(other.i);
            f0();
            return this;
         }
      }

      /**
       * Merges the fully parsed message. If parsing throws e2.x_2, the message obtained from a()
       * on the exception is merged first, so entries read before the failure are kept, and the
       * exception from n() is then thrown.
       */
      @Override
      public ViewVisibility.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
         try {
            ViewVisibility partialMessage = null;
            ViewVisibility parsedMessage;
            try {
               try {
                  parsedMessage = (ViewVisibility)ViewVisibility.PARSER.e(input, extensionRegistry);
               } catch (e2.x_2 e) {
                  partialMessage = (ViewVisibility)e.a();
                  throw e.n();
               }
            } catch (Throwable e) {
               if (partialMessage != null) {
                  this.mergeFrom(partialMessage);
               }

               throw e;
            }

            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

            return this;
         } catch (Throwable thrown) {
            // sneakyThrow passes any throwable on unchanged.
            throw sneakyThrow(thrown);
         }
      }

      /**
       * Another ViewVisibility takes the typed mergeFrom path, and any other e2.H_2 goes to the
       * superclass.
       */
      @Override
      public ViewVisibility.Builder B(e2.H_2 other) {
         if (other instanceof ViewVisibility) {
            return this.mergeFrom((ViewVisibility)other);
         } else {
            super.B(other);
            return this;
         }
      }

      @Override
      public final ViewVisibility.Builder Q(e2.c0_2 unknownFields) {
         return (ViewVisibility.Builder)super.d0(unknownFields);
      }

      @Override
      public ViewVisibility.Builder b(e2.k_2.g_2 field, Object value) {
         return (ViewVisibility.Builder)super.g0(field, value);
      }

      /**
       * A null value throws NullPointerException. Otherwise this stores value.getNumber() and sets
       * builder bit 2, which d() turns into message bit 1.
       */
      public ViewVisibility.Builder setVisibility(Item.ItemAction value) {
         value.getClass();
         this.bitField |= 2;
         this.visibility = value.getNumber();
         f0();
         return this;
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
         return this.h0(unknownFields);
      }

      @Override
      public final ViewVisibility.Builder h0(e2.c0_2 unknownFields) {
         return (ViewVisibility.Builder)super.h0(unknownFields);
      }

      /**
       * The builder has nothing to check, so it reports true.
       */
      @Override
      public final boolean w() {
         return true;
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
