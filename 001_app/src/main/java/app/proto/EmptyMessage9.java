/*
 * Represents a protobuf message with no declared fields, so all of its content is the set of
 * unknown fields kept from parsing or merging. Instances come from the static PARSER, which reads
 * tags until the input ends and stores each one as an unknown field, or from the nested builder,
 * which merges unknown fields from other instances. Serialization, size, equality and hashing
 * depend only on those unknown fields. Size and hash are cached in the inherited memo fields after
 * they are first computed.
 */
package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.Objects;

public final class EmptyMessage9 extends GeneratedMessageV3 implements MessageOrBuilder {
   /**
    * Three-state cache for isInitialized: -1 means not yet checked, 1 means initialized and 0
    * means not initialized. With no required fields, it only ever moves from -1 to 1.
    */
   private byte memoizedIsInitialized = -1;

   private EmptyMessage9(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Used for DEFAULT_INSTANCE and, through this(), by the parsing constructor.
    */
   private EmptyMessage9() {
   }

   public static final Descriptor getDescriptor() {
      return ArchiveProto.getEmptyMessage9Descriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ArchiveProto.getEmptyMessage9FieldAccessorTable().ensureFieldAccessorsInitialized(EmptyMessage9.class, EmptyMessage9.EmptyMessageBuilder.class);
   }

   @Override
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof EmptyMessage9)) {
         // Objects of another class fall back to the inherited equals instead of returning false
         // outright.
         return super.equals(obj);
      } else {
         EmptyMessage9 other = (EmptyMessage9)obj;
         if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // A memo of 0 means the hash has not been computed, so a hash that really works out to 0 is
      // recomputed on every call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Starts from 779 and adds the descriptor's hash, so different message types diverge. It
         // then folds in the unknown fields with factor 29; no declared field can contribute
         // anything else.
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         hash = 29 * hash + this.unknownFields.hashCode();
         return this.memoizedHashCode = hash;
      }
   }

   public static EmptyMessage9 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static EmptyMessage9.EmptyMessageBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public EmptyMessage9.EmptyMessageBuilder newBuilderForType() {
      return newBuilder();
   }

   protected EmptyMessage9.EmptyMessageBuilder newBuilderForType(final BuilderParent parent) {
      return new EmptyMessage9.EmptyMessageBuilder(parent);
   }

   public EmptyMessage9.EmptyMessageBuilder toBuilder() {
      // The default instance maps straight to a fresh empty builder, because merging it would add
      // nothing. Any other instance is copied into the new builder through mergeFrom.
      return this == DEFAULT_INSTANCE ? new EmptyMessage9.EmptyMessageBuilder() : new EmptyMessage9.EmptyMessageBuilder().mergeFrom(this);
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      this.unknownFields.writeTo(output);
   }

   public int getSerializedSize() {
      // memoizedSize holds -1 until the first call and the cached byte count afterwards. The count
      // matches writeTo because both cover only the unknown fields.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public EmptyMessage9 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public Parser<EmptyMessage9> getParserForType() {
      return PARSER;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         // There are no required fields, so the first check records 1 and every later call returns
         // true.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Reads the whole stream into this instance. A null extension registry is rejected with
    * NullPointerException before any bytes are read.
    */
   private EmptyMessage9(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
         while(!done) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted. Every other tag is stored as unknown, and a
            // false result from parseUnknownField also ends the loop.
            if (tag == 0) {
               done = true;
            } else if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
               done = true;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Each failure is rethrown as InvalidProtocolBufferException carrying this partly filled
         // instance. EmptyMessageBuilder.mergeFrom recovers that instance and merges it before
         // rethrowing.
         throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
         throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so the unfinished message handed out with an
         // exception still has its unknown fields built.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   private static final EmptyMessage9 DEFAULT_INSTANCE;
   public static final Parser<EmptyMessage9> PARSER;

   static {
      // DEFAULT_INSTANCE is assigned first because toBuilder and the builder's mergeFrom compare
      // against it by identity.
      DEFAULT_INSTANCE = new EmptyMessage9();
      PARSER = new AbstractParser<EmptyMessage9>() {
         public EmptyMessage9 parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new EmptyMessage9(input, extensionRegistry);
         }
      };
   }

   public static final class EmptyMessageBuilder extends GeneratedMessageV3.Builder<EmptyMessage9.EmptyMessageBuilder> implements MessageOrBuilder {
      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return ArchiveProto.getEmptyMessage9FieldAccessorTable().ensureFieldAccessorsInitialized(EmptyMessage9.class, EmptyMessage9.EmptyMessageBuilder.class);
      }

      private EmptyMessageBuilder() {
         this.maybeForceBuilderInitialization();
      }

      private EmptyMessageBuilder(final BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
         }

      }

      public Descriptor getDescriptorForType() {
         return ArchiveProto.getEmptyMessage9Descriptor();
      }

      public EmptyMessage9 getDefaultInstanceForType() {
         return EmptyMessage9.getDefaultInstance();
      }

      /**
       * The isInitialized check cannot fail, since the message has no required fields, so build
       * returns the same result as buildPartial.
       */
      public EmptyMessage9 build() {
         EmptyMessage9 result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public EmptyMessage9 buildPartial() {
         EmptyMessage9 result = new EmptyMessage9(this);
         this.onBuilt();
         return result;
      }

      public EmptyMessageBuilder clone() {
         return super.clone();
      }

      public EmptyMessageBuilder setField(final FieldDescriptor field, final Object value) {
         return super.setField(field, value);
      }

      public EmptyMessageBuilder addRepeatedField(final FieldDescriptor field, final Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * If parsing fails, the finally block still merges the unfinished message taken from the
       * exception. The builder therefore keeps whatever was read before the error, and the
       * underlying IOException is then rethrown.
       */
      public EmptyMessageBuilder mergeFrom(CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
         EmptyMessage9 parsedMessage = null;

         try {
            parsedMessage = EmptyMessage9.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (EmptyMessage9)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public final boolean isInitialized() {
         return true;
      }

      public EmptyMessage9.EmptyMessageBuilder mergeFrom(final Message other) {
         if (other instanceof EmptyMessage9) {
            return this.mergeFrom((EmptyMessage9)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public EmptyMessage9.EmptyMessageBuilder mergeFrom(final EmptyMessage9 other) {
         // The identity check against the default instance skips a merge that could add nothing
         // and avoids an onChanged notification.
         if (other == EmptyMessage9.getDefaultInstance()) {
            return this;
         } else {
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final EmptyMessage9.EmptyMessageBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final EmptyMessage9.EmptyMessageBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
