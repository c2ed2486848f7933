/*
 * Defines a message with one optional 64-bit integer field, number 1, whose presence is tracked by
 * bit 1 of bitField0 apart from its value. The parsing constructor reads tag 8 into value_ and
 * sets the bit, passing every other non-zero tag to e0. A Builder sets the same bit through
 * setValue or mergeFrom, and d() copies value and bit into a new message. t(), j(), equals and
 * hashCode each test the bit first, so a value set to 0 differs from an unset one.
 */
package app.proto;

import java.io.IOException;

public final class LongValueMessage extends e2.u_2 implements e2.K_2 {
   private LongValueMessage(e2.u_2.b_2 builder) {
      super(builder);
   }
   private LongValueMessage() {
   }

   private static final LongValueMessage defaultInstance = new LongValueMessage();
   public static LongValueMessage getDefaultInstance() { return defaultInstance; }
   @Override
   public LongValueMessage k() { return defaultInstance; }
   public static final e2.k_2.b_2 getDescriptor() {
      return ImageProto.getLongValueMessageDescriptor();
   }
   @Override
   protected e2.u_2.f_2 V() {
      return ImageProto.getLongValueMessageFieldAccessorTable()
              .d(LongValueMessage.class,
                      Builder.class);
   }
   /**
    * Mask 1 records whether value_ was set; value_ alone cannot tell, since 0 is also its starting
    * value.
    */
   private int bitField0;
   private long value_;
   /**
    * <code>optional int64 value = 1;</code>
    */
   public boolean hasValue() { return ((bitField0 & 1) != 0); }
   /**
    * <code>optional int64 value = 1;</code>
    */
   public long getValue() { return value_; }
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
      // The value is written only when the bit is set, before i; j() applies the same rule so the
      // cached size matches what is written.
      if (((bitField0 & 1) != 0)) {
         output.y0(1, value_);
      }
      i.t(output);
   }
   /**
    * Adds e2.i_2.x(1, value_) only when bit 1 is set, then i.j(); the total is cached in h, where
    * -1 means not yet computed.
    */
   @Override
   public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 1) != 0)) {
         size += e2.i_2.x(1, value_);
      }
      size += i.j();
      h = size;
      return size;
   }

   @Override
   public final e2.c0_2 n() {
      return i;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof LongValueMessage)) {
         return super.equals(o);
      }
      LongValueMessage other = (LongValueMessage) o;
      // Presence is compared before values, so an unset message and one set to 0 are unequal even
      // though getValue() returns 0 for both.
      if (hasValue() != other.hasValue()) return false;
      if (hasValue() && getValue() != other.getValue()) return false;
      if (!i.equals(other.i)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      if (g != 0) {
         return g;
      }
      int hash = 779 + getDescriptor().hashCode();
      if (hasValue()) {
         // Only a present value is mixed in: hash = (hash * 37 + 1) * 53 + e2.w_2.h(value), then
         // hash * 29 + i.hashCode(), cached in g; int overflow wraps.
         hash = (hash * 37 + 1) * 53 + e2.w_2.h(getValue());
      }
      hash = hash * 29 + i.hashCode();
      g = hash;
      return hash;
   }

   public static Builder newBuilder() { return defaultInstance.c(); }
   /**
    * Starts from a fresh empty Builder and copies the prototype's set field and its i in through
    * mergeFrom.
    */
   public static Builder newBuilder(LongValueMessage prototype) {
      return defaultInstance.c().mergeFrom(prototype);
   }
   @Override
   public Builder p() { return newBuilder(); }
   @Override
   public Builder c() { return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this); }

   @Override
   protected Builder b0(
           e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
   }
   public static final class Builder extends
           e2.u_2.b_2 implements e2.K_2 {
      @Override
      protected e2.u_2.f_2 Z() {
         return ImageProto.getLongValueMessageFieldAccessorTable()
                 .d(LongValueMessage.class,
                         Builder.class);
      }

      private Builder() {
         maybeForceBuilderInitialization();
      }

      private Builder(
              e2.u_2.c_2 parent) {
         super(parent);
         maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
         // reads the library's builder flag; this message has no nested builders to create
         if (e2.u_2.j) {
         }
      }

      @Override
      public Builder clone() {
         return (Builder) super.U();
      }

      @Override
      public e2.k_2.b_2 g() {
         return ImageProto.getLongValueMessageDescriptor();
      }

      @Override
      public Builder h(e2.k_2.g_2 field, Object value) {
         return (Builder) super.T(field, value);
      }

      @Override
      public Builder b(e2.k_2.g_2 field, Object value) {
         return (Builder) super.g0(field, value);
      }

      @Override
      public LongValueMessage k() {
         return LongValueMessage.getDefaultInstance();
      }

      @Override
      public LongValueMessage a() {
         LongValueMessage result = d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         }
         return result;
      }

      /**
       * Copies value_ and bit 1 only when the Builder has the bit, so an unset field leaves the
       * result's value_ at 0 and its bit clear.
       */
      @Override
      public LongValueMessage d() {
         LongValueMessage result = new LongValueMessage(this);
         int from_bitField0_ = bitField0;
         int to_bitField0_ = 0;
         if (((from_bitField0_ & 1) != 0)) {
            result.value_ = value_;
            to_bitField0_ |= 1;
         }
         result.bitField0 = to_bitField0_;
         e0();
         return result;
      }

      @Override
      public Builder B(e2.H_2 other) {
         if (other instanceof LongValueMessage) {
            return mergeFrom((LongValueMessage)other);
         } else {
            super.B(other);
            return this;
         }
      }

      /**
       * The default instance is skipped by identity; otherwise the value is copied only when other
       * has it set, so an unset field keeps this Builder's value, and other.i goes to Q.
       */
      public Builder mergeFrom(LongValueMessage other) {
         if (other == LongValueMessage.getDefaultInstance()) return this;
         if (other.hasValue()) {
            setValue(other.getValue());
         }
         Q(other.i);
         f0();
         return this;
      }

      @Override
      public final boolean w() {
         return true;
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
         return H(input, extensionRegistry);
      }

      /**
       * The finally block merges whatever was parsed, including the message from e.a() on an
       * e2.x_2, before the result of e.n() is thrown unchecked.
       */
      @Override
      public Builder H(
              e2.h_2 input,
              e2.q_2 extensionRegistry) {
         LongValueMessage parsedMessage = null;
         try {
            parsedMessage = (LongValueMessage) LongValueMessage.parser.e(input, extensionRegistry);
         } catch (e2.x_2 e) {
            parsedMessage = (LongValueMessage) e.a();
            throw sneakyThrow(e.n());
         } finally {
            if (parsedMessage != null) {
               mergeFrom(parsedMessage);
            }
         }
         return this;
      }
      private int bitField0;

      private long value_ ;
      /**
       * <code>optional int64 value = 1;</code>
       */
      public Builder setValue(long value) {
         // The bit marks presence: setValue(0) still makes d() produce a message whose hasValue()
         // is true and whose t() and j() include the field.
         bitField0 |= 1;
         value_ = value;
         f0();
         return this;
      }
      @Override
      public final Builder Q(
              final e2.c0_2 unknownFields) {
         return (Builder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
         return h0(unknownFields);
      }

      @Override
      public final Builder h0(
              final e2.c0_2 unknownFields) {
         return (Builder) super.h0(unknownFields);
      }

      // rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   public static final e2.O_2 parser = new e2.c_2() {
      @Override
      public LongValueMessage e(
              e2.h_2 input,
              e2.q_2 extensionRegistry)
              throws e2.x_2 {
         return new LongValueMessage(input, extensionRegistry);
      }
   };

   @Override
   public e2.O_2 v() {
      return parser;
   }

   private LongValueMessage(
           e2.h_2 input,
           e2.q_2 extensionRegistry)
           throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
      boolean done = false;
      try {
         while (!done) {
            int tag = input.H();
            switch (tag) {
               case 0:
                  done = true;
                  break;
               // Tag 8 is field 1 with wire type 0 (varint), (1 << 3) | 0; a repeated tag 8
               // overwrites the earlier value.
               case 8:
                  bitField0 |= 1;
                  value_ = input.x();
                  break;
               default:
                  // Any other non-zero tag goes to e0 with unknownFieldsBuilder; a false result
                  // ends the loop as tag 0 does.
                  if (!e0(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
            }
         }
      } catch (e2.x_2 e) {
         // Every failure leaves as an e2.x_2 after k(this): an e2.b0_2 is converted through a(),
         // and an IOException is wrapped.
         throw e.k(this);
      } catch (e2.b0_2 e) {
         throw e.a().k(this);
      } catch (IOException e) {
         throw new e2.x_2(e).k(this);
      } finally {
         // Runs on every path, so i is set from what was collected even when parsing fails, before
         // Y() is called.
         i = unknownFieldsBuilder.a();
         Y();
      }
   }
}
