/*
 * Holds a record of five optional text fields (label, title, value, region, code), with a mutable
 * Builder, a parser, and serialization, size, equality and hash methods. The parsing constructor
 * stores text as e2.g_2 values in volatile Object fields, and each getter turns a stored value
 * into a String when it is first read. A bitField mask records which fields were set: has-methods
 * test the mask, while getters on unset fields return the empty string. Builder.d() copies builder
 * state into a new record through the package-level write helpers, and mergeFrom reads another
 * record through the read helpers. Results of w(), j() and hashCode() are cached on the record.
 */
package app.proto;

import java.io.IOException;

public final class TextRecord extends e2.u_2 implements e2.K_2 {
    /**
     * Cache for w(): -1 until the first call, after which w() stores 1 and answers from it.
     */
    private byte memoizedIsInitialized;
    /**
     * Shared parser whose e(...) runs the parsing constructor; Builder.H and v() both go through
     * it.
     */
    public static final e2.O_2 parser = new e2.c_2() {
        @Override
        public TextRecord e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new TextRecord(input, extensionRegistry);
        }
    };
    /**
     * Built by the no-argument constructor, so every text is "" and no presence bit is set; c(),
     * newBuilder() and mergeFrom compare against this exact instance by reference.
     */
    private static final TextRecord defaultInstance = new TextRecord();

    /**
     * Leaves the text fields unset; Builder.d() fills them and the mask right after, through the
     * static write helpers.
     */
    private TextRecord(e2.u_2.b_2 builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Starts every text as "" so a getter on a field that was never read or set returns an empty
     * string, not null; the parsing constructor relies on this through this().
     */
    private TextRecord() {
        this.memoizedIsInitialized = (byte) -1;
        this.labelText = "";
        this.valueText = "";
        this.regionText = "";
        this.codeText = "";
        this.titleText = "";
    }

    /**
     * defaultInstance.c() yields a fresh empty Builder, so after the merge the builder holds
     * recordText's set fields and their bits.
     */
    public static Builder newBuilderFrom(TextRecord recordText) {
        return defaultInstance.c().mergeFrom(recordText);
    }

    /**
     * Read helpers return the stored Object unchanged, either a String or an e2.g_2, so mergeFrom
     * copies a field without forcing a String conversion.
     */
    static Object readValueText(TextRecord instance) {
        return instance.valueText;
    }

    static Object readTitleText(TextRecord instance) {
        return instance.titleText;
    }

    static Object readRegionText(TextRecord instance) {
        return instance.regionText;
    }

    static Object readCodeText(TextRecord instance) {
        return instance.codeText;
    }

    static Object readLabelText(TextRecord instance) {
        return instance.labelText;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getTextRecordDescriptor();
    }

    /**
     * Replaces the whole presence mask instead of OR-ing into it; d() calls it once, after all
     * five text writes.
     */
    static void writeBitField(TextRecord instance, int value2) {
        instance.bitField = value2;
    }

    /**
     * Write helpers store whatever Object they receive; the getters expect either a String or an
     * e2.g_2.
     */
    static void writeValueText(TextRecord instance, Object value2) {
        instance.valueText = value2;
    }

    static void writeTitleText(TextRecord instance, Object value2) {
        instance.titleText = value2;
    }

    static void writeRegionText(TextRecord instance, Object value2) {
        instance.regionText = value2;
    }

    static void writeCodeText(TextRecord instance, Object value2) {
        instance.codeText = value2;
    }

    static void writeLabelText(TextRecord instance, Object value2) {
        instance.labelText = value2;
    }

    /**
     * Mutable counterpart of the record, holding the same five texts and presence mask; d() or a()
     * turns it into a new TextRecord, while mergeFrom and H fill it from a record or from input.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Same bit layout as the record: 1 label, 2 value, 4 region, 8 code, 16 title.
         */
        private int bitField;
        private Object labelText;
        private Object valueText;
        private Object regionText;
        private Object codeText;
        private Object titleText;

        /**
         * Both constructors start every text at "", matching the record's defaults, so d() never
         * copies a null into a record.
         */
        private Builder() {
            this.labelText = "";
            this.valueText = "";
            this.regionText = "";
            this.codeText = "";
            this.titleText = "";
            initialize();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            this.labelText = "";
            this.valueText = "";
            this.regionText = "";
            this.codeText = "";
            this.titleText = "";
            initialize();
        }

        private void initialize() {
            // No nested message fields, so there are no field builders to create.
            boolean forceFieldBuilders = e2.u_2.j;
        }

        /**
         * Z() here and V() on the record look up the same ImageProto table for the TextRecord and
         * Builder pair.
         */
        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getTextRecordFieldAccessorTable().d(TextRecord.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return TextRecord.getDescriptor();
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value2) {
            return (Builder) super.T(field, value2);
        }

        /**
         * Builds through d() and then checks w(); a record fresh from d() has
         * memoizedIsInitialized at -1, so TextRecord.w() stores 1, returns true, and the result
         * comes back as is.
         */
        @Override
        public TextRecord a() {
            TextRecord result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        /**
         * Copies all five texts into the new record whether or not their bit is set, and copies
         * the mask bit for bit.
         */
        @Override
        public TextRecord d() {
            TextRecord result = new TextRecord(this);
            int from_bitField = this.bitField;
            int to_bitField = 0;
            // Example: a builder mask of 17 (label and title set) gives a record mask of 1 | 16 =
            // 17; value, region and code still carry the builder's "" but read as absent.
            if ((from_bitField & 1) != 0) {
                to_bitField = 0 | 1;
            }
            TextRecord.writeLabelText(result, this.labelText);
            if ((from_bitField & 2) != 0) {
                to_bitField |= 2;
            }
            TextRecord.writeValueText(result, this.valueText);
            if ((from_bitField & 4) != 0) {
                to_bitField |= 4;
            }
            TextRecord.writeRegionText(result, this.regionText);
            if ((from_bitField & 8) != 0) {
                to_bitField |= 8;
            }
            TextRecord.writeCodeText(result, this.codeText);
            int to_bitField2 = to_bitField;
            if ((from_bitField & 16) != 0) {
                to_bitField2 |= 16;
            }
            TextRecord.writeTitleText(result, this.titleText);
            TextRecord.writeBitField(result, to_bitField2);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public TextRecord k() {
            return TextRecord.getDefaultInstance();
        }

        /**
         * Copies only the fields that other has set, overwriting the builder's value and setting
         * the matching bit; a field other lacks keeps its current builder value.
         */
        public Builder mergeFrom(TextRecord other) {
            // Reference check: merging the shared default returns before any field copy or the Q
            // call below.
            if (other == TextRecord.getDefaultInstance()) {
                return this;
            }
            if (other.hasLabelText()) {
                this.bitField |= 1;
                this.labelText = TextRecord.readLabelText(other);
                f0();
            }
            if (other.hasValueText()) {
                this.bitField |= 2;
                this.valueText = TextRecord.readValueText(other);
                f0();
            }
            if (other.hasRegionText()) {
                this.bitField |= 4;
                this.regionText = TextRecord.readRegionText(other);
                f0();
            }
            if (other.hasCodeText()) {
                this.bitField |= 8;
                this.codeText = TextRecord.readCodeText(other);
                f0();
            }
            if (other.hasTitleText()) {
                this.bitField |= 16;
                this.titleText = TextRecord.readTitleText(other);
                f0();
            }
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        /**
         * Parses a whole record with parser and merges it into this builder, so fields set in the
         * input overwrite the builder's and the rest stay as they were.
         */
        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                TextRecord parsedMessage = null;
                TextRecord result;
                try {
                    try {
                        result = (TextRecord) TextRecord.parser.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // When parsing fails with e2.x_2, the TextRecord obtained from e.a() is
                        // still merged below before e.n() is rethrown, so the builder keeps those
                        // fields.
                        parsedMessage = (TextRecord) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    // Runs for any throwable from the inner block; parsedMessage is non-null only
                    // when the e2.x_2 branch has set it.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFrom(result);
                }
                return this;
            } catch (Throwable undeclared) {
                // sneakyThrow rethrows the same throwable without wrapping it, so a checked
                // exception leaves H unchanged even though H declares none.
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public Builder B(e2.H_2 other) {
            // A TextRecord goes through the typed mergeFrom; any other message type is handed to
            // super.B.
            if (other instanceof TextRecord) {
                return mergeFrom((TextRecord) other);
            }
            super.B(other);
            return this;
        }

        /**
         * Returns the result of super.d0 cast to Builder so calls can chain; mergeFrom calls it
         * with other.i.
         */
        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value2) {
            return (Builder) super.g0(field, value2);
        }

        /**
         * u delegates to h0, so both names share one path.
         */
        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        /**
         * The builder has no fields to validate, so it always reports true.
         */
        @Override
        public final boolean w() {
            return true;
        }

        // Rethrows a checked exception from a method that does not declare it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The default instance gets a plain empty builder; any other record is copied in through
     * mergeFrom.
     */
    @Override
    public Builder c() {
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    /**
     * Creates a builder bound to parent; unlike c(), it copies none of this record's fields.
     */
    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static Builder newBuilder() {
        return defaultInstance.c();
    }

    public static TextRecord getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TextRecord k() {
        return defaultInstance;
    }

    @Override
    public e2.O_2 v() {
        return parser;
    }

    /**
     * Reads tags until tag 0 or until e0 declines one, storing each known field as a raw e2.g_2
     * and setting its bit; a repeated tag overwrites the earlier value.
     */
    private TextRecord(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // Calling getClass() on a null registry throws NullPointerException, so a null registry
        // fails before any input is read.
        extensionRegistry.getClass();
        e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
        while (true) {
            try {
                try {
                    int tag = input.H();
                    if (tag == 0) {
                        break;
                    }
                    // Each known tag is field number * 8 + 2, matching the numbers t() writes: 10
                    // is field 1 (label), 18 is 2 (title), 26 is 3 (value), 34 is 4 (region) and
                    // 42 is 5 (code).
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 42) {
                                        // Any other tag goes to e0 along with
                                        // unknownFieldsBuilder; a false result stops reading
                                        // early.
                                        if (!e0(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                            break;
                                        }
                                    } else {
                                        // The bytes are kept unconverted; getCodeText turns them
                                        // into a String on its first call.
                                        e2.g_2 bs = input.p();
                                        this.bitField |= 8;
                                        this.codeText = bs;
                                    }
                                } else {
                                    e2.g_2 bs2 = input.p();
                                    this.bitField |= 4;
                                    this.regionText = bs2;
                                }
                            } else {
                                e2.g_2 bs3 = input.p();
                                this.bitField |= 2;
                                this.valueText = bs3;
                            }
                        } else {
                            e2.g_2 bs4 = input.p();
                            this.bitField |= 16;
                            this.titleText = bs4;
                        }
                    } else {
                        e2.g_2 bs5 = input.p();
                        this.bitField |= 1;
                        this.labelText = bs5;
                    }
                } catch (e2.x_2 e) {
                    // Each failure is rethrown as an e2.x_2 after k(this) attaches this record; a
                    // plain IOException is wrapped first.
                    throw e.k(this);
                } catch (e2.b0_2 e3) {
                    throw e3.a().k(this);
                } catch (IOException e2) {
                    throw new e2.x_2(e2).k(this);
                }
            } catch (Throwable th) {
                // Even on failure, this.i is set from unknownFieldsBuilder and Y() is called, just
                // as on the normal exit below, before the throwable is rethrown.
                this.i = unknownFieldsBuilder.a();
                Y();
                throw th;
            }
        }
        this.i = unknownFieldsBuilder.a();
        Y();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getTextRecordFieldAccessorTable().d(TextRecord.class, Builder.class);
    }

    // Each text field holds either a String or the raw bytes read from the wire.
    private volatile Object labelText;
    /**
     * Presence mask: 1 label, 2 value, 4 region, 8 code, 16 title; the bit order differs from the
     * field numbers t() writes, where title is 2.
     */
    private int bitField;
    private volatile Object valueText;
    private volatile Object regionText;
    private volatile Object codeText;
    private volatile Object titleText;

    /**
     * Tests only the mask, so an explicitly set empty string still reports true.
     */
    public boolean hasLabelText() {
        return (this.bitField & 1) != 0;
    }

    /**
     * Returns a cached String directly; otherwise it converts the stored e2.g_2 with U() and
     * stores the String back only when bs.G() is true, so while G() is false every call converts
     * again.
     */
    public String getLabelText() {
        Object ref = this.labelText;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.labelText = s;
        }
        return s;
    }

    public boolean hasValueText() {
        return (this.bitField & 2) != 0;
    }

    /**
     * Same lazy conversion as getLabelText, applied to valueText.
     */
    public String getValueText() {
        Object ref = this.valueText;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.valueText = s;
        }
        return s;
    }

    public boolean hasRegionText() {
        return (this.bitField & 4) != 0;
    }

    public String getRegionText() {
        Object ref = this.regionText;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.regionText = s;
        }
        return s;
    }

    public boolean hasCodeText() {
        return (this.bitField & 8) != 0;
    }

    public String getCodeText() {
        Object ref = this.codeText;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.codeText = s;
        }
        return s;
    }

    public boolean hasTitleText() {
        return (this.bitField & 16) != 0;
    }

    public String getTitleText() {
        Object ref = this.titleText;
        if (ref instanceof String) {
            return (String) ref;
        }
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.titleText = s;
        }
        return s;
    }

    /**
     * Caches the result in memoizedIsInitialized; with no field to validate, the first call stores
     * 1 and returns true.
     */
    @Override
    public final boolean w() {
        byte b = this.memoizedIsInitialized;
        byte isInitialized = b;
        if (b == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes each set field under its field number, in order 1 to 5, so titleText (bit 16) goes
     * out second; this.i.t(output) comes last.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((this.bitField & 1) != 0) {
            e2.u_2.i0(output, 1, this.labelText);
        }
        if ((this.bitField & 16) != 0) {
            e2.u_2.i0(output, 2, this.titleText);
        }
        if ((this.bitField & 2) != 0) {
            e2.u_2.i0(output, 3, this.valueText);
        }
        if ((this.bitField & 4) != 0) {
            e2.u_2.i0(output, 4, this.regionText);
        }
        if ((this.bitField & 8) != 0) {
            e2.u_2.i0(output, 5, this.codeText);
        }
        this.i.t(output);
    }

    @Override
    public int j() {
        // h caches the size, and -1 is read as not yet computed; the sum covers the same set
        // fields as t(), plus this.i.j().
        int memoized = this.h;
        int size = memoized;
        if (memoized != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField & 1) != 0) {
            size2 = 0 + e2.u_2.M(1, this.labelText);
        }
        if ((this.bitField & 16) != 0) {
            size2 += e2.u_2.M(2, this.titleText);
        }
        if ((this.bitField & 2) != 0) {
            size2 += e2.u_2.M(3, this.valueText);
        }
        if ((this.bitField & 4) != 0) {
            size2 += e2.u_2.M(4, this.regionText);
        }
        if ((this.bitField & 8) != 0) {
            size2 += e2.u_2.M(5, this.codeText);
        }
        int size3 = size2 + this.i.j();
        this.h = size3;
        return size3;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    /**
     * Equal when the other TextRecord has the same presence for each field, equal Strings for the
     * set fields and an equal i; the texts of unset fields are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextRecord)) {
            // Objects that are not a TextRecord fall back to super.equals.
            return super.equals(obj);
        }
        TextRecord other = (TextRecord) obj;
        if (hasLabelText() != other.hasLabelText()) {
            return false;
        }
        // Values are compared through the getters, so a field held as bytes on one side and as a
        // String on the other still compares by its text.
        if ((!hasLabelText() || getLabelText().equals(other.getLabelText())) && hasValueText() == other.hasValueText()) {
            if ((!hasValueText() || getValueText().equals(other.getValueText())) && hasRegionText() == other.hasRegionText()) {
                if ((!hasRegionText() || getRegionText().equals(other.getRegionText())) && hasCodeText() == other.hasCodeText()) {
                    if ((!hasCodeText() || getCodeText().equals(other.getCodeText())) && hasTitleText() == other.hasTitleText()) {
                        if ((!hasTitleText() || getTitleText().equals(other.getTitleText())) && this.i.equals(other.i)) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Caches in g and treats 0 as not computed, so a hash that comes out as 0 is recomputed on
        // every call.
        int memoized = this.g;
        int hash = memoized;
        if (memoized != 0) {
            return hash;
        }
        // Starts from 779 plus the descriptor hash, then folds in each set field as (hash * 37 +
        // field number) * 53 + text hash; title is folded in last but with its number 2.
        int hash2 = 779 + getDescriptor().hashCode();
        if (hasLabelText()) {
            // Example: with only labelText "" set (hash 0), hash2 becomes ((779 + D) * 37 + 1) *
            // 53, where D is the descriptor hash.
            hash2 = (((hash2 * 37) + 1) * 53) + getLabelText().hashCode();
        }
        if (hasValueText()) {
            hash2 = (((hash2 * 37) + 3) * 53) + getValueText().hashCode();
        }
        if (hasRegionText()) {
            hash2 = (((hash2 * 37) + 4) * 53) + getRegionText().hashCode();
        }
        if (hasCodeText()) {
            hash2 = (((hash2 * 37) + 5) * 53) + getCodeText().hashCode();
        }
        if (hasTitleText()) {
            int hash3 = (hash2 * 37) + 2;
            hash2 = (hash3 * 53) + getTitleText().hashCode();
        }
        // Folds in the hash of i with multiplier 29 before caching the total.
        int hash4 = (hash2 * 29) + this.i.hashCode();
        this.g = hash4;
        return hash4;
    }
}
