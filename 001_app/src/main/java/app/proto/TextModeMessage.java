/*
 * Defines a message with an optional string text (field 1) and an optional DisplayMode mode (field
 * 2), plus the inherited unknown-field set. Bits 1 and 2 of bitField0 record which of the two are
 * present, and only present fields are written, sized, compared and hashed. Parsing keeps text as
 * raw bytes until getText converts it. It keeps mode only when DisplayMode.forNumber recognises
 * the number, and files any other number under field 2 of the unknown set. TextModeMessageBuilder
 * collects values through setMode, merging and parsing, and d() copies both fields and their
 * presence bits into a new message whose descriptor and accessors come from ImageProto.
 */
package app.proto;

import java.io.IOException;

public final class TextModeMessage extends e2.GeneratedMessageV3 implements e2.MessageOrBuilder {
    private static final TextModeMessage defaultInstance;
    public static final e2.Parser parser;
    /**
     * Bit 1 marks text present and bit 2 marks mode present, independently; for example, 3 means
     * both are present.
     */
    private int bitField0;
    private byte memoizedIsInitialized = -1;
    /**
     * Holds the enum's number rather than the enum itself. The shown code only ever stores 0, 1 or
     * 2 here.
     */
    private int mode;
    private volatile Object text;

    /**
     * Display modes numbered 0, 1 and 2: a() returns a constant's number and forNumber maps a
     * number back to its constant.
     */
    public enum DisplayMode implements e2.ProtocolMessageEnum {
        INLINE(0),
        DISPLAY(1),
        DISPLAY_INLINE(2);

        private static final e2.Internal.EnumLiteMap internalValueMap = new e2.Internal.EnumLiteMap() {};
        private static final DisplayMode[] VALUES = values();
        private final int value;

        /**
         * Returns null for any number other than 0, 1 or 2, for example 3 or -1. Callers treat
         * null as an unrecognised value.
         */
        public static DisplayMode forNumber(int value) {
            switch (value) {
                case 0:
                    return INLINE;
                case 1:
                    return DISPLAY;
                case 2:
                    return DISPLAY_INLINE;
                default:
                    return null;
            }
        }

        public static DisplayMode valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int a() {
            return this.value;
        }

        private DisplayMode(int value) {
            this.value = value;
        }
    }

    public static final class TextModeMessageBuilder extends e2.GeneratedMessageV3.Builder implements e2.MessageOrBuilder {
        private int bitField0;
        /**
         * Builder defaults are text "" and mode 0 (INLINE) with both bits clear, so unset values
         * are not written out by the built message.
         */
        private Object text = "";
        private int mode = 0;

        private TextModeMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        private TextModeMessageBuilder(e2.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            TextModeMessage.alwaysUseFieldBuilders();
        }

        @Override
        protected e2.GeneratedMessageV3.FieldAccessorTable Z() {
            return ImageProto.getTextModeMessageAccessorTable().d(TextModeMessage.class, TextModeMessageBuilder.class);
        }

        @Override
        public e2.Descriptors.Descriptor g() {
            return ImageProto.getTextModeMessageDescriptor();
        }

