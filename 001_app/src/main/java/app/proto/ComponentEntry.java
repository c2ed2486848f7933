/*
 * Holds a message with two optional fields: a nested SearchResultProto.ResultSet called details
 * and an int priority, with presence bits 1 and 2 in bitField0. Messages come from the
 * stream-reading constructor behind parser or from Builder.d, and the private static setters let
 * Builder fill a new instance. The nested field merges instead of being replaced in two cases:
 * when it repeats in the input, and when Builder.mergeFrom finds an existing non-default value.
 * The builder can hand details over to a lazily created e2.V_2 field builder, after which reads
 * and builds go through that object.
 */
package app.proto;

import java.io.IOException;

public final class ComponentEntry extends e2.u_2 implements e2.K_2 {

   private static final ComponentEntry defaultInstance = new ComponentEntry();
   private byte memoizedIsInitialized;
   /**
    * Null until set. getDetails substitutes the ResultSet default instance, so callers never
    * receive null.
    */
   private SearchResultProto.ResultSet details;
   private int priority;
   /**
    * Bit 1 marks details (field 2) and bit 2 marks priority (field 3).
    */
   private int bitField0;
   public static final e2.O_2 parser = new e2.c_2() {
      public ComponentEntry e(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
         return new ComponentEntry(input, registry);
      }
   };

   /**
    * These setters leave bitField0 alone; Builder.d sets it last through setBitField0.
    */
   static void setBitField0(ComponentEntry self, int v) { self.bitField0 = v; }
   static void setPriority(ComponentEntry self, int v) { self.priority = v; }
   static void setDetails(ComponentEntry self, SearchResultProto.ResultSet v) { self.details = v; }

   public static ComponentEntry getDefaultInstance() {
      return defaultInstance;
   }
   public static final e2.k_2.b_2 getDescriptor() {
      return ArchiveProto.getComponentEntryDescriptor();
   }
   public static Builder newBuilder() {
      return defaultInstance.c();
   }

   public int getPriority() { return this.priority; }
   public SearchResultProto.ResultSet getDetails() {
      return this.details == null ? SearchResultProto.ResultSet.getDefaultInstance() : this.details;
   }
   protected e2.u_2.f_2 V() {
      return ArchiveProto.getComponentEntryFieldAccessorTable().d(ComponentEntry.class, Builder.class);
   }
   /**
    * Compares presence and then value for details and priority, then the unknown fields. details
    * is compared with the nested message's own equals.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ComponentEntry)) {
         return super.equals(other);
      } else {
         ComponentEntry that = (ComponentEntry)other;
         boolean result = true;
         result = this.hasDetails() == that.hasDetails();
         if (this.hasDetails()) {
            result = result && this.getDetails().equals(that.getDetails());
         }

         result = result && this.hasPriority() == that.hasPriority();
         if (this.hasPriority()) {
            result = result && this.getPriority() == that.getPriority();
         }

         result = result && this.i.equals(that.i);
         return result;
      }
   }
   public int hashCode() {
      // g caches the hash, and a result of exactly 0 is never cached. For example, with only
      // priority 7 set, hash = 53*(37*(779+D)+3)+7, where D is the descriptor hash; that is then
      // multiplied by 29 and the unknown-field hash is added.
      if (this.g != 0) {
         return this.g;
      } else {
         int hash = 779 + this.getDescriptor().hashCode();
         if (this.hasDetails()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getDetails().hashCode();
         }

         if (this.hasPriority()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getPriority();
         }

         hash = 29 * hash + this.i.hashCode();
         this.g = hash;
         return hash;
      }
   }
   public int j() {
      // Cached in h, where -1 means not yet computed. details is measured through its getter, so a
      // set bit with a null value is measured as the default instance.
      int size = this.h;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) != 0) {
            size += e2.i_2.E(2, this.getDetails());
         }

         if ((this.bitField0 & 2) != 0) {
            size += e2.i_2.v(3, this.priority);
         }

         size += this.i.j();
         this.h = size;
         return size;
      }
   }
   public final e2.c0_2 n() {
      e2.c0_2 unknownFields = this.i;
      return unknownFields;
   }
   public ComponentEntry k() {
      ComponentEntry result = defaultInstance;
      return result;
   }
   /**
    * Writes details as field 2 and priority as field 3, each only when its bit is set, then the
    * unknown fields.
    */
   public void t(e2.i_2 output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
         output.A0(2, this.getDetails());
      }

      if ((this.bitField0 & 2) != 0) {
         output.w0(3, this.priority);
      }

