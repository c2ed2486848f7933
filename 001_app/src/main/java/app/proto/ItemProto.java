/*
 * Defines a protobuf message, Item, with five optional fields (an ItemAction type, text,
 * completed, a selected flag and selectionUserId), along with the ItemAction enum and a Builder.
 * The static initializer builds the file descriptor, the Item descriptor and its field accessor
 * table, which Item and Builder reach through package-level getters for reflective access.
 * Messages come either from PARSER, whose parsing constructor reads tagged fields from a
 * CodedInputStream, or from Builder.buildPartial, which copies the builder's values. Each field
 * owns one bit in bitField0, and that bit alone decides whether has*, writeTo, getSerializedSize,
 * equals and hashCode consider the field.
 */
package app.proto;

import java.io.IOException;

public abstract class ItemProto {
    /**
     * Assigned once in the static initializer and only read afterwards through getFileDescriptor.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
    /**
     * Returned by both Item.getDescriptor and Builder.getDescriptorForType, so the message and its
     * builder report the same descriptor.
     */
    private static final com.google.protobuf.Descriptors.Descriptor itemDescriptor;
    /**
     * Shared by Item and Builder; each internalGetFieldAccessorTable call runs
     * ensureFieldAccessorsInitialized on it before returning it.
     */
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable itemAccessorTable;

