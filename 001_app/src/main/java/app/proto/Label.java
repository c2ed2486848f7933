/*
 * Holds a message on top of e2.GeneratedMessageV3 with an optional name (field 1, text) and an
 * optional SourceType (field 2, a number). The private stream constructor behind PARSER reads
 * tagged fields into those fields and presence bits, and the getters decode or map the stored
 * values when read. j() sizes and t() writes only the fields whose bits are set. The nested
 * Builder keeps its own copy of the fields and bits, hands them to a new Label in d(), and copies
 * set fields from another Label in mergeLabel.
 */
package app.proto;

import java.io.IOException;

public final class Label extends e2.GeneratedMessageV3 implements e2.K_2 {
   /**
    * Presence bits: 1 means name was set and 2 means type was set. The getters return defaults
    * either way, so the has-methods are the only way to tell an unset field from one set to "" or
    * 0.
    */
   private int bits;
   /**
    * Each call to e builds a new Label straight from the stream through the parsing constructor.
    */
   public static final e2.Parser PARSER = new e2.AbstractParser() {
      @Override
      public Label e(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
        return new Label(input, extensionRegistry);
      }
   };
   /**
    * Holds either a String or an e2.ByteString read from the wire; getName may replace the bytes
    * with the decoded String.
    */
   private volatile Object name;
   /**
    * Raw enum number. Parsing stores only numbers that SourceType.valueOf recognizes; the rest go
    * to the unknown fields.
    */
   private int type;
   /**
    * -1 until w() first runs, then 1.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Shared empty instance with name "", type 0 and no bits; c() and mergeLabel compare against it
    * by identity.
    */
   private static final Label DEFAULT_INSTANCE = new Label();

   private Label(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
      this();
      // Fails fast with NullPointerException when the registry is null.
      extensionRegistry.getClass();
      boolean done = false;
      e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();

      // Reads one tag per pass. By protobuf's (field << 3) | wire-type rule, tag 10 is field 1 as
      // length-delimited bytes and tag 16 is field 2 as a varint. A zero tag, or a tag that e0
      // does not accept, ends the loop.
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
                     // The bytes are kept undecoded here; getName decodes them on first read.
                     this.name = bytes;
                     continue;
                  }

