/*
 * Holds one optional nested LimitProto.Limit value, written under the number 1 and present when
 * bit 1 of bitField0 is set. The parsing constructor reads it from tag 10 and merges repeated
 * occurrences into a single value. getValue returns the Limit default instance while value is
 * null. NestedValueBuilder keeps the value either directly in value or, once getValueFieldBuilder
 * has run, inside valueBuilder, and d and getValue read whichever holder is active. setValue and
 * mergeFromMessage merge into a value that is already present rather than replacing it.
 */
package app.proto;

import java.io.IOException;

public final class NestedValueMessage extends e2.u_2 implements e2.K_2 {
    private static final NestedValueMessage DEFAULT_INSTANCE = new NestedValueMessage();
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public NestedValueMessage e(e2.h_2 input, e2.q_2 registry)
                throws e2.x_2 {
            return new NestedValueMessage(input, registry);
        }
    };
    private byte memoizedIsInitialized = -1;
    private int bitField0;
    /**
     * Null until set by parsing or by the builder's d; getValue hides the null behind the default
     * instance.
     */
    private LimitProto.Limit value;

    private NestedValueMessage() {
    }

    private NestedValueMessage(e2.h_2 input, e2.q_2 registry)
            throws e2.x_2 {
        this();
        registry.getClass();
        boolean done = false;
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        int tag;
        try {
            while (!done) {
                tag = input.H();
                if (tag != 0) {
                    if (tag == 10) {
                        LimitProto.Limit.Builder subValue = null;
                        // A value was already read for an earlier tag 10, so a builder of it is
                        // taken before the new value is parsed.
                        if ((this.bitField0 & 1) != 0) {
                            subValue = this.value.c();
                        }
                        this.value = (LimitProto.Limit) input.y(LimitProto.Limit.PARSER, registry);
                        // Example: with two tag-10 entries A and B, the stored value is A's
                        // builder after mergeFrom(B), not B alone.
                        if (subValue != null) {
                            subValue.mergeFrom(this.value);
                            this.value = subValue.d();
                        }
                        // The bit is set after the merge, so the check above only fires from the
                        // second occurrence onward.
                        this.bitField0 |= 1;
                        continue;
                    } else if (e0(input, unknownFields, registry, tag)) {
                        continue;
                    }
                }
                done = true;
            }
        } catch (e2.x_2 e) {
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            this.i = unknownFields.a();
            Y();
        }
    }

    private NestedValueMessage(e2.u_2.b_2 builder) {
        super(builder);
    }

    public static NestedValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ConstantRegistry.getNestedValueDescriptor();
    }

    public static NestedValueBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ConstantRegistry.getNestedValueAccessors()
                .d(NestedValueMessage.class, NestedValueBuilder.class);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NestedValueMessage)) {
            return super.equals(obj);
        }
        NestedValueMessage other = (NestedValueMessage) obj;

        // A present value equal to the default instance still differs from an absent one, because
        // presence is compared first.
        if (hasValue() != other.hasValue())
            return false;
        if (hasValue()) {
            if (!getValue().equals(other.getValue()))
                return false;
        }
        if (!i.equals(other.i))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (g != 0) {
            return g;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasValue()) {
            // Mixes in the number 1 as 37 times the running hash plus 1, then multiplies by 53 and
            // adds the nested value's hash; an absent value adds neither step.
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getValue().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    @Override
    public int j() {
        int size = h;
        if (size != -1)
            return size;
        size = 0;
        if ((this.bitField0 & 1) != 0) {
            // Sized through getValue, so the nested value's own size is included; t is guarded by
            // the same bit, so size and output agree.
            size += e2.i_2.E(1, getValue());
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    public LimitProto.Limit getValue() {
        // Never returns null: an absent value reads as the Limit default instance.
        if (this.value == null) {
            return LimitProto.Limit.getDefaultInstance();
        }
        return this.value;
    }

    @Override
    public NestedValueMessage k() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasValue() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            output.A0(1, getValue());
        }
        i.t(output);
    }

    @Override
    public NestedValueBuilder p() {
        return newBuilder();
    }

    @Override
    protected NestedValueBuilder b0(e2.u_2.c_2 parent) {
        return new NestedValueBuilder(parent);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public NestedValueBuilder c() {
        return this == DEFAULT_INSTANCE ? new NestedValueBuilder()
                : new NestedValueBuilder().mergeFromMessage(this);
    }

    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    public static final class NestedValueBuilder extends e2.u_2.b_2
            implements e2.K_2 {
        /**
         * Bit 1 marks the value as set; the value lives in either value or valueBuilder, never in
         * both once getValueFieldBuilder has run.
         */
        private int bitField0;
        private e2.V_2 valueBuilder;
        private LimitProto.Limit value;

        private NestedValueBuilder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private NestedValueBuilder() {
            maybeForceBuilderInitialization();
        }

        private e2.V_2 getValueFieldBuilder() {
            if (this.valueBuilder == null) {
                // Seeds the field builder from the current value, then clears value so
                // valueBuilder holds the only copy; getValue, d and setValue each branch on
                // whether valueBuilder is non-null.
                this.valueBuilder = new e2.V_2(getValue(), X(),
                        c0());
                this.value = null;
            }
            return this.valueBuilder;
        }

        private void maybeForceBuilderInitialization() {
            // When e2.u_2.j is true, the field builder is created during construction; nothing
            // else in this class calls getValueFieldBuilder.
            if (e2.u_2.j) {
                getValueFieldBuilder();
            }
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ConstantRegistry.getNestedValueAccessors()
                    .d(NestedValueMessage.class, NestedValueBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ConstantRegistry.getNestedValueDescriptor();
        }

        @Override
        public NestedValueBuilder h(e2.k_2.g_2 field, Object value) {
            return (NestedValueBuilder) super.T(field, value);
        }

        @Override
        public NestedValueBuilder b(e2.k_2.g_2 field, Object value) {
            return (NestedValueBuilder) super.g0(field, value);
        }

        @Override
        public final NestedValueBuilder h0(e2.c0_2 unknownFields) {
            return (NestedValueBuilder) super.h0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final NestedValueBuilder Q(e2.c0_2 unknownFields) {
            return (NestedValueBuilder) super.d0(unknownFields);
        }

        @Override
        public NestedValueMessage a() {
            NestedValueMessage result = d();
            // Never throws here, because NestedValueMessage.w always returns true.
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public NestedValueMessage d() {
            NestedValueMessage result = new NestedValueMessage(this);
            int from_bitField0 = this.bitField0;
            int to_bitField0 = 0;
            if ((from_bitField0 & 0x00000001) != 0) {
                // Takes the plain value, or builds one from valueBuilder with b, depending on
                // which holds it; when the bit is clear, result.value stays null.
                result.value = this.valueBuilder == null ? this.value
                        : (LimitProto.Limit) this.valueBuilder.b();
                to_bitField0 |= 0x00000001;
            }
            result.bitField0 = to_bitField0;
            e0();
            return result;
        }

        @Override
        public NestedValueBuilder clone() {
            return (NestedValueBuilder) super.U();
        }

        public LimitProto.Limit getValue() {
            // Reads from whichever holder is active; with neither set, the Limit default instance
            // is returned.
            if (this.valueBuilder == null) {
                if (this.value == null) {
                    return LimitProto.Limit.getDefaultInstance();
                }
                return this.value;
            }
            return (LimitProto.Limit) this.valueBuilder.e();
        }

        @Override
        public NestedValueMessage k() {
            return NestedValueMessage.getDefaultInstance();
        }

        @Override
        public NestedValueBuilder B(e2.H_2 other) {
            if (other instanceof NestedValueMessage)
                return mergeFromMessage((NestedValueMessage) other);
            super.B(other);
            return this;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) {
            return H(input, registry);
        }

        @Override
        public NestedValueBuilder H(e2.h_2 input,
                                    e2.q_2 registry) {
            NestedValueMessage parsedMessage = null;
            try {
                parsedMessage = (NestedValueMessage) PARSER.e(input, registry);
            } catch (e2.x_2 e) {
                parsedMessage = (NestedValueMessage) e.a();
                // A failed parse still merges the partial message from e.a() in the finally block;
                // through mergeFromMessage and setValue, that merge also folds into any value
                // already held.
                throw sneakyThrow(e.n());
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        }

        public NestedValueBuilder mergeFromMessage(NestedValueMessage other) {
            if (other == NestedValueMessage.getDefaultInstance())
                return this;
            // Goes through setValue, so a value already in this builder is merged with other's
            // value rather than replaced.
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            Q(other.i);
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        // Merges into an already set value instead of replacing it.
        public NestedValueBuilder setValue(LimitProto.Limit value) {
            if (this.valueBuilder == null) {
                // The new value is stored as is when the bit is clear or the held value is null or
                // the default instance. Otherwise, for example after setValue(A) and then
                // setValue(B), value becomes A's builder merged with B.
                if ((this.bitField0 & 1) != 0) {
                    if (this.value != null && this.value != LimitProto.Limit.getDefaultInstance()) {
                        this.value = LimitProto.Limit.newBuilder(this.value).mergeFrom(value).d();
                    } else {
                        this.value = value;
                    }
                } else {
                    this.value = value;
                }
                f0();
            } else {
                // With a field builder active, the value is handed to its f method instead.
                this.valueBuilder.f(value);
            }
            // The bit is set on both paths, so after any setValue call the message built by d
            // reports hasValue true.
            this.bitField0 |= 1;
            return this;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
