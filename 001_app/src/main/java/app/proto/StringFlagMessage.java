/*
 * Defines a message with two optional fields, a string text (number 1) and a boolean flag (number
 * 2), whose presence is tracked by bits 1 and 2 of bitField0. The parsing constructor stores the
 * raw e2.g_2 bytes for tag 10 and the boolean for tag 16, and getText() turns those bytes into a
 * String only when asked. A Builder gathers fields through mergeFrom and setFlag, and d() copies
 * them into a new message. t(), j(), equals and hashCode each check a field's presence bit before
 * using it.
 */
package app.proto;

import java.io.IOException;

public final class StringFlagMessage extends e2.u_2 implements e2.K_2 {
   private StringFlagMessage(e2.u_2.b_2 builder) {
      super(builder);
   }
   /**
    * text_ starts as "" rather than null, so getText() returns an empty String when the field is
    * unset; the parsing constructor gets this through this().
    */
   private StringFlagMessage() {
      text_ = "";
   }

   private static final StringFlagMessage defaultInstance = new StringFlagMessage();
   public static StringFlagMessage getDefaultInstance() { return defaultInstance; }
   @Override
   public StringFlagMessage k() { return defaultInstance; }
   public static final e2.k_2.b_2 getDescriptor() {
      return ImageProto.getStringFlagMessageDescriptor();
   }
   @Override
   protected e2.u_2.f_2 V() {
      return ImageProto.getStringFlagMessageFieldAccessorTable()
              .d(StringFlagMessage.class,
                      Builder.class);
   }
   private int bitField0;
   /**
    * Holds either a String or an e2.g_2; volatile, so a String stored back by one thread's
    * getText() is visible to other threads.
    */
   private volatile Object text_;
   /**
    * <code>optional string text = 1;</code>
    */
   public boolean hasText() { return ((bitField0 & 1) != 0); }
   /**
    * <code>optional string text = 1;</code>
    */
   public String getText() {
      // A String is returned as is; otherwise the e2.g_2 is converted with U(), and the String is
      // stored back into text_ only when bs.G() is true, so otherwise every call converts again.
      Object ref = text_;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         e2.g_2 bs = (e2.g_2) ref;
         String s = bs.U();
         if (bs.G()) {
            text_ = s;
         }
         return s;
      }
   }
   private boolean flag_;
   /**
    * <code>optional bool flag = 2;</code>
    */
   public boolean hasFlag() { return ((bitField0 & 2) != 0); }
   /**
    * <code>optional bool flag = 2;</code>
    */
   public boolean getFlag() { return flag_; }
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
      // text_ is passed as stored, String or e2.g_2, without calling getText(); the order is field
      // 1, field 2, then i.
      if (((bitField0 & 1) != 0)) {
         e2.u_2.i0(output, 1, text_);
      }
      if (((bitField0 & 2) != 0)) {
         output.e0(2, flag_);
      }
      i.t(output);
   }
   @Override
   public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      // Each present field adds its size, the text computed from text_ as stored; the total is
      // cached in h, where -1 means not yet computed.
      if (((bitField0 & 1) != 0)) {
         size += e2.u_2.M(1, text_);
      }
      if (((bitField0 & 2) != 0)) {
         size += e2.i_2.e(2, flag_);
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
      if (!(o instanceof StringFlagMessage)) {
         return super.equals(o);
      }
      StringFlagMessage other = (StringFlagMessage) o;
      // Text is compared through getText(), so stored bytes on either side are converted first;
      // presence is checked before each value.
      if (hasText() != other.hasText()) return false;
      if (hasText() && !getText().equals(other.getText())) return false;
      if (hasFlag() != other.hasFlag()) return false;
      if (hasFlag() && getFlag() != other.getFlag()) return false;
      if (!i.equals(other.i)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      if (g != 0) {
         return g;
      }
      int hash = 779 + getDescriptor().hashCode();
      // Each present field does hash = (hash * 37 + number) * 53 + value hash, with number 1 for
      // text and 2 for flag (hashed by e2.w_2.c); then hash * 29 + i.hashCode(), cached in g where
      // 0 means not computed.
      if (hasText()) {
         hash = (hash * 37 + 1) * 53 + getText().hashCode();
      }
      if (hasFlag()) {
         hash = (hash * 37 + 2) * 53 + e2.w_2.c(getFlag());
      }
      hash = hash * 29 + i.hashCode();
      g = hash;
      return hash;
   }

   public static Builder newBuilder() { return defaultInstance.c(); }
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
         return ImageProto.getStringFlagMessageFieldAccessorTable()
                 .d(StringFlagMessage.class,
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
         return ImageProto.getStringFlagMessageDescriptor();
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
      public StringFlagMessage k() {
         return StringFlagMessage.getDefaultInstance();
      }

      @Override
      public StringFlagMessage a() {
         StringFlagMessage result = d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         }
         return result;
      }

      @Override
      public StringFlagMessage d() {
         StringFlagMessage result = new StringFlagMessage(this);
         int from_bitField0_ = bitField0;
         int to_bitField0_ = 0;
         // text_ is copied even when bit 1 is clear, so an unset result holds the Builder's text_,
         // which starts as ""; flag_ is copied only when bit 2 is set.
         if (((from_bitField0_ & 1) != 0)) {
            to_bitField0_ |= 1;
         }
         result.text_ = text_;
         if (((from_bitField0_ & 2) != 0)) {
            result.flag_ = flag_;
            to_bitField0_ |= 2;
         }
         result.bitField0 = to_bitField0_;
         e0();
         return result;
      }

      @Override
      public Builder B(e2.H_2 other) {
         if (other instanceof StringFlagMessage) {
            return mergeFrom((StringFlagMessage)other);
         } else {
            super.B(other);
            return this;
         }
      }

      /**
       * other.text_ is copied directly, String or bytes, rather than through getText(), so no
       * conversion happens here; fields unset in other leave this Builder's values in place.
       */
      public Builder mergeFrom(StringFlagMessage other) {
         if (other == StringFlagMessage.getDefaultInstance()) return this;
         if (other.hasText()) {
            bitField0 |= 1;
            text_ = other.text_;
            f0();
         }
         if (other.hasFlag()) {
            setFlag(other.getFlag());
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

      @Override
      public Builder H(
              e2.h_2 input,
              e2.q_2 extensionRegistry) {
         // The finally block merges whatever was parsed, including the message from e.a() on an
         // e2.x_2, before the result of e.n() is thrown unchecked.
         StringFlagMessage parsedMessage = null;
         try {
            parsedMessage = (StringFlagMessage) StringFlagMessage.parser.e(input, extensionRegistry);
         } catch (e2.x_2 e) {
            parsedMessage = (StringFlagMessage) e.a();
            throw sneakyThrow(e.n());
         } finally {
            if (parsedMessage != null) {
               mergeFrom(parsedMessage);
            }
         }
         return this;
      }
      private int bitField0;

      /**
       * Starts as "" like the message's text_; within this class only mergeFrom replaces it.
       */
      private Object text_ = "";

      private boolean flag_ ;
      /**
       * <code>optional bool flag = 2;</code>
       */
      public Builder setFlag(boolean value) {
         // setFlag(false) still sets bit 2, so the built message reports hasFlag() true and its
         // t() and j() include field 2.
         bitField0 |= 2;
         flag_ = value;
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
      public StringFlagMessage e(
              e2.h_2 input,
              e2.q_2 extensionRegistry)
              throws e2.x_2 {
         return new StringFlagMessage(input, extensionRegistry);
      }
   };

   @Override
   public e2.O_2 v() {
      return parser;
   }

   private StringFlagMessage(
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
               // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. The
               // bytes stay as e2.g_2 until getText() converts them.
               case 10: {
                  e2.g_2 bs = input.p();
                  bitField0 |= 1;
                  text_ = bs;
                  break;
               }
               // Tag 16 is field 2 as a varint: (2 << 3) | 0 = 16; a repeated tag overwrites the
               // earlier value.
               case 16:
                  bitField0 |= 2;
                  flag_ = input.o();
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
