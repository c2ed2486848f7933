/*
 * Immutable message that holds three optional text values, numbered 1 to 3, each with a presence
 * bit in bitField0_. Values arrive in one of two ways. The private parsing constructor, which
 * PARSER calls, stores raw e2.g_2 values and sets bits as tags come in. Builder.d() copies the
 * builder's values and bits into a new instance through the package-level static setters. Getters
 * turn a stored e2.g_2 into a String when first read and may cache it back into the volatile
 * field. Serialization in t(), size in j(), equals and hashCode visit only fields whose bit is
 * set, in field order, and then the unknown fields held in i.
 */
package app.proto;

import java.io.IOException;

public final class LabeledText extends e2.u_2
                               implements e2.K_2 {
   /**
    * Returns the ImageProto descriptor; hashCode mixes its hash in before any field value.
    */
   public static final e2.k_2.b_2
   getDescriptor() {
      return ImageProto.getLabeledTextDescriptor();
   }

   /**
    * Looks up the ImageProto accessor table for this message and Builder pair; Builder.Z performs
    * the same lookup.
    */
   @Override
   protected e2.u_2.f_2
   V() {
      return ImageProto.getLabeledTextFieldAccessorTable()
         .d(
            LabeledText.class,
            LabeledText.Builder.class);
   }

   /**
    * Presence bits: 0x1 for the first value, 0x2 for the second, 0x4 for the third. Parsing sets
    * them, or Builder.d() copies them in. t, j, equals and hashCode skip any field whose bit is
    * clear.
    */
   private int bitField0_;
   public static final int FIRSTVALUE_FIELD_NUMBER = 1;
   @SuppressWarnings("serial")
   private volatile Object firstValue;
   public boolean hasFirstValue() {
      return (bitField0_ & 0x00000001) != 0;
   }
   /**
    * A stored String is returned directly. Otherwise a String is obtained from the e2.g_2 via U()
    * and written back only when G() returns true, so later reads skip that step; when G() is false
    * every call repeats it.
    */
   public String getFirstValue() {
      Object ref = firstValue;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         e2.g_2 bs =
             (e2.g_2)ref;
         String s = bs.U();
         if (bs.G()) {
          firstValue = s;
         }
         return s;
      }
   }

   public static final int SECONDVALUE_FIELD_NUMBER = 2;
   @SuppressWarnings("serial")
   private volatile Object secondValue;
   public boolean hasSecondValue() {
      return((bitField0_ & 0x00000002) != 0);
   }
   /**
    * Same lazy conversion and conditional write-back as getFirstValue.
    */
   public String getSecondValue() {
      Object ref = secondValue;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         e2.g_2 bs =
             (e2.g_2)ref;
         String s = bs.U();
         if (bs.G()) {
          secondValue = s;
         }
         return s;
      }
   }

   public static final int THIRDVALUE_FIELD_NUMBER = 3;
   @SuppressWarnings("serial")
   private volatile Object thirdValue;
   public boolean hasThirdValue() {
      return((bitField0_ & 0x00000004) != 0);
   }
   public String getThirdValue() {
      Object ref = thirdValue;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         e2.g_2 bs =
             (e2.g_2)ref;
         String s = bs.U();
         if (bs.G()) {
          thirdValue = s;
         }
         return s;
      }
   }

   /**
    * Cache for w(): -1 until the first call; this class only ever stores 1.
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

   /**
    * Writes set fields in the order 1, 2, 3, passing the raw field object (String or e2.g_2) to
    * i0, then appends the unknown fields; unset fields produce no output.
    */
   @Override
   public void t(e2.i_2 output)
                       throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
         e2.u_2
            .i0(output, 1, firstValue);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
         e2.u_2
            .i0(output, 2, secondValue);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
         e2.u_2
            .i0(output, 3, thirdValue);
      }
      i.t(output);
   }

   /**
    * The size is cached in h, where -1 means not yet computed. It is the sum of M over each set
    * field plus the unknown-field size, and is stored before returning.
    */
   @Override
   public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
         size += e2.u_2
            .M(1, firstValue);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
         size += e2.u_2
            .M(2, secondValue);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
         size += e2.u_2
            .M(3, thirdValue);
      }
      size += i.j();
      h = size;
      return size;
   }

   /**
    * Compares presence before values, so a field parsed with empty text does not equal an unset
    * field even though both getters return the same text. A non-LabeledText argument falls through
    * to super.equals.
    */
   @Override
   public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof LabeledText)) {
         return super.equals(obj);
      }
      LabeledText other = (LabeledText) obj;

      if (hasFirstValue() != other.hasFirstValue()) return false;
      if (hasFirstValue()) {
         if (!getFirstValue()
             .equals(other.getFirstValue())) return false;
      }
      if (hasSecondValue() != other.hasSecondValue()) return false;
      if (hasSecondValue()) {
         if (!getSecondValue()
             .equals(other.getSecondValue())) return false;
      }
      if (hasThirdValue() != other.hasThirdValue()) return false;
      if (hasThirdValue()) {
         if (!getThirdValue()
             .equals(other.getThirdValue())) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
   }

   /**
    * Cached in g, where 0 means unset, so a hash that computes to exactly 0 is recomputed on every
    * call. Example with only field 2 set: h = 19*41 + D, then h = 37*h + 2, then h = 53*h + S (the
    * second value's hash), and finally h = 29*h + U (the unknown fields' hash).
    */
   @Override
   public int hashCode() {
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasFirstValue()) {
         hash = (37 * hash) + FIRSTVALUE_FIELD_NUMBER;
         hash = (53 * hash) + getFirstValue().hashCode();
      }
      if (hasSecondValue()) {
         hash = (37 * hash) + SECONDVALUE_FIELD_NUMBER;
         hash = (53 * hash) + getSecondValue().hashCode();
      }
      if (hasThirdValue()) {
         hash = (37 * hash) + THIRDVALUE_FIELD_NUMBER;
         hash = (53 * hash) + getThirdValue().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
   }

   /**
    * Used by Builder.d(); the fields keep Java defaults here (null references, zero bits) until
    * d() fills them through the static setters.
    */
   private LabeledText(e2.u_2.b_2
                 builder) {
      super(builder);
   }
   /**
    * Builds the empty state: every value "" and no bits set. The parsing constructor starts from
    * this via this().
    */
   private LabeledText() {
      firstValue = "";
      secondValue = "";
      thirdValue = "";
   }

   @Override
   public final e2.c0_2
   n() {
      return this.i;
   }
   /**
    * Reads tags until it sees 0, or until e0 returns false for a tag no case handles. Tags 10, 18
    * and 26 fill the first, second and third values. A repeated tag overwrites the earlier value,
    * so the last occurrence wins. A null extensionRegistry throws NullPointerException before any
    * input is read.
    */
   private LabeledText(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }
      // Collects the tags routed to the default case; e0 receives it with each such tag.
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
                  // Stores the e2.g_2 unchanged; conversion to String waits until the getter is
                  // called.
                  e2.g_2 bs
                     = input.p();
                  bitField0_ |= 0x00000001;
                  firstValue = bs;
                  break;
               }
               case 18: {
                  e2.g_2 bs
                     = input.p();
                  bitField0_ |= 0x00000002;
                  secondValue = bs;
                  break;
               }
               case 26: {
                  e2.g_2 bs
                     = input.p();
                  bitField0_ |= 0x00000004;
                  thirdValue = bs;
                  break;
               }
            }
         }
      } catch (e2.x_2 e) {
         // Each catch passes this partly filled object to k before rethrowing; an IOException is
         // first wrapped in a new e2.x_2.
         throw e.k(this);
      } catch (e2.b0_2 e) {
         throw e.a().k(this);
      } catch (IOException e) {
         throw new e2.x_2(e).k(this);
      } finally {
         // Runs on success and on failure, so the unknown fields are attached and Y() is called
         // before the constructor returns or the exception reaches the caller.
         this.i = unknownFields.a();
         Y();
      }
   }

   public static LabeledText getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
   /**
    * Created during class initialization by the no-arg constructor. getDefaultInstance, k(), c()
    * and Builder.mergeFrom compare against this single object.
    */
   private static final LabeledText DEFAULT_INSTANCE =
      new LabeledText();
   @Override
   public LabeledText k() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Package-level static accessors that let Builder read and write another instance's private
    * fields. They do no checking, so the caller must keep each presence bit consistent with its
    * field.
    */
   static void setBitField(
     LabeledText xyz,
     int value) {
      xyz.bitField0_ = value;
   }
   static Object getFirstValueRaw(
     LabeledText xyz) {
      return xyz.firstValue;
   }
   static void setFirstValueRef(
     LabeledText xyz,
     Object ref) {
      xyz.firstValue = ref;
   }
   static Object getSecondValueRaw(
     LabeledText xyz) {
      return xyz.secondValue;
   }
   static void setSecondValueRef(
     LabeledText xyz,
     Object ref) {
      xyz.secondValue = ref;
   }
   static Object getThirdValueRaw(
     LabeledText xyz) {
      return xyz.thirdValue;
   }
   static void setThirdValueRef(
     LabeledText xyz,
     Object ref) {
      xyz.thirdValue = ref;
   }
   /**
    * Every parse runs the private parsing constructor, so each call returns a new instance.
    */
   public static final e2.O_2 PARSER =
    new e2.c_2() {
      @Override
      public LabeledText e(
         e2.h_2 input,
         e2.q_2 extensionRegistry)
         throws e2.x_2 {
         return new LabeledText(
           input, extensionRegistry);
      }
    };
   @Override
   public e2.O_2 v() {
      return PARSER;
   }

   /**
    * Returns a blank Builder, because c() on the default instance skips mergeFrom.
    */
   public static LabeledText.Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
   }
   /**
    * Returns a Builder preloaded with prototype's set fields and unknown fields; a
    * default-instance prototype leaves it blank.
    */
   public static LabeledText.Builder newBuilder(LabeledText prototype) {
      return DEFAULT_INSTANCE
         .c().mergeFrom(prototype);
   }
   @Override
   public LabeledText.Builder p() {
      return newBuilder();
   }
   /**
    * The default instance yields a blank Builder; any other instance yields one merged from this,
    * which copies the presence bits and raw values.
    */
   @Override
   public LabeledText.Builder c() {
      return this == DEFAULT_INSTANCE
         ? new LabeledText.Builder()
         : new LabeledText.Builder().mergeFrom(this);
   }

   /**
    * Creates a Builder attached to parent through the superclass constructor.
    */
   @Override
   protected LabeledText.Builder b0(
      e2.u_2.c_2 parent) {
      LabeledText.Builder builder =
         new LabeledText.Builder(parent);
      return builder;
   }

   // Builder for the LabeledText message
   public static final class Builder
      extends e2.u_2.b_2
      implements e2.K_2 {
      /**
       * The builder's own presence bits, with the same layout as the message's; in this file only
       * mergeFrom sets them.
       */
      private int bitField0_;

      @Override
      protected e2.u_2.f_2
      Z() {
         return ImageProto.getLabeledTextFieldAccessorTable()
            .d(
               LabeledText.class,
               LabeledText.Builder.class);
      }

      /**
       * Starts at "", like the message; mergeFrom may replace it with the raw String or e2.g_2
       * taken from another message.
       */
      private Object firstValue = "";

      private Object secondValue = "";

      private Object thirdValue = "";

      // Construct using LabeledText.newBuilder()
      private Builder() {
         maybeForceBuilderInitialization();
      }

      private Builder(
         e2.u_2.c_2 parent)
      {
         super(parent);
         maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
         if (e2.u_2.j) {
         }
      }

      @Override
      public e2.k_2.b_2
      g() {
         return ImageProto.getLabeledTextDescriptor();
      }

      @Override
      public LabeledText k() {
         return LabeledText.getDefaultInstance();
      }

      @Override
      public LabeledText a() {
         LabeledText result = d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         }
         return result;
      }

      @Override
      public LabeledText d() {
         LabeledText result =
            new LabeledText(this);
         int from_bitField0_ = bitField0_;
         int to_bitField0_ = 0;
         if (((from_bitField0_ & 0x00000001) != 0)) {
            to_bitField0_ |= 0x00000001;
         }
         LabeledText
            .setFirstValueRef(
               result, firstValue);
         if (((from_bitField0_ & 0x00000002) != 0)) {
            to_bitField0_ |= 0x00000002;
         }
         LabeledText
            .setSecondValueRef(
               result, secondValue);
         if (((from_bitField0_ & 0x00000004) != 0)) {
            to_bitField0_ |= 0x00000004;
         }
         LabeledText
            .setThirdValueRef(
               result, thirdValue);
         LabeledText.setBitField(
            result, to_bitField0_);
         e0();
         return result;
      }

      @Override
      public LabeledText.Builder clone() {
         return (LabeledText.Builder) super.U();
      }

      @Override
      public LabeledText.Builder h(
         e2.k_2.g_2 field,
         Object value) {
         return (LabeledText.Builder)
            super.T(field, value);
      }

      @Override
      public LabeledText.Builder b(
          e2.k_2.g_2 field,
          Object value) {
         return (LabeledText.Builder) super.g0(
             field, value);
      }

      /**
       * Overwrites only the fields present in other, taking its raw String or e2.g_2 unchanged;
       * fields absent there keep this builder's values. Unknown fields merge through Q. Passing
       * the default instance returns at once with no change.
       */
      public LabeledText.Builder mergeFrom(
         LabeledText other) {
         if (other == LabeledText
             .getDefaultInstance()) return this;
         if (other.hasFirstValue()) {
            bitField0_ |= 0x00000001;
            firstValue = LabeledText.getFirstValueRaw(other);
            f0();
         }
         if (other.hasSecondValue()) {
            bitField0_ |= 0x00000002;
            secondValue = LabeledText.getSecondValueRaw(other);
            f0();
         }
         if (other.hasThirdValue()) {
            bitField0_ |= 0x00000004;
            thirdValue = LabeledText.getThirdValueRaw(other);
            f0();
         }
         this.Q(other.i);
         f0();
         return this;
      }

      @Override
      public e2.I_2.a_2 q(
         e2.h_2 input,
         e2.q_2 extensionRegistry) {
         return H(input, extensionRegistry);
      }

      @Override
      public LabeledText.Builder H(
         e2.h_2 input,
         e2.q_2 extensionRegistry) {
         try {
            LabeledText parsedMessage = null;
            try {
               parsedMessage = (LabeledText)
                  PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
               parsedMessage = (LabeledText)e.a();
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
      public LabeledText.Builder B(
         e2.H_2 other) {
         if (other instanceof LabeledText) {
            return mergeFrom((LabeledText)other);
         } else {
            super.B(other);
            return this;
         }
      }

      @Override
      public final LabeledText.Builder Q(final e2.c0_2 unknownFields) {
return (LabeledText.Builder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(
         e2.c0_2 unknownFields) {
         return h0(unknownFields);
      }

      @Override
      public final LabeledText.Builder h0(final e2.c0_2 unknownFields) {
return (LabeledText.Builder) super.h0(unknownFields);
      }

      @Override
      public final boolean w() {
         return true;
      }

      // Rethrows a checked exception without declaring it
      private static <T extends Throwable> RuntimeException sneakyRethrow(
         Throwable thrown) throws T {
         // The cast to T is erased at runtime, so thrown propagates unchanged. The declared
         // RuntimeException return type lets callers write throw sneakyRethrow(...).
         throw (T) thrown;
      }
   }

}
