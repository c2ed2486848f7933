/*
 * Defines an immutable protobuf message with one optional string in field 2, along with its
 * builder and parser. Bytes come in through PARSER, whose private stream constructor reads tags
 * into the raw text slot and the unknown-field set. Builder.mergeFrom(CodedInputStream) reuses
 * that parser and then copies the parsed result field by field. One bit in bitField0 records
 * whether text is present, and writeTo, getSerializedSize, equals and hashCode all check that bit.
 * The text slot holds either a String or the raw ByteString read from the wire, and getText turns
 * it into a String on demand.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class TextMessage3
extends GeneratedMessageV3
implements MessageOrBuilder {
    /**
     * Shared empty message, created in the static block; toBuilder and Builder.mergeFrom compare
     * against it by identity.
     */
    private static final TextMessage3 DEFAULT_INSTANCE;
    public static final Parser PARSER;
    /**
     * Cached answer of isInitialized: -1 means not yet checked, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Bit 1 set means text is present; only bit 1 is ever read or written.
     */
    private int bitField0;
    /**
     * Holds a String or an undecoded ByteString; it is volatile, so the String that getText stores
     * back is visible to other threads.
     */
    private volatile Object text;

    public static final class Builder
    extends GeneratedMessageV3.Builder<Builder>
    implements MessageOrBuilder {
        private int bitField0;
        /**
         * Starts empty with bit 1 clear, so a fresh builder builds a message whose hasText is
         * false.
         */
        private Object text = "";

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ArchiveProto.getTextMessage3Descriptor();
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                // this message has no nested field builders
            }
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            TextMessage3 parsedMessage = null;
            try {
                parsedMessage = (TextMessage3)PARSER.parsePartialFrom(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e) {
                parsedMessage = (TextMessage3)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
            finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public TextMessage3 getDefaultInstanceForType() {
            return TextMessage3.getDefaultInstance();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ArchiveProto.getTextMessage3FieldAccessorTable().ensureFieldAccessorsInitialized(TextMessage3.class, TextMessage3.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public TextMessage3 build() {
            TextMessage3 result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public Builder mergeFrom(TextMessage3 other) {
            // Merging the shared default instance changes nothing, so it returns early.
            if (other == TextMessage3.getDefaultInstance()) {
                return this;
            }
            // Only a present text overwrites this builder's value; the raw object is copied, so an
            // undecoded ByteString stays undecoded.
            if (other.hasText()) {
                this.bitField0 |= 1;
                this.text = TextMessage3.getTextOf(other);
                this.onChanged();
            }
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
            return this;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.addRepeatedField(fieldDescriptor, object);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.setField(fieldDescriptor, object);
        }

        /**
         * Text is copied even when its bit is clear; only the copied presence bit decides whether
         * writeTo emits it.
         */
        @Override
        public TextMessage3 buildPartial() {
            TextMessage3 result = new TextMessage3(this);
            int n = this.bitField0;
            int toBitField0 = 0;
            // Builder bit 1 maps onto message bit 1: a builder bitField0 of 1 gives the message 1,
            // and 0 gives 0.
            if ((n & 1) != 0) {
                toBitField0 = 1;
            }
            TextMessage3.setTextOf(result, this.text);
            TextMessage3.setBitFieldOf(result, toBitField0);
            this.onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of the same type takes the direct field merge; any other message goes
            // through the base class's reflective merge.
            if (other instanceof TextMessage3) {
                return this.mergeFrom((TextMessage3)other);
            }
            super.mergeFrom(other);
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        public Message.Builder u(UnknownFieldSet unknownFieldSet) {
            return this.setUnknownFields(unknownFieldSet);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }
    }

    static void setBitFieldOf(TextMessage3 textMessage3, int n) {
        textMessage3.bitField0 = n;
    }

    static void setTextOf(TextMessage3 textMessage3, Object text) {
        textMessage3.text = text;
    }

    static Object getTextOf(TextMessage3 textMessage3) {
        return textMessage3.text;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes a ByteString as UTF-8 and stores the String back only when the bytes are valid
     * UTF-8, so invalid input is decoded again on every call.
     */
    public String getText() {
        Object object = this.text;
        if (!(object instanceof String)) {
            ByteString byteString = (ByteString)object;
            String string = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.text = string;
            }
            return string;
        }
        return (String)object;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Field 2 is written only when its bit is set; an empty string whose bit is set is still
        // written.
        if ((this.bitField0 & 1) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.text);
        }
        // Unknown fields kept from parsing are written after the known field, so they survive a
        // round trip.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TextMessage3)) {
            return super.equals(object);
        }
        TextMessage3 other = (TextMessage3)object;
        // Presence has to match first; the texts are compared only when both are present, and the
        // unknown fields are compared last.
        if (this.hasText() != other.hasText()) {
            return false;
        }
        if (this.hasText() && !this.getText().equals(other.getText())) {
            return false;
        }
        return this.unknownFields.equals(other.unknownFields);
    }

    /**
     * The hash is memoized in memoizedHashCode, where 0 means not yet computed, so a hash that
     * really is 0 is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        int descriptorHash = 779 + TextMessage3.getDescriptor().hashCode();
        // With text present the result is ((779 + d) * 37 + 2) * 53 + textHash, then * 29 +
        // unknownHash, where d is the descriptor hash; without text it is (779 + d) * 29 +
        // unknownHash.
        this.memoizedHashCode = (this.hasText() ? (descriptorHash * 37 + 2) * 53 + this.getText().hashCode() : descriptorHash) * 29 + this.unknownFields.hashCode();
        return this.memoizedHashCode;
    }

    public static TextMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public TextMessage3 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasText() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * There are no required fields, so the first call caches 1 and every later call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte by = this.memoizedIsInitialized;
        if (by == 1) {
            return true;
        }
        if (by == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte)1;
        return true;
    }

    /**
     * Memoized, with -1 meaning not yet computed; the size is the tag plus the length-prefixed
     * string of field 2 when present, plus the unknown fields.
     */
    @Override
    public int getSerializedSize() {
        int n = this.memoizedSize;
        if (n != -1) {
            return n;
        }
        int size = 0;
        if ((this.bitField0 & 1) != 0) {
            size = 0 + GeneratedMessageV3.computeStringSize(2, this.text);
        }
        this.memoizedSize = n = size + this.unknownFields.getSerializedSize();
        return n;
    }

    /**
     * The default instance gets a plain new builder and skips a merge that would change nothing.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Reads tag after tag until the end of input (tag 0) or until parseUnknownField returns false.
     */
    private TextMessage3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry raises NullPointerException before any input is read.
        if (extensionRegistry == null) {
            throw null;
        }
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); the bytes are kept raw and
                    // decoded later by getText.
                    case 18: {
                        ByteString byteString = input.readBytes();
                        this.bitField0 |= 1;
                        this.text = byteString;
                        break;
                    }
                    default: {
                        // Every tag other than 18 is kept in the unknown-field set.
                        if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (UninitializedMessageException uninitializedException) {
            throw uninitializedException.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        }
        catch (IOException iOException) {
            // Plain IOExceptions are wrapped, so callers only ever see
            // InvalidProtocolBufferException, which carries this partly read message.
            throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure alike, so even a partly read message carries the
            // unknown fields read so far.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ArchiveProto.getTextMessage3Descriptor();
    }

    /**
     * Goes through the default instance's toBuilder, so it returns a new empty builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ArchiveProto.getTextMessage3FieldAccessorTable().ensureFieldAccessorsInitialized(TextMessage3.class, TextMessage3.Builder.class);
    }

    @Override
    public Builder newBuilderForType() {
        return TextMessage3.newBuilder();
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    static {
        // Created with the no-arg constructor, so its text is empty and hasText is false.
        DEFAULT_INSTANCE = new TextMessage3();
        PARSER = new AbstractParser(){

            @Override
            public TextMessage3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TextMessage3(input, extensionRegistry);
            }
        };
    }

    /**
     * Sets text to an empty String and leaves bitField0 at 0.
     */
    private TextMessage3() {
        this.text = "";
    }

    /**
     * Called by buildPartial, which sets the text and the bits after this returns.
     */
    private TextMessage3(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

}
