/*
 * Holds an optional nested ChangeSet as field 1 and an optional int count as field 2, each with
 * its own presence bit: 1 for the ChangeSet, 2 for the count. A Builder collects values and d() or
 * a() turns them into an immutable message, while PARSER reads tags 10 and 16 through the parsing
 * constructor. t() and j() write and size only present fields, followed by the i part. Readiness
 * depends on the nested ChangeSet: when one is present and its w() is false, this message's w() is
 * false and a() throws.
 */
package app.proto;

import java.io.IOException;

public final class ValueMessage2 extends e2.u_2 implements e2.K_2 {
    private static final ValueMessage2 DEFAULT_INSTANCE;
    public static final e2.O_2 PARSER;
    /**
     * -1 means not yet computed, 1 means initialized, 0 means not initialized; w() sets it from
     * the nested ChangeSet.
     */
    private byte memoizedIsInitialized;
    private int count_;
    /**
     * Bit 1 marks message_ as present and bit 2 marks count_ as present, so a count of 0 with bit
     * 2 set still counts as present.
     */
    private int presenceBits;
    private ChangeLog.ChangeSet message_;

    /**
     * Mutable form holding the ChangeSet either in message or, after getMessageFieldBuilder has
     * run, in messageBuilder, together with count; bitField0 uses the same bit layout as
     * presenceBits.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0;
        private int count;
        private ChangeLog.ChangeSet message;
        private e2.V_2 messageBuilder;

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
            return ChangeLog.fieldAccessorTable().d(ValueMessage2.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ChangeLog.getValueMessage2Descriptor();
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
        public ValueMessage2 k() {
            return ValueMessage2.getDefaultInstance();
        }

        @Override
        public ValueMessage2 a() {
            ValueMessage2 result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        /**
         * Copies only fields whose builder bit is set and rebuilds the presence bits from them:
         * bitField0 3 copies both fields and gives 3, while bitField0 2 copies only count and
         * gives 2.
         */
        @Override
        public ValueMessage2 d() {
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            ValueMessage2 result = new ValueMessage2(this);
            if ((from_bitField0_ & 1) != 0) {
                ValueMessage2.setMessage(result, this.messageBuilder == null ? this.message : (ChangeLog.ChangeSet) this.messageBuilder.b());
                to_bitField0_ = 0 | 1;
            }
            if ((from_bitField0_ & 2) != 0) {
                ValueMessage2.setCount(result, this.count);
                to_bitField0_ |= 2;
            }
            ValueMessage2.setPresenceBits(result, to_bitField0_);
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public Builder B(e2.H_2 other) {
            if (other instanceof ValueMessage2) {
                return mergeFrom((ValueMessage2) other);
            }
            super.B(other);
            return this;
        }

        /**
         * Skips the shared default instance; a present ChangeSet is merged into the current one,
         * while a present count overwrites the current count, so the last merged count wins.
         */
        public Builder mergeFrom(ValueMessage2 other) {
            if (other == ValueMessage2.getDefaultInstance()) {
                return this;
            }
            if (other.hasMessage()) {
                mergeMessage(other.getMessage());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            Q(other.i);
            f0();
            return this;
        }

        /**
         * Not ready only when a ChangeSet is present and its own w() is false; an absent ChangeSet
         * counts as ready.
         */
        @Override
        public final boolean w() {
            if (!hasMessage() || getMessage().w()) {
                return true;
            }
            return false;
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        /**
         * Parses a whole message and merges it; if parsing throws, the message taken from the
         * exception is merged first and the error is then rethrown unchecked.
         */
        @Override
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                ValueMessage2 unfinishedMessage = null;
                ValueMessage2 parsedMessage;
                try {
                    try {
                        parsedMessage = (ValueMessage2) ValueMessage2.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        unfinishedMessage = (ValueMessage2) e.a();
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

        public boolean hasMessage() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * Reads from messageBuilder once it exists, since creating it clears message; otherwise
         * returns the ChangeSet default instance when nothing is stored.
         */
        public ChangeLog.ChangeSet getMessage() {
            if (this.messageBuilder == null) {
                return this.message == null ? ChangeLog.ChangeSet.getDefaultInstance() : this.message;
            } else {
                return (ChangeLog.ChangeSet) this.messageBuilder.e();
            }
        }

        /**
         * Without a field builder, an unset, null or default current ChangeSet is replaced; an
         * existing value A merged with B becomes ChangeSet.newBuilder(A).mergeFrom(B).d(). Bit 1
         * is set on every path.
         */
        public Builder mergeMessage(ChangeLog.ChangeSet value) {
            if (this.messageBuilder == null) {
                if ((this.bitField0 & 1) == 0 || this.message == null || this.message == ChangeLog.ChangeSet.getDefaultInstance()) {
                    this.message = value;
                } else {
                    this.message = ChangeLog.ChangeSet.newBuilder(this.message).mergeFrom(value).d();
                }
                f0();
            } else {
                this.messageBuilder.f(value);
            }
            this.bitField0 |= 1;
            return this;
        }

        /**
         * Creates messageBuilder lazily from the current value and nulls message, so from then on
         * only the field builder holds the ChangeSet.
         */
        private e2.V_2 getMessageFieldBuilder() {
            if (this.messageBuilder == null) {
                this.messageBuilder = new e2.V_2(getMessage(), X(), c0());
                this.message = null;
            }
            return this.messageBuilder;
        }

        /**
         * Sets bit 2 even for 0, so an explicit 0 is carried into the built message as present and
         * written by its t().
         */
        public Builder setCount(int value) {
            this.bitField0 |= 2;
            this.count = value;
            f0();
            return this;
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
                getMessageFieldBuilder();
            }
        }

        /**
         * Erasure turns the cast into a plain throw, letting checked exceptions leave H
         * undeclared.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // DEFAULT_INSTANCE is created before PARSER, and PARSER builds every message it returns
        // through the parsing constructor.
        e2.O_2 parser;
        DEFAULT_INSTANCE = new ValueMessage2();
        parser = new e2.c_2() {
            @Override
            public ValueMessage2 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ValueMessage2(input, extensionRegistry);
            }
        };
        PARSER = parser;
    }

    private ValueMessage2() {
        this.memoizedIsInitialized = (byte) -1;
    }

    private ValueMessage2(e2.u_2.b_2 builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * A null extensionRegistry throws NullPointerException at once; tags other than 0, 10 and 16
     * go to e0, and a false result from e0 ends the loop.
     */
    private ValueMessage2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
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
                        // Tag 10 is field 1 with wire type 2; a repeated occurrence is merged into
                        // the earlier ChangeSet through a sub-builder.
                        ChangeLog.ChangeSet.Builder subBuilder = null;
                        if ((this.presenceBits & 1) != 0) {
                            subBuilder = this.message_.c();
                        }
                        this.message_ = (ChangeLog.ChangeSet) input.y(ChangeLog.ChangeSet.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.message_);
                            this.message_ = subBuilder.d();
                        }
                        this.presenceBits |= 1;
                    } else if (tag == 16) {
                        // Tag 16 is field 2 with wire type 0 (2 << 3 | 0); a later occurrence
                        // overwrites an earlier count.
                        this.presenceBits |= 2;
                        this.count_ = input.w();
                    } else if (!e0(input, unknownFieldSet, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (e2.x_2 e) {
                    throw e.k(this);
                } catch (e2.b0_2 e2) {
                    throw e2.a().k(this);
                } catch (IOException e3) {
                    throw new e2.x_2(e3).k(this);
                }
            } catch (Throwable th) {
                // Unknown fields are stored in i and Y() runs even on failure, matching the normal
                // exit below.
                this.i = unknownFieldSet.a();
                Y();
                throw th;
            }
        }
        this.i = unknownFieldSet.a();
        Y();
    }

    /**
     * Package-level setters that Builder.d() uses to fill a fresh message.
     */
    static void setPresenceBits(ValueMessage2 message, int presenceBits) {
        message.presenceBits = presenceBits;
    }

    static void setMessage(ValueMessage2 message, ChangeLog.ChangeSet value) {
        message.message_ = value;
    }

    static void setCount(ValueMessage2 message, int count) {
        message.count_ = count;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ChangeLog.getValueMessage2Descriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ChangeLog.fieldAccessorTable().d(ValueMessage2.class, Builder.class);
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
    public ValueMessage2 k() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasMessage() {
        return (this.presenceBits & 1) != 0;
    }

    public ChangeLog.ChangeSet getMessage() {
        return this.message_ == null ? ChangeLog.ChangeSet.getDefaultInstance() : this.message_;
    }

    /**
     * Reads bit 2, which is what tells an explicit 0 apart from an unset count.
     */
    public boolean hasCount() {
        return (this.presenceBits & 2) != 0;
    }

    /**
     * Returns 0 when the count was never set, so hasCount is needed to detect absence.
     */
    public int getCount() {
        return this.count_;
    }

    public static ValueMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The first call checks a present ChangeSet and stores 0 or 1; later calls return the stored
     * answer without checking the ChangeSet again.
     */
    @Override
    public final boolean w() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (hasMessage() && !getMessage().w()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Field 1 goes first, then field 2, each only when its bit is set, then the i part; j() must
     * size the same pieces.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
        if ((this.presenceBits & 1) != 0) {
            output.A0(1, getMessage());
        }
        if ((this.presenceBits & 2) != 0) {
            output.w0(2, this.count_);
        }
        this.i.t(output);
    }

    /**
     * Any value in h other than -1 is returned as is; otherwise the sizes of the present fields
     * and of i are summed once and stored in h.
     */
    @Override
    public int j() {
        if (this.h != -1) {
            return this.h;
        }
        int size = 0;
        if ((this.presenceBits & 1) != 0) {
            size = 0 + e2.i_2.E(1, getMessage());
        }
        if ((this.presenceBits & 2) != 0) {
            size += e2.i_2.v(2, this.count_);
        }
        size += this.i.j();
        this.h = size;
        return size;
    }

    /**
     * Other types go to the superclass comparison; otherwise presence must agree field by field,
     * values are compared only where present, and the i parts must be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueMessage2)) {
            return super.equals(obj);
        }
        ValueMessage2 other = (ValueMessage2) obj;
        if (hasMessage() != other.hasMessage()) {
            return false;
        }
        if (hasMessage() && !getMessage().equals(other.getMessage())) {
            return false;
        }
        if (hasCount() != other.hasCount()) {
            return false;
        }
        if ((!hasCount() || getCount() == other.getCount()) && this.i.equals(other.i)) {
            return true;
        }
        return false;
    }

    /**
     * Each present field folds in as ((h*37)+field number)*53 plus its value's hash; for example h
     * 1000 with count 5 gives (1000*37+2)*53+5 = 1961111. A non-zero value in g is reused, so a
     * hash of exactly 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int h;
        if (this.g != 0) {
            return this.g;
        }
        h = 779 + getDescriptor().hashCode();
        if (hasMessage()) {
            h = (((h * 37) + 1) * 53) + getMessage().hashCode();
        }
        if (hasCount()) {
            h = (((h * 37) + 2) * 53) + getCount();
        }
        h = (h * 29) + this.i.hashCode();
        this.g = h;
        return h;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Gives the same result as new Builder().mergeFrom(prototype), which is also what
     * prototype.c() returns for a non-default prototype.
     */
    public static Builder newBuilder(ValueMessage2 prototype) {
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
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

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
        return new Builder(parent);
    }
}
