/*
 * Holds a record of three text fields and one status number, with a parser, a serializer, value
 * equality and a mutable Builder. Reading goes through the stream constructor, which sets one
 * presence bit per field in bitField0. The getters, writer, size, equals and hashCode all consult
 * those bits, so only fields that were set take part. Text fields stay as raw bytes until first
 * read and may then be replaced by the decoded String. Builder keeps its own values and bits, and
 * its d method copies them into a new record through the static raw setters, which let it write
 * the record's private fields.
 */
package app.proto;

import java.io.IOException;

public final class StatusRecord extends e2.u_2 implements e2.K_2 {
   /**
    * Shared parser; each call builds a new record by running the stream constructor on the given
    * input.
    */
   public static final e2.O_2 PARSER = new e2.c_2() {
      public StatusRecord e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
         return new StatusRecord(input, extensionRegistry);
      }
   };
   /**
    * Record with every field unset, returned by k and getDefaultInstance and used as the starting
    * point for new builders.
    */
   private static final StatusRecord DEFAULT_INSTANCE = new StatusRecord();
   /**
    * Presence bits: 1 title, 2 summary, 4 status, 8 detail. A field is written, sized, hashed and
    * compared only when its bit is set.
    */
   private int bitField0;
   /**
    * Holds either a String or the raw bytes read from the stream; summary and detail below work
    * the same way, and their getters convert on first read.
    */
   private volatile Object title;
   private volatile Object summary;
   /**
    * Raw enum number; the no-argument constructor and the Builder start it at 3 without setting
    * bit 4.
    */
   private int status;
   private volatile Object detail;
   /**
    * Cached result of w, where -1 means not yet computed.
    */
   private byte memoizedIsInitialized = (byte)-1;

   /**
    * Static raw accessors let the Builder read and write the private fields without converting
    * bytes to text.
    */
   static Object rawSummary(StatusRecord message) {
      return message.summary;
   }

   static Object rawTitle(StatusRecord message) {
      return message.title;
   }

   static Object rawDetail(StatusRecord message) {
      return message.detail;
   }

   static void setBitField0(StatusRecord message, int bitField0) {
      message.bitField0 = bitField0;
   }

   /**
    * Used by Builder.d; the fields are filled afterwards through the static setters.
    */
   private StatusRecord(e2.u_2.b_2 builder) {
      super(builder);
   }

   private StatusRecord() {
      this.title = "";
      this.summary = "";
      this.status = 3;
      this.detail = "";
   }

   // Reads the fields from the stream; unrecognized tags go to the unknown field set.
   private StatusRecord(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      // Starts from the empty defaults, so fields absent from the stream keep their default
      // values.
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }

      e2.c0_2.b_2 unknownFields = e2.c0_2.C();

      try {
         boolean done = false;

         while (!done) {
            // A tag of 0 ends the loop. Every other tag packs the field number times 8 plus a wire
            // type, so 10, 18 and 34 are fields 1, 2 and 4 as length-delimited data, and 24 is
            // field 3 as a varint.
            int tag = input.H();
            if (tag == 0) {
               done = true;
            } else if (tag == 10) {
               e2.g_2 bytes = input.p();
               this.bitField0 |= 1;
               // A repeated occurrence of the same field overwrites the earlier value, and the bit
               // simply stays set.
               this.title = bytes;
            } else if (tag == 18) {
               e2.g_2 bytes = input.p();
               this.bitField0 |= 2;
               this.summary = bytes;
            } else if (tag == 24) {
               int rawValue = input.r();
               // Only numbers that UploadStatus recognizes set bit 4; an unrecognized one leaves
               // status at its default and hasStatus false.
               if (UploadStatus.fromNumber(rawValue) == null) {
                  // Unrecognized enum numbers are kept as unknown fields.
                  unknownFields.P(3, rawValue);
               } else {
                  this.bitField0 |= 4;
                  this.status = rawValue;
               }
            } else if (tag == 34) {
               e2.g_2 bytes = input.p();
               this.bitField0 |= 8;
               this.detail = bytes;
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

   public StatusRecord k() {
      return DEFAULT_INSTANCE;
   }

   public static final e2.k_2.b_2 getDescriptor() {
      return ImageProto.getStatusRecordDescriptor();
   }

   protected e2.u_2.f_2 V() {
      return ImageProto.getStatusRecordFieldAccessorTable().d(StatusRecord.class, StatusRecord.Builder.class);
   }

   public e2.O_2 v() {
      return PARSER;
   }

   public final e2.c0_2 n() {
      return this.i;
   }

   /**
    * The cache is only ever given 1 here, so this returns true in every case; the first call just
    * records that result.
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

   public boolean hasTitle() {
      return (this.bitField0 & 1) != 0;
   }

   /**
    * Returns a String as is; otherwise decodes the bytes and stores the String back only when
    * bytes.G() is true, so later calls skip the decoding.
    */
   public String getTitle() {
      Object ref = this.title;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         e2.g_2 bytes = (e2.g_2)ref;
         String text = bytes.U();
         if (bytes.G()) {
            this.title = text;
         }

         return text;
      }
   }

   public boolean hasSummary() {
      return (this.bitField0 & 2) != 0;
   }

   public String getSummary() {
      Object ref = this.summary;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         e2.g_2 bytes = (e2.g_2)ref;
         String text = bytes.U();
         if (bytes.G()) {
            this.summary = text;
         }

         return text;
      }
   }

   public boolean hasStatus() {
      return (this.bitField0 & 4) != 0;
   }

   /**
    * Maps the raw number through UploadStatus.fromNumber and falls back to NOT_STARTED when the
    * number is not recognized.
    */
   public UploadStatus getStatus() {
      UploadStatus result = UploadStatus.fromNumber(this.status);
      return result == null ? UploadStatus.NOT_STARTED : result;
   }

   public boolean hasDetail() {
      return (this.bitField0 & 8) != 0;
   }

   public String getDetail() {
      Object ref = this.detail;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         e2.g_2 bytes = (e2.g_2)ref;
         String text = bytes.U();
         if (bytes.G()) {
            this.detail = text;
         }

         return text;
      }
   }

   /**
    * Writes the set fields in field-number order 1 to 4, then the stored unknown fields; the
    * status goes out as its raw number.
    */
   public void t(e2.i_2 output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
         e2.u_2.i0(output, 1, this.title);
      }

      if ((this.bitField0 & 2) != 0) {
         e2.u_2.i0(output, 2, this.summary);
      }

      if ((this.bitField0 & 4) != 0) {
         output.m0(3, this.status);
      }

      if ((this.bitField0 & 8) != 0) {
         e2.u_2.i0(output, 4, this.detail);
      }

      this.i.t(output);
   }

   public int j() {
      // The size is cached in h, and any value other than -1 is reused, so the sum below runs once
      // per record.
      int size = this.h;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) != 0) {
            size += e2.u_2.M(1, this.title);
         }

         if ((this.bitField0 & 2) != 0) {
            size += e2.u_2.M(2, this.summary);
         }

         if ((this.bitField0 & 4) != 0) {
            size += e2.i_2.l(3, this.status);
         }

         if ((this.bitField0 & 8) != 0) {
            size += e2.u_2.M(4, this.detail);
         }

         size += this.i.j();
         this.h = size;
         return size;
      }
   }

   /**
    * Two records are equal when each field has the same presence and, where present, the same
    * value, and their unknown fields are equal. Status is compared by raw number, and other types
    * fall back to super.equals.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof StatusRecord)) {
         return super.equals(obj);
      } else {
         StatusRecord other = (StatusRecord)obj;
         if (this.hasTitle() != other.hasTitle()) {
            return false;
         } else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
            return false;
         } else if (this.hasSummary() != other.hasSummary()) {
            return false;
         } else if (this.hasSummary() && !this.getSummary().equals(other.getSummary())) {
            return false;
         } else if (this.hasStatus() != other.hasStatus()) {
            return false;
         } else if (this.hasStatus() && this.status != other.status) {
            return false;
         } else if (this.hasDetail() != other.hasDetail()) {
            return false;
         } else if (this.hasDetail() && !this.getDetail().equals(other.getDetail())) {
            return false;
         } else {
            return !this.i.equals(other.i) ? false : true;
         }
      }
   }

   public int hashCode() {
      // A cached 0 counts as not yet computed, so a record whose hash comes out as 0 recomputes it
      // on every call.
      int cached = this.g;
      if (cached != 0) {
         return cached;
      } else {
         // Each set field mixes in its field number and value. For example, with only status set
         // to 3, the step is hash = (hash * 37 + 3) * 53 + 3, because status adds its raw number
         // rather than an enum hash.
         int hash = 779 + getDescriptor().hashCode();
         if (this.hasTitle()) {
            hash = (hash * 37 + 1) * 53 + this.getTitle().hashCode();
         }

         if (this.hasSummary()) {
            hash = (hash * 37 + 2) * 53 + this.getSummary().hashCode();
         }

         if (this.hasStatus()) {
            hash = (hash * 37 + 3) * 53 + this.status;
         }

         if (this.hasDetail()) {
            hash = (hash * 37 + 4) * 53 + this.getDetail().hashCode();
         }

         cached = hash * 29 + this.i.hashCode();
         this.g = cached;
         return cached;
      }
   }

   public static StatusRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
   }

   public static Builder newBuilder(StatusRecord prototype) {
      // Copies the prototype's set fields into a fresh builder through mergeFrom.
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
   }

   public Builder p() {
      return newBuilder();
   }

   protected Builder b0(e2.u_2.c_2 parent) {
      return new Builder(parent);
   }

   /**
    * The default instance has nothing to copy, so it gets a plain new builder; any other record is
    * merged into one.
    */
   public Builder c() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * Called by Builder.d to move the builder's raw values into a new record.
    */
   static void setRawSummary(StatusRecord message, Object summary) {
      message.summary = summary;
   }

   static void setRawTitle(StatusRecord message, Object title) {
      message.title = title;
   }

   static void setRawDetail(StatusRecord message, Object detail) {
      message.detail = detail;
   }

   static void setStatusNumber(StatusRecord message, int status) {
      message.status = status;
   }

   /**
    * Mutable counterpart holding its own copies of the four raw values and the presence bits; d
    * turns them into a new record.
    */
   public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField0;
      private Object title;
      private Object summary;
      private int status;
      private Object detail;

      protected e2.u_2.f_2 Z() {
         return ImageProto.getStatusRecordFieldAccessorTable().d(StatusRecord.class, StatusRecord.Builder.class);
      }

      /**
       * Starts from the same defaults as the empty record, with no presence bits set.
       */
      private Builder() {
         this.title = "";
         this.summary = "";
         this.status = 3;
         this.detail = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
         super(parent);
         this.title = "";
         this.summary = "";
         this.status = 3;
         this.detail = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         boolean forceBuilders = e2.u_2.j;
      }

      public e2.k_2.b_2 g() {
         return ImageProto.getStatusRecordDescriptor();
      }

      public StatusRecord k() {
         return StatusRecord.getDefaultInstance();
      }

      /**
       * Builds through d, then checks w on the result before returning it.
       */
      public StatusRecord a() {
         StatusRecord result = this.d();
         if (!result.w()) {
            throw e2.a_2.a_3.R(result);
         } else {
            return result;
         }
      }

      /**
       * All four raw values are copied whatever the bits say, but only the bits that were set are
       * carried over, so unset fields keep their defaults and their has methods return false.
       */
      public StatusRecord d() {
         StatusRecord result = new StatusRecord(this);
         int fromBits = this.bitField0;
         int toBits = 0;
         if ((fromBits & 1) != 0) {
            toBits = 1;
         }

         StatusRecord.setRawTitle(result, this.title);
         if ((fromBits & 2) != 0) {
            toBits |= 2;
         }

         StatusRecord.setRawSummary(result, this.summary);
         if ((fromBits & 4) != 0) {
            toBits |= 4;
         }

         StatusRecord.setStatusNumber(result, this.status);
         if ((fromBits & 8) != 0) {
            toBits |= 8;
         }

         StatusRecord.setRawDetail(result, this.detail);
         StatusRecord.setBitField0(result, toBits);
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
         if (other instanceof StatusRecord) {
            return this.mergeFrom((StatusRecord)other);
         } else {
            super.B(other);
            return this;
         }
      }

      public Builder mergeFrom(StatusRecord other) {
         // Merging the default instance changes nothing, since it has no set fields.
         if (other == StatusRecord.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasTitle()) {
               this.bitField0 |= 1;
               // Copies the raw value, bytes or String, without decoding it.
               this.title = StatusRecord.rawTitle(other);
               this.f0();
            }

            if (other.hasSummary()) {
               this.bitField0 |= 2;
               this.summary = StatusRecord.rawSummary(other);
               this.f0();
            }

            if (other.hasStatus()) {
               // Goes through setStatus, so the value copied is the one getStatus returns, and bit
               // 4 is set there.
               this.setStatus(other.getStatus());
            }

            if (other.hasDetail()) {
               this.bitField0 |= 8;
               this.detail = StatusRecord.rawDetail(other);
               this.f0();
            }

            // The other record's unknown fields are merged as well.
            this.Q(other.i);
            this.f0();
            return this;
         }
      }

      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
         return this.H(input, extensionRegistry);
      }

      /**
       * Parses a whole record and merges it. On a parse error, the partly read record taken from
       * the exception is merged in the finally block before the error propagates, so the builder
       * keeps what was read.
       */
      public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
         try {
            StatusRecord unfinished = null;

            StatusRecord parsed;
            try {
               parsed = (StatusRecord)StatusRecord.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
               unfinished = (StatusRecord)e.a();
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
            // Any throwable, checked ones included, leaves through rethrow unchanged.
            throw rethrow(thrown);
         }
      }

      public Builder setStatus(UploadStatus newStatus) {
         // A null status is rejected with NullPointerException before any state changes.
         if (newStatus == null) {
            throw new NullPointerException();
         } else {
            this.bitField0 |= 4;
            this.status = newStatus.getNumber();
            this.f0();
            return this;
         }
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
