/*
 * Holds a filter as a protocol-buffer message with label, text and tag strings, offset and limit
 * integers, a nested Source that holds a name, and a nested Comparison that pairs an Operator with
 * a string value. Each message also has a mutable builder. Each parser's private constructor reads
 * tagged fields in a loop and records which ones arrived in a presence bitfield. The getters,
 * equals, hashCode, getSerializedSize and writeTo all read that same bitfield, so a field counts
 * only when its bit is set. A builder keeps values under the same bit layout, and buildPartial
 * copies them into a new message through package-level static setters; a nested message that
 * arrives more than once is merged field by field instead of being replaced.
 */
package app.proto;

import com.google.protobuf.AbstractMessage;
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

public final class FilterSpec extends GeneratedMessageV3 implements MessageOrBuilder {
   /**
    * Presence mask. Label is 1, comparison 2, source 4, offset 8, limit 16, text 32 and tag 64.
    * Each bit is 1 << (fieldNumber - 1): tag is field 7, so its bit is 1 << 6 = 64.
    */
   private int bitField0;
   /**
    * Holds either a String or the raw ByteString stored by the parser. It is volatile so that the
    * String cached later by getTag is visible to other threads.
    */
   private volatile Object tag;
   /**
    * Stays null until a source is parsed or built in; getSource then returns the shared default
    * Source instead of null.
    */
   private Source source;
   private volatile Object label;
   private volatile Object text;
   /**
    * Stays null until set, like source; getComparison returns the default Comparison in that case.
    */
   private Comparison comparison;
   private long limit;
   private long offset;
   /**
    * Cached result of isInitialized: -1 means not yet checked and 1 means initialized.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Shared empty message. toBuilder and mergeFromFilter compare against it by identity to skip
    * needless work.
    */
   private static final FilterSpec defaultInstance = new FilterSpec();
   /**
    * Shared parser returned by getParserForType and used by FilterSpecBuilder.mergeFrom. Each call
    * builds a fresh message through the stream-reading constructor.
    */
   public static final Parser parser = new AbstractParser() {
      @Override
      public FilterSpec parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         // If reading fails, the partly filled message travels inside the thrown exception instead
         // of being returned here.
         return new FilterSpec(input, extensionRegistry);
      }
   };

   /**
    * Used only by buildPartial, which then fills fields and the presence mask directly through the
    * static setters.
    */
   private FilterSpec(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   /**
    * The strings start as "" so that the getters never meet null, even for fields that never
    * arrive.
    */
   private FilterSpec() {
      this.label = "";
      this.text = "";
      this.tag = "";
   }

   /**
    * Reads fields until end of input. A field seen again overwrites a scalar or string and merges
    * into a nested message.
    */
   private FilterSpec(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry fails at once, before any byte is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               try {
                  // Each tag is (fieldNumber << 3) | wireType. readTag returns 0 at end of input.
                  int fieldTag = input.readTag();
                  FilterSpec.Source.SourceBuilder sourceBuilder;
                  FilterSpec.Comparison.ComparisonBuilder comparisonBuilder;
                  switch(fieldTag) {
                  case 0:
                     done = true;
                     break;
                  // 10 = (1 << 3) | 2: field 1, length-delimited, the label. The bytes are stored
                  // undecoded; getLabel turns them into a String on first use.
                  case 10:
                     ByteString labelBytes = input.readBytes();
                     this.bitField0 = 1 | this.bitField0;
                     this.label = labelBytes;
                     break;
                  // 18 = field 2, length-delimited: the comparison. If one was already read, the
                  // new one is merged onto the old. For example, a first occurrence that carries
                  // only the operator and a second that carries only the value give one Comparison
                  // with both.
                  case 18:
                     comparisonBuilder = null;
                     if ((this.bitField0 & 2) != 0) {
                        comparisonBuilder = this.comparison.toBuilder();
                     }

                     // The nested parser reads exactly the length-prefixed bytes of this field and
                     // leaves the outer loop at the next tag.
                     this.comparison = (FilterSpec.Comparison)input.readMessage(FilterSpec.Comparison.parser, extensionRegistry);
                     if (comparisonBuilder != null) {
                        comparisonBuilder.mergeFromComparison(this.comparison);
                        this.comparison = comparisonBuilder.buildPartial();
                     }

                     this.bitField0 |= 2;
                     break;
                  // 26 = field 3, length-delimited: the source, with the same merge-on-repeat rule
                  // as the comparison.
                  case 26:
                     sourceBuilder = null;
                     if ((this.bitField0 & 4) != 0) {
                        sourceBuilder = this.source.toBuilder();
                     }

                     this.source = (FilterSpec.Source)input.readMessage(FilterSpec.Source.parser, extensionRegistry);
                     if (sourceBuilder != null) {
                        sourceBuilder.mergeFromTarget(this.source);
                        this.source = sourceBuilder.buildPartial();
                     }

                     this.bitField0 |= 4;
                     break;
                  // 32 = (4 << 3) | 0: field 4 as a varint, the offset. If it is repeated, the
                  // last value wins.
                  case 32:
                     this.bitField0 |= 8;
                     this.offset = input.readInt64();
                     break;
                  // 40 = field 5 as a varint: the limit. The last occurrence wins.
                  case 40:
                     this.bitField0 |= 16;
                     this.limit = input.readInt64();
                     break;
                  // 50 = field 6, length-delimited: the text, kept as raw bytes until getText
                  // decodes it.
                  case 50:
                     ByteString textBytes = input.readBytes();
                     this.bitField0 |= 32;
                     this.text = textBytes;
                     break;
                  // 58 = field 7, length-delimited: the tag, kept as raw bytes until getTag
                  // decodes it.
                  case 58:
                     ByteString tagBytes = input.readBytes();
                     this.bitField0 |= 64;
                     this.tag = tagBytes;
                     break;
                  default:
                     // Unrecognised fields are kept in unknownFieldsBuilder so that writeTo emits
                     // them again. parseUnknownField returns false on an end-group tag, which ends
                     // the loop.
                     if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, fieldTag)) {
                        done = true;
                     }
                     break;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Attaches this partly filled message so that FilterSpecBuilder.mergeFrom can
                  // still merge the fields read before the failure.
                  throw e.setUnfinishedMessage(this);
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
               } catch (IOException e) {
                  // Plain stream failures are wrapped so that every exit carries the unfinished
                  // message in the same way.
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
               }
            }
         } finally {
            // Runs even when parsing throws, so the unfinished message attached to the exception
            // still has a usable unknown-field set.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
         }

      }
   }

   /**
    * Returns the raw stored form (String or ByteString), so the builder can copy a field without
    * forcing a UTF-8 decode.
    */
   static Object getTagField(FilterSpec message) {
      return message.tag;
   }

   static Object getLabelField(FilterSpec message) {
      return message.label;
   }

   static Object getTextField(FilterSpec message) {
      return message.text;
   }

   /**
    * Replaces the whole presence mask. buildPartial calls it once, after every field value is in
    * place.
    */
   static void setBitField(FilterSpec message, int value) {
      message.bitField0 = value;
   }

   static void setOffsetField(FilterSpec message, long value) {
      message.offset = value;
   }

   static void setTagField(FilterSpec message, Object value) {
      message.tag = value;
   }

   static void setSourceField(FilterSpec message, FilterSpec.Source value) {
      message.source = value;
   }

   static void setLabelField(FilterSpec message, Object value) {
      message.label = value;
   }

   static void setTextField(FilterSpec message, Object value) {
      message.text = value;
   }

   static void setComparisonField(FilterSpec message, FilterSpec.Comparison value) {
      message.comparison = value;
   }

   static void setLimitField(FilterSpec message, long value) {
      message.limit = value;
   }

   public static FilterSpecBuilder newBuilder() {
      // Going through the default instance's toBuilder gives a fresh, empty builder.
      return defaultInstance.toBuilder();
   }

   public static FilterSpec getDefaultInstance() {
      return defaultInstance;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      // The descriptor comes from ImageProto. hashCode mixes it in, so hashes of different message
      // types start apart.
      return ImageProto.getFilterSpecDescriptor();
   }

   /**
    * Only presence is tested here. getOffset returns 0 when the bit is clear.
    */
   public boolean hasOffset() {
      return (this.bitField0 & 8) == 8;
   }

   /**
    * Decodes the stored bytes lazily. The String is cached back into tag only when the bytes are
    * valid UTF-8. Otherwise each call decodes again, and the lossy result is returned but never
    * stored, so the original bytes stay available for writeTo.
    */
   public String getTag() {
      Object ref = this.tag;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.tag = value;
         }

         return value;
      }
   }

   public boolean hasTag() {
      return (this.bitField0 & 64) == 64;
   }

   public boolean hasSource() {
      return (this.bitField0 & 4) == 4;
   }

   public boolean hasLabel() {
      return (this.bitField0 & 1) == 1;
   }

   public boolean hasText() {
      return (this.bitField0 & 32) == 32;
   }

   public FilterSpec.Comparison getComparison() {
      // Never returns null. An unset comparison reads as the default instance, so callers must use
      // hasComparison to tell "absent" from "empty".
      return this.comparison == null ? FilterSpec.Comparison.getDefaultInstance() : this.comparison;
   }

   public boolean hasComparison() {
      return (this.bitField0 & 2) == 2;
   }

   public boolean hasLimit() {
      return (this.bitField0 & 16) == 16;
   }

   public FilterSpecBuilder newBuilderForType() {
      return newBuilder();
   }

   protected FilterSpecBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // Used by the protobuf runtime when this message sits inside another builder; the parent is
      // told of changes through onChanged.
      return new FilterSpecBuilder(parent);
   }

   public FilterSpecBuilder toBuilder() {
      // Merging into a fresh builder copies every set field. The default instance has none, so
      // that case skips the merge.
      return this == defaultInstance ? new FilterSpecBuilder() : (new FilterSpecBuilder()).mergeFromFilter(this);
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors in ImageProto's table to
      // these two classes, so the generic setField, getField and mergeFrom paths work.
      return ImageProto.getFilterSpecFieldAccessorTable().ensureFieldAccessorsInitialized(FilterSpec.class, FilterSpecBuilder.class);
   }

   /**
    * Compares presence first and then the value, field by field, and finally the unknown fields.
    * For example, a label left unset and a label explicitly set to "" are unequal, because
    * hasLabel differs even though getLabel returns "" for both.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof FilterSpec)) {
         // For any non-FilterSpec object, the decision passes to the superclass.
         return super.equals(obj);
      } else {
         FilterSpec other = (FilterSpec)obj;
         boolean result = this.hasLabel() == other.hasLabel();
         if (this.hasLabel()) {
            result = result && this.getLabel().equals(other.getLabel());
         }

         result = result && this.hasComparison() == other.hasComparison();
         if (this.hasComparison()) {
            result = result && this.getComparison().equals(other.getComparison());
         }

         result = result && this.hasSource() == other.hasSource();
         if (this.hasSource()) {
            result = result && this.getSource().equals(other.getSource());
         }

         result = result && this.hasOffset() == other.hasOffset();
         if (this.hasOffset()) {
            result = result && this.getOffset() == other.getOffset();
         }

         result = result && this.hasLimit() == other.hasLimit();
         if (this.hasLimit()) {
            result = result && this.getLimit() == other.getLimit();
         }

         result = result && this.hasText() == other.hasText();
         if (this.hasText()) {
            result = result && this.getText().equals(other.getText());
         }

         result = result && this.hasTag() == other.hasTag();
         if (this.hasTag()) {
            result = result && this.getTag().equals(other.getTag());
         }

         return result && this.unknownFields.equals(other.unknownFields);
      }
   }

   /**
    * Cached in memoizedHashCode, where 0 means not yet computed. Each present field mixes in its
    * field number (times 37) and then its value's hash (times 53). With only a label set, hash =
    * 53 * (37 * (779 + d) + 1) + label.hashCode(), where d is the descriptor's hash.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779 + getDescriptor().hashCode();
         if (this.hasLabel()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getLabel().hashCode();
         }

         if (this.hasComparison()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getComparison().hashCode();
         }

         if (this.hasSource()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getSource().hashCode();
         }

         if (this.hasOffset()) {
            hash = 37 * hash + 4;
            // Internal.hashLong folds the 64-bit value into an int, so both halves affect the
            // hash.
            hash = 53 * hash + Internal.hashLong(this.getOffset());
         }

         if (this.hasLimit()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + Internal.hashLong(this.getLimit());
         }

         if (this.hasText()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getText().hashCode();
         }

         if (this.hasTag()) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getTag().hashCode();
         }

         // Unknown fields count too, which keeps hashCode consistent with equals, since equals
         // compares them.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Cached in memoizedSize, where -1 means not yet computed. Each present field adds its tag plus
    * its encoded payload, so this total must match exactly what writeTo emits.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            // computeStringSize takes either stored form, so the size can be computed without
            // decoding raw bytes into a String.
            size += computeStringSize(1, this.label);
         }

         if ((this.bitField0 & 2) == 2) {
            // The nested size includes the length prefix, matching writeMessage in writeTo.
            size += CodedOutputStream.computeMessageSize(2, this.getComparison());
         }

         if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.getSource());
         }

         if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeInt64Size(4, this.offset);
         }

         if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeInt64Size(5, this.limit);
         }

         if ((this.bitField0 & 32) == 32) {
            size += computeStringSize(6, this.text);
         }

         if ((this.bitField0 & 64) == 64) {
            size += computeStringSize(7, this.tag);
         }

         // Unknown fields kept from parsing are counted, because writeTo writes them back out.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public Source getSource() {
      return this.source == null ? FilterSpec.Source.getDefaultInstance() : this.source;
   }

   /**
    * Writes only the fields whose presence bit is set, in ascending field-number order, and then
    * the unknown fields. The bytes written are the ones counted by getSerializedSize.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0 & 1) == 1) {
         // writeString writes a cached String or the original raw bytes as they are, so undecoded
         // input goes out unchanged.
         writeString(output, 1, this.label);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeMessage(2, this.getComparison());
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeMessage(3, this.getSource());
      }

      if ((this.bitField0 & 8) == 8) {
         output.writeInt64(4, this.offset);
      }

      if ((this.bitField0 & 16) == 16) {
         output.writeInt64(5, this.limit);
      }

      if ((this.bitField0 & 32) == 32) {
         writeString(output, 6, this.text);
      }

      if ((this.bitField0 & 64) == 64) {
         writeString(output, 7, this.tag);
      }

      this.unknownFields.writeTo(output);
   }

   public String getText() {
      // Works the same way as getTag: lazy UTF-8 decode, cached only when the bytes are valid.
      Object ref = this.text;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.text = value;
         }

         return value;
      }
   }

   public Parser getParserForType() {
      return parser;
   }

   public long getOffset() {
      return this.offset;
   }

   /**
    * No field here is required. The first call stores 1, and later calls return true from the
    * cache.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != 1) {
         if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      } else {
         return true;
      }
   }

   public long getLimit() {
      return this.limit;
   }

   public FilterSpec getDefaultInstanceForType() {
      return defaultInstance;
   }

   public String getLabel() {
      // Works the same way as getTag: lazy UTF-8 decode, cached only when the bytes are valid.
      Object ref = this.label;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         if (bytes.isValidUtf8()) {
            this.label = value;
         }

         return value;
      }
   }

   /**
    * Mutable counterpart of FilterSpec, using the same presence bits. A nested message is held
    * either as a plain value or, once its getXFieldBuilder has run, inside a SingleFieldBuilderV3
    * while the plain field is set to null. Only one of the two holds the current value at a time.
    */
   public static final class FilterSpecBuilder extends GeneratedMessageV3.Builder<FilterSpecBuilder> implements MessageOrBuilder {
      private int bitField0;
      private Object tag;
      private Object label;
      private FilterSpec.Source source;
      /**
       * When non-null, this builder owns the current source and the source field is null. Every
       * read and build must check this first.
       */
      private SingleFieldBuilderV3 sourceBuilder;
      private FilterSpec.Comparison comparison;
      private SingleFieldBuilderV3 comparisonBuilder;
      private long limit;
      private long offset;
      private Object text;

      public FilterSpecBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      public final FilterSpecBuilder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public FilterSpecBuilder setLimit(long value) {
         // Sets the presence bit before the value so that buildPartial copies it. onChanged lets a
         // parent builder know that its child changed.
         this.bitField0 |= 16;
         this.limit = value;
         this.onChanged();
         return this;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ImageProto.getFilterSpecFieldAccessorTable().ensureFieldAccessorsInitialized(FilterSpec.class, FilterSpecBuilder.class);
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return ImageProto.getFilterSpecDescriptor();
      }

      public FilterSpecBuilder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public FilterSpec build() {
         // Since isInitialized reports true here, this returns buildPartial's result unless a
         // later change adds required-field checks.
         FilterSpec result = this.buildPartial();
         if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the presence bits into toBits one by one. The label, text and tag strings are
       * copied whether or not their bit is set (an unset one carries ""), while the nested
       * messages and the scalars are copied only when set. For example, a builder with only limit
       * = 5 gives a message whose mask is 16, whose offset is 0 and whose comparison is null.
       */
      public FilterSpec buildPartial() {
         FilterSpec result = new FilterSpec(this);
         int fromBits = this.bitField0;
         int toBits = 0;
         if ((fromBits & 1) == 1) {
            toBits = 1;
         }

         FilterSpec.setLabelField(result, this.label);
         if ((fromBits & 2) == 2) {
            // If a field builder exists, it holds the current value and comparison is null, so the
            // value has to come from the field builder.
            if (this.comparisonBuilder == null) {
               FilterSpec.setComparisonField(result, this.comparison);
            } else {
               FilterSpec.setComparisonField(result, (FilterSpec.Comparison)this.comparisonBuilder.build());
            }

            toBits |= 2;
         }

         if ((fromBits & 4) == 4) {
            // Same choice as for the comparison: prefer the field builder when one exists.
            if (this.sourceBuilder == null) {
               FilterSpec.setSourceField(result, this.source);
            } else {
               FilterSpec.setSourceField(result, (FilterSpec.Source)this.sourceBuilder.build());
            }

            toBits |= 4;
         }

         if ((fromBits & 8) == 8) {
            FilterSpec.setOffsetField(result, this.offset);
            toBits |= 8;
         }

         if ((fromBits & 16) == 16) {
            FilterSpec.setLimitField(result, this.limit);
            toBits |= 16;
         }

         if ((fromBits & 32) == 32) {
            toBits |= 32;
         }

         FilterSpec.setTextField(result, this.text);
         if ((fromBits & 64) == 64) {
            toBits |= 64;
         }

         FilterSpec.setTagField(result, this.tag);
         // Set last, replacing the whole mask of the new message with only the bits copied above.
         FilterSpec.setBitField(result, toBits);
         // onBuilt marks the builder as clean, so the next change notifies the parent again.
         this.onBuilt();
         return result;
      }

      public FilterSpecBuilder clone() {
         return super.clone();
      }

      public FilterSpec getDefaultInstanceForType() {
         return FilterSpec.getDefaultInstance();
      }

      public FilterSpec.Source getSource() {
         // While the field builder exists, the plain source field is null, so the value must come
         // from the field builder.
         if (this.sourceBuilder == null) {
            return this.source == null ? FilterSpec.Source.getDefaultInstance() : this.source;
         } else {
            return (FilterSpec.Source)this.sourceBuilder.getMessage();
         }
      }

      /**
       * Created lazily. The current source moves into the new field builder and the plain field is
       * cleared, so later reads and merges go through the field builder. isClean tells it whether
       * the parent already knows about pending changes.
       */
      private SingleFieldBuilderV3 getSourceFieldBuilder() {
         if (this.sourceBuilder == null) {
            this.sourceBuilder = new SingleFieldBuilderV3(this.getSource(), this.getParentForChildren(), this.isClean());
            this.source = null;
         }

         return this.sourceBuilder;
      }

      public FilterSpec.Comparison getComparison() {
         if (this.comparisonBuilder == null) {
            return this.comparison == null ? FilterSpec.Comparison.getDefaultInstance() : this.comparison;
         } else {
            return (FilterSpec.Comparison)this.comparisonBuilder.getMessage();
         }
      }

      public FilterSpecBuilder mergeSource(FilterSpec.Source value) {
         // If a non-default source is already set, the new value is merged field by field: an
         // existing name "a" stays when value has no name, and becomes "b" when value's name is
         // "b". An unset or default existing source is replaced outright by value.
         if (this.sourceBuilder == null) {
            if ((this.bitField0 & 4) == 4 && this.source != null && this.source != FilterSpec.Source.getDefaultInstance()) {
               this.source = FilterSpec.Source.newBuilderFrom(this.source).mergeFromTarget(value).buildPartial();
            } else {
               this.source = value;
            }

            this.onChanged();
         } else {
            this.sourceBuilder.mergeFrom(value);
         }

         this.bitField0 |= 4;
         return this;
      }

      /**
       * Copies or merges every field that is set in other. Strings and scalars overwrite the
       * builder's values, nested messages merge through mergeComparison and mergeSource, and
       * unknown fields are merged. Passing the default instance changes nothing.
       */
      public FilterSpecBuilder mergeFromFilter(FilterSpec other) {
         if (other == FilterSpec.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasLabel()) {
               this.bitField0 |= 1;
               // Copies the raw stored form, so bytes that were never decoded stay undecoded.
               this.label = FilterSpec.getLabelField(other);
               this.onChanged();
            }

            if (other.hasComparison()) {
               this.mergeComparison(other.getComparison());
            }

            if (other.hasSource()) {
               this.mergeSource(other.getSource());
            }

            if (other.hasOffset()) {
               this.setOffset(other.getOffset());
            }

            if (other.hasLimit()) {
               this.setLimit(other.getLimit());
            }

            if (other.hasText()) {
               this.bitField0 |= 32;
               this.text = FilterSpec.getTextField(other);
               this.onChanged();
            }

            if (other.hasTag()) {
               this.bitField0 |= 64;
               this.tag = FilterSpec.getTagField(other);
               this.onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * Parses a whole message, then merges it. If parsing fails, the finally block merges
       * whatever was read before the exception leaves, so the builder keeps those fields.
       * unwrapIOException rethrows the underlying IOException when there is one.
       */
      public FilterSpecBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         try {
            FilterSpec unfinished = null;

            FilterSpec parsed;
            try {
               parsed = (FilterSpec)FilterSpec.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               unfinished = (FilterSpec)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (unfinished != null) {
                  this.mergeFromFilter(unfinished);
               }

            }

            if (parsed != null) {
               this.mergeFromFilter(parsed);
            }

            return this;
         } catch (Throwable t) {
            // rethrowUnchecked lets the checked exception escape even though this method declares
            // no throws clause.
            throw rethrowUnchecked(t);
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      public FilterSpecBuilder mergeFrom(Message other) {
         // A FilterSpec goes straight to mergeFromFilter. Any other message type takes the
         // reflective path in the superclass.
         if (other instanceof FilterSpec) {
            return this.mergeFromFilter((FilterSpec)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public FilterSpecBuilder mergeComparison(FilterSpec.Comparison value) {
         // Follows the same rule as mergeSource: merge onto an existing non-default comparison,
         // otherwise take value as it is. A comparison held in a field builder is merged there
         // instead.
         if (this.comparisonBuilder == null) {
            if ((this.bitField0 & 2) == 2 && this.comparison != null && this.comparison != FilterSpec.Comparison.getDefaultInstance()) {
               this.comparison = FilterSpec.Comparison.newBuilderFrom(this.comparison).mergeFromComparison(value).buildPartial();
            } else {
               this.comparison = value;
            }

            this.onChanged();
         } else {
            this.comparisonBuilder.mergeFrom(value);
         }

         this.bitField0 |= 2;
         return this;
      }

      public final FilterSpecBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }

      public FilterSpecBuilder setOffset(long value) {
         this.bitField0 |= 8;
         this.offset = value;
         this.onChanged();
         return this;
      }

      /**
       * Works like getSourceFieldBuilder: the current comparison moves into the field builder and
       * the plain field is cleared.
       */
      private SingleFieldBuilderV3 getComparisonFieldBuilder() {
         if (this.comparisonBuilder == null) {
            this.comparisonBuilder = new SingleFieldBuilderV3(this.getComparison(), this.getParentForChildren(), this.isClean());
            this.comparison = null;
         }

         return this.comparisonBuilder;
      }

      private FilterSpecBuilder() {
         // Starts the strings at "" so that buildPartial, which copies them without checking
         // presence, never copies null.
         this.label = "";
         this.text = "";
         this.tag = "";
         this.maybeForceBuilderInitialization();
      }

      private FilterSpecBuilder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.label = "";
         this.text = "";
         this.tag = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         // When the runtime's alwaysUseFieldBuilders flag is set, both nested messages move into
         // field builders at once, so buildPartial takes its field-builder branch.
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            this.getComparisonFieldBuilder();
            this.getSourceFieldBuilder();
         }

      }

      // Rethrows the throwable as is, without declaring checked exceptions.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
         // The cast to T is erased at run time, so the original throwable, checked or not,
         // propagates unchanged, and the declared RuntimeException return is never actually
         // produced.
         throw (T) throwable;
      }
   }

   /**
    * Nested message with one optional name string in field 1, presence bit 1. It parses, compares,
    * hashes and serializes the way FilterSpec does.
    */
   public static final class Source extends GeneratedMessageV3 implements MessageOrBuilder {
      private int bitField0;
      /**
       * Either a String or the raw ByteString from parsing, decoded lazily by getName.
       */
      private volatile Object name;
      private byte memoizedIsInitialized = -1;
      private static final FilterSpec.Source defaultInstance = new FilterSpec.Source();
      public static final Parser parser = new AbstractParser() {
         @Override
         public FilterSpec.Source parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new FilterSpec.Source(input, extensionRegistry);
         }
      };

      static Object getNameField(FilterSpec.Source message) {
         return message.name;
      }

      static void setNameField(FilterSpec.Source message, Object value) {
         message.name = value;
      }

      static void setBitField(FilterSpec.Source message, int value) {
         message.bitField0 = value;
      }

      public boolean hasName() {
         return (this.bitField0 & 1) == 1;
      }

      public static FilterSpec.Source getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return e2.GeneratedMessageV3.runtimeDescriptor(FilterSpec.Source.class);
      }

      public static FilterSpec.Source.SourceBuilder newBuilder() {
         return defaultInstance.toBuilder();
      }

      /**
       * Starts from an empty builder and copies every field set in prototype, which gives an
       * editable copy.
       */
      public static FilterSpec.Source.SourceBuilder newBuilderFrom(FilterSpec.Source prototype) {
         return defaultInstance.toBuilder().mergeFromTarget(prototype);
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return e2.GeneratedMessageV3.runtimeTable(FilterSpec.Source.class).ensureFieldAccessorsInitialized(FilterSpec.Source.class, FilterSpec.Source.SourceBuilder.class);
      }

      /**
       * The name must match in both presence and value, and the unknown fields must match too.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof FilterSpec.Source)) {
            return super.equals(obj);
         } else {
            FilterSpec.Source other = (FilterSpec.Source)obj;
            boolean result = this.hasName() == other.hasName();
            if (this.hasName()) {
               result = result && this.getName().equals(other.getName());
            }

            return result && this.unknownFields.equals(other.unknownFields);
         }
      }

      /**
       * Cached, with 0 meaning not yet computed. The name mixes in field number 1 and then its
       * string hash.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasName()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getName().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * Cached, with -1 meaning not yet computed. It counts the name only when bit 1 is set, plus
       * any unknown fields.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
               size += computeStringSize(1, this.name);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public FilterSpec.Source getDefaultInstanceForType() {
         return defaultInstance;
      }

      public String getName() {
         // Lazy UTF-8 decode, cached only when the bytes are valid, as in FilterSpec.getTag.
         Object ref = this.name;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.name = value;
            }

            return value;
         }
      }

      /**
       * Writes the name only when it is present, and then the preserved unknown fields.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0 & 1) == 1) {
            writeString(output, 1, this.name);
         }

         this.unknownFields.writeTo(output);
      }

      public Parser getParserForType() {
         return parser;
      }

      public FilterSpec.Source.SourceBuilder newBuilderForType() {
         return newBuilder();
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != 1) {
            if (isInitialized == 0) {
               return false;
            } else {
               this.memoizedIsInitialized = 1;
               return true;
            }
         } else {
            return true;
         }
      }

      protected FilterSpec.Source.SourceBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new FilterSpec.Source.SourceBuilder(parent);
      }

      public FilterSpec.Source.SourceBuilder toBuilder() {
         // The default instance has no fields to copy, so it gets a plain fresh builder.
         return this == defaultInstance ? new FilterSpec.Source.SourceBuilder() : (new FilterSpec.Source.SourceBuilder()).mergeFromTarget(this);
      }

      private Source(GeneratedMessageV3.Builder builder) {
         super(builder);
      }

      private Source() {
         this.name = "";
      }

      /**
       * Reads fields until the end of its length-delimited range. A repeated name keeps the last
       * occurrence.
       */
      private Source(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
               while(!done) {
                  try {
                     int fieldTag = input.readTag();
                     switch(fieldTag) {
                     case 0:
                        done = true;
                        break;
                     // 10 = (1 << 3) | 2: field 1, length-delimited, the name.
                     case 10:
                        ByteString nameBytes = input.readBytes();
                        this.bitField0 = 1 | this.bitField0;
                        this.name = nameBytes;
                        break;
                     default:
                        // Unknown tags are kept for re-serialization. An end-group tag stops the
                        // loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, fieldTag)) {
                           done = true;
                        }
                     }
                  } catch (InvalidProtocolBufferException e) {
                     // Attaches the partial Source so that SourceBuilder.mergeFrom can keep what
                     // was read.
                     throw e.setUnfinishedMessage(this);
                  } catch (UninitializedMessageException e) {
                     throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                  } catch (IOException e) {
                     throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                  }
               }
            } finally {
               // Unknown fields are frozen even on failure, so the unfinished message is
               // consistent.
               this.unknownFields = unknownFieldsBuilder.build();
               makeExtensionsImmutable();
            }
         }
      }

      /**
       * Mutable counterpart of Source, sharing its single presence bit for the name.
       */
      public static final class SourceBuilder extends GeneratedMessageV3.Builder<SourceBuilder> implements MessageOrBuilder {
         private int bitField0;
         private Object name;

         private SourceBuilder() {
            this.name = "";
            this.maybeForceBuilderInitialization();
         }

         private SourceBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.name = "";
            this.maybeForceBuilderInitialization();
         }

         /**
          * Left empty because Source has no nested message fields that would need field builders.
          */
         private void maybeForceBuilderInitialization() {
         }

         // Rethrows the throwable as is, without declaring checked exceptions.
         private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
            throw (T) throwable;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return e2.GeneratedMessageV3.runtimeTable(FilterSpec.Source.class).ensureFieldAccessorsInitialized(FilterSpec.Source.class, FilterSpec.Source.SourceBuilder.class);
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return e2.GeneratedMessageV3.runtimeDescriptor(FilterSpec.Source.class);
         }

         public FilterSpec.Source.SourceBuilder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public FilterSpec.Source build() {
            FilterSpec.Source result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * The name is copied whatever its bit (an unset name carries ""), while the result's mask
          * gets bit 1 only if the builder had it.
          */
         public FilterSpec.Source buildPartial() {
            FilterSpec.Source result = new FilterSpec.Source(this);
            int fromBits = this.bitField0;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
               toBits = 1;
            }

            FilterSpec.Source.setNameField(result, this.name);
            FilterSpec.Source.setBitField(result, toBits);
            this.onBuilt();
            return result;
         }

         public FilterSpec.Source.SourceBuilder clone() {
            return super.clone();
         }

         public FilterSpec.Source getDefaultInstanceForType() {
            return FilterSpec.Source.getDefaultInstance();
         }

         public FilterSpec.Source.SourceBuilder mergeFromTarget(FilterSpec.Source other) {
            // The default instance carries nothing, so the merge is skipped. Otherwise a present
            // name overwrites the builder's name as its raw stored form.
            if (other == FilterSpec.Source.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasName()) {
                  this.bitField0 |= 1;
                  this.name = FilterSpec.Source.getNameField(other);
                  this.onChanged();
               }

               // Unknown fields from other are added to the builder's own, not swapped in for
               // them.
               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public FilterSpec.Source.SourceBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            // Same recovery as FilterSpecBuilder.mergeFrom: fields read before a failure are
            // merged before the exception propagates.
            try {
               FilterSpec.Source unfinished = null;

               FilterSpec.Source parsed;
               try {
                  parsed = (FilterSpec.Source)FilterSpec.Source.parser.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  unfinished = (FilterSpec.Source)e.getUnfinishedMessage();
                  throw e.unwrapIOException();
               } finally {
                  if (unfinished != null) {
                     this.mergeFromTarget(unfinished);
                  }

               }

               if (parsed != null) {
                  this.mergeFromTarget(parsed);
               }

               return this;
            } catch (Throwable t) {
               throw rethrowUnchecked(t);
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public FilterSpec.Source.SourceBuilder mergeFrom(Message other) {
            // A Source merges directly. Other message types use the superclass's reflective merge.
            if (other instanceof FilterSpec.Source) {
               return this.mergeFromTarget((FilterSpec.Source)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public final FilterSpec.Source.SourceBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public FilterSpec.Source.SourceBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public final FilterSpec.Source.SourceBuilder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }
      }
   }

   /**
    * Nested message that pairs an Operator (field 1, bit 1) with a string value (field 2, bit 2).
    */
   public static final class Comparison extends GeneratedMessageV3 implements MessageOrBuilder {
      private int bitField0;
      /**
       * Raw enum number. 0 stands for LESS_THAN, and the parser only stores numbers that Operator
       * recognises.
       */
      private int operator;
      /**
       * Either a String or the raw ByteString from parsing, decoded lazily by getValue.
       */
      private volatile Object value;
      private byte memoizedIsInitialized = -1;
      private static final FilterSpec.Comparison defaultInstance = new FilterSpec.Comparison();
      public static final Parser parser = new AbstractParser() {
         @Override
         public FilterSpec.Comparison parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new FilterSpec.Comparison(input, extensionRegistry);
         }
      };

      static Object getValueField(FilterSpec.Comparison message) {
         return message.value;
      }

      static void setValueField(FilterSpec.Comparison message, Object newValue) {
         message.value = newValue;
      }

      static void setBitField(FilterSpec.Comparison message, int newValue) {
         message.bitField0 = newValue;
      }

      static void setOperatorField(FilterSpec.Comparison message, int newValue) {
         message.operator = newValue;
      }

      public static FilterSpec.Comparison getDefaultInstance() {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ImageProto.getComparisonDescriptor();
      }

      public static FilterSpec.Comparison.ComparisonBuilder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static FilterSpec.Comparison.ComparisonBuilder newBuilderFrom(FilterSpec.Comparison prototype) {
         // Editable copy of prototype, built by merging it into an empty builder.
         return defaultInstance.toBuilder().mergeFromComparison(prototype);
      }

      public FilterSpec.Comparison.ComparisonBuilder toBuilder() {
         return this == defaultInstance ? new FilterSpec.Comparison.ComparisonBuilder() : (new FilterSpec.Comparison.ComparisonBuilder()).mergeFromComparison(this);
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ImageProto.getComparisonFieldAccessorTable().ensureFieldAccessorsInitialized(FilterSpec.Comparison.class, FilterSpec.Comparison.ComparisonBuilder.class);
      }

      /**
       * Compares the raw operator numbers instead of the enum objects, then the value, then the
       * unknown fields.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof FilterSpec.Comparison)) {
            return super.equals(obj);
         } else {
            FilterSpec.Comparison other = (FilterSpec.Comparison)obj;
            boolean result = this.hasOperator() == other.hasOperator();
            if (this.hasOperator()) {
               result = result && this.operator == other.operator;
            }

            result = result && this.hasValue() == other.hasValue();
            if (this.hasValue()) {
               result = result && this.getValue().equals(other.getValue());
            }

            return result && this.unknownFields.equals(other.unknownFields);
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasOperator()) {
               hash = 37 * hash + 1;
               // The raw enum number goes straight into the hash.
               hash = 53 * hash + this.operator;
            }

            if (this.hasValue()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getValue().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
               // computeEnumSize counts the number as a varint, which matches writeEnum in
               // writeTo.
               size += CodedOutputStream.computeEnumSize(1, this.operator);
            }

            if ((this.bitField0 & 2) == 2) {
               size += computeStringSize(2, this.value);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public String getValue() {
         // Lazy UTF-8 decode, cached only when the bytes are valid.
         Object ref = this.value;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.value = text;
            }

            return text;
         }
      }

      public FilterSpec.Comparison getDefaultInstanceForType() {
         return defaultInstance;
      }

      public boolean hasOperator() {
         return (this.bitField0 & 1) == 1;
      }

      /**
       * Writes the operator and the value only when their bits are set, then the preserved unknown
       * fields.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0 & 1) == 1) {
            output.writeEnum(1, this.operator);
         }

         if ((this.bitField0 & 2) == 2) {
            writeString(output, 2, this.value);
         }

         this.unknownFields.writeTo(output);
      }

      public FilterSpec.Comparison.Operator getOperator() {
         // Maps the stored number to a constant. A number without a constant would give null,
         // which turns into LESS_THAN here, so callers always get a constant.
         FilterSpec.Comparison.Operator result = FilterSpec.Comparison.Operator.forNumberOrDefault(this.operator);
         return result == null ? FilterSpec.Comparison.Operator.LESS_THAN : result;
      }

      public boolean hasValue() {
         return (this.bitField0 & 2) == 2;
      }

      public Parser getParserForType() {
         return parser;
      }

      public FilterSpec.Comparison.ComparisonBuilder newBuilderForType() {
         return newBuilder();
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != 1) {
            if (isInitialized == 0) {
               return false;
            } else {
               this.memoizedIsInitialized = 1;
               return true;
            }
         } else {
            return true;
         }
      }

      protected FilterSpec.Comparison.ComparisonBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new FilterSpec.Comparison.ComparisonBuilder(parent);
      }

      private Comparison(GeneratedMessageV3.Builder builder) {
         super(builder);
      }

      private Comparison() {
         // Operator number 0 is LESS_THAN, so a new Comparison reads as LESS_THAN until an
         // operator is set.
         this.operator = 0;
         this.value = "";
      }

      /**
       * Reads fields until the end of its length-delimited range. A repeated operator or value
       * keeps the last known occurrence.
       */
      private Comparison(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
               while(!done) {
                  try {
                     int fieldTag = input.readTag();
                     switch(fieldTag) {
                     case 0:
                        done = true;
                        break;
                     // 8 = (1 << 3) | 0: field 1 as a varint, the operator. A number without a
                     // constant, say 9, is not stored in operator. It goes into the unknown fields
                     // as varint field 1, so writeTo still emits it, while hasOperator stays false
                     // and getOperator reads as LESS_THAN.
                     case 8:
                        int rawOperator = input.readEnum();
                        if (FilterSpec.Comparison.Operator.forNumberOrDefault(rawOperator) == null) {
                           unknownFieldsBuilder.mergeVarintField(1, rawOperator);
                        } else {
                           this.bitField0 = 1 | this.bitField0;
                           this.operator = rawOperator;
                        }
                        break;
                     // 18 = field 2, length-delimited: the value, kept as raw bytes.
                     case 18:
                        ByteString valueBytes = input.readBytes();
                        this.bitField0 |= 2;
                        this.value = valueBytes;
                        break;
                     default:
                        // Other tags are kept as unknown fields. An end-group tag ends the loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, fieldTag)) {
                           done = true;
                        }
                     }
                  } catch (InvalidProtocolBufferException e) {
                     // Attaches the partial Comparison so that ComparisonBuilder.mergeFrom can
                     // keep what was read.
                     throw e.setUnfinishedMessage(this);
                  } catch (UninitializedMessageException e) {
                     throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                  } catch (IOException e) {
                     throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                  }
               }
            } finally {
               // Unknown fields, including any unrecognised operator numbers, are frozen even when
               // parsing fails.
               this.unknownFields = unknownFieldsBuilder.build();
               makeExtensionsImmutable();
            }
         }
      }

      /**
       * Mutable counterpart of Comparison, with the same two presence bits.
       */
      public static final class ComparisonBuilder extends GeneratedMessageV3.Builder<ComparisonBuilder> implements MessageOrBuilder {
         private int bitField0;
         private int operator;
         private Object value;

         private ComparisonBuilder() {
            this.operator = 0;
            this.value = "";
            this.maybeForceBuilderInitialization();
         }

         private ComparisonBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.operator = 0;
            this.value = "";
            this.maybeForceBuilderInitialization();
         }

         /**
          * Left empty because Comparison has no nested message fields.
          */
         private void maybeForceBuilderInitialization() {
         }

         // Rethrows the throwable as is, without declaring checked exceptions.
         private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
            throw (T) throwable;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ImageProto.getComparisonFieldAccessorTable().ensureFieldAccessorsInitialized(FilterSpec.Comparison.class, FilterSpec.Comparison.ComparisonBuilder.class);
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ImageProto.getComparisonDescriptor();
         }

         public FilterSpec.Comparison.ComparisonBuilder setField(Descriptors.FieldDescriptor field, Object newValue) {
            return super.setField(field, newValue);
         }

         public FilterSpec.Comparison build() {
            FilterSpec.Comparison result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * The operator and value are copied whatever their bits, so an unset operator carries 0
          * and an unset value "". Only the bits the builder had go into the result's mask.
          */
         public FilterSpec.Comparison buildPartial() {
            FilterSpec.Comparison result = new FilterSpec.Comparison(this);
            int fromBits = this.bitField0;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
               toBits = 1;
            }

            FilterSpec.Comparison.setOperatorField(result, this.operator);
            if ((fromBits & 2) == 2) {
               toBits |= 2;
            }

            FilterSpec.Comparison.setValueField(result, this.value);
            FilterSpec.Comparison.setBitField(result, toBits);
            this.onBuilt();
            return result;
         }

         public FilterSpec.Comparison.ComparisonBuilder clone() {
            return super.clone();
         }

         public FilterSpec.Comparison getDefaultInstanceForType() {
            return FilterSpec.Comparison.getDefaultInstance();
         }

         public FilterSpec.Comparison.ComparisonBuilder mergeFromComparison(FilterSpec.Comparison other) {
            // A present operator goes through getOperator and setOperator, which stores its number
            // again. A present value is copied in its raw stored form.
            if (other == FilterSpec.Comparison.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasOperator()) {
                  this.setOperator(other.getOperator());
               }

               if (other.hasValue()) {
                  this.bitField0 |= 2;
                  this.value = FilterSpec.Comparison.getValueField(other);
                  this.onChanged();
               }

               // The unknown fields, where unrecognised operator numbers live, are added to the
               // builder's own.
               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public FilterSpec.Comparison.ComparisonBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            // Same recovery as the other builders: a partial parse is merged before the exception
            // propagates.
            try {
               FilterSpec.Comparison unfinished = null;

               FilterSpec.Comparison parsed;
               try {
                  parsed = (FilterSpec.Comparison)FilterSpec.Comparison.parser.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  unfinished = (FilterSpec.Comparison)e.getUnfinishedMessage();
                  throw e.unwrapIOException();
               } finally {
                  if (unfinished != null) {
                     this.mergeFromComparison(unfinished);
                  }

               }

               if (parsed != null) {
                  this.mergeFromComparison(parsed);
               }

               return this;
            } catch (Throwable t) {
               throw rethrowUnchecked(t);
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public final FilterSpec.Comparison.ComparisonBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public final FilterSpec.Comparison.ComparisonBuilder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public FilterSpec.Comparison.ComparisonBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object newValue) {
            return super.addRepeatedField(field, newValue);
         }

         public FilterSpec.Comparison.ComparisonBuilder mergeFrom(Message other) {
            // A Comparison merges directly. Other message types use the superclass's reflective
            // merge.
            if (other instanceof FilterSpec.Comparison) {
               return this.mergeFromComparison((FilterSpec.Comparison)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public FilterSpec.Comparison.ComparisonBuilder setOperator(FilterSpec.Comparison.Operator newOperator) {
            // Rejects null so that the stored number always belongs to a real constant.
            if (newOperator == null) {
               throw new NullPointerException();
            } else {
               this.bitField0 |= 1;
               this.operator = newOperator.getNumber();
               this.onChanged();
               return this;
            }
         }
      }

      /**
       * Operator numbers on the wire run from 0 to 3. Any other number is kept by the parser as an
       * unknown field and never becomes a constant here.
       */
      public static enum Operator implements Internal.EnumLite {
         LESS_THAN(0),
         GREATER_THAN(1),
         EQUALS(2),
         TEXT_CONTAINS(3);

         private static final Internal.EnumLiteMap<FilterSpec.Comparison.Operator> internalValueMap = new Internal.EnumLiteMap<FilterSpec.Comparison.Operator>() {
            // Lookup by number for the protobuf runtime. Numbers without a constant give null.
            public FilterSpec.Comparison.Operator findValueByNumber(int number) {
               return FilterSpec.Comparison.Operator.forNumber(number);
            }
         };
         private static final FilterSpec.Comparison.Operator[] valuesArray = values();
         private final int number;

         public final int getNumber() {
            return this.number;
         }

         public static FilterSpec.Comparison.Operator forNumber(int number) {
            // Returns null for anything outside 0 to 3, such as -1 or 4. Callers check for null:
            // the parser keeps the number as an unknown field, and getOperator falls back to
            // LESS_THAN.
            switch(number) {
            case 0:
               return LESS_THAN;
            case 1:
               return GREATER_THAN;
            case 2:
               return EQUALS;
            case 3:
               return TEXT_CONTAINS;
            default:
               return null;
            }
         }

         public static FilterSpec.Comparison.Operator forNumberOrDefault(int number) {
            // Only delegates, so it also returns null for unknown numbers. Every caller shown here
            // checks for that.
            return forNumber(number);
         }

         private Operator(int number) {
            // The number written to and read from the wire, returned by getNumber.
            this.number = number;
         }
      }
   }
}
