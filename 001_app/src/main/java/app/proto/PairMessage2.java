/*
 * Carries two optional text fields, name and value, and converts them to and from a tagged byte
 * stream. Bits 1 and 2 of bitField0 record which field was set, and writing, sizing, equality and
 * hashing all consult those bits, so a field whose bit is clear is skipped even if it holds
 * something. Instances come either from the parsing constructor behind PARSER or from
 * PairMessageBuilder. The builder's d() moves its raw field objects into a new instance through
 * the static setters, and its mergeFrom reads them back through the static getters. Each field may
 * stay in byte form until getName or getValue decodes it.
 */
package app.proto;

import java.io.IOException;

public final class PairMessage2 extends e2.u_2 implements e2.K_2 {

    /**
     * Shared empty instance made in the static block, with both fields "" and no bits set; c(),
     * mergeFrom and k() compare against it or return it by identity.
     */
    private static final PairMessage2 DEFAULT_INSTANCE;
    /**
     * Reads one message by running the private parsing constructor; v() returns it and the
     * builder's H calls it.
     */
    public static final e2.O_2 PARSER;

    /**
     * Presence flags: value 1 means name was set and value 2 means value was set.
     */
    private int bitField0;
    /**
     * Holds either a String or the e2.g_2 read from the stream; volatile makes the String that
     * getName may swap in visible to other threads.
     */
    private volatile Object name;
    private volatile Object value;

    /**
     * Starts at -1, meaning not yet computed; w() stores 1 on its first call and returns the
     * stored answer afterward.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * These package-level raw accessors let PairMessageBuilder read and write fields without
     * decoding them, so a byte-form field passes between instances still in byte form.
     */
    static Object getRawName(PairMessage2 pairMessage2) {
        return pairMessage2.name;
    }

    static Object getRawValue(PairMessage2 pairMessage2) {
        return pairMessage2.value;
    }

    static void setBitField(PairMessage2 pairMessage2, int i) {
        pairMessage2.bitField0 = i;
    }

    static void setRawName(PairMessage2 pairMessage2, Object obj) {
        pairMessage2.name = obj;
    }

    static void setRawValue(PairMessage2 pairMessage2, Object obj) {
        pairMessage2.value = obj;
    }

