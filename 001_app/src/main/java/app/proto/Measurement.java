/*
 * Holds a message with an optional unit string (field 1), an optional float value (field 2) and a
 * repeated list of float samples (field 3). The parsing constructor behind PARSER fills the fields
 * and presence bits from the stream and accepts samples both packed and unpacked. j() and t() then
 * size and write the set fields, always writing samples one tagged float at a time. The nested
 * Builder keeps its own copies, and d() hands them to a new Measurement, sharing the samples list.
 * Bit 4 in the builder tracks whether that list must be replaced before the next change.
 */
package app.proto;

import java.io.IOException;
import java.util.List;

public final class Measurement extends e2.GeneratedMessageV3 implements e2.K_2 {
   /**
    * Presence bits: 1 for unit and 2 for value. samples has no bit and counts as present when it
    * is non-empty.
    */
   private int bits;
   public static final e2.Parser PARSER = new e2.AbstractParser() {
      @Override
      public Measurement e(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
         return new Measurement(input, extensionRegistry);
      }
   };
   /**
    * Holds a String or an e2.ByteString; getUnit may replace the bytes with the decoded String.
    */
   private volatile Object unit;
   private float value;
   /**
    * Starts as the list from O(). The parser and the builder replace it before adding anything, so
    * values are never appended to that initial list.
    */
   private e2.Internal.FloatList samples;
   private byte memoizedIsInitialized = -1;
   /**
    * Shared empty instance with unit "", value 0, no samples and no bits; c() and mergeMeasurement
    * compare against it by identity.
    */
   private static final Measurement DEFAULT_INSTANCE = new Measurement();


   private Measurement(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
      this();
      // Fails fast with NullPointerException when the registry is null.
      extensionRegistry.getClass();
      boolean done = false;
      e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();
      // Local flag. Bit 4 is set once samples has been replaced by a fresh list from c0() during
      // this parse, so the list is created only once however many tags carry samples.
      int mutableBits = 0;

      while(!done) {
         try {
            try {
               if(false) {
                  throw (e2.InvalidProtocolBufferException)null;
               }
               int tag = input.H();
               if(tag != 0) {
                  if(tag == 10) {
                     e2.ByteString bytes = input.p();
                     this.bits |= 1;
                     this.unit = bytes;
                     continue;
                  }

                  // Tag 21 is field 2 with the fixed 32-bit wire type, which carries the float.
                  if(tag == 21) {
                     this.bits |= 2;
                     this.value = input.u();
                     continue;
                  }

                  // Field 3 is accepted both packed (tag 26) and unpacked (tag 29).
                  if(tag == 26) {
                     // The packed payload is read under a limit taken from its length and restored
                     // from oldLimit afterwards, so reading stops at the payload's end and later
                     // tags are parsed normally.
                     int oldLimit = input.n(input.A());
                     // With an empty payload no list is created, so samples stays the initial list
                     // from O().
                     if((mutableBits & 4) == 0 && input.e() > 0) {
                        this.samples = e2.GeneratedMessageV3.c0();
                        mutableBits |= 4;
                     }

                     while(input.e() > 0) {
                        this.samples.f(input.u());
                     }

                     input.m(oldLimit);
                     continue;
                  }

                  // Unpacked form: one float per tag. Packed and unpacked runs append to the same
                  // list in wire order, so packed [1, 2] followed by unpacked 3 gives [1, 2, 3].
                  if(tag == 29) {
                     if((mutableBits & 4) == 0) {
                        this.samples = e2.GeneratedMessageV3.c0();
                        mutableBits |= 4;
                     }

                     this.samples.f(input.u());
                     continue;
                  }

                  if(this.e0(input, unknownFields, extensionRegistry, tag)) {
                     continue;
                  }
               }

               done = true;
            } catch (e2.InvalidProtocolBufferException e) {
               throw e.k(this);
            } catch (e2.UninitializedMessageException e) {
               throw e.a().k(this);
            } catch (IOException e) {
               throw (new e2.InvalidProtocolBufferException(e)).k(this);
            }
         } catch (Throwable e) {
            // samples.j() is called before rethrowing, just as on success, and only when a fresh
            // list was created.
            if((mutableBits & 4) != 0) {
               this.samples.j();
            }

            this.i = unknownFields.a();
            this.Y();
            throw e;
         }
      }

      if((mutableBits & 4) != 0) {
         this.samples.j();
      }

      this.i = unknownFields.a();
      this.Y();
   }

