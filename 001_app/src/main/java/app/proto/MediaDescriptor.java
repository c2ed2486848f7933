/*
 * Defines an immutable protobuf message with eight string fields (numbers 1 to 8) and three
 * boolean fields (9 to 11), each optional with explicit presence. Presence lives in presenceBits,
 * bit value 1 for field 1 up to 1024 for field 11, and the nested Builder keeps the same layout in
 * bitField until buildPartial copies values and bits into a new message. PARSER feeds the private
 * stream constructor, which stores raw ByteStrings that the getters decode to String on first
 * read. writeTo and getSerializedSize emit only fields whose bit is set, followed by any preserved
 * unknown fields. Descriptor and reflection tables come from ImageProto.
 */
package app.proto;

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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class MediaDescriptor extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked and 1 means initialized; the
     * check sets it to 1 on first call since the message has no required fields.
     */
    private byte memoizedIsInitialized = (byte) -1;
    // One bit per field, in field-number order, set when the field is present.
    private int presenceBits;

    /**
     * Used by buildPartial; the base constructor takes the builder's unknown fields, while
     * buildPartial assigns the declared fields and presence bits afterwards.
     */
    private MediaDescriptor(GeneratedMessageV3.Builder<?> b) {
        super(b);
    }

    /**
     * Static schema lookup; hashCode also mixes this descriptor's hash into its seed.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return ImageProto.getMediaDescriptorDescriptor();
    }

    /**
     * Binds the shared accessor table to this class and its Builder so reflective field get and
     * set work; the Builder override returns the same table.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ImageProto.getMediaDescriptorFieldAccessorTable()
                .ensureFieldAccessorsInitialized(MediaDescriptor.class, Builder.class);
    }

    @Override
    public Parser<MediaDescriptor> getParserForType() {
        return PARSER;
    }

    /**
     * Mutable accumulator for a MediaDescriptor: setters and mergeFrom set a bit in bitField
     * alongside each value, and buildPartial turns those bits into the message's presenceBits with
     * the same layout.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {

        private int bitField;
        private boolean hidden;
        private boolean starred;
        private boolean pinned;
        /**
         * String fields start as empty strings and may later hold a String or a not-yet-decoded
         * ByteString copied by mergeFrom from a parsed message.
         */
        private Object name = "";
        private Object title = "";
        private Object subtitle = "";
        private Object note = "";
        private Object pages = "";
        private Object author = "";
        private Object summary = "";
        private Object thumbnailUrl = "";

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // There are no nested message fields, so no field builders are created.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ImageProto.getMediaDescriptorFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(MediaDescriptor.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ImageProto.getMediaDescriptorDescriptor();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        /**
         * Adds a validity check over buildPartial and throws UninitializedMessageException if the
         * result reports that it is not initialized.
         */
        @Override
        public MediaDescriptor build() {
            MediaDescriptor result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the builder into a fresh message: string values are copied whatever their bit,
         * boolean values only when their bit is set, and each set bit is carried into toBits.
         * Example: after setStarred(true) alone, bitField is 512, so presenceBits becomes 512,
         * hasStarred is true, every string reads as empty and hidden and pinned stay false.
         */
        @Override
        public MediaDescriptor buildPartial() {
            MediaDescriptor result = new MediaDescriptor(this);
            int fromBits = this.bitField;
            int toBits = 0;
            if ((fromBits & 1) != 0) {
                toBits |= 1;
            }
            result.name = this.name;
            if ((fromBits & 2) != 0) {
                toBits |= 2;
            }
            result.title = this.title;
            if ((fromBits & 4) != 0) {
                toBits |= 4;
            }
            result.subtitle = this.subtitle;
            if ((fromBits & 8) != 0) {
                toBits |= 8;
            }
            result.note = this.note;
            if ((fromBits & 16) != 0) {
                toBits |= 16;
            }
            result.pages = this.pages;
            if ((fromBits & 32) != 0) {
                toBits |= 32;
            }
            result.author = this.author;
            if ((fromBits & 64) != 0) {
                toBits |= 64;
            }
            result.summary = this.summary;
            if ((fromBits & 128) != 0) {
                toBits |= 128;
            }
            result.thumbnailUrl = this.thumbnailUrl;
            if ((fromBits & 256) != 0) {
                result.hidden = this.hidden;
                toBits |= 256;
            }
            if ((fromBits & 512) != 0) {
                result.starred = this.starred;
                toBits |= 512;
            }
            if ((fromBits & 1024) != 0) {
                result.pinned = this.pinned;
                toBits |= 1024;
            }
            // The result's presence bits equal the builder's bits for all eleven fields, so the
            // has-methods on the message mirror what was set on the builder.
            result.presenceBits = toBits;
            // onBuilt is the base builder's hook after a message is produced; the builder stays
            // usable, and later changes to it do not touch result because every copied value is
            // immutable.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public MediaDescriptor getDefaultInstanceForType() {
            return MediaDescriptor.getDefaultInstance();
        }

        /**
         * Field-by-field overwrite: each field present in other replaces this builder's value and
         * sets its bit, while fields absent in other are left alone. Example: a builder holding
         * title "A" merged with a message holding only name "B" ends with name "B" and title "A".
         * The default instance has no fields set, so it returns early.
         */
        public Builder mergeFrom(MediaDescriptor other) {
            if (other == MediaDescriptor.getDefaultInstance()) {
                return this;
            }
            if (other.hasName()) {
                this.bitField |= 1;
                // Takes the raw stored object, which may still be an undecoded ByteString;
                // decoding happens later in the built message's getters.
                this.name = other.name;
                onChanged();
            }
            if (other.hasTitle()) {
                this.bitField |= 2;
                this.title = other.title;
                onChanged();
            }
            if (other.hasSubtitle()) {
                this.bitField |= 4;
                this.subtitle = other.subtitle;
                onChanged();
            }
            if (other.hasNote()) {
                this.bitField |= 8;
                this.note = other.note;
                onChanged();
            }
            if (other.hasPages()) {
                this.bitField |= 16;
                this.pages = other.pages;
                onChanged();
            }
            if (other.hasAuthor()) {
                this.bitField |= 32;
                this.author = other.author;
                onChanged();
            }
            if (other.hasSummary()) {
                this.bitField |= 64;
                this.summary = other.summary;
                onChanged();
            }
            if (other.hasThumbnailUrl()) {
                this.bitField |= 128;
                this.thumbnailUrl = other.thumbnailUrl;
                onChanged();
            }
            if (other.hasHidden()) {
                // Booleans go through the setters, which set the matching bit and call onChanged
                // themselves.
                setHidden(other.getHidden());
            }
            if (other.hasStarred()) {
                setStarred(other.getStarred());
            }
            if (other.hasPinned()) {
                setPinned(other.getPinned());
            }
            // Unknown fields from other are merged rather than replaced, so tags this schema does
            // not know survive a merge.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a whole message from the stream and merges it in. If parsing fails, the partly
         * built message attached to the exception is still merged in the finally block before the
         * error propagates, so fields read before the bad bytes end up in this builder.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MediaDescriptor parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (MediaDescriptor) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream itself, otherwise the same exception.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same-type input takes the field-wise path above; any other Message is merged by the base
         * class through reflection.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof MediaDescriptor) {
                return mergeFrom((MediaDescriptor) other);
            }
            super.mergeFrom(other);
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Setting false still marks the field present, so hasHidden becomes true and writeTo emits
         * field 9 with value false.
         */
        public Builder setHidden(boolean hidden) {
            this.bitField |= 256;
            this.hidden = hidden;
            onChanged();
            return this;
        }

        /**
         * Bit 1024 is field 11; like the other setters it notifies through onChanged.
         */
        public Builder setPinned(boolean pinned) {
            this.bitField |= 1024;
            this.pinned = pinned;
            onChanged();
            return this;
        }

        /**
         * No field is required, so a builder counts as initialized in every state.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Bit 512 is field 10; setStarred(false) still makes hasStarred true on the built message.
         */
        public Builder setStarred(boolean starred) {
            this.bitField |= 512;
            this.starred = starred;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Parent-aware constructor used by newBuilderForType(BuilderParent) when this builder sits
         * inside another builder.
         */
        private Builder(GeneratedMessageV3.BuilderParent p) {
            super(p);
            maybeForceBuilderInitialization();
        }
    }

    /**
     * Shared empty message: all strings empty, all booleans false, no presence bits and no unknown
     * fields.
     */
    public static MediaDescriptor getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MediaDescriptor getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stream constructor behind PARSER: reads tags until end of input or an end-group tag, storing
     * each known field with its bit and collecting anything else into the unknown-field set. Each
     * tag is the field number times 8 plus the wire type, so 10 is field 1 length-delimited and 72
     * is field 9 varint. A repeated field number overwrites the earlier value.
     */
    private MediaDescriptor(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
                // Sets every string field to "" first so fields missing from the input read as
                // empty.
                this();
        // A null registry is rejected up front; pass ExtensionRegistryLite.getEmptyRegistry() when
        // no extensions are needed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // readTag returns 0 at the end of the input, which ends the loop through case
                    // 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // String bytes are kept as a ByteString without UTF-8 checking; the
                        // getters decode them. Example: bytes 0x0A 0x03 followed by three bytes
                        // set name to those three bytes and presenceBits to 1.
                        case 10:
                            ByteString bs = input.readBytes();
                            this.presenceBits |= 1;
                            this.name = bs;
                            break;
                        case 18:
                            ByteString bs_0 = input.readBytes();
                            this.presenceBits |= 2;
                            this.title = bs_0;
                            break;
                        case 26:
                            ByteString bs_1 = input.readBytes();
                            this.presenceBits |= 4;
                            this.subtitle = bs_1;
                            break;
                        case 34:
                            ByteString bs_2 = input.readBytes();
                            this.presenceBits |= 8;
                            this.note = bs_2;
                            break;
                        case 42:
                            ByteString bs_3 = input.readBytes();
                            this.presenceBits |= 16;
                            this.pages = bs_3;
                            break;
                        case 50:
                            ByteString bs_4 = input.readBytes();
                            this.presenceBits |= 32;
                            this.author = bs_4;
                            break;
                        case 58:
                            ByteString bs_5 = input.readBytes();
                            this.presenceBits |= 64;
                            this.summary = bs_5;
                            break;
                        case 66:
                            ByteString bs_6 = input.readBytes();
                            this.presenceBits |= 128;
                            this.thumbnailUrl = bs_6;
                            break;
                        // Booleans are varints, tag 9 shifted left by 3 with wire type 0; readBool
                        // treats any nonzero varint as true.
                        case 72:
                            this.presenceBits |= 256;
                            this.hidden = input.readBool();
                            break;
                        case 80:
                            this.presenceBits |= 512;
                            this.starred = input.readBool();
                            break;
                        case 88:
                            this.presenceBits |= 1024;
                            this.pinned = input.readBool();
                            break;
                        default:
                            // parseUnknownField stores unrecognized tags and returns false on an
                            // end-group tag, which stops parsing.
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                                break;
                            } else {
                                break;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (UninitializedMessageException e2) {
                    InvalidProtocolBufferException e3 = e2.asInvalidProtocolBufferException();
                    throw e3.setUnfinishedMessage(this);
                } catch (IOException e4) {
                    InvalidProtocolBufferException e5 = new InvalidProtocolBufferException(e4);
                    throw e5.setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // On success the collected unknown fields are frozen into the message, so writeTo re-emits
        // them after the known fields.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
    }

    static final private MediaDescriptor DEFAULT_INSTANCE = new MediaDescriptor();

    /**
     * Each string field holds either a String or a raw ByteString from parsing; getters may
     * replace the ByteString with its decoded String after construction, and volatile makes that
     * write visible to other threads.
     */
    private volatile Object name;
    private volatile Object title;
    private volatile Object subtitle;
    private volatile Object note;
    private volatile Object pages;
    private volatile Object author;
    private volatile Object summary;
    private volatile Object thumbnailUrl;
    /**
     * Booleans default to false and are only meaningful together with their presence bits.
     */
    private boolean hidden;
    private boolean starred;
    private boolean pinned;

    /**
     * parsePartialFrom does no initialization check; the parseFrom methods inherited from
     * AbstractParser add one on top.
     */
    public static final Parser<MediaDescriptor> PARSER = new AbstractParser<MediaDescriptor>() {
        @Override
        public MediaDescriptor parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return new MediaDescriptor(input, extensionRegistry);
        }
      };

    private MediaDescriptor() {
        this.name = "";
        this.title = "";
        this.subtitle = "";
        this.note = "";
        this.pages = "";
        this.author = "";
        this.summary = "";
        this.thumbnailUrl = "";
    }

    /**
     * toBuilder on the default instance returns a fresh empty Builder without merging.
     */
    public static MediaDescriptor.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and copies only the fields present in prototype.
     */
    public static MediaDescriptor.Builder newBuilder(MediaDescriptor prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public MediaDescriptor.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected MediaDescriptor.Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        return new MediaDescriptor.Builder(parent);
    }

    /**
     * Reads the tri-state cache; on the first call with -1 it records 1 and returns true, as there
     * are no required fields to check.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * The default instance has nothing to copy, so merging is skipped for it; any other instance
     * is copied field by field.
     */
    @Override
    public MediaDescriptor.Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new MediaDescriptor.Builder() : new MediaDescriptor.Builder().mergeFrom(this);
    }

    /**
     * Writes present fields in ascending field number, then the unknown fields. writeString
     * accepts either stored form, String or ByteString. A present empty string is still written:
     * name set to "" yields tag byte 0x0A and length 0.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.presenceBits & 1) != 0) {
            writeString(output, 1, this.name);
        }
        if ((this.presenceBits & 2) != 0) {
            writeString(output, 2, this.title);
        }
        if ((this.presenceBits & 4) != 0) {
            writeString(output, 3, this.subtitle);
        }
        if ((this.presenceBits & 8) != 0) {
            writeString(output, 4, this.note);
        }
        if ((this.presenceBits & 16) != 0) {
            writeString(output, 5, this.pages);
        }
        if ((this.presenceBits & 32) != 0) {
            writeString(output, 6, this.author);
        }
        if ((this.presenceBits & 64) != 0) {
            writeString(output, 7, this.summary);
        }
        if ((this.presenceBits & 128) != 0) {
            writeString(output, 8, this.thumbnailUrl);
        }
        if ((this.presenceBits & 256) != 0) {
            output.writeBool(9, this.hidden);
        }
        if ((this.presenceBits & 512) != 0) {
            output.writeBool(10, this.starred);
        }
        if ((this.presenceBits & 1024) != 0) {
            output.writeBool(11, this.pinned);
        }
        this.unknownFields.writeTo(output);
    }

    // Only fields whose presence bit is set count towards the size; the result is memoized.
    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; the message does not change after construction, so a
        // cached value stays correct.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        if ((this.presenceBits & 1) != 0) {
            size = 0 + computeStringSize(1, this.name);
        } else {
            size = 0;
        }
        if ((this.presenceBits & 2) != 0) {
            size += computeStringSize(2, this.title);
        }
        if ((this.presenceBits & 4) != 0) {
            size += computeStringSize(3, this.subtitle);
        }
        if ((this.presenceBits & 8) != 0) {
            size += computeStringSize(4, this.note);
        }
        if ((this.presenceBits & 16) != 0) {
            size += computeStringSize(5, this.pages);
        }
        if ((this.presenceBits & 32) != 0) {
            size += computeStringSize(6, this.author);
        }
        if ((this.presenceBits & 64) != 0) {
            size += computeStringSize(7, this.summary);
        }
        if ((this.presenceBits & 128) != 0) {
            size += computeStringSize(8, this.thumbnailUrl);
        }
        // A bool field costs one tag byte plus one value byte: a message with only hidden set and
        // no unknown fields has size 2.
        if ((this.presenceBits & 256) != 0) {
            size += CodedOutputStream.computeBoolSize(9, this.hidden);
        }
        if ((this.presenceBits & 512) != 0) {
            size += CodedOutputStream.computeBoolSize(10, this.starred);
        }
        if ((this.presenceBits & 1024) != 0) {
            size += CodedOutputStream.computeBoolSize(11, this.pinned);
        }
        // Unknown fields are counted last, matching their position in writeTo.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * hasX reports presence while getX returns the stored value either way, so an unset flag and
     * an explicit false both read false from getStarred.
     */
    public boolean hasStarred() {
        return (this.presenceBits & 512) != 0;
    }

    public boolean getStarred() {
        return this.starred;
    }

    public boolean hasNote() {
        return (this.presenceBits & 8) != 0;
    }

    // String fields hold either a String or the parsed ByteString; valid UTF-8 is cached as a String.
    public String getNote() {
        Object ref = this.note;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.note = s;
        }
        return s;
    }

    public boolean hasHidden() {
        return (this.presenceBits & 256) != 0;
    }

    public boolean getHidden() {
        return this.hidden;
    }

    public boolean hasPinned() {
        return (this.presenceBits & 1024) != 0;
    }

    public boolean getPinned() {
        return this.pinned;
    }

    /**
     * Same lazy decode as getNote: invalid UTF-8 comes back with replacement characters but is not
     * cached, so each later call decodes again.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    public String getSubtitle() {
        Object ref = this.subtitle;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.subtitle = s;
        }
        return s;
    }

    public boolean hasSubtitle() {
        return (this.presenceBits & 4) != 0;
    }

    public boolean hasName() {
        return (this.presenceBits & 1) != 0;
    }

    public String getTitle() {
        Object ref = this.title;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.title = s;
        }
        return s;
    }

    public boolean hasTitle() {
        return (this.presenceBits & 2) != 0;
    }

    public String getAuthor() {
        Object ref = this.author;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.author = s;
        }
        return s;
    }

    public boolean hasAuthor() {
        return (this.presenceBits & 32) != 0;
    }

    public String getSummary() {
        Object ref = this.summary;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.summary = s;
        }
        return s;
    }

    public boolean hasSummary() {
        return (this.presenceBits & 64) != 0;
    }

    public String getThumbnailUrl() {
        Object ref = this.thumbnailUrl;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.thumbnailUrl = s;
        }
        return s;
    }

    public boolean hasThumbnailUrl() {
        return (this.presenceBits & 128) != 0;
    }

    public String getPages() {
        Object ref = this.pages;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.pages = s;
        }
        return s;
    }

    public boolean hasPages() {
        return (this.presenceBits & 16) != 0;
    }

    /**
     * Compares presence before value, so a name set to "" differs from an unset name. Objects of
     * other types fall back to the base equals. Getters are used, which decode and may cache any
     * ByteString fields on both sides. Unknown fields must match too.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
        return true;
        }
        if (!(obj instanceof MediaDescriptor)) {
        return super.equals(obj);
        }
        MediaDescriptor other = (MediaDescriptor) obj;

        if (hasName() != other.hasName()) return false;
        if (hasName()) {
            if (!getName().equals(other.getName())) return false;
        }
        if (hasTitle() != other.hasTitle()) return false;
        if (hasTitle()) {
        if (!getTitle().equals(other.getTitle())) return false;
        }
        if (hasSubtitle() != other.hasSubtitle()) return false;
        if (hasSubtitle()) {
        if (!getSubtitle().equals(other.getSubtitle())) return false;
        }
        if (hasNote() != other.hasNote()) return false;
        if (hasNote()) {
        if (!getNote().equals(other.getNote())) return false;
        }
        if (hasPages() != other.hasPages()) return false;
        if (hasPages()) {
        if (!getPages().equals(other.getPages())) return false;
        }
        if (hasAuthor() != other.hasAuthor()) return false;
        if (hasAuthor()) {
        if (!getAuthor().equals(other.getAuthor())) return false;
        }
        if (hasSummary() != other.hasSummary()) return false;
        if (hasSummary()) {
        if (!getSummary().equals(other.getSummary())) return false;
        }
        if (hasThumbnailUrl() != other.hasThumbnailUrl()) return false;
        if (hasThumbnailUrl()) {
        if (!getThumbnailUrl().equals(other.getThumbnailUrl())) return false;
        }
        if (hasHidden() != other.hasHidden()) return false;
        if (hasHidden()) {
        if (getHidden()
            != other.getHidden()) return false;
        }
        if (hasStarred() != other.hasStarred()) return false;
        if (hasStarred()) {
        if (getStarred()
            != other.getStarred()) return false;
        }
        if (hasPinned() != other.hasPinned()) return false;
        if (hasPinned()) {
        if (getPinned()
            != other.getPinned()) return false;
        }
        if (!this.unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Memoized with 0 meaning not computed, so a hash that works out to exactly 0 is recomputed on
     * each call. Each present field mixes in its number (times 37) and its value (times 53), and
     * unknown fields go in last (times 29), so messages equal under equals get equal hashes.
     */
    @Override
    public int hashCode() {
        int hash;
        int i = this.memoizedHashCode;
        if (i != 0) {
        return i;
        }
        // The seed combines the constant 19 * 41 = 779 with the descriptor's hash.
        hash = (19 * 41) + getDescriptor().hashCode();
        if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
        }
        if (hasTitle()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getTitle().hashCode();
        }
        if (hasSubtitle()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getSubtitle().hashCode();
        }
        if (hasNote()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getNote().hashCode();
        }
        if (hasPages()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getPages().hashCode();
        }
        if (hasAuthor()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getAuthor().hashCode();
        }
        if (hasSummary()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getSummary().hashCode();
        }
        if (hasThumbnailUrl()) {
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getThumbnailUrl().hashCode();
        }
        if (hasHidden()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + Internal.hashBoolean(
            getHidden());
        }
        if (hasStarred()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + Internal.hashBoolean(
            getStarred());
        }
        if (hasPinned()) {
        hash = (37 * hash) + 11;
        hash = (53 * hash) + Internal.hashBoolean(
            getPinned());
        }
        hash = (29 * hash) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }
}