      this.i.t(output);
   }
   public boolean hasPriority() {
      return (2 & this.bitField0) != 0;
   }
   public boolean hasDetails() {
      return (1 & this.bitField0) != 0;
   }
   public e2.O_2 v() {
      e2.O_2 result = parser;
      return result;
   }
   public final boolean w() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         boolean initialized = true;
         this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
         return initialized;
      }
   }
   public Builder p() {
      Builder builder = newBuilder();
      return builder;
   }
   protected Builder b0(e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
   }
   public Builder c() {
      Builder builder = this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
      return builder;
   }
   private ComponentEntry(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
      this();
      if (registry == null) {
         throw null;
      } else {
         e2.c0_2.b_2 unknownFields = e2.c0_2.C();
         boolean done = false;

         try {
            while(!done) {
               // Tag 0 ends the input. Tag 18 reads details and tag 24 reads priority, matching
               // fields 2 and 3. Any other tag goes to e0, and the loop stops when e0 returns
               // false.
               int tag = input.H();
               if (tag != 0) {
                  if (tag != 18) {
                     if (tag != 24) {
                        if (!this.e0(input, unknownFields, registry, tag)) {
                           done = true;
                        }
                     } else {
                        this.bitField0 |= 2;
                        this.priority = input.w();
                     }
                  } else {
                     // If details was already read, the new occurrence is merged into a builder
                     // seeded from the old value and then rebuilt, so repeated details combine. A
                     // repeated priority simply overwrites.
                     SearchResultProto.ResultSet.Builder existing = null;
                     if ((this.bitField0 & 1) != 0) {
                        existing = this.details.c();
                     }

                     this.details = (SearchResultProto.ResultSet)input.y(SearchResultProto.ResultSet.parser, registry);
                     if (existing != null) {
                        existing.mergeFrom(this.details);
                        this.details = existing.d();
                     }

                     this.bitField0 |= 1;
                  }
               } else {
                  done = true;
               }
            }
         } catch (e2.x_2 e) {
            throw e.k(this);
         } catch (e2.b0_2 e) {
            throw e.a().k(this);
         } catch (IOException e) {
            throw (new e2.x_2(e)).k(this);
         } finally {
            this.i = unknownFields.a();
            this.Y();
         }

      }
   }
   private ComponentEntry(e2.u_2.b_2 builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }
   private ComponentEntry() {
      this.memoizedIsInitialized = -1;
   }

   /**
    * Keeps details either directly in details or, once getDetailsFieldBuilder has run, inside
    * detailsBuilder. Only one of the two holds the value at a time.
    */
   public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {

      private e2.V_2 detailsBuilder;
      private SearchResultProto.ResultSet details;
      private int priority;
      private int bitField0;


      public final boolean w() {
         return true;
      }
      /**
       * Creates the field builder on first use from the current value. getDetails runs while
       * detailsBuilder is still null, so it reads details. details is then cleared, and later
       * reads and writes go through detailsBuilder.
       */
      private e2.V_2 getDetailsFieldBuilder() {
         if (this.detailsBuilder == null) {
            this.detailsBuilder = new e2.V_2(this.getDetails(), this.X(), this.c0());
            this.details = null;
         }

         return this.detailsBuilder;
      }
      /**
       * When the e2.u_2.j flag is set, the field builder is created eagerly at construction.
       */
      private void maybeForceBuilderInitialization() {
         if (e2.u_2.j) {
            this.getDetailsFieldBuilder();
         }
      }
      protected e2.u_2.f_2 Z() {
         return ArchiveProto.getComponentEntryFieldAccessorTable().d(ComponentEntry.class, Builder.class);
      }
      public Builder clone() {
         Builder copy = (Builder)super.U();
         return copy;
      }
      public ComponentEntry k() {
         ComponentEntry result = ComponentEntry.getDefaultInstance();
         return result;
      }
      public e2.k_2.b_2 g() {
         return ArchiveProto.getComponentEntryDescriptor();
      }
      public Builder h(e2.k_2.g_2 field, Object value) {
         return (Builder)super.T(field, value);
      }
      public ComponentEntry a() {
         ComponentEntry result = this.d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         } else {
            return result;
         }
      }
      /**
       * details is copied only if its bit is set: from detailsBuilder.b() when a field builder
       * exists, otherwise from the stored value. priority is likewise copied only when set, and
       * the result's bits mirror this builder's bits.
       */
      public ComponentEntry d() {
         ComponentEntry result = new ComponentEntry(this);
         int fromBits = this.bitField0;
         int toBits = 0;
         SearchResultProto.ResultSet builtDetails;
         if ((fromBits & 1) != 0) {
            if (this.detailsBuilder == null) {
               builtDetails = this.details;
            } else {
               builtDetails = (SearchResultProto.ResultSet)this.detailsBuilder.b();
            }

            ComponentEntry.setDetails(result, builtDetails);
            toBits |= 1;
         }

         if ((fromBits & 2) != 0) {
            ComponentEntry.setPriority(result, this.priority);
            toBits |= 2;
         }

         ComponentEntry.setBitField0(result, toBits);
         this.e0();
         return result;
      }
      /**
       * Reads from the field builder when one exists. Otherwise it returns the stored value, or
       * the ResultSet default instance when nothing is stored.
       */
      public SearchResultProto.ResultSet getDetails() {
         SearchResultProto.ResultSet result;
         if (this.detailsBuilder == null) {
            result = this.details == null ? SearchResultProto.ResultSet.getDefaultInstance() : this.details;
         } else {
            result = (SearchResultProto.ResultSet)this.detailsBuilder.e();
         }

         return result;
      }
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) {
         return this.H(input, registry);
      }
      /**
       * On failure, the partly read message from the exception is merged in before the error is
       * rethrown unchecked through sneakyThrow.
       */
      public Builder H(e2.h_2 input, e2.q_2 registry) {
         try {
            ComponentEntry partial = null;
            ComponentEntry parsed;
            try {
               try {
                  parsed = (ComponentEntry)ComponentEntry.parser.e(input, registry);
               } catch (e2.x_2 e) {
                  partial = (ComponentEntry)e.a();
                  throw e.n();
               }
            } catch (Throwable e) {
               if (partial != null) {
                  this.mergeFrom(partial);
               }
               throw e;
            }

            if (parsed != null) {
               this.mergeFrom(parsed);
            }

            return this;
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }
      public Builder B(e2.H_2 other) {
         if (other instanceof ComponentEntry) {
            return this.mergeFrom((ComponentEntry)other);
         }
         super.B(other);
         return this;
      }
      /**
       * Merging the default instance does nothing, not even to unknown fields. Otherwise each set
       * field of other goes through the setters, which set the presence bits, and other's unknown
       * fields are merged through Q.
       */
      public Builder mergeFrom(ComponentEntry other) {
         if (other == ComponentEntry.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasDetails()) {
               // details combines with an existing non-default value; priority simply overwrites.
               if ((this.bitField0 & 1) != 0 && this.getDetails() != SearchResultProto.ResultSet.getDefaultInstance()) {
                  // The default-instance test is by identity, so a builder with details unset, or
                  // holding the shared default, takes other's value whole. Otherwise a builder
                  // seeded from the current value merges other's value and is rebuilt with d().
                  this.setDetails(SearchResultProto.ResultSet.newBuilder(this.getDetails()).mergeFrom(other.getDetails()).d());
               } else {
                  this.setDetails(other.getDetails());
               }
            }

            if (other.hasPriority()) {
               this.setPriority(other.getPriority());
            }

            this.Q(other.i);
            this.f0();
            return this;
         }
      }
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
         Builder builder = this.h0(unknownFields);
         return builder;
      }
      public Builder b(e2.k_2.g_2 field, Object value) {
         return (Builder)super.g0(field, value);
      }
      /**
       * With a field builder present, the value goes to f() instead. The bit is set in both
       * branches, so a null stored directly leaves the bit set while getDetails reports the
       * default instance.
       */
      public Builder setDetails(SearchResultProto.ResultSet value) {
         if (this.detailsBuilder == null) {
            // Any earlier value is replaced; value is stored as given.
            this.details = value;

            this.f0();
         } else {
            this.detailsBuilder.f(value);
         }

         this.bitField0 |= 1;
         return this;
      }
      /**
       * Sets bit 2 even when value is 0, so an explicit zero makes hasPriority true.
       */
      public Builder setPriority(int value) {
         this.bitField0 |= 2;
         this.priority = value;
         this.f0();
         return this;
      }
      public final Builder Q(e2.c0_2 unknownFields) {
         return (Builder)super.d0(unknownFields);
      }
      public final Builder h0(e2.c0_2 unknownFields) {
         return (Builder)super.h0(unknownFields);
      }
      /**
       * Both constructors run the hook that may create the details field builder eagerly.
       */
      private Builder() {
         super();
         this.maybeForceBuilderInitialization();
      }
      private Builder(e2.u_2.c_2 parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

   }
}