        @Override
        public TextModeMessageBuilder h(e2.Descriptors.FieldDescriptor f, Object value) {
            return (TextModeMessageBuilder) super.T(f, value);
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public final TextModeMessageBuilder h0(e2.UnknownFieldSet unknownFields) {
            return (TextModeMessageBuilder) super.h0(unknownFields);
        }

        @Override
        public TextModeMessage a() {
            TextModeMessage result = d();
            if (result.w()) {
                return result;
            }
            throw e2.AbstractMessage.Builder.R(result);
        }

        /**
         * Copies text and mode unconditionally but translates only bits 1 and 2. For example, a
         * builder bitField0 of 2 yields a message where hasMode is true, hasText is false and text
         * is "".
         */
        @Override
        public TextModeMessage d() {
            TextModeMessage result = new TextModeMessage(this);
            int from_bitField0 = this.bitField0;
            int to_bitField0 = 0;
            if ((from_bitField0 & 1) != 0) {
                to_bitField0 = 0 | 1;
            }
            TextModeMessage.setText(result, this.text);
            if ((from_bitField0 & 2) != 0) {
                to_bitField0 |= 2;
            }
            TextModeMessage.setMode(result, this.mode);
            TextModeMessage.setBitField0(result, to_bitField0);
            e0();
            return result;
        }

        @Override
        public TextModeMessageBuilder clone() {
            return (TextModeMessageBuilder) super.U();
        }

        @Override
        public TextModeMessage k() {
            return TextModeMessage.getDefaultInstance();
        }

        /**
         * Text is copied raw when present. Mode goes through getMode and setMode, so it is
         * re-encoded from the enum and bit 2 is set. Merging the default instance changes nothing.
         */
        public TextModeMessageBuilder mergeFromMessage(TextModeMessage other) {
            if (other == TextModeMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasText()) {
                this.bitField0 |= 1;
                this.text = TextModeMessage.readText(other);
                f0();
            }
            if (other.hasMode()) {
                setMode(other.getMode());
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
        public TextModeMessageBuilder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
            try {
                TextModeMessage parsedMessage = null;
                TextModeMessage parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (TextModeMessage) TextModeMessage.parser.e(input, extensionRegistry);
                    } catch (e2.InvalidProtocolBufferException e) {
                        parsedMessage = (TextModeMessage) e.a();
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
        public TextModeMessageBuilder b(e2.Descriptors.FieldDescriptor field, Object value) {
            return (TextModeMessageBuilder) super.g0(field, value);
        }

        /**
         * A null value throws NullPointerException before any state changes. Otherwise the enum's
         * number is stored and bit 2 is set; DISPLAY_INLINE, for example, stores 2.
         */
        public TextModeMessageBuilder setMode(DisplayMode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 2;
            this.mode = value.a();
            f0();
            return this;
        }

        /**
         * A TextModeMessage is merged field by field; any other message goes to the superclass
         * merge.
         */
        @Override
        public TextModeMessageBuilder B(e2.Message other) {
            if (other instanceof TextModeMessage) {
                return mergeFromMessage((TextModeMessage) other);
            }
            super.B(other);
            return this;
        }

        @Override
        public final TextModeMessageBuilder Q(e2.UnknownFieldSet unknownFields) {
            return (TextModeMessageBuilder) super.d0(unknownFields);
        }

        @Override
        public e2.MessageLite.Builder q(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
            return h0(unknownFields);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        defaultInstance = new TextModeMessage();
        parser = new e2.AbstractParser() {
            @Override
            public TextModeMessage e(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
                return new TextModeMessage(input, extensionRegistry);
            }
        };
    }

    /**
     * Together with the setters below, gives the builder direct access to the private fields, so
     * d() can copy raw text and the mode number without going through getters.
     */
    static Object readText(TextModeMessage message) {
        return message.text;
    }

    static void setBitField0(TextModeMessage message, int bitField0) {
        message.bitField0 = bitField0;
    }

    static void setMode(TextModeMessage message, int mode) {
        message.mode = mode;
    }

    static void setText(TextModeMessage message, Object text) {
        message.text = text;
    }

    static boolean alwaysUseFieldBuilders() {
        return e2.GeneratedMessageV3.j;
    }

    public static TextModeMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TextModeMessage k() {
        return defaultInstance;
    }

    /**
     * The default has text "" and mode 0 with no presence bits set, so hasText and hasMode are
     * false.
     */
    private TextModeMessage() {
        this.text = "";
        this.mode = 0;
    }

    /**
     * Reads tags until tag 0 or until e0 declines a tag. A null extensionRegistry is rejected
     * before any input is read.
     */
    private TextModeMessage(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) throws e2.InvalidProtocolBufferException {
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
                    int rawValue;
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 (10 >> 3 is 1). Its bytes are stored undecoded and bit
                        // 1 is set; a later tag 10 overwrites the earlier value.
                        case 10:
                            e2.ByteString bs = input.p();
                            this.bitField0 |= 1;
                            this.text = bs;
                            break;
                        // Tag 16 is field 2 (16 >> 3 is 2). A number that forNumber knows is
                        // stored with bit 2 set. Any other number, for example 5, is added to the
                        // unknown set under field 2 through P and leaves hasMode false.
                        case 16:
                            rawValue = input.r();
                            if (DisplayMode.valueOf(rawValue) == null) {
                                unknownFields.P(2, rawValue);
                                break;
                            }
                            this.bitField0 |= 2;
                            this.mode = rawValue;
                            break;
                        default:
                            // Any other tag is handed to e0 with unknownFields; when e0 returns
                            // false, reading stops.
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

    private TextModeMessage(e2.GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    protected e2.GeneratedMessageV3.FieldAccessorTable V() {
        return ImageProto.getTextModeMessageAccessorTable().d(TextModeMessage.class, TextModeMessageBuilder.class);
    }

    @Override
    public e2.Parser v() {
        return parser;
    }

    public boolean hasText() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * A cached String is returned directly. Otherwise the bytes are converted with U(), and the
     * result replaces the bytes only when G() holds.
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

    public boolean hasMode() {
        return (this.bitField0 & 2) != 0;
    }

    /**
     * Falls back to INLINE when forNumber does not know the stored number. Because mode starts at
     * 0, an absent mode also reads as INLINE, so hasMode is what tells the two apart.
     */
    public DisplayMode getMode() {
        DisplayMode result = DisplayMode.valueOf(this.mode);
        return result == null ? DisplayMode.INLINE : result;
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
     * Writes field 1, then field 2, each only when its bit is set, and then the unknown set.
     */
    @Override
    public void t(e2.CodedOutputStream output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            e2.GeneratedMessageV3.i0(output, 1, this.text);
        }
        if ((this.bitField0 & 2) != 0) {
            output.m0(2, this.mode);
        }
        this.i.t(output);
    }

    /**
     * Caches the size in h, using -1 to mean not yet computed. Each present field adds its encoded
     * size; for example, with only mode set, the size is the field 2 entry plus the unknown set.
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
        if ((this.bitField0 & 2) != 0) {
            size += e2.CodedOutputStream.l(2, this.mode);
        }
        size += this.i.j();
        this.h = size;
        return size;
    }

    public static final e2.Descriptors.Descriptor getDescriptor() {
        return ImageProto.getTextModeMessageDescriptor();
    }

    @Override
    protected TextModeMessageBuilder b0(e2.GeneratedMessageV3.BuilderParent parent) {
        return new TextModeMessageBuilder(parent);
    }

    /**
     * Presence of each field must match. Text is compared through getText, mode is compared as its
     * raw number, and the unknown sets must be equal too.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextModeMessage)) {
            return super.equals(obj);
        }
        TextModeMessage other = (TextModeMessage) obj;
        boolean result = hasText() == other.hasText();
        if (hasText()) {
            if (result && getText().equals(other.getText())) {
                result = true;
            } else {
                result = false;
            }
        }
        result = result && hasMode() == other.hasMode();
        if (hasMode()) {
            if (result && this.mode == other.mode) {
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
     * Caches the hash in g, using 0 to mean not computed. Each present field mixes in as (hash *
     * 37 + field number) * 53 + value; for example, a running hash H with mode DISPLAY becomes (H
     * * 37 + 2) * 53 + 1, before the final * 29 plus the unknown-set hash.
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
        if (hasMode()) {
            hash = (((hash * 37) + 2) * 53) + this.mode;
        }
        hash = (hash * 29) + this.i.hashCode();
        this.g = hash;
        return hash;
    }

    @Override
    public final e2.UnknownFieldSet n() {
        return this.i;
    }

    public static TextModeMessageBuilder newBuilder() {
        return defaultInstance.c();
    }

    @Override
    public TextModeMessageBuilder p() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges the given message into it, so passing the default
     * instance gives an empty builder. A null message fails with NullPointerException at its
     * hasText call.
     */
    public static TextModeMessageBuilder newBuilderFrom(TextModeMessage message) {
        return defaultInstance.c().mergeFromMessage(message);
    }

    /**
     * The default instance gets a plain builder; any other instance gets one preloaded with its
     * own fields and unknown set.
     */
    @Override
    public TextModeMessageBuilder c() {
        return this == defaultInstance ? new TextModeMessageBuilder() : new TextModeMessageBuilder().mergeFromMessage(this);
    }
}
