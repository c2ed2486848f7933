/*
 * Wraps one optional nested message of type RegistryInitializer.Options at field 1, with a parser,
 * a serializer, value equality and a Builder. The stream constructor reads the nested message and
 * sets bit 1 of bitField0. The getters return the Options default instance when nothing is held.
 * The Builder keeps the nested value either as a plain message in value or inside valueBuilder,
 * clearing value once valueBuilder is created, and d copies whichever form is active into a new
 * record.
 */
package app.proto;

import java.io.IOException;

public final class WrappedValue extends e2.u_2 implements e2.K_2 {
   /**
    * Shared parser; each call runs the stream constructor on the given input.
    */
   public static final e2.O_2 PARSER = new e2.c_2() {
      public WrappedValue e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
         return new WrappedValue(input, extensionRegistry);
      }
   };
   /**
    * Record with value unset, returned by k and getDefaultInstance and used to start new builders.
    */
   private static final WrappedValue DEFAULT_INSTANCE = new WrappedValue();
   private byte memoizedIsInitialized = (byte)-1;
   /**
    * Bit 1 marks value as present; value stays null while unset.
    */
   private int bitField0;
   private RegistryInitializer.Options value;

   /**
    * Called by Builder.d to fill a new record.
    */
   static void setValue(WrappedValue message, RegistryInitializer.Options value) {
      message.value = value;
   }

   static void setBitField0(WrappedValue message, int bitField0) {
      message.bitField0 = bitField0;
   }

   private WrappedValue(e2.u_2.b_2 builder) {
      super(builder);
   }

   private WrappedValue() {
   }

   // Reads the fields from the stream; unrecognized tags go to the unknown field set.
   private WrappedValue(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }

      e2.c0_2.b_2 unknownFields = e2.c0_2.C();

      try {
         boolean done = false;

         while (!done) {
            // Tag 10 is field 1 as length-delimited data (1 * 8 + 2), and tag 0 ends the loop.
            int tag = input.H();
            if (tag == 0) {
               done = true;
            } else if (tag == 10) {
               RegistryInitializer.Options.Builder subBuilder = null;
               // When field 1 was already read, the new occurrence is merged into the earlier one
               // instead of replacing it: the earlier value's builder takes the freshly parsed
               // message, and d builds the combined result.
               if ((this.bitField0 & 1) != 0) {
                  subBuilder = this.value.c();
               }

               this.value = (RegistryInitializer.Options)input.y(RegistryInitializer.Options.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.value);
                  this.value = subBuilder.d();
               }

               this.bitField0 |= 1;
            } else if (!this.e0(input, unknownFields, extensionRegistry, tag)) {
               done = true;
            }
         }
      } catch (e2.x_2 e) {
         throw e.k(this);
      } catch (e2.b0_2 e) {
         throw e.a().k(this);
      } catch (IOException e) {
         throw new e2.x_2(e).k(this);
      } finally {
         // Runs on failure as well, so the unknown fields collected so far are stored in i before
         // the exception leaves.
         this.i = unknownFields.a();
         this.Y();
      }
   }

   public WrappedValue k() {
      return DEFAULT_INSTANCE;
   }

   public static final e2.k_2.b_2 getDescriptor() {
      return ArchiveProto.getWrappedValueDescriptor();
   }

   protected e2.u_2.f_2 V() {
      return ArchiveProto.getWrappedValueFieldAccessorTable().d(WrappedValue.class, WrappedValue.Builder.class);
   }

   public e2.O_2 v() {
      return PARSER;
   }

   public final e2.c0_2 n() {
      return this.i;
   }

   /**
    * The cache is only ever given 1 here, so this returns true in every case.
    */
   public final boolean w() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   public boolean hasValue() {
      return (this.bitField0 & 1) != 0;
   }

   /**
    * Never returns null; an unset value reads as the Options default instance.
    */
   public RegistryInitializer.Options getValue() {
      return this.value == null ? RegistryInitializer.Options.getDefaultInstance() : this.value;
   }

   public void t(e2.i_2 output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
         // Written only when bit 1 is set, and the unknown fields follow.
         output.A0(1, this.getValue());
      }

      this.i.t(output);
   }

   public int j() {
      // The size is cached in h, and any value other than -1 is reused.
      int size = this.h;
      if (size != -1) {
         return size;
      } else {
         int total = 0;
         if ((this.bitField0 & 1) != 0) {
            total += e2.i_2.E(1, this.getValue());
         }

         total += this.i.j();
         this.h = total;
         return total;
      }
   }

   /**
    * Equal when both have the same presence of value, equal values where present, and equal
    * unknown fields; other types fall back to super.equals.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof WrappedValue)) {
         return super.equals(obj);
      } else {
         WrappedValue other = (WrappedValue)obj;
         if (this.hasValue() != other.hasValue()) {
            return false;
         } else if (this.hasValue() && !this.getValue().equals(other.getValue())) {
            return false;
         } else {
            return !this.i.equals(other.i) ? false : true;
         }
      }
   }

   public int hashCode() {
      // A cached 0 counts as not yet computed, so a hash that comes out as 0 is recomputed on
      // every call.
      int cached = this.g;
      if (cached != 0) {
         return cached;
      } else {
         // With value set, the hash is ((779 + descriptor hash) * 37 + 1) * 53 + the Options hash,
         // then that result times 29 plus the unknown-field hash.
         int hash = 779 + getDescriptor().hashCode();
         if (this.hasValue()) {
            hash = (hash * 37 + 1) * 53 + this.getValue().hashCode();
         }

         cached = hash * 29 + this.i.hashCode();
         this.g = cached;
         return cached;
      }
   }

   public static WrappedValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
   }

   public Builder p() {
      return newBuilder();
   }

   protected Builder b0(e2.u_2.c_2 parent) {
      return new Builder(parent);
   }

   /**
    * The default instance gets a plain new builder; any other record is merged into one.
    */
   public Builder c() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * Checks valueBuilder first in getValue and mergeValue, because once getValueFieldBuilder has
    * run, the nested builder rather than value holds the current nested message.
    */
   public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField0;
      private RegistryInitializer.Options value;
      private e2.V_2 valueBuilder;

      protected e2.u_2.f_2 Z() {
         return ArchiveProto.getWrappedValueFieldAccessorTable().d(WrappedValue.class, WrappedValue.Builder.class);
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      /**
       * When e2.u_2.j is true, switches to the nested-builder form right away.
       */
      private void maybeForceBuilderInitialization() {
         if (e2.u_2.j) {
            this.getValueFieldBuilder();
         }

      }

      public e2.k_2.b_2 g() {
         return ArchiveProto.getWrappedValueDescriptor();
      }

      public WrappedValue k() {
         return WrappedValue.getDefaultInstance();
      }

      public WrappedValue a() {
         WrappedValue result = this.d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         } else {
            return result;
         }
      }

      /**
       * Bit 1 and the value are copied only when set; the value comes from valueBuilder.b() when
       * the nested builder exists, and from value otherwise.
       */
      public WrappedValue d() {
         WrappedValue result = new WrappedValue(this);
         int fromBits = this.bitField0;
         int toBits = 0;
         if ((fromBits & 1) != 0) {
            toBits = 1;
            if (this.valueBuilder == null) {
               WrappedValue.setValue(result, this.value);
            } else {
               WrappedValue.setValue(result, (RegistryInitializer.Options)this.valueBuilder.b());
            }
         }

         WrappedValue.setBitField0(result, toBits);
         this.e0();
         return result;
      }

      public Builder clone() {
         return (Builder)super.U();
      }

      public Builder h(e2.k_2.g_2 field, Object fieldValue) {
         return (Builder)super.T(field, fieldValue);
      }

      public Builder b(e2.k_2.g_2 field, Object fieldValue) {
         return (Builder)super.g0(field, fieldValue);
      }

      public final Builder Q(e2.c0_2 unknownFields) {
         return (Builder)super.d0(unknownFields);
      }

      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
         return this.h0(unknownFields);
      }

      public final Builder h0(e2.c0_2 unknownFields) {
         return (Builder)super.h0(unknownFields);
      }

      public Builder B(e2.H_2 other) {
         if (other instanceof WrappedValue) {
            return this.mergeFrom((WrappedValue)other);
         } else {
            super.B(other);
            return this;
         }
      }

      public Builder mergeFrom(WrappedValue other) {
         // Merging the default instance changes nothing.
         if (other == WrappedValue.getDefaultInstance()) {
            return this;
         } else {
            // A set value is merged into the current one through mergeValue rather than replacing
            // it.
            if (other.hasValue()) {
               this.mergeValue(other.getValue());
            }

            this.Q(other.i);
            this.f0();
            return this;
         }
      }

      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
         return this.H(input, extensionRegistry);
      }

      /**
       * Parses a whole record and merges it; on a parse error, the partly read record from the
       * exception is merged in the finally block before the error propagates.
       */
      public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
         try {
            WrappedValue unfinished = null;

            WrappedValue parsed;
            try {
               parsed = (WrappedValue)WrappedValue.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
               unfinished = (WrappedValue)e.a();
               throw e.n();
            } finally {
               if (unfinished != null) {
                  this.mergeFrom(unfinished);
               }

            }

            if (parsed != null) {
               this.mergeFrom(parsed);
            }

            return this;
         } catch (Throwable thrown) {
            throw rethrow(thrown);
         }
      }

      public RegistryInitializer.Options getValue() {
         // Without a nested builder, an unset value reads as the Options default instance.
         if (this.valueBuilder == null) {
            return this.value == null ? RegistryInitializer.Options.getDefaultInstance() : this.value;
         } else {
            return (RegistryInitializer.Options)this.valueBuilder.e();
         }
      }

      /**
       * Without a nested builder, a non-default value that is already set is combined with
       * newValue through a new Options builder; otherwise newValue simply replaces it. With a
       * nested builder, the merge is handed to valueBuilder.f. Either way bit 1 ends up set, even
       * when newValue is the default instance.
       */
      public Builder mergeValue(RegistryInitializer.Options newValue) {
         if (this.valueBuilder == null) {
            if ((this.bitField0 & 1) != 0 && this.value != null && this.value != RegistryInitializer.Options.getDefaultInstance()) {
               this.value = RegistryInitializer.Options.newBuilderFrom(this.value).mergeFrom(newValue).d();
            } else {
               this.value = newValue;
            }

            this.f0();
         } else {
            this.valueBuilder.f(newValue);
         }

         this.bitField0 |= 1;
         return this;
      }

      /**
       * Created lazily from the current getValue result, after which value is cleared so the
       * nested builder holds the only copy.
       */
      private e2.V_2 getValueFieldBuilder() {
         if (this.valueBuilder == null) {
            this.valueBuilder = new e2.V_2(this.getValue(), this.X(), this.c0());
            this.value = null;
         }

         return this.valueBuilder;
      }

      /**
       * Returns true in every case for the builder.
       */
      public final boolean w() {
         return true;
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
