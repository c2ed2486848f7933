/*
 * Represents a message with three fields: a repeated list of strings (field 1), an optional string
 * (field 2) and an optional style kept as a StyleType number (field 4). The private parsing
 * constructor reads these fields from tagged input, t() writes them back in field order, and j()
 * sums their size. StyledValueListBuilder gathers values through mergeOther, setStyle or H, and
 * d() moves them into a new message while remapping the builder's flag bits to the message's
 * layout. A values list can be held by both a builder and a message until ensureValuesIsMutable
 * makes a private copy.
 */
package app.proto;

import java.io.IOException;

public final class StyledValueList extends e2.u_2 implements e2.K_2 {
    /**
     * Empty shared instance that newBuilder() starts from and that mergeOther skips.
     */
    private static final StyledValueList DEFAULT_INSTANCE = new StyledValueList();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public StyledValueList e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
            return new StyledValueList(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Bit 1 means value_ was set and bit 2 means the style was set. The list has no bit, because
     * an empty list already means no items.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    /**
     * Raw StyleType number. Parsing stores only numbers that StyleType.forNumber recognises.
     */
    private int styleNumber_;
    /**
     * Holds a String or an e2.g_2; getValue may replace the bytes with the converted String.
     */
    private volatile Object value_;
    /**
     * Starts as the static e2.B_2.j and is replaced by a new list only when parsing finds field 1.
     */
    private e2.C_2 values_;

    public static final class StyledValueListBuilder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Bit 1 means values_ is this builder's own copy, bit 2 that value_ was set, and bit 4
         * that a style was set. d() remaps bits 2 and 4 to the message's bits 1 and 2.
         */
        private int bitField0_;
        private int styleNumber_;
        private Object value_ = "";
        /**
         * Starts as the static e2.B_2.j, so it must be copied before any change;
         * ensureValuesIsMutable does that copying.
         */
        private e2.C_2 values_ = e2.B_2.j;

        /**
         * The first time an edit needs it, this copies values_ into a new e2.B_2 and records that
         * in bit 1. Later calls do nothing until d() or mergeOther clears the bit.
         */
        private void ensureValuesIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.values_ = new e2.B_2(this.values_);
                this.bitField0_ |= 1;
            }
        }

        private void checkClassAccess() {
            StyledValueList.access$000();
        }

        /**
         * Must name the same class pair as V(), since both look up the accessor table from
         * CacheProto2.
         */
        @Override
        protected e2.u_2.f_2 Z() {
            return CacheProto2.getStyledValueListFieldAccessorTable().d(StyledValueList.class, StyledValueListBuilder.class);
        }

        @Override
        public StyledValueList a() {
            StyledValueList buildPartial = d();
            if (buildPartial.w()) {
                return buildPartial;
            }
            throw e2.a_2.a_3.R(buildPartial);
        }

        /**
         * Passes values_ through s() only when this builder owns its copy, then clears bit 1. A
         * later edit therefore copies again instead of changing the list the new message now
         * holds. Flag bits are remapped: a builder with bitField0_ 6 (value and style set) gives
         * the message bits 3, and 7 also gives 3 once bit 1 is dropped.
         */
        @Override
        public StyledValueList d() {
            int i;
            StyledValueList styledValueList = new StyledValueList(this);
            int i2 = this.bitField0_;
            if ((i2 & 1) != 0) {
                this.values_ = this.values_.s();
                this.bitField0_ &= -2;
            }
            StyledValueList.setRawValues(styledValueList, this.values_);
            if ((i2 & 2) != 0) {
                i = 1;
            } else {
                i = 0;
            }
            StyledValueList.setRawValue(styledValueList, this.value_);
            if ((i2 & 4) != 0) {
                i |= 2;
            }
            StyledValueList.setStyleNumber(styledValueList, this.styleNumber_);
            StyledValueList.setBitField(styledValueList, i);
            e0();
            return styledValueList;
        }

        @Override
        public StyledValueListBuilder clone() {
            return (StyledValueListBuilder) super.U();
        }

        @Override
        public StyledValueList k() {
            return StyledValueList.getDefaultInstance();
        }

        @Override
        public e2.k_2.b_2 g() {
            return CacheProto2.getStyledValueListDescriptor();
        }

        @Override
        public final boolean w() {
            return true;
        }

        /**
         * A StyledValueList is merged field by field through mergeOther; any other message type
         * goes to the superclass merge.
         */
        @Override
        public StyledValueListBuilder B(e2.H_2 message) {
            if (message instanceof StyledValueList) {
                return mergeOther((StyledValueList) message);
            }
            super.B(message);
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            return H(codedInputStream, extensionRegistryLite);
        }

        /**
         * styleType.getClass() throws NullPointerException for null before anything changes.
         * Otherwise the constant's number is stored and bit 4 marks the style as set.
         */
        public StyledValueListBuilder setStyle(StyleType styleType) {
            styleType.getClass();
            this.bitField0_ |= 4;
            this.styleNumber_ = styleType.a();
            f0();
            return this;
        }

        @Override
        public StyledValueListBuilder h(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (StyledValueListBuilder) super.T(fieldDescriptor, obj);
        }

        @Override
        public final StyledValueListBuilder Q(e2.c0_2 unknownFieldSet) {
            return (StyledValueListBuilder) super.d0(unknownFieldSet);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
            return h0(unknownFieldSet);
        }

        @Override
        public final StyledValueListBuilder h0(e2.c0_2 unknownFieldSet) {
            return (StyledValueListBuilder) super.h0(unknownFieldSet);
        }

        @Override
        public StyledValueListBuilder b(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (StyledValueListBuilder) super.g0(fieldDescriptor, obj);
        }

        /**
         * Parses with PARSER and merges the result. If parsing fails, list items read before the
         * failure are still appended to this builder before the error is rethrown.
         */
        @Override
        public StyledValueListBuilder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            try {
                StyledValueList styledValueList = null;
                StyledValueList styledValueList2;
                try {
                    try {
                        styledValueList2 = (StyledValueList) StyledValueList.PARSER.e(codedInputStream, extensionRegistryLite);
                    } catch (e2.x_2 e) {
                        // Keep whatever was read before the failure so it can still be merged.
                        styledValueList = (StyledValueList) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (styledValueList != null) {
                        mergeOther(styledValueList);
                    }
                    throw th;
                }
                if (styledValueList2 != null) {
                    mergeOther(styledValueList2);
                }
                return this;
            } catch (Throwable th2) {
                throw rethrow(th2);
            }
        }

        /**
         * Lists are appended, not replaced: merging a message holding ["a"] into a builder holding
         * ["b"] leaves ["b", "a"].
         */
        public StyledValueListBuilder mergeOther(StyledValueList styledValueList) {
            if (styledValueList == StyledValueList.getDefaultInstance()) {
                return this;
            }
            if (!StyledValueList.rawValues(styledValueList).isEmpty()) {
                // An empty builder list simply takes the other message's list object and clears
                // bit 1. Any later edit then copies the list first instead of changing the other
                // message's list.
                if (this.values_.isEmpty()) {
                    this.values_ = StyledValueList.rawValues(styledValueList);
                    this.bitField0_ &= -2;
                } else {
                    ensureValuesIsMutable();
                    this.values_.addAll(StyledValueList.rawValues(styledValueList));
                }
                f0();
            }
            // The value and the style overwrite this builder's only when they are set in the other
            // message.
            if (styledValueList.hasValue()) {
                this.bitField0_ |= 2;
                this.value_ = StyledValueList.rawValue(styledValueList);
                f0();
            }
            if (styledValueList.hasStyle()) {
                // The style is copied through getStyle(), so it passes through StyleType.forNumber
                // and falls back to TEXT_PLAIN_STYLE for a number StyleType does not know.
                setStyle(styledValueList.getStyle());
            }
            Q(styledValueList.i);
            f0();
            return this;
        }

        private StyledValueListBuilder() {
            checkClassAccess();
        }

        private StyledValueListBuilder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            checkClassAccess();
        }

        // Throws a checked exception from a method that does not declare it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * These package-level accessors let the builder read and write the message's private fields.
     */
    static e2.C_2 rawValues(StyledValueList styledValueList) {
        return styledValueList.values_;
    }

    static Object rawValue(StyledValueList styledValueList) {
        return styledValueList.value_;
    }

    static void setRawValues(StyledValueList styledValueList, e2.C_2 lazyStringList) {
        styledValueList.values_ = lazyStringList;
    }

    static void setRawValue(StyledValueList styledValueList, Object obj) {
        styledValueList.value_ = obj;
    }

    static void setStyleNumber(StyledValueList styledValueList, int i) {
        styledValueList.styleNumber_ = i;
    }

    static void setBitField(StyledValueList styledValueList, int i) {
        styledValueList.bitField0_ = i;
    }

    static boolean access$000() {
        return e2.u_2.j;
    }

    @Override
    public StyledValueList k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * Returns an empty builder with the given message merged in; passing the default instance
     * gives an empty builder.
     */
    public static StyledValueListBuilder newBuilder(StyledValueList styledValueList) {
        return DEFAULT_INSTANCE.c().mergeOther(styledValueList);
    }

    @Override
    public StyledValueListBuilder p() {
        return newBuilder();
    }

    public static StyledValueListBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    protected StyledValueListBuilder b0(e2.u_2.c_2 builderParent) {
        return new StyledValueListBuilder(builderParent);
    }

    /**
     * A builder made from the default instance starts empty; from any other instance it starts as
     * a mergeOther copy.
     */
    @Override
    public StyledValueListBuilder c() {
        return this == DEFAULT_INSTANCE ? new StyledValueListBuilder() : new StyledValueListBuilder().mergeOther(this);
    }

    @Override
    protected e2.u_2.f_2 V() {
        return CacheProto2.getStyledValueListFieldAccessorTable().d(StyledValueList.class, StyledValueListBuilder.class);
    }

    public static StyledValueList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return CacheProto2.getStyledValueListDescriptor();
    }

    private StyledValueList(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Defaults are no list items, value "" and style number 0, and hasValue() and hasStyle() both
     * report these as unset.
     */
    private StyledValueList() {
        this.values_ = e2.B_2.j;
        this.value_ = "";
        this.styleNumber_ = 0;
    }

    /**
     * There is no field to check, so the first call caches 1 in memoizedIsInitialized and the
     * method returns true.
     */
    @Override
    public final boolean w() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public e2.S_2 getValuesList() {
        return this.values_;
    }

    public int getValuesCount() {
        return this.values_.size();
    }

    public e2.g_2 getValuesBytes(int i) {
        return this.values_.l(i);
    }

    /**
     * Starts from the defaults set by this(). The local i records whether values_ has been
     * replaced by a fresh list, so items are never appended to the static empty list.
     */
    private StyledValueList(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
        this();
        extensionRegistryLite.getClass();
        e2.c0_2.b_2 newBuilder = e2.c0_2.C();
        boolean z = false;
        int i = 0;
        // Reads tagged fields until the end of input; unrecognised ones go to the unknown field set.
        while (!z) {
            try {
                try {
                    int readTag = codedInputStream.H();
                    if (readTag != 0) {
                        // Tag 10 is the field that t() writes as number 1. Each occurrence appends
                        // one item, so repeated tags build the list in input order.
                        if (readTag == 10) {
                            e2.g_2 readBytes2 = codedInputStream.p();
                            if ((i & 1) == 0) {
                                this.values_ = new e2.B_2();
                                i = 1;
                            }
                            this.values_.p(readBytes2);
                            continue;
                        }
                        // Tag 18 holds field 2; if it occurs again, the later value replaces the
                        // earlier one.
                        if (readTag == 18) {
                            e2.g_2 readBytes = codedInputStream.p();
                            this.bitField0_ |= 1;
                            this.value_ = readBytes;
                            continue;
                        }
                        // Tag 32 holds field 4. A number that StyleType.forNumber rejects is
                        // passed to newBuilder.P under field 4 instead of being stored, so it
                        // stays out of styleNumber_ and hasStyle() stays false.
                        if (readTag == 32) {
                            int readEnum = codedInputStream.r();
                            if (StyleType.forNumber(readEnum) == null) {
                                newBuilder.P(4, readEnum);
                                continue;
                            }
                            this.bitField0_ |= 2;
                            this.styleNumber_ = readEnum;
                            continue;
                        }
                        // Any other tag goes to e0; a false result ends the loop just as tag 0
                        // does.
                        if (e0(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            continue;
                        }
                    }
                    z = true;
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.x_2(e).k(this);
                }
            } catch (Throwable th) {
                // On both the failure path and the normal exit, the list is passed through s()
                // only if it was replaced here. this.i is filled before the error is rethrown.
                if ((i & 1) != 0) {
                    this.values_ = this.values_.s();
                }
                this.i = newBuilder.a();
                Y();
                throw th;
            }
        }
        if ((i & 1) != 0) {
            this.values_ = this.values_.s();
        }
        this.i = newBuilder.a();
        Y();
    }

    public boolean hasValue() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    /**
     * Writes every list item under field 1 in order, then fields 2 and 4 only when their bits are
     * set, then this.i. An empty list writes nothing for field 1.
     */
    @Override
    public void t(e2.i_2 codedOutputStream) throws IOException {
        int i = 0;
        while (true) {
            e2.C_2 lazyStringList = this.values_;
            if (i >= lazyStringList.size()) {
                break;
            }
            e2.u_2.i0(codedOutputStream, 1, lazyStringList.t(i));
            i++;
        }
        if ((this.bitField0_ & 1) != 0) {
            e2.u_2.i0(codedOutputStream, 2, this.value_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputStream.m0(4, this.styleNumber_);
        }
        this.i.t(codedOutputStream);
    }

    /**
     * Caches the size in h, with -1 meaning not computed. The list part is the sum of N for each
     * item plus one per item: two items whose N values are 4 and 6 contribute 4 + 6 + 2 = 12. The
     * sizes of the set fields 2 and 4 and of this.i are then added.
     */
    @Override
    public int j() {
        int i = this.h;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.values_.size(); i3++) {
            i2 += e2.u_2.N(this.values_.t(i3));
        }
        int size = getValuesList().size() + i2 + 0;
        if ((this.bitField0_ & 1) != 0) {
            size += e2.u_2.M(2, this.value_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += e2.i_2.l(4, this.styleNumber_);
        }
        int serializedSize = this.i.j() + size;
        this.h = serializedSize;
        return serializedSize;
    }

    /**
     * Bytes in value_ are converted with U() and kept as the String only when G() is true.
     */
    public String getValue() {
        Object obj = this.value_;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String stringUtf8 = byteString.U();
        if (byteString.G()) {
            this.value_ = stringUtf8;
        }
        return stringUtf8;
    }

    public boolean hasStyle() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * When styleNumber_ matches no StyleType, TEXT_PLAIN_STYLE is returned. Since an unset style
     * still returns a constant, callers should check hasStyle() first.
     */
    public StyleType getStyle() {
        StyleType forNumber = StyleType.forNumber(this.styleNumber_);
        return forNumber == null ? StyleType.TEXT_PLAIN_STYLE : forNumber;
    }

    /**
     * Compares the lists, then the presence and content of the value, then the presence and raw
     * number of the style, then this.i. A value set to "" and an unset value are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StyledValueList)) {
            return super.equals(obj);
        }
        StyledValueList styledValueList = (StyledValueList) obj;
        if (!getValuesList().equals(styledValueList.getValuesList()) || hasValue() != styledValueList.hasValue()) {
            return false;
        }
        if ((!hasValue() || getValue().equals(styledValueList.getValue())) && hasStyle() == styledValueList.hasStyle()) {
            return (!hasStyle() || this.styleNumber_ == styledValueList.styleNumber_) && this.i.equals(styledValueList.i);
        }
        return false;
    }

    /**
     * Cached in g, with 0 meaning not computed. Each present field mixes in as ((h × 37) + field
     * number) × 53 + its hash, using 1 for the list, 2 for the value and 4 for the style. The
     * style's raw number serves as its hash, so a style number of 3 adds ((h × 37) + 4) × 53 + 3.
     */
    @Override
    public int hashCode() {
        int i = this.g;
        if (i != 0) {
            return i;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (getValuesCount() > 0) {
            hashCode = (((hashCode * 37) + 1) * 53) + getValuesList().hashCode();
        }
        if (hasValue()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getValue().hashCode();
        }
        if (hasStyle()) {
            hashCode = (((hashCode * 37) + 4) * 53) + this.styleNumber_;
        }
        int hashCode2 = (hashCode * 29) + this.i.hashCode();
        this.g = hashCode2;
        return hashCode2;
    }
}
