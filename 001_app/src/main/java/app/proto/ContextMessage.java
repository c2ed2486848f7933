/*
 * Holds one optional nested TextInput value as an immutable message, with a Builder that assembles
 * it and a parser that reads it from tagged input. Bit 1 of presenceBits records whether the field
 * was set, and getContext returns the TextInput default instance when it was not. Data enters
 * either through Builder merges finished by d() or a(), or through PARSER, whose constructor loop
 * reads tags until a tag of 0 or until e0 returns false. Serialization in t() and sizing in j()
 * both emit field number 1 only when its presence bit is set, followed by the i part.
 */
package app.proto;

import java.io.IOException;

public final class ContextMessage extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty message returned by getDefaultInstance and k(); mergeFrom and c() compare
     * against it by identity to skip work.
     */
    private static final ContextMessage DEFAULT_INSTANCE;
    public static final e2.O_2 PARSER;
    /**
     * -1 means not yet computed and 1 means initialized; w() reads this and fills it on the first
     * call.
     */
    private byte memoizedIsInitialized;
    /**
     * Bit 1 (value 1) marks context_ as present, separately from whether context_ itself is null.
     */
    private int presenceBits;
    private ProtoInitializer.TextInput context_;

    /**
     * Mutable counterpart that holds the context value either directly in context or, once
     * getContextFieldBuilder has run, inside contextBuilder; after that switch context is null, so
     * only one of the two carries the value.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Bit 1 marks context as set in this builder; d() turns it into the built message's
         * presence bit.
         */
        private int bitField0;
        private ProtoInitializer.TextInput context;
        private e2.V_2 contextBuilder;

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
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
        protected e2.u_2.f_2 Z() {
            return ArchiveProto.fieldAccessorTable().d(ContextMessage.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ArchiveProto.getDescriptor();
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public ContextMessage k() {
            return ContextMessage.getDefaultInstance();
        }

        /**
         * Builds through d() and throws instead of returning when the result's w() is false, so
         * a() only hands back messages that pass that check.
         */
        @Override
        public ContextMessage a() {
            ContextMessage result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        /**
         * Copies context only when bit 1 is set, taking it from contextBuilder when one exists,
         * and sets the result's presenceBits to match; for example bitField0 1 gives presenceBits
         * 1, bitField0 0 gives 0.
         */
        @Override
        public ContextMessage d() {
            int i;
            ContextMessage result = new ContextMessage(this);
            int from_bitField0_ = this.bitField0;
            if ((from_bitField0_ & 1) != 0) {
                ContextMessage.setContext(result, this.contextBuilder == null ? this.context : (ProtoInitializer.TextInput) this.contextBuilder.b());
                i = 1;
            } else {
                i = 0;
            }
            ContextMessage.setPresenceBits(result, i);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof ContextMessage) {
                return mergeFrom((ContextMessage) other);
            }
            super.B(other);
            return this;
        }

        /**
         * Returns at once for the shared default instance; otherwise a present context is merged
         * into the current one through mergeContext rather than replacing it, and other's i part
         * is then passed to Q.
         */
        public Builder mergeFrom(ContextMessage other) {
            if (other == ContextMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasContext()) {
                mergeContext(other.getContext());
            }
            Q(other.i);
            f0();
            return this;
        }

        /**
         * No field here has a check, so the builder reports itself ready in every state.
         */
        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        /**
         * Parses a whole message with PARSER and merges it into this builder; when parsing throws,
         * the message taken from the exception is merged first so whatever it holds is kept, and
         * the error is then rethrown unchecked.
         */
        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                ContextMessage unfinishedMessage = null;
                ContextMessage parsedMessage;
                try {
                    try {
                        parsedMessage = (ContextMessage) ContextMessage.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        unfinishedMessage = (ContextMessage) e.a();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            } catch (Throwable undeclared) {
                throw rethrowUnchecked(undeclared);
            }
        }

        /**
         * Reads from contextBuilder once it exists, since getContextFieldBuilder clears context;
         * otherwise falls back to the TextInput default instance when nothing was stored.
         */
        public ProtoInitializer.TextInput getContext() {
            if (this.contextBuilder == null) {
                return this.context == null ? ProtoInitializer.TextInput.getDefaultInstance() : this.context;
            } else {
                return (ProtoInitializer.TextInput) this.contextBuilder.e();
            }
        }

        /**
         * Without a field builder, an unset, null or default current value is simply replaced; a
         * real existing value A merged with B becomes TextInput.newBuilder(A).mergeFrom(B).d().
         * Bit 1 is set on every path.
         */
        public Builder mergeContext(ProtoInitializer.TextInput value) {
            if (this.contextBuilder == null) {
                if ((this.bitField0 & 1) == 0 || this.context == null || this.context == ProtoInitializer.TextInput.getDefaultInstance()) {
                    this.context = value;
                } else {
                    this.context = ProtoInitializer.TextInput.newBuilder(this.context).mergeFrom(value).d();
                }
                f0();
            } else {
                this.contextBuilder.f(value);
            }
            this.bitField0 |= 1;
            return this;
        }

        /**
         * Creates contextBuilder lazily from the current value and then nulls context, moving the
         * value into the field builder; later calls return that same instance.
         */
        private e2.V_2 getContextFieldBuilder() {
            if (this.contextBuilder == null) {
                this.contextBuilder = new e2.V_2(getContext(), X(), c0());
                this.context = null;
            }
            return this.contextBuilder;
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Creates the field builder eagerly only when the static flag e2.u_2.j is true.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getContextFieldBuilder();
            }
        }

        /**
         * The cast to T is erased, so this becomes a plain throw that lets checked exceptions
         * leave H without a throws clause; the return type only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // DEFAULT_INSTANCE is created before PARSER; PARSER builds every message it returns
        // through the parsing constructor.
        e2.O_2 parser;
        DEFAULT_INSTANCE = new ContextMessage();
        parser = new e2.c_2() {
            @Override
            public ContextMessage e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ContextMessage(input, extensionRegistry);
            }
        };
        PARSER = parser;
    }

    /**
     * Called by the static block and at the start of the parsing constructor.
     */
    private ContextMessage() {
        this.memoizedIsInitialized = (byte) -1;
    }

    private ContextMessage(e2.u_2.b_2 builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * A null extensionRegistry ends construction at once with a NullPointerException from throw
     * null; otherwise tags are read one by one, and any tag other than 0 or 10 is handed to e0
     * with unknownFieldSet.
     */
    private ContextMessage(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        if (extensionRegistry == null) {
            throw null;
        }
        boolean done = false;
        e2.c0_2.b_2 unknownFieldSet = e2.c0_2.C();
        while (!done) {
            try {
                try {
                    int tag = input.H();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10); when the field
                        // already appeared, the new value is merged into the earlier one through a
                        // sub-builder instead of replacing it.
                        ProtoInitializer.TextInput.Builder subBuilder = null;
                        if ((this.presenceBits & 1) != 0) {
                            subBuilder = this.context_.c();
                        }
                        this.context_ = (ProtoInitializer.TextInput) input.y(ProtoInitializer.TextInput.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.context_);
                            this.context_ = subBuilder.d();
                        }
                        this.presenceBits |= 1;
                    } else if (!e0(input, unknownFieldSet, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (e2.x_2 e) {
                    // Each error type is converted to an e2.x_2 and passed through k with this
                    // message before it leaves the loop.
                    throw e.k(this);
                } catch (e2.b0_2 e2) {
                    throw e2.a().k(this);
                } catch (IOException e3) {
                    throw new e2.x_2(e3).k(this);
                }
            } catch (Throwable th) {
                // On failure the collected unknown fields are still stored in i and Y() still runs
                // before the error propagates, matching the normal exit below.
                this.i = unknownFieldSet.a();
                Y();
                throw th;
            }
        }
        this.i = unknownFieldSet.a();
        Y();
    }

    /**
     * Package-level setters that Builder.d() uses to fill a fresh message, since the message
     * itself exposes no mutators.
     */
    static void setPresenceBits(ContextMessage message, int presenceBits) {
        message.presenceBits = presenceBits;
    }

    static void setContext(ContextMessage message, ProtoInitializer.TextInput context) {
        message.context_ = context;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ArchiveProto.getDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ArchiveProto.fieldAccessorTable().d(ContextMessage.class, Builder.class);
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public final e2.c0_2 n() {
        return this.i;
    }

    @Override
    public ContextMessage k() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads only bit 1, so a context explicitly set to the TextInput default instance still counts
     * as present.
     */
    public boolean hasContext() {
        return (this.presenceBits & 1) != 0;
    }

    public ProtoInitializer.TextInput getContext() {
        return this.context_ == null ? ProtoInitializer.TextInput.getDefaultInstance() : this.context_;
    }

    public static ContextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Caches the answer in memoizedIsInitialized; with no fields to check, the first call stores 1
     * and returns true.
     */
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
     * Writes field 1 only when present, then the i part; j() must count the same pieces in the
     * same cases.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((this.presenceBits & 1) != 0) {
            output.A0(1, getContext());
        }
        this.i.t(output);
    }

    /**
     * Any value in h other than -1 is returned as is, so the sum of the field 1 size (when
     * present) and i's size is computed once and kept there.
     */
    @Override
    public int j() {
        if (this.h != -1) {
            return this.h;
        }
        int size = 0;
        if ((this.presenceBits & 1) != 0) {
            size = e2.i_2.E(1, getContext());
        }
        this.h = size + this.i.j();
        return this.h;
    }

    /**
     * Other types go to the superclass comparison; two ContextMessages match when presence agrees,
     * contexts are equal where present, and i parts are equal, so two messages both lacking
     * context compare only their i parts.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContextMessage)) {
            return super.equals(obj);
        }
        ContextMessage other = (ContextMessage) obj;
        if (hasContext() != other.hasContext()) {
            return false;
        }
        if ((!hasContext() || getContext().equals(other.getContext())) && this.i.equals(other.i)) {
            return true;
        }
        return false;
    }

    /**
     * A non-zero value in g is returned directly, so a computed hash of exactly 0 is redone on
     * every call. From 779 plus the descriptor hash, a present context adds as ((h*37)+1)*53 plus
     * its hash, 1 being the field number, and i's hash is then folded in with factor 29.
     */
    @Override
    public int hashCode() {
        int h;
        if (this.g != 0) {
            return this.g;
        }
        h = 779 + getDescriptor().hashCode();
        if (hasContext()) {
            h = (((h * 37) + 1) * 53) + getContext().hashCode();
        }
        h = (h * 29) + this.i.hashCode();
        this.g = h;
        return h;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    /**
     * The default instance yields an empty builder; any other message yields a builder pre-filled
     * through mergeFrom(this).
     */
    @Override
    public Builder c() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public static e2.O_2 parser() {
        return PARSER;
    }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
        return new Builder(parent);
    }
}