    static {
        String[] newBaseSs0 = new String[]{""};
        // The file is built with an empty dependency array, so it imports no other descriptor
        // files.
        fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(newBaseSs0, new com.google.protobuf.Descriptors.FileDescriptor[0]);
        // The descriptor data is empty, so the file has no message types: the descriptors are the
        // runtime's, with no fields, and the tables name none (as e2.GeneratedMessageV3.runtimeTable).
        final com.google.protobuf.Descriptors.Descriptor emptyDescriptor = e2.GeneratedMessageV3.runtimeDescriptor(ItemProto.class);
        final String[] emptyBaseSs = new String[0];
        final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(emptyDescriptor, emptyBaseSs);
        itemDescriptor = e2.GeneratedMessageV3.runtimeDescriptor(Item.class);
        final String[] itemBaseSs = new String[0];
        itemAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(itemDescriptor, itemBaseSs);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Package-private, so only code in app.proto, such as Item and its Builder, can reach the
     * descriptor this way.
     */
    static com.google.protobuf.Descriptors.Descriptor getItemDescriptor() {
        return itemDescriptor;
    }

    static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getItemAccessorTable() {
        return itemAccessorTable;
    }

    // ----- Item start
    public static final class Item extends com.google.protobuf.GeneratedMessageV3 implements com.google.protobuf.MessageOrBuilder {

        /**
         * Presence bits, one per field: 1 type, 2 text, 4 completed, 8 selected, 16
         * selectionUserId. For example, a message parsed with only type and selected has 1 | 8 =
         * 9.
         */
        private int bitField0;
        /**
         * Holds the raw enum number rather than an ItemAction; the parser stores only numbers that
         * ItemAction.valueOf recognises.
         */
        private int type;
        /**
         * Holds either a String or a ByteString; it is volatile because getText can replace the
         * ByteString with its decoded String after construction.
         */
        private volatile Object text;
        private volatile Object completed;
        private boolean selected;
        private volatile Object selectionUserId;
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Used only by Builder.buildPartial, which assigns the field values and presence bits
         * right after this call.
         */
        private Item(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Gives every field its default with bitField0 at 0, so nothing reports as present; used
         * for DEFAULT_INSTANCE and as the first step of parsing.
         */
        private Item() {
            type = 0;
            text = "";
            completed = "";
            selectionUserId = "";
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Item(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Throws NullPointerException on a null registry before any input is read.
            extensionRegistry.getClass();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    // Each tag is field number shifted left by 3 OR wire type: 8 is field 1 as
                    // varint, 18 is field 2 length-delimited, 32 is field 4 as varint, and 42 = (5
                    // << 3) | 2 is field 5. Tag 0 means end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int rawValue = input.readEnum();
                            ItemAction value = ItemAction.valueOf(rawValue);
                            // An enum number this code does not know, such as 7, is kept in the
                            // unknown fields under field 1 instead of in type, so hasType stays
                            // false but writeTo still emits the value.
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0 = 1 | this.bitField0;
                                this.type = rawValue;
                            }
                            break;
                        }
                        case 18: {
                            // Raw bytes are stored without a UTF-8 check; decoding is left to
                            // getText.
                            com.google.protobuf.ByteString bs = input.readBytes();
                            this.bitField0 |= 2;
                            this.text = bs;
                            break;
                        }
                        case 26: {
                            com.google.protobuf.ByteString bs = input.readBytes();
                            this.bitField0 |= 4;
                            this.completed = bs;
                            break;
                        }
                        case 32:
                            this.bitField0 |= 8;
                            this.selected = input.readBool();
                            break;
                        case 42: {
                            com.google.protobuf.ByteString bs = input.readBytes();
                            this.bitField0 |= 16;
                            this.selectionUserId = bs;
                            break;
                        }
                        default:
                            // parseUnknownField returns false on an end-group tag, which also ends
                            // this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so Builder.mergeFrom can still merge the
                // fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (com.google.protobuf.UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new com.google.protobuf.InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even an unfinished message carries the
                // unknown fields gathered so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private static final Item DEFAULT_INSTANCE = new Item();

        /**
         * Each parse creates a new Item through the parsing constructor; no required fields exist,
         * so a partial parse is a complete one.
         */
        public static final com.google.protobuf.Parser<Item> PARSER = new com.google.protobuf.AbstractParser<Item>() {
            @Override
            public Item parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return new Item(input, extensionRegistry);
            }
        };

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return ItemProto.getItemDescriptor();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ItemProto.getItemAccessorTable().ensureFieldAccessorsInitialized(Item.class, Builder.class);
        }

        public boolean hasType() {
            return (this.bitField0 & 1) != 0;
        }

        public ItemAction getType() {
            ItemAction result = ItemAction.valueOf(this.type);
            // Falls back to HIDE both when the field is absent, since type defaults to 0, and for
            // any unrecognised number, so hasType is the only way to tell an explicit HIDE from no
            // value.
            return result == null ? ItemAction.HIDE : result;
        }

        public boolean hasText() {
            return (this.bitField0 & 2) != 0;
        }

        public String getText() {
            Object ref = this.text;
            // Once a valid UTF-8 ByteString has been decoded, the String replaces it, so later
            // calls skip decoding. Invalid bytes are decoded again on every call because the
            // ByteString is kept.
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.text = s;
                }
                return s;
            }
        }

        public boolean hasCompleted() {
            return (this.bitField0 & 4) != 0;
        }

        /**
         * Uses the same decode-and-cache path as getText.
         */
        public String getCompleted() {
            Object ref = this.completed;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.completed = s;
                }
                return s;
            }
        }

        public boolean hasSelected() {
            return (this.bitField0 & 8) != 0;
        }

        /**
         * Returns false when the field is absent, so check hasSelected to tell false from unset.
         */
        public boolean getSelected() {
            return this.selected;
        }

        public boolean hasSelectionUserId() {
            return (this.bitField0 & 16) != 0;
        }

        /**
         * Uses the same decode-and-cache path as getText.
         */
        public String getSelectionUserId() {
            Object ref = this.selectionUserId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.selectionUserId = s;
                }
                return s;
            }
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the first call stores 1 and every call returns true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Only fields whose presence bit is set are written, in field-number order, and
            // unknown fields such as unrecognised enum numbers are appended after field 5.
            if ((this.bitField0 & 1) != 0) {
                output.writeEnum(1, this.type);
            }

            if ((this.bitField0 & 2) != 0) {
                // writeString accepts the field as either a String or a ByteString, so no decode
                // is forced here.
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, this.text);
            }

            if ((this.bitField0 & 4) != 0) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, this.completed);
            }

            if ((this.bitField0 & 8) != 0) {
                output.writeBool(4, this.selected);
            }

            if ((this.bitField0 & 16) != 0) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 5, this.selectionUserId);
            }

            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Cached in memoizedSize, where -1 means not computed yet. Each present field adds its
            // tag plus payload: type VIEW costs 1 + 1 = 2 bytes and selected true costs 2, so a
            // message with only those two totals 4.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, this.type);
            }
            if ((this.bitField0 & 2) != 0) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, this.text);
            }
            if ((this.bitField0 & 4) != 0) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, this.completed);
            }
            if ((this.bitField0 & 8) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, this.selected);
            }
            if ((this.bitField0 & 16) != 0) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, this.selectionUserId);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // A non-Item message is left to the superclass comparison.
            if (!(obj instanceof ItemProto.Item)) {
                return super.equals(obj);
            }
            ItemProto.Item other = (ItemProto.Item) obj;

            // Presence must match before values are compared, so an absent field and an explicit
            // default such as HIDE or "" are unequal. type is compared as its raw number and the
            // strings after decoding.
            if (hasType() != other.hasType()) return false;
            if (hasType()) {
                if (type != other.type) return false;
            }
            if (hasText() != other.hasText()) return false;
            if (hasText()) {
                if (!getText().equals(other.getText())) return false;
            }
            if (hasCompleted() != other.hasCompleted()) return false;
            if (hasCompleted()) {
                if (!getCompleted().equals(other.getCompleted())) return false;
            }
            if (hasSelected() != other.hasSelected()) return false;
            if (hasSelected()) {
                if (getSelected() != other.getSelected()) return false;
            }
            if (hasSelectionUserId() != other.hasSelectionUserId()) return false;
            if (hasSelectionUserId()) {
                if (!getSelectionUserId().equals(other.getSelectionUserId())) return false;
            }

            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            // A stored 0 means not computed; a hash that really comes out as 0 is simply
            // recomputed on each call.
            if (memoizedHashCode != 0) return memoizedHashCode;

            int hash = 41;
            // Each present field mixes in its field number (times 37) and then its value (times
            // 53), so absent fields add nothing and the same value in another field gives a
            // different hash.
            hash = (19 * hash) + getDescriptor().hashCode();

            if (hasType()) {
                hash = 37 * hash + 1;
                hash = (53 * hash) + type;
            }
            if (hasText()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + getText().hashCode();
            }
            if (hasCompleted()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + getCompleted().hashCode();
            }
            if (hasSelected()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + com.google.protobuf.Internal.hashBoolean(getSelected());
            }
            if (hasSelectionUserId()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + getSelectionUserId().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // DEFAULT_INSTANCE.toBuilder takes the identity branch, so this returns an empty
            // Builder without merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder toBuilder() {
            // Any other message is copied into a new Builder through mergeItem.
            return DEFAULT_INSTANCE == this ? new Builder() :
                    new Builder().mergeItem(this);
        }

        @Override
        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // Builder bound to a parent builder, which the GeneratedMessageV3 base notifies when
            // this one changes.
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public ItemProto.Item getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static ItemProto.Item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public com.google.protobuf.Parser<Item> getParserForType() {
            return PARSER;
        }

        /**
         * Enum numbers equal declaration order (0, 1, 2), which getValueDescriptor relies on when
         * it indexes the descriptor's values by ordinal().
         */
        public enum ItemAction implements com.google.protobuf.ProtocolMessageEnum {

            HIDE(0),
            ACCEPT(1),
            VIEW(2),
            ;

            @Override
            public final int getNumber() {
                return number;
            }

            public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
                // Takes the first enum type declared in Item's descriptor.
                return ItemProto.Item.getDescriptor().getEnumTypes().get(0);
            }

            @Deprecated
            public static ItemAction valueOf(int value) {
                // Deprecated alias that only calls forNumber.
                return forNumber(value);
            }

            /**
             * Returns null for any other number, such as 3 or -1; the parsing constructor and
             * getType both check for that null.
             */
            public static ItemAction forNumber(int value) {
                switch (value) {
                    case 0:
                        return HIDE;
                    case 1:
                        return ACCEPT;
                    case 2:
                        return VIEW;
                    default:
                        return null;
                }
            }

            private static final com.google.protobuf.Internal.EnumLiteMap<ItemAction>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<ItemAction>() {
                        public ItemAction findValueByNumber(int number) {
                            return ItemAction.forNumber(number);
                        }
                    };

            private static final ItemAction[] allValues = values();

            private final int number;

            private ItemAction(int number) {
                this.number = number;
            }
        }

        /**
         * Mutable counterpart of Item with the same presence-bit layout in its own bitField0; its
         * field defaults match Item's default constructor.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements com.google.protobuf.MessageOrBuilder {

            private int bitField0;
            private int type = 0;
            private Object text = "";
            private Object completed = "";
            private boolean selected;
            private Object selectionUserId = "";

            private Builder() {
                initialize();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                initialize();
            }

            private void initialize() {
                boolean alwaysUseFieldBuilders = com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return ItemProto.getItemDescriptor();
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ItemProto.getItemAccessorTable().ensureFieldAccessorsInitialized(Item.class, Builder.class);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final boolean isInitialized() {
                // No required fields exist, so a builder is always ready to build.
                return true;
            }

            @Override
            public Item getDefaultInstanceForType() {
                return Item.getDefaultInstance();
            }

            @Override
            public Item build() {
                // Item.isInitialized always returns true, so this throw is not taken and build
                // behaves like buildPartial.
                Item result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Item buildPartial() {
                // Presence bits are copied one to one. type, text, completed and selectionUserId
                // are copied whether or not their bit is set, which is harmless because unset
                // builder values equal Item's defaults; selected is copied only when bit 8 is set
                // and otherwise stays false.
                Item result = new Item(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ |= 1;
                }
                result.type = type;
                if ((from_bitField0_ & 2) != 0) {
                    to_bitField0_ |= 2;
                }
                result.text = text;
                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ |= 4;
                }
                result.completed = completed;
                if ((from_bitField0_ & 8) != 0) {
                    result.selected = selected;
                    to_bitField0_ |= 8;
                }
                if ((from_bitField0_ & 16) != 0) {
                    to_bitField0_ |= 16;
                }
                result.selectionUserId = selectionUserId;
                result.bitField0 = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // An Item goes through the typed mergeItem; any other message falls back to the
                // superclass's descriptor-based merge.
                if (other instanceof ItemProto.Item) {
                    return mergeItem((ItemProto.Item) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                Item parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On a parse error the partial message is recovered, merged in the finally
                    // block, and the IOException is rethrown, so the builder keeps every field
                    // read before the failure.
                    parsedMessage = (Item) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeItem(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Fields present in other overwrite this builder's values and absent ones leave them
             * alone. For example, a builder holding text "a" merged with a message that has only
             * selected true keeps text "a" and gains selected true.
             */
            public Builder mergeItem(ItemProto.Item other) {
                // The shared default instance has no fields set, so merging it is skipped by
                // identity.
                if (other == ItemProto.Item.getDefaultInstance()) return this;
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasText()) {
                    bitField0 |= 2;
                    // The stored String or ByteString is taken as is, without decoding.
                    text = other.text;
                    onChanged();
                }
                if (other.hasCompleted()) {
                    bitField0 |= 4;
                    completed = other.completed;
                    onChanged();
                }
                if (other.hasSelected()) {
                    setSelected(other.getSelected());
                }
                if (other.hasSelectionUserId()) {
                    bitField0 |= 16;
                    selectionUserId = other.selectionUserId;
                    onChanged();
                }
                // Unknown fields, including unrecognised enum numbers, are carried over with the
                // rest.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {

                return super.mergeUnknownFields(unknownFields);
            }

            public Builder setType(ItemAction value) {
                // A null value is rejected before any state changes, so the builder stays as it
                // was.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 1;
                type = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Even false marks the field present, so hasSelected becomes true and writeTo emits
             * it.
             */
            public Builder setSelected(boolean value) {
                selected = value;
                bitField0 |= 8;
                onChanged();
                return this;
            }
        }
    }
    /// End Item class
}
