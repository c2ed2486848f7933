/*
 * Holds one border setting with five optional fields (label, border type, style name, color and
 * width) and turns it to and from the protobuf wire format. The parsing constructor, reached
 * through PARSER, fills the fields and sets one presence bit per field found. t, j, equals and
 * hashCode then read only the fields whose bits are set. BorderRuleBuilder builds instances by
 * copying its own fields and bits into a new message in d(). It also merges in other messages or
 * parsed input. The three string fields and the label are stored as either a String or an e2.g_2
 * and turned into a String when first read.
 */
package app.proto;

import java.io.IOException;

public final class BorderRule extends e2.u_2
implements e2.K_2 {
    /**
     * Empty message made in the static block; c() and mergeFrom compare against it by identity to
     * skip copying.
     */
    private static final BorderRule DEFAULT_INSTANCE;
    public static final e2.O_2 PARSER;
    /**
     * Starts at -1; w() changes it to 1 on its first call so later calls return at once.
     */
    private byte initState = -1;
    /**
     * One bit per field, following field numbers rather than declaration order: 1 label, 2 border
     * type, 4 style name, 8 color, 0x10 width.
     */
    private int presenceBits;
    /**
     * Holds either a String or the e2.g_2 read by the parser; getLabel decodes it on demand, and
     * styleName, colorValue and widthValue work the same way.
     */
    private Object label;
    private Object styleName;
    private int borderTypeNumber;
    private Object colorValue;
    private Object widthValue;

    private BorderRule(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Sets every string to "" and the type number to 0 (NONE) with no presence bits, so getters on
     * an unset field return these values.
     */
    private BorderRule() {
        this.label = "";
        this.borderTypeNumber = 0;
        this.styleName = "";
        this.colorValue = "";
        this.widthValue = "";
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return CacheProto2.getBorderRuleDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return CacheProto2.getBorderRuleAccessorTable().d(BorderRule.class, BorderRuleBuilder.class);
    }

    public boolean hasLabel() {
        return (this.presenceBits & 1) != 0;
    }

    /**
     * A String is returned as is; otherwise the e2.g_2 is decoded with U(), and the String is
     * stored back in place of the bytes only when G() returns true, so later calls skip the
     * decoding.
     */
    public String getLabel() {
        Object object = this.label;
        if (object instanceof String) {
            return (String)object;
        }
        e2.g_2 byteString = (e2.g_2)object;
        String value = byteString.U();
        if (byteString.G()) {
            this.label = value;
        }
        return value;
    }

    public boolean hasStyleName() {
        return (this.presenceBits & 4) != 0;
    }

    public String getStyleName() {
        Object object = this.styleName;
        if (object instanceof String) {
            return (String)object;
        }
        e2.g_2 byteString = (e2.g_2)object;
        String value = byteString.U();
        if (byteString.G()) {
            this.styleName = value;
        }
        return value;
    }

    public boolean hasBorderType() {
        return (this.presenceBits & 2) != 0;
    }

    /**
     * Any number with no matching constant reads as NONE; the parser never stores such a number,
     * so this fallback matters only for values set through setBorderTypeNumber.
     */
    public BorderType getBorderType() {
        BorderType borderType = BorderType.fromNumber(this.borderTypeNumber);
        return borderType == null ? BorderType.NONE : borderType;
    }

    public boolean hasColorValue() {
        return (this.presenceBits & 8) != 0;
    }

    public String getColorValue() {
        Object object = this.colorValue;
        if (object instanceof String) {
            return (String)object;
        }
        e2.g_2 byteString = (e2.g_2)object;
        String value = byteString.U();
        if (byteString.G()) {
            this.colorValue = value;
        }
        return value;
    }

    public boolean hasWidthValue() {
        return (this.presenceBits & 0x10) != 0;
    }

    public String getWidthValue() {
        Object object = this.widthValue;
        if (object instanceof String) {
            return (String)object;
        }
        e2.g_2 byteString = (e2.g_2)object;
        String value = byteString.U();
        if (byteString.G()) {
            this.widthValue = value;
        }
        return value;
    }

    @Override
    public final boolean w() {
        byte state = this.initState;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        this.initState = (byte)1;
        return true;
    }

    @Override
    public void t(e2.i_2 codedOutputStream) throws IOException {
        if ((this.presenceBits & 1) != 0) {
            e2.u_2.i0(codedOutputStream, 1, this.label);
        }
        if ((this.presenceBits & 2) != 0) {
            codedOutputStream.m0(2, this.borderTypeNumber);
        }
        if ((this.presenceBits & 4) != 0) {
            e2.u_2.i0(codedOutputStream, 3, this.styleName);
        }
        if ((this.presenceBits & 8) != 0) {
            e2.u_2.i0(codedOutputStream, 4, this.colorValue);
        }
        if ((this.presenceBits & 0x10) != 0) {
            e2.u_2.i0(codedOutputStream, 5, this.widthValue);
        }
        this.i.t(codedOutputStream);
    }

    @Override
    public int j() {
        // The computed size is cached in h with -1 meaning not yet computed; since instances are
        // not changed after building, the cached value stays valid.
        int memoizedSize = this.h;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((this.presenceBits & 1) != 0) {
            size += e2.u_2.M(1, this.label);
        }
        if ((this.presenceBits & 2) != 0) {
            size += e2.i_2.l(2, this.borderTypeNumber);
        }
        if ((this.presenceBits & 4) != 0) {
            size += e2.u_2.M(3, this.styleName);
        }
        if ((this.presenceBits & 8) != 0) {
            size += e2.u_2.M(4, this.colorValue);
        }
        if ((this.presenceBits & 0x10) != 0) {
            size += e2.u_2.M(5, this.widthValue);
        }
        // The size of i is added last, and the total is stored and returned in one step.
        this.h = size += this.i.j();
        return size;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BorderRule)) {
            return super.equals(object);
        }
        BorderRule borderRule = (BorderRule)object;
        if (this.hasLabel() != borderRule.hasLabel()) {
            return false;
        }
        if (this.hasLabel() && !this.getLabel().equals(borderRule.getLabel())) {
            return false;
        }
        if (this.hasBorderType() != borderRule.hasBorderType()) {
            return false;
        }
        // The border type is compared by its stored number, so no lookup of the enum constant is
        // needed.
        if (this.hasBorderType() && this.borderTypeNumber != borderRule.borderTypeNumber) {
            return false;
        }
        if (this.hasStyleName() != borderRule.hasStyleName()) {
            return false;
        }
        if (this.hasStyleName() && !this.getStyleName().equals(borderRule.getStyleName())) {
            return false;
        }
        if (this.hasColorValue() != borderRule.hasColorValue()) {
            return false;
        }
        if (this.hasColorValue() && !this.getColorValue().equals(borderRule.getColorValue())) {
            return false;
        }
        if (this.hasWidthValue() != borderRule.hasWidthValue()) {
            return false;
        }
        if (this.hasWidthValue() && !this.getWidthValue().equals(borderRule.getWidthValue())) {
            return false;
        }
        return this.i.equals(borderRule.i);
    }

    @Override
    public int hashCode() {
        // Caches the hash in g with 0 meaning not yet computed, so a message whose hash happens to
        // be exactly 0 recomputes it on every call.
        int memoizedHash = this.g;
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        // Seeding with the descriptor's hash gives messages of different types with the same field
        // values different hashes.
        int hash = 779 + getDescriptor().hashCode();
        if (this.hasLabel()) {
            // Each present field mixes in its field number and then its value; for example, with
            // only the label set the hash becomes 53 * (37 * seed + 1) + label hash, and then 29
            // times that plus i's hash.
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getLabel().hashCode();
        }
        if (this.hasBorderType()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.borderTypeNumber;
        }
        if (this.hasStyleName()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getStyleName().hashCode();
        }
        if (this.hasColorValue()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getColorValue().hashCode();
        }
        if (this.hasWidthValue()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getWidthValue().hashCode();
        }
        this.g = hash = 29 * hash + this.i.hashCode();
        return hash;
    }

    public static BorderRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public BorderRule k() {
        return DEFAULT_INSTANCE;
    }

    public static BorderRuleBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * The default instance gets a fresh empty builder, since merging it would change nothing; any
     * other instance gets a builder already holding its fields.
     */
    @Override
    public BorderRuleBuilder c() {
        return this == DEFAULT_INSTANCE ? new BorderRuleBuilder() : new BorderRuleBuilder().mergeFrom(this);
    }

    @Override
    public BorderRuleBuilder p() {
        return newBuilder();
    }

    @Override
    protected BorderRuleBuilder b0(e2.u_2.c_2 builderParent) {
        return new BorderRuleBuilder(builderParent);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    /**
     * These package-level accessors let the builder move the raw String or e2.g_2 objects,
     * together with the bits, without decoding the strings.
     */
    static void setPresenceBits(BorderRule borderRule, int bits) {
        borderRule.presenceBits = bits;
    }

    static Object readColorValue(BorderRule borderRule) {
        return borderRule.colorValue;
    }

    static void setColorValue(BorderRule borderRule, Object object) {
        borderRule.colorValue = object;
    }

    static Object readWidthValue(BorderRule borderRule) {
        return borderRule.widthValue;
    }

    static void setWidthValue(BorderRule borderRule, Object object) {
        borderRule.widthValue = object;
    }

    static Object readStyleName(BorderRule borderRule) {
        return borderRule.styleName;
    }

    static void setStyleName(BorderRule borderRule, Object object) {
        borderRule.styleName = object;
    }

    static void setBorderTypeNumber(BorderRule borderRule, int number) {
        borderRule.borderTypeNumber = number;
    }

    static Object readLabel(BorderRule borderRule) {
        return borderRule.label;
    }

    static void setLabel(BorderRule borderRule, Object object) {
        borderRule.label = object;
    }

    /**
     * Reads tags until the input ends or e0 stops the loop, storing each recognized field and its
     * presence bit; a field that appears twice keeps its last value.
     */
    private BorderRule(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
        this();
        // Calling getClass on a null registry throws NullPointerException before any input is
        // read.
        extensionRegistryLite.getClass();
        e2.c0_2.b_2 builder = e2.c0_2.C();
        boolean done = false;
        try {
            while (!done) {
                // A protobuf tag is (field number << 3) | wire type; a tag of 0 marks the end of
                // the input.
                int tag = codedInputStream.H();
                if (tag == 0) {
                    done = true;
                    continue;
                }
                // 10 = (1 << 3) | 2, field 1 as length-delimited bytes; the bytes are kept
                // undecoded until getLabel.
                if (tag == 10) {
                    e2.g_2 byteString = codedInputStream.p();
                    this.presenceBits |= 1;
                    this.label = byteString;
                    continue;
                }
                // 16 = (2 << 3) | 0, field 2 as a varint; 26, 34 and 42 below are fields 3, 4 and
                // 5 as length-delimited bytes.
                if (tag == 16) {
                    int rawValue = codedInputStream.r();
                    BorderType borderType = BorderType.fromNumber(rawValue);
                    // A number with no BorderType constant goes to builder.P under field 2 instead
                    // of being stored, so hasBorderType stays false for it.
                    if (borderType == null) {
                        builder.P(2, rawValue);
                        continue;
                    }
                    this.presenceBits |= 2;
                    this.borderTypeNumber = rawValue;
                    continue;
                }
                if (tag == 26) {
                    e2.g_2 byteString = codedInputStream.p();
                    this.presenceBits |= 4;
                    this.styleName = byteString;
                    continue;
                }
                if (tag == 34) {
                    e2.g_2 byteString = codedInputStream.p();
                    this.presenceBits |= 8;
                    this.colorValue = byteString;
                    continue;
                }
                if (tag == 42) {
                    e2.g_2 byteString = codedInputStream.p();
                    this.presenceBits |= 0x10;
                    this.widthValue = byteString;
                    continue;
                }
                // Any other tag is handed to e0; the loop ends when e0 returns false.
                if (e0(codedInputStream, builder, extensionRegistryLite, tag)) continue;
                done = true;
            }
        }
        catch (e2.x_2 invalidProtocolBufferException) {
            throw invalidProtocolBufferException.k(this);
        }
        catch (e2.b0_2 uninitializedException) {
            throw uninitializedException.a().k(this);
        }
        catch (IOException iOException) {
            throw new e2.x_2(iOException).k(this);
        }
        finally {
            this.i = builder.a();
            Y();
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before PARSER; both are final and set only here.
        DEFAULT_INSTANCE = new BorderRule();
        PARSER = new e2.c_2(){

            @Override
            public BorderRule e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
                return new BorderRule(codedInputStream, extensionRegistryLite);
            }
        };
    }

    /**
     * Mutable counterpart of BorderRule; its fields and presence bits mirror the message's, and
     * d() copies them into a new instance.
     */
    public static final class BorderRuleBuilder
    extends e2.u_2.b_2
    implements e2.K_2 {
        /**
         * Same bit layout as BorderRule.presenceBits.
         */
        private int presenceBits;
        private Object label = "";
        private int borderTypeNumber = 0;
        private Object styleName = "";
        private Object colorValue = "";
        private Object widthValue = "";

        @Override
        protected e2.u_2.f_2 Z() {
            return CacheProto2.getBorderRuleAccessorTable().d(BorderRule.class, BorderRuleBuilder.class);
        }

        private BorderRuleBuilder() {
            this.maybeForceBuilderInitialization();
        }

        private BorderRuleBuilder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
            }
        }

        @Override
        public e2.k_2.b_2 g() {
            return CacheProto2.getBorderRuleDescriptor();
        }

        @Override
        public BorderRule k() {
            return BorderRule.getDefaultInstance();
        }

        /**
         * Like d(), but throws through e2.a_2.a_3.R if the result's w() returns false.
         */
        @Override
        public BorderRule a() {
            BorderRule borderRule = this.d();
            if (!borderRule.w()) {
                throw e2.a_2.a_3.R(borderRule);
            }
            return borderRule;
        }

        /**
         * Copies all five values whether or not they are present, but carries over only the set
         * presence bits, so an absent field keeps its default value and reads as absent.
         */
        @Override
        public BorderRule d() {
            BorderRule borderRule = new BorderRule(this);
            int bits = this.presenceBits;
            int resultBits = 0;
            if ((bits & 1) != 0) {
                resultBits |= 1;
            }
            BorderRule.setLabel(borderRule, this.label);
            if ((bits & 2) != 0) {
                resultBits |= 2;
            }
            BorderRule.setBorderTypeNumber(borderRule, this.borderTypeNumber);
            if ((bits & 4) != 0) {
                resultBits |= 4;
            }
            BorderRule.setStyleName(borderRule, this.styleName);
            if ((bits & 8) != 0) {
                resultBits |= 8;
            }
            BorderRule.setColorValue(borderRule, this.colorValue);
            if ((bits & 0x10) != 0) {
                resultBits |= 0x10;
            }
            BorderRule.setWidthValue(borderRule, this.widthValue);
            BorderRule.setPresenceBits(borderRule, resultBits);
            // Called after the message is fully filled, once its presence bits are in place.
            e0();
            return borderRule;
        }

        @Override
        public BorderRuleBuilder clone() {
            return (BorderRuleBuilder)super.U();
        }

        @Override
        public BorderRuleBuilder h(e2.k_2.g_2 fieldDescriptor, Object object) {
            return (BorderRuleBuilder)super.T(fieldDescriptor, object);
        }

        @Override
        public BorderRuleBuilder b(e2.k_2.g_2 fieldDescriptor, Object object) {
            return (BorderRuleBuilder)super.g0(fieldDescriptor, object);
        }

        @Override
        public BorderRuleBuilder B(e2.H_2 message) {
            if (message instanceof BorderRule) {
                return this.mergeFrom((BorderRule)message);
            }
            super.B(message);
            return this;
        }

        /**
         * Overwrites only the fields present in the given message, so fields unset there keep this
         * builder's values; the raw objects are copied without decoding.
         */
        public BorderRuleBuilder mergeFrom(BorderRule borderRule) {
            if (borderRule == BorderRule.getDefaultInstance()) {
                return this;
            }
            if (borderRule.hasLabel()) {
                this.presenceBits |= 1;
                this.label = BorderRule.readLabel(borderRule);
                this.f0();
            }
            if (borderRule.hasBorderType()) {
                // Goes through setBorderType so the number and presence bit 2 are set the same way
                // as by a direct call.
                this.setBorderType(borderRule.getBorderType());
            }
            if (borderRule.hasStyleName()) {
                this.presenceBits |= 4;
                this.styleName = BorderRule.readStyleName(borderRule);
                this.f0();
            }
            if (borderRule.hasColorValue()) {
                this.presenceBits |= 8;
                this.colorValue = BorderRule.readColorValue(borderRule);
                this.f0();
            }
            if (borderRule.hasWidthValue()) {
                this.presenceBits |= 0x10;
                this.widthValue = BorderRule.readWidthValue(borderRule);
                this.f0();
            }
            // The given message's i is passed to Q, and f0() is called once more after every field
            // is copied.
            this.Q(borderRule.i);
            this.f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            return H(codedInputStream, extensionRegistryLite);
        }

        /**
         * Parses a full message and merges it in; if parsing fails partway, the partial message
         * taken from the exception is still merged in the finally block before the error leaves.
         */
        @Override
        public BorderRuleBuilder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            try {
                BorderRule borderRule = null;
                try {
                    borderRule = (BorderRule)BorderRule.PARSER.e(codedInputStream, extensionRegistryLite);
                }
                catch (e2.x_2 invalidProtocolBufferException) {
                    borderRule = (BorderRule)invalidProtocolBufferException.a();
                    throw invalidProtocolBufferException.n();
                }
                finally {
                    if (borderRule != null) {
                        this.mergeFrom(borderRule);
                    }
                }
                return this;
            }
            catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final BorderRuleBuilder Q(e2.c0_2 unknownFields) {
            return (BorderRuleBuilder)super.d0(unknownFields);
        }

        /**
         * A null type throws NullPointerException; otherwise the constant's number is stored and
         * presence bit 2 is set.
         */
        public BorderRuleBuilder setBorderType(BorderType borderType) {
            if (borderType == null) {
                throw new NullPointerException();
            }
            this.presenceBits |= 2;
            this.borderTypeNumber = borderType.a();
            this.f0();
            return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final BorderRuleBuilder h0(e2.c0_2 unknownFields) {
            return (BorderRuleBuilder)super.h0(unknownFields);
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T)thrown;
        }
    }

    /**
     * Border choices with fixed wire numbers 0 to 11; the number, not the ordinal, is what gets
     * written and compared.
     */
    public enum BorderType
    implements e2.Q_2 {
        NONE(0),
        INSIDE_BORDER_ROWS(1),
        INSIDE_BORDER_COLS(2),
        INSIDE_BORDER(3),
        OUTLINE_BORDER_LEFT(4),
        OUTLINE_BORDER_TOP(5),
        OUTLINE_BORDER_BOTTOM(6),
        OUTLINE_BORDER_RIGHT(7),
        OUTLINE_BORDER(8),
        ALL_BORDERS(9),
        CLEAR_ALL(10),
        COPY_CLEAR_ALL(11);

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2(){};
        private static final BorderType[] VALUES = values();
        private final int number;

        BorderType(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns null for any number outside 0 to 11, and callers must handle that; getBorderType
         * maps it to NONE and the parser passes it to builder.P.
         */
        public static BorderType forNumber(int number) {
            switch (number) {
                case 0: {
                    return NONE;
                }
                case 1: {
                    return INSIDE_BORDER_ROWS;
                }
                case 2: {
                    return INSIDE_BORDER_COLS;
                }
                case 3: {
                    return INSIDE_BORDER;
                }
                case 4: {
                    return OUTLINE_BORDER_LEFT;
                }
                case 5: {
                    return OUTLINE_BORDER_TOP;
                }
                case 6: {
                    return OUTLINE_BORDER_BOTTOM;
                }
                case 7: {
                    return OUTLINE_BORDER_RIGHT;
                }
                case 8: {
                    return OUTLINE_BORDER;
                }
                case 9: {
                    return ALL_BORDERS;
                }
                case 10: {
                    return CLEAR_ALL;
                }
                case 11: {
                    return COPY_CLEAR_ALL;
                }
            }
            return null;
        }

        /**
         * Gives the same result as forNumber for every input, including null for unknown numbers.
         */
        public static BorderType fromNumber(int number) {
            return BorderType.forNumber(number);
        }
    }

}
