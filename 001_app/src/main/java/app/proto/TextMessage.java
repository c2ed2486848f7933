/*
 * Defines a message with one optional string field, text, written as field 1, plus the inherited
 * unknown-field set. Bit 1 of bitField0 tracks whether text is present, in both the message and
 * the builder, and only a present text is serialized, sized, compared and hashed. The text slot
 * holds either a String or the raw ByteString read from input; getText converts it on demand and
 * may cache the String. TextMessageBuilder sets text through setTextBytes, merges messages or
 * parses input with the shared parser, and d() copies text and its presence bit into a new message
 * through the static setters.
 */
package app.proto;

import java.io.IOException;

public final class TextMessage extends e2.GeneratedMessageV3 implements e2.MessageOrBuilder {
    private static final TextMessage defaultInstance;
    public static final e2.Parser parser;
    /**
     * Bit 1 set means text was present when this message was built or parsed. hasText, t, j,
     * equals and hashCode all test this bit.
     */
    private int bitField0;
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or an e2.ByteString. getText may replace the bytes with the String
     * after construction, and volatile makes that write visible across threads.
     */
    private volatile Object text;

    public static final class TextMessageBuilder extends e2.GeneratedMessageV3.Builder implements e2.MessageOrBuilder {
        private int bitField0;
        /**
         * Starts as "" with bit 1 clear, so a builder that never sets text yields a message whose
         * hasText is false.
         */
        private Object text = "";

        private TextMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private TextMessageBuilder(e2.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            TextMessage.alwaysUseFieldBuilders();
        }

        @Override
        protected e2.GeneratedMessageV3.FieldAccessorTable Z() {
            return ArchiveProto.getTextMessageAccessorTable().d(TextMessage.class, TextMessageBuilder.class);
        }

        @Override
        public e2.Descriptors.Descriptor g() {
            return ArchiveProto.getKey40();
        }

