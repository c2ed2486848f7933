/*
 * Carries one optional text field, payload, and converts it to and from a tagged byte stream in
 * which it is read and written under number 2. Bit 1 of bitField0 marks payload as set, and
 * writing, sizing, equality and hashing consult only that bit. Instances come either from the
 * parsing constructor behind PARSER or from TextPayloadBuilder. The builder's d() moves its raw
 * field object in through the static setters, and its mergeFrom reads it back the same way.
 * payload may hold a String or an e2.g_2, and each of the two getters converts it to its own form.
 */
package app.proto;

import java.io.IOException;

public final class TextPayload extends e2.u_2 implements e2.K_2 {

    /**
     * Shared empty instance made in the static block, with payload "" and no bit set; c(),
     * mergeFrom and k() compare against it or return it by identity.
     */
    private static final TextPayload DEFAULT_INSTANCE;
    /**
     * Reads one message by running the private parsing constructor; v() returns it and the
     * builder's H calls it.
     */
    public static final e2.O_2 PARSER;

    /**
     * Only bit value 1 is used, and it marks payload as present even though payload is encoded
     * under number 2.
     */
    private int bitField0;
    /**
     * Holds a String or an e2.g_2, and the getters may swap one for the other; volatile makes the
     * swap visible to other threads.
     */
    private volatile Object payload;

    /**
     * Starts at -1, meaning not yet computed; w() stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * These raw accessors let TextPayloadBuilder move payload in either form without converting
     * it.
     */
    static Object getRawPayload(TextPayload textPayload) {
        return textPayload.payload;
    }

    static void setBitField(TextPayload textPayload, int i) {
        textPayload.bitField0 = i;
    }

    static void setRawPayload(TextPayload textPayload, Object obj) {
        textPayload.payload = obj;
    }

    static {
        TextPayload textPayload = new TextPayload();
        DEFAULT_INSTANCE = textPayload;
        PARSER = new e2.c_2() {
            @Override
            public TextPayload e(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
                return new TextPayload(codedInputStream, extensionRegistryLite);
            }
        };
    }

