/*
 * Holds an ordered list of strings in a single repeated field 1, read from an input stream through
 * PARSER and the private stream constructor. A Builder collects strings with addStrings or
 * mergeFrom, and d() hands its list to a new StringList2. Builder and message share list objects,
 * so bit 0x1 marks the one case where the builder owns its list and may change it in place; every
 * other write copies first. t() and j() walk the same entries, so a change to one needs the same
 * change to the other.
 */
package app.proto;

import java.io.IOException;

public final class StringList2 extends
        e2.u_2 implements
        e2.K_2 {

    // Use StringList2.newBuilder() to construct.
    private StringList2() {
        // Starts from the shared e2.B_2.j value; the parser replaces it with a new e2.B_2 before
        // storing any entry.
        strings = e2.B_2.j;
    }

    private StringList2(e2.u_2.b_2 builder) {
        super(builder);
    }

    private e2.C_2 strings;

    public static final e2.k_2.b_2 getDescriptor() {
        return ArchiveProto.getDescriptor();
    }

    public static StringList2.Builder newBuilder() {
        // Goes through DEFAULT_INSTANCE, so c() returns an empty builder.
        return DEFAULT_INSTANCE.c();
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ArchiveProto.internalGetFieldAccessorTable()
                .d(
                        app.proto.StringList2.class,
                        app.proto.StringList2.Builder.class
                );
    }

    public static app.proto.StringList2 getDefaultInstance2() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.O_2
            PARSER = new e2.c_2() {
        @Override
        public StringList2 e(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            return new StringList2(input, extensionRegistry);
        }
    };

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public Builder c() {
        // Non-default instances return a builder already merged with their strings.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    @Override
    protected Builder b0(
            e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    @Override
    public StringList2 k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean w() {
        // Stores 1 on the first call, after which the first check returns true; there is no field
        // to test.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public int getStringsCount() {
        return strings.size();
    }

    public e2.S_2 getStringsList() {
        // Returns the stored list itself, typed as e2.S_2, not a copy.
        return strings;
    }

    @Override
    public void t(e2.i_2 output)
            throws IOException {
        for (
                int i = 0;
                i < strings.size();
                i++) {
            // One field-1 entry per string in list order, each element fetched with strings.t(i).
            e2.u_2.i0(output, 1, strings.t(i));
        }
        this.i.t(output);
    }

    @Override
    public int j() {
        // h caches the total, with -1 meaning not yet computed.
        int size = this.h;
        if (size != -1) return size;

        size = 0;
        {
            // dataSize sums e2.u_2.N over every element, the same elements t() writes.
            int dataSize = 0;
            for (int i = 0; i < strings.size(); i++) {
                dataSize += e2.u_2.N(strings.t(i));
            }
            size += dataSize;
            // Each element also needs one tag byte, since tag 10 is below 128 and fits in a single
            // varint byte, e.g. three strings add 3.
            size += 1 * getStringsList().size();
        }
        size += this.i.j();
        this.h = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringList2)) {
            return super.equals(obj);
        }
        app.proto.StringList2 other = (app.proto.StringList2) obj;

        // Order-sensitive list comparison, then the contents of i.
        if (!getStringsList()
                .equals(other.getStringsList())) return false;
        return this.i.equals(other.i);
    }

    @Override
    public int hashCode() {
        // 0 in g means not computed, so a hash of exactly 0 is recomputed on each call.
        if (this.g != 0) {
            return this.g;
        }
        int hash = 779 + getDescriptor().hashCode();

        // An empty list adds nothing, so an empty StringList2 hashes from the descriptor and i
        // alone.
        if (getStringsCount() > 0) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getStringsList().hashCode();
        }
        hash = (29 * hash) + this.i.hashCode();
        this.g = hash;
        return hash;
    }

    private StringList2(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
        // this() sets strings to e2.B_2.j, and a null extensionRegistry is refused before reading.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;
        // Bit 0x1 records that strings was replaced by a fresh e2.B_2 owned by this parse.
        int mutableBits = 0;
        try {
            while (!done) {
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // field 1, length-delimited
                    case 10: {
                        // Tag 10 is (1 << 3) | 2; the value read by input.p() is passed to
                        // strings.p without being turned into a String here.
                        e2.g_2 bytes = input.p();
                        // Only the first entry allocates, so a stream with no field 1 keeps the
                        // shared starting value.
                        if ((mutableBits & 0x00000001) == 0) {
                            strings = new e2.B_2();
                            mutableBits |= 0x00000001;
                        }
                        strings.p(bytes);
                        break;
                    }
                    default: {
                        // Other tags go to e0; a false result ends the loop.
                        if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and on failure, so strings.s() is applied to a list this parse
            // allocated and i is assigned even when parsing stops early.
            if ((mutableBits & 0x00000001) != 0) {
                strings = strings.s();
            }
            this.i = unknownFields.a();
            Y();
        }
    }

    private static final app.proto.StringList2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StringList2();
    }

    /**
     * Collects strings for a StringList2; strings starts as e2.B_2.j with bit 0x1 clear, so the
     * first addStrings copies it into a new e2.B_2.
     */
    public static final class Builder
            extends e2.u_2.b_2 implements
            e2.K_2 {
        // Construct using app.proto.StringList2.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ArchiveProto.internalGetFieldAccessorTable()
                    .d(
                            app.proto.StringList2.class,
                            app.proto.StringList2.Builder.class
                    );
        }

        @Override
        public e2.k_2.b_2 g() {
            return ArchiveProto.getDescriptor();
        }

        @Override
        public app.proto.StringList2 k() {
            return app.proto.StringList2.getDefaultInstance2();
        }

        @Override
        public app.proto.StringList2 a() {
            app.proto.StringList2 result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(
                        result);
            }
            return result;
        }

        @Override
        public StringList2 d() {
            StringList2 result = new StringList2(this);
            // An owned list (bit 0x1) goes through strings.s() and the bit is cleared, so result
            // and builder share it and the builder's next addStrings copies before writing.
            if ((bitField0_ & 0x00000001) != 0) {
                strings = strings.s();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.strings = strings;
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
            if (other instanceof StringList2) {
                return mergeFrom((StringList2) other);
            } else {
                super.B(other);
                return this;
            }
        }

        public Builder mergeFrom(StringList2 other) {
            // Merging the default instance adds nothing.
            if (other == app.proto.StringList2.getDefaultInstance2())
                return this;
            if (!other.strings.isEmpty()) {
                // An empty builder adopts other's list and clears bit 0x1; otherwise other's
                // entries follow ours, e.g. [x] merged with [y, z] gives [x, y, z].
                if (strings.isEmpty()) {
                    strings = other.strings;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureStringsIsMutable();
                    strings.addAll(other.strings);
                }
                f0();
            }
            this.Q(other.i);
            f0();
            return this;
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public e2.I_2.a_2 q(
                e2.h_2 input,
                e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public Builder H(
                e2.h_2 input,
                e2.q_2 extensionRegistry) {
            // On failure the message from e.a() is still merged in the finally block before e.n()
            // is rethrown through sneakyThrow.
            StringList2 parsedMessage = null;
            try {
                parsedMessage = (StringList2) PARSER.e(input,
                        extensionRegistry);
            } catch (e2.x_2 e) {
                parsedMessage = (StringList2) e.a();
                throw sneakyThrow(e.n());
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 means strings is a private e2.B_2 this builder may change in place.
         */
        private int bitField0_;

        private e2.C_2 strings =
                e2.B_2.j;

        private void ensureStringsIsMutable() {
            // Copies into a new e2.B_2 whenever the list may be shared, e.g. right after d() or
            // after adopting another message's list.
            if ((bitField0_ & 0x00000001) == 0) {
                strings = new e2.B_2(
                        strings);
                bitField0_ |= 0x00000001;
            }
        }

        @Override
        public e2.H_2.a_2 u(
                final e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final Builder h0(
                final e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        @Override
        public final Builder Q(
                final e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        public Builder addStrings(
                String value) {
            // Null is refused before the list is touched, so a failed call leaves the builder
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureStringsIsMutable();
            strings.add(value);
            f0();
            return this;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast is erased and T is inferred as RuntimeException at the call in H,
            // so a checked exception leaves without a throws clause.
            throw (T) thrown;
        }
    }
}
