/*
 * Immutable protocol buffer message holding an optional DocumentView header, repeated id strings,
 * repeated CacheState items, an optional title, an optional ConversationType kind and repeated
 * label strings, with presence of the singular fields kept in a bit mask. Instances come from
 * three paths: PARSER reads wire tags into a fresh object and then freezes its lists, the nested
 * Builder collects values and copies them out in buildPartial, and the default instance stands for
 * the empty message. The package-level static accessors let the Builder read and write the
 * message's private fields directly. Sizing, writing and hashing all walk the fields in
 * field-number order 1 to 6, with unknown fields last.
 */
package app.proto;

import app.proto.ChangeLog.DocumentView;
import app.proto.CacheState;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Record2 extends GeneratedMessageV3 implements MessageOrBuilder {
   /**
    * Presence mask for singular fields: 1 means header set, 2 title set, 4 kind set; repeated
    * fields need no bit because an empty list means absent.
    */
   private int bits;
   /**
    * CacheState messages for field 3; holds an unmodifiable or empty list once the message is
    * built or parsed.
    */
   private List items;
   private LazyStringList labels;
   private DocumentView header;
   /**
    * Holds either a String or a ByteString read from the wire; getTitle swaps in the decoded
    * String lazily, and volatile makes that swap visible to other threads.
    */
   private volatile Object title;
   private LazyStringList ids;
   /**
    * Raw enum number, kept as an int so equals and hashCode compare the exact stored value rather
    * than the mapped ConversationType.
    */
   private int kind;
   /**
    * Shared empty message; toBuilder and mergeFrom test identity against it to skip work.
    */
   private static final Record2 DEFAULT_INSTANCE = new Record2();
   /**
    * Parses partially, so a message whose nested header is uninitialized still comes back; the
    * initialization check happens in build.
    */
   public static final Parser PARSER = new AbstractParser() {
      public Record2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new Record2(input, extensionRegistry);
      }
   };
   /**
    * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
    */
   private byte memoizedIsInitialized = -1;

   public static final Descriptor getDescriptor() {
      return ConstantRegistry.getDescriptorInstance();
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * These package-level accessors give Builder direct access to private fields, so mergeFrom can
    * share the other message's immutable lists without copying them.
    */
   static List itemsOf(Record2 record) {
      return record.items;
   }

   static LazyStringList labelsOf(Record2 record) {
      return record.labels;
   }

   static Object titleOf(Record2 record) {
      return record.title;
   }

   static LazyStringList idsOf(Record2 record) {
      return record.ids;
   }

   /**
    * Setters used by Builder.buildPartial to fill a freshly constructed message before it is
    * returned.
    */
   static void setBits(Record2 record, int bits) {
      record.bits = bits;
   }

   static void setItems(Record2 record, List items) {
      record.items = items;
   }

   static void setLabels(Record2 record, LazyStringList labels) {
      record.labels = labels;
   }

   static void setHeader(Record2 record, DocumentView header) {
      record.header = header;
   }

   static void setKind(Record2 record, int kind) {
      record.kind = kind;
   }

   static void setTitle(Record2 record, Object title) {
      record.title = title;
   }

   static void setIds(Record2 record, LazyStringList ids) {
      record.ids = ids;
   }

   public static Record2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public Record2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public int getLabelsCount() {
      return this.labels.size();
   }

   public ProtocolStringList getLabelsList() {
      return this.labels;
   }

   public DocumentView getHeader() {
      // An unset header reads as the DocumentView default instance, so callers never get null; use
      // hasHeader to tell unset from empty.
      DocumentView header = this.header;
      return header == null ? DocumentView.getDefaultInstance() : header;
   }

   public ConversationType getKind() {
      // Numbers that fromNumber does not map fall back to NONE instead of returning null.
      ConversationType type = ConversationType.fromNumber(this.kind);
      return type == null ? ConversationType.NONE : type;
   }

   public String getTitle() {
      Object value = this.title;
      if (value instanceof String) {
         return (String)value;
      } else {
         // Any value that is not a String is taken to be the ByteString stored by the parser.
         ByteString bytes = (ByteString)value;
         String text = bytes.toStringUtf8();
         // Caches the decoded String only for valid UTF-8, so invalid bytes stay as the raw
         // ByteString and are decoded again on each call, keeping the original bytes for
         // serialization.
         if (bytes.isValidUtf8()) {
            this.title = text;
         }

         return text;
      }
   }

   public int getIdsCount() {
      return this.ids.size();
   }

   public ProtocolStringList getIdsList() {
      return this.ids;
   }

   public boolean hasHeader() {
      return (this.bits & 1) != 0;
   }

   /**
    * Kind uses bit 4 and title bit 2, matching the mask buildPartial assembles from the builder's
    * bits 16 and 8.
    */
   public boolean hasKind() {
      return (this.bits & 4) != 0;
   }

   public boolean hasTitle() {
      return (this.bits & 2) != 0;
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
   }

   public Builder toBuilder() {
      // The default instance gets a plain empty builder; any other message is copied in through
      // mergeFrom.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ConstantRegistry.getFieldAccessorTableInstance().ensureFieldAccessorsInitialized(Record2.class, Builder.class);
   }

   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Record2)) {
         // Objects of other types fall back to the descriptor-based comparison in the superclass.
         return super.equals(obj);
      } else {
         Record2 other = (Record2)obj;
         // Singular fields compare presence first and values only when both are set, so an unset
         // title differs from a set empty title.
         if (this.hasHeader() != other.hasHeader()) {
            return false;
         } else if (this.hasHeader() && !this.getHeader().equals(other.getHeader())) {
            return false;
         } else if (!this.getIdsList().equals(other.getIdsList())) {
            return false;
         } else if (!this.getItemsList().equals(other.getItemsList())) {
            return false;
         } else if (this.hasTitle() != other.hasTitle()) {
            return false;
         } else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
            return false;
         } else if (this.hasKind() != other.hasKind()) {
            return false;
         } else if (this.hasKind() && this.kind != other.kind) {
            return false;
         } else if (!this.getLabelsList().equals(other.getLabelsList())) {
            return false;
         } else {
            // Unknown fields take part, so messages differing only in unrecognized kind numbers or
            // unknown tags are unequal.
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   public int hashCode() {
      // 0 marks "not computed"; a hash that really is 0 is simply recomputed on every call.
      int cached = this.memoizedHashCode;
      if (cached != 0) {
         return cached;
      } else {
         // Each present field mixes in its field number, then its value, as (hash * 37 + number) *
         // 53 + valueHash, so the same value in different fields hashes differently; absent and
         // empty fields add nothing, in line with equals.
         int hash = 779 + getDescriptor().hashCode();
         if (this.hasHeader()) {
            hash = (hash * 37 + 1) * 53 + this.getHeader().hashCode();
         }

         if (this.getIdsCount() > 0) {
            hash = (hash * 37 + 2) * 53 + this.getIdsList().hashCode();
         }

         if (this.getItemsCount() > 0) {
            hash = (hash * 37 + 3) * 53 + this.getItemsList().hashCode();
         }

         if (this.hasTitle()) {
            hash = (hash * 37 + 4) * 53 + this.getTitle().hashCode();
         }

         if (this.hasKind()) {
            hash = (hash * 37 + 5) * 53 + this.kind;
         }

         if (this.getLabelsCount() > 0) {
            hash = (hash * 37 + 6) * 53 + this.getLabelsList().hashCode();
         }

         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public int getSerializedSize() {
      // -1 marks "not computed"; the memo holds because no field's content changes after
      // construction.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bits & 1) != 0) {
            // Field 1 size covers tag, length prefix and the nested header bytes.
            size = 0 + CodedOutputStream.computeMessageSize(1, this.getHeader());
         }

         int dataSize = 0;

         // Accumulates payload size (length prefix plus bytes) without tags; getRaw avoids
         // converting ByteString entries to String.
         for(int i = 0; i < this.ids.size(); ++i) {
            dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.ids.getRaw(i));
         }

         size += dataSize;
         // Adds one tag byte per id: field 2 with wire type 2 encodes as 18, a single varint byte.
         // For ids of lengths 1, 2 and 3 the total is 2 + 3 + 4 + 3 = 12 bytes.
         size += this.getIdsList().size();

         for(int i = 0; i < this.items.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(3, (MessageLite)this.items.get(i));
         }

         if ((this.bits & 2) != 0) {
            size += GeneratedMessageV3.computeStringSize(4, this.title);
         }

         if ((this.bits & 4) != 0) {
            // Enum size counts the raw number as a varint plus one tag byte; a negative number's
            // varint takes ten bytes.
            size += CodedOutputStream.computeEnumSize(5, this.kind);
         }

         dataSize = 0;

         for(int i = 0; i < this.labels.size(); ++i) {
            dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.labels.getRaw(i));
         }

         // Labels add one tag byte each, since field 6 encodes as 50; unknown fields come last,
         // mirroring writeTo.
         size = size + dataSize + this.getLabelsList().size() + this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in ascending field-number order with the same presence checks
      // getSerializedSize uses, so the memoized size matches the bytes written.
      if ((this.bits & 1) != 0) {
         output.writeMessage(1, this.getHeader());
      }

      for(int i = 0; i < this.ids.size(); ++i) {
         GeneratedMessageV3.writeString(output, 2, this.ids.getRaw(i));
      }

      for(int i = 0; i < this.items.size(); ++i) {
         output.writeMessage(3, (MessageLite)this.items.get(i));
      }

      if ((this.bits & 2) != 0) {
         // writeString accepts either the String or the raw ByteString form of title.
         GeneratedMessageV3.writeString(output, 4, this.title);
      }

      if ((this.bits & 4) != 0) {
         output.writeEnum(5, this.kind);
      }

      for(int i = 0; i < this.labels.size(); ++i) {
         GeneratedMessageV3.writeString(output, 6, this.labels.getRaw(i));
      }

      // Unknown fields, including unrecognized kind numbers kept by the parser, are written back
      // so they survive a round trip.
      this.unknownFields.writeTo(output);
   }

   public Parser getParserForType() {
      return PARSER;
   }

   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else if (this.hasHeader() && !this.getHeader().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public int getItemsCount() {
      return this.items.size();
   }

   public List getItemsList() {
      return this.items;
   }

   /**
    * Used by buildPartial, which then fills every field through the static setters.
    */
   private Record2(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   /**
    * Defaults are shared empty immutable lists and an empty title; the presence bits stay 0.
    */
   private Record2() {
      this.ids = LazyStringArrayList.EMPTY;
      this.items = Collections.emptyList();
      this.title = "";
      this.kind = -10;
      this.labels = LazyStringArrayList.EMPTY;
   }

   private Record2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Throws NullPointerException when no registry is passed, before any input is read.
      extensionRegistry.getClass();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      // Each flag records whether its repeated field has been replaced by a fresh growable list,
      // since the defaults are shared empty instances that must not be modified.
      boolean done = false;
      boolean idsMutable = false;
      boolean itemsMutable = false;
      boolean labelsMutable = false;

      try {
         while(!done) {
            // A tag is field number * 8 + wire type; 0 means end of input.
            int tag = input.readTag();
            ByteString bytes;
            switch (tag) {
               case 0:
                  done = true;
                  break;
               // Tag 10 is field 1, length-delimited (1 * 8 + 2).
               case 10:
                  DocumentView.Builder headerBuilder = null;
                  // A repeated header occurrence is merged into the earlier one rather than
                  // replacing it.
                  if ((this.bits & 1) != 0) {
                     headerBuilder = this.header.toBuilder();
                  }

                  this.header = input.readMessage(DocumentView.PARSER, extensionRegistry);
                  if (headerBuilder != null) {
                     headerBuilder.mergeFrom(this.header);
                     this.header = headerBuilder.buildPartial();
                  }

                  this.bits |= 1;
                  break;
               // Tag 18 is field 2; ids are stored as raw bytes and decoded on access.
               case 18:
                  bytes = input.readBytes();
                  if (!idsMutable) {
                     this.ids = new LazyStringArrayList();
                     idsMutable = true;
                  }

                  this.ids.add(bytes);
                  break;
               // Tag 26 is field 3; each occurrence appends one CacheState.
               case 26:
                  if (!itemsMutable) {
                     this.items = new ArrayList();
                     itemsMutable = true;
                  }

                  this.items.add(input.readMessage(CacheState.PARSER, extensionRegistry));
                  break;
               // Tag 34 is field 4; a later title replaces an earlier one and stays undecoded
               // until read.
               case 34:
                  bytes = input.readBytes();
                  this.bits |= 2;
                  this.title = bytes;
                  break;
               // Tag 40 is field 5 as a varint (5 * 8 + 0).
               case 40:
                  int rawValue = input.readEnum();
                  // Unrecognized enum numbers go to unknown fields and leave hasKind false, so
                  // they are written back but never exposed through getKind.
                  if (ConversationType.fromNumber(rawValue) == null) {
                     unknownFields.mergeVarintField(5, rawValue);
                  } else {
                     this.bits |= 4;
                     this.kind = rawValue;
                  }
                  break;
               // Tag 50 is field 6.
               case 50:
                  bytes = input.readBytes();
                  if (!labelsMutable) {
                     this.labels = new LazyStringArrayList();
                     labelsMutable = true;
                  }

                  this.labels.add(bytes);
                  break;
               default:
                  // Unknown tags are kept; a false result ends the loop, as for an end-group tag.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message travels with the exception, so Builder.mergeFrom can keep
         // what was read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
         throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs even on failure, so the unfinished message attached to an exception also holds
         // frozen lists.
         if (idsMutable) {
            this.ids = this.ids.getUnmodifiableView();
         }

         if (itemsMutable) {
            this.items = Collections.unmodifiableList(this.items);
         }

         if (labelsMutable) {
            this.labels = this.labels.getUnmodifiableView();
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
      /**
       * Bits: 1 header set, 2 ids owned, 4 items owned, 8 title set, 16 kind set, 32 labels owned;
       * an owned list is a private growable copy, otherwise it may be shared with a built message
       * and must be copied before any write.
       */
      private int bitField;
      private Object title;
      private int kind;
      /**
       * Once created, itemsBuilder holds the items and the items field is null, so every items
       * access checks itemsBuilder first.
       */
      private RepeatedFieldBuilderV3 itemsBuilder;
      private LazyStringList ids;
      private List items;
      private SingleFieldBuilderV3 headerBuilder;
      private LazyStringList labels;
      private DocumentView header;

      public Descriptor getDescriptorForType() {
         return ConstantRegistry.getDescriptorInstance();
      }

      /**
       * Copy-on-write: the first write copies the possibly shared list into a new ArrayList and
       * marks it owned.
       */
      private void ensureItemsMutable() {
         if ((this.bitField & 4) == 0) {
            this.items = new ArrayList(this.items);
            this.bitField |= 4;
         }

      }

      private void ensureLabelsMutable() {
         if ((this.bitField & 32) == 0) {
            this.labels = new LazyStringArrayList(this.labels);
            this.bitField |= 32;
         }

      }

      private void ensureIdsMutable() {
         if ((this.bitField & 2) == 0) {
            this.ids = new LazyStringArrayList(this.ids);
            this.bitField |= 2;
         }

      }

      private RepeatedFieldBuilderV3 getItemsFieldBuilder() {
         if (this.itemsBuilder == null) {
            // Passes whether the list is already owned, telling the field builder if it may change
            // the list in place.
            this.itemsBuilder = new RepeatedFieldBuilderV3(this.items, (this.bitField & 4) != 0, this.getParentForChildren(), this.isClean());
            this.items = null;
         }

         return this.itemsBuilder;
      }

      private SingleFieldBuilderV3 getHeaderFieldBuilder() {
         if (this.headerBuilder == null) {
            // Seeds from getHeader, so an unset header starts as the default instance; header is
            // then nulled and headerBuilder becomes its only source.
            this.headerBuilder = new SingleFieldBuilderV3(this.getHeader(), this.getParentForChildren(), this.isClean());
            this.header = null;
         }

         return this.headerBuilder;
      }

      private void maybeForceBuilderInitialization() {
         // With this library flag set, field builders are created at once instead of on first use.
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            this.getHeaderFieldBuilder();
            this.getItemsFieldBuilder();
         }

      }

      public Builder mergeFrom(final Message other) {
         if (other instanceof Record2) {
            return this.mergeFrom((Record2)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public Builder mergeFrom(Record2 other) {
         // Merging the default instance changes nothing and skips onChanged.
         if (other == Record2.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasHeader()) {
               this.mergeHeader(other.getHeader());
            }

            if (!Record2.idsOf(other).isEmpty()) {
               // An empty list here takes the other message's immutable list by reference and
               // clears the owned bit; otherwise entries are appended to an owned copy. For
               // example, empty ids merged with ["a"] share that list, and a later addIdsBytes
               // copies it first.
               if (this.ids.isEmpty()) {
                  this.ids = Record2.idsOf(other);
                  this.bitField &= -3;
               } else {
                  this.ensureIdsMutable();
                  this.ids.addAll(Record2.idsOf(other));
               }

               this.onChanged();
            }

            if (this.itemsBuilder == null) {
               if (!Record2.itemsOf(other).isEmpty()) {
                  if (this.items.isEmpty()) {
                     this.items = Record2.itemsOf(other);
                     this.bitField &= -5;
                  } else {
                     this.ensureItemsMutable();
                     this.items.addAll(Record2.itemsOf(other));
                  }

                  this.onChanged();
               }
            } else if (!Record2.itemsOf(other).isEmpty()) {
               // An empty field builder is discarded and the other list taken by reference,
               // matching the sharing path above.
               if (this.itemsBuilder.isEmpty()) {
                  this.itemsBuilder.dispose();
                  this.itemsBuilder = null;
                  this.items = Record2.itemsOf(other);
                  this.bitField &= -5;
                  this.itemsBuilder = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getItemsFieldBuilder() : null;
               } else {
                  this.itemsBuilder.addAllMessages(Record2.itemsOf(other));
               }
            }

            if (other.hasTitle()) {
               // Copies the raw title, String or ByteString, without decoding it.
               this.bitField |= 8;
               this.title = Record2.titleOf(other);
               this.onChanged();
            }

            if (other.hasKind()) {
               // Goes through getKind, so the number is mapped by ConversationType and stored back
               // through setKind.
               this.setKind(other.getKind());
            }

            if (!Record2.labelsOf(other).isEmpty()) {
               if (this.labels.isEmpty()) {
                  this.labels = Record2.labelsOf(other);
                  this.bitField &= -33;
               } else {
                  this.ensureLabelsMutable();
                  this.labels.addAll(Record2.labelsOf(other));
               }

               this.onChanged();
            }

            // The other message's unknown fields are merged in, and onChanged runs even when only
            // those were present.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         Record2 parsed = null;

         try {
            try {
               // A failed parse still merges whatever was read before the error, then rethrows.
               parsed = (Record2)Record2.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsed = (Record2)e.getUnfinishedMessage();
               // unwrapIOException gives back the underlying IOException when the stream itself
               // failed, otherwise this exception.
               throw e.unwrapIOException();
            }
         } finally {
            if (parsed != null) {
               this.mergeFrom(parsed);
            }

         }

         return this;
      }

      public Record2 getDefaultInstanceForType() {
         return Record2.getDefaultInstance();
      }

      /**
       * Same defaults as the message's no-arg constructor, so a fresh builder builds a message
       * equal to the default instance.
       */
      private Builder() {
         this.ids = LazyStringArrayList.EMPTY;
         this.items = Collections.emptyList();
         this.title = "";
         this.kind = -10;
         this.labels = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
         super(parent);
         this.ids = LazyStringArrayList.EMPTY;
         this.items = Collections.emptyList();
         this.title = "";
         this.kind = -10;
         this.labels = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      public Builder mergeHeader(DocumentView value) {
         SingleFieldBuilderV3 builder = this.headerBuilder;
         if (builder == null) {
            // Merges field by field only into a header that is set and not the default; otherwise
            // the argument replaces it.
            if ((this.bitField & 1) != 0 && this.header != null && this.header != DocumentView.getDefaultInstance()) {
               this.header = DocumentView.newBuilder(this.header).mergeFrom(value).buildPartial();
            } else {
               this.header = value;
            }

            this.onChanged();
         } else {
            // Once a field builder exists, merging goes through it, which handles the change
            // notification.
            builder.mergeFrom(value);
         }

         // Header counts as set after any merge, even of an empty DocumentView.
         this.bitField |= 1;
         return this;
      }

      public Builder addIdsBytes(ByteString value) {
         // Rejects null with NullPointerException before touching the list.
         value.getClass();
         this.ensureIdsMutable();
         this.ids.add(value);
         this.onChanged();
         return this;
      }

      public Builder addAllItems(Iterable values) {
         if (this.itemsBuilder == null) {
            this.ensureItemsMutable();
            // Copies the values into the owned list, which ensureItemsMutable has just made
            // private.
            AbstractMessageLite.Builder.addAll(values, this.items);
            this.onChanged();
         } else {
            this.itemsBuilder.addAllMessages(values);
         }

         return this;
      }

      public Builder setKind(ConversationType value) {
         value.getClass();
         // Bit 16 marks kind as set; buildPartial turns it into message bit 4.
         this.bitField |= 16;
         this.kind = value.getNumber();
         this.onChanged();
         return this;
      }

      public Builder setTitle(String value) {
         value.getClass();
         // Bit 8 marks title as set; buildPartial turns it into message bit 2.
         this.bitField |= 8;
         this.title = value;
         this.onChanged();
         return this;
      }

      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFieldSet) {
         return super.mergeUnknownFields(unknownFieldSet);
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ConstantRegistry.getFieldAccessorTableInstance().ensureFieldAccessorsInitialized(Record2.class, Builder.class);
      }

      public Builder addRepeatedField(final FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      public Builder clone() {
         return super.clone();
      }

      public Record2 build() {
         // Adds the initialization check that buildPartial skips; only an uninitialized set header
         // can fail it.
         Record2 result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         }
         return result;
      }

      public Record2 buildPartial() {
         Record2 result = new Record2(this);
         // from snapshots the builder's bits, while to collects the message's presence bits, which
         // sit at different positions.
         int from = this.bitField;
         int to = 0;
         if ((from & 1) != 0) {
            if (this.headerBuilder == null) {
               Record2.setHeader(result, this.header);
            } else {
               Record2.setHeader(result, (DocumentView)this.headerBuilder.build());
            }
            to = 1;
         }

         // Freezes the owned list and clears its owned bit, so the built message and this builder
         // share one unmodifiable list and the next add copies it first.
         if ((this.bitField & 2) != 0) {
            this.ids = this.ids.getUnmodifiableView();
            this.bitField &= -3;
         }
         Record2.setIds(result, this.ids);

         if (this.itemsBuilder == null) {
            if ((this.bitField & 4) != 0) {
               this.items = Collections.unmodifiableList(this.items);
               this.bitField &= -5;
            }
            Record2.setItems(result, this.items);
         } else {
            // With a field builder, the built list comes from it instead.
            Record2.setItems(result, this.itemsBuilder.build());
         }

         if ((from & 8) != 0) {
            to |= 2;
         }
         // Title and kind are copied even when unset; presence comes only from the to bits, so
         // hasTitle and hasKind stay false for defaults.
         Record2.setTitle(result, this.title);

         if ((from & 16) != 0) {
            to |= 4;
         }
         Record2.setKind(result, this.kind);

         if ((this.bitField & 32) != 0) {
            this.labels = this.labels.getUnmodifiableView();
            this.bitField &= -33;
         }
         Record2.setLabels(result, this.labels);
         // For example, header and kind set in the builder (bits 1 and 16) give message bits 1 | 4
         // = 5.
         Record2.setBits(result, to);
         this.onBuilt();
         return result;
      }

      public final Builder setUnknownFields(final UnknownFieldSet unknownFieldSet) {
         return super.setUnknownFields(unknownFieldSet);
      }

      public final boolean isInitialized() {
         // Mirrors the message check: only a set header is inspected.
         return !this.hasHeader() || this.getHeader().isInitialized();
      }

      public Builder setField(final FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public DocumentView getHeader() {
         if (this.headerBuilder == null) {
            DocumentView header = this.header;
            return header == null ? DocumentView.getDefaultInstance() : header;
         } else {
            // Reads through the field builder once it exists, since header is null from then on.
            return (DocumentView)this.headerBuilder.getMessage();
         }
      }

      public boolean hasHeader() {
         return (this.bitField & 1) != 0;
      }
   }
}
