/*
 * Holds a protobuf record with an optional title string at field 1, repeated strings at fields 2,
 * 3, 5 and 6, and repeated CacheState messages at field 4. Instances come either from PARSER,
 * which decodes a stream field by field in the private constructor, or from ResourceRecordBuilder,
 * whose buildPartial freezes the builder's lists and hands them to the new message. In the
 * message, bitField0 records only whether a title is present. In the builder it also records which
 * lists the builder owns as mutable copies, which lets messages and builders share lists until one
 * side must change. Serialized size and hash are cached after first use.
 */
package app.proto;

import app.proto.MessageTypes.CacheState;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ResourceRecord2 extends GeneratedMessageV3 implements MessageOrBuilder {
   /**
    * Bit 1 is set only when a title was parsed or built, which lets hasTitle tell an absent title
    * from an empty one.
    */
   private int bitField0;
   /**
    * Holds either a String or the raw ByteString read from the wire. getTitle converts the bytes
    * on demand and caches the String form. The field is volatile, so a String cached by one thread
    * is visible to readers in other threads.
    */
   private volatile Object title;
   private LazyStringList aliases;
   private LazyStringList tags;
   /**
    * Set once during parsing or building: either the shared empty list, a list wrapped as
    * unmodifiable at the end of parsing, or the list handed over by the builder.
    */
   private List<CacheState> entries_;
   private LazyStringList labels;
   private LazyStringList notes;
   private byte memoizedIsInitialized = -1;

   private ResourceRecord2(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Every list starts as a shared empty constant, so a message without those fields allocates
    * nothing. The parser replaces a list only when the first element for that field arrives.
    */
   private ResourceRecord2() {
      this.title = "";
      this.tags = LazyStringArrayList.EMPTY;
      this.aliases = LazyStringArrayList.EMPTY;
      this.entries_ = Collections.emptyList();
      this.labels = LazyStringArrayList.EMPTY;
      this.notes = LazyStringArrayList.EMPTY;
   }

   public static final Descriptor getDescriptor() {
      return ArchiveProto.getResourceRecord2Descriptor();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ArchiveProto.getResourceRecord2FieldAccessorTable().ensureFieldAccessorsInitialized(ResourceRecord2.class, ResourceRecord2.ResourceRecordBuilder.class);
   }

   public boolean hasTitle() {
      // Presence comes from the bit, not from the text, so a title set to an empty string still
      // counts as present.
      return (this.bitField0 & 1) != 0;
   }

   public String getTitle() {
      Object ref = this.title;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         // Reaching this point means title still holds wire bytes, stored either by parsing or by
         // setTitleBytes through buildPartial0.
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         // Cache the decoded text only when the bytes are valid UTF-8.
         if (bs.isValidUtf8()) {
            this.title = s;
         }

         return s;
      }
   }

   public ProtocolStringList getTagsList() {
      // Returns the stored list itself rather than a copy. After parsing or building, that list is
      // an unmodifiable view, a list handed over by the builder, or the shared empty constant.
      return this.tags;
   }

   public int getTagsCount() {
      return this.tags.size();
   }

   public ProtocolStringList getAliasesList() {
      return this.aliases;
   }

   public int getAliasesCount() {
      return this.aliases.size();
   }

   public List<CacheState> getEntriesList() {
      return this.entries_;
   }

   public int getEntriesCount() {
      return this.entries_.size();
   }

   public ProtocolStringList getLabelsList() {
      return this.labels;
   }

   public int getLabelsCount() {
      return this.labels.size();
   }

   public ProtocolStringList getNotesList() {
      return this.notes;
   }

   public int getNotesCount() {
      return this.notes.size();
   }

   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ResourceRecord2)) {
         return super.equals(obj);
      } else {
         ResourceRecord2 other = (ResourceRecord2)obj;
         // Title text is compared only when both sides have one. Lists are compared element by
         // element in stored order, and the unknown fields must match as well.
         if (this.hasTitle() != other.hasTitle()) {
            return false;
         } else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
            return false;
         } else if (!this.getAliasesList().equals(other.getAliasesList())) {
            return false;
         } else if (!this.getTagsList().equals(other.getTagsList())) {
            return false;
         } else if (!this.getEntriesList().equals(other.getEntriesList())) {
            return false;
         } else if (!this.getLabelsList().equals(other.getLabelsList())) {
            return false;
         } else if (!this.getNotesList().equals(other.getNotesList())) {
            return false;
         } else if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Zero marks the hash as not yet computed.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Each present title or non-empty list multiplies the running hash by 37 and adds its
         // field number, then multiplies by 53 and adds the value's hash. Absent or empty fields
         // add nothing, which agrees with equals. Example: if the only field is the title "" and
         // the descriptor hash is h, the hash becomes 53*(37*(779+h)+1), plus 0 for the empty
         // string. It is then multiplied by 29 and the unknown-field hash is added; int overflow
         // simply wraps.
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         if (this.hasTitle()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getTitle().hashCode();
         }

         if (this.getAliasesCount() > 0) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getAliasesList().hashCode();
         }

         if (this.getTagsCount() > 0) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getTagsList().hashCode();
         }

         if (this.getEntriesCount() > 0) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getEntriesList().hashCode();
         }

         if (this.getLabelsCount() > 0) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getLabelsList().hashCode();
         }

         if (this.getNotesCount() > 0) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getNotesList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         return this.memoizedHashCode = hash;
      }
   }

   public static ResourceRecord2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ResourceRecordBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public ResourceRecordBuilder newBuilderForType() {
      return newBuilder();
   }

   protected ResourceRecordBuilder newBuilderForType(final BuilderParent parent) {
      return new ResourceRecordBuilder(parent);
   }

   public ResourceRecordBuilder toBuilder() {
      // The default instance maps straight to a fresh builder. Any other instance is copied in
      // through mergeFrom, which shares its lists until the builder changes them.
      return this == DEFAULT_INSTANCE ? new ResourceRecordBuilder() : new ResourceRecordBuilder().mergeFrom(this);
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in ascending field-number order, with the unknown fields last. getRaw
      // passes each element as stored, String or ByteString, so no conversion is forced before
      // writing.
      if ((this.bitField0 & 1) != 0) {
         GeneratedMessageV3.writeString(output, 1, this.title);
      }

      for(int i = 0; i < this.aliases.size(); ++i) {
         GeneratedMessageV3.writeString(output, 2, this.aliases.getRaw(i));
      }

      for(int i = 0; i < this.tags.size(); ++i) {
         GeneratedMessageV3.writeString(output, 3, this.tags.getRaw(i));
      }

      for(int i = 0; i < this.entries_.size(); ++i) {
         output.writeMessage(4, (MessageLite)this.entries_.get(i));
      }

      for(int i = 0; i < this.labels.size(); ++i) {
         GeneratedMessageV3.writeString(output, 5, this.labels.getRaw(i));
      }

      for(int i = 0; i < this.notes.size(); ++i) {
         GeneratedMessageV3.writeString(output, 6, this.notes.getRaw(i));
      }

      this.unknownFields.writeTo(output);
   }

   public int getSerializedSize() {
      // -1 means the size has not been computed. The cached total is reused by later calls and
      // must equal the number of bytes writeTo emits.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) != 0) {
            size += GeneratedMessageV3.computeStringSize(1, this.title);
         }

         int dataSize = 0;

         for(int i = 0; i < this.aliases.size(); ++i) {
            dataSize += computeStringSizeNoTag(this.aliases.getRaw(i));
         }

         size += dataSize;
         // Each element of fields 2, 3, 5 and 6 costs one tag byte, because any field number up to
         // 15 with wire type 2 encodes to a single-byte tag. Example: for aliases ["ab"], the
         // length prefix plus the text give 3 bytes, and the tag adds 1, for 4 in all.
         size += 1 * this.getAliasesList().size();
         dataSize = 0;

         for(int i = 0; i < this.tags.size(); ++i) {
            dataSize += computeStringSizeNoTag(this.tags.getRaw(i));
         }

         size += dataSize;
         size += 1 * this.getTagsList().size();

         // computeMessageSize already counts each entry's tag and length prefix, so entries need
         // no separate tag term.
         for(int i = 0; i < this.entries_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(4, (MessageLite)this.entries_.get(i));
         }

         dataSize = 0;

         for(int i = 0; i < this.labels.size(); ++i) {
            dataSize += computeStringSizeNoTag(this.labels.getRaw(i));
         }

         size += dataSize;
         size += 1 * this.getLabelsList().size();
         dataSize = 0;

         for(int i = 0; i < this.notes.size(); ++i) {
            dataSize += computeStringSizeNoTag(this.notes.getRaw(i));
         }

         size += dataSize;
         size += 1 * this.getNotesList().size();
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public ResourceRecord2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public Parser<ResourceRecord2> getParserForType() {
      return PARSER;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Memoized like the other caches. With no required fields, the first call stores 1 and the
    * result is always true.
    */
   public final boolean isInitialized() {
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

   /**
    * Decodes fields until tag 0 arrives or parseUnknownField returns false. Each tag value is the
    * field number shifted left by three bits plus wire type 2, so 10 is field 1, 18 field 2, 26
    * field 3, 34 field 4, 42 field 5 and 50 field 6. A null registry throws NullPointerException
    * before anything is read.
    */
   private ResourceRecord2(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      // Tracks which lists this constructor has replaced with its own growable list, using the
      // builder's bit values: 2 aliases, 4 tags, 8 entries, 16 labels, 32 notes.
      int mutable_bitField0_ = 0;

      try {
         while(!done) {
            int tag = input.readTag();
            ByteString bs;
            if (tag != 0) {
               if (tag != 10) {
                  if (tag == 18) {
                     // Strings are kept as raw bytes and decoded only when read.
                     bs = input.readBytes();
                     // The first alias allocates a new list, because the starting list is the
                     // shared empty constant. Later aliases append to that new list.
                     if ((mutable_bitField0_ & 2) == 0) {
                        this.aliases = new LazyStringArrayList();
                        mutable_bitField0_ |= 2;
                     }

                     this.aliases.add(bs);
                  } else if (tag == 26) {
                     bs = input.readBytes();
                     if ((mutable_bitField0_ & 4) == 0) {
                        this.tags = new LazyStringArrayList();
                        mutable_bitField0_ |= 4;
                     }

                     this.tags.add(bs);
                  } else if (tag == 34) {
                     if ((mutable_bitField0_ & 8) == 0) {
                        this.entries_ = new ArrayList<>();
                        mutable_bitField0_ |= 8;
                     }

                     // Each entry is parsed as a nested CacheState by its own parser, using the
                     // same extension registry.
                     this.entries_.add(input.readMessage(CacheState.PARSER, extensionRegistry));
                  } else if (tag == 42) {
                     bs = input.readBytes();
                     if ((mutable_bitField0_ & 16) == 0) {
                        this.labels = new LazyStringArrayList();
                        mutable_bitField0_ |= 16;
                     }

                     this.labels.add(bs);
                  } else if (tag == 50) {
                     bs = input.readBytes();
                     if ((mutable_bitField0_ & 32) == 0) {
                        this.notes = new LazyStringArrayList();
                        mutable_bitField0_ |= 32;
                     }

                     this.notes.add(bs);
                  } else if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               } else {
                  // A repeated title overwrites the earlier one, so the last value on the wire
                  // wins.
                  bs = input.readBytes();
                  this.bitField0 |= 1;
                  this.title = bs;
               }
            } else {
               done = true;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled instance travels with the exception; ResourceRecordBuilder.mergeFrom
         // recovers it and merges it before rethrowing.
         throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
         throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs even on failure, so the unfinished message attached to an exception also has its
         // lists frozen as unmodifiable views and its unknown fields built. Lists that were never
         // touched keep the shared empty constant.
         if ((mutable_bitField0_ & 2) != 0) {
            this.aliases = this.aliases.getUnmodifiableView();
         }

         if ((mutable_bitField0_ & 4) != 0) {
            this.tags = this.tags.getUnmodifiableView();
         }

         if ((mutable_bitField0_ & 8) != 0) {
            this.entries_ = Collections.unmodifiableList(this.entries_);
         }

         if ((mutable_bitField0_ & 16) != 0) {
            this.labels = this.labels.getUnmodifiableView();
         }

         if ((mutable_bitField0_ & 32) != 0) {
            this.notes = this.notes.getUnmodifiableView();
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   private static final ResourceRecord2 DEFAULT_INSTANCE;
   public static final Parser<ResourceRecord2> PARSER;

   static {
      // DEFAULT_INSTANCE is assigned first because toBuilder and mergeFrom compare against it by
      // identity.
      DEFAULT_INSTANCE = new ResourceRecord2();
      PARSER = new AbstractParser<ResourceRecord2>() {
         public ResourceRecord2 parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ResourceRecord2(input, extensionRegistry);
         }
      };
   }

   public static final class ResourceRecordBuilder extends GeneratedMessageV3.Builder<ResourceRecordBuilder> implements MessageOrBuilder {
      /**
       * Bit 1 means a title is set. Bits 2, 4, 8, 16 and 32 mean that aliases, tags, entries,
       * labels and notes are private mutable copies owned by this builder. A clear list bit means
       * the list may be shared with a message or be the empty constant, so it must be copied
       * before any change.
       */
      private int bitField0;
      private Object title;
      private LazyStringList aliases;
      private LazyStringList tags;
      private List<CacheState> entries_;
      /**
       * Once created, it owns the entries and entries_ becomes null, so every entry operation
       * checks which of the two is active.
       */
      private RepeatedFieldBuilderV3<CacheState, CacheState.Builder, MessageOrBuilder> entriesBuilder_;
      private LazyStringList labels;
      private LazyStringList notes;

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return ArchiveProto.getResourceRecord2FieldAccessorTable().ensureFieldAccessorsInitialized(ResourceRecord2.class, ResourceRecord2.ResourceRecordBuilder.class);
      }

      private ResourceRecordBuilder() {
         this.title = "";
         this.aliases = LazyStringArrayList.EMPTY;
         this.tags = LazyStringArrayList.EMPTY;
         this.entries_ = Collections.emptyList();
         this.labels = LazyStringArrayList.EMPTY;
         this.notes = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private ResourceRecordBuilder(final BuilderParent parent) {
         super(parent);
         this.title = "";
         this.aliases = LazyStringArrayList.EMPTY;
         this.tags = LazyStringArrayList.EMPTY;
         this.entries_ = Collections.emptyList();
         this.labels = LazyStringArrayList.EMPTY;
         this.notes = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      /**
       * When alwaysUseFieldBuilders is on, the entries field builder is created at once, so
       * entries_ is null from construction onward.
       */
      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            this.getEntriesFieldBuilder();
         }

      }

      public Descriptor getDescriptorForType() {
         return ArchiveProto.getResourceRecord2Descriptor();
      }

      public ResourceRecord2 getDefaultInstanceForType() {
         return ResourceRecord2.getDefaultInstance();
      }

      public ResourceRecord2 build() {
         ResourceRecord2 result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Repeated entries are settled first. buildPartial0 then copies the title and the string
       * lists and sets the result's presence bit.
       */
      public ResourceRecord2 buildPartial() {
         ResourceRecord2 result = new ResourceRecord2(this);
         this.buildPartialRepeatedFields(result);
         this.buildPartial0(result);
         this.onBuilt();
         return result;
      }

      private void buildPartialRepeatedFields(final ResourceRecord2 result) {
         // Without a field builder, the list is handed over directly. If this builder owned the
         // list, it is first wrapped as unmodifiable and bit 8 is cleared (-9 has every bit set
         // except 8), so the next add makes a copy instead of changing the built message.
         if (this.entriesBuilder_ == null) {
            if ((this.bitField0 & 8) != 0) {
               this.entries_ = Collections.unmodifiableList(this.entries_);
               this.bitField0 &= -9;
            }

            result.entries_ = this.entries_;
         } else {
            result.entries_ = this.entriesBuilder_.build();
         }

      }

      private void buildPartial0(final ResourceRecord2 result) {
         // Only the title bit is carried over, because the list bits describe builder ownership
         // and mean nothing in a message.
         int to_bitField0_ = 0;
         int from_bitField0_ = this.bitField0;
         if ((from_bitField0_ & 1) != 0) {
            to_bitField0_ |= 1;
         }

         // The title is copied whether or not bit 1 is set; hasTitle on the result still follows
         // to_bitField0_.
         result.title = this.title;
         // Same hand-over as for entries: -3, -5, -17 and -33 each clear one ownership bit. This
         // builder therefore copies its list before the next change, and the view held by the
         // built message stays as it was.
         if ((this.bitField0 & 2) != 0) {
            this.aliases = this.aliases.getUnmodifiableView();
            this.bitField0 &= -3;
         }

         result.aliases = this.aliases;
         if ((this.bitField0 & 4) != 0) {
            this.tags = this.tags.getUnmodifiableView();
            this.bitField0 &= -5;
         }

         result.tags = this.tags;
         if ((this.bitField0 & 16) != 0) {
            this.labels = this.labels.getUnmodifiableView();
            this.bitField0 &= -17;
         }

         result.labels = this.labels;
         if ((this.bitField0 & 32) != 0) {
            this.notes = this.notes.getUnmodifiableView();
            this.bitField0 &= -33;
         }

         result.notes = this.notes;
         result.bitField0 = to_bitField0_;
      }

      public ResourceRecordBuilder clone() {
         return super.clone();
      }

      public ResourceRecordBuilder setField(final FieldDescriptor field, final Object value) {
         return super.setField(field, value);
      }

      public ResourceRecordBuilder addRepeatedField(final FieldDescriptor field, final Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * If parsing fails, the unfinished record taken from the exception is still merged in the
       * finally block before the underlying IOException is rethrown, so fields read before the
       * error are kept.
       */
      public ResourceRecordBuilder mergeFrom(CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
         ResourceRecord2 parsedMessage = null;

         try {
            parsedMessage = ResourceRecord2.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ResourceRecord2)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Stores the bytes without checking UTF-8. A built message decodes them in getTitle and
       * caches the String only if they are valid. Null is rejected before any state changes.
       */
      public ResourceRecordBuilder setTitleBytes(final ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.title = value;
            this.bitField0 |= 1;
            this.onChanged();
            return this;
         }
      }

      /**
       * Copy-on-write: the first change after sharing copies the current list into a new growable
       * list and sets bit 2. Later changes reuse that list until buildPartial0 hands it over.
       */
      private void ensureAliasesIsMutable() {
         if ((this.bitField0 & 2) == 0) {
            this.aliases = new LazyStringArrayList(this.aliases);
            this.bitField0 |= 2;
         }

      }

      /**
       * The list is made mutable before appending, so a list shared with a built message or
       * another record is copied rather than changed.
       */
      public ResourceRecordBuilder addAllAliases(final Iterable<String> values) {
         this.ensureAliasesIsMutable();
         AbstractMessageLite.Builder.addAll(values, this.aliases);
         this.onChanged();
         return this;
      }

      private void ensureTagsIsMutable() {
         if ((this.bitField0 & 4) == 0) {
            this.tags = new LazyStringArrayList(this.tags);
            this.bitField0 |= 4;
         }

      }

      private void ensureEntriesIsMutable() {
         if ((this.bitField0 & 8) == 0) {
            this.entries_ = new ArrayList<>(this.entries_);
            this.bitField0 |= 8;
         }

      }

      /**
       * The CacheState is built before it is stored, so later edits to builderForValue do not
       * reach this record. The storage path depends on whether the entries field builder exists.
       */
      public ResourceRecordBuilder addEntries(final CacheState.Builder builderForValue) {
         if (this.entriesBuilder_ == null) {
            this.ensureEntriesIsMutable();
            this.entries_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.entriesBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * Created on first need from the current list. The second argument tells it whether that
       * list is already a private copy (bit 8) or must be copied first. entries_ is set to null so
       * it cannot fall out of step with the field builder's contents.
       */
      private RepeatedFieldBuilderV3<CacheState, CacheState.Builder, MessageOrBuilder> getEntriesFieldBuilder() {
         if (this.entriesBuilder_ == null) {
            this.entriesBuilder_ = new RepeatedFieldBuilderV3<>(this.entries_, (this.bitField0 & 8) != 0, this.getParentForChildren(), this.isClean());
            this.entries_ = null;
         }

         return this.entriesBuilder_;
      }

      private void ensureLabelsIsMutable() {
         if ((this.bitField0 & 16) == 0) {
            this.labels = new LazyStringArrayList(this.labels);
            this.bitField0 |= 16;
         }

      }

      /**
       * Null is rejected before the list is made mutable, so a failed call leaves the builder
       * unchanged.
       */
      public ResourceRecordBuilder addLabelsBytes(final ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureLabelsIsMutable();
            this.labels.add(value);
            this.onChanged();
            return this;
         }
      }

      private void ensureNotesIsMutable() {
         if ((this.bitField0 & 32) == 0) {
            this.notes = new LazyStringArrayList(this.notes);
            this.bitField0 |= 32;
         }

      }

      public ResourceRecordBuilder addNotesBytes(final ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureNotesIsMutable();
            this.notes.add(value);
            this.onChanged();
            return this;
         }
      }

      /**
       * There are no required fields, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
         return true;
      }

      public ResourceRecordBuilder mergeFrom(final Message other) {
         if (other instanceof ResourceRecord2) {
            return this.mergeFrom((ResourceRecord2)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * A title present in other replaces this builder's title. Each non-empty list from other is
       * either adopted as-is, when this builder's list is empty, with the ownership bit cleared so
       * it is copied on the next change, or appended to a mutable copy. Example: merging aliases
       * [a] into a builder holding [b] gives [b, a].
       */
      public ResourceRecordBuilder mergeFrom(final ResourceRecord2 other) {
         if (other == ResourceRecord2.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasTitle()) {
               this.title = other.title;
               this.bitField0 |= 1;
               this.onChanged();
            }

            if (!other.aliases.isEmpty()) {
               if (this.aliases.isEmpty()) {
                  this.aliases = other.aliases;
                  this.bitField0 &= -3;
               } else {
                  this.ensureAliasesIsMutable();
                  this.aliases.addAll(other.aliases);
               }

               this.onChanged();
            }

            if (!other.tags.isEmpty()) {
               if (this.tags.isEmpty()) {
                  this.tags = other.tags;
                  this.bitField0 &= -5;
               } else {
                  this.ensureTagsIsMutable();
                  this.tags.addAll(other.tags);
               }

               this.onChanged();
            }

            // Entries take the plain-list path only when no field builder exists.
            if (this.entriesBuilder_ == null) {
               if (!other.entries_.isEmpty()) {
                  if (this.entries_.isEmpty()) {
                     this.entries_ = other.entries_;
                     this.bitField0 &= -9;
                  } else {
                     this.ensureEntriesIsMutable();
                     this.entries_.addAll(other.entries_);
                  }

                  this.onChanged();
               }
            } else if (!other.entries_.isEmpty()) {
               // An empty field builder is disposed of and other's list is shared instead. The
               // field builder is recreated immediately only when alwaysUseFieldBuilders is on; a
               // non-empty field builder receives other's entries appended in order.
               if (this.entriesBuilder_.isEmpty()) {
                  this.entriesBuilder_.dispose();
                  this.entriesBuilder_ = null;
                  this.entries_ = other.entries_;
                  this.bitField0 &= -9;
                  this.entriesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getEntriesFieldBuilder() : null;
               } else {
                  this.entriesBuilder_.addAllMessages(other.entries_);
               }
            }

            if (!other.labels.isEmpty()) {
               if (this.labels.isEmpty()) {
                  this.labels = other.labels;
                  this.bitField0 &= -17;
               } else {
                  this.ensureLabelsIsMutable();
                  this.labels.addAll(other.labels);
               }

               this.onChanged();
            }

            if (!other.notes.isEmpty()) {
               if (this.notes.isEmpty()) {
                  this.notes = other.notes;
                  this.bitField0 &= -33;
               } else {
                  this.ensureNotesIsMutable();
                  this.notes.addAll(other.notes);
               }

               this.onChanged();
            }

            // Unknown fields are merged last, and onChanged is called here even if no declared
            // field changed.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final ResourceRecordBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final ResourceRecordBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
