/*
 * Immutable message with two optional string fields, label and detail, tracked by presence bits
 * 0x1 and 0x2 but written under field numbers 2 and 3. PARSER decodes wire data through the
 * private stream constructor, keeping raw bytes for both strings and storing any other tag, field
 * 1 included, in unknownFields. The nested Builder takes values by merging another ResultItem or a
 * stream, and buildPartial copies them into a new instance.
 */
package app.proto;

public final class ResultItem extends e2.GeneratedMessageV3 implements e2.MessageOrBuilder{
    /**
     * 0x1 marks label and 0x2 marks detail; bit positions don't follow the field numbers 2 and 3,
     * so keep each bit paired with its field in every method.
     */
    private int bitField0_;
    /**
     * String, or undecoded bytes after parsing; volatile so the String cached by getLabel is
     * visible to other threads.
     */
    private volatile java.lang.Object label;
    private volatile java.lang.Object detail;
    /**
     * Declared with the raw Parser type, so the builder's stream mergeFrom casts its result; each
     * parse runs the private stream constructor.
     */
    public static final e2.Parser PARSER = new e2.AbstractParser<ResultItem>() {
        @java.lang.Override
        public ResultItem parsePartialFrom(
                e2.CodedInputStream input,
                e2.ExtensionRegistryLite extensionRegistry)
                throws e2.InvalidProtocolBufferException {
            return new ResultItem(input, extensionRegistry);
        }
    };
    private byte readMessage = -1;
    /**
     * Defaults for the shared instance and the start of parsing: empty strings, no bits set.
     */
    private ResultItem() {
        label = "";
        detail = "";
    }

    private ResultItem(e2.GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @java.lang.Override
    public final e2.UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @java.lang.Override
    public ResultItem getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static ResultItem getDefaultInstance() {
        return defaultInstance;
    }

    @java.lang.Override
    public e2.Parser<ResultItem> getParserForType() {
        return PARSER;
    }

    public boolean hasLabel() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Decoded bytes that are valid UTF-8 replace the stored value, so later calls return the
     * String directly; invalid bytes are decoded afresh on every call, and getDetail works the
     * same way.
     */
    public java.lang.String getLabel() {
        java.lang.Object ref = label;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            e2.ByteString bs =
                    (e2.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                label = s;
            }
            return s;
        }
    }

