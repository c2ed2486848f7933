/*
 * Settings3 is a protobuf message with nine optional fields: three strings, four enums kept as raw
 * numbers, a nested Detail message and a boolean. Parsing reads tagged fields from a
 * CodedInputStream into private fields and sets one presence bit per field. The getters, writeTo,
 * getSerializedSize, equals and hashCode all consult those bits, so an absent field is skipped
 * rather than treated as its default. The nested Builder mirrors the fields with its own bit mask,
 * and buildPartial copies the values and bits into a new instance. Enum numbers that the enum
 * types do not recognize are kept in the unknown-field set instead of the field.
 */
package app.proto;

import app.types.Detail;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class Settings3 extends GeneratedMessageV3 implements MessageOrBuilder {
   /**
    * Shared empty instance with every field at its default and no presence bits set; toBuilder and
    * mergeFromMessage compare against it by identity to skip work.
    */
   private static final Settings3 defaultInstance = new Settings3();
   /**
    * Parses through the stream constructor without any initialization check; a failure surfaces as
    * InvalidProtocolBufferException carrying the partly filled message.
    */
   public static final Parser PARSER = new AbstractParser() {
      public Settings3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return new Settings3(input, registry);
      }
   };
   /**
    * Presence mask with one bit per field: name 1, title 2, mode 4, detail 8, region 16, scope 32,
    * tag 64, level 128, enabled 256. Detail takes bit 8 although its field number is 6, so the bit
    * order does not follow field numbers.
    */
   private int presenceBits;
   /**
    * Holds either the wire ByteString or, after a valid UTF-8 decode, the String; it is volatile,
    * so a String cached by getName is visible to other threads.
    */
   private volatile Object name;
   private volatile Object title;
   /**
    * The enum fields hold raw wire numbers; parsing stores a number here only when the matching
    * enum recognizes it.
    */
   private int mode;
   private Detail detail;
   private int region;
   private int scope;
   private volatile Object tag;
   private int level;
   private boolean enabled;
   /**
    * Starts at -1, meaning not yet checked; isInitialized replaces it with 1 on its first call.
    */
   private byte memoizedIsInitialized;

   /**
    * Used by Builder.buildPartial, which fills in the fields and presence bits after this returns.
    */
   private Settings3(GeneratedMessageV3.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Sets the strings to empty and the enum numbers to zero, while the presence bits stay zero, so
    * none of these defaults counts as set.
    */
   private Settings3() {
      this.memoizedIsInitialized = -1;
      this.name = "";
      this.title = "";
      this.mode = 0;
      this.region = 0;
      this.scope = 0;
      this.tag = "";
      this.level = 0;
   }

   /**
    * Reads tags until tag 0 marks the end of input, or until parseUnknownField returns false. Each
    * tag is the field number shifted left three bits plus the wire type: 10 is field 1
    * length-delimited (1<<3|2), 24 is field 3 varint, 50 is field 6 length-delimited and 80 is
    * field 10 varint. A field seen twice keeps its last value, except Detail, which is merged.
    */
   private Settings3(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      this();
      // Throws NullPointerException at once if registry is null.
      registry.getClass();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while(!done) {
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  // Kept as raw bytes; UTF-8 decoding is put off until getName is called.
                  ByteString bs = input.readBytes();
                  this.presenceBits |= 1;
                  this.name = bs;
                  break;
               case 18:
                  bs = input.readBytes();
                  this.presenceBits |= 2;
                  this.title = bs;
                  break;
               case 24: {
                  // An enum number the enum does not know is recorded as a varint under field 3 in
                  // the unknown fields, and the presence bit stays clear. hasMode is then false,
                  // yet writeTo still writes the value back out through the unknown fields.
                  int rawValue = input.readEnum();
                  NotificationLevel value = NotificationLevel.valueOf(rawValue);
                  if (value == null) {
                     unknownFields.mergeVarintField(3, rawValue);
                  } else {
                     this.presenceBits |= 4;
                     this.mode = rawValue;
                  }
                  break;
               }
               case 32: {
                  int rawValue = input.readEnum();
                  HighlightColor value = HighlightColor.forNumber(rawValue);
                  if (value == null) {
                     unknownFields.mergeVarintField(4, rawValue);
                  } else {
                     // Region uses bit 16 because bit 8 belongs to Detail.
                     this.presenceBits |= 16;
                     this.region = rawValue;
                  }
                  break;
               }
               case 40: {
                  int rawValue = input.readEnum();
                  ResetMode value = ResetMode.forNumber(rawValue);
                  if (value == null) {
                     unknownFields.mergeVarintField(5, rawValue);
                  } else {
                     this.presenceBits |= 32;
                     this.scope = rawValue;
                  }
                  break;
               }
               case 50:
                  Detail.Builder subBuilder = null;
                  // If Detail already appeared earlier in the stream, the new occurrence is merged
                  // into the earlier one. For example, a first occurrence that sets one Detail
                  // field and a second that sets another yield a Detail with both fields set.
                  if ((this.presenceBits & 8) != 0) {
                     subBuilder = this.detail.toBuilder();
                  }

                  this.detail = (Detail)input.readMessage(Detail.PARSER, registry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.detail);
                     this.detail = subBuilder.buildPartial();
                  }

                  this.presenceBits |= 8;
                  break;
               case 66:
                  bs = input.readBytes();
                  this.presenceBits |= 64;
                  this.tag = bs;
                  break;
               case 72: {
                  int rawValue = input.readEnum();
                  AccessControl.AccessLevel value = AccessControl.AccessLevel.forNumber(rawValue);
                  if (value == null) {
                     unknownFields.mergeVarintField(9, rawValue);
                  } else {
                     this.presenceBits |= 128;
                     this.level = rawValue;
                  }
                  break;
               }
               case 80:
                  this.presenceBits |= 256;
                  this.enabled = input.readBool();
                  break;
               default:
                  // Unrecognized tags are stored in unknownFields; a false return ends the loop.
                  if (!this.parseUnknownField(input, unknownFields, registry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (InvalidProtocolBufferException ex) {
         // Each failure path attaches this partly parsed message, so Builder.mergeFrom can still
         // merge whatever was read.
         throw ex.setUnfinishedMessage(this);
      } catch (UninitializedMessageException ex) {
         throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException ex) {
         throw (new InvalidProtocolBufferException(ex)).setUnfinishedMessage(this);
      } finally {
         // Runs even on failure, so the unfinished message carries the unknown fields read so far.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static Settings3 getDefaultInstance() {
      return defaultInstance;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return e2.GeneratedMessageV3.runtimeDescriptor(Settings3.class);
   }

   /**
    * Starts from the default instance, which toBuilder turns into a fresh, empty Builder.
    */
   public static Builder newBuilder() {
      return defaultInstance.toBuilder();
   }

   public Settings3 getDefaultInstanceForType() {
      return defaultInstance;
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
   }

   public Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh Builder is returned without a merge.
      return this == defaultInstance ? new Builder() : new Builder().mergeFromMessage(this);
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return e2.GeneratedMessageV3.runtimeTable(Settings3.class).ensureFieldAccessorsInitialized(Settings3.class, Builder.class);
   }

   public Parser getParserForType() {
      return PARSER;
   }

   public final boolean isInitialized() {
      // No field is required, so the first call stores 1 and every later call returns true from
      // the cache.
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

   public boolean hasName() {
      return (this.presenceBits & 1) != 0;
   }

   /**
    * Returns the cached String, or else decodes the bytes. The decoded String replaces the bytes
    * only when they are valid UTF-8, so invalid input is decoded again on each call and the result
    * can contain replacement characters.
    */
   public String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.name = s;
         }

         return s;
      }
   }

   public boolean hasTitle() {
      return (this.presenceBits & 2) != 0;
   }

   public String getTitle() {
      Object ref = this.title;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.title = s;
         }

         return s;
      }
   }

   public boolean hasMode() {
      return (this.presenceBits & 4) != 0;
   }

   /**
    * Returns NONE when the stored number has no NotificationLevel. The number is 0 while unset, so
    * only hasMode can tell an unset field from one that was set.
    */
   public NotificationLevel getMode() {
      NotificationLevel result = NotificationLevel.valueOf(this.mode);
      return result == null ? NotificationLevel.NONE : result;
   }

   public boolean hasDetail() {
      return (this.presenceBits & 8) != 0;
   }

   /**
    * Never returns null: an unset detail gives Detail's default instance.
    */
   public Detail getDetail() {
      return this.detail == null ? Detail.getDefaultInstance() : this.detail;
   }

   public boolean hasRegion() {
      return (this.presenceBits & 16) != 0;
   }

   /**
    * Falls back to MANILA when the stored number maps to no HighlightColor.
    */
   public HighlightColor getRegion() {
      HighlightColor result = HighlightColor.forNumber(this.region);
      return result == null ? HighlightColor.MANILA : result;
   }

   public boolean hasScope() {
      return (this.presenceBits & 32) != 0;
   }

   /**
    * Falls back to INHERIT when the stored number maps to no ResetMode.
    */
   public ResetMode getScope() {
      ResetMode result = ResetMode.forNumber(this.scope);
      return result == null ? ResetMode.INHERIT : result;
   }

   public boolean hasTag() {
      return (this.presenceBits & 64) != 0;
   }

   public String getTag() {
      Object ref = this.tag;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.tag = s;
         }

         return s;
      }
   }

   public boolean hasLevel() {
      return (this.presenceBits & 128) != 0;
   }

   /**
    * Falls back to AccessLevel.NONE when the stored number maps to no AccessLevel.
    */
   public AccessControl.AccessLevel getLevel() {
      AccessControl.AccessLevel result = AccessControl.AccessLevel.forNumber(this.level);
      return result == null ? AccessControl.AccessLevel.NONE : result;
   }

   public boolean hasEnabled() {
      return (this.presenceBits & 256) != 0;
   }

   /**
    * Returns false when unset; only hasEnabled can tell an unset field from an explicit false.
    */
   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Writes only the fields whose presence bit is set, in field-number order, so Detail (field 6,
    * bit 8) comes after scope (field 5, bit 32). The unknown fields, including enum numbers
    * rejected during parsing, are written last.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.presenceBits & 1) != 0) {
         // writeString accepts either form the field may hold, a String or the raw ByteString.
         GeneratedMessageV3.writeString(output, 1, this.name);
      }

      if ((this.presenceBits & 2) != 0) {
         GeneratedMessageV3.writeString(output, 2, this.title);
      }

      if ((this.presenceBits & 4) != 0) {
         output.writeEnum(3, this.mode);
      }

      if ((this.presenceBits & 16) != 0) {
         output.writeEnum(4, this.region);
      }

      if ((this.presenceBits & 32) != 0) {
         output.writeEnum(5, this.scope);
      }

      if ((this.presenceBits & 8) != 0) {
         output.writeMessage(6, this.getDetail());
      }

      if ((this.presenceBits & 64) != 0) {
         GeneratedMessageV3.writeString(output, 8, this.tag);
      }

      if ((this.presenceBits & 128) != 0) {
         output.writeEnum(9, this.level);
      }

      if ((this.presenceBits & 256) != 0) {
         output.writeBool(10, this.enabled);
      }

      this.unknownFields.writeTo(output);
   }

   public int getSerializedSize() {
      // -1 means the size has not been computed yet; once computed, the sum is kept in
      // memoizedSize for later calls.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         // For example, with only enabled set to true the sum is computeBoolSize(10, true): one
         // tag byte (80) plus one value byte, 2 in total, plus the size of the unknown fields.
         size = 0;
         if ((this.presenceBits & 1) != 0) {
            size += GeneratedMessageV3.computeStringSize(1, this.name);
         }

         if ((this.presenceBits & 2) != 0) {
            size += GeneratedMessageV3.computeStringSize(2, this.title);
         }

         if ((this.presenceBits & 4) != 0) {
            size += CodedOutputStream.computeEnumSize(3, this.mode);
         }

         if ((this.presenceBits & 16) != 0) {
            size += CodedOutputStream.computeEnumSize(4, this.region);
         }

         if ((this.presenceBits & 32) != 0) {
            size += CodedOutputStream.computeEnumSize(5, this.scope);
         }

         if ((this.presenceBits & 8) != 0) {
            size += CodedOutputStream.computeMessageSize(6, this.getDetail());
         }

         if ((this.presenceBits & 64) != 0) {
            size += GeneratedMessageV3.computeStringSize(8, this.tag);
         }

         if ((this.presenceBits & 128) != 0) {
            size += CodedOutputStream.computeEnumSize(9, this.level);
         }

         if ((this.presenceBits & 256) != 0) {
            size += CodedOutputStream.computeBoolSize(10, this.enabled);
         }

         // Counts the unknown fields as well, because writeTo emits them too.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * A field's values are compared only when both sides have the same presence bit, so an unset
    * field and a field set explicitly to its default are unequal. Enums are compared by raw number
    * and strings by decoded text, and the unknown fields must match as well.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Settings3)) {
         // Any object that is not a Settings3 is passed to the superclass comparison.
         return super.equals(obj);
      } else {
         Settings3 other = (Settings3)obj;
         if (this.hasName() != other.hasName()) {
            return false;
         } else if (this.hasName() && !this.getName().equals(other.getName())) {
            return false;
         } else if (this.hasTitle() != other.hasTitle()) {
            return false;
         } else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
            return false;
         } else if (this.hasMode() != other.hasMode()) {
            return false;
         } else if (this.hasMode() && this.mode != other.mode) {
            return false;
         } else if (this.hasDetail() != other.hasDetail()) {
            return false;
         } else if (this.hasDetail() && !this.getDetail().equals(other.getDetail())) {
            return false;
         } else if (this.hasRegion() != other.hasRegion()) {
            return false;
         } else if (this.hasRegion() && this.region != other.region) {
            return false;
         } else if (this.hasScope() != other.hasScope()) {
            return false;
         } else if (this.hasScope() && this.scope != other.scope) {
            return false;
         } else if (this.hasTag() != other.hasTag()) {
            return false;
         } else if (this.hasTag() && !this.getTag().equals(other.getTag())) {
            return false;
         } else if (this.hasLevel() != other.hasLevel()) {
            return false;
         } else if (this.hasLevel() && this.level != other.level) {
            return false;
         } else if (this.hasEnabled() != other.hasEnabled()) {
            return false;
         } else if (this.hasEnabled() && this.isEnabled() != other.isEnabled()) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   public int hashCode() {
      // 0 means the hash has not been computed yet, so a hash that happens to come out as 0 is
      // recomputed on every call.
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         // Each present field mixes in its field number times 37 and its value times 53. Detail
         // (6) is mixed in before region (4), and since this order is fixed, equal messages still
         // get equal hashes.
         hash = 779 + getDescriptor().hashCode();
         if (this.hasName()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getName().hashCode();
         }

         if (this.hasTitle()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getTitle().hashCode();
         }

         if (this.hasMode()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.mode;
         }

         if (this.hasDetail()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getDetail().hashCode();
         }

         if (this.hasRegion()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.region;
         }

         if (this.hasScope()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.scope;
         }

         if (this.hasTag()) {
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getTag().hashCode();
         }

         if (this.hasLevel()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + this.level;
         }

         if (this.hasEnabled()) {
            hash = 37 * hash + 10;
            hash = 53 * hash + Internal.hashBoolean(this.isEnabled());
         }

         // The unknown fields take part here, in line with equals.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Mutable counterpart that collects field values and presence bits, then produces Settings3
    * instances through build or buildPartial. Detail is held in detail until getDetailFieldBuilder
    * runs; after that, detailBuilder holds it and detail is left null.
    */
   public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
      /**
       * Uses the same bit layout as presenceBits.
       */
      private int bitField;
      private Object name;
      private Object title;
      private int mode;
      private Detail detail;
      private SingleFieldBuilderV3 detailBuilder;
      private int region;
      private int scope;
      private Object tag;
      private int level;
      private boolean enabled;

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return e2.GeneratedMessageV3.runtimeTable(Settings3.class).ensureFieldAccessorsInitialized(Settings3.class, Builder.class);
      }

      private Builder() {
         this.name = "";
         this.title = "";
         this.mode = 0;
         this.region = 0;
         this.scope = 0;
         this.tag = "";
         this.level = 0;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.name = "";
         this.title = "";
         this.mode = 0;
         this.region = 0;
         this.scope = 0;
         this.tag = "";
         this.level = 0;
         this.maybeForceBuilderInitialization();
      }

      /**
       * Creates the Detail field builder up front only when the alwaysUseFieldBuilders flag is
       * set; otherwise it is created on first request.
       */
      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            this.getDetailFieldBuilder();
         }

      }

      public Descriptors.Descriptor getDescriptorForType() {
         return e2.GeneratedMessageV3.runtimeDescriptor(Settings3.class);
      }

      public Settings3 getDefaultInstanceForType() {
         return Settings3.getDefaultInstance();
      }

      public Settings3 build() {
         // Settings3.isInitialized always returns true, so build never throws here and acts like
         // buildPartial.
         Settings3 result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public Settings3 buildPartial() {
         // Most values are copied whether or not their bit is set; detail and enabled are copied
         // only when their bit is set. In both cases the result's presence bits equal the
         // builder's bits exactly, so a bitField of detail 8 plus enabled 256 gives presenceBits
         // 264.
         Settings3 result = new Settings3(this);
         int from_bitField = this.bitField;
         int bitField0_ = 0;
         if ((from_bitField & 1) != 0) {
            bitField0_ |= 1;
         }

         result.name = this.name;
         if ((from_bitField & 2) != 0) {
            bitField0_ |= 2;
         }

         result.title = this.title;
         if ((from_bitField & 4) != 0) {
            bitField0_ |= 4;
         }

         result.mode = this.mode;
         if ((from_bitField & 8) != 0) {
            // Without a field builder, the held Detail is passed on as is; with one, the result of
            // its build() is used.
            if (this.detailBuilder == null) {
               result.detail = this.detail;
            } else {
               result.detail = (Detail)this.detailBuilder.build();
            }

            bitField0_ |= 8;
         }

         if ((from_bitField & 16) != 0) {
            bitField0_ |= 16;
         }

         result.region = this.region;
         if ((from_bitField & 32) != 0) {
            bitField0_ |= 32;
         }

         result.scope = this.scope;
         if ((from_bitField & 64) != 0) {
            bitField0_ |= 64;
         }

         result.tag = this.tag;
         if ((from_bitField & 128) != 0) {
            bitField0_ |= 128;
         }

         result.level = this.level;
         if ((from_bitField & 256) != 0) {
            result.enabled = this.enabled;
            bitField0_ |= 256;
         }

         result.presenceBits = bitField0_;
         this.onBuilt();
         return result;
      }

      public Builder clone() {
         return (Builder)super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (Builder)super.setField(field, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (Builder)super.addRepeatedField(field, value);
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (Builder)super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (Builder)super.mergeUnknownFields(unknownFields);
      }

      /**
       * Another Settings3 takes the typed merge path; any other Message goes through the
       * superclass merge.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof Settings3) {
            return this.mergeFromMessage((Settings3)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Only fields present in other are taken, so absent fields never overwrite values already
       * here. Strings copy the stored object, String or ByteString, without decoding it. Enums and
       * enabled go through their setters, and Detail is merged rather than replaced.
       */
      public Builder mergeFromMessage(Settings3 other) {
         // Identity check: merging the default instance cannot change anything, so it returns at
         // once.
         if (other == Settings3.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasName()) {
               this.bitField |= 1;
               this.name = other.name;
               this.onChanged();
            }

            if (other.hasTitle()) {
               this.bitField |= 2;
               this.title = other.title;
               this.onChanged();
            }

            if (other.hasMode()) {
               this.setMode(other.getMode());
            }

            if (other.hasDetail()) {
               this.mergeDetail(other.getDetail());
            }

            if (other.hasRegion()) {
               this.setRegion(other.getRegion());
            }

            if (other.hasScope()) {
               this.setScope(other.getScope());
            }

            if (other.hasTag()) {
               this.bitField |= 64;
               this.tag = other.tag;
               this.onChanged();
            }

            if (other.hasLevel()) {
               this.setLevel(other.getLevel());
            }

            if (other.hasEnabled()) {
               this.setEnabled(other.isEnabled());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a whole Settings3 and merges it in. On a parse error, the finally block merges the
       * partly read message before the error propagates, so fields read before the failure stay in
       * this builder.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         try {
            Settings3 parsedMessage = null;

            try {
               parsedMessage = (Settings3)Settings3.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (Settings3)e.getUnfinishedMessage();
               // unwrapIOException gives back the underlying IOException when the error wrapped
               // one; the outer catch passes it to rethrow, which throws it without a checked
               // declaration.
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFromMessage(parsedMessage);
               }

            }

            return this;
         } catch (Throwable mergedDescriptor) {
            throw rethrow(mergedDescriptor);
         }
      }

      /**
       * Stores the raw bytes without checking UTF-8 and marks name as present.
       */
      public Builder setNameBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField |= 1;
            this.name = value;
            this.onChanged();
            return this;
         }
      }

      public boolean hasTitle() {
         return (this.bitField & 2) != 0;
      }

      public Builder setTitle(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField |= 2;
            this.title = value;
            this.onChanged();
            return this;
         }
      }

      public Builder setMode(NotificationLevel value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField |= 4;
            this.mode = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      /**
       * Created lazily and seeded with the current Detail; detail is then cleared, so from here on
       * the field builder alone holds the value.
       */
      private SingleFieldBuilderV3 getDetailFieldBuilder() {
         if (this.detailBuilder == null) {
            this.detailBuilder = new SingleFieldBuilderV3(this.getDetail(), this.getParentForChildren(), this.isClean());
            this.detail = null;
         }

         return this.detailBuilder;
      }

      public Detail getDetail() {
         if (this.detailBuilder == null) {
            return this.detail == null ? Detail.getDefaultInstance() : this.detail;
         } else {
            return (Detail)this.detailBuilder.getMessage();
         }
      }

      /**
       * On the path without a field builder, value.getClass() throws NullPointerException for null
       * before anything is stored; the presence bit is set on both paths.
       */
      public Builder setDetail(Detail value) {
         if (this.detailBuilder == null) {
            value.getClass();
            this.detail = value;
            this.onChanged();
         } else {
            this.detailBuilder.setMessage(value);
         }

         this.bitField |= 8;
         return this;
      }

      /**
       * Merges into the existing Detail only when one is set and is not the default instance;
       * otherwise value is taken as is. For example, with no earlier Detail, mergeDetail(d) leaves
       * detail pointing at d itself.
       */
      public Builder mergeDetail(Detail value) {
         if (this.detailBuilder == null) {
            if ((this.bitField & 8) != 0 && this.detail != null && this.detail != Detail.getDefaultInstance()) {
               this.detail = Detail.newBuilder(this.detail).mergeFrom(value).buildPartial();
            } else {
               this.detail = value;
            }

            this.onChanged();
         } else {
            this.detailBuilder.mergeFrom(value);
         }

         this.bitField |= 8;
         return this;
      }

      public boolean hasRegion() {
         return (this.bitField & 16) != 0;
      }

      public Builder setRegion(HighlightColor value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField |= 16;
            this.region = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public Builder setScope(ResetMode value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField |= 32;
            this.scope = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public Builder setLevel(AccessControl.AccessLevel value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField |= 128;
            this.level = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      /**
       * Even an explicit false marks enabled as present, so hasEnabled becomes true.
       */
      public Builder setEnabled(boolean value) {
         this.bitField |= 256;
         this.enabled = value;
         this.onChanged();
         return this;
      }

      // Rethrows any throwable, checked or not, without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // The call site writes throw rethrow(...), so the compiler sees that path end there. T is
         // inferred as an unchecked exception type, which lets a checked IOException pass through
         // undeclared.
         throw (T)thrown;
      }
   }
}
