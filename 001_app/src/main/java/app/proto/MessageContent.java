/*
 * A protobuf message with two optional fields: text as field 1 and a ContentType enum as field 2,
 * with presence tracked in bitField0 (bit value 1 for text, 2 for type). Parsing keeps text as raw
 * ByteString, and getText decodes it on demand, caching the String only when the bytes are valid
 * UTF-8. Enum numbers outside ContentType are kept among the unknown fields instead of in type.
 * MessageContentBuilder keeps its own copies of the bits and values, and buildPartial pushes them
 * into a new message through the static setters.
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class MessageContent extends GeneratedMessageV3
        implements MessageOrBuilder {
    /**
     * Used by buildPartial, which then sets text, type and the presence bits through the static
     * setters.
     */
    private MessageContent(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Defaults match an unset message: empty text and type 0, which is ContentType.TEXT, with no
     * presence bits set.
     */
    private MessageContent() {
        text = "";
        type = 0;
    }

    /**
     * Returns the stored object as is, which may still be an undecoded ByteString.
     */
    static Object getRawText(MessageContent messagecontent) {
        return messagecontent.text;
    }

    /**
     * Overwrites the whole presence mask, so the caller must pass both bits together.
     */
    static void setBitField0(MessageContent messagecontent, int i1) {
        messagecontent.bitField0 = i1;
    }

    static void setText(MessageContent messagecontent, Object obj) {
        messagecontent.text = obj;
    }

    static void setRawType(MessageContent messagecontent, int i1) {
        messagecontent.type = i1;
    }

    public static MessageContent getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ImageProto.getMessageContentDescriptor();
    }

    public static MessageContentBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * Builds from the default instance, then overlays only the fields present in the given
     * message.
     */
    public static MessageContentBuilder newBuilderFrom(MessageContent messagecontent) {
        return defaultInstance.toBuilder().mergeFromMessage(messagecontent);
    }

    /**
     * The default instance yields a fresh builder; any other instance is merged into a new
     * builder, copying only its present fields.
     */
    @Override
    public MessageContentBuilder toBuilder() {
        return this != defaultInstance
                ? (new MessageContentBuilder()).mergeFromMessage(this)
                : new MessageContentBuilder();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ImageProto.getMessageContentFieldAccessorTable().ensureFieldAccessorsInitialized(MessageContent.class, MessageContentBuilder.class);
    }

    /**
     * Presence is compared before values, so a message with text explicitly set to "" is not equal
     * to one where text is unset. Type is compared by its stored number.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MessageContent))
            return super.equals(obj);
        MessageContent messagecontent = (MessageContent) obj;
        if (hasText() != messagecontent.hasText())
            return false;
        if (hasText() && !getText().equals(messagecontent.getText()))
            return false;
        if (hasType() != messagecontent.hasType())
            return false;
        if (hasType() && type != messagecontent.type)
            return false;
        if (!unknownFields.equals(messagecontent.unknownFields))
            return false;
        return true;
    }

    /**
     * Field numbers 1 and 2 are mixed in only for present fields, so unset fields contribute
     * nothing; the enum contributes its raw number.
     */
    @Override
    public int hashCode() {
        int i1 = memoizedHashCode;
        if (i1 != 0) {
            return i1;
        } else {
            i1 = 779 + getDescriptor().hashCode();
            if (hasText())
                i1 = (i1 * 37 + 1) * 53 + getText().hashCode();
            if (hasType())
                i1 = (i1 * 37 + 2) * 53 + type;
            i1 = i1 * 29 + unknownFields.hashCode();
            memoizedHashCode = i1;
            return i1;
        }
    }

    /**
     * Only present fields are counted. Because i1 starts at 0, the plain assignment for text is
     * the same as adding.
     */
    @Override
    public int getSerializedSize() {
        int i1 = memoizedSize;
        if (i1 != -1)
            return i1;
        i1 = 0;
        if ((bitField0 & 1) != 0)
            i1 = GeneratedMessageV3.computeStringSize(1, text);
        if ((bitField0 & 2) != 0)
            i1 += CodedOutputStream.computeEnumSize(2, type);
        i1 += unknownFields.getSerializedSize();
        memoizedSize = i1;
        return i1;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public MessageContent getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * If the bytes are not valid UTF-8, the decoded String is returned but not cached, so text
     * stays the original ByteString and writeTo reproduces the exact input bytes. Valid bytes such
     * as 0x68 0x69 become "hi" and replace the ByteString.
     */
    public String getText() {
        Object obj = text;
        if (obj instanceof String)
            return (String) obj;
        ByteString bytestring = (ByteString) obj;
        String s = bytestring.toStringUtf8();
        if (bytestring.isValidUtf8())
            text = s;
        return s;
    }

    /**
     * Fields are written in field-number order and only when present, followed by unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream codedoutputstream)
            throws IOException {
        if ((bitField0 & 1) != 0)
            GeneratedMessageV3.writeString(codedoutputstream, 1, text);
        if ((bitField0 & 2) != 0)
            codedoutputstream.writeEnum(2, type);
        unknownFields.writeTo(codedoutputstream);
    }

    /**
     * A number with no matching constant falls back to TEXT; when type is unset it holds 0, which
     * is TEXT anyway.
     */
    public ContentType getType() {
        ContentType valueContentType = ContentType.forNumberOrNull(type);
        return valueContentType != null ? valueContentType : ContentType.TEXT;
    }

    /**
     * Presence of text is bit value 1 of bitField0; it stays set even if the stored text is empty.
     */
    public boolean hasText() {
        return (bitField0 & 1) != 0;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    /**
     * Presence of type is bit value 2 of bitField0.
     */
    public boolean hasType() {
        return (bitField0 & 2) != 0;
    }

    /**
     * There are no required fields, so the memo moves from -1 to 1 and never to 0 here.
     */
    @Override
    public final boolean isInitialized() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 == 1)
            return true;
        if (byte0 == 0)
            return false;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public MessageContentBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected MessageContentBuilder newBuilderForType(GeneratedMessageV3.BuilderParent builderparent) {
        return new MessageContentBuilder(builderparent);
    }

    /**
     * Made with the no-argument constructor, so both fields are absent and hold their defaults.
     */
    private static final MessageContent defaultInstance = new MessageContent();
    public static final Parser PARSER = new AbstractParser() {

        @Override
        public MessageContent parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException {
            return new MessageContent(codedinputstream, extensionregistrylite);
        }

    };
    /**
     * Bit value 1 marks text present and bit value 2 marks type present; serialization, equality
     * and hashing all consult it.
     */
    private int bitField0;
    /**
     * Holds either a String or a ByteString. It is volatile because getText may swap in the
     * decoded String after construction.
     */
    private volatile Object text;
    private int type;
    private byte memoizedIsInitialized = -1;

    /**
     * Reads tags until readTag returns 0; every failure is rethrown as
     * InvalidProtocolBufferException carrying this partly parsed message, and the finally block
     * builds the unknown fields either way.
     */
    private MessageContent(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException {
        this();
        if (extensionregistrylite == null)
            throw new NullPointerException();
        UnknownFieldSet.Builder unknownfieldsetbuilder = UnknownFieldSet.newBuilder();
        boolean flag = false;
        try {
            do {
                if (flag)
                    break;
                try {
                    int i1 = codedinputstream.readTag();
                    switch (i1) {
                        case 0: // '\0'
                            flag = true;
                            break;

                        default:
                            // Tags other than 10 and 16 go to the unknown-field set; a false
                            // return stops the loop.
                            if (!parseUnknownField(codedinputstream, unknownfieldsetbuilder, extensionregistrylite, i1))
                                flag = true;
                            break;

                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The bytes are stored
                        // undecoded, so invalid UTF-8 does not fail the parse.
                        case 10: // '\n'
                            ByteString bytestring = codedinputstream.readBytes();
                            bitField0 |= 1;
                            text = bytestring;
                            break;

                        // Tag 16 is field 2 with wire type 0, a varint (2 << 3 | 0).
                        case 16: // '\020'
                            int j1 = codedinputstream.readEnum();
                            ContentType valuecontenttype = ContentType.forNumberOrNull(j1);
                            // Unrecognized enum values are kept as unknown fields.
                            if (valuecontenttype == null) {
                                // In this branch hasType stays false, so getType reports TEXT
                                // while the number is still written back out with the unknown
                                // fields.
                                unknownfieldsetbuilder.mergeVarintField(2, j1);
                            } else {
                                bitField0 |= 2;
                                type = j1;
                            }
                            break;
                    }
                    continue;
                } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                    throw invalidprotocolbufferexception.setUnfinishedMessage(this);
                } catch (UninitializedMessageException uninitializedexception) {
                    throw uninitializedexception.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                } catch (IOException ioexception) {
                    throw (new InvalidProtocolBufferException(ioexception)).setUnfinishedMessage(this);
                }
            } while (true);
        } finally {
            unknownFields = unknownfieldsetbuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Each constant's number equals its declaration position (0 to 13), and getValueDescriptor
     * indexes the descriptor's values by ordinal(), so reordering the constants would break that
     * lookup.
     */
    public enum ContentType implements ProtocolMessageEnum {
        TEXT(0),
        USER(1),
        CHANNEL(2),
        DATE(3),
        SALESFORCE_RECORD(4),
        PROFILE(5),
        WORKFLOW(6),
        CANVAS(7),
        IMAGE(8),
        FILE(9),
        LINK(10),
        VIDEO(11),
        LIST(12),
        AUDIO(13);

        /**
         * Number-to-constant lookup handed to the protobuf runtime; it forwards to forNumber and
         * so returns null for unknown numbers.
         */
        private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {

            @Override
            public ContentType findValueByNumber(int i1) {
                return ContentType.forNumber(i1);
            }

        };
        private static final ContentType VALUES[] = values();
        private final int number;

        @Override
        public final int getNumber() {
            return number;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * The first enum type nested in MessageContent's descriptor.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return MessageContent.getDescriptor().getEnumTypes().get(0);
        }

        public static ContentType forNumberOrNull(int i1) {
            return forNumber(i1);
        }

        /**
         * Numbers 0 to 13 map to a constant; anything else, such as 14 or -1, returns null, which
         * callers treat as unknown.
         */
        public static ContentType forNumber(int i1) {
            switch (i1) {
                case 0: // '\0'
                    return TEXT;

                case 1: // '\001'
                    return USER;

                case 2: // '\002'
                    return CHANNEL;

                case 3: // '\003'
                    return DATE;

                case 4: // '\004'
                    return SALESFORCE_RECORD;

                case 5: // '\005'
                    return PROFILE;

                case 6: // '\006'
                    return WORKFLOW;

                case 7: // '\007'
                    return CANVAS;

                case 8: // '\b'
                    return IMAGE;

                case 9: // '\t'
                    return FILE;

                case 10: // '\n'
                    return LINK;

                case 11: // '\013'
                    return VIDEO;

                case 12: // '\f'
                    return LIST;

                case 13: // '\r'
                    return AUDIO;
            }
            return null;
        }

        private ContentType(int i1) {
            number = i1;
        }
    }


    /**
     * Holds its own presence bits and field values; build and buildPartial copy them into a new
     * message, so later changes to the builder leave built messages untouched.
     */
    public static final class MessageContentBuilder extends
            GeneratedMessageV3.Builder<MessageContentBuilder>
            implements MessageOrBuilder {
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ImageProto.getMessageContentFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(MessageContent.class, MessageContentBuilder.class);
        }

        private void maybeForceBuilderInitialization() {
            // This message has no nested field builders to create.
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ImageProto.getMessageContentDescriptor();
        }

        @Override
        public MessageContentBuilder setField(Descriptors.FieldDescriptor fielddescriptor, Object obj) {
            return super.setField(fielddescriptor, obj);
        }

        /**
         * Always succeeds here, since isInitialized has no required fields to check.
         */
        @Override
        public MessageContent build() {
            MessageContent messagecontent = buildPartial();
            if (!messagecontent.isInitialized())
                throw newUninitializedMessageException(messagecontent);
            else
                return messagecontent;
        }

        /**
         * Builder bits are translated one by one into the message's mask. Text and type are copied
         * even when absent, so an unset field still carries the builder's default: a builder with
         * only type set (bits 2) gives hasText false, text "".
         */
        @Override
        public MessageContent buildPartial() {
            MessageContent messagecontent = new MessageContent(this);
            int i1 = bitField0;
            int j1 = 0;
            if ((i1 & 1) != 0)
                j1 = 1;
            MessageContent.setText(messagecontent, text);
            if ((i1 & 2) != 0)
                j1 |= 2;
            MessageContent.setRawType(messagecontent, type);
            MessageContent.setBitField0(messagecontent, j1);
            onBuilt();
            return messagecontent;
        }

        @Override
        public MessageContentBuilder clone() {
            return super.clone();
        }

        @Override
        public MessageContent getDefaultInstanceForType() {
            return MessageContent.getDefaultInstance();
        }

        /**
         * Merging the default instance changes nothing. Only fields present in the source
         * overwrite this builder's values; text is copied raw without decoding, and type goes
         * through setType.
         */
        public MessageContentBuilder mergeFromMessage(MessageContent messagecontent) {
            if (messagecontent == MessageContent.getDefaultInstance())
                return this;
            if (messagecontent.hasText()) {
                bitField0 |= 1;
                text = MessageContent.getRawText(messagecontent);
                onChanged();
            }
            if (messagecontent.hasType())
                setType(messagecontent.getType());
            mergeUnknownFields(messagecontent.unknownFields);
            onChanged();
            return this;
        }

        /**
         * If parsing fails, the finally block still merges the fields read before the error, then
         * the cause is rethrown as an IOException.
         */
        @Override
        public MessageContentBuilder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws IOException {
            MessageContent messagecontent = null;
            try {
                messagecontent = (MessageContent) MessageContent.PARSER.parsePartialFrom(codedinputstream, extensionregistrylite);
            } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                messagecontent = (MessageContent) invalidprotocolbufferexception.getUnfinishedMessage();
                throw invalidprotocolbufferexception.unwrapIOException();
            } finally {
                if (messagecontent != null)
                    mergeFromMessage(messagecontent);
            }
            return this;
        }

        /**
         * Same-type messages take the direct field merge; other messages go through the base
         * class's descriptor-driven merge.
         */
        @Override
        public MessageContentBuilder mergeFrom(Message message) {
            if (message instanceof MessageContent) {
                return mergeFromMessage((MessageContent) message);
            } else {
                super.mergeFrom(message);
                return this;
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final MessageContentBuilder mergeUnknownFields(UnknownFieldSet unknownfieldset) {
            return super.mergeUnknownFields(unknownfieldset);
        }

        @Override
        public MessageContentBuilder addRepeatedField(Descriptors.FieldDescriptor fielddescriptor, Object obj) {
            return super.addRepeatedField(fielddescriptor, obj);
        }

        /**
         * A null constant throws before anything changes; otherwise the stored number is its wire
         * number and bit value 2 is set.
         */
        public MessageContentBuilder setType(ContentType valuecontenttype) {
            if (valuecontenttype == null) {
                throw new NullPointerException();
            } else {
                bitField0 |= 2;
                type = valuecontenttype.getNumber();
                onChanged();
                return this;
            }
        }

        @Override
        public final MessageContentBuilder setUnknownFields(UnknownFieldSet unknownfieldset) {
            return super.setUnknownFields(unknownfieldset);
        }

        private int bitField0;
        /**
         * Either a String or a ByteString taken from a merged message; buildPartial passes it to
         * the message as is.
         */
        private Object text;
        private int type;

        /**
         * Starts with the same defaults as an unset message and with no presence bits.
         */
        private MessageContentBuilder() {
            text = "";
            type = 0;
            maybeForceBuilderInitialization();
        }

        private MessageContentBuilder(GeneratedMessageV3.BuilderParent builderparent) {
            super(builderparent);
            text = "";
            type = 0;
            maybeForceBuilderInitialization();
        }

    }

}