                  if(tag == 16) {
                     int rawValue = input.r();
                     // Unrecognized enum numbers are kept as unknown fields.
                     if(SourceType.valueOf(rawValue) == null) {
                        unknownFields.P(2, rawValue);
                        continue;
                     }

                     // Only a recognized number sets bit 2, so an unknown number on the wire does
                     // not make hasType true.
                     this.bits |= 2;
                     this.type = rawValue;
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
            // Whatever failed, i and Y() are set up before rethrowing, so the object passed to
            // e.k(this) is in the same finished state as after a normal parse.
            this.i = unknownFields.a();
            this.Y();
            throw e;
         }
      }

      this.i = unknownFields.a();
      this.Y();
   }

   public static final e2.Descriptors.Descriptor getDescriptor() {
      return LabelProto.labelDescriptor();
   }

   @Override
   protected e2.GeneratedMessageV3.FieldAccessorTable V() {
      return LabelProto.labelFieldAccessorTable().d(Label.class, Label.Builder.class);
   }

   public boolean hasName() {
      return (this.bits & 1) != 0;
   }

   /**
    * Returns a stored String directly. Otherwise it decodes the ByteString with U() and stores the
    * String back only when bytes.G() is true, so in that case later calls skip decoding, and
    * otherwise every call decodes again.
    */
   public String getName() {
      Object current = this.name;
      if(current instanceof String) {
         return (String)current;
      } else {
         e2.ByteString bytes = (e2.ByteString)current;
         String text = bytes.U();
         if(bytes.G()) {
            this.name = text;
         }

         return text;
      }
   }

   public boolean hasType() {
      return (this.bits & 2) != 0;
   }

   /**
    * A stored number that SourceType does not recognize comes back as UNKNOWN, while hasType still
    * reports true if bit 2 is set.
    */
   public SourceType getType() {
      SourceType sourceType = SourceType.valueOf(this.type);
      return sourceType == null ? SourceType.UNKNOWN : sourceType;
   }

   @Override
   public boolean equals(Object obj) {
      if(obj == this) {
         return true;
      }
      if(!(obj instanceof Label)) {
         return super.equals(obj);
      }
      Label other = (Label)obj;
      if(this.hasName() != other.hasName()) {
         return false;
      }
      if(this.hasName() && !this.getName().equals(other.getName())) {
         return false;
      }
      if(this.hasType() != other.hasType()) {
         return false;
      }
      // Compares raw numbers rather than getType(), so two different unrecognized numbers that
      // both read as UNKNOWN are still unequal.
      if(this.hasType() && this.type != other.type) {
         return false;
      }
      if(!this.i.equals(other.i)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Cached in g. A computed hash of 0 cannot be told apart from "not yet computed", so it
      // would be recomputed on every call.
      int hash = this.g;
      if(hash != 0) {
         return hash;
      }
      hash = 779 + getDescriptor().hashCode();
      if(this.hasName()) {
         // Each present field mixes in its field number before its value. For example, a name-only
         // Label hashes as ((779 + d) * 37 + 1) * 53 + name.hashCode(), then * 29 + i.hashCode(),
         // where d is the descriptor's hash.
         hash = (hash * 37 + 1) * 53 + this.getName().hashCode();
      }
      if(this.hasType()) {
         hash = (hash * 37 + 2) * 53 + this.type;
      }
      hash = hash * 29 + this.i.hashCode();
      this.g = hash;
      return hash;
   }

   @Override
   public int j() {
      // Memoized in h, with -1 meaning not computed. Unset fields add nothing, and i.j() is always
      // added.
      int size = this.h;
      if(size != -1) {
         return size;
      }
      size = 0;
      if((this.bits & 1) != 0) {
         size = e2.GeneratedMessageV3.M(1, this.name);
      }
      if((this.bits & 2) != 0) {
         size += e2.CodedOutputStream.l(2, this.type);
      }
      size += this.i.j();
      this.h = size;
      return size;
   }

   @Override
   public final e2.UnknownFieldSet n() {
      return this.i;
   }

   @Override
   public Label k() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public void t(e2.CodedOutputStream output) throws IOException {
      // Writes set fields in field-number order, then i, matching what j() counts.
      if((this.bits & 1) != 0) {
         e2.GeneratedMessageV3.i0(output, 1, this.name);
      }
      if((this.bits & 2) != 0) {
         output.m0(2, this.type);
      }
      this.i.t(output);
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

   public static Label getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Label.Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
   }

   @Override
   public Label.Builder p() {
      return newBuilder();
   }

   @Override
   protected Label.Builder b0(e2.GeneratedMessageV3.BuilderParent parent) {
      return new Label.Builder(parent);
   }

   @Override
   public Label.Builder c() {
      // The shared default instance gets a blank builder; any other Label is copied into a fresh
      // builder through mergeLabel.
      return this == DEFAULT_INSTANCE ? new Label.Builder() : new Label.Builder().mergeLabel(this);
   }

   /**
    * Starts empty with name "", type 0 and no presence bits; DEFAULT_INSTANCE is built this way.
    */
   private Label() {
      this.name = "";
      this.type = 0;
   }

   /**
    * Used by Builder.d(), which then fills the fields through the static setters below.
    */
   private Label(e2.GeneratedMessageV3.Builder builder) {
      super(builder);
   }


   /**
    * Package-level accessors let Builder read and write the private fields. rawName returns the
    * stored String or ByteString without decoding it.
    */
   static Object rawName(Label l) { return l.name; }
   static void setTypeValue(Label l, int v) { l.type = v; }
   static void setBits(Label l, int v) { l.bits = v; }
   static void setName(Label l, Object v) { l.name = v; }

   public static final class Builder extends e2.GeneratedMessageV3.Builder implements e2.K_2 {
      /**
       * Builder-side presence bits, with the same meaning as Label.bits.
       */
      private int bits;
      private Object name;
      private int type;

      private Builder() {
         this.name = "";
         this.type = 0;
         this.maybeForceBuilderInitialization();
      }

      private Builder(e2.GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.name = "";
         this.type = 0;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         boolean alwaysUseFieldBuilders = e2.GeneratedMessageV3.j;
      }

      @Override
      public e2.Descriptors.Descriptor g() {
         return LabelProto.labelDescriptor();
      }

      @Override
      protected e2.GeneratedMessageV3.FieldAccessorTable Z() {
         return LabelProto.labelFieldAccessorTable().d(Label.class, Label.Builder.class);
      }

      @Override
      public Label.Builder h(e2.Descriptors.FieldDescriptor field, Object fieldValue) {
         return (Label.Builder)super.T(field, fieldValue);
      }

      @Override
      public Label a() {
         // Builds with d() and returns the result only if its w() check passes; otherwise it
         // throws.
         Label result = this.d();
         if(result.w()) {
            return result;
         } else {
            throw e2.a_2.a_3.R(result);
         }
      }

      @Override
      public Label d() {
         // Copies name and type into the result in every case, but sets only the presence bits
         // that were set here. An unset name therefore arrives as the builder's "" and still reads
         // as absent. e0() runs after the copy.
         Label result = new Label(this);
         int fromBits = this.bits;
         int toBits = 0;
         if((fromBits & 1) != 0) {
            toBits = 0 | 1;
         }

         Label.setName(result, this.name);
         if((fromBits & 2) != 0) {
            toBits |= 2;
         }

         Label.setTypeValue(result, this.type);
         Label.setBits(result, toBits);
         this.e0();
         return result;
      }

      @Override
      public Label.Builder clone() {
         return (Label.Builder)super.U();
      }

      @Override
      public Label k() {
         return Label.getDefaultInstance();
      }

      public Label.Builder mergeLabel(Label other) {
         // Merging the shared default does nothing. Otherwise only fields set in other overwrite
         // this builder's values, and the last merge wins.
         if(other == Label.getDefaultInstance()) {
            return this;
         } else {
            if(other.hasName()) {
               this.bits |= 1;
               // Takes the stored String or ByteString as is, without decoding it.
               this.name = Label.rawName(other);
               this.f0();
            }

            if(other.hasType()) {
               // Goes through getType, so a number that SourceType does not recognize is stored as
               // UNKNOWN's number.
               this.setType(other.getType());
            }

            this.Q(other.i);
            this.f0();
            return this;
         }
      }

      @Override
      public e2.I_2.a_2 q(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
         return this.H(input, extensionRegistry);
      }

      @Override
      public Label.Builder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
         try {
            Label unfinished = null;

            try {
               Label parsed = (Label)Label.PARSER.e(input, extensionRegistry);
               if(parsed != null) {
                  this.mergeLabel(parsed);
               }
            } catch (e2.InvalidProtocolBufferException e) {
               unfinished = (Label)e.a();
               throw e.n();
            } finally {
               if(unfinished != null) {
                  this.mergeLabel(unfinished);
               }

            }

            return this;
         } catch (Throwable e) {
            // Any other failure, checked ones included, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(e);
         }
      }

      @Override
      public Label.Builder B(e2.Message other) {
         // A Label is merged field by field through mergeLabel; any other message is handed to the
         // superclass.
         if(other instanceof Label) {
            return this.mergeLabel((Label)other);
         } else {
            super.B(other);
            return this;
         }
      }

      @Override
      public final Label.Builder Q(e2.UnknownFieldSet unknownFields) {
         return (Label.Builder)super.d0(unknownFields);
      }

      public Label.Builder setType(SourceType value) {
         // Null is rejected with NullPointerException before any state changes.
         value.getClass();
         this.bits |= 2;
         this.type = value.a();
         this.f0();
         return this;
      }

      @Override
      public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
         return this.h0(unknownFields);
      }

      @Override
      public Label.Builder b(e2.Descriptors.FieldDescriptor field, Object fieldValue) {
         return (Label.Builder)super.g0(field, fieldValue);
      }

      public Label.Builder setName(String name) {
         // Null is rejected with NullPointerException before any state changes. The String is
         // stored as is and passed to the Label by d().
         name.getClass();
         this.bits |= 1;
         this.name = name;
         this.f0();
         return this;
      }

      @Override
      public final boolean w() {
         return true;
      }

      @Override
      public final Label.Builder h0(e2.UnknownFieldSet unknownFields) {
         return (Label.Builder)super.h0(unknownFields);
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // The cast is unchecked, so the original Throwable is thrown unchanged. The
         // RuntimeException return type only lets callers write throw sneakyThrow(e).
         throw (T)thrown;
      }

   }
}