    static {
        // The default instance is created before PARSER, and newBuilder and c() both start from
        // it.
        PairMessage2 pairMessage2 = new PairMessage2();
        DEFAULT_INSTANCE = pairMessage2;
        PARSER = new e2.c_2() {
            @Override
            public PairMessage2 e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
                return new PairMessage2(codedInputStream, extensionRegistryLite);
            }
        };
    }

    /**
     * Loops until readTag is 0 or e0 returns false. Each known tag overwrites its field and sets
     * its bit, so when a tag appears twice the last occurrence wins.
     */
    private PairMessage2(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
        this();
        // Calling getClass makes a null registry fail at once with NullPointerException, before
        // anything is read.
        extensionRegistryLite.getClass();
        // Collects whatever e0 handles for other tags; it is stored into i on both normal and
        // exceptional exit.
        e2.c0_2.b_2 newBuilder = e2.c0_2.C();
        boolean done = false;
        while (!done) {
            try {
                try {
                    if (false) {
                        throw (e2.x_2) null;
                    }
                    // Tag 10 fills name and sets bit 1, and tag 18 fills value and sets bit 2; any
                    // other non-zero tag goes to e0 together with newBuilder.
                    int readTag = codedInputStream.H();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        e2.g_2 readBytes = codedInputStream.p();
                        this.bitField0 |= 1;
                        // Stores the raw e2.g_2 without decoding it; getName decodes it later when
                        // asked.
                        this.name = readBytes;
                    } else if (readTag != 18) {
                        if (!e0(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } else {
                        e2.g_2 readBytes2 = codedInputStream.p();
                        this.bitField0 |= 2;
                        this.value = readBytes2;
                    }
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.x_2(e).k(this);
                }
            } catch (Throwable th) {
                this.i = newBuilder.a();
                Y();
                throw th;
            }
        }
        this.i = newBuilder.a();
        Y();
    }

    /**
     * Both fields start as empty strings with no bits set, so hasName and hasValue report false
     * until parsing or a builder sets them.
     */
    private PairMessage2() {
        this.name = "";
        this.value = "";
    }

    /**
     * Used only by the builder's d(), which then fills the fields and bits through the static
     * setters.
     */
    private PairMessage2(e2.u_2.b_2 builder) {
        super(builder);
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.getFieldAccessorTable().d(PairMessage2.class, PairMessageBuilder.class);
    }

    public static PairMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getKeyValueDescriptor();
    }

    /**
     * DEFAULT_INSTANCE.c() returns a fresh empty builder here, because the receiver is the default
     * instance.
     */
    public static PairMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Returns a fresh builder with prototype's set fields merged in; fields whose bits are clear
     * in prototype stay empty.
     */
    public static PairMessageBuilder newBuilder(PairMessage2 prototype) {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    public final boolean w() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public PairMessageBuilder c() {
        return this == DEFAULT_INSTANCE ? new PairMessageBuilder() : new PairMessageBuilder().mergeFrom(this);
    }

    @Override
    public PairMessageBuilder p() {
        return newBuilder();
    }

    @Override
    protected PairMessageBuilder b0(e2.u_2.c_2 builderParent) {
        return new PairMessageBuilder(builderParent);
    }

    @Override
    public void t(e2.i_2 codedOutputStream) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            e2.u_2.i0(codedOutputStream, 1, this.name);
        }
        if ((this.bitField0 & 2) != 0) {
            e2.u_2.i0(codedOutputStream, 2, this.value);
        }
        this.i.t(codedOutputStream);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public int j() {
        int i = this.h;
        if (i != -1) {
            return i;
        }
        int computeStringSize = (this.bitField0 & 1) != 0 ? e2.u_2.M(1, this.name) : 0;
        if ((this.bitField0 & 2) != 0) {
            computeStringSize += e2.u_2.M(2, this.value);
        }
        int serializedSize = this.i.j();
        this.h = computeStringSize + serializedSize;
        return this.h;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PairMessage2)) {
            return super.equals(obj);
        }
        PairMessage2 pairMessage2 = (PairMessage2) obj;
        if (hasName() != pairMessage2.hasName()) {
            return false;
        }
        if (hasName() && !getName().equals(pairMessage2.getName())) {
            return false;
        }
        if (hasValue() != pairMessage2.hasValue()) {
            return false;
        }
        return (!hasValue() || getValue().equals(pairMessage2.getValue())) && this.i.equals(pairMessage2.i);
    }

    @Override
    public int hashCode() {
        int i = this.g;
        if (i != 0) {
            return i;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasName()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getName().hashCode();
        }
        if (hasValue()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getValue().hashCode();
        }
        int hashCode2 = (hashCode * 29) + this.i.hashCode();
        this.g = hashCode2;
        return hashCode2;
    }

    @Override
    public PairMessage2 k() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * Decodes bytes with U(). The decoded String replaces the stored bytes only when G() returns
     * true; otherwise every call decodes again.
     */
    public String getName() {
        Object obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String stringUtf8 = byteString.U();
        if (byteString.G()) {
            this.name = stringUtf8;
        }
        return stringUtf8;
    }

    public boolean hasValue() {
        return (this.bitField0 & 2) != 0;
    }

    /**
     * Uses the same lazy decoding as getName, applied to value.
     */
    public String getValue() {
        Object obj = this.value;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String stringUtf8 = byteString.U();
        if (byteString.G()) {
            this.value = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Mutable counterpart that holds the same two Object fields and presence bits; d() hands them
     * to a new PairMessage2 and mergeFrom takes them from one.
     */
    public static final class PairMessageBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0;
        private Object name;
        private Object value;

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getKeyValueDescriptor();
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.getFieldAccessorTable().d(PairMessage2.class, PairMessageBuilder.class);
        }

        @Override
        public PairMessageBuilder h(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (PairMessageBuilder) super.T(fieldDescriptor, obj);
        }

        @Override
        public PairMessageBuilder b(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (PairMessageBuilder) super.g0(fieldDescriptor, obj);
        }

        @Override
        public final PairMessageBuilder Q(e2.c0_2 unknownFieldSet) {
            return (PairMessageBuilder) super.d0(unknownFieldSet);
        }

        @Override
        public final PairMessageBuilder h0(e2.c0_2 unknownFieldSet) {
            return (PairMessageBuilder) super.h0(unknownFieldSet);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
            return h0(unknownFieldSet);
        }

        private PairMessageBuilder() {
            this.name = "";
            this.value = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = e2.u_2.j;
        }

        private PairMessageBuilder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            this.name = "";
            this.value = "";
            maybeForceBuilderInitialization();
        }

        @Override
        public PairMessageBuilder clone() {
            return (PairMessageBuilder) super.U();
        }

        @Override
        public PairMessage2 k() {
            return PairMessage2.getDefaultInstance();
        }

        @Override
        public PairMessage2 a() {
            PairMessage2 buildPartial = d();
            if (buildPartial.w()) {
                return buildPartial;
            }
            throw e2.a_2.a_3.R(buildPartial);
        }

        @Override
        public PairMessage2 d() {
            PairMessage2 pairMessage2 = new PairMessage2(this);
            int i = this.bitField0;
            int i2 = (i & 1) != 0 ? 1 : 0;
            PairMessage2.setRawName(pairMessage2, this.name);
            if ((i & 2) != 0) {
                i2 |= 2;
            }
            PairMessage2.setRawValue(pairMessage2, this.value);
            PairMessage2.setBitField(pairMessage2, i2);
            e0();
            return pairMessage2;
        }

        @Override
        public PairMessageBuilder B(e2.H_2 message) {
            if (message instanceof PairMessage2) {
                return mergeFrom((PairMessage2) message);
            }
            super.B(message);
            return this;
        }

        /**
         * Present fields of the argument overwrite this builder's fields by sharing the same
         * object reference; absent fields leave the builder unchanged, and i is combined through
         * Q. The default instance is skipped entirely because all its bits are clear.
         */
        public PairMessageBuilder mergeFrom(PairMessage2 pairMessage2) {
            if (pairMessage2 == PairMessage2.getDefaultInstance()) {
                return this;
            }
            if (pairMessage2.hasName()) {
                this.bitField0 |= 1;
                this.name = PairMessage2.getRawName(pairMessage2);
                f0();
            }
            if (pairMessage2.hasValue()) {
                this.bitField0 |= 2;
                this.value = PairMessage2.getRawValue(pairMessage2);
                f0();
            }
            Q(pairMessage2.i);
            f0();
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            return H(codedInputStream, extensionRegistryLite);
        }

        @Override
        public PairMessageBuilder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            try {
                PairMessage2 pairMessage2 = null;
                try {
                    pairMessage2 = (PairMessage2) PairMessage2.PARSER.e(codedInputStream, extensionRegistryLite);
                } catch (e2.x_2 e) {
                    pairMessage2 = (PairMessage2) e.a();
                    throw e.n();
                } finally {
                    if (pairMessage2 != null) {
                        mergeFrom(pairMessage2);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
