/*
 * Defines a protocol buffer message with no declared fields, so every value it carries sits in its
 * unknown-field set and is written back out unchanged. Parsing goes through PARSER, which calls
 * the private stream constructor to read each tag into that set. The Builder merges such sets from
 * other instances or streams and builds a new message from them. Equality, hashing and serialized
 * size depend only on the unknown fields, plus the descriptor hash for hashing, and the last two
 * are memoized on the message. The descriptor and field accessor table come from ImageProto.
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

public final class Settings6 extends GeneratedMessageV3 implements MessageOrBuilder {
   /**
    * Shared empty instance. toBuilder and Builder.mergeFrom compare against it by identity to skip
    * merges that would add nothing.
    */
   private static final Settings6 DEFAULT_INSTANCE = new Settings6();
   /**
    * Used by getParserForType and Builder.mergeFrom. parsePartialFrom returns the message without
    * the isInitialized check that build performs.
    */
   public static final Parser PARSER = (new AbstractParser() {
      @Override
      public Settings6 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new Settings6(input, extensionRegistry);
      }
   });
   /**
    * Cached isInitialized result: 1 means true, 0 means false, and any other value means not yet
    * computed.
    */
   private byte memoizedIsInitialized;

   private Settings6(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   private Settings6() {
      this.memoizedIsInitialized = -1;
   }

   public static Settings6 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final Descriptor getDescriptor() {
      return ImageProto.getSettings6Descriptor();
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilderFrom(Settings6 prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ImageProto.getSettings6FieldAccessorTable().ensureFieldAccessorsInitialized(Settings6.class, Settings6.Builder.class);
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Settings6)) {
         return super.equals(obj);
      } else {
         Settings6 other = (Settings6)obj;
         return !this.unknownFields.equals(other.unknownFields) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      int cached = this.memoizedHashCode;
      if (cached != 0) {
         return cached;
      } else {
         // With d as the descriptor hash and u as the unknown-field hash, hash = (779 + d) * 29 +
         // u, wrapping on int overflow. A result of 0 is never treated as cached, so it is
         // recomputed on each call.
         int hash = (779 + getDescriptor().hashCode()) * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         // With no declared fields, the size is just the encoded size of the unknown fields. A
         // memoized value of -1 means the size has not been computed yet.
         size = this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public Settings6 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public Builder newBuilderForType() {
      return newBuilder();
   }

   @Override
   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
   }

   @Override
   public Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh builder is returned without a merge.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Re-emits the kept unknown fields, so parsed bytes round-trip to the output.
      this.unknownFields.writeTo(output);
   }

   @Override
   public Parser getParserForType() {
      return PARSER;
   }

   @Override
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         // There are no required fields, so the check succeeds and is cached as 1.
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   private Settings6(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;
            while (!done) {
               // readTag returns 0 at end of input. parseUnknownField returns false on an
               // end-group tag, which also ends the loop.
               int tag = input.readTag();
               // This message has no known fields, so every tag is kept as an unknown field.
               if (tag == 0 || !this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches this partly parsed message so callers such as Builder.mergeFrom can still
            // merge what was read before the error.
            throw e.setUnfinishedMessage(this);
         } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on both success and failure, so the unfinished message attached to a thrown
            // exception still holds every field read before the error.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }
   }

   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            // No nested message fields to set up builders for.
         }
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ImageProto.getSettings6FieldAccessorTable().ensureFieldAccessorsInitialized(Settings6.class, Settings6.Builder.class);
      }

      @Override
      public Descriptor getDescriptorForType() {
         return ImageProto.getSettings6Descriptor();
      }

      @Override
      public Settings6.Builder setField(FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public Settings6 build() {
         // This message's isInitialized returns true whenever it is first called on a new
         // instance, so build returns the same result as buildPartial.
         Settings6 result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         }
         return result;
      }

      @Override
      public Settings6 buildPartial() {
         // The superclass constructor takes the builder's unknown fields into the new message.
         Settings6 result = new Settings6(this);
         this.onBuilt();
         return result;
      }

      @Override
      public Settings6.Builder clone() {
         return super.clone();
      }

      @Override
      public Settings6 getDefaultInstanceForType() {
         return Settings6.getDefaultInstance();
      }

      public Settings6.Builder mergeFrom(Settings6 other) {
         // Merging the default instance adds nothing, so the method returns early without calling
         // onChanged.
         if (other == Settings6.getDefaultInstance()) {
            return this;
         } else {
            // Only unknown fields exist to merge. onChanged then reports the change to the library
            // base class.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public Settings6.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         Settings6 parsed = null;

         try {
            try {
               // Parses a complete message from the stream first, and the finally block then
               // merges it into this builder.
               parsed = (Settings6)Settings6.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // On a parse error, the partial message is kept so the finally block still merges
               // what was read. The wrapped IOException, if there is one, is rethrown in place of
               // the protocol exception.
               parsed = (Settings6)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            }
         } finally {
            if (parsed != null) {
               this.mergeFrom(parsed);
            }

         }

         return this;
      }

      @Override
      public Settings6.Builder mergeFrom(Message other) {
         // A Settings6 takes the unknown-field merge path. Any other message goes to the library's
         // descriptor-based merge.
         if (other instanceof Settings6) {
            return this.mergeFrom((Settings6)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      @Override
      public final Settings6.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Settings6.Builder addRepeatedField(FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      @Override
      public final Settings6.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      @Override
      public final boolean isInitialized() {
         // With no required fields, a builder can be built at any time.
         return true;
      }

      /**
       * Builder attached to a parent builder. It is created through newBuilderForType(parent).
       */
      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }
   }
}
