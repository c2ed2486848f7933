/*
 * Defines a message with two optional text fields, first and second; bits 1 and 2 of bitField0
 * record whether each is set, in both the message and its Builder. The parsing constructor fills
 * them from tags 10 and 18 and hands every other tag to e0 with the unknown-field set; t writes
 * the set fields and then i, and j sums the same parts. Each field holds either a String or an
 * e2.g_2, and the getters swap one for the other in place. A Builder collects values through
 * setFirst or mergeFrom, then copies fields and bits into a new message in d().
 */
package app.proto;

import java.io.IOException;

public final class TextPair extends e2.u_2 implements e2.K_2 {
    /**
     * Every parse runs the private parsing constructor below.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public TextPair e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new TextPair(input, extensionRegistry);
        }
    };
    private static final TextPair defaultInstance = new TextPair();
    /**
     * -1 means w() has not run; w() then caches 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or an e2.g_2; the getters replace one with the other, and volatile
     * makes that replacement visible to other threads.
     */
    private volatile Object first;
    private volatile Object second;
    /**
     * Bit 1 marks first as set and bit 2 marks second; for example, a value of 3 means both are
     * set.
     */
    private int bitField0;

    private TextPair(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // A null registry skips reading and ends in the NullPointerException.
        if (extensionRegistry != null) {
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.H();
                        // A zero tag leaves the loop at once. Tags 10 and 18 store the raw e2.g_2
                        // and set their bit, while any other tag goes to e0, and a false result
                        // from e0 ends the loop.
                        if (tag == 0) {
                            break;
                        } else if (tag == 10) {
                            e2.g_2 bs = input.p();
                            this.bitField0 |= 1;
                            this.first = bs;
                        } else if (tag == 18) {
                            e2.g_2 bs = input.p();
                            this.bitField0 |= 2;
                            this.second = bs;
                        } else if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (e2.x_2 e) {
                        throw e.k(this);
                    } catch (e2.b0_2 e) {
                        throw e.a().k(this);
                    } catch (IOException e) {
                        throw new e2.x_2(e).k(this);
                    }
                } catch (Throwable t) {
                    this.i = unknownFields.a();
                    Y();
                    throw t;
                }
            }
            this.i = unknownFields.a();
            Y();
            return;
        }
        throw new NullPointerException();
    }

    private TextPair(e2.u_2.b_2 builder) {
        super(builder);
    }

    private TextPair() {
        // Both fields start as "" and no bits are set, so the getters return "" while hasFirst and
        // hasSecond return false.
        this.first = "";
        this.second = "";
    }

    public static TextPair getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public TextPair k() {
        return defaultInstance;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.slotHandle224();
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    public static Builder newBuilder() {
        return defaultInstance.c();
    }

    public static Builder newBuilder(TextPair prototype) {
        // Starts from an empty Builder and copies in only the fields that are set on prototype,
        // plus its i.
        return defaultInstance.c().mergeFrom(prototype);
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.slotEntry225().d(TextPair.class, Builder.class);
    }

    @Override
    protected Builder b0(e2.u_2.c_2 builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder c() {
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    public boolean hasFirst() {
        return (this.bitField0 & 1) != 0;
    }

    public String getFirst() {
        Object ref = this.first;
        if (ref instanceof String) {
            return (String) ref;
        }
        // If the field holds bytes, the String comes from U(); it is stored back only when G()
        // returns true, otherwise every call converts again.
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.first = s;
        }
        return s;
    }

    public e2.g_2 getFirstBytes() {
        Object ref = this.first;
        // The reverse of getFirst: a String is converted with e2.g_2.A and the bytes replace it,
        // so the next getFirst goes through U() again.
        if (!(ref instanceof String)) {
            return (e2.g_2) ref;
        }
        e2.g_2 bytes = e2.g_2.A((String) ref);
        this.first = bytes;
        return bytes;
    }

    public boolean hasSecond() {
        return (this.bitField0 & 2) != 0;
    }

    public String getSecond() {
        Object ref = this.second;
        if (ref instanceof String) {
            return (String) ref;
        }
        // Same caching rule as getFirst, applied to second.
        e2.g_2 bs = (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
            this.second = s;
        }
        return s;
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
        // Writes field 1, then field 2, then i; an unset field is skipped even if its stored value
        // is not empty.
        if ((this.bitField0 & 1) != 0) {
            i0(output, 1, first);
        }
        if ((this.bitField0 & 2) != 0) {
            i0(output, 2, second);
        }
        this.i.t(output);
    }

    @Override
    public int j() {
        int size = h;
        if (size != -1) {
            return size;
        }
        // Mirrors t part by part; the first term uses plain assignment because fieldsSize is still
        // 0, and the total is cached in h, where -1 means not yet computed.
        int fieldsSize = 0;
        if ((this.bitField0 & 1) != 0) {
            fieldsSize = e2.u_2.M(1, first);
        }
        if ((this.bitField0 & 2) != 0) {
            fieldsSize += e2.u_2.M(2, second);
        }
        return this.h = fieldsSize + this.i.j();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextPair)) {
            return super.equals(obj);
        }
        TextPair other = (TextPair) obj;
        boolean result = true;
        // A field matches when both messages lack it, or both have it with equal strings; for
        // example, if this has first "a" and other has no first, the has-flags differ and the
        // result is false.
        if ((!hasFirst() || getFirst().equals(other.getFirst())) && hasFirst() == other.hasFirst()) {
            if (!(hasSecond() && !getSecond().equals(other.getSecond())) && hasSecond() == other.hasSecond()) {
                if (!this.i.equals(other.i)) {
                    return false;
                }
                return result;
            }
        }
        result = false;
        return result;
    }

    @Override
    public int hashCode() {
        int memoizedHash = this.g;
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasFirst()) {
            // Each set field mixes in its number and its string hash; for example, starting from
            // hash 1000 with first set gives ((1000 * 37) + 1) * 53 = 1961053, plus the hash of
            // first.
            hash = (((hash * 37) + 1) * 53) + getFirst().hashCode();
        }
        if (hasSecond()) {
            hash = (((hash * 37) + 2) * 53) + getSecond().hashCode();
        }
        // g caches the hash, with 0 meaning not computed, so a true hash of 0 is recomputed on
        // every call.
        return this.g = (hash * 29) + this.i.hashCode();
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
        this.memoizedIsInitialized = 1;
        return true;
    }

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Uses the same bit layout as the message, and both values start as "".
         */
        private int bitField0;
        private Object first = "";
        private Object second = "";

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.slotEntry225().d(TextPair.class, Builder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.slotHandle224();
        }

        @Override
        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
            }
        }

        @Override
        public TextPair a() {
            // w() returns true for this type, so a() returns what d() builds.
            TextPair result = d();
            if (result.w()) {
                return result;
            }
            throw e2.a_2.a_3.R(result);
        }

        @Override
        public TextPair d() {
            // first and second are copied whatever the bits say, but only set bits carry over; for
            // example, builder bits of 2 give a result with hasFirst false even though first was
            // copied.
            TextPair result = new TextPair(this);
            int localBitField0 = this.bitField0;
            int resultBitField0 = 0;
            if ((localBitField0 & 1) == 1) {
                resultBitField0 = 0 | 1;
            }
            result.first = this.first;
            if ((localBitField0 & 2) == 2) {
                resultBitField0 |= 2;
            }
            result.second = this.second;
            result.bitField0 = resultBitField0;
            e0();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.U();
        }

        @Override
        public TextPair k() {
            return TextPair.getDefaultInstance();
        }

        public Builder mergeFrom(TextPair other) {
            // Only the fields set on other overwrite this builder's values, and each is copied as
            // the stored object, String or e2.g_2.
            if (other == TextPair.getDefaultInstance()) {
                return this;
            }
            if (other.hasFirst()) {
                this.bitField0 |= 1;
                this.first = other.first;
                f0();
            }
            if (other.hasSecond()) {
                this.bitField0 |= 2;
                this.second = other.second;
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
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                TextPair parsedMessage = null;
                try {
                    // On an e2.x_2, the partial message from e.a() is merged in finally before
                    // e.n() is rethrown through sneakyThrow.
                    parsedMessage = (TextPair) TextPair.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (TextPair) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @Override
        public Builder B(e2.H_2 other) {
            // A TextPair uses the typed merge; any other e2.H_2 goes to the superclass B.
            if (other instanceof TextPair) {
                return mergeFrom((TextPair) other);
            }
            super.B(other);
            return this;
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        public Builder setFirst(String str) {
            // A null argument throws before any state changes; otherwise bit 1 is set and the
            // String is stored.
            if (str != null) {
                this.bitField0 |= 1;
                this.first = str;
                f0();
                return this;
            }
            throw new NullPointerException();
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
