/*
 * Represents a message with one optional string field and moves it between encoded input, builders
 * and objects. PARSER calls the private parsing constructor, which reads tagged fields into value_
 * and bitField0_; t() and j() write and size that same field back out. StringSettingBuilder
 * collects a value through mergeOther or H, and d() copies the value and its set bit into a new
 * message. value_ holds either a String or an e2.g_2 and changes form depending on which getter
 * last ran.
 */
package app.proto;

import java.io.IOException;

public final class StringSetting extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty instance. newBuilder() starts from it, and mergeOther treats it as nothing to
     * merge.
     */
    private static final StringSetting DEFAULT_INSTANCE = new StringSetting();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public StringSetting e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
            return new StringSetting(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Stays -1 until w() first runs, after which w() has stored 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or an e2.g_2. getValueBytes always replaces a String with its bytes,
     * and getValue replaces bytes with the String only when G() is true.
     */
    private volatile Object value_;
    /**
     * Bit 1 is set only when value_ was given, so hasValue() can tell an explicitly set empty
     * string from an absent one.
     */
    private int bitField0_;

    public static final class StringSettingBuilder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Uses the same layout as the message: bit 1 means value_ was set, and d() copies that bit
         * over unchanged.
         */
        private int bitField0_;
        private Object value_ = "";

        private void checkClassAccess() {
            StringSetting.access$000();
        }

        /**
         * Must name the same class pair as V() in the outer class, since both read the accessor
         * table from ConstantRegistry.
         */
        @Override
        protected e2.u_2.f_2 Z() {
            return ConstantRegistry.getFieldAccessorTable().d(StringSetting.class, StringSettingBuilder.class);
        }

        /**
         * Builds through d() and then checks the result with w(). If the check fails, it throws
         * what e2.a_2.a_3.R returns.
         */
        @Override
        public StringSetting a() {
            StringSetting buildPartial = d();
            if (buildPartial.w()) {
                return buildPartial;
            }
            throw e2.a_2.a_3.R(buildPartial);
        }

        /**
         * Copies value_ and the set bit into a fresh message without any check. For example, a
         * builder with bitField0_ 1 produces a message whose hasValue() is true. e0() runs after
         * the copy.
         */
        @Override
        public StringSetting d() {
            StringSetting stringSetting = new StringSetting(this);
            int i = this.bitField0_ & 1;
            int i2 = 0;
            if (i != 0) {
                i2 = 1;
            }
            StringSetting.setRawValue(stringSetting, this.value_);
            StringSetting.setBitField(stringSetting, i2);
            e0();
            return stringSetting;
        }

        @Override
        public StringSettingBuilder clone() {
            return (StringSettingBuilder) super.U();
        }

        @Override
        public StringSetting k() {
            return StringSetting.getDefaultInstance();
        }

        @Override
        public e2.k_2.b_2 g() {
            return ConstantRegistry.getDescriptor();
        }

        @Override
        public final boolean w() {
            return true;
        }

        /**
         * A StringSetting is merged field by field through mergeOther; any other message type is
         * handed to the superclass merge.
         */
        @Override
        public StringSettingBuilder B(e2.H_2 message) {
            if (message instanceof StringSetting) {
                return mergeOther((StringSetting) message);
            }
            super.B(message);
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            return H(codedInputStream, extensionRegistryLite);
        }

        @Override
        public StringSettingBuilder h(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (StringSettingBuilder) super.T(fieldDescriptor, obj);
        }

        @Override
        public final StringSettingBuilder Q(e2.c0_2 unknownFieldSet) {
            return (StringSettingBuilder) super.d0(unknownFieldSet);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
            return h0(unknownFieldSet);
        }

        @Override
        public final StringSettingBuilder h0(e2.c0_2 unknownFieldSet) {
            return (StringSettingBuilder) super.h0(unknownFieldSet);
        }

        @Override
        public StringSettingBuilder b(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (StringSettingBuilder) super.g0(fieldDescriptor, obj);
        }

        /**
         * Parses a whole message with PARSER and merges it in. When parsing fails, the builder
         * still ends up holding the fields read before the error, and the caller still sees the
         * error.
         */
        @Override
        public StringSettingBuilder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            try {
                StringSetting stringSetting = null;
                StringSetting stringSetting2;
                try {
                    try {
                        stringSetting2 = (StringSetting) StringSetting.PARSER.e(codedInputStream, extensionRegistryLite);
                    } catch (e2.x_2 e) {
                        // Keep whatever was read before the failure so it can still be merged.
                        stringSetting = (StringSetting) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (stringSetting != null) {
                        mergeOther(stringSetting);
                    }
                    throw th;
                }
                if (stringSetting2 != null) {
                    mergeOther(stringSetting2);
                }
                return this;
            } catch (Throwable th2) {
                throw rethrow(th2);
            }
        }

        /**
         * Only fields the other message has set overwrite this builder. A message without a value
         * leaves the builder's value alone, while one holding "x" replaces it. The default
         * instance is skipped outright, and the other message's this.i is merged in through Q.
         */
        public StringSettingBuilder mergeOther(StringSetting stringSetting) {
            if (stringSetting == StringSetting.getDefaultInstance()) {
                return this;
            }
            if (stringSetting.hasValue()) {
                this.bitField0_ |= 1;
                this.value_ = StringSetting.rawValue(stringSetting);
                f0();
            }
            Q(stringSetting.i);
            f0();
            return this;
        }

        private StringSettingBuilder() {
            checkClassAccess();
        }

        private StringSettingBuilder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            checkClassAccess();
        }

        // Throws a checked exception from a method that does not declare it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * These package-level accessors let the builder read and write the message's private fields
     * during merge and build.
     */
    static Object rawValue(StringSetting stringSetting) {
        return stringSetting.value_;
    }

    static void setBitField(StringSetting stringSetting, int i) {
        stringSetting.bitField0_ = i;
    }

    static void setRawValue(StringSetting stringSetting, Object obj) {
        stringSetting.value_ = obj;
    }

    static boolean access$000() {
        return e2.u_2.j;
    }

    @Override
    public StringSetting k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public StringSettingBuilder p() {
        return newBuilder();
    }

    public static StringSettingBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    protected StringSettingBuilder b0(e2.u_2.c_2 builderParent) {
        return new StringSettingBuilder(builderParent);
    }

    /**
     * A builder made from the default instance starts empty. One made from any other instance
     * starts as a copy made by mergeOther.
     */
    @Override
    public StringSettingBuilder c() {
        return this == DEFAULT_INSTANCE ? new StringSettingBuilder() : new StringSettingBuilder().mergeOther(this);
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ConstantRegistry.getFieldAccessorTable().d(StringSetting.class, StringSettingBuilder.class);
    }

    private StringSetting(e2.u_2.b_2 builder) {
        super(builder);
    }

    public static StringSetting getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ConstantRegistry.getDescriptor();
    }

    /**
     * The empty-string default means getValue() returns "" when the field was never set.
     */
    private StringSetting() {
        this.value_ = "";
    }

    /**
     * Caches its answer in memoizedIsInitialized. There is no field to check, so the first call
     * stores 1 and the method returns true.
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

    /**
     * Starts from the defaults set by this(), so input without the field yields value_ "" and
     * hasValue() false. extensionRegistryLite.getClass() throws NullPointerException on a null
     * registry before any reading starts.
     */
    private StringSetting(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
        this();
        extensionRegistryLite.getClass();
        e2.c0_2.b_2 newBuilder = e2.c0_2.C();
        boolean z = false;
        // Reads tagged fields until the end of input; unrecognised ones go to the unknown field set.
        while (!z) {
            try {
                try {
                    int readTag = codedInputStream.H();
                    // A tag of 0 ends the input. Tag 18 carries the field that t() writes under
                    // number 2; if it occurs again, the later value replaces the earlier one.
                    if (readTag != 0) {
                        if (readTag == 18) {
                            e2.g_2 readBytes = codedInputStream.p();
                            this.bitField0_ |= 1;
                            this.value_ = readBytes;
                            continue;
                        }
                        // Other tags go to e0; a false result ends the loop just as tag 0 does.
                        if (e0(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            continue;
                        }
                    }
                    z = true;
                } catch (e2.x_2 e) {
                    // Each of the three failure kinds ends as an e2.x_2, rethrown after k(this) is
                    // applied.
                    throw e.k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.x_2(e).k(this);
                }
            } catch (Throwable th) {
                // Even on failure, this.i is filled from the collected fields and Y() runs. The
                // message carried by the error therefore goes through the same finishing steps as
                // a complete one.
                this.i = newBuilder.a();
                Y();
                throw th;
            }
        }
        this.i = newBuilder.a();
        Y();
    }

    /**
     * True only for a value read from input or copied in by a builder; the default instance
     * answers false.
     */
    public boolean hasValue() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    /**
     * Writes field 2 only when its bit is set, then writes this.i. A value explicitly set to ""
     * still emits the field, while an unset one emits nothing for it.
     */
    @Override
    public void t(e2.i_2 codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            e2.u_2.i0(codedOutputStream, 2, this.value_);
        }
        this.i.t(codedOutputStream);
    }

    /**
     * Caches the size in h, where -1 means not yet computed. The size is M(2, value_) when the
     * value is set, plus the size of this.i.
     */
    @Override
    public int j() {
        int i = this.h;
        if (i != -1) {
            return i;
        }
        int computeObjectSize = ((this.bitField0_ & 1) != 0 ? 0 + e2.u_2.M(2, this.value_) : 0) + this.i.j();
        this.h = computeObjectSize;
        return computeObjectSize;
    }

    /**
     * When value_ holds bytes, they are converted with U(). The String replaces value_ only if G()
     * is true, so later calls can return it directly.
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

    /**
     * A stored String is converted with e2.g_2.A and the bytes replace it. Calling the two getters
     * in turn can therefore convert value_ back and forth.
     */
    public e2.g_2 getValueBytes() {
        Object obj = this.value_;
        if (obj instanceof String) {
            e2.g_2 copyFromUtf8 = e2.g_2.A((String) obj);
            this.value_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (e2.g_2) obj;
    }

    /**
     * Compares presence first, so a set "" never equals an unset value. Values are compared as
     * Strings only when both are set, and this.i must match as well.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringSetting)) {
            return super.equals(obj);
        }
        StringSetting stringSetting = (StringSetting) obj;
        if (hasValue() != stringSetting.hasValue()) {
            return false;
        }
        if ((!hasValue() || getValue().equals(stringSetting.getValue())) && this.i.equals(stringSetting.i)) {
            return true;
        }
        return false;
    }

    /**
     * Caches the result in g, with 0 meaning not computed, so a hash that comes out as 0 is
     * recomputed on each call. The hash starts from the descriptor hash plus 779. A set value
     * mixes in as ((h × 37) + 2) × 53 + value hash, where 2 is its field number. The result is
     * then multiplied by 29 and the hash of this.i is added.
     */
    @Override
    public int hashCode() {
        int i = this.g;
        if (i != 0) {
            return i;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasValue()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getValue().hashCode();
        }
        int hashCode2 = (hashCode * 29) + this.i.hashCode();
        this.g = hashCode2;
        return hashCode2;
    }
}