        @Override
        public TextMessageBuilder h(e2.Descriptors.FieldDescriptor f, Object value) {
            return (TextMessageBuilder) super.T(f, value);
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public final TextMessageBuilder h0(e2.UnknownFieldSet unknownFields) {
            return (TextMessageBuilder) super.h0(unknownFields);
        }

        @Override
        public TextMessage a() {
            TextMessage result = d();
            if (result.w()) {
                return result;
            }
            throw e2.AbstractMessage.Builder.R(result);
        }

        /**
         * Copies the text slot unconditionally but carries over only bit 1. An unset text
         * therefore leaves "" in the message with hasText false.
         */
        @Override
        public TextMessage d() {
            TextMessage result = new TextMessage(this);
            int from_bitField0 = this.bitField0;
            int to_bitField0 = 0;
            if ((from_bitField0 & 1) != 0) {
                to_bitField0 = 0 | 1;
            }
            TextMessage.setText(result, this.text);
            TextMessage.setBitField0(result, to_bitField0);
            e0();
            return result;
        }

        @Override
        public TextMessageBuilder clone() {
            return (TextMessageBuilder) super.U();
        }

        @Override
        public TextMessage k() {
            return TextMessage.getDefaultInstance();
        }

        /**
         * When the other message has text, its raw text object, String or bytes, is copied without
         * decoding, then its unknown set is merged. Merging the default instance changes nothing.
         */
        public TextMessageBuilder mergeFromMessage(TextMessage other) {
            if (other == TextMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasText()) {
                this.bitField0 |= 1;
                this.text = TextMessage.readText(other);
                f0();
            }
            Q(other.i);
            f0();
            return this;
        }

        /**
         * Parses with the shared parser and merges the result into this builder. On
         * InvalidProtocolBufferException, what a() on the exception yields is merged before the
         * throwable leaves through rethrow.
         */
        @Override
        public TextMessageBuilder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
            try {
                TextMessage parsedMessage = null;
                TextMessage parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (TextMessage) TextMessage.parser.e(input, extensionRegistry);
                    } catch (e2.InvalidProtocolBufferException e) {
                        parsedMessage = (TextMessage) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFromMessage(parsedMessage2);
                }
                return this;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        @Override
        public TextMessageBuilder b(e2.Descriptors.FieldDescriptor field, Object value) {
            return (TextMessageBuilder) super.g0(field, value);
        }

        /**
         * A TextMessage is merged field by field; any other message is handed to the superclass
         * merge.
         */
        @Override
        public TextMessageBuilder B(e2.Message other) {
            if (other instanceof TextMessage) {
                return mergeFromMessage((TextMessage) other);
            }
            super.B(other);
            return this;
        }

        @Override
        public final TextMessageBuilder Q(e2.UnknownFieldSet unknownFields) {
            return (TextMessageBuilder) super.d0(unknownFields);
        }

        @Override
        public e2.MessageLite.Builder q(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
            return h0(unknownFields);
        }

        /**
         * A null value throws NullPointerException before any state changes. Otherwise the bytes
         * are stored as given and text is marked present, and decoding waits until getText is
         * called on the built message.
         */
        public TextMessageBuilder setTextBytes(e2.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 1;
            this.text = value;
            f0();
            return this;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        defaultInstance = new TextMessage();
        parser = new e2.AbstractParser() {
            @Override
            public TextMessage e(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
                return new TextMessage(input, extensionRegistry);
            }
        };
    }

    /**
     * Together with setBitField0 and setText, lets the builder read and write the message's
     * private fields directly, so text moves between them without being decoded.
     */
    static Object readText(TextMessage message) {
        return message.text;
    }

    static void setBitField0(TextMessage message, int bitField0) {
        message.bitField0 = bitField0;
    }

    static void setText(TextMessage message, Object text) {
        message.text = text;
    }

    static boolean alwaysUseFieldBuilders() {
        return e2.GeneratedMessageV3.j;
    }

    public static TextMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TextMessage k() {
        return defaultInstance;
    }

    /**
     * The default has an empty text with bit 1 clear, so hasText is false.
     */
    private TextMessage() {
        this.text = "";
    }

    /**
     * Reads tags until tag 0 or until e0 declines a tag. A null extensionRegistry is rejected
     * before any input is read.
     */
    private TextMessage(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is the text field, since 10 >> 3 is 1, the field number t writes.
                        // The bytes are kept undecoded and bit 1 is set; a repeated tag 10
                        // overwrites the earlier value.
                        case 10:
                            e2.ByteString bs = input.p();
                            this.bitField0 |= 1;
                            this.text = bs;
                            break;
                        default:
                            // Any other tag goes to e0 with unknownFields; when e0 returns false,
                            // reading stops.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                } catch (e2.InvalidProtocolBufferException e) {
                    throw e.k(this);
                } catch (e2.UninitializedMessageException e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.InvalidProtocolBufferException(e).k(this);
                }
            } catch (Throwable th) {
                this.i = unknownFields.a();
                Y();
                throw th;
            }
        }
        this.i = unknownFields.a();
        Y();
    }

    private TextMessage(e2.GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    protected e2.GeneratedMessageV3.FieldAccessorTable V() {
        return ArchiveProto.getTextMessageAccessorTable().d(TextMessage.class, TextMessageBuilder.class);
    }

    @Override
    public e2.Parser v() {
        return parser;
    }

    public boolean hasText() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * A cached String is returned directly. Bytes are turned into a String with U(), and that
     * String is stored back only when G() holds, so later calls skip the conversion; otherwise the
     * conversion repeats on each call.
     */
    public String getText() {
        Object ref = this.text;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.ByteString bs = (e2.ByteString) ref;
        String s = bs.U();
        if (bs.G()) {
            this.text = s;
        }
        return s;
    }

    @Override
    public final boolean w() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes text as field 1 only when bit 1 is set, then writes the unknown set.
     */
    @Override
    public void t(e2.CodedOutputStream output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            e2.GeneratedMessageV3.i0(output, 1, this.text);
        }
        this.i.t(output);
    }

    /**
     * Caches the size in h, using -1 to mean not yet computed. With no text, the size equals the
     * unknown set's size alone.
     */
    @Override
    public int j() {
        int size = this.h;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) != 0) {
            size = 0 + e2.GeneratedMessageV3.M(1, this.text);
        }
        size += this.i.j();
        this.h = size;
        return size;
    }

    public static final e2.Descriptors.Descriptor getDescriptor() {
        return ArchiveProto.getKey40();
    }

    @Override
    protected TextMessageBuilder b0(e2.GeneratedMessageV3.BuilderParent parent) {
        return new TextMessageBuilder(parent);
    }

    /**
     * Text presence must match, and text is compared through getText. So a message holding bytes
     * and one holding the equal String compare equal, as long as their unknown sets also match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextMessage)) {
            return super.equals(obj);
        }
        TextMessage other = (TextMessage) obj;
        boolean result = hasText() == other.hasText();
        if (hasText()) {
            if (result && getText().equals(other.getText())) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result && this.i.equals(other.i)) {
            result = true;
        } else {
            result = false;
        }
        if (!result) {
            return false;
        }
        return true;
    }

    /**
     * Caches the hash in g, using 0 to mean not computed. With descriptor hash D and text present
     * the hash is ((D + 779) * 37 + 1) * 53 + text.hashCode(), then times 29 plus the unknown-set
     * hash. An absent text skips the middle step, so a present "" hashes differently from no text.
     */
    @Override
    public int hashCode() {
        int hash = this.g;
        if (hash != 0) {
            return hash;
        }
        hash = getDescriptor().hashCode() + 779;
        if (hasText()) {
            hash = (((hash * 37) + 1) * 53) + getText().hashCode();
        }
        hash = (hash * 29) + this.i.hashCode();
        this.g = hash;
        return hash;
    }

    @Override
    public final e2.UnknownFieldSet n() {
        return this.i;
    }

    public static TextMessageBuilder newBuilder() {
        return defaultInstance.c();
    }

    @Override
    public TextMessageBuilder p() {
        return newBuilder();
    }

    /**
     * The default instance gets an empty builder; any other instance gets one preloaded through
     * mergeFromMessage.
     */
    @Override
    public TextMessageBuilder c() {
        return this == defaultInstance ? new TextMessageBuilder() : new TextMessageBuilder().mergeFromMessage(this);
    }
}
