/*
 * Models a protobuf message with four optional strings (key, label, owner, value as fields 1 to
 * 4), an optional boolean (field 5) and a string-to-string attributes map (field 6), and parses,
 * writes, compares and hashes it. PARSER feeds a private constructor that reads tags until tag 0
 * or an unknown-field stop, keeping strings as raw ByteString until a getter decodes them. Builder
 * collects values under its own presence-bit layout, and buildPartial copies them into a new
 * record, translating the bits and freezing the attributes map. Serialized size and hash code are
 * cached on the instance after the first computation.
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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class ResourceRecord extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Presence bits of the record: 1 label, 2 owner, 4 enabled, 8 key, 16 value. The builder uses
     * a different layout, and buildPartial translates between them.
     */
    private int presenceBits;
    /**
     * Each string field holds either a String or the raw ByteString read from the wire; volatile
     * so a String cached by one thread's getter becomes visible to other threads.
     */
    private volatile Object label;
    private volatile Object owner;
    private boolean enabled;
    /**
     * Null until parsing or buildPartial sets it; readers go through getAttributesField, which
     * substitutes a shared empty map field.
     */
    private MapField<String, String> attributes;
    private volatile Object key;
    private volatile Object value;

    private ResourceRecord(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Nested so the default entry is created only on first use of this class; it describes entries
     * with string keys and values, both defaulting to empty, and serves as the prototype for
     * parsing, sizing and writing field 6.
     */
    private static abstract class DescriptorHolder {
        static final MapEntry<String, String> DESCRIPTOR_FIELD = MapEntry.newDefaultInstance(
            ImageProto.getAttributesEntryDescriptor(), WireFormat.FieldType.STRING,
            "", WireFormat.FieldType.STRING, "");
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ImageProto.getResourceRecordDescriptor();
    }

    /**
     * Returns a shared empty map field when none is set, so callers never see null.
     */
    private MapField<String, String> getAttributesField() {
        return attributes == null ? MapField.emptyMapField(DescriptorHolder.DESCRIPTOR_FIELD) : attributes;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and copies only the fields the prototype marks present, plus
     * its attributes and unknown fields.
     */
    public static Builder newBuilderFrom(ResourceRecord prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFromMessage(prototype);
    }

    /**
     * Package-level accessors that read or write a record's raw fields, letting Builder copy a
     * String or ByteString as it is without decoding it.
     */
    static MapField<String, String> getAttributesOf(ResourceRecord record) {
        return record.attributes;
    }

    static Object getKeyOf(ResourceRecord record) {
        return record.key;
    }

    static Object getOwnerOf(ResourceRecord record) {
        return record.owner;
    }

    static Object getValueOf(ResourceRecord record) {
        return record.value;
    }

    static Object getLabelOf(ResourceRecord record) {
        return record.label;
    }

    /**
     * Replaces the whole bit set; buildPartial passes bits already translated into the record's
     * layout.
     */
    static void setPresenceBits(ResourceRecord record, int bits) {
        record.presenceBits = bits;
    }

    static void setAttributes(ResourceRecord record, MapField<String, String> attrs) {
        record.attributes = attrs;
    }

    static void setEnabled(ResourceRecord record, boolean enab) {
        record.enabled = enab;
    }

    static void setKey(ResourceRecord record, Object k) {
        record.key = k;
    }

    static void setOwner(ResourceRecord record, Object own) {
        record.owner = own;
    }

    static void setValue(ResourceRecord record, Object v) {
        record.value = v;
    }

    static void setLabel(ResourceRecord record, Object lab) {
        record.label = lab;
    }

    /**
     * Unlike getAttributesOf, this never returns null.
     */
    static MapField<String, String> getAttributesFieldOf(ResourceRecord record) {
        return record.getAttributesField();
    }

    public static ResourceRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns false when the field was never set, since enabled then keeps its default.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasLabel() {
        return (1 & presenceBits) != 0;
    }

    /**
     * Decodes a ByteString as UTF-8 and replaces the bytes with the String only when they are
     * valid UTF-8, so invalid input stays as bytes and is decoded again on every call.
     */
    public String getLabel() {
        Object ref = label;

        if (ref instanceof String) {
            return (String) ref;
        }

        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();

        if (bytes.isValidUtf8()) {
            label = s;
        }

        return s;
    }

    public boolean hasEnabled() {
        return (4 & presenceBits) != 0;
    }

    public boolean hasValue() {
        return (16 & presenceBits) != 0;
    }

    /**
     * Key is field 1 but uses bit 8: presence bits follow their own order, not field numbers.
     */
    public boolean hasKey() {
        return (8 & presenceBits) != 0;
    }

    /**
     * Same lazy decoding and caching rule as getLabel.
     */
    public String getKey() {
        Object ref = key;

        if (ref instanceof String) {
            return (String) ref;
        }

        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();

        if (bytes.isValidUtf8()) {
            key = s;
        }

        return s;
    }

    public boolean hasOwner() {
        return (2 & presenceBits) != 0;
    }

    /**
     * Same lazy decoding and caching rule as getLabel.
     */
    public String getValue() {
        Object ref = value;

        if (ref instanceof String) {
            return (String) ref;
        }

        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();

        if (bytes.isValidUtf8()) {
            value = s;
        }

        return s;
    }

    /**
     * Same lazy decoding and caching rule as getLabel.
     */
    public String getOwner() {
        Object ref = owner;

        if (ref instanceof String) {
            return (String) ref;
        }

        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();

        if (bytes.isValidUtf8()) {
            owner = s;
        }

        return s;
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
        // The default instance has nothing to copy, so it gets a fresh builder instead of a merge.
        return this == DEFAULT_INSTANCE
            ? new Builder()
            : new Builder().mergeFromMessage(this);
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder before the table is returned.
        return ImageProto.getResourceRecordFieldAccessorTable()
            .ensureFieldAccessorsInitialized(ResourceRecord.class, ResourceRecord.Builder.class);
    }

    @Override
    protected MapField internalGetMapField(int number) {
        // Field 6 is the only map field; any other number is a caller error and throws.
        switch (number) {
            case 6:
                return getAttributesField();
            default:
                throw new RuntimeException("Invalid map field number: " + number);
        }
    }

    /**
     * Collects values until buildPartial copies them into a new record; the builder stays usable
     * afterwards, and because buildPartial freezes the attributes map it shares, the next map
     * change works on a copy.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
        private Object label;
        private Object owner;
        /**
         * Builder presence bits: 1 label, 2 owner, 4 enabled, 16 key, 32 value; bit 8 is not set
         * anywhere in this builder.
         */
        private int presenceBits;
        private boolean enabled;
        private MapField<String, String> attributes;
        private Object key;
        private Object value;

        /**
         * String fields start as empty strings, not null, so buildPartial always hands the record
         * a non-null value.
         */
        private Builder() {
            label = "";
            owner = "";
            key = "";
            value = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            // The superclass keeps the parent and is told of changes through onChanged.
            super(parent);
            label = "";
            owner = "";
            key = "";
            value = "";
            maybeForceBuilderInitialization();
        }

        private MapField<String, String> getAttributesField() {
            return attributes == null ? MapField.emptyMapField(DescriptorHolder.DESCRIPTOR_FIELD) : attributes;
        }

        /**
         * Copy-on-write for the map: after buildPartial the builder and the new record share one
         * frozen map field, so the next call here copies it and the record keeps its entries while
         * the builder edits the copy.
         */
        private MapField<String, String> ensureAttributesMutable() {
            onChanged();

            if (attributes == null) {
                attributes = MapField.newMapField(DescriptorHolder.DESCRIPTOR_FIELD);
            }

            if (!attributes.isMutable()) {
                attributes = attributes.copy();
            }

            return attributes;
        }

        private void maybeForceBuilderInitialization() {
            // Intentionally empty: this message has no nested message fields.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ImageProto.getResourceRecordFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ResourceRecord.class, ResourceRecord.Builder.class);
        }

        @Override
        protected MapField internalGetMapField(int number) {
            switch (number) {
                case 6:
                    return getAttributesField();
                default:
                    throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        @Override
        protected MapField internalGetMutableMapField(int number) {
            switch (number) {
                case 6:
                    return ensureAttributesMutable();
                default:
                    throw new RuntimeException("Invalid map field number: " + number);
            }
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ImageProto.getResourceRecordDescriptor();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public ResourceRecord build() {
            // isInitialized on the record always returns true, so build returns what buildPartial
            // returns.
            ResourceRecord result = buildPartial();

            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            return result;
        }

        @Override
        public ResourceRecord buildPartial() {
            // Translates builder bits into record bits: with builder bits 49 (1 label, 16 key, 32
            // value), flags becomes 1, then 1|8 = 9, then 9|16 = 25, so the record reports label,
            // key and value present and owner absent.
            ResourceRecord result = new ResourceRecord(this);
            int p = presenceBits;
            int flags = 0;

            if ((p & 1) != 0) {
                flags = 1;
            }

            // String values are copied whether or not their bit is set; the bits alone decide what
            // hasX reports and what writeTo emits.
            ResourceRecord.setLabel(result, label);

            if ((p & 2) != 0) {
                flags |= 2;
            }

            ResourceRecord.setOwner(result, owner);

            // Enabled is copied only when present; otherwise the record keeps false.
            if ((p & 4) != 0) {
                ResourceRecord.setEnabled(result, enabled);
                flags |= 4;
            }

            // The builder still references this same map field after it is frozen, which is why
            // ensureAttributesMutable copies before any later change.
            ResourceRecord.setAttributes(result, getAttributesField());
            ResourceRecord.getAttributesOf(result).makeImmutable();

            // Builder key bit 16 becomes record bit 8.
            if ((p & 16) != 0) {
                flags |= 8;
            }

            ResourceRecord.setKey(result, key);

            // Builder value bit 32 becomes record bit 16.
            if ((p & 32) != 0) {
                flags |= 16;
            }

            ResourceRecord.setValue(result, value);
            ResourceRecord.setPresenceBits(result, flags);
            onBuilt();
            return result;
        }

        @Override
        public ResourceRecord getDefaultInstanceForType() {
            return ResourceRecord.getDefaultInstance();
        }

        public Builder mergeFromMessage(ResourceRecord message) {
            // Merging the default instance would change nothing, so it returns at once.
            if (message == ResourceRecord.getDefaultInstance()) {
                return this;
            }

            // Only fields present in the source overwrite this builder; raw String or ByteString
            // objects are shared, not decoded.
            if (message.hasLabel()) {
                presenceBits |= 1;
                label = ResourceRecord.getLabelOf(message);
                onChanged();
            }

            if (message.hasOwner()) {
                presenceBits |= 2;
                owner = ResourceRecord.getOwnerOf(message);
                onChanged();
            }

            if (message.hasEnabled()) {
                // The public setter also sets bit 4 and reports the change.
                setEnabled(message.isEnabled());
            }

            // Runs even when the source map is empty, so after a merge the builder always holds a
            // mutable map field of its own.
            ensureAttributesMutable().mergeFrom(ResourceRecord.getAttributesFieldOf(message));

            if (message.hasKey()) {
                presenceBits |= 16;
                key = ResourceRecord.getKeyOf(message);
                onChanged();
            }

            if (message.hasValue()) {
                presenceBits |= 32;
                value = ResourceRecord.getValueOf(message);
                onChanged();
            }

            // Unknown fields from the source are carried over, so they survive a rebuild and are
            // written again.
            mergeUnknownFields(message.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Marks enabled present even when the value is false, so an explicit false is written and
         * counted in equals and hashCode.
         */
        public Builder setEnabled(boolean value) {
            presenceBits |= 4;
            enabled = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknown) {
            return super.mergeUnknownFields(unknown);
        }

        @Override
        public Builder mergeFrom(Message message) {
            // A ResourceRecord takes the typed merge; any other message goes through the
            // superclass's generic reflective merge.
            if (message instanceof ResourceRecord) {
                return mergeFromMessage((ResourceRecord) message);
            } else {
                super.mergeFrom(message);
                return this;
            }
        }

        /**
         * Parses a complete separate record and merges it; on a parse error the partial message is
         * merged before the error is rethrown.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) {
            try {
                ResourceRecord parsed = null;

                try {
                    parsed = ResourceRecord.PARSER.parsePartialFrom(input, registry);
                } catch (InvalidProtocolBufferException exception) {
                    // Keeps whatever the parser read before failing so the finally block can merge
                    // it.
                    parsed = (ResourceRecord) exception.getUnfinishedMessage();
                    throw exception.unwrapIOException();
                } finally {
                    // Runs on success and on failure, so fields read before an error still reach
                    // this builder.
                    if (parsed != null) {
                        mergeFromMessage(parsed);
                    }
                }

                return this;
            } catch (Throwable trow) {
                // Rethrows the original throwable, including the IOException unwrapped above,
                // without wrapping it.
                throw rethrow(trow);
            }
        }

        @Override
        public final boolean isInitialized() {
            // This message has no required fields, so a builder is always complete.
            return true;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknown) {
            return super.setUnknownFields(unknown);
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the type parameter is erased, so the throwable passes out unchanged with
            // its own runtime type.
            throw (T) thrown;
        }
    }

    /**
     * Cached result of isInitialized: -1 not yet computed, 1 initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * All strings empty and no presence bits set; newBuilder and toBuilder compare against this
     * instance.
     */
    private static final ResourceRecord DEFAULT_INSTANCE = new ResourceRecord();

    public static final Parser<ResourceRecord> PARSER = new AbstractParser<ResourceRecord>() {
        @Override
        public ResourceRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            // Each parse creates a new record through the parsing constructor.
            return new ResourceRecord(input, registry);
        }
    };

    /**
     * Strings start empty so getters never see null on a record that lacks a field.
     */
    private ResourceRecord() {
        key = "";
        owner = "";
        value = "";
        label = "";
    }

    private ResourceRecord(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        this();

        // The registry is passed to map-entry parsing and unknown-field handling, so it is checked
        // before reading begins.
        if (registry == null) {
            throw new NullPointerException();
        }

        UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Local bit 8 records that the attributes map was created during this parse.
        int mutable = 0;

        try {
            while (!done) {
                // A tag is the field number shifted left by 3, combined with the wire type; 0
                // means end of input.
                int tag = input.readTag();

                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Tag 10 = (1 << 3) | 2: field 1, length-delimited. The bytes are kept
                    // undecoded until getKey.
                    case 10: {
                        ByteString bytes = input.readBytes();
                        presenceBits |= 8;
                        key = bytes;
                        break;
                    }
                    case 18: {
                        ByteString bytes = input.readBytes();
                        presenceBits |= 1;
                        label = bytes;
                        break;
                    }
                    case 26: {
                        ByteString bytes = input.readBytes();
                        presenceBits |= 2;
                        owner = bytes;
                        break;
                    }
                    case 34: {
                        ByteString bytes = input.readBytes();
                        presenceBits |= 16;
                        value = bytes;
                        break;
                    }
                    // Tag 40 = (5 << 3) | 0: field 5 as a varint.
                    case 40: {
                        presenceBits |= 4;
                        enabled = input.readBool();
                        break;
                    }
                    // Tag 50 = (6 << 3) | 2: one map entry of field 6. The map field is created on
                    // the first entry only.
                    case 50: {
                        if ((mutable & 8) == 0) {
                            attributes = MapField.newMapField(ResourceRecord.DescriptorHolder.DESCRIPTOR_FIELD);
                            mutable |= 8;
                        }

                        MapEntry<String, String> entry =
                                input.readMessage(ResourceRecord.DescriptorHolder.DESCRIPTOR_FIELD.getParserForType(), registry);
                        // A repeated key overwrites the earlier value, so the last entry on the
                        // wire wins.
                        attributes.getMutableMap().put(entry.getKey(), entry.getValue());
                        break;
                    }
                    default: {
                        // Unknown tags are stored in the unknown-field set; a false return stops
                        // reading.
                        if (!parseUnknownField(input, unknown, registry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException exception) {
            // Attaches the partly filled record so a caller such as Builder.mergeFrom can recover
            // the fields already read.
            throw exception.setUnfinishedMessage(this);
        } catch (UninitializedMessageException uninitialized) {
            throw uninitialized.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException failure) {
            // Any other I/O failure is wrapped in InvalidProtocolBufferException, again carrying
            // the partial record.
            throw (new InvalidProtocolBufferException(failure)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so unknownFields is set even on a partial record.
            unknownFields = unknown.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    public ResourceRecord getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public Parser<ResourceRecord> getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;

        // Returns the cached answer when one exists; the first call stores 1 since nothing here
        // can be uninitialized.
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order 1 to 5, each only when its bit is set, then the
        // map and the unknown fields.
        if ((presenceBits & 8) != 0) {
            GeneratedMessageV3.writeString(output, 1, key);
        }

        if ((presenceBits & 1) != 0) {
            GeneratedMessageV3.writeString(output, 2, label);
        }

        if ((presenceBits & 2) != 0) {
            GeneratedMessageV3.writeString(output, 3, owner);
        }

        if ((presenceBits & 16) != 0) {
            GeneratedMessageV3.writeString(output, 4, value);
        }

        if ((presenceBits & 4) != 0) {
            output.writeBool(5, enabled);
        }

        // Each map entry is written as an embedded message under field 6.
        GeneratedMessageV3.serializeStringMapTo(output, getAttributesField(), DescriptorHolder.DESCRIPTOR_FIELD, 6);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until computed; writeTo and this method must count the same fields in
        // the same way.
        int size = memoizedSize;

        if (size != -1) {
            return size;
        } else {
            size = 0;

            if ((presenceBits & 8) != 0) {
                size += GeneratedMessageV3.computeStringSize(1, key);
            }

            if ((1 & presenceBits) != 0) {
                size += GeneratedMessageV3.computeStringSize(2, label);
            }

            if ((presenceBits & 2) != 0) {
                size += GeneratedMessageV3.computeStringSize(3, owner);
            }

            if ((presenceBits & 16) != 0) {
                size += GeneratedMessageV3.computeStringSize(4, value);
            }

            if ((presenceBits & 4) != 0) {
                size += CodedOutputStream.computeBoolSize(5, enabled);
            }

            // Each entry is sized by building a temporary entry message from the prototype,
            // matching how writeTo encodes it.
            Iterator<Map.Entry<String, String>> it = getAttributesField().getMap().entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                MapEntry<String, String> attributeEntry = ResourceRecord.DescriptorHolder.DESCRIPTOR_FIELD.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
                size += CodedOutputStream.computeMessageSize(6, attributeEntry);
            }

            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Presence is compared before values, so an explicitly set empty string differs from an
        // absent one.
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ResourceRecord)) {
            // For any other type the inherited comparison decides.
            return super.equals(obj);
        } else {
            ResourceRecord other = (ResourceRecord) obj;

            if (hasLabel() != other.hasLabel()) {
                return false;
            } else if (hasLabel() && !getLabel().equals(other.getLabel())) {
                return false;
            } else if (hasOwner() != other.hasOwner()) {
                return false;
            } else if (hasOwner() && !getOwner().equals(other.getOwner())) {
                return false;
            } else if (hasEnabled() != other.hasEnabled()) {
                return false;
            } else if (hasEnabled() && isEnabled() != other.isEnabled()) {
                return false;
            } else if (!getAttributesField().equals(other.getAttributesField())) {
                return false;
            } else if (hasKey() != other.hasKey()) {
                return false;
            } else if (hasKey() && !getKey().equals(other.getKey())) {
                return false;
            } else if (hasValue() != other.hasValue()) {
                return false;
            } else if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            } else {
                // Records that differ only in unknown fields are not equal.
                return unknownFields.equals(other.unknownFields);
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = memoizedHashCode;

        // A stored 0 means not yet computed, so a hash that happens to be 0 is recomputed on every
        // call.
        if (hash != 0) {
            return hash;
        } else {
            // For each present field the hash mixes in 37 times the running value plus the field
            // number, then 53 times that plus the value's hash; for a label, hash = 37*hash + 2,
            // then 53*hash + getLabel().hashCode().
            hash = 779 + getDescriptor().hashCode();

            if (hasLabel()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + getLabel().hashCode();
            }

            if (hasOwner()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + getOwner().hashCode();
            }

            if (hasEnabled()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + Internal.hashBoolean(isEnabled());
            }

            // An empty map adds nothing, matching equals, where two empty maps compare equal.
            if (!getAttributesField().getMap().isEmpty()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + getAttributesField().hashCode();
            }

            if (hasKey()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getKey().hashCode();
            }

            if (hasValue()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + getValue().hashCode();
            }

            // Unknown fields are mixed in last, consistent with equals comparing them.
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
    }
}