    /**
     * Loops until readTag is 0 or e0 returns false; a repeated tag 18 overwrites payload, so the
     * last occurrence wins.
     */
    private TextPayload(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) throws e2.x_2 {
        this();
        // Calling getClass makes a null registry fail at once with NullPointerException, before
        // anything is read.
        extensionRegistryLite.getClass();
        e2.c0_2.b_2 newBuilder = e2.c0_2.C();
        boolean done = false;
        while (!done) {
            try {
                try {
                    if (false) {
                        throw (e2.x_2) null;
                    }
                    // Only tag 18 is stored into payload; any other non-zero tag goes to e0 with
                    // newBuilder.
                    int readTag = codedInputStream.H();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 18) {
                        e2.g_2 readBytes = codedInputStream.p();
                        this.bitField0 |= 1;
                        // Stores the raw bytes; getPayload decodes them later when asked.
                        this.payload = readBytes;
                    } else if (!e0(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        done = true;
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
     * payload starts as an empty string with bit 1 clear, so hasPayload reports false.
     */
    private TextPayload() {
        this.payload = "";
    }

    private TextPayload(e2.u_2.b_2 builder) {
        super(builder);
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ArchiveProto.getVal10().d(TextPayload.class, TextPayloadBuilder.class);
    }

    public static TextPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ArchiveProto.getKey10();
    }

    /**
     * DEFAULT_INSTANCE.c() gives a fresh empty builder because the receiver is the default
     * instance.
     */
    public static TextPayloadBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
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
    public TextPayloadBuilder c() {
        return this == DEFAULT_INSTANCE ? new TextPayloadBuilder() : new TextPayloadBuilder().mergeFrom(this);
    }

    @Override
    public TextPayloadBuilder p() {
        return newBuilder();
    }

    @Override
    protected TextPayloadBuilder b0(e2.u_2.c_2 builderParent) {
        return new TextPayloadBuilder(builderParent);
    }

    @Override
    public void t(e2.i_2 codedOutputStream) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            e2.u_2.i0(codedOutputStream, 2, this.payload);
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
        int computeStringSize = (this.bitField0 & 1) != 0 ? e2.u_2.M(2, this.payload) : 0;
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
        if (!(obj instanceof TextPayload)) {
            return super.equals(obj);
        }
        TextPayload textPayload = (TextPayload) obj;
        if (hasPayload() != textPayload.hasPayload()) {
            return false;
        }
        return (!hasPayload() || getPayload().equals(textPayload.getPayload())) && this.i.equals(textPayload.i);
    }

    @Override
    public int hashCode() {
        int i = this.g;
        if (i != 0) {
            return i;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasPayload()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getPayload().hashCode();
        }
        int hashCode2 = (hashCode * 29) + this.i.hashCode();
        this.g = hashCode2;
        return hashCode2;
    }

    @Override
    public TextPayload k() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasPayload() {
        return (this.bitField0 & 1) != 0;
    }

    /**
     * Decodes bytes with U() and keeps the String only when G() returns true; otherwise every call
     * decodes again.
     */
    public String getPayload() {
        Object obj = this.payload;
        if (obj instanceof String) {
            return (String) obj;
        }
        e2.g_2 byteString = (e2.g_2) obj;
        String stringUtf8 = byteString.U();
        if (byteString.G()) {
            this.payload = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Converts a String payload with e2.g_2.A and stores the result, so the field flips to byte
     * form and a later getPayload decodes it again; a byte-form payload is returned as held.
     */
    public e2.g_2 getPayloadBytes() {
        Object obj = this.payload;
        if (obj instanceof String) {
            e2.g_2 copyFromUtf8 = e2.g_2.A((String) obj);
            this.payload = copyFromUtf8;
            return copyFromUtf8;
        }
        return (e2.g_2) obj;
    }

    /**
     * Mutable counterpart that holds payload and its presence bit; d() hands them to a new
     * TextPayload and mergeFrom takes them from one.
     */
    public static final class TextPayloadBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0;
        private Object payload;

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.k_2.b_2 g() {
            return ArchiveProto.getKey10();
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ArchiveProto.getVal10().d(TextPayload.class, TextPayloadBuilder.class);
        }

        @Override
        public TextPayloadBuilder h(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (TextPayloadBuilder) super.T(fieldDescriptor, obj);
        }

        @Override
        public TextPayloadBuilder b(e2.k_2.g_2 fieldDescriptor, Object obj) {
            return (TextPayloadBuilder) super.g0(fieldDescriptor, obj);
        }

        @Override
        public final TextPayloadBuilder Q(e2.c0_2 unknownFieldSet) {
            return (TextPayloadBuilder) super.d0(unknownFieldSet);
        }

        @Override
        public final TextPayloadBuilder h0(e2.c0_2 unknownFieldSet) {
            return (TextPayloadBuilder) super.h0(unknownFieldSet);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
            return h0(unknownFieldSet);
        }

        private TextPayloadBuilder() {
            this.payload = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = e2.u_2.j;
        }

        private TextPayloadBuilder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            this.payload = "";
            maybeForceBuilderInitialization();
        }

        @Override
        public TextPayloadBuilder clone() {
            return (TextPayloadBuilder) super.U();
        }

        @Override
        public TextPayload k() {
            return TextPayload.getDefaultInstance();
        }

        @Override
        public TextPayload a() {
            TextPayload buildPartial = d();
            if (buildPartial.w()) {
                return buildPartial;
            }
            throw e2.a_2.a_3.R(buildPartial);
        }

        @Override
        public TextPayload d() {
            TextPayload textPayload = new TextPayload(this);
            int i = (this.bitField0 & 1) != 0 ? 1 : 0;
            TextPayload.setRawPayload(textPayload, this.payload);
            TextPayload.setBitField(textPayload, i);
            e0();
            return textPayload;
        }

        @Override
        public TextPayloadBuilder B(e2.H_2 message) {
            if (message instanceof TextPayload) {
                return mergeFrom((TextPayload) message);
            }
            super.B(message);
            return this;
        }

        /**
         * A present payload overwrites this builder's payload with the same object reference, and
         * i is combined through Q; the default instance is skipped entirely.
         */
        public TextPayloadBuilder mergeFrom(TextPayload textPayload) {
            if (textPayload == TextPayload.getDefaultInstance()) {
                return this;
            }
            if (textPayload.hasPayload()) {
                this.bitField0 |= 1;
                this.payload = TextPayload.getRawPayload(textPayload);
                f0();
            }
            Q(textPayload.i);
            f0();
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            return H(codedInputStream, extensionRegistryLite);
        }

        @Override
        public TextPayloadBuilder H(e2.h_2 codedInputStream, e2.q_2 extensionRegistryLite) {
            try {
                TextPayload textPayload = null;
                try {
                    textPayload = (TextPayload) TextPayload.PARSER.e(codedInputStream, extensionRegistryLite);
                } catch (e2.x_2 e) {
                    textPayload = (TextPayload) e.a();
                    throw e.n();
                } finally {
                    if (textPayload != null) {
                        mergeFrom(textPayload);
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