    public boolean hasDetail() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public java.lang.String getDetail() {
        java.lang.Object ref = detail;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            e2.ByteString bs =
                    (e2.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                detail = s;
            }
            return s;
        }
    }
    /**
     * toBuilder and the builder's typed mergeFrom compare against this instance by identity.
     */
    private static final ResultItem defaultInstance = new ResultItem();

    @java.lang.Override
    public final boolean isInitialized() {
        // The first call stores 1; with no required fields every later call returns true at once.
        byte isInitialized = readMessage;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        readMessage = 1;
        return true;
    }

    @java.lang.Override
    public void writeTo(e2.CodedOutputStream output) throws java.io.IOException {
        // label goes out as field 2 and detail as field 3, each only when present, then unknown
        // fields; field 1 appears only if it came in as an unknown field.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            e2.GeneratedMessageV3.writeString(output, 2, label);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            e2.GeneratedMessageV3.writeString(output, 3, detail);
        }
        unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
        // Cached after the first call, with -1 meaning not computed; each branch mirrors writeTo,
        // so the two must change together.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += e2.GeneratedMessageV3.computeStringSize(2, label);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += e2.GeneratedMessageV3.computeStringSize(3, detail);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResultItem)) {
            return super.equals(obj);
        }
        ResultItem other = (ResultItem) obj;

        // Presence must match, values are compared only where present, and unknown fields must
        // match as well.
        if (hasLabel() != other.hasLabel()) return false;
        if (hasLabel()) {
            if (!getLabel().equals(other.getLabel())) return false;
        }
        if (hasDetail() != other.hasDetail()) return false;
        if (hasDetail()) {
            if (!getDetail().equals(other.getDetail())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // 0 means not computed, so a hash that works out to 0 is recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Field numbers 2 and 3 are mixed in, not bit positions. Example: with only label "a" and
        // h after the descriptor step, the hash is 53 * (37 * h + 2) + 97 before unknown fields.
        if (hasLabel()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getLabel().hashCode();
        }
        if (hasDetail()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getDetail().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    // Use ResultItem.newBuilder() to construct.
    private ResultItem(e2.CodedInputStream input,
                       e2.ExtensionRegistryLite extensionRegistry)
            throws e2.InvalidProtocolBufferException {
        // Starts from defaults, then reads tags until tag 0 or until parseUnknownField returns
        // false; a repeated field keeps its last value.
        this();
        extensionRegistry.getClass();
        e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.newBuilder();

        try {
            boolean done = false;
            while (!done) {
                // Tags pack field number and wire type: 18 = (2 << 3) | 2 for label, 26 = (3 << 3)
                // | 2 for detail, so a field-1 string (tag 10) lands in default.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;

                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 18: {
                        // Bytes are kept raw; getLabel decodes them on first use.
                        e2.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        label = bs;
                        break;
                    }
                    case 26: {
                        e2.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        detail = bs;
                        break;
                    }
                }
            }
        } catch (e2.InvalidProtocolBufferException e) {
            // Failures carry this partly filled message, which the builder's stream mergeFrom
            // merges before rethrowing.
            throw e.setUnfinishedMessage(this);
        } catch (e2.UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new e2.InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on every exit, so even a partial message gets the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final e2.Descriptors.Descriptor getDescriptor() {
        return Protos.getResultItemDescriptor();
    }

    @java.lang.Override
    protected e2.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Protos.getResultItemFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ResultItem.class, Builder.class);
    }

    /**
     * Goes through the default instance's toBuilder, which yields an empty Builder without
     * merging.
     */
    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    @java.lang.Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @java.lang.Override
    public Builder toBuilder() {
        // Other messages are copied by merging, so only present fields reach the new builder.
        return (this == defaultInstance)
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(e2.GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mutable copy of the two fields and their bits, starting from the message's empty defaults;
     * buildPartial snapshots it into a new ResultItem.
     */
    public static final class Builder extends e2.GeneratedMessageV3.Builder<Builder>
            implements e2.MessageOrBuilder {
        private int bitField0_;
        private java.lang.Object label = "";
        private java.lang.Object detail = "";

        private Builder() {
            initialize();
        }

        private Builder(e2.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            initialize();
        }

        private void initialize() {
            boolean alwaysUseFieldBuilders = e2.GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @java.lang.Override
        protected e2.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Protos.getResultItemFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(ResultItem.class, Builder.class);
        }

        @java.lang.Override
        public e2.Descriptors.Descriptor getDescriptorForType() {
            return Protos.getResultItemDescriptor();
        }

        @java.lang.Override
        public Builder h(e2.Descriptors.FieldDescriptor field, java.lang.Object value) {
            return (Builder) super.T(field, value);
        }

        @java.lang.Override
        public Builder b(e2.Descriptors.FieldDescriptor field, java.lang.Object value) {
            return (Builder) super.g0(field, value);
        }

        @java.lang.Override
        public ResultItem build() {
            // No field is required, so build returns what buildPartial produced.
            ResultItem result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @java.lang.Override
        public ResultItem buildPartial() {
            ResultItem result = new ResultItem(this);
            // Bits are copied individually while both values are always assigned. Example: with
            // only bit 0x2 set, the result has the builder's detail, label "" and hasLabel false.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.label = label;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.detail = detail;
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @java.lang.Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @java.lang.Override
        public ResultItem getDefaultInstanceForType() {
            return ResultItem.getDefaultInstance();
        }

        public Builder mergeFrom(ResultItem other) {
            // Returns early for the shared empty instance; otherwise only present fields of other
            // overwrite this builder, copying the stored object so undecoded bytes stay undecoded.
            if (other == ResultItem.getDefaultInstance()) return this;
            if (other.hasLabel()) {
                bitField0_ |= 0x00000001;
                label = other.label;
                onChanged();
            }
            if (other.hasDetail()) {
                bitField0_ |= 0x00000002;
                detail = other.detail;
                onChanged();
            }
            // Unknown fields, such as a field-1 value, carry over into the builder.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @java.lang.Override
        public Builder mergeFrom(
                e2.CodedInputStream input,
                e2.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            ResultItem parsedMessage = null;
            try {
                // The cast is needed because PARSER is declared with the raw Parser type.
                parsedMessage = (ResultItem) PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (e2.InvalidProtocolBufferException e) {
                // On a parse error the partial message is recovered and merged by the finally
                // block before the IOException is rethrown, so fields decoded before the error are
                // kept.
                parsedMessage = (ResultItem) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @java.lang.Override
        public Builder mergeFrom(e2.Message other) {
            // A ResultItem takes the typed merge; other message types use the superclass merge.
            if (other instanceof ResultItem) {
                return mergeFrom((ResultItem) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        @java.lang.Override
        public final Builder mergeUnknownFields(e2.UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final Builder setUnknownFields(e2.UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final boolean isInitialized() {
            return true;
        }
    }

}