   public static final e2.Descriptors.Descriptor getDescriptor() {
      return MeasurementProto.measurementDescriptor();
   }

   @Override
   protected e2.GeneratedMessageV3.FieldAccessorTable V() {
      return MeasurementProto.measurementFieldAccessorTable().d(Measurement.class, Measurement.Builder.class);
   }

   public boolean hasUnit() {
      return (this.bits & 1) != 0;
   }

   /**
    * Decodes the same way getName does in Label: the decoded String is stored back only when
    * bytes.G() is true.
    */
   public String getUnit() {
      Object current = this.unit;
      if(current instanceof String) {
         return (String)current;
      } else {
         e2.ByteString bytes = (e2.ByteString)current;
         String text = bytes.U();
         if(bytes.G()) {
            this.unit = text;
         }

         return text;
      }
   }

   public boolean hasValue() {
      return (this.bits & 2) != 0;
   }

   public float getValue() {
      return this.value;
   }

   /**
    * Returns the stored list itself, without copying it.
    */
   public List getSamplesList() {
      return this.samples;
   }

   public int getSamplesCount() {
      return this.samples.size();
   }

   @Override
   public boolean equals(Object obj) {
      if(obj == this) {
         return true;
      }
      if(!(obj instanceof Measurement)) {
         return super.equals(obj);
      }
      Measurement other = (Measurement)obj;
      if(this.hasUnit() != other.hasUnit()) {
         return false;
      }
      if(this.hasUnit() && !this.getUnit().equals(other.getUnit())) {
         return false;
      }
      if(this.hasValue() != other.hasValue()) {
         return false;
      }
      // Compares bit patterns, so NaN equals a NaN with the same bits, while 0.0f and -0.0f
      // differ.
      if(this.hasValue() && Float.floatToIntBits(this.getValue()) != Float.floatToIntBits(other.getValue())) {
         return false;
      }
      // samples has no presence bit, so the lists are compared directly and an empty list equals
      // an empty list.
      if(!this.getSamplesList().equals(other.getSamplesList())) {
         return false;
      }
      if(!this.i.equals(other.i)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      int hash = this.g;
      if(hash != 0) {
         return hash;
      }
      hash = 779 + getDescriptor().hashCode();
      if(this.hasUnit()) {
         hash = (hash * 37 + 1) * 53 + this.getUnit().hashCode();
      }
      if(this.hasValue()) {
         hash = (hash * 37 + 2) * 53 + Float.floatToIntBits(this.getValue());
      }
      // Samples add to the hash only when non-empty, which matches equals treating all empty lists
      // as equal.
      if(this.getSamplesCount() > 0) {
         hash = (hash * 37 + 3) * 53 + this.getSamplesList().hashCode();
      }
      hash = hash * 29 + this.i.hashCode();
      this.g = hash;
      return hash;
   }

   @Override
   public int j() {
      int size = this.h;
      if(size != -1) {
         return size;
      }
      // Memoized in h, with -1 meaning not computed. Samples are counted in unpacked form even
      // when they were parsed packed, because t() writes them one per tag. For example, 3 samples
      // add 3 * 4 + 3 = 15 bytes.
      size = 0;
      if((this.bits & 1) != 0) {
         size = e2.GeneratedMessageV3.M(1, this.unit);
      }
      if((this.bits & 2) != 0) {
         size += e2.CodedOutputStream.r(2, this.value);
      }
      // Each unpacked float takes four bytes plus a one-byte tag.
      size += this.getSamplesList().size() * 4 + this.getSamplesList().size();
      size += this.i.j();
      this.h = size;
      return size;
   }

   @Override
   public final e2.UnknownFieldSet n() {
      return this.i;
   }

   @Override
   public void t(e2.CodedOutputStream output) throws IOException {
      if((this.bits & 1) != 0) {
         e2.GeneratedMessageV3.i0(output, 1, this.unit);
      }
      if((this.bits & 2) != 0) {
         output.s0(2, this.value);
      }
      // Always the unpacked form: for each sample in list order, the field 3 tag followed by one
      // float.
      for(int index = 0; index < this.samples.size(); index++) {
         output.s0(3, this.samples.r(index));
      }
      this.i.t(output);
   }

   @Override
   public Measurement k() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public e2.Parser v() {
      return PARSER;
   }

   @Override
   public final boolean w() {
      // No field is checked: the first call records 1 and returns true, and later calls return the
      // cached 1.
      byte initialized = this.memoizedIsInitialized;
      if(initialized == 1) {
         return true;
      }
      if(initialized == 0) {
         return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
   }

   public static Measurement getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Measurement.Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
   }

   @Override
   public Measurement.Builder p() {
      return newBuilder();
   }

   @Override
   public Measurement.Builder c() {
      // The shared default instance gets a blank builder; any other Measurement is copied into a
      // fresh builder through mergeMeasurement.
      return this == DEFAULT_INSTANCE ? new Measurement.Builder() : new Measurement.Builder().mergeMeasurement(this);
   }

   @Override
   protected Measurement.Builder b0(e2.GeneratedMessageV3.BuilderParent parent) {
      return new Measurement.Builder(parent);
   }

   /**
    * Starts empty with unit "", value 0, samples from O() and no bits.
    */
   private Measurement() {
      this.unit = "";
      this.samples = e2.GeneratedMessageV3.O();
   }

   private Measurement(e2.GeneratedMessageV3.Builder builder) {
      super(builder);
   }


   /**
    * Package-level accessors for Builder. getSamples and setSamples pass the list itself, which is
    * how d() and mergeMeasurement share lists.
    */
   static Object rawUnit(Measurement m) { return m.unit; }
   static e2.Internal.FloatList getSamples(Measurement m) { return m.samples; }
   static void setBits(Measurement m, int v) { m.bits = v; }
   static void setUnit(Measurement m, Object v) { m.unit = v; }
   static void setValue(Measurement m, float v) { m.value = v; }
   static void setSamples(Measurement m, e2.Internal.FloatList v) { m.samples = v; }

   public static final class Builder extends e2.GeneratedMessageV3.Builder implements e2.K_2 {
      /**
       * Bits 1 and 2 mirror Measurement.bits. Bit 4 means samples has been replaced by Z(samples)
       * since the last build or adoption, so adding to it needs no further replacement.
       */
      private int bits;
      private Object unit;
      private float value;
      private e2.Internal.FloatList samples;

      private Builder() {
         this.unit = "";
         this.samples = e2.GeneratedMessageV3.O();
         this.maybeForceBuilderInitialization();
      }

      private Builder(e2.GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.unit = "";
         this.samples = e2.GeneratedMessageV3.O();
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         boolean alwaysUseFieldBuilders = e2.GeneratedMessageV3.j;
      }

      @Override
      public e2.Descriptors.Descriptor g() {
         return MeasurementProto.measurementDescriptor();
      }

      @Override
      protected e2.GeneratedMessageV3.FieldAccessorTable Z() {
         return MeasurementProto.measurementFieldAccessorTable().d(Measurement.class, Measurement.Builder.class);
      }

      @Override
      public Measurement.Builder h(e2.Descriptors.FieldDescriptor field, Object fieldValue) {
         return (Measurement.Builder)super.T(field, fieldValue);
      }

      @Override
      public Measurement a() {
         Measurement result = this.d();
         if(result.w()) {
            return result;
         } else {
            throw e2.a_2.a_3.R(result);
         }
      }

      @Override
      public Measurement d() {
         // unit is always copied, but value only when set, so an unset value stays at the result's
         // default of 0.
         Measurement result = new Measurement(this);
         int fromBits = this.bits;
         int toBits = 0;
         if((fromBits & 1) != 0) {
            toBits = 0 | 1;
         }

         Measurement.setUnit(result, this.unit);
         if((fromBits & 2) != 0) {
            Measurement.setValue(result, this.value);
            toBits |= 2;
         }

         // If bit 4 is set, j() is called on the list and the bit is cleared (-5 is ~4), and then
         // the list is shared with the result. Any later change here therefore goes through
         // ensureSamplesMutable, which replaces the list first.
         if((this.bits & 4) != 0) {
            this.samples.j();
            this.bits &= -5;
         }

         Measurement.setSamples(result, this.samples);
         Measurement.setBits(result, toBits);
         this.e0();
         return result;
      }

      @Override
      public Measurement.Builder clone() {
         return (Measurement.Builder)super.U();
      }

      @Override
      public Measurement k() {
         return Measurement.getDefaultInstance();
      }

      @Override
      public e2.I_2.a_2 q(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
         return this.H(input, extensionRegistry);
      }

      public Measurement.Builder mergeMeasurement(Measurement other) {
         // Merging the shared default does nothing. Otherwise set fields in other overwrite this
         // builder's values.
         if(other == Measurement.getDefaultInstance()) {
            return this;
         } else {
            if(other.hasUnit()) {
               this.bits |= 1;
               this.unit = Measurement.rawUnit(other);
               this.f0();
            }

            if(other.hasValue()) {
               this.setValue(other.getValue());
            }

            // Samples are appended rather than replaced. If this builder's list is empty, it
            // adopts other's list and clears bit 4, so a later addAll replaces the list first.
            // Otherwise it appends, so [1] merged with [2, 3] gives [1, 2, 3].
            if(!Measurement.getSamples(other).isEmpty()) {
               if(this.samples.isEmpty()) {
                  this.samples = Measurement.getSamples(other);
                  this.bits &= -5;
               } else {
                  this.ensureSamplesMutable();
                  this.samples.addAll(Measurement.getSamples(other));
               }

               this.f0();
            }

            this.Q(other.i);
            this.f0();
            return this;
         }
      }

      public Measurement.Builder setValue(float value) {
         this.bits |= 2;
         this.value = value;
         this.f0();
         return this;
      }

      @Override
      public final boolean w() {
         return true;
      }

      @Override
      public Measurement.Builder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
         try {
            Measurement unfinished = null;

            try {
               Measurement parsed = (Measurement)Measurement.PARSER.e(input, extensionRegistry);
               if(parsed != null) {
                  this.mergeMeasurement(parsed);
               }
            } catch (e2.InvalidProtocolBufferException e) {
               unfinished = (Measurement)e.a();
               throw e.n();
            } finally {
               if(unfinished != null) {
                  this.mergeMeasurement(unfinished);
               }

            }

            return this;
         } catch (Throwable e) {
            throw sneakyThrow(e);
         }
      }

      /**
       * Replaces samples with Z(samples) once and sets bit 4. Later calls leave the list alone
       * until d() or adopting another list clears the bit.
       */
      private void ensureSamplesMutable() {
         if((this.bits & 4) == 0) {
            this.samples = e2.GeneratedMessageV3.Z(this.samples);
            this.bits |= 4;
         }

      }

      @Override
      public Measurement.Builder B(e2.Message other) {
         // A Measurement is merged through mergeMeasurement; any other message is handed to the
         // superclass.
         if(other instanceof Measurement) {
            return this.mergeMeasurement((Measurement)other);
         } else {
            super.B(other);
            return this;
         }
      }

      @Override
      public final Measurement.Builder Q(e2.UnknownFieldSet unknownFields) {
         return (Measurement.Builder)super.d0(unknownFields);
      }

      @Override
      public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
         return this.h0(unknownFields);
      }

      @Override
      public Measurement.Builder b(e2.Descriptors.FieldDescriptor field, Object fieldValue) {
         return (Measurement.Builder)super.g0(field, fieldValue);
      }

      @Override
      public final Measurement.Builder h0(e2.UnknownFieldSet unknownFields) {
         return (Measurement.Builder)super.h0(unknownFields);
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // The cast is unchecked, so the original Throwable is thrown unchanged. The
         // RuntimeException return type only lets callers write throw sneakyThrow(e).
         throw (T)thrown;
      }

   }
}
