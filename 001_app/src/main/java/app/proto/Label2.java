/*
 * Holds one optional string as field 1, stored in the Object field value either as a String or as
 * undecoded e2.g_2 bytes, with bit 0x1 of bitField0_ marking presence. PARSER runs the private
 * stream constructor, which keeps the raw bytes, and getValue() decodes them on demand. A Builder
 * holds its own value and presence bit, and d() pushes both into a new Label2 through the static
 * setValueRef and setBitField accessors. t(), j(), equals and hashCode use the field only when the
 * bit is set.
 */
package app.proto;

import java.io.IOException;

/**
 * Message holding a single optional string field (field 1).
 */
public final class Label2 extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty instance; newBuilder() and c() start from it, and mergeItemsFrom returns early
     * when given it, compared by identity.
     */
    private static final Label2 DEFAULT_INSTANCE = new app.proto.Label2();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Label2 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Label2(input, extensionRegistry);
        }
    };
    /**
     * Cache for w(): it starts at -1, the first call stores 1, and no shown code stores 0.
     */
    private byte memoizedIsInitialized = -1;
    // string field 1
    private volatile Object value;

    // Use Label2.newBuilder() to construct.
    private Label2(e2.u_2.b_2 builder) {
        super(builder);
    }

    private Label2() {
        // value starts as a String while the presence bit stays clear, so hasValue() is false
        // until parsing or a builder sets it.
        value = "";
    }

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Bit 0x1 records that value was set here by setValue or a merge; d() copies it to the
         * message.
         */
        private int bitField0_;

        // string field 1
        private Object value = "";

        // Construct using Label2.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return app.proto.ConstantRegistry.getLabel2FieldAccessorTable()
                    .d(Label2.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
            }
        }

        @Override
        public e2.k_2.b_2
        g() {
            return app.proto.ConstantRegistry.getLabel2Descriptor();
        }

        @Override
        public Label2 k() {
            return Label2.getDefaultInstance();
        }

        @Override
        public Label2 a() {
            Label2 result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public Label2 d() {
            Label2 result = new Label2(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Only the presence bit is carried over conditionally; value is copied by reference
            // whether set or not, so an unset builder still passes its default along.
            if ((from_bitField0_ & 0x00000001) == 0x00000001) {
                to_bitField0_ |= 0x00000001;
            }
            setValueRef(result, value);
            setBitField(result, to_bitField0_);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public Builder h(
                e2.k_2.g_2 field,
                Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public Builder b(
                e2.k_2.g_2 field,
                Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof Label2) {
                return mergeItemsFrom((Label2) other);
            } else {
                super.B(other);
                return this;
            }
        }

        public Builder mergeItemsFrom(Label2 other) {
            if (other == Label2.getDefaultInstance()) {
                return this;
            }
            // An unset source leaves this builder's value untouched; a set one overwrites it with
            // the raw reference, so undecoded bytes stay undecoded.
            if (other.hasValue()) {
                bitField0_ |= 0x00000001;
                value = getValueRef(other);
                f0();
            }
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public Builder H(
                e2.h_2 input,
                e2.q_2 extensionRegistry) {
            // Declared outside try so that finally can merge whatever was read, including the
            // partial message taken from the exception, before e.n() is rethrown unchecked.
            Label2 parsedMessage = null;
            try {
                parsedMessage = (Label2) PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
                parsedMessage = (Label2) e.a();
                throw sneakyThrow(e.n());
            } finally {
                if (parsedMessage != null) {
                    mergeItemsFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        /**
         * Sets string field 1.
         */
        public Builder setValue(
                String value) {
            // A null is rejected before the bit or value changes, so the builder is left as it
            // was.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            this.value = value;
            f0();
            return this;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure makes the cast to T unchecked at run time, letting a checked exception pass
            // without a throws clause.
            throw (T) thrown;
        }
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return app.proto.ConstantRegistry.getLabel2Descriptor();
    }

    public static Label2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Label2(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
        // this() first sets value to a String; the loop replaces it only if tag 10 appears.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFields =
                e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
                // Reads until a zero tag or until e0 returns false; every tag other than 0 and 10
                // is handed to e0 with the unknown-field builder.
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!e0(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The field is kept as the bytes from input.p() without decoding; if tag
                        // 10 repeats, the last occurrence wins.
                        e2.g_2 bs = input.p();
                        bitField0_ |= 0x00000001;
                        value = bs;
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            // Every failure is rethrown as an e2.x_2 that carries this partly read message.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(
                    e).k(this);
        } finally {
            // Runs even after a failure, so the attached partial message has its unknown fields
            // set.
            this.i = unknownFields.a();
            Y();
        }
    }

    /**
     * Static accessors let Builder write the private state of a new Label2 in d() and read another
     * instance's raw value when merging.
     */
    static void setBitField(Label2 this$0, int value) {
        this$0.bitField0_ = value;
    }

    static void setValueRef(Label2 this$0, Object value) {
        this$0.value = value;
    }

    @Override
    protected e2.u_2.f_2 V() {
        return app.proto.ConstantRegistry.getLabel2FieldAccessorTable()
                .d(Label2.class, Builder.class);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    static Object getValueRef(Label2 this$0) {
        return this$0.value;
    }

    /**
     * Presence bits for the built or parsed message; only 0x1 is used.
     */
    private int bitField0_;

    /**
     * Whether string field 1 is set.
     */
    public boolean hasValue() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * String field 1; a byte value is decoded and cached when it is valid UTF-8.
     */
    public String getValue() {
        // Example: after parsing, value holds bytes; the first call decodes them with U() and
        // stores the String only when G() is true, so later calls take the first branch; otherwise
        // every call decodes again.
        Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
                    (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                value = s;
            }
            return s;
        }
    }

    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void t(e2.i_2 output)
            throws IOException {
        // Writes the raw value through i0 only when present, then the unknown fields.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            e2.u_2.i0(output, 1, value);
        }
        i.t(output);
    }

    @Override
    public int j() {
        // h caches the size, with -1 meaning not computed; M(1, value) is added only when present,
        // then i.j() is added and the total stored.
        int size = h;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += e2.u_2
                    .M(1, value);
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Label2)) {
            return super.equals(obj);
        }
        Label2 other = (Label2) obj;

        boolean result = true;
        // Presence must match first; values are compared as decoded Strings, so a bytes-backed and
        // a String-backed message with the same text are equal.
        result = result && (hasValue() == other.hasValue());
        if (hasValue()) {
            result = result && getValue()
                    .equals(other.getValue());
        }
        result = result &&
                i.equals(other.i);
        return result;
    }

    @Override
    public int hashCode() {
        // g caches the hash, with 0 meaning not computed. Unset example: 29 * (41 * 19 +
        // descriptor hash) + unknown-field hash.
        if (g != 0) {
            return g;
        }
        int hash = 19;
        hash = (41 * hash) + getDescriptor().hashCode();
        if (hasValue()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getValue().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    public Builder c() {
        // The default instance yields a blank Builder; any other message is copied in through
        // mergeItemsFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeItemsFrom(this);
    }

    @Override
    protected Builder b0(
            e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    @Override
    public Label2 k() {
        return DEFAULT_INSTANCE;
    }

}
